/*
 * Fills a ListView with one row per practice test, taking the name, date and duration from three
 * parallel string lists. getView inflates a package description row only when no recycled view is
 * passed in, and keeps the bound ViewHolder in the view's tag for reuse. On every call it then
 * trims and writes the strings and applies the fonts.
 */
package com.ixnorex.thinkexam.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dentacme.academy.R;

import app.util.UiHelper;

import java.util.ArrayList;

public class PackageDescAdapter extends BaseAdapter {

    /**
     * All three lists are read by the same index, and the row count comes from practiceNames
     * alone. So dates and durations must hold at least as many entries, or getView throws
     * IndexOutOfBoundsException.
     */
    private ArrayList<String> practiceNames, dates, durations;
    private Context context;

    public PackageDescAdapter(Context context, ArrayList<String> practiceNames, ArrayList<String> dates, ArrayList<String> durations) {
        this.context = context;
        this.dates = dates;
        this.practiceNames = practiceNames;
        this.durations = durations;
    }

    @Override
    public String getItem(int position) {
        return practiceNames.get(position);
    }

    @Override
    public int getCount() {

        return practiceNames.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.package_description_listrow, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.txt_test_practice.setText(practiceNames.get(position).trim());
        // A duration of " 30 " is shown as "30 MIN".
        holder.txt_minutes.setText(durations.get(position).trim() + " MIN");
        holder.txt_date.setText(dates.get(position).trim());
        // Fonts are reapplied on every call, including to the date and duration views, whose text
        // this method never sets.
        UiHelper.applyRegularFont(context,holder.date);
        UiHelper.applyRegularFont(context,holder.duration);
        UiHelper.applyRegularFont(context,holder.txt_test_practice);
        UiHelper.applyBoldFont(context,holder.txt_minutes);
        UiHelper.applyBoldFont(context,holder.txt_date);

        return view;
    }

    public class ViewHolder {

        @BindView(R.id.txt_test_practice)
        public TextView txt_test_practice;
        @BindView(R.id.duration)
        public TextView duration;
        @BindView(R.id.date)
        public TextView date;
        @BindView(R.id.txt_date)
        public TextView txt_date;
        @BindView(R.id.txt_minutes)
        public TextView txt_minutes;


        public ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
