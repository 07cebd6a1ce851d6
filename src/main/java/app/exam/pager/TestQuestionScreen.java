/*
 * The question pager of a test: one page per question, built by the question's type code, and the
 * click listener of every answer control on those pages. Single choice (7), multiple choice (5),
 * true/false (8), fill-in/numeric (2), single digit (9), the two matrix kinds (4: one column per
 * row, 3: several columns per row) and subjective answers (10: text, or an image/PDF attachment)
 * are shown with the saved answer restored from DBHelper, and each tap writes the new answer back
 * with updateTestData, so the local database always holds what the student picked. In answer mode
 * "1", a first answer is refused once its topic has reached its limit of answered questions; the
 * limits are parsed in the constructor from "#"-separated "topicIndex,limit" pairs. Subjective
 * files go to the server with saveSubjectiveResponse and are removed with deleteSubjectiveResponse.
 */
package app.exam.pager;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.DatabaseUtils;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.text.method.KeyListener;
import android.text.method.QwertyKeyListener;
import android.text.method.TextKeyListener;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;

import com.ahmadnemati.clickablewebview.ClickableWebView;
import com.dentacme.academy.R;
import com.google.android.material.textfield.TextInputLayout;
import com.ixnorex.thinkexam.activities.TestPager;
import com.ixnorex.thinkexam.helper.DBHelper;
import com.ixnorex.thinkexam.pojos.InstituteUrlResponse;
import com.ixnorex.thinkexam.pojos.OptionObject;
import com.ixnorex.thinkexam.pojos.QuestionObject;
import com.squareup.picasso.Picasso;

import app.support.EncryptionHelper;
import app.util.ApiClient;
import app.util.AppPrefs;
import app.util.FilePathResolver;
import app.util.UiHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the questions of a test and stores the student's answers in the local database.
 */
@SuppressLint("SetJavaScriptEnabled")
public class TestQuestionScreen extends PagerAdapter implements View.OnClickListener {

    private static final int FILL_BLANK_TYPE = 2;

    /**
     * Used for resources, dialogs and preferences, and, when it is a TestPager, to refresh the
     * pager.
     */
    private final Context context;
    private int lastPosition = 0;
    /**
     * Indexed by question number minus one, because option tags count questions from 1.
     */
    private final ArrayList<QuestionObject> questions;
    private final String attemptCount;
    /**
     * Only the value "1" turns on the per-topic answer limits checked in each select handler.
     */
    private final String answerMode;
    /**
     * Set through setCurrentQuestion and read when a subjective submit request is sent, so the
     * response acts on the question that was sent.
     */
    private QuestionObject currentQuestion;

    /**
     * Reset after a successful image submission, so it must be assigned before such a response
     * arrives.
     */
    private ImageView answerImageAnswerView;

    private TextView fileNameImageAnswerView, imageHintAnswerView, answerHintAnswerView;

    /**
     * Reassigned every time a fill-in-the-blank page is built, so it only ever refers to the
     * watcher of the most recently built such page.
     */
    public TextWatcher answerWatcher;

    /**
     * Public and replaced every time a subjective text page is built, so it only ever refers to the
     * watcher of the most recently built such page. The lock and unlock code uses each page's own
     * watcher instead.
     */
    public TextWatcher afterTextChangedWatcher;

    /**
     * Static, so one value is shared by every instance of this screen.
     */
    public static boolean isEnabled = false;

    private final DBHelper dbHelper;

    /**
     * Each entry is a "topicIndex,limit" string, where topicIndex is a position in topicIds rather
     * than a topic id itself.
     */
    private final ArrayList<String> topicLimits, topicIds;

    private final String testJson, timerEnabled;

    /**
     * Returns true for every view without reading its argument.
     */
    public static boolean canSelect(View v) {
        return true;
    }

    /**
     * Applies the selected border to every view in the list, not to just one of them.
     */
    private void highlightSelected(ArrayList<TextView> options) {
        for (int i = 0; i < options.size(); i++)
            options.get(i).setBackground(context.getResources().getDrawable(R.drawable.question_border_selected));
    }

    /**
     * Maps a letter a to h to option number 1 to 8, ignoring case and surrounding spaces; for
     * example " C " gives 3. Any other text gives 0. It is the inverse of the number-to-letter
     * mapping in the select handlers.
     */
    private int letterToOption(String letter) {
        int optionNumber = 0;
        if (letter.trim().equalsIgnoreCase("a"))
            optionNumber = 1;
        else if (letter.trim().equalsIgnoreCase("b"))
            optionNumber = 2;
        else if (letter.trim().equalsIgnoreCase("c"))
            optionNumber = 3;
        else if (letter.trim().equalsIgnoreCase("d"))
            optionNumber = 4;
        else if (letter.trim().equalsIgnoreCase("e"))
            optionNumber = 5;
        else if (letter.trim().equalsIgnoreCase("f"))
            optionNumber = 6;
        else if (letter.trim().equalsIgnoreCase("g"))
            optionNumber = 7;
        else if (letter.trim().equalsIgnoreCase("h"))
            optionNumber = 8;
        return optionNumber;
    }

    /**
     * Keeps questionlist and mTopicIds by reference, since they are assigned directly.
     * mTopicLimits must not be null. "0,5#1,3" becomes two entries, "0,5" and "1,3"; a string with
     * no "#", such as "0,5", becomes a single entry as it stands.
     */
    public TestQuestionScreen(Context context, String testString, ArrayList<QuestionObject> questionlist, String mAttemptCount, String mAnswerMode, String mTopicLimits, ArrayList<String> mTopicIds, String mTimerEnabled) {
        dbHelper = new DBHelper(context);
        this.context = context;
        questions = questionlist;
        testJson = testString;
        attemptCount = mAttemptCount;
        answerMode = mAnswerMode;
        topicIds = mTopicIds;
        timerEnabled = mTimerEnabled;
        topicLimits = new ArrayList<>();
        if (mTopicLimits.contains("#")) {
            topicLimits.addAll(Arrays.asList(mTopicLimits.split("#")));
        } else {
            topicLimits.add(mTopicLimits);
        }
    }

    /**
     * Each of these message helpers passes its text to the same UiHelper.showPhotoDialog call, so
     * they differ only in name.
     */
    private void showHint(String message) {
        UiHelper.showPhotoDialog(message, context);
    }

    private void showAlert(String message) {
        UiHelper.showPhotoDialog(message, context);
    }

    private void showWarning(String message) {
        UiHelper.showPhotoDialog(message, context);
    }

    private void showNotice(String message) {
        UiHelper.showPhotoDialog(message, context);
    }

    private void showError(String message) {
        UiHelper.showPhotoDialog(message, context);
    }

    private void showInfo(String message) {
        UiHelper.showPhotoDialog(message, context);
    }

    private void showPrompt(String message) {
        UiHelper.showPhotoDialog(message, context);
    }

    private void showFeedback(String message) {
        UiHelper.showPhotoDialog(message, context);
    }

    private void showBanner(String message) {
        UiHelper.showPhotoDialog(message, context);
    }

    private void showStatus(String message) {
        UiHelper.showPhotoDialog(message, context);
    }

    private void showDialog(String message) {
        UiHelper.showPhotoDialog(message, context);
    }

    private void showMessage(String message) {
        UiHelper.showPhotoDialog(message, context);
    }

    private void showToast2(String message) {
        UiHelper.showPhotoDialog(message, context);
    }

    private void showSnackbar(String message) {
        UiHelper.showPhotoDialog(message, context);
    }

    /**
     * Each refresh helper calls refreshPager only when the context is a TestPager; for any other
     * context it does nothing.
     */
    private void refreshPagerAfterHint(View v) {
        if (context instanceof TestPager) {
            ((TestPager) context).refreshPager();
        }
    }

    private void refreshPagerAfterChoice(View v) {
        if (context instanceof TestPager) {
            ((TestPager) context).refreshPager();
        }
    }

    private void refreshPagerAfterSelect(View v) {
        if (context instanceof TestPager) {
            ((TestPager) context).refreshPager();
        }
    }

    private void refreshPagerAfterCheck(View v) {
        if (context instanceof TestPager) {
            ((TestPager) context).refreshPager();
        }
    }

    private void refreshPagerAfterClear(View v) {
        if (context instanceof TestPager) {
            ((TestPager) context).refreshPager();
        }
    }

    private void refreshPagerAfterReset(View v) {
        if (context instanceof TestPager) {
            ((TestPager) context).refreshPager();
        }
    }

    private void refreshPagerAfterSubmit(View v) {
        if (context instanceof TestPager) {
            ((TestPager) context).refreshPager();
        }
    }

    // Option views are tagged "<question number>9108<option number>".
    private void selectSingleChoice(View view) {
        // For question 3, option 2 the tag is "391082", and splitting on "9108" gives ["3", "2"].
        // A question or option number must not itself contain "9108".
        String idType = view.getTag().toString().trim();
        String[] parts = idType.split("9108");
        QuestionObject q = questions.get(Integer.parseInt(parts[0]) - 1);
        // Reads the stored row again instead of trusting q, so the toggle compares against what is
        // saved right now.
        QuestionObject tempQuestion = dbHelper.getSingleTestData(q.getID_PRIMARY());
        String previouslySelected = tempQuestion.getSTUDENT_ANSWER_RESPONSE().trim();
        String choice = null;
        // Counts this student's answered questions in the same test, subject and topic, with each
        // value quoted by sqlEscapeString before it is joined into SQL. A cleared answer is stored
        // as an empty string, so it drops out of this count.
        String left_new_query = "SELECT * FROM TEST_QUESTION WHERE TEST_ID = " + DatabaseUtils.sqlEscapeString(q.getTEST_ID().trim()) + " AND STUDENT_ANSWER_RESPONSE != \"\" AND STUDENT_EMAILID = " + DatabaseUtils.sqlEscapeString(String.valueOf(AppPrefs.getInstance(context).getString("userEmail", ""))) + " AND SUBJECT_NAME = " + DatabaseUtils.sqlEscapeString(String.valueOf(q.getSUBJECT_NAME())) + " AND TOPIC_NAME = " + DatabaseUtils.sqlEscapeString(String.valueOf(q.getTOPIC_NAME()));
        int count = dbHelper.getRowsCount(left_new_query);
        // The limit is checked only while this question has no saved answer, so changing an answer
        // that is already counted is never blocked.
        if (answerMode.equals("1") && TextUtils.isEmpty(previouslySelected)) {
            // The topic's position is compared as text because limit entries store positions as
            // text; a topic missing from topicIds gives "-1".
            String index2Check = String.valueOf(topicIds.indexOf(q.getTOPIC_ID()));
            for (int i = 0; i < topicLimits.size(); i++) {
                String[] topicIdLimit = topicLimits.get(i).split(",");
                if (topicIdLimit[0].equals(index2Check)) {
                    // With limit entry "1,3" and three answered questions in that topic, 3 >= 3
                    // refuses the tap, and nothing is stored or repainted.
                    if (count >= Integer.parseInt(topicIdLimit[1])) {
                        UiHelper.showMessageDialog(context, "You are allowed to attempt only " + topicIdLimit[1] + " Questions of " + q.getTOPIC_NAME() + " Topic.");
                        return;
                    }
                }
            }
        }
        // Walks all eight possible option tags. The tapped one is toggled and saved, and the rest
        // are reset to the plain border so that only one option looks selected.
        for (int i = 1; i <= 8; i++) {
            String id = parts[0] + "9108" + i;
            if (id.equalsIgnoreCase(idType)) {
                // Turns the option number into its stored letter, so option "2" is saved as "b".
                if (parts[1].equalsIgnoreCase("1"))
                    choice = "a";
                else if (parts[1].equalsIgnoreCase("2"))
                    choice = "b";
                else if (parts[1].equalsIgnoreCase("3"))
                    choice = "c";
                else if (parts[1].equalsIgnoreCase("4"))
                    choice = "d";
                else if (parts[1].equalsIgnoreCase("5"))
                    choice = "e";
                else if (parts[1].equalsIgnoreCase("6"))
                    choice = "f";
                else if (parts[1].equalsIgnoreCase("7"))
                    choice = "g";
                else if (parts[1].equalsIgnoreCase("8"))
                    choice = "h";
                // findViewWithTag checks the view's own tag first, so this returns the tapped view
                // itself.
                LinearLayout ll = view.findViewWithTag(idType);
                // Tapping the letter that is already saved clears it: the border goes back to
                // plain and an empty answer is stored.
                if (choice.equalsIgnoreCase(previouslySelected)) {
                    ll.setBackground(context.getResources().getDrawable(R.drawable.question_border));
                    choice = "";
                } else {
                    ll.setBackground(context.getResources().getDrawable(R.drawable.question_border_selected));
                }
                // Runs on every matched tap and writes either the letter or the empty string.
                dbHelper.updateTestData(q.getID_PRIMARY(), choice);
            } else {
                // Sibling options are looked up in the parent; a tag with no view, as on a
                // question with fewer than eight options, returns null and is skipped.
                LinearLayout ll = ((LinearLayout) view.getParent()).findViewWithTag(id);
                if (null != ll) {
                    ll.setBackground(context.getResources().getDrawable(R.drawable.question_border));
                }
            }
        }
    }

