package com.ixnorex.thinkexam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.test.platform.app.InstrumentationRegistry;

import app.exam.pager.TestQuestionScreen;
import app.meltemex.CompletedTestFragment;
import app.util.AppPrefs;

import com.dentacme.academy.R;
import com.ixnorex.thinkexam.activities.Instructions;
import com.ixnorex.thinkexam.activities.MyTest;
import com.ixnorex.thinkexam.activities.SolutionReportPager;
import com.ixnorex.thinkexam.activities.TestPager;
import com.ixnorex.thinkexam.adapters.AllTestAdaptor;
import com.ixnorex.thinkexam.adapters.CompletedTestAdaptor;
import com.ixnorex.thinkexam.helper.DBHelper;
import com.ixnorex.thinkexam.pojos.CompletedTestResponse;
import com.ixnorex.thinkexam.pojos.QuestionObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Taking a test from the home screen's active tab, as a student would, against the server stand-in.
 * "Question Types Practice" (521) holds one question of each type, in this order: single choice,
 * multiple choice, true/false, single digit, fill-in, matrix (one column a row), matrix (several
 * columns a row) and subjective; it allows many attempts, so the tests may run again on the same
 * stand-in. "One Minute Quiz" (522) lasts a minute; "Draft Dental Materials Test" (523) is not
 * published; "Skull Revision Test" (testFlag "1") is served as files; "Entrance Mock Test" asks
 * for an admit card; "Option Gap Quiz" has one single choice question whose second option is empty.
 * Each test has its own student.
 */
@RunWith(RobolectricTestRunner.class)
public class TestTakingTest {

    private static final String TYPES = "Question Types Practice";
    private static final String TIMED = "One Minute Quiz";
    private static final String DRAFT = "Draft Dental Materials Test";
    private static final String FILES = "Skull Revision Test";
    private static final String ADMIT = "Entrance Mock Test";
    private static final String GAP = "Option Gap Quiz";

    private TestPager pager;

