/*
 * Robolectric tests that reach the results of a finished test the way a student does: sign in,
 * find the test's row in the Completed tab of home, then tap its analysis, solution or
 * view-reports button. The activities fill in their data after they open, so every helper polls
 * with Host.until before reading views. The helpers build on one another: completedRow finds the
 * row, openReports and tab reach a report tab, and openSolutions and page reach a solution page.
 * completedRow, openSolutions, page and next are package-visible, and TestTakingTest reuses
 * completedRow. The tests check the figures on each report tab, the list of attempts, and the
 * solution pager's stepping, links, bookmarks and flags after it is opened again.
 */
package com.ixnorex.thinkexam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.base.ScoreCardFragment;
import app.base.SubjectReportFragment;
import app.exam.pager.MultiAttemptReportAdapter;
import app.exam.pager.SolutionPagerAdapter;
import app.exam.pager.SubjectReportAdapter;
import app.meltemex.CompletedTestFragment;
import app.meltemex.QuestionReportFragment;

import com.dentacme.academy.R;
import com.google.android.material.tabs.TabLayout;
import com.ixnorex.thinkexam.activities.MultiAttemptTestActivity;
import com.ixnorex.thinkexam.activities.MyTest;
import com.ixnorex.thinkexam.activities.Reports;
import com.ixnorex.thinkexam.activities.SolutionReportPager;
import com.ixnorex.thinkexam.activities.YoutubeVideoPlayerActivity;
import com.ixnorex.thinkexam.adapters.CompletedTestAdaptor;
import com.ixnorex.thinkexam.fragments.Comparison_Report;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The results of a completed test, reached from the Completed tab of home as a student would. The
 * figures are those the server stand-in works out from the answers in its data file: Rohan's
 * attempt at the unit test has 6 right, 1 wrong and 3 left (23 of 40 marks, 465 s), behind
 * Fatima's 32 and ahead of Neha's 14 and Arjun's 4; in the practice quiz his first attempt has 6
 * of 12 and his second 10.
 */
@RunWith(RobolectricTestRunner.class)
public class ResultsTest {

    /**
     * Rows are matched to these names with an exact equals, so they must match the test names in
     * the data character for character.
     */
    private static final String UNIT_TEST = "Anatomy and Physiology Unit Test";
    private static final String QUIZ = "Osteology Practice Quiz";

    /** The student allowed what sign-in asks for on an earlier visit. */
    @Before
    public void grantPermissions() {
        Application app = RuntimeEnvironment.getApplication();
        // Runs before each test, because Robolectric starts every test with a new application that
        // has no permissions granted.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
    }

