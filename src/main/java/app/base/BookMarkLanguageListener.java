/*
 * Records the tapped item of the language dialog in pendingLanguageIndex without applying it; the
 * choice takes effect only when the dialog's OK button is pressed.
 */
package app.base;

import android.content.DialogInterface;

import com.ixnorex.thinkexam.activities.BookMarkActivity;

public final class BookMarkLanguageListener implements DialogInterface.OnClickListener {
    public final BookMarkActivity activity;

    public BookMarkLanguageListener(BookMarkActivity activity) { this.activity = activity; }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Store the index of the checked language.
        activity.pendingLanguageIndex = which;
    }
}