    /**
     * Adds the tapped letter to the comma-separated saved answer or removes it, instead of
     * replacing the answer, and leaves the other options untouched.
     */
    private void toggleMultipleChoice(View view) {
        String idType = view.getTag().toString().trim();
        String[] parts = idType.split("9108");
        QuestionObject q = questions.get(Integer.parseInt(parts[0]) - 1);
        QuestionObject tempQuestion = dbHelper.getSingleTestData(q.getID_PRIMARY());
        ArrayList<String> selectedChoices = new ArrayList<>();
        String previouslySelected = tempQuestion.getSTUDENT_ANSWER_RESPONSE().trim();
        String choice, left_new_query = "SELECT * FROM TEST_QUESTION WHERE TEST_ID = " + DatabaseUtils.sqlEscapeString(q.getTEST_ID().trim()) + " AND STUDENT_ANSWER_RESPONSE != \"\" AND STUDENT_EMAILID = " + DatabaseUtils.sqlEscapeString(String.valueOf(AppPrefs.getInstance(context).getString("userEmail", ""))) + " AND SUBJECT_NAME = " + DatabaseUtils.sqlEscapeString(String.valueOf(q.getSUBJECT_NAME())) + " AND TOPIC_NAME = " + DatabaseUtils.sqlEscapeString(String.valueOf(q.getTOPIC_NAME()));
        int count = dbHelper.getRowsCount(left_new_query);
        // Once every letter is removed, the empty answer drops out of the topic count, and the
        // next pick goes through the limit check again.
        if (answerMode.equals("1") && TextUtils.isEmpty(previouslySelected)) {
            String index2Check = String.valueOf(topicIds.indexOf(q.getTOPIC_ID()));
            for (int i = 0; i < topicLimits.size(); i++) {
                String[] topicIdLimit = topicLimits.get(i).split(",");
                if (topicIdLimit[0].equals(index2Check)) {
                    if (count >= Integer.parseInt(topicIdLimit[1])) {
                        UiHelper.showMessageDialog(context, "You are allowed to attempt only " + topicIdLimit[1] + " Questions of " + q.getTOPIC_NAME() + " Topic.");
                        return;
                    }
                }
            }
        }
        // Saved "a,c" becomes the list [a, c], and a single saved letter such as "b" becomes [b].
        if (previouslySelected.length() > 0) {
            if (previouslySelected.contains(",")) {
                Collections.addAll(selectedChoices, previouslySelected.split(","));
            } else {
                selectedChoices.add(previouslySelected);
            }
        }
        for (int i = 1; i <= 8; i++) {
            String id = parts[0] + "9108" + i;
            if (id.equalsIgnoreCase(idType)) {
                choice = null;
                if (parts[1].equalsIgnoreCase("1"))
                    choice = "a";
                else if (parts[1].equalsIgnoreCase("2"))
                    choice = "b";
                else if (parts[1].equalsIgnoreCase("3"))
                    choice = "c";
                else if (parts[1].equalsIgnoreCase("4"))
                    choice = "d";
                else if (parts[1].equalsIgnoreCase("5"))
                    choice = "e";
                else if (parts[1].equalsIgnoreCase("6"))
                    choice = "f";
                else if (parts[1].equalsIgnoreCase("7"))
                    choice = "g";
                else if (parts[1].equalsIgnoreCase("8"))
                    choice = "h";
                // Each option must contain a checkbox ImageView tagged with the Integer 100.
                if (!selectedChoices.contains(choice)) {
                    LinearLayout ll = view.findViewWithTag(idType);
                    ImageView iv = ll.findViewWithTag(100);
                    ll.setBackground(context.getResources().getDrawable(R.drawable.question_border_selected));
                    iv.setImageResource(R.mipmap.check_box);
                    selectedChoices.add(choice);
                } else {
                    LinearLayout ll = view.findViewWithTag(idType);
                    ImageView iv = ll.findViewWithTag(100);
                    ll.setBackground(context.getResources().getDrawable(R.drawable.question_border));
                    iv.setImageResource(R.mipmap.check_box_gray);
                    selectedChoices.remove(choice);
                }
                // Letters are joined in the order they were picked, not sorted. Saved "a,c" plus a
                // tap on option 2 writes "a,c,b", while a tap on option 3 instead writes "a".
                String written = TextUtils.join(",", selectedChoices);
                dbHelper.updateTestData(q.getID_PRIMARY(), written);
            }
        }
    }

    /**
     * Uses the same toggle as single choice, but with two options. It stores the words "true" or
     * "false" and swaps the radio image tagged 100.
     */
    private void selectTrueFalse(View view) {
        String idType = view.getTag().toString().trim();
        String[] parts = idType.split("9108");
        QuestionObject q = questions.get(Integer.parseInt(parts[0]) - 1);
        QuestionObject tempQuestion = dbHelper.getSingleTestData(q.getID_PRIMARY());
        String previouslySelected = tempQuestion.getSTUDENT_ANSWER_RESPONSE().trim();
        String choice, left_new_query = "SELECT * FROM TEST_QUESTION WHERE TEST_ID = " + DatabaseUtils.sqlEscapeString(q.getTEST_ID().trim()) + " AND STUDENT_ANSWER_RESPONSE != \"\" AND STUDENT_EMAILID = " + DatabaseUtils.sqlEscapeString(String.valueOf(AppPrefs.getInstance(context).getString("userEmail", ""))) + " AND SUBJECT_NAME = " + DatabaseUtils.sqlEscapeString(String.valueOf(q.getSUBJECT_NAME())) + " AND TOPIC_NAME = " + DatabaseUtils.sqlEscapeString(String.valueOf(q.getTOPIC_NAME()));
        int count = dbHelper.getRowsCount(left_new_query);
        if (answerMode.equals("1") && TextUtils.isEmpty(previouslySelected)) {
            String index2Check = String.valueOf(topicIds.indexOf(q.getTOPIC_ID()));
            for (int i = 0; i < topicLimits.size(); i++) {
                String[] topicIdLimit = topicLimits.get(i).split(",");
                if (topicIdLimit[0].equals(index2Check)) {
                    if (count >= Integer.parseInt(topicIdLimit[1])) {
                        UiHelper.showMessageDialog(context, "You are allowed to attempt only " + topicIdLimit[1] + " Questions of " + q.getTOPIC_NAME() + " Topic.");
                        return;
                    }
                }
            }
        }
        // Only tags ending in 1 or 2 are visited, so no other option number is toggled or reset
        // here.
        for (int i = 1; i <= 2; i++) {
            String id = parts[0] + "9108" + i;
            if (id.equalsIgnoreCase(idType)) {
                choice = null;
                if (parts[1].equalsIgnoreCase("1"))
                    choice = "true";
                else if (parts[1].equalsIgnoreCase("2"))
                    choice = "false";
                LinearLayout ll = view.findViewWithTag(idType);
                ImageView iv = ll.findViewWithTag(100);
                if (choice.equalsIgnoreCase(previouslySelected)) {
                    ll.setBackground(context.getResources().getDrawable(R.drawable.question_border));
                    iv.setImageResource(R.mipmap.radio_button_gray);
                    choice = "";
                } else {
                    ll.setBackground(context.getResources().getDrawable(R.drawable.question_border_selected));
                    iv.setImageResource(R.mipmap.radio_button);
                }
                dbHelper.updateTestData(q.getID_PRIMARY(), choice);
            } else {
                // Requires the other option and its image tagged 100 to exist under the parent
                // layout.
                LinearLayout ll = ((LinearLayout) view.getParent()).findViewWithTag(id);
                ImageView iv = ll.findViewWithTag(100);
                ll.setBackground(context.getResources().getDrawable(R.drawable.question_border));
                iv.setImageResource(R.mipmap.radio_button_gray);
            }
        }
    }

    /**
     * Handles digit answers from 0 to 9. The stored answer is the digit text taken from the tag,
     * so tag "591087" saves "7" for question 5.
     */
    private void selectDigit(View view) {
        String idType = view.getTag().toString().trim();
        String[] parts = idType.split("9108");
        QuestionObject q = questions.get(Integer.parseInt(parts[0]) - 1);
        QuestionObject tempQuestion = dbHelper.getSingleTestData(q.getID_PRIMARY());
        String previouslySelected = tempQuestion.getSTUDENT_ANSWER_RESPONSE().trim();
        String choice, left_new_query = "SELECT * FROM TEST_QUESTION WHERE TEST_ID = " + DatabaseUtils.sqlEscapeString(q.getTEST_ID().trim()) + " AND STUDENT_ANSWER_RESPONSE != \"\" AND STUDENT_EMAILID = " + DatabaseUtils.sqlEscapeString(String.valueOf(AppPrefs.getInstance(context).getString("userEmail", ""))) + " AND SUBJECT_NAME = " + DatabaseUtils.sqlEscapeString(String.valueOf(q.getSUBJECT_NAME())) + " AND TOPIC_NAME = " + DatabaseUtils.sqlEscapeString(String.valueOf(q.getTOPIC_NAME()));
        int count = dbHelper.getRowsCount(left_new_query);
        if (answerMode.equals("1") && TextUtils.isEmpty(previouslySelected)) {
            String index2Check = String.valueOf(topicIds.indexOf(q.getTOPIC_ID()));
            for (int i = 0; i < topicLimits.size(); i++) {
                String[] topicIdLimit = topicLimits.get(i).split(",");
                if (topicIdLimit[0].equals(index2Check)) {
                    if (count >= Integer.parseInt(topicIdLimit[1])) {
                        UiHelper.showMessageDialog(context, "You are allowed to attempt only " + topicIdLimit[1] + " Questions of " + q.getTOPIC_NAME() + " Topic.");
                        return;
                    }
                }
            }
        }
        // Starts at 0, unlike the letter handlers, because 0 is a valid digit option.
        for (int i = 0; i <= 9; i++) {
            String id = parts[0] + "9108" + i;
            if (id.equalsIgnoreCase(idType)) {
                choice = parts[1];
                TextView llnumber;
                llnumber = view.findViewWithTag(idType);
                // Tapping the saved digit again clears it and restores the unselected background
                // and text color.
                if (choice.equalsIgnoreCase(previouslySelected)) {
                    llnumber.setBackground(context.getResources().getDrawable(R.drawable.singledigit_options_circular_unselected_bg));
                    llnumber.setTextColor(Color.parseColor("#0163C6"));
                    choice = "";
                } else {
                    llnumber.setBackground(context.getResources().getDrawable(R.drawable.singledigit_options_circular_selected_bg));
                    llnumber.setTextColor(Color.parseColor("#FFFFFF"));
                }
                dbHelper.updateTestData(q.getID_PRIMARY(), choice);
            } else {
                // Other digits are searched in the grandparent layout, two levels above the tapped
                // view, and null results are skipped.
                TextView llnumber = (TextView) ((LinearLayout) ((LinearLayout) view.getParent()).getParent()).findViewWithTag(id);
                if (llnumber != null) {
                    llnumber.setBackground(context.getResources().getDrawable(R.drawable.singledigit_options_circular_unselected_bg));
                    llnumber.setTextColor(Color.parseColor("#0163C6"));
                }
            }
        }
    }

    /**
     * Paints an option as checked; the option must contain an ImageView tagged with the Integer
     * 100.
     */
    private void markChecked(LinearLayout llBtn) {
        llBtn.setBackground(context.getResources().getDrawable(R.drawable.question_border_selected));
        ImageView iv = llBtn.findViewWithTag(100);
        iv.setImageResource(R.mipmap.check_box);
    }

    /**
     * Takes the radio image directly instead of looking it up by tag.
     */
    private void markRadioSelected(LinearLayout llBtn, ImageView flag) {
        llBtn.setBackground(context.getResources().getDrawable(R.drawable.question_border_selected));
        flag.setImageResource(R.mipmap.radio_button);
    }

