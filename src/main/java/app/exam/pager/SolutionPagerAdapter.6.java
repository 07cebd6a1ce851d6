/*
 * Builds each page of a swipeable solution viewer. The ViewPager asks instantiateItem for a
 * position, and the adapter inflates a fresh page, fills it from the question, solution, video and
 * user-answer lists at that same index, and adds it to the pager. A page shows an optional essay,
 * the question, up to eight left-hand options (OPT1..OPT8) and up to eight right-hand options
 * (OPTB1..OPTB8). Below them is an 8x8 grid of cells pairing the two sides, and each cell's border
 * compares the user's answer string with the correct pairs. Flag state lives in two parallel lists
 * keyed by question number, and tapping an unflagged page's icon stores that icon in a shared
 * field before the flag dialog opens. An optional watermark background, the solution text and a
 * video button finish the page.
 */
package app.exam.pager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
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

import app.support.EncryptionHelper;
import app.util.AppPrefs;
import app.util.UiHelper;
import java.util.ArrayList;
import java.util.List;

/**
 * Suppresses the lint warning about enabling JavaScript, which every ClickableWebView on the page
 * does before its HTML is loaded.
 */
@SuppressLint("SetJavaScriptEnabled")
public class SolutionPagerAdapter extends PagerAdapter {

    /**
     * Used for the inflater, preferences, fonts, drawable resources and the photo dialog, so it
     * must be set before the first page is built.
     */
    private Context context;
    /**
     * Refers to the flag icon of whichever page the user last tapped to flag. Each tap overwrites
     * it, so it never refers to more than one page at a time.
     */
    private ImageView flagImage;
    /**
     * Question data indexed by pager position. Every list below that is read with position must
     * line up with it entry for entry.
     */
    private ArrayList<QuestionObject> questions;
    /**
     * Solution HTML per position. A blank entry is shown as "-NA-", but a null entry throws at
     * trim().
     */
    private ArrayList<String> solutions;
    /**
     * Video link per position. It may be null or empty, and then no page shows a video icon. When
     * it has entries, it needs one for every position that is built.
     */
    private ArrayList<String> videoUrls;
    /**
     * The user's answer per position, read as a single string that is searched for pair keys. An
     * entry is needed for every position where at least one of OPTB1..OPTB8 is non-empty, because
     * only the grid code reads this list.
     */
    private List<String> userAnswers = new ArrayList<>();

    /**
     * Question numbers, stored as strings, that already carry a flag. The same index in
     * flagComments holds that flag's comment, so the two lists must always be changed together.
     */
    private ArrayList<String> flaggedQuestions = new ArrayList<>();
    /**
     * Comment text parallel to flaggedQuestions, read at the index where the question number was
     * found.
     */
    private ArrayList<String> flagComments = new ArrayList<>();

    /**
     * Supplies the question-flag setting. It is dereferenced on every page, so it must be non-null
     * before the pager builds anything.
     */
    private InstituteUrlResponse.StudentModule studentModule;
    /**
     * A value of "2" (any case) numbers questions by their SR_NO, and any other value numbers them
     * by page order. A null value throws NullPointerException on the first page.
     */
    private String numberingMode;

    /**
     * Builds one complete page for position and returns it as the page's key object. Every view is
     * looked up fresh in a newly inflated layout, so nothing carries over from other pages except
     * the adapter's fields. The steps run in a fixed order: watermark, flag state, numbering and
     * marks, HTML content, option rows, grid visibility, grid borders, then solution and video. A
     * question getter that returns null where the code calls isEmpty or equalsIgnoreCase throws
     * NullPointerException.
     */
    @Override
    public View instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is false because the page is added to the container explicitly at the end.
        // Passing true would make inflate return the container instead of the page, and the later
        // addView would fail because the view already has a parent.
        View itemView = inflater.inflate(R.layout.solution_viewpager_items_qt4, container, false);

        // The watermark settings are read from AppPrefs under "watermark_key" each time a page is
        // built, so a change in preferences affects only pages created afterwards.
        InstituteUrlResponse.waterMrkObject videoWaterMark = AppPrefs.getInstance(context).getWaterMark("watermark_key");
        // A background image is applied only when EncryptionHelper.matches accepts the watermark
        // object against "1". Otherwise both layouts keep the backgrounds defined in the XML.
        if (EncryptionHelper.matches(videoWaterMark, "1")) {
            // The outer page layout and the inner matrix layout both receive the watermark.
            LinearLayout ll_layoutMatrix = itemView.findViewById(R.id.qt4_main_ll);
            LinearLayout ll_internal_main = itemView.findViewById(R.id.layout_matrix);
            // The image bytes come from the "watermarkBase64Image" preference through
            // readPrefBytes. BitmapFactory.decodeByteArray returns null for bytes it cannot
            // decode, and a BitmapDrawable around a null bitmap draws nothing, so undecodable data
            // leaves an empty background instead of an error.
            byte[] imageBytes = EncryptionHelper.readPrefBytes(context, "watermarkBase64Image", "", 0);
            Bitmap watrmrkBitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
            BitmapDrawable watrmrkBitmapDrawable = new BitmapDrawable(watrmrkBitmap);
            // When matchesTileFlag accepts "0", the bitmap repeats in both directions to cover the
            // layout. Otherwise the drawable keeps BitmapDrawable's default fill gravity and is
            // stretched over the view's bounds.
            if (EncryptionHelper.matchesTileFlag(videoWaterMark, "0")) {
                watrmrkBitmapDrawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            }
            // The same drawable instance becomes the background of both layouts.
            ll_layoutMatrix.setBackground(watrmrkBitmapDrawable);
            ll_internal_main.setBackground(watrmrkBitmapDrawable);
        }

        View questionmarksline = itemView.findViewById(R.id.questionmarksline);
        LinearLayout questionmarksll = itemView.findViewById(R.id.questionmarksll);
        // The marks row is always made visible on solution pages, whatever the layout's default
        // is.
        questionmarksline.setVisibility(View.VISIBLE);
        questionmarksll.setVisibility(View.VISIBLE);

        // The comment card and its text view are shown only for questions that already have a
        // flag.
        TextView txt_yourComment = itemView.findViewById(R.id.txt_yourComment);
        CardView cardView_yourComment = itemView.findViewById(R.id.cardYourComment);
        ImageView img_QuesFlag = itemView.findViewById(R.id.img_QuesFlag);

        // The flag icon becomes visible only when the module's question-flag value equals "1",
        // ignoring case. A null value is checked first and leaves the icon at its layout
        // visibility.
        if (studentModule.getQuestionFlag() != null && studentModule.getQuestionFlag().equalsIgnoreCase("1")) {
            img_QuesFlag.setVisibility(View.VISIBLE);
        }

        // Declared final so the click listener below can capture it. With numberingMode "2" and
        // SR_NO "17" the number is 17. In any other mode, position 4 gives 5. A non-numeric SR_NO
        // makes Integer.valueOf throw NumberFormatException.
        final int questionNo;
        if (numberingMode.equalsIgnoreCase("2")) {
            String srno = questions.get(position).getSR_NO();
            // A null or empty SR_NO becomes "0", so Integer.valueOf always gets a string, and the
            // question then counts as number 0 for flag lookups.
            if (srno == null || srno.equalsIgnoreCase("")) srno = "0";
            questionNo = Integer.valueOf(srno);
        } else {
            questionNo = position + 1;
        }

