/*
 * Builds one page per question for a paged test screen. createPageView inflates the page, applies
 * an optional watermark, reads display rules from the test JSON, fills the essay, question and up
 * to eight option web views, shuffles options when configured, and re-checks answers stored in the
 * database. Option layouts carry tags built from the page number and the original option letter,
 * so saved answers find the right layout even after shuffling. onFilePicked takes a chosen file
 * for a subjective answer, checks its size and extension, Base64-encodes the content, stores it
 * through DBHelper and, for image-type questions, posts it. loadHtmlContent wraps HTML with
 * MathJax setup and a click hook that page script uses to reach JsBridge.
 */
package app.exam.pager;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.ahmadnemati.clickablewebview.ClickableWebView;
import com.dentacme.academy.R;
import com.ixnorex.thinkexam.activities.TestPager;
import com.ixnorex.thinkexam.helper.DBHelper;
import com.ixnorex.thinkexam.pojos.InstituteUrlResponse;
import com.ixnorex.thinkexam.pojos.OptionObject;
import com.ixnorex.thinkexam.pojos.QuestionObject;

import d.a0.a.a;

import app.util.AppPrefs;
import app.util.FilePathResolver;
import app.util.UiHelper;
import app.common.shared.helper.EncryptionHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * Test question screen. Builds the view for each question page, handles the result
 * of picking a file for a subjective answer, and loads question and option HTML
 * into web views.
 */
@SuppressLint("SetJavaScriptEnabled")
public class TestQuestionScreen extends a implements View.OnClickListener {


    /**
     * Static, so every instance shares it; onFilePicked sets it to false after a file is handled
     * and after a failure.
     */
    public static boolean isUploading = false;
    /**
     * Used for inflating, resources, preferences and toasts, and for opening the calculator when
     * it is a TestPager.
     */
    private final Context context;
    /**
     * Indexed by page position: page p shows questions.get(p) and is labelled p + 1.
     */
    private final ArrayList<QuestionObject> questions;
    /**
     * timerEnabled must be exactly "1" to reveal the per-question timer row; attemptCount is sent
     * as currentAttemptCount in the subjective upload.
     */
    private final String timerEnabled, attemptCount;

    /**
     * Supplies saved answers when a page is built and receives the subjective-answer writes in
     * onFilePicked.
     */
    private final DBHelper dbHelper;

    /**
     * Reparsed for every page built; createPageView reads testSetting.data.showMarks,
     * testSetting.data.settingConfig and instruction.data.template from it.
     */
    private final String testJson;
    /**
     * Sent as serialNo after adding one, so 4 becomes "5".
     */
    private int lastPosition = 0;
    /**
     * The question the picked file belongs to: its ID_PRIMARY keys the database writes, and its
     * TEST_ID and IS_IMAGE_TYPE go into the upload.
     */
    private QuestionObject currentQuestion;

    /**
     * onFilePicked shows either a PDF icon or the decoded bitmap here.
     */
    private ImageView imageView;
    /**
     * Receives the picked file's name, which is the part of the path after the last slash.
     */
    private TextView fileNameView;
    /**
     * After a file is handled, browseView is hidden and answerView is shown.
     */
    private TextView browseView, answerView;

    /**
     * Called with the container and a page index. The inflated page is added to the container and
     * also returned. b later removes it by casting it to ScrollView, so the layout root is
     * expected to be one.
     */
    public View createPageView(ViewGroup container, int position) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View activeSelection = inflater.inflate(R.layout.viewpager_items_qt5, container, false);

        // The watermark settings are read from AppPrefs under "watermark_key"; the
        // EncryptionHelper checks below decide from them whether and how the background is drawn.
        InstituteUrlResponse.waterMrkObject waterMarkObject = AppPrefs.getInstance(context).getWaterMark(
                "watermark_key");

        // Only when EncryptionHelper.hasValue reports true for "1" are the stored image bytes
        // decoded and set as the page background.
        if (EncryptionHelper.hasValue(waterMarkObject, "1")) {

            LinearLayout linearLayout = activeSelection.findViewById(R.id.qt5_main_ll);

            byte[] byteArray = EncryptionHelper.readPrefBytes(context, "watermarkBase64Image", "", 0);

            Bitmap bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
            BitmapDrawable drawable = new BitmapDrawable(Resources.getSystem(), bitmap);

            // A second check chooses tiling: REPEAT on both axes repeats the bitmap across the
            // whole layout instead of drawing it once.
            if (EncryptionHelper.hasZero(waterMarkObject, "0")) {
                drawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            }

            linearLayout.setBackground(drawable);

        }

