/*
 * Opens a "Choose Subject" dialog over the solution report's subject names and passes the OK tap,
 * along with the stored JSON, to SolutionSerialClickListener.
 */
package app.base;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ixnorex.thinkexam.activities.SolutionReportPager;

import org.json.JSONObject;

public final class SolutionSubjectPickerListener implements View.OnClickListener {
    public final SolutionReportPager pager;
    public final JSONObject json;

    public SolutionSubjectPickerListener(SolutionReportPager pager, JSONObject json) {
        this.pager = pager;
        this.json = json;
    }

    @Override
    public final void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(pager.appContext);
        builder.setTitle("Choose Subject");
        // The row at pager.selectSubjPosition starts checked, and row taps go to
        // SolutionReportSpinnerListener before OK is pressed.
        builder.setSingleChoiceItems(pager.subjectNameArray, pager.selectSubjPosition, new SolutionReportSpinnerListener(pager));
        builder.setPositiveButton("OK", new SolutionSerialClickListener(pager, json));
        // Cancel only closes the dialog, since AlertDialog buttons dismiss on their own.
        builder.setNegativeButton("Cancel", null);
        builder.create().show();
    }
}
