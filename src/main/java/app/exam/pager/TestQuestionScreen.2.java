/*
 * Builds the pages of an exam question pager for two layouts: a true/false page (qt8) and a
 * multiple-choice page with up to eight HTML options (qt7). Each inflate method first reads the
 * shared test JSON for display settings. It then fills the question, the essay and the options
 * into WebViews. It restores the saved answer from DBHelper by marking the matching option row,
 * and finally attaches the page to the container. Option rows carry string tags made from the page
 * number and the option, and every row sends its taps to this object's click listener. Taps inside
 * option WebViews reach the same rows through JsBridge.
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
import android.widget.TextView;

import app.util.AppPrefs;
import app.util.UiHelper;
import app.helper.EncryptionHelper;
import com.ahmadnemati.clickablewebview.ClickableWebView;
import com.dentacme.academy.R;
import com.ixnorex.thinkexam.activities.TestPager;
import com.ixnorex.thinkexam.helper.DBHelper;
import com.ixnorex.thinkexam.pojos.InstituteUrlResponse;
import com.ixnorex.thinkexam.pojos.OptionObject;
import com.ixnorex.thinkexam.pojos.QuestionObject;

import d.a0.a.a;
import d.b.k.e_2;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Creates one page view per question position on demand and also acts as the click listener for
 * every option row. JavaScript is turned on in every question, essay and option WebView, which is
 * why the lint check for enabling it is suppressed.
 */
@SuppressLint("SetJavaScriptEnabled")
public class TestQuestionScreen extends a implements View.OnClickListener {

    /**
     * Used for inflation, preferences, fonts and photo dialogs. The calculator button casts it to
     * TestPager only after an instanceof check, but JsBridge casts it to e_2 with no check, so
     * option taps coming from a WebView need it to be an e_2.
     */
    private final Context mContext;
    /**
     * Questions in pager order. Both inflate methods index it directly with pos, so pos must lie
     * between 0 and size minus 1.
     */
    private final ArrayList<QuestionObject> mQuestionObjectArrayList;
    /**
     * Raw test JSON text, parsed again on every inflate. It supplies testSetting.data.showMarks,
     * testSetting.data.settingConfig and instruction.data.template.
     */
    private final String testJson;
    /**
     * Only the exact string "1" shows the per-question timer row, because equals is
     * case-sensitive. The string must not be null.
     */
    private final String timerEnable;
    /**
     * Looked up by each question's ID_PRIMARY to restore the answer the student already stored for
     * that question.
     */
    private final DBHelper dbHelper;

