/*
 * Drives a list of test rows, each showing dates, times, duration, question count and an action
 * button whose label and color depend on the test's status, publish flag and attempt counts. Two
 * lists are kept: allTests is a private master copy, and displayedTests is the caller's own list.
 * filterTests and server reloads rewrite displayedTests in place and then call
 * notifyDataSetChanged. Tapping the button either passes the test to the TestSelectListener or
 * opens the Instructions screen. In the second case, one second later fetchAllTests and
 * requestTests reload the tests and replace both lists with the start or incomplete tests of the
 * saved category.
 */
package com.ixnorex.thinkexam.adapters;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dentacme.academy.R;
import com.ixnorex.thinkexam.activities.Instructions;
import com.ixnorex.thinkexam.pojos.TestResponse;
import com.ixnorex.thinkexam.pojos.TestResponse.TestDetail;

import app.util.AppPrefs;
import app.util.ApiClient;
import app.util.UiHelper;

import java.util.ArrayList;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllTestAdaptor extends BaseAdapter {
    private Context context;
    public ProgressDialog progressDialog;


    /**
     * Unfiltered tests that filtering searches through; only the constructor and a successful
     * reload fill this list.
     */
    private ArrayList<TestDetail> allTests = new ArrayList<>();
    /**
     * Same object as the list passed to the constructor, so every clear and add here also changes
     * the caller's list.
     */
    private ArrayList<TestDetail> displayedTests;
    /**
     * Only "active", "upcoming" and "missed", in any case, change the button's visibility in
     * getView.
     */
    private String testStatus ;

    /**
     * Empty text restores every test. Otherwise it keeps the tests whose lowercased name contains
     * the lowercased text, so "bio" keeps "Biology Mock". Any exception, such as one from null
     * text, is printed and swallowed, and notifyDataSetChanged is then skipped.
     */
    public void filterTests(String text) {
        try {
        text = text.toLowerCase(Locale.getDefault());
        displayedTests.clear();
        if (text.length() == 0) {
            displayedTests.addAll(allTests);
        } else {
            for (int i = 0; i < allTests.size(); i++) {
                if (allTests.get(i).getTestName().toLowerCase(Locale.getDefault()).contains(text)) {
                    displayedTests.add(allTests.get(i));
                }
            }
        }
        notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public AllTestAdaptor(Context context, ArrayList<TestDetail> data, String testStatus,  TestSelectListener listener) {
        this.context = context;
        this.displayedTests = data;
        this.testStatus= testStatus;
        this.listener = listener;
        // Copying the items gives filterTests a source that survives displayedTests being cleared.
        allTests.addAll(data);
    }

    @Override
    public TestDetail getItem(int position) {
        return displayedTests.get(position);
    }

    @Override
    public int getCount() {
        return displayedTests.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated once and carries its ViewHolder in its tag, so a recycled row skips
        // both inflating and view lookups.
        ViewHolder viewHolder;
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.test_detail_list_row, parent, false);
            viewHolder = new AllTestAdaptor.ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (AllTestAdaptor.ViewHolder) convertView.getTag();
        }
        // For any other status both visibility calls are skipped, so a recycled row keeps whatever
        // the previous row set.
        if (testStatus.equalsIgnoreCase("active")){
            viewHolder.txt_starttest.setVisibility(View.VISIBLE);
            viewHolder.vline2.setVisibility(View.VISIBLE);
        }
        else if (testStatus.equalsIgnoreCase("upcoming") || testStatus.equalsIgnoreCase("missed")){
            viewHolder.txt_starttest.setVisibility(View.INVISIBLE);
            viewHolder.vline2.setVisibility(View.INVISIBLE);
        }
        // For multi-attempt tests the count reads like "Attempts: 2/5", built from the attempted
        // and allowed counts.
        if (displayedTests.get(position).getIsMultiAttempt().equalsIgnoreCase("1")) {
            viewHolder.testAttemptCount.setVisibility(View.VISIBLE);
            viewHolder.testAttemptCount.setText("Attempts: "+ displayedTests.get(position).getAttemptedCount() + "/" + displayedTests.get(position).getAllowedCount());
        } else {
            viewHolder.testAttemptCount.setVisibility(View.GONE);
        }

        // Only test type "3", after trimming spaces, shows the sample-type image.
        if (displayedTests.get(position).getTestType().trim().equalsIgnoreCase("3")) {
            viewHolder.sampletesttype_img.setVisibility(View.VISIBLE);
        } else {
            viewHolder.sampletesttype_img.setVisibility(View.GONE);
        }

        viewHolder.testdatetime.setText(displayedTests.get(position).getStartDate1() + " To " + displayedTests.get(position).getEndDate1());
        viewHolder.txt_TestTimeDetail.setText(displayedTests.get(position).getStartTime1() + " To " + displayedTests.get(position).getEndTime1());
        viewHolder.testname.setText(displayedTests.get(position).getTestName().toUpperCase());
        viewHolder.txt_min.setText(displayedTests.get(position).getDuration() + " Mins");
        viewHolder.txt_ques.setText(displayedTests.get(position).getTotalQuestion() + " Ques");


        // Published tests show START for status start and RESUME for status incomplete, while
        // unpublished ones show INACTIVE in gray. Any other status leaves the label as the
        // recycled row had it.
        if (displayedTests.get(position).getStatus().equalsIgnoreCase("start")) {
            if (displayedTests.get(position).getPublish().trim().equalsIgnoreCase("1")) {
                viewHolder.txt_starttest.setText("START");
                viewHolder.txt_starttest.setTextColor(ContextCompat.getColor(context, R.color.test_resume_start));
            } else {
                viewHolder.txt_starttest.setText("INACTIVE");
                viewHolder.txt_starttest.setTextColor(ContextCompat.getColor(context, R.color.light_gray));
            }
        } else if (displayedTests.get(position).getStatus().equalsIgnoreCase("incomplete")) {
            if (displayedTests.get(position).getPublish().trim().equalsIgnoreCase("1")) {
                viewHolder.txt_starttest.setText("RESUME");
                viewHolder.txt_starttest.setTextColor(ContextCompat.getColor(context, R.color.test_resume_color));
            } else {
                viewHolder.txt_starttest.setText("INACTIVE");
                viewHolder.txt_starttest.setTextColor(ContextCompat.getColor(context, R.color.light_gray));
            }
        }
        // Runs after the block above and overrides it. A published multi-attempt test with status
        // start and an attempted count other than "0", for example "2", shows REATTEMPT instead of
        // START.
        if (displayedTests.get(position).getIsMultiAttempt().equalsIgnoreCase("1")) {
                if (!displayedTests.get(position).getAttemptedCount().equalsIgnoreCase("0")) {
                    if (displayedTests.get(position).getStatus().equalsIgnoreCase("start")) {
                        if (displayedTests.get(position).getPublish().trim().equalsIgnoreCase("1")) {
                            viewHolder.txt_starttest.setText("REATTEMPT");
                            viewHolder.txt_starttest.setTextColor(ContextCompat.getColor(context, R.color.test_resume_start));
                        }
                    }
                }
        }

        // The lambda captures position, and each bind replaces the previous listener, so a
        // recycled row always acts on its current test.
        viewHolder.txt_starttest.setOnClickListener(view -> {
            try {
                // A getTestMelteMex value other than null or "0" hands the test to the listener
                // only when it is "1", and any other value does nothing. A null or "0" value falls
                // through to the publish check.
                if (displayedTests.get(position).getTestMelteMex() != null && !displayedTests.get(position).getTestMelteMex().equalsIgnoreCase("0")) {
                    if (displayedTests.get(position).getTestMelteMex().equalsIgnoreCase("1")) {
                        listener.onStartTest(displayedTests.get(position), position);
                    }
                } else {
                    if (displayedTests.get(position).getPublish().trim().equalsIgnoreCase("1")) {
                        // Scheduled before the activity starts, so the list is reloaded from the
                        // server about one second later.
                        refreshTestsDelayed(position);
                        Intent intent =  new Intent(context, Instructions.class);
                        intent.putExtra("TestObj",displayedTests.get(position));
                        context.startActivity(intent);
                    } else {
                        UiHelper.showMessageDialog(context, "Test is not published by admin");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        });
        UiHelper.applyRegularFont(context, viewHolder.testdatetime);
        UiHelper.applyRegularFont(context, viewHolder.txt_TestTimeDetail);
        UiHelper.applyRegularFont(context, viewHolder.testname);
        UiHelper.applyRegularFont(context, viewHolder.txt_min);
        UiHelper.applyRegularFont(context, viewHolder.txt_ques);
        UiHelper.applyBoldFont(context, viewHolder.txt_starttest);
        return convertView;
    }

    /**
     * Same branching as the button listener in getView, applied to the test at position in
     * displayedTests.
     */
    private void handleTestClick(int position,View convertView) {
        try {
            if (displayedTests.get(position).getTestMelteMex() != null && !displayedTests.get(position).getTestMelteMex().equalsIgnoreCase("0")) {
                if (displayedTests.get(position).getTestMelteMex().equalsIgnoreCase("1")) {
                    listener.onStartTest(displayedTests.get(position), position);
                }
            } else {
                if (displayedTests.get(position).getPublish().trim().equalsIgnoreCase("1")) {
                    refreshTestsDelayed(position);
                    Intent intent =  new Intent(context, Instructions.class);
                    intent.putExtra("TestObj",displayedTests.get(position));
                    context.startActivity(intent);
                } else {
                    UiHelper.showMessageDialog(context, "Test is not published by admin");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * ButterKnife.bind fills these fields through AllTestAdaptor$ViewHolder_ViewBinding, and they
     * become null once that binding is unbound.
     */
    public class ViewHolder {
        @BindView(R.id.testdatetime)
        public TextView testdatetime;
        @BindView(R.id.txt_TestTimeDetail)
        public TextView txt_TestTimeDetail;
        @BindView(R.id.testname)
        public TextView testname;
        @BindView(R.id.sampletesttype_img)
        public ImageView sampletesttype_img;
        @BindView(R.id.txt_min)
        public TextView txt_min;
        @BindView(R.id.txt_ques)
        public TextView txt_ques;
        @BindView(R.id.txt_starttest)
        public TextView txt_starttest;
        @BindView(R.id.vline2)
        public View vline2;
        @BindView(R.id.testAttemptCount)
        public TextView testAttemptCount;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private final TestSelectListener listener;
    /**
     * Static, so one value is shared by every adapter instance.
     */
    public static EditText et_search;

    public interface TestSelectListener {
        /**
         * Receives the tapped test and its index in the list as currently filtered.
         */
        void onStartTest(TestDetail testDetail, int position);
    }

    /**
     * Sends requestBody asynchronously through the app's API service. The callback changes shared
     * state only when the response body exists and its result is "success".
     */
    private void requestTests(String requestBody) {
        try {
            ApiClient
                    .getInstance()
                    .getApiService(context)
                    .getTests(requestBody)
                    .enqueue(new Callback<TestResponse>() {
                        @Override
                        public void onResponse(Call<TestResponse> call, Response<TestResponse> response) {
                            try {
                                TestResponse testResponse = response.body();
                                if (testResponse != null) {
                                    if (testResponse.getResult().trim().equalsIgnoreCase("success")) {
                                        // The token and the full response are saved before
                                        // filtering, so they are stored even when no test passes
                                        // the filter.
                                        AppPrefs.getInstance(context).putString("ACCESS_TOKEN", testResponse.getACCESS_TOKEN());
                                        AppPrefs.getInstance(context).saveTestResponse("TEST_DETAIL", testResponse);
                                        // With no saved category, the default "" matches only
                                        // tests whose category is empty.
                                        String catId = AppPrefs.getInstance(context).getString("CAT_ID", "");
                                        ArrayList<TestDetail> filteredTests = new ArrayList<>();

                                        // For the value 9108 every start or incomplete test is
                                        // kept. Otherwise a test must also match the category:
                                        // with CAT_ID "12", an incomplete test in category "12"
                                        // stays and a missed one is dropped.
                                        if (catId.equalsIgnoreCase("9108")) {
                                            for (int i = 0; i < testResponse.getData().size(); i++) {
                                                if (testResponse.getData().get(i).getStatus().equalsIgnoreCase("start") ||
                                                        testResponse.getData().get(i).getStatus().equalsIgnoreCase("incomplete")) {
                                                    filteredTests.add(testResponse.getData().get(i));
                                                }
                                            }
                                        } else {
                                            for (int i = 0; i < testResponse.getData().size(); i++) {
                                                if ((testResponse.getData().get(i).getStatus().equalsIgnoreCase("start") ||
                                                        testResponse.getData().get(i).getStatus().equalsIgnoreCase("incomplete")) &&
                                                        testResponse.getData().get(i).getTestcategory().equalsIgnoreCase(catId)) {
                                                    filteredTests.add(testResponse.getData().get(i));
                                                }
                                            }
                                        }

                                        // Both lists receive the same new tests, so any search
                                        // text in effect is dropped until filterTests runs again.
                                        allTests.clear();
                                        allTests.addAll(filteredTests);
                                        displayedTests.clear();
                                        displayedTests.addAll(filteredTests);
                                        notifyDataSetChanged();
                                    }
                                } else {
                                    // Only a missing body shows a dialog. A result other than
                                    // success changes nothing, and a failed call is only printed
                                    // in onFailure.
                                    UiHelper.showMessageDialog(context, "Sorry! Not able to connect to the server. Please try again.");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(Call<TestResponse> call, Throwable t) {
                            t.printStackTrace();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void fetchAllTests() {
        // The payload is JSON built by string concatenation, holding the device's Android id next
        // to a fixed dummyData field.
        String payloadData = "{\"dummyData\":\"dummy\", \"deviceId\":\"" + UiHelper.getAndroidId(context) + "\"}";
        // UiHelper wraps the payload together with the "TEMbl" and "getTestDetail" values before
        // it is sent.
        String requestBody = UiHelper.buildRequestBody(context, "TEMbl", "getTestDetail", payloadData);
        requestTests(requestBody);
    }


    /**
     * The Handler attaches to the calling thread's looper, so this must run on a thread that has
     * one, as the button click does. Each call schedules its own separate reload.
     */
    public void refreshTestsDelayed(int position) {
        final Handler handler = new Handler();
        handler.postDelayed(() -> fetchAllTests(), 1000);
    }

}
