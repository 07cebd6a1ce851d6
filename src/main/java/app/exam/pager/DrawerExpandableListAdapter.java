/*
 * Feeds an ExpandableListView with group rows and child rows. Each group row shows a title, an
 * icon and an expand indicator. groupTitles and groupIcons are matched by index, and childItems
 * maps a group title to its child strings. getChildrenCount reports children only for group 0, and
 * getGroupView uses that count to decide whether a group shows a plus or minus indicator. Both
 * icons are scaled to 50 by 50 pixels. titleView and collapseIcon are public fields that each
 * getGroupView call overwrites.
 */
package app.exam.pager;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.base.BaseActivity;
import app.util.UiHelper;

import com.dentacme.academy.R;

import java.util.HashMap;
import java.util.List;

public class DrawerExpandableListAdapter extends BaseExpandableListAdapter {

    /**
     * Refers to the title view of the group row built most recently, not to any particular group.
     */
    public TextView titleView;
    public Drawable collapseIcon;
    public BaseActivity helper;
    private Context context;
    private List<String> groupTitles;
    private HashMap<String, List<String>> childItems;
    /**
     * Parallel to groupTitles; each entry must be a drawable resource id, and a shorter list makes
     * getGroupView throw for the later groups.
     */
    private List<Integer> groupIcons;

    public DrawerExpandableListAdapter(Context context, List<String> groupTitles, List<Integer> groupIcons, HashMap<String, List<String>> childItems) {
        this.context = context;
        this.groupTitles = groupTitles;
        this.childItems = childItems;
        this.groupIcons = groupIcons;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns null when the group's title has no entry or an empty list, and getChildView then
        // sets null text on the row.
        if (childItems.get(groupTitles.get(groupPosition)) != null && !childItems.get(groupTitles.get(groupPosition)).isEmpty()) {
            return childItems.get(groupTitles.get(groupPosition)).get(childPosition);
        } else {
            return null;
        }
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, and hasStableIds returning false tells the list not to rely on
        // them staying the same across data changes.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final String childText = (String) getChild(groupPosition, childPosition);
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflating with a null parent means the XML root's layout attributes are not applied;
            // the list supplies its own layout params.
            convertView = inflater.inflate(R.layout.drawer_list_item, null);
        }
        TextView txtListChild = convertView
                .findViewById(R.id.expandedListItem);

        txtListChild.setText(childText);
        UiHelper.applyRegularFont(context, txtListChild);
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {

        // Only the first group has child items
        if (groupPosition == 0) {
            // If group 0's title maps to ["A", "B"], the count is 2; every other group returns 0
            // even when childItems has entries for it, so those groups never expand.
            if (childItems.get(groupTitles.get(groupPosition)) != null && !childItems.get(groupTitles.get(groupPosition)).isEmpty()) {
                return childItems.get(groupTitles.get(groupPosition)).size();
            } else {
                return 0;
            }
        } else {
            return 0;
        }
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupTitles.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groupTitles.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {

        String headerTitle = (String) getGroup(groupPosition);
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.drawer_list, null);
        }
        context.getResources().getDrawable(R.mipmap.ic_add_black_24dp);

        collapseIcon = context.getResources().

                getDrawable(R.mipmap.ic_remove_black_24dp);
        titleView = convertView
                .findViewById(R.id.listTitle);

        ImageView imageView = convertView
                .findViewById(R.id.imageTitle);

        titleView.setText(headerTitle);
        UiHelper.applyRegularFont(context, titleView);

        // Because of the group-0-only count, only group 0 can show an indicator: minus when
        // expanded, plus when collapsed. Other groups clear the drawables so a recycled row does
        // not keep an old icon.
        if (getChildrenCount(groupPosition) > 0) {

            if (isExpanded) {
                // The cast requires the mipmap to load as a BitmapDrawable; the bitmap is scaled
                // to a fixed 50x50 pixels whatever the screen density, with filtering on.
                Bitmap bitmapIcon = ((BitmapDrawable) context.getResources().getDrawable(R.mipmap.ic_remove_black_24dp)).getBitmap();
                Drawable d = new BitmapDrawable(context.getResources(), Bitmap.createScaledBitmap(bitmapIcon, 50, 50, true));
                titleView.

                        setCompoundDrawablesWithIntrinsicBounds(null, null,

                                d, null);

            } else {
                Bitmap bitmapIcon = ((BitmapDrawable) context.getResources().getDrawable(R.mipmap.ic_add_black_24dp)).getBitmap();
                Drawable d = new BitmapDrawable(context.getResources(), Bitmap.createScaledBitmap(bitmapIcon, 50, 50, true));
                titleView.

                        setCompoundDrawablesWithIntrinsicBounds(null, null,

                                d, null);
            }
        } else {
            titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }

        // The icon comes from the same index as the title, so groupIcons.get(i) belongs to
        // groupTitles.get(i).
        imageView.setImageResource(groupIcons.get(groupPosition));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child of every group is selectable.
        switch (groupPosition) {

            default:
                return true;
        }
    }
}
