/*
 * Builds review pages for one question at a time in two layouts: a multiple-choice page with up to
 * eight options, and a fill-in-the-blank page. Each builder inflates its layout and paints an
 * optional base64 watermark. It then sets up the flag icon and any saved flag comment and shows
 * the right and wrong marks. Question, essay, option and solution HTML all go through loadHtml,
 * and a video button appears when that page has a URL. The question, solution, video, user-answer
 * and answer-status lists are all read at the same pager position, so they must stay aligned.
 */
package app.exam.pager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.ahmadnemati.clickablewebview.ClickableWebView;
import com.dentacme.academy.R;
import com.ixnorex.thinkexam.pojos.InstituteUrlResponse;
import com.ixnorex.thinkexam.pojos.QuestionObject;

import app.base.common.helper.EncryptionHelper;
import app.util.AppPrefs;
import app.util.UiHelper;
import d.a0.a.a;
import java.util.ArrayList;
import java.util.List;

// Builds the solution pager pages for the two question layouts and loads their HTML content into web views.
@SuppressLint("SetJavaScriptEnabled")
public class SolutionPagerAdapter extends a {

    /**
     * Flag icon of the page whose flag was last tapped in the fill-in-the-blank layout; it is set
     * just before the flag dialog opens, and only one reference is held across all pages.
     */
    private ImageView flagImage;

    /**
     * Questions in pager order; the position passed to each builder indexes this list and every
     * parallel list below.
     */
    private ArrayList<QuestionObject> questions;

    /**
     * Numbering mode; "2" takes the question number from the question's SR_NO, and any other value
     * uses position + 1.
     */
    private String numberingMode;
    /**
     * Solution HTML per position; an empty entry is shown as "-NA-".
     */
    private ArrayList<String> solutions;

    /**
     * Student settings; only its question-flag value is read here, to decide whether the flag icon
     * is made visible.
     */
    private InstituteUrlResponse.StudentModule studentModule;
    /**
     * Optional video URL per position; a null or empty list hides the video button on every page.
     */
    private ArrayList<String> videoUrls;

    /**
     * Used for inflation, preferences, fonts, resources and the photo dialog.
     */
    private Context context;

    /**
     * Answer the user gave, per position; in the fill-in-the-blank layout the value "x" suppresses
     * the red answer box.
     */
    private List<String> userAnswers = new ArrayList<>();
    /**
     * Per-position status letter; the fill-in-the-blank layout treats "r" as right and "w" as
     * wrong, ignoring case.
     */
    private List<String> answerStatuses = new ArrayList<>();
    /**
     * Question numbers already flagged, stored as strings, so a lookup must use String.valueOf of
     * the int number.
     */
    private ArrayList<String> flaggedQuestions = new ArrayList<>();
    /**
     * Flag comments kept parallel to flaggedQuestions: the comment for a flagged number sits at
     * the same index.
     */
    private ArrayList<String> flagComments = new ArrayList<>();