        // Flags are matched by the question number written as a string. In SR_NO mode, two
        // questions with the same SR_NO therefore share one flag entry and one comment.
        if (flaggedQuestions.contains(String.valueOf(questionNo))) {
            cardView_yourComment.setVisibility(View.VISIBLE);
            // UiHelper.indexOfString finds the question number in flaggedQuestions, and that same
            // index is read from flagComments. This relies on the two lists staying parallel.
            txt_yourComment.setText(flagComments.get(UiHelper.indexOfString(flaggedQuestions, String.valueOf(questionNo))));
            img_QuesFlag.setImageResource(R.mipmap.img_flaged);
            // A question that already has a flag shows the flagged icon and loses both its click
            // listener and its clickability, so it cannot be flagged again from this page.
            img_QuesFlag.setOnClickListener(null);
            img_QuesFlag.setClickable(false);
        } else {
            cardView_yourComment.setVisibility(View.GONE);
            img_QuesFlag.setImageResource(R.mipmap.flag_icon);
            // Tapping an unflagged icon first stores this page's icon in flagImage. It then passes
            // the question's TEST_ID, the question number, and this page's own comment card and
            // text view to showFlagDialog. Because the icon is stored first, flagImage already
            // refers to the tapped page when the dialog is shown.
            img_QuesFlag.setOnClickListener(view -> {
                flagImage = img_QuesFlag;
                showFlagDialog(questions.get(position).getTEST_ID(), questionNo, cardView_yourComment, txt_yourComment);
            });
        }

        // qno is not filled here; it is handed to setNumberLabel below.
        TextView qno = itemView.findViewById(R.id.qnnotxt);

        // pageNo is always position + 1, whatever numberingMode says, so the "n/" prefix counts
        // pages even when questionNo comes from SR_NO. For example, position 2 gives the prefix
        // "3/". The same pageNo is passed to every visibility helper below.
        int pageNo = position + 1;
        // setNumberLabel receives the question list, the prefix builder, the qno view, the page
        // and the target id. Its returned View is cast to TextView, so it must be a TextView or
        // the cast throws ClassCastException.
        TextView qnoLabel = (TextView) EncryptionHelper.setNumberLabel(questions, new StringBuilder().append(pageNo).append("/"), qno, itemView, R.id.txt_ques_no);

        // The marks caption only gets a font; its text comes from the layout.
        TextView qmarks = itemView.findViewById(R.id.txt_ques_marks);

        UiHelper.applyRegularFont(context, qnoLabel);
        UiHelper.applyRegularFont(context, qmarks);

        // Right and wrong marks are shown exactly as the question stores them, with no formatting
        // or parsing.
        TextView marks = itemView.findViewById(R.id.right_marks);
        ((TextView) marks).setText(questions.get(position).getRIGHT_MARKS());
        UiHelper.applyBoldFont(context, marks);

        TextView wrngmarks = itemView.findViewById(R.id.wrong_marks);
        ((TextView) wrngmarks).setText(questions.get(position).getWRONG_MARKS());
        UiHelper.applyBoldFont(context, wrngmarks);

        // The essay container and its web view. Every ClickableWebView on the page gets the same
        // two settings: JavaScript enabled, and a click listener that opens
        // UiHelper.showPhotoDialog with the clicked source.
        LinearLayout ll_eassywbview = itemView.findViewById(R.id.crdview_essay);
        ClickableWebView essayview = itemView.findViewById(R.id.essaywebview);
        essayview.getSettings().setJavaScriptEnabled(true);
        essayview.setOnWebViewClickListener(src -> UiHelper.showPhotoDialog(src, context));

        ClickableWebView questionview = itemView.findViewById(R.id.questionwebview);
        questionview.getSettings().setJavaScriptEnabled(true);
        questionview.setOnWebViewClickListener(src -> UiHelper.showPhotoDialog(src, context));

        // All eight right-hand option rows start hidden, and each is shown again only after its
        // OPTBn text is loaded. A question with five right-hand options therefore shows exactly
        // five rows.
        LinearLayout rl_option1 = itemView.findViewById(R.id.ll_option1);
        rl_option1.setVisibility(View.GONE);
        LinearLayout rl_option2 = itemView.findViewById(R.id.ll_option2);
        rl_option2.setVisibility(View.GONE);
        LinearLayout rl_option3 = itemView.findViewById(R.id.ll_option3);
        rl_option3.setVisibility(View.GONE);
        LinearLayout rl_option4 = itemView.findViewById(R.id.ll_option4);
        rl_option4.setVisibility(View.GONE);
        LinearLayout rl_option5 = itemView.findViewById(R.id.ll_option5);
        rl_option5.setVisibility(View.GONE);
        LinearLayout rl_option6 = itemView.findViewById(R.id.ll_option6);
        rl_option6.setVisibility(View.GONE);
        LinearLayout rl_option7 = itemView.findViewById(R.id.ll_option7);
        rl_option7.setVisibility(View.GONE);
        LinearLayout rl_option8 = itemView.findViewById(R.id.ll_option8);
        rl_option8.setVisibility(View.GONE);

        // The web view variable names are shifted one letter from their data. optionBview
        // (option1_webview) receives OPTB1, optionCview (option2_webview) receives OPTB2, and so
        // on up to optionIview (option8_webview) with OPTB8.
        ClickableWebView optionBview = itemView.findViewById(R.id.option1_webview);
        optionBview.getSettings().setJavaScriptEnabled(true);
        optionBview.setOnWebViewClickListener(src -> UiHelper.showPhotoDialog(src, context));
        ClickableWebView optionCview = itemView.findViewById(R.id.option2_webview);
        optionCview.getSettings().setJavaScriptEnabled(true);
        optionCview.setOnWebViewClickListener(src -> UiHelper.showPhotoDialog(src, context));
        ClickableWebView optionDview = itemView.findViewById(R.id.option3_webview);
        optionDview.getSettings().setJavaScriptEnabled(true);
        optionDview.setOnWebViewClickListener(src -> UiHelper.showPhotoDialog(src, context));
        ClickableWebView optionEview = itemView.findViewById(R.id.option4_webview);
        optionEview.getSettings().setJavaScriptEnabled(true);
        optionEview.setOnWebViewClickListener(src -> UiHelper.showPhotoDialog(src, context));
        ClickableWebView optionFview = itemView.findViewById(R.id.option5_webview);
        optionFview.getSettings().setJavaScriptEnabled(true);
        optionFview.setOnWebViewClickListener(src -> UiHelper.showPhotoDialog(src, context));
        ClickableWebView optionGview = itemView.findViewById(R.id.option6_webview);
        optionGview.getSettings().setJavaScriptEnabled(true);
        optionGview.setOnWebViewClickListener(src -> UiHelper.showPhotoDialog(src, context));
        ClickableWebView optionHview = itemView.findViewById(R.id.option7_webview);
        optionHview.getSettings().setJavaScriptEnabled(true);
        optionHview.setOnWebViewClickListener(src -> UiHelper.showPhotoDialog(src, context));
        ClickableWebView optionIview = itemView.findViewById(R.id.option8_webview);
        optionIview.getSettings().setJavaScriptEnabled(true);
        optionIview.setOnWebViewClickListener(src -> UiHelper.showPhotoDialog(src, context));

        // An ESSAY_ID of "0", ignoring case, means no essay block, so the container is hidden. Any
        // other id shows the container and loads EASSY_DETAILS into it.
        if (questions.get(position).getESSAY_ID().equalsIgnoreCase("0")) {
            ll_eassywbview.setVisibility(View.GONE);
        } else {
            ll_eassywbview.setVisibility(View.VISIBLE);
            loadHtml(essayview, questions.get(position).getEASSY_DETAILS());
        }

        // The question text is always loaded. Each option is loaded only when its text is
        // non-empty, and an empty OPTBn leaves its row hidden from the reset above.
        loadHtml(questionview, questions.get(position).getQUESTION_TEXT());
        if (!questions.get(position).getOPTB1().isEmpty()) {
            loadHtml(optionBview, questions.get(position).getOPTB1());
            rl_option1.setVisibility(View.VISIBLE);
        }
        if (!questions.get(position).getOPTB2().isEmpty()) {
            loadHtml(optionCview, questions.get(position).getOPTB2());
            rl_option2.setVisibility(View.VISIBLE);
        }

