/*
 * Builds the rows of a per-question test report list. Each row shows the question number, a status
 * border and icon, the share of users who answered correctly, the student's and the correct
 * answer, the marks, and the student's and topper's times. getView reuses recycled rows through
 * the ViewHolder kept in the view tag, then overwrites the row's texts, listeners and visibilities
 * for the current position. For a subjective question with a response, tapping the answer opens a
 * dialog that shows the response either as text or as an image loaded by Picasso.
 */
package com.ixnorex.thinkexam.adapters;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dentacme.academy.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.ixnorex.thinkexam.pojos.QuestionReportObject.SingleQuestionDetail;

import app.util.UiHelper;

import java.util.ArrayList;

public class QuestionReportListAdaptor extends BaseAdapter {

    private Context context;
    private ArrayList<SingleQuestionDetail> questionDetails;
    /**
     * Display labels for the rows, read by the same position as questionDetails. It must be at
     * least as long, because getCount looks only at questionDetails.
     */
    private ArrayList<String> questionNumbers;

    public QuestionReportListAdaptor(Context context, ArrayList<SingleQuestionDetail> questionList, ArrayList<String> questionNumbers) {
        this.context = context;
        this.questionDetails = questionList;
        this.questionNumbers = questionNumbers;
    }

    @Override
    public SingleQuestionDetail getItem(int position) {
        return questionDetails.get(position);
    }