        View qualityValueParagraph = activeSelection.findViewById(R.id.questionmarksline);
        LinearLayout questionMarks = activeSelection.findViewById(R.id.questionmarksll);
        // These defaults remain when parsing fails, so broken JSON leaves marks shown, the
        // calculator hidden and options unshuffled. Values read before the failing key are kept.
        String showMarks = "", iconCalText = "", catType = "";
        try {
            JSONObject jsonObject = new JSONObject(testJson);
            showMarks = jsonObject.getJSONObject("testSetting")
                    .getJSONObject("data")
                    .getString("showMarks");
            iconCalText = jsonObject.getJSONObject("instruction")
                    .getJSONObject("data").getString("template");

            // settingConfig is split on "#" and its second field is kept, so "2#1#0" gives "1",
            // which later turns on option shuffling.
            catType = jsonObject.getJSONObject("testSetting")
                    .getJSONObject("data").getString("settingConfig");
            catType = catType.split("#")[1].trim();

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Only the text "0" hides the marks line and row, ignoring case and surrounding spaces;
        // anything else, including the empty default, shows them.
        if (showMarks.trim().equalsIgnoreCase("0")) {
            qualityValueParagraph.setVisibility(View.GONE);
            questionMarks.setVisibility(View.GONE);
        } else {
            qualityValueParagraph.setVisibility(View.VISIBLE);
            questionMarks.setVisibility(View.VISIBLE);
        }

        TextView questionNoTextView = activeSelection.findViewById(R.id.qnnotxt);

        // EncryptionHelper.findNumberedView receives the questions, the label prefix position + 1
        // followed by "/", the view just found, the page and R.id.txt_ques_no. The view it returns
        // replaces questionNoTextView and gets the regular font below.
        questionNoTextView = (TextView) EncryptionHelper.findNumberedView(
                questions,
                new StringBuilder().append(position + 1).append("/"),
                questionNoTextView,
                activeSelection,
                R.id.txt_ques_no
        );
        TextView questionMarksTextView = activeSelection.findViewById(R.id.txt_ques_marks);
        TextView questionTimeTextView = activeSelection.findViewById(R.id.ques_time);
        TextView questionTimeLabelTextView = activeSelection.findViewById(R.id.txt_ques_time);
        View viewQuestionTime = activeSelection.findViewById(R.id.viewQuestionTime);
        LinearLayout layoutQuestionTime = activeSelection.findViewById(R.id.layoutQuestionTime);

        // The tag is built from the page index, so page 0 gets "ViewTime0" and the time text can
        // be looked up by tag.
        questionTimeTextView.setTag("ViewTime" + position);
        // The timer row is only made visible here and never hidden, so it keeps the layout's own
        // visibility when timerEnabled is not "1".
        if (timerEnabled.equals("1")) {
            layoutQuestionTime.setVisibility(View.VISIBLE);
            viewQuestionTime.setVisibility(View.VISIBLE);
        }
        UiHelper.applyRegularFont(context, questionNoTextView);
        UiHelper.applyRegularFont(context, questionTimeLabelTextView);
        UiHelper.applyBoldFont(context, questionTimeTextView);
        UiHelper.applyRegularFont(context, questionMarksTextView);

        TextView rightMarks = activeSelection.findViewById(R.id.right_marks);
        // The marks for a right and a wrong answer come straight from the question object as text.
        rightMarks.setText(questions.get(position).getRIGHT_MARKS());
        UiHelper.applyBoldFont(context, rightMarks);
        TextView wrongMarks = activeSelection.findViewById(R.id.wrong_marks);
        wrongMarks.setText(questions.get(position).getWRONG_MARKS());
        UiHelper.applyBoldFont(context, wrongMarks);


        View v_cal = activeSelection.findViewById(R.id.calculatorline);
        ImageView iv_cal = activeSelection.findViewById(R.id.calculatorimg);
        // The calculator icon and its divider are shown only when the instruction template is "2".
        if (iconCalText.trim().equalsIgnoreCase("2")) {
            v_cal.setVisibility(View.VISIBLE);
            iv_cal.setVisibility(View.VISIBLE);
        } else {
            v_cal.setVisibility(View.GONE);
            iv_cal.setVisibility(View.GONE);
        }

        LinearLayout crdViewEssay = activeSelection.findViewById(R.id.crdview_essay);
        // Tapping a link in the essay or question web view passes its URL to
        // UiHelper.showPhotoDialog.
        ClickableWebView essayWebview = activeSelection.findViewById(R.id.essaywebview);
        essayWebview.getSettings().setJavaScriptEnabled(true);
        essayWebview.setOnWebViewClickListener(url -> {
            UiHelper.showPhotoDialog(url, context);
        });
        ClickableWebView questionWebview = activeSelection.findViewById(R.id.questionwebview);
        questionWebview.getSettings().setJavaScriptEnabled(true);
        questionWebview.setOnWebViewClickListener(url -> {
            UiHelper.showPhotoDialog(url, context);
        });

        // Each option slot starts hidden, with this class as its click listener, and is only shown
        // once an option text is loaded into it below.
        LinearLayout option1Layout = activeSelection.findViewById(R.id.ll_option1);
        option1Layout.setVisibility(View.GONE);
        option1Layout.setOnClickListener(this);
        ImageView option1Checkbox = activeSelection.findViewById(R.id.option1_checkbox);
        // Each later option layout, and the first option web view, comes from
        // EncryptionHelper.expandTouchTarget. It is given 100, the previous slot's checkbox, the
        // page and the next view id, and its result is cast to the expected type.
        LinearLayout option2Layout = (LinearLayout) EncryptionHelper.expandTouchTarget(100, option1Checkbox, activeSelection, R.id.ll_option2);
        option2Layout.setVisibility(View.GONE);
        option2Layout.setOnClickListener(this);
        ImageView option2Checkbox = activeSelection.findViewById(R.id.option2_checkbox);
        LinearLayout option3Layout = (LinearLayout) EncryptionHelper.expandTouchTarget(100, option2Checkbox, activeSelection, R.id.ll_option3);
        option3Layout.setVisibility(View.GONE);
        option3Layout.setOnClickListener(this);
        ImageView option3Checkbox = activeSelection.findViewById(R.id.option3_checkbox);
        LinearLayout option4Layout = (LinearLayout) EncryptionHelper.expandTouchTarget(100, option3Checkbox, activeSelection, R.id.ll_option4);
        option4Layout.setVisibility(View.GONE);
        option4Layout.setOnClickListener(this);
        ImageView option4Checkbox = activeSelection.findViewById(R.id.option4_checkbox);
        LinearLayout option5Layout = (LinearLayout) EncryptionHelper.expandTouchTarget(100, option4Checkbox, activeSelection, R.id.ll_option5);
        option5Layout.setVisibility(View.GONE);
        option5Layout.setOnClickListener(this);
        ImageView option5Checkbox = activeSelection.findViewById(R.id.option5_checkbox);
        LinearLayout option6Layout = (LinearLayout) EncryptionHelper.expandTouchTarget(100, option5Checkbox, activeSelection, R.id.ll_option6);
        option6Layout.setVisibility(View.GONE);
        option6Layout.setOnClickListener(this);
        ImageView option6Checkbox = activeSelection.findViewById(R.id.option6_checkbox);
        LinearLayout option7Layout = (LinearLayout) EncryptionHelper.expandTouchTarget(100, option6Checkbox, activeSelection, R.id.ll_option7);
        option7Layout.setVisibility(View.GONE);
        option7Layout.setOnClickListener(this);
        ImageView option7Checkbox = activeSelection.findViewById(R.id.option7_checkbox);
        LinearLayout option8Layout = (LinearLayout) EncryptionHelper.expandTouchTarget(100, option7Checkbox, activeSelection, R.id.ll_option8);
        option8Layout.setVisibility(View.GONE);
        option8Layout.setOnClickListener(this);
        ImageView option8Checkbox = activeSelection.findViewById(R.id.option8_checkbox);

        // Each option web view gets a JsBridge bound to its own layout under the name "Android",
        // which the script added by loadHtmlContent calls on a click.
        WebView option1Webview = (WebView) EncryptionHelper.expandTouchTarget(100, option8Checkbox, activeSelection, R.id.option1_webview);
        option1Webview.getSettings().setJavaScriptEnabled(true);
        option1Webview.addJavascriptInterface(new JsBridge(context, option1Webview, option1Layout), "Android");
        WebView option2Webview = activeSelection.findViewById(R.id.option2_webview);
        option2Webview.getSettings().setJavaScriptEnabled(true);
        option2Webview.addJavascriptInterface(new JsBridge(context, option2Webview, option2Layout), "Android");
        WebView option3Webview = activeSelection.findViewById(R.id.option3_webview);
        option3Webview.getSettings().setJavaScriptEnabled(true);
        option3Webview.addJavascriptInterface(new JsBridge(context, option3Webview, option3Layout), "Android");
        WebView option4Webview = activeSelection.findViewById(R.id.option4_webview);
        option4Webview.getSettings().setJavaScriptEnabled(true);
        option4Webview.addJavascriptInterface(new JsBridge(context, option4Webview, option4Layout), "Android");
        WebView option5Webview = activeSelection.findViewById(R.id.option5_webview);
        option5Webview.getSettings().setJavaScriptEnabled(true);
        option5Webview.addJavascriptInterface(new JsBridge(context, option5Webview, option5Layout), "Android");
        WebView option6Webview = activeSelection.findViewById(R.id.option6_webview);
        option6Webview.getSettings().setJavaScriptEnabled(true);
        option6Webview.addJavascriptInterface(new JsBridge(context, option6Webview, option6Layout), "Android");
        WebView option7Webview = activeSelection.findViewById(R.id.option7_webview);
        option7Webview.getSettings().setJavaScriptEnabled(true);
        option7Webview.addJavascriptInterface(new JsBridge(context, option7Webview, option7Layout), "Android");
        WebView option8Webview = activeSelection.findViewById(R.id.option8_webview);
        option8Webview.getSettings().setJavaScriptEnabled(true);
        option8Webview.addJavascriptInterface(new JsBridge(context, option8Webview, option8Layout), "Android");

        // When ESSAY_ID is "0" the essay card stays hidden; any other value shows it and loads the
        // essay HTML.
        if (questions.get(position).getESSAY_ID().equalsIgnoreCase("0")) {
            crdViewEssay.setVisibility(View.GONE);
        } else {
            crdViewEssay.setVisibility(View.VISIBLE);
            loadHtmlContent(essayWebview, questions.get(position).getEASSY_DETAILS());
        }
        loadHtmlContent(questionWebview, questions.get(position).getQUESTION_TEXT());

        // Options are collected in order a to h, skipping empty texts, so the list length equals
        // the number of non-empty options.
        ArrayList<OptionObject> listOfOptions = new ArrayList<>();

        if (!questions.get(position).getOPT1().isEmpty()) {
            OptionObject option = new OptionObject();
            option.setOptionText(questions.get(position).getOPT1());
            option.setOptionAlphabet("a");
            listOfOptions.add(option);
        }
        if (!questions.get(position).getOPT2().isEmpty()) {
            OptionObject option = new OptionObject();
            option.setOptionText(questions.get(position).getOPT2());
            option.setOptionAlphabet("b");
            listOfOptions.add(option);
        }
        if (!questions.get(position).getOPT3().isEmpty()) {
            OptionObject option = new OptionObject();
            option.setOptionText(questions.get(position).getOPT3());
            option.setOptionAlphabet("c");
            listOfOptions.add(option);
        }
        if (!questions.get(position).getOPT4().isEmpty()) {
            OptionObject option = new OptionObject();
            option.setOptionText(questions.get(position).getOPT4());
            option.setOptionAlphabet("d");
            listOfOptions.add(option);
        }
        if (!questions.get(position).getOPT5().isEmpty()) {
            OptionObject option = new OptionObject();
            option.setOptionText(questions.get(position).getOPT5());
            option.setOptionAlphabet("e");
            listOfOptions.add(option);
        }
        if (!questions.get(position).getOPT6().isEmpty()) {
            OptionObject option = new OptionObject();
            option.setOptionText(questions.get(position).getOPT6());
            option.setOptionAlphabet("f");
            listOfOptions.add(option);
        }
        if (!questions.get(position).getOPT7().isEmpty()) {
            OptionObject option = new OptionObject();
            option.setOptionText(questions.get(position).getOPT7());
            option.setOptionAlphabet("g");
            listOfOptions.add(option);
        }
        if (!questions.get(position).getOPT8().isEmpty()) {
            OptionObject option = new OptionObject();
            option.setOptionText(questions.get(position).getOPT8());
            option.setOptionAlphabet("h");
            listOfOptions.add(option);
        }
        // Shuffling is on only when the settingConfig field is "1". The nanoTime seed gives a
        // fresh order each time the page is built, so a rebuilt page may list options differently.
        if (catType.equalsIgnoreCase("1")) {
            long seed = System.nanoTime();
            Collections.shuffle(listOfOptions, new Random(seed));

        }

        // Slot n takes list entry n - 1, so this expects the non-empty options to run
        // consecutively from OPT1; with OPT1 to OPT4 filled, the list holds four entries and slots
        // 1 to 4 are shown. The tag keeps the original letter, so after a shuffle slot 1 may carry
        // option c's tag.
        if (!questions.get(position).getOPT1().isEmpty()) {
            loadHtmlContent(option1Webview, listOfOptions.get(0).getOptionText());
            // For page 0 and option b the tag is "1" + "9108" + letterToOption("b"), which is
            // unique per page and original option.
            option1Layout.setTag((position + 1) + "9108" + letterToOption(listOfOptions.get(0).getOptionAlphabet()));
            option1Layout.setVisibility(View.VISIBLE);
        }

        if (!questions.get(position).getOPT2().isEmpty()) {
            loadHtmlContent(option2Webview, listOfOptions.get(1).getOptionText());
            option2Layout.setTag((position + 1) + "9108" + letterToOption(listOfOptions.get(1).getOptionAlphabet()));
            option2Layout.setVisibility(View.VISIBLE);
        }

        if (!questions.get(position).getOPT3().isEmpty()) {
            loadHtmlContent(option3Webview, listOfOptions.get(2).getOptionText());
            option3Layout.setTag((position + 1) + "9108" + letterToOption(listOfOptions.get(2).getOptionAlphabet()));
            option3Layout.setVisibility(View.VISIBLE);
        }

        if (!questions.get(position).getOPT4().isEmpty()) {
            loadHtmlContent(option4Webview, listOfOptions.get(3).getOptionText());
            option4Layout.setTag((position + 1) + "9108" + letterToOption(listOfOptions.get(3).getOptionAlphabet()));
            option4Layout.setVisibility(View.VISIBLE);
        }

        if (!questions.get(position).getOPT5().isEmpty()) {
            loadHtmlContent(option5Webview, listOfOptions.get(4).getOptionText());
            option5Layout.setTag((position + 1) + "9108" + letterToOption(listOfOptions.get(4).getOptionAlphabet()));
            option5Layout.setVisibility(View.VISIBLE);
        }

        if (!questions.get(position).getOPT6().isEmpty()) {
            loadHtmlContent(option6Webview, listOfOptions.get(5).getOptionText());
            option6Layout.setTag((position + 1) + "9108" + letterToOption(listOfOptions.get(5).getOptionAlphabet()));
            option6Layout.setVisibility(View.VISIBLE);
        }

        if (!questions.get(position).getOPT7().isEmpty()) {
            loadHtmlContent(option7Webview, listOfOptions.get(6).getOptionText());
            option7Layout.setTag((position + 1) + "9108" + letterToOption(listOfOptions.get(6).getOptionAlphabet()));
            option7Layout.setVisibility(View.VISIBLE);
        }

        if (!questions.get(position).getOPT8().isEmpty()) {
            loadHtmlContent(option8Webview, listOfOptions.get(7).getOptionText());
            option8Layout.setTag((position + 1) + "9108" + letterToOption(listOfOptions.get(7).getOptionAlphabet()));
            option8Layout.setVisibility(View.VISIBLE);
        }

        // The saved response is trimmed and tested letter by letter. For example, "ac" re-checks
        // the layouts tagged for a and c on this page, whichever slots they now sit in.
        String answer = dbHelper.getSingleTestData(questions.get(position).getID_PRIMARY()).getSTUDENT_ANSWER_RESPONSE().trim();
        if (answer.contains("a")) {
            LinearLayout view = activeSelection.findViewWithTag((position + 1) + "9108" + letterToOption("a"));
            markChecked(view);
        }
        if (answer.contains("b")) {
            LinearLayout view = activeSelection.findViewWithTag((position + 1) + "9108" + letterToOption("b"));
            markChecked(view);
        }
        if (answer.contains("c")) {
            LinearLayout view = activeSelection.findViewWithTag((position + 1) + "9108" + letterToOption("c"));
            markChecked(view);
        }
        if (answer.contains("d")) {
            LinearLayout view = activeSelection.findViewWithTag((position + 1) + "9108" + letterToOption("d"));
            markChecked(view);
        }

        if (answer.contains("e")) {
            LinearLayout view = activeSelection.findViewWithTag((position + 1) + "9108" + letterToOption("e"));
            markChecked(view);
        }
        if (answer.contains("f")) {
            LinearLayout view = activeSelection.findViewWithTag((position + 1) + "9108" + letterToOption("f"));
            markChecked(view);
        }
        if (answer.contains("g")) {
            LinearLayout view = activeSelection.findViewWithTag((position + 1) + "9108" + letterToOption("g"));
            markChecked(view);
        }
        if (answer.contains("h")) {
            LinearLayout view = activeSelection.findViewWithTag((position + 1) + "9108" + letterToOption("h"));
            markChecked(view);
        }

        // The calculator opens only when the context is a TestPager; otherwise the tap does
        // nothing.
        iv_cal.setOnClickListener(view -> {
            if (context instanceof TestPager) {
                TestPager testPager = (TestPager) context;
                testPager.openCalculator();
            }
        });

        // The page is attached to the container here as well as returned to the caller.
        container.addView(activeSelection);
        return activeSelection;
    }

