/*
 * Shows a finished test's results as swipeable tabs, fetching four reports one after another
 * before any page is built. onCreate reads the test and the attempt number from the Intent, themes
 * the toolbar and starts the chain. Each load method stores its response body in a field and, only
 * when that body is non-null, builds the next request and calls the next loader. The last step
 * fills the header from the score-card data and calls setupViewPager, which hands each stored
 * report to its fragment and adds only the tabs the institute settings enable. A null body at any
 * step stops the chain with a message dialog, so no tabs appear.
 */
package com.ixnorex.thinkexam.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dentacme.academy.R;
import com.ixnorex.thinkexam.fragments.Comparison_Report;
import com.ixnorex.thinkexam.pojos.ComparisonReportPojo;
import com.ixnorex.thinkexam.pojos.CompletedTestResponse;
import com.ixnorex.thinkexam.pojos.InstituteUrlResponse;
import com.ixnorex.thinkexam.pojos.QuestionReportObject;
import com.ixnorex.thinkexam.pojos.ReportsResponse;
import com.ixnorex.thinkexam.pojos.SubjectTopicReport;
import com.google.android.material.tabs.TabLayout;

import app.base.BaseActivity;
import app.base.ScoreCardFragment;
import app.base.SubjectReportFragment;
import app.meltemex.QuestionReportFragment;
import app.util.ApiClient;
import app.util.AppPrefs;
import app.util.UiHelper;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONObject;

public class Reports extends BaseActivity
{

    /**
     * Header views, filled only after the whole chain succeeds and from the score-card response
     * rather than from the Intent's test.
     */
    public TextView testNameText;
    public TextView testDateText;

    /**
     * Test handed over by the caller as a Serializable extra; its id and name feed every request
     * and the action bar title.
     */
    public CompletedTestResponse.CompletedTestDetail completedTest;
    /**
     * Results of the four chained calls, set in order inside the callbacks; setupViewPager reads
     * all of them, so it must run only after the last one has arrived.
     */
    public ReportsResponse reportsResponse;
    public SubjectTopicReport subjectTopicReport;
    public QuestionReportObject questionReport;
    /**
     * Its result string also decides whether the comparison tab is added at all.
     */
    public ComparisonReportPojo comparisonReport;

    private ViewPager viewPager;
    private TabLayout tabLayout;

