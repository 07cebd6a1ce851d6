/*
 * Forwards drawer group taps from MyTest's expandable list to the activity's onDrawerGroupClick.
 */
package app.base;

import android.view.View;
import android.widget.ExpandableListView;

import com.ixnorex.thinkexam.activities.MyTest;

public final class MyTestGroupClickListener implements ExpandableListView.OnGroupClickListener {
    public final MyTest activity;

    public MyTestGroupClickListener(MyTest activity) { this.activity = activity; }

    @Override
    public final boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        activity.onDrawerGroupClick(parent, v, groupPosition, id);
        // Returning false lets the list still expand or collapse the group after the activity's
        // handler runs.
        return false;
    }
}
