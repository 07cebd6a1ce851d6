/*
 * Drives the answer screen of a test. When an option is tapped, its tag is split into a question
 * number and an option number, and the question's saved answer is read back from DBHelper. The new
 * answer is then written with updateTestData, so the local database always holds what the student
 * picked. Single choice, true/false and digit questions toggle one stored value, while multiple
 * choice keeps a comma-joined list of letters. In answer mode "1", a first answer is refused once
 * its topic has reached its limit of answered questions; the limits are parsed in the constructor
 * from "#"-separated "topicIndex,limit" pairs. Network calls refresh the stored access token and
 * post subjective answers, and static accessors expose private fields to the response callbacks.
 */
package app.exam.core.pager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.DatabaseUtils;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.dentacme.academy.R;
import com.ixnorex.thinkexam.activities.TestPager;
import com.ixnorex.thinkexam.helper.DBHelper;
import com.ixnorex.thinkexam.pojos.QuestionObject;

import app.util.ApiClient;
import app.util.AppPrefs;
import app.util.UiHelper;
import d.a0.a.a;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the questions of a test and stores the student's answers in the local database.
 */
@SuppressLint("SetJavaScriptEnabled")
public class TestQuestionScreen extends a implements View.OnClickListener {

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
     * Set through setCurrentQuestion and read when a subjective answer is sent, so the response
     * clears the question that was current at that moment.
     */
    private QuestionObject currentQuestion;

    /**
     * Reset after a successful image submission, so it must be assigned before such a response
     * arrives.
     */
    private ImageView answerImageAnswerView;

    private TextView fileNameImageAnswerView, imageHintAnswerView, answerHintAnswerView;

    public TextWatcher textWatcher;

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
            ApiClient.getInstance().getService(context).refreshAccessToken(requestBody).enqueue(new Callback<String>() {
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
            final QuestionObject submittedQuestion = currentQuestion;
            ApiClient.getInstance().getService(context).submitSubjectiveAnswer(jsonObject).enqueue(new Callback<String>() {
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
                                // placeholder are reset and the image hint is shown again.
                                if (type.equalsIgnoreCase("Image") && getAnswerImage(TestQuestionScreen.this) != null) {
                                    getFileNameView(TestQuestionScreen.this).setText("");
                                    getAnswerImage(TestQuestionScreen.this).setImageResource(0);
                                    getImageHintText(TestQuestionScreen.this).setVisibility(View.VISIBLE);
                                    getPlaceholderText(TestQuestionScreen.this).setVisibility(View.GONE);
                                }
                                // Clears both the stored answer and the subjective answer of
                                // the question that was current when the answer was sent.
                                getDbHelper(TestQuestionScreen.this).updateTestData(submittedQuestion.getID_PRIMARY(), "");
                                getDbHelper(TestQuestionScreen.this).updateTestDataSubjectiveAns(submittedQuestion.getID_PRIMARY(), "", "");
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
    public static ArrayList getQuestions(TestQuestionScreen d) {
        return d.questions;
    }

    public static Context getContext(TestQuestionScreen d) {
        return d.context;
    }

    public static String getAttemptCount(TestQuestionScreen d) {
        return d.attemptCount;
    }

    public static String getLimitMode(TestQuestionScreen d) {
        return d.answerMode;
    }

    public static ArrayList getTopicIds(TestQuestionScreen d) {
        return d.topicIds;
    }

    public static ArrayList getTopicLimits(TestQuestionScreen d) {
        return d.topicLimits;
    }

    public static DBHelper getDbHelper(TestQuestionScreen d) {
        return d.dbHelper;
    }

    public static QuestionObject getCurrentQuestion(TestQuestionScreen d) {
        return d.currentQuestion;
    }

    /**
     * Assigns and returns the new current question, which a later submit reads when it is sent.
     */
    public static QuestionObject setCurrentQuestion(TestQuestionScreen d, QuestionObject questionObject) {
        return d.currentQuestion = questionObject;
    }

    public static ImageView getAnswerImage(TestQuestionScreen d) {
        return d.answerImageAnswerView;
    }

    public static TextView getFileNameView(TestQuestionScreen d) {
        return d.fileNameImageAnswerView;
    }

    public static TextView getImageHintText(TestQuestionScreen d) {
        return d.imageHintAnswerView;
    }

    public static TextView getPlaceholderText(TestQuestionScreen d) {
        return d.answerHintAnswerView;
    }

    /**
     * Static entry point to the private submit.
     */
    public static void submitSubjectiveAnswer(TestQuestionScreen view, String jsonObject, String type) {
        view.submitSubjectiveRemote(jsonObject, type);
    }
}