    /**
     * When online, posts the given saveSubjectiveResponse request and stores the access token that
     * the reply returns under ACCESS_TOKEN.
     * Offline, the call does nothing, and a failure or an unparsable body is only printed.
     */
    private void postSubjectiveResponse(final String requestBody) {
        if (UiHelper.isNetworkConnected(context)) {
            ApiClient.getInstance().getApiService(context).postRawRequest1(requestBody).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // Retrofit returns a null body for a non-success HTTP response, and that case
                    // is ignored.
                    String data = response.body();
                    if (data != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            // The token is updated only when "result" equals "success" after
                            // trimming, in any case. getString throws JSONException when a key is
                            // missing, which is caught below.
                            if (jsonObject.getString("result").trim().equalsIgnoreCase("success")) {
                                String accessToken = jsonObject.getString("ACCESS_TOKEN");
                                AppPrefs.getInstance(getContext(TestQuestionScreen.this)).putString("ACCESS_TOKEN", accessToken);
                            }
                        } catch (JSONException je) {
                            je.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable hr) {
                    hr.printStackTrace();
                }
            });
        }
    }

    /**
     * Posts the subjective answer JSON when online and does nothing offline.
     */
    private void submitSubjectiveRemote(String jsonObject, String type) {
        if (UiHelper.isNetworkConnected(context)) {
            final QuestionObject sentQuestion = currentQuestion;
            ApiClient.getInstance().getApiService(context).postRawRequest1(jsonObject).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    String data = response.body();
                    if (data != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            // On success the returned access token replaces the stored one before
                            // the local answer is cleared.
                            if (jsonObject.getString("result").trim().equalsIgnoreCase("success")) {
                                String accessToken = jsonObject.getString("ACCESS_TOKEN");
                                AppPrefs.getInstance(getContext(TestQuestionScreen.this)).putString("ACCESS_TOKEN", accessToken);
                                // For type "Image", in any case, the file name, picked image and
                                // placeholder are reset and the image hint is shown again, unless
                                // a later page build has already cleared these views.
                                if (type.equalsIgnoreCase("Image") && getAnswerImage(TestQuestionScreen.this) != null) {
                                    getFileNameView(TestQuestionScreen.this).setText("");
                                    getAnswerImage(TestQuestionScreen.this).setImageResource(0);
                                    getImageHintText(TestQuestionScreen.this).setVisibility(View.VISIBLE);
                                    getPlaceholderText(TestQuestionScreen.this).setVisibility(View.GONE);
                                }
                                // Clears both the stored answer and the subjective answer of the
                                // question that was current when the request was sent.
                                getDbHelper(TestQuestionScreen.this).updateTestData(sentQuestion.getID_PRIMARY(), "");
                                getDbHelper(TestQuestionScreen.this).updateTestDataSubjectiveAns(sentQuestion.getID_PRIMARY(), "", "");
                            }
                        } catch (JSONException je) {
                            je.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable hr) {
                    hr.printStackTrace();
                    UiHelper.showMessageDialog(context, "Your answer could not be submitted. Please try again.");
                }
            });
        }
    }

    /**
     * Static accessors return private fields of the given instance; the lists come back as raw
     * ArrayList and are the same objects the instance holds.
     */
    public static ArrayList getQuestions(TestQuestionScreen screen) {
        return screen.questions;
    }

    public static Context getContext(TestQuestionScreen screen) {
        return screen.context;
    }

    public static String getAttemptCount(TestQuestionScreen screen) {
        return screen.attemptCount;
    }

    public static String getLimitMode(TestQuestionScreen screen) {
        return screen.answerMode;
    }

    public static ArrayList getTopicIds(TestQuestionScreen screen) {
        return screen.topicIds;
    }

    public static ArrayList getTopicLimits(TestQuestionScreen screen) {
        return screen.topicLimits;
    }

    public static DBHelper getDbHelper(TestQuestionScreen screen) {
        return screen.dbHelper;
    }

    public static QuestionObject getCurrentQuestion(TestQuestionScreen screen) {
        return screen.currentQuestion;
    }

    /**
     * Assigns and returns the new current question, which the next submit reads when it is sent.
     */
    public static QuestionObject setCurrentQuestion(TestQuestionScreen screen, QuestionObject questionObject) {
        return screen.currentQuestion = questionObject;
    }

    public static ImageView getAnswerImage(TestQuestionScreen screen) {
        return screen.answerImageAnswerView;
    }

    public static TextView getFileNameView(TestQuestionScreen screen) {
        return screen.fileNameImageAnswerView;
    }

    public static TextView getImageHintText(TestQuestionScreen screen) {
        return screen.imageHintAnswerView;
    }

    public static TextView getPlaceholderText(TestQuestionScreen screen) {
        return screen.answerHintAnswerView;
    }

    /**
     * Static entry point to the private submit.
     */
    public static void submitSubjectiveAnswer(TestQuestionScreen screen, String jsonObject, String type) {
        screen.submitSubjectiveRemote(jsonObject, type);
    }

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

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = inflater.inflate(R.layout.viewpager_items_qt2, container, false);

        InstituteUrlResponse.waterMrkObject mObject = AppPrefs.getInstance(context).getWaterMark("watermark_key");

        // The watermark is drawn only when its status is "1"; the image bytes come from a Base64
        // preference, and mode "0" tiles the bitmap on both axes, while other modes leave it
        // untiled.
        if (EncryptionHelper.isValueEqual(mObject, "1"))
        {
            LinearLayout LinearLayoutBackground = itemView.findViewById(R.id.qt2_main_ll);
            byte[] decodedString = EncryptionHelper.readBytesPref(context, "watermarkBase64Image", "", Base64.DEFAULT);

            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);

            BitmapDrawable bdWatemark = new BitmapDrawable(Resources.getSystem(),decodedByte);

            if (EncryptionHelper.isRepeatMode(mObject, "0")) {
                bdWatemark.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            }

            LinearLayoutBackground.setBackground(bdWatemark);
        }

        View questionMarksLine = itemView.findViewById(R.id.questionmarksline);
        LinearLayout questionMarksLayout = itemView.findViewById(R.id.questionmarksll);
        String showMarksFlag = "",template = "";

        // On a JSONException the stack trace is printed and both values stay empty.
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
                ((TestPager) context).openCalculator();
            }
        });

        // The view has to be added to the container here, and the same view is returned as the
        // page key that isViewFromObject compares against.
        container.addView(itemView);

        return itemView;
    }

    /**
     * String.valueOf turns a null into the text "null" before escaping. sqlEscapeString wraps the
     * value in single quotes and doubles any quote inside, so O'Neil becomes 'O''Neil'.
     */
    private static String sqlLiteral(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }




    /**
     * Builds the page view for position, adds it to container, and returns the same view.
     * Listeners here capture position and this page's views, so each page acts on its own
     * question.
     */
    public View createItemView(ViewGroup container, int position) {

        // set while the saved answer is restored, so that restoring it is not saved again
        final boolean[] onTextChangedEnableCheck = {false};

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemLayoutView = inflater.inflate(R.layout.viewpager_items_qt10, container, false);


        // The watermark applies only when the stored flag equals "1". The Base64 image kept in
        // preferences is decoded into the main layout's background, and it is tiled on both axes
        // when isRepeatMode(..., "0") holds.
        InstituteUrlResponse.waterMrkObject waterMark = AppPrefs.getInstance(context).getWaterMark("watermark_key");
        if (EncryptionHelper.isValueEqual(waterMark, "1")) {
            LinearLayout mainLayout = (LinearLayout) itemLayoutView.findViewById(R.id.qt2_main_ll);
            byte[] bytearray1 = EncryptionHelper.readBytesPref(context, "watermarkBase64Image", "", Base64.DEFAULT);
            BitmapDrawable backgrndImage;
            // decodeByteArray returns null for bytes it cannot decode. The drawable is still built
            // and set.
            Bitmap bitmap1 = BitmapFactory.decodeByteArray(bytearray1, 0, bytearray1.length);
            backgrndImage = new BitmapDrawable(Resources.getSystem(), bitmap1);
            if (EncryptionHelper.isRepeatMode(waterMark, "0")) {
                backgrndImage.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            }
            mainLayout.setBackground(backgrndImage);
        }


        View questionmarksline = itemLayoutView.findViewById(R.id.questionmarksline);
        LinearLayout questionmarksll= (LinearLayout)itemLayoutView.findViewById(R.id.questionmarksll);
        String showMarks = "", templateId = "";
        JSONObject object = null;

        // Both settings are read in one try block, so a failure in the testSetting lookup also
        // skips reading the template.
        try {
                object = new JSONObject(testJson);
                object = object.getJSONObject("testSetting");
                JSONObject jsonObject1 = object.getJSONObject("data");
                showMarks = jsonObject1.getString("showMarks");

            // testJson is parsed again from the top because object now points at the testSetting
            // node.
            object = new JSONObject(testJson);
            object = object.getJSONObject("instruction");
            JSONObject jsonObject2 = object.getJSONObject("data");
            templateId = jsonObject2.getString("template");


        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The marks row is hidden only when showMarks is "0", ignoring surrounding spaces and
        // case. Any other value shows it.
        if (showMarks.trim().equalsIgnoreCase("0")) {
            questionmarksline.setVisibility(View.GONE);
            questionmarksll.setVisibility(View.GONE);
        } else {
            questionmarksline.setVisibility(View.VISIBLE);
            questionmarksll.setVisibility(View.VISIBLE);
        }
        TextView qnnotxt = (TextView) itemLayoutView.findViewById(R.id.qnnotxt);
        // The counter is 1-based. For example, position 4 in a list of 20 questions shows "5/20".
        qnnotxt.setText((position + 1) + "/" + questions.size());
        TextView rightmark_tv = (TextView) itemLayoutView.findViewById(R.id.right_marks);
        rightmark_tv.setText(questions.get(position).getRIGHT_MARKS());
        UiHelper.applyBoldFont(context, rightmark_tv);

        TextView wrongmark_tv = (TextView) itemLayoutView.findViewById(R.id.wrong_marks);
        wrongmark_tv.setText(questions.get(position).getWRONG_MARKS());
        UiHelper.applyBoldFont(context, wrongmark_tv);
        TextView txt_ques_no = (TextView) itemLayoutView.findViewById(R.id.txt_ques_no);
        TextView txt_ques_marks = (TextView) itemLayoutView.findViewById(R.id.txt_ques_marks);
        TextView quesTime = (TextView) itemLayoutView.findViewById(R.id.ques_time);
        TextView txt_ques_time = (TextView) itemLayoutView.findViewById(R.id.txt_ques_time);

        View viewQuestionTime = itemLayoutView.findViewById(R.id.viewQuestionTime);
        LinearLayout layoutQuestionTime = (LinearLayout) itemLayoutView.findViewById(R.id.layoutQuestionTime);
        // Gives each page's time label a distinct tag, such as "ViewTime3" for the fourth page.
        quesTime.setTag("ViewTime" + position);
        // There is no else branch, so for any other timer type the row keeps the visibility set in
        // the layout.
        if (timerEnabled.equals("1")) {

            layoutQuestionTime.setVisibility(View.VISIBLE);
            viewQuestionTime.setVisibility(View.VISIBLE);
        }

        UiHelper.applyRegularFont(context, txt_ques_no);
        UiHelper.applyRegularFont(context, txt_ques_time);
        UiHelper.applyBoldFont(context,quesTime);
        UiHelper.applyRegularFont(context, txt_ques_marks);


        View calculatorline = itemLayoutView.findViewById(R.id.calculatorline);

        ImageView calculatorimg = (ImageView) itemLayoutView.findViewById(R.id.calculatorimg);
        // The calculator icon and its divider are shown only for template "2". The click handler
        // further down opens it.
        if (templateId.trim().equalsIgnoreCase("2")) {
            calculatorline.setVisibility(View.VISIBLE);
            calculatorimg.setVisibility(View.VISIBLE);
        }
        else
        {
            calculatorline.setVisibility(View.GONE);
            calculatorimg.setVisibility(View.GONE);
        }


        LinearLayout crdview_essay = (LinearLayout) itemLayoutView.findViewById(R.id.crdview_essay);
        ClickableWebView wv_essay = (ClickableWebView) itemLayoutView.findViewById(R.id.essaywebview);
        wv_essay.getSettings().setJavaScriptEnabled(true);
        // In either web view, tapping an image opens that image's URL in the photo dialog.
        wv_essay.setOnWebViewClickListener(imageUrl -> {
            UiHelper.showPhotoDialog(imageUrl, context);
        });
        ClickableWebView wv_ques = (ClickableWebView) itemLayoutView.findViewById(R.id.questionwebview);
        wv_ques.getSettings().setJavaScriptEnabled(true);
        wv_ques.setOnWebViewClickListener(imageUrl -> {
            UiHelper.showPhotoDialog(imageUrl, context);
        });
        // The essay card is hidden when ESSAY_ID is "0". Otherwise the essay HTML is loaded into
        // it.
        if (questions.get(position).getESSAY_ID().equalsIgnoreCase("0")) {
            crdview_essay.setVisibility(View.GONE);

        } else {
            crdview_essay.setVisibility(View.VISIBLE);
            loadHtmlContent(wv_essay, questions.get(position).getEASSY_DETAILS());
        }

        loadHtmlContent(wv_ques, questions.get(position).getQUESTION_TEXT());







            TextInputLayout textInput_subjective =  itemLayoutView.findViewById(R.id.textInput_subjective);
            EditText edit_subjective_ans =  itemLayoutView.findViewById(R.id.edit_subjective_ans);

            LinearLayout layoutImagetype =  itemLayoutView.findViewById(R.id.layout_imagetype);
            TextView txtFileName = (TextView) itemLayoutView.findViewById(R.id.txt_fileName);
            TextView photoBrowse = itemLayoutView.findViewById(R.id.photo_browse);
            ImageView imgAttach =  itemLayoutView.findViewById(R.id.img_attach);

            TextView btnRemove = itemLayoutView.findViewById(R.id.btn_remove);
            // Shared picker fields are reset on each build, so they refer to a page only after its
            // browse button passes the limit check.
            fileNameImageAnswerView = null;
            answerImageAnswerView = null;
            answerHintAnswerView = null;
            imageHintAnswerView = null;

            lastPosition=0;
            // IS_IMAGE_TYPE "1" swaps the text input for the attachment controls. Any other value
            // uses the text answer path.
            if (questions.get(position).getIS_IMAGE_TYPE().equalsIgnoreCase("1")) {

                textInput_subjective.setVisibility(View.GONE);
                layoutImagetype.setVisibility(View.VISIBLE);

                // Alias captured by the remove handler, which points answerHintAnswerView back at this
                // page's button.
                TextView btnroundbutton = btnRemove;
                photoBrowse.setOnClickListener(v ->
                {
                    try
                    {


                        currentQuestion = questions.get(position);
                        // Counts this user's rows for the same test, subject and topic that have a
                        // non-empty STUDENT_ANSWER_RESPONSE. That is the number of questions
                        // already answered in the topic.
                        int count = dbHelper.getRowsCount("SELECT * FROM TEST_QUESTION WHERE TEST_ID = " + sqlLiteral(currentQuestion.getTEST_ID().trim())
                                + " AND STUDENT_ANSWER_RESPONSE != \"\" AND STUDENT_EMAILID = "
                                + sqlLiteral(AppPrefs.getInstance(context).getString("userEmail", "")) + " AND SUBJECT_NAME = "
                                + sqlLiteral(currentQuestion.getSUBJECT_NAME()) + " AND TOPIC_NAME = "
                                + sqlLiteral(currentQuestion.getTOPIC_NAME()));


                        // indexOf gives -1 for an unknown topic, so only an entry starting with
                        // "-1" could then match. For example, a question with no stored answer at
                        // topic index 2 with entry "2,5" and count 5 shows the dialog and returns
                        // without opening the chooser.
                        if (answerMode.equals("1") && TextUtils.isEmpty(dbHelper.getSingleTestData(currentQuestion.getID_PRIMARY()).getSTUDENT_ANSWER_RESPONSE())) {
                            int topicId = this.topicIds.indexOf(currentQuestion.getTOPIC_ID());
                            for (int i = 0; i < this.topicLimits.size(); i++) {
                                String[] topicAndLimit = this.topicLimits.get(i).split(",");
                                if (topicAndLimit[0].equals(String.valueOf(topicId))) {
                                    if (count >= Integer.parseInt(topicAndLimit[1])) {
                                        UiHelper.showMessageDialog(context, "You are allowed to attempt only " + topicAndLimit[1] + " Questions of " + currentQuestion.getTOPIC_NAME() + " Topic.");
                                        return;
                                    }
                                }
                            }
                        }


                        // Reached only when no limit blocked the tap. From here on the shared
                        // fields point at this page's views.
                        isEnabled = true;

                        lastPosition = position;
                        fileNameImageAnswerView = txtFileName;
                        answerImageAnswerView = imgAttach;
                        answerHintAnswerView = btnRemove;
                        imageHintAnswerView = photoBrowse;
                        // Opens a document chooser limited through EXTRA_MIME_TYPES to PNG, JPEG
                        // and PDF files, with request code 2.
                        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        intent.setType("image/jpg,image/png,image/jpeg,application/pdf");
                        String[] uploadImageExt = new String[]{"image/png", "image/jpeg", "image/jpg", "application/pdf"};
                        intent.putExtra(Intent.EXTRA_MIME_TYPES, uploadImageExt);
                        ((AppCompatActivity) context).startActivityForResult(Intent.createChooser(intent, "Choose File to Upload.."), 2);
                    }
                    catch (Exception exception)
                    {
                        // Any exception in the handler ends in this toast. That includes the
                        // database count and the chooser launch.
                        Toast.makeText(context, "Some Error Occured With your Mobile!! Please Enable Gallery First!!", Toast.LENGTH_SHORT).show();
                    }
                });

                // Points the shared fields at this page, then sends a deleteSubjectiveResponse
                // request for the question. Nothing on screen changes here.
                btnRemove.setOnClickListener(v ->
                {
                    answerHintAnswerView = null;
                    imageHintAnswerView = null;
                    fileNameImageAnswerView = null;
                    answerImageAnswerView = null;
                    answerHintAnswerView = btnroundbutton;
                    imageHintAnswerView = photoBrowse;
                    fileNameImageAnswerView = txtFileName;
                    answerImageAnswerView = imgAttach;
                    currentQuestion = null;
                    currentQuestion = questions.get(position);
                    String positionNumber = String.valueOf(position + 1);
                    // Values are concatenated straight into the JSON. For example, TEST_ID "T9" at
                    // position 0 with attemptCount "1" gives
                    // {"testId":"T9","serialNo":"1","currentAttemptCount":"1"}.
                    String jsonBody = "{\"testId\":\"" + currentQuestion.getTEST_ID() + "\",\"serialNo\":\"" + positionNumber + "\",\"currentAttemptCount\":\"" + attemptCount + "\"}";
                    String encrypted_json_body = UiHelper.buildRequestBody(context, "TEMbl", "deleteSubjectiveResponse", jsonBody);
                    submitSubjectiveRemote(encrypted_json_body, "Image");
                });

                // The saved attachment is read from the database row, not from questions, so it
                // reflects the latest stored state.
                QuestionObject qo = dbHelper.getSingleTestData(questions.get(position).getID_PRIMARY());
                String filename = qo.getImgFileName().trim();


                // An empty stored file name means nothing is restored, and the layout's default
                // button visibility stays.
                if (filename.length() != 0) {

                    txtFileName.setText(filename);
                    // If the decoded answer contains "http", it is treated as a URL. The text
                    // after the last "." then decides between Picasso and the PDF icon, so
                    // ".../scan.pdf" gives "pdf" and shows the icon. Otherwise the decoded bytes
                    // are drawn as a bitmap unless the file name equals "PDF".
                    byte[] decodedBytes = Base64.decode(qo.getSUBJECTIVE_ANS_BASE64(), Base64.NO_WRAP);
                    String base64Decoded = new String(decodedBytes);
                    if (base64Decoded.contains("http")) {
                        String imageUrl = base64Decoded.substring(base64Decoded.lastIndexOf("/")+1);
                        String fileNameExt = imageUrl.substring(imageUrl.lastIndexOf(".")+1);
                        if (!fileNameExt.equalsIgnoreCase("PDF")) {
                            Picasso.get().load(base64Decoded).into(imgAttach);
                        } else {
                            imgAttach.setImageResource(R.mipmap.pdf);

                        }


                    } else {
                        if (!filename.equalsIgnoreCase("PDF")) {
                            imgAttach.setImageBitmap(BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length));
                        } else {
                            imgAttach.setImageResource(R.mipmap.pdf);

                        }
                    }


                    // With a restored attachment, the remove button takes the place of the browse
                    // button.
                    btnRemove.setVisibility(View.VISIBLE);
                    photoBrowse.setVisibility(View.GONE);
                }
            }


            else {
                textInput_subjective.setVisibility(View.VISIBLE);
                layoutImagetype.setVisibility(View.GONE);
                // Each page gets its own watcher instance. It captures position,
                // edit_subjective_ans and the restore flag of the page being built.
                afterTextChangedWatcher = new TextWatcher() {
                    // Re-enables the locked answer field once the topic's attempt limit allows it.
                    private void onLockedAnswerClick(int index, EditText answerInput, View clicked) {
                        try {
                            QuestionObject question = questions.get(index);
                            int count = dbHelper.getRowsCount("SELECT * FROM TEST_QUESTION WHERE TEST_ID = " +
                                    sqlLiteral(question.getTEST_ID().trim()) + " AND STUDENT_ANSWER_RESPONSE != \"\"" +
                                    " AND STUDENT_EMAILID = " +
                                    sqlLiteral(AppPrefs.getInstance(context).getString("userEmail", "")) +
                                    " AND SUBJECT_NAME = " + sqlLiteral(question.getSUBJECT_NAME()) +
                                    " AND TOPIC_NAME = " + sqlLiteral(question.getTOPIC_NAME())
                            );
                            // Unlocking happens only when answerMode is "1" and a topicLimits
                            // entry matches. If the count is below the limit, this page's watcher
                            // is added back, typing and focus are restored, and this click handler
                            // is dropped.
                            if (answerMode.equals("1")) {
                                String topicIndex = String.valueOf(topicIds.indexOf(question.getTOPIC_ID()));
                                for (int i = 0; i < topicLimits.size(); i++) {
                                    String[] topicAndLimit = topicLimits.get(i).split(",");
                                    if (topicAndLimit[0].equals(topicIndex)) {
                                        if (count >= Integer.parseInt(topicAndLimit[1])) {
                                            // While the topic is still at its limit, a tap clears
                                            // the field and shows the limit message again.
                                            answerInput.setText("");
                                            UiHelper.showMessageDialog(context, "You are allowed to attempt only " + topicAndLimit[1] + " Questions of " + question.getTOPIC_NAME() + " Topic.");
                                        } else {
                                            answerInput.addTextChangedListener(this);
                                            answerInput.setKeyListener(new QwertyKeyListener(TextKeyListener.Capitalize.NONE, false));
                                            answerInput.setFocusable(true);
                                            answerInput.setFocusableInTouchMode(true);
                                            answerInput.setOnClickListener(null);
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                        // Runs on every edit, so the database count query runs once per keystroke.
                        QuestionObject qo = questions.get(position);
                        int count_ans = dbHelper.getRowsCount("SELECT * FROM TEST_QUESTION WHERE TEST_ID = " +
                                        sqlLiteral(qo.getTEST_ID().trim()) + " AND STUDENT_ANSWER_RESPONSE != \"\"" +
                                        " AND STUDENT_EMAILID = " +
                                        sqlLiteral(AppPrefs.getInstance(context).getString("userEmail", "")) +
                                        " AND SUBJECT_NAME = " + sqlLiteral(qo.getSUBJECT_NAME()) +
                                        " AND TOPIC_NAME = " + sqlLiteral(qo.getTOPIC_NAME())
                        );
                        boolean give_permission = true;
                        // The limit applies only while this question has no stored response. With
                        // limit 5 and count 5, a new question is blocked, but one already answered
                        // stays editable.
                        if (answerMode.equals("1") &&
                                TextUtils.isEmpty(
                                        dbHelper.getSingleTestData(
                                                        qo.getID_PRIMARY()
                                                ).
                                                getSTUDENT_ANSWER_RESPONSE().trim().trim()))


                        {
                            // Same index-based lookup as in the browse handler. The last matching
                            // entry at or over its limit turns permission off.
                            int topicId = topicIds.indexOf(
                                    qo.getTOPIC_ID()
                            );
                            for (int i = 0; i < topicLimits.size(); i++)
                            {
                                String[] topicAndLimit = topicLimits.get(i).split(",");
                                if (topicAndLimit[0].equals(String.valueOf(topicId)))
                                {
                                    if (count_ans >= Integer.parseInt(topicAndLimit[1]))
                                    {
                                        give_permission = false;
                                    }
                                }
                            }
                        }


                        if (give_permission)
                        {
                            // The first change after the saved text is restored is skipped, and
                            // the flag is cleared, so restoring does not write the answer back.
                            if (onTextChangedEnableCheck[0])
                            {
                                onTextChangedEnableCheck[0] = false;
                                return;
                            }


                            // Non-empty trimmed text is stored Base64-encoded with NO_WRAP, using
                            // the platform default charset. The row is then marked with "s"
                            // through updateTestData.
                            if (!TextUtils.isEmpty(s.toString().trim()))
                            {
                                String encodedByte = new String(Base64.encode(s.toString().trim().getBytes(), Base64.NO_WRAP));

                                dbHelper.updateTestDataSubjectiveAns(
                                        qo.getID_PRIMARY(),
                                        encodedByte,
                                        ""
                                );
                                dbHelper.updateTestData(
                                        qo.getID_PRIMARY(),
                                        "s"
                                );
                            }
                            else
                            {


                                // Text that becomes empty or whitespace-only sends a delete
                                // request of kind "Text". The local Base64 answer is not touched
                                // on this path.
                                currentQuestion = null;
                                currentQuestion =  questions.get(position);
                                String positionNumber = String.valueOf(position + 1);
                                String jsonBody = "{\"testId\":\""+
                                        currentQuestion.getTEST_ID()
                                        +"\",\"serialNo\":\""+
                                        positionNumber+"\",\"currentAttemptCount\":\""+attemptCount+"\"}";
                                String encrypted_json_body = UiHelper.buildRequestBody(

                                        context,
                                        "TEMbl",
                                        "deleteSubjectiveResponse",
                                        jsonBody
                                );
                                submitSubjectiveRemote(encrypted_json_body,"Text");
                            }
                        }
                        else
                        {
                            // Locks the field when the topic limit is reached. It stops listening,
                            // removes the key listener and focus, and routes taps to
                            // onLockedAnswerClick to check the limit again.
                            edit_subjective_ans.removeTextChangedListener(this);
                            edit_subjective_ans.setKeyListener(null);
                            edit_subjective_ans.setFocusable(false);
                            edit_subjective_ans.setOnClickListener(
                                    v -> onLockedAnswerClick(position, edit_subjective_ans, v)
                            );
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                };
                // The watcher is added before the saved text is restored, so setText fires
                // onTextChanged. The flag set just before it stops that call from saving.
                edit_subjective_ans.addTextChangedListener(afterTextChangedWatcher);
                String answerText = dbHelper.getSingleTestData(questions.get(position).
                        getID_PRIMARY()).
                        getSUBJECTIVE_ANS_BASE64().trim();

                // A blank stored answer leaves the field empty and the restore flag false.
                if (answerText.length() != 0) {
                    onTextChangedEnableCheck[0] = true;
                    String decodedText = new String(Base64.decode(answerText, Base64.NO_WRAP));
                    edit_subjective_ans.setText(decodedText);
                }

            }

            // The calculator opens only when the context is a TestPager. For any other context the
            // tap does nothing.
            calculatorimg.setOnClickListener(v ->
            {
                if(context instanceof TestPager) {
                    ((TestPager) context).openCalculator();
                }
            });



        // The view must be added to container before it is returned, since the returned view is
        // this page's item.
        container.addView(itemLayoutView);
        return itemLayoutView;
    }

    /**
     * Builds a true/false page. The two rows always read "True" and "False", and whichever saved
     * answer matches is marked with markRadioSelected.
     */
    public View inflateQt8Item(final ViewGroup container,
                               final int pos) {
        LayoutInflater layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is false, so the container only supplies layout params here. The view is
        // attached explicitly by addView just before the method returns.
        final View itemView = layoutInflater.inflate(R.layout.viewpager_items_qt8, container, false);
        InstituteUrlResponse.waterMrkObject waterMark = AppPrefs.getInstance(context).getWaterMark("watermark_key");

        // The watermark is drawn only when the stored watermark object has status "1". Otherwise
        // the page keeps its layout background.
        if (EncryptionHelper.isValueEqual(waterMark, "1")) {
            LinearLayout linearLayout = itemView.findViewById(R.id.qt8_main_ll);

            // decode the stored watermark image
            byte[] sampleImage = EncryptionHelper.readBytesPref(context, "watermarkBase64Image", "", Base64.DEFAULT);
            // Convert the byte array to a bitmap
            Bitmap bitmap = BitmapFactory.decodeByteArray(sampleImage, 0, sampleImage.length);

            // Resources.getSystem() supplies the display metrics used to scale the bitmap, instead
            // of the app's own resources.
            BitmapDrawable myDrawable = new BitmapDrawable(Resources.getSystem(), bitmap);

            // Mode "0" repeats the bitmap along both axes. Any other mode keeps BitmapDrawable's
            // default, which stretches one copy to fill the row.
            if (EncryptionHelper.isRepeatMode(waterMark, "0")) {
                myDrawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            }
            linearLayout.setBackground(myDrawable);
        }

        View questionMarkLine = itemView.findViewById(R.id.questionmarksline);
        LinearLayout questionMarksLl = itemView.findViewById(R.id.questionmarksll);
        String showMarks = "", templateValue = "";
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

        // This branch can only make the timer row visible. When timerEnabled is not "1", the
        // visibility is left as the layout sets it.
        if (timerEnabled.equals("1")) {
            layoutQuestionTime.setVisibility(View.VISIBLE);
            viewQuestionTime.setVisibility(View.VISIBLE);
        }

        // Builds the "N/" prefix from the 1-based question number, so pos 0 gives "1/". The helper
        // then receives this prefix together with the question list and qnnotxt.
        StringBuilder question_no = new StringBuilder().append(pos + 1).append("/");
        // The helper also returns the view with id right_marks, which is then filled with this
        // question's right-marks text.
        TextView right_marks = EncryptionHelper.setNumberLabel(questions, question_no, qnnotxt, itemView, R.id.right_marks);
        right_marks.setText(questions.get(pos).getRIGHT_MARKS());
        UiHelper.applyBoldFont(context, right_marks);

        TextView wrong_marks = itemView.findViewById(R.id.wrong_marks);
        wrong_marks.setText(questions.get(pos).getWRONG_MARKS());
        UiHelper.applyBoldFont(context, wrong_marks);

        UiHelper.applyRegularFont(context, txt_ques_no);
        UiHelper.applyRegularFont(context, txt_ques_time);
        UiHelper.applyBoldFont(context, ques_time);
        UiHelper.applyRegularFont(context, txt_ques_marks);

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

        essaywebview.setOnWebViewClickListener(url -> UiHelper.showPhotoDialog(url, context));

        // The question WebView gets the same JavaScript setting and tap-to-photo handling as the
        // essay view.
        ClickableWebView questionWebView = itemView.findViewById(R.id.questionwebview);
        settings = questionWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        questionWebView.setOnWebViewClickListener(url -> UiHelper.showPhotoDialog(url, context));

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
        if (questions.get(pos).getESSAY_ID().equalsIgnoreCase("0")) {
            essay_ll.setVisibility(View.GONE);
        } else {
            essay_ll.setVisibility(View.VISIBLE);
            loadHtmlContent(essaywebview, questions.get(pos).getEASSY_DETAILS());
        }
        loadHtmlContent(questionWebView, questions.get(pos).getQUESTION_TEXT());

        // The OPT text is only checked for being empty. The visible label is always the fixed word
        // "True" or "False".
        if (!questions.get(pos).getOPT1().isEmpty()) {
            option1_textView.setText("True");
            option1_ll.setVisibility(View.VISIBLE);
        }

        if (!questions.get(pos).getOPT2().isEmpty()) {
            option2_textView.setText("False");
            option2_ll.setVisibility(View.VISIBLE);
        }

        // The stored response is trimmed, so surrounding spaces do not affect the true/false match
        // below.
        String answer = dbHelper.getSingleTestData(questions.get(pos).getID_PRIMARY())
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

            if (context instanceof TestPager) {
                ((TestPager) context).openCalculator();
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
        LayoutInflater layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View itemView = layoutInflater.inflate(R.layout.viewpager_items_qt7, container, false);

        //Check watermark
        InstituteUrlResponse.waterMrkObject waterMark = AppPrefs.getInstance(context).getWaterMark("watermark_key");

        if (EncryptionHelper.isValueEqual(waterMark, "1")) {
            LinearLayout linearLayout = itemView.findViewById(R.id.qt7_main_ll);

            // decode the stored watermark image
            byte[] sampleImage = EncryptionHelper.readBytesPref(context, "watermarkBase64Image", "", Base64.DEFAULT);

            // Convert the byte array to a bitmap
            Bitmap bitmap = BitmapFactory.decodeByteArray(sampleImage, 0, sampleImage.length);
            BitmapDrawable myDrawable = new BitmapDrawable(Resources.getSystem(), bitmap);

            if (EncryptionHelper.isRepeatMode(waterMark, "0")) {
                myDrawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            }
            linearLayout.setBackground(myDrawable);
        }

        View questionMarkLine = itemView.findViewById(R.id.questionmarksline);
        LinearLayout questionMarksLl = itemView.findViewById(R.id.questionmarksll);
        String showMarks = "", isRandomized = "", templateValue = "";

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
        TextView txt_ques_no = EncryptionHelper.setNumberLabel(questions, question_no, qnnotxt, itemView, R.id.txt_ques_no);
        TextView txt_ques_marks = itemView.findViewById(R.id.txt_ques_marks);
        TextView ques_time = itemView.findViewById(R.id.ques_time);
        TextView txt_ques_time = itemView.findViewById(R.id.txt_ques_time);
        View viewQuestionTime = itemView.findViewById(R.id.viewQuestionTime);
        LinearLayout layoutQuestionTime = itemView.findViewById(R.id.layoutQuestionTime);

        // Gives the timer text the same per-page "ViewTime" + pos tag that the true/false page
        // uses.
        ques_time.setTag("ViewTime" + pos);
        if (timerEnabled.equals("1")) {
            layoutQuestionTime.setVisibility(View.VISIBLE);
            viewQuestionTime.setVisibility(View.VISIBLE);
        }

        UiHelper.applyRegularFont(context, txt_ques_no);
        UiHelper.applyRegularFont(context, txt_ques_time);
        UiHelper.applyBoldFont(context, ques_time);
        UiHelper.applyRegularFont(context, txt_ques_marks);

        TextView right_marks = itemView.findViewById(R.id.right_marks);
        right_marks.setText(questions.get(pos).getRIGHT_MARKS());
        UiHelper.applyBoldFont(context, right_marks);

        TextView wrong_marks = itemView.findViewById(R.id.wrong_marks);
        wrong_marks.setText(questions.get(pos).getWRONG_MARKS());
        UiHelper.applyBoldFont(context, wrong_marks);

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

        essaywebview.setOnWebViewClickListener(url -> UiHelper.showPhotoDialog(url, context));

        ClickableWebView questionWebView = itemView.findViewById(R.id.questionwebview);
        settings = questionWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        questionWebView.setOnWebViewClickListener(url -> UiHelper.showPhotoDialog(url, context));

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
        webview_option1.addJavascriptInterface(new JsBridge(context, webview_option1, option1_ll), "Android");

        WebView webview_option2 = itemView.findViewById(R.id.option2_webview);
        settings = webview_option2.getSettings();
        settings.setJavaScriptEnabled(true);
        webview_option2.addJavascriptInterface(new JsBridge(context, webview_option2, option2_ll), "Android");

        WebView webview_option3 = itemView.findViewById(R.id.option3_webview);
        settings = webview_option3.getSettings();
        settings.setJavaScriptEnabled(true);
        webview_option3.addJavascriptInterface(new JsBridge(context, webview_option3, option3_ll), "Android");

        WebView webview_option4 = itemView.findViewById(R.id.option4_webview);
        settings = webview_option4.getSettings();
        settings.setJavaScriptEnabled(true);
        webview_option4.addJavascriptInterface(new JsBridge(context, webview_option4, option4_ll), "Android");

        WebView webview_option5 = itemView.findViewById(R.id.option5_webview);
        settings = webview_option5.getSettings();
        settings.setJavaScriptEnabled(true);
        webview_option5.addJavascriptInterface(new JsBridge(context, webview_option5, option5_ll), "Android");

        WebView webview_option6 = itemView.findViewById(R.id.option6_webview);
        settings = webview_option6.getSettings();
        settings.setJavaScriptEnabled(true);
        webview_option6.addJavascriptInterface(new JsBridge(context, webview_option6, option6_ll), "Android");

        WebView webview_option7 = itemView.findViewById(R.id.option7_webview);
        settings = webview_option7.getSettings();
        settings.setJavaScriptEnabled(true);
        webview_option7.addJavascriptInterface(new JsBridge(context, webview_option7, option7_ll), "Android");

        WebView webview_option8 = itemView.findViewById(R.id.option8_webview);
        settings = webview_option8.getSettings();
        settings.setJavaScriptEnabled(true);
        webview_option8.addJavascriptInterface(new JsBridge(context, webview_option8, option8_ll), "Android");

        if (questions.get(pos).getESSAY_ID().equalsIgnoreCase("0")) {
            essay_ll.setVisibility(View.GONE);
        } else {
            essay_ll.setVisibility(View.VISIBLE);
            loadHtmlContent(essaywebview, questions.get(pos).getEASSY_DETAILS());
        }
        loadHtmlContent(questionWebView, questions.get(pos).getQUESTION_TEXT());

        // Collects only the non-empty options, in a to h order, each with its original letter.
        // Shuffling then moves each text and its letter together.
        final List<OptionObject> optionObjectList = new ArrayList<>();

        if (!questions.get(pos).getOPT1().isEmpty()) {
            OptionObject optionObject = new OptionObject();
            optionObject.setOptionText(questions.get(pos).getOPT1());
            optionObject.setOptionAlphabet("a");
            optionObjectList.add(optionObject);
        }
        if (!questions.get(pos).getOPT2().isEmpty()) {
            OptionObject optionObject = new OptionObject();
            optionObject.setOptionText(questions.get(pos).getOPT2());
            optionObject.setOptionAlphabet("b");
            optionObjectList.add(optionObject);
        }
        if (!questions.get(pos).getOPT3().isEmpty()) {
            OptionObject optionObject = new OptionObject();
            optionObject.setOptionText(questions.get(pos).getOPT3());
            optionObject.setOptionAlphabet("c");
            optionObjectList.add(optionObject);
        }
        if (!questions.get(pos).getOPT4().isEmpty()) {
            OptionObject optionObject = new OptionObject();
            optionObject.setOptionText(questions.get(pos).getOPT4());
            optionObject.setOptionAlphabet("d");
            optionObjectList.add(optionObject);
        }
        if (!questions.get(pos).getOPT5().isEmpty()) {
            OptionObject optionObject = new OptionObject();
            optionObject.setOptionText(questions.get(pos).getOPT5());
            optionObject.setOptionAlphabet("e");
            optionObjectList.add(optionObject);
        }
        if (!questions.get(pos).getOPT6().isEmpty()) {
            OptionObject optionObject = new OptionObject();
            optionObject.setOptionText(questions.get(pos).getOPT6());
            optionObject.setOptionAlphabet("f");
            optionObjectList.add(optionObject);
        }
        if (!questions.get(pos).getOPT7().isEmpty()) {
            OptionObject optionObject = new OptionObject();
            optionObject.setOptionText(questions.get(pos).getOPT7());
            optionObject.setOptionAlphabet("g");
            optionObjectList.add(optionObject);
        }
        if (!questions.get(pos).getOPT8().isEmpty()) {
            OptionObject optionObject = new OptionObject();
            optionObject.setOptionText(questions.get(pos).getOPT8());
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
        String answer = dbHelper.getSingleTestData(questions.get(pos).getID_PRIMARY())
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
            select_option.setBackground(context.getResources().getDrawable(R.drawable.question_border_selected));
        }


        // As on the true/false page, the calculator opens only when the context is a TestPager.
        calculatorImage.setOnClickListener(view -> {

            if (context instanceof TestPager) {
                ((TestPager) context).openCalculator();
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
         * thread. The tap is therefore posted through runOnUiThread on the outer context cast to
         * AppCompatActivity. The message argument is not read, so any call acts as a tap.
         */
        @JavascriptInterface
        public void showToast(String message) {
            ((AppCompatActivity) TestQuestionScreen.this.context).runOnUiThread(this::clickLayout);
        }

        /**
         * performClick calls the row's click listener, which is this adapter, exactly as a real
         * tap on the row would.
         */
        private void clickLayout() {
            layout.performClick();
        }
    }

    public View createPageView(ViewGroup container, int position) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View activeSelection = inflater.inflate(R.layout.viewpager_items_qt5, container, false);

        InstituteUrlResponse.waterMrkObject waterMarkObject = AppPrefs.getInstance(context).getWaterMark(
                "watermark_key");

        if (EncryptionHelper.isValueEqual(waterMarkObject, "1")) {

            LinearLayout linearLayout = activeSelection.findViewById(R.id.qt5_main_ll);

            byte[] byteArray = EncryptionHelper.readBytesPref(context, "watermarkBase64Image", "", Base64.DEFAULT);

            Bitmap bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
            BitmapDrawable drawable = new BitmapDrawable(Resources.getSystem(), bitmap);

            if (EncryptionHelper.isRepeatMode(waterMarkObject, "0")) {
                drawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            }

            linearLayout.setBackground(drawable);

        }

        View qualityValueParagraph = activeSelection.findViewById(R.id.questionmarksline);
        LinearLayout questionMarks = activeSelection.findViewById(R.id.questionmarksll);
        String showMarks = "", iconCalText = "", catType = "";
        try {
            JSONObject jsonObject = new JSONObject(testJson);
            showMarks = jsonObject.getJSONObject("testSetting")
                    .getJSONObject("data")
                    .getString("showMarks");
            iconCalText = jsonObject.getJSONObject("instruction")
                    .getJSONObject("data").getString("template");

            catType = jsonObject.getJSONObject("testSetting")
                    .getJSONObject("data").getString("settingConfig");
            catType = catType.split("#")[1].trim();

        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (showMarks.trim().equalsIgnoreCase("0")) {
            qualityValueParagraph.setVisibility(View.GONE);
            questionMarks.setVisibility(View.GONE);
        } else {
            qualityValueParagraph.setVisibility(View.VISIBLE);
            questionMarks.setVisibility(View.VISIBLE);
        }

        TextView questionNoTextView = activeSelection.findViewById(R.id.qnnotxt);

        questionNoTextView = EncryptionHelper.setNumberLabel(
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

        questionTimeTextView.setTag("ViewTime" + position);
        if (timerEnabled.equals("1")) {
            layoutQuestionTime.setVisibility(View.VISIBLE);
            viewQuestionTime.setVisibility(View.VISIBLE);
        }
        UiHelper.applyRegularFont(context, questionNoTextView);
        UiHelper.applyRegularFont(context, questionTimeLabelTextView);
        UiHelper.applyBoldFont(context, questionTimeTextView);
        UiHelper.applyRegularFont(context, questionMarksTextView);

        TextView rightMarks = activeSelection.findViewById(R.id.right_marks);
        rightMarks.setText(questions.get(position).getRIGHT_MARKS());
        UiHelper.applyBoldFont(context, rightMarks);
        TextView wrongMarks = activeSelection.findViewById(R.id.wrong_marks);
        wrongMarks.setText(questions.get(position).getWRONG_MARKS());
        UiHelper.applyBoldFont(context, wrongMarks);


        View v_cal = activeSelection.findViewById(R.id.calculatorline);
        ImageView iv_cal = activeSelection.findViewById(R.id.calculatorimg);
        if (iconCalText.trim().equalsIgnoreCase("2")) {
            v_cal.setVisibility(View.VISIBLE);
            iv_cal.setVisibility(View.VISIBLE);
        } else {
            v_cal.setVisibility(View.GONE);
            iv_cal.setVisibility(View.GONE);
        }

        LinearLayout crdViewEssay = activeSelection.findViewById(R.id.crdview_essay);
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

        LinearLayout option1Layout = activeSelection.findViewById(R.id.ll_option1);
        option1Layout.setVisibility(View.GONE);
        option1Layout.setOnClickListener(this);
        ImageView option1Checkbox = activeSelection.findViewById(R.id.option1_checkbox);
        LinearLayout option2Layout = (LinearLayout) EncryptionHelper.markImageAndFind(100, option1Checkbox, activeSelection, R.id.ll_option2);
        option2Layout.setVisibility(View.GONE);
        option2Layout.setOnClickListener(this);
        ImageView option2Checkbox = activeSelection.findViewById(R.id.option2_checkbox);
        LinearLayout option3Layout = (LinearLayout) EncryptionHelper.markImageAndFind(100, option2Checkbox, activeSelection, R.id.ll_option3);
        option3Layout.setVisibility(View.GONE);
        option3Layout.setOnClickListener(this);
        ImageView option3Checkbox = activeSelection.findViewById(R.id.option3_checkbox);
        LinearLayout option4Layout = (LinearLayout) EncryptionHelper.markImageAndFind(100, option3Checkbox, activeSelection, R.id.ll_option4);
        option4Layout.setVisibility(View.GONE);
        option4Layout.setOnClickListener(this);
        ImageView option4Checkbox = activeSelection.findViewById(R.id.option4_checkbox);
        LinearLayout option5Layout = (LinearLayout) EncryptionHelper.markImageAndFind(100, option4Checkbox, activeSelection, R.id.ll_option5);
        option5Layout.setVisibility(View.GONE);
        option5Layout.setOnClickListener(this);
        ImageView option5Checkbox = activeSelection.findViewById(R.id.option5_checkbox);
        LinearLayout option6Layout = (LinearLayout) EncryptionHelper.markImageAndFind(100, option5Checkbox, activeSelection, R.id.ll_option6);
        option6Layout.setVisibility(View.GONE);
        option6Layout.setOnClickListener(this);
        ImageView option6Checkbox = activeSelection.findViewById(R.id.option6_checkbox);
        LinearLayout option7Layout = (LinearLayout) EncryptionHelper.markImageAndFind(100, option6Checkbox, activeSelection, R.id.ll_option7);
        option7Layout.setVisibility(View.GONE);
        option7Layout.setOnClickListener(this);
        ImageView option7Checkbox = activeSelection.findViewById(R.id.option7_checkbox);
        LinearLayout option8Layout = (LinearLayout) EncryptionHelper.markImageAndFind(100, option7Checkbox, activeSelection, R.id.ll_option8);
        option8Layout.setVisibility(View.GONE);
        option8Layout.setOnClickListener(this);
        ImageView option8Checkbox = activeSelection.findViewById(R.id.option8_checkbox);

        WebView option1Webview = (WebView) EncryptionHelper.markImageAndFind(100, option8Checkbox, activeSelection, R.id.option1_webview);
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

        if (questions.get(position).getESSAY_ID().equalsIgnoreCase("0")) {
            crdViewEssay.setVisibility(View.GONE);
        } else {
            crdViewEssay.setVisibility(View.VISIBLE);
            loadHtmlContent(essayWebview, questions.get(position).getEASSY_DETAILS());
        }
        loadHtmlContent(questionWebview, questions.get(position).getQUESTION_TEXT());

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
        if (catType.equalsIgnoreCase("1")) {
            long seed = System.nanoTime();
            Collections.shuffle(listOfOptions, new Random(seed));

        }

        if (listOfOptions.size() > 0) {
            loadHtmlContent(option1Webview, listOfOptions.get(0).getOptionText());
            option1Layout.setTag((position + 1) + "9108" + letterToOption(listOfOptions.get(0).getOptionAlphabet()));
            option1Layout.setVisibility(View.VISIBLE);
        }

        if (listOfOptions.size() > 1) {
            loadHtmlContent(option2Webview, listOfOptions.get(1).getOptionText());
            option2Layout.setTag((position + 1) + "9108" + letterToOption(listOfOptions.get(1).getOptionAlphabet()));
            option2Layout.setVisibility(View.VISIBLE);
        }

        if (listOfOptions.size() > 2) {
            loadHtmlContent(option3Webview, listOfOptions.get(2).getOptionText());
            option3Layout.setTag((position + 1) + "9108" + letterToOption(listOfOptions.get(2).getOptionAlphabet()));
            option3Layout.setVisibility(View.VISIBLE);
        }

        if (listOfOptions.size() > 3) {
            loadHtmlContent(option4Webview, listOfOptions.get(3).getOptionText());
            option4Layout.setTag((position + 1) + "9108" + letterToOption(listOfOptions.get(3).getOptionAlphabet()));
            option4Layout.setVisibility(View.VISIBLE);
        }

        if (listOfOptions.size() > 4) {
            loadHtmlContent(option5Webview, listOfOptions.get(4).getOptionText());
            option5Layout.setTag((position + 1) + "9108" + letterToOption(listOfOptions.get(4).getOptionAlphabet()));
            option5Layout.setVisibility(View.VISIBLE);
        }

        if (listOfOptions.size() > 5) {
            loadHtmlContent(option6Webview, listOfOptions.get(5).getOptionText());
            option6Layout.setTag((position + 1) + "9108" + letterToOption(listOfOptions.get(5).getOptionAlphabet()));
            option6Layout.setVisibility(View.VISIBLE);
        }

        if (listOfOptions.size() > 6) {
            loadHtmlContent(option7Webview, listOfOptions.get(6).getOptionText());
            option7Layout.setTag((position + 1) + "9108" + letterToOption(listOfOptions.get(6).getOptionAlphabet()));
            option7Layout.setVisibility(View.VISIBLE);
        }

        if (listOfOptions.size() > 7) {
            loadHtmlContent(option8Webview, listOfOptions.get(7).getOptionText());
            option8Layout.setTag((position + 1) + "9108" + letterToOption(listOfOptions.get(7).getOptionAlphabet()));
            option8Layout.setVisibility(View.VISIBLE);
        }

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

        iv_cal.setOnClickListener(view -> {
            if (context instanceof TestPager) {
                ((TestPager) context).openCalculator();
            }
        });

        container.addView(activeSelection);
        return activeSelection;
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void onFilePicked(int requestCode, int resultCode, Intent data) {
        String encodedFile = "", filePath = "";
        Bitmap bitmap;
        if (resultCode == Activity.RESULT_OK && requestCode == 2) {
            if (null == data) return;
            try {
                Uri originalUri = data.getData();
                if (originalUri != null) {
                    filePath = FilePathResolver.getPath(context, originalUri);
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
                    if ((filefize < 5000000L)) {
                        String fileName = filePath.substring(filePath.lastIndexOf("/") + 1);
                        String extension = fileName.substring(fileName.lastIndexOf(".") + 1);
                        if (extension.equalsIgnoreCase("pdf")) {
                            encodedFile = UiHelper.fileToBase64(filePath);
                            answerImageAnswerView.setImageResource(R.mipmap.pdf);
                        } else if (extension.equalsIgnoreCase("png") || extension.equalsIgnoreCase("jpg") || extension.equalsIgnoreCase("jpeg")) {
                            try (FileInputStream stream = new FileInputStream(file)) {
                                bitmap = BitmapFactory.decodeStream(stream);
                            }
                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);
                            byte[] b = baos.toByteArray();
                            encodedFile = new String(android.util.Base64.encode(b, android.util.Base64.NO_WRAP));
                            answerImageAnswerView.setImageBitmap(bitmap);
                        }
                        fileNameImageAnswerView.setText(fileName);

                        dbHelper.updateTestData(currentQuestion.getID_PRIMARY(), "i");
                        dbHelper.updateTestDataSubjectiveAns(currentQuestion.getID_PRIMARY(), encodedFile, fileName);

                        if (currentQuestion.getIS_IMAGE_TYPE().equalsIgnoreCase("1")) {
                            // the file name comes from the device, so it is quoted as a JSON string
                            String jsonDataString = "{\"testId\":\"" + currentQuestion.getTEST_ID() + "\",\"serialNo\":\"" + (lastPosition+1)
                                    + "\",\"isImageType\":\"" + currentQuestion.getIS_IMAGE_TYPE()
                                    + "\",\"imageFile\":\"" + encodedFile + "\",\"imageFileName\":" + JSONObject.quote(fileName) + ",\"currentAttemptCount\":\"" + attemptCount + "\"}";
                            String postDataRepo = UiHelper.buildRequestBody(
                                    context,
                                    "TEMbl",
                                    "saveSubjectiveResponse",
                                    jsonDataString
                            );
                            postSubjectiveResponse(postDataRepo);
                        }
                        isEnabled = false;
                        imageHintAnswerView.setVisibility(View.GONE);
                        answerHintAnswerView.setVisibility(View.VISIBLE);
                    } else {
                        Toast.makeText(context, context.getString(R.string.fileSize_error), Toast.LENGTH_SHORT).show();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(context, context.getString(R.string.fileAttach_error), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((ScrollView) object);
    }

    public void loadHtmlContent(WebView webView, String htmlContent) {
        try {
            String data2 = "<div onClick=\"showAndroidToast('Hello Android!')\" >" + htmlContent + "</div>\n" +
                    "\n" +
                    "<script type=\"text/javascript\">\n" +
                    "    function showAndroidToast(toast) {\n" +
                    "        Android.showToast(toast);\n" +
                    "    }\n" +
                    "</script>";
            String data = "<script type=\"text/x-mathjax-config\">  MathJax.Hub.Config({extensions: [\"tex2jax.js\"],messageStyle:\"none\",jax: [\"input/TeX\",\"output/HTML-CSS\"],tex2jax: {inlineMath: [['$','$'],['\\\\(','\\\\)']]}});</script><script type=\"text/javascript\" async src=\"https://cdnjs.cloudflare.com/ajax/libs/mathjax/2.7.1/MathJax.js?config=TeX-AMS-MML_HTMLorMML-full\"></script></head><body>" + data2 + "</body></html>";
            webView.loadDataWithBaseURL("", data, "text/html; charset=UTF-8", null, "");
            webView.setBackgroundColor(Color.TRANSPARENT);
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            webView.setOnLongClickListener(ConsumeLongClickListenerAlt.INSTANCE);
            webView.setLongClickable(false);
            webView.setHapticFeedbackEnabled(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the page for one position and returns its root view, which ViewPager then uses as the
     * key for that page. The steps run in a fixed order: watermark, header switches, WebView
     * setup, hiding all option rows and cells, revealing the ones backed by non-empty option text,
     * and last, collecting answered cells. The answer matching must come after the cells are made
     * visible, because a cell is only considered when its column is shown.
     */
    public View instantiateItem2(ViewGroup container, final int position) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with attachToRoot false so the view has no parent yet; it is attached by hand
        // with container.addView at the end, as the PagerAdapter contract expects.
        View view = layoutInflater.inflate(R.layout.viewpager_items_qt4, container, false);
        // The watermark settings are read from preferences under "watermark_key" on every page, so
        // a change in preferences applies to pages built later.
        InstituteUrlResponse.waterMrkObject waterMark = AppPrefs.getInstance(context).getWaterMark("watermark_key");
        // A watermark is drawn only when its flag equals "1"; any other flag value leaves both
        // backgrounds as the layout defines them.
        if (EncryptionHelper.isValueEqual(waterMark, "1")) {
            LinearLayout mainllCon = view.findViewById(R.id.qt4_main_ll);
            LinearLayout matrixLayout = view.findViewById(R.id.layout_matrix);
            String base64Img = "";
            byte[] decodedString = EncryptionHelper.readBytesPref(context, "watermarkBase64Image", base64Img, Base64.DEFAULT);
            // BitmapFactory.decodeByteArray turns the stored bytes into a Bitmap; the drawable
            // built from it is used for both the main column and the matrix area.
            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            // Resources.getSystem() supplies the display metrics that the drawable uses to scale
            // the bitmap, rather than the app's own resources.
            BitmapDrawable bitmapDrawable = new BitmapDrawable(Resources.getSystem(), decodedByte);
            // Mode "0" tiles the image in both directions, filling the area with copies; with any
            // other mode no tile mode is set, and BitmapDrawable then draws one copy scaled to the
            // view's bounds.
            if (EncryptionHelper.isRepeatMode(waterMark, "0")) {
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
        final TextView qnno = EncryptionHelper.setNumberLabel(questions, new StringBuilder().append(position + 1).append("/"), qnNoTV, view, R.id.txt_ques_no);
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
                ((TestPager) context).openCalculator();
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
        EncryptionHelper.setOptionVisibility(position + 1, "91081",ll_optionA,View.GONE);
        RelativeLayout ll_optionB = view.findViewById(R.id.ll_optionB);
        EncryptionHelper.setOptionVisibility(position + 1, "91082",ll_optionB,View.GONE);
        RelativeLayout ll_optionC = view.findViewById(R.id.ll_optionC);
        EncryptionHelper.setOptionVisibility(position + 1, "91083",ll_optionC,View.GONE);
        RelativeLayout ll_optionD = view.findViewById(R.id.ll_optionD);
        EncryptionHelper.setOptionVisibility(position + 1, "91084",ll_optionD,View.GONE);
        RelativeLayout ll_optionE = view.findViewById(R.id.ll_optionE);
        EncryptionHelper.setOptionVisibility(position + 1, "91085",ll_optionE,View.GONE);
        RelativeLayout ll_optionF = view.findViewById(R.id.ll_optionF);
        EncryptionHelper.setOptionVisibility(position + 1, "91086",ll_optionF,View.GONE);
        RelativeLayout ll_optionG = view.findViewById(R.id.ll_optionG);
        EncryptionHelper.setOptionVisibility(position + 1, "91087",ll_optionG,View.GONE);
        RelativeLayout ll_optionH = view.findViewById(R.id.ll_optionH);
        EncryptionHelper.setOptionVisibility(position + 1, "91088",ll_optionH,View.GONE);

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

    /**
     * Builds the complete page for position and returns it after adding it to container. The work
     * runs in order: background and settings, then the header rows, question and essay WebViews,
     * both option families, and the answer grid with the restored selection. Each call inflates a
     * fresh layout, so any view not explicitly shown or hidden here keeps the visibility declared
     * in the layout resource.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public View instantiateItem3(ViewGroup container, int position) {
        LayoutInflater temlate_item = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is false, so the inflater returns the page root itself. The root is added
        // to container only once, on the last lines, after everything is filled.
        final View itemView = temlate_item.inflate(R.layout.viewpager_items_qt4, container, false);

        LinearLayout linearLayoutqt4mainll = (LinearLayout) itemView.findViewById(R.id.qt4_main_ll);
        LinearLayout layoutmatrix = (LinearLayout) itemView.findViewById(R.id.layout_matrix);

        // The watermark settings come from AppPrefs under "watermark_key", and EncryptionHelper
        // decides from them with the flag "1" whether to draw a watermark at all.
        InstituteUrlResponse.waterMrkObject wtrmrkobj = AppPrefs.getInstance(context).getWaterMark("watermark_key");
        if (EncryptionHelper.isValueEqual(wtrmrkobj, "1")) {
            // The image bytes are read from preferences under "watermarkBase64Image" and decoded
            // with BitmapFactory. Resources.getSystem() gives the drawable the system density
            // rather than the app's resources.
            byte[] decodedString = EncryptionHelper.readBytesPref(context, "watermarkBase64Image", "", Base64.DEFAULT);
            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            BitmapDrawable drawable = new BitmapDrawable(Resources.getSystem(), decodedByte);
            // When the tile check with "0" passes, the bitmap repeats in both directions.
            // Otherwise the BitmapDrawable keeps its default of filling the background bounds.
            if (EncryptionHelper.isRepeatMode(wtrmrkobj, "0"))
                drawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            // The same drawable instance becomes the background of both the main layout and the
            // matrix layout.
            linearLayoutqt4mainll.setBackground(drawable);
            layoutmatrix.setBackground(drawable);
        }

        View template_line = itemView.findViewById(R.id.questionmarksline);
        LinearLayout questionmarksll = (LinearLayout) itemView.findViewById(R.id.questionmarksll);
        String templateType = "";
        String showMarks = "";
        // getJSONObject and getString throw JSONException when a key is missing or has the wrong
        // type. showMarks is read before template, so a missing instruction block still leaves
        // showMarks set.
        try {
            JSONObject jsonObject = new JSONObject(testJson);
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
        if (showMarks.trim().equalsIgnoreCase("0")) {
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
        final TextView txt_ques_no = EncryptionHelper.setNumberLabel(questions, new StringBuilder().append(position + 1).append("/"), questionno_txt, itemView, R.id.txt_ques_no);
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
        right_marks1.setText(questions.get(position).getRIGHT_MARKS());
        UiHelper.applyBoldFont(context, right_marks1);
        TextView wrong_marks1 = (TextView) itemView.findViewById(R.id.wrong_marks);
        wrong_marks1.setText(questions.get(position).getWRONG_MARKS());
        UiHelper.applyBoldFont(context, wrong_marks1);

        View calculatorview = itemView.findViewById(R.id.calculatorline);
        ImageView calculatorimg = (ImageView) itemView.findViewById(R.id.calculatorimg);

        // The calculator divider and icon share one visibility value: VISIBLE only for template
        // "2" after trimming and ignoring case, and GONE for every other template.
        int visibleCal = View.GONE;
        if (templateType.trim().equalsIgnoreCase("2") ) {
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
        if (questions.get(position).getESSAY_ID().equalsIgnoreCase("0")) {
            crdview_essay.setVisibility(View.GONE);

        } else {

            crdview_essay.setVisibility(View.VISIBLE);

            loadHtmlContent(essaywebview, questions.get(position).getEASSY_DETAILS());
        }
        // The question text is always loaded, even when it is empty.
        loadHtmlContent(questionWebview, questions.get(position).getQUESTION_TEXT());

        // isEmpty is the only test, so a value holding just whitespace still counts as present,
        // loads into its WebView and shows its row.
        if (!questions.get(position).getOPTB1().isEmpty()) {
            loadHtmlContent(ll_w_optionview1, questions.get(position).getOPTB1());
            ll_option1.setVisibility(View.VISIBLE);
        }
        if (!questions.get(position).getOPTB2().isEmpty()) {
            loadHtmlContent(lli_w_optionview2, questions.get(position).getOPTB2());
            ll_option2.setVisibility(View.VISIBLE);
        }
        if (!questions.get(position).getOPTB3().isEmpty()) {
            loadHtmlContent(lli_w_optionview3, questions.get(position).getOPTB3());
            ll_option3.setVisibility(View.VISIBLE);
        }
        if (!questions.get(position).getOPTB4().isEmpty()) {
            loadHtmlContent(lli_w_optionview4, questions.get(position).getOPTB4());
            ll_option4.setVisibility(View.VISIBLE);
        }
        if (!questions.get(position).getOPTB5().isEmpty()) {
            loadHtmlContent(lli_w_optionview5, questions.get(position).getOPTB5());
            ll_option5.setVisibility(View.VISIBLE);
        }
        if (!questions.get(position).getOPTB6().isEmpty()) {
            loadHtmlContent(lli_w_optionview6, questions.get(position).getOPTB6());
            ll_option6.setVisibility(View.VISIBLE);
        }
        if (!questions.get(position).getOPTB7().isEmpty()) {

            loadHtmlContent(lli_w_optionview7, questions.get(position).getOPTB7());
            ll_option7.setVisibility(View.VISIBLE);
        }
        if (!questions.get(position).getOPTB8().isEmpty()) {

            loadHtmlContent(lli_w_optionview8, questions.get(position).getOPTB8());
            ll_option8.setVisibility(View.VISIBLE);
        }
        // A one-based number used to build every tag on this page: position 0 gives 1, and
        // position 9 gives 10.
        int option_number = position + 1;
        RelativeLayout ll_optionA = (RelativeLayout) itemView.findViewById(R.id.ll_optionA);
        // Each of the eight OPT rows gets option_number, its own suffix and GONE through
        // setOptionVisibility. The suffixes differ only in their last digit, 1 to 8 for A to H.
        EncryptionHelper.setOptionVisibility(option_number, "91081", ll_optionA, View.GONE);
        RelativeLayout ll_w_optionB = (RelativeLayout) itemView.findViewById(R.id.ll_optionB);
        EncryptionHelper.setOptionVisibility(option_number, "91082", ll_w_optionB, View.GONE);
        RelativeLayout ll_optionC = (RelativeLayout) itemView.findViewById(R.id.ll_optionC);
        EncryptionHelper.setOptionVisibility(option_number, "91083", ll_optionC, View.GONE);
        RelativeLayout ll_optionD = (RelativeLayout) itemView.findViewById(R.id.ll_optionD);
        EncryptionHelper.setOptionVisibility(option_number, "91084", ll_optionD, View.GONE);
        RelativeLayout ll_optionE = (RelativeLayout) itemView.findViewById(R.id.ll_optionE);
        EncryptionHelper.setOptionVisibility(option_number, "91085", ll_optionE, View.GONE);
        RelativeLayout ll_w_optionF = (RelativeLayout) itemView.findViewById(R.id.ll_optionF);
        EncryptionHelper.setOptionVisibility(option_number, "91086", ll_w_optionF, View.GONE);
        RelativeLayout ll_optionG = (RelativeLayout) itemView.findViewById(R.id.ll_optionG);
        EncryptionHelper.setOptionVisibility(option_number, "91087", ll_optionG, View.GONE);
        RelativeLayout ll_optionH = (RelativeLayout) itemView.findViewById(R.id.ll_optionH);
        EncryptionHelper.setOptionVisibility(option_number, "91088", ll_optionH, View.GONE);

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
        if (!questions.get(position).getOPT1().isEmpty()) {

            loadHtmlContent(ll_optionAView, questions.get(position).getOPT1());
            ll_optionA.setVisibility(View.VISIBLE);
        }
        if (!questions.get(position).getOPT2().isEmpty()) {
            loadHtmlContent(ll_optionBWebView, questions.get(position).getOPT2());
            ll_w_optionB.setVisibility(View.VISIBLE);
        }
        if (!questions.get(position).getOPT3().isEmpty()) {
            loadHtmlContent(ll_optionCView, questions.get(position).getOPT3());
            ll_optionC.setVisibility(View.VISIBLE);
        }
        if (!questions.get(position).getOPT4().isEmpty()) {

            loadHtmlContent(ll_optionDView, questions.get(position).getOPT4());
            ll_optionD.setVisibility(View.VISIBLE);
        }
        if (!questions.get(position).getOPT5().isEmpty()) {
            loadHtmlContent(ll_optionEView, questions.get(position).getOPT5());
            ll_optionE.setVisibility(View.VISIBLE);
        }
        if (!questions.get(position).getOPT6().isEmpty()) {
            loadHtmlContent(ll_optionFView, questions.get(position).getOPT6());
            ll_w_optionF.setVisibility(View.VISIBLE);
        }
        if (!questions.get(position).getOPT7().isEmpty()) {

            loadHtmlContent(ll_optionGView, questions.get(position).getOPT7());
            ll_optionG.setVisibility(View.VISIBLE);
        }
        if (!questions.get(position).getOPT8().isEmpty()) {

            loadHtmlContent(ll_optionHView, questions.get(position).getOPT8());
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
        EncryptionHelper.setupOptionCell(ll_a_pos, 8, option_number, "9108101", this);
        EncryptionHelper.setupOptionCell(ll_a_qos, 8, option_number, "9108102", this);
        EncryptionHelper.setupOptionCell(ll_a_ros, 8, option_number, "9108103", this);
        EncryptionHelper.setupOptionCell(ll_a_sos, 8, option_number, "9108104", this);
        EncryptionHelper.setupOptionCell(ll_a_tos, 8, option_number, "9108105", this);
        EncryptionHelper.setupOptionCell(ll_a_uos, 8, option_number, "9108106", this);
        EncryptionHelper.setupOptionCell(ll_a_vos, 8, option_number, "9108107", this);
        EncryptionHelper.setupOptionCell(ll_a_wos, 8, option_number, "9108108", this);

        EncryptionHelper.setupOptionCell(ll_b_pos, 8, option_number, "9108201", this);
        EncryptionHelper.setupOptionCell(ll_b_qos, 8, option_number, "9108202", this);
        EncryptionHelper.setupOptionCell(ll_b_ros, 8, option_number, "9108203", this);
        EncryptionHelper.setupOptionCell(ll_b_sos, 8, option_number, "9108204", this);
        EncryptionHelper.setupOptionCell(ll_b_tos, 8, option_number, "9108205", this);
        EncryptionHelper.setupOptionCell(ll_b_uos, 8, option_number, "9108206", this);
        EncryptionHelper.setupOptionCell(ll_b_vos, 8, option_number, "9108207", this);
        EncryptionHelper.setupOptionCell(ll_b_wos, 8, option_number, "9108208", this);

        EncryptionHelper.setupOptionCell(ll_c_pos, 8, option_number, "9108301", this);
        EncryptionHelper.setupOptionCell(ll_c_qos, 8, option_number, "9108302", this);
        EncryptionHelper.setupOptionCell(ll_c_ros, 8, option_number, "9108303", this);
        EncryptionHelper.setupOptionCell(ll_c_sos, 8, option_number, "9108304", this);
        EncryptionHelper.setupOptionCell(ll_c_tos, 8, option_number, "9108305", this);
        EncryptionHelper.setupOptionCell(ll_c_uos, 8, option_number, "9108306", this);
        EncryptionHelper.setupOptionCell(ll_c_vos, 8, option_number, "9108307", this);
        EncryptionHelper.setupOptionCell(ll_c_wos, 8, option_number, "9108308", this);

        EncryptionHelper.setupOptionCell(ll_d_pos, 8, option_number, "9108401", this);
        EncryptionHelper.setupOptionCell(ll_d_qos, 8, option_number, "9108402", this);
        EncryptionHelper.setupOptionCell(ll_d_ros, 8, option_number, "9108403", this);
        EncryptionHelper.setupOptionCell(ll_d_sos, 8, option_number, "9108404", this);
        EncryptionHelper.setupOptionCell(ll_d_tos, 8, option_number, "9108405", this);
        EncryptionHelper.setupOptionCell(ll_d_uos, 8, option_number, "9108406", this);
        EncryptionHelper.setupOptionCell(ll_d_vos, 8, option_number, "9108407", this);
        EncryptionHelper.setupOptionCell(ll_d_wos, 8, option_number, "9108408", this);

        EncryptionHelper.setupOptionCell(ll_e_pos, 8, option_number, "9108501", this);
        EncryptionHelper.setupOptionCell(ll_e_qos, 8, option_number, "9108502", this);
        EncryptionHelper.setupOptionCell(ll_e_ros, 8, option_number, "9108503", this);
        EncryptionHelper.setupOptionCell(ll_e_sos, 8, option_number, "9108504", this);
        EncryptionHelper.setupOptionCell(ll_e_tos, 8, option_number, "9108505", this);
        EncryptionHelper.setupOptionCell(ll_e_uos, 8, option_number, "9108506", this);
        EncryptionHelper.setupOptionCell(ll_e_vos, 8, option_number, "9108507", this);
        EncryptionHelper.setupOptionCell(ll_e_wos, 8, option_number, "9108508", this);

        EncryptionHelper.setupOptionCell(ll_f_pos, 8, option_number, "9108601", this);
        EncryptionHelper.setupOptionCell(ll_f_qos, 8, option_number, "9108602", this);
        EncryptionHelper.setupOptionCell(ll_f_ros, 8, option_number, "9108603", this);
        EncryptionHelper.setupOptionCell(ll_f_sos, 8, option_number, "9108604", this);
        EncryptionHelper.setupOptionCell(ll_f_tos, 8, option_number, "9108605", this);
        EncryptionHelper.setupOptionCell(ll_f_uos, 8, option_number, "9108606", this);
        EncryptionHelper.setupOptionCell(ll_f_vos, 8, option_number, "9108607", this);
        EncryptionHelper.setupOptionCell(ll_f_wos, 8, option_number, "9108608", this);

        EncryptionHelper.setupOptionCell(ll_g_pos, 8, option_number, "9108701", this);
        EncryptionHelper.setupOptionCell(ll_g_qos, 8, option_number, "9108702", this);
        EncryptionHelper.setupOptionCell(ll_g_ros, 8, option_number, "9108703", this);
        EncryptionHelper.setupOptionCell(ll_g_sos, 8, option_number, "9108704", this);
        EncryptionHelper.setupOptionCell(ll_g_tos, 8, option_number, "9108705", this);
        EncryptionHelper.setupOptionCell(ll_g_uos, 8, option_number, "9108706", this);
        EncryptionHelper.setupOptionCell(ll_g_vos, 8, option_number, "9108707", this);
        EncryptionHelper.setupOptionCell(ll_g_wos, 8, option_number, "9108708", this);

        EncryptionHelper.setupOptionCell(ll_h_pos, 8, option_number, "9108801", this);
        EncryptionHelper.setupOptionCell(ll_h_qos, 8, option_number, "9108802", this);
        EncryptionHelper.setupOptionCell(ll_h_ros, 8, option_number, "9108803", this);
        EncryptionHelper.setupOptionCell(ll_h_sos, 8, option_number, "9108804", this);
        EncryptionHelper.setupOptionCell(ll_h_tos, 8, option_number, "9108805", this);
        EncryptionHelper.setupOptionCell(ll_h_uos, 8, option_number, "9108806", this);
        EncryptionHelper.setupOptionCell(ll_h_vos, 8, option_number, "9108807", this);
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
        String answerresponse = dbHelper.getSingleTestData(questions.get(position).getID_PRIMARY()).getSTUDENT_ANSWER_RESPONSE().trim();
        // Column P shows in every row only when OPTB1 is non-empty, and only then are its cells
        // checked against the response. A saved "a-p" therefore adds nothing when OPTB1 is empty.
        if (!questions.get(position).getOPTB1().isEmpty()) {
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
        if (!questions.get(position).getOPTB2().isEmpty()) {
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
        if (!questions.get(position).getOPTB3().isEmpty()) {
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
        if (!questions.get(position).getOPTB4().isEmpty()) {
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
        if (!questions.get(position).getOPTB5().isEmpty()) {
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
        if (!questions.get(position).getOPTB6().isEmpty()) {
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
        if (!questions.get(position).getOPTB7().isEmpty()) {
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
        if (!questions.get(position).getOPTB8().isEmpty()) {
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

    // Option tags look like <question>9108<row>0<column>
    private void toggleAnswerOption(View view) {

        // Example: tag "39108204" means question 3, row 2, column 4.
        String data = view.getTag().toString().trim();

        // "39108204" splits into "3" and "204"; the part before the separator is the question
        // number.
        String[] initialSplit = data.split("9108");

        // "204" splits on "0" into "2" (row) and "4" (column); finalSplit[1] is read as the column
        // further down.
        String[] finalSplit = initialSplit[1].split("0");

        // Rebuilds the question-and-row prefix, "391082" in the example, which the loop below
        // compares against rows 1 to 8.
        String idekiaybatanehkii = initialSplit[0] + "9108" + finalSplit[0];

        ArrayList<String> chosenOptionsList = new ArrayList<>();

        // Question numbers in tags start at 1, so question 3 maps to index 2 of the list.
        QuestionObject question = questions.get(Integer.parseInt(initialSplit[0]) - 1);

        // The stored response is a comma-joined list of pairs such as "a-p,b-s". It is read fresh
        // from the database on every tap, not from the QuestionObject.
        String optionsData = dbHelper.getSingleTestData(question.getID_PRIMARY()).getSTUDENT_ANSWER_RESPONSE().trim();

        // It should not allow to attempt more than given in topic
        String query = "SELECT * FROM TEST_QUESTION WHERE TEST_ID = " + sqlLiteral(question.getTEST_ID().trim()) +
                " AND STUDENT_ANSWER_RESPONSE != \"\"" + " AND STUDENT_EMAILID = " + sqlLiteral(AppPrefs.getInstance(context).getString("userEmail", "")) + " AND SUBJECT_NAME = " + sqlLiteral(question.getSUBJECT_NAME()) + " AND TOPIC_NAME = " + sqlLiteral(question.getTOPIC_NAME());
        // Counts rows with this test, this student's email from preferences, this subject and this
        // topic that have a non-empty response; it is computed even when the limit check is
        // skipped.
        int attemptedQuestions = dbHelper.getRowsCount(query);

        if (answerMode.equals("1")) {

            // The limit applies only when this question has no stored response yet, so a question
            // that is already answered can still be changed after its topic reaches the limit.
            if (TextUtils.isEmpty(optionsData)) {

                // If the topic id is not in topicIds this becomes "-1", which matches no entry
                // unless one starts with "-1", so no limit applies.
                String topicIndex = String.valueOf(topicIds.indexOf(question.getTOPIC_ID()));

                // Every entry for this topic index is checked; the first limit that has been
                // reached returns.
                for (int i = 0; i < topicLimits.size(); i++) {
                    String limit = topicLimits.get(i);
                    String[] splitLimit = limit.split(",");
                    if (splitLimit[0].equals(topicIndex)) {
                        // Compare count of attempted questions from this particular topic
                        if (attemptedQuestions >= Integer.parseInt(splitLimit[1])) {
                            // Example: with entry "0,5" and five answered questions in the first
                            // topic, a sixth question that has no answer yet is refused here and
                            // nothing is saved.
                            UiHelper.showMessageDialog(context, "You are allowed to attempt only " + splitLimit[1] + " Questions of " + question.getTOPIC_NAME() + " Topic.");
                            return;
                        }
                    }
                }
            }

        }

        // An empty response leaves the list empty; a single pair without a comma is added as one
        // entry.
        if (optionsData.length() > 0) {
            // If string has multiple options and contains comma, then we should split it on the basis of comma
            // If contains one option, we will not split it. Just add it to the list.
            if (optionsData.contains(",")) {
                String[] data_array = optionsData.split(",");
                Collections.addAll(chosenOptionsList, data_array);
            } else {
                chosenOptionsList.add(optionsData);
            }
        }

        // Only rows 1 to 8 can match; any other row makes the tap do nothing, and nothing is
        // written.
        for (int count = 1; count <= 8; count++) {
            if ((initialSplit[0] + "9108" + count).equalsIgnoreCase(idekiaybatanehkii)) {
                String optionPrefix = null;
                String selectedOption = null;

                // The row number picks the letter a to h and the column number picks p to w, so
                // row 2, column 4 gives "b-s" with prefix "b".
                if (finalSplit[0].equalsIgnoreCase("1")) {

                    if (finalSplit[1].equalsIgnoreCase("1"))
                        selectedOption = "a-p";
                    else if (finalSplit[1].equalsIgnoreCase("2"))
                        selectedOption = "a-q";
                    else if (finalSplit[1].equalsIgnoreCase("3"))
                        selectedOption = "a-r";
                    else if (finalSplit[1].equalsIgnoreCase("4"))
                        selectedOption = "a-s";
                    else if (finalSplit[1].equalsIgnoreCase("5"))
                        selectedOption = "a-t";
                    else if (finalSplit[1].equalsIgnoreCase("6"))
                        selectedOption = "a-u";
                    else if (finalSplit[1].equalsIgnoreCase("7"))
                        selectedOption = "a-v";
                    else if (finalSplit[1].equalsIgnoreCase("8"))
                        selectedOption = "a-w";
                    optionPrefix = "a";
                } else if (finalSplit[0].equalsIgnoreCase("2")) {

                    if (finalSplit[1].equalsIgnoreCase("1"))
                        selectedOption = "b-p";
                    else if (finalSplit[1].equalsIgnoreCase("2"))
                        selectedOption = "b-q";
                    else if (finalSplit[1].equalsIgnoreCase("3"))
                        selectedOption = "b-r";
                    else if (finalSplit[1].equalsIgnoreCase("4"))
                        selectedOption = "b-s";
                    else if (finalSplit[1].equalsIgnoreCase("5"))
                        selectedOption = "b-t";
                    else if (finalSplit[1].equalsIgnoreCase("6"))
                        selectedOption = "b-u";
                    else if (finalSplit[1].equalsIgnoreCase("7"))
                        selectedOption = "b-v";
                    else if (finalSplit[1].equalsIgnoreCase("8"))
                        selectedOption = "b-w";
                    optionPrefix = "b";

                } else if (finalSplit[0].equalsIgnoreCase("3")) {

                    if (finalSplit[1].equalsIgnoreCase("1"))
                        selectedOption = "c-p";
                    else if (finalSplit[1].equalsIgnoreCase("2"))
                        selectedOption = "c-q";
                    else if (finalSplit[1].equalsIgnoreCase("3"))
                        selectedOption = "c-r";
                    else if (finalSplit[1].equalsIgnoreCase("4"))
                        selectedOption = "c-s";
                    else if (finalSplit[1].equalsIgnoreCase("5"))
                        selectedOption = "c-t";
                    else if (finalSplit[1].equalsIgnoreCase("6"))
                        selectedOption = "c-u";
                    else if (finalSplit[1].equalsIgnoreCase("7"))
                        selectedOption = "c-v";
                    else if (finalSplit[1].equalsIgnoreCase("8"))
                        selectedOption = "c-w";
                    optionPrefix = "c";

                } else if (finalSplit[0].equalsIgnoreCase("4")) {

                    if (finalSplit[1].equalsIgnoreCase("1"))
                        selectedOption = "d-p";
                    else if (finalSplit[1].equalsIgnoreCase("2"))
                        selectedOption = "d-q";
                    else if (finalSplit[1].equalsIgnoreCase("3"))
                        selectedOption = "d-r";
                    else if (finalSplit[1].equalsIgnoreCase("4"))
                        selectedOption = "d-s";
                    else if (finalSplit[1].equalsIgnoreCase("5"))
                        selectedOption = "d-t";
                    else if (finalSplit[1].equalsIgnoreCase("6"))
                        selectedOption = "d-u";
                    else if (finalSplit[1].equalsIgnoreCase("7"))
                        selectedOption = "d-v";
                    else if (finalSplit[1].equalsIgnoreCase("8"))
                        selectedOption = "d-w";
                    optionPrefix = "d";

                } else if (finalSplit[0].equalsIgnoreCase("5")) {

                    if (finalSplit[1].equalsIgnoreCase("1"))
                        selectedOption = "e-p";
                    else if (finalSplit[1].equalsIgnoreCase("2"))
                        selectedOption = "e-q";
                    else if (finalSplit[1].equalsIgnoreCase("3"))
                        selectedOption = "e-r";
                    else if (finalSplit[1].equalsIgnoreCase("4"))
                        selectedOption = "e-s";
                    else if (finalSplit[1].equalsIgnoreCase("5"))
                        selectedOption = "e-t";
                    else if (finalSplit[1].equalsIgnoreCase("6"))
                        selectedOption = "e-u";
                    else if (finalSplit[1].equalsIgnoreCase("7"))
                        selectedOption = "e-v";
                    else if (finalSplit[1].equalsIgnoreCase("8"))
                        selectedOption = "e-w";
                    optionPrefix = "e";

                } else if (finalSplit[0].equalsIgnoreCase("6")) {

                    if (finalSplit[1].equalsIgnoreCase("1"))
                        selectedOption = "f-p";
                    else if (finalSplit[1].equalsIgnoreCase("2"))
                        selectedOption = "f-q";
                    else if (finalSplit[1].equalsIgnoreCase("3"))
                        selectedOption = "f-r";
                    else if (finalSplit[1].equalsIgnoreCase("4"))
                        selectedOption = "f-s";
                    else if (finalSplit[1].equalsIgnoreCase("5"))
                        selectedOption = "f-t";
                    else if (finalSplit[1].equalsIgnoreCase("6"))
                        selectedOption = "f-u";
                    else if (finalSplit[1].equalsIgnoreCase("7"))
                        selectedOption = "f-v";
                    else if (finalSplit[1].equalsIgnoreCase("8"))
                        selectedOption = "f-w";
                    optionPrefix = "f";

                } else if (finalSplit[0].equalsIgnoreCase("7")) {

                    if (finalSplit[1].equalsIgnoreCase("1"))
                        selectedOption = "g-p";
                    else if (finalSplit[1].equalsIgnoreCase("2"))
                        selectedOption = "g-q";
                    else if (finalSplit[1].equalsIgnoreCase("3"))
                        selectedOption = "g-r";
                    else if (finalSplit[1].equalsIgnoreCase("4"))
                        selectedOption = "g-s";
                    else if (finalSplit[1].equalsIgnoreCase("5"))
                        selectedOption = "g-t";
                    else if (finalSplit[1].equalsIgnoreCase("6"))
                        selectedOption = "g-u";
                    else if (finalSplit[1].equalsIgnoreCase("7"))
                        selectedOption = "g-v";
                    else if (finalSplit[1].equalsIgnoreCase("8"))
                        selectedOption = "g-w";
                    optionPrefix = "g";

                } else if (finalSplit[0].equalsIgnoreCase("8")) {

                    if (finalSplit[1].equalsIgnoreCase("1"))
                        selectedOption = "h-p";
                    else if (finalSplit[1].equalsIgnoreCase("2"))
                        selectedOption = "h-q";
                    else if (finalSplit[1].equalsIgnoreCase("3"))
                        selectedOption = "h-r";
                    else if (finalSplit[1].equalsIgnoreCase("4"))
                        selectedOption = "h-s";
                    else if (finalSplit[1].equalsIgnoreCase("5"))
                        selectedOption = "h-t";
                    else if (finalSplit[1].equalsIgnoreCase("6"))
                        selectedOption = "h-u";
                    else if (finalSplit[1].equalsIgnoreCase("7"))
                        selectedOption = "h-v";
                    else if (finalSplit[1].equalsIgnoreCase("8"))
                        selectedOption = "h-w";
                    optionPrefix = "h";
                }

                // Check if selection has already been submitted for this answer
                if (!chosenOptionsList.contains(selectedOption)) {
                    // Before allowing to choose new answer, we should delete the selections of previous option of the same question

                    for (int m = 1; m <= 8; m++) {
                        // Builds the tag of each of the eight columns in the tapped row, for
                        // example "391082" + "0" + "1" through "8", so all of them can be reset to
                        // the plain border.
                        String idek = initialSplit[0] + "9108" + finalSplit[0] + "0" + m;

                        // The other option views are found through the tapped view's parent, so
                        // all columns of a row must share that RelativeLayout.
                        RelativeLayout parentLayout = (RelativeLayout) view.getParent();
                        TextView thisAns = parentLayout.findViewWithTag(idek);
                        thisAns.setBackground(context.getResources().getDrawable(R.drawable.question_border));
                    }

                    // Loop to remove only those strings which contains the same chosen option id
                    for (int k = 0; k < chosenOptionsList.size(); k++) {
                        // Stored pairs that contain the row's letter are dropped before the new
                        // pick is added, and pairs from other rows stay in the list.
                        if (chosenOptionsList.get(k).contains(optionPrefix))
                            chosenOptionsList.remove(k);
                    }

                    // Make current options background as selected for current question
                    TextView thisAns = view.findViewWithTag(data);
                    // findViewWithTag returns the tapped view itself, because its own tag equals
                    // data.
                    thisAns.setBackground(context.getResources().getDrawable(R.drawable.question_border_selected));
                    chosenOptionsList.add(selectedOption);

                } else {
                    // Current answer option has been pressed again to deselect it :)
                    TextView thisAns = view.findViewWithTag(data);
                    // Tapping a column that is already stored clears its highlight and removes
                    // only that pair; the other rows keep their picks.
                    thisAns.setBackground(context.getResources().getDrawable(R.drawable.question_border));
                    chosenOptionsList.remove(selectedOption);
                }

                // An emptied list joins to an empty string, which the count query treats as
                // unanswered.
                optionsData = TextUtils.join(",", chosenOptionsList);

                // Runs after both selecting and deselecting, keyed by the question's primary id,
                // so the stored list matches what the screen now shows.
                dbHelper.updateTestData(question.getID_PRIMARY(), optionsData);
            }
        }
    }

    // Option tags have the form <question number>9108<row>0<column>.
    private void toggleOptionSelection(View view) {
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
        if (this.answerMode.equals("1") && TextUtils.isEmpty(savedAnswer)) {
            // topicIndex is the topic's position in topicIds as a string, or "-1" when the id is
            // absent from the list.
            String topicIndex = String.valueOf(this.topicIds.indexOf(questionObject.getTOPIC_ID()));
            for (int i = 0; i < this.topicLimits.size(); i++) {
                String[] limitParts = this.topicLimits.get(i).split(",");
                // With an entry "2,5" and five answered questions in that topic, 5 >= 5, so the
                // toast shows and nothing is saved. The check runs only when the question has no
                // saved answer, so cells of an already answered question can still be toggled.
                if (limitParts[0].equals(topicIndex) && rowsCount >= Integer.parseInt(limitParts[1])) {
                    UiHelper.showMessageDialog(this.context, EncryptionHelper.newBuilder("You are allowed to attempt only ").append(limitParts[1]).append(" Questions of ").append(questionObject.getTOPIC_NAME()).append(" Topic.").toString());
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
        // The body runs at most once, for the row the tag names. A row outside 1 to 8
        // matches nothing, so the click changes neither the view nor the database.
        for (int row = 1; row <= 8; row++) {
            if ((parts[0] + "9108" + row).equalsIgnoreCase(selectedKey)) {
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

    // Builds the single-digit page (type 9) for position, adds it to group and returns that same view.
    public View createQuestionPage(ViewGroup group, int position) {
        View view = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.viewpager_items_qt9, group, false);
        InstituteUrlResponse.waterMrkObject watermark = AppPrefs.getInstance(this.context).getWaterMark("watermark_key");
        // When the stored watermark status is "1", the Base64 image kept in preferences is decoded
        // into a bitmap and set as the page background. Type "0" repeats it in both directions;
        // any other type leaves it untiled.
        if (EncryptionHelper.isValueEqual(watermark, "1")) {
            LinearLayout mainLayout = (LinearLayout) view.findViewById(R.id.qt9_main_ll);
            byte[] imageBytes = EncryptionHelper.readBytesPref(this.context, "watermarkBase64Image", "", 0);
            Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
            BitmapDrawable drawable = new BitmapDrawable(Resources.getSystem(), bitmap);
            if (EncryptionHelper.isRepeatMode(watermark, "0")) {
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
            JSONObject testData = new JSONObject(this.testJson);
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
        TextView questionNoText = EncryptionHelper.setNumberLabel(this.questions, countBuilder, questionCountText, view, R.id.txt_ques_no);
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
        if (this.timerEnabled.equals("1")) {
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
        // JavaScript is enabled for the HTML content, and an image tapped inside either web view is
        // passed with its url to UiHelper.showPhotoDialog.
        essayWebView.getSettings().setJavaScriptEnabled(true);
        essayWebView.setOnWebViewClickListener(url -> UiHelper.showPhotoDialog(url, this.context));
        ClickableWebView questionWebView = (ClickableWebView) view.findViewById(R.id.questionwebview);
        questionWebView.getSettings().setJavaScriptEnabled(true);
        questionWebView.setOnWebViewClickListener(url -> UiHelper.showPhotoDialog(url, this.context));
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
            loadHtmlContent(essayWebView, this.questions.get(position).getEASSY_DETAILS());
        }
        loadHtmlContent(questionWebView, this.questions.get(position).getQUESTION_TEXT());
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
            if (this.context instanceof TestPager) {
                ((TestPager) this.context).openCalculator();
            }
        });
        // The page is attached to the container before it is returned.
        group.addView(view);
        return view;
    }
}
