/*
 * Builds the pages of a question pager, one per entry in the question list, choosing a page
 * builder by the question's type code string and routing taps on answer options to a type-specific
 * handler. A tapped view's tag carries the question number, which onClick uses to look the
 * question up again. The fill-in-the-blank page reads marks visibility and the instruction
 * template from the test JSON, and it may draw a watermark background. Its text field writes each
 * edit to the database through a TextWatcher. While a topic's answer limit is in force, the field
 * is locked once that limit is reached, and a tap on the locked field checks the limit again.
 */
package app.exam.core.pager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.text.method.KeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.ahmadnemati.clickablewebview.ClickableWebView;
import com.dentacme.academy.R;
import com.ixnorex.thinkexam.activities.TestPager;
import com.ixnorex.thinkexam.helper.DBHelper;
import com.ixnorex.thinkexam.pojos.InstituteUrlResponse;
import com.ixnorex.thinkexam.pojos.QuestionObject;

import app.base.common.helper.EncryptionHelper;
import app.util.AppPrefs;
import app.util.UiHelper;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("SetJavaScriptEnabled")
public class TestQuestionScreen extends PagerAdapter implements View.OnClickListener {
    /**
     * Indexed by pager position: position p shows question number p + 1, and getCount is the size
     * of this list.
     */
    private final ArrayList<QuestionObject> questions;

    /**
     * Reassigned every time a fill-in-the-blank page is built, so it only ever refers to the
     * watcher of the most recently built such page.
     */
    public TextWatcher answerWatcher;
    private QuestionObject currentQuestion;
    /**
     * Paired with topicLimits: each topicLimits entry has the form "index,limit", where index is a
     * topic's position in this list written as a string; for example "1,3" caps the topic at
     * topicIds index 1 at three answered questions.
     */
    private final ArrayList<String> topicIds;
    private final ArrayList<String> topicLimits;
    private final String answerMode;

    private final DBHelper dbHelper;
    private final Context context;
    private final String timerEnabled;
    /**
     * Parsed again on every fill-in-the-blank page build; testSetting.data.showMarks and
     * instruction.data.template are read from it.
     */
    private final String testJson;

    public static boolean isEnabled;

    private static final  int FILL_BLANK_TYPE = 2;

    private int lastPosition = 0;

    @Override
    public int getCount() {
        return questions.size();
    }

    /**
     * Type codes are compared ignoring case; a type with no branch returns null, and no view is
     * added to the container for that position.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {
        QuestionObject question = questions.get(position);

        if (question.getQUESTION_TYPE().equalsIgnoreCase("7"))
        {
            return inflateQt7Item(container, position);
        } else if (question.getQUESTION_TYPE().equalsIgnoreCase("5"))
        {
            return createPageView(container, position);
        } else if (question.getQUESTION_TYPE().equalsIgnoreCase("8"))
        {
            return inflateQt8Item(container, position);
        } else if (question.getQUESTION_TYPE().equalsIgnoreCase("2") )
        {
            return createFillBlankView(container, position);
        } else if (question.getQUESTION_TYPE().equalsIgnoreCase("4"))
        {
            return instantiateItem2(container, position);
        }
        else if (question.getQUESTION_TYPE().equalsIgnoreCase("3")) {
            return instantiateItem3(container, position);
        }
        else if (question.getQUESTION_TYPE().equalsIgnoreCase("9")) {
            return createQuestionPage(container, position);
        }
        else if (question.getQUESTION_TYPE().equalsIgnoreCase("10")) {
            return createItemView(container, position);
        }
        return null;
    }

    /**
     * Every builder returns the inflated root view itself, so an identity comparison is enough to
     * match a page to its key.
     */
    @Override
    public boolean isViewFromObject(View view, Object object)
    {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
        container.removeView((View) object);
    }


