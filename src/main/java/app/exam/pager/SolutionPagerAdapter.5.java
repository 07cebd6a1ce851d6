/*
 * Builds one scrollable solution page per question for a ViewPager, filling a layout from the
 * question at the requested position. Each page may get a watermark background, shows the question
 * number, marks and flag state, and loads the essay, question, both option lists and the solution
 * as HTML into web views. For matrix questions it shows an 8x8 grid of row-and-column cells and
 * borders each one by comparing the user's answer string with the correct pairs. The lists
 * questions, solutions, videoUrls and userAnswers are all read by the same position, and
 * flaggedQuestions and flagComments are read as a pair by shared index. The flag click listener
 * writes the shared flagImage field before calling showFlagDialog.
 */
package app.exam.pager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ahmadnemati.clickablewebview.ClickableWebView;
import com.dentacme.academy.R;
import com.ixnorex.thinkexam.pojos.InstituteUrlResponse;
import com.ixnorex.thinkexam.pojos.QuestionObject;

import app.common.helper.EncryptionHelper;
import app.util.AppPrefs;
import app.util.UiHelper;
import java.util.ArrayList;
import java.util.List;

/**
 * The lint suppression covers the JavaScript switch turned on for each web view built in
 * instantiateItem. Only that one warning is silenced. The rest of the class's behaviour comes from
 * the fields below, which are read per page by position.
 */
@SuppressLint("SetJavaScriptEnabled")
public class SolutionPagerAdapter extends PagerAdapter {
    /**
     * Used for inflation, preferences, resources, fonts and the photo dialog. It is dereferenced
     * on the first line of instantiateItem, so it must be set before the pager asks for any page.
     */
    private Context context;
    /**
     * Questions indexed by zero-based page position. Page p reads questions.get(p) many times, so
     * a page can only be built for an index this list holds; otherwise get throws
     * IndexOutOfBoundsException.
     */
    private ArrayList<QuestionObject> questions;
    /**
     * Only the question-flag switch is read from this object. The object itself must be non-null
     * because getQuestionFlag is called on it without a guard, although the switch value it
     * returns may be null.
     */
    private InstituteUrlResponse.StudentModule studentModule;
    /**
     * Solution HTML per position, parallel to questions. Each entry is trimmed before use, so a
     * null entry at a shown position would throw.
     */
    private ArrayList<String> solutions;
    /**
     * Video links per position. The list may be null or empty, in which case the video button is
     * hidden. When it is non-empty it needs an entry for each position that is built, and that
     * entry must be non-null because it is trimmed.
     */
    private ArrayList<String> videoUrls;
    /**
     * Numbering choice, compared with equalsIgnoreCase, so it must be non-null. The value "2"
     * switches the number used for flag lookup from page order to the question's SR_NO.
     */
    private String numberingMode;
    /**
     * Numbers of questions that already have a flag, stored as decimal strings. They are matched
     * against String.valueOf of the computed number, so "5" matches question 5 but "05" would not.
     */
    private ArrayList<String> flaggedQuestions = new ArrayList<>();
    /**
     * Flag comments kept parallel to flaggedQuestions: the comment for a flagged number sits at
     * the same index as that number. The two lists must therefore be added to and removed from
     * together, or a page would show another question's comment.
     */
    private ArrayList<String> flagComments = new ArrayList<>();
    /**
     * The flag icon the user tapped most recently. The click listener writes it just before
     * showFlagDialog is called. With several pages alive in the pager at once, it holds only the
     * latest tap.
     */
    private ImageView flagImage;
    /**
     * The user's answer string per position. It is lowercased and searched by substring for each
     * row-and-column pair key when the matrix borders are chosen. An entry is needed only for
     * positions whose question has at least one non-empty second-list option.
     */
    private List<String> userAnswers = new ArrayList<>();