    /** The buttons of a test's row in the Completed tab. */
    static CompletedTestAdaptor.ViewHolder completedRow(MyTest home, String testName) {
        // Both checks are needed: the pager adapter supplies the tab, and the list view only
        // exists once that tab's fragment has built its view.
        Host.until(() -> home.reportPagerAdapter != null && home.findViewById(R.id.lst_complete_test) != null);
        // Index 3 is the Completed tab; instantiateItem returns the fragment the pager holds for
        // that position, and its view is used on the next line.
        CompletedTestFragment tab = (CompletedTestFragment) home.reportPagerAdapter.instantiateItem(home.testviewpager, 3);
        ListView list = tab.getView().findViewById(R.id.lst_complete_test);
        CompletedTestAdaptor adapter = (CompletedTestAdaptor) list.getAdapter();
        // Linear scan; if two rows share a name, the first one wins.
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i).getTestName().equals(testName)) {
                // A null convertView makes the adapter build a fresh row, and the buttons are read
                // from the ViewHolder kept in its tag.
                return (CompletedTestAdaptor.ViewHolder) adapter.getView(i, null, list).getTag();
            }
        }
        // An AssertionError fails the test with the missing name, rather than a later
        // NullPointerException.
        throw new AssertionError(testName + " is not among the completed tests");
    }

    private static Reports openReports() {
        Reports reports = Host.open(Reports.class);
        ViewPager pager = reports.findViewById(R.id.viewpager_reports);
        // tab() casts this adapter, so the wait keeps it from running against a null adapter.
        Host.until(() -> pager.getAdapter() != null);
        return reports;
    }

    /** Shows the report tab and returns its fragment once it has its view. */
    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T tab(Reports reports, int index) {
        ViewPager pager = reports.findViewById(R.id.viewpager_reports);
        // Passing false jumps straight to the page with no smooth scroll.
        pager.setCurrentItem(index, false);
        Fragment fragment = ((Reports.TabPagerAdapter) pager.getAdapter()).getItem(index);
        Host.until(() -> fragment.getView() != null);
        // The cast is unchecked, so the caller's type must match the index as the tests use it: 0
        // score card, 1 subjects, 2 questions, 3 comparison.
        return (T) fragment;
    }

    private static ScoreCardFragment scoreCardOf(String email, String password, String testName) {
        // Signs in, taps the analysis button of the row, and leaves Reports to be picked up by
        // openReports.
        completedRow(Host.signIn(email, password), testName).analysis.performClick();
        return tab(openReports(), 0);
    }

    /** Opens the test's solutions from its row in the Completed tab of home. */
    static SolutionReportPager openSolutions(MyTest home, String testName) {
        completedRow(home, testName).solution.performClick();
        SolutionReportPager solutions = Host.open(SolutionReportPager.class);
        // The tests read DatabaseItemList, statArray and the other lists straight after this, so
        // they wait for the root layout to become visible.
        Host.until(() -> solutions.activity_solutionreport_pager_rl.getVisibility() == View.VISIBLE);
        return solutions;
    }

    /** The page of the question at the position, once the pager has built it. */
    static View page(SolutionReportPager solutions, int position) {
        // The label matches the question number shown on a page, e.g. position 0 of 10 questions
        // gives "1/10". Pages are found by this text because the order of the ViewPager's children
        // does not follow page positions, and neighbouring pages are kept as children too.
        String label = (position + 1) + "/" + solutions.DatabaseItemList.size();
        // A one-element array lets the lambda hand back the view, because a lambda can only
        // capture effectively final locals.
        View[] found = new View[1];
        Host.until(() -> {
            for (int i = 0; i < solutions.viewPager.getChildCount(); i++) {
                TextView number = solutions.viewPager.getChildAt(i).findViewById(R.id.qnnotxt);
                if (number != null && number.getText().toString().equals(label)) {
                    found[0] = solutions.viewPager.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    static void next(SolutionReportPager solutions) {
        solutions.img_nextbtn.performClick();
        // the buttons come back 500 ms after a move
        Host.run(600);
    }

    @Test
    public void scoreCardShowsTheFiguresWorkedOutFromTheAnswers() {
        ScoreCardFragment card = scoreCardOf("rohan@example.com", "rohan1234", UNIT_TEST);
        // 10 questions is 6 right, 1 wrong and 3 left.
        assertEquals("10", card.questions.getText().toString());
        assertEquals("40", card.marks.getText().toString());
        assertEquals("4", card.student.getText().toString());
        assertEquals("23", card.myMarks.getText().toString());
        assertEquals("2", card.rank.getText().toString());
        // one of the other three takers scored less
        assertEquals("50", card.myPercentile.getText().toString());
        assertEquals("6", card.correct.getText().toString());
        assertEquals("1", card.incorrect.getText().toString());
        assertEquals("3", card.skipped.getText().toString());
        // 6 right out of 7 attempted is 85.7%, shown as 85%, so the figure is cut down to a whole
        // number rather than rounded.
        assertEquals("85%", card.accuracy.getText().toString());
        // 7 attempted is the 6 right plus the 1 wrong.
        assertEquals("7", card.timeStaticsQuestions.getText().toString());
        // 465 s is 7 minutes 45 seconds.
        assertEquals("00 : 07 : 45", card.timeStaticsTime.getText().toString());
        // the takers' mean time, 1615 s / 4, over his 465 s
        assertEquals("0.87 x", card.timeStaticsAvgSpeed.getText().toString());
    }

    @Test
    public void eachReportTabShowsItsReport() {
        completedRow(Host.signIn("rohan@example.com", "rohan1234"), UNIT_TEST).analysis.performClick();
        Reports reports = openReports();
        TabLayout tabs = reports.findViewById(R.id.tabs);
        // Four tabs, matching indexes 0 to 3 used with tab().
        assertEquals(4, tabs.getTabCount());
        assertEquals("Anatomy and Physiology Unit Test", reports.testNameText.getText().toString());

        SubjectReportFragment subjects = tab(reports, 1);
        RecyclerView subjectList = subjects.getView().findViewById(R.id.subject_report_list);
        assertEquals(2, subjectList.getAdapter().getItemCount());
        // The holder for position 0 only exists once the RecyclerView has laid out and bound the
        // row.
        Host.until(() -> subjectList.findViewHolderForAdapterPosition(0) != null);
        SubjectReportAdapter.SubjectReportViewHolder anatomy =
                (SubjectReportAdapter.SubjectReportViewHolder) subjectList.findViewHolderForAdapterPosition(0);
        assertEquals("Anatomy", anatomy.subjectName.getText().toString());
        assertEquals("19", anatomy.score.getText().toString());
        assertEquals("6", anatomy.attemptedQuestions.getText().toString());
        assertEquals("5", anatomy.rightAnswers.getText().toString());
        assertEquals("00 : 07 : 00", anatomy.time.getText().toString());

        QuestionReportFragment questions = tab(reports, 2);
        assertEquals(10, questions.questionListView.getAdapter().getCount());
        questions.filterLayout.performClick();
        AlertDialog filter = (AlertDialog) ShadowDialog.getLatestDialog();
        // Picks the filter entry at position 2, the one that leaves only wrongly answered
        // questions, before OK is pressed.
        filter.getListView().performItemClick(null, 2, 2);
        filter.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // the dialog hands the click on through the main looper
        Host.run(100);
        // the one wrong answer: two of the three neurocranial bones
        assertEquals(1, questions.filteredQuestions.size());
        assertEquals("Question No. 2", questions.questionLabels.get(0));
        // The stored response joins the chosen option letters with commas.
        assertEquals("a,c", questions.filteredQuestions.get(0).getTestResponse());

        Comparison_Report compare = tab(reports, 3);
        assertEquals("2", compare.txt_youRankValue.getText().toString());
        assertEquals("23", compare.txt_youMarksValue.getText().toString());
        assertEquals("Fatima Khan", compare.txt_comparedStudentName.getText().toString());
        assertEquals("32", compare.txt_studentMarksValue.getText().toString());
        // One row for each of the four takers.
        assertEquals(4, compare.recycler_Comparison.getAdapter().getItemCount());
    }

    @Test
    public void attemptsListOpensTheReportOfTheChosenAttempt() {
        // View Reports opens the list of attempts rather than the report itself.
        completedRow(Host.signIn("rohan@example.com", "rohan1234"), QUIZ).viewReports.performClick();
        MultiAttemptTestActivity attempts = Host.open(MultiAttemptTestActivity.class);
        RecyclerView list = attempts.multi_reportRecycle;
        Host.until(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getItemCount());
        // room for both rows
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        MultiAttemptReportAdapter.MultiAttemptViewHolder second =
                (MultiAttemptReportAdapter.MultiAttemptViewHolder) list.findViewHolderForAdapterPosition(1);
        assertTrue(second.totalMarks.getText().toString().contains("10"));
        // Two attempts used out of three leaves one.
        assertEquals("Remaining Attempts: 1/3", second.remainingCount.getText().toString());

        MultiAttemptReportAdapter.MultiAttemptViewHolder first =
                (MultiAttemptReportAdapter.MultiAttemptViewHolder) list.findViewHolderForAdapterPosition(0);
        first.analysisButton.performClick();
        Reports reports = openReports();
        // attemptCount is a string; "1" shows that Reports was opened for the first attempt chosen
        // from the list, not the latest one.
        assertEquals("1", reports.attemptCount);
        ScoreCardFragment card = tab(reports, 0);
        assertEquals("6", card.myMarks.getText().toString());
        assertEquals("12", card.marks.getText().toString());
        // Fatima's latest 10 is above this attempt's 6
        assertEquals("2", card.rank.getText().toString());
        assertEquals("3", card.correct.getText().toString());
        assertEquals("2", card.incorrect.getText().toString());
    }

    @Test
    public void solutionsStepThroughEveryQuestionWithItsAnswerAndLinks() {
        SolutionReportPager solutions = openSolutions(Host.signIn("rohan@example.com", "rohan1234"), UNIT_TEST);
        assertEquals(10, solutions.DatabaseItemList.size());
        assertEquals("Anatomy", solutions.subject_txt.getText().toString());
        // statArray holds one letter per question in order: "r" for right, "w" for wrong.
        assertEquals("r", solutions.statArray.get(0));
        assertEquals("w", solutions.statArray.get(1));
        // Nine moves from position 0 reach the last question, index 9, and each step checks the
        // current item and that the page was built.
        for (int i = 1; i < 10; i++) {
            next(solutions);
            assertEquals(i, solutions.viewPager.getCurrentItem());
            assertNotNull(page(solutions, i));
        }
        assertEquals("Physiology", solutions.subject_txt.getText().toString());
        next(solutions);
        // Next on the last question stays on index 9 and shows a toast instead of moving.
        assertEquals(9, solutions.viewPager.getCurrentItem());
        assertEquals("This is the last question of test.", ShadowToast.getTextOfLatestToast());

        // the matrix question's solution has a video, the foramina one links a PDF
        solutions.goToPage(5);
        ImageView video = page(solutions, 5).findViewById(R.id.videoimg);
        assertEquals(View.VISIBLE, video.getVisibility());
        video.performClick();
        Intent player = Host.nextStarted();
        assertEquals(YoutubeVideoPlayerActivity.class.getName(), player.getComponent().getClassName());
        // The video id is handed to the player activity as the "videoId" extra.
        assertEquals("7mXe2QnLp4c", player.getStringExtra("videoId"));
        solutions.goToPage(6);
        // Reads the HTML last passed to loadDataWithBaseURL on the solution WebView of the seventh
        // question.
        String solution = shadowOf((android.webkit.WebView) page(solutions, 6).findViewById(R.id.wv_solution))
                .getLastLoadDataWithBaseURL().data;
        assertTrue(solution.contains("/exam/solution/506/7.pdf"));
    }

    @Test
    public void solutionPageIsBuiltFromAResultWithoutItsSubjectiveResponses() throws Exception {
        SolutionReportPager solutions = openSolutions(Host.signIn("rohan@example.com", "rohan1234"), UNIT_TEST);
        JSONObject result = new JSONObject(solutions.testDetailResponse);
        // Removing this key checks that the adapter still builds a page when the result JSON has
        // no subjective responses.
        result.remove("subjectiveResponse");
        SolutionPagerAdapter adapter = new SolutionPagerAdapter(solutions, result.toString(),
                solutions.DatabaseItemList, solutions.solutionList, solutions.videoList, solutions.attemptNumber);
        // The adapter is called directly, outside the activity, so the page it returns has not
        // been added to the pager by the activity's own code.
        View question = (View) adapter.instantiateItem(solutions.viewPager, 0);
        assertEquals("1/10", ((TextView) question.findViewById(R.id.qnnotxt)).getText().toString());
    }

    @Test
    public void bookmarkFromASolutionIsKeptByTheServer() {
        MyTest home = Host.signIn("neha@example.com", "neha1234");
        SolutionReportPager solutions = openSolutions(home, UNIT_TEST);
        assertEquals(View.VISIBLE, solutions.img_checkbtn.getVisibility());
        next(solutions);
        // Bookmarks stay on the server across runs, so the test records the starting state and
        // expects it to flip, rather than a fixed value.
        boolean before = solutions.bookmarkList.contains("2");
        solutions.img_checkbtn.performClick();
        // The list only changes once the server has replied to the tap.
        Host.until(() -> solutions.bookmarkList.contains("2") != before);

        SolutionReportPager again = openSolutions(home, UNIT_TEST);
        // Opening the solutions again loads the bookmarks anew, so the flip must come from the
        // server.
        assertEquals(!before, again.bookmarkList.contains("2"));
    }

    @Test
    public void flagFromASolutionIsKeptByTheServer() {
        MyTest home = Host.signIn("neha@example.com", "neha1234");
        SolutionReportPager solutions = openSolutions(home, UNIT_TEST);
        // the first question not flagged by an earlier run
        int position = 0;
        // A flag icon that cannot be clicked marks a question that is already flagged; the loop
        // moves on until it finds one that is not.
        while (!page(solutions, position).findViewById(R.id.img_QuesFlag).isClickable()) {
            // After the tenth question there is no page left to try, so the test stops there.
            assertTrue("every question is flagged already; restart the stand-in", position < 9);
            next(solutions);
            position++;
        }
        View question = page(solutions, position);
        question.findViewById(R.id.img_QuesFlag).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_reportNote)).setText("Option B is spelt wrong.");
        // Submitting sends the note; the comment card below shows up only after the reply.
        dialog.findViewById(R.id.btn_submit).performClick();
        CardView comment = question.findViewById(R.id.cardYourComment);
        Host.until(() -> comment.getVisibility() == View.VISIBLE);
        assertEquals("Option B is spelt wrong.", ((TextView) question.findViewById(R.id.txt_yourComment)).getText().toString());

        SolutionReportPager again = openSolutions(home, UNIT_TEST);
        // goToPage jumps straight to the flagged question in the reopened pager.
        again.goToPage(position);
        View kept = page(again, position);
        assertEquals(View.VISIBLE, kept.findViewById(R.id.cardYourComment).getVisibility());
        assertEquals("Option B is spelt wrong.", ((TextView) kept.findViewById(R.id.txt_yourComment)).getText().toString());
    }

    @Test
    public void flagOnATestWithNoFlagsShowsItsNoteWhenThePageIsBuiltAgain() {
        // no test flags Fatima's questions, so the server sends her an empty questionFlag
        SolutionReportPager solutions = openSolutions(Host.signIn("fatima@example.com", "fatima1234"), UNIT_TEST);
        // Two moves from the first question reach the third, position 2.
        next(solutions);
        next(solutions);
        View question = page(solutions, 2);
        question.findViewById(R.id.img_QuesFlag).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_reportNote)).setText("The statement is ambiguous.");
        dialog.findViewById(R.id.btn_submit).performClick();
        Host.until(() -> question.findViewById(R.id.cardYourComment).getVisibility() == View.VISIBLE);

        // far enough for the pager to drop the page, then back, so that it is built again
        solutions.goToPage(5);
        solutions.goToPage(2);
        View again = page(solutions, 2);
        // A different view object shows the page was built again rather than reused.
        assertTrue(again != question);
        assertEquals(View.VISIBLE, again.findViewById(R.id.cardYourComment).getVisibility());
        assertEquals("The statement is ambiguous.", ((TextView) again.findViewById(R.id.txt_yourComment)).getText().toString());
    }

    @Test
    public void solutionsOfAnAttemptLeaveTheTestOpenToReattempt() {
        completedRow(Host.signIn("rohan@example.com", "rohan1234"), QUIZ).viewReports.performClick();
        MultiAttemptTestActivity attempts = Host.open(MultiAttemptTestActivity.class);
        RecyclerView list = attempts.multi_reportRecycle;
        Host.until(() -> list.getAdapter() != null);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        ((MultiAttemptReportAdapter.MultiAttemptViewHolder) list.findViewHolderForAdapterPosition(0)).solutionButton.performClick();
        SolutionReportPager solutions = Host.open(SolutionReportPager.class);
        Host.until(() -> solutions.activity_solutionreport_pager_rl.getVisibility() == View.VISIBLE);

        // only starting the quiz begins it: home still offers a new attempt, not RESUME
        MyTest home = Host.signIn("rohan@example.com", "rohan1234");
        assertEquals("REATTEMPT", TestTakingTest.activeRow(home, QUIZ).txt_starttest.getText().toString());
    }
}
