/*
 * Builds the review pages of an exam-solution pager, one page per question, showing its marks, an
 * optional essay passage, up to eight HTML options, the solution HTML and a video icon.
 * inflateQuestionPage reads the question, solution and video URL at the same position from
 * parallel lists and loads each HTML body into a web view whose image taps open a photo dialog. It
 * adds the finished page to the container. Flag state lives in two parallel lists keyed by
 * question number. markOptionAnswer compares one option letter with the stored user answer and the
 * correct answer to pick that option's border, checkbox icon, label and label colour.
 */
package app.exam.pager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.PagerAdapter;

import com.ahmadnemati.clickablewebview.ClickableWebView;
import com.dentacme.academy.R;
import com.ixnorex.thinkexam.pojos.InstituteUrlResponse;
import com.ixnorex.thinkexam.pojos.QuestionObject;

import app.util.AppPrefs;
import app.util.UiHelper;
import java.util.ArrayList;
import java.util.List;

/**
 * The lint warning is suppressed because every web view on a page, including the essay, question,
 * eight option and solution views, turns JavaScript on.
 */
@SuppressLint("SetJavaScriptEnabled")
public class SolutionPagerAdapter extends PagerAdapter {
    /**
     * Holds the flag icon of the page whose flag was tapped most recently; each tap overwrites it,
     * so it refers to one page at a time.
     */
    private ImageView flagImage;
    /**
     * One answer string per question, indexed by pager position; markOptionAnswer checks whether
     * an option letter occurs anywhere in it, so an answer such as "ac" counts as choosing both a
     * and c.
     */
    private List<String> userAnswers = new ArrayList<String>();
    /**
     * Question numbers, stored as strings, that have been flagged; flagComments runs parallel, so
     * the comment for a number sits at the same index.
     */
    private ArrayList<String> flaggedQuestions = new ArrayList<>();
    private ArrayList<String> flagComments = new ArrayList<>();
    /**
     * The value "2" makes pages identify questions by their SR_NO; any other value uses position +
     * 1.
     */
    private String numberingMode;
    private Context context;
    private ArrayList<QuestionObject> questions;
    /**
     * Solution HTML per question, indexed by the same position as questions; videoUrls, when
     * non-empty, is indexed the same way.
     */
    private ArrayList<String> solutions;
    private ArrayList<String> videoUrls;
    private InstituteUrlResponse.StudentModule studentModule;