    @Override
    public int getCount() {

        return questionDetails.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.questionreport_list_row, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The number badge background is reset on every call, whatever the question's status.
        holder.QR_questionnumberrl.setBackground(context.getResources().getDrawable(R.drawable.questionnumber_div_back));
        SingleQuestionDetail question = getItem(position);
        // The status is lowercased and trimmed before a case-insensitive compare, so " R " selects
        // the green border and correct icon just as "r" does.
        if (question.getStudentStatus().toLowerCase().trim().equalsIgnoreCase("r")) {
            holder.QR_questionnumber_main_rl.setBackground(context.getResources().getDrawable(R.drawable.questionreport_border_green_selected));
            holder.QR_questionstatus.setVisibility(View.VISIBLE);
            holder.QR_questionstatus.setImageResource(R.mipmap.correct);
        } else if (question.getStudentStatus().toLowerCase().trim().equalsIgnoreCase("w")) {
            holder.QR_questionnumber_main_rl.setBackground(context.getResources().getDrawable(R.drawable.questionreport_border_red_selected));
            holder.QR_questionstatus.setVisibility(View.VISIBLE);
            holder.QR_questionstatus.setImageResource(R.mipmap.incorrect);
        } else if (question.getStudentStatus().toLowerCase().trim().equalsIgnoreCase("l")) {
            holder.QR_questionnumber_main_rl.setBackground(context.getResources().getDrawable(R.drawable.questionreport_border_skipped));
            holder.QR_questionstatus.setVisibility(View.GONE);
        }

        holder.QR_questionnumber.setText(questionNumbers.get(position));
        // A value of "45" shows "45%" with the fixed caption; a null or empty value hides the
        // whole percent container.
        if (question.getCorrectPercentCnt() != null && !TextUtils.isEmpty(question.getCorrectPercentCnt())) {
            holder.layout_percent.setVisibility(View.VISIBLE);
            holder.QR_question_attemptcount_1.setText(question.getCorrectPercentCnt().trim() + "%");
            holder.QR_question_attemptcount_2.setText("user's attempted this question as a correct");
        } else
            holder.layout_percent.setVisibility(View.GONE);


        // Trimmed once here and captured by the click listener below, so the dialog shows the
        // response of the question that was bound when the listener was set.
        String studentResponse=question.getStudentResponse().trim();
        // Any isSubjective value other than "0" is treated as subjective and gets the placeholder
        // text.
        if (!question.getIsSubjective().equalsIgnoreCase("0")){
            holder.QR_youranswervalue.setText("Touch to view!");
            // Only a non-empty response becomes tappable. An empty one falls to the else branch,
            // which overwrites the placeholder with the empty response.
            if (!TextUtils.isEmpty(studentResponse)){
                holder.QR_youranswervalue.setClickable(true);
            holder.QR_youranswervalue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // A new dialog is built from the image view dialog layout on each tap, so no
                    // state is shared between taps.
                    final Dialog dialog = new Dialog(context);
                    dialog.setContentView(R.layout.questionimageview_dialog);

                    ImageView img_attach = (ImageView) dialog.findViewById(R.id.img_attach);
                    Button btn_close = (Button) dialog.findViewById(R.id.btn_close);
                    ProgressBar progressBar = (ProgressBar) dialog.findViewById(R.id.progress_bar);
                    LinearLayout layout_img = (LinearLayout) dialog.findViewById(R.id.layout_img);
                    TextView txt_subjective = (TextView) dialog.findViewById(R.id.txt_subjective);

                    // An isImage of "1" (ignoring case) treats the response as a path or URI for
                    // Picasso to load; any other value shows it as plain text.
                    if (question.getIsImage().equalsIgnoreCase("1")) {
                        txt_subjective.setVisibility(View.GONE);
                        img_attach.setVisibility(View.VISIBLE);
                        Picasso.get().load(studentResponse)
                                .into(img_attach, new Callback() {
                                    @Override
                                    public void onSuccess() {

                                        // The image container becomes visible only after the image
                                        // has loaded.
                                        layout_img.setVisibility(View.VISIBLE);
                                        progressBar.setVisibility(View.GONE);
                                    }

                                    @Override
                                    public void onError(Exception e) {

                                        // If the load fails, the spinner is hidden, a short toast
                                        // is shown and the dialog is closed.
                                        progressBar.setVisibility(View.GONE);
                                        Toast.makeText(context, "Some Error Ocurred!", Toast.LENGTH_SHORT).show();
                                        dialog.cancel();
                                        dialog.dismiss();
                                    }

                                });
                    } else {
                        // A text response needs no loading, so its container shows at once and the
                        // spinner is hidden.
                        layout_img.setVisibility(View.VISIBLE);
                        txt_subjective.setVisibility(View.VISIBLE);
                        img_attach.setVisibility(View.GONE);
                        progressBar.setVisibility(View.GONE);
                        txt_subjective.setText(studentResponse);
                    }

                    btn_close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.cancel();
                            dialog.dismiss();
                        }
                    });
                    // Canceling the dialog also dismisses it.
                    dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog_1) {
                            dialog.cancel();
                            dialog.dismiss();
                        }
                    });
                    // Any exception from show is caught and ignored, so a failed show leaves no
                    // dialog and no message.
                    try {
                        dialog.show();
                    } catch (Exception e) {
                    }


                }
            });
        } else {

                // Clearing the listener and clickability undoes what a recycled row may still hold
                // from a subjective question that had a response.
                holder.QR_youranswervalue.setText(studentResponse);
                holder.QR_youranswervalue.setClickable(false);
                holder.QR_youranswervalue.setOnClickListener(null);
            }


        } else {
            // Objective questions show the trimmed response as plain text and, as above, drop any
            // listener left over from a recycled row.
            holder.QR_youranswervalue.setText(studentResponse);
            holder.QR_youranswervalue.setClickable(false);
            holder.QR_youranswervalue.setOnClickListener(null);
        }


        // The correct answer, marks and time are lowercased and trimmed before display.
        holder.QR_correctanswervalue.setText(question.getTestResponse().toLowerCase().trim());
        holder.QR_yourscore_value.setText(question.getStudentMarks().toLowerCase().trim());
        holder.QR_yourtime_value.setText(question.getStudentTime().toLowerCase().trim());
        // Only a topper time exactly equal to "-" becomes "-NA-". Because the value is not trimmed
        // first, " - " is not matched and is shown as "-" after the later trim.
        if (question.getTopperTime().toLowerCase().equalsIgnoreCase("-"))
            holder.QR_toppertime_value.setText("-NA-");
        else
            holder.QR_toppertime_value.setText(question.getTopperTime().toLowerCase().trim());


        // Fonts are applied on every call: medium for the number and the percent, light for the
        // captions, and regular for the values and the percent caption.
        UiHelper.applyMediumFont(context, holder.QR_questionnumber);
        UiHelper.applyMediumFont(context, holder.QR_question_attemptcount_1);
        UiHelper.applyRegularFont(context, holder.QR_question_attemptcount_2);
        UiHelper.applyLightFont(context, holder.QR_youranswertext);
        UiHelper.applyRegularFont(context, holder.QR_youranswervalue);
        UiHelper.applyLightFont(context, holder.QR_correctanswertext);
        UiHelper.applyRegularFont(context, holder.QR_correctanswervalue);
        UiHelper.applyLightFont(context, holder.QR_yourscore_text);
        UiHelper.applyRegularFont(context, holder.QR_yourscore_value);
        UiHelper.applyLightFont(context, holder.QR_yourtime_text);
        UiHelper.applyRegularFont(context, holder.QR_yourtime_value);
        UiHelper.applyLightFont(context, holder.QR_toppertime_text);
        UiHelper.applyRegularFont(context, holder.QR_toppertime_value);

        return convertView;
    }

    public class ViewHolder {

        @BindView(R.id.QR_questionnumber)
        public TextView QR_questionnumber;
        @BindView(R.id.QR_question_attemptcount_1)
        public TextView QR_question_attemptcount_1;
        @BindView(R.id.QR_question_attemptcount_2)
        public TextView QR_question_attemptcount_2;
        @BindView(R.id.QR_youranswertext)
        public TextView QR_youranswertext;
        @BindView(R.id.QR_youranswervalue)
        public TextView QR_youranswervalue;
        @BindView(R.id.QR_correctanswertext)
        public TextView QR_correctanswertext;
        @BindView(R.id.QR_correctanswervalue)
        public TextView QR_correctanswervalue;
        @BindView(R.id.QR_yourscore_text)
        public TextView QR_yourscore_text;
        @BindView(R.id.QR_yourscore_value)
        public TextView QR_yourscore_value;
        @BindView(R.id.QR_yourtime_text)
        public TextView QR_yourtime_text;
        @BindView(R.id.QR_yourtime_value)
        public TextView QR_yourtime_value;
        @BindView(R.id.QR_toppertime_text)
        public TextView QR_toppertime_text;
        @BindView(R.id.QR_toppertime_value)
        public TextView QR_toppertime_value;
        @BindView(R.id.layout_percent)
        public LinearLayout layout_percent;
        @BindView(R.id.QR_questionstatus)
        public ImageView QR_questionstatus;
        @BindView(R.id.QR_questionnumber_main_rl)
        public RelativeLayout QR_questionnumber_main_rl;
        @BindView(R.id.QR_questionnumberrl)
        public RelativeLayout QR_questionnumberrl;

        /**
         * Binds the annotated fields from the inflated row; getView creates one holder per
         * inflated row and stores it in the view tag.
         */
        public ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
