package app.base;

import com.ixnorex.thinkexam.activities.TestPager;

/**
 * Asks for confirmation before submitting the test.
 */
public final class TestSubmitDialogListener implements android.view.View.OnClickListener {

    public final TestPager activity;

    public TestSubmitDialogListener(TestPager activity) {
        this.activity = activity;
    }

    @Override public final void onClick(android.view.View view) {
        TestPager pager = this.activity;

        d.b.k.d_2.a builder = new d.b.k.d_2.a(pager);
       builder.K(null);
       builder.n("Are you sure want to submit the test?");
       // Only YES reaches onSubmitConfirmed. NO is handed the shared
       // DialogDismissListener.INSTANCE.
       builder.C("YES", (dialog, which) -> pager.onSubmitConfirmed(dialog, which));
       builder.s("NO", DialogDismissListener.INSTANCE);
        builder.a().show();
    }
}
