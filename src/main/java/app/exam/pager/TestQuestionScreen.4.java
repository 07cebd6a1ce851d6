/*
 * Builds one ViewPager page per question of a test, with a grid of answer cells that pairs
 * left-hand options (rows A to H) with right-hand options (columns P to W). For each page,
 * instantiateItem inflates a fresh layout and paints an optional watermark. It then reads the
 * marks and template switches from the shared test JSON, loads the question, essay and option HTML
 * into WebViews, and shows only the rows and columns whose option text is non-empty. Last, it
 * reads the stored student answer from the database and collects the matching grid cells for
 * highlightSelected. Clicks on grid cells come back to this adapter as a View.OnClickListener, and
 * the calculator icon calls back into the hosting TestPager.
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
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.ahmadnemati.clickablewebview.ClickableWebView;
import com.dentacme.academy.R;
import com.ixnorex.thinkexam.activities.TestPager;
import com.ixnorex.thinkexam.helper.DBHelper;
import com.ixnorex.thinkexam.pojos.InstituteUrlResponse;
import com.ixnorex.thinkexam.pojos.QuestionObject;

import app.security.EncryptionHelper;
import app.util.AppPrefs;
import app.util.UiHelper;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A PagerAdapter that makes each question page on demand from the question list, the test JSON and
 * the stored answers. The lint suppression covers the many setJavaScriptEnabled(true) calls on the
 * question, essay and option WebViews. Every grid cell gets this adapter as its click listener, so
 * cell taps on any page arrive at this object's onClick.
 */
@SuppressLint("SetJavaScriptEnabled")
public class TestQuestionScreen extends PagerAdapter implements View.OnClickListener {

    private int lastPosition = 0;
    /**
     * Used to inflate pages, read preferences, apply fonts and open dialogs; it is also checked
     * with instanceof so that the calculator icon can reach TestPager.
     */
    private final Context context;
    /**
     * Indexed directly by the pager position, so page n always shows questions.get(n), and its
     * counter reads n + 1.
     */
    private final ArrayList<QuestionObject> questions;
    /**
     * Source of the student's saved response for each question, looked up by the question's
     * primary id while a page is being built.
     */
    private final DBHelper dbHelper;
    /**
     * testJson is parsed again for every page to read showMarks and template; timerEnabled is
     * compared with "1" to decide whether the per-question timer row is shown.
     */
    private final String testJson, timerEnabled;

    /**
     * Builds the page for one position and returns its root view, which ViewPager then uses as the
     * key for that page. The steps run in a fixed order: watermark, header switches, WebView
     * setup, hiding all option rows and cells, revealing the ones backed by non-empty option text,
     * and last, collecting answered cells. The answer matching must come after the cells are made
     * visible, because a cell is only considered when its column is shown.
     */
    @Override
    public View instantiateItem(ViewGroup container, final int position) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with attachToRoot false so the view has no parent yet; it is attached by hand
        // with container.addView at the end, as the PagerAdapter contract expects.
        View view = layoutInflater.inflate(R.layout.viewpager_items_qt4, container, false);
        // The watermark settings are read from preferences under "watermark_key" on every page, so
        // a change in preferences applies to pages built later.
        InstituteUrlResponse.waterMrkObject waterMark = AppPrefs.getInstance(context).getWaterMark("watermark_key");
        // A watermark is drawn only when its flag equals "1"; any other flag value leaves both
        // backgrounds as the layout defines them.
        if (EncryptionHelper.watermarkFlagEquals(waterMark, "1")) {
            LinearLayout mainllCon = view.findViewById(R.id.qt4_main_ll);
            LinearLayout matrixLayout = view.findViewById(R.id.layout_matrix);
            String base64Img = "";
            byte[] decodedString = EncryptionHelper.decodeStoredBase64(context, "watermarkBase64Image", base64Img, 0);
            // BitmapFactory.decodeByteArray turns the stored bytes into a Bitmap; the drawable
            // built from it is used for both the main column and the matrix area.
            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            // Resources.getSystem() supplies the display metrics that the drawable uses to scale
            // the bitmap, rather than the app's own resources.
            BitmapDrawable bitmapDrawable = new BitmapDrawable(Resources.getSystem(), decodedByte);
            // Mode "0" tiles the image in both directions, filling the area with copies; with any
            // other mode no tile mode is set, and BitmapDrawable then draws one copy scaled to the
            // view's bounds.
            if (EncryptionHelper.watermarkModeEquals(waterMark, "0")) {
                bitmapDrawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            }
            // The same drawable instance is set as the background of both layouts, so they share
            // one bitmap.
            mainllCon.setBackground(bitmapDrawable);
            matrixLayout.setBackground(bitmapDrawable);
        }

