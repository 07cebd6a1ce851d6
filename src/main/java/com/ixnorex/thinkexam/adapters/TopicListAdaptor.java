/*
 * Feeds an AdapterView such as a ListView with one row per topic of a subject report. getView
 * reuses a row's ViewHolder through the view tag and applies the fonts. It then copies the topic's
 * name, total marks, left marks and question counts into the row as trimmed text, choosing the
 * marks color by sign. A static helper reformats a date string from one pattern to another and
 * falls back to the input. The topic list is a public field read on every call.
 */
package com.ixnorex.thinkexam.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dentacme.academy.R;
import com.ixnorex.thinkexam.pojos.SubjectTopicReport;

import app.util.UiHelper;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class TopicListAdaptor extends BaseAdapter {

    /**
     * Public and held by reference, not copied; getCount and getView read it on each call.
     */
    public ArrayList<SubjectTopicReport.SubjectDetail.TopicDetail> topics;
    private Context context;


    public TopicListAdaptor(Context context, ArrayList<SubjectTopicReport.SubjectDetail.TopicDetail> topics) {
        this.context = context;
        this.topics = topics;
    }

    /**
     * Parses dateStr with currFrmt and formats the result with reqFrmat, both in the device
     * locale. If parsing throws or yields no date, the original string comes back unchanged, so
     * text that does not match currFrmt passes through as is.
     */
    public static String reformatDate(String dateStr, String currFrmt, String reqFrmat) {
        DateFormat inFrmt = new SimpleDateFormat(currFrmt, Locale.getDefault());
        DateFormat outFrmt = new SimpleDateFormat(reqFrmat, Locale.getDefault());

        Date n = null;
        try {
            n = inFrmt.parse(dateStr);
        } catch (Exception e) {
        }

        String output = dateStr;
        if (n != null) {
            output = outFrmt.format(n);
        }
        return output;
    }

    @Override
    public SubjectTopicReport.SubjectDetail.TopicDetail getItem(int position) {
        return topics.get(position);
    }

    @Override
    public int getCount() {
        return topics.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        ViewHolder holder;
        //Viewholder class contains all the list view elements
        if (v == null) {
            // A new row is inflated only when no view is offered for reuse; the holder is stored
            // as the tag so later reuse skips the id lookups.
            v = LayoutInflater.from(context).inflate(R.layout.topic_report_list, parent, false);
            holder = new ViewHolder(v);
            v.setTag(holder);
        } else {
            //recycle the already inflated view
            holder = (ViewHolder) v.getTag();
        }

        // Fonts are reapplied on every call, for new and reused rows alike.
        UiHelper.applyRegularFont(context, holder.tv_marks);
        UiHelper.applyRegularFont(context, holder.tv_questions);
        UiHelper.applyRegularFont(context, holder.tv_left_marks);
        UiHelper.applyRegularFont(context, holder.tv_left_questions);
        UiHelper.applyRegularFont(context, holder.tv_correct);
        UiHelper.applyRegularFont(context, holder.tv_incorrect);

        //topic name
        holder.topic_name.setText(topics.get(position).getTopicName().trim());
        UiHelper.applyBoldFont(context, holder.topic_name);

        //total marks
        if (Float.parseFloat(topics.get(position).getTotalMark().trim()) < 0) {
            // Reached for negative totals such as "-2.5"; "0" and above get the other color. A
            // total that is not a number makes parseFloat throw, and nothing in getView catches
            // it.
            holder.marks.setTextColor(Color.parseColor("#FF7A79"));
        } else {
            holder.marks.setTextColor(Color.parseColor("#48b176"));
        }
        holder.marks.setText(topics.get(position).getTotalMark().trim());
        UiHelper.applyBoldFont(context, holder.marks);

        //left marks
        holder.left_marks.setText(topics.get(position).getLeftMarks().trim());
        UiHelper.applyBoldFont(context, holder.left_marks);

        //correct questions
        holder.correct.setText(topics.get(position).getRightQn().trim());
        UiHelper.applyBoldFont(context, holder.correct);

        //incorrect questions
        holder.incorrect.setText(topics.get(position).getWrongQn().trim());
        UiHelper.applyBoldFont(context, holder.incorrect);

        //left questions
        holder.left_questions.setText(topics.get(position).getLeftQn().trim());
        UiHelper.applyBoldFont(context, holder.left_questions);

        //attempt qn
        holder.questions.setText(topics.get(position).getAttemptedQn().trim());
        UiHelper.applyBoldFont(context, holder.questions);

        // The same view comes back whether it was inflated or reused; every text field was
        // overwritten above, so no value from an earlier topic remains.
        return v;
    }


    /**
     * getView finds it through the row's tag, and ButterKnife.bind fills its fields from the
     * generated binding.
     */
    public class ViewHolder {
        @BindView(R.id.topic_name)
        public TextView topic_name;
        @BindView(R.id.marks)
        public TextView marks;
        @BindView(R.id.left_marks)
        public TextView left_marks;

        @BindView(R.id.correct)
        public TextView correct;
        @BindView(R.id.incorrect)
        public TextView incorrect;
        @BindView(R.id.left_questions)
        public TextView left_questions;
        @BindView(R.id.questions)
        public TextView questions;

        @BindView(R.id.tv_marks)
        public TextView tv_marks;
        @BindView(R.id.tv_questions)
        public TextView tv_questions;
        @BindView(R.id.tv_left_marks)
        public TextView tv_left_marks;
        @BindView(R.id.tv_left_questions)
        public TextView tv_left_questions;
        @BindView(R.id.tv_correct)
        public TextView tv_correct;
        @BindView(R.id.tv_incorrect)
        public TextView tv_incorrect;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


}
