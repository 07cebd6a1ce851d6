package app.base;

import android.view.View;
import android.widget.AdapterView;

import com.ixnorex.thinkexam.activities.SolutionReportPager;

public final class SolutionReportItemClickListener implements AdapterView.OnItemClickListener {
    public final SolutionReportPager pager;

    public SolutionReportItemClickListener(SolutionReportPager solutionReportPager) {
        this.pager = solutionReportPager;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        // Goes to the tapped item's position, then leaves review mode and hides the review panel.
        pager.goToPage(i);
        pager.viewMode = "testpage";
        pager.reviewpagerl.setVisibility(View.GONE);
    }
}
