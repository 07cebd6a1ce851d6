/*
 * Drives the bookmark and flag screens end to end under Robolectric, reaching them as a user
 * would: sign in through Host, open the finished quiz's solutions through ResultsTest, act on one
 * question, then go through the home drawer to the list, pager and chat screens. The helpers poll
 * with Host.until for data the app loads from the server before any view is read, so each
 * assertion sees fetched state. Changes persist on the server between runs: the bookmark test
 * removes the bookmark it adds, while the flag test walks to the first question not yet flagged.
 */
package com.ixnorex.thinkexam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;

import androidx.recyclerview.widget.RecyclerView;

import app.exam.pager.BookmarkTestAdapter;

import com.dentacme.academy.R;
import com.ixnorex.thinkexam.activities.BookMarkActivity;
import com.ixnorex.thinkexam.activities.BookMark_Question_List;
import com.ixnorex.thinkexam.activities.BookMark_Test_List;
import com.ixnorex.thinkexam.activities.FlaggedQuestionChatActivity;
import com.ixnorex.thinkexam.activities.FlaggedQuestionListActivity;
import com.ixnorex.thinkexam.activities.FlaggedTestListActivity;
import com.ixnorex.thinkexam.activities.MyTest;
import com.ixnorex.thinkexam.activities.SolutionReportPager;
import com.ixnorex.thinkexam.adapters.Bookmark_Question_Adapter;
import com.ixnorex.thinkexam.adapters.FlaggedQuestionAdapter;
import com.ixnorex.thinkexam.adapters.FlaggedQuestionChatAdapter;
import com.ixnorex.thinkexam.pojos.FlaggedQuestionChatPojo;
import com.ixnorex.thinkexam.pojos.FlaggedQuestionListPojo;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Bookmarks and flagged questions, made from the solutions of a completed test and then found
 * through the drawer of home, against the server stand-in. Kavya (bookmarks) and Rahul (flags),
 * whom no other test uses, took the Head and Neck Revision Quiz; Kavya bookmarked its first
 * question, and Rahul flagged it and a teacher answered.
 */
@RunWith(RobolectricTestRunner.class)
public class BookmarkTest {

    /**
     * Quiz title passed to ResultsTest.openSolutions and compared with the test name shown on the
     * bookmark row, so it must equal the name the server returns.
     */
    private static final String QUIZ = "Head and Neck Revision Quiz";

    /**
     * Base64 text of a picture that the flag test writes to disk, attaches in the chat, and
     * compares byte for byte with what the server serves back.
     */
    private static final String ONE_PIXEL_PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4z8AAAAMBAQDJ/pLvAAAAAElFTkSuQmCC";

    /** Taps the drawer item of home with the given title. */
    private static void drawer(MyTest home, String title) {
        // listTitles stays null until home has built the drawer, so indexOf before that would
        // throw; a title that is absent gives -1, which is passed on unchanged as the group.
        Host.until(() -> home.listTitles != null);
        int group = home.listTitles.indexOf(title);
        ExpandableListView drawer = home.expListView;
        // The group index is used as both flat position and id, which matches the list's flat
        // numbering only while no earlier group is expanded, since expanded children add rows
        // ahead of it.
        drawer.performItemClick(drawer.getExpandableListAdapter().getGroupView(group, false, null, drawer), group, group);
    }

    /** Like Host.open, but keeps the controller, to take the screen through a pause and resume. */
    private static <T extends Activity> ActivityController<T> start(Class<T> type) {
        // A one-element array lets the lambda store the intent it tested, because a captured local
        // must be effectively final.
        Intent[] intent = new Intent[1];
        // Polls Host.nextStarted until it yields an intent for the wanted class; intents for other
        // screens returned first are passed over and not kept.
        Host.until(() -> (intent[0] = Host.nextStarted()) != null
                && intent[0].getComponent().getClassName().equals(type.getName()));
        // setup() takes the activity through create, start and resume; the controller is returned
        // instead of the activity so the test can pause and resume the screen later.
        return Robolectric.buildActivity(type, intent[0]).setup();
    }