    /**
     * Builds a multiple-choice page for the question at position. Everything after inflation sits
     * in one try block. Any exception, such as a non-numeric SR_NO or a null option text, is
     * printed, and the page is still attached in whatever state it reached.
     */
    public View createQt5View(ViewGroup parent, int position) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is false because the view is added to parent explicitly at the end of the
        // method.
        View v = inflater.inflate(R.layout.solution_viewpager_items_qt5, parent, false);
        try {

            InstituteUrlResponse.waterMrkObject waterMarkObject = AppPrefs.getInstance(context).getWaterMark("watermark_key");
            // The watermark is painted only when publish is "1" after trimming; other values leave
            // the layout's own background.
            if (waterMarkObject.getPublish().trim().equalsIgnoreCase("1")) {
                LinearLayout linearLayout = (LinearLayout) v.findViewById(R.id.qt5_main_ll);
                // The stored base64 image text is decoded to bytes and then to a bitmap, which
                // becomes the background drawable of the main layout.
                byte[] decodedString = Base64.decode(AppPrefs.getInstance(context).getString("watermarkBase64Image", ""), Base64.DEFAULT);
                Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                BitmapDrawable bitmapDrawable = new BitmapDrawable(decodedByte);
                // A repeat value of "0" tiles the bitmap in both directions; any other value
                // leaves the drawable's default, untiled drawing.
                if (waterMarkObject.getRepeat().trim().equalsIgnoreCase("0")) {
                    bitmapDrawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                }
                linearLayout.setBackground(bitmapDrawable);
            }


            View quest_marks_line = v.findViewById(R.id.questionmarksline);
            final LinearLayout ques_marks_ll = (LinearLayout) v.findViewById(R.id.questionmarksll);

            quest_marks_line.setVisibility(View.VISIBLE);
            ques_marks_ll.setVisibility(View.VISIBLE);
            final TextView txt_yourComment = v.findViewById(R.id.txt_yourComment);
            final CardView card_your_comment = v.findViewById(R.id.cardYourComment);
            final ImageView iv_qflag = (ImageView) v.findViewById(R.id.img_QuesFlag);

            // The flag icon is only made visible here when the setting is "1"; otherwise it keeps
            // whatever visibility the layout gives it.
            if (studentModule.getQuestionFlag() != null && studentModule.getQuestionFlag().equalsIgnoreCase("1"))
                iv_qflag.setVisibility(View.VISIBLE);

            int question_no;
            // The number used for flag lookups: in mode "2", SR_NO "17" gives 17, and a null or
            // empty SR_NO gives 0; in other modes, position 4 gives 5.
            if (numberingMode.equalsIgnoreCase("2")) {
                String sr_No = questions.get(position).getSR_NO();
                question_no = Integer.valueOf(sr_No == null || sr_No.equalsIgnoreCase("") ? "0" : sr_No);
            } else {
                question_no = position + 1;
            }


            // For an already-flagged question, the saved comment card is shown, the flagged image
            // is set and clicks are removed, so the same question cannot be flagged twice from
            // this page.
            if (flaggedQuestions.contains(String.valueOf(question_no))) {
                card_your_comment.setVisibility(View.VISIBLE);
                // The comment is fetched by the index of the number in flaggedQuestions, which
                // relies on the two lists being kept in step.
                txt_yourComment.setText(flagComments.get(UiHelper.indexOfString(flaggedQuestions, String.valueOf(question_no))));
                iv_qflag.setImageResource(R.mipmap.img_flaged);
                iv_qflag.setOnClickListener(null);
                iv_qflag.setClickable(false);
            } else {
                card_your_comment.setVisibility(View.GONE);
                iv_qflag.setImageResource(R.mipmap.flag_icon);
                // For an unflagged question, the tap handler receives the adapter, the icon, the
                // position, the question number and the comment views, so it can update this page
                // in place.
                iv_qflag.setOnClickListener(new CardClickListener(this, iv_qflag, position, question_no, card_your_comment, txt_yourComment));
            }
            TextView qNumber_Total = (TextView) v.findViewById(R.id.qnnotxt);

            // The counter uses the pager position, not question_no: position 2 in a list of 10
            // shows "3/10", even when SR_NO numbering is on.
            qNumber_Total.setText((position + 1) + "/" + questions.size());

            TextView txt_ques_no = (TextView) v.findViewById(R.id.txt_ques_no);
            TextView txt_ques_marks = (TextView) v.findViewById(R.id.txt_ques_marks);

            UiHelper.applyRegularFont(context, txt_ques_no);
            UiHelper.applyRegularFont(context, txt_ques_marks);

            TextView txt_rightMarks = (TextView) v.findViewById(R.id.right_marks);

            txt_rightMarks.setText(questions.get(position).getRIGHT_MARKS());

            UiHelper.applyBoldFont(context, txt_rightMarks);

            TextView txt_wrongMarks = (TextView) v.findViewById(R.id.wrong_marks);
            txt_wrongMarks.setText(questions.get(position).getWRONG_MARKS());
            UiHelper.applyBoldFont(context, txt_wrongMarks);


            final LinearLayout crdview_essay = (LinearLayout) v.findViewById(R.id.crdview_essay);
            final ClickableWebView et_essay = (ClickableWebView) v.findViewById(R.id.essaywebview);

            WebSettings webSettings = et_essay.getSettings();
            // JavaScript is enabled on each web view so that content wrapped by loadHtml can run
            // its equation scripts.
            webSettings.setJavaScriptEnabled(true);

            // A click on the web view passes the clicked URL and the context to
            // UiHelper.showPhotoDialog; the same handler is set on every web view in both layouts.
            et_essay.setOnWebViewClickListener(url -> {
                UiHelper.showPhotoDialog(url, context);
            });

            final ClickableWebView txt_question = (ClickableWebView) v.findViewById(R.id.questionwebview);

            webSettings = txt_question.getSettings();
            webSettings.setJavaScriptEnabled(true);

            txt_question.setOnWebViewClickListener(url -> {
                UiHelper.showPhotoDialog(url, context);
            });


            final RelativeLayout ll_option1 = (RelativeLayout) v.findViewById(R.id.ll_option1);
            // Each option row is tagged with the 1-based page number followed by a fixed
            // per-option suffix; for example, position 2 gives "3" followed by the suffix. Rows
            // start hidden and are only shown when their option has text.
            ll_option1.setTag((position + 1) + "91081");
            ll_option1.setVisibility(View.GONE);
            final ImageView option1_checkbox = (ImageView) v.findViewById(R.id.option1_checkbox);
            // Every option checkbox starts with the tag 100 before markOptionAnswer runs for its
            // row.
            option1_checkbox.setTag(100);

            final RelativeLayout ll_option2 = (RelativeLayout) v.findViewById(R.id.ll_option2);
            ll_option2.setTag((position + 1) + "91082");
            ll_option2.setVisibility(View.GONE);
            final ImageView option2_checkbox = (ImageView) v.findViewById(R.id.option2_checkbox);
            option2_checkbox.setTag(100);

            final RelativeLayout ll_option3 = (RelativeLayout) v.findViewById(R.id.ll_option3);
            ll_option3.setTag((position + 1) + "91083");
            ll_option3.setVisibility(View.GONE);
            final ImageView option3_checkbox = (ImageView) v.findViewById(R.id.option3_checkbox);
            option3_checkbox.setTag(100);

            final RelativeLayout ll_option4 = (RelativeLayout) v.findViewById(R.id.ll_option4);
            ll_option4.setTag((position + 1) + "91084");
            ll_option4.setVisibility(View.GONE);
            final ImageView option4_checkbox = (ImageView) v.findViewById(R.id.option4_checkbox);
            option4_checkbox.setTag(100);

            final RelativeLayout ll_option5 = (RelativeLayout) v.findViewById(R.id.ll_option5);
            ll_option5.setTag((position + 1) + "91085");
            ll_option5.setVisibility(View.GONE);
            final ImageView option5_checkbox = (ImageView) v.findViewById(R.id.option5_checkbox);
            option5_checkbox.setTag(100);

            final RelativeLayout ll_option6 = (RelativeLayout) v.findViewById(R.id.ll_option6);
            ll_option6.setTag((position + 1) + "91086");
            ll_option6.setVisibility(View.GONE);
            final ImageView option6_checkbox = (ImageView) v.findViewById(R.id.option6_checkbox);
            option6_checkbox.setTag(100);

            final RelativeLayout ll_option7 = (RelativeLayout) v.findViewById(R.id.ll_option7);
            ll_option7.setTag((position + 1) + "91087");
            ll_option7.setVisibility(View.GONE);
            final ImageView option7_checkbox = (ImageView) v.findViewById(R.id.option7_checkbox);
            option7_checkbox.setTag(100);

            final RelativeLayout ll_option8 = (RelativeLayout) v.findViewById(R.id.ll_option8);
            ll_option8.setTag((position + 1) + "91088");
            ll_option8.setVisibility(View.GONE);
            final ImageView option8_checkbox = (ImageView) v.findViewById(R.id.option8_checkbox);
            option8_checkbox.setTag(100);

            // One status label per option row, handed to markOptionAnswer along with the row and
            // its checkbox.
            final TextView answerstatusOption1 = v.findViewById(R.id.answerstatus_option1);
            final TextView answerstatusOption2 = v.findViewById(R.id.answerstatus_option2);
            final TextView answerstatusOption3 = v.findViewById(R.id.answerstatus_option3);
            final TextView answerstatusOption4 = v.findViewById(R.id.answerstatus_option4);
            final TextView answerstatusOption5 = v.findViewById(R.id.answerstatus_option5);
            final TextView answerstatusOption6 = v.findViewById(R.id.answerstatus_option6);
            final TextView answerstatusOption7 = v.findViewById(R.id.answerstatus_option7);
            final TextView answerstatusOption8 = v.findViewById(R.id.answerstatus_option8);

            final ClickableWebView option1_webview = (ClickableWebView) v.findViewById(R.id.option1_webview);

            webSettings = option1_webview.getSettings();
            webSettings.setJavaScriptEnabled(true);

            option1_webview.setOnWebViewClickListener(url -> {
                UiHelper.showPhotoDialog(url, context);
            });

            final ClickableWebView option2_webview = (ClickableWebView) v.findViewById(R.id.option2_webview);

            webSettings = option2_webview.getSettings();
            webSettings.setJavaScriptEnabled(true);

            option2_webview.setOnWebViewClickListener(url -> {
                UiHelper.showPhotoDialog(url, context);
            });

            final ClickableWebView option3_webview = (ClickableWebView) v.findViewById(R.id.option3_webview);

            webSettings = option3_webview.getSettings();
            webSettings.setJavaScriptEnabled(true);

            option3_webview.setOnWebViewClickListener(url -> {
                UiHelper.showPhotoDialog(url, context);
            });

            final ClickableWebView option4_webview = (ClickableWebView) v.findViewById(R.id.option4_webview);

            webSettings = option4_webview.getSettings();
            webSettings.setJavaScriptEnabled(true);

            option4_webview.setOnWebViewClickListener(url -> {
                UiHelper.showPhotoDialog(url, context);
            });


            final ClickableWebView option5_webview = (ClickableWebView) v.findViewById(R.id.option5_webview);

            webSettings = option5_webview.getSettings();
            webSettings.setJavaScriptEnabled(true);

            option5_webview.setOnWebViewClickListener(url -> {
                UiHelper.showPhotoDialog(url, context);
            });


            final ClickableWebView option6_webview = (ClickableWebView) v.findViewById(R.id.option6_webview);

            webSettings = option6_webview.getSettings();
            webSettings.setJavaScriptEnabled(true);

            option6_webview.setOnWebViewClickListener(url -> {
                UiHelper.showPhotoDialog(url, context);
            });


            final ClickableWebView option7_webview = (ClickableWebView) v.findViewById(R.id.option7_webview);

            webSettings = option7_webview.getSettings();
            webSettings.setJavaScriptEnabled(true);

            option7_webview.setOnWebViewClickListener(url -> {
                UiHelper.showPhotoDialog(url, context);
            });


            final ClickableWebView option8_webview = (ClickableWebView) v.findViewById(R.id.option8_webview);

            webSettings = option8_webview.getSettings();
            webSettings.setJavaScriptEnabled(true);

            option8_webview.setOnWebViewClickListener(url -> {
                UiHelper.showPhotoDialog(url, context);
            });


            // An ESSAY_ID of "0" means the question has no passage, so the essay card is hidden;
            // otherwise the passage HTML is loaded into it.
            if (questions.get(position).getESSAY_ID().equalsIgnoreCase("0")) {
                crdview_essay.setVisibility(View.GONE);
            } else {
                crdview_essay.setVisibility(View.VISIBLE);
                loadHtml(et_essay, questions.get(position).getEASSY_DETAILS());
            }
            loadHtml(txt_question, questions.get(position).getQUESTION_TEXT());

            // Options are filled in the order a to h. An option with empty text keeps its row
            // hidden and is skipped by markOptionAnswer. A null option text throws and ends the
            // page setup early.
            if (!questions.get(position).getOPT1().isEmpty()) {
                loadHtml(option1_webview, questions.get(position).getOPT1());
                ll_option1.setVisibility(View.VISIBLE);

                // The letter identifies which option this row is, for marking against the answers
                // for this position.
                markOptionAnswer("a", ll_option1, position, option1_checkbox, answerstatusOption1);


            }

            if (!questions.get(position).getOPT2().isEmpty()) {
                loadHtml(option2_webview, questions.get(position).getOPT2());
                ll_option2.setVisibility(View.VISIBLE);

                markOptionAnswer("b", ll_option2, position, option2_checkbox, answerstatusOption2);
            }

            if (!questions.get(position).getOPT3().isEmpty()) {
                loadHtml(option3_webview, questions.get(position).getOPT3());
                ll_option3.setVisibility(View.VISIBLE);

                markOptionAnswer("c", ll_option3, position, option3_checkbox, answerstatusOption3);
            }

            if (!questions.get(position).getOPT4().isEmpty()) {
                loadHtml(option4_webview, questions.get(position).getOPT4());
                ll_option4.setVisibility(View.VISIBLE);
                markOptionAnswer("d", ll_option4, position, option4_checkbox, answerstatusOption4);
            }

            if (!questions.get(position).getOPT5().isEmpty()) {
                loadHtml(option5_webview, questions.get(position).getOPT5());
                ll_option5.setVisibility(View.VISIBLE);

                markOptionAnswer("e", ll_option5, position, option5_checkbox, answerstatusOption5);
            }
            if (!questions.get(position).getOPT6().isEmpty()) {
                loadHtml(option6_webview, questions.get(position).getOPT6());
                ll_option6.setVisibility(View.VISIBLE);

                markOptionAnswer("f", ll_option6, position, option6_checkbox, answerstatusOption6);
            }

            if (!questions.get(position).getOPT7().isEmpty()) {
                loadHtml(option7_webview, questions.get(position).getOPT7());
                ll_option7.setVisibility(View.VISIBLE);

                markOptionAnswer("g", ll_option7, position, option7_checkbox, answerstatusOption7);
            }

            if (!questions.get(position).getOPT8().isEmpty()) {
                loadHtml(option8_webview, questions.get(position).getOPT8());
                ll_option8.setVisibility(View.VISIBLE);

                markOptionAnswer("h", ll_option8, position, option8_checkbox, answerstatusOption8);
            }

            TextView tv_solution_head = v.findViewById(R.id.tv_solution);
            UiHelper.applyMediumFont(context, tv_solution_head);


            // Unlike the fill-in-the-blank page, this solution is not trimmed, so a
            // whitespace-only solution is loaded as is rather than replaced with "-NA-".
            String solution = solutions.get(position);

            if (solution.isEmpty() || solution.length() == 0 || solution.equalsIgnoreCase(""))
                solution = "-NA-";

            ClickableWebView wv_solution = v.findViewById(R.id.wv_solution);

            //get a WebSettings object for the WebView
            webSettings = wv_solution.getSettings();
            webSettings.setJavaScriptEnabled(true);
            wv_solution.setBackgroundColor(Color.TRANSPARENT);

            wv_solution.setOnWebViewClickListener(url -> {
                UiHelper.showPhotoDialog(url, context);
            });


            loadHtml(wv_solution, solution);

            ImageView video_img = (ImageView) v.findViewById(R.id.videoimg);
            // The video list is read at the same position as the question, so when present it must
            // be at least as long as the question list. A blank URL after trimming hides the
            // button; for example, "  " hides it.
            if (videoUrls != null && !videoUrls.isEmpty()) {
                String url_vide = videoUrls.get(position).trim();
                if (!url_vide.isEmpty() && url_vide.length() != 0 && !url_vide.equalsIgnoreCase("")) {
                    video_img.setVisibility(View.VISIBLE);
                    video_img.setOnClickListener(v1 -> {
                        // The trimmed URL captured for this page is played when the button is
                        // tapped.
                        playVideo(url_vide);
                    });
                } else video_img.setVisibility(View.GONE);
            } else video_img.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The page is attached to parent before it is returned; adding the returned view to
        // another parent again would fail because it already has one.
        parent.addView(v);
        return v;
    }




