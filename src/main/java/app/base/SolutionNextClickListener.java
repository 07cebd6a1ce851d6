/*
 * Moves the solution report forward by one question when tapped.
 */
package app.base;

import android.view.View;

import com.ixnorex.thinkexam.activities.SolutionReportPager;

public final class SolutionNextClickListener implements View.OnClickListener {
    public final SolutionReportPager pager;

    public SolutionNextClickListener(SolutionReportPager pager) {
        this.pager = pager;
    }

    @Override
    public final void onClick(View view) {
        // Both buttons are disabled first so that repeated taps cannot start more moves; this
        // listener never turns them back on.
        pager.img_previousbtn.setEnabled(false);
        pager.img_nextbtn.setEnabled(false);
        pager.navigateDirection("next");
    }
}