    /** The row at the position, scrolled to once the list has it. */
    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // Waits until the adapter holds more than position items; for example, position 1 needs a
        // count of at least 2.
        Host.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        // RecyclerView binds holders only for rows laid out on screen, so scroll first and then
        // wait for layout to bind the row before asking for its holder.
        list.scrollToPosition(position);
        Host.until(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position);
    }

    /**
     * Uses a fresh OkHttp client, fails the test unless the status is 200, and returns the whole
     * body; try-with-resources closes the response.
     */
    private static byte[] get(String url) throws IOException {
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertEquals(200, response.code());
            return response.body().bytes();
        }
    }

    @Test
    public void bookmarkFromASolutionThenFindItAndRemoveIt() {
        MyTest home = Host.signIn("kavya@example.com", "kavya1234");
        SolutionReportPager solutions = ResultsTest.openSolutions(home, QUIZ);
        // Before the test acts, this user's only bookmark on the quiz is question 1; a leftover
        // bookmark from an earlier run would fail here.
        assertEquals(Arrays.asList("1"), solutions.bookmarkList);
        // Moves the pager to the second question, so the bookmark button clicked next acts on it.
        ResultsTest.next(solutions);
        solutions.img_checkbtn.performClick();
        // The bookmark is sent to the server; waiting for serial 2 in the pager's list keeps the
        // drawer step from running ahead of it.
        Host.until(() -> solutions.bookmarkList.contains("2"));

        drawer(home, "Bookmarks");
        BookMark_Test_List tests = Host.open(BookMark_Test_List.class);
        BookmarkTestAdapter.BookmarkViewHolder test = (BookmarkTestAdapter.BookmarkViewHolder) row(tests.recycler_bookmarkTest, 0);
        assertEquals(1, tests.recycler_bookmarkTest.getAdapter().getItemCount());
        assertEquals(QUIZ, test.testName.getText().toString());
        // The quiz is the only test with bookmarks, and its count is now two, shown zero-padded as
        // 02.
        assertEquals("02 Question", test.questionCount.getText().toString());

        test.itemView.performClick();
        // Tapping the test row starts the question list; start keeps its controller for the pause
        // and resume further down.
        ActivityController<BookMark_Question_List> listScreen = start(BookMark_Question_List.class);
        BookMark_Question_List questions = listScreen.get();
        // Row 1 holds the new bookmark, since serial 2 sorts after serial 1.
        Bookmark_Question_Adapter.MyViewHolder second = (Bookmark_Question_Adapter.MyViewHolder) row(questions.recycler_bookmarkTest, 1);
        assertEquals(2, questions.recycler_bookmarkTest.getAdapter().getItemCount());
        assertEquals("2", questions.bookmarkResponse.getData().getBookmarkDetail().get(1).getSERIALNO());
        assertEquals("<p>Opposite which tooth does the parotid duct open?</p>",
                questions.bookmarkResponse.getData().getBookmarkDetail().get(1).getQUESTIONTEXT());

        assertEquals("Question 2", second.txt_questionNo.getText().toString());
        second.layout_subjectQuestion.performClick();
        BookMarkActivity bookmark = Host.open(BookMarkActivity.class);
        Host.until(() -> bookmark.adapter != null);
        // Tapping the second row opens the bookmark pager on that question, so the current page is
        // index 1 rather than 0.
        assertEquals(1, bookmark.viewPager.getCurrentItem());
        assertEquals("Upper second molar", bookmark.bookmarkQuestions.get(1).getOPT1());
        assertEquals("a", bookmark.bookmarkQuestions.get(1).getCORRECT_ANSWER());
        // On an already bookmarked question the button removes the bookmark, so the pager's list
        // drops to the one left, serial 1.
        bookmark.img_checkbtn.performClick();
        Host.until(() -> bookmark.bookmarkQuestions.size() == 1);
        assertEquals("1", bookmark.bookmarkQuestions.get(0).getSERIAL_NO());

        // back on the list, which reloads what the server keeps
        listScreen.pause().resume();
        // The resume reloads from the server, so a count of 1 shows the removal was stored, not
        // just hidden on the pager.
        Host.until(() -> questions.recycler_bookmarkTest.getAdapter().getItemCount() == 1);
        assertEquals("1", questions.bookmarkResponse.getData().getBookmarkDetail().get(0).getSERIALNO());
        // Reopening the solutions reads the server again and finds only serial 1, the state the
        // test started from, so it can run again.
        SolutionReportPager again = ResultsTest.openSolutions(home, QUIZ);
        assertEquals(Arrays.asList("1"), again.bookmarkList);
    }

    @Test
    public void flagFromASolutionThenFindItAndChatOnIt() throws IOException {
        MyTest home = Host.signIn("rahul@example.com", "rahul1234");
        SolutionReportPager solutions = ResultsTest.openSolutions(home, QUIZ);
        // the first question not flagged by an earlier run
        int position = 0;
        // A flag icon that is not clickable marks a question flagged on an earlier run; step
        // forward a page at a time to the first one still open.
        while (!ResultsTest.page(solutions, position).findViewById(R.id.img_QuesFlag).isClickable()) {
            // The quiz has five pages, 0 to 4; if pages 0 to 3 are flagged and page 4 is flagged
            // too, the check fails here with position 4.
            assertTrue("every question is flagged already; restart the stand-in", position < 4);
            ResultsTest.next(solutions);
            position++;
        }
        // Maps the page position to the question id expected in that order; for example, position
        // 2 gives A12.
        String questionId = Arrays.asList("A7", "A11", "A12", "A1", "P1").get(position);
        View question = ResultsTest.page(solutions, position);
        question.findViewById(R.id.img_QuesFlag).performClick();
        // The flag click opens a report dialog; getLatestDialog returns it so its note can be
        // filled in and submitted.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_reportNote)).setText("The key looks wrong.");
        dialog.findViewById(R.id.btn_submit).performClick();
        // Waits until the dialog has closed after submit before going to the drawer, so the new
        // flag is there when the list loads.
        Host.until(() -> !dialog.isShowing());

        drawer(home, "Flagged Question");
        FlaggedTestListActivity tests = Host.open(FlaggedTestListActivity.class);
        // The first flagged test is the quiz, and tapping it opens its flagged questions.
        row(tests.test_listView, 0).itemView.performClick();
        FlaggedQuestionListActivity flagged = Host.open(FlaggedQuestionListActivity.class);
        // adapter is set once the flags have loaded, so questionList is filled when it is read on
        // the next line.
        Host.until(() -> flagged.adapter != null);
        List<FlaggedQuestionListPojo.Data> flags = flagged.questionList.getData();
        // the teacher has answered the first flag; the new one waits
        FlaggedQuestionAdapter.ViewHolder answered = (FlaggedQuestionAdapter.ViewHolder) row(flagged.test_listView, 0);
        // The answered flag shows the replying teacher's name where an unanswered one shows a
        // status.
        assertEquals("Dr. Meera Krishnan", answered.txt_expertReply.getText().toString());
        // The new flag is expected last; with one earlier flag the list holds two and mine is 1.
        int mine = flags.size() - 1;
        assertEquals(questionId, flags.get(mine).getQnId());
        FlaggedQuestionAdapter.ViewHolder pending = (FlaggedQuestionAdapter.ViewHolder) row(flagged.test_listView, mine);
        assertEquals("Pending", pending.txt_expertReply.getText().toString());

        // Opening the pending flag shows its chat, whose only message is the note typed into the
        // report dialog.
        pending.itemView.performClick();
        FlaggedQuestionChatActivity chat = Host.open(FlaggedQuestionChatActivity.class);
        Host.until(() -> chat.test_listView.getAdapter() != null);
        assertEquals(1, chat.test_listView.getAdapter().getItemCount());
        assertEquals("The key looks wrong.", items(chat).get(0).getCHAT_TEXT());

        chat.edit_askQuestion.setText("Please check the second option.");
        chat.findViewById(R.id.btn_post).performClick();
        // Posting text adds a second message, and the input box is then cleared.
        Host.until(() -> chat.test_listView.getAdapter().getItemCount() == 2);
        assertEquals("Please check the second option.", items(chat).get(1).getCHAT_TEXT());
        assertEquals("", chat.edit_askQuestion.getText().toString());

        // The picture is written into the app's cache so the picker result below can point to it
        // by file URI.
        File picture = new File(chat.getCacheDir(), "marked-answer.png");
        byte[] bytes = Base64.getDecoder().decode(ONE_PIXEL_PNG);
        Files.write(picture.toPath(), bytes);
        chat.findViewById(R.id.img_fileAttach).performClick();
        // Robolectric records the picker started for a result instead of launching it;
        // receiveResult hands back the file URI as if the user had chosen it.
        Intent picker = shadowOf(chat).getNextStartedActivityForResult().intent;
        shadowOf(chat).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Host.until(() -> chat.test_listView.getAdapter().getItemCount() == 3);
        // The uploaded picture comes back as the third message with CHAT_TYPE 1 and USER_TYPE 0,
        // and its CHAT_TEXT is a URL whose body must equal the bytes written.
        FlaggedQuestionChatPojo.Data sent = items(chat).get(2);
        assertEquals("1", sent.getCHAT_TYPE());
        assertEquals("0", sent.getUSER_TYPE());
        assertTrue(Arrays.equals(bytes, get(sent.getCHAT_TEXT())));
    }

    /** The messages the chat screen shows. */
    @SuppressWarnings("unchecked")
    private static List<FlaggedQuestionChatPojo.Data> items(FlaggedQuestionChatActivity chat) {
        FlaggedQuestionChatAdapter adapter = (FlaggedQuestionChatAdapter) chat.test_listView.getAdapter();
        try {
            // The adapter keeps its messages in a private field named items, read here by
            // reflection; if the field is missing or cannot be read, the test fails with an
            // AssertionError.
            Field field = FlaggedQuestionChatAdapter.class.getDeclaredField("items");
            field.setAccessible(true);
            return (List<FlaggedQuestionChatPojo.Data>) field.get(adapter);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