        if (!questions.get(position).getOPTB3().isEmpty()) {
            loadHtml(optionDview, questions.get(position).getOPTB3());
            rl_option3.setVisibility(View.VISIBLE);
        }

        if (!questions.get(position).getOPTB4().isEmpty()) {
            loadHtml(optionEview, questions.get(position).getOPTB4());
            rl_option4.setVisibility(View.VISIBLE);
        }

        if (!questions.get(position).getOPTB5().isEmpty()) {
            loadHtml(optionFview, questions.get(position).getOPTB5());
            rl_option5.setVisibility(View.VISIBLE);
        }
        if (!questions.get(position).getOPTB6().isEmpty()) {
            loadHtml(optionGview, questions.get(position).getOPTB6());
            rl_option6.setVisibility(View.VISIBLE);
        }
        if (!questions.get(position).getOPTB7().isEmpty()) {
            loadHtml(optionHview, questions.get(position).getOPTB7());
            rl_option7.setVisibility(View.VISIBLE);
        }
        if (!questions.get(position).getOPTB8().isEmpty()) {
            loadHtml(optionIview, questions.get(position).getOPTB8());
            rl_option8.setVisibility(View.VISIBLE);
        }

        // Each left-hand row is passed to setOptionVisibility with pageNo, a fixed code and
        // View.GONE. Whatever that call leaves, the checks further down set the row VISIBLE when
        // its OPTn text is non-empty, so those checks must stay after these calls.
        RelativeLayout rl_optionA = itemView.findViewById(R.id.ll_optionA);
        EncryptionHelper.setOptionVisibility(pageNo, "91081", rl_optionA, View.GONE);
        RelativeLayout rl_optionB = itemView.findViewById(R.id.ll_optionB);
        EncryptionHelper.setOptionVisibility(pageNo, "91082", rl_optionB, View.GONE);
        RelativeLayout rl_optionC = itemView.findViewById(R.id.ll_optionC);
        EncryptionHelper.setOptionVisibility(pageNo, "91083", rl_optionC, View.GONE);
        RelativeLayout rl_optionD = itemView.findViewById(R.id.ll_optionD);
        EncryptionHelper.setOptionVisibility(pageNo, "91084", rl_optionD, View.GONE);
        RelativeLayout rl_optionE = itemView.findViewById(R.id.ll_optionE);
        EncryptionHelper.setOptionVisibility(pageNo, "91085", rl_optionE, View.GONE);
        RelativeLayout rl_optionF = itemView.findViewById(R.id.ll_optionF);
        EncryptionHelper.setOptionVisibility(pageNo, "91086", rl_optionF, View.GONE);
        RelativeLayout rl_optionG = itemView.findViewById(R.id.ll_optionG);
        EncryptionHelper.setOptionVisibility(pageNo, "91087", rl_optionG, View.GONE);
        RelativeLayout rl_optionH = itemView.findViewById(R.id.ll_optionH);
        EncryptionHelper.setOptionVisibility(pageNo, "91088", rl_optionH, View.GONE);

        // The "1" suffix on these variable names only avoids clashing with the right-hand names
        // above. wv_optionA receives OPT1, wv_optionB receives OPT2, and so on up to wv_optionH
        // with OPT8.
        ClickableWebView optionAview = itemView.findViewById(R.id.wv_optionA);
        optionAview.getSettings().setJavaScriptEnabled(true);
        optionAview.setOnWebViewClickListener(src -> UiHelper.showPhotoDialog(src, context));
        ClickableWebView optionBview1 = itemView.findViewById(R.id.wv_optionB);
        optionBview1.getSettings().setJavaScriptEnabled(true);
        optionBview1.setOnWebViewClickListener(src -> UiHelper.showPhotoDialog(src, context));
        ClickableWebView optionCview1 = itemView.findViewById(R.id.wv_optionC);
        optionCview1.getSettings().setJavaScriptEnabled(true);
        optionCview1.setOnWebViewClickListener(src -> UiHelper.showPhotoDialog(src, context));
        ClickableWebView optionDview1 = itemView.findViewById(R.id.wv_optionD);
        optionDview1.getSettings().setJavaScriptEnabled(true);
        optionDview1.setOnWebViewClickListener(src -> UiHelper.showPhotoDialog(src, context));
        ClickableWebView optionEview1 = itemView.findViewById(R.id.wv_optionE);
        optionEview1.getSettings().setJavaScriptEnabled(true);
        optionEview1.setOnWebViewClickListener(src -> UiHelper.showPhotoDialog(src, context));
        ClickableWebView optionFview1 = itemView.findViewById(R.id.wv_optionF);
        optionFview1.getSettings().setJavaScriptEnabled(true);
        optionFview1.setOnWebViewClickListener(src -> UiHelper.showPhotoDialog(src, context));
        ClickableWebView optionGview1 = itemView.findViewById(R.id.wv_optionG);
        optionGview1.getSettings().setJavaScriptEnabled(true);
        optionGview1.setOnWebViewClickListener(src -> UiHelper.showPhotoDialog(src, context));
        ClickableWebView optionHview1 = itemView.findViewById(R.id.wv_optionH);
        optionHview1.getSettings().setJavaScriptEnabled(true);
        optionHview1.setOnWebViewClickListener(src -> UiHelper.showPhotoDialog(src, context));

        // Same pattern as the right-hand options. For example, with OPT1..OPT4 filled and
        // OPT5..OPT8 empty, rows A to D are shown, while E to H keep whatever visibility
        // setOptionVisibility gave them.
        if (!questions.get(position).getOPT1().isEmpty()) {
            loadHtml(optionAview, questions.get(position).getOPT1());
            rl_optionA.setVisibility(View.VISIBLE);
        }
        if (!questions.get(position).getOPT2().isEmpty()) {
            loadHtml(optionBview1, questions.get(position).getOPT2());
            rl_optionB.setVisibility(View.VISIBLE);
        }

        if (!questions.get(position).getOPT3().isEmpty()) {
            loadHtml(optionCview1, questions.get(position).getOPT3());
            rl_optionC.setVisibility(View.VISIBLE);
        }

        if (!questions.get(position).getOPT4().isEmpty()) {
            loadHtml(optionDview1, questions.get(position).getOPT4());
            rl_optionD.setVisibility(View.VISIBLE);
        }

        if (!questions.get(position).getOPT5().isEmpty()) {
            loadHtml(optionEview1, questions.get(position).getOPT5());
            rl_optionE.setVisibility(View.VISIBLE);
        }
        if (!questions.get(position).getOPT6().isEmpty()) {
            loadHtml(optionFview1, questions.get(position).getOPT6());
            rl_optionF.setVisibility(View.VISIBLE);
        }
        if (!questions.get(position).getOPT7().isEmpty()) {
            loadHtml(optionGview1, questions.get(position).getOPT7());
            rl_optionG.setVisibility(View.VISIBLE);
        }
        if (!questions.get(position).getOPT8().isEmpty()) {
            loadHtml(optionHview1, questions.get(position).getOPT8());
            rl_optionH.setVisibility(View.VISIBLE);
        }

