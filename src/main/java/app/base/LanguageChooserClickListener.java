package app.base;

import android.view.View;

import com.ixnorex.thinkexam.activities.TestPager;

public final class LanguageChooserClickListener implements View.OnClickListener {
    public final String[] languages;
    public final String languageValue;
    public final TestPager pager;

    public LanguageChooserClickListener(TestPager testPager, String[] strArr, String str) {
        this.pager = testPager;
        this.languages = strArr;
        this.languageValue = str;
    }

    @Override
    public final void onClick(View view) {
        TestPager testPager = this.pager;
        String[] strArr = this.languages;
        String str = this.languageValue;
        d.b.k.d_2.a builder = new d.b.k.d_2.a(testPager.context);
        builder.K("Choose Language");
        // The choice starts from selectedLanguageIndex. OK passes the language list and
        // languageValue to onLanguageChosen. Cancel has no listener.
        builder.I(strArr, testPager.selectedLanguageIndex, new TestPagerOptionListener(testPager));
        builder.C("OK", (dialog, which) -> testPager.onLanguageChosen(strArr, str, dialog, which));
        builder.s("Cancel", null);
        builder.a().show();
    }
}
