/*
 * Updates the countdown label on the question page currently shown in TestPager. It finds the
 * label by the tag "ViewTime" plus the current item index, and does nothing if that page has no
 * such view. It then writes the given text.
 */
package app.base;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dentacme.academy.R;
import com.ixnorex.thinkexam.activities.TestPager;

public final class TestTimeUpdater implements Runnable {
    public final TestPager pager;
    public final int remainingSeconds;
    public final String timeText;

    public TestTimeUpdater(TestPager pager, int remainingSeconds, String timeText) {
        this.pager = pager;
        this.remainingSeconds = remainingSeconds;
        this.timeText = timeText;
    }

    @Override
    public final void run() {
        TextView timeLabel = (TextView) pager.viewPager.findViewWithTag(
                "ViewTime" + pager.viewPager.getCurrentItem());

        if (timeLabel != null) {
            // Only turns the label red and never resets the colour, so once red it stays red; for
            // example, 19 seconds turns it red and 20 leaves the colour unchanged.
            if (remainingSeconds < 20) {
                timeLabel.setTextColor(ContextCompat.getColor(pager.appContext, R.color.red));
            }
            timeLabel.setText(timeText);
        }
    }
}
