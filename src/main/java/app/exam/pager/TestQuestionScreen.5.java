/*
 * Builds one exam question page at a given position. The method y inflates a layout, reads display
 * settings from the models JSON text and fills the page from the QuestionObject at that index. The
 * page can show a watermark, the question number, marks, a per-question timer row, a calculator
 * button, an essay passage, the question text and two families of up to eight HTML options. Below
 * these sits an eight-by-eight grid of tappable cells: the letters A–H select the row and P–W the
 * column, and each column appears only when its OPTB text is non-empty. The student's saved
 * response is read through DBHelper, and the matching cells are handed to highlightSelected.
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
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ahmadnemati.clickablewebview.ClickableWebView;
import com.dentacme.academy.R;
import com.ixnorex.thinkexam.activities.TestPager;
import com.ixnorex.thinkexam.helper.DBHelper;
import com.ixnorex.thinkexam.pojos.InstituteUrlResponse;
import com.ixnorex.thinkexam.pojos.QuestionObject;

import app.util.AppPrefs;
import app.util.UiHelper;
import common.support.EncryptionHelper;
import d.a0.a.a;
import d.b.k.e_2;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends a and implements View.OnClickListener, and is passed as the listener to every grid cell
 * built in y. A single onClick therefore receives every cell tap and can tell the cells apart only
 * by the tags y gives them. SetJavaScriptEnabled is suppressed because every WebView on the page
 * has JavaScript turned on.
 */