    /**
     * Loads HTML into a ClickableWebView with a transparent background and UTF-8 decoding. Content
     * with equations is first wrapped in a MathJax page, and long presses are turned off
     * afterwards. A null text throws on the contains check.
     */
    public void loadHtml(ClickableWebView textView, String text) {
        textView.setBackgroundColor(Color.TRANSPARENT);
        textView.getSettings().setDefaultTextEncodingName("UTF-8");
        // Content with equations is wrapped in a page that loads MathJax
        if (text.contains("class=\"equation\"")) {
            // The wrapper configures MathJax for TeX input with $...$ and \(...\) as inline
            // delimiters, hides its status messages and loads the script asynchronously from a
            // CDN; EncryptionHelper.concat joins prefix, content and closing tags.
            text = EncryptionHelper.concat("<script type=\"text/x-mathjax-config\">  MathJax.Hub.Config({extensions: [\"tex2jax.js\"],messageStyle:\"none\",jax: [\"input/TeX\",\"output/HTML-CSS\"],tex2jax: {inlineMath: [['$','$'],['\\\\(','\\\\)']]}});</script><script type=\"text/javascript\" async src=\"https://cdnjs.cloudflare.com/ajax/libs/mathjax/2.7.1/MathJax.js?config=TeX-AMS-MML_HTMLorMML-full\"></script></head><body>",
                    text, "</body></html>");
        }

        // An empty base URL and empty history URL are passed, with the MIME type and encoding both
        // naming utf-8.
        textView.loadDataWithBaseURL("",
                text,
                "text/html; charset=utf-8", "utf-8", "");
        // The web view is drawn on a hardware layer.
        textView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // The long-click listener is replaced and long clicks and haptic feedback are disabled, so
        // a long press on the content is not handled as usual.
        textView.setOnLongClickListener(ConsumeLongClickListenerAlt.INSTANCE);
        textView.setLongClickable(false);
        textView.setHapticFeedbackEnabled(false);
    }


