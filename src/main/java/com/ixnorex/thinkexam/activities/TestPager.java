/*
 * onCreate reads the test's settings from the instructions reply, then either downloads the
 * questions or reuses the rows already stored, and both paths end in startTest. startTest builds
 * the subject list, works out the remaining time and starts one Timer whose task calls
 * onQuestionTimerTick or onSectionTimerTick each second. Those ticks write seconds into the
 * database from the timer's thread and reach the views through runOnUiThread. The review mark, the
 * status colours and the counts read the stored rows again rather than questionList, and
 * submitTest, guarded by isSubmitting, is where every run of the test ends.
 */
package com.ixnorex.thinkexam.activities;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.dentacme.academy.R;
import com.ixnorex.thinkexam.helper.DBHelper;
import com.ixnorex.thinkexam.pojos.QuestionObject;
import com.ixnorex.thinkexam.pojos.SubjectTopicPojo;
import com.ixnorex.thinkexam.pojos.TestResponse;
import com.ixnorex.thinkexam.views.CustomViewPager;

import app.base.BaseActivity;
import app.base.EnableNavButtonsRunnable;
import app.base.InstructionsDialogClickListener;
import app.base.LanguageChooserClickListener;
import app.base.QuestListToggleListener;
import app.base.SubjectiveSubmitClickListener;
import app.base.TestPageSaveListener;
import app.base.TestPagerCancelListener;
import app.base.TestPagerDismissListener;
import app.base.TestPagerExitListener;
import app.base.TestPagerResumeRunnable;
import app.base.TestSubjectPickerListener;
import app.base.TestSubmitDialogListener;
import app.base.TestTimeUpdater;
import app.exam.pager.TestQuestionScreen;
import app.util.ApiClient;
import app.util.AppPrefs;
import app.util.ToastHelper;
import app.util.UiHelper;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Timer;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The test itself. The questions are downloaded once per attempt into DBHelper's TEST_QUESTION
 * table (English text, and the regional "_H" text when the test has two languages); from then on
 * every answer, review mark and second spent lives in that table, so a test left half way can be
 * resumed. One page a question is shown through TestQuestionScreen. The remaining time is worked
 * out from the seconds stored per question: the test's duration, or with section timing the
 * current section's minutes, less what was already spent. Submitting sends every answer with the
 * action updateTestData; a request that cannot be sent is kept under the preference
 * "<email>#<testId>#updateTestData", which Instructions sends before the test is opened again.
 */
public class TestPager extends BaseActivity {

    /**
     * The bar holding the arrows and the review mark; onCreate gives it theme_backgroundColor when
     * one is stored.
     */
    public RelativeLayout ll_bottom_icons;
    /**
     * The arrows are disabled on each tap and enabled again by EnableNavButtonsRunnable 500 ms
     * later, or at once at either end, so a quick double tap moves only one page.
     */
    public ImageView img_previousbtn;
    /**
     * Shows and toggles the review mark of the question on screen; its image follows
     * theme_textColor and the stored mark.
     */
    public ImageView img_checkbtn;
    public ImageView img_nextbtn;
    public ImageView img_menu;
    /**
     * Shown only for two-language tests; tapping it opens the language chooser set up in onCreate
     * and again after each change.
     */
    public TextView txt_language;
    /**
     * Opens the submit confirmation through TestSubmitDialogListener.
     */
    public TextView submittesttxt;
    /**
     * Covers the pager while viewMode is "reviewpage"; Back hides it before anything else.
     */
    public RelativeLayout reviewpagerl;
    public ImageView switch_questlist;
    /**
     * The grid form of the review palette, five cells a row, filled by ReviewAdapter.
     */
    public RecyclerView reviewrecycleView;
    /**
     * The four counts are filled by showReviewPage, one for each status, so together they equal
     * the number of questions in questionList.
     */
    public TextView quesRemaintxt;
    public TextView quesmarkreviewtxt;
    public TextView quesattemptedtxt;
    public TextView quesskippedtxt;
    /**
     * The subject of the question on screen, with its topic in brackets when showTopic is "1";
     * hidden when subjectGrouping is "0".
     */
    public TextView subject_txt;
    /**
     * Hidden in onCreate and shown by startTest once the pages are ready, so the screen is never
     * seen empty.
     */
    public RelativeLayout activity_test_pager;
    /**
     * The list form of the review palette, filled by TestPagerPageNavigator.
     */
    public RecyclerView review_list_recycler_view;
    public TextView txt_instruction;
    /**
     * Its subtitle shows the remaining time, refreshed each second.
     */
    public Toolbar toolbar;

    public Context context;
    /**
     * From the "TestObj" extra; its id, together with userEmail, keys every database read and
     * write of this attempt.
     */
    public TestResponse.TestDetail testDetails;
    /**
     * The getAllTestService reply that Instructions received. The pages read their settings from
     * it, and its instruction text is shown again from the toolbar row.
     */
    public String instructionResponse;
    /**
     * Read in onCreate from instruction.data.instruction of the reply.
     */
    public String instructionsHtml;
    /**
     * "English" or "Hindi" (the regional language).
     */
    public String language;
    /**
     * From the intent; "2" loads the questions through the API, and any other value from the
     * question files.
     */
    public String testFlag;
    /**
     * From the intent; "1", trimmed, means a regional text exists. It adds the second download,
     * the language chooser and the toast when the regional questions are missing.
     */
    public String multipleLang;
    /**
     * Sent as attemptNumber and currentAttemptCount. Attempt numbers start at 1, so a count of
     * "0" is used as "1", the same as in Instructions.
     */
    public String currentAttemptCount;
    /**
     * The stored login email; with the test id it keys the stored rows, the language choice and
     * the pending submit.
     */
    public String userEmail;

    /**
     * The questions the pager shows: all stored rows or, with section timing, only the current
     * section's. Positions in it are the page numbers used everywhere else.
     */
    public ArrayList<QuestionObject> questionList = new ArrayList<>();
    /**
     * The pager and the three adapters below are replaced by prepareQuestionPager on each language
     * change, refresh and new section.
     */
    public CustomViewPager viewPager;
    public TestQuestionScreen questionAdapter;
    public ReviewAdapter paletteAdapter;
    public TestPagerPageNavigator reviewListAdapter;
    /**
     * Opened in onCreate; the pages and listeners reach it through getDbHelper.
     */
    private DBHelper dbHelper;

    /**
     * "testpage", or "reviewpage" while the review palette covers the pager.
     */
    public String viewMode = "testpage";
    /**
     * "Grid" or "List": how the review palette shows the questions.
     */
    public String reviewListMode = "Grid";
    /**
     * Index into subjectTopicList of the subject on screen, moved by onQuestionChanged and by the
     * picker. onSubjectChosen compares it with the index the picker opened on.
     */
    public int selectedChoiceIndex;
    /**
     * The language row ticked in the chooser, while selectedLanguageIndex is the language in use;
     * onLanguageChosen copies one to the other.
     */
    public int selectedOptionIndex;
    public int selectedLanguageIndex;
    public int selectedSubjectIndex;
    /**
     * One entry per subject, or per subject and topic when showTopic is "1", in order of first
     * appearance in the stored rows.
     */
    public ArrayList<SubjectTopicPojo> subjectTopicList = new ArrayList<>();
    /**
     * "1" shows topics beside subjects and makes the subject list and the picker match on the
     * topic as well.
     */
    public String showTopicFlag = "0";

