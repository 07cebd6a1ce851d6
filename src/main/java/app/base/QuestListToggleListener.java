package app.base;

import android.view.View;

import com.dentacme.academy.R;
import com.ixnorex.thinkexam.activities.TestPager;

public final class QuestListToggleListener implements View.OnClickListener {
    public final TestPager pager;

    public QuestListToggleListener(TestPager pager) {
        this.pager = pager;
    }

    // switches the review questions between grid and list display
    @Override
    public final void onClick(View view) {
        // Any mode other than "Grid" (case ignored) is treated as list and switches to grid. The
        // icon shows the mode a tap will switch to.
        if (pager.reviewListMode.equalsIgnoreCase("Grid")) {
            pager.reviewListMode = "List";
            pager.review_list_recycler_view.setVisibility(View.VISIBLE);
            pager.reviewrecycleView.setVisibility(View.GONE);
            pager.switch_questlist.setImageDrawable(pager.getResources().getDrawable(R.mipmap.review_grid_three_eight));
            return;
        }
        pager.reviewListMode = "Grid";
        pager.review_list_recycler_view.setVisibility(View.GONE);
        pager.reviewrecycleView.setVisibility(View.VISIBLE);
        pager.switch_questlist.setImageDrawable(pager.getResources().getDrawable(R.mipmap.review_list_three_eight));
    }
}
