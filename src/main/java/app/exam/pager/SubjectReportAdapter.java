/*
 * Fills a RecyclerView with one card per subject of a SubjectTopicReport. Each card shows the
 * total mark, a percentage ring, time spent, the attempted, right and wrong counts, and a nested
 * list of that subject's topics. onCreateViewHolder inflates a card, and its holder looks up the
 * views and sets fonts once. onBindViewHolder reads the subject at the bound position from
 * reportData.getData(), the same list getItemCount sizes, and formats each value, with fallbacks
 * for the percentage and the time. The topic ListView gets its own TopicListAdaptor and is
 * stretched by setListViewHeight to show every row. Each bind resets the card to collapsed before
 * wiring its toggle.
 */
package app.exam.pager;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.UiHelper;

import com.dentacme.academy.R;
import com.ixnorex.thinkexam.adapters.TopicListAdaptor;
import com.ixnorex.thinkexam.pojos.SubjectTopicReport;
import com.github.lzyzsd.circleprogress.DonutProgress;

import java.util.ArrayList;

public class SubjectReportAdapter extends RecyclerView.Adapter<SubjectReportAdapter.SubjectReportViewHolder> {
   public Context context;
   public SubjectTopicReport reportData;
   /**
    * Used by the toggle click to scroll its layout manager to the tapped card, so a layout manager
    * must be set before any click.
    */
   public RecyclerView recyclerView;
   /**
    * Reassigned on every bind, so it holds the topics of whichever subject was bound last, not
    * those of any one card.
    */
   public ArrayList<SubjectTopicReport.SubjectDetail.TopicDetail> topicDetails;
   public ArrayList<SubjectTopicReport> reports;
   public SubjectTopicReport selectedReport;
   public String searchFilter = "";

   /**
    * reportData is first read when the RecyclerView calls getItemCount, so it must be non-null by
    * then.
    */
   public SubjectReportAdapter(Context context, SubjectTopicReport reportData, RecyclerView recyclerView) {
      this.reportData = reportData;
      this.context = context;
      this.recyclerView = recyclerView;
   }

   // Sizes the list to the full height of its rows so it does not scroll inside the card.
   public static void setListViewHeight(ListView listView) {
      ListAdapter adapter = listView.getAdapter();
      int totalHeight = 0;

      int current;
      // Each row view is built fresh by the adapter with nothing to reuse, then measured, and the
      // heights are summed.
      for(int position = 0; position < adapter.getCount(); position = current + 1) {
         View item = adapter.getView(position, null, listView);
         // UNSPECIFIED lets each row be measured at its natural size.
         int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
         int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
         item.measure(widthSpec, heightSpec);
         current = position;
         totalHeight += item.getMeasuredHeight();
      }

      ViewGroup.LayoutParams params = listView.getLayoutParams();
      int dividerHeight = listView.getDividerHeight();
      // Dividers sit only between rows, so there is one fewer than the row count. Rows of 100, 120
      // and 80 px with a 2 px divider give 300 + 2 × 2 = 304.
      params.height = totalHeight + (adapter.getCount() - 1) * dividerHeight;
      listView.setLayoutParams(params);
      listView.requestLayout();
   }