    /**
     * "1" when the sections are timed one after the other. Each sectionTimes entry is
     * "subject name,minutes", and while a section runs the pager holds only its questions.
     */
    public String sectionTimerMode = "0";
    /**
     * Filled from the "#"-separated sectionTime setting, e.g. "Physics,30#Chemistry,45" gives two
     * sections of 30 and 45 minutes.
     */
    public ArrayList<String> sectionTimes = new ArrayList<>();
    /**
     * Index into sectionTimes of the section that runs; only onSectionTimerTick moves it forward.
     */
    public Integer currentSection = 0;
    /**
     * Seconds left in the test, or in the current section.
     */
    public int remainingTime;
    /**
     * Only one Timer runs at a time; it is cancelled when the time or a section ends, on submit
     * and in onDestroy. Its tasks run on the timer's own thread, not the UI thread.
     */
    public Timer timer;
    /**
     * The first tick comes a second after the start, then one each second at a fixed rate.
     */
    public long timerDelay = 1000;
    public long timerPeriod = 1000;

    // Settings handed to the pages: the per-question timer, and the per-topic answer limits.
    public String timerEnabled = "0";
    /**
     * The topicLimit setting, passed on to the pages together with topicLimits and topicIds.
     */
    public String answerMode = "0";
    public String topicLimits = "";
    /**
     * The distinct topic ids in question order, rebuilt by startTest.
     */
    public ArrayList<String> topicIds = new ArrayList<>();

    /**
     * The exit dialog while it is open, so that Back does not open a second one.
     */
    public AlertDialog exitDialog;
    /**
     * Set when submitTest starts. It stops the ticks from counting further and keeps a second
     * submit, e.g. from a tap while time runs out, from sending again. It is reset only when the
     * request cannot be built.
     */
    private boolean isSubmitting = false;

    /**
     * Lets the pages and listeners reach the private database helper.
     */
    public static DBHelper getDbHelper(TestPager testPager) {
        return testPager.dbHelper;
    }

    /**
     * Called however the exit dialog closes; Back may open it again afterwards.
     */
    public static void onExitDialogClosed(TestPager testPager) {
        testPager.exitDialog = null;
    }

    /**
     * Posts a saveSubjectiveResponse request built by the caller. Only the refreshed access token
     * is kept from the reply; the answer itself stays in the local database.
     */
    public static void submitSubjectiveResponse(TestPager testPager, String requestBody) {
        testPager.sendSubjectiveAnswer(requestBody);
    }