        // The 64 grid cells. The letter after "option" is the left-hand row (A..H, matching
        // OPT1..OPT8), and the last letter is the right-hand column (P..W, matching OPTB1..OPTB8).
        // So tv_optionC_R is the cell pairing OPT3 with OPTB3.
        TextView tv_optionA_P = itemView.findViewById(R.id.optionA_P_textview);
        TextView tv_optionA_Q = itemView.findViewById(R.id.optionA_Q_textview);
        TextView tv_optionA_R = itemView.findViewById(R.id.optionA_R_textview);
        TextView tv_optionA_S = itemView.findViewById(R.id.optionA_S_textview);
        TextView tv_optionA_T = itemView.findViewById(R.id.optionA_T_textview);
        TextView tv_optionA_U = itemView.findViewById(R.id.optionA_U_textview);
        TextView tv_optionA_V = itemView.findViewById(R.id.optionA_V_textview);
        TextView tv_optionA_W = itemView.findViewById(R.id.optionA_W_textview);
        TextView tv_optionB_P = itemView.findViewById(R.id.optionB_P_textview);
        TextView tv_optionB_Q = itemView.findViewById(R.id.optionB_Q_textview);
        TextView tv_optionB_R = itemView.findViewById(R.id.optionB_R_textview);
        TextView tv_optionB_S = itemView.findViewById(R.id.optionB_S_textview);
        TextView tv_optionB_T = itemView.findViewById(R.id.optionB_T_textview);
        TextView tv_optionB_U = itemView.findViewById(R.id.optionB_U_textview);
        TextView tv_optionB_V = itemView.findViewById(R.id.optionB_V_textview);
        TextView tv_optionB_W = itemView.findViewById(R.id.optionB_W_textview);
        TextView tv_optionC_P = itemView.findViewById(R.id.optionC_P_textview);
        TextView tv_optionC_Q = itemView.findViewById(R.id.optionC_Q_textview);
        TextView tv_optionC_R = itemView.findViewById(R.id.optionC_R_textview);
        TextView tv_optionC_S = itemView.findViewById(R.id.optionC_S_textview);
        TextView tv_optionC_T = itemView.findViewById(R.id.optionC_T_textview);
        TextView tv_optionC_U = itemView.findViewById(R.id.optionC_U_textview);
        TextView tv_optionC_V = itemView.findViewById(R.id.optionC_V_textview);
        TextView tv_optionC_W = itemView.findViewById(R.id.optionC_W_textview);
        TextView tv_optionD_P = itemView.findViewById(R.id.optionD_P_textview);
        TextView tv_optionD_Q = itemView.findViewById(R.id.optionD_Q_textview);
        TextView tv_optionD_R = itemView.findViewById(R.id.optionD_R_textview);
        TextView tv_optionD_S = itemView.findViewById(R.id.optionD_S_textview);
        TextView tv_optionD_T = itemView.findViewById(R.id.optionD_T_textview);
        TextView tv_optionD_U = itemView.findViewById(R.id.optionD_U_textview);
        TextView tv_optionD_V = itemView.findViewById(R.id.optionD_V_textview);
        TextView tv_optionD_W = itemView.findViewById(R.id.optionD_W_textview);
        TextView tv_optionE_P = itemView.findViewById(R.id.optionE_P_textview);
        TextView tv_optionE_Q = itemView.findViewById(R.id.optionE_Q_textview);
        TextView tv_optionE_R = itemView.findViewById(R.id.optionE_R_textview);
        TextView tv_optionE_S = itemView.findViewById(R.id.optionE_S_textview);
        TextView tv_optionE_T = itemView.findViewById(R.id.optionE_T_textview);
        TextView tv_optionE_U = itemView.findViewById(R.id.optionE_U_textview);
        TextView tv_optionE_V = itemView.findViewById(R.id.optionE_V_textview);
        TextView tv_optionE_W = itemView.findViewById(R.id.optionE_W_textview);
        TextView tv_optionF_P = itemView.findViewById(R.id.optionF_P_textview);
        TextView tv_optionF_Q = itemView.findViewById(R.id.optionF_Q_textview);
        TextView tv_optionF_R = itemView.findViewById(R.id.optionF_R_textview);
        TextView tv_optionF_S = itemView.findViewById(R.id.optionF_S_textview);
        TextView tv_optionF_T = itemView.findViewById(R.id.optionF_T_textview);
        TextView tv_optionF_U = itemView.findViewById(R.id.optionF_U_textview);
        TextView tv_optionF_V = itemView.findViewById(R.id.optionF_V_textview);
        TextView tv_optionF_W = itemView.findViewById(R.id.optionF_W_textview);
        TextView tv_optionG_P = itemView.findViewById(R.id.optionG_P_textview);
        TextView tv_optionG_Q = itemView.findViewById(R.id.optionG_Q_textview);
        TextView tv_optionG_R = itemView.findViewById(R.id.optionG_R_textview);
        TextView tv_optionG_S = itemView.findViewById(R.id.optionG_S_textview);
        TextView tv_optionG_T = itemView.findViewById(R.id.optionG_T_textview);
        TextView tv_optionG_U = itemView.findViewById(R.id.optionG_U_textview);
        TextView tv_optionG_V = itemView.findViewById(R.id.optionG_V_textview);
        TextView tv_optionG_W = itemView.findViewById(R.id.optionG_W_textview);
        TextView tv_optionH_P = itemView.findViewById(R.id.optionH_P_textview);
        TextView tv_optionH_Q = itemView.findViewById(R.id.optionH_Q_textview);
        TextView tv_optionH_R = itemView.findViewById(R.id.optionH_R_textview);
        TextView tv_optionH_S = itemView.findViewById(R.id.optionH_S_textview);
        TextView tv_optionH_T = itemView.findViewById(R.id.optionH_T_textview);
        TextView tv_optionH_U = itemView.findViewById(R.id.optionH_U_textview);
        TextView tv_optionH_V = itemView.findViewById(R.id.optionH_V_textview);
        TextView tv_optionH_W = itemView.findViewById(R.id.optionH_W_textview);

