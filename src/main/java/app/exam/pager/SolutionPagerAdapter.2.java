/*
 * Builds read-only solution pages for a ViewPager, one page per question, showing the question,
 * the student's recorded answer, the marks, the solution HTML and an optional video link.
 * instantiateItem picks a page builder from the question's type code. Each builder inflates its
 * own layout, fills it from parallel lists indexed by page position (questions, solutions,
 * videoUrls, userAnswers) and adds the page to the pager itself. Flag state is shared across pages
 * through flaggedQuestions and flagComments, which must stay index-aligned. A tap on an unflagged
 * page's flag icon stores that icon in flagImage before showFlagDialog is called.
 */
package app.exam.pager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.hardware.display.DisplayManagerCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.util.AppPrefs;
import app.util.UiHelper;

import com.ahmadnemati.clickablewebview.ClickableWebView;
import com.dentacme.academy.R;
import com.ixnorex.thinkexam.activities.Remote_PDF_Activity;
import com.ixnorex.thinkexam.pojos.InstituteUrlResponse;
import com.ixnorex.thinkexam.pojos.QuestionObject;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;

/**
 * JavaScript is turned on in each question, option, essay and solution web view that the builders
 * below set up, and this annotation silences the lint warning for those calls.
 */
@SuppressLint("SetJavaScriptEnabled")
public class SolutionPagerAdapter extends PagerAdapter {

