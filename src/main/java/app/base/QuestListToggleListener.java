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
        // Any mode other than "Grid" (case ignored) is treated as list and switches to grid. 0 and
        // 8 are View.VISIBLE and View.GONE. The icon shows the mode a tap will switch to.
        if (testPager.reviewListMode.equalsIgnoreCase("Grid")) {
            testPager.reviewListMode = "List";
            testPager.review_list_recycler_view.setVisibility(0);
            testPager.reviewrecycleView.setVisibility(8);
            testPager.switch_questlist.setImageDrawable(testPager.getResources().getDrawable(R.mipmap.review_grid_three_eight));
            return;
        }
        testPager.reviewListMode = "Grid";
        testPager.review_list_recycler_view.setVisibility(8);
        testPager.reviewrecycleView.setVisibility(0);
        ImageView imageView = testPager.switch_questlist;
        imageView.setImageDrawable(testPager.getResources().getDrawable(R.mipmap.review_list_three_eight));
    }
}