    /**
     * Sent as attemptNumber in every request; onCreate rewrites an incoming "0" to "1".
     */
    public String attemptCount = "";

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Any failure during setup is printed and swallowed, which leaves the screen without data.
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_reports);

            testNameText = (TextView) findViewById(R.id.test_name);
            testDateText = (TextView) findViewById(R.id.test_date);

            completedTest = (CompletedTestResponse.CompletedTestDetail) getIntent().getSerializableExtra("CompletedTestObj");

            attemptCount=getIntent().getStringExtra("attemptCount");
            // Example: an extra of "0" sends attemptNumber "1"; "2" is sent unchanged.
            if(attemptCount.equalsIgnoreCase("0"))
                attemptCount="1";

            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);

            ActionBar actionBar = getSupportActionBar();
            UiHelper.applyActionBarTheme(appContext, actionBar, getWindow(), completedTest.getTestName());

            // A stored "0", ignoring case and surrounding spaces, gives a white title; any other
            // value, including the empty default, gives black.
            String textColor = AppPrefs.getInstance(appContext).getString("theme_textColor", "");
            if(textColor.trim().equalsIgnoreCase("0"))
                toolbar.setTitleTextColor(Color.WHITE);
            else
                toolbar.setTitleTextColor(Color.BLACK);

            // Reports are fetched in sequence: score card, subject-wise, question-wise, comparison
            String requestBody = "{\"testId\":\""+completedTest.getTestId().trim()+"\",\"attemptNumber\":\"" +attemptCount+ "\"}";
            // The raw JSON with the trimmed test id is wrapped by buildRequestBody under the
            // method name getScoreCard, and that result is the only argument the API call takes.
            String encryptedRequest = UiHelper.buildRequestBody(appContext, "TEMbl", "getScoreCard", requestBody);
            loadScoreCard(encryptedRequest);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected (MenuItem item)
    {
        // The toolbar's up arrow behaves like the back button; the item is still passed on to the
        // superclass.
        if (item.getItemId() == android.R.id.home)
        {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * First link of the chain: with no connection it opens NoInternetActivity with request code
     * 1501 and sends nothing.
     */
    private void loadScoreCard(String encryptedRequest)
    {
        if(!UiHelper.isNetworkConnected(appContext))
        {
            startActivityForResultWithFade(NoInternetActivity.class, 1501);
            return;
        }
        try {
            // The dialog is dismissed in either callback before the next loader shows its own.
            showProgressDialog();
            ApiClient.getInstance().getApiService(appContext).getReports(encryptedRequest).enqueue(new Callback<ReportsResponse>() {
                @Override
                public void onResponse(Call<ReportsResponse> call, Response<ReportsResponse> response)
                {
                    dismissProgressDialog();
                    try {
                        // Kept for the score-card tab and for the header text written after the
                        // comparison step.
                        reportsResponse = response.body();
                        if(reportsResponse!=null) {

                            // The subject-wise request adds getTimeResponse 2 and isMobile "1" to
                            // the same test id and attempt number.
                            String requestBody = "{\"testId\":\""+completedTest.getTestId().trim()+"\",\"getTimeResponse\":2,\"isMobile\":\"1\",\"attemptNumber\":\"" +attemptCount+ "\"}";
                            String encryptedRequest = UiHelper.buildRequestBody(appContext, "TEMbl", "getSubjectWiseStudentData", requestBody);
                            loadSubjectTopicReport(encryptedRequest);
                        }
                        else
                        {
                            // A null body, for example from a non-2xx response, ends the chain
                            // here.
                            UiHelper.showMessageDialog(appContext,"Sorry! Not able to connect to the server. Please try again.");
                        }
                    }
                    catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ReportsResponse> call, Throwable t)
                {
                    t.printStackTrace();
                    dismissProgressDialog();
                    // Only timeouts and unknown-host errors open NoInternetActivity; any other
                    // failure just closes the dialog.
                    if ((t instanceof SocketTimeoutException) || (t instanceof UnknownHostException)) {
                        startActivityForResultWithFade(NoInternetActivity.class, 1501);
                    }
                }
            });
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Second link, with the same connectivity guard and dialog handling as loadScoreCard.
     */
    private void loadSubjectTopicReport(String encryptedRequest)
    {
        if(!UiHelper.isNetworkConnected(appContext))
        {
            startActivityForResultWithFade(NoInternetActivity.class, 1501);
            return;
        }
        try {
            showProgressDialog();
            ApiClient.getInstance().getApiService(appContext).getSubjectTopicReport(encryptedRequest).enqueue(new Callback<SubjectTopicReport>() {
                @Override
                public void onResponse(Call<SubjectTopicReport> call, Response<SubjectTopicReport> response)
                {
                    dismissProgressDialog();
                    try {
                        // Kept for the subject report tab.
                        subjectTopicReport = response.body();
                        if(subjectTopicReport!=null) {

                            String requestBody = "{\"testId\":\""+completedTest.getTestId().trim()+"\",\"attemptNumber\":\"" +attemptCount+ "\"}";
                            String encryptedRequest = UiHelper.buildRequestBody(appContext, "TEMbl", "getQuestionWise", requestBody);
                            loadQuestionReport(encryptedRequest);
                        }
                        else
                        {
                            UiHelper.showMessageDialog(appContext,"Sorry! Not able to connect to the server. Please try again.");
                        }
                    }
                    catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<SubjectTopicReport> call, Throwable t)
                {
                    t.printStackTrace();
                    dismissProgressDialog();
                    if ((t instanceof SocketTimeoutException) || (t instanceof UnknownHostException)) {
                        startActivityForResultWithFade(NoInternetActivity.class, 1501);
                    }
                }
            });
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Third link; the connectivity guard sits inside the try here but has the same outcome.
     */
    private void loadQuestionReport(String encryptedRequest)
    {
        try {
            if(!UiHelper.isNetworkConnected(appContext))
            {
                startActivityForResultWithFade(NoInternetActivity.class, 1501);
                return;
            }
            showProgressDialog();
            ApiClient.getInstance().getApiService(appContext).reportQuestion(encryptedRequest).enqueue(new Callback<QuestionReportObject>() {
                @Override
                public void onResponse(Call<QuestionReportObject> call, Response<QuestionReportObject> response)
                {
                    dismissProgressDialog();
                    try {
                        // Kept for the question report tab.
                        questionReport = response.body();
                        if(questionReport!=null){

                            String requestBody = "{\"testId\":\""+completedTest.getTestId().trim()+"\",\"attemptNumber\":\"" +attemptCount+ "\"}";
                            String encryptedRequest = UiHelper.buildRequestBody(appContext, "TEMbl", "getCompareYourselfReport", requestBody);
                            loadComparisonReport(encryptedRequest);
                        }
                        else
                        {
                            UiHelper.showMessageDialog(appContext,"Sorry! Not able to connect to the server. Please try again.");
                        }
                    }
                    catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<QuestionReportObject> call, Throwable t)
                {
                    t.printStackTrace();
                    dismissProgressDialog();
                    if ((t instanceof SocketTimeoutException) || (t instanceof UnknownHostException)) {
                        startActivityForResultWithFade(NoInternetActivity.class, 1501);
                    }
                }
            });
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Final link; on success it fills the header and builds the tabs, since every report field is
     * now set.
     */
    private void loadComparisonReport(String encryptedRequest)
    {
        try {
            if(!UiHelper.isNetworkConnected(appContext))
            {
                startActivityForResultWithFade(NoInternetActivity.class, 1501);
                return;
            }

            showProgressDialog();
            ApiClient.getInstance().getApiService(appContext).getComparisonReport(encryptedRequest).enqueue(new Callback<ComparisonReportPojo>() {
                @Override
                public void onResponse(Call<ComparisonReportPojo> call, Response<ComparisonReportPojo> response)
                {
                    dismissProgressDialog();
                    try {
                        comparisonReport = response.body();
                        if(comparisonReport!=null){

                            // A null name or date shows "-NA-"; otherwise the trimmed value is
                            // shown.
                            if(reportsResponse.getData().getTestName()!=null)
                                testNameText.setText(reportsResponse.getData().getTestName().trim());
                            else
                                testNameText.setText("-NA-");
                            if(reportsResponse.getData().getExamDate()!=null)
                                testDateText.setText(reportsResponse.getData().getExamDate().trim());
                            else
                                testDateText.setText("-NA-");

                            // The pager gets its adapter before the tab strip is linked to it, so
                            // the tabs take their titles from that adapter.
                            viewPager = (ViewPager) findViewById(R.id.viewpager_reports);
                            setupViewPager(viewPager);

                            tabLayout = (TabLayout) findViewById(R.id.tabs);
                            tabLayout.setupWithViewPager(viewPager);
                        }
                        else
                        {
                            UiHelper.showMessageDialog(appContext,"Sorry! Not able to connect to the server. Please try again.");
                        }
                    }
                    catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ComparisonReportPojo> call, Throwable t)
                {
                    t.printStackTrace();
                    dismissProgressDialog();
                    if ((t instanceof SocketTimeoutException) || (t instanceof UnknownHostException))
                    {
                        startActivityForResultWithFade(NoInternetActivity.class, 1501);
                    }
                }
            });
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Gives each fragment its report under its own bundle key; the fragments read those keys, so
     * each key must stay paired with its fragment.
     */
    private void setupViewPager(ViewPager viewPager)
    {
        try
        {
            Fragment scoreCard_fragment = new ScoreCardFragment();
            Fragment subject_topic_fragment = new SubjectReportFragment();
            Fragment question_fragment = new QuestionReportFragment();
            Fragment compare_fragment = new Comparison_Report();

            Bundle bundle = new Bundle();
            Bundle bundle1 = new Bundle();
            Bundle bundle2 = new Bundle();
            Bundle bundle3 = new Bundle();

            bundle.putSerializable("reportsResponse", reportsResponse);
            bundle1.putSerializable("subject_topic", subjectTopicReport);
            bundle2.putSerializable("questionReportObject", questionReport);
            bundle3.putSerializable("compareReportObject", comparisonReport);

            scoreCard_fragment.setArguments(bundle);
            subject_topic_fragment.setArguments(bundle1);
            question_fragment.setArguments(bundle2);
            compare_fragment.setArguments(bundle3);

            // Tab visibility comes from stored institute panel data, whose report actions are held
            // as a JSON string.
            InstituteUrlResponse.DynStuPanelData data = AppPrefs.getInstance(appContext).getDynStuPanelData("DynStuPanelData");
            TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());

            // Each report tab is shown only when the institute enables it
            JSONObject reportObject = new JSONObject(data.getReport().getActions());

            // Each flag must be exactly the string "1", and the checks run in a fixed order, which
            // sets the tab order. If a key is absent, getJSONObject throws, the catch prints it,
            // and the pager keeps no adapter.
            if(reportObject.getJSONObject("scoreCard").getString("isActive").equals("1"))
            {
                adapter.addFragment(scoreCard_fragment, "SCORE CARD");
            }
            if(reportObject.getJSONObject("subjectReport").getString("isActive").equals("1"))
            {
                adapter.addFragment(subject_topic_fragment, "SUBJECT REPORT");
            }
            if(reportObject.getJSONObject("questionReport").getString("isActive").equals("1"))
            {
                adapter.addFragment(question_fragment, "QUESTION REPORT");
            }
            // The comparison tab also needs the comparison result to be "success" in any case; for
            // example, isActive "1" with result "error" leaves it out.
            if(reportObject.getJSONObject("compareYourself").getString("isActive").equals("1") && comparisonReport.getResult().equalsIgnoreCase("success"))
            {
                adapter.addFragment(compare_fragment, "COMPARISON REPORT");
            }

            // If no flag is "1", the adapter has zero pages and no tabs show.
            viewPager.setAdapter(adapter);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Holds the enabled fragments and their titles in two parallel lists, indexed by page
     * position.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public TabPagerAdapter(FragmentManager manager)
        {
            // With this behaviour only the visible page reaches RESUMED; the other pages stop at
            // STARTED.
            super(manager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        // Page count
        @Override
        public int getCount() {
            return fragments.size();
        }

        // Tab title
        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        // Fragment for a page
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        /**
         * Adds to both lists together so a fragment and its title always share an index;
         * setupViewPager calls it before setAdapter.
         */
        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }
    }
}
