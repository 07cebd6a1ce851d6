/*
 * Click listener for the submit button that asks for confirmation in a YES/NO dialog before the
 * test is submitted.
 */
package app.base;

import androidx.appcompat.app.AlertDialog;

import com.ixnorex.thinkexam.activities.TestPager;

public final class TestSubmitDialogListener implements android.view.View.OnClickListener {

    public final TestPager activity;

    public TestSubmitDialogListener(TestPager activity) {
        this.activity = activity;
    }

    @Override public final void onClick(android.view.View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
       builder.setTitle(null);
       builder.setMessage("Are you sure want to submit the test?");
       // Only YES reaches onSubmitConfirmed, which receives the dialog and the pressed button.
       builder.setPositiveButton("YES", (dialog, which) -> activity.onSubmitConfirmed(dialog, which));
       // NO closes the dialog through the shared DialogDismissListener and does nothing else.
       builder.setNegativeButton("NO", DialogDismissListener.INSTANCE);
        builder.create().show();
    }
}