    /**
     * Without a connection nothing is sent and nothing is kept for later; a failed call is only
     * logged, and the answer stays in the local database.
     */
    private void sendSubjectiveAnswer(String requestBody) {
        if (UiHelper.isNetworkConnected(appContext)) {
            ApiClient.getInstance().getApiService(appContext).postRawRequest1(requestBody).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    String data = response.body();
                    if (data != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            // Only a success reply carries a token worth keeping; a refusal is
                            // dropped without a message.
                            if (jsonObject.getString("result").trim().equalsIgnoreCase("success")) {
                                AppPrefs.getInstance(appContext).putString("ACCESS_TOKEN", jsonObject.getString("ACCESS_TOKEN"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    t.printStackTrace();
                }
            });
        }
    }

    /**
     * Sends the typed answer of a subjective text question (type 10, IS_IMAGE_TYPE "0") before its
     * page is left. Attachments are sent as soon as they are picked, so they are not sent here.
     */
    private void saveSubjectiveText(int position) {
        try {
            QuestionObject questionObject = questionList.get(position);
            // Only type 10 has typed text to send from here; other types keep their answer in the
            // database until submit.
            if (questionObject.getQUESTION_TYPE().equalsIgnoreCase("10")) {
                // Read again from the database, since questionList holds the rows as they were
                // when the pages were built.
                QuestionObject savedData = dbHelper.getSingleTestData(questionObject.getID_PRIMARY());
                if (!TextUtils.isEmpty(savedData.getSUBJECTIVE_ANS_BASE64()) && savedData.getIS_IMAGE_TYPE().equalsIgnoreCase("0")) {
                    // serialNo is the page number from 1, e.g. the third page sends "3"; with
                    // section timing it counts within the current section.
                    String requestJson = "{\"testId\":\"" + testDetails.getTestId() + "\",\"serialNo\":\"" + (position + 1) + "\",\"isImageType\":\"" + savedData.getIS_IMAGE_TYPE()
                            + "\",\"imageFile\":\"" + savedData.getSUBJECTIVE_ANS_BASE64() + "\",\"imageFileName\":\"" + savedData.getImgFileName() + "\",\"currentAttemptCount\":\"" + currentAttemptCount + "\"}";
                    sendSubjectiveAnswer(UiHelper.buildRequestBody(appContext, "TEMbl", "saveSubjectiveResponse", requestJson));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //------------------------QUESTION DOWNLOAD-----------------------------------------

    /**
     * Loads the question list through the API (jsonForTestQuiz); language "1" is English and "2"
     * the regional text.
     */
    private void requestQuizQuestions(String languageDetail) {
        if (!UiHelper.isNetworkConnected(appContext)) {
            startActivityForResultWithFade(NoInternetActivity.class, 1501);
            return;
        }
        // attemptNumber is currentAttemptCount, already raised from "0" to "1" in onCreate.
        String request = UiHelper.buildRequestBody(appContext, "TEMbl", "jsonForTestQuiz", "{\"testId\":\"" + testDetails.getTestId() + "\",\"language\":\"" + languageDetail + "\",\"attemptNumber\":\"" + currentAttemptCount + "\"}");
        showProgressDialog();
        ApiClient.getInstance().getApiService(appContext).postRawRequest1(request).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                dismissProgressDialog();
                String responseObj = response.body();
                // No body, e.g. after an HTTP error: for the regional request the English rows
                // already stored are enough to start the test.
                if (responseObj == null) {
                    if (languageDetail.equals("2")) {
                        saveRegionalQuestions(null);
                        startTest();
                        return;
                    }
                    UiHelper.showMessageDialog(appContext, "Sorry! Not able to connect to the server. Please try again.");
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(responseObj);
                    // A reply may come without a token; the stored one is kept then.
                    if (jsonObject.has("ACCESS_TOKEN")) {
                        AppPrefs.getInstance(appContext).putString("ACCESS_TOKEN", jsonObject.getString("ACCESS_TOKEN"));
                    }
                    boolean success = jsonObject.getString("result").trim().equalsIgnoreCase("success");
                    // The English request decides. Failure closes the screen; success saves the
                    // rows and, for a two-language test, chains the regional request, whose reply
                    // then calls startTest.
                    if (languageDetail.equals("1")) {
                        if (!success) {
                            ToastHelper.makeText(appContext, getResources().getString(R.string.jsonError_note), Toast.LENGTH_SHORT).show();
                            finish();
                            return;
                        }
                        saveQuestions(new JSONArray(jsonObject.getString("data")));
                        if (multipleLang != null && multipleLang.trim().equalsIgnoreCase("1")) {
                            requestQuizQuestions("2");
                        } else {
                            saveRegionalQuestions(null);
                            startTest();
                        }
                    } else {
                        // A refused regional request still starts the test, with the regional
                        // columns left empty.
                        saveRegionalQuestions(success ? new JSONArray(jsonObject.getString("data")) : null);
                        startTest();
                    }
                } catch (JSONException e) {
                    // An unreadable reply of either request closes the screen, even when the
                    // English rows were saved already.
                    e.printStackTrace();
                    ToastHelper.makeText(appContext, getResources().getString(R.string.jsonError_note), Toast.LENGTH_SHORT).show();
                    finish();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                t.printStackTrace();
                dismissProgressDialog();
                if (languageDetail.equals("2")) {
                    // The English questions are saved already; the test goes on without the
                    // regional text.
                    saveRegionalQuestions(null);
                    startTest();
                } else if (t instanceof SocketTimeoutException || t instanceof UnknownHostException) {
                    startActivityForResultWithFade(NoInternetActivity.class, 1501);
                } else {
                    ToastHelper.makeText(appContext, getResources().getString(R.string.jsonError_note), Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
        });
    }

    /**
     * Downloads the question files of a test that is not served through the API: "Mobile" plus the
     * Base64-decoded test id, and "Mobile_H" plus it for the regional text.
     */
    public class QuestionFetchTask extends AsyncTask<String, String, String> {
        public String responseBody;
        public String regionalBody;

        @Override
        public void onPreExecute() {
            showProgressDialog();
        }

        private String download(String url) {
            // Each download gets its own client with 60-second connect and read timeouts, instead
            // of the shared ApiClient.
            OkHttpClient.Builder b = new OkHttpClient.Builder();
            b.connectTimeout(60, TimeUnit.SECONDS);
            b.readTimeout(60, TimeUnit.SECONDS);
            OkHttpClient client = b.build();
            Request request = new Request.Builder().url(url).build();
            try {
                // Runs on the background thread; a network error gives null, which onPostExecute
                // treats as no file.
                return client.newCall(request).execute().body().string();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public String doInBackground(String... params) {
            // The file name is the test id Base64-decoded as UTF-8 text.
            String filename = new String(Base64.decode(testDetails.getTestId(), Base64.DEFAULT), StandardCharsets.UTF_8);
            // The folder depends on the stored clientId.
            String folder = "https://s3-ap-southeast-1.amazonaws.com/sample-bucket/" + AppPrefs.getInstance(appContext).getString("clientId", "") + "/Autoupdate/test/";
            responseBody = download(folder + "Mobile" + filename + ".json");
            if (multipleLang != null && multipleLang.trim().equalsIgnoreCase("1")) {
                // The regional file is asked for only for two-language tests, after the English
                // one.
                regionalBody = download(folder + "Mobile_H" + filename + ".json");
            }
            return responseBody;
        }

        @Override
        public void onPostExecute(String result) {
            dismissProgressDialog();
            // An empty body, an HTML page or an XML error body means the file could not be served.
            if (responseBody == null || TextUtils.isEmpty(responseBody) || responseBody.contains("<!DOCTYPE") || responseBody.contains("<Error")) {
                ToastHelper.makeText(appContext, getResources().getString(R.string.jsonError_note), Toast.LENGTH_SHORT).show();
                finish();
                return;
            }
            // A body that is not a JSON array closes the screen just like a missing file.
            try {
                saveQuestions(new JSONArray(responseBody));
            } catch (JSONException e) {
                e.printStackTrace();
                ToastHelper.makeText(appContext, getResources().getString(R.string.jsonError_note), Toast.LENGTH_SHORT).show();
                finish();
                return;
            }
            JSONArray regional = null;
            // A missing or unreadable regional file is dropped quietly; the test starts with
            // English only, and saveRegionalQuestions shows its toast.
            if (regionalBody != null && !TextUtils.isEmpty(regionalBody) && !regionalBody.contains("<!DOCTYPE") && !regionalBody.contains("<Error")) {
                try {
                    regional = new JSONArray(regionalBody);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            saveRegionalQuestions(regional);
            startTest();
        }
    }

    /**
     * A missing key gives "", so a question without an option or detail is stored with empty text;
     * present values are stored trimmed.
     */
    private String optText(JSONObject question, String key) throws JSONException {
        if (question.has(key)) {
            return question.getString(key).trim();
        }
        return "";
    }

    /**
     * One row per question, in the order given, with no answer, no time spent and no review mark.
     */
    private void saveQuestions(JSONArray jsonArray) throws JSONException {
        // Rows of an earlier download for this test and user are removed first, so a retried
        // download does not store the questions twice.
        dbHelper.deleteAllTestData(testDetails.getTestId(), userEmail);
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject q = jsonArray.getJSONObject(i);
            // An ESSAY_ID that is missing or empty is stored as "0".
            String essayId = optText(q, "ESSAY_ID");
            dbHelper.insertTestData(testDetails.getTestId().trim(), optText(q, "QN_ID"), optText(q, "QUESTION_TEXT"),
                    optText(q, "OPT1"), optText(q, "OPT2"), optText(q, "OPT3"), optText(q, "OPT4"), optText(q, "OPT5"),
                    optText(q, "OPT6"), optText(q, "OPT7"), optText(q, "OPT8"), optText(q, "CORRECT_ANSWER"),
                    essayId.isEmpty() ? "0" : essayId, optText(q, "SUBJECT_NAME"), optText(q, "SUBJECT_ID"), optText(q, "TOPIC_NAME"), optText(q, "TOPIC_ID"),
                    optText(q, "QUESTION_TYPE"), optText(q, "RIGHT_MARKS"), optText(q, "WRONG_MARKS"), optText(q, "EASSY_DETAILS"),
                    "", optText(q, "OPTB1"), optText(q, "OPTB2"), optText(q, "OPTB3"), optText(q, "OPTB4"),
                    optText(q, "OPTB5"), optText(q, "OPTB6"), optText(q, "OPTB7"), optText(q, "OPTB8"), "0",
                    "0", userEmail, optText(q, "IS_IMAGE_TYPE"), "",
                    "", optText(q, "QUESTION_TIME"));
        }
    }

    /**
     * Fills the regional columns of the rows just saved, question by question in the same order.
     * Without a regional list they are filled with empty text, so the regional reading falls back
     * to English.
     */
    private void saveRegionalQuestions(JSONArray jsonArray) {
        // The toast is shown for two-language tests only; a one-language test always passes null
        // here.
        if (jsonArray == null && multipleLang != null && multipleLang.trim().equalsIgnoreCase("1")) {
            ToastHelper.makeText(appContext, getResources().getString(R.string.noRegionalQuestionError), Toast.LENGTH_SHORT).show();
        }
        // Rows come back in saved order, which is how the i-th regional question is matched to the
        // i-th English row. A shorter regional list leaves the rest empty, and extra regional
        // questions are ignored.
        ArrayList<QuestionObject> rows = dbHelper.getAllTestData(testDetails.getTestId().trim(), userEmail);
        for (int i = 0; i < rows.size(); i++) {
            try {
                // An empty JSONObject makes optText return "" for every column.
                JSONObject q = (jsonArray != null && i < jsonArray.length()) ? jsonArray.getJSONObject(i) : new JSONObject();
                dbHelper.updateTestData_Regional(rows.get(i).getID_PRIMARY(), optText(q, "QUESTION_TEXT"),
                        optText(q, "OPT1"), optText(q, "OPT2"), optText(q, "OPT3"), optText(q, "OPT4"),
                        optText(q, "OPT5"), optText(q, "OPT6"), optText(q, "OPT7"), optText(q, "OPT8"),
                        optText(q, "EASSY_DETAILS"), optText(q, "OPTB1"), optText(q, "OPTB2"), optText(q, "OPTB3"),
                        optText(q, "OPTB4"), optText(q, "OPTB5"), optText(q, "OPTB6"), optText(q, "OPTB7"), optText(q, "OPTB8"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void loadQuestions() {
        // "2" is the API path; any other value, null included, downloads the files.
        if (testFlag != null && testFlag.trim().equalsIgnoreCase("2")) {
            requestQuizQuestions("1");
        } else {
            new QuestionFetchTask().execute();
        }
    }

    //------------------------TEST PAGE-------------------------------------------------

    private int parseNumber(String value) {
        // Anything that is not a whole number, blank or null included, counts as 0, so a bad
        // duration or time never stops the test from starting.
        try {
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Runs once the questions are in the database, whether just downloaded or left from an earlier
     * visit.
     */
    private void startTest() {
        // Rows are read for the whole test here, not only one section, since the subject list and
        // the time need all of them.
        ArrayList<QuestionObject> rows = dbHelper.getAllTestData(testDetails.getTestId().trim(), userEmail);
        // No rows after a download means nothing usable arrived; the screen closes.
        if (rows.isEmpty()) {
            ToastHelper.makeText(appContext, getResources().getString(R.string.jsonError_note), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        topicIds.clear();
        subjectTopicList.clear();
        // seen holds the keys already listed, e.g. "Physics#Optics" when topics are shown, so each
        // subject or pair is listed once, at its first appearance.
        ArrayList<String> seen = new ArrayList<>();
        for (QuestionObject q : rows) {
            if (!topicIds.contains(q.getTOPIC_ID())) {
                topicIds.add(q.getTOPIC_ID());
            }
            String key = showTopicFlag.equals("1") ? q.getSUBJECT_NAME() + "#" + q.getTOPIC_NAME() : q.getSUBJECT_NAME();
            if (!seen.contains(key)) {
                seen.add(key);
                subjectTopicList.add(new SubjectTopicPojo(q.getSUBJECT_NAME(), q.getTOPIC_NAME()));
            }
        }

        // Each section's used seconds are summed from the database by subject name, e.g.
        // "Physics,30" with 700 s used leaves 1800 - 700 = 1100 s. When no section has time left,
        // remainingTime stays 0 and the test is submitted below.
        if (sectionTimerMode.equalsIgnoreCase("1") && !sectionTimes.isEmpty()) {
            // The first section with time left is the one that runs; the others before it are over.
            currentSection = 0;
            remainingTime = 0;
            for (int i = 0; i < sectionTimes.size(); i++) {
                String[] section = sectionTimes.get(i).trim().split(",");
                int used = dbHelper.getTotalTimegivenbystudentviasubjectname(testDetails.getTestId().trim(), userEmail, section[0].trim());
                int left = parseNumber(section[1]) * 60 - used;
                if (left > 0) {
                    currentSection = i;
                    remainingTime = left;
                    break;
                }
            }
        } else {
            // Section timing without any sections falls back to one timer for the whole test; the
            // flag is cleared so the later checks take the whole-test path.
            sectionTimerMode = "0";
            int used = 0;
            for (QuestionObject q : rows) {
                used += parseNumber(q.getQN_TIME_TAKEN());
            }
            // E.g. a 60-minute test with 1500 s already spent resumes with 3600 - 1500 = 2100 s.
            remainingTime = parseNumber(testDetails.getDuration()) * 60 - used;
        }

        prepareQuestionPager();
        goToQuestion(0);
        showRemainingTime();
        activity_test_pager.setVisibility(View.VISIBLE);

        // A resumed test whose time is used up is submitted at once, and no timer is started.
        if (remainingTime <= 0) {
            onTimeUp();
            return;
        }
        timer = new Timer();
        // The two tasks differ only in what happens at zero: the next section, or the submit.
        if (sectionTimerMode.equalsIgnoreCase("1")) {
            timer.scheduleAtFixedRate(new SectionTimerTask(this), timerDelay, timerPeriod);
        } else {
            timer.scheduleAtFixedRate(new QuestionTimerTask(this), timerDelay, timerPeriod);
        }
    }

    /**
     * Reads the questions in the chosen language (with section timing, only the current section's)
     * and builds the pager and both review lists on them.
     */
    public void prepareQuestionPager() {
        ArrayList<QuestionObject> rows;
        if (language != null && language.equalsIgnoreCase("Hindi")) {
            rows = dbHelper.getAllTestData_H(testDetails.getTestId().trim(), userEmail);
        } else {
            rows = dbHelper.getAllTestData(testDetails.getTestId().trim(), userEmail);
        }
        questionList.clear();
        if (sectionTimerMode.equalsIgnoreCase("1") && !sectionTimes.isEmpty()) {
            // The section's subject name is compared, trimmed and ignoring case, with each
            // question's subject.
            String sectionName = sectionTimes.get(currentSection).trim().split(",")[0].trim();
            for (QuestionObject q : rows) {
                if (q.getSUBJECT_NAME().trim().equalsIgnoreCase(sectionName)) {
                    questionList.add(q);
                }
            }
        } else {
            questionList.addAll(rows);
        }

        // The pages get the settings read in onCreate and the same list instance the review
        // adapters count.
        questionAdapter = new TestQuestionScreen(this, instructionResponse, questionList, currentAttemptCount, answerMode, topicLimits, topicIds, timerEnabled);
        viewPager.setAdapter(questionAdapter);

        paletteAdapter = new ReviewAdapter(this);
        // Five numbered cells a row.
        reviewrecycleView.setLayoutManager(new GridLayoutManager(this, 5));
        reviewrecycleView.setAdapter(paletteAdapter);

        reviewListAdapter = new TestPagerPageNavigator(this);
        review_list_recycler_view.setLayoutManager(new LinearLayoutManager(this));
        review_list_recycler_view.setAdapter(reviewListAdapter);
    }

    /**
     * Rebuilds the pages, keeping the question on screen.
     */
    public void refreshPager() {
        // The page is read before the rebuild, so the same question is shown again in the new
        // pages.
        int position = viewPager.getCurrentItem();
        prepareQuestionPager();
        goToQuestion(position);
    }

    public void goToQuestion(int position) {
        // No smooth scroll. onQuestionChanged is also called directly, since the page listener
        // does not fire when the item does not change, e.g. page 0 after a rebuild. The item is
        // read back because the pager clamps a position past the last page.
        viewPager.setCurrentItem(position, false);
        onQuestionChanged(viewPager.getCurrentItem());
    }

    /**
     * Shows the subject of the question on screen and whether it is marked for review.
     */
    public void onQuestionChanged(int position) {
        // A position outside the list, e.g. while there are no pages, changes nothing.
        if (position < 0 || position >= questionList.size()) {
            return;
        }
        QuestionObject question = questionList.get(position);
        // The loop does not stop at the first match, but startTest keeps the entries distinct, so
        // only one can match.
        for (int i = 0; i < subjectTopicList.size(); i++) {
            SubjectTopicPojo entry = subjectTopicList.get(i);
            if (entry.getStr_subject().equalsIgnoreCase(question.getSUBJECT_NAME())
                    && (!showTopicFlag.equals("1") || entry.getStr_topic().equalsIgnoreCase(question.getTOPIC_NAME()))) {
                selectedSubjectIndex = i;
                selectedChoiceIndex = i;
                subject_txt.setText(showTopicFlag.equals("1") ? entry.getStr_subject() + " (" + entry.getStr_topic() + ")" : entry.getStr_subject());
            }
        }
        showReviewMark(position);
    }

    private void showReviewMark(int position) {
        // Read from the database, where toggleReviewMark writes, not from the row in questionList.
        boolean marked = "1".equals(dbHelper.getSingleTestData(questionList.get(position).getID_PRIMARY()).getQN_REVIEW_MARK());
        String theme = AppPrefs.getInstance(appContext).getString("theme_textColor", "").trim();
        // White icons for a dark theme ("0"), black ones otherwise, as for the arrows.
        if (theme.equalsIgnoreCase("0")) {
            img_checkbtn.setImageResource(marked ? R.mipmap.bookmark_selected_white : R.mipmap.bookmark_unselected_white);
        } else {
            img_checkbtn.setImageResource(marked ? R.mipmap.bookmark_selected_black : R.mipmap.bookmark_unselected_black);
        }
    }

    private void toggleReviewMark(View view) {
        int position = viewPager.getCurrentItem();
        if (position >= questionList.size()) {
            return;
        }
        QuestionObject question = questionList.get(position);
        // Flips the stored mark between "1" and "0"; any other stored value counts as unmarked and
        // becomes "1".
        boolean marked = "1".equals(dbHelper.getSingleTestData(question.getID_PRIMARY()).getQN_REVIEW_MARK());
        dbHelper.updateQuestionMarkReview(question.getID_PRIMARY(), marked ? "0" : "1");
        showReviewMark(position);
    }

    /**
     * "next" or "previous". At either end a toast is shown; otherwise the page moves, and the
     * arrows come back 500 ms later.
     */
    public void navigateDirection(String direction) {
        int pageno = viewPager.getCurrentItem();
        if (direction.equalsIgnoreCase("next")) {
            if (pageno < (questionList.size() - 1)) {
                // The page being left sends its typed subjective answer before the move.
                saveSubjectiveText(pageno);
                goToQuestion(pageno + 1);
            } else {
                Toast.makeText(appContext, "This is the last question of test.", Toast.LENGTH_SHORT).show();
                // At either end no delayed runnable is posted, so the arrows are enabled at once
                // here.
                img_previousbtn.setEnabled(true);
                img_nextbtn.setEnabled(true);
                return;
            }
        } else if (direction.equalsIgnoreCase("previous")) {
            if (pageno != 0) {
                saveSubjectiveText(pageno);
                goToQuestion(pageno - 1);
            } else {
                Toast.makeText(appContext, "This is the first question of test.", Toast.LENGTH_SHORT).show();
                img_previousbtn.setEnabled(true);
                img_nextbtn.setEnabled(true);
                return;
            }
        }
        // The arrows, disabled by the tap, come back after 500 ms, once the new page has been
        // shown.
        new Handler().postDelayed(new EnableNavButtonsRunnable(this), 500);
    }

    private void onPreviousClicked(View view) {
        img_previousbtn.setEnabled(false);
        img_nextbtn.setEnabled(false);
        navigateDirection("previous");
    }

    private void onNextClicked(View view) {
        img_previousbtn.setEnabled(false);
        img_nextbtn.setEnabled(false);
        navigateDirection("next");
    }

    /**
     * The stored state of a question: "a" answered, "m" marked for review, "s" seen but left
     * unanswered, "n" not seen yet. A marked question counts as marked even when answered.
     */
    public String questionStatus(int position) {
        QuestionObject row = dbHelper.getSingleTestData(questionList.get(position).getID_PRIMARY());
        if ("1".equals(row.getQN_REVIEW_MARK())) {
            return "m";
        }
        if (row.getSTUDENT_ANSWER_RESPONSE() != null && !row.getSTUDENT_ANSWER_RESPONSE().trim().isEmpty()) {
            return "a";
        }
        // A question counts as seen once a second has been spent on it; the timer counts only the
        // question on screen.
        if (parseNumber(String.valueOf(row.getQN_TIME_TAKEN())) > 0) {
            return "s";
        }
        return "n";
    }

    private void showReviewPage(View view) {
        viewMode = "reviewpage";
        reviewpagerl.setVisibility(View.VISIBLE);
        // Each question falls into exactly one count, so a marked question is not counted as
        // attempted.
        int attempted = 0, marked = 0, skipped = 0, remaining = 0;
        for (int i = 0; i < questionList.size(); i++) {
            String status = questionStatus(i);
            if (status.equals("a")) {
                attempted++;
            } else if (status.equals("m")) {
                marked++;
            } else if (status.equals("s")) {
                skipped++;
            } else {
                remaining++;
            }
        }
        quesattemptedtxt.setText("" + attempted);
        quesmarkreviewtxt.setText("" + marked);
        quesskippedtxt.setText("" + skipped);
        quesRemaintxt.setText("" + remaining);
        paletteAdapter.notifyDataSetChanged();
        reviewListAdapter.notifyDataSetChanged();
    }

    //------------------------LANGUAGE, SUBJECT, CALCULATOR-----------------------------

    /**
     * OK of the language dialog: the choice is stored for this test and the pages are rebuilt in
     * that language, on the same question.
     */
    public void onLanguageChosen(String[] languages, String languageValue, DialogInterface dialog, int which) {
        String chosen = languages[selectedOptionIndex];
        if (!chosen.equalsIgnoreCase(languageValue)) {
            selectedLanguageIndex = selectedOptionIndex;
            language = chosen;
            // Stored under "<email>?<testId>", which keeps the choice per user and per test.
            AppPrefs.getInstance(appContext).putString(userEmail + "?" + testDetails.getTestId(), chosen);
            txt_language.setText(chosen);
            txt_language.setOnClickListener(new LanguageChooserClickListener(this, languages, chosen));
            refreshPager();
        }
        // Reset to the language in use, whether or not it changed, so the next dialog opens on it.
        selectedOptionIndex = selectedLanguageIndex;
        dialog.dismiss();
    }

    /**
     * OK of the subject picker: moves to the first question of the chosen subject (and topic).
     */
    public void onSubjectChosen(JSONObject jsonObject, int previousIndex, DialogInterface dialog, int which) {
        // Nothing to do when there is only one subject or the same one is picked again.
        if (subjectTopicList.size() <= 1 || selectedChoiceIndex == previousIndex) {
            return;
        }
        SubjectTopicPojo chosen = subjectTopicList.get(selectedChoiceIndex);
        // The first question of that subject in questionList; with section timing only the current
        // section is searched.
        for (int i = 0; i < questionList.size(); i++) {
            QuestionObject q = questionList.get(i);
            if (q.getSUBJECT_NAME().equalsIgnoreCase(chosen.getStr_subject())
                    && (!showTopicFlag.equals("1") || q.getTOPIC_NAME().equalsIgnoreCase(chosen.getStr_topic()))) {
                saveSubjectiveText(viewPager.getCurrentItem());
                goToQuestion(i);
                return;
            }
        }
    }

    public void openCalculator() {
        UiHelper.showCalculatorDialog(this);
    }

    //------------------------TIMERS----------------------------------------------------

    private String formatTime(int seconds) {
        // E.g. 3725 s gives "01:02:05" and 125 s gives "02:05"; a negative count shows "00:00".
        if (seconds < 0) {
            seconds = 0;
        }
        if (seconds >= 3600) {
            return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, (seconds % 3600) / 60, seconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * Adds the passing second to the question on screen and, when the question has its own time,
     * counts that down on its page; a question whose time is over moves on to the next one.
     */
    private void countQuestionSecond() {
        try {
            countQuestionSecond(viewPager.getCurrentItem());
        } catch (Exception e) {
            // The pages may be rebuilding at this moment; the second is simply not counted.
            e.printStackTrace();
        }
    }

    /**
     * Runs on the timer's thread; view changes are posted to the UI thread.
     */
    private void countQuestionSecond(final int position) {
        if (position >= questionList.size()) {
            return;
        }
        QuestionObject row = dbHelper.getSingleTestData(questionList.get(position).getID_PRIMARY());
        // Adds one second to the stored time taken; the pages, the statuses and the remaining time
        // read it back from the database.
        int taken = parseNumber(String.valueOf(row.getQN_TIME_TAKEN())) + 1;
        dbHelper.updateQuestionTimeTakenData(row.getID_PRIMARY(), String.valueOf(taken));
        int questionTime = parseNumber(String.valueOf(row.getQUESTION_TIME()));
        // E.g. QUESTION_TIME 90 with 85 s taken shows "00:05" on the page.
        if (timerEnabled.equals("1") && questionTime > 0) {
            int left = questionTime - taken;
            runOnUiThread(new TestTimeUpdater(this, left, formatTime(left)));
            // Moves on only when there is a next page, and only if the user has not moved
            // meanwhile, since the check runs later on the UI thread.
            if (left <= 0 && position < questionList.size() - 1) {
                runOnUiThread(() -> {
                    if (viewPager.getCurrentItem() == position) {
                        navigateDirection("next");
                    }
                });
            }
        }
    }

    private void showRemainingTime() {
        final String text = formatTime(remainingTime);
        // The timer's thread calls this, so the toolbar is set on the UI thread.
        runOnUiThread(() -> toolbar.setSubtitle(text));
    }

    /**
     * One second of the whole test (no section timing).
     */
    public void onQuestionTimerTick() {
        if (isSubmitting) {
            return;
        }
        countQuestionSecond();
        // The total counts down even while the review palette covers the pager.
        remainingTime--;
        showRemainingTime();
        if (remainingTime <= 0) {
            // Cancelled first so that no further tick runs; onTimeUp shows a toast and dialogs, so
            // it needs the UI thread.
            timer.cancel();
            runOnUiThread(this::onTimeUp);
        }
    }

    /**
     * One second of the current section. When it is over the next section starts with its own
     * minutes, and after the last one the test is submitted.
     */
    public void onSectionTimerTick() {
        if (isSubmitting) {
            return;
        }
        countQuestionSecond();
        remainingTime--;
        showRemainingTime();
        if (remainingTime <= 0) {
            timer.cancel();
            // Sections run one after the other in the order of sectionTimes; after the last one
            // the test is submitted.
            if (currentSection < sectionTimes.size() - 1) {
                saveSubjectiveText(viewPager.getCurrentItem());
                // The ended section's typed answer is sent before currentSection moves, since the
                // pages are about to hold the next section's questions.
                currentSection = currentSection + 1;
                runOnUiThread(new TestPagerResumeRunnable(this, 0));
            } else {
                runOnUiThread(this::onTimeUp);
            }
        }
    }

    private void onTimeUp() {
        // The toast comes first; submitTest then shows its own progress and result.
        Toast.makeText(appContext, "Time is up. Your test is being submitted.", Toast.LENGTH_SHORT).show();
        submitTest();
    }

    //------------------------SUBMIT----------------------------------------------------

    /**
     * YES of the submit confirmation.
     */
    public void onSubmitConfirmed(DialogInterface dialog, int which) {
        dialog.dismiss();
        submitTest();
    }

    /**
     * Sends every question's answer, seconds spent and review mark, in question order, as the
     * action updateTestData. Without a connection, or when the request fails on the way, the
     * request is kept under "<email>#<testId>#updateTestData" for Instructions to send later.
     * Either way home is told to reload and open the Completed tab.
     */
    private void submitTest() {
        // A second call, e.g. a submit tap while the time runs out, does nothing.
        if (isSubmitting) {
            return;
        }
        isSubmitting = true;
        if (timer != null) {
            timer.cancel();
        }
        if (viewPager.getCurrentItem() < questionList.size()) {
            saveSubjectiveText(viewPager.getCurrentItem());
        }
        // E.g. "<email>#55#updateTestData"; the same key is cleared on success and read by
        // Instructions.
        final String pendingKey = userEmail + "#" + testDetails.getTestId().trim() + "#updateTestData";
        final String request;
        try {
            JSONArray answers = new JSONArray();
            ArrayList<QuestionObject> rows = dbHelper.getAllTestData(testDetails.getTestId().trim(), userEmail);
            // All stored rows across every section, in stored order, so serialNo counts from 1
            // over the whole test.
            for (int i = 0; i < rows.size(); i++) {
                QuestionObject row = rows.get(i);
                JSONObject answer = new JSONObject();
                answer.put("serialNo", String.valueOf(i + 1));
                answer.put("qnId", row.getQN_ID());
                // A question never answered is sent with an empty response.
                answer.put("response", row.getSTUDENT_ANSWER_RESPONSE() == null ? "" : row.getSTUDENT_ANSWER_RESPONSE());
                answer.put("timeTaken", row.getQN_TIME_TAKEN());
                answer.put("reviewMark", row.getQN_REVIEW_MARK());
                answers.put(answer);
            }
            JSONObject parameter = new JSONObject();
            parameter.put("testId", testDetails.getTestId());
            parameter.put("attemptNumber", currentAttemptCount);
            parameter.put("answers", answers);
            // The request is built once, so the text sent now is the same one kept for later.
            request = UiHelper.buildRequestBody(appContext, "TEMbl", "updateTestData", parameter.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            // Cleared so that a later submit can try again; nothing is sent or kept in this case.
            isSubmitting = false;
            return;
        }

        if (!UiHelper.isNetworkConnected(appContext)) {
            // Offline, the request is kept and the screen closes without trying to send.
            keepForLater(pendingKey, request);
            return;
        }
        showProgressDialog();
        ApiClient.getInstance().getApiService(appContext).postRawRequest1(request).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                dismissProgressDialog();
                String data = response.body();
                if (data == null) {
                    // No body, e.g. after an HTTP error, is handled like a failed call: the
                    // request is kept.
                    keepForLater(pendingKey, request);
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // Only success clears the pending request and the stored rows; the two flags
                    // tell home to reload and open the Completed tab.
                    if (jsonObject.getString("result").trim().equalsIgnoreCase("success")) {
                        AppPrefs.getInstance(appContext).putString("ACCESS_TOKEN", jsonObject.getString("ACCESS_TOKEN"));
                        AppPrefs.getInstance(appContext).remove(pendingKey);
                        dbHelper.deleteAllTestData(testDetails.getTestId(), userEmail);
                        AppPrefs.getInstance(appContext).putString("testsubmitornot", "1");
                        AppPrefs.getInstance(appContext).putString("directtocompleted", "1");
                        AlertDialog.Builder builder = new AlertDialog.Builder(TestPager.this);
                        // The dialog cannot be cancelled, so the screen closes only through OK.
                        builder.setCancelable(false);
                        builder.setMessage("Your test has been submitted successfully.");
                        builder.setPositiveButton("OK", (dialog, which) -> {
                            dialog.dismiss();
                            finish();
                        });
                        builder.show();
                    } else {
                        // The server refused the answers; they stay on the device, so the test
                        // can be opened and submitted again.
                        ToastHelper.makeText(appContext, "Something Went Wrong.", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // An unreadable reply is treated as not delivered, and the request is kept.
                    keepForLater(pendingKey, request);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                t.printStackTrace();
                dismissProgressDialog();
                keepForLater(pendingKey, request);
            }
        });
    }

    private void keepForLater(String pendingKey, String request) {
        // An earlier pending request for the same test and user is overwritten.
        AppPrefs.getInstance(appContext).putString(pendingKey, request);
        AppPrefs.getInstance(appContext).putString("testsubmitornot", "1");
        AppPrefs.getInstance(appContext).putString("directtocompleted", "1");
        ToastHelper.makeText(appContext, "Your answers are saved and will be submitted when you are online.", Toast.LENGTH_LONG).show();
        // The screen closes either way; the stored rows stay until a submit succeeds.
        finish();
    }

    //------------------------SCREEN------------------------------------------------------

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_test_pager);
            // FLAG_SECURE keeps the test out of screenshots and recordings, and the screen stays
            // on while the test runs.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            ButterKnife.bind(this);
            context = this;
            dbHelper = new DBHelper(appContext);
            // Hidden until startTest has the pages ready.
            activity_test_pager.setVisibility(View.GONE);

            testDetails = (TestResponse.TestDetail) getIntent().getSerializableExtra("TestObj");
            instructionResponse = getIntent().getStringExtra("instructionResponse");
            language = getIntent().getStringExtra("language");
            testFlag = getIntent().getStringExtra("testFlag");
            multipleLang = getIntent().getStringExtra("multipleLang");
            userEmail = AppPrefs.getInstance(appContext).getString("userEmail", "");
            // The first attempt may be reported as "0"; it is sent as "1".
            currentAttemptCount = testDetails.getAttemptedCount();
            if (currentAttemptCount.equalsIgnoreCase("0")) {
                currentAttemptCount = "1";
            }

            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            UiHelper.applyActionBarTheme(appContext, actionBar, getWindow(), testDetails.getTestName());
            String theme = AppPrefs.getInstance(appContext).getString("theme_textColor", "").trim();
            if (theme.equalsIgnoreCase("0")) {
                toolbar.setTitleTextColor(Color.WHITE);
                toolbar.setSubtitleTextColor(Color.WHITE);
                img_previousbtn.setImageResource(R.mipmap.previous_white);
                img_nextbtn.setImageResource(R.mipmap.next_white);
            } else {
                toolbar.setTitleTextColor(Color.BLACK);
                toolbar.setSubtitleTextColor(Color.BLACK);
                img_previousbtn.setImageResource(R.mipmap.previous_black);
                img_nextbtn.setImageResource(R.mipmap.next_black);
            }
            String theme_backgroundColor = AppPrefs.getInstance(appContext).getString("theme_backgroundColor", "");
            // A colour string as Color.parseColor accepts it, e.g. "#1E88E5"; an empty value keeps
            // the layout's colour.
            if (theme_backgroundColor.length() > 0) {
                ll_bottom_icons.setBackgroundColor(Color.parseColor(theme_backgroundColor));
            }

            // Settings of this test, from the instructions reply. Only the instruction text is
            // required; a setting that is not sent keeps its default (off).
            JSONObject testJson = new JSONObject(instructionResponse);
            instructionsHtml = testJson.getJSONObject("instruction").getJSONObject("data").getString("instruction");
            JSONObject setting = testJson.getJSONObject("testSetting").getJSONObject("data");
            // Each setting is trimmed; questionTimer "1" turns on the countdown per question in
            // countQuestionSecond.
            timerEnabled = setting.has("questionTimer") ? setting.getString("questionTimer").trim() : "0";
            answerMode = setting.has("topicLimit") ? setting.getString("topicLimit").trim() : "0";
            topicLimits = setting.has("topicLimitDetail") ? setting.getString("topicLimitDetail").trim() : "";
            showTopicFlag = setting.has("showTopic") ? setting.getString("showTopic").trim() : "0";
            sectionTimerMode = setting.has("sectionTimer") ? setting.getString("sectionTimer").trim() : "0";
            if (setting.has("sectionTime") && !setting.getString("sectionTime").trim().isEmpty()) {
                // Each "#"-separated part becomes one "subject,minutes" entry, split again by
                // startTest.
                for (String section : setting.getString("sectionTime").trim().split("#")) {
                    sectionTimes.add(section);
                }
            }
            // Unlike the other settings, subjectGrouping defaults to "1", which shows the subject
            // line.
            String subjectGrouping = setting.has("subjectGrouping") ? setting.getString("subjectGrouping").trim() : "1";

            viewPager = (CustomViewPager) findViewById(R.id.test_pager);
            // No swiping; pages change only through the arrows, the review lists, the subject
            // picker and the timers.
            viewPager.setAllowedSwipeDirection(CustomViewPager.SwipeDirection.none);
            viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    onQuestionChanged(position);
                }
            });

            // Subjects can be picked only when they are grouped and not timed one by one.
            if (subjectGrouping.equalsIgnoreCase("0")) {
                subject_txt.setVisibility(View.GONE);
            } else if (!sectionTimerMode.equalsIgnoreCase("1")) {
                subject_txt.setOnClickListener(new TestSubjectPickerListener(this, testJson));
            }
            String[] languages = new String[]{"English", "Hindi"};
            // Any language other than "Hindi", null included, starts on English.
            selectedLanguageIndex = "Hindi".equalsIgnoreCase(language) ? 1 : 0;
            selectedOptionIndex = selectedLanguageIndex;
            if (multipleLang != null && multipleLang.trim().equalsIgnoreCase("1")) {
                txt_language.setText(languages[selectedLanguageIndex]);
                txt_language.setOnClickListener(new LanguageChooserClickListener(this, languages, languages[selectedLanguageIndex]));
            } else {
                txt_language.setVisibility(View.GONE);
            }
            txt_instruction.setOnClickListener(new InstructionsDialogClickListener(this));
            submittesttxt.setOnClickListener(new TestSubmitDialogListener(this));
            switch_questlist.setOnClickListener(new QuestListToggleListener(this));
            img_menu.setOnClickListener(this::showReviewPage);
            img_checkbtn.setOnClickListener(this::toggleReviewMark);
            img_previousbtn.setOnClickListener(this::onPreviousClicked);
            img_nextbtn.setOnClickListener(this::onNextClicked);

            // Questions left from an earlier visit are used as they are; otherwise they are
            // downloaded first.
            if (dbHelper.getAllTestData(testDetails.getTestId().trim(), userEmail).isEmpty()) {
                loadQuestions();
            } else {
                startTest();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 is the file pick of a subjective answer; the pages handle it.
        if (requestCode == 2) {
            if (questionAdapter != null) {
                questionAdapter.onFilePicked(requestCode, resultCode, data);
            }
        } else if (requestCode == 1501) {
            if (resultCode == Activity.RESULT_OK) {
                loadQuestions();
            } else {
                finish();
            }
        }
    }

    /**
     * Back closes the review palette first; on the test page it asks before leaving. The answers
     * stay saved, so the test can be resumed.
     */
    @Override
    public void onBackPressed() {
        // The palette is closed first, without asking.
        if (viewMode.equalsIgnoreCase("reviewpage")) {
            viewMode = "testpage";
            reviewpagerl.setVisibility(View.GONE);
            return;
        }
        // A dialog already open is not opened again.
        if (exitDialog != null) {
            return;
        }
        TestPagerOwner owner = new TestPagerOwner(this);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Do you want to leave the test? Your answers are saved and you can resume it later.");
        builder.setPositiveButton("YES", new TestPagerExitListener(owner));
        builder.setNegativeButton("NO", null);
        exitDialog = builder.create();
        // Both cancelling, e.g. a tap outside, and dismissing get a listener, so any way the
        // dialog closes is handled.
        exitDialog.setOnCancelListener(new TestPagerCancelListener(owner));
        exitDialog.setOnDismissListener(new TestPagerDismissListener(owner));
        exitDialog.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        // Closes any dialog UiHelper still shows, and stops the timer so no tick runs after the
        // screen is gone.
        UiHelper.dismissDialog();
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    //------------------------REVIEW PALETTE----------------------------------------------

    /**
     * A review entry: its button is the question number (grid) or the numbered status line (list).
     */
    public static class TestPagerButtonHolder extends RecyclerView.ViewHolder {
        public final View button;

        public TestPagerButtonHolder(View itemView) {
            super(itemView);
            // Both palette layouts put their text in R.id.title.
            button = itemView.findViewById(R.id.title);
        }
    }

    /**
     * Filled states (answered, marked) get white text on a solid cell; seen and not-seen get black
     * text on a border.
     */
    private void paintStatus(TextView cell, int position) {
        String status = questionStatus(position);
        if (status.equals("a")) {
            cell.setTextColor(Color.parseColor("#FFFFFF"));
            cell.setBackground(getResources().getDrawable(R.drawable.review_right_ques));
        } else if (status.equals("m")) {
            cell.setTextColor(Color.parseColor("#FFFFFF"));
            cell.setBackground(getResources().getDrawable(R.drawable.review_wrong_ques));
        } else if (status.equals("s")) {
            cell.setTextColor(Color.parseColor("#000000"));
            cell.setBackground(getResources().getDrawable(R.drawable.review_ques_skipped_border));
        } else {
            cell.setTextColor(Color.parseColor("#000000"));
            cell.setBackground(getResources().getDrawable(R.drawable.review_ques_remaining_border));
        }
    }

    /**
     * The review grid: one numbered cell a question, coloured by its status.
     */
    public class ReviewAdapter extends RecyclerView.Adapter<TestPagerButtonHolder> {
        public final TestPager pager;

        public ReviewAdapter(TestPager pager) {
            this.pager = pager;
        }

        @Override
        public TestPagerButtonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new TestPagerButtonHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.review_grid_row, parent, false));
        }

        @Override
        public void onBindViewHolder(TestPagerButtonHolder holder, int position) {
            TextView cell = (TextView) holder.button;
            // Numbered from 1, as the pages' serialNo.
            cell.setText(String.valueOf(position + 1));
            paintStatus(cell, position);
            // Each cell knows its position, so a tap leads to that question.
            cell.setOnClickListener(new SubjectiveSubmitClickListener(this, position));
        }

        @Override
        public int getItemCount() {
            // Counts questionList, so the palette follows the section on screen.
            return questionList.size();
        }
    }

    /**
     * The review list: one line a question with its number, subject and status.
     */
    public class TestPagerPageNavigator extends RecyclerView.Adapter<TestPagerButtonHolder> {
        public final TestPager pager;

        public TestPagerPageNavigator(TestPager pager) {
            this.pager = pager;
        }

        @Override
        public TestPagerButtonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new TestPagerButtonHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.review_grid_row, parent, false));
        }

        @Override
        public void onBindViewHolder(TestPagerButtonHolder holder, int position) {
            TextView line = (TextView) holder.button;
            String status = questionStatus(position);
            // Uses the same four states as the grid and the counts: "a", "m", "s", and "n" for
            // anything else.
            String statusText = status.equals("a") ? "Attempted" : status.equals("m") ? "Marked for review" : status.equals("s") ? "Skipped" : "Not visited";
            line.setText(getResources().getString(R.string.ques_no) + (position + 1) + "  " + questionList.get(position).getSUBJECT_NAME() + "  " + statusText);
            // Each line knows its position, so a tap leads to that question.
            line.setOnClickListener(new TestPageSaveListener(this, position));
        }

        @Override
        public int getItemCount() {
            // The same list the pager shows, so list lines and pages match one to one.
            return questionList.size();
        }
    }
}