    /**
     * Inflate the question view, set the watermark as its background, number the question,
     * set up flagging, render question/option/solution HTML, highlight the options, and
     * set up the solution video icon.
     */
    public View inflateQuestionPage(ViewGroup container, int position) {
        View itemView;
        int questionIndex;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        itemView = inflater.inflate(R.layout.solution_viewpager_items_qt7, container, false);
        try {
            String bitmapString;
            // The watermark is applied only when its publish flag is "1". The Base64 image saved
            // in preferences is decoded to a bitmap and set as the background of the page's main
            // container.
            InstituteUrlResponse.waterMrkObject waterMark = AppPrefs.getInstance(context).getWaterMark("watermark_key");
            if (waterMark.getPublish().trim().equalsIgnoreCase("1")) {
                LinearLayout questionContainer = (LinearLayout) itemView.findViewById(R.id.qt7_main_ll);
                bitmapString = AppPrefs.getInstance(context).getString("watermarkBase64Image", "");
                byte[] bytearray = Base64.decode(bitmapString, Base64.DEFAULT);
                Bitmap bitmp = BitmapFactory.decodeByteArray(bytearray, 0, bytearray.length);
                BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmp);
                // A repeat value of "0" tiles the bitmap in both directions; any other value
                // leaves the drawable untiled.
                if(waterMark.getRepeat().trim().equalsIgnoreCase("0")){
                    bitmapDrawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                }
                questionContainer.setBackground(bitmapDrawable);
            }
            View questionmarksline = (View) itemView.findViewById(R.id.questionmarksline);
            LinearLayout questionmarksll = (LinearLayout) itemView.findViewById(R.id.questionmarksll);
            questionmarksline.setVisibility(View.VISIBLE);
            questionmarksll.setVisibility(View.VISIBLE);
            final CardView crdcomment = (CardView) itemView.findViewById(R.id.cardYourComment);
            final TextView yourcomment = (TextView) itemView.findViewById(R.id.txt_yourComment);
            final ImageView img_flag = (ImageView) itemView.findViewById(R.id.img_QuesFlag);
            // The flag icon is shown only when the module's question-flag setting is "1"; a null
            // setting leaves it at its layout visibility.
            if(studentModule.getQuestionFlag()!=null && studentModule.getQuestionFlag().equalsIgnoreCase("1"))
                img_flag.setVisibility(View.VISIBLE);

            // In mode "2", a null or empty SR_NO becomes 0. A non-numeric one makes
            // Integer.valueOf throw, the catch below absorbs it, and the rest of the page is left
            // unset. In other modes, position 4 gives question number 5.
            if(numberingMode.equalsIgnoreCase("2")){
                String questionNohidden = questions.get(position).getSR_NO();
                if(questionNohidden==null || questionNohidden.equalsIgnoreCase(""))
                    questionNohidden = "0";
                questionIndex = Integer.valueOf(questionNohidden);
            }else{
                questionIndex = position + 1;
            }
            // For a flagged question, the comment card shows the comment found at the same index
            // in flagComments, the icon switches to the flagged image, and its listener is cleared
            // so tapping does nothing.
            if (flaggedQuestions.contains(String.valueOf(questionIndex))) {
                crdcomment.setVisibility(View.VISIBLE);
                int index = UiHelper.indexOfString(flaggedQuestions, String.valueOf(questionIndex));
                yourcomment.setText(flagComments.get(index));
                img_flag.setImageResource(R.mipmap.img_flaged);
                img_flag.setOnClickListener(null);
                img_flag.setClickable(false);
            } else {
                crdcomment.setVisibility(View.GONE);
                img_flag.setImageResource(R.mipmap.flag_icon);
                // For an unflagged question, a tap stores this page's icon in flagImage, then
                // opens the flag dialog with the test id, the question number and this page's
                // comment views.
                img_flag.setOnClickListener(v -> {
                    flagImage = img_flag;
                    showFlagDialog(questions.get(position).getTEST_ID(), questionIndex, crdcomment, yourcomment);
                });
            }
            TextView qnnotxt = (TextView) itemView.findViewById(R.id.qnnotxt);
            // The counter always uses the pager position, even in numbering mode "2"; for example,
            // the third page of twenty shows "3/20".
            qnnotxt.setText((position + 1) + "/" + questions.size());
            TextView txtQuesNo = (TextView) itemView.findViewById(R.id.txt_ques_no);
            TextView txtQuesMarks = (TextView) itemView.findViewById(R.id.txt_ques_marks);
            UiHelper.applyRegularFont(context, txtQuesNo);
            UiHelper.applyRegularFont(context, txtQuesMarks);

            TextView right_marks = (TextView) itemView.findViewById(R.id.right_marks);
            right_marks.setText(questions.get(position).getRIGHT_MARKS());
            UiHelper.applyBoldFont(context, right_marks);

            TextView wrong_marks = (TextView) itemView.findViewById(R.id.wrong_marks);
            wrong_marks.setText(questions.get(position).getWRONG_MARKS());
            UiHelper.applyBoldFont(context, wrong_marks);

            LinearLayout essayquestioncard = (LinearLayout) itemView.findViewById(R.id.crdview_essay);

            ClickableWebView essayWebview = (ClickableWebView) itemView.findViewById(R.id.essaywebview);
            essayWebview.getSettings().setJavaScriptEnabled(true);
            // Tapping an image inside the loaded HTML passes its URL to the photo dialog; the
            // question, option and solution web views below get the same listener.
            essayWebview.setOnWebViewClickListener(photoURL -> {
               UiHelper.showPhotoDialog(photoURL, context);
            });


            ClickableWebView questionWebview = (ClickableWebView) itemView.findViewById(R.id.questionwebview);
            questionWebview.getSettings().setJavaScriptEnabled(true);
            questionWebview.setOnWebViewClickListener(photoURL -> {
                UiHelper.showPhotoDialog(photoURL, context);
            });

            // All eight option rows start hidden and are shown only when their text is present.
            // Each tag is the one-based page number followed by a fixed per-option suffix, so
            // position 0 yields tags beginning with "1".
            RelativeLayout ll_option1 = (RelativeLayout) itemView.findViewById(R.id.ll_option1);
            ll_option1.setTag((position+1)+"91081");
            ll_option1.setVisibility(View.GONE);
            RelativeLayout ll_option2 = (RelativeLayout) itemView.findViewById(R.id.ll_option2);
            ll_option2.setTag((position+1)+"91082");
            ll_option2.setVisibility(View.GONE);
            RelativeLayout ll_option3 = (RelativeLayout) itemView.findViewById(R.id.ll_option3);
            ll_option3.setTag((position+1)+"91083");
            ll_option3.setVisibility(View.GONE);
            RelativeLayout ll_option4 = (RelativeLayout) itemView.findViewById(R.id.ll_option4);
            ll_option4.setTag((position+1)+"91084");
            ll_option4.setVisibility(View.GONE);
            RelativeLayout ll_option5 = (RelativeLayout) itemView.findViewById(R.id.ll_option5);
            ll_option5.setTag((position+1)+"91085");
            ll_option5.setVisibility(View.GONE);
            RelativeLayout ll_option6 = (RelativeLayout) itemView.findViewById(R.id.ll_option6);
            ll_option6.setTag((position+1)+"91086");
            ll_option6.setVisibility(View.GONE);
            RelativeLayout ll_option7 = (RelativeLayout) itemView.findViewById(R.id.ll_option7);
            ll_option7.setTag((position+1)+"91087");
            ll_option7.setVisibility(View.GONE);
            RelativeLayout ll_option8 = (RelativeLayout) itemView.findViewById(R.id.ll_option8);
            ll_option8.setTag((position+1)+"91088");
            ll_option8.setVisibility(View.GONE);

            TextView answerStatus_option1 = (TextView) itemView.findViewById(R.id.answerstatus_option1);
            TextView answerStatus_option2 = (TextView) itemView.findViewById(R.id.answerstatus_option2);
            TextView answerStatus_option3 = (TextView) itemView.findViewById(R.id.answerstatus_option3);
            TextView answerStatus_option4 = (TextView) itemView.findViewById(R.id.answerstatus_option4);
            TextView answerStatus_option5 = (TextView) itemView.findViewById(R.id.answerstatus_option5);
            TextView answerStatus_option6 = (TextView) itemView.findViewById(R.id.answerstatus_option6);
            TextView answerStatus_option7 = (TextView) itemView.findViewById(R.id.answerstatus_option7);
            TextView answerStatus_option8 = (TextView) itemView.findViewById(R.id.answerstatus_option8);

            ClickableWebView option1_webView = (ClickableWebView) itemView.findViewById(R.id.option1_webview);
            option1_webView.getSettings().setJavaScriptEnabled(true);
            option1_webView.setOnWebViewClickListener(photoURL -> {
                UiHelper.showPhotoDialog(photoURL, context);
            });

            ClickableWebView option2_webView = (ClickableWebView) itemView.findViewById(R.id.option2_webview);
            option2_webView.getSettings().setJavaScriptEnabled(true);
            option2_webView.setOnWebViewClickListener(photoURL -> {
                UiHelper.showPhotoDialog(photoURL, context);
            });

            ClickableWebView option3_webView = (ClickableWebView) itemView.findViewById(R.id.option3_webview);
            option3_webView.getSettings().setJavaScriptEnabled(true);
            option3_webView.setOnWebViewClickListener(photoURL -> {
                UiHelper.showPhotoDialog(photoURL, context);
            });

            ClickableWebView option4_webView = (ClickableWebView) itemView.findViewById(R.id.option4_webview);
            option4_webView.getSettings().setJavaScriptEnabled(true);
            option4_webView.setOnWebViewClickListener(photoURL -> {
                UiHelper.showPhotoDialog(photoURL, context);
            });

            ClickableWebView option5_webView = (ClickableWebView) itemView.findViewById(R.id.option5_webview);
            option5_webView.getSettings().setJavaScriptEnabled(true);
            option5_webView.setOnWebViewClickListener(photoURL -> {
                UiHelper.showPhotoDialog(photoURL, context);
            });

            ClickableWebView option6_webView = (ClickableWebView) itemView.findViewById(R.id.option6_webview);
            option6_webView.getSettings().setJavaScriptEnabled(true);
            option6_webView.setOnWebViewClickListener(photoURL -> {
                UiHelper.showPhotoDialog(photoURL, context);
            });

            ClickableWebView option7_webView = (ClickableWebView) itemView.findViewById(R.id.option7_webview);
            option7_webView.getSettings().setJavaScriptEnabled(true);
            option7_webView.setOnWebViewClickListener(photoURL -> {
                UiHelper.showPhotoDialog(photoURL, context);
            });

            ClickableWebView option8_webView = (ClickableWebView) itemView.findViewById(R.id.option8_webview);
            option8_webView.getSettings().setJavaScriptEnabled(true);
            option8_webView.setOnWebViewClickListener(photoURL -> {
                UiHelper.showPhotoDialog(photoURL, context);
            });

            // An ESSAY_ID of "0" hides the passage card; any other id shows it and loads
            // EASSY_DETAILS into it.
            if (questions.get(position).getESSAY_ID().equalsIgnoreCase("0")) {
                essayquestioncard.setVisibility(View.GONE);
            } else {
                essayquestioncard.setVisibility(View.VISIBLE);
                loadHtml(essayWebview, questions.get(position).getEASSY_DETAILS());
            }
            String questionText = questions.get(position).getQUESTION_TEXT();
            loadHtml(questionWebview, questionText);

            // Each non-empty option is loaded, shown and passed to highlightAnswer with its
            // letter, a to h for rows 1 to 8. A question with only OPT1 to OPT4 filled therefore
            // shows four rows.
            if (!questions.get(position).getOPT1().isEmpty()) {
                String opt1Text = questions.get(position).getOPT1();
                loadHtml(option1_webView, opt1Text);
                ll_option1.setVisibility(View.VISIBLE);
                highlightAnswer("a", ll_option1, position, answerStatus_option1);

            }
            if (!questions.get(position).getOPT2().isEmpty()) {
                String opt2Text = questions.get(position).getOPT2();
                loadHtml(option2_webView, opt2Text);
                ll_option2.setVisibility(View.VISIBLE);
                highlightAnswer("b", ll_option2, position, answerStatus_option2);

            }
            if (!questions.get(position).getOPT3().isEmpty()) {
                String opt3Text = questions.get(position).getOPT3();
                loadHtml(option3_webView, opt3Text);
                ll_option3.setVisibility(View.VISIBLE);
                highlightAnswer("c", ll_option3, position, answerStatus_option3);
            }
            if (!questions.get(position).getOPT4().isEmpty()) {
                String opt4Text = questions.get(position).getOPT4();
                loadHtml(option4_webView, opt4Text);
                ll_option4.setVisibility(View.VISIBLE);
                highlightAnswer("d", ll_option4, position, answerStatus_option4);

            }
            if (!questions.get(position).getOPT5().isEmpty()) {
                String opt5Text = questions.get(position).getOPT5();
                loadHtml(option5_webView, opt5Text);
                ll_option5.setVisibility(View.VISIBLE);
                highlightAnswer("e", ll_option5, position, answerStatus_option5);

            }
            if (!questions.get(position).getOPT6().isEmpty()) {
                String opt6Text = questions.get(position).getOPT6();
                loadHtml(option6_webView, opt6Text);
                ll_option6.setVisibility(View.VISIBLE);
                highlightAnswer("f", ll_option6, position, answerStatus_option6);

            }
            if (!questions.get(position).getOPT7().isEmpty()) {
                String opt7Text = questions.get(position).getOPT7();

                loadHtml(option7_webView, opt7Text);
                ll_option7.setVisibility(View.VISIBLE);
                highlightAnswer("g", ll_option7, position, answerStatus_option7);

            }
            if (!questions.get(position).getOPT8().isEmpty()) {
                String opt8Text = questions.get(position).getOPT8();
                loadHtml(option8_webView, opt8Text);
                ll_option8.setVisibility(View.VISIBLE);
                highlightAnswer("h", ll_option8, position, answerStatus_option8);


            }

            TextView tv_solution = (TextView) itemView.findViewById(R.id.tv_solution);
            UiHelper.applyMediumFont(context, tv_solution);
            // A blank solution is replaced with "-NA-" so the solution view always has text to
            // render.
            String solution = solutions.get(position).trim();
            if (solution == null || TextUtils.isEmpty(solution))
                solution = "-NA-";
            ClickableWebView webView = (ClickableWebView) itemView.findViewById(R.id.wv_solution);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setOnWebViewClickListener(photoURL -> {
                UiHelper.showPhotoDialog(photoURL, context);
            });

            webView.setBackgroundColor(Color.TRANSPARENT);
            loadHtml(webView, solution);
            ImageView videoimg = (ImageView) itemView.findViewById(R.id.videoimg);
            // The video icon is hidden when there is no URL list or the URL at this position is
            // blank. Otherwise a tap plays the trimmed URL, so a non-empty list must have an entry
            // for each position.
            if(videoUrls==null || videoUrls.isEmpty()) {
                videoimg.setVisibility(View.GONE);
            }else{
                String videoUrl = videoUrls.get(position).trim();
                if(videoUrl==null || TextUtils.isEmpty(videoUrl)){
                    videoimg.setVisibility(View.GONE);
                }else {
                    videoimg.setVisibility(View.VISIBLE);
                    videoimg.setOnClickListener(v->{
                        playVideo(videoUrl);
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The page is added and returned even when an exception stopped setup partway, so the
        // pager still receives a view for this position.
        container.addView(itemView);
        return itemView;
    }

    /**
     * Chooses one of four looks for an option by substring checks on lower-cased strings. With
     * correct "ab" and user "ac": key "a" is the user's right choice (green, "My Answer"), "b" is
     * a missed correct option (green, gray box, "Correct Answer"), "c" is a wrong choice (red, "My
     * Answer"), and "d" stays neutral.
     */
    public void markOptionAnswer(String key, RelativeLayout ll_option, int position, ImageView answerStatus, TextView tv_answerStatus) {
        try {
            int color = 0;
            // First branch: the user chose this letter and it is in the correct answer.
            if (userAnswers.get(position).toLowerCase().contains(key.toLowerCase()) && questions.get(position).getCORRECT_ANSWER().toLowerCase().contains(key.toLowerCase())) {
                ll_option.setBackground(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                answerStatus.setImageResource(R.mipmap.checkbox_green_selected);
                tv_answerStatus.setText("My Answer");
                color = context.getResources().getColor(R.color.colorSignInbtn);
            } else if (questions.get(position).getCORRECT_ANSWER().toLowerCase().contains(key.toLowerCase())) {
                ll_option.setBackground(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                answerStatus.setImageResource(R.mipmap.check_box_gray);
                tv_answerStatus.setText("Correct Answer");
                color = context.getResources().getColor(R.color.colorSignInbtn);
            } else if (!(questions.get(position).getCORRECT_ANSWER().toLowerCase().contains(userAnswers.get(position).toLowerCase())) && userAnswers.get(position).toLowerCase().contains(key.toLowerCase())) {
                ll_option.setBackground(context.getResources().getDrawable(R.drawable.solution_border_red_selected));
                answerStatus.setImageResource(R.mipmap.checkbox_red_selected);
                tv_answerStatus.setText("My Answer");
                color = context.getResources().getColor(R.color.red);
            } else {
                ll_option.setBackground(context.getResources().getDrawable(R.drawable.question_border));
                answerStatus.setImageResource(R.mipmap.check_box_gray);
                tv_answerStatus.setVisibility(View.GONE);
                return;
            }
            // The label is coloured with the sign-in button colour for the two green cases and
            // with red for the wrong-choice case.
            tv_answerStatus.setBackgroundColor(color);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
