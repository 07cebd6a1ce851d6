/*
 * Moves a BookMarkActivity to its next item through navigate("next").
 */
package app.base;

import android.view.View;

import com.ixnorex.thinkexam.activities.BookMarkActivity;

public final class BookMarkNextClickListener implements View.OnClickListener {
    public final BookMarkActivity activity;

    public BookMarkNextClickListener(BookMarkActivity activity) { this.activity = activity; }

    @Override
    public final void onClick(View v) {
        // Both buttons are disabled first so further taps are ignored while navigation runs;
        // BookMarkEnableButtonsRunnable turns them back on.
        activity.img_previousbtn.setEnabled(false);
        activity.img_nextbtn.setEnabled(false);
        activity.navigate("next");
    }
}
