package app.base;

import android.view.View;

import com.ixnorex.thinkexam.activities.SolutionReportPager;

import org.json.JSONObject;

public final class SolutionSubjectPickerListener implements View.OnClickListener {
    public final SolutionReportPager pager;
    public final JSONObject json;

    public SolutionSubjectPickerListener(SolutionReportPager solutionReportPager, JSONObject jSONObject) {
        this.pager = solutionReportPager;
        this.json = jSONObject;
    }

    @Override
    public final void onClick(View view) {
        SolutionReportPager solutionReportPager = this.pager;
        JSONObject jSONObject = this.json;
        d.b.k.d_2.a builder = new d.b.k.d_2.a(solutionReportPager.context);
        builder.K("Choose Subject");
        builder.I(solutionReportPager.subjectNames, solutionReportPager.selectedSubjectIndex, new SolutionReportSpinnerListener(solutionReportPager));
        // OK passes the JSONObject held since this listener was built. Using a different object
        // needs a new listener.
        builder.C("OK", new SolutionSerialClickListener(solutionReportPager, jSONObject));
        builder.s("Cancel", null);
        builder.a().show();
    }
}
