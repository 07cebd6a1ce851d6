/*
 * Builds one pager page per question of a test and records the student's choices in the local test
 * database. instantiateItem inflates the page layout and applies the optional watermark. It reads
 * the test settings JSON to decide whether marks and the calculator appear, renders the essay and
 * question HTML, and tags ten single-digit answer views so a saved answer can be highlighted.
 * toggleMatrixOption decodes a clicked matrix cell's tag into a code such as "b-r", checks the
 * topic's attempt limit, and toggles that code in the comma-separated answer stored for the
 * question. deleteImageResponse keeps one page's views and question in fields and sends a request
 * to remove that question's subjective response.
 */
package app.exam.pager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ahmadnemati.clickablewebview.ClickableWebView;
import com.dentacme.academy.R;
import com.ixnorex.thinkexam.activities.TestPager;
import com.ixnorex.thinkexam.helper.DBHelper;
import com.ixnorex.thinkexam.pojos.InstituteUrlResponse;
import com.ixnorex.thinkexam.pojos.QuestionObject;

import app.security.EncryptionHelper;
import app.util.AppPrefs;
import app.util.UiHelper;

import d.a0.a.a;
import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The lint suppression covers the JavaScript enabled on both web views of every page. The flag
 * settings below are plain strings compared with "1", so any other value turns the feature off.
 */
@SuppressLint({"SetJavaScriptEnabled"})
public class QuestionPagerAdapter extends a implements View.OnClickListener {
    private static final int FILL_BLANK_TYPE = 2;
    private final Context context;
    // Indexed by position. The question numbers used in tags are position + 1, so tag decoding
    // subtracts one to get back into this list.
    private final ArrayList<QuestionObject> questions;
    // Parsed again each time a page is built, for testSetting.data.showMarks and
    // instruction.data.template.
    private final String testDataJson;
    // Sent as currentAttemptCount in the delete request payload.
    private final String attemptCount;
    // Only the position of a topic id in this list is used, as the key that topicLimits entries
    // refer to.
    private final ArrayList<String> topicIds;
    // Each entry is "<topic index>,<max answered questions>". For example, "2,5" caps the topic at
    // position 2 of topicIds at five answered questions.
    private final ArrayList<String> topicLimits;
    // Only "1" forces the per-question time row to be visible.
    private final String showQuestionTime;
    private final DBHelper dbHelper;
    // Only "1" enables the per-topic attempt limit in toggleMatrixOption.
    private final String topicLimitEnabled;
    public TextWatcher textWatcher;
    // These four views are set together by deleteImageResponse for the page whose response is
    // being deleted, and each call replaces the previous page's views.
    private TextView responseText;
    private TextView responseSubText;
    private TextView responseStatusText;
    private ImageView responseImage;
    // Set by deleteImageResponse to the question whose response deletion was last requested.
    private QuestionObject currentQuestion;