    /**
     * Handles the picker result, processing only request code 2 with RESULT_OK; a null intent
     * returns without a message. A missing URI, or a path that FilePathResolver cannot resolve,
     * shows the attach error toast.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void onFilePicked(int requestCode, int resultCode, Intent data) {
        String encodedFile = "", filePath = "";
        Bitmap bitmap;
        if (resultCode == Activity.RESULT_OK && requestCode == 2) {
            if (null == data) return;
            try {
                Uri originalUri = data.getData();
                if (originalUri != null) {
                    filePath = FilePathResolver.resolvePath(context, originalUri);
                } else {
                    Toast.makeText(context, context.getString(R.string.fileAttach_error), Toast.LENGTH_LONG).show();
                    return;
                }
                if (filePath == null || filePath.equals("")) {
                    Toast.makeText(context, context.getString(R.string.fileAttach_error), Toast.LENGTH_LONG).show();
                    return;
                } else {
                    File file = new File(filePath);
                    long filefize = file.length();
                    // Files must be strictly smaller than 5,000,000 bytes; a larger file only
                    // shows the size error, and nothing is stored.
                    if ((filefize < 5000000L)) {
                        // The name and extension are taken after the last "/" and the last ".";
                        // "/storage/docs/Notes.PDF" gives "Notes.PDF" and "PDF", which matches
                        // case-insensitively.
                        String fileName = filePath.substring(filePath.lastIndexOf("/") + 1);
                        String extension = fileName.substring(fileName.lastIndexOf(".") + 1);
                        if (extension.equalsIgnoreCase("pdf")) {
                            encodedFile = UiHelper.fileToBase64(filePath);
                            imageView.setImageResource(R.mipmap.pdf);
                        } else if (extension.equalsIgnoreCase("png") || extension.equalsIgnoreCase("jpg") || extension.equalsIgnoreCase("jpeg")) {
                            try (FileInputStream fileStream = new FileInputStream(file)) {
                                bitmap = BitmapFactory.decodeStream(fileStream);
                            }
                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);
                            byte[] b = baos.toByteArray();
                            encodedFile = new String(android.util.Base64.encode(b, android.util.Base64.NO_WRAP));
                            imageView.setImageBitmap(bitmap);
                        }
                        fileNameView.setText(fileName);

                        // The database writes come before the upload, so the answer is stored
                        // locally even if the upload step throws.
                        dbHelper.updateTestData(currentQuestion.getID_PRIMARY(), "i");
                        dbHelper.updateTestDataSubjectiveAns(currentQuestion.getID_PRIMARY(), encodedFile, fileName);

                        // Only image-type questions ("1") are posted. The JSON carries the test
                        // id, serial number lastPosition + 1, the type, the Base64 file, the
                        // quoted name and attemptCount.
                        if (currentQuestion.getIS_IMAGE_TYPE().equalsIgnoreCase("1")) {
                            // the file name comes from the device, so it is quoted as a JSON string
                            String jsonDataString = "{\"testId\":\"" + currentQuestion.getTEST_ID() + "\",\"serialNo\":\"" + (lastPosition+1)
                                    + "\",\"isImageType\":\"" + currentQuestion.getIS_IMAGE_TYPE()
                                    + "\",\"imageFile\":\"" + encodedFile + "\",\"imageFileName\":" + JSONObject.quote(fileName) + ",\"currentAttemptCount\":\"" + attemptCount + "\"}";
                            // UiHelper.buildRequestBody combines the JSON with "TEMbl" and
                            // "saveSubjectiveResponse", and the result is passed to
                            // postSubjectiveResponse.
                            String postDataRepo = UiHelper.buildRequestBody(
                                    context,
                                    "TEMbl",
                                    "saveSubjectiveResponse",
                                    jsonDataString
                            );
                            postSubjectiveResponse(postDataRepo);
                        }
                        // Reached only after a file within the size limit was handled; the browse
                        // control is swapped for the answer view.
                        isUploading = false;
                        browseView.setVisibility(View.GONE);
                        answerView.setVisibility(View.VISIBLE);
                    } else {
                        Toast.makeText(context, context.getString(R.string.fileSize_error), Toast.LENGTH_SHORT).show();
                    }
                }
            } catch (Exception e) {
                // Any exception while resolving, reading, encoding, saving or posting ends up
                // here, which resets isUploading and shows the attach error.
                e.printStackTrace();
                isUploading = false;
                Toast.makeText(context, context.getString(R.string.fileAttach_error), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Removes the page view from the container; the object must be the ScrollView root added by
     * createPageView, or the cast throws.
     */
    @Override
    public void b(ViewGroup container, int position, Object object) {
        container.removeView((ScrollView) object);
    }

