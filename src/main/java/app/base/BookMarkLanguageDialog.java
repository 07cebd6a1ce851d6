package app.base;

import android.view.View;

import com.ixnorex.thinkexam.activities.BookMarkActivity;

public final class BookMarkLanguageDialog implements View.OnClickListener {
    public final BookMarkActivity activity;

    public BookMarkLanguageDialog(BookMarkActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        d.b.k.d_2.a builder = new d.b.k.d_2.a(activity.appContext);
        builder.K("Choose Language");

        // Preselects languageIndex. Taps only set pendingLanguageIndex, applySelectedLanguage runs
        // only on OK, and Cancel just closes.
        builder.I(activity.languageOptions, activity.languageIndex, new BookMarkLanguageListener(activity));
        builder.C("OK", (dialog, which) -> activity.applySelectedLanguage(dialog, which));
        builder.s("Cancel", null);

        builder.a().show();
    }
}
