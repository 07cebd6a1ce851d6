/*
 * Re-enables the previous and next buttons of a BookMarkActivity, undoing the disabling that the
 * next and previous click listeners do before navigating.
 */
package app.base;

import com.ixnorex.thinkexam.activities.BookMarkActivity;

public final class BookMarkEnableButtonsRunnable implements Runnable {
    public final BookMarkActivity activity;

    public BookMarkEnableButtonsRunnable(BookMarkActivity activity) { this.activity = activity; }

    @Override
    public final void run() {
        activity.img_previousbtn.setEnabled(true);
        activity.img_nextbtn.setEnabled(true);
    }
}