    // Option tags have the form <question number>9108<row>0<column>.
    private void toggleMatrixOption(View view) {
        // For question 5, row 2, column 3, the tag is "59108203": parts becomes ["5","203"] and
        // optionParts becomes ["2","3"]. Row and column are single digits, and only values 1 to 8
        // map to an option code.
        String tag = view.getTag().toString().trim();
        String[] parts = tag.split("9108");
        String[] optionParts = parts[1].split("0");
        // The question number plus the row, compared in the loop below to pick the row's letter.
        String selectedKey = parts[0] + "9108" + optionParts[0];
        ArrayList selectedAnswers = new ArrayList();
        // The question number in the tag is one-based, so it is shifted down by one to index the
        // list.
        QuestionObject questionObject = this.questions.get(Integer.parseInt(parts[0]) - 1);
        // The stored response is the comma-separated list of codes chosen so far; an empty string
        // means the question is unanswered.
        String savedAnswer = this.dbHelper.getSingleTestData(questionObject.getID_PRIMARY()).getSTUDENT_ANSWER_RESPONSE().trim();
        // Counts the current user's answered questions in the same test, subject and topic. Single
        // quotes in the test id and double quotes in the other values are doubled so they stay
        // inside their SQL string literals.
        String countQuery = EncryptionHelper.newBuilder("SELECT * FROM TEST_QUESTION WHERE TEST_ID = '").append(questionObject.getTEST_ID().trim().replace("'", "''")).append("' AND STUDENT_ANSWER_RESPONSE != \"\" AND STUDENT_EMAILID = \"").append(String.valueOf(AppPrefs.getInstance(this.context).getString("userEmail", "")).replace("\"", "\"\"")).append("\" AND SUBJECT_NAME = \"").append(String.valueOf(questionObject.getSUBJECT_NAME()).replace("\"", "\"\"")).append("\" AND TOPIC_NAME = \"").append(String.valueOf(questionObject.getTOPIC_NAME()).replace("\"", "\"\"")).append("\"").toString();
        int rowsCount = this.dbHelper.getRowsCount(countQuery);
        // A new answer is refused once the topic's attempt limit is reached.
        if (this.topicLimitEnabled.equals("1") && TextUtils.isEmpty(savedAnswer)) {
            // topicIndex is the topic's position in topicIds as a string, or "-1" when the id is
            // absent from the list.
            String topicIndex = String.valueOf(this.topicIds.indexOf(questionObject.getTOPIC_ID()));
            for (int i = 0; i < this.topicLimits.size(); i++) {
                String[] limitParts = this.topicLimits.get(i).split(",");
                // With an entry "2,5" and five answered questions in that topic, 5 >= 5, so the
                // toast shows and nothing is saved. The check runs only when the question has no
                // saved answer, so cells of an already answered question can still be toggled.
                if (limitParts[0].equals(topicIndex) && rowsCount >= Integer.parseInt(limitParts[1])) {
                    UiHelper.showToast(this.context, EncryptionHelper.newBuilder("You are allowed to attempt only ").append(limitParts[1]).append(" Questions of ").append(questionObject.getTOPIC_NAME()).append(" Topic.").toString());
                    return;
                }
            }
        }
        // Rebuilds the current selection from the stored string: "a-p,b-r" gives two entries, and
        // "a-p" gives one.
        if (savedAnswer.length() > 0) {
            if (savedAnswer.contains(",")) {
                Collections.addAll(selectedAnswers, savedAnswer.split(","));
            } else {
                selectedAnswers.add(savedAnswer);
            }
        }
        // The body runs at most once, for the i2 equal to the row digit. A row outside 1 to 8
        // matches nothing, so the click changes neither the view nor the database.
        for (int i2 = 1; i2 <= 8; i2++) {
            if ((parts[0] + "9108" + i2).equalsIgnoreCase(selectedKey)) {
                String optionCode;
                // Rows 1 to 8 map to letters a to h and columns 1 to 8 map to p to w, joined by a
                // hyphen, so row 2, column 3 gives "b-r".
                if (optionParts[0].equalsIgnoreCase("1")) {
                    if (optionParts[1].equalsIgnoreCase("1")) {
                        optionCode = "a-p";
                    } else if (optionParts[1].equalsIgnoreCase("2")) {
                        optionCode = "a-q";
                    } else if (optionParts[1].equalsIgnoreCase("3")) {
                        optionCode = "a-r";
                    } else if (optionParts[1].equalsIgnoreCase("4")) {
                        optionCode = "a-s";
                    } else if (optionParts[1].equalsIgnoreCase("5")) {
                        optionCode = "a-t";
                    } else if (optionParts[1].equalsIgnoreCase("6")) {
                        optionCode = "a-u";
                    } else if (optionParts[1].equalsIgnoreCase("7")) {
                        optionCode = "a-v";
                    } else if (optionParts[1].equalsIgnoreCase("8")) {
                        optionCode = "a-w";
                    } else {
                        optionCode = null;
                    }
                } else if (optionParts[0].equalsIgnoreCase("2")) {
                    if (optionParts[1].equalsIgnoreCase("1")) {
                        optionCode = "b-p";
                    } else if (optionParts[1].equalsIgnoreCase("2")) {
                        optionCode = "b-q";
                    } else if (optionParts[1].equalsIgnoreCase("3")) {
                        optionCode = "b-r";
                    } else if (optionParts[1].equalsIgnoreCase("4")) {
                        optionCode = "b-s";
                    } else if (optionParts[1].equalsIgnoreCase("5")) {
                        optionCode = "b-t";
                    } else if (optionParts[1].equalsIgnoreCase("6")) {
                        optionCode = "b-u";
                    } else if (optionParts[1].equalsIgnoreCase("7")) {
                        optionCode = "b-v";
                    } else if (optionParts[1].equalsIgnoreCase("8")) {
                        optionCode = "b-w";
                    } else {
                        optionCode = null;
                    }
                } else if (optionParts[0].equalsIgnoreCase("3")) {
                    if (optionParts[1].equalsIgnoreCase("1")) {
                        optionCode = "c-p";
                    } else if (optionParts[1].equalsIgnoreCase("2")) {
                        optionCode = "c-q";
                    } else if (optionParts[1].equalsIgnoreCase("3")) {
                        optionCode = "c-r";
                    } else if (optionParts[1].equalsIgnoreCase("4")) {
                        optionCode = "c-s";
                    } else if (optionParts[1].equalsIgnoreCase("5")) {
                        optionCode = "c-t";
                    } else if (optionParts[1].equalsIgnoreCase("6")) {
                        optionCode = "c-u";
                    } else if (optionParts[1].equalsIgnoreCase("7")) {
                        optionCode = "c-v";
                    } else if (optionParts[1].equalsIgnoreCase("8")) {
                        optionCode = "c-w";
                    } else {
                        optionCode = null;
                    }
                } else if (optionParts[0].equalsIgnoreCase("4")) {
                    if (optionParts[1].equalsIgnoreCase("1")) {
                        optionCode = "d-p";
                    } else if (optionParts[1].equalsIgnoreCase("2")) {
                        optionCode = "d-q";
                    } else if (optionParts[1].equalsIgnoreCase("3")) {
                        optionCode = "d-r";
                    } else if (optionParts[1].equalsIgnoreCase("4")) {
                        optionCode = "d-s";
                    } else if (optionParts[1].equalsIgnoreCase("5")) {
                        optionCode = "d-t";
                    } else if (optionParts[1].equalsIgnoreCase("6")) {
                        optionCode = "d-u";
                    } else if (optionParts[1].equalsIgnoreCase("7")) {
                        optionCode = "d-v";
                    } else if (optionParts[1].equalsIgnoreCase("8")) {
                        optionCode = "d-w";
                    } else {
                        optionCode = null;
                    }
                } else if (optionParts[0].equalsIgnoreCase("5")) {
                    if (optionParts[1].equalsIgnoreCase("1")) {
                        optionCode = "e-p";
                    } else if (optionParts[1].equalsIgnoreCase("2")) {
                        optionCode = "e-q";
                    } else if (optionParts[1].equalsIgnoreCase("3")) {
                        optionCode = "e-r";
                    } else if (optionParts[1].equalsIgnoreCase("4")) {
                        optionCode = "e-s";
                    } else if (optionParts[1].equalsIgnoreCase("5")) {
                        optionCode = "e-t";
                    } else if (optionParts[1].equalsIgnoreCase("6")) {
                        optionCode = "e-u";
                    } else if (optionParts[1].equalsIgnoreCase("7")) {
                        optionCode = "e-v";
                    } else if (optionParts[1].equalsIgnoreCase("8")) {
                        optionCode = "e-w";
                    } else {
                        optionCode = null;
                    }
                } else if (optionParts[0].equalsIgnoreCase("6")) {
                    if (optionParts[1].equalsIgnoreCase("1")) {
                        optionCode = "f-p";
                    } else if (optionParts[1].equalsIgnoreCase("2")) {
                        optionCode = "f-q";
                    } else if (optionParts[1].equalsIgnoreCase("3")) {
                        optionCode = "f-r";
                    } else if (optionParts[1].equalsIgnoreCase("4")) {
                        optionCode = "f-s";
                    } else if (optionParts[1].equalsIgnoreCase("5")) {
                        optionCode = "f-t";
                    } else if (optionParts[1].equalsIgnoreCase("6")) {
                        optionCode = "f-u";
                    } else if (optionParts[1].equalsIgnoreCase("7")) {
                        optionCode = "f-v";
                    } else if (optionParts[1].equalsIgnoreCase("8")) {
                        optionCode = "f-w";
                    } else {
                        optionCode = null;
                    }
                } else if (optionParts[0].equalsIgnoreCase("7")) {
                    if (optionParts[1].equalsIgnoreCase("1")) {
                        optionCode = "g-p";
                    } else if (optionParts[1].equalsIgnoreCase("2")) {
                        optionCode = "g-q";
                    } else if (optionParts[1].equalsIgnoreCase("3")) {
                        optionCode = "g-r";
                    } else if (optionParts[1].equalsIgnoreCase("4")) {
                        optionCode = "g-s";
                    } else if (optionParts[1].equalsIgnoreCase("5")) {
                        optionCode = "g-t";
                    } else if (optionParts[1].equalsIgnoreCase("6")) {
                        optionCode = "g-u";
                    } else if (optionParts[1].equalsIgnoreCase("7")) {
                        optionCode = "g-v";
                    } else if (optionParts[1].equalsIgnoreCase("8")) {
                        optionCode = "g-w";
                    } else {
                        optionCode = null;
                    }
                } else if (optionParts[0].equalsIgnoreCase("8")) {
                    if (optionParts[1].equalsIgnoreCase("1")) {
                        optionCode = "h-p";
                    } else if (optionParts[1].equalsIgnoreCase("2")) {
                        optionCode = "h-q";
                    } else if (optionParts[1].equalsIgnoreCase("3")) {
                        optionCode = "h-r";
                    } else if (optionParts[1].equalsIgnoreCase("4")) {
                        optionCode = "h-s";
                    } else if (optionParts[1].equalsIgnoreCase("5")) {
                        optionCode = "h-t";
                    } else if (optionParts[1].equalsIgnoreCase("6")) {
                        optionCode = "h-u";
                    } else if (optionParts[1].equalsIgnoreCase("7")) {
                        optionCode = "h-v";
                    } else if (optionParts[1].equalsIgnoreCase("8")) {
                        optionCode = "h-w";
                    } else {
                        optionCode = null;
                    }
                } else {
                    optionCode = null;
                }
                // A click on an unselected cell adds its code and highlights it, and a second
                // click removes the code and restores the plain border. findViewWithTag returns
                // the passed view itself, since its own tag is the one searched for.
                if (!selectedAnswers.contains(optionCode)) {
                    ((TextView) view.findViewWithTag(tag)).setBackground(this.context.getResources().getDrawable(R.drawable.question_border_selected));
                    selectedAnswers.add(optionCode);
                } else {
                    ((TextView) view.findViewWithTag(tag)).setBackground(this.context.getResources().getDrawable(R.drawable.question_border));
                    selectedAnswers.remove(optionCode);
                }
                // The whole selection is written back on every click, so stored order follows
                // click order. Deselecting the last cell stores an empty string, which marks the
                // question unanswered again and makes the limit check apply to it once more.
                String answerResponse = TextUtils.join(",", selectedAnswers);
                this.dbHelper.updateTestData(questionObject.getID_PRIMARY(), answerResponse);
            }
        }
    }

