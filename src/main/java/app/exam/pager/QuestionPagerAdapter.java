/*
 * Records a student's answers for a paged exam: option taps in a grid of rows and columns become
 * letter pairs that are saved to the local database, and file answers start with the system
 * document picker. Both paths first count how many questions of the same test, student, subject
 * and topic already have a stored response. In answer mode "1", they stop with a message once a
 * per-topic limit is reached. The option path reads the stored response for the question, adds or
 * removes one pair, and writes the joined list back. The file path stores the question position
 * and its views in fields and sets the shared static flag before it launches the picker with
 * request code 2.
 */
package app.exam.pager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.dentacme.academy.R;
import com.ixnorex.thinkexam.activities.TestPager;
import com.ixnorex.thinkexam.helper.DBHelper;
import com.ixnorex.thinkexam.pojos.QuestionObject;
import app.util.AppPrefs;
import app.util.UiHelper;
import d.b.k.e_2;

import d.a0.a.a;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Extends a and handles clicks. Questions, topic lists and the database helper come in through the
 * final fields, and the file-picker state is kept in mutable fields so it outlasts the call that
 * starts the picker.
 */
@SuppressLint("SetJavaScriptEnabled")
public class QuestionPagerAdapter extends a
        implements View.OnClickListener {

    /**
     * Static, so every instance shares it; the code here only ever sets it to true, just before
     * the document picker is launched.
     */
    public static boolean isEnabled = false;

    //****
    //  Variables declaration
    //****

    private final ArrayList<QuestionObject> questions;

    /**
     * Used for resources, preferences, dialogs and toasts, and cast to TestPager or e_2 for the
     * calls that need those types.
     */
    private final Context context;

    /**
     * Set by pickFileForQuestion to the question at the picked position; the option path uses a
     * local variable instead.
     */
    private QuestionObject currentQuestion;
    private final DBHelper dbHelper;
    /**
     * Only the value "1" turns on the per-topic attempt limits in both answer paths; any other
     * value skips them.
     */
    private final String answerMode;

    // Topic ids of the question paper
    private final ArrayList<String> topicIds;
    /**
     * Each entry is "index,limit", where index is a topic id's position in topicIds written as a
     * decimal string; for example "0,5" allows five answered questions for the first topic.
     */
    private final ArrayList<String> topicLimits;

    /**
     * Together with the four view fields below, records which question and which views the last
     * picker launch was for; each launch that passes the limit check overwrites them.
     */
    private int lastPosition = 0;

    private TextView fileNameView;
    private ImageView imageView;
    private TextView browseView;
    /**
     * Filled from the removeImage argument of pickFileForQuestion.
     */
    private TextView answerView;

    //****
    //  Utils
    //****

    private void returnToTestPager(View v) {
        // Does nothing when the context is not a TestPager.
        if (context instanceof TestPager) {
            ((TestPager) context).handleQuestionAction();
        }
    }

    private static String sqlLiteral(String value) {
        // String.valueOf turns a null into the text "null" before quoting, and sqlEscapeString
        // wraps the value in single quotes and doubles any inner quote, so the result can be
        // appended straight into a WHERE clause.
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    //This function will show alert message
    private void showMessage2(String message) {
        // This helper and showNotice2 both open the same photo dialog with the adapter's context,
        // so they differ only in name.
        UiHelper.showPhotoDialog(message, context);
    }

    //This function will show alert message
    private void showNotice2(String message) {
        UiHelper.showPhotoDialog(message, context);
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
                            UiHelper.showMessage(context, "You are allowed to attempt only " + splitLimit[1] + " Questions of " + question.getTOPIC_NAME() + " Topic.");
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

    /**
     * listPosition is a 0-based index into questions, unlike the 1-based number in option tags.
     * The text and image views are only stored here, not changed.
     */
    private void pickFileForQuestion(int listPosition, TextView fileName, ImageView viewImage, TextView removeImage, TextView browseImage, View view) {
        // Any exception from the lookup, the count, parsing a limit or launching the picker ends
        // in the same short toast.
        try {

            currentQuestion = questions.get(listPosition);

            // It should not allow to attempt more than given in topic
            String query = "SELECT * FROM TEST_QUESTION WHERE TEST_ID = " + sqlLiteral(currentQuestion.getTEST_ID().trim()) +
                    " AND STUDENT_ANSWER_RESPONSE != \"\"" + " AND STUDENT_EMAILID = " + sqlLiteral(AppPrefs.getInstance(context).getString("userEmail", "")) + " AND SUBJECT_NAME = " + sqlLiteral(currentQuestion.getSUBJECT_NAME()) + " AND TOPIC_NAME = " + sqlLiteral(currentQuestion.getTOPIC_NAME());

            // Same count as in the option path, and as there the limit is checked only when the
            // question has no stored response yet.
            int attemptedQuestions = dbHelper.getRowsCount(query);

            if (answerMode.equals("1") && TextUtils.isEmpty(dbHelper.getSingleTestData(currentQuestion.getID_PRIMARY()).getSTUDENT_ANSWER_RESPONSE())) {

                String topicIndex = String.valueOf(topicIds.indexOf(currentQuestion.getTOPIC_ID()));

                for (int i = 0; i < topicLimits.size(); i++) {
                    String limit = topicLimits.get(i);
                    String[] splitLimit = limit.split(",");
                    if (splitLimit[0].equals(topicIndex)) {
                        // Compare count of attempted questions from this particular topic
                        if (attemptedQuestions >= Integer.parseInt(splitLimit[1])) {
                            UiHelper.showMessage(context, "You are allowed to attempt only " + splitLimit[1] + " Questions of " + currentQuestion.getTOPIC_NAME() + " Topic.");
                            return;
                        }
                    }
                }
            }

            // Set only after the limit check passes, so a refused attempt leaves the flag and the
            // stored views unchanged.
            isEnabled = true;

            // Kept in fields because the picker's result comes back after this method has
            // returned, and it must then be matched to this question's position and views.
            this.lastPosition = listPosition;
            this.fileNameView = fileName;
            this.imageView = viewImage;
            this.answerView = removeImage;
            this.browseView = browseImage;

            // ACTION_OPEN_DOCUMENT with CATEGORY_OPENABLE limits the picker to documents that can
            // be opened as streams.
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("image/jpg,image/png,image/jpeg,application/pdf");
            // This list names the accepted types: PNG, two spellings of JPEG, and PDF.
            String[] mimeTypes = {"image/png", "image/jpeg", "image/jpg", "application/pdf"};
            // The chooser is then started through the context cast to e_2, with request code 2;
            // the result comes back with that same code.
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
            ((e_2) context).startActivityForResult(Intent.createChooser(intent, "Choose File to Upload.."), 2);
        } catch (Exception ex) {
            // Shown for any failure in the block, whatever its cause, so the message does not
            // identify which step failed.
            Toast.makeText(context, "Some Error Occured With your Mobile!! Please Enable Gallery First!!", Toast.LENGTH_SHORT).show();
        }

    }

}