    @Before
    public void grantPermissions() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
    }

    /** The test's timer runs on a thread of its own: stop it with the test. */
    @After
    public void stopTimer() {
        if (pager != null && pager.timer != null) {
            pager.timer.cancel();
        }
    }

    /** The START/RESUME button of the test's row in the active tab. */
    static AllTestAdaptor.ViewHolder activeRow(MyTest home, String testName) {
        Host.until(() -> home.findViewById(R.id.lst_active_test) != null);
        ListView list = home.findViewById(R.id.lst_active_test);
        AllTestAdaptor adapter = (AllTestAdaptor) list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i).getTestName().equals(testName)) {
                return (AllTestAdaptor.ViewHolder) adapter.getView(i, null, list).getTag();
            }
        }
        throw new AssertionError(testName + " is not among the active tests");
    }

    /** Opens the test's instructions from its row and waits for them. */
    private static Instructions openInstructions(MyTest home, String testName) {
        activeRow(home, testName).txt_starttest.performClick();
        Instructions instructions = Host.open(Instructions.class);
        Host.until(() -> instructions.testLeft != null);
        return instructions;
    }

    /**
     * Taps START on the admit card test, enters the number, picks a file of that name and content
     * and submits.
     */
    private static android.app.Dialog sendAdmitCard(MyTest home, String number, String fileName,
            String content) throws IOException {
        activeRow(home, ADMIT).txt_starttest.performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.admit_card_number)).setText(number);
        File card = new File(home.getCacheDir(), fileName);
        Files.write(card.toPath(), content.getBytes(StandardCharsets.US_ASCII));
        dialog.findViewById(R.id.admit_card_file).performClick();
        Intent picker = shadowOf(home).getNextStartedActivityForResult().intent;
        shadowOf(home).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(card)));
        dialog.findViewById(R.id.btn_submit).performClick();
        return dialog;
    }

    /** Starts the test from its instructions and waits for its first question. */
    private TestPager start(MyTest home, String testName) {
        openInstructions(home, testName).btn_Start.performClick();
        pager = Host.open(TestPager.class);
        Host.until(() -> pager.activity_test_pager.getVisibility() == View.VISIBLE);
        return pager;
    }

    /** The page of the question at the position, once the pager has built it. */
    private static View page(TestPager pager, int position) {
        String label = (position + 1) + "/" + pager.questionList.size();
        View[] found = new View[1];
        Host.until(() -> {
            for (int i = 0; i < pager.viewPager.getChildCount(); i++) {
                TextView number = pager.viewPager.getChildAt(i).findViewById(R.id.qnnotxt);
                if (number != null && number.getText().toString().equals(label)) {
                    found[0] = pager.viewPager.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Taps the options of the question at the position; a tag is "<number>9108<option>". */
    private static void tap(TestPager pager, int position, String... options) {
        View page = page(pager, position);
        for (String option : options) {
            View view = page.findViewWithTag((position + 1) + "9108" + option);
            assertNotNull("option " + option + " of question " + (position + 1), view);
            view.performClick();
            // ButterKnife and the pages take one click per turn of the main looper
            Host.run(100);
        }
    }

    private static void next(TestPager pager) {
        pager.img_nextbtn.performClick();
        // the arrows come back 500 ms after a move
        Host.run(600);
    }

    private static void previous(TestPager pager) {
        pager.img_previousbtn.performClick();
        Host.run(600);
    }

    /** The answers kept on the device, in question order. */
    private static ArrayList<QuestionObject> stored(TestPager pager) {
        DBHelper db = new DBHelper(pager);
        try {
            return db.getAllTestData(pager.testDetails.getTestId().trim(),
                    AppPrefs.getInstance(pager).getString("userEmail", ""));
        } finally {
            db.close();
        }
    }

    /** The message of the dialog on screen, or null. */
    private static String latestMessage() {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return null;
        }
        TextView message = dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    private static void clickButton(int which) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(which).performClick();
        Host.run(100);
    }

    /** Taps the option "1" of the first two questions, leaves the rest and submits the test. */
    private static void submitFirstTwoAnswered(TestPager pager) {
        tap(pager, 0, "1");
        next(pager);
        tap(pager, 1, "1");
        pager.submittesttxt.performClick();
        Host.run(100);
        clickButton(DialogInterface.BUTTON_POSITIVE);
        Host.until(() -> "Your test has been submitted successfully.".equals(latestMessage()));
    }

    /** Home comes back to the front after the test and reloads as the app tells it to. */
    private static CompletedTestResponse.CompletedTestDetail completed(MyTest home, String testName) {
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(home);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(home);
        Host.until(() -> home.testviewpager.getCurrentItem() == 3 && home.findViewById(R.id.lst_complete_test) != null);
        CompletedTestFragment tab = (CompletedTestFragment) home.reportPagerAdapter.instantiateItem(home.testviewpager, 3);
        Host.until(() -> tab.getView() != null
                && ((ListView) tab.getView().findViewById(R.id.lst_complete_test)).getAdapter() != null);
        CompletedTestAdaptor adapter = (CompletedTestAdaptor) ((ListView) tab.getView().findViewById(R.id.lst_complete_test)).getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i).getTestName().equals(testName)) {
                return adapter.getItem(i);
            }
        }
        throw new AssertionError(testName + " is not among the completed tests");
    }

    @Test
    public void instructionsOpenFromStartAndStartTheTest() {
        MyTest home = Host.signIn("tanvi@example.com", "tanvi1234");
        Instructions instructions = openInstructions(home, TYPES);
        assertTrue(Integer.parseInt(instructions.testLeft) > 0);
        String html = shadowOf(instructions.myWebView).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("8 questions, 30 minutes"));

        instructions.btn_Start.performClick();
        pager = Host.open(TestPager.class);
        Host.until(() -> pager.activity_test_pager.getVisibility() == View.VISIBLE);
        assertTrue(instructions.isFinishing());
        assertEquals(8, pager.questionList.size());
        assertEquals(8, stored(pager).size());
        assertEquals(0, pager.viewPager.getCurrentItem());
        assertNotNull(page(pager, 0));
        assertEquals("Anatomy", pager.subject_txt.getText().toString());

        // begun: home now offers to resume it
        MyTest again = Host.signIn("tanvi@example.com", "tanvi1234");
        assertEquals("RESUME", activeRow(again, TYPES).txt_starttest.getText().toString());
    }

    @Test
    public void eachQuestionTypeIsAnsweredAndKeptWhileMovingBetweenThem() {
        TestPager pager = start(Host.signIn("uma@example.com", "uma1234"), TYPES);
        tap(pager, 0, "1");
        next(pager);
        tap(pager, 1, "1", "3");
        next(pager);
        tap(pager, 2, "1");
        next(pager);
        tap(pager, 3, "7");
        next(pager);
        ((EditText) page(pager, 4).findViewById(R.id.fillintheblanks_edittext)).setText("206");
        next(pager);
        // matrix tags: <number>9108<row>0<column>
        tap(pager, 5, "103", "201", "302");
        next(pager);
        tap(pager, 6, "101", "104", "202", "203");
        next(pager);
        ((EditText) page(pager, 7).findViewById(R.id.edit_subjective_ans)).setText("Sensory root to the face.");
        Host.run(100);
        next(pager);
        assertEquals("This is the last question of test.", ShadowToast.getTextOfLatestToast());
        previous(pager);
        previous(pager);
        assertEquals(5, pager.viewPager.getCurrentItem());

        ArrayList<QuestionObject> rows = stored(pager);
        String[] expected = {"a", "a,c", "true", "7", "206", "a-r,b-p,c-q", "a-p,a-s,b-q,b-r", "s"};
        for (int i = 0; i < expected.length; i++) {
            assertEquals("question " + (i + 1), expected[i], rows.get(i).getSTUDENT_ANSWER_RESPONSE());
        }
    }

    @Test
    public void questionWithAnEmptyMiddleOptionShowsTheOthersInTheFirstSlots() {
        TestPager pager = start(Host.signIn("bhavna@example.com", "bhavna1234"), GAP);
        View page = page(pager, 0);
        for (String option : new String[]{"1", "3", "4"}) {
            assertEquals(View.VISIBLE, page.findViewWithTag("19108" + option).getVisibility());
        }
        assertEquals(View.GONE, page.findViewById(R.id.ll_option4).getVisibility());
        tap(pager, 0, "3");
        assertEquals("c", stored(pager).get(0).getSTUDENT_ANSWER_RESPONSE());
    }

    @Test
    public void lateReplyToDeletingATextAnswerClearsTheQuestionThatWasSent() {
        TestPager pager = start(Host.signIn("chirag@example.com", "chirag1234"), TYPES);
        tap(pager, 0, "1");
        for (int i = 0; i < 7; i++) {
            next(pager);
        }
        EditText answer = page(pager, 7).findViewById(R.id.edit_subjective_ans);
        answer.setText("Sensory root to the face.");
        Host.run(100);
        // clearing the text sends its delete; the first question is current before the reply
        answer.setText("");
        TestQuestionScreen.setCurrentQuestion(pager.questionAdapter, pager.questionList.get(0));
        Host.run(2000);
        assertEquals("a", stored(pager).get(0).getSTUDENT_ANSWER_RESPONSE());
        assertEquals("", stored(pager).get(7).getSTUDENT_ANSWER_RESPONSE());
    }

    @Test
    public void markedQuestionIsCountedInThePalette() {
        TestPager pager = start(Host.signIn("ved@example.com", "ved1234"), TYPES);
        tap(pager, 0, "2");
        next(pager);
        pager.img_checkbtn.performClick();
        Host.run(100);
        assertEquals("1", stored(pager).get(1).getQN_REVIEW_MARK());
        next(pager);
        // the third question was seen, and is skipped once time has passed on it
        Host.run(1500);
        pager.img_menu.performClick();
        Host.run(100);
        assertEquals(View.VISIBLE, pager.reviewpagerl.getVisibility());
        assertEquals("1", pager.quesattemptedtxt.getText().toString());
        assertEquals("1", pager.quesmarkreviewtxt.getText().toString());
        assertEquals(8, Integer.parseInt(pager.quesattemptedtxt.getText().toString())
                + Integer.parseInt(pager.quesmarkreviewtxt.getText().toString())
                + Integer.parseInt(pager.quesskippedtxt.getText().toString())
                + Integer.parseInt(pager.quesRemaintxt.getText().toString()));
    }

    @Test
    public void submittedTestIsCompletedWithItsScoreOnTheServer() {
        MyTest home = Host.signIn("wasim@example.com", "wasim1234");
        int before = Integer.parseInt(activeRow(home, TYPES).testAttemptCount.getText().toString()
                .replaceAll("Attempts: (\\d+)/.*", "$1"));
        TestPager pager = start(home, TYPES);
        // right, then wrong (one of the two), the rest left: 4 - 1
        submitFirstTwoAnswered(pager);
        assertEquals("", AppPrefs.getInstance(pager).getString("wasim@example.com#521#updateTestData", ""));
        assertTrue(stored(pager).isEmpty());
        clickButton(DialogInterface.BUTTON_POSITIVE);
        assertTrue(pager.isFinishing());

        CompletedTestResponse.CompletedTestDetail done = completed(home, TYPES);
        assertEquals(String.valueOf(before + 1), done.getAttemptedCount());
        assertEquals("3", done.getTestMarks());
        assertEquals("1", done.getRightQue());
        assertEquals("1", done.getWrong());
        assertEquals("6", done.getLeftQue());
    }

    @Test
    public void testWhoseTimeRunsOutIsSubmitted() {
        MyTest home = Host.signIn("xavier@example.com", "xavier1234");
        openInstructions(home, TIMED).btn_Start.performClick();
        Intent[] intent = new Intent[1];
        Host.until(() -> (intent[0] = Host.nextStarted()) != null
                && TestPager.class.getName().equals(intent[0].getComponent().getClassName()));
        // the test's clock ticks every 10 ms instead of every second, from half a second on
        org.robolectric.android.controller.ActivityController<TestPager> controller =
                Robolectric.buildActivity(TestPager.class, intent[0]);
        pager = controller.get();
        pager.timerDelay = 500;
        pager.timerPeriod = 10;
        controller.setup();
        Host.until(() -> pager.activity_test_pager.getVisibility() == View.VISIBLE);
        tap(pager, 0, "1");
        Host.until(() -> "Your test has been submitted successfully.".equals(latestMessage()));
        assertEquals("Time is up. Your test is being submitted.", ShadowToast.getTextOfLatestToast());
        assertEquals("", AppPrefs.getInstance(pager).getString("xavier@example.com#522#updateTestData", ""));
        assertEquals("1", AppPrefs.getInstance(pager).getString("directtocompleted", ""));
        CompletedTestResponse.CompletedTestDetail done = completed(home, TIMED);
        assertEquals("1", done.getRightQue());
        assertEquals("1", done.getLeftQue());
    }

    @Test
    public void testNotPublishedShowsTheAppsMessage() {
        MyTest home = Host.signIn("yash@example.com", "yash1234");
        AllTestAdaptor.ViewHolder row = activeRow(home, DRAFT);
        assertEquals("INACTIVE", row.txt_starttest.getText().toString());
        row.txt_starttest.performClick();
        Host.run(100);
        assertEquals("Test is not published by admin", latestMessage());
        assertEquals(null, Host.nextStarted());
    }

    @Test
    public void admitCardSentFromStartOpensTheTest() throws IOException {
        sendAdmitCard(Host.signIn("zoya@example.com", "zoya1234"), "GATE-2025-0417", "admit-card.pdf",
                "%PDF-1.4\n%%EOF\n");
        Host.until(() -> "Admit card uploaded successfully.".equals(latestMessage()));

        // the server keeps the card: signed in afresh, START goes on to the instructions
        Instructions instructions = openInstructions(Host.signIn("zoya@example.com", "zoya1234"), ADMIT);
        assertTrue(Integer.parseInt(instructions.testLeft) > 0);
    }

    @Test
    public void admitCardOfAnUnsupportedTypeIsNotUploaded() throws IOException {
        android.app.Dialog dialog = sendAdmitCard(Host.signIn("bela@example.com", "bela1234"), "GATE-2025-0418",
                "admit-card.txt", "GATE 2025 admit card\n");
        Host.run(500);
        EditText file = dialog.findViewById(R.id.admit_card_file);
        assertEquals("Please select admit card", String.valueOf(file.getError()));

        // nothing was sent: signed in afresh, START still asks for the card
        activeRow(Host.signIn("bela@example.com", "bela1234"), ADMIT).txt_starttest.performClick();
        assertEquals(null, Host.nextStarted());
    }

    @Test
    public void testServedAsFilesIsTakenAndThenItsSolutionsOpen() {
        MyTest home = Host.signIn("aditya@example.com", "aditya1234");
        TestPager pager = start(home, FILES);
        assertEquals(3, pager.questionList.size());
        assertEquals("<p>Which bone forms the prominence of the cheek?</p>", pager.questionList.get(0).getQUESTION_TEXT());
        // right, then wrong, the third left: 4 - 1
        submitFirstTwoAnswered(pager);
        clickButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals("3", completed(home, FILES).getTestMarks());

        ResultsTest.completedRow(home, FILES).solution.performClick();
        SolutionReportPager solutions = Host.open(SolutionReportPager.class);
        Host.until(() -> solutions.activity_solutionreport_pager_rl.getVisibility() == View.VISIBLE);
        assertEquals(3, solutions.DatabaseItemList.size());
        assertEquals(Arrays.asList("r", "w", "l"), solutions.statArray);
        assertTrue(solutions.solutionList.get(0).contains("The zygomatic bone forms the prominence of the cheek"));
    }
}