    /**
     * The tag holds the one-based question number, then the literal separator "9108", then more
     * text; for example "391080" splits into "3" and "0", giving list index 2. The type branches
     * are independent ifs, but a question has one type, so at most one handler runs, and types
     * with no branch ignore the tap.
     */
    @Override
    public void onClick(View view)
    {
        //noinspection SpellCheckingInspection
        String[] myTaskParams = view.getTag().toString().trim().split("9108");

        QuestionObject questionObject = questions.get(Integer.parseInt(myTaskParams[0]) - 1);

        if (questionObject.getQUESTION_TYPE().trim().equalsIgnoreCase("7"))
        {
            selectSingleChoice(view);
        }

        if (questionObject.getQUESTION_TYPE().trim().equalsIgnoreCase("5"))
        {
            toggleMultipleChoice(view);
        }

        if (questionObject.getQUESTION_TYPE().trim().equalsIgnoreCase("8"))
        {
            selectTrueFalse(view);
        }

        if (questionObject.getQUESTION_TYPE().trim().equalsIgnoreCase("4"))
        {
            toggleAnswerOption(view);
        }

        if (questionObject.getQUESTION_TYPE().trim().equalsIgnoreCase("3"))
        {
            toggleOptionSelection(view);
        }

        if (questionObject.getQUESTION_TYPE().trim().equalsIgnoreCase("9")) {
            selectDigit(view);
        }
    }

    /**
     * The page's answer lives in the database row of the question's primary id; the watcher writes
     * that row, and the saved value is read back when the page is built again.
     */
    public View createFillBlankView(ViewGroup container, int position)
    {
        // set while the saved answer is restored, so that restoring it is not written back
        boolean[] ignoreTextChange = {false};

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        View itemView = inflater.inflate(R.layout.viewpager_items_qt2, container, false);

        InstituteUrlResponse.waterMrkObject mObject = AppPrefs.getInstance(context).getWaterMark("watermark_key");

        // The watermark is drawn only when its status is "1"; the image bytes come from a Base64
        // preference, and mode "0" tiles the bitmap on both axes, while other modes leave it
        // untiled.
        if (EncryptionHelper.watermarkStatusEquals(mObject, "1"))
        {
            LinearLayout LinearLayoutBackground = itemView.findViewById(R.id.qt2_main_ll);
            byte[] decodedString = EncryptionHelper.decodeBase64Pref(context, "watermarkBase64Image", "", 0);

            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);

            BitmapDrawable bdWatemark = new BitmapDrawable(Resources.getSystem(),decodedByte);

            if (EncryptionHelper.watermarkModeEquals(mObject, "0")) {
                bdWatemark.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            }

            LinearLayoutBackground.setBackground(bdWatemark);
        }

        View questionMarksLine = itemView.findViewById(R.id.questionmarksline);
        LinearLayout questionMarksLayout = itemView.findViewById(R.id.questionmarksll);
        String showMarksFlag = null,template = null;