        // Each cell goes through setLabelVisibility with View.GONE, pageNo and a fixed code of its
        // own. A column is turned visible and bordered below only when its OPTBn is non-empty, so
        // cells in empty columns are not touched after this call.
        EncryptionHelper.setLabelVisibility(tv_optionA_P, View.GONE, pageNo, "9108101");
        EncryptionHelper.setLabelVisibility(tv_optionA_Q, View.GONE, pageNo, "9108102");
        EncryptionHelper.setLabelVisibility(tv_optionA_R, View.GONE, pageNo, "9108103");
        EncryptionHelper.setLabelVisibility(tv_optionA_S, View.GONE, pageNo, "9108104");
        EncryptionHelper.setLabelVisibility(tv_optionA_T, View.GONE, pageNo, "9108105");
        EncryptionHelper.setLabelVisibility(tv_optionA_U, View.GONE, pageNo, "9108106");
        EncryptionHelper.setLabelVisibility(tv_optionA_V, View.GONE, pageNo, "9108107");
        EncryptionHelper.setLabelVisibility(tv_optionA_W, View.GONE, pageNo, "9108108");
        EncryptionHelper.setLabelVisibility(tv_optionB_P, View.GONE, pageNo, "9108201");
        EncryptionHelper.setLabelVisibility(tv_optionB_Q, View.GONE, pageNo, "9108202");
        EncryptionHelper.setLabelVisibility(tv_optionB_R, View.GONE, pageNo, "9108203");
        EncryptionHelper.setLabelVisibility(tv_optionB_S, View.GONE, pageNo, "9108204");
        EncryptionHelper.setLabelVisibility(tv_optionB_T, View.GONE, pageNo, "9108205");
        EncryptionHelper.setLabelVisibility(tv_optionB_U, View.GONE, pageNo, "9108206");
        EncryptionHelper.setLabelVisibility(tv_optionB_V, View.GONE, pageNo, "9108207");
        EncryptionHelper.setLabelVisibility(tv_optionB_W, View.GONE, pageNo, "9108208");
        EncryptionHelper.setLabelVisibility(tv_optionC_P, View.GONE, pageNo, "9108301");
        EncryptionHelper.setLabelVisibility(tv_optionC_Q, View.GONE, pageNo, "9108302");
        EncryptionHelper.setLabelVisibility(tv_optionC_R, View.GONE, pageNo, "9108303");
        EncryptionHelper.setLabelVisibility(tv_optionC_S, View.GONE, pageNo, "9108304");
        EncryptionHelper.setLabelVisibility(tv_optionC_T, View.GONE, pageNo, "9108305");
        EncryptionHelper.setLabelVisibility(tv_optionC_U, View.GONE, pageNo, "9108306");
        EncryptionHelper.setLabelVisibility(tv_optionC_V, View.GONE, pageNo, "9108307");
        EncryptionHelper.setLabelVisibility(tv_optionC_W, View.GONE, pageNo, "9108308");
        EncryptionHelper.setLabelVisibility(tv_optionD_P, View.GONE, pageNo, "9108401");
        EncryptionHelper.setLabelVisibility(tv_optionD_Q, View.GONE, pageNo, "9108402");
        EncryptionHelper.setLabelVisibility(tv_optionD_R, View.GONE, pageNo, "9108403");
        EncryptionHelper.setLabelVisibility(tv_optionD_S, View.GONE, pageNo, "9108404");
        EncryptionHelper.setLabelVisibility(tv_optionD_T, View.GONE, pageNo, "9108405");
        EncryptionHelper.setLabelVisibility(tv_optionD_U, View.GONE, pageNo, "9108406");
        EncryptionHelper.setLabelVisibility(tv_optionD_V, View.GONE, pageNo, "9108407");
        EncryptionHelper.setLabelVisibility(tv_optionD_W, View.GONE, pageNo, "9108408");
        EncryptionHelper.setLabelVisibility(tv_optionE_P, View.GONE, pageNo, "9108501");
        EncryptionHelper.setLabelVisibility(tv_optionE_Q, View.GONE, pageNo, "9108502");
        EncryptionHelper.setLabelVisibility(tv_optionE_R, View.GONE, pageNo, "9108503");
        EncryptionHelper.setLabelVisibility(tv_optionE_S, View.GONE, pageNo, "9108504");
        EncryptionHelper.setLabelVisibility(tv_optionE_T, View.GONE, pageNo, "9108505");
        EncryptionHelper.setLabelVisibility(tv_optionE_U, View.GONE, pageNo, "9108506");
        EncryptionHelper.setLabelVisibility(tv_optionE_V, View.GONE, pageNo, "9108507");
        EncryptionHelper.setLabelVisibility(tv_optionE_W, View.GONE, pageNo, "9108508");
        EncryptionHelper.setLabelVisibility(tv_optionF_P, View.GONE, pageNo, "9108601");
        EncryptionHelper.setLabelVisibility(tv_optionF_Q, View.GONE, pageNo, "9108602");
        EncryptionHelper.setLabelVisibility(tv_optionF_R, View.GONE, pageNo, "9108603");
        EncryptionHelper.setLabelVisibility(tv_optionF_S, View.GONE, pageNo, "9108604");
        EncryptionHelper.setLabelVisibility(tv_optionF_T, View.GONE, pageNo, "9108605");
        EncryptionHelper.setLabelVisibility(tv_optionF_U, View.GONE, pageNo, "9108606");
        EncryptionHelper.setLabelVisibility(tv_optionF_V, View.GONE, pageNo, "9108607");
        EncryptionHelper.setLabelVisibility(tv_optionF_W, View.GONE, pageNo, "9108608");
        EncryptionHelper.setLabelVisibility(tv_optionG_P, View.GONE, pageNo, "9108701");
        EncryptionHelper.setLabelVisibility(tv_optionG_Q, View.GONE, pageNo, "9108702");
        EncryptionHelper.setLabelVisibility(tv_optionG_R, View.GONE, pageNo, "9108703");
        EncryptionHelper.setLabelVisibility(tv_optionG_S, View.GONE, pageNo, "9108704");
        EncryptionHelper.setLabelVisibility(tv_optionG_T, View.GONE, pageNo, "9108705");
        EncryptionHelper.setLabelVisibility(tv_optionG_U, View.GONE, pageNo, "9108706");
        EncryptionHelper.setLabelVisibility(tv_optionG_V, View.GONE, pageNo, "9108707");
        EncryptionHelper.setLabelVisibility(tv_optionG_W, View.GONE, pageNo, "9108708");
        EncryptionHelper.setLabelVisibility(tv_optionH_P, View.GONE, pageNo, "9108801");
        EncryptionHelper.setLabelVisibility(tv_optionH_Q, View.GONE, pageNo, "9108802");
        EncryptionHelper.setLabelVisibility(tv_optionH_R, View.GONE, pageNo, "9108803");
        EncryptionHelper.setLabelVisibility(tv_optionH_S, View.GONE, pageNo, "9108804");
        EncryptionHelper.setLabelVisibility(tv_optionH_T, View.GONE, pageNo, "9108805");
        EncryptionHelper.setLabelVisibility(tv_optionH_U, View.GONE, pageNo, "9108806");
        EncryptionHelper.setLabelVisibility(tv_optionH_V, View.GONE, pageNo, "9108807");
        EncryptionHelper.setLabelVisibility(tv_optionH_W, View.GONE, pageNo, "9108808");

        // Each matrix cell gets a border: green where the pair is correct, red where the
        // user picked a wrong pair. applyBorderStep sets the border and returns the next index.
        if (!questions.get(position).getOPTB1().isEmpty()) {
            // A non-empty OPTB1 turns on the whole P column in all eight rows, regardless of how
            // many left-hand options the question has.
            tv_optionA_P.setVisibility(View.VISIBLE);
            tv_optionB_P.setVisibility(View.VISIBLE);
            tv_optionC_P.setVisibility(View.VISIBLE);
            tv_optionD_P.setVisibility(View.VISIBLE);
            tv_optionE_P.setVisibility(View.VISIBLE);
            tv_optionF_P.setVisibility(View.VISIBLE);
            tv_optionG_P.setVisibility(View.VISIBLE);
            tv_optionH_P.setVisibility(View.VISIBLE);

            // Both variables are reassigned at the start of every pass from the current index, so
            // they always describe the cell handled in that pass.
            TextView cellView = null;
            String sectionPrnt = null;
            // The loop header has no update clause, so index advances only through the value
            // applyBorderStep returns in each branch. Every branch must therefore assign index, or
            // the loop never ends. Index 1 handles row A, and the loop stops once the returned
            // value exceeds 8.
            for (int index = 1; index <= 8; ) {
                if (index == 1) {
                    sectionPrnt = "a";
                    cellView = tv_optionA_P;
                } else if (index == 2) {
                    sectionPrnt = "b";
                    cellView = tv_optionB_P;
                } else if (index == 3) {
                    sectionPrnt = "c";
                    cellView = tv_optionC_P;
                } else if (index == 4) {
                    sectionPrnt = "d";
                    cellView = tv_optionD_P;
                } else if (index == 5) {
                    sectionPrnt = "e";
                    cellView = tv_optionE_P;
                } else if (index == 6) {
                    sectionPrnt = "f";
                    cellView = tv_optionF_P;
                } else if (index == 7) {
                    sectionPrnt = "g";
                    cellView = tv_optionG_P;
                } else if (index == 8) {
                    sectionPrnt = "h";
                    cellView = tv_optionH_P;
                }
                // concatSuffix builds the lookup key from the row letter and the column suffix
                // "-p". The same key is used both to search the user's answer and to ask
                // isCorrectOption whether this pair belongs to the correct answer.
                String sectionQuestionNoPrnt = EncryptionHelper.concatSuffix(sectionPrnt, "-p");
                // The answer is lower-cased before a plain substring search, and the row letters
                // are lower-case, so an answer stored in upper case still matches.
                if (userAnswers.get(position).toLowerCase().contains(sectionQuestionNoPrnt)) {
                    // Each cell has four outcomes. Chosen and wrong gives the red border, and
                    // chosen and correct gives the green one. Not chosen and not correct gives the
                    // plain question border. Not chosen but correct is also green, so a correct
                    // pair the user did not pick looks the same as one they got right.
                    if (!EncryptionHelper.isCorrectOption(questions.get(position), sectionQuestionNoPrnt)) {
                        index = EncryptionHelper.applyBorderStep(context.getResources(), R.drawable.solution_border_red_selected, cellView, index, 1);
                    } else {
                        index = EncryptionHelper.applyBorderStep(context.getResources(), R.drawable.solution_border_green_selected, cellView, index, 1);
                    }
                } else if (!EncryptionHelper.isCorrectOption(questions.get(position), sectionQuestionNoPrnt)) {
                    index = EncryptionHelper.applyBorderStep(context.getResources(), R.drawable.question_border, cellView, index, 1);
                } else {
                    index = EncryptionHelper.applyBorderStep(context.getResources(), R.drawable.solution_border_green_selected, cellView, index, 1);
                }
            }
        }