@SuppressLint("SetJavaScriptEnabled")
public class TestQuestionScreen extends a
        implements View.OnClickListener {
    /**
     * Used for system services and preferences, and also cast: showToast casts it to e_2
     * unconditionally, while the calculator click checks instanceof TestPager before casting, so
     * only the first cast requires a particular type.
     */
    private final Context context;
    /**
     * Indexed by page position: y calls get(position) many times, so position must lie between
     * zero and size minus one.
     */
    private final ArrayList<QuestionObject> questiondata;
    /**
     * JSON text parsed again on every y call; it must contain testSetting.data.showMarks and
     * instruction.data.template, or the parse stops with a JSONException.
     */
    private final String models;
    /**
     * Compared with "1" exactly, case-sensitive and untrimmed, unlike showMarks and template,
     * which are trimmed and compared ignoring case.
     */
    private final String timerEnabled;
    /**
     * Supplies the saved student answer for each question, looked up by the question's ID_PRIMARY
     * every time a page is built, so a page rebuilt later shows the latest stored response.
     */
    private final DBHelper dbhelper;
    private final ArrayList<String> topicLimits;

    public class JsBridge {

        public Context context;
        public WebView webView;
        public LinearLayout layout;

        /**
         * Only stores the three references; nothing is registered with the WebView or loaded here.
         */
        public JsBridge(Context context, WebView webView, LinearLayout layout) {
            this.context = context;
            this.webView = webView;
            this.layout = layout;
        }

        /**
         * JavaScript interface methods run on a WebView background thread, not the UI thread, so
         * the work is posted with runOnUiThread. The call goes through the adapter's own context
         * cast to e_2, not the bridge's context field, and ShowToastTask receives this bridge.
         */
        @JavascriptInterface
        public void showToast(String toast) {
            ((e_2) TestQuestionScreen.this.context).runOnUiThread(new ShowToastTask(this));
        }

        /**
         * Private and not annotated, so page scripts cannot reach it. performClick fires the
         * stored layout's own click listener as if it were tapped, and it must run on the UI
         * thread because it touches a view.
         */
        private void clickLayout() {
            layout.performClick();
        }
    }

    /**
     * Builds the complete page for position and returns it after adding it to container. The work
     * runs in order: background and settings, then the header rows, question and essay WebViews,
     * both option families, and the answer grid with the restored selection. Each call inflates a
     * fresh layout, so any view not explicitly shown or hidden here keeps the visibility declared
     * in the layout resource.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View y(ViewGroup container, int position) {
        LayoutInflater temlate_item = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is false, so the inflater returns the page root itself. The root is added
        // to container only once, on the last lines, after everything is filled.
        final View itemView = temlate_item.inflate(R.layout.viewpager_items_qt4, container, false);

        LinearLayout linearLayoutqt4mainll = (LinearLayout) itemView.findViewById(R.id.qt4_main_ll);
        LinearLayout layoutmatrix = (LinearLayout) itemView.findViewById(R.id.layout_matrix);

        // The watermark settings come from AppPrefs under "watermark_key", and EncryptionHelper
        // decides from them with the flag "1" whether to draw a watermark at all.
        InstituteUrlResponse.waterMrkObject wtrmrkobj = AppPrefs.getInstance(context).getWaterMark("watermark_key");
        if (EncryptionHelper.hasWatermarkFlag(wtrmrkobj, "1")) {
            // The image bytes are read from preferences under "watermarkBase64Image" and decoded
            // with BitmapFactory. Resources.getSystem() gives the drawable the system density
            // rather than the app's resources.
            byte[] decodedString = EncryptionHelper.getPrefBytes(context, "watermarkBase64Image", "", 0);
            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            BitmapDrawable drawable = new BitmapDrawable(Resources.getSystem(), decodedByte);
            // When the tile check with "0" passes, the bitmap repeats in both directions.
            // Otherwise the BitmapDrawable keeps its default of filling the background bounds.
            if (EncryptionHelper.hasWatermarkTileFlag(wtrmrkobj, "0"))
                drawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            // The same drawable instance becomes the background of both the main layout and the
            // matrix layout.
            linearLayoutqt4mainll.setBackground(drawable);
            layoutmatrix.setBackground(drawable);
        }

        View template_line = itemView.findViewById(R.id.questionmarksline);
        LinearLayout questionmarksll = (LinearLayout) itemView.findViewById(R.id.questionmarksll);
        String templateType = null;
        String showMarks = null;
        // getJSONObject and getString throw JSONException when a key is missing or has the wrong
        // type. showMarks is read before template, so a missing instruction block still leaves
        // showMarks set.
        try {
            JSONObject jsonObject = new JSONObject(models);
            JSONObject objtestsetting = jsonObject.getJSONObject("testSetting");
            JSONObject objData = objtestsetting.getJSONObject("data");
            showMarks = objData.getString("showMarks");

            JSONObject objinstruction = jsonObject.getJSONObject("instruction");
            JSONObject objData1 = objinstruction.getJSONObject("data");
            templateType = objData1.getString("template");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // After trimming, a value of "0" in any case hides both the marks divider and the marks
        // row. Any other value, for example "1" or " 2 ", shows both.
        if (showMarks != null && showMarks.trim().equalsIgnoreCase("0")) {
            template_line.setVisibility(View.GONE);
            questionmarksll.setVisibility(View.GONE);
        } else {
            template_line.setVisibility(View.VISIBLE);
            questionmarksll.setVisibility(View.VISIBLE);
        }

        TextView questionno_txt = (TextView) itemView.findViewById(R.id.qnnotxt);
        // The helper receives the question list, a builder already holding position plus one and a
        // slash ("5/" for position 4), the number TextView and the page. It returns the view it
        // finds by R.id.txt_ques_no.
        final TextView txt_ques_no = (TextView) EncryptionHelper.setCountTextAndFind(questiondata, new StringBuilder().append(position + 1).append("/"), questionno_txt, itemView, R.id.txt_ques_no);
        final TextView txt_ques_marks = (TextView) itemView.findViewById(R.id.txt_ques_marks);

        final TextView ques_time = (TextView) itemView.findViewById(R.id.ques_time);
        final TextView txt_ques_time = (TextView) itemView.findViewById(R.id.txt_ques_time);
        View view_ques_time = itemView.findViewById(R.id.viewQuestionTime);
        LinearLayout ll_ques_time = (LinearLayout) itemView.findViewById(R.id.layoutQuestionTime);

        // The tag is "ViewTime" plus the zero-based position, for example "ViewTime3" for the
        // fourth page, so this page's timer text can be located by tag once the page is attached.
        ques_time.setTag("ViewTime" + position);
        // The timer row and divider are only ever made visible here. When timerEnabled is anything
        // but exactly "1", they keep the visibility declared in the layout.
        if (timerEnabled.equals("1")) {
            ll_ques_time.setVisibility(View.VISIBLE);
            view_ques_time.setVisibility(View.VISIBLE);
        }
        UiHelper.applyRegularFont(context, txt_ques_no);
        UiHelper.applyRegularFont(context, txt_ques_time);
        UiHelper.applyBoldFont(context, ques_time);
        UiHelper.applyRegularFont(context, txt_ques_marks);
        TextView right_marks1 = (TextView) itemView.findViewById(R.id.right_marks);
        // The right and wrong marks strings are shown as stored on the question, without parsing
        // or formatting.
        right_marks1.setText(questiondata.get(position).getRIGHT_MARKS());
        UiHelper.applyBoldFont(context, right_marks1);
        TextView wrong_marks1 = (TextView) itemView.findViewById(R.id.wrong_marks);
        wrong_marks1.setText(questiondata.get(position).getWRONG_MARKS());
        UiHelper.applyBoldFont(context, wrong_marks1);

        View calculatorview = itemView.findViewById(R.id.calculatorline);
        ImageView calculatorimg = (ImageView) itemView.findViewById(R.id.calculatorimg);

        // The calculator divider and icon share one visibility value: VISIBLE only for template
        // "2" after trimming and ignoring case, and GONE for every other template.
        int visibleCal = View.GONE;
        if (templateType != null && templateType.trim().equalsIgnoreCase("2") ) {
            visibleCal = View.VISIBLE;
        }
        calculatorview.setVisibility(visibleCal);
        calculatorimg.setVisibility(visibleCal);
        // The instanceof check means a host of any other type simply ignores the tap instead of
        // failing on the cast.
        calculatorimg.setOnClickListener(view -> {
            if (context instanceof TestPager) {
                ((TestPager) context).openCalculator();
            }
        });

        LinearLayout crdview_essay = (LinearLayout) itemView.findViewById(R.id.crdview_essay);
        ClickableWebView essaywebview = (ClickableWebView) itemView.findViewById(R.id.essaywebview);
        // JavaScript is enabled before any content is loaded, so scripts in the essay HTML run on
        // first load.
        WebSettings essaywebSettings = essaywebview.getSettings();
        essaywebSettings.setJavaScriptEnabled(true);

        // ClickableWebView reports a src value for the clicked element, and the photo dialog is
        // opened with that value and the adapter's context.
        essaywebview.setOnWebViewClickListener(src -> {
            UiHelper.showPhotoDialog(src, context);
        });
        // The question WebView uses the same setup as the essay view: JavaScript on and clicks
        // routed to the photo dialog.
        ClickableWebView questionWebview = (ClickableWebView) itemView.findViewById(R.id.questionwebview);
        WebSettings webSettings = questionWebview.getSettings();
        webSettings.setJavaScriptEnabled(true);

// Set click listener
        questionWebview.setOnWebViewClickListener(src -> {
            // Handle image click, show dialog
            UiHelper.showPhotoDialog(src, context);
        });
        // All eight OPTB rows are hidden first. Each one is shown later only if its OPTB text is
        // non-empty, so an option missing from the data never appears whatever the layout
        // declares.
        LinearLayout ll_option1 = (LinearLayout) itemView.findViewById(R.id.ll_option1);
        ll_option1.setVisibility(View.GONE);
        LinearLayout ll_option2 = (LinearLayout) itemView.findViewById(R.id.ll_option2);
        ll_option2.setVisibility(View.GONE);
        LinearLayout ll_option3 = (LinearLayout) itemView.findViewById(R.id.ll_option3);
        ll_option3.setVisibility(View.GONE);
        LinearLayout ll_option4 = (LinearLayout) itemView.findViewById(R.id.ll_option4);
        ll_option4.setVisibility(View.GONE);
        LinearLayout ll_option5 = (LinearLayout) itemView.findViewById(R.id.ll_option5);
        ll_option5.setVisibility(View.GONE);
        LinearLayout ll_option6 = (LinearLayout) itemView.findViewById(R.id.ll_option6);
        ll_option6.setVisibility(View.GONE);
        LinearLayout ll_option7 = (LinearLayout) itemView.findViewById(R.id.ll_option7);
        ll_option7.setVisibility(View.GONE);
        LinearLayout ll_option8 = (LinearLayout) itemView.findViewById(R.id.ll_option8);
        ll_option8.setVisibility(View.GONE);

        // Only the first option WebView is looked up with a plain findViewById. Each later one
        // comes from enableJsAndFind, which receives the previous WebView and true and returns the
        // next view by id, so the chain walks option1 to option8 in order.
        WebView ll_w_optionview1 = (WebView) itemView.findViewById(R.id.option1_webview);
        WebView lli_w_optionview2 = (WebView) EncryptionHelper.enableJsAndFind(ll_w_optionview1, true, itemView, R.id.option2_webview);
        WebView lli_w_optionview3 = (WebView) EncryptionHelper.enableJsAndFind(lli_w_optionview2, true, itemView, R.id.option3_webview);
        WebView lli_w_optionview4 = (WebView) EncryptionHelper.enableJsAndFind(lli_w_optionview3, true, itemView, R.id.option4_webview);
        WebView lli_w_optionview5 = (WebView) EncryptionHelper.enableJsAndFind(lli_w_optionview4, true, itemView, R.id.option5_webview);
        WebView lli_w_optionview6 = (WebView) EncryptionHelper.enableJsAndFind(lli_w_optionview5, true, itemView, R.id.option6_webview);
        WebView lli_w_optionview7 = (WebView) EncryptionHelper.enableJsAndFind(lli_w_optionview6, true, itemView, R.id.option7_webview);
        WebView lli_w_optionview8 = (WebView) EncryptionHelper.enableJsAndFind(lli_w_optionview7, true, itemView, R.id.option8_webview);
        // The eighth view has no later call to receive it, so its settings are set directly here.
        WebSettings optionWebSettings8 = lli_w_optionview8.getSettings();
        optionWebSettings8.setJavaScriptEnabled(true);

        // An ESSAY_ID of "0", compared ignoring case, means the question has no essay and the card
        // is hidden. Any other id shows the card and loads EASSY_DETAILS into it.
        if (questiondata.get(position).getESSAY_ID().equalsIgnoreCase("0")) {
            crdview_essay.setVisibility(View.GONE);

        } else {

            crdview_essay.setVisibility(View.VISIBLE);

            loadHtmlContent(essaywebview, questiondata.get(position).getEASSY_DETAILS());
        }
        // The question text is always loaded, even when it is empty.
        loadHtmlContent(questionWebview, questiondata.get(position).getQUESTION_TEXT());

        // isEmpty is the only test, so a value holding just whitespace still counts as present,
        // loads into its WebView and shows its row.
        if (!questiondata.get(position).getOPTB1().isEmpty()) {
            loadHtmlContent(ll_w_optionview1, questiondata.get(position).getOPTB1());
            ll_option1.setVisibility(View.VISIBLE);
        }
        if (!questiondata.get(position).getOPTB2().isEmpty()) {
            loadHtmlContent(lli_w_optionview2, questiondata.get(position).getOPTB2());
            ll_option2.setVisibility(View.VISIBLE);
        }
        if (!questiondata.get(position).getOPTB3().isEmpty()) {
            loadHtmlContent(lli_w_optionview3, questiondata.get(position).getOPTB3());
            ll_option3.setVisibility(View.VISIBLE);
        }
        if (!questiondata.get(position).getOPTB4().isEmpty()) {
            loadHtmlContent(lli_w_optionview4, questiondata.get(position).getOPTB4());
            ll_option4.setVisibility(View.VISIBLE);
        }
        if (!questiondata.get(position).getOPTB5().isEmpty()) {
            loadHtmlContent(lli_w_optionview5, questiondata.get(position).getOPTB5());
            ll_option5.setVisibility(View.VISIBLE);
        }
        if (!questiondata.get(position).getOPTB6().isEmpty()) {
            loadHtmlContent(lli_w_optionview6, questiondata.get(position).getOPTB6());
            ll_option6.setVisibility(View.VISIBLE);
        }
        if (!questiondata.get(position).getOPTB7().isEmpty()) {

            loadHtmlContent(lli_w_optionview7, questiondata.get(position).getOPTB7());
            ll_option7.setVisibility(View.VISIBLE);
        }
        if (!questiondata.get(position).getOPTB8().isEmpty()) {

            loadHtmlContent(lli_w_optionview8, questiondata.get(position).getOPTB8());
            ll_option8.setVisibility(View.VISIBLE);
        }
        // A one-based number used to build every tag on this page: position 0 gives 1, and
        // position 9 gives 10.
        int option_number = position + 1;
        RelativeLayout ll_optionA = (RelativeLayout) itemView.findViewById(R.id.ll_optionA);
        // Each of the eight OPT rows gets option_number, its own suffix and GONE through
        // setTagAndVisibility. The suffixes differ only in their last digit, 1 to 8 for A to H.
        EncryptionHelper.setTagAndVisibility(option_number, "91081", ll_optionA, View.GONE);
        RelativeLayout ll_w_optionB = (RelativeLayout) itemView.findViewById(R.id.ll_optionB);
        EncryptionHelper.setTagAndVisibility(option_number, "91082", ll_w_optionB, View.GONE);
        RelativeLayout ll_optionC = (RelativeLayout) itemView.findViewById(R.id.ll_optionC);
        EncryptionHelper.setTagAndVisibility(option_number, "91083", ll_optionC, View.GONE);
        RelativeLayout ll_optionD = (RelativeLayout) itemView.findViewById(R.id.ll_optionD);
        EncryptionHelper.setTagAndVisibility(option_number, "91084", ll_optionD, View.GONE);
        RelativeLayout ll_optionE = (RelativeLayout) itemView.findViewById(R.id.ll_optionE);
        EncryptionHelper.setTagAndVisibility(option_number, "91085", ll_optionE, View.GONE);
        RelativeLayout ll_w_optionF = (RelativeLayout) itemView.findViewById(R.id.ll_optionF);
        EncryptionHelper.setTagAndVisibility(option_number, "91086", ll_w_optionF, View.GONE);
        RelativeLayout ll_optionG = (RelativeLayout) itemView.findViewById(R.id.ll_optionG);
        EncryptionHelper.setTagAndVisibility(option_number, "91087", ll_optionG, View.GONE);
        RelativeLayout ll_optionH = (RelativeLayout) itemView.findViewById(R.id.ll_optionH);
        EncryptionHelper.setTagAndVisibility(option_number, "91088", ll_optionH, View.GONE);

        // This is a second chain like the option1–option8 one, over the wv_optionA to wv_optionH
        // views, again with the last view's settings set directly.
        WebView ll_optionAView = (WebView) itemView.findViewById(R.id.wv_optionA);
        WebView ll_optionBWebView = (WebView) EncryptionHelper.enableJsAndFind(ll_optionAView, true, itemView, R.id.wv_optionB);
        WebView ll_optionCView = (WebView) EncryptionHelper.enableJsAndFind(ll_optionBWebView, true, itemView, R.id.wv_optionC);

        WebView ll_optionDView = (WebView) EncryptionHelper.enableJsAndFind(ll_optionCView, true, itemView, R.id.wv_optionD);
        WebView ll_optionEView = (WebView) EncryptionHelper.enableJsAndFind(ll_optionDView, true, itemView, R.id.wv_optionE);
        WebView ll_optionFView = (WebView) EncryptionHelper.enableJsAndFind(ll_optionEView, true, itemView, R.id.wv_optionF);
        WebView ll_optionGView = (WebView) EncryptionHelper.enableJsAndFind(ll_optionFView, true, itemView, R.id.wv_optionG);
        WebView ll_optionHView = (WebView) EncryptionHelper.enableJsAndFind(ll_optionGView, true, itemView, R.id.wv_optionH);
        WebSettings optionWebSettingsH = ll_optionHView.getSettings();
        optionWebSettingsH.setJavaScriptEnabled(true);

        // OPT1 to OPT8 fill rows A to H. Only rows with non-empty text are loaded and made
        // visible, and the rest stay GONE from the calls above.
        if (!questiondata.get(position).getOPT1().isEmpty()) {

            loadHtmlContent(ll_optionAView, questiondata.get(position).getOPT1());
            ll_optionA.setVisibility(View.VISIBLE);
        }
        if (!questiondata.get(position).getOPT2().isEmpty()) {
            loadHtmlContent(ll_optionBWebView, questiondata.get(position).getOPT2());
            ll_w_optionB.setVisibility(View.VISIBLE);
        }
        if (!questiondata.get(position).getOPT3().isEmpty()) {
            loadHtmlContent(ll_optionCView, questiondata.get(position).getOPT3());
            ll_optionC.setVisibility(View.VISIBLE);
        }
        if (!questiondata.get(position).getOPT4().isEmpty()) {

            loadHtmlContent(ll_optionDView, questiondata.get(position).getOPT4());
            ll_optionD.setVisibility(View.VISIBLE);
        }
        if (!questiondata.get(position).getOPT5().isEmpty()) {
            loadHtmlContent(ll_optionEView, questiondata.get(position).getOPT5());
            ll_optionE.setVisibility(View.VISIBLE);
        }
        if (!questiondata.get(position).getOPT6().isEmpty()) {
            loadHtmlContent(ll_optionFView, questiondata.get(position).getOPT6());
            ll_w_optionF.setVisibility(View.VISIBLE);
        }
        if (!questiondata.get(position).getOPT7().isEmpty()) {

            loadHtmlContent(ll_optionGView, questiondata.get(position).getOPT7());
            ll_optionG.setVisibility(View.VISIBLE);
        }
        if (!questiondata.get(position).getOPT8().isEmpty()) {

            loadHtmlContent(ll_optionHView, questiondata.get(position).getOPT8());
            ll_optionH.setVisibility(View.VISIBLE);
        }
        // There are 64 grid cells. The first letter in each id picks the row, A to H, and the
        // second picks the column, P to W; the field names follow the same letters (for example,
        // ll_c_sos is cell C–S).
        final TextView ll_a_pos = (TextView) itemView.findViewById(R.id.optionA_P_textview);
        final TextView ll_a_qos = (TextView) itemView.findViewById(R.id.optionA_Q_textview);
        final TextView ll_a_ros = (TextView) itemView.findViewById(R.id.optionA_R_textview);
        final TextView ll_a_sos = (TextView) itemView.findViewById(R.id.optionA_S_textview);
        final TextView ll_a_tos = (TextView) itemView.findViewById(R.id.optionA_T_textview);
        final TextView ll_a_uos = (TextView) itemView.findViewById(R.id.optionA_U_textview);
        final TextView ll_a_vos = (TextView) itemView.findViewById(R.id.optionA_V_textview);
        final TextView ll_a_wos = (TextView) itemView.findViewById(R.id.optionA_W_textview);

        final TextView ll_b_pos = (TextView) itemView.findViewById(R.id.optionB_P_textview);
        final TextView ll_b_qos = (TextView) itemView.findViewById(R.id.optionB_Q_textview);
        final TextView ll_b_ros = (TextView) itemView.findViewById(R.id.optionB_R_textview);
        final TextView ll_b_sos = (TextView) itemView.findViewById(R.id.optionB_S_textview);
        final TextView ll_b_tos = (TextView) itemView.findViewById(R.id.optionB_T_textview);
        final TextView ll_b_uos = (TextView) itemView.findViewById(R.id.optionB_U_textview);
        final TextView ll_b_vos = (TextView) itemView.findViewById(R.id.optionB_V_textview);
        final TextView ll_b_wos = (TextView) itemView.findViewById(R.id.optionB_W_textview);

        final TextView ll_c_pos = (TextView) itemView.findViewById(R.id.optionC_P_textview);
        final TextView ll_c_qos = (TextView) itemView.findViewById(R.id.optionC_Q_textview);
        final TextView ll_c_ros = (TextView) itemView.findViewById(R.id.optionC_R_textview);
        final TextView ll_c_sos = (TextView) itemView.findViewById(R.id.optionC_S_textview);
        final TextView ll_c_tos = (TextView) itemView.findViewById(R.id.optionC_T_textview);
        final TextView ll_c_uos = (TextView) itemView.findViewById(R.id.optionC_U_textview);
        final TextView ll_c_vos = (TextView) itemView.findViewById(R.id.optionC_V_textview);
        final TextView ll_c_wos = (TextView) itemView.findViewById(R.id.optionC_W_textview);

        final TextView ll_d_pos = (TextView) itemView.findViewById(R.id.optionD_P_textview);
        final TextView ll_d_qos = (TextView) itemView.findViewById(R.id.optionD_Q_textview);
        final TextView ll_d_ros = (TextView) itemView.findViewById(R.id.optionD_R_textview);
        final TextView ll_d_sos = (TextView) itemView.findViewById(R.id.optionD_S_textview);
        final TextView ll_d_tos = (TextView) itemView.findViewById(R.id.optionD_T_textview);
        final TextView ll_d_uos = (TextView) itemView.findViewById(R.id.optionD_U_textview);
        final TextView ll_d_vos = (TextView) itemView.findViewById(R.id.optionD_V_textview);
        final TextView ll_d_wos = (TextView) itemView.findViewById(R.id.optionD_W_textview);

        final TextView ll_e_pos = (TextView) itemView.findViewById(R.id.optionE_P_textview);
        final TextView ll_e_qos = (TextView) itemView.findViewById(R.id.optionE_Q_textview);
        final TextView ll_e_ros = (TextView) itemView.findViewById(R.id.optionE_R_textview);
        final TextView ll_e_sos = (TextView) itemView.findViewById(R.id.optionE_S_textview);
        final TextView ll_e_tos = (TextView) itemView.findViewById(R.id.optionE_T_textview);
        final TextView ll_e_uos = (TextView) itemView.findViewById(R.id.optionE_U_textview);
        final TextView ll_e_vos = (TextView) itemView.findViewById(R.id.optionE_V_textview);
        final TextView ll_e_wos = (TextView) itemView.findViewById(R.id.optionE_W_textview);

        final TextView ll_f_pos = (TextView) itemView.findViewById(R.id.optionF_P_textview);
        final TextView ll_f_qos = (TextView) itemView.findViewById(R.id.optionF_Q_textview);
        final TextView ll_f_ros = (TextView) itemView.findViewById(R.id.optionF_R_textview);
        final TextView ll_f_sos = (TextView) itemView.findViewById(R.id.optionF_S_textview);
        final TextView ll_f_tos = (TextView) itemView.findViewById(R.id.optionF_T_textview);
        final TextView ll_f_uos = (TextView) itemView.findViewById(R.id.optionF_U_textview);
        final TextView ll_f_vos = (TextView) itemView.findViewById(R.id.optionF_V_textview);
        final TextView ll_f_wos = (TextView) itemView.findViewById(R.id.optionF_W_textview);

        final TextView ll_g_pos = (TextView) itemView.findViewById(R.id.optionG_P_textview);
        final TextView ll_g_qos = (TextView) itemView.findViewById(R.id.optionG_Q_textview);
        final TextView ll_g_ros = (TextView) itemView.findViewById(R.id.optionG_R_textview);
        final TextView ll_g_sos = (TextView) itemView.findViewById(R.id.optionG_S_textview);
        final TextView ll_g_tos = (TextView) itemView.findViewById(R.id.optionG_T_textview);
        final TextView ll_g_uos = (TextView) itemView.findViewById(R.id.optionG_U_textview);
        final TextView ll_g_vos = (TextView) itemView.findViewById(R.id.optionG_V_textview);
        final TextView ll_g_wos = (TextView) itemView.findViewById(R.id.optionG_W_textview);

        final TextView ll_h_pos = (TextView) itemView.findViewById(R.id.optionH_P_textview);
        final TextView ll_h_qos = (TextView) itemView.findViewById(R.id.optionH_Q_textview);
        final TextView ll_h_ros = (TextView) itemView.findViewById(R.id.optionH_R_textview);
        final TextView ll_h_sos = (TextView) itemView.findViewById(R.id.optionH_S_textview);
        final TextView ll_h_tos = (TextView) itemView.findViewById(R.id.optionH_T_textview);
        final TextView ll_h_uos = (TextView) itemView.findViewById(R.id.optionH_U_textview);
        final TextView ll_h_vos = (TextView) itemView.findViewById(R.id.optionH_V_textview);
        final TextView ll_h_wos = (TextView) itemView.findViewById(R.id.optionH_W_textview);

        // Every cell gets the same count 8, the page's option_number, a per-cell suffix and this
        // adapter as its click listener. The suffixes differ only in their last three digits, a
        // row digit followed by a two-digit column: ll_c_sos gets "9108304".
        EncryptionHelper.setupOptionView(ll_a_pos, 8, option_number, "9108101", this);
        EncryptionHelper.setupOptionView(ll_a_qos, 8, option_number, "9108102", this);
        EncryptionHelper.setupOptionView(ll_a_ros, 8, option_number, "9108103", this);
        EncryptionHelper.setupOptionView(ll_a_sos, 8, option_number, "9108104", this);
        EncryptionHelper.setupOptionView(ll_a_tos, 8, option_number, "9108105", this);
        EncryptionHelper.setupOptionView(ll_a_uos, 8, option_number, "9108106", this);
        EncryptionHelper.setupOptionView(ll_a_vos, 8, option_number, "9108107", this);
        EncryptionHelper.setupOptionView(ll_a_wos, 8, option_number, "9108108", this);

        EncryptionHelper.setupOptionView(ll_b_pos, 8, option_number, "9108201", this);
        EncryptionHelper.setupOptionView(ll_b_qos, 8, option_number, "9108202", this);
        EncryptionHelper.setupOptionView(ll_b_ros, 8, option_number, "9108203", this);
        EncryptionHelper.setupOptionView(ll_b_sos, 8, option_number, "9108204", this);
        EncryptionHelper.setupOptionView(ll_b_tos, 8, option_number, "9108205", this);
        EncryptionHelper.setupOptionView(ll_b_uos, 8, option_number, "9108206", this);
        EncryptionHelper.setupOptionView(ll_b_vos, 8, option_number, "9108207", this);
        EncryptionHelper.setupOptionView(ll_b_wos, 8, option_number, "9108208", this);

        EncryptionHelper.setupOptionView(ll_c_pos, 8, option_number, "9108301", this);
        EncryptionHelper.setupOptionView(ll_c_qos, 8, option_number, "9108302", this);
        EncryptionHelper.setupOptionView(ll_c_ros, 8, option_number, "9108303", this);
        EncryptionHelper.setupOptionView(ll_c_sos, 8, option_number, "9108304", this);
        EncryptionHelper.setupOptionView(ll_c_tos, 8, option_number, "9108305", this);
        EncryptionHelper.setupOptionView(ll_c_uos, 8, option_number, "9108306", this);
        EncryptionHelper.setupOptionView(ll_c_vos, 8, option_number, "9108307", this);
        EncryptionHelper.setupOptionView(ll_c_wos, 8, option_number, "9108308", this);

        EncryptionHelper.setupOptionView(ll_d_pos, 8, option_number, "9108401", this);
        EncryptionHelper.setupOptionView(ll_d_qos, 8, option_number, "9108402", this);
        EncryptionHelper.setupOptionView(ll_d_ros, 8, option_number, "9108403", this);
        EncryptionHelper.setupOptionView(ll_d_sos, 8, option_number, "9108404", this);
        EncryptionHelper.setupOptionView(ll_d_tos, 8, option_number, "9108405", this);
        EncryptionHelper.setupOptionView(ll_d_uos, 8, option_number, "9108406", this);
        EncryptionHelper.setupOptionView(ll_d_vos, 8, option_number, "9108407", this);
        EncryptionHelper.setupOptionView(ll_d_wos, 8, option_number, "9108408", this);

        EncryptionHelper.setupOptionView(ll_e_pos, 8, option_number, "9108501", this);
        EncryptionHelper.setupOptionView(ll_e_qos, 8, option_number, "9108502", this);
        EncryptionHelper.setupOptionView(ll_e_ros, 8, option_number, "9108503", this);
        EncryptionHelper.setupOptionView(ll_e_sos, 8, option_number, "9108504", this);
        EncryptionHelper.setupOptionView(ll_e_tos, 8, option_number, "9108505", this);
        EncryptionHelper.setupOptionView(ll_e_uos, 8, option_number, "9108506", this);
        EncryptionHelper.setupOptionView(ll_e_vos, 8, option_number, "9108507", this);
        EncryptionHelper.setupOptionView(ll_e_wos, 8, option_number, "9108508", this);

        EncryptionHelper.setupOptionView(ll_f_pos, 8, option_number, "9108601", this);
        EncryptionHelper.setupOptionView(ll_f_qos, 8, option_number, "9108602", this);
        EncryptionHelper.setupOptionView(ll_f_ros, 8, option_number, "9108603", this);
        EncryptionHelper.setupOptionView(ll_f_sos, 8, option_number, "9108604", this);
        EncryptionHelper.setupOptionView(ll_f_tos, 8, option_number, "9108605", this);
        EncryptionHelper.setupOptionView(ll_f_uos, 8, option_number, "9108606", this);
        EncryptionHelper.setupOptionView(ll_f_vos, 8, option_number, "9108607", this);
        EncryptionHelper.setupOptionView(ll_f_wos, 8, option_number, "9108608", this);

        EncryptionHelper.setupOptionView(ll_g_pos, 8, option_number, "9108701", this);
        EncryptionHelper.setupOptionView(ll_g_qos, 8, option_number, "9108702", this);
        EncryptionHelper.setupOptionView(ll_g_ros, 8, option_number, "9108703", this);
        EncryptionHelper.setupOptionView(ll_g_sos, 8, option_number, "9108704", this);
        EncryptionHelper.setupOptionView(ll_g_tos, 8, option_number, "9108705", this);
        EncryptionHelper.setupOptionView(ll_g_uos, 8, option_number, "9108706", this);
        EncryptionHelper.setupOptionView(ll_g_vos, 8, option_number, "9108707", this);
        EncryptionHelper.setupOptionView(ll_g_wos, 8, option_number, "9108708", this);

        EncryptionHelper.setupOptionView(ll_h_pos, 8, option_number, "9108801", this);
        EncryptionHelper.setupOptionView(ll_h_qos, 8, option_number, "9108802", this);
        EncryptionHelper.setupOptionView(ll_h_ros, 8, option_number, "9108803", this);
        EncryptionHelper.setupOptionView(ll_h_sos, 8, option_number, "9108804", this);
        EncryptionHelper.setupOptionView(ll_h_tos, 8, option_number, "9108805", this);
        EncryptionHelper.setupOptionView(ll_h_uos, 8, option_number, "9108806", this);
        EncryptionHelper.setupOptionView(ll_h_vos, 8, option_number, "9108807", this);
        // The last cell, H–W, is set up inline: it is hidden, tagged with option_number joined to
        // its suffix by string concatenation (position 2 gives "39108808"), and routed to this
        // adapter's onClick.
        ll_h_wos.setVisibility(View.GONE);
        ll_h_wos.setTag(option_number + "9108808");
        ll_h_wos.setOnClickListener(this);

        // Cells to restore are collected here column by column, P first and W last, and within
        // each column in row order A to H.
        ArrayList<TextView> selectedOptions = new ArrayList<TextView>();
        // The stored response is fetched by ID_PRIMARY and trimmed. Matching below uses substring
        // tests on this text, so the separator between entries does not matter.
        String answerresponse = dbhelper.getSingleTestData(questiondata.get(position).getID_PRIMARY()).getSTUDENT_ANSWER_RESPONSE().trim();
        // Column P shows in every row only when OPTB1 is non-empty, and only then are its cells
        // checked against the response. A saved "a-p" therefore adds nothing when OPTB1 is empty.
        if (!questiondata.get(position).getOPTB1().isEmpty()) {
            ll_a_pos.setVisibility(View.VISIBLE);
            ll_b_pos.setVisibility(View.VISIBLE);
            ll_c_pos.setVisibility(View.VISIBLE);
            ll_d_pos.setVisibility(View.VISIBLE);
            ll_e_pos.setVisibility(View.VISIBLE);
            ll_f_pos.setVisibility(View.VISIBLE);
            ll_g_pos.setVisibility(View.VISIBLE);
            ll_h_pos.setVisibility(View.VISIBLE);


            // An empty response skips every test. Otherwise each row letter followed by "-p"
            // selects that row's P cell: a response holding "a-p" and "d-p" adds ll_a_pos and then
            // ll_d_pos.
            if (answerresponse.length() > 0) {
                if (answerresponse.contains("a-p")) {
                    selectedOptions.add(ll_a_pos);
                }
                if (answerresponse.contains("b-p")) {
                    selectedOptions.add(ll_b_pos);
                }
                if (answerresponse.contains("c-p")) {
                    selectedOptions.add(ll_c_pos);
                }
                if (answerresponse.contains("d-p")) {
                    selectedOptions.add(ll_d_pos);
                }
                if (answerresponse.contains("e-p")) {
                    selectedOptions.add(ll_e_pos);
                }
                if (answerresponse.contains("f-p")) {
                    selectedOptions.add(ll_f_pos);
                }
                if (answerresponse.contains("g-p")) {
                    selectedOptions.add(ll_g_pos);
                }
                if (answerresponse.contains("h-p")) {
                    selectedOptions.add(ll_h_pos);
                }


            }

        }
        // Column Q is driven by OPTB2, in the same way as column P: all eight Q cells are shown,
        // and the pairs "a-q" to "h-q" are tested only when the response is non-empty.
        if (!questiondata.get(position).getOPTB2().isEmpty()) {
            ll_a_qos.setVisibility(View.VISIBLE);
            ll_b_qos.setVisibility(View.VISIBLE);
            ll_c_qos.setVisibility(View.VISIBLE);
            ll_d_qos.setVisibility(View.VISIBLE);
            ll_e_qos.setVisibility(View.VISIBLE);
            ll_f_qos.setVisibility(View.VISIBLE);
            ll_g_qos.setVisibility(View.VISIBLE);
            ll_h_qos.setVisibility(View.VISIBLE);

            if (answerresponse.length() > 0) {

                // Each test is independent, so several rows can be selected in one column: "b-q"
                // and "e-q" together add ll_b_qos and ll_e_qos.
                if (answerresponse.contains("a-q")) {
                    selectedOptions.add(ll_a_qos);
                }
                if (answerresponse.contains("b-q")) {
                    selectedOptions.add(ll_b_qos);
                }
                if (answerresponse.contains("c-q")) {
                    selectedOptions.add(ll_c_qos);
                }
                if (answerresponse.contains("d-q")) {
                    selectedOptions.add(ll_d_qos);
                }
                if (answerresponse.contains("e-q")) {
                    selectedOptions.add(ll_e_qos);
                }
                if (answerresponse.contains("f-q")) {
                    selectedOptions.add(ll_f_qos);
                }
                if (answerresponse.contains("g-q")) {
                    selectedOptions.add(ll_g_qos);
                }
                if (answerresponse.contains("h-q")) {
                    selectedOptions.add(ll_h_qos);
                }


            }

        }
        // Column R follows OPTB3. A response containing "c-r" adds ll_c_ros only when this block
        // runs, that is, when OPTB3 is non-empty.
        if (!questiondata.get(position).getOPTB3().isEmpty()) {
            ll_a_ros.setVisibility(View.VISIBLE);
            ll_b_ros.setVisibility(View.VISIBLE);
            ll_c_ros.setVisibility(View.VISIBLE);
            ll_d_ros.setVisibility(View.VISIBLE);
            ll_e_ros.setVisibility(View.VISIBLE);
            ll_f_ros.setVisibility(View.VISIBLE);
            ll_g_ros.setVisibility(View.VISIBLE);
            ll_h_ros.setVisibility(View.VISIBLE);

            if (answerresponse.length() > 0) {

                if (answerresponse.contains("a-r")) {
                    selectedOptions.add(ll_a_ros);
                }
                if (answerresponse.contains("b-r")) {
                    selectedOptions.add(ll_b_ros);
                }
                if (answerresponse.contains("c-r")) {
                    selectedOptions.add(ll_c_ros);
                }
                if (answerresponse.contains("d-r")) {
                    selectedOptions.add(ll_d_ros);
                }
                if (answerresponse.contains("e-r")) {
                    selectedOptions.add(ll_e_ros);
                }
                if (answerresponse.contains("f-r")) {
                    selectedOptions.add(ll_f_ros);
                }
                if (answerresponse.contains("g-r")) {
                    selectedOptions.add(ll_g_ros);
                }
                if (answerresponse.contains("h-r")) {
                    selectedOptions.add(ll_h_ros);
                }


            }

        }
        // Column S follows OPTB4, and its cells are matched against "a-s" to "h-s".
        if (!questiondata.get(position).getOPTB4().isEmpty()) {
            ll_a_sos.setVisibility(View.VISIBLE);
            ll_b_sos.setVisibility(View.VISIBLE);
            ll_c_sos.setVisibility(View.VISIBLE);
            ll_d_sos.setVisibility(View.VISIBLE);
            ll_e_sos.setVisibility(View.VISIBLE);
            ll_f_sos.setVisibility(View.VISIBLE);
            ll_g_sos.setVisibility(View.VISIBLE);
            ll_h_sos.setVisibility(View.VISIBLE);

            if (answerresponse.length() > 0) {

                if (answerresponse.contains("a-s")) {
                    selectedOptions.add(ll_a_sos);
                }
                if (answerresponse.contains("b-s")) {
                    selectedOptions.add(ll_b_sos);
                }
                if (answerresponse.contains("c-s")) {
                    selectedOptions.add(ll_c_sos);
                }
                if (answerresponse.contains("d-s")) {
                    selectedOptions.add(ll_d_sos);
                }
                if (answerresponse.contains("e-s")) {
                    selectedOptions.add(ll_e_sos);
                }
                if (answerresponse.contains("f-s")) {
                    selectedOptions.add(ll_f_sos);
                }
                if (answerresponse.contains("g-s")) {
                    selectedOptions.add(ll_g_sos);
                }
                if (answerresponse.contains("h-s")) {
                    selectedOptions.add(ll_h_sos);
                }


            }

        }
        // Column T follows OPTB5, and its cells are matched against "a-t" to "h-t".
        if (!questiondata.get(position).getOPTB5().isEmpty()) {
            ll_a_tos.setVisibility(View.VISIBLE);
            ll_b_tos.setVisibility(View.VISIBLE);
            ll_c_tos.setVisibility(View.VISIBLE);
            ll_d_tos.setVisibility(View.VISIBLE);
            ll_e_tos.setVisibility(View.VISIBLE);
            ll_f_tos.setVisibility(View.VISIBLE);
            ll_g_tos.setVisibility(View.VISIBLE);
            ll_h_tos.setVisibility(View.VISIBLE);

            if (answerresponse.length() > 0) {

                if (answerresponse.contains("a-t")) {
                    selectedOptions.add(ll_a_tos);
                }
                if (answerresponse.contains("b-t")) {
                    selectedOptions.add(ll_b_tos);
                }
                if (answerresponse.contains("c-t")) {
                    selectedOptions.add(ll_c_tos);
                }
                if (answerresponse.contains("d-t")) {
                    selectedOptions.add(ll_d_tos);
                }
                if (answerresponse.contains("e-t")) {
                    selectedOptions.add(ll_e_tos);
                }
                if (answerresponse.contains("f-t")) {
                    selectedOptions.add(ll_f_tos);
                }
                if (answerresponse.contains("g-t")) {
                    selectedOptions.add(ll_g_tos);
                }
                if (answerresponse.contains("h-t")) {
                    selectedOptions.add(ll_h_tos);
                }


            }

        }
        // Column U follows OPTB6, and its cells are matched against "a-u" to "h-u".
        if (!questiondata.get(position).getOPTB6().isEmpty()) {
            ll_a_uos.setVisibility(View.VISIBLE);
            ll_b_uos.setVisibility(View.VISIBLE);
            ll_c_uos.setVisibility(View.VISIBLE);
            ll_d_uos.setVisibility(View.VISIBLE);
            ll_e_uos.setVisibility(View.VISIBLE);
            ll_f_uos.setVisibility(View.VISIBLE);
            ll_g_uos.setVisibility(View.VISIBLE);
            ll_h_uos.setVisibility(View.VISIBLE);


            if (answerresponse.length() > 0) {

                if (answerresponse.contains("a-u")) {
                    selectedOptions.add(ll_a_uos);
                }

                if (answerresponse.contains("b-u")) {
                    selectedOptions.add(ll_b_uos);
                }
                if (answerresponse.contains("c-u")) {
                    selectedOptions.add(ll_c_uos);
                }
                if (answerresponse.contains("d-u")) {
                    selectedOptions.add(ll_d_uos);
                }
                if (answerresponse.contains("e-u")) {
                    selectedOptions.add(ll_e_uos);
                }
                if (answerresponse.contains("f-u")) {
                    selectedOptions.add(ll_f_uos);
                }
                if (answerresponse.contains("g-u")) {
                    selectedOptions.add(ll_g_uos);
                }
                if (answerresponse.contains("h-u")) {
                    selectedOptions.add(ll_h_uos);
                }

            }

        }
        // Column V follows OPTB7, and its cells are matched against "a-v" to "h-v".
        if (!questiondata.get(position).getOPTB7().isEmpty()) {
            ll_a_vos.setVisibility(View.VISIBLE);
            ll_b_vos.setVisibility(View.VISIBLE);
            ll_c_vos.setVisibility(View.VISIBLE);
            ll_d_vos.setVisibility(View.VISIBLE);
            ll_e_vos.setVisibility(View.VISIBLE);
            ll_f_vos.setVisibility(View.VISIBLE);
            ll_g_vos.setVisibility(View.VISIBLE);
            ll_h_vos.setVisibility(View.VISIBLE);

            if (answerresponse.length() > 0) {


                if (answerresponse.contains("a-v")) {
                    selectedOptions.add(ll_a_vos);
                }
                if (answerresponse.contains("b-v")) {
                    selectedOptions.add(ll_b_vos);
                }
                if (answerresponse.contains("c-v")) {
                    selectedOptions.add(ll_c_vos);
                }
                if (answerresponse.contains("d-v")) {
                    selectedOptions.add(ll_d_vos);
                }
                if (answerresponse.contains("e-v")) {
                    selectedOptions.add(ll_e_vos);
                }
                if (answerresponse.contains("f-v")) {
                    selectedOptions.add(ll_f_vos);
                }
                if (answerresponse.contains("g-v")) {
                    selectedOptions.add(ll_g_vos);
                }
                if (answerresponse.contains("h-v")) {
                    selectedOptions.add(ll_h_vos);
                }


            }

        }
        // Column W follows OPTB8. This block also makes ll_h_wos visible, which is why that cell
        // could be hidden and tagged inline above like the others.
        if (!questiondata.get(position).getOPTB8().isEmpty()) {
            ll_a_wos.setVisibility(View.VISIBLE);
            ll_b_wos.setVisibility(View.VISIBLE);
            ll_c_wos.setVisibility(View.VISIBLE);
            ll_d_wos.setVisibility(View.VISIBLE);
            ll_e_wos.setVisibility(View.VISIBLE);
            ll_f_wos.setVisibility(View.VISIBLE);
            ll_g_wos.setVisibility(View.VISIBLE);
            ll_h_wos.setVisibility(View.VISIBLE);

            if (answerresponse.length() > 0) {


                if (answerresponse.contains("a-w")) {
                    selectedOptions.add(ll_a_wos);
                }
                if (answerresponse.contains("b-w")) {
                    selectedOptions.add(ll_b_wos);
                }
                if (answerresponse.contains("c-w")) {
                    selectedOptions.add(ll_c_wos);
                }
                if (answerresponse.contains("d-w")) {
                    selectedOptions.add(ll_d_wos);
                }
                if (answerresponse.contains("e-w")) {
                    selectedOptions.add(ll_e_wos);
                }
                if (answerresponse.contains("f-w")) {
                    selectedOptions.add(ll_f_wos);
                }
                if (answerresponse.contains("g-w")) {
                    selectedOptions.add(ll_g_wos);
                }
                if (answerresponse.contains("h-w")) {
                    selectedOptions.add(ll_h_wos);
                }


            }

        }
        // Called even when nothing matched, with the cells in column order. For example, "b-q,a-p"
        // yields ll_a_pos before ll_b_qos, because column P is scanned before column Q.
        highlightSelected(selectedOptions);
        // The page is attached only after every view is filled, and the same view is returned to
        // the caller.
        container.addView(itemView);
        return itemView;
    }

}