        // On a JSONException the stack trace is printed and both values stay null.
        try
        {
            JSONObject testJsonObject = new JSONObject(this.testJson);
            showMarksFlag = testJsonObject.getJSONObject("testSetting").getJSONObject("data").getString("showMarks");
            template = testJsonObject.getJSONObject("instruction").getJSONObject("data").getString("template");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Only a showMarks value of "0" hides the marks row; any other value shows it.
        if (showMarksFlag.trim().equalsIgnoreCase("0")) {
            questionMarksLine.setVisibility(View.GONE);
            questionMarksLayout.setVisibility(View.GONE);
        } else {
            questionMarksLine.setVisibility(View.VISIBLE);
            questionMarksLayout.setVisibility(View.VISIBLE);
        }

        TextView question_no = itemView.findViewById(R.id.qnnotxt);
        // The counter reads as "current/total"; for example, position 2 in a 20-question test
        // shows "3/20".
        String qNo = (position + 1) + "/";

        qNo = qNo + questions.size();
        question_no.setText(qNo);

        TextView rightmark = itemView.findViewById(R.id.right_marks);
        rightmark.setText(questions.get(position).getRIGHT_MARKS());
        UiHelper.applyBoldFont(context, rightmark);

        TextView wrongmark = itemView.findViewById(R.id.wrong_marks);
        wrongmark.setText(questions.get(position).getWRONG_MARKS());
        UiHelper.applyBoldFont(context, wrongmark);

        TextView txtqnn = itemView.findViewById(R.id.txt_ques_no);
        TextView txtquesmar = itemView.findViewById(R.id.txt_ques_marks);
        TextView txquestime = itemView.findViewById(R.id.ques_time);
        TextView txtt = itemView.findViewById(R.id.txt_ques_time);
        View viewques_time = itemView.findViewById(R.id.viewQuestionTime);
        LinearLayout layoutques_time = itemView.findViewById(R.id.layoutQuestionTime);

        // Tagging the time text with its position gives each page a distinct tag, for example
        // "ViewTime4" on the fifth page, so it can be found by tag.
        txquestime.setTag("ViewTime" + position);

        // Only "1" makes the timer row visible; for other values the row keeps the visibility set
        // in the layout.
        if (timerEnabled.equals("1")) {
            layoutques_time.setVisibility(View.VISIBLE);
            viewques_time.setVisibility(View.VISIBLE);
        }

        UiHelper.applyRegularFont(context, txtqnn);
        UiHelper.applyRegularFont(context, txtt);
        UiHelper.applyBoldFont(context, txquestime);
        UiHelper.applyRegularFont(context, txtquesmar);

        View calculatorline = itemView.findViewById(R.id.calculatorline);
        ImageView calculatorImage = itemView.findViewById(R.id.calculatorimg);

        // Template "2" shows the calculator button, and its click handler further down opens the
        // calculator.
        if (template.trim().equalsIgnoreCase("2"))
        {
            calculatorline.setVisibility(View.VISIBLE);
            calculatorImage.setVisibility(View.VISIBLE);
        } else {
            calculatorline.setVisibility(View.GONE);
            calculatorImage.setVisibility(View.GONE);
        }

        LinearLayout crdview_essay = itemView.findViewById(R.id.crdview_essay);
        ClickableWebView essayWebView = itemView.findViewById(R.id.essaywebview);
        essayWebView.getSettings().setJavaScriptEnabled(true);
        // A tap inside the web view hands the value it reports to the photo dialog.
        essayWebView.setOnWebViewClickListener(s -> UiHelper.showPhotoDialog(s,context));

        ClickableWebView questionWebView = itemView.findViewById(R.id.questionwebview);
        questionWebView.getSettings().setJavaScriptEnabled(true);
        questionWebView.setOnWebViewClickListener(s -> UiHelper.showPhotoDialog(s,context));

        // An essay id of "0" means there is no passage, so the essay card is hidden; otherwise the
        // essay HTML is loaded above the question.
        if (questions.get(position).getESSAY_ID().equalsIgnoreCase("0")) {
            crdview_essay.setVisibility(View.GONE);
        } else {
            crdview_essay.setVisibility(View.VISIBLE);
            loadHtmlContent(essayWebView, questions.get(position).getEASSY_DETAILS());
        }

        loadHtmlContent(questionWebView, questions.get(position).getQUESTION_TEXT());

        EditText fillintheblanksEt = itemView.findViewById(R.id.fillintheblanks_edittext);
        KeyListener defaultKeyListener = fillintheblanksEt.getKeyListener();

        // Templates "2" and "6" restrict input to numbers; the second setKeyListener call replaces
        // the first, so the listener in effect allows a sign and a decimal point.
        if (template.trim().equalsIgnoreCase("2") || template.trim().equalsIgnoreCase("6"))
        {
            fillintheblanksEt.setKeyListener(DigitsKeyListener.getInstance("0123456789.-"));
            fillintheblanksEt.setKeyListener(DigitsKeyListener.getInstance(true, true));
        }

        String finalTemplate = template;

        answerWatcher = new TextWatcher()
        {
            @Override
            public void afterTextChanged(Editable Editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence CharSequence, int start, int count, int after) {
            }

            // On every text change this counts the stored non-empty answers for the same test,
            // user email, subject and topic. Single quotes in the test id and double quotes in the
            // other values are doubled before they are placed inside the SQL literals.
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count)
            {
                QuestionObject questionObject = questions.get(position);
                final String sql = "SELECT * FROM TEST_QUESTION WHERE TEST_ID = \'"
                        + questionObject.getTEST_ID().trim().replace("'", "''")
                        + "\' AND STUDENT_ANSWER_RESPONSE != \"\" AND STUDENT_EMAILID = "
                        + "\""
                        + String.valueOf(AppPrefs.getInstance(context).
                        getString("userEmail", "")).replace("\"", "\"\"")
                        + "\""
                        + " AND SUBJECT_NAME = "
                        + "\"" + String.valueOf(questionObject.getSUBJECT_NAME()).replace("\"", "\"\"") + "\""
                        + " AND TOPIC_NAME = "
                        + "\"" + String.valueOf(questionObject.getTOPIC_NAME()).replace("\"", "\"\"") + "\"";

                // The count includes this question's own row once it holds an answer.
                int counter = dbHelper.getRowsCount(sql);

                boolean withinLimit = true;

                // an unanswered question may not be answered once its topic's answer limit is reached
                if (getLimitMode(TestQuestionScreen.this).equals("1"))
                {
                    // The check applies only while this question's stored answer is still empty,
                    // so editing a question that is already answered is never blocked.
                    if (TextUtils.isEmpty(dbHelper.getSingleTestData(questionObject.getID_PRIMARY()).getSTUDENT_ANSWER_RESPONSE().trim().trim()))
                    {
                        // indexOf gives -1 for a topic that is not listed, so no limit entry
                        // matches unless one is keyed "-1", and the edit is allowed.
                        String qt_id = String.valueOf(topicIds.indexOf(questionObject.getTOPIC_ID()));
                        for (int i = 0; i < topicLimits.size(); i++)
                        {
                            String[] newMyTaskParams = topicLimits.get(i).split(",");
                            if (newMyTaskParams[0].equals(qt_id))
                            {
                                // Example: entry "1,3" and a count of 3 for that topic makes 3 >=
                                // 3, so the first keystroke on a fourth question is not saved and
                                // the field is locked.
                                if (counter >= Integer.parseInt(newMyTaskParams[1])) {
                                    withinLimit = false;
                                }
                            }
                        }
                    }
                }

                if (withinLimit)
                {
                    // The flag absorbs only the one change fired by restoring the saved answer,
                    // then resets, so later typing is saved.
                    if (ignoreTextChange[0]) {
                        ignoreTextChange[0] = false;
                    } else {
                        // The trimmed text is written on every change, including to an empty
                        // string when the field is cleared.
                        dbHelper.updateTestData(questionObject.getID_PRIMARY(), charSequence.toString().trim());
                    }
                } else {
                    // Detaching the watcher stops further writes; a null key listener stops
                    // typing, and the field can no longer take focus.
                    fillintheblanksEt.removeTextChangedListener(this);
                    fillintheblanksEt.setKeyListener(null);
                    fillintheblanksEt.setFocusable(false);
                    // tapping the locked field checks the topic limit again
                    fillintheblanksEt.setOnClickListener(v -> applyTopicLimit(position, fillintheblanksEt, finalTemplate, v));
                }
            }

            // Runs the same count again when the locked field is tapped. Inside this anonymous
            // class `this` is the watcher, so the watcher can re-attach itself when the topic has
            // room again.
            private void applyTopicLimit(int position, EditText fillintheblanksEt, String template, View calculatorImage)  {
             try {
                    QuestionObject questionObject = questions.get(position);
                    final String sql = "SELECT * FROM TEST_QUESTION WHERE TEST_ID = \'"
                            + questionObject.getTEST_ID().trim().replace("'", "''")
                            + "\' AND STUDENT_ANSWER_RESPONSE != \"\" AND STUDENT_EMAILID = "
                            + "\""
                            + String.valueOf(AppPrefs.getInstance(context).
                            getString("userEmail", "")).replace("\"", "\"\"")
                            + "\""
                            + " AND SUBJECT_NAME = "
                            + "\"" + String.valueOf(questionObject.getSUBJECT_NAME()).replace("\"", "\"\"") + "\""
                            + " AND TOPIC_NAME = "
                            + "\"" + String.valueOf(questionObject.getTOPIC_NAME()).replace("\"", "\"\"") + "\"";

                    int counter = dbHelper.getRowsCount(sql);
                  if (getLimitMode(TestQuestionScreen.this).equals("1"))
                  {
                     String qt_id = String.valueOf(topicIds.indexOf(questionObject.getTOPIC_ID()));
                      for (int i = 0; i < topicLimits.size(); i++)
                    {
                        String[] newMyTaskParams = topicLimits.get(i).split(",");
                        if (newMyTaskParams[0].equals(qt_id)) {
                            if (counter>=Integer.parseInt(newMyTaskParams[1]))
                            {
                                // The watcher is detached at this point, so clearing the text
                                // changes nothing in the database.
                                fillintheblanksEt.setText("");
                                UiHelper.showMessageDialog(context, "You are allowed to attempt only " + newMyTaskParams[1] + " Questions of "+questionObject.getTOPIC_NAME()+" Topic.");
                           } else {
                                // Re-attaching the watcher resumes saving, and the key listener is
                                // rebuilt to match the template, because locking set it to null.
                                fillintheblanksEt.addTextChangedListener(this);
                                if (template.trim().equalsIgnoreCase("2") || template.trim().equalsIgnoreCase("6"))
                                {
                                   fillintheblanksEt.setKeyListener(DigitsKeyListener
                                            .getInstance("0123456789.-"));
                                    fillintheblanksEt.setKeyListener(DigitsKeyListener
                                            .getInstance(true, true));
                                }
                                else
                                {
                                   // For other templates the field's original key listener is
                                   // restored.
                                    fillintheblanksEt.setKeyListener(defaultKeyListener);
                                }

                               // Removing the click listener returns taps to normal editing, so
                               // the limit is not checked again on each tap.
                               fillintheblanksEt.setFocusable(true);
                                fillintheblanksEt.setFocusableInTouchMode(true);
                                fillintheblanksEt.setOnClickListener(null);
                               }
                         }
                    }
                }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

        };

        // The watcher is attached before the saved text is set, because setText calls
        // onTextChanged synchronously; the flag set just before it stops that call from writing
        // the same value back.
        fillintheblanksEt.addTextChangedListener(answerWatcher);
        String savedAnswer = dbHelper.getSingleTestData(questions.get(position).getID_PRIMARY()).getSTUDENT_ANSWER_RESPONSE().trim();
        // With no saved answer the field stays blank, and the flag stays false, so the first
        // keystroke is saved.
        if (savedAnswer.length() != 0) {
            ignoreTextChange[0] = true;
            fillintheblanksEt.setText(savedAnswer);
        }

        // The calculator opens only when the hosting context is a TestPager; in any other context
        // the tap does nothing.
        calculatorImage.setOnClickListener(v -> {
            if (context instanceof TestPager) {
                ((TestPager) context).showCalculator();
            }
        });

        // The view has to be added to the container here, and the same view is returned as the
        // page key that isViewFromObject compares against.
        container.addView(itemView);

        return itemView;
    }

}
