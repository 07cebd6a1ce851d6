/*
 * Decides whether a tapped answer field may be edited, given how many questions of the same topic
 * are already answered. It counts rows in the local TEST_QUESTION table for the question's test,
 * subject and topic and the stored user e-mail. Only when the screen's limit mode is "1" is that
 * count checked against the topic's limit list. At or over the limit, the field is cleared and a
 * dialog states the limit. Under it, the field is made editable and this click listener is
 * removed, and any exception is printed and ignored.
 */
package app.exam.pager;

import android.content.Context;
import android.text.method.QwertyKeyListener;
import android.text.method.TextKeyListener;
import android.view.View;
import android.widget.EditText;

import app.util.AppPrefs;
import app.util.UiHelper;

import com.ixnorex.thinkexam.pojos.QuestionObject;

import java.util.List;
import java.util.Objects;

public final class QuizAnswerClickListener implements View.OnClickListener {
   public final TestQuestionScreen.QuizTextWatcher owner;
   /**
    * Index into the screen's question list; it is checked only through the exception handler
    * below.
    */
   public final int position;
   public final EditText answerField;

   public QuizAnswerClickListener(TestQuestionScreen.QuizTextWatcher owner, int position, EditText answerField) {
      this.owner = owner;
      this.position = position;
      this.answerField = answerField;
   }

   // Doubles each quote character so a value cannot close the SQL literal it is placed in.
   private static String escape(Object value, String quote) {
      return String.valueOf(value).replace(quote, quote + quote);
   }

   @Override
   public final void onClick(View view) {
      TestQuestionScreen.QuizTextWatcher watcher = this.owner;
      int index = this.position;
      EditText field = this.answerField;
      Objects.requireNonNull(watcher);

      try {
         QuestionObject question = (QuestionObject)TestQuestionScreen.getQuestions(watcher.screen).get(index);
         // Test ID, subject and topic are each escaped with the quote that wraps them, so the
         // query stays well formed for any value.
         StringBuilder query = new StringBuilder("SELECT * FROM TEST_QUESTION WHERE TEST_ID = '");
         query.append(escape(question.getTEST_ID().trim(), "'"));
         // Only rows with a non-empty stored response count as answered.
         query.append("' AND STUDENT_ANSWER_RESPONSE != \"\" AND STUDENT_EMAILID = \"");
         AppPrefs prefs = AppPrefs.getInstance(TestQuestionScreen.getContext(watcher.screen));
         query.append(escape(prefs.getString("userEmail", ""), "\""));
         query.append("\" AND SUBJECT_NAME = \"");
         query.append(escape(question.getSUBJECT_NAME(), "\""));
         query.append("\" AND TOPIC_NAME = \"");
         query.append(escape(question.getTOPIC_NAME(), "\""));
         query.append("\"");
         int answeredCount = TestQuestionScreen.getDbHelper(watcher.screen).getRowsCount(query.toString());
         // Outside limit mode "1" the tap does nothing more, and the computed count is not used.
         if (!TestQuestionScreen.getLimitMode(watcher.screen).equals("1")) {
            return;
         }

         String topicId = question.getTOPIC_ID();
         List topicIds = TestQuestionScreen.getTopicIds(watcher.screen);
         // The topic's place in the screen's topic list becomes the key, as text. A topic at index
         // 2 gives "2", and a missing topic gives "-1".
         String topicIndex = String.valueOf(topicIds.indexOf(topicId));

         // Each limit entry is "topicIndex,maxQuestions"
         String[] limit;
         // The loop does not stop at a match, so every entry with the same key is acted on.
         for(int i = 0; i < TestQuestionScreen.getTopicLimits(watcher.screen).size(); ++i) {
            limit = ((String)TestQuestionScreen.getTopicLimits(watcher.screen).get(i)).split(",");
            if (limit[0].equals(topicIndex)) {
               // With entry "2,5", a count of 5 or more blocks the field and a count of 4 unlocks
               // it.
               if (answeredCount >= Integer.parseInt(limit[1])) {
                  field.setText("");
                  Context context = TestQuestionScreen.getContext(watcher.screen);
                  StringBuilder message = new StringBuilder("You are allowed to attempt only ");
                  message.append(limit[1]);
                  message.append(" Questions of ");
                  message.append(question.getTOPIC_NAME());
                  message.append(" Topic.");
                  UiHelper.showMessageDialog(context, message.toString());
               } else {
                  field.addTextChangedListener(watcher.screen.answerWatcher);
                  field.setKeyListener(new QwertyKeyListener(TextKeyListener.Capitalize.NONE, false));
                  field.setFocusable(true);
                  field.setFocusableInTouchMode(true);
                  // Once unlocked, later taps skip this check.
                  field.setOnClickListener((View.OnClickListener)null);
               }
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }
}
