/*
 * Shows the solutions of a finished test one question per page, together with a review grid of
 * right, wrong, skipped and unattempted questions, and lets the student bookmark questions.
 * onCreate posts a request to loadTestDetails, and its reply picks one of two loading chains. With
 * testFlag "2", fetchQuestions and then fetchSolutionList read both lists through the API client.
 * Otherwise QuestionFetchTask and then SolutionFetchTask download them as JSON files. Both chains
 * end in populateTest, which parses the saved test-detail reply, wires every button and builds the
 * pager. Later navigation goes through moveToPage and showQuestion. The question list, the
 * per-question status arrays and the bookmark list are shared by the pager, the review grid and
 * the bookmark button.
 */
package com.ixnorex.thinkexam.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dentacme.academy.R;
import com.ixnorex.thinkexam.pojos.CompletedTestResponse;
import com.ixnorex.thinkexam.pojos.QuestionObject;
import com.ixnorex.thinkexam.views.CustomViewPager;

import app.exam.pager.SolutionPagerAdapter;
import app.base.BaseActivity;
import app.util.ApiClient;
import app.util.AppPrefs;
import app.util.ToastHelper;
import app.util.UiHelper;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SolutionReportPager extends BaseActivity {
    /**
     * Intent extra "language". Only "English" maps to language code "1" in API requests, and any
     * other value maps to "2". The file downloads build a URL only for "English" or "Hindi".
     */
    public String languageType;
    /**
     * Raw JSON text of the test-detail reply. It is set in loadTestDetails and parsed again in
     * populateTest, which also hands it to the pager adapter, so it must be set before either
     * chain ends.
     */
    public String testDetailResponse;
    /**
     * Subject names split on "#" from subjectInfo. Their order is the index space used by
     * selectSubjPosition and by the serial list in onSubjectChosen.
     */
    public String[] subjectNameArray;
    /**
     * The per-question answer, status and time lists are split on "#" from studentResponse in
     * populateTest. Index i of statArray and timeArray describes question i of DatabaseItemList.
     */
    public ArrayList<String> ansArray;
    public ArrayList<String> statArray;
    public ArrayList<String> timeArray;
    /**
     * Assigned in populateTest, so navigation and bookmark code can only run once a loading chain
     * has finished.
     */
    public CustomViewPager viewPager;
    /**
     * Index into subjectNameArray. showQuestion updates it to the current question's subject, and
     * the single-choice dialog updates it when the student taps a row.
     */
    public Integer selectSubjPosition;
    public CompletedTestResponse.CompletedTestDetail testListObject;
    /**
     * Questions in pager order. Each loader clears the list before filling it, and the pager and
     * review grid read it by position.
     */
    public ArrayList<QuestionObject> DatabaseItemList = new ArrayList<>();
    /**
     * "#"-joined bookmark string that toggleBookmark or the bookmark button sends to the server.
     * updateBookmark reads it back into bookmarkList once the server accepts it.
     */
    public String bookmarkDetail;
    /**
     * The sample flag from the test-detail reply. "1" hides the bookmark button.
     */
    public String isSampleStr;
    public String sample_client_id;
    /**
     * One solution per question, in reply order. Video links are added only for items that carry
     * VIDEO_LINK_APP, so their positions match solutionList only when every item has that key.
     */
    public ArrayList<String> solutionList = new ArrayList<String>();
    public ArrayList<String> videoList = new ArrayList<String>();
    /**
     * Bookmarked questions as 1-based serial strings, for example "3" for pager index 2. These
     * strings are compared with viewPager.getCurrentItem() + 1.
     */
    public ArrayList<String> bookmarkList = new ArrayList<>();
    /**
     * Either "testpage" or "reviewpage". The back and home handlers read it to close the review
     * overlay instead of leaving the screen.
     */
    public String viewMode;
    /**
     * Intent extra "attemptCount". It is copied into every request body and given to the pager
     * adapter.
     */
    public String attemptNumber = "";
    @BindView(R.id.activity_solutionreport_pager_rl)
    public RelativeLayout activity_solutionreport_pager_rl;
    @BindView(R.id.subject_txt)
    public TextView subject_txt;
    @BindView(R.id.img_previousbtn)
    public ImageView img_previousbtn;
    @BindView(R.id.img_nextbtn)
    public ImageView img_nextbtn;
    @BindView(R.id.img_checkbtn)
    public ImageView img_checkbtn;
    @BindView(R.id.gotoreviewtxt)
    public TextView gotoreviewtxt;
    @BindView(R.id.reviewpagerl)
    public RelativeLayout reviewpagerl;
    @BindView(R.id.reviewgridView)
    public GridView reviewgridView;
    @BindView(R.id.quesRemaintxt)
    public TextView quesRemaintxt;
    @BindView(R.id.txt_quesRight)
    public TextView txt_quesRight;
    @BindView(R.id.txt_quesWrong)
    public TextView txt_quesWrong;
    @BindView(R.id.quesskippedtxt)
    public TextView quesskippedtxt;
    @BindView(R.id.ll_bottom_icons)
    public RelativeLayout ll_bottom_icons;

    /**
     * Runs requestQuizQuestions on the given activity. The reply callback of loadTestDetails uses
     * it to start the API-based chain.
     */
    public static void refetchQuizQuestions(SolutionReportPager solutionReportPager) {
        solutionReportPager.requestQuizQuestions();
    }

    /**
     * Runs requestSolutions on the given activity. fetchQuestions calls it once the question list
     * is filled, so solutions always load after questions.
     */
    public static void refetchSolutions(SolutionReportPager solutionReportPager) {
        solutionReportPager.requestSolutions();
    }

    /**
     * Posts the test-detail request. A reply with three success flags stores a new access token,
     * applies the sample flag and starts the loading chain chosen by testFlag. Any other reply
     * shows a generic dialog. With no network only the no-internet dialog is shown.
     */
    private void loadTestDetails(String url) {
        if (UiHelper.isNetworkConnected(appContext)) {
            showProgressDialog();

            Call<String> call = ApiClient.getInstance()
                    .getApiService(appContext).postRawRequest1(url);
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> responseCall, Response<String> response) {
                    // The dialog is dismissed before parsing, and each chain shows its own
                    // progress dialog again. A JSONException in this block is only logged and
                    // leaves the screen blank.
                    dismissProgressDialog();

                    // The reply is kept in the field because populateTest parses it again after
                    // the questions and solutions arrive.
                    testDetailResponse = response.body();
                    if (testDetailResponse != null) {

                        try {
                            JSONObject jsonObject = new JSONObject(testDetailResponse);

                            // testInformation, subjectInfo and studentResponse must each report
                            // "success" (case ignored) before anything else is read. A missing key
                            // throws JSONException and is caught below.
                            String testInfo = jsonObject.getJSONObject("testInformation").getString("result");
                            if (testInfo.equalsIgnoreCase("success")) {

                                String subjectInfo = jsonObject.getJSONObject("subjectInfo").getString("result");
                                if (subjectInfo.equalsIgnoreCase("success")) {

                                    String studentResponse = jsonObject.getJSONObject("studentResponse").getString("result");
                                    if (studentResponse.equalsIgnoreCase("success")) {

                                        // The token from this reply replaces the stored
                                        // ACCESS_TOKEN that later requests use.
                                        String ACCESS_TOKEN = jsonObject.getString("ACCESS_TOKEN").trim();
                                        //To set the Refresh Access Token
                                        AppPrefs.getInstance(appContext).putString("ACCESS_TOKEN", ACCESS_TOKEN);

                                        isSampleStr = jsonObject.getString("isSample").trim();
                                        sample_client_id = jsonObject.getString("sample_client_id").trim();

                                        // Sample tests get no bookmark button, so toggleBookmark
                                        // and updateBookmark are not reachable for them.
                                        if (isSampleStr.equalsIgnoreCase("1")) {
                                            img_checkbtn.setVisibility(View.GONE);
                                        } else {
                                            img_checkbtn.setVisibility(View.VISIBLE);
                                        }

                                        String testFlag = jsonObject.getJSONObject("testInformation").getJSONObject("data").getString("testFlag");
                                        // A testFlag of "2" loads questions and solutions through
                                        // the API service. Any other value downloads them as JSON
                                        // files on a background task.
                                        if (testFlag.equalsIgnoreCase("2")) {
                                            refetchQuizQuestions(SolutionReportPager.this);
                                        } else {
                                            new QuestionFetchTask().execute();
                                        }

                                    } else {
                                        UiHelper.showMessageDialog(appContext, "Something Went Wrong.");
                                    }
                                } else {
                                    UiHelper.showMessageDialog(appContext, "Something Went Wrong.");
                                }

                            } else {
                                UiHelper.showMessageDialog(appContext, "Something Went Wrong.");
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<String> responseCall, Throwable t) {
                    // A failed request only dismisses the dialog and logs the error. No retry or
                    // message follows.
                    dismissProgressDialog();
                    t.printStackTrace();
                }
            });
        } else {
            UiHelper.showNoInternetDialog(appContext, null);
        }
    }

    /**
     * Posts the question request built by requestQuizQuestions and turns each item of "data" into
     * a QuestionObject in DatabaseItemList. It then chains to requestSolutions. A non-success
     * result shows a dialog and closes the activity. A timeout or unknown host, or no network at
     * all, opens NoInternetActivity for result with request code 1501.
     */
    private void fetchQuestions(String url) {


        if (UiHelper.isNetworkConnected(appContext)) {
            try {
                showProgressDialog();
                Call<String> call = ApiClient.getInstance()
                        .getApiService(appContext).postRawRequest1(url);
                call.enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> responseCall, Response<String> response) {
                        dismissProgressDialog();

                        try {
                            String responseObj = response.body();

                            if (responseObj != null) {

                                // Cleared before parsing so that a second load does not append
                                // duplicates. A later parse error leaves the list partly filled.
                                DatabaseItemList.clear();


                                try {
                                    JSONObject jsonObject = new JSONObject(responseObj);
                                    if (jsonObject.getString("result").trim().equalsIgnoreCase("success")) {
                                        // "data" holds the question array as JSON text, so it is
                                        // read as a string and parsed again.
                                        JSONArray jsonArray = new JSONArray(jsonObject.getString("data"));

                                        // Every listed key from QN_ID to EASSY_DETAILS, and
                                        // SERIAL_NO, is required, and a missing one throws
                                        // JSONException, which ends the loop. The OPTB1 to OPTB8
                                        // keys and IS_IMAGE_TYPE are optional and default to "".
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            String TEST_ID = testListObject.getTestId().trim();
                                            String SR_NO = jsonArray.getJSONObject(i).getString("SERIAL_NO").trim();
                                            String QN_ID = jsonArray.getJSONObject(i).getString("QN_ID").trim();
                                            String QUESTION_TEXT = jsonArray.getJSONObject(i).getString("QUESTION_TEXT").trim();
                                            String OPT1 = jsonArray.getJSONObject(i).getString("OPT1").trim();
                                            String OPT2 = jsonArray.getJSONObject(i).getString("OPT2").trim();
                                            String OPT3 = jsonArray.getJSONObject(i).getString("OPT3").trim();
                                            String OPT4 = jsonArray.getJSONObject(i).getString("OPT4").trim();
                                            String OPT5 = jsonArray.getJSONObject(i).getString("OPT5").trim();
                                            String OPT6 = jsonArray.getJSONObject(i).getString("OPT6").trim();
                                            String OPT7 = jsonArray.getJSONObject(i).getString("OPT7").trim();
                                            String OPT8 = jsonArray.getJSONObject(i).getString("OPT8").trim();
                                            String CORRECT_ANSWER = jsonArray.getJSONObject(i).getString("CORRECT_ANSWER").trim();
                                            String ESSAY_ID = jsonArray.getJSONObject(i).getString("ESSAY_ID").trim();
                                            String SUBJECT_NAME = jsonArray.getJSONObject(i).getString("SUBJECT_NAME").trim();
                                            String QUESTION_TYPE = jsonArray.getJSONObject(i).getString("QUESTION_TYPE").trim();
                                            String RIGHT_MARKS = jsonArray.getJSONObject(i).getString("RIGHT_MARKS").trim();
                                            String WRONG_MARKS = jsonArray.getJSONObject(i).getString("WRONG_MARKS").trim();
                                            String EASSY_DETAILS = jsonArray.getJSONObject(i).getString("EASSY_DETAILS").trim();
                                            String OPTB1 = "";
                                            if (jsonArray.getJSONObject(i).has("OPTB1")) {
                                                OPTB1 = jsonArray.getJSONObject(i).getString("OPTB1").trim();
                                            }
                                            String OPTB2 = "";
                                            if (jsonArray.getJSONObject(i).has("OPTB2")) {
                                                OPTB2 = jsonArray.getJSONObject(i).getString("OPTB2").trim();
                                            }
                                            String OPTB3 = "";
                                            if (jsonArray.getJSONObject(i).has("OPTB3")) {
                                                OPTB3 = jsonArray.getJSONObject(i).getString("OPTB3").trim();
                                            }
                                            String OPTB4 = "";
                                            if (jsonArray.getJSONObject(i).has("OPTB4")) {
                                                OPTB4 = jsonArray.getJSONObject(i).getString("OPTB4").trim();
                                            }
                                            String OPTB5 = "";
                                            if (jsonArray.getJSONObject(i).has("OPTB5")) {
                                                OPTB5 = jsonArray.getJSONObject(i).getString("OPTB5").trim();
                                            }
                                            String OPTB6 = "";
                                            if (jsonArray.getJSONObject(i).has("OPTB6")) {
                                                OPTB6 = jsonArray.getJSONObject(i).getString("OPTB6").trim();
                                            }
                                            String OPTB7 = "";
                                            if (jsonArray.getJSONObject(i).has("OPTB7")) {
                                                OPTB7 = jsonArray.getJSONObject(i).getString("OPTB7").trim();
                                            }
                                            String OPTB8 = "";
                                            if (jsonArray.getJSONObject(i).has("OPTB8")) {
                                                OPTB8 = jsonArray.getJSONObject(i).getString("OPTB8").trim();
                                            }

                                            String IS_IMAGE_TYPE = "";
                                            if (jsonArray.getJSONObject(i).has("IS_IMAGE_TYPE")) {
                                                IS_IMAGE_TYPE = jsonArray.getJSONObject(i).getString("IS_IMAGE_TYPE").trim();
                                            }

                                            QuestionObject myQuestion = new QuestionObject();

                                            // The primary id joins the test id and the loop index,
                                            // for example test id "abc" at index 3 gives "abc|3",
                                            // so it is unique within one load.
                                            myQuestion.setID_PRIMARY(TEST_ID + "|" + i);
                                            myQuestion.setTEST_ID(TEST_ID);
                                            myQuestion.setQN_ID(QN_ID);
                                            myQuestion.setQUESTION_TEXT(QUESTION_TEXT);
                                            myQuestion.setOPT1(OPT1);
                                            myQuestion.setOPT2(OPT2);
                                            myQuestion.setOPT3(OPT3);
                                            myQuestion.setOPT4(OPT4);
                                            myQuestion.setOPT5(OPT5);
                                            myQuestion.setOPT6(OPT6);
                                            myQuestion.setOPT7(OPT7);
                                            myQuestion.setOPT8(OPT8);
                                            myQuestion.setCORRECT_ANSWER(CORRECT_ANSWER);
                                            myQuestion.setESSAY_ID(ESSAY_ID);
                                            myQuestion.setSUBJECT_NAME(SUBJECT_NAME);
                                            myQuestion.setQUESTION_TYPE(QUESTION_TYPE);
                                            myQuestion.setRIGHT_MARKS(RIGHT_MARKS);
                                            myQuestion.setWRONG_MARKS(WRONG_MARKS);
                                            myQuestion.setEASSY_DETAILS(EASSY_DETAILS);
                                            // The student answer, time taken and review mark get
                                            // fixed defaults here. The student's real responses
                                            // come from studentResponse in populateTest.
                                            myQuestion.setSTUDENT_ANSWER_RESPONSE("");
                                            myQuestion.setOPTB1(OPTB1);
                                            myQuestion.setOPTB2(OPTB2);
                                            myQuestion.setOPTB3(OPTB3);
                                            myQuestion.setOPTB4(OPTB4);
                                            myQuestion.setOPTB5(OPTB5);
                                            myQuestion.setOPTB6(OPTB6);
                                            myQuestion.setOPTB7(OPTB7);
                                            myQuestion.setOPTB8(OPTB8);

                                            myQuestion.setQN_TIME_TAKEN("0");
                                            myQuestion.setQN_REVIEW_MARK("0");
                                            myQuestion.setSTUDENT_EMAILID(AppPrefs.getInstance(appContext).getString("userEmail", ""));
                                            myQuestion.setIS_IMAGE_TYPE(IS_IMAGE_TYPE);
                                            // Only this API path sets SR_NO. QuestionFetchTask
                                            // leaves it unset.
                                            myQuestion.setSR_NO(SR_NO);

                                            DatabaseItemList.add(myQuestion);
                                        }
                                        // Solutions are requested only after the whole question
                                        // list is built, and that request's reply leads on to
                                        // populateTest.
                                        refetchSolutions(SolutionReportPager.this);

                                    } else {
                                        UiHelper.showMessageDialog(appContext, "Something Went Wrong!");
                                        // The activity closes right after the dialog is shown.
                                        finish();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            } else {
                                UiHelper.showMessageDialog(appContext, "Sorry! Not able to connect to the server. Please try again.");
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<String> responseCall, Throwable t) {
                        t.printStackTrace();
                        dismissProgressDialog();

                        // Only these two network errors open the no-internet screen. Other
                        // failures just dismiss the dialog.
                        if (t instanceof SocketTimeoutException || t instanceof UnknownHostException) {
                            startActivityForResultWithFade(NoInternetActivity.class, 1501);
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            startActivityForResultWithFade(NoInternetActivity.class, 1501);
        }
    }

    /**
     * Posts the solution request and fills solutionList and videoList from the "data" array, then
     * calls populateTest to build the screen. The error handling is the same as in fetchQuestions:
     * a non-success result shows a dialog and closes, and a timeout, unknown host or missing
     * network opens NoInternetActivity with code 1501.
     */
    private void fetchSolutionList(String url) {
        if (UiHelper.isNetworkConnected(appContext)) {
            try {
                showProgressDialog();
                Call<String> call = ApiClient.getInstance()
                        .getApiService(appContext).postRawRequest1(url);
                call.enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> responseCall, Response<String> response) {
                        dismissProgressDialog();

                        try {
                            String responseObj = response.body();

                            if (responseObj != null) {

                                // Both lists are cleared together so that they describe the same
                                // reply.
                                solutionList.clear();
                                videoList.clear();

                                try {
                                    JSONObject jsonObject = new JSONObject(responseObj);
                                    if (jsonObject.getString("result").trim().equalsIgnoreCase("success")) {
                                        JSONArray jsonArray = new JSONArray(jsonObject.getString("data"));

                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            String SOLUTION = jsonArray.getJSONObject(i).getString("SOLUTION").trim();
                                            solutionList.add(SOLUTION);

                                            // Only items with VIDEO_LINK_APP add a link, so
                                            // videoList can be shorter than solutionList.
                                            if(jsonArray.getJSONObject(i).has("VIDEO_LINK_APP")){
                                                String VIDEOLINK = jsonArray.getJSONObject(i).getString("VIDEO_LINK_APP").trim();
                                                videoList.add(VIDEOLINK);
                                            }

                                        }
                                        // populateTest relies on testDetailResponse from
                                        // loadTestDetails and on the question list filled just
                                        // before this call.
                                        populateTest();
                                    } else {
                                        UiHelper.showMessageDialog(appContext, "Something Went Wrong!");
                                        finish();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            } else {
                                UiHelper.showMessageDialog(appContext, "Sorry! Not able to connect to the server. Please try again.");
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<String> responseCall, Throwable t) {
                        t.printStackTrace();
                        dismissProgressDialog();

                        if (t instanceof SocketTimeoutException || t instanceof UnknownHostException) {
                            startActivityForResultWithFade(NoInternetActivity.class, 1501);
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            startActivityForResultWithFade(NoInternetActivity.class, 1501);
        }
    }

    /**
     * Sends the new bookmark string. On a success reply it saves the returned access token,
     * rebuilds bookmarkList from bookmarkDetail and redraws the bookmark icon for the current
     * page. The local list changes only after the server accepts the update. A failure or a
     * missing network changes nothing and shows nothing.
     */
    private void updateBookmark(String url) {
        if (UiHelper.isNetworkConnected(appContext)) {

            Call<String> call = ApiClient.getInstance()
                    .getApiService(appContext).postRawRequest1(url);

            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> responseCall, Response<String> response) {
                    String responseObj = response.body();
                    if (responseObj != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(responseObj);
                            if (jsonObject.getString("result").equalsIgnoreCase("success")) {
                                String ACCESS_TOKEN = jsonObject.getString("ACCESS_TOKEN");
                                //To set the Refresh Access Token
                                AppPrefs.getInstance(appContext).putString("ACCESS_TOKEN", ACCESS_TOKEN);

                                // An empty bookmarkDetail means every bookmark was removed.
                                // Otherwise the string is split on "#", for example "2#7" gives
                                // ["2","7"].
                                if (bookmarkDetail.isEmpty()) {
                                    bookmarkList.clear();

                                } else {
                                    bookmarkList.clear();
                                    String bookmarkArr[] = bookmarkDetail.split("#");
                                    bookmarkList.addAll(Arrays.asList(bookmarkArr));
                                }
                                Log.e("bookmarkarray", "" + bookmarkList);

                                // The pager index is 0-based and bookmark serials are 1-based, so
                                // index 4 is checked as "5".
                                String currentSerial = String.valueOf(viewPager.getCurrentItem() + 1);

                                // A theme_textColor of "0" selects the white icon set. Any other
                                // value, including unset, selects the black set. showQuestion uses
                                // the same rule.
                                String theme = AppPrefs.getInstance(appContext).getString("theme_textColor", "").trim();
                                if (theme.equalsIgnoreCase("0")) {
                                    if (bookmarkList.contains(currentSerial)) {
                                        img_checkbtn.setImageResource(R.mipmap.bookmark_selected_white);
                                    } else {
                                        img_checkbtn.setImageResource(R.mipmap.bookmark_unselected_white);
                                    }
                                } else {
                                    if (bookmarkList.contains(currentSerial)) {
                                        img_checkbtn.setImageResource(R.mipmap.bookmark_selected_black);
                                    } else {
                                        img_checkbtn.setImageResource(R.mipmap.bookmark_unselected_black);
                                    }
                                }

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<String> responseCall, Throwable t) {
                    t.printStackTrace();

                }
            });
        }
    }

    /**
     * Adds the offset to the current pager index without a bounds check. navigateDirection checks
     * the first and last page before it calls this.
     */
    private int getPageAtOffset(int offset) {
        return viewPager.getCurrentItem() + offset;
    }

    /**
     * Builds the quiz-question request body for the current test, language code and attempt, then
     * hands it to fetchQuestions.
     */
    private void requestQuizQuestions() {
        String languageDetail = "";
        // Only "English" (case ignored) maps to "1". Every other language maps to "2".
        if (languageType.equalsIgnoreCase("English")) {
            languageDetail = "1";
        } else {
            languageDetail = "2";
        }
        // The test id and attempt number are placed into the JSON text as they are, without
        // escaping.
        String queryText1 = UiHelper.buildRequestBody(appContext, "TEMbl", "jsonForTestQuiz", "{\"testId\":\"" + testListObject.getTestId() + "\",\"language\":\"" + languageDetail + "\",\"attemptNumber\":\"" + attemptNumber + "\"}");
        fetchQuestions(queryText1);
    }

    /**
     * Same request shape as requestQuizQuestions but for the solution service. Its reply goes to
     * fetchSolutionList.
     */
    private void requestSolutions() {
        String languageDetail = "";
        if (languageType.equalsIgnoreCase("English")) {
            languageDetail = "1";
        } else {
            languageDetail = "2";
        }
        String queryText1 = UiHelper.buildRequestBody(appContext, "TEMbl", "jsonForTestSolQuiz", "{\"testId\":\"" + testListObject.getTestId() + "\",\"language\":\"" + languageDetail + "\",\"attemptNumber\":\"" + attemptNumber + "\"}");
        fetchSolutionList(queryText1);
    }

    /**
     * Opens a single-choice dialog of subject names, with the current subject pre-checked. Tapping
     * a row only records the index, and OK jumps to that subject's first question through
     * onSubjectChosen.
     */
    private void showSubjectPicker(JSONObject jsonObject, View view) {
        androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(appContext);
        dialogBuilder.setTitle("Choose Subject");

        // The row listener and the OK listener work as a pair: the first sets selectSubjPosition
        // and the second reads it.
        DialogInterface.OnClickListener spinnerListener = this::onSubjectSelected;
        DialogInterface.OnClickListener positiveListener = (dialog, which) -> onSubjectChosen(jsonObject, dialog, which);

        // selectSubjPosition must be set before this point. showQuestion sets it whenever a page
        // is shown.
        dialogBuilder.setSingleChoiceItems(subjectNameArray, selectSubjPosition, spinnerListener);
        dialogBuilder.setPositiveButton("OK", positiveListener);
        dialogBuilder.setNegativeButton("Cancel", null);

        // Create and show dialog
        dialogBuilder.create().show();
    }

    /**
     * Switches to the review overlay and fills its four counters from statArray and timeArray,
     * then binds the grid of question numbers. It requires populateTest to have filled both
     * arrays.
     */
    private void showReviewPage(View view) {
        viewMode = "reviewpage";
        reviewpagerl.setVisibility(View.VISIBLE);

        // Status "l" with time "0" counts as remaining. Status "l" with any other time counts as
        // skipped. For example, statuses r,l,l,w with times 5,0,12,3 give 1 right, 1 wrong, 1
        // remaining and 1 skipped.
        int qneRemain = 0;
        for (int i = 0; i < statArray.size(); i++) {
            if (statArray.get(i).trim().equalsIgnoreCase("l") && timeArray.get(i).trim().equalsIgnoreCase("0")) {
                qneRemain++;
            }
        }
        quesRemaintxt.setText("" + qneRemain);

        int rightAnsCount = 0;
        for (int i = 0; i < statArray.size(); i++) {
            if (statArray.get(i).trim().equalsIgnoreCase("r")) {
                rightAnsCount++;
            }
        }
        txt_quesRight.setText("" + rightAnsCount);

        int wrongAnsCount = 0;
        for (int i = 0; i < statArray.size(); i++) {
            if (statArray.get(i).trim().equalsIgnoreCase("w")) {
                wrongAnsCount++;
            }
        }
        txt_quesWrong.setText("" + wrongAnsCount);

        int qneSkipped = 0;
        for (int i = 0; i < statArray.size(); i++) {
            if (statArray.get(i).trim().equalsIgnoreCase("l") && !timeArray.get(i).trim().equalsIgnoreCase("0")) {
                qneSkipped++;
            }
        }
        quesskippedtxt.setText("" + qneSkipped);

        // A new adapter is built on each opening, so the grid always reflects the current arrays.
        ReviewGridAdapter rge = new ReviewGridAdapter(this, DatabaseItemList);
        reviewgridView.setAdapter(rge);
        reviewgridView.setOnItemClickListener(this::onReviewItemClick);
    }

    /**
     * Both arrows are disabled before moving. navigateDirection enables them again, at once at the
     * first or last page or after 500 ms.
     */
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
     * Builds the bookmark string with the current page's serial toggled and sends it through
     * updateBookmark. The bookmark button set up in populateTest runs the same steps inline.
     */
    private void toggleBookmark(View view) {
        bookmarkDetail = "";
        String currentSerial = String.valueOf(viewPager.getCurrentItem() + 1);
        // If the page is already bookmarked, every other serial is rejoined with "#". For example,
        // list ["2","5"] on serial "5" gives "2".
        if (bookmarkList.contains(currentSerial)) {
            for (int w = 0; w < bookmarkList.size(); w++) {
                if (!currentSerial.equalsIgnoreCase(bookmarkList.get(w))) {
                    if (bookmarkDetail.isEmpty()) {
                        bookmarkDetail = bookmarkList.get(w);
                    } else {
                        bookmarkDetail += "#" + bookmarkList.get(w);
                    }
                }
            }
        } else {
            // If the page is not bookmarked, its serial is appended. For example, list ["2","5"]
            // on serial "7" gives "2#5#7", and an empty list gives just "7".
            if (bookmarkList.size() == 0) {
                bookmarkDetail = currentSerial;
            } else {
                bookmarkDetail = TextUtils.join("#", bookmarkList);
                bookmarkDetail += "#" + currentSerial;
            }
        }

        String bookmarkRequest = "{\"testId\":\"" + testListObject.getTestId() + "\",\"bookmark\":\"" + bookmarkDetail + "\",\"attemptNumber\":\"" + attemptNumber + "\"}";
        String bookmarkreq = UiHelper.buildRequestBody(appContext, "TEMbl", "updateBookmark", bookmarkRequest);
        updateBookmark(bookmarkreq);
    }

    /**
     * Runs on each tap of a dialog row. It only stores the index, and the page changes only on OK.
     */
    private void onSubjectSelected(DialogInterface dialog, int which) {
        selectSubjPosition = which;
    }

    /**
     * The OK handler of the subject dialog. It finds the first question of the chosen subject in
     * subjectInfo's maxSubSerialNo and moves the pager there. With a single subject it does
     * nothing.
     */
    private void onSubjectChosen(JSONObject jsonObject, DialogInterface dialog, int which) {
        if (subjectNameArray.length == 1) {
            // If only one subject, do nothing
            return;
        }

        try {
            // maxSubSerialNo holds the 1-based serial of each subject's first question, in subject
            // order. For example, "1#11#21" with subject index 1 gives serial 11, and the pager
            // moves to index 10. A non-numeric entry throws NumberFormatException, which this
            // catch does not handle.
            String maxSubSerialNo = jsonObject.getJSONObject("subjectInfo").getJSONObject("data").getString("maxSubSerialNo");

            // Convert serial numbers into a list
            List<String> subjectSerialList = new ArrayList<>();
            if (maxSubSerialNo.contains("#")) {
                subjectSerialList = Arrays.asList(maxSubSerialNo.split("#"));
            } else {
                subjectSerialList.add(maxSubSerialNo);
            }

            // Get the selected subject's serial number
            int targetPage = Integer.parseInt(subjectSerialList.get(selectSubjPosition)) - 1;
            goToPage(targetPage);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Moves to the question tapped in the grid, where grid position equals pager index, then hides
     * the review overlay.
     */
    private void onReviewItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Navigate to the selected item
        goToPage(position);

        // Return to the test page
        viewMode = "testpage";
        reviewpagerl.setVisibility(View.GONE);
    }

    /*ToolBar Back Click Event*/
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button behaves like the back key: it closes the review overlay if it is
        // open and otherwise leaves the screen.
        switch (item.getItemId()) {
            case android.R.id.home:
                /*Redirect Back*/
                if (viewMode.equalsIgnoreCase("reviewpage")) {
                    viewMode = "testpage";
                    reviewpagerl.setVisibility(View.GONE);
                } else {
                    onBackPressed();
                }
                break;
            default:
                //Do Nothing
                break;
        }
        // The superclass is called in every case, after the local handling.
        return super.onOptionsItemSelected(item);
    }

    //---------------------ADAPTER CLASS--------------------------------------------------------

    public class ReviewGridAdapter extends BaseAdapter {

        /**
         * This field holds the reference passed in, which is the activity's question list, so the
         * grid shows as many cells as there are questions.
         */
        private ArrayList<QuestionObject> DatabaseItemList;
        private Context context;

        public ReviewGridAdapter(Context c, ArrayList<QuestionObject> gridFull) {
            context = c;
            DatabaseItemList = gridFull;
        }

        @Override
        public int getCount() {
            return DatabaseItemList.size();
        }

        @Override
        public Object getItem(int i) {
            return DatabaseItemList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        /**
         * Draws cell i with number i + 1 and colours it from statArray and timeArray at index i,
         * using the same rules as the counters in showReviewPage. Both arrays must therefore reach
         * index i for every question.
         */
        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Views are recycled, so only the text, colours and background below change on reuse.
            if (view == null) {
                view = LayoutInflater.from(context).inflate(
                        R.layout.review_grid_row, viewGroup, false);
            }

            // A status other than "l", "w" or "r" matches no branch, so the cell keeps whatever
            // colours it had before.
            TextView titleTextView = (TextView) view
                    .findViewById(R.id.title);

            /*Question Not Attempted*/
            if (statArray.get(i).trim().equalsIgnoreCase("l") && timeArray.get(i).trim().equalsIgnoreCase("0")) {
                titleTextView.setTextColor(Color.parseColor("#000000"));
                titleTextView.setBackground(context.getResources().getDrawable(R.drawable.review_ques_remaining_border));

            }
            /*Wrong Answer*/
            else if (statArray.get(i).trim().equalsIgnoreCase("w")) {
                titleTextView.setTextColor(Color.parseColor("#FFFFFF"));
                titleTextView.setBackground(context.getResources().getDrawable(R.drawable.review_wrong_ques));

            }
            /*Right Answer*/
            else if (statArray.get(i).trim().equalsIgnoreCase("r")) {
                titleTextView.setTextColor(Color.parseColor("#FFFFFF"));
                titleTextView.setBackground(context.getResources().getDrawable(R.drawable.review_right_ques));

            }/*Skipped Question*/
            else if (statArray.get(i).trim().equalsIgnoreCase("l") && !timeArray.get(i).trim().equalsIgnoreCase("0")) {
                titleTextView.setTextColor(Color.parseColor("#FFFFFF"));
                titleTextView.setBackground(context.getResources().getDrawable(R.drawable.review_ques_skipped_border));
            }

            // Cell numbers are 1-based to match the bookmark serials and the question numbering.
            titleTextView.setText(String.valueOf(i + 1));
            return view;
        }
    }

    //---------------------END OF ADAPTER CLASS-------------------------------------------------

    public void navigateDirection(String direction) {
        // Moves one page forward or back. At the last or first page it shows a toast and enables
        // the arrows right away. Any other direction string moves nothing and only re-enables the
        // arrows after the delay.
        int pageno = viewPager.getCurrentItem();
        if (direction.equalsIgnoreCase("next")) {
            // The last index is size - 1, so with 10 questions "next" works up to index 8 and is
            // refused at index 9.
            if (pageno < (DatabaseItemList.size() - 1)) {
                int currentPageNo = getPageAtOffset(1); //Here 1 means next page.
                moveToPage(currentPageNo);
            } else {
                Toast.makeText(appContext, "This is the last question of test.", Toast.LENGTH_SHORT).show();

                img_previousbtn.setEnabled(true);
                img_nextbtn.setEnabled(true);
                return;
            }
        } else if (direction.equalsIgnoreCase("previous")) {
            if (pageno != 0) {
                int currentPageNo = getPageAtOffset(-1);  //Here -1 means previous page.
                moveToPage(currentPageNo);
            } else {
                Toast.makeText(appContext, "This is the first question of test.", Toast.LENGTH_SHORT).show();

                img_previousbtn.setEnabled(true);
                img_nextbtn.setEnabled(true);
                return;
            }
        }

        /*SET ENABLE AFTER 500 MILLI SECONDS*/
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Re-enabling only after 500 ms keeps fast repeated taps from queuing several page
                // moves.
                img_previousbtn.setEnabled(true);
                img_nextbtn.setEnabled(true);
            }
        }, 500);
    }

    public void showQuestion(int pos) {
        // The index must be within DatabaseItemList. moveToPage passes the pager's own current
        // item.
        QuestionObject questionClass = DatabaseItemList.get(pos);

        // Subject names are compared trimmed and ignoring case. If several match, the last one
        // sets the label and selectSubjPosition. If none matches, both keep their old values.
        for (int w = 0; w < subjectNameArray.length; w++) {
            if (subjectNameArray[w].toLowerCase().trim().equalsIgnoreCase(questionClass.getSUBJECT_NAME().toLowerCase().trim())) {
                subject_txt.setText(subjectNameArray[w].trim());
                selectSubjPosition = w;
            }
        }

        // The 1-based serial is matched against bookmarkList to choose the filled or empty
        // bookmark icon.
        String currentSerial = String.valueOf(pos + 1);

        String theme = AppPrefs.getInstance(appContext).getString("theme_textColor", "").trim();
        if (theme.equalsIgnoreCase("0")) {
            if (bookmarkList.contains(currentSerial)) {
                img_checkbtn.setImageResource(R.mipmap.bookmark_selected_white);
            } else {
                img_checkbtn.setImageResource(R.mipmap.bookmark_unselected_white);
            }
        } else {
            if (bookmarkList.contains(currentSerial)) {
                img_checkbtn.setImageResource(R.mipmap.bookmark_selected_black);
            } else {
                img_checkbtn.setImageResource(R.mipmap.bookmark_unselected_black);
            }
        }

    }

    public void populateTest() {
        // Parses testDetailResponse again to get the subject grouping, subject names, saved
        // bookmarks and student responses, wires all buttons, and creates the pager on the first
        // question. A missing required key throws and skips everything after it, so the content
        // stays hidden.
        try {
            JSONObject jsonObject = new JSONObject(testDetailResponse);

            /*To Get Test Data Information*/
            String ifSubjectGrouping = jsonObject.getJSONObject("testInformation").getJSONObject("data").getString("subjectGrouping");

            /*To Get Subject Information*/
            String subjectNames = jsonObject.getJSONObject("subjectInfo").getJSONObject("data").getString("subjectName");

            /*To Get Bookmark Data*/
            String bookmarkVal = jsonObject.getJSONObject("bookmarkData").getString("bookmark");
            // An empty stored bookmark leaves bookmarkList as it is, which is empty on first load.
            if (!bookmarkVal.isEmpty()) {
                bookmarkList.clear();
                String bookmarkArr[] = bookmarkVal.split("#");
                bookmarkList.addAll(Arrays.asList(bookmarkArr));
            }

            /*To Get All Subject Information*/
            if (subjectNames.contains("#")) {
                // split on "#" drops trailing empty strings, so "Physics#Chemistry#" gives two
                // names.
                subjectNameArray = new String[(subjectNames.split("#").length)];
                subjectNameArray = subjectNames.split("#");
            } else {
                subjectNameArray = new String[1];
                subjectNameArray[0] = subjectNames;
            }

            // A grouping value of "0" hides the subject label, which also removes its picker.
            if (ifSubjectGrouping.trim().equalsIgnoreCase("0")) {
                subject_txt.setVisibility(View.GONE);
            } else {
                subject_txt.setVisibility(View.VISIBLE);
            }
            // The parsed test detail is captured so that the picker's OK handler can read
            // maxSubSerialNo.
            subject_txt.setOnClickListener(view -> showSubjectPicker(jsonObject, view));

            //To Get Student Response Data
            try {
                // A missing studentResponse entry is caught here and only logged, which leaves the
                // status arrays null and breaks the review page.
                String response = jsonObject.getJSONObject("studentResponse").getJSONObject("data").getString("response");
                String quesStatus = jsonObject.getJSONObject("studentResponse").getJSONObject("data").getString("quesStatus");
                String timeDiff = jsonObject.getJSONObject("studentResponse").getJSONObject("data").getString("timeDiff");


                // Each string holds one "#"-separated entry per question in pager order. For
                // example, status "r#w#l" gives statuses for questions 1 to 3.
                String responseSplit[] = response.split("#");
                String quesStatusSplit[] = quesStatus.split("#");
                String timeDiffSplit[] = timeDiff.split("#");

                ansArray = new ArrayList<String>(Arrays.asList(responseSplit));
                statArray = new ArrayList<String>(Arrays.asList(quesStatusSplit));
                timeArray = new ArrayList<String>(Arrays.asList(timeDiffSplit));

            } catch (JSONException e) {
                e.printStackTrace();
            }

            gotoreviewtxt.setOnClickListener(this::showReviewPage);
            img_previousbtn.setOnClickListener(this::onPreviousClicked);
            img_nextbtn.setOnClickListener(this::onNextClicked);

            // Does the same work as toggleBookmark. It rebuilds the bookmark string with the
            // current serial toggled and sends it, and bookmarkList only changes once
            // updateBookmark gets a success reply.
            img_checkbtn.setOnClickListener(view -> {
                /*Fetch Previous Collected Bookmark Detail*/
                bookmarkDetail = "";
                String currentSerial = String.valueOf(viewPager.getCurrentItem() + 1);
                if (bookmarkList.contains(currentSerial)) {
                    for (int w = 0; w < bookmarkList.size(); w++) {
                        if (!currentSerial.equalsIgnoreCase(bookmarkList.get(w))) {
                            if (bookmarkDetail.isEmpty()) {
                                bookmarkDetail = bookmarkList.get(w);
                            } else {
                                bookmarkDetail += "#" + bookmarkList.get(w);
                            }
                        }
                    }
                } else {
                    if (bookmarkList.size() == 0) {
                        bookmarkDetail = currentSerial;
                    } else {
                        bookmarkDetail = TextUtils.join("#", bookmarkList);
                        bookmarkDetail += "#" + currentSerial;
                    }
                }

                String bookmarkRequest = "{\"testId\":\"" + testListObject.getTestId() + "\",\"bookmark\":\"" + bookmarkDetail + "\",\"attemptNumber\":\"" + attemptNumber + "\"}";
                String bookmarkreq = UiHelper.buildRequestBody(appContext, "TEMbl", "updateBookmark", bookmarkRequest);
                updateBookmark(bookmarkreq);
            });
            //BOOKMARK CLICK EVENT ENDS

            /*To Initialise Test Page*/
            viewMode = "testpage";
            // The pager is looked up here rather than bound, and every method that reads viewPager
            // depends on this assignment.
            viewPager = (CustomViewPager)
                    findViewById(R.id.test_pager);

            // Swiping is turned off, so pages change only through the arrows, the subject picker
            // and the review grid.
            viewPager.setAllowedSwipeDirection(CustomViewPager.SwipeDirection.none);

            // The adapter receives the question, solution and video lists by reference, so they
            // must be complete before this point.
            SolutionPagerAdapter solutionPagerAdapter = new SolutionPagerAdapter(appContext, testDetailResponse, DatabaseItemList, solutionList, videoList, attemptNumber);
            viewPager.setAdapter(solutionPagerAdapter);

            // The pager is placed on the first page, then moveToPage(0) draws the subject label
            // and bookmark icon for it. The content layout becomes visible only after that.
            viewPager.setCurrentItem(0, false);
            moveToPage(0);
            activity_solutionreport_pager_rl.setVisibility(View.VISIBLE);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void goToPage(final int destination) {
        // Skips the move when the target is already the current page, so the labels are not
        // redrawn for nothing.
        int quespos = viewPager.getCurrentItem();

        /*If Not current Page then only Move To Page*/
        if (quespos == destination) {
            //DO Nothing
        } else {
            moveToPage(destination);
        }
    }

    /**
     * Jumps without animation and then redraws the labels for the page actually shown. ViewPager
     * clamps an index outside the adapter's range, so showQuestion gets a valid index.
     */
    public void moveToPage(int destination) {
        boolean smoothScroll = false;

        viewPager.setCurrentItem(destination, smoothScroll);
        showQuestion(viewPager.getCurrentItem());
    }

    /**
     * From the review overlay, back returns to the question pages. From the question pages, it
     * leaves the activity.
     */
    @Override
    public void onBackPressed() {

        /*Redirect Back*/
        if (viewMode.equalsIgnoreCase("reviewpage")) {
            viewMode = "testpage";
            reviewpagerl.setVisibility(View.GONE);
        } else {
            /*SUPER BACK PRESS*/
            super.onBackPressed();
        }

    }

    //------------------------CLASS FOR SOLUTION FETCH TASK-----------------------------
    public class SolutionFetchTask extends AsyncTask<String, String, String> {
        /**
         * The body is stored in this field, and onPostExecute checks the field rather than its
         * parameter. Both hold the same value.
         */
        public String responseBody;

        /**
         * No dialog is shown here, because QuestionFetchTask's dialog is still open and
         * onPostExecute dismisses it.
         */
        @Override
        public void onPreExecute() {
        }

        @Override
        public String doInBackground(String... params) {

            byte[] data = null;
            // The test id is Base64-decoded as UTF-8, and the resulting text is used in the
            // solution file's name.
            String keyName = testListObject.getTestId();

            data = Base64.decode(keyName, Base64.DEFAULT);
            String filename = new String(data, StandardCharsets.UTF_8);

            String finalUrl = null;
            // The language picks the English or the "_H" file. Only "English" and "Hindi" (case
            // ignored, trimmed) set a URL, and the clientId preference is part of the path.
            if (languageType.trim().equalsIgnoreCase("English")) {
                finalUrl = "https://s3-ap-southeast-1.amazonaws.com/sample-bucket/" + AppPrefs.getInstance(appContext).getString("clientId", "") + "/Autoupdate/test/MobileSolution" + filename + ".json";
            } else if (languageType.trim().equalsIgnoreCase("Hindi")) {
                finalUrl = "https://s3-ap-southeast-1.amazonaws.com/sample-bucket/" + AppPrefs.getInstance(appContext).getString("clientId", "") + "/Autoupdate/test/MobileSolution_H" + filename + ".json";
            }

            // A separate client with 60-second connect and read timeouts runs the blocking
            // download on the background thread.
            OkHttpClient.Builder b = new OkHttpClient.Builder();
            b.connectTimeout(60, TimeUnit.SECONDS);
            b.readTimeout(60, TimeUnit.SECONDS);

            OkHttpClient client = b.build();

            Request request = new Request.Builder()
                    .url(finalUrl)
                    .build();

            try {
                // An IOException is only logged, which leaves responseBody null and leads to the
                // error path in onPostExecute.
                responseBody = client.newCall(request).execute().body().string();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return responseBody;
        }

        @Override
        public void onPostExecute(String result) {
            dismissProgressDialog();

            // A null, empty, HTML, XML error or unparseable body shows an error toast and closes the
            // screen; the dialog is dismissed first in every case.
            if (responseBody != null && !TextUtils.isEmpty(responseBody) && !responseBody.contains("<!DOCTYPE") && !responseBody.contains("<Error")) {
                // Both lists are cleared only once the body passes the checks above, so a rejected
                // download leaves them unchanged.
                solutionList.clear();
                videoList.clear();
                try {

                    JSONArray jsonArray = new JSONArray(responseBody);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        String SOLUTION = jsonArray.getJSONObject(i).getString("SOLUTION").trim();
                        solutionList.add(SOLUTION);

                        // Video links are added only for items that carry VIDEO_LINK_APP, as in
                        // fetchSolutionList.
                        if(jsonArray.getJSONObject(i).has("VIDEO_LINK_APP")){
                            String VIDEOLINK = jsonArray.getJSONObject(i).getString("VIDEO_LINK_APP").trim();
                            videoList.add(VIDEOLINK);
                        }
                    }

                    // populateTest needs testDetailResponse and the questions filled by
                    // QuestionFetchTask, both of which exist by the time this chain reaches here.
                    populateTest();

                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastHelper.makeText(appContext, getResources().getString(R.string.jsonSolError_note), Toast.LENGTH_SHORT).show();
                    finish();
                }

            } else {
                ToastHelper.makeText(appContext, getResources().getString(R.string.jsonSolError_note), Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    //------------------------END OF CLASS FOR SOLUTION FETCH TASK----------------------

    //------------------------CLASS FOR QUESTION FETCH TASK-----------------------------
    public class QuestionFetchTask extends AsyncTask<String, String, String> {
        /**
         * Stores the downloaded body, which onPostExecute checks and parses.
         */
        public String responseBody;

        @Override
        public void onPreExecute() {
            // This dialog stays open through SolutionFetchTask and is dismissed when that task
            // finishes or on an error path here.
            showProgressDialog();
        }

        @Override
        public String doInBackground(String... params) {

            byte[] data = null;
            String keyName = testListObject.getTestId();

            // The same Base64-decoded test id as in SolutionFetchTask names the question file.
            data = Base64.decode(keyName, Base64.DEFAULT);
            String filename = new String(data, StandardCharsets.UTF_8);

            String finalUrl = null;
            // The question file uses a "Mobile" prefix, with "_H" for Hindi. Any other language
            // leaves the URL null.
            if (languageType.trim().equalsIgnoreCase("English")) {
                finalUrl = "https://s3-ap-southeast-1.amazonaws.com/sample-bucket/" + AppPrefs.getInstance(appContext).getString("clientId", "") + "/Autoupdate/test/Mobile" + filename + ".json";
            } else if (languageType.trim().equalsIgnoreCase("Hindi")) {
                finalUrl = "https://s3-ap-southeast-1.amazonaws.com/sample-bucket/" + AppPrefs.getInstance(appContext).getString("clientId", "") + "/Autoupdate/test/Mobile_H" + filename + ".json";
            }

            OkHttpClient.Builder b = new OkHttpClient.Builder();
            b.connectTimeout(60, TimeUnit.SECONDS);
            b.readTimeout(60, TimeUnit.SECONDS);

            OkHttpClient client = b.build();

            Request request = new Request.Builder()
                    .url(finalUrl)
                    .build();

            try {
                responseBody = client.newCall(request).execute().body().string();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return responseBody;
        }

        @Override
        public void onPostExecute(String result) {

            // A null or empty body, an HTML page, an XML error body or invalid JSON each dismiss
            // the dialog, show the same toast and close the screen.
            if (responseBody != null && !TextUtils.isEmpty(responseBody)) {
                // Bodies containing "<!DOCTYPE" are treated as an HTML page, not question data.
                if (responseBody.contains("<!DOCTYPE")) {
                    dismissProgressDialog();
                    ToastHelper.makeText(appContext, getResources().getString(R.string.jsonError_note), Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    // Bodies containing "<Error" are treated as an error document from the file
                    // host.
                    if (!responseBody.contains("<Error")) {
                        // Cleared before parsing, the same as in fetchQuestions. This path leaves
                        // SR_NO unset.
                        DatabaseItemList.clear();
                        try {
                            JSONArray jsonArray = new JSONArray(responseBody);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                String TEST_ID = testListObject.getTestId().trim();
                                String QN_ID = jsonArray.getJSONObject(i).getString("QN_ID").trim();
                                String QUESTION_TEXT = jsonArray.getJSONObject(i).getString("QUESTION_TEXT").trim();
                                String OPT1 = jsonArray.getJSONObject(i).getString("OPT1").trim();
                                String OPT2 = jsonArray.getJSONObject(i).getString("OPT2").trim();
                                String OPT3 = jsonArray.getJSONObject(i).getString("OPT3").trim();
                                String OPT4 = jsonArray.getJSONObject(i).getString("OPT4").trim();
                                String OPT5 = jsonArray.getJSONObject(i).getString("OPT5").trim();
                                String OPT6 = jsonArray.getJSONObject(i).getString("OPT6").trim();
                                String OPT7 = jsonArray.getJSONObject(i).getString("OPT7").trim();
                                String OPT8 = jsonArray.getJSONObject(i).getString("OPT8").trim();
                                String CORRECT_ANSWER = jsonArray.getJSONObject(i).getString("CORRECT_ANSWER").trim();
                                String ESSAY_ID = jsonArray.getJSONObject(i).getString("ESSAY_ID").trim();
                                String SUBJECT_NAME = jsonArray.getJSONObject(i).getString("SUBJECT_NAME").trim();
                                String QUESTION_TYPE = jsonArray.getJSONObject(i).getString("QUESTION_TYPE").trim();
                                String RIGHT_MARKS = jsonArray.getJSONObject(i).getString("RIGHT_MARKS").trim();
                                String WRONG_MARKS = jsonArray.getJSONObject(i).getString("WRONG_MARKS").trim();
                                String EASSY_DETAILS = jsonArray.getJSONObject(i).getString("EASSY_DETAILS").trim();
                                String OPTB1 = "";
                                if (jsonArray.getJSONObject(i).has("OPTB1")) {
                                    OPTB1 = jsonArray.getJSONObject(i).getString("OPTB1").trim();
                                }
                                String OPTB2 = "";
                                if (jsonArray.getJSONObject(i).has("OPTB2")) {
                                    OPTB2 = jsonArray.getJSONObject(i).getString("OPTB2").trim();
                                }
                                String OPTB3 = "";
                                if (jsonArray.getJSONObject(i).has("OPTB3")) {
                                    OPTB3 = jsonArray.getJSONObject(i).getString("OPTB3").trim();
                                }
                                String OPTB4 = "";
                                if (jsonArray.getJSONObject(i).has("OPTB4")) {
                                    OPTB4 = jsonArray.getJSONObject(i).getString("OPTB4").trim();
                                }
                                String OPTB5 = "";
                                if (jsonArray.getJSONObject(i).has("OPTB5")) {
                                    OPTB5 = jsonArray.getJSONObject(i).getString("OPTB5").trim();
                                }
                                String OPTB6 = "";
                                if (jsonArray.getJSONObject(i).has("OPTB6")) {
                                    OPTB6 = jsonArray.getJSONObject(i).getString("OPTB6").trim();
                                }
                                String OPTB7 = "";
                                if (jsonArray.getJSONObject(i).has("OPTB7")) {
                                    OPTB7 = jsonArray.getJSONObject(i).getString("OPTB7").trim();
                                }
                                String OPTB8 = "";
                                if (jsonArray.getJSONObject(i).has("OPTB8")) {
                                    OPTB8 = jsonArray.getJSONObject(i).getString("OPTB8").trim();
                                }

                                String IS_IMAGE_TYPE = "";
                                if (jsonArray.getJSONObject(i).has("IS_IMAGE_TYPE")) {
                                    IS_IMAGE_TYPE = jsonArray.getJSONObject(i).getString("IS_IMAGE_TYPE").trim();
                                }

                                QuestionObject myQuestion = new QuestionObject();

                                // The primary id is built the same way as in fetchQuestions, as
                                // the test id plus "|" plus the array index.
                                myQuestion.setID_PRIMARY(TEST_ID + "|" + i);
                                myQuestion.setTEST_ID(TEST_ID);
                                myQuestion.setQN_ID(QN_ID);
                                myQuestion.setQUESTION_TEXT(QUESTION_TEXT);
                                myQuestion.setOPT1(OPT1);
                                myQuestion.setOPT2(OPT2);
                                myQuestion.setOPT3(OPT3);
                                myQuestion.setOPT4(OPT4);
                                myQuestion.setOPT5(OPT5);
                                myQuestion.setOPT6(OPT6);
                                myQuestion.setOPT7(OPT7);
                                myQuestion.setOPT8(OPT8);
                                myQuestion.setCORRECT_ANSWER(CORRECT_ANSWER);
                                myQuestion.setESSAY_ID(ESSAY_ID);
                                myQuestion.setSUBJECT_NAME(SUBJECT_NAME);
                                myQuestion.setQUESTION_TYPE(QUESTION_TYPE);
                                myQuestion.setRIGHT_MARKS(RIGHT_MARKS);
                                myQuestion.setWRONG_MARKS(WRONG_MARKS);
                                myQuestion.setEASSY_DETAILS(EASSY_DETAILS);
                                myQuestion.setSTUDENT_ANSWER_RESPONSE("");
                                myQuestion.setOPTB1(OPTB1);
                                myQuestion.setOPTB2(OPTB2);
                                myQuestion.setOPTB3(OPTB3);
                                myQuestion.setOPTB4(OPTB4);
                                myQuestion.setOPTB5(OPTB5);
                                myQuestion.setOPTB6(OPTB6);
                                myQuestion.setOPTB7(OPTB7);
                                myQuestion.setOPTB8(OPTB8);

                                myQuestion.setQN_TIME_TAKEN("0");
                                myQuestion.setQN_REVIEW_MARK("0");
                                myQuestion.setSTUDENT_EMAILID(AppPrefs.getInstance(appContext).getString("userEmail", ""));
                                myQuestion.setIS_IMAGE_TYPE(IS_IMAGE_TYPE);

                                DatabaseItemList.add(myQuestion);
                            }
                            // The solution download starts only after every question has parsed,
                            // and it runs on the still-open dialog.
                            new SolutionFetchTask().execute();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // On a parse error the dialog is dismissed and the screen closes
                            // after a toast.
                            dismissProgressDialog();
                            ToastHelper.makeText(appContext, getResources().getString(R.string.jsonError_note), Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    } else {
                        // An XML error body gets the same toast and closes the screen, the same as
                        // an HTML body.
                        dismissProgressDialog();
                        ToastHelper.makeText(appContext, getResources().getString(R.string.jsonError_note), Toast.LENGTH_SHORT).show();
                        finish();
                    }
                }
            } else {
                // A body left null by a failed download ends up here.
                dismissProgressDialog();
                ToastHelper.makeText(appContext, getResources().getString(R.string.jsonError_note), Toast.LENGTH_SHORT).show();
                finish();

            }
        }
    }

    //------------------------END OF CLASS FOR QUESTION FETCH TASK----------------------

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Sets up the secured window, reads the intent extras, applies the stored theme to the
        // toolbar and bottom bar, and posts the test-detail request. Any exception in these steps
        // is only logged, which leaves the screen without content.
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_solutionreport_pager);

            // FLAG_SECURE blocks screenshots and keeps the window out of screen recordings.
            // FLAG_KEEP_SCREEN_ON keeps the display awake while solutions are read.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

            ButterKnife.bind(this);

            // The content stays hidden until populateTest has built the pager.
            activity_solutionreport_pager_rl.setVisibility(View.GONE);

            /*To Retrieve Test Object, Language And Attempt Count*/
            testListObject = (CompletedTestResponse.CompletedTestDetail) getIntent().getSerializableExtra("TestObj");
            // testListObject, languageType and attemptNumber must all be present, because every
            // request and file URL is built from them.
            languageType = getIntent().getStringExtra("language");
            attemptNumber = getIntent().getStringExtra("attemptCount");

            /*Apply Custom Action Bar Theme*/
            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);

            /*Apply User Theme*/
            androidx.appcompat.app.ActionBar ab = getSupportActionBar();
            // The test name becomes the action bar title, and the helper applies the stored theme
            // to the bar and window.
            UiHelper.applyActionBarTheme(appContext, ab, getWindow(), testListObject.getTestName());

            // A theme_textColor of "0" means white text and white icons. Any other value,
            // including unset, means black.
            String theme = AppPrefs.getInstance(appContext).getString("theme_textColor", "");
            if (theme.trim().equalsIgnoreCase("0")) {
                toolbar.setTitleTextColor(Color.WHITE);
            } else {
                toolbar.setTitleTextColor(Color.BLACK);
            }

            String themeColor = AppPrefs.getInstance(appContext).getString("theme_backgroundColor", "");
            // An unset theme_backgroundColor keeps the default. A stored one must be a string
            // Color.parseColor accepts, such as "#RRGGBB". Otherwise it throws, and the catch
            // below ends onCreate before any data loads.
            if (themeColor.length() > 0) {
                ll_bottom_icons.setBackgroundColor(Color.parseColor(themeColor));
            }

            // The title colour is set again together with the arrow icons, using the same "0"
            // rule.
            String theme1 = theme.trim();
            if (theme1.equalsIgnoreCase("0")) {
                toolbar.setTitleTextColor(Color.WHITE);
                img_previousbtn.setImageResource(R.mipmap.previous_white);
                img_nextbtn.setImageResource(R.mipmap.next_white);
            } else {
                toolbar.setTitleTextColor(Color.BLACK);
                img_previousbtn.setImageResource(R.mipmap.previous_black);
                img_nextbtn.setImageResource(R.mipmap.next_black);
            }

            // The screen starts on the question pages. Only showReviewPage switches to
            // "reviewpage".
            viewMode = "testpage";
            // The request carries only the test id and attempt number, and its reply decides which
            // loading chain runs.
            String studentResponse = "{\"testId\":\"" + testListObject.getTestId() + "\",\"attemptNumber\":\"" + attemptNumber + "\"}";
            String jsonTestData = UiHelper.buildRequestBody(appContext, "TEMbl", "getAllSolutionService", studentResponse);
            loadTestDetails(jsonTestData);

        } catch (Exception e) {
            // A failure here is only logged and the activity stays open with its content hidden.
            e.printStackTrace();
        }
    }
}
