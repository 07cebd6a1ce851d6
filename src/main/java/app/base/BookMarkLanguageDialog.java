/*
 * On click, opens a single-choice language dialog over BookMarkActivity's languageOptions, with
 * languageIndex preselected. Tapping an item only records it through BookMarkLanguageListener. OK
 * hands the dialog to applySelectedLanguage, and Cancel closes it without applying anything.
 */
package app.base;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ixnorex.thinkexam.activities.BookMarkActivity;

public final class BookMarkLanguageDialog implements View.OnClickListener {
    public final BookMarkActivity activity;

    public BookMarkLanguageDialog(BookMarkActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity.appContext);
        builder.setTitle("Choose Language");

        builder.setSingleChoiceItems(activity.languageOptions, activity.languageIndex, new BookMarkLanguageListener(activity));
        builder.setPositiveButton("OK", (dialog, which) -> activity.applySelectedLanguage(dialog, which));
        builder.setNegativeButton("Cancel", null);

        builder.create().show();
    }
}