    /**
     * Each call replaces the web view's content and reapplies its display and long-press settings;
     * any exception is printed and swallowed.
     */
    public void loadHtmlContent(WebView webView, String htmlContent) {
        try {
            // The content is wrapped in a div whose click runs showAndroidToast, which calls
            // Android.showToast. Only the option web views get a JsBridge under that name in
            // createPageView.
            String data2 = "<div onClick=\"showAndroidToast('Hello Android!')\" >" + htmlContent + "</div>\n" +
                    "\n" +
                    "<script type=\"text/javascript\">\n" +
                    "    function showAndroidToast(toast) {\n" +
                    "        Android.showToast(toast);\n" +
                    "    }\n" +
                    "</script>";
            // MathJax is set to read TeX between $...$ or \(...\) and render it as HTML-CSS, with
            // its status messages turned off.
            String data = "<script type=\"text/x-mathjax-config\">  MathJax.Hub.Config({extensions: [\"tex2jax.js\"],messageStyle:\"none\",jax: [\"input/TeX\",\"output/HTML-CSS\"],tex2jax: {inlineMath: [['$','$'],['\\\\(','\\\\)']]}});</script><script type=\"text/javascript\" async src=\"https://cdnjs.cloudflare.com/ajax/libs/mathjax/2.7.1/MathJax.js?config=TeX-AMS-MML_HTMLorMML-full\"></script></head><body>" + data2 + "</body></html>";
            webView.loadDataWithBaseURL("", data, "text/html; charset=UTF-8", null, "");
            // A transparent background lets whatever lies behind the web view show through.
            webView.setBackgroundColor(Color.TRANSPARENT);
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            // Long presses go to LongClickBlocker.INSTANCE, and long-clicking and haptic feedback
            // are turned off as well.
            webView.setOnLongClickListener(LongClickBlocker.INSTANCE);
            webView.setLongClickable(false);
            webView.setHapticFeedbackEnabled(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Exposed to page script as "Android"; each instance is tied to one option web view and that
     * option's layout.
     */
    public class JsBridge {
        public LinearLayout layout;
        public WebView webView;
        public Context context;

        public JsBridge(Context context, WebView webView, LinearLayout layout) {
            this.context = context;
            this.webView = webView;
            this.layout = layout;
        }

        /**
         * JavascriptInterface methods run off the UI thread, so this passes a ShowToastTask built
         * with this bridge to runOnUiThread. It calls that on the object
         * TestQuestionScreen.getContext returns, cast to d.b.k.e_2.
         */
        @JavascriptInterface
        public void showToast(String toast) {
            ((d.b.k.e_2) TestQuestionScreen.getContext(TestQuestionScreen.this)).runOnUiThread(new ShowToastTask(this));
        }

        /**
         * performClick on the layout fires the listener set in createPageView, which is this
         * class.
         */
        private void clickLayout() {
            layout.performClick();
        }
    }
}