    /**
     * Builds a true/false page. The two rows always read "True" and "False", and whichever saved
     * answer matches is marked with markRadioSelected.
     */
    public View inflateQt8Item(final ViewGroup container,
                               final int pos) {
        LayoutInflater layoutInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is false, so the container only supplies layout params here. The view is
        // attached explicitly by addView just before the method returns.
        final View itemView = layoutInflater.inflate(R.layout.viewpager_items_qt8, container, false);
        InstituteUrlResponse.waterMrkObject waterMark = AppPrefs.getInstance(mContext).getWaterMark("watermark_key");

        // The watermark is drawn only when the stored watermark object has status "1". Otherwise
        // the page keeps its layout background.
        if (EncryptionHelper.hasWatermarkStatus(waterMark, "1")) {
            LinearLayout linearLayout = itemView.findViewById(R.id.qt8_main_ll);

            // decode the stored watermark image
            byte[] sampleImage = EncryptionHelper.decodeBase64Pref(mContext, "watermarkBase64Image", "", 0);
            // Convert the byte array to a bitmap
            Bitmap bitmap = BitmapFactory.decodeByteArray(sampleImage, 0, sampleImage.length);

            // Resources.getSystem() supplies the display metrics used to scale the bitmap, instead
            // of the app's own resources.
            BitmapDrawable myDrawable = new BitmapDrawable(Resources.getSystem(), bitmap);

            // Mode "0" repeats the bitmap along both axes. Any other mode keeps BitmapDrawable's
            // default, which stretches one copy to fill the row.
            if (EncryptionHelper.hasWatermarkMode(waterMark, "0")) {
                myDrawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            }
            linearLayout.setBackground(myDrawable);
        }

        View questionMarkLine = itemView.findViewById(R.id.questionmarksline);
        LinearLayout questionMarksLl = itemView.findViewById(R.id.questionmarksll);
        String showMarks = null, templateValue = null;
        try {
            JSONObject jsonObject = new JSONObject(testJson);
            // Everything this page needs from the test JSON sits under testSetting.data and
            // instruction.data. A missing key raises JSONException, which is printed and not
            // rethrown.
            JSONObject testJsonObject = jsonObject.getJSONObject("testSetting").getJSONObject("data");
            showMarks = testJsonObject.getString("showMarks");
            templateValue = jsonObject.getJSONObject("instruction").getJSONObject("data").getString("template");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The value is trimmed and compared without case, so " 0 " hides the marks row and its
        // divider. Any other value, such as "1", shows them.
        if (showMarks.trim().equalsIgnoreCase("0")) {
            questionMarkLine.setVisibility(View.GONE);
            questionMarksLl.setVisibility(View.GONE);
        } else {
            questionMarkLine.setVisibility(View.VISIBLE);
            questionMarksLl.setVisibility(View.VISIBLE);
        }

        TextView qnnotxt = itemView.findViewById(R.id.qnnotxt);
        TextView txt_ques_no = itemView.findViewById(R.id.txt_ques_no);
        TextView txt_ques_marks = itemView.findViewById(R.id.txt_ques_marks);
        TextView ques_time = itemView.findViewById(R.id.ques_time);
        TextView txt_ques_time = itemView.findViewById(R.id.txt_ques_time);
        View viewQuestionTime = itemView.findViewById(R.id.viewQuestionTime);
        LinearLayout layoutQuestionTime = itemView.findViewById(R.id.layoutQuestionTime);
        // Gives each page's timer text a unique tag, for example "ViewTime3" for pos 3, so the
        // timer view can be found later by tag.
        ques_time.setTag("ViewTime" + pos);

        // This branch can only make the timer row visible. When timerEnable is not "1", the
        // visibility is left as the layout sets it.
        if (timerEnable.equals("1")) {
            layoutQuestionTime.setVisibility(View.VISIBLE);
            viewQuestionTime.setVisibility(View.VISIBLE);
        }

        // Builds the "N/" prefix from the 1-based question number, so pos 0 gives "1/". The helper
        // then receives this prefix together with the question list and qnnotxt.
        StringBuilder question_no = new StringBuilder().append(pos + 1).append("/");
        // The helper also returns the view with id right_marks, which is then filled with this
        // question's right-marks text.
        TextView right_marks = (TextView) EncryptionHelper.setQuestionCountAndFind(mQuestionObjectArrayList, question_no, qnnotxt, itemView, R.id.right_marks);
        right_marks.setText(mQuestionObjectArrayList.get(pos).getRIGHT_MARKS());
        UiHelper.applyBoldFont(mContext, right_marks);

        TextView wrong_marks = itemView.findViewById(R.id.wrong_marks);
        wrong_marks.setText(mQuestionObjectArrayList.get(pos).getWRONG_MARKS());
        UiHelper.applyBoldFont(mContext, wrong_marks);

        UiHelper.applyRegularFont(mContext, txt_ques_no);
        UiHelper.applyRegularFont(mContext, txt_ques_time);
        UiHelper.applyBoldFont(mContext, ques_time);
        UiHelper.applyRegularFont(mContext, txt_ques_marks);

        View calulatorline = itemView.findViewById(R.id.calculatorline);
        ImageView calculatorImage = itemView.findViewById(R.id.calculatorimg);


        // Only template "2" shows the calculator button and its divider. Any other value hides
        // both.
        if(templateValue.trim().equalsIgnoreCase("2")){
            calculatorImage.setVisibility(View.VISIBLE);
            calulatorline.setVisibility(View.VISIBLE);
        }else{
            calculatorImage.setVisibility(View.GONE);
            calulatorline.setVisibility(View.GONE);
        }


        LinearLayout essay_ll = itemView.findViewById(R.id.crdview_essay);
        ClickableWebView essaywebview = itemView.findViewById(R.id.essaywebview);
        // JavaScript is enabled in the essay WebView. A tap on content in it opens the photo
        // dialog with the tapped URL.
        WebSettings settings = essaywebview.getSettings();
        settings.setJavaScriptEnabled(true);

        essaywebview.setOnWebViewClickListener(url -> UiHelper.showPhotoDialog(url, mContext));

        // The question WebView gets the same JavaScript setting and tap-to-photo handling as the
        // essay view.
        ClickableWebView questionWebView = itemView.findViewById(R.id.questionwebview);
        settings = questionWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        questionWebView.setOnWebViewClickListener(url -> UiHelper.showPhotoDialog(url, mContext));

        LinearLayout option1_ll = itemView.findViewById(R.id.ll_option1);
        // pos + 1 is added as integers before the string is appended, so pos 0 gives "1" + "91081"
        // = "191081". The last digit is 1 for the first row and 2 for the second.
        option1_ll.setTag(pos + 1 + "91081");
        // Rows start hidden and become visible only when the matching OPT field is non-empty.
        option1_ll.setVisibility(View.GONE);
        option1_ll.setOnClickListener(this);

        ImageView option1_checkbox = itemView.findViewById(R.id.option1_checkbox);

        // The helper is given the first checkbox and the value 100, and it returns the second
        // option row.
        LinearLayout option2_ll = (LinearLayout) EncryptionHelper.markImageAndFind(100, option1_checkbox, itemView, R.id.ll_option2);
        option2_ll.setTag(pos + 1 + "91082");
        option2_ll.setVisibility(View.GONE);
        option2_ll.setOnClickListener(this);

        ImageView option2_checkbox = itemView.findViewById(R.id.option2_checkbox);

        // This helper call likewise receives the second checkbox and returns the first option's
        // text view.
        TextView option1_textView = (TextView) EncryptionHelper.markImageAndFind(100, option2_checkbox, itemView, R.id.option1_textView);
        TextView option2_textView = itemView.findViewById(R.id.option2_textView);

        // ESSAY_ID "0", compared without case, hides the essay card. Any other id shows it, filled
        // with the EASSY_DETAILS HTML.
        if (mQuestionObjectArrayList.get(pos).getESSAY_ID().equalsIgnoreCase("0")) {
            essay_ll.setVisibility(View.GONE);
        } else {
            essay_ll.setVisibility(View.VISIBLE);
            loadHtmlContent(essaywebview, mQuestionObjectArrayList.get(pos).getEASSY_DETAILS());
        }
        loadHtmlContent(questionWebView, mQuestionObjectArrayList.get(pos).getQUESTION_TEXT());

        // The OPT text is only checked for being empty. The visible label is always the fixed word
        // "True" or "False".
        if (!mQuestionObjectArrayList.get(pos).getOPT1().isEmpty()) {
            option1_textView.setText("True");
            option1_ll.setVisibility(View.VISIBLE);
        }

        if (!mQuestionObjectArrayList.get(pos).getOPT2().isEmpty()) {
            option2_textView.setText("False");
            option2_ll.setVisibility(View.VISIBLE);
        }

        // The stored response is trimmed, so surrounding spaces do not affect the true/false match
        // below.
        String answer = dbHelper.getSingleTestData(mQuestionObjectArrayList.get(pos).getID_PRIMARY())
                .getSTUDENT_ANSWER_RESPONSE().trim();

        // The match ignores case, so "TRUE" also selects the first row. An empty or unknown
        // response leaves both rows unmarked.
        if(answer.equalsIgnoreCase("true")){
            markRadioSelected(option1_ll, option1_checkbox);
        }else if(answer.equalsIgnoreCase("false")){
            markRadioSelected(option2_ll, option2_checkbox);
        }

        // The calculator opens only when the context is a TestPager. For any other context the tap
        // does nothing.
        calculatorImage.setOnClickListener(view -> {

            if (mContext instanceof TestPager) {
                ((TestPager) mContext).openCalculator();
            }

        });


        // The page attaches itself because it was inflated with attachToRoot false.
        container.addView(itemView);

        return itemView;
    }

    /**
     * Builds a multiple-choice page with up to eight options, which may be shuffled. The saved
     * answer is shown by giving the matching row a selected border.
     */
    public View inflateQt7Item(final ViewGroup container,
                               final int pos) {
        LayoutInflater layoutInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View itemView = layoutInflater.inflate(R.layout.viewpager_items_qt7, container, false);

        //Check watermark
        InstituteUrlResponse.waterMrkObject waterMark = AppPrefs.getInstance(mContext).getWaterMark("watermark_key");

        if (EncryptionHelper.hasWatermarkStatus(waterMark, "1")) {
            LinearLayout linearLayout = itemView.findViewById(R.id.qt7_main_ll);

            // decode the stored watermark image
            byte[] sampleImage = EncryptionHelper.decodeBase64Pref(mContext, "watermarkBase64Image", "", 0);

            // Convert the byte array to a bitmap
            Bitmap bitmap = BitmapFactory.decodeByteArray(sampleImage, 0, sampleImage.length);
            BitmapDrawable myDrawable = new BitmapDrawable(Resources.getSystem(), bitmap);

            if (EncryptionHelper.hasWatermarkMode(waterMark, "0")) {
                myDrawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            }
            linearLayout.setBackground(myDrawable);
        }

        View questionMarkLine = itemView.findViewById(R.id.questionmarksline);
        LinearLayout questionMarksLl = itemView.findViewById(R.id.questionmarksll);
        String showMarks = null, isRandomized = null, templateValue = null;

        try {
            JSONObject jsonObject = new JSONObject(testJson);
            JSONObject testJsonObject = jsonObject.getJSONObject("testSetting").getJSONObject("data");
            showMarks = testJsonObject.getString("showMarks");
            templateValue = jsonObject.getJSONObject("instruction").getJSONObject("data").getString("template");
            // settingConfig is a "#"-separated string, and its second field controls shuffling.
            // For example, "0#1#0" gives "1", so the options are shuffled.
            isRandomized = testJsonObject.getString("settingConfig").split("#")[1].trim();
        } catch (JSONException e) {
            e.printStackTrace();
        }


        if (showMarks.trim().equalsIgnoreCase("0")) {
            questionMarkLine.setVisibility(View.GONE);
            questionMarksLl.setVisibility(View.GONE);
        } else {
            questionMarkLine.setVisibility(View.VISIBLE);
            questionMarksLl.setVisibility(View.VISIBLE);
        }

        TextView qnnotxt = itemView.findViewById(R.id.qnnotxt);
        StringBuilder question_no = new StringBuilder().append(pos + 1).append("/");
        // The helper receives the question list, the "N/" prefix and qnnotxt, and it returns the
        // txt_ques_no view.
        TextView txt_ques_no = (TextView) EncryptionHelper.setQuestionCountAndFind(mQuestionObjectArrayList, question_no, qnnotxt, itemView, R.id.txt_ques_no);
        TextView txt_ques_marks = itemView.findViewById(R.id.txt_ques_marks);
        TextView ques_time = itemView.findViewById(R.id.ques_time);
        TextView txt_ques_time = itemView.findViewById(R.id.txt_ques_time);
        View viewQuestionTime = itemView.findViewById(R.id.viewQuestionTime);
        LinearLayout layoutQuestionTime = itemView.findViewById(R.id.layoutQuestionTime);

        // Gives the timer text the same per-page "ViewTime" + pos tag that the true/false page
        // uses.
        ques_time.setTag("ViewTime" + pos);
        if (timerEnable.equals("1")) {
            layoutQuestionTime.setVisibility(View.VISIBLE);
            viewQuestionTime.setVisibility(View.VISIBLE);
        }

        UiHelper.applyRegularFont(mContext, txt_ques_no);
        UiHelper.applyRegularFont(mContext, txt_ques_time);
        UiHelper.applyBoldFont(mContext, ques_time);
        UiHelper.applyRegularFont(mContext, txt_ques_marks);

        TextView right_marks = itemView.findViewById(R.id.right_marks);
        right_marks.setText(mQuestionObjectArrayList.get(pos).getRIGHT_MARKS());
        UiHelper.applyBoldFont(mContext, right_marks);

        TextView wrong_marks = itemView.findViewById(R.id.wrong_marks);
        wrong_marks.setText(mQuestionObjectArrayList.get(pos).getWRONG_MARKS());
        UiHelper.applyBoldFont(mContext, wrong_marks);

        View calulatorline = itemView.findViewById(R.id.calculatorline);
        ImageView calculatorImage = itemView.findViewById(R.id.calculatorimg);

        if(templateValue.trim().equalsIgnoreCase("2")){
            calculatorImage.setVisibility(View.VISIBLE);
            calulatorline.setVisibility(View.VISIBLE);
        }else{
            calculatorImage.setVisibility(View.GONE);
            calulatorline.setVisibility(View.GONE);
        }

        LinearLayout essay_ll = itemView.findViewById(R.id.crdview_essay);
        ClickableWebView essaywebview = itemView.findViewById(R.id.essaywebview);
        WebSettings settings = essaywebview.getSettings();
        settings.setJavaScriptEnabled(true);

        essaywebview.setOnWebViewClickListener(url -> UiHelper.showPhotoDialog(url, mContext));

        ClickableWebView questionWebView = itemView.findViewById(R.id.questionwebview);
        settings = questionWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        questionWebView.setOnWebViewClickListener(url -> UiHelper.showPhotoDialog(url, mContext));

        // All eight rows start hidden and wired to this listener. A row is shown and tagged later
        // only when its option text exists.
        LinearLayout option1_ll = itemView.findViewById(R.id.ll_option1);
        option1_ll.setVisibility(View.GONE);
        option1_ll.setOnClickListener(this);

        LinearLayout option2_ll = itemView.findViewById(R.id.ll_option2);
        option2_ll.setVisibility(View.GONE);
        option2_ll.setOnClickListener(this);

        LinearLayout option3_ll = itemView.findViewById(R.id.ll_option3);
        option3_ll.setVisibility(View.GONE);
        option3_ll.setOnClickListener(this);

        LinearLayout option4_ll = itemView.findViewById(R.id.ll_option4);
        option4_ll.setVisibility(View.GONE);
        option4_ll.setOnClickListener(this);

        LinearLayout option5_ll = itemView.findViewById(R.id.ll_option5);
        option5_ll.setVisibility(View.GONE);
        option5_ll.setOnClickListener(this);

        LinearLayout option6_ll = itemView.findViewById(R.id.ll_option6);
        option6_ll.setVisibility(View.GONE);
        option6_ll.setOnClickListener(this);

        LinearLayout option7_ll = itemView.findViewById(R.id.ll_option7);
        option7_ll.setVisibility(View.GONE);
        option7_ll.setOnClickListener(this);

        LinearLayout option8_ll = itemView.findViewById(R.id.ll_option8);
        option8_ll.setVisibility(View.GONE);
        option8_ll.setOnClickListener(this);

        WebView webview_option1 = itemView.findViewById(R.id.option1_webview);
        settings = webview_option1.getSettings();
        settings.setJavaScriptEnabled(true);
        // Exposes a JsBridge object named "Android" to the option's page script. When that script
        // calls Android.showToast, the row is tapped, so a tap inside the WebView still selects
        // the option.
        webview_option1.addJavascriptInterface(new JsBridge(mContext, webview_option1, option1_ll), "Android");

        WebView webview_option2 = itemView.findViewById(R.id.option2_webview);
        settings = webview_option2.getSettings();
        settings.setJavaScriptEnabled(true);
        webview_option2.addJavascriptInterface(new JsBridge(mContext, webview_option2, option2_ll), "Android");

        WebView webview_option3 = itemView.findViewById(R.id.option3_webview);
        settings = webview_option3.getSettings();
        settings.setJavaScriptEnabled(true);
        webview_option3.addJavascriptInterface(new JsBridge(mContext, webview_option3, option3_ll), "Android");

        WebView webview_option4 = itemView.findViewById(R.id.option4_webview);
        settings = webview_option4.getSettings();
        settings.setJavaScriptEnabled(true);
        webview_option4.addJavascriptInterface(new JsBridge(mContext, webview_option4, option4_ll), "Android");

        WebView webview_option5 = itemView.findViewById(R.id.option5_webview);
        settings = webview_option5.getSettings();
        settings.setJavaScriptEnabled(true);
        webview_option5.addJavascriptInterface(new JsBridge(mContext, webview_option5, option5_ll), "Android");

        WebView webview_option6 = itemView.findViewById(R.id.option6_webview);
        settings = webview_option6.getSettings();
        settings.setJavaScriptEnabled(true);
        webview_option6.addJavascriptInterface(new JsBridge(mContext, webview_option6, option6_ll), "Android");

        WebView webview_option7 = itemView.findViewById(R.id.option7_webview);
        settings = webview_option7.getSettings();
        settings.setJavaScriptEnabled(true);
        webview_option7.addJavascriptInterface(new JsBridge(mContext, webview_option7, option7_ll), "Android");

        WebView webview_option8 = itemView.findViewById(R.id.option8_webview);
        settings = webview_option8.getSettings();
        settings.setJavaScriptEnabled(true);
        webview_option8.addJavascriptInterface(new JsBridge(mContext, webview_option8, option8_ll), "Android");

        if (mQuestionObjectArrayList.get(pos).getESSAY_ID().equalsIgnoreCase("0")) {
            essay_ll.setVisibility(View.GONE);
        } else {
            essay_ll.setVisibility(View.VISIBLE);
            loadHtmlContent(essaywebview, mQuestionObjectArrayList.get(pos).getEASSY_DETAILS());
        }
        loadHtmlContent(questionWebView, mQuestionObjectArrayList.get(pos).getQUESTION_TEXT());

        // Collects only the non-empty options, in a to h order, each with its original letter.
        // Shuffling then moves each text and its letter together.
        final List<OptionObject> optionObjectList = new ArrayList<>();

        if (!mQuestionObjectArrayList.get(pos).getOPT1().isEmpty()) {
            OptionObject optionObject = new OptionObject();
            optionObject.setOptionText(mQuestionObjectArrayList.get(pos).getOPT1());
            optionObject.setOptionAlphabet("a");
            optionObjectList.add(optionObject);
        }
        if (!mQuestionObjectArrayList.get(pos).getOPT2().isEmpty()) {
            OptionObject optionObject = new OptionObject();
            optionObject.setOptionText(mQuestionObjectArrayList.get(pos).getOPT2());
            optionObject.setOptionAlphabet("b");
            optionObjectList.add(optionObject);
        }
        if (!mQuestionObjectArrayList.get(pos).getOPT3().isEmpty()) {
            OptionObject optionObject = new OptionObject();
            optionObject.setOptionText(mQuestionObjectArrayList.get(pos).getOPT3());
            optionObject.setOptionAlphabet("c");
            optionObjectList.add(optionObject);
        }
        if (!mQuestionObjectArrayList.get(pos).getOPT4().isEmpty()) {
            OptionObject optionObject = new OptionObject();
            optionObject.setOptionText(mQuestionObjectArrayList.get(pos).getOPT4());
            optionObject.setOptionAlphabet("d");
            optionObjectList.add(optionObject);
        }
        if (!mQuestionObjectArrayList.get(pos).getOPT5().isEmpty()) {
            OptionObject optionObject = new OptionObject();
            optionObject.setOptionText(mQuestionObjectArrayList.get(pos).getOPT5());
            optionObject.setOptionAlphabet("e");
            optionObjectList.add(optionObject);
        }
        if (!mQuestionObjectArrayList.get(pos).getOPT6().isEmpty()) {
            OptionObject optionObject = new OptionObject();
            optionObject.setOptionText(mQuestionObjectArrayList.get(pos).getOPT6());
            optionObject.setOptionAlphabet("f");
            optionObjectList.add(optionObject);
        }
        if (!mQuestionObjectArrayList.get(pos).getOPT7().isEmpty()) {
            OptionObject optionObject = new OptionObject();
            optionObject.setOptionText(mQuestionObjectArrayList.get(pos).getOPT7());
            optionObject.setOptionAlphabet("g");
            optionObjectList.add(optionObject);
        }
        if (!mQuestionObjectArrayList.get(pos).getOPT8().isEmpty()) {
            OptionObject optionObject = new OptionObject();
            optionObject.setOptionText(mQuestionObjectArrayList.get(pos).getOPT8());
            optionObject.setOptionAlphabet("h");
            optionObjectList.add(optionObject);
        }


        // shuffle the options when the test setting asks for it
        if (isRandomized.equalsIgnoreCase("1")) {
            // Seeding with nanoTime gives a new order on each inflate, so a page that is rebuilt
            // may show its options in a different order.
            long seed = System.nanoTime();
            Collections.shuffle(optionObjectList, new Random(seed));
        }

        // Slot N takes list entry N minus 1. A slot is shown only when the list has an entry for
        // it.
        if (optionObjectList.size() > 0) {
            loadHtmlContent(webview_option1, optionObjectList.get(0).getOptionText());
            // The tag ends in letterToOption of the option's original letter, not the slot number,
            // so the tag follows the option after a shuffle. For example, on pos 4 with option c
            // in slot 1, the tag is "5" + "9108" + letterToOption("c").
            option1_ll.setTag(pos + 1 + "9108" + letterToOption(optionObjectList.get(0).getOptionAlphabet()));
            option1_ll.setVisibility(View.VISIBLE);
        }
        if (optionObjectList.size() > 1) {
            loadHtmlContent(webview_option2, optionObjectList.get(1).getOptionText());
            option2_ll.setTag(pos + 1 + "9108" + letterToOption(optionObjectList.get(1).getOptionAlphabet()));
            option2_ll.setVisibility(View.VISIBLE);
        }
        if (optionObjectList.size() > 2) {
            loadHtmlContent(webview_option3, optionObjectList.get(2).getOptionText());
            option3_ll.setTag(pos + 1 + "9108" + letterToOption(optionObjectList.get(2).getOptionAlphabet()));
            option3_ll.setVisibility(View.VISIBLE);
        }
        if (optionObjectList.size() > 3) {
            loadHtmlContent(webview_option4, optionObjectList.get(3).getOptionText());
            option4_ll.setTag(pos + 1 + "9108" + letterToOption(optionObjectList.get(3).getOptionAlphabet()));
            option4_ll.setVisibility(View.VISIBLE);
        }
        if (optionObjectList.size() > 4) {
            loadHtmlContent(webview_option5, optionObjectList.get(4).getOptionText());
            option5_ll.setTag(pos + 1 + "9108" + letterToOption(optionObjectList.get(4).getOptionAlphabet()));
            option5_ll.setVisibility(View.VISIBLE);
        }
        if (optionObjectList.size() > 5) {
            loadHtmlContent(webview_option6, optionObjectList.get(5).getOptionText());
            option6_ll.setTag(pos + 1 + "9108" + letterToOption(optionObjectList.get(5).getOptionAlphabet()));
            option6_ll.setVisibility(View.VISIBLE);
        }
        if (optionObjectList.size() > 6) {
            loadHtmlContent(webview_option7, optionObjectList.get(6).getOptionText());
            option7_ll.setTag(pos + 1 + "9108" + letterToOption(optionObjectList.get(6).getOptionAlphabet()));
            option7_ll.setVisibility(View.VISIBLE);
        }
        if (optionObjectList.size() > 7) {
            loadHtmlContent(webview_option8, optionObjectList.get(7).getOptionText());
            option8_ll.setTag(pos + 1 + "9108" + letterToOption(optionObjectList.get(7).getOptionAlphabet()));
            option8_ll.setVisibility(View.VISIBLE);
        }

        // The saved response is expected to be an option letter, since it goes through the same
        // letterToOption mapping that built the tags.
        String answer = dbHelper.getSingleTestData(mQuestionObjectArrayList.get(pos).getID_PRIMARY())
                .getSTUDENT_ANSWER_RESPONSE().trim();
        LinearLayout select_option = null;
        // An empty response means nothing was answered, so no row is looked up and none is
        // highlighted.
        if (!answer.trim().isEmpty()) {
            // Rebuilds the tag format used for the rows. findViewWithTag therefore finds whichever
            // slot now holds the saved option, even after a shuffle, and returns null if no row
            // matches.
            select_option = itemView.findViewWithTag(pos + 1 + "9108" + letterToOption(answer.trim()));
        }
        if (select_option != null) {
            // The selected row gets the selected border drawable. Unselected rows keep the
            // background from the layout.
            select_option.setBackground(mContext.getResources().getDrawable(R.drawable.question_border_selected));
        }


        // As on the true/false page, the calculator opens only when the context is a TestPager.
        calculatorImage.setOnClickListener(view -> {

            if (mContext instanceof TestPager) {
                ((TestPager) mContext).openCalculator();
            }

        });

        // The page is attached to the container here, after all option tags are set, so tag
        // lookups made later can find these rows.
        container.addView(itemView);

        return itemView;
    }

    /**
     * Lets script in an option WebView trigger a tap on that option's row. Each option WebView
     * gets its own instance, tied to its own row.
     */
    public class JsBridge {

        /**
         * These fields are set once by the constructor. Only layout is read afterwards, when the
         * tap is performed.
         */
        public Context context;
        public WebView webView;
        public LinearLayout layout;

        public JsBridge(Context context, WebView webView, LinearLayout layout) {
            this.context = context;
            this.webView = webView;
            this.layout = layout;
        }

        /**
         * WebView runs JavascriptInterface methods on a background thread rather than the UI
         * thread. The tap is therefore posted through runOnUiThread on the outer mContext cast to
         * e_2. The message argument is not read, so any call acts as a tap.
         */
        @JavascriptInterface
        public void showToast(String message) {
            ((e_2) mContext).runOnUiThread(this::clickLayout);
        }

        /**
         * performClick calls the row's click listener, which is this adapter, exactly as a real
         * tap on the row would.
         */
        private void clickLayout() {
            layout.performClick();
        }
    }
}