        // Column Q repeats the P logic exactly, driven by OPTB2 and the suffix "-q". Only the cell
        // variables and the suffix differ between the column blocks.
        if (!questions.get(position).getOPTB2().isEmpty()) {
            tv_optionA_Q.setVisibility(View.VISIBLE);
            tv_optionB_Q.setVisibility(View.VISIBLE);
            tv_optionC_Q.setVisibility(View.VISIBLE);
            tv_optionD_Q.setVisibility(View.VISIBLE);
            tv_optionE_Q.setVisibility(View.VISIBLE);
            tv_optionF_Q.setVisibility(View.VISIBLE);
            tv_optionG_Q.setVisibility(View.VISIBLE);
            tv_optionH_Q.setVisibility(View.VISIBLE);

            TextView cellView = null;
            String sectionQrnt = null;
            // Index advances through applyBorderStep's return value here too, covering rows A to H
            // of column Q.
            for (int index = 1; index <= 8; ) {
                if (index == 1) {
                    cellView = tv_optionA_Q;
                    sectionQrnt = "a";
                } else if (index == 2) {
                    cellView = tv_optionB_Q;
                    sectionQrnt = "b";
                } else if (index == 3) {
                    cellView = tv_optionC_Q;
                    sectionQrnt = "c";
                } else if (index == 4) {
                    cellView = tv_optionD_Q;
                    sectionQrnt = "d";
                } else if (index == 5) {
                    cellView = tv_optionE_Q;
                    sectionQrnt = "e";
                } else if (index == 6) {
                    cellView = tv_optionF_Q;
                    sectionQrnt = "f";
                } else if (index == 7) {
                    cellView = tv_optionG_Q;
                    sectionQrnt = "g";
                } else if (index == 8) {
                    cellView = tv_optionH_Q;
                    sectionQrnt = "h";
                }

                // The row letter is copied into a second local before the key is built. The copy
                // does not change the key, which concatSuffix forms from that letter and "-q".
                String sectionQnt = sectionQrnt;
                String sectionQuestionQPrnt = EncryptionHelper.concatSuffix(sectionQnt, "-q");
                // userAnswers is read once per cell, so a position needs an answer entry only if
                // at least one column block runs for it.
                if (userAnswers.get(position).toLowerCase().contains(sectionQuestionQPrnt)) {
                    if (!EncryptionHelper.isCorrectOption(questions.get(position), sectionQuestionQPrnt)) {
                        index = EncryptionHelper.applyBorderStep(context.getResources(), R.drawable.solution_border_red_selected, cellView, index, 1);
                    } else {
                        index = EncryptionHelper.applyBorderStep(context.getResources(), R.drawable.solution_border_green_selected, cellView, index, 1);
                    }
                } else if (!EncryptionHelper.isCorrectOption(questions.get(position), sectionQuestionQPrnt)) {
                    index = EncryptionHelper.applyBorderStep(context.getResources(), R.drawable.question_border, cellView, index, 1);
                } else {
                    index = EncryptionHelper.applyBorderStep(context.getResources(), R.drawable.solution_border_green_selected, cellView, index, 1);
                }
            }
        }

        // Column R, driven by OPTB3 and the suffix "-r". The column blocks are independent: a
        // question with only OPTB1..OPTB3 filled runs three loops and borders 24 cells, leaving
        // columns S..W as setLabelVisibility left them.
        if (!questions.get(position).getOPTB3().isEmpty()) {
            tv_optionA_R.setVisibility(View.VISIBLE);
            tv_optionB_R.setVisibility(View.VISIBLE);
            tv_optionC_R.setVisibility(View.VISIBLE);
            tv_optionD_R.setVisibility(View.VISIBLE);
            tv_optionE_R.setVisibility(View.VISIBLE);
            tv_optionF_R.setVisibility(View.VISIBLE);
            tv_optionG_R.setVisibility(View.VISIBLE);
            tv_optionH_R.setVisibility(View.VISIBLE);
            TextView cellView = null;
            String sectionRrnt = null;
            // Same index walk as the earlier columns, covering rows A to H of column R.
            for (int index = 1; index <= 8; ) {
                if (index == 1) {
                    cellView = tv_optionA_R;
                    sectionRrnt = "a";
                } else if (index == 2) {
                    cellView = tv_optionB_R;
                    sectionRrnt = "b";
                } else if (index == 3) {
                    cellView = tv_optionC_R;
                    sectionRrnt = "c";
                } else if (index == 4) {
                    cellView = tv_optionD_R;
                    sectionRrnt = "d";
                } else if (index == 5) {
                    cellView = tv_optionE_R;
                    sectionRrnt = "e";
                } else if (index == 6) {
                    cellView = tv_optionF_R;
                    sectionRrnt = "f";
                } else if (index == 7) {
                    cellView = tv_optionG_R;
                    sectionRrnt = "g";
                } else if (index == 8) {
                    cellView = tv_optionH_R;
                    sectionRrnt = "h";
                }

                String sectionRt = sectionRrnt;
                String sectionQuestionRPrnt = EncryptionHelper.concatSuffix(sectionRt, "-r");
                if (userAnswers.get(position).toLowerCase().contains(sectionQuestionRPrnt)) {
                    if (!EncryptionHelper.isCorrectOption(questions.get(position), sectionQuestionRPrnt)) {
                        index = EncryptionHelper.applyBorderStep(context.getResources(), R.drawable.solution_border_red_selected, cellView, index, 1);
                    } else {
                        index = EncryptionHelper.applyBorderStep(context.getResources(), R.drawable.solution_border_green_selected, cellView, index, 1);
                    }
                } else if (!EncryptionHelper.isCorrectOption(questions.get(position), sectionQuestionRPrnt)) {
                    index = EncryptionHelper.applyBorderStep(context.getResources(), R.drawable.question_border, cellView, index, 1);
                } else {
                    index = EncryptionHelper.applyBorderStep(context.getResources(), R.drawable.solution_border_green_selected, cellView, index, 1);
                }
            }
        }

