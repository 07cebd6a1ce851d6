/*
 * Shows one card per test result in a RecyclerView, with the test name, date, scored marks and
 * maximum marks. onCreateViewHolder inflates the card and binds its views through ButterKnife.
 * onBindViewHolder fills them from the item at that position and sets a click listener. When the
 * item has test-wise data, a tap opens the detailed report activity for it; otherwise it shows a
 * message.
 */
package com.ixnorex.thinkexam.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dentacme.academy.R;
import com.ixnorex.thinkexam.activities.StudentPerformanceReport;
import com.ixnorex.thinkexam.pojos.StudentPerfomanceResponse;

import app.util.UiHelper;

import java.util.ArrayList;

public class StudentPerfomanceAdapter extends RecyclerView.Adapter<StudentPerfomanceAdapter.MyViewHolder> {

    private ArrayList<StudentPerfomanceResponse.Data> items;
    private Context context;

    public StudentPerfomanceAdapter(Context context, ArrayList<StudentPerfomanceResponse.Data> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public StudentPerfomanceAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context and attachToRoot false, because the RecyclerView
        // attaches the view itself. Fonts and navigation use the context passed to the constructor
        // instead.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.student_perofomance_adapter, parent, false);

        return new StudentPerfomanceAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Captured by the click listener so that a tap acts on the item bound here; the texts
        // below read the same element again by position.
        final StudentPerfomanceResponse.Data item = items.get(position);
        holder.text_scoredmarks.setText(items.get(position).getMarks().trim());
        holder.text_maxmarks.setText(items.get(position).getTotalMarks().trim());
        holder.text_testname.setText(items.get(position).getCombinedTestName().trim());
        holder.text_testdate.setText(items.get(position).getDate().trim());

        UiHelper.applyMediumFont(context, holder.text_testname);
        UiHelper.applyRegularFont(context, holder.text_testdate);
        UiHelper.applyBoldFont(context, holder.text_maxmarks);
        UiHelper.applyBoldFont(context, holder.text_scoredmarks);
        UiHelper.applyRegularFont(context, holder.txt_scoremarks);
        UiHelper.applyRegularFont(context, holder.txt_maxmarks);
        holder.sp_parentlayout.setOnClickListener(v -> {
            // An empty test-wise list shows the "No Data Found" dialog instead of opening the
            // report.
            if (item.getTestWise().size() > 0) {
                Intent intent = new Intent(context, StudentPerformanceReport.class);
                // The whole Data item travels under the key "spreport". It must therefore be a
                // type putExtra accepts, such as Serializable or Parcelable, and readers must use
                // the same key.
                intent.putExtra("spreport", item);
                context.startActivity(intent);
            } else
                UiHelper.showMessageDialog(context, "No Data Found!! ");
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_testname)
        public TextView text_testname;
        @BindView(R.id.text_testdate)
        public TextView text_testdate;
        @BindView(R.id.text_maxmarks)
        public TextView text_maxmarks;
        @BindView(R.id.text_scoredmarks)
        public TextView text_scoredmarks;
        @BindView(R.id.txt_scoremarks)
        public TextView txt_scoremarks;
        @BindView(R.id.txt_maxmarks)
        public TextView txt_maxmarks;
        @BindView(R.id.sp_parentlayout)
        public RelativeLayout sp_parentlayout;


        /**
         * The super call stores the card view before ButterKnife fills the annotated fields from
         * it.
         */
        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);


        }
    }
}
