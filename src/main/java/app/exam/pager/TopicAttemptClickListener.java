/*
 * Handles a tap on an answer field. It counts the questions of the same test, subject and topic
 * that the current user has already answered in the TEST_QUESTION table. When the screen's limit
 * mode is "1", it compares that count with the topic's limit. At or over the limit, the field is
 * cleared and a message is shown. Under it, the field becomes editable: the screen's answer
 * watcher and a digits key listener chosen by answer type are attached, focus is enabled and this
 * click listener is removed. The int stored in list indexes the screen's question list,
 * questionObject is the answer field and adapter is the answer type.
 */
package app.exam.pager;

import android.database.DatabaseUtils;
import android.os.Build;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.EditText;

import app.util.AppPrefs;
import app.util.UiHelper;

import com.ixnorex.thinkexam.pojos.QuestionObject;

import java.util.Locale;

public final class TopicAttemptClickListener implements View.OnClickListener {
   public final QuestionWatcher holder;
   public final int list;
   public final EditText questionObject;
   public final String adapter;

   public TopicAttemptClickListener(QuestionWatcher holder, int list, EditText questionObject, String adapter) {
      this.holder = holder;
      this.list = list;
      this.questionObject = questionObject;
      this.adapter = adapter;
   }

   @Override
   public final void onClick(View view) {
      QuestionWatcher watcher = this.holder;
      int position = this.list;
      EditText answerField = this.questionObject;
      String answerType = this.adapter;

      try {
         // The question is looked up afresh on each click from the screen's current list, at the
         // stored index.
         QuestionObject questionObject2 = TestQuestionScreen.getQuestions(watcher.screen).get(position);
         StringBuilder query = new StringBuilder("SELECT * FROM TEST_QUESTION WHERE TEST_ID = ");
         // sqlEscapeString wraps each value in single quotes and doubles any quotes inside it, so
         // names containing apostrophes still form a valid query.
         query.append(DatabaseUtils.sqlEscapeString(questionObject2.getTEST_ID().trim()));
         // Only rows with a non-empty stored response are counted, so the count is the number of
         // questions of this topic already answered.
         query.append(" AND STUDENT_ANSWER_RESPONSE != \"\" AND STUDENT_EMAILID = ");
         query.append(DatabaseUtils.sqlEscapeString(String.valueOf(
                 AppPrefs.getInstance(TestQuestionScreen.getContext(watcher.screen)).getString("userEmail", ""))));
         query.append(" AND SUBJECT_NAME = ");
         query.append(DatabaseUtils.sqlEscapeString(String.valueOf(questionObject2.getSUBJECT_NAME())));
         query.append(" AND TOPIC_NAME = ");
         query.append(DatabaseUtils.sqlEscapeString(String.valueOf(questionObject2.getTOPIC_NAME())));
         int rowsCount = TestQuestionScreen.getDbHelper(watcher.screen).getRowsCount(query.toString());
         // For any mode other than "1", the click does nothing and the field stays as it was.
         String mode = TestQuestionScreen.getLimitMode(watcher.screen);

         // Limits entries are "topicIndex,maxQuestions"
         if (mode.equals("1")) {
            // Converted to a string so it can be compared with the first part of each limit entry;
            // a topic missing from the list gives "-1".
            String topicId = String.valueOf(
                    TestQuestionScreen.getTopicIds(watcher.screen).indexOf(questionObject2.getTOPIC_ID())
            );
            // Every entry is checked, so a topic with two matching entries is tested against each
            // one.
            for (int i = 0; i < TestQuestionScreen.getTopicLimits(watcher.screen).size(); ++i) {
               String[] limitParts;
               limitParts = TestQuestionScreen.getTopicLimits(watcher.screen).get(i).split(",");
               if (limitParts[0].equals(topicId)) {
                  // With entry "2,5" and this topic at index 2, five answered questions block the
                  // field, while four unlock it; a non-numeric limit throws, and the outer catch
                  // handles it.
                  if (rowsCount >= Integer.parseInt(limitParts[1])) {
                     answerField.setText("");
                     UiHelper
                             .showMessage(TestQuestionScreen.getContext(watcher.screen), "You are allowed to attempt only "
                                             + limitParts[1] + " Questions of " +
                                             questionObject2.getTOPIC_NAME() + " Topic.");
                  } else {
                     // Removing the click listener at the end means this branch runs at most once
                     // per field, so the watcher is not added twice.
                     answerField.addTextChangedListener(watcher.screen.answerWatcher);
                     DigitsKeyListener keyListener;
                     // Types "2" and "6" end with getInstance(true, true), which accepts digits
                     // plus a sign and a decimal point; other types accept only digits, with
                     // Locale.US on API 26 and above.
                     if (answerType.trim().equalsIgnoreCase("2") || answerType.trim().equalsIgnoreCase("6")) {
                        answerField.setKeyListener(DigitsKeyListener.getInstance("0123456789.-"));
                        keyListener = DigitsKeyListener.getInstance(true, true);
                     }else if (Build.VERSION.SDK_INT >= 26) {
                        keyListener = DigitsKeyListener.getInstance(Locale.US);
                     }else{
                        keyListener = DigitsKeyListener.getInstance();
                     }
                     answerField.setKeyListener(keyListener);

                     // Focus is enabled only after the limit check passes, so the keyboard can
                     // reach the field only when answering is allowed.
                     answerField.setFocusable(true);
                     answerField.setFocusableInTouchMode(true);
                     answerField.setOnClickListener(null);
                  }
               }
            }
         }
      } catch (Exception ex) {
         // Lookup, query or parse failures are printed, and the field is left unchanged.
         ex.printStackTrace();
      }
   }
}