        // Column S, driven by OPTB4 and the suffix "-s", with the same four-way border choice as
        // column P.
        if (!questions.get(position).getOPTB4().isEmpty()) {
            tv_optionA_S.setVisibility(View.VISIBLE);
            tv_optionB_S.setVisibility(View.VISIBLE);
            tv_optionC_S.setVisibility(View.VISIBLE);
            tv_optionD_S.setVisibility(View.VISIBLE);
            tv_optionE_S.setVisibility(View.VISIBLE);
            tv_optionF_S.setVisibility(View.VISIBLE);
            tv_optionG_S.setVisibility(View.VISIBLE);
            tv_optionH_S.setVisibility(View.VISIBLE);
            TextView cellView = null;
            String sectionSrnt = null;
            // Same index walk, covering rows A to H of column S.
            for (int index = 1; index <= 8; ) {
                if (index == 1) {
                    cellView = tv_optionA_S;
                    sectionSrnt = "a";
                } else if (index == 2) {
                    cellView = tv_optionB_S;
                    sectionSrnt = "b";
                } else if (index == 3) {
                    cellView = tv_optionC_S;
                    sectionSrnt = "c";
                } else if (index == 4) {
                    cellView = tv_optionD_S;
                    sectionSrnt = "d";
                } else if (index == 5) {
                    cellView = tv_optionE_S;
                    sectionSrnt = "e";
                } else if (index == 6) {
                    cellView = tv_optionF_S;
                    sectionSrnt = "f";
                } else if (index == 7) {
                    cellView = tv_optionG_S;
                    sectionSrnt = "g";
                } else if (index == 8) {
                    cellView = tv_optionH_S;
                    sectionSrnt = "h";
                }

                String sectionSt = sectionSrnt;
                String sectionQuestionSPrnt = EncryptionHelper.concatSuffix(sectionSt, "-s");
                if (userAnswers.get(position).toLowerCase().contains(sectionQuestionSPrnt)) {
                    if (!EncryptionHelper.isCorrectOption(questions.get(position), sectionQuestionSPrnt)) {
                        index = EncryptionHelper.applyBorderStep(context.getResources(), R.drawable.solution_border_red_selected, cellView, index, 1);
                    } else {
                        index = EncryptionHelper.applyBorderStep(context.getResources(), R.drawable.solution_border_green_selected, cellView, index, 1);
                    }
                } else if (!EncryptionHelper.isCorrectOption(questions.get(position), sectionQuestionSPrnt)) {
                    index = EncryptionHelper.applyBorderStep(context.getResources(), R.drawable.question_border, cellView, index, 1);
                } else {
                    index = EncryptionHelper.applyBorderStep(context.getResources(), R.drawable.solution_border_green_selected, cellView, index, 1);
                }
            }
        }

