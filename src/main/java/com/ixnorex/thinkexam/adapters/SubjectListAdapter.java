/*
 * Shows one row per subject in a RecyclerView. The adapter keeps the caller's subject list and
 * inflates one row per holder. On each bind it fills in the marks, name and rank, sets the
 * divider's visibility and applies the regular font. MyViewHolder gets its views from ButterKnife,
 * so binding relies on the ids in the inflated layout.
 */
package com.ixnorex.thinkexam.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dentacme.academy.R;
import com.ixnorex.thinkexam.pojos.StudentPerfomanceResponse;

import app.util.UiHelper;

import java.util.ArrayList;

@SuppressLint("SetTextI18n")
public class SubjectListAdapter extends RecyclerView.Adapter<SubjectListAdapter.MyViewHolder> {
    private Context context;
    /**
     * Held by reference, not copied, so getItemCount and binding see whatever the caller's list
     * holds at that moment.
     */
    private ArrayList<StudentPerfomanceResponse.Subject> subjects;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_subjectname)
        public TextView text_subjectname;
        @BindView(R.id.text_scoredmarks)
        public TextView text_scoredmarks;
        @BindView(R.id.text_subjectrank)
        public TextView text_subjectrank;
        @BindView(R.id.dottedview)
        public ImageView dottedview;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public SubjectListAdapter(Context context, ArrayList<StudentPerfomanceResponse.Subject> subjects) {
        this.context = context;
        this.subjects = subjects;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies the row's layout params, while false leaves attaching the row to the
        // RecyclerView.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.spr_subject_adapter, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        try {
            StudentPerfomanceResponse.Subject subject = subjects.get(position);
            // Shows "marks/total" only when both strings are non-empty, e.g. "45" and "50" give
            // "45/50"; if either is null or empty the cell shows "-".
            holder.text_scoredmarks.setText((!TextUtils.isEmpty(subject.getSubjectTotalMarks()) && !TextUtils.isEmpty(subject.getSubjectMarks()))
                    ? subject.getSubjectMarks() + "/" + subject.getSubjectTotalMarks() : "-");
            holder.text_subjectname.setText(subject.getSubjectName());
            // A null rank shows as empty, so the divider and font steps still run for this row.
            holder.text_subjectrank.setText(subject.getSubjectRank() == null ? "" : subject.getSubjectRank().trim());
            // only the last row hides its divider; recycled rows get it back
            if (subjects.size() - 1 == position) {
                // INVISIBLE rather than GONE, so the last row keeps the divider's space.
                holder.dottedview.setVisibility(View.INVISIBLE);
            } else {
                holder.dottedview.setVisibility(View.VISIBLE);
            }
            UiHelper.applyRegularFont(context, holder.text_scoredmarks);
            UiHelper.applyRegularFont(context, holder.text_subjectrank);
            UiHelper.applyRegularFont(context, holder.text_subjectname);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return subjects.size();
    }
}
