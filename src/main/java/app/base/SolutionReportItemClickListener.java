package app.base;

import android.view.View;
import android.widget.AdapterView;

import com.ixnorex.thinkexam.activities.SolutionReportPager;

public final class SolutionReportItemClickListener implements AdapterView.OnItemClickListener {
    public final SolutionReportPager pager;

    public SolutionReportItemClickListener(SolutionReportPager pager) {
        this.pager = pager;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        // Goes to the tapped item's position, then leaves review mode and hides the review panel.
        pager.goToPage(position);
        pager.viewMode = "testpage";
        pager.reviewpagerl.setVisibility(View.GONE);
    }
}