        // Column T, driven by OPTB5 and the suffix "-t". Its visibility and borders depend only on
        // OPTB5, not on the columns before it.
        if (!questions.get(position).getOPTB5().isEmpty()) {
            tv_optionA_T.setVisibility(View.VISIBLE);
            tv_optionB_T.setVisibility(View.VISIBLE);
            tv_optionC_T.setVisibility(View.VISIBLE);
            tv_optionD_T.setVisibility(View.VISIBLE);
            tv_optionE_T.setVisibility(View.VISIBLE);
            tv_optionF_T.setVisibility(View.VISIBLE);
            tv_optionG_T.setVisibility(View.VISIBLE);
            tv_optionH_T.setVisibility(View.VISIBLE);
            TextView cellView = null;
            String sectionTrnt = null;
            // Same index walk, covering rows A to H of column T.
            for (int index = 1; index <= 8; ) {
                if (index == 1) {
                    cellView = tv_optionA_T;
                    sectionTrnt = "a";
                } else if (index == 2) {
                    cellView = tv_optionB_T;
                    sectionTrnt = "b";
                } else if (index == 3) {
                    cellView = tv_optionC_T;
                    sectionTrnt = "c";
                } else if (index == 4) {
                    cellView = tv_optionD_T;
                    sectionTrnt = "d";
                } else if (index == 5) {
                    cellView = tv_optionE_T;
                    sectionTrnt = "e";
                } else if (index == 6) {
                    cellView = tv_optionF_T;
                    sectionTrnt = "f";
                } else if (index == 7) {
                    cellView = tv_optionG_T;
                    sectionTrnt = "g";
                } else if (index == 8) {
                    cellView = tv_optionH_T;
                    sectionTrnt = "h";
                }

                String sectionTt = sectionTrnt;
                String sectionQuestionTPrnt = EncryptionHelper.concatSuffix(sectionTt, "-t");
                if (userAnswers.get(position).toLowerCase().contains(sectionQuestionTPrnt)) {
                    if (!EncryptionHelper.isCorrectOption(questions.get(position), sectionQuestionTPrnt)) {
                        index = EncryptionHelper.applyBorderStep(context.getResources(), R.drawable.solution_border_red_selected, cellView, index, 1);
                    } else {
                        index = EncryptionHelper.applyBorderStep(context.getResources(), R.drawable.solution_border_green_selected, cellView, index, 1);
                    }
                } else if (!EncryptionHelper.isCorrectOption(questions.get(position), sectionQuestionTPrnt)) {
                    index = EncryptionHelper.applyBorderStep(context.getResources(), R.drawable.question_border, cellView, index, 1);
                } else {
                    index = EncryptionHelper.applyBorderStep(context.getResources(), R.drawable.solution_border_green_selected, cellView, index, 1);
                }
            }
        }
        // Column U, driven by OPTB6 and the suffix "-u".
        if (!questions.get(position).getOPTB6().isEmpty()) {
            tv_optionA_U.setVisibility(View.VISIBLE);
            tv_optionB_U.setVisibility(View.VISIBLE);
            tv_optionC_U.setVisibility(View.VISIBLE);
            tv_optionD_U.setVisibility(View.VISIBLE);
            tv_optionE_U.setVisibility(View.VISIBLE);
            tv_optionF_U.setVisibility(View.VISIBLE);
            tv_optionG_U.setVisibility(View.VISIBLE);
            tv_optionH_U.setVisibility(View.VISIBLE);
            TextView cellView = null;
            String sectionUrnt = null;
            // Same index walk, covering rows A to H of column U.
            for (int index = 1; index <= 8; ) {
                if (index == 1) {
                    cellView = tv_optionA_U;
                    sectionUrnt = "a";
                } else if (index == 2) {
                    cellView = tv_optionB_U;
                    sectionUrnt = "b";
                } else if (index == 3) {
                    cellView = tv_optionC_U;
                    sectionUrnt = "c";
                } else if (index == 4) {
                    cellView = tv_optionD_U;
                    sectionUrnt = "d";
                } else if (index == 5) {
                    cellView = tv_optionE_U;
                    sectionUrnt = "e";
                } else if (index == 6) {
                    cellView = tv_optionF_U;
                    sectionUrnt = "f";
                } else if (index == 7) {
                    cellView = tv_optionG_U;
                    sectionUrnt = "g";
                } else if (index == 8) {
                    cellView = tv_optionH_U;
                    sectionUrnt = "h";
                }

                String sectionUt = sectionUrnt;
                String sectionQuestionUPrnt = EncryptionHelper.concatSuffix(sectionUt, "-u");
                if (userAnswers.get(position).toLowerCase().contains(sectionQuestionUPrnt)) {
                    if (!EncryptionHelper.isCorrectOption(questions.get(position), sectionQuestionUPrnt)) {
                        index = EncryptionHelper.applyBorderStep(context.getResources(), R.drawable.solution_border_red_selected, cellView, index, 1);
                    } else {
                        index = EncryptionHelper.applyBorderStep(context.getResources(), R.drawable.solution_border_green_selected, cellView, index, 1);
                    }
                } else if (!EncryptionHelper.isCorrectOption(questions.get(position), sectionQuestionUPrnt)) {
                    index = EncryptionHelper.applyBorderStep(context.getResources(), R.drawable.question_border, cellView, index, 1);
                } else {
                    index = EncryptionHelper.applyBorderStep(context.getResources(), R.drawable.solution_border_green_selected, cellView, index, 1);
                }
            }
        }
        // Column V, driven by OPTB7 and the suffix "-v".
        if (!questions.get(position).getOPTB7().isEmpty()) {
            tv_optionA_V.setVisibility(View.VISIBLE);
            tv_optionB_V.setVisibility(View.VISIBLE);
            tv_optionC_V.setVisibility(View.VISIBLE);
            tv_optionD_V.setVisibility(View.VISIBLE);
            tv_optionE_V.setVisibility(View.VISIBLE);
            tv_optionF_V.setVisibility(View.VISIBLE);
            tv_optionG_V.setVisibility(View.VISIBLE);
            tv_optionH_V.setVisibility(View.VISIBLE);
            TextView cellView = null;
            String sectionVrnt = null;
            // Same index walk, covering rows A to H of column V.
            for (int index = 1; index <= 8; ) {
                if (index == 1) {
                    cellView = tv_optionA_V;
                    sectionVrnt = "a";
                } else if (index == 2) {
                    cellView = tv_optionB_V;
                    sectionVrnt = "b";
                } else if (index == 3) {
                    cellView = tv_optionC_V;
                    sectionVrnt = "c";
                } else if (index == 4) {
                    cellView = tv_optionD_V;
                    sectionVrnt = "d";
                } else if (index == 5) {
                    cellView = tv_optionE_V;
                    sectionVrnt = "e";
                } else if (index == 6) {
                    cellView = tv_optionF_V;
                    sectionVrnt = "f";
                } else if (index == 7) {
                    cellView = tv_optionG_V;
                    sectionVrnt = "g";
                } else if (index == 8) {
                    cellView = tv_optionH_V;
                    sectionVrnt = "h";
                }

                String sectionVt = sectionVrnt;
                String sectionQuestionVPrnt = EncryptionHelper.concatSuffix(sectionVt, "-v");
                if (userAnswers.get(position).toLowerCase().contains(sectionQuestionVPrnt)) {
                    if (!EncryptionHelper.isCorrectOption(questions.get(position), sectionQuestionVPrnt)) {
                        index = EncryptionHelper.applyBorderStep(context.getResources(), R.drawable.solution_border_red_selected, cellView, index, 1);
                    } else {
                        index = EncryptionHelper.applyBorderStep(context.getResources(), R.drawable.solution_border_green_selected, cellView, index, 1);
                    }
                } else if (!EncryptionHelper.isCorrectOption(questions.get(position), sectionQuestionVPrnt)) {
                    index = EncryptionHelper.applyBorderStep(context.getResources(), R.drawable.question_border, cellView, index, 1);
                } else {
                    index = EncryptionHelper.applyBorderStep(context.getResources(), R.drawable.solution_border_green_selected, cellView, index, 1);
                }
            }
        }
        // Column W, the last column, driven by OPTB8 and the suffix "-w". With all eight OPTB
        // entries filled, the eight blocks border every one of the 64 cells.
        if (!questions.get(position).getOPTB8().isEmpty()) {
            tv_optionA_W.setVisibility(View.VISIBLE);
            tv_optionB_W.setVisibility(View.VISIBLE);
            tv_optionC_W.setVisibility(View.VISIBLE);
            tv_optionD_W.setVisibility(View.VISIBLE);
            tv_optionE_W.setVisibility(View.VISIBLE);
            tv_optionF_W.setVisibility(View.VISIBLE);
            tv_optionG_W.setVisibility(View.VISIBLE);
            tv_optionH_W.setVisibility(View.VISIBLE);
            TextView cellView = null;
            String sectionWrnt = null;

            // Same index walk, covering rows A to H of column W.
            for (int index = 1; index <= 8; ) {
                if (index == 1) {
                    cellView = tv_optionA_W;
                    sectionWrnt = "a";
                } else if (index == 2) {
                    cellView = tv_optionB_W;
                    sectionWrnt = "b";
                } else if (index == 3) {
                    cellView = tv_optionC_W;
                    sectionWrnt = "c";
                } else if (index == 4) {
                    cellView = tv_optionD_W;
                    sectionWrnt = "d";
                } else if (index == 5) {
                    cellView = tv_optionE_W;
                    sectionWrnt = "e";
                } else if (index == 6) {
                    cellView = tv_optionF_W;
                    sectionWrnt = "f";
                } else if (index == 7) {
                    cellView = tv_optionG_W;
                    sectionWrnt = "g";
                } else if (index == 8) {
                    cellView = tv_optionH_W;
                    sectionWrnt = "h";
                }

                String sectionWt = sectionWrnt;
                String sectionQuestionWPrnt = EncryptionHelper.concatSuffix(sectionWt, "-w");
                if (userAnswers.get(position).toLowerCase().contains(sectionQuestionWPrnt)) {
                    if (!EncryptionHelper.isCorrectOption(questions.get(position), sectionQuestionWPrnt)) {
                        index = EncryptionHelper.applyBorderStep(context.getResources(), R.drawable.solution_border_red_selected, cellView, index, 1);
                    } else {
                        index = EncryptionHelper.applyBorderStep(context.getResources(), R.drawable.solution_border_green_selected, cellView, index, 1);
                    }
                } else if (!EncryptionHelper.isCorrectOption(questions.get(position), sectionQuestionWPrnt)) {
                    index = EncryptionHelper.applyBorderStep(context.getResources(), R.drawable.question_border, cellView, index, 1);
                } else {
                    index = EncryptionHelper.applyBorderStep(context.getResources(), R.drawable.solution_border_green_selected, cellView, index, 1);
                }
            }
        }

        // The solution heading only gets a font; its text comes from the layout.
        TextView solutionHeading = itemView.findViewById(R.id.tv_solution);

        UiHelper.applyHeadingFont(context, solutionHeading);

        // The solution is trimmed, and a blank or whitespace-only entry becomes "-NA-", so the web
        // view always shows some text. For example, "   " trims to "" and is shown as "-NA-".
        String solutionStr = solutions.get(position).trim();
        if (solutionStr.isEmpty() || solutionStr.length() == 0 || solutionStr.equalsIgnoreCase(""))
            solutionStr = "-NA-";

        final ClickableWebView solutionviews = itemView.findViewById(R.id.wv_solution);
        solutionviews.getSettings().setJavaScriptEnabled(true);
        // A transparent background lets the container's background show through instead of the
        // WebView's default white.
        solutionviews.setBackgroundColor(Color.TRANSPARENT);
        solutionviews.setOnWebViewClickListener(src -> UiHelper.showPhotoDialog(src, context));
        loadHtml(solutionviews, solutionStr);

        // The video icon's visibility is decided entirely below, in every case.
        ImageView videoimg = itemView.findViewById(R.id.videoimg);

        // The icon appears only when the list exists, is non-empty, and this position's link is
        // non-blank after trimming. For example, if the first entry is "" and the second is
        // non-blank, the icon is hidden on page 1 and shown on page 2. A list shorter than the
        // questions throws IndexOutOfBoundsException on the later pages.
        if (videoUrls != null && !videoUrls.isEmpty()) {
            String videoURL = videoUrls.get(position).trim();
            if (videoURL.isEmpty() || videoURL.length() == 0 || videoURL.equalsIgnoreCase("")) {
                videoimg.setVisibility(View.GONE);
            } else {
                videoimg.setVisibility(View.VISIBLE);
                // The trimmed link is captured by the listener and passed to playVideo when the
                // icon is tapped.
                videoimg.setOnClickListener(view -> playVideo(videoURL));
            }
        } else {
            videoimg.setVisibility(View.GONE);
        }

        ((ViewPager) container).addView(itemView);
        // The page was added to the container just above by casting it to ViewPager, which throws
        // ClassCastException for any other container. The inflated view itself is returned as the
        // key object for this position.
        return itemView;
    }

}
