/*
 * Shows the test instructions in a title-less dialog, with a WebView that renders the pager's
 * instructions HTML and a close button.
 */
package app.base;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;

import com.dentacme.academy.R;
import com.ixnorex.thinkexam.activities.TestPager;

public final class InstructionsDialogClickListener implements View.OnClickListener {
    public final TestPager pager;

    public InstructionsDialogClickListener(TestPager pager) {
        this.pager = pager;
    }

    @Override
    public final void onClick(View view) {
        try {
            // Every step below is inside the outer try, so a failure while building the dialog is
            // printed and no dialog appears.
            final Dialog dialog = new Dialog(pager.context);
            // The no-title feature must be requested before setContentView, which would otherwise
            // throw.
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.instructionlayout_dialog);
            ((Button) dialog.findViewById(R.id.btn_close)).setOnClickListener(new DialogDismissClickListener(dialog));
            ((WebView) dialog.findViewById(R.id.singleview_webview)).loadDataWithBaseURL(null, pager.instructionsHtml, "text/html", "utf-8", null);
            dialog.setOnCancelListener(new DialogCancelCallback(dialog));
            // An exception thrown by show is dropped without logging, and the dialog is simply not
            // displayed.
            try {
                dialog.show();
            } catch (Exception e) {
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
}