    // Records the views and question of the page at position, then requests deletion of that
    // question's subjective response for the current attempt.
    private void deleteImageResponse(TextView responseText, TextView responseSubText, TextView responseStatusText, ImageView responseImage, int position, View view) {
        this.responseText = null;
        this.responseSubText = null;
        this.responseStatusText = null;
        this.responseImage = null;
        this.responseText = responseText;
        this.responseSubText = responseSubText;
        this.responseStatusText = responseStatusText;
        this.responseImage = responseImage;
        this.currentQuestion = null;
        this.currentQuestion = this.questions.get(position);
        // The serial number is one-based, so position 0 is sent as "1".
        String serialNo = String.valueOf(position + 1);
        // The payload has the shape {"testId":"...","serialNo":"1","currentAttemptCount":"..."},
        // with attemptCount filling the last value.
        String payload = EncryptionHelper.appendAndBuild(EncryptionHelper.newBuilder("{\"testId\":\"").append(this.currentQuestion.getTEST_ID()).append("\",\"serialNo\":\"").append(serialNo).append("\",\"currentAttemptCount\":\""), this.attemptCount, "\"}");
        // The request targets the deleteSubjectiveResponse service and is marked "Image".
        sendRequest(UiHelper.buildServiceUrl(this.context, "TEMbl", "deleteSubjectiveResponse", payload), "Image");
    }