    /**
     * Builds the page at a zero-based position. It inflates the layout without attaching it, fills
     * every view, adds the view to the container at the end and returns that view to the pager.
     * Attaching only once filling is done means the pager never holds a half-built page. Two
     * counters are derived from the position: pageNumber is always position + 1, while n starts
     * the same way and may then be replaced by the question's serial number.
     */
    public View instantiateItem(final ViewGroup container, int position) {
        // attachToRoot is false, so inflate returns the page root without adding it. The manual
        // addView near the end is the only place the page enters the container.
        LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.solution_viewpager_items_qt4, container, false);
        // Watermark settings come from app preferences under a fixed key. Two helper checks on
        // them decide whether a watermark is drawn at all and whether it is tiled.
        InstituteUrlResponse.waterMrkObject wm = AppPrefs.getInstance(this.context).getWaterMark("watermark_key");
        if (EncryptionHelper.equalsOne(wm, "1")) {
            LinearLayout linearLayout = view.findViewById(R.id.qt4_main_ll);
            LinearLayout layoutMatrix = view.findViewById(R.id.layout_matrix);
            // The watermark image is read as bytes from stored preferences and decoded into a
            // Bitmap. BitmapFactory.decodeByteArray returns null when the bytes are not a
            // decodable image.
            byte[] decodedString = EncryptionHelper.getPrefBytes(this.context, "watermarkBase64Image", "", 0);
            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            BitmapDrawable background = new BitmapDrawable(decodedByte);
            // Tiling in both directions is set only when this second check passes. Without it, a
            // BitmapDrawable draws its bitmap once, stretched to the view's bounds by its default
            // fill gravity.
            if (EncryptionHelper.equalsZero(wm, "0")) {
                background.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            }
            // The main layout gets the drawable and the matrix layout gets its own copy built from
            // the same constant state.
            linearLayout.setBackground(background);
            // A Drawable has one set of bounds and one callback, so a single instance cannot serve
            // two views of different sizes. newDrawable shares the decoded bitmap while giving the
            // matrix layout a separate drawable with its own bounds.
            layoutMatrix.setBackground(background.getConstantState().newDrawable());
        }
        // The marks divider and marks row are made visible on each page, whatever visibility the
        // layout gives them.
        View questionMarksLine = view.findViewById(R.id.questionmarksline);
        LinearLayout questionMarksLL = view.findViewById(R.id.questionmarksll);
        // n is the question number used for the flag lookup and passed to the flag dialog. By
        // default it follows page order, so position 4 gives n = 5.
        int n = position + 1;
        questionMarksLine.setVisibility(View.VISIBLE);
        questionMarksLL.setVisibility(View.VISIBLE);
        final TextView txt_yourComment = view.findViewById(R.id.txt_yourComment);
        final CardView cardYourComment = (CardView) view.findViewById(R.id.cardYourComment);
        final ImageView img_flag = (ImageView) view.findViewById(R.id.img_QuesFlag);
        // The flag icon is shown only when the module's flag switch equals "1", ignoring case. The
        // null check runs first, so a missing setting just leaves the icon at its layout
        // visibility instead of throwing.
        if (this.studentModule.getQuestionFlag() != null && this.studentModule.getQuestionFlag().equalsIgnoreCase("1")) {
            img_flag.setVisibility(View.VISIBLE);
        }
        // In mode "2", n comes from the question's own SR_NO instead of its page, so flags stay
        // with the question even if the pages are ordered differently. Example: position 4 with
        // SR_NO "12" gives n = 12 rather than 5.
        if (this.numberingMode.equalsIgnoreCase("2")) {
            String SR_NO = ((QuestionObject) this.questions.get(position)).getSR_NO();
            // A null or empty serial becomes "0", so all such questions share number 0 for flag
            // matching. A non-numeric serial would make Integer.valueOf throw
            // NumberFormatException and stop the page from being built.
            if (SR_NO == null || SR_NO.equalsIgnoreCase("")) {
                SR_NO = "0";
            }
            n = Integer.valueOf(SR_NO).intValue();
        }
        // Already flagged: the stored comment is shown in its card and the icon switches to the
        // flagged image and is locked, so the question cannot be flagged again from this page.
        if (this.flaggedQuestions.contains(String.valueOf(n))) {
            cardYourComment.setVisibility(View.VISIBLE);
            // indexOfString gives the number's index in flaggedQuestions, and that same index
            // reads flagComments. This relies on the two lists staying aligned.
            txt_yourComment.setText((CharSequence) this.flagComments.get(UiHelper.indexOfString(this.flaggedQuestions, String.valueOf(n))));
            img_flag.setImageResource(R.mipmap.img_flaged);
            // Order matters here. View.setOnClickListener marks a view clickable even when the
            // listener is null, so setClickable(false) has to come after clearing the listener to
            // leave the icon inert.
            img_flag.setOnClickListener((View.OnClickListener) null);
            img_flag.setClickable(false);
        } else {
            // Not flagged: the comment card is hidden and the plain flag icon is shown. Tapping
            // the icon opens the flag dialog with this question's test id and number, together
            // with the card and text views for that dialog.
            cardYourComment.setVisibility(View.GONE);
            img_flag.setImageResource(R.mipmap.flag_icon);
            // n may be reassigned above, so it is not effectively final. The anonymous listener
            // can only capture a final copy.
            final int finalN = n;
            img_flag.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // The shared field is written before the dialog call so that the tapped page's
                    // icon can be reached after the dialog is shown.
                    SolutionPagerAdapter.this.flagImage = img_flag;
                    // position is captured and the question is read from the list again at tap
                    // time. The list must therefore still hold that index when the user taps, not
                    // only when the page was built.
                    SolutionPagerAdapter.this.showFlagDialog(((QuestionObject) SolutionPagerAdapter.this.questions.get(position)).getTEST_ID(), finalN, cardYourComment, txt_yourComment);
                }
            });
        }
        TextView tv_questionNo = (TextView) view.findViewById(R.id.qnnotxt);
        // The label starts as the one-based page number and a slash, for example "5/" for position
        // 4. bindNumberLabel receives the questions list, this builder, the number view and the
        // root view with a second id. The TextView it returns is the one styled next, alongside
        // the marks view.
        StringBuilder sb = new StringBuilder();
        int pageNumber = position + 1;
        StringBuilder numberLabel = sb.append(pageNumber).append("/");
        TextView tv_questionNo2 = (TextView) EncryptionHelper.bindNumberLabel(this.questions, numberLabel, tv_questionNo, view, R.id.txt_ques_no);
        TextView tv_question_marks = (TextView) view.findViewById(R.id.txt_ques_marks);
        UiHelper.applyRegularFont(this.context, tv_questionNo2);
        UiHelper.applyRegularFont(this.context, tv_question_marks);
        TextView right_marks = (TextView) view.findViewById(R.id.right_marks);
        // The right and wrong marks are shown exactly as the question object gives them, in bold;
        // nothing is computed from them here.
        right_marks.setText(this.questions.get(position).getRIGHT_MARKS());
        UiHelper.applyBoldFont(this.context, right_marks);
        TextView wrong_marks = (TextView) view.findViewById(R.id.wrong_marks);
        wrong_marks.setText(this.questions.get(position).getWRONG_MARKS());
        UiHelper.applyBoldFont(this.context, wrong_marks);
        // The essay panel and its web view. The panel is shown further down only when the question
        // has an essay.
        LinearLayout crdview_essay = (LinearLayout) view.findViewById(R.id.crdview_essay);
        ClickableWebView essaywebview = (ClickableWebView) view.findViewById(R.id.essaywebview);
        // Each web view on the page enables JavaScript and sends a tapped image to
        // UiHelper.showPhotoDialog. This lets images inside the essay, question, option and
        // solution HTML be opened in the photo dialog.
        essaywebview.getSettings().setJavaScriptEnabled(true);
        essaywebview.setOnWebViewClickListener(image -> UiHelper.showPhotoDialog(image, this.context));
        ClickableWebView ques_text_webview = (ClickableWebView) view.findViewById(R.id.questionwebview);
        ques_text_webview.getSettings().setJavaScriptEnabled(true);
        ques_text_webview.setOnWebViewClickListener(image -> UiHelper.showPhotoDialog(image, this.context));
        // All eight second-list option rows are hidden first. Each one is shown again below only
        // if its option text is non-empty, so a question with four options shows four rows
        // whatever visibility the layout gives them.
        LinearLayout ll_option1 = (LinearLayout) view.findViewById(R.id.ll_option1);
        ll_option1.setVisibility(View.GONE);
        LinearLayout ll_option2 = (LinearLayout) view.findViewById(R.id.ll_option2);
        ll_option2.setVisibility(View.GONE);
        LinearLayout ll_option3 = (LinearLayout) view.findViewById(R.id.ll_option3);
        ll_option3.setVisibility(View.GONE);
        LinearLayout ll_option4 = (LinearLayout) view.findViewById(R.id.ll_option4);
        ll_option4.setVisibility(View.GONE);
        LinearLayout ll_option5 = (LinearLayout) view.findViewById(R.id.ll_option5);
        ll_option5.setVisibility(View.GONE);
        LinearLayout ll_option6 = (LinearLayout) view.findViewById(R.id.ll_option6);
        ll_option6.setVisibility(View.GONE);
        LinearLayout ll_option7 = (LinearLayout) view.findViewById(R.id.ll_option7);
        ll_option7.setVisibility(View.GONE);
        LinearLayout ll_option8 = (LinearLayout) view.findViewById(R.id.ll_option8);
        ll_option8.setVisibility(View.GONE);
        // Option web views 1 to 8 belong to the rows hidden above, in the same order. Each one
        // gets the same JavaScript and image-tap setup.
        ClickableWebView Option1webview = (ClickableWebView) view.findViewById(R.id.option1_webview);
        Option1webview.getSettings().setJavaScriptEnabled(true);
        Option1webview.setOnWebViewClickListener(image -> UiHelper.showPhotoDialog(image, this.context));
        ClickableWebView Option2webview = (ClickableWebView) view.findViewById(R.id.option2_webview);
        Option2webview.getSettings().setJavaScriptEnabled(true);
        Option2webview.setOnWebViewClickListener(image -> UiHelper.showPhotoDialog(image, this.context));
        ClickableWebView Option3webview = (ClickableWebView) view.findViewById(R.id.option3_webview);
        Option3webview.getSettings().setJavaScriptEnabled(true);
        Option3webview.setOnWebViewClickListener(image -> UiHelper.showPhotoDialog(image, this.context));
        ClickableWebView Option4webview = (ClickableWebView) view.findViewById(R.id.option4_webview);
        Option4webview.getSettings().setJavaScriptEnabled(true);
        Option4webview.setOnWebViewClickListener(image -> UiHelper.showPhotoDialog(image, this.context));
        ClickableWebView Option5webview = (ClickableWebView) view.findViewById(R.id.option5_webview);
        Option5webview.getSettings().setJavaScriptEnabled(true);
        Option5webview.setOnWebViewClickListener(image -> UiHelper.showPhotoDialog(image, this.context));
        ClickableWebView Option6webview = (ClickableWebView) view.findViewById(R.id.option6_webview);
        Option6webview.getSettings().setJavaScriptEnabled(true);
        Option6webview.setOnWebViewClickListener(image -> UiHelper.showPhotoDialog(image, this.context));
        ClickableWebView Option7webview = (ClickableWebView) view.findViewById(R.id.option7_webview);
        Option7webview.getSettings().setJavaScriptEnabled(true);
        Option7webview.setOnWebViewClickListener(image -> UiHelper.showPhotoDialog(image, this.context));
        ClickableWebView Option8webview = (ClickableWebView) view.findViewById(R.id.option8_webview);
        Option8webview.getSettings().setJavaScriptEnabled(true);
        Option8webview.setOnWebViewClickListener(image -> UiHelper.showPhotoDialog(image, this.context));
        // An ESSAY_ID of "0", ignoring case, hides the essay panel; any other value shows it and
        // loads EASSY_DETAILS. A null id would throw on this comparison.
        if (this.questions.get(position).getESSAY_ID().equalsIgnoreCase("0")) {
            crdview_essay.setVisibility(View.GONE);
        } else {
            crdview_essay.setVisibility(View.VISIBLE);
            loadHtml(essaywebview, this.questions.get(position).getEASSY_DETAILS());
        }
        // The question text is loaded for every page, with no emptiness check, unlike the options.
        loadHtml(ques_text_webview, this.questions.get(position).getQUESTION_TEXT());
        // Second-list options: a non-empty OPTB text loads its web view and shows its row. Each
        // row is checked separately, so gaps are allowed: if OPTB3 is empty and OPTB4 is set, row
        // 3 stays hidden and row 4 shows. isEmpty on a null option text would throw.
        if (!this.questions.get(position).getOPTB1().isEmpty()) {
            loadHtml(Option1webview, this.questions.get(position).getOPTB1());
            ll_option1.setVisibility(View.VISIBLE);
        }
        if (!this.questions.get(position).getOPTB2().isEmpty()) {
            loadHtml(Option2webview, this.questions.get(position).getOPTB2());
            ll_option2.setVisibility(View.VISIBLE);
        }
        if (!this.questions.get(position).getOPTB3().isEmpty()) {
            loadHtml(Option3webview, this.questions.get(position).getOPTB3());
            ll_option3.setVisibility(View.VISIBLE);
        }
        if (!this.questions.get(position).getOPTB4().isEmpty()) {
            loadHtml(Option4webview, this.questions.get(position).getOPTB4());
            ll_option4.setVisibility(View.VISIBLE);
        }
        if (!this.questions.get(position).getOPTB5().isEmpty()) {
            loadHtml(Option5webview, this.questions.get(position).getOPTB5());
            ll_option5.setVisibility(View.VISIBLE);
        }
        if (!this.questions.get(position).getOPTB6().isEmpty()) {
            loadHtml(Option6webview, this.questions.get(position).getOPTB6());
            ll_option6.setVisibility(View.VISIBLE);
        }
        if (!this.questions.get(position).getOPTB7().isEmpty()) {
            loadHtml(Option7webview, this.questions.get(position).getOPTB7());
            ll_option7.setVisibility(View.VISIBLE);
        }
        if (!this.questions.get(position).getOPTB8().isEmpty()) {
            loadHtml(Option8webview, this.questions.get(position).getOPTB8());
            ll_option8.setVisibility(View.VISIBLE);
        }
        // First-list rows A to H. Each call passes the helper the page number, a fixed string for
        // that row and 8, which is the value of View.GONE. Further down, a row is made visible
        // only when its OPT text is non-empty.
        RelativeLayout ll_optionA = (RelativeLayout) view.findViewById(R.id.ll_optionA);
        EncryptionHelper.setOptionVisibility(pageNumber, "91081", ll_optionA, 8);
        RelativeLayout ll_optionB = (RelativeLayout) view.findViewById(R.id.ll_optionB);
        EncryptionHelper.setOptionVisibility(pageNumber, "91082", ll_optionB, 8);
        RelativeLayout ll_optionC = (RelativeLayout) view.findViewById(R.id.ll_optionC);
        EncryptionHelper.setOptionVisibility(pageNumber, "91083", ll_optionC, 8);
        RelativeLayout ll_optionD = (RelativeLayout) view.findViewById(R.id.ll_optionD);
        EncryptionHelper.setOptionVisibility(pageNumber, "91084", ll_optionD, 8);
        RelativeLayout ll_optionE = (RelativeLayout) view.findViewById(R.id.ll_optionE);
        EncryptionHelper.setOptionVisibility(pageNumber, "91085", ll_optionE, 8);
        RelativeLayout ll_optionF = (RelativeLayout) view.findViewById(R.id.ll_optionF);
        EncryptionHelper.setOptionVisibility(pageNumber, "91086", ll_optionF, 8);
        RelativeLayout ll_optionG = (RelativeLayout) view.findViewById(R.id.ll_optionG);
        EncryptionHelper.setOptionVisibility(pageNumber, "91087", ll_optionG, 8);
        RelativeLayout ll_optionH2 = (RelativeLayout) view.findViewById(R.id.ll_optionH);
        EncryptionHelper.setOptionVisibility(pageNumber, "91088", ll_optionH2, 8);
        // Web views for first-list rows A to H, with the same JavaScript and image-tap setup as
        // the second list.
        ClickableWebView WVoptionA = (ClickableWebView) view.findViewById(R.id.wv_optionA);
        WVoptionA.getSettings().setJavaScriptEnabled(true);
        WVoptionA.setOnWebViewClickListener(image -> UiHelper.showPhotoDialog(image, this.context));
        ClickableWebView WVoptionB = (ClickableWebView) view.findViewById(R.id.wv_optionB);
        WVoptionB.getSettings().setJavaScriptEnabled(true);
        WVoptionB.setOnWebViewClickListener(image -> UiHelper.showPhotoDialog(image, this.context));
        ClickableWebView WVoptionC = (ClickableWebView) view.findViewById(R.id.wv_optionC);
        WVoptionC.getSettings().setJavaScriptEnabled(true);
        WVoptionC.setOnWebViewClickListener(image -> UiHelper.showPhotoDialog(image, this.context));
        ClickableWebView WVoptionD = (ClickableWebView) view.findViewById(R.id.wv_optionD);
        WVoptionD.getSettings().setJavaScriptEnabled(true);
        WVoptionD.setOnWebViewClickListener(image -> UiHelper.showPhotoDialog(image, this.context));
        ClickableWebView WVoptionE = (ClickableWebView) view.findViewById(R.id.wv_optionE);
        WVoptionE.getSettings().setJavaScriptEnabled(true);
        WVoptionE.setOnWebViewClickListener(image -> UiHelper.showPhotoDialog(image, this.context));
        ClickableWebView WVoptionF = (ClickableWebView) view.findViewById(R.id.wv_optionF);
        WVoptionF.getSettings().setJavaScriptEnabled(true);
        WVoptionF.setOnWebViewClickListener(image -> UiHelper.showPhotoDialog(image, this.context));
        ClickableWebView WVoptionG = (ClickableWebView) view.findViewById(R.id.wv_optionG);
        WVoptionG.getSettings().setJavaScriptEnabled(true);
        WVoptionG.setOnWebViewClickListener(image -> UiHelper.showPhotoDialog(image, this.context));
        ClickableWebView WVoptionH = (ClickableWebView) view.findViewById(R.id.wv_optionH);
        WVoptionH.getSettings().setJavaScriptEnabled(true);
        WVoptionH.setOnWebViewClickListener(image -> UiHelper.showPhotoDialog(image, this.context));
        // OPT1 to OPT8 fill rows A to H in order. A row with empty text is left as the helper call
        // above set it, and its web view loads nothing.
        if (!this.questions.get(position).getOPT1().isEmpty()) {
            loadHtml(WVoptionA, this.questions.get(position).getOPT1());
            ll_optionA.setVisibility(View.VISIBLE);
        }
        if (!this.questions.get(position).getOPT2().isEmpty()) {
            loadHtml(WVoptionB, this.questions.get(position).getOPT2());
            ll_optionB.setVisibility(View.VISIBLE);
        }
        if (!this.questions.get(position).getOPT3().isEmpty()) {
            loadHtml(WVoptionC, this.questions.get(position).getOPT3());
            ll_optionC.setVisibility(View.VISIBLE);
        }
        if (!this.questions.get(position).getOPT4().isEmpty()) {
            loadHtml(WVoptionD, this.questions.get(position).getOPT4());
            ll_optionD.setVisibility(View.VISIBLE);
        }
        if (!this.questions.get(position).getOPT5().isEmpty()) {
            loadHtml(WVoptionE, this.questions.get(position).getOPT5());
            ll_optionE.setVisibility(View.VISIBLE);
        }
        if (!this.questions.get(position).getOPT6().isEmpty()) {
            loadHtml(WVoptionF, this.questions.get(position).getOPT6());
            ll_optionF.setVisibility(View.VISIBLE);
        }
        if (!this.questions.get(position).getOPT7().isEmpty()) {
            loadHtml(WVoptionG, this.questions.get(position).getOPT7());
            ll_optionG.setVisibility(View.VISIBLE);
        }
        if (!this.questions.get(position).getOPT8().isEmpty()) {
            loadHtml(WVoptionH, this.questions.get(position).getOPT8());
            ll_optionH2.setVisibility(View.VISIBLE);
        }
        // The 8x8 matrix grid. The letter after "option" is the first-list row (A to H) and the
        // trailing letter is the second-list column (P to W), so optionC_R is the cell for row C
        // against column R.
        TextView optionA_P_textview = (TextView) view.findViewById(R.id.optionA_P_textview);
        TextView optionA_Q_textview = (TextView) view.findViewById(R.id.optionA_Q_textview);
        TextView optionA_R_textview = (TextView) view.findViewById(R.id.optionA_R_textview);
        TextView optionA_S_textview = (TextView) view.findViewById(R.id.optionA_S_textview);
        TextView optionA_T_textview = (TextView) view.findViewById(R.id.optionA_T_textview);
        TextView optionA_U_textview = (TextView) view.findViewById(R.id.optionA_U_textview);
        TextView optionA_V_textview = (TextView) view.findViewById(R.id.optionA_V_textview);
        TextView optionA_W_textview = (TextView) view.findViewById(R.id.optionA_W_textview);
        TextView optionB_P_textview = (TextView) view.findViewById(R.id.optionB_P_textview);
        TextView optionB_Q_textview = (TextView) view.findViewById(R.id.optionB_Q_textview);
        TextView optionB_R_textview = (TextView) view.findViewById(R.id.optionB_R_textview);
        TextView optionB_S_textview = (TextView) view.findViewById(R.id.optionB_S_textview);
        TextView optionB_T_textview = (TextView) view.findViewById(R.id.optionB_T_textview);
        TextView optionB_U_textview = (TextView) view.findViewById(R.id.optionB_U_textview);
        TextView optionB_V_textview = (TextView) view.findViewById(R.id.optionB_V_textview);
        TextView optionB_W_textview = (TextView) view.findViewById(R.id.optionB_W_textview);
        TextView optionC_P_textview = (TextView) view.findViewById(R.id.optionC_P_textview);
        TextView optionC_Q_textview = (TextView) view.findViewById(R.id.optionC_Q_textview);
        TextView optionC_R_textview = (TextView) view.findViewById(R.id.optionC_R_textview);
        TextView optionC_S_textview = (TextView) view.findViewById(R.id.optionC_S_textview);
        TextView optionC_T_textview = (TextView) view.findViewById(R.id.optionC_T_textview);
        TextView optionC_U_textview = (TextView) view.findViewById(R.id.optionC_U_textview);
        TextView optionC_V_textview = (TextView) view.findViewById(R.id.optionC_V_textview);
        TextView optionC_W_textview = (TextView) view.findViewById(R.id.optionC_W_textview);
        TextView optionD_P_textview = (TextView) view.findViewById(R.id.optionD_P_textview);
        TextView optionD_Q_textview = (TextView) view.findViewById(R.id.optionD_Q_textview);
        TextView optionD_R_textview = (TextView) view.findViewById(R.id.optionD_R_textview);
        TextView optionD_S_textview = (TextView) view.findViewById(R.id.optionD_S_textview);
        TextView optionD_T_textview = (TextView) view.findViewById(R.id.optionD_T_textview);
        TextView optionD_U_textview = (TextView) view.findViewById(R.id.optionD_U_textview);
        TextView optionD_V_textview = (TextView) view.findViewById(R.id.optionD_V_textview);
        TextView optionD_W_textview = (TextView) view.findViewById(R.id.optionD_W_textview);
        TextView optionE_P_textview = (TextView) view.findViewById(R.id.optionE_P_textview);
        TextView optionE_Q_textview = (TextView) view.findViewById(R.id.optionE_Q_textview);
        TextView optionE_R_textview = (TextView) view.findViewById(R.id.optionE_R_textview);
        TextView optionE_S_textview = (TextView) view.findViewById(R.id.optionE_S_textview);
        TextView optionE_T_textview = (TextView) view.findViewById(R.id.optionE_T_textview);
        TextView optionE_U_textview = (TextView) view.findViewById(R.id.optionE_U_textview);
        TextView optionE_V_textview = (TextView) view.findViewById(R.id.optionE_V_textview);
        TextView optionE_W_textview = (TextView) view.findViewById(R.id.optionE_W_textview);
        TextView optionF_P_textview = (TextView) view.findViewById(R.id.optionF_P_textview);
        TextView optionF_Q_textview = (TextView) view.findViewById(R.id.optionF_Q_textview);
        TextView optionF_R_textview = (TextView) view.findViewById(R.id.optionF_R_textview);
        TextView optionF_S_textview = (TextView) view.findViewById(R.id.optionF_S_textview);
        TextView optionF_T_textview = (TextView) view.findViewById(R.id.optionF_T_textview);
        TextView optionF_U_textview = (TextView) view.findViewById(R.id.optionF_U_textview);
        TextView optionF_V_textview = (TextView) view.findViewById(R.id.optionF_V_textview);
        TextView optionF_W_textview = (TextView) view.findViewById(R.id.optionF_W_textview);
        TextView optionG_P_textview = (TextView) view.findViewById(R.id.optionG_P_textview);
        TextView optionG_Q_textview = (TextView) view.findViewById(R.id.optionG_Q_textview);
        TextView optionG_R_textview = (TextView) view.findViewById(R.id.optionG_R_textview);
        TextView optionG_S_textview = (TextView) view.findViewById(R.id.optionG_S_textview);
        TextView optionG_T_textview = (TextView) view.findViewById(R.id.optionG_T_textview);
        TextView optionG_U_textview = (TextView) view.findViewById(R.id.optionG_U_textview);
        TextView optionG_V_textview = (TextView) view.findViewById(R.id.optionG_V_textview);
        TextView optionG_W_textview = (TextView) view.findViewById(R.id.optionG_W_textview);
        TextView optionH_P_textview = (TextView) view.findViewById(R.id.optionH_P_textview);
        TextView optionH_Q_textview = (TextView) view.findViewById(R.id.optionH_Q_textview);
        TextView optionH_R_textview = (TextView) view.findViewById(R.id.optionH_R_textview);
        TextView optionH_S_textview = (TextView) view.findViewById(R.id.optionH_S_textview);
        TextView optionH_T_textview = (TextView) view.findViewById(R.id.optionH_T_textview);
        TextView optionH_U_textview = (TextView) view.findViewById(R.id.optionH_U_textview);
        TextView optionH_V_textview = (TextView) view.findViewById(R.id.optionH_V_textview);
        TextView optionH_W_textview = (TextView) view.findViewById(R.id.optionH_W_textview);
        // Each grid cell goes through setPartVisibility with 8 (View.GONE's value), the page
        // number and a fixed string for that cell. Columns are then made visible below only when
        // their OPTB text is non-empty.
        EncryptionHelper.setPartVisibility(optionA_P_textview, 8, pageNumber, "9108101");
        EncryptionHelper.setPartVisibility(optionA_Q_textview, 8, pageNumber, "9108102");
        EncryptionHelper.setPartVisibility(optionA_R_textview, 8, pageNumber, "9108103");
        EncryptionHelper.setPartVisibility(optionA_S_textview, 8, pageNumber, "9108104");
        EncryptionHelper.setPartVisibility(optionA_T_textview, 8, pageNumber, "9108105");
        EncryptionHelper.setPartVisibility(optionA_U_textview, 8, pageNumber, "9108106");
        EncryptionHelper.setPartVisibility(optionA_V_textview, 8, pageNumber, "9108107");
        EncryptionHelper.setPartVisibility(optionA_W_textview, 8, pageNumber, "9108108");
        EncryptionHelper.setPartVisibility(optionB_P_textview, 8, pageNumber, "9108201");
        EncryptionHelper.setPartVisibility(optionB_Q_textview, 8, pageNumber, "9108202");
        EncryptionHelper.setPartVisibility(optionB_R_textview, 8, pageNumber, "9108203");
        EncryptionHelper.setPartVisibility(optionB_S_textview, 8, pageNumber, "9108204");
        EncryptionHelper.setPartVisibility(optionB_T_textview, 8, pageNumber, "9108205");
        EncryptionHelper.setPartVisibility(optionB_U_textview, 8, pageNumber, "9108206");
        EncryptionHelper.setPartVisibility(optionB_V_textview, 8, pageNumber, "9108207");
        EncryptionHelper.setPartVisibility(optionB_W_textview, 8, pageNumber, "9108208");
        EncryptionHelper.setPartVisibility(optionC_P_textview, 8, pageNumber, "9108301");
        EncryptionHelper.setPartVisibility(optionC_Q_textview, 8, pageNumber, "9108302");
        EncryptionHelper.setPartVisibility(optionC_R_textview, 8, pageNumber, "9108303");
        EncryptionHelper.setPartVisibility(optionC_S_textview, 8, pageNumber, "9108304");
        EncryptionHelper.setPartVisibility(optionC_T_textview, 8, pageNumber, "9108305");
        EncryptionHelper.setPartVisibility(optionC_U_textview, 8, pageNumber, "9108306");
        EncryptionHelper.setPartVisibility(optionC_V_textview, 8, pageNumber, "9108307");
        EncryptionHelper.setPartVisibility(optionC_W_textview, 8, pageNumber, "9108308");
        EncryptionHelper.setPartVisibility(optionD_P_textview, 8, pageNumber, "9108401");
        EncryptionHelper.setPartVisibility(optionD_Q_textview, 8, pageNumber, "9108402");
        EncryptionHelper.setPartVisibility(optionD_R_textview, 8, pageNumber, "9108403");
        EncryptionHelper.setPartVisibility(optionD_S_textview, 8, pageNumber, "9108404");
        EncryptionHelper.setPartVisibility(optionD_T_textview, 8, pageNumber, "9108405");
        EncryptionHelper.setPartVisibility(optionD_U_textview, 8, pageNumber, "9108406");
        EncryptionHelper.setPartVisibility(optionD_V_textview, 8, pageNumber, "9108407");
        EncryptionHelper.setPartVisibility(optionD_W_textview, 8, pageNumber, "9108408");
        EncryptionHelper.setPartVisibility(optionE_P_textview, 8, pageNumber, "9108501");
        EncryptionHelper.setPartVisibility(optionE_Q_textview, 8, pageNumber, "9108502");
        EncryptionHelper.setPartVisibility(optionE_R_textview, 8, pageNumber, "9108503");
        EncryptionHelper.setPartVisibility(optionE_S_textview, 8, pageNumber, "9108504");
        EncryptionHelper.setPartVisibility(optionE_T_textview, 8, pageNumber, "9108505");
        EncryptionHelper.setPartVisibility(optionE_U_textview, 8, pageNumber, "9108506");
        EncryptionHelper.setPartVisibility(optionE_V_textview, 8, pageNumber, "9108507");
        EncryptionHelper.setPartVisibility(optionE_W_textview, 8, pageNumber, "9108508");
        EncryptionHelper.setPartVisibility(optionF_P_textview, 8, pageNumber, "9108601");
        EncryptionHelper.setPartVisibility(optionF_Q_textview, 8, pageNumber, "9108602");
        EncryptionHelper.setPartVisibility(optionF_R_textview, 8, pageNumber, "9108603");
        EncryptionHelper.setPartVisibility(optionF_S_textview, 8, pageNumber, "9108604");
        EncryptionHelper.setPartVisibility(optionF_T_textview, 8, pageNumber, "9108605");
        EncryptionHelper.setPartVisibility(optionF_U_textview, 8, pageNumber, "9108606");
        EncryptionHelper.setPartVisibility(optionF_V_textview, 8, pageNumber, "9108607");
        EncryptionHelper.setPartVisibility(optionF_W_textview, 8, pageNumber, "9108608");
        EncryptionHelper.setPartVisibility(optionG_P_textview, 8, pageNumber, "9108701");
        EncryptionHelper.setPartVisibility(optionG_Q_textview, 8, pageNumber, "9108702");
        EncryptionHelper.setPartVisibility(optionG_R_textview, 8, pageNumber, "9108703");
        EncryptionHelper.setPartVisibility(optionG_S_textview, 8, pageNumber, "9108704");
        EncryptionHelper.setPartVisibility(optionG_T_textview, 8, pageNumber, "9108705");
        EncryptionHelper.setPartVisibility(optionG_U_textview, 8, pageNumber, "9108706");
        EncryptionHelper.setPartVisibility(optionG_V_textview, 8, pageNumber, "9108707");
        EncryptionHelper.setPartVisibility(optionG_W_textview, 8, pageNumber, "9108708");
        EncryptionHelper.setPartVisibility(optionH_P_textview, 8, pageNumber, "9108801");
        EncryptionHelper.setPartVisibility(optionH_Q_textview, 8, pageNumber, "9108802");
        EncryptionHelper.setPartVisibility(optionH_R_textview, 8, pageNumber, "9108803");
        EncryptionHelper.setPartVisibility(optionH_S_textview, 8, pageNumber, "9108804");
        EncryptionHelper.setPartVisibility(optionH_T_textview, 8, pageNumber, "9108805");
        EncryptionHelper.setPartVisibility(optionH_U_textview, 8, pageNumber, "9108806");
        EncryptionHelper.setPartVisibility(optionH_V_textview, 8, pageNumber, "9108807");
        EncryptionHelper.setPartVisibility(optionH_W_textview, 8, pageNumber, "9108808");
        // Each matrix cell gets a green border when the pair is correct, red when it was chosen but is wrong.
        if (!this.questions.get(position).getOPTB1().isEmpty()) {
            optionA_P_textview.setVisibility(View.VISIBLE);
            optionB_P_textview.setVisibility(View.VISIBLE);
            optionC_P_textview.setVisibility(View.VISIBLE);
            optionD_P_textview.setVisibility(View.VISIBLE);
            optionE_P_textview.setVisibility(View.VISIBLE);
            optionF_P_textview.setVisibility(View.VISIBLE);
            optionG_P_textview.setVisibility(View.VISIBLE);
            optionH_P_textview.setVisibility(View.VISIBLE);
            // The loop body only chooses values. The update expression then passes the chosen
            // resources, border drawable and cell to setBackgroundAndStep, and its return value
            // becomes the next row, so the loop stops once that value passes 8. resources and
            // borderRes have no starting value; each path through the body assigns both before
            // reaching the update, which satisfies Java's definite-assignment rule.
            String rowLetter = null;
            TextView cell = null;
            Resources resources;
            int borderRes;
            for (int row = 1; row <= 8; row = EncryptionHelper.setBackgroundAndStep(resources, borderRes, cell, row, 1)) {
                // Row numbers 1 to 8 pick the column-P cell for rows A to H and the matching
                // lowercase letter used to build the pair key.
                if (row == 1) {
                    cell = optionA_P_textview;
                    rowLetter = "a";
                } else if (row == 2) {
                    cell = optionB_P_textview;
                    rowLetter = "b";
                } else if (row == 3) {
                    cell = optionC_P_textview;
                    rowLetter = "c";
                } else if (row == 4) {
                    cell = optionD_P_textview;
                    rowLetter = "d";
                } else if (row == 5) {
                    cell = optionE_P_textview;
                    rowLetter = "e";
                } else if (row == 6) {
                    cell = optionF_P_textview;
                    rowLetter = "f";
                } else if (row == 7) {
                    cell = optionG_P_textview;
                    rowLetter = "g";
                } else if (row == 8) {
                    cell = optionH_P_textview;
                    rowLetter = "h";
                }
                // The key for this row against column P. The same key is used to search the user's
                // answer and to test correctness, so both checks refer to the same pair.
                String finalValueB = EncryptionHelper.buildKey(rowLetter, "-p");
                // There are three outcomes. If the pair is chosen but not correct, the border is
                // red. If it is neither chosen nor correct, it gets the plain question border. In
                // any other case, that is, when the pair is correct, whether chosen or not, it is
                // green. Example: the correct pairs are (A,P) and (C,P) and the user chose (A,P)
                // and (B,P). Row A is green, row B red, row C green and the rest plain.
                if (this.userAnswers.get(position).toLowerCase().contains(finalValueB)) {
                    if (!EncryptionHelper.isCorrectOption(this.questions.get(position), finalValueB)) {
                        resources = this.context.getResources();
                        borderRes = R.drawable.solution_border_red_selected;
                        // continue jumps straight to the loop update, so the helper still receives
                        // the red border chosen here and the green assignment below is skipped.
                        continue;
                    }
                } else if (!EncryptionHelper.isCorrectOption(this.questions.get(position), finalValueB)) {
                    resources = this.context.getResources();
                    borderRes = R.drawable.question_border;
                    continue;
                }
                // Reached only when the pair is correct, whether or not the user chose it, so a
                // missed correct pair still shows green.
                resources = this.context.getResources();
                borderRes = R.drawable.solution_border_green_selected;
            }
        }
        // Column Q, driven by OPTB2. It follows the same visibility rule and border rules as
        // column P, with the key built from the "-q" suffix.
        if (!this.questions.get(position).getOPTB2().isEmpty()) {
            optionA_Q_textview.setVisibility(View.VISIBLE);
            optionB_Q_textview.setVisibility(View.VISIBLE);
            optionC_Q_textview.setVisibility(View.VISIBLE);
            optionD_Q_textview.setVisibility(View.VISIBLE);
            optionE_Q_textview.setVisibility(View.VISIBLE);
            optionF_Q_textview.setVisibility(View.VISIBLE);
            optionG_Q_textview.setVisibility(View.VISIBLE);
            optionH_Q_textview.setVisibility(View.VISIBLE);
            String rowLetter = null;
            TextView cell = null;
            Resources resources;
            int borderRes;
            // The same step-by-helper loop as column P: the chosen cell and border are applied in
            // the update expression before row advances.
            for (int row = 1; row <= 8; row = EncryptionHelper.setBackgroundAndStep(resources, borderRes, cell, row, 1)) {
                if (row == 1) {
                    cell = optionA_Q_textview;
                    rowLetter = "a";
                } else if (row == 2) {
                    cell = optionB_Q_textview;
                    rowLetter = "b";
                } else if (row == 3) {
                    cell = optionC_Q_textview;
                    rowLetter = "c";
                } else if (row == 4) {
                    cell = optionD_Q_textview;
                    rowLetter = "d";
                } else if (row == 5) {
                    cell = optionE_Q_textview;
                    rowLetter = "e";
                } else if (row == 6) {
                    cell = optionF_Q_textview;
                    rowLetter = "f";
                } else if (row == 7) {
                    cell = optionG_Q_textview;
                    rowLetter = "g";
                } else if (row == 8) {
                    cell = optionH_Q_textview;
                    rowLetter = "h";
                }
                String nextValueBText4 = EncryptionHelper.buildKey(rowLetter, "-q");
                // Chosen and incorrect gives red. The answer is read from userAnswers at this
                // page's position again for each of the eight rows.
                if (this.userAnswers.get(position).toLowerCase().contains(nextValueBText4)) {
                    if (!EncryptionHelper.isCorrectOption(this.questions.get(position), nextValueBText4)) {
                        resources = this.context.getResources();
                        borderRes = R.drawable.solution_border_red_selected;
                        continue;
                    }
                } else if (!EncryptionHelper.isCorrectOption(this.questions.get(position), nextValueBText4)) {
                    resources = this.context.getResources();
                    borderRes = R.drawable.question_border;
                    continue;
                }
                resources = this.context.getResources();
                borderRes = R.drawable.solution_border_green_selected;
            }
        }
        // Column R, driven by OPTB3. Its eight cells are made visible together and then bordered
        // row by row with keys ending in "-r".
        if (!this.questions.get(position).getOPTB3().isEmpty()) {
            optionA_R_textview.setVisibility(View.VISIBLE);
            optionB_R_textview.setVisibility(View.VISIBLE);
            optionC_R_textview.setVisibility(View.VISIBLE);
            optionD_R_textview.setVisibility(View.VISIBLE);
            optionE_R_textview.setVisibility(View.VISIBLE);
            optionF_R_textview.setVisibility(View.VISIBLE);
            optionG_R_textview.setVisibility(View.VISIBLE);
            optionH_R_textview.setVisibility(View.VISIBLE);
            String rowLetter = null;
            TextView cell = null;
            Resources resources;
            int borderRes;
            for (int row = 1; row <= 8; row = EncryptionHelper.setBackgroundAndStep(resources, borderRes, cell, row, 1)) {
                if (row == 1) {
                    cell = optionA_R_textview;
                    rowLetter = "a";
                } else if (row == 2) {
                    cell = optionB_R_textview;
                    rowLetter = "b";
                } else if (row == 3) {
                    cell = optionC_R_textview;
                    rowLetter = "c";
                } else if (row == 4) {
                    cell = optionD_R_textview;
                    rowLetter = "d";
                } else if (row == 5) {
                    cell = optionE_R_textview;
                    rowLetter = "e";
                } else if (row == 6) {
                    cell = optionF_R_textview;
                    rowLetter = "f";
                } else if (row == 7) {
                    cell = optionG_R_textview;
                    rowLetter = "g";
                } else if (row == 8) {
                    cell = optionH_R_textview;
                    rowLetter = "h";
                }
                // Key for this row and column R. It drives both the substring search in the answer
                // and the correctness test.
                String nextValueBText5 = EncryptionHelper.buildKey(rowLetter, "-r");
                if (this.userAnswers.get(position).toLowerCase().contains(nextValueBText5)) {
                    if (!EncryptionHelper.isCorrectOption(this.questions.get(position), nextValueBText5)) {
                        resources = this.context.getResources();
                        borderRes = R.drawable.solution_border_red_selected;
                        // The red border for a wrong choice is applied by the update expression
                        // that this continue jumps to.
                        continue;
                    }
                } else if (!EncryptionHelper.isCorrectOption(this.questions.get(position), nextValueBText5)) {
                    resources = this.context.getResources();
                    borderRes = R.drawable.question_border;
                    continue;
                }
                // Correct pair, chosen or missed: green.
                resources = this.context.getResources();
                borderRes = R.drawable.solution_border_green_selected;
            }
        }
        // Column S, driven by OPTB4, with keys ending in "-s". If OPTB4 is empty, this column
        // keeps whatever visibility the helper calls above left it.
        if (!this.questions.get(position).getOPTB4().isEmpty()) {
            optionA_S_textview.setVisibility(View.VISIBLE);
            optionB_S_textview.setVisibility(View.VISIBLE);
            optionC_S_textview.setVisibility(View.VISIBLE);
            optionD_S_textview.setVisibility(View.VISIBLE);
            optionE_S_textview.setVisibility(View.VISIBLE);
            optionF_S_textview.setVisibility(View.VISIBLE);
            optionG_S_textview.setVisibility(View.VISIBLE);
            optionH_S_textview.setVisibility(View.VISIBLE);
            String rowLetter = null;
            TextView cell = null;
            Resources resources;
            int borderRes;
            for (int row = 1; row <= 8; row = EncryptionHelper.setBackgroundAndStep(resources, borderRes, cell, row, 1)) {
                if (row == 1) {
                    cell = optionA_S_textview;
                    rowLetter = "a";
                } else if (row == 2) {
                    cell = optionB_S_textview;
                    rowLetter = "b";
                } else if (row == 3) {
                    cell = optionC_S_textview;
                    rowLetter = "c";
                } else if (row == 4) {
                    cell = optionD_S_textview;
                    rowLetter = "d";
                } else if (row == 5) {
                    cell = optionE_S_textview;
                    rowLetter = "e";
                } else if (row == 6) {
                    cell = optionF_S_textview;
                    rowLetter = "f";
                } else if (row == 7) {
                    cell = optionG_S_textview;
                    rowLetter = "g";
                } else if (row == 8) {
                    cell = optionH_S_textview;
                    rowLetter = "h";
                }
                // Key for this row and column S. The rows a to h are tested in order, one helper
                // call per row.
                String nextValueBText6 = EncryptionHelper.buildKey(rowLetter, "-s");
                if (this.userAnswers.get(position).toLowerCase().contains(nextValueBText6)) {
                    if (!EncryptionHelper.isCorrectOption(this.questions.get(position), nextValueBText6)) {
                        resources = this.context.getResources();
                        borderRes = R.drawable.solution_border_red_selected;
                        continue;
                    }
                } else if (!EncryptionHelper.isCorrectOption(this.questions.get(position), nextValueBText6)) {
                    // Neither chosen nor correct: plain question border.
                    resources = this.context.getResources();
                    borderRes = R.drawable.question_border;
                    continue;
                }
                resources = this.context.getResources();
                borderRes = R.drawable.solution_border_green_selected;
            }
        }
        // Column T, driven by OPTB5, with keys ending in "-t". A question whose second list has
        // five entries shows columns P to T here.
        if (!this.questions.get(position).getOPTB5().isEmpty()) {
            optionA_T_textview.setVisibility(View.VISIBLE);
            optionB_T_textview.setVisibility(View.VISIBLE);
            optionC_T_textview.setVisibility(View.VISIBLE);
            optionD_T_textview.setVisibility(View.VISIBLE);
            optionE_T_textview.setVisibility(View.VISIBLE);
            optionF_T_textview.setVisibility(View.VISIBLE);
            optionG_T_textview.setVisibility(View.VISIBLE);
            optionH_T_textview.setVisibility(View.VISIBLE);
            String rowLetter = null;
            TextView cell = null;
            Resources resources;
            int borderRes;
            for (int row = 1; row <= 8; row = EncryptionHelper.setBackgroundAndStep(resources, borderRes, cell, row, 1)) {
                if (row == 1) {
                    cell = optionA_T_textview;
                    rowLetter = "a";
                } else if (row == 2) {
                    cell = optionB_T_textview;
                    rowLetter = "b";
                } else if (row == 3) {
                    cell = optionC_T_textview;
                    rowLetter = "c";
                } else if (row == 4) {
                    cell = optionD_T_textview;
                    rowLetter = "d";
                } else if (row == 5) {
                    cell = optionE_T_textview;
                    rowLetter = "e";
                } else if (row == 6) {
                    cell = optionF_T_textview;
                    rowLetter = "f";
                } else if (row == 7) {
                    cell = optionG_T_textview;
                    rowLetter = "g";
                } else if (row == 8) {
                    cell = optionH_T_textview;
                    rowLetter = "h";
                }
                // Key for this row and column T, matched against the lowercased answer for this
                // position.
                String nextValueBText7 = EncryptionHelper.buildKey(rowLetter, "-t");
                if (this.userAnswers.get(position).toLowerCase().contains(nextValueBText7)) {
                    if (!EncryptionHelper.isCorrectOption(this.questions.get(position), nextValueBText7)) {
                        resources = this.context.getResources();
                        borderRes = R.drawable.solution_border_red_selected;
                        continue;
                    }
                } else if (!EncryptionHelper.isCorrectOption(this.questions.get(position), nextValueBText7)) {
                    resources = this.context.getResources();
                    borderRes = R.drawable.question_border;
                    continue;
                }
                // Correct pair: green, including one the user did not pick.
                resources = this.context.getResources();
                borderRes = R.drawable.solution_border_green_selected;
            }
        }
        // Column U, driven by OPTB6, with keys ending in "-u".
        if (!this.questions.get(position).getOPTB6().isEmpty()) {
            optionA_U_textview.setVisibility(View.VISIBLE);
            optionB_U_textview.setVisibility(View.VISIBLE);
            optionC_U_textview.setVisibility(View.VISIBLE);
            optionD_U_textview.setVisibility(View.VISIBLE);
            optionE_U_textview.setVisibility(View.VISIBLE);
            optionF_U_textview.setVisibility(View.VISIBLE);
            optionG_U_textview.setVisibility(View.VISIBLE);
            optionH_U_textview.setVisibility(View.VISIBLE);
            String rowLetter = null;
            TextView cell = null;
            Resources resources;
            int borderRes;
            for (int row = 1; row <= 8; row = EncryptionHelper.setBackgroundAndStep(resources, borderRes, cell, row, 1)) {
                if (row == 1) {
                    cell = optionA_U_textview;
                    rowLetter = "a";
                } else if (row == 2) {
                    cell = optionB_U_textview;
                    rowLetter = "b";
                } else if (row == 3) {
                    cell = optionC_U_textview;
                    rowLetter = "c";
                } else if (row == 4) {
                    cell = optionD_U_textview;
                    rowLetter = "d";
                } else if (row == 5) {
                    cell = optionE_U_textview;
                    rowLetter = "e";
                } else if (row == 6) {
                    cell = optionF_U_textview;
                    rowLetter = "f";
                } else if (row == 7) {
                    cell = optionG_U_textview;
                    rowLetter = "g";
                } else if (row == 8) {
                    cell = optionH_U_textview;
                    rowLetter = "h";
                }
                // Key for this row and column U. A chosen but incorrect pair turns red, and a pair
                // that is neither chosen nor correct stays plain.
                String nextValueBText9 = EncryptionHelper.buildKey(rowLetter, "-u");
                if (this.userAnswers.get(position).toLowerCase().contains(nextValueBText9)) {
                    if (!EncryptionHelper.isCorrectOption(this.questions.get(position), nextValueBText9)) {
                        resources = this.context.getResources();
                        borderRes = R.drawable.solution_border_red_selected;
                        continue;
                    }
                } else if (!EncryptionHelper.isCorrectOption(this.questions.get(position), nextValueBText9)) {
                    resources = this.context.getResources();
                    borderRes = R.drawable.question_border;
                    continue;
                }
                resources = this.context.getResources();
                borderRes = R.drawable.solution_border_green_selected;
            }
        }
        // Column V, driven by OPTB7, with keys ending in "-v".
        if (!this.questions.get(position).getOPTB7().isEmpty()) {
            optionA_V_textview.setVisibility(View.VISIBLE);
            optionB_V_textview.setVisibility(View.VISIBLE);
            optionC_V_textview.setVisibility(View.VISIBLE);
            optionD_V_textview.setVisibility(View.VISIBLE);
            optionE_V_textview.setVisibility(View.VISIBLE);
            optionF_V_textview.setVisibility(View.VISIBLE);
            optionG_V_textview.setVisibility(View.VISIBLE);
            optionH_V_textview.setVisibility(View.VISIBLE);
            String rowLetter = null;
            TextView cell = null;
            Resources resources;
            int borderRes;
            for (int row = 1; row <= 8; row = EncryptionHelper.setBackgroundAndStep(resources, borderRes, cell, row, 1)) {
                if (row == 1) {
                    cell = optionA_V_textview;
                    rowLetter = "a";
                } else if (row == 2) {
                    cell = optionB_V_textview;
                    rowLetter = "b";
                } else if (row == 3) {
                    cell = optionC_V_textview;
                    rowLetter = "c";
                } else if (row == 4) {
                    cell = optionD_V_textview;
                    rowLetter = "d";
                } else if (row == 5) {
                    cell = optionE_V_textview;
                    rowLetter = "e";
                } else if (row == 6) {
                    cell = optionF_V_textview;
                    rowLetter = "f";
                } else if (row == 7) {
                    cell = optionG_V_textview;
                    rowLetter = "g";
                } else if (row == 8) {
                    cell = optionH_V_textview;
                    rowLetter = "h";
                }
                // Key for this row and column V, used in the same three-way choice of border as
                // the other columns.
                String nextValueBText10 = EncryptionHelper.buildKey(rowLetter, "-v");
                if (this.userAnswers.get(position).toLowerCase().contains(nextValueBText10)) {
                    if (!EncryptionHelper.isCorrectOption(this.questions.get(position), nextValueBText10)) {
                        resources = this.context.getResources();
                        borderRes = R.drawable.solution_border_red_selected;
                        continue;
                    }
                } else if (!EncryptionHelper.isCorrectOption(this.questions.get(position), nextValueBText10)) {
                    resources = this.context.getResources();
                    borderRes = R.drawable.question_border;
                    continue;
                }
                resources = this.context.getResources();
                borderRes = R.drawable.solution_border_green_selected;
            }
        }
        // Column W, driven by OPTB8, with keys ending in "-w". This is the last column, so a full
        // 8x8 grid needs all eight OPTB texts to be non-empty.
        if (!this.questions.get(position).getOPTB8().isEmpty()) {
            optionA_W_textview.setVisibility(View.VISIBLE);
            optionB_W_textview.setVisibility(View.VISIBLE);
            optionC_W_textview.setVisibility(View.VISIBLE);
            optionD_W_textview.setVisibility(View.VISIBLE);
            optionE_W_textview.setVisibility(View.VISIBLE);
            optionF_W_textview.setVisibility(View.VISIBLE);
            optionG_W_textview.setVisibility(View.VISIBLE);
            optionH_W_textview.setVisibility(View.VISIBLE);
            String rowLetter = null;
            TextView cell = null;
            Resources resources;
            int borderRes;
            for (int row = 1; row <= 8; row = EncryptionHelper.setBackgroundAndStep(resources, borderRes, cell, row, 1)) {
                if (row == 1) {
                    cell = optionA_W_textview;
                    rowLetter = "a";
                } else if (row == 2) {
                    cell = optionB_W_textview;
                    rowLetter = "b";
                } else if (row == 3) {
                    cell = optionC_W_textview;
                    rowLetter = "c";
                } else if (row == 4) {
                    cell = optionD_W_textview;
                    rowLetter = "d";
                } else if (row == 5) {
                    cell = optionE_W_textview;
                    rowLetter = "e";
                } else if (row == 6) {
                    cell = optionF_W_textview;
                    rowLetter = "f";
                } else if (row == 7) {
                    cell = optionG_W_textview;
                    rowLetter = "g";
                } else if (row == 8) {
                    cell = optionH_W_textview;
                    rowLetter = "h";
                }
                // Key for this row and column W. After row 8, the helper's return ends the loop
                // and the grid is complete.
                String nextValueBText11 = EncryptionHelper.buildKey(rowLetter, "-w");
                if (this.userAnswers.get(position).toLowerCase().contains(nextValueBText11)) {
                    if (!EncryptionHelper.isCorrectOption(this.questions.get(position), nextValueBText11)) {
                        resources = this.context.getResources();
                        borderRes = R.drawable.solution_border_red_selected;
                        continue;
                    }
                } else if (!EncryptionHelper.isCorrectOption(this.questions.get(position), nextValueBText11)) {
                    resources = this.context.getResources();
                    borderRes = R.drawable.question_border;
                    continue;
                }
                resources = this.context.getResources();
                borderRes = R.drawable.solution_border_green_selected;
            }
        }
        // The solution section: a styled label and a web view that shows this position's solution
        // HTML.
        TextView txt_SolutionAns = (TextView) view.findViewById(R.id.tv_solution);
        UiHelper.applyMediumFont(this.context, txt_SolutionAns);
        // Trimming makes text containing only whitespace count as empty. A null entry at this
        // position would throw.
        String solutionText = this.solutions.get(position).trim();
        // A blank solution is replaced with "-NA-", so the web view shows a placeholder rather
        // than an empty area.
        if (solutionText.isEmpty() || solutionText.length() == 0) {
            solutionText = "-NA-";
        }
        if (solutionText.equalsIgnoreCase("")) {
            solutionText = "-NA-";
        }
        ClickableWebView wv_solution = (ClickableWebView) view.findViewById(R.id.wv_solution);
        wv_solution.getSettings().setJavaScriptEnabled(true);
        // Color value 0 is fully transparent, so the card and any watermark behind the solution
        // stay visible through the web view.
        wv_solution.setBackgroundColor(0);
        wv_solution.setOnWebViewClickListener(image -> UiHelper.showPhotoDialog(image, this.context));
        loadHtml(wv_solution, solutionText);
        ImageView videoImage = (ImageView) view.findViewById(R.id.videoimg);
        final String videolink;
        // The video button appears only when the list is non-null and non-empty and its entry at
        // this position is non-blank after trimming. The assignment inside the condition gives
        // videolink a value only once the earlier tests pass. Java accepts its use in the true
        // branch because the variable is definitely assigned there. A non-empty list shorter than
        // position + 1 would make get throw.
        if (this.videoUrls != null && !this.videoUrls.isEmpty()
                && !(videolink = this.videoUrls.get(position).trim()).isEmpty() && videolink.length() != 0
                && !videolink.equalsIgnoreCase("")) {
            videoImage.setVisibility(View.VISIBLE);
            videoImage.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // The trimmed link captured for this page is handed to playVideo when the
                    // button is tapped.
                    SolutionPagerAdapter.this.playVideo(videolink);
                }
            });
        } else {
            // With no usable link, the button is removed from the layout entirely.
            videoImage.setVisibility(View.GONE);
        }
        ((ViewPager) container).addView(view);
        // The same view is returned as the page's key object, and by this point it is already in
        // the container and fully filled.
        return view;
    }
}
