/*
 * Handles a child tap in MyTest's drawer by choosing a test category. It stores the category id
 * under CAT_ID and sets the action bar title. It then rebuilds the report pager, restores the
 * selected tab and closes the drawer. groupPosition is ignored, so every group's children map the
 * same way.
 */
package app.base;

import android.view.Gravity;
import android.view.View;
import android.widget.ExpandableListView;

import com.ixnorex.thinkexam.activities.MyTest;

import androidx.appcompat.app.ActionBar;

import app.exam.pager.ReportPagerAdapter;
import app.util.AppPrefs;
import app.util.UiHelper;

public final class MyTestChildClickListener implements ExpandableListView.OnChildClickListener {
    public final MyTest activity;

    public MyTestChildClickListener(MyTest activity) { this.activity = activity; }

    @Override
    public final boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        ActionBar actionBar = activity.getSupportActionBar();
        String catId;
        // Child 0 is the fixed "All Test" entry; any later child is offset by one into the
        // category list.
        if (childPosition == 0) {
            UiHelper.applyActionBarTitle(activity.appContext, actionBar, activity.getWindow(), "All Test");
            catId = "9108";
            AppPrefs.getInstance(activity.appContext).putString("CAT_ID", catId);
        } else {
            // For example, childPosition 3 reads category data index 2 for both the title and the
            // id.
            UiHelper.applyActionBarTitle(activity.appContext, actionBar, activity.getWindow(),
                    activity.drawerTestResponse.getCategoryTest().getData().get(childPosition - 1).getCategoryName());
            catId = activity.drawerTestResponse.getCategoryTest().getData().get(childPosition - 1).getCategoryId();
            AppPrefs.getInstance(activity.appContext).putString("CAT_ID", catId);
        }
        // The pager is rebuilt after the new CAT_ID is stored, with one page per tab in tabLayout.
        activity.reportPagerAdapter = new ReportPagerAdapter(activity.getSupportFragmentManager(), activity.tabLayout.getTabCount());
        activity.testviewpager.setAdapter(activity.reportPagerAdapter);
        activity.testviewpager.setCurrentItem(activity.selectedTab);
        activity.drawer.closeDrawer(Gravity.START);
        // Returning true marks the click handled, so the list does no default child-click
        // handling.
        return true;
    }
}