    // Builds the page for position, adds it to group and returns that same view.
    public View instantiateItem(ViewGroup group, int position) {
        View view = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.viewpager_items_qt9, group, false);
        InstituteUrlResponse.waterMrkObject watermark = AppPrefs.getInstance(this.context).getWatermarkObject("watermark_key");
        // When the stored watermark status is "1", the Base64 image kept in preferences is decoded
        // into a bitmap and set as the page background. Type "0" repeats it in both directions;
        // any other type leaves it untiled.
        if (EncryptionHelper.watermarkStatusEquals(watermark, "1")) {
            LinearLayout mainLayout = (LinearLayout) view.findViewById(R.id.qt9_main_ll);
            byte[] imageBytes = EncryptionHelper.decodePrefBase64(this.context, "watermarkBase64Image", "", 0);
            Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
            BitmapDrawable drawable = new BitmapDrawable(Resources.getSystem(), bitmap);
            if (EncryptionHelper.watermarkTypeEquals(watermark, "0")) {
                Shader.TileMode mode = Shader.TileMode.REPEAT;
                drawable.setTileModeXY(mode, mode);
            }
            mainLayout.setBackground(drawable);
        }
        View marksLine = view.findViewById(R.id.questionmarksline);
        LinearLayout marksLayout = (LinearLayout) view.findViewById(R.id.questionmarksll);
        String showMarks = null;
        String template;
        try {
            // Both settings come from one parse. If a lookup throws, template becomes null, while
            // showMarks keeps any value already read before the failure.
            JSONObject testData = new JSONObject(this.testDataJson);
            showMarks = testData.getJSONObject("testSetting").getJSONObject("data").getString("showMarks");
            template = testData.getJSONObject("instruction").getJSONObject("data").getString("template");
        } catch (JSONException e) {
            e.printStackTrace();
            template = null;
        }
        // Marks are hidden only for an explicit "0"; a missing or unparsable setting leaves them
        // visible.
        if (showMarks != null && showMarks.trim().equalsIgnoreCase("0")) {
            marksLine.setVisibility(View.GONE);
            marksLayout.setVisibility(View.GONE);
        } else {
            marksLine.setVisibility(View.VISIBLE);
            marksLayout.setVisibility(View.VISIBLE);
        }
        TextView questionCountText = (TextView) view.findViewById(R.id.qnnotxt);
        StringBuilder builder = new StringBuilder();
        // The one-based question number is used both in the "3/" count text and in every digit tag
        // below.
        int questionNumber = position + 1;
        StringBuilder countBuilder = builder.append(questionNumber).append("/");
        TextView questionNoText = (TextView) EncryptionHelper.setCountTextAndFind(this.questions, countBuilder, questionCountText, view, R.id.txt_ques_no);
        TextView marksText = (TextView) view.findViewById(R.id.txt_ques_marks);
        TextView timeText = (TextView) view.findViewById(R.id.ques_time);
        TextView timeLabel = (TextView) view.findViewById(R.id.txt_ques_time);
        View timeLine = view.findViewById(R.id.viewQuestionTime);
        LinearLayout timeLayout = (LinearLayout) view.findViewById(R.id.layoutQuestionTime);
        // Gives each page's timer text a tag unique to its position, so that page's timer can be
        // found by tag.
        timeText.setTag("ViewTime" + position);
        // Only "1" switches the time row on; otherwise it keeps the visibility it has in the
        // layout.
        if (this.showQuestionTime.equals("1")) {
            timeLayout.setVisibility(View.VISIBLE);
            timeLine.setVisibility(View.VISIBLE);
        }
        UiHelper.applyMediumFont(this.context, questionNoText);
        UiHelper.applyMediumFont(this.context, timeLabel);
        UiHelper.applyRegularFont(this.context, timeText);
        UiHelper.applyMediumFont(this.context, marksText);
        TextView rightMarks = (TextView) view.findViewById(R.id.right_marks);
        // Right and wrong marks are shown exactly as the question object supplies them.
        rightMarks.setText(this.questions.get(position).getRIGHT_MARKS());
        UiHelper.applyRegularFont(this.context, rightMarks);
        TextView wrongMarks = (TextView) view.findViewById(R.id.wrong_marks);
        wrongMarks.setText(this.questions.get(position).getWRONG_MARKS());
        UiHelper.applyRegularFont(this.context, wrongMarks);
        View calculatorLine = view.findViewById(R.id.calculatorline);
        ImageView calculatorImage = (ImageView) view.findViewById(R.id.calculatorimg);
        int calculatorVisibility;
        // Template "2" shows the calculator.
        if (template != null && template.trim().equalsIgnoreCase("2")) {
            calculatorVisibility = View.VISIBLE;
        } else {
            calculatorVisibility = View.GONE;
        }
        calculatorLine.setVisibility(calculatorVisibility);
        calculatorImage.setVisibility(calculatorVisibility);
        LinearLayout essayLayout = (LinearLayout) view.findViewById(R.id.crdview_essay);
        ClickableWebView essayWebView = (ClickableWebView) view.findViewById(R.id.essaywebview);
        // JavaScript is enabled for the HTML content, and a link clicked inside either web view is
        // passed with its url to UiHelper.openClickedUrl.
        essayWebView.getSettings().setJavaScriptEnabled(true);
        essayWebView.setOnWebViewClickListener(url -> UiHelper.openClickedUrl(url, this.context));
        ClickableWebView questionWebView = (ClickableWebView) view.findViewById(R.id.questionwebview);
        questionWebView.getSettings().setJavaScriptEnabled(true);
        questionWebView.setOnWebViewClickListener(url -> UiHelper.openClickedUrl(url, this.context));
        // Each digit view's tag is the question number, "9108" and the digit, so digit 7 of
        // question 3 gets "391087". The same tag is rebuilt below from the saved answer to find
        // the view to highlight, and the adapter itself receives the clicks.
        TextView digit0 = (TextView) view.findViewById(R.id.txt_singledigit_0);
        digit0.setTag(questionNumber + "91080");
        digit0.setOnClickListener(this);
        TextView digit1 = (TextView) view.findViewById(R.id.txt_singledigit_1);
        digit1.setTag(questionNumber + "91081");
        digit1.setOnClickListener(this);
        TextView digit2 = (TextView) view.findViewById(R.id.txt_singledigit_2);
        digit2.setTag(questionNumber + "91082");
        digit2.setOnClickListener(this);
        TextView digit3 = (TextView) view.findViewById(R.id.txt_singledigit_3);
        digit3.setTag(questionNumber + "91083");
        digit3.setOnClickListener(this);
        TextView digit4 = (TextView) view.findViewById(R.id.txt_singledigit_4);
        digit4.setTag(questionNumber + "91084");
        digit4.setOnClickListener(this);
        TextView digit5 = (TextView) view.findViewById(R.id.txt_singledigit_5);
        digit5.setTag(questionNumber + "91085");
        digit5.setOnClickListener(this);
        TextView digit6 = (TextView) view.findViewById(R.id.txt_singledigit_6);
        digit6.setTag(questionNumber + "91086");
        digit6.setOnClickListener(this);
        TextView digit7 = (TextView) view.findViewById(R.id.txt_singledigit_7);
        digit7.setTag(questionNumber + "91087");
        digit7.setOnClickListener(this);
        TextView digit8 = (TextView) view.findViewById(R.id.txt_singledigit_8);
        digit8.setTag(questionNumber + "91088");
        digit8.setOnClickListener(this);
        TextView digit9 = (TextView) view.findViewById(R.id.txt_singledigit_9);
        digit9.setTag(questionNumber + "91089");
        digit9.setOnClickListener(this);
        // An essay id of "0" means the question has no essay; otherwise the essay HTML is loaded
        // into its own web view and shown.
        if (this.questions.get(position).getESSAY_ID().equalsIgnoreCase("0")) {
            essayLayout.setVisibility(View.GONE);
        } else {
            essayLayout.setVisibility(View.VISIBLE);
            loadHtml(essayWebView, this.questions.get(position).getEASSY_DETAILS());
        }
        loadHtml(questionWebView, this.questions.get(position).getQUESTION_TEXT());
        // A saved answer of "7" on question 3 looks up tag "391087". An empty answer, or one
        // matching no digit view, leaves every digit unhighlighted.
        String savedAnswer = this.dbHelper.getSingleTestData(this.questions.get(position).getID_PRIMARY()).getSTUDENT_ANSWER_RESPONSE().trim();
        TextView selectedDigit;
        if (!savedAnswer.trim().isEmpty()) {
            selectedDigit = (TextView) view.findViewWithTag(questionNumber + "9108" + savedAnswer.trim());
        } else {
            selectedDigit = null;
        }
        if (selectedDigit != null) {
            selectedDigit.setBackground(this.context.getResources().getDrawable(R.drawable.singledigit_options_circular_selected_bg));
            selectedDigit.setTextColor(Color.parseColor("#FFFFFF"));
        }
        // The calculator opens only when the context is a TestPager; any other host ignores the
        // tap.
        calculatorImage.setOnClickListener(clicked -> {
            Context pagerContext = this.context;
            if (pagerContext instanceof TestPager) {
                ((TestPager) pagerContext).showCalculator();
            }
        });
        // The page is attached to the container before it is returned.
        group.addView(view);
        return view;
    }
}