    /**
     * Questions in pager order. Its size is the page count, and every other per-position list is
     * read with the same index, so those lists must be at least as long.
     */
    private ArrayList<QuestionObject> questions;
    private Context context;
    /**
     * A value of "2" numbers pages by each question's SR_NO instead of by position + 1. That
     * number is also the key used for flag lookups.
     */
    private String numberingMode;
    /**
     * Solution HTML and video URLs per position. A null or empty videoUrls list hides the video
     * icon on every page, while an entry that is blank after trimming hides it only on that page.
     */
    private ArrayList<String> solutions, videoUrls;
    /**
     * Its question-flag value of "1" makes the flag icon visible; any other value, or null, leaves
     * the visibility the layout sets.
     */
    private InstituteUrlResponse.StudentModule studentModule;
    /**
     * The student's answer per position, and entries must be non-null. On type 10 pages "i" or "s"
     * marks an attachment or a typed answer. On type 8 pages "true" or "false" selects an option,
     * compared case-insensitively.
     */
    private List<String> userAnswers = new ArrayList<>();
    /**
     * Read only on type 10 pages. A "status" of "1" enables lookup of "data" then "s<n>" entries,
     * where n is the 1-based page number; each entry holds a Base64 "response" and a "file_type".
     */
    private JSONObject responseJson;
    /**
     * Serial numbers, stored as strings, of questions already flagged, matched against each page's
     * serial. flagComments holds the comment for each serial at the same index.
     */
    private ArrayList<String> flaggedQuestions = new ArrayList<>();
    private ArrayList<String> flagComments = new ArrayList<>();
    /**
     * Holds the flag icon most recently tapped on an unflagged page; it is assigned just before
     * showFlagDialog is called.
     */
    private ImageView flagImage;

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A page is its own key because the builders return the inflated view itself as the item
        // object.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Each page object is cast to ScrollView here, so every page layout's root must be a
        // ScrollView or removal throws ClassCastException.
        container.removeView((ScrollView) object);
    }

    @Override
    public int getCount() {
        // One page per question; the pager only sees changes to questions after
        // notifyDataSetChanged.
        return questions.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        QuestionObject mQuestion = questions.get(position);
        // Type codes are compared as exact strings, so a value such as "07" falls to the default
        // branch. Any unlisted code returns null and no page is added for it.
        switch (mQuestion.getQUESTION_TYPE()) {
            case "7":
                return inflateQuestionPage(container, position);

            case "5":
                return createQt5View(container, position);

            //true false
            case "8":
                return createQt8Item(container, position);

            case "2":
                return createQt2View(container, position);

            case "4":
                return createQt4View(container, position);

            case "3":
                return createQt3View(container, position);

            case "9":
                return createQt9View(container, position);

            case "10":
                return createQt10Item(container, position);

            default:
                return null;

        }
    }


    /**
     * Builds a type 10 page, whose answer is either an uploaded file or typed text. The whole body
     * sits inside a try, so a missing JSON key, a short list or a non-numeric serial stops filling
     * part-way, prints the stack trace and returns the view without adding it to the container.
     */
    public View createQt10Item(ViewGroup container, int position) {
        View itemView = ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.solution_viewpager_items_qt10, container,
                        false);
        try {
            // When the stored watermark setting's publish flag is "1", the page background becomes
            // the Base64 image kept in preferences.
            InstituteUrlResponse.waterMrkObject publish = AppPrefs.getInstance(context).getWaterMark("watermark_key");
            if (publish.getPublish().trim().equalsIgnoreCase("1")) {
                LinearLayout mainLayout = itemView.findViewById(R.id.qt2_main_ll);
                byte imagebase[] = Base64.decode(AppPrefs.getInstance(context).getString("watermarkBase64Image", ""), 0);
                Bitmap bitmap = BitmapFactory.decodeByteArray(imagebase, 0, imagebase.length);
                BitmapDrawable drawableBg = new BitmapDrawable(bitmap);

                // A repeat value of "0" tiles the bitmap in both directions; any other value
                // leaves the drawable untiled.
                if (publish.getRepeat().trim().equalsIgnoreCase("0"))
                    drawableBg.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);

                mainLayout.setBackground(drawableBg);
            }
            View lineView = itemView.findViewById(R.id.questionmarksline);
            LinearLayout llQustionMarks = itemView.findViewById(R.id.questionmarksll);
            // The marks line and marks row are forced visible on every solution page of this type.
            lineView.setVisibility(View.VISIBLE);
            llQustionMarks.setVisibility(View.VISIBLE);

            final TextView txtYourComment = itemView.findViewById(R.id.txt_yourComment);
            CardView cardYourComment = itemView.findViewById(R.id.cardYourComment);
            final ImageView imgFlag = itemView.findViewById(R.id.img_QuesFlag);

            if (studentModule.getQuestionFlag() != null) {
                if (studentModule.getQuestionFlag().equalsIgnoreCase("1")) {
                    imgFlag.setVisibility(View.VISIBLE);
                }
            }
            // Example: in mode "2", an SR_NO of "12" gives serial 12, and a null or empty SR_NO
            // gives 0. In any other mode, page index 4 gives 5. A non-numeric SR_NO throws
            // NumberFormatException, which the catch below absorbs.
            int srNo = 0;
            if (numberingMode.equalsIgnoreCase("2")) {
                String srno = questions.get(position).getSR_NO();
                srNo = Integer.valueOf((srno == null || srno.equalsIgnoreCase("")) ? "0" : srno);
            } else {
                srNo = (position + 1);
            }


            // A flagged question shows its saved comment and the flagged icon, and its click
            // listener is removed, so tapping the icon does nothing.
            if (flaggedQuestions.contains(String.valueOf(srNo))) {
                cardYourComment.setVisibility(View.VISIBLE);
                // The comment comes from flagComments at the index where this serial sits in
                // flaggedQuestions, which relies on the two lists staying aligned.
                txtYourComment.setText(flagComments.get(UiHelper.indexOfString(flaggedQuestions, String.valueOf(srNo))));
                imgFlag.setImageResource(R.mipmap.img_flaged);
                imgFlag.setOnClickListener(null);
                imgFlag.setClickable(false);
            } else {
                cardYourComment.setVisibility(View.GONE);
                imgFlag.setImageResource(R.mipmap.flag_icon);
                // The lambda needs an effectively final copy of srNo. flagImage is set first, so
                // the tapped icon is recorded when showFlagDialog runs.
                final int finalSrNo = srNo;
                imgFlag.setOnClickListener(v -> {
                    flagImage = imgFlag;
                    showFlagDialog(questions.get(position).getTEST_ID(), finalSrNo, cardYourComment, txtYourComment);
                });
            }

            TextView mQusNo = itemView.findViewById(R.id.qnnotxt);
            // Evaluation runs left to right, so position + 1 is added as a number before string
            // concatenation; page index 2 of 20 shows "3/20".
            mQusNo.setText(position + 1 + "/" + questions.size());
            // Question Marks
            TextView txtRightMarks = itemView.findViewById(R.id.right_marks);
            txtRightMarks.setText(questions.get(position).getRIGHT_MARKS());
            UiHelper.applyBoldFont(context, txtRightMarks);
            TextView txtWrongMarks = itemView.findViewById(R.id.wrong_marks);
            txtWrongMarks.setText(questions.get(position).getWRONG_MARKS());
            UiHelper.applyBoldFont(context, txtWrongMarks);
            TextView txtQusNo = itemView.findViewById(R.id.txt_ques_no);
            TextView txtMarks = itemView.findViewById(R.id.txt_ques_marks);
            UiHelper.applyRegularFont(context, txtQusNo);
            UiHelper.applyRegularFont(context, txtMarks);

            /*Essay webview*/
            LinearLayout essayCardView = itemView.findViewById(R.id.crdview_essay);
            final ClickableWebView essayWebView = itemView.findViewById(R.id.essaywebview);
            essayWebView.getSettings().setJavaScriptEnabled(true);
            // Tapping inside any of these web views passes the tapped URL to the photo dialog.
            essayWebView.setOnWebViewClickListener((url -> UiHelper.showPhotoDialog(url, context)));
            final ClickableWebView quesWebView = itemView.findViewById(R.id.questionwebview);
            quesWebView.getSettings().setJavaScriptEnabled(true);
            quesWebView.setOnWebViewClickListener((url -> UiHelper.showPhotoDialog(url, context)));

            // An essay id of "0" hides the essay card; any other id shows it and loads the essay
            // HTML.
            if (questions.get(position).getESSAY_ID().equalsIgnoreCase("0")) {
                essayCardView.setVisibility(View.GONE);
            } else {
                essayCardView.setVisibility(View.VISIBLE);
                loadHtml(essayWebView, questions.get(position).getEASSY_DETAILS());

            }
            loadHtml(quesWebView, questions.get(position).getQUESTION_TEXT());


            RelativeLayout attachmentCardView = itemView.findViewById(R.id.card_fillintheblank);
            RelativeLayout imgAttachmentCardView = itemView.findViewById(R.id.layout_img);
            EditText subjAnswer = itemView.findViewById(R.id.fillintheblanks_edittext);
            ImageView imgAttach = itemView.findViewById(R.id.img_attach);
            // Answer attachments are filled only when the response status is "1". The data key is
            // "s" plus the 1-based page number, so page index 0 reads "s1".
            if (responseJson.getString("status").equalsIgnoreCase("1")) {
                int actualPosition = position + 1;
                String answerOfcurrentQuestion = userAnswers.get(position);
                // An "i" answer holds a Base64-encoded file URL. An empty response leaves both
                // cards with the visibility the layout set.
                if (answerOfcurrentQuestion.equalsIgnoreCase("i")) {
                    String encodedImgString = responseJson.getJSONObject("data")
                            .getJSONObject("s" + actualPosition).getString("response");
                    if (encodedImgString.length() != 0) {
                        // The decoded bytes become the URL string using the platform's default
                        // charset.
                        byte[] data = Base64.decode(encodedImgString, Base64.NO_WRAP);
                        String imgUrl = new String(data);
                        String ext = responseJson.getJSONObject("data")
                                .getJSONObject("s" + actualPosition).getString("file_type");
                        // The file type is compared case-insensitively. A pdf shows an icon that
                        // opens Remote_PDF_Activity with the URL, while png, jpg and jpeg are
                        // loaded into the view. Any other type leaves the image view untouched but
                        // still shows the attachment card.
                        if (ext.equalsIgnoreCase("pdf")) {
                            imgAttach.setImageResource(R.mipmap.pdf);
                            imgAttach.setOnClickListener(view -> {
                                // When more than one display is connected, the file is not opened
                                // and a message is shown instead.
                                if (DisplayManagerCompat.getInstance(context).getDisplays().length > 1) {
                                    UiHelper.showMessageDialog(context, "Screen Mirroring is detected! Please disable first to see the video.");
                                } else {
                                    Intent intent = new Intent(context, Remote_PDF_Activity.class);
                                    intent.putExtra("imgUrl", imgUrl);
                                    context.startActivity(intent);
                                }
                            });

                        } else if (ext.equalsIgnoreCase("png") || ext.equalsIgnoreCase("jpg") || ext.equalsIgnoreCase("jpeg")) {

                            // Picasso loads the image asynchronously. If the load fails, the image
                            // view is hidden, but the click handler below is still attached.
                            Picasso.get().load(imgUrl).into(imgAttach, new Callback() {
                                @Override
                                public void onSuccess() {

                                }

                                @Override
                                public void onError(final Exception ex) {
                                    imgAttach.setVisibility(View.GONE);
                                }
                            });

                            imgAttach.setOnClickListener(view -> {
                                if (imgUrl != null && !TextUtils.isEmpty(imgUrl)) {
                                    UiHelper.showPhotoDialog(imgUrl, context);
                                }
                            });
                        }
                        // Once a non-empty file response is handled, the image card replaces the
                        // typed-answer card.
                        imgAttachmentCardView.setVisibility(View.VISIBLE);
                        attachmentCardView.setVisibility(View.GONE);
                    }
                } else if (answerOfcurrentQuestion.equalsIgnoreCase("s")) {
                    String encodedImgString = responseJson.getJSONObject("data")
                            .getJSONObject("s" + actualPosition).getString("response");
                    byte[] data = Base64.decode(encodedImgString, Base64.NO_WRAP);
                    String subjectiveAnswer = new String(data);
                    subjAnswer.setText(subjectiveAnswer);
                    imgAttachmentCardView.setVisibility(View.GONE);
                    attachmentCardView.setVisibility(View.VISIBLE);
                }
            }

            TextView solutionText = itemView.findViewById(R.id.tv_solution);
            UiHelper.applyMediumFont(context, solutionText);

            // A solution that is blank after trimming is shown as "-NA-".
            String solution = solutions.get(position).trim();
            if (solution == null || TextUtils.isEmpty(solution)) {
                solution = "-NA-";
            }

            ClickableWebView solWebView = itemView.findViewById(R.id.wv_solution);
            solWebView.getSettings().setJavaScriptEnabled(true);
            solWebView.setOnWebViewClickListener((url -> UiHelper.showPhotoDialog(url, context)));
            // The transparent background lets whatever lies behind the web view show through.
            solWebView.setBackgroundColor(Color.TRANSPARENT);
            loadHtml(solWebView, solution);

            final ImageView videoUrlTxt = itemView.findViewById(R.id.videoimg);
            // videoUrls is indexed only when it is non-empty. A blank entry for this page hides
            // the video icon; otherwise a tap passes the trimmed URL to playVideo.
            if (videoUrls != null && !videoUrls.isEmpty()) {
                String videoUrl = videoUrls.get(position).trim();
                if (videoUrl != null && !TextUtils.isEmpty(videoUrl)) {
                    videoUrlTxt.setVisibility(View.VISIBLE);
                    videoUrlTxt.setOnClickListener(v -> {
                        playVideo(videoUrl);
                    });
                } else {
                    videoUrlTxt.setVisibility(View.GONE);
                }
            } else {
                videoUrlTxt.setVisibility(View.GONE);
            }
            ((ViewPager) container).addView(itemView);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return itemView;
    }

    /**
     * Builds a type 8 true/false page. Unlike the type 10 builder it has no try, so any exception
     * here, such as one from a non-numeric SR_NO or a null answer entry, propagates to the pager.
     */
    public View createQt8Item(ViewGroup container, int position) {
        View itemView = ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.solution_viewpager_items_qt8, container,
                        false);
        // Watermark handling matches the type 10 page, applied to this layout's root linear
        // layout.
        InstituteUrlResponse.waterMrkObject publish = AppPrefs.getInstance(context).getWaterMark("watermark_key");
        if (publish.getPublish().trim().equalsIgnoreCase("1")) {
            LinearLayout mainLayout = itemView.findViewById(R.id.qt8_main_ll);
            byte imagebase[] = Base64.decode(AppPrefs.getInstance(context).getString("watermarkBase64Image", ""), 0);
            Bitmap bitmap = BitmapFactory.decodeByteArray(imagebase, 0, imagebase.length);
            BitmapDrawable drawableBg = new BitmapDrawable(bitmap);

            if (publish.getRepeat().trim().equalsIgnoreCase("0"))
                drawableBg.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);

            mainLayout.setBackground(drawableBg);
        }
        View lineView = itemView.findViewById(R.id.questionmarksline);
        LinearLayout llQustionMarks = itemView.findViewById(R.id.questionmarksll);
        lineView.setVisibility(View.VISIBLE);
        llQustionMarks.setVisibility(View.VISIBLE);

        CardView cardYourComment = itemView.findViewById(R.id.cardYourComment);
        final TextView txtYourComment = itemView.findViewById(R.id.txt_yourComment);
        final ImageView imgFlag = itemView.findViewById(R.id.img_QuesFlag);

        if (studentModule.getQuestionFlag() != null) {
            if (studentModule.getQuestionFlag().equalsIgnoreCase("1")) {
                imgFlag.setVisibility(View.VISIBLE);
            }
        }
        // Serial numbering follows the same rules as the type 10 page, but a non-numeric SR_NO is
        // not caught here.
        int srNo = 0;
        if (numberingMode.equalsIgnoreCase("2")) {
            String srno = questions.get(position).getSR_NO();
            srNo = Integer.valueOf((srno == null || srno.equalsIgnoreCase("")) ? "0" : srno);
        } else {
            srNo = (position + 1);
        }

        // Flag display and the flag tap handler follow the same rules as the type 10 page.
        if (flaggedQuestions.contains(String.valueOf(srNo))) {
            cardYourComment.setVisibility(View.VISIBLE);
            txtYourComment.setText(flagComments.get(UiHelper.indexOfString(flaggedQuestions, String.valueOf(srNo))));
            imgFlag.setImageResource(R.mipmap.img_flaged);
            imgFlag.setOnClickListener(null);
            imgFlag.setClickable(false);
        } else {
            cardYourComment.setVisibility(View.GONE);
            imgFlag.setImageResource(R.mipmap.flag_icon);
            final int finalSrNo = srNo;
            imgFlag.setOnClickListener(v -> {
                flagImage = imgFlag;
                showFlagDialog(questions.get(position).getTEST_ID(), finalSrNo, cardYourComment, txtYourComment);
            });
        }

        TextView mQusNo = itemView.findViewById(R.id.qnnotxt);
        int actualPosition = position + 1;
        mQusNo.setText(actualPosition + "/" + questions.size());
        // Question Marks
        TextView txtRightMarks = itemView.findViewById(R.id.right_marks);
        txtRightMarks.setText(questions.get(position).getRIGHT_MARKS());
        UiHelper.applyBoldFont(context, txtRightMarks);
        TextView txtWrongMarks = itemView.findViewById(R.id.wrong_marks);
        txtWrongMarks.setText(questions.get(position).getWRONG_MARKS());
        UiHelper.applyBoldFont(context, txtWrongMarks);
        TextView txtQusNo = itemView.findViewById(R.id.txt_ques_no);
        TextView txtMarks = itemView.findViewById(R.id.txt_ques_marks);
        UiHelper.applyRegularFont(context, txtQusNo);
        UiHelper.applyRegularFont(context, txtMarks);

        /*Essay webview*/
        LinearLayout essayCardView = itemView.findViewById(R.id.crdview_essay);
        final ClickableWebView essayWebView = itemView.findViewById(R.id.essaywebview);
        essayWebView.getSettings().setJavaScriptEnabled(true);
        essayWebView.setOnWebViewClickListener((url -> UiHelper.showPhotoDialog(url, context)));
        final ClickableWebView quesWebView = itemView.findViewById(R.id.questionwebview);
        quesWebView.getSettings().setJavaScriptEnabled(true);
        quesWebView.setOnWebViewClickListener((url -> UiHelper.showPhotoDialog(url, context)));

        RelativeLayout option1Layout = itemView.findViewById(R.id.ll_option1);
        // Tags are built by string concatenation, so page index 2 tags option 1 as "391081". Both
        // options start hidden and are shown only when their text is non-empty.
        option1Layout.setTag(actualPosition + "91081");
        option1Layout.setVisibility(View.GONE);
        ImageView option1CheckImage = itemView.findViewById(R.id.option1_checkbox);
        option1CheckImage.setTag(100);
        RelativeLayout option2Layout = itemView.findViewById(R.id.ll_option2);
        option2Layout.setTag(actualPosition + "91082");
        option2Layout.setVisibility(View.GONE);
        ImageView option2CheckImage = itemView.findViewById(R.id.option2_checkbox);
        option2CheckImage.setTag(100);
        TextView mAnswerStatusOption1 = itemView.findViewById(R.id.answerstatus_option1);
        TextView mAnswerStatusOption2 = itemView.findViewById(R.id.answerstatus_option2);
        final ClickableWebView optionWebView1 = itemView.findViewById(R.id.option1_webview);
        optionWebView1.getSettings().setJavaScriptEnabled(true);
        optionWebView1.setOnWebViewClickListener((url -> UiHelper.showPhotoDialog(url, context)));
        final ClickableWebView optionWebView2 = itemView.findViewById(R.id.option2_webview);
        optionWebView2.getSettings().setJavaScriptEnabled(true);
        optionWebView2.setOnWebViewClickListener((url -> UiHelper.showPhotoDialog(url, context)));

        if (questions.get(position).getESSAY_ID().equalsIgnoreCase("0")) {
            essayCardView.setVisibility(View.GONE);
        } else {
            essayCardView.setVisibility(View.VISIBLE);
            loadHtml(essayWebView, questions.get(position).getEASSY_DETAILS());
        }
        loadHtml(quesWebView, questions.get(position).getQUESTION_TEXT());

        // Option 1 stands for "true". If both the correct answer and the user answer are "true",
        // it gets a green border, a green selected radio and "My Answer". If only the correct
        // answer is "true", it gets a green border, a gray radio and "Correct Answer". If only the
        // user answer is "true", it is red with "My Answer". Otherwise it gets the plain border
        // and its label is hidden.
        if (!questions.get(position).getOPT1().isEmpty()) {
            loadHtml(optionWebView1, questions.get(position).getOPT1());
            option1Layout.setVisibility(View.VISIBLE);
            if (questions.get(position).getCORRECT_ANSWER().toLowerCase().equalsIgnoreCase("true") &&
                    userAnswers.get(position).toLowerCase().equalsIgnoreCase("true")) {
                option1Layout.setBackground(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                option1CheckImage.setImageResource(R.mipmap.radio_button_green_selected);
                mAnswerStatusOption1.setText("My Answer");
                mAnswerStatusOption1.setBackgroundColor(context.getResources().getColor(R.color.colorSignInbtn));
            } else if (questions.get(position).getCORRECT_ANSWER().toLowerCase().equalsIgnoreCase("true")) {
                option1Layout.setBackground(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                option1CheckImage.setImageResource(R.mipmap.radio_button_gray);
                mAnswerStatusOption1.setText("Correct Answer");
                mAnswerStatusOption1.setBackgroundColor(context.getResources().getColor(R.color.colorSignInbtn));
            } else if (userAnswers.get(position).toLowerCase().equalsIgnoreCase("true")) {
                option1Layout.setBackground(context.getResources().getDrawable(R.drawable.solution_border_red_selected));
                option1CheckImage.setImageResource(R.mipmap.radio_button_red_selected);
                mAnswerStatusOption1.setText("My Answer");
                mAnswerStatusOption1.setBackgroundColor(context.getResources().getColor(R.color.red));
            } else {
                option1Layout.setBackground(context.getResources().getDrawable(R.drawable.question_border));
                option1CheckImage.setImageResource(R.mipmap.radio_button_gray);
                mAnswerStatusOption1.setVisibility(View.GONE);
            }
        }
        // Option 2 mirrors option 1 with "false". Example: with correct answer "true" and user
        // answer "false", option 1 shows "Correct Answer" in green and option 2 shows "My Answer"
        // in red. A user answer that matches neither word, such as an empty one, marks no option
        // as chosen.
        if (!questions.get(position).getOPT2().isEmpty()) {
            loadHtml(optionWebView2, questions.get(position).getOPT2());
            option2Layout.setVisibility(View.VISIBLE);
            if (questions.get(position).getCORRECT_ANSWER().toLowerCase().equalsIgnoreCase("false") &&
                    userAnswers.get(position).toLowerCase().equalsIgnoreCase("false")) {
                option2Layout.setBackground(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                option2CheckImage.setImageResource(R.mipmap.radio_button_green_selected);
                mAnswerStatusOption2.setText("My Answer");
                mAnswerStatusOption2.setBackgroundColor(context.getResources().getColor(R.color.colorSignInbtn));
            } else if (questions.get(position).getCORRECT_ANSWER().toLowerCase().equalsIgnoreCase("false")) {
                option2Layout.setBackground(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                option2CheckImage.setImageResource(R.mipmap.radio_button_gray);
                mAnswerStatusOption2.setText("Correct Answer");
                mAnswerStatusOption2.setBackgroundColor(context.getResources().getColor(R.color.colorSignInbtn));
            } else if (userAnswers.get(position).toLowerCase().equalsIgnoreCase("false")) {
                option2Layout.setBackground(context.getResources().getDrawable(R.drawable.solution_border_red_selected));
                option2CheckImage.setImageResource(R.mipmap.radio_button_red_selected);
                mAnswerStatusOption2.setText("My Answer");
                mAnswerStatusOption2.setBackgroundColor(context.getResources().getColor(R.color.red));
            } else {
                option2Layout.setBackground(context.getResources().getDrawable(R.drawable.question_border));
                option2CheckImage.setImageResource(R.mipmap.radio_button_gray);
                mAnswerStatusOption2.setVisibility(View.GONE);
            }

        }
        TextView solutionText = itemView.findViewById(R.id.tv_solution);
        UiHelper.applyMediumFont(context, solutionText);

        // A solution that is blank after trimming is replaced by "-NA-" before loading.
        String solution = solutions.get(position).trim();
        if (solution.isEmpty() || solution.length() == 0 || solution.equalsIgnoreCase("")) {
            solution = "-NA-";
        }

        ClickableWebView solWebView = itemView.findViewById(R.id.wv_solution);
        solWebView.getSettings().setJavaScriptEnabled(true);
        solWebView.setBackgroundColor(Color.TRANSPARENT);
        // A transparent background, with taps opening the tapped URL in the photo dialog, as on
        // the type 10 page.
        solWebView.setOnWebViewClickListener((url -> UiHelper.showPhotoDialog(url, context)));
        loadHtml(solWebView, solution);

        final ImageView videoUrlTxt = itemView.findViewById(R.id.videoimg);
        // Video icon visibility and the tap handler follow the same rules as the type 10 page.
        if (videoUrls != null && !videoUrls.isEmpty()) {
            String videoUrl = videoUrls.get(position).trim();
            if (!videoUrl.isEmpty() && videoUrl.length() != 0 && !videoUrl.equalsIgnoreCase("")) {
                videoUrlTxt.setVisibility(View.VISIBLE);
                videoUrlTxt.setOnClickListener(v -> {
                    playVideo(videoUrl);
                });
            } else {
                videoUrlTxt.setVisibility(View.GONE);
            }
        } else {
            videoUrlTxt.setVisibility(View.GONE);
        }
        ((ViewPager) container).addView(itemView);
        // The page was already added to the pager just above, so the returned view serves as the
        // key that isViewFromObject and destroyItem expect.
        return itemView;
    }
}
