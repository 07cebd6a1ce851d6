package app.base;

import android.view.View;
import android.widget.ImageView;

import com.dentacme.academy.R;
import com.ixnorex.thinkexam.activities.TestPager;

public final class QuestListToggleListener implements View.OnClickListener {
    public final TestPager pager;

    public QuestListToggleListener(TestPager testPager) {
        this.pager = testPager;
    }

    // switches the review questions between grid and list display
    @Override
    public final void onClick(View view) {
        TestPager testPager = this.pager;
        // Any mode other than "Grid" (case ignored) is treated as list and switches to grid. The
        // icon shows the mode a tap will switch to.
        if (testPager.reviewListMode.equalsIgnoreCase("Grid")) {
            testPager.reviewListMode = "List";
            testPager.review_list_recycler_view.setVisibility(View.VISIBLE);
            testPager.reviewrecycleView.setVisibility(View.GONE);
            testPager.switch_questlist.setImageDrawable(testPager.getResources().getDrawable(R.mipmap.review_grid_three_eight));
            return;
        }
        testPager.reviewListMode = "Grid";
        testPager.review_list_recycler_view.setVisibility(View.GONE);
        testPager.reviewrecycleView.setVisibility(View.VISIBLE);
        ImageView imageView = testPager.switch_questlist;
        imageView.setImageDrawable(testPager.getResources().getDrawable(R.mipmap.review_list_three_eight));
    }
}