   @Override
   public void onBindViewHolder(final SubjectReportAdapter.SubjectReportViewHolder holder, final int position) {
      SubjectTopicReport.SubjectDetail detail = this.reportData.getData().get(position);
      // A mark of exactly zero takes the second color, like any positive mark. Trimming first lets
      // surrounding spaces through the parse.
      if (Float.parseFloat(detail.getTotalMark().trim()) < 0.0F) {
         holder.score.setTextColor(Color.parseColor("#FF7A79"));
      } else {
         holder.score.setTextColor(Color.parseColor("#48b176"));
      }

      holder.score.setText(detail.getTotalMark().trim());

      // Any exception here, such as a null percentage failing on trim, shows "0.00" instead.
      try {
         holder.progress.setText(detail.getPercentage().trim());
      } catch (Exception e) {
         holder.progress.setText("0.00");
      }

      try {
         // The untrimmed value is parsed here. If the parse fails, the ring is set to zero while
         // the text above may still show the value.
         holder.progress.setProgress(Float.parseFloat(detail.getPercentage()));
      } catch (Exception e) {
         holder.progress.setProgress(0.0F);
      }

      holder.subjectName.setText(detail.getSubjectName().trim());

      try {
         // studentTime is a whole number of seconds split into hours, minutes and seconds. 3725
         // gives 1, 2 and 5, shown as "01 : 02 : 05".
         int hours = Integer.parseInt(detail.getStudentTime()) / 3600;
         int minutes = Integer.parseInt(detail.getStudentTime()) % 3600 / 60;
         int seconds = Integer.parseInt(detail.getStudentTime()) % 3600 % 60;
         StringBuilder builder = new StringBuilder();
         String padding;
         // Only values under 10 get a leading zero, so hours are never cut short: 100 hours stays
         // "100".
         if (hours < 10) {
            padding = "0";
         } else {
            padding = "";
         }

         builder.append(padding);
         builder.append(hours);
         String hoursText = builder.toString();
         builder = new StringBuilder();
         if (minutes < 10) {
            padding = "0";
         } else {
            padding = "";
         }

         builder.append(padding);
         builder.append(minutes);
         String minutesText = builder.toString();
         builder = new StringBuilder();
         if (seconds < 10) {
            padding = "0";
         } else {
            padding = "";
         }

         builder.append(padding);
         builder.append(seconds);
         String secondsText = builder.toString();
         TextView timeView = holder.time;
         StringBuilder timeText = new StringBuilder();
         timeText.append(hoursText);
         timeText.append(" : ");
         timeText.append(minutesText);
         timeText.append(" : ");
         timeText.append(secondsText);
         timeView.setText(timeText.toString());
      } catch (Exception e) {
         // an unparsable time clears the field
         holder.time.setText("");
      }

      holder.attemptedQuestions.setText(detail.getAttemptedQn().trim());
      holder.rightAnswers.setText(detail.getRightQn().trim());
      holder.wrongAnswers.setText(detail.getWrongQn().trim());
      this.topicDetails = detail.getTopicDetail();
      TopicListAdaptor topicAdaptor = new TopicListAdaptor(this.context, this.topicDetails);
      holder.topicsList.setAdapter(topicAdaptor);
      // Must follow setAdapter, since the height is worked out by asking this new adapter for each
      // topic row.
      setListViewHeight(holder.topicsList);
      // Every bind starts collapsed, whatever the recycled row showed before.
      holder.topicsList.setVisibility(View.GONE);
      holder.viewTopicsButton.setText("VIEW TOPICS");
      holder.rightArrow.setImageResource(R.drawable.reports_view_topic_arrow);
      holder.detailedTopicReport.setVisibility(View.GONE);
      // A new listener replaces the old one on each bind, so a recycled card toggles with its
      // current holder and position.
      holder.viewTopicsButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            // The new state is kept so the detailed topic label is shown or hidden together with
            // the list.
            byte visibility;
            if (holder.topicsList.getVisibility() == View.VISIBLE) {
               holder.topicsList.setVisibility(View.GONE);
               holder.viewTopicsButton.setText("VIEW TOPICS");
               holder.rightArrow.setImageResource(R.drawable.reports_view_topic_arrow);
               visibility = View.GONE;
            } else {
               holder.topicsList.setVisibility(View.VISIBLE);
               holder.viewTopicsButton.setText("HIDE TOPICS");
               holder.rightArrow.setImageResource(R.drawable.reports_arrow_up);
               visibility = View.VISIBLE;
            }

            holder.detailedTopicReport.setVisibility(visibility);
            // Scrolls to the position captured when this card was bound, keeping the expanded or
            // collapsed card in view.
            SubjectReportAdapter.this.recyclerView.getLayoutManager().scrollToPosition(position);
         }
      });
   }

   @Override
   public SubjectReportAdapter.SubjectReportViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // attachToRoot is false because the RecyclerView adds the card itself. The parent is still
      // passed so the layout params resolve against it.
      return new SubjectReportAdapter.SubjectReportViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.subject_report_list, parent, false));
   }

   @Override
   public int getItemCount() {
      // Counts the subjects in reportData, the list that onBindViewHolder indexes by position.
      return this.reportData.getData().size();
   }

   /**
    * A non-static inner class, so the constructor can reach the adapter's context for the fonts.
    */
   public class SubjectReportViewHolder extends RecyclerView.ViewHolder {
      public ListView topicsList;
      public ImageView rightArrow;
      public DonutProgress progress;
      public TextView time;
      public TextView attemptedQuestions;
      public TextView rightAnswers;
      public TextView wrongAnswers;
      public TextView subjectName;
      public TextView score;
      public TextView viewTopicsButton;
      public TextView detailedTopicReport;
      public TextView titleLabel;
      public TextView subtitleLabel;
      public TextView valueLabel;
      public TextView detailLabel;
      public TextView hintLabel;
      public TextView noteLabel;
      public TextView summaryLabel;

      public SubjectReportViewHolder(View itemView) {
         super(itemView);
         this.detailedTopicReport = (TextView)itemView.findViewById(R.id.detailed_topic_report);
         this.topicsList = (ListView)itemView.findViewById(R.id.lv_topics_report);
         this.viewTopicsButton = (TextView)itemView.findViewById(R.id.view_topics);
         this.rightArrow = (ImageView)itemView.findViewById(R.id.right_arrow);
         this.progress = (DonutProgress)itemView.findViewById(R.id.donut_progress);
         this.subjectName = (TextView)itemView.findViewById(R.id.subject_name);
         this.score = (TextView)itemView.findViewById(R.id.score);
         this.time = (TextView)itemView.findViewById(R.id.time);
         this.attemptedQuestions = (TextView)itemView.findViewById(R.id.attempt_question);
         this.rightAnswers = (TextView)itemView.findViewById(R.id.right_answer);
         this.wrongAnswers = (TextView)itemView.findViewById(R.id.wrong_answer);
         // Fonts are set once when the holder is created, not on every bind, since the same views
         // are reused across positions.
         UiHelper.applyBoldFont(SubjectReportAdapter.this.context, this.detailedTopicReport);
         UiHelper.applyBoldFont(SubjectReportAdapter.this.context, this.attemptedQuestions);
         UiHelper.applyBoldFont(SubjectReportAdapter.this.context, this.rightAnswers);
         UiHelper.applyBoldFont(SubjectReportAdapter.this.context, this.wrongAnswers);
         UiHelper.applyBoldFont(SubjectReportAdapter.this.context, this.subjectName);
         UiHelper.applyMediumFont(SubjectReportAdapter.this.context, this.score);
         UiHelper.applyMediumFont(SubjectReportAdapter.this.context, this.time);
      }
   }
}