    /**
     * Builds a fill-in-the-blank page for the question at position. Unlike the multiple-choice
     * builder, it has no try block, so an exception here reaches the caller and the page is not
     * attached.
     */
    public View createQt2View(ViewGroup parent, int position) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.solution_viewpager_items_qt2, parent, false);

        InstituteUrlResponse.waterMrkObject waterMarkObject = AppPrefs.getInstance(context).getWaterMark("watermark_key");
        // The publish and repeat checks and the base64 decoding go through EncryptionHelper, with
        // the same values as the multiple-choice page: "1" to publish and "0" to tile.
        if (EncryptionHelper.publishEquals(waterMarkObject, "1")) {
            LinearLayout linearLayout = (LinearLayout) v.findViewById(R.id.qt2_main_ll);
            byte[] decodedString = EncryptionHelper.getDecodedBytes(context, "watermarkBase64Image", "", Base64.DEFAULT);
            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            BitmapDrawable bitmapDrawable = new BitmapDrawable(decodedByte);
            if (EncryptionHelper.repeatEquals(waterMarkObject, "0")) {
                bitmapDrawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            }
            linearLayout.setBackground(bitmapDrawable);
        }


        View quest_marks_line = v.findViewById(R.id.questionmarksline);
        final LinearLayout ques_marks_ll = (LinearLayout) v.findViewById(R.id.questionmarksll);

        quest_marks_line.setVisibility(View.VISIBLE);
        ques_marks_ll.setVisibility(View.VISIBLE);
        final TextView txt_yourComment = v.findViewById(R.id.txt_yourComment);
        final CardView card_your_comment = v.findViewById(R.id.cardYourComment);
        final ImageView iv_qflag = (ImageView) v.findViewById(R.id.img_QuesFlag);

        if (studentModule.getQuestionFlag() != null && studentModule.getQuestionFlag().equalsIgnoreCase("1"))
            iv_qflag.setVisibility(View.VISIBLE);
        int question_no;

        // Same numbering rule as the multiple-choice page, but a non-numeric SR_NO here throws
        // NumberFormatException out of the method.
        if (numberingMode.equalsIgnoreCase("2")) {
            String sr_No = questions.get(position).getSR_NO();
            question_no = Integer.valueOf(sr_No == null || sr_No.equalsIgnoreCase("") ? "0" : sr_No);

        } else {
            question_no = position + 1;
        }

        // Already-flagged questions show the saved comment found at the matching index of
        // flagComments, and their flag icon is made unclickable.
        if (flaggedQuestions.contains(String.valueOf(question_no))) {
            card_your_comment.setVisibility(View.VISIBLE);
            txt_yourComment.setText(flagComments.get(UiHelper.indexOfString(flaggedQuestions, String.valueOf(question_no))));

            iv_qflag.setImageResource(R.mipmap.img_flaged);
            iv_qflag.setOnClickListener(null);
            iv_qflag.setClickable(false);
        } else {
            card_your_comment.setVisibility(View.GONE);

            iv_qflag.setImageResource(R.mipmap.flag_icon);
            // On tap, this page's icon is stored in the shared flagImage field, and the flag
            // dialog opens with the question's test id, its number and this page's comment views.
            iv_qflag.setOnClickListener(v13 -> {
                flagImage = iv_qflag;
                showFlagDialog(questions.get(position).getTEST_ID(), question_no, card_your_comment, txt_yourComment);
            });
        }

        TextView qNumber_Total = (TextView) v.findViewById(R.id.qnnotxt);
        // The label prefix is "n/" with the 1-based position, for example "3/" at position 2. It
        // is passed with the question list, the counter view, the page and the right-marks id, and
        // the view returned is used as the right-marks text.
        StringBuilder pageLabel = new StringBuilder().append(position + 1).append("/");
        TextView txt_rightMarks = (TextView) EncryptionHelper.findPageLabel(questions, pageLabel, qNumber_Total, v, R.id.right_marks);
        txt_rightMarks.setText(questions.get(position).getRIGHT_MARKS());
        UiHelper.applyBoldFont(context, txt_rightMarks);
        TextView txt_wrongMarks = (TextView) v.findViewById(R.id.wrong_marks);
        txt_wrongMarks.setText(questions.get(position).getWRONG_MARKS());
        UiHelper.applyBoldFont(context, txt_wrongMarks);

        TextView txt_ques_no = (TextView) v.findViewById(R.id.txt_ques_no);
        TextView txt_ques_marks = (TextView) v.findViewById(R.id.txt_ques_marks);

        UiHelper.applyRegularFont(context, txt_ques_no);
        UiHelper.applyRegularFont(context, txt_ques_marks);


        final LinearLayout crdview_essay = (LinearLayout) v.findViewById(R.id.crdview_essay);
        final ClickableWebView et_essay = (ClickableWebView) v.findViewById(R.id.essaywebview);
        final ClickableWebView txt_question = (ClickableWebView) v.findViewById(R.id.questionwebview);

        WebSettings webSettings = et_essay.getSettings();
        webSettings.setJavaScriptEnabled(true);

        et_essay.setOnWebViewClickListener(url -> {
            UiHelper.showPhotoDialog(url, context);
        });

        webSettings = txt_question.getSettings();
        webSettings.setJavaScriptEnabled(true);

        txt_question.setOnWebViewClickListener(url -> {
            UiHelper.showPhotoDialog(url, context);
        });

        // Same essay rule as the multiple-choice page: ESSAY_ID "0" hides the passage card.
        if (questions.get(position).getESSAY_ID().equalsIgnoreCase("0")) {
            crdview_essay.setVisibility(View.GONE);
        } else {
            crdview_essay.setVisibility(View.VISIBLE);
            loadHtml(et_essay, questions.get(position).getEASSY_DETAILS());
        }

        loadHtml(txt_question, questions.get(position).getQUESTION_TEXT());

        RelativeLayout rl_fillintheblank = v.findViewById(R.id.card_fillintheblank);
        EditText et_fillintheblank = v.findViewById(R.id.fillintheblanks_edittext);

        TextView answerstatusOption = v.findViewById(R.id.answerstatus_option);

        String answerstatus = "";
        // A status of "r" puts the user's own answer in the main box, labelled "My Answer". Any
        // other status puts the correct answer there, labelled "Correct Answer". Both cases use
        // the green border.
        if (answerStatuses.get(position).toLowerCase().equalsIgnoreCase("r")) {
            et_fillintheblank.setText(userAnswers.get(position));
            rl_fillintheblank.setBackground(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
            answerstatus = "My Answer";
        } else {
            et_fillintheblank.setText(questions.get(position).getCORRECT_ANSWER());
            rl_fillintheblank.setBackground(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
            answerstatus = "Correct Answer";
        }

        answerstatusOption.setText(answerstatus);
        answerstatusOption.setBackgroundColor(context.getResources().getColor(R.color.colorSignInbtn));

        // Only a wrong answer that is not "x" adds the second, red-bordered box with the user's
        // answer. For example, status "w" with user answer "12" and correct answer "15" shows 15
        // in green and 12 in red, while status "w" with answer "x" shows only 15.
        if (answerStatuses.get(position).toLowerCase().equalsIgnoreCase("w") && !userAnswers.get(position).toLowerCase().equalsIgnoreCase("x")) {
            RelativeLayout rl_fillintheblank_new = v.findViewById(R.id.card_fillintheblank_new);
            EditText et_fillintheblank_new = v.findViewById(R.id.fillintheblanks_edittext_new);
            rl_fillintheblank_new.setVisibility(View.VISIBLE);
            et_fillintheblank_new.setText(userAnswers.get(position));
            rl_fillintheblank_new.setBackground(context.getResources().getDrawable(R.drawable.solution_border_red_selected));

        }
        TextView tv_solution_head = v.findViewById(R.id.tv_solution);
        UiHelper.applyMediumFont(context, tv_solution_head);


        // The solution is trimmed first, so whitespace-only text is replaced with "-NA-" on this
        // page.
        String solution = solutions.get(position).trim();

        if (solution.isEmpty() || solution.length() == 0 || solution.equalsIgnoreCase(""))
            solution = "-NA-";

        ClickableWebView wv_solution = v.findViewById(R.id.wv_solution);

        //get a WebSettings object for the WebView
        webSettings = wv_solution.getSettings();
        webSettings.setJavaScriptEnabled(true);

        wv_solution.setBackgroundColor(Color.TRANSPARENT);

        wv_solution.setOnWebViewClickListener(url -> {
            UiHelper.showPhotoDialog(url, context);
        });

        loadHtml(wv_solution, solution);
        ImageView video_img = (ImageView) v.findViewById(R.id.videoimg);
        // Same video rule as the multiple-choice page: the button shows only for a non-blank URL
        // at this position.
        if (videoUrls != null && !videoUrls.isEmpty()) {
            String url_vide = videoUrls.get(position).trim();
            if (!url_vide.isEmpty() && url_vide.length() != 0 && !url_vide.equalsIgnoreCase("")) {
                video_img.setVisibility(View.VISIBLE);
                video_img.setOnClickListener(v12 -> {
                    playVideo(url_vide);
                });
            } else video_img.setVisibility(View.GONE);
        } else video_img.setVisibility(View.GONE);


        // As in the multiple-choice builder, the view is attached to parent here and must not be
        // added again by the caller.
        parent.addView(v);
        return v;

    }
}
