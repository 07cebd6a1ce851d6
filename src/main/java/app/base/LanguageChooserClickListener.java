/*
 * Shows a single-choice dialog of the given languages and hands the result to the pager when the
 * user taps OK.
 */
package app.base;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ixnorex.thinkexam.activities.TestPager;

public final class LanguageChooserClickListener implements View.OnClickListener {
    public final String[] languages;
    public final String languageValue;
    public final TestPager pager;

    public LanguageChooserClickListener(TestPager pager, String[] languages, String languageValue) {
        this.pager = pager;
        this.languages = languages;
        this.languageValue = languageValue;
    }

    @Override
    public final void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(pager.context);
        builder.setTitle("Choose Language");
        // The row at pager.selectedLanguageIndex starts checked, and row taps go to
        // TestPagerOptionListener.
        builder.setSingleChoiceItems(languages, pager.selectedLanguageIndex, new TestPagerOptionListener(pager));
        // Here `which` is the positive button id, DialogInterface.BUTTON_POSITIVE, not the row
        // index, so the chosen row must come from state the pager keeps.
        builder.setPositiveButton("OK", (dialog, which) -> pager.onLanguageChosen(languages, languageValue, dialog, which));
        // A null listener still closes the dialog, because AlertDialog buttons dismiss it on their
        // own.
        builder.setNegativeButton("Cancel", null);
        builder.create().show();
    }
}