        // The divider and the marks row are shown or hidden together, based on the test-wide
        // showMarks setting.
        final View questionMarksLine = view.findViewById(R.id.questionmarksline);
        final LinearLayout questionMarksLinearLayout = view.findViewById(R.id.questionmarksll);
        String showMarks = "";
        String template = "";
        try {
            // Reads two strings from the test JSON: testSetting.data.showMarks and
            // instruction.data.template. Both are read from the same try block, so a missing key
            // stops the parsing at that point.
            JSONObject jsonObject = new JSONObject(testJson);
            JSONObject jsonObjectTestSettings = jsonObject.getJSONObject("testSetting");
            JSONObject jsonObjectTestSettingsData = jsonObjectTestSettings.getJSONObject("data");
            showMarks = jsonObjectTestSettingsData.getString("showMarks");
            JSONObject jsonObjectInstruction = jsonObject.getJSONObject("instruction");
            JSONObject jsonObjectInstructionData = jsonObjectInstruction.getJSONObject("data");
            template = jsonObjectInstructionData.getString("template");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The check trims the value and ignores case, so " 0 " also hides the marks; any other
        // value, such as "1", shows the divider and the marks row.
        if (showMarks.trim().equalsIgnoreCase("0")) {
            questionMarksLine.setVisibility(View.GONE);
            questionMarksLinearLayout.setVisibility(View.GONE);
        } else {
            questionMarksLine.setVisibility(View.VISIBLE);
            questionMarksLinearLayout.setVisibility(View.VISIBLE);
        }

        final TextView qnNoTV = view.findViewById(R.id.qnnotxt);
        // The counter text starts as the 1-based page number followed by a slash, for example "1/"
        // for position 0. The helper also receives the question list, and its result is cast to
        // TextView and used as the question-number label.
        final TextView qnno = (TextView) EncryptionHelper.setCounterTextAndFind(questions, new StringBuilder().append(position + 1).append("/"), qnNoTV, view, R.id.txt_ques_no);
        final TextView qnMark = view.findViewById(R.id.txt_ques_marks);
        final TextView qntime = view.findViewById(R.id.ques_time);
        final TextView qntimeTitle = view.findViewById(R.id.txt_ques_time);
        View viewqnTime = view.findViewById(R.id.viewQuestionTime);
        LinearLayout layoutQnTimer = view.findViewById(R.id.layoutQuestionTime);
        // The tag uses the 0-based position, for example "ViewTime3" for the fourth page, so code
        // elsewhere can find this page's timer text with findViewWithTag.
        qntime.setTag("ViewTime" + position);
        // Only "1" makes the timer row and its divider visible; for any other value this method
        // leaves their visibility as the layout sets it.
        if (timerEnabled.equals("1")) {
            layoutQnTimer.setVisibility(View.VISIBLE);
            viewqnTime.setVisibility(View.VISIBLE);
        }
        // The labels use the regular font, while the values they stand next to (the time, and the
        // right and wrong marks) use the bold font.
        UiHelper.applyRegularFont(context, qnno);
        UiHelper.applyRegularFont(context, qntimeTitle);
        UiHelper.applyBoldFont(context, qntime);

        UiHelper.applyRegularFont(context, qnMark);

        TextView rightMarks = view.findViewById(R.id.right_marks);
        // The marks for a right and a wrong answer come straight from the question object as text,
        // with no formatting or number parsing.
        rightMarks.setText(questions.get(position).getRIGHT_MARKS());
        UiHelper.applyBoldFont(context, rightMarks);

        TextView wrongMarks = view.findViewById(R.id.wrong_marks);
        wrongMarks.setText(questions.get(position).getWRONG_MARKS());
        UiHelper.applyBoldFont(context, wrongMarks);


        final View calculatorLine = view.findViewById(R.id.calculatorline);
        final ImageView calculatorImage = view.findViewById(R.id.calculatorimg);
        // The calculator is offered only for template "2"
        if (template.trim().equalsIgnoreCase("2")) {
            calculatorLine.setVisibility(View.VISIBLE);
            calculatorImage.setVisibility(View.VISIBLE);
        } else {
            calculatorLine.setVisibility(View.GONE);
            calculatorImage.setVisibility(View.GONE);
        }
        // The listener is always set, even when the icon is hidden; a tap only opens the
        // calculator when the hosting context is a TestPager, and otherwise does nothing.
        calculatorImage.setOnClickListener(v -> {
            if (context instanceof TestPager) {
                ((TestPager) context).showCalculator();
            }
        });

        LinearLayout crdview_essay = view.findViewById(R.id.crdview_essay);
        ClickableWebView essayWV = view.findViewById(R.id.essaywebview);
        // JavaScript is turned on before any HTML is loaded, so scripts in the essay content run
        // when it first renders.
        essayWV.getSettings().setJavaScriptEnabled(true);
        // A click inside the WebView hands its data to UiHelper.showPhotoDialog, and the question
        // text WebView below is wired the same way.
        essayWV.setOnWebViewClickListener(data -> UiHelper.showPhotoDialog(data, context));

        ClickableWebView questionTextWV = view.findViewById(R.id.questionwebview);
        questionTextWV.getSettings().setJavaScriptEnabled(true);
        questionTextWV.setOnWebViewClickListener(data -> UiHelper.showPhotoDialog(data, context));

        // All eight right-hand option rows start hidden. Each row is shown again below only when
        // its OPTB text is non-empty, so a question with three right-hand options shows just rows
        // 1 to 3.
        LinearLayout ll_option1 = view.findViewById(R.id.ll_option1);
        ll_option1.setVisibility(View.GONE);
        LinearLayout ll_option2 = view.findViewById(R.id.ll_option2);
        ll_option2.setVisibility(View.GONE);
        LinearLayout ll_option3 = view.findViewById(R.id.ll_option3);
        ll_option3.setVisibility(View.GONE);
        LinearLayout ll_option4 = view.findViewById(R.id.ll_option4);
        ll_option4.setVisibility(View.GONE);
        LinearLayout ll_option5 = view.findViewById(R.id.ll_option5);
        ll_option5.setVisibility(View.GONE);
        LinearLayout ll_option6 = view.findViewById(R.id.ll_option6);
        ll_option6.setVisibility(View.GONE);
        LinearLayout ll_option7 = view.findViewById(R.id.ll_option7);
        ll_option7.setVisibility(View.GONE);
        LinearLayout ll_option8 = view.findViewById(R.id.ll_option8);
        ll_option8.setVisibility(View.GONE);

        // The WebViews are looked up in a chain: each call receives the WebView found just before
        // it, together with the page view and the next id, and returns the next WebView.
        WebView option1_webview = view.findViewById(R.id.option1_webview);
        WebView option2_webview = (WebView) EncryptionHelper.enableJsAndFind(option1_webview, true, view, R.id.option2_webview);
        WebView option3_webview = (WebView) EncryptionHelper.enableJsAndFind(option2_webview, true, view, R.id.option3_webview);
        WebView option4_webview = (WebView) EncryptionHelper.enableJsAndFind(option3_webview, true, view, R.id.option4_webview);
        WebView option5_webview = (WebView) EncryptionHelper.enableJsAndFind(option4_webview, true, view, R.id.option5_webview);
        WebView option6_webview = (WebView) EncryptionHelper.enableJsAndFind(option5_webview, true, view, R.id.option6_webview);
        WebView option7_webview = (WebView) EncryptionHelper.enableJsAndFind(option6_webview, true, view, R.id.option7_webview);
        WebView option8_webview = (WebView) EncryptionHelper.enableJsAndFind(option7_webview, true, view, R.id.option8_webview);
        // No later call in the chain receives option8_webview, so its JavaScript setting is
        // applied here directly.
        option8_webview.getSettings().setJavaScriptEnabled(true);

        // An ESSAY_ID of "0" (in any case) hides the essay card; any other id shows the card and
        // loads the essay details into it.
        if (questions.get(position).getESSAY_ID().equalsIgnoreCase("0")) {
            crdview_essay.setVisibility(View.GONE);
        } else {
            crdview_essay.setVisibility(View.VISIBLE);
            loadHtmlContent(essayWV, questions.get(position).getEASSY_DETAILS());
        }

        // The question text is always loaded, even when it is empty, unlike the options, which are
        // only loaded when they have text.
        loadHtmlContent(questionTextWV, questions.get(position).getQUESTION_TEXT());

        // OPTB1 to OPTB8 fill the right-hand rows 1 to 8 in order. An empty string skips both the
        // load and the reveal, so that row stays hidden.
        if (!questions.get(position).getOPTB1().isEmpty()) {
            loadHtmlContent(option1_webview, questions.get(position).getOPTB1());
            ll_option1.setVisibility(View.VISIBLE);
        }
        if (!questions.get(position).getOPTB2().isEmpty()) {
            loadHtmlContent(option2_webview, questions.get(position).getOPTB2());
            ll_option2.setVisibility(View.VISIBLE);
        }
        if (!questions.get(position).getOPTB3().isEmpty()) {
            loadHtmlContent(option3_webview, questions.get(position).getOPTB3());
            ll_option3.setVisibility(View.VISIBLE);
        }
        if (!questions.get(position).getOPTB4().isEmpty()) {
            loadHtmlContent(option4_webview, questions.get(position).getOPTB4());
            ll_option4.setVisibility(View.VISIBLE);
        }
        if (!questions.get(position).getOPTB5().isEmpty()) {
            loadHtmlContent(option5_webview, questions.get(position).getOPTB5());
            ll_option5.setVisibility(View.VISIBLE);
        }
        if (!questions.get(position).getOPTB6().isEmpty()) {
            loadHtmlContent(option6_webview, questions.get(position).getOPTB6());
            ll_option6.setVisibility(View.VISIBLE);
        }
        if (!questions.get(position).getOPTB7().isEmpty()) {
            loadHtmlContent(option7_webview, questions.get(position).getOPTB7());
            ll_option7.setVisibility(View.VISIBLE);
        }
        if (!questions.get(position).getOPTB8().isEmpty()) {
            loadHtmlContent(option8_webview, questions.get(position).getOPTB8());
            ll_option8.setVisibility(View.VISIBLE);
        }


        // The left-hand rows A to H are hidden and tagged through the helper, which receives the
        // 1-based page number and a separate code for each row.
        RelativeLayout ll_optionA = view.findViewById(R.id.ll_optionA);
        EncryptionHelper.tagAndSetVisibility(position + 1, "91081",ll_optionA,View.GONE);
        RelativeLayout ll_optionB = view.findViewById(R.id.ll_optionB);
        EncryptionHelper.tagAndSetVisibility(position + 1, "91082",ll_optionB,View.GONE);
        RelativeLayout ll_optionC = view.findViewById(R.id.ll_optionC);
        EncryptionHelper.tagAndSetVisibility(position + 1, "91083",ll_optionC,View.GONE);
        RelativeLayout ll_optionD = view.findViewById(R.id.ll_optionD);
        EncryptionHelper.tagAndSetVisibility(position + 1, "91084",ll_optionD,View.GONE);
        RelativeLayout ll_optionE = view.findViewById(R.id.ll_optionE);
        EncryptionHelper.tagAndSetVisibility(position + 1, "91085",ll_optionE,View.GONE);
        RelativeLayout ll_optionF = view.findViewById(R.id.ll_optionF);
        EncryptionHelper.tagAndSetVisibility(position + 1, "91086",ll_optionF,View.GONE);
        RelativeLayout ll_optionG = view.findViewById(R.id.ll_optionG);
        EncryptionHelper.tagAndSetVisibility(position + 1, "91087",ll_optionG,View.GONE);
        RelativeLayout ll_optionH = view.findViewById(R.id.ll_optionH);
        EncryptionHelper.tagAndSetVisibility(position + 1, "91088",ll_optionH,View.GONE);

        // Same chained lookup as for the right-hand WebViews, this time covering the left-hand
        // rows A to H.
        WebView optionAWV = view.findViewById(R.id.wv_optionA);
        WebView optionBWV = (WebView) EncryptionHelper.enableJsAndFind(optionAWV, true, view, R.id.wv_optionB);
        WebView optionCWV = (WebView) EncryptionHelper.enableJsAndFind(optionBWV, true, view, R.id.wv_optionC);
        WebView optionDWV = (WebView) EncryptionHelper.enableJsAndFind(optionCWV, true, view, R.id.wv_optionD);
        WebView optionEWV = (WebView) EncryptionHelper.enableJsAndFind(optionDWV, true, view, R.id.wv_optionE);
        WebView optionFWV = (WebView) EncryptionHelper.enableJsAndFind(optionEWV, true, view, R.id.wv_optionF);
        WebView optionGWV = (WebView) EncryptionHelper.enableJsAndFind(optionFWV, true, view, R.id.wv_optionG);
        WebView optionHWV = (WebView) EncryptionHelper.enableJsAndFind(optionGWV, true, view, R.id.wv_optionH);
        // optionHWV ends the chain and is not passed to any later call, so JavaScript is enabled
        // on it here.
        optionHWV.getSettings().setJavaScriptEnabled(true);
        // OPT1 to OPT8 map to rows A to H; a row is loaded and revealed only when its text is
        // non-empty, for example an empty OPT5 keeps row E hidden.
        if (!questions.get(position).getOPT1().isEmpty()) {
            loadHtmlContent(optionAWV, questions.get(position).getOPT1());
            ll_optionA.setVisibility(View.VISIBLE);
        }
        if (!questions.get(position).getOPT2().isEmpty()) {
            loadHtmlContent(optionBWV, questions.get(position).getOPT2());
            ll_optionB.setVisibility(View.VISIBLE);
        }
        if (!questions.get(position).getOPT3().isEmpty()) {
            loadHtmlContent(optionCWV, questions.get(position).getOPT3());
            ll_optionC.setVisibility(View.VISIBLE);
        }
        if (!questions.get(position).getOPT4().isEmpty()) {
            loadHtmlContent(optionDWV, questions.get(position).getOPT4());
            ll_optionD.setVisibility(View.VISIBLE);
        }
        if (!questions.get(position).getOPT5().isEmpty()) {
            loadHtmlContent(optionEWV, questions.get(position).getOPT5());
            ll_optionE.setVisibility(View.VISIBLE);
        }
        if (!questions.get(position).getOPT6().isEmpty()) {
            loadHtmlContent(optionFWV, questions.get(position).getOPT6());
            ll_optionF.setVisibility(View.VISIBLE);
        }
        if (!questions.get(position).getOPT7().isEmpty()) {
            loadHtmlContent(optionGWV, questions.get(position).getOPT7());
            ll_optionG.setVisibility(View.VISIBLE);
        }
        if (!questions.get(position).getOPT8().isEmpty()) {
            loadHtmlContent(optionHWV, questions.get(position).getOPT8());
            ll_optionH.setVisibility(View.VISIBLE);
        }

        // The grid cells are named option<row>_<column>: the rows A to H match OPT1 to OPT8, and
        // the columns P to W match OPTB1 to OPTB8, giving 64 TextViews.
        TextView optionA_P = view.findViewById(R.id.optionA_P_textview);
        TextView optionA_Q = view.findViewById(R.id.optionA_Q_textview);
        TextView optionA_R = view.findViewById(R.id.optionA_R_textview);
        TextView optionA_S = view.findViewById(R.id.optionA_S_textview);
        TextView optionA_T = view.findViewById(R.id.optionA_T_textview);
        TextView optionA_U = view.findViewById(R.id.optionA_U_textview);
        TextView optionA_V = view.findViewById(R.id.optionA_V_textview);
        TextView optionA_W = view.findViewById(R.id.optionA_W_textview);

        TextView optionB_P = view.findViewById(R.id.optionB_P_textview);
        TextView optionB_Q = view.findViewById(R.id.optionB_Q_textview);
        TextView optionB_R = view.findViewById(R.id.optionB_R_textview);
        TextView optionB_S = view.findViewById(R.id.optionB_S_textview);
        TextView optionB_T = view.findViewById(R.id.optionB_T_textview);
        TextView optionB_U = view.findViewById(R.id.optionB_U_textview);
        TextView optionB_V = view.findViewById(R.id.optionB_V_textview);
        TextView optionB_W = view.findViewById(R.id.optionB_W_textview);

        TextView optionC_P = view.findViewById(R.id.optionC_P_textview);
        TextView optionC_Q = view.findViewById(R.id.optionC_Q_textview);
        TextView optionC_R = view.findViewById(R.id.optionC_R_textview);
        TextView optionC_S = view.findViewById(R.id.optionC_S_textview);
        TextView optionC_T = view.findViewById(R.id.optionC_T_textview);
        TextView optionC_U = view.findViewById(R.id.optionC_U_textview);
        TextView optionC_V = view.findViewById(R.id.optionC_V_textview);
        TextView optionC_W = view.findViewById(R.id.optionC_W_textview);

        TextView optionD_P = view.findViewById(R.id.optionD_P_textview);
        TextView optionD_Q = view.findViewById(R.id.optionD_Q_textview);
        TextView optionD_R = view.findViewById(R.id.optionD_R_textview);
        TextView optionD_S = view.findViewById(R.id.optionD_S_textview);
        TextView optionD_T = view.findViewById(R.id.optionD_T_textview);
        TextView optionD_U = view.findViewById(R.id.optionD_U_textview);
        TextView optionD_V = view.findViewById(R.id.optionD_V_textview);
        TextView optionD_W = view.findViewById(R.id.optionD_W_textview);

        TextView optionE_P = view.findViewById(R.id.optionE_P_textview);
        TextView optionE_Q = view.findViewById(R.id.optionE_Q_textview);
        TextView optionE_R = view.findViewById(R.id.optionE_R_textview);
        TextView optionE_S = view.findViewById(R.id.optionE_S_textview);
        TextView optionE_T = view.findViewById(R.id.optionE_T_textview);
        TextView optionE_U = view.findViewById(R.id.optionE_U_textview);
        TextView optionE_V = view.findViewById(R.id.optionE_V_textview);
        TextView optionE_W = view.findViewById(R.id.optionE_W_textview);

        TextView optionF_P = view.findViewById(R.id.optionF_P_textview);
        TextView optionF_Q = view.findViewById(R.id.optionF_Q_textview);
        TextView optionF_R = view.findViewById(R.id.optionF_R_textview);
        TextView optionF_S = view.findViewById(R.id.optionF_S_textview);
        TextView optionF_T = view.findViewById(R.id.optionF_T_textview);
        TextView optionF_U = view.findViewById(R.id.optionF_U_textview);
        TextView optionF_V = view.findViewById(R.id.optionF_V_textview);
        TextView optionF_W = view.findViewById(R.id.optionF_W_textview);

        TextView optionG_P = view.findViewById(R.id.optionG_P_textview);
        TextView optionG_Q = view.findViewById(R.id.optionG_Q_textview);
        TextView optionG_R = view.findViewById(R.id.optionG_R_textview);
        TextView optionG_S = view.findViewById(R.id.optionG_S_textview);
        TextView optionG_T = view.findViewById(R.id.optionG_T_textview);
        TextView optionG_U = view.findViewById(R.id.optionG_U_textview);
        TextView optionG_V = view.findViewById(R.id.optionG_V_textview);
        TextView optionG_W = view.findViewById(R.id.optionG_W_textview);

        TextView optionH_P = view.findViewById(R.id.optionH_P_textview);
        TextView optionH_Q = view.findViewById(R.id.optionH_Q_textview);
        TextView optionH_R = view.findViewById(R.id.optionH_R_textview);
        TextView optionH_S = view.findViewById(R.id.optionH_S_textview);
        TextView optionH_T = view.findViewById(R.id.optionH_T_textview);
        TextView optionH_U = view.findViewById(R.id.optionH_U_textview);
        TextView optionH_V = view.findViewById(R.id.optionH_V_textview);
        TextView optionH_W = view.findViewById(R.id.optionH_W_textview);

        // Every cell is passed the GONE visibility, the 1-based page number, a cell code and this
        // adapter as its click listener. The codes differ for each row and column, so each cell on
        // a page gets its own code.
        EncryptionHelper.setupOptionCell(optionA_P, View.GONE, position + 1, "9108101", this);
        EncryptionHelper.setupOptionCell(optionA_Q, View.GONE, position + 1, "9108102", this);
        EncryptionHelper.setupOptionCell(optionA_R, View.GONE, position + 1, "9108103", this);
        EncryptionHelper.setupOptionCell(optionA_S, View.GONE, position + 1, "9108104", this);
        EncryptionHelper.setupOptionCell(optionA_T, View.GONE, position + 1, "9108105", this);
        EncryptionHelper.setupOptionCell(optionA_U, View.GONE, position + 1, "9108106", this);
        EncryptionHelper.setupOptionCell(optionA_V, View.GONE, position + 1, "9108107", this);
        EncryptionHelper.setupOptionCell(optionA_W, View.GONE, position + 1, "9108108", this);

        EncryptionHelper.setupOptionCell(optionB_P, View.GONE, position + 1, "9108201", this);
        EncryptionHelper.setupOptionCell(optionB_Q, View.GONE, position + 1, "9108202", this);
        EncryptionHelper.setupOptionCell(optionB_R, View.GONE, position + 1, "9108203", this);
        EncryptionHelper.setupOptionCell(optionB_S, View.GONE, position + 1, "9108204", this);
        EncryptionHelper.setupOptionCell(optionB_T, View.GONE, position + 1, "9108205", this);
        EncryptionHelper.setupOptionCell(optionB_U, View.GONE, position + 1, "9108206", this);
        EncryptionHelper.setupOptionCell(optionB_V, View.GONE, position + 1, "9108207", this);
        EncryptionHelper.setupOptionCell(optionB_W, View.GONE, position + 1, "9108208", this);

        EncryptionHelper.setupOptionCell(optionC_P, View.GONE, position + 1, "9108301", this);
        EncryptionHelper.setupOptionCell(optionC_Q, View.GONE, position + 1, "9108302", this);
        EncryptionHelper.setupOptionCell(optionC_R, View.GONE, position + 1, "9108303", this);
        EncryptionHelper.setupOptionCell(optionC_S, View.GONE, position + 1, "9108304", this);
        EncryptionHelper.setupOptionCell(optionC_T, View.GONE, position + 1, "9108305", this);
        EncryptionHelper.setupOptionCell(optionC_U, View.GONE, position + 1, "9108306", this);
        EncryptionHelper.setupOptionCell(optionC_V, View.GONE, position + 1, "9108307", this);
        EncryptionHelper.setupOptionCell(optionC_W, View.GONE, position + 1, "9108308", this);

        EncryptionHelper.setupOptionCell(optionD_P, View.GONE, position + 1, "9108401", this);
        EncryptionHelper.setupOptionCell(optionD_Q, View.GONE, position + 1, "9108402", this);
        EncryptionHelper.setupOptionCell(optionD_R, View.GONE, position + 1, "9108403", this);
        EncryptionHelper.setupOptionCell(optionD_S, View.GONE, position + 1, "9108404", this);
        EncryptionHelper.setupOptionCell(optionD_T, View.GONE, position + 1, "9108405", this);
        EncryptionHelper.setupOptionCell(optionD_U, View.GONE, position + 1, "9108406", this);
        EncryptionHelper.setupOptionCell(optionD_V, View.GONE, position + 1, "9108407", this);
        EncryptionHelper.setupOptionCell(optionD_W, View.GONE, position + 1, "9108408", this);

        EncryptionHelper.setupOptionCell(optionE_P, View.GONE, position + 1, "9108501", this);
        EncryptionHelper.setupOptionCell(optionE_Q, View.GONE, position + 1, "9108502", this);
        EncryptionHelper.setupOptionCell(optionE_R, View.GONE, position + 1, "9108503", this);
        EncryptionHelper.setupOptionCell(optionE_S, View.GONE, position + 1, "9108504", this);
        EncryptionHelper.setupOptionCell(optionE_T, View.GONE, position + 1, "9108505", this);
        EncryptionHelper.setupOptionCell(optionE_U, View.GONE, position + 1, "9108506", this);
        EncryptionHelper.setupOptionCell(optionE_V, View.GONE, position + 1, "9108507", this);
        EncryptionHelper.setupOptionCell(optionE_W, View.GONE, position + 1, "9108508", this);

        EncryptionHelper.setupOptionCell(optionF_P, View.GONE, position + 1, "9108601", this);
        EncryptionHelper.setupOptionCell(optionF_Q, View.GONE, position + 1, "9108602", this);
        EncryptionHelper.setupOptionCell(optionF_R, View.GONE, position + 1, "9108603", this);
        EncryptionHelper.setupOptionCell(optionF_S, View.GONE, position + 1, "9108604", this);
        EncryptionHelper.setupOptionCell(optionF_T, View.GONE, position + 1, "9108605", this);
        EncryptionHelper.setupOptionCell(optionF_U, View.GONE, position + 1, "9108606", this);
        EncryptionHelper.setupOptionCell(optionF_V, View.GONE, position + 1, "9108607", this);
        EncryptionHelper.setupOptionCell(optionF_W, View.GONE, position + 1, "9108608", this);

        EncryptionHelper.setupOptionCell(optionG_P, View.GONE, position + 1, "9108701", this);
        EncryptionHelper.setupOptionCell(optionG_Q, View.GONE, position + 1, "9108702", this);
        EncryptionHelper.setupOptionCell(optionG_R, View.GONE, position + 1, "9108703", this);
        EncryptionHelper.setupOptionCell(optionG_S, View.GONE, position + 1, "9108704", this);
        EncryptionHelper.setupOptionCell(optionG_T, View.GONE, position + 1, "9108705", this);
        EncryptionHelper.setupOptionCell(optionG_U, View.GONE, position + 1, "9108706", this);
        EncryptionHelper.setupOptionCell(optionG_V, View.GONE, position + 1, "9108707", this);
        EncryptionHelper.setupOptionCell(optionG_W, View.GONE, position + 1, "9108708", this);

        EncryptionHelper.setupOptionCell(optionH_P, View.GONE, position + 1, "9108801", this);
        EncryptionHelper.setupOptionCell(optionH_Q, View.GONE, position + 1, "9108802", this);
        EncryptionHelper.setupOptionCell(optionH_R, View.GONE, position + 1, "9108803", this);
        EncryptionHelper.setupOptionCell(optionH_S, View.GONE, position + 1, "9108804", this);
        EncryptionHelper.setupOptionCell(optionH_T, View.GONE, position + 1, "9108805", this);
        EncryptionHelper.setupOptionCell(optionH_U, View.GONE, position + 1, "9108806", this);
        EncryptionHelper.setupOptionCell(optionH_V, View.GONE, position + 1, "9108807", this);
        // The last cell is set up inline with the same three effects: hidden, tagged and wired to
        // this adapter. For position 0 its tag is "19108808", which is the page number 1 followed
        // by the cell code.
        optionH_W.setVisibility(View.GONE);
        optionH_W.setTag((position + 1) + "9108808");
        optionH_W.setOnClickListener(this);


        // Collects the cells that the stored answer marks as chosen; it stays empty when there is
        // no answer.
        ArrayList<TextView> textViewArrayList = new ArrayList<>();

        // The stored response is trimmed, so an answer made only of whitespace counts as empty and
        // skips all the matching below.
        String studentAnswer = dbHelper.getSingleTestData(questions.get(position).getID_PRIMARY()).getSTUDENT_ANSWER_RESPONSE().trim();

        if (!questions.get(position).getOPTB1().isEmpty()) {
            // A non-empty first right-hand option shows the P column in every row (a-p, b-p, ...)
            optionA_P.setVisibility(View.VISIBLE);
            optionB_P.setVisibility(View.VISIBLE);
            optionC_P.setVisibility(View.VISIBLE);
            optionD_P.setVisibility(View.VISIBLE);
            optionE_P.setVisibility(View.VISIBLE);
            optionF_P.setVisibility(View.VISIBLE);
            optionG_P.setVisibility(View.VISIBLE);
            optionH_P.setVisibility(View.VISIBLE);

            // Each pair is matched with String.contains, so the separator between pairs does not
            // matter: "a-p,b-q" and "a-p b-q" both select optionA_P and optionB_Q.
            if (studentAnswer.length() > 0) {
                if (studentAnswer.contains("a-p"))
                    textViewArrayList.add(optionA_P);
                if (studentAnswer.contains("b-p"))
                    textViewArrayList.add(optionB_P);
                if (studentAnswer.contains("c-p"))
                    textViewArrayList.add(optionC_P);
                if (studentAnswer.contains("d-p"))
                    textViewArrayList.add(optionD_P);
                if (studentAnswer.contains("e-p"))
                    textViewArrayList.add(optionE_P);
                if (studentAnswer.contains("f-p"))
                    textViewArrayList.add(optionF_P);
                if (studentAnswer.contains("g-p"))
                    textViewArrayList.add(optionG_P);
                if (studentAnswer.contains("h-p"))
                    textViewArrayList.add(optionH_P);
            }
        }
        // OPTB2 controls the Q column in every row. When OPTB2 is empty, the Q cells stay hidden
        // and any stored "x-q" pair is ignored.
        if (!questions.get(position).getOPTB2().isEmpty()) {
            optionA_Q.setVisibility(View.VISIBLE);
            optionB_Q.setVisibility(View.VISIBLE);
            optionC_Q.setVisibility(View.VISIBLE);
            optionD_Q.setVisibility(View.VISIBLE);
            optionE_Q.setVisibility(View.VISIBLE);
            optionF_Q.setVisibility(View.VISIBLE);
            optionG_Q.setVisibility(View.VISIBLE);
            optionH_Q.setVisibility(View.VISIBLE);

            // A cell is checked only once, so a pair that appears twice in the stored answer still
            // adds that cell to the list a single time.
            if (studentAnswer.length() > 0) {
                if (studentAnswer.contains("a-q"))
                    textViewArrayList.add(optionA_Q);
                if (studentAnswer.contains("b-q"))
                    textViewArrayList.add(optionB_Q);
                if (studentAnswer.contains("c-q"))
                    textViewArrayList.add(optionC_Q);
                if (studentAnswer.contains("d-q"))
                    textViewArrayList.add(optionD_Q);
                if (studentAnswer.contains("e-q"))
                    textViewArrayList.add(optionE_Q);
                if (studentAnswer.contains("f-q"))
                    textViewArrayList.add(optionF_Q);
                if (studentAnswer.contains("g-q"))
                    textViewArrayList.add(optionG_Q);
                if (studentAnswer.contains("h-q"))
                    textViewArrayList.add(optionH_Q);
            }
        }
        // OPTB3 controls the R column; the list is filled column by column (all P cells, then Q,
        // then R), with rows A to H in order inside each column.
        if (!questions.get(position).getOPTB3().isEmpty()) {
            optionA_R.setVisibility(View.VISIBLE);
            optionB_R.setVisibility(View.VISIBLE);
            optionC_R.setVisibility(View.VISIBLE);
            optionD_R.setVisibility(View.VISIBLE);
            optionE_R.setVisibility(View.VISIBLE);
            optionF_R.setVisibility(View.VISIBLE);
            optionG_R.setVisibility(View.VISIBLE);
            optionH_R.setVisibility(View.VISIBLE);

            // Left-hand rows hidden because their OPT text is empty are not excluded here: a
            // stored "e-r" still selects optionE_R whenever the R column is shown.
            if (studentAnswer.length() > 0) {
                if (studentAnswer.contains("a-r"))
                    textViewArrayList.add(optionA_R);
                if (studentAnswer.contains("b-r"))
                    textViewArrayList.add(optionB_R);
                if (studentAnswer.contains("c-r"))
                    textViewArrayList.add(optionC_R);
                if (studentAnswer.contains("d-r"))
                    textViewArrayList.add(optionD_R);
                if (studentAnswer.contains("e-r"))
                    textViewArrayList.add(optionE_R);
                if (studentAnswer.contains("f-r"))
                    textViewArrayList.add(optionF_R);
                if (studentAnswer.contains("g-r"))
                    textViewArrayList.add(optionG_R);
                if (studentAnswer.contains("h-r"))
                    textViewArrayList.add(optionH_R);
            }
        }
        // OPTB4 controls the S column and works the same way: the cells are revealed first, and
        // then the answer is checked for pairs that end in "-s".
        if (!questions.get(position).getOPTB4().isEmpty()) {
            optionA_S.setVisibility(View.VISIBLE);
            optionB_S.setVisibility(View.VISIBLE);
            optionC_S.setVisibility(View.VISIBLE);
            optionD_S.setVisibility(View.VISIBLE);
            optionE_S.setVisibility(View.VISIBLE);
            optionF_S.setVisibility(View.VISIBLE);
            optionG_S.setVisibility(View.VISIBLE);
            optionH_S.setVisibility(View.VISIBLE);

            // The match is case-sensitive, so a stored "A-S" would not select optionA_S; only
            // lowercase pairs are recognised.
            if (studentAnswer.length() > 0) {
                if (studentAnswer.contains("a-s"))
                    textViewArrayList.add(optionA_S);
                if (studentAnswer.contains("b-s"))
                    textViewArrayList.add(optionB_S);
                if (studentAnswer.contains("c-s"))
                    textViewArrayList.add(optionC_S);
                if (studentAnswer.contains("d-s"))
                    textViewArrayList.add(optionD_S);
                if (studentAnswer.contains("e-s"))
                    textViewArrayList.add(optionE_S);
                if (studentAnswer.contains("f-s"))
                    textViewArrayList.add(optionF_S);
                if (studentAnswer.contains("g-s"))
                    textViewArrayList.add(optionG_S);
                if (studentAnswer.contains("h-s"))
                    textViewArrayList.add(optionH_S);
            }
        }
        // OPTB5 controls the T column. For example, with OPTB5 "x" and the stored answer "c-t",
        // optionC_T becomes visible and is added to the list.
        if (!questions.get(position).getOPTB5().isEmpty()) {
            optionA_T.setVisibility(View.VISIBLE);
            optionB_T.setVisibility(View.VISIBLE);
            optionC_T.setVisibility(View.VISIBLE);
            optionD_T.setVisibility(View.VISIBLE);
            optionE_T.setVisibility(View.VISIBLE);
            optionF_T.setVisibility(View.VISIBLE);
            optionG_T.setVisibility(View.VISIBLE);
            optionH_T.setVisibility(View.VISIBLE);

            if (studentAnswer.length() > 0) {
                if (studentAnswer.contains("a-t"))
                    textViewArrayList.add(optionA_T);
                if (studentAnswer.contains("b-t"))
                    textViewArrayList.add(optionB_T);
                if (studentAnswer.contains("c-t"))
                    textViewArrayList.add(optionC_T);
                if (studentAnswer.contains("d-t"))
                    textViewArrayList.add(optionD_T);
                if (studentAnswer.contains("e-t"))
                    textViewArrayList.add(optionE_T);
                if (studentAnswer.contains("f-t"))
                    textViewArrayList.add(optionF_T);
                if (studentAnswer.contains("g-t"))
                    textViewArrayList.add(optionG_T);
                if (studentAnswer.contains("h-t"))
                    textViewArrayList.add(optionH_T);
            }
        }
        // OPTB6 controls the U column; with an empty OPTB6, all eight U cells stay hidden and "-u"
        // pairs are never looked for.
        if (!questions.get(position).getOPTB6().isEmpty()) {
            optionA_U.setVisibility(View.VISIBLE);
            optionB_U.setVisibility(View.VISIBLE);
            optionC_U.setVisibility(View.VISIBLE);
            optionD_U.setVisibility(View.VISIBLE);
            optionE_U.setVisibility(View.VISIBLE);
            optionF_U.setVisibility(View.VISIBLE);
            optionG_U.setVisibility(View.VISIBLE);
            optionH_U.setVisibility(View.VISIBLE);

            if (studentAnswer.length() > 0) {
                if (studentAnswer.contains("a-u"))
                    textViewArrayList.add(optionA_U);
                if (studentAnswer.contains("b-u"))
                    textViewArrayList.add(optionB_U);
                if (studentAnswer.contains("c-u"))
                    textViewArrayList.add(optionC_U);
                if (studentAnswer.contains("d-u"))
                    textViewArrayList.add(optionD_U);
                if (studentAnswer.contains("e-u"))
                    textViewArrayList.add(optionE_U);
                if (studentAnswer.contains("f-u"))
                    textViewArrayList.add(optionF_U);
                if (studentAnswer.contains("g-u"))
                    textViewArrayList.add(optionG_U);
                if (studentAnswer.contains("h-u"))
                    textViewArrayList.add(optionH_U);
            }
        }
        // OPTB7 controls the V column; the same reveal-then-match pattern applies.
        if (!questions.get(position).getOPTB7().isEmpty()) {
            optionA_V.setVisibility(View.VISIBLE);
            optionB_V.setVisibility(View.VISIBLE);
            optionC_V.setVisibility(View.VISIBLE);
            optionD_V.setVisibility(View.VISIBLE);
            optionE_V.setVisibility(View.VISIBLE);
            optionF_V.setVisibility(View.VISIBLE);
            optionG_V.setVisibility(View.VISIBLE);
            optionH_V.setVisibility(View.VISIBLE);

            if (studentAnswer.length() > 0) {
                if (studentAnswer.contains("a-v"))
                    textViewArrayList.add(optionA_V);
                if (studentAnswer.contains("b-v"))
                    textViewArrayList.add(optionB_V);
                if (studentAnswer.contains("c-v"))
                    textViewArrayList.add(optionC_V);
                if (studentAnswer.contains("d-v"))
                    textViewArrayList.add(optionD_V);
                if (studentAnswer.contains("e-v"))
                    textViewArrayList.add(optionE_V);
                if (studentAnswer.contains("f-v"))
                    textViewArrayList.add(optionF_V);
                if (studentAnswer.contains("g-v"))
                    textViewArrayList.add(optionG_V);
                if (studentAnswer.contains("h-v"))
                    textViewArrayList.add(optionH_V);
            }
        }
        // OPTB8 controls the W column, including optionH_W, which was hidden and tagged inline
        // above rather than through setupOptionCell.
        if (!questions.get(position).getOPTB8().isEmpty()) {
            optionA_W.setVisibility(View.VISIBLE);
            optionB_W.setVisibility(View.VISIBLE);
            optionC_W.setVisibility(View.VISIBLE);
            optionD_W.setVisibility(View.VISIBLE);
            optionE_W.setVisibility(View.VISIBLE);
            optionF_W.setVisibility(View.VISIBLE);
            optionG_W.setVisibility(View.VISIBLE);
            optionH_W.setVisibility(View.VISIBLE);

            // The last match block; for example, a stored answer "h-w" with OPTB8 non-empty adds
            // optionH_W, the final cell in the list.
            if (studentAnswer.length() > 0) {
                if (studentAnswer.contains("a-w"))
                    textViewArrayList.add(optionA_W);
                if (studentAnswer.contains("b-w"))
                    textViewArrayList.add(optionB_W);
                if (studentAnswer.contains("c-w"))
                    textViewArrayList.add(optionC_W);
                if (studentAnswer.contains("d-w"))
                    textViewArrayList.add(optionD_W);
                if (studentAnswer.contains("e-w"))
                    textViewArrayList.add(optionE_W);
                if (studentAnswer.contains("f-w"))
                    textViewArrayList.add(optionF_W);
                if (studentAnswer.contains("g-w"))
                    textViewArrayList.add(optionG_W);
                if (studentAnswer.contains("h-w"))
                    textViewArrayList.add(optionH_W);
            }
        }
        // Called on every page, even when the list is empty, for example when the question has no
        // stored response.
        highlightSelected(textViewArrayList);
        // Adding the view here, and returning the same view, lets ViewPager match this page to its
        // object in later callbacks such as destroyItem.
        container.addView(view);
        return view;
    }

}
