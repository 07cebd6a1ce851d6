/*
 * Shows one test's result: scored marks out of total, rank, percentage, percentile, number of
 * students, and the paper name and date, above a vertical list of per-subject rows. newInstance
 * puts the test record into the fragment arguments. onCreateView binds views, applies fonts, then
 * reads the record back. It fills the score panel unless the test is the combined one, and builds
 * the subject list when there is one. Each field is shown as text through trimOrEmpty.
 */
package com.ixnorex.thinkexam.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dentacme.academy.R;
import com.ixnorex.thinkexam.adapters.SubjectListAdapter;
import com.ixnorex.thinkexam.pojos.StudentPerfomanceResponse;

import app.util.UiHelper;

import java.util.Objects;

/**
 * Silences lint warnings about passing concatenated strings, such as marks with "/" or a value
 * with "%", to setText.
 */
@SuppressLint("SetTextI18n")
public class PerformanceReport extends Fragment {

    @BindView(R.id.recycler_viewsubjectlist)
    public RecyclerView recycler_viewsubjectlist;
    @BindView(R.id.text_scoredmarks)
    public TextView text_scoredmarks;
    @BindView(R.id.text_rank)
    public TextView text_rank;
    @BindView(R.id.text_perentage)
    public TextView text_perentage;
    @BindView(R.id.txt_examination_paper)
    public TextView txt_examination_paper;
    @BindView(R.id.txt_examination_date)
    public TextView txt_examination_date;
    public Context context;
    @BindView(R.id.txt_percentile)
    public TextView txt_percentile;
    @BindView(R.id.txt_percentage)
    public TextView txt_percentage;
    @BindView(R.id.txt_scoredmarks)
    public TextView txt_scoredmarks;
    @BindView(R.id.txt_rank)
    public TextView txt_rank;
    @BindView(R.id.text_percentile)
    public TextView text_percentile;
    @BindView(R.id.text_studentappread)
    public TextView text_studentappread;
    @BindView(R.id.txt_studentappred)
    public TextView txt_studentappred;
    @BindView(R.id.txt_subject)
    public TextView txt_subject;
    @BindView(R.id.txt_subjectscoredmarks)
    public TextView txt_subjectscoredmarks;
    @BindView(R.id.txt_subjectrank)
    public TextView txt_subjectrank;
    @BindView(R.id.relative_extamination_detail)
    public RelativeLayout relative_extamination_detail;
    @BindView(R.id.parent_scorelayout)
    public RelativeLayout parent_scorelayout;

    /**
     * Android recreates fragments through this public no-argument constructor and restores their
     * arguments, so data has to travel in the bundle built by newInstance.
     */
    public PerformanceReport() {

    }

    /**
     * Stores the string under "someInt" and the serialized test record under "testwisedata", the
     * key onCreateView reads.
     */
    public static PerformanceReport newInstance(String someInt, StudentPerfomanceResponse.TestWise testWise) {
        PerformanceReport performancefragment = new PerformanceReport();
        Bundle args = new Bundle();
        args.putString("someInt", someInt);
        args.putSerializable("testwisedata", testWise);
        performancefragment.setArguments(args);
        return performancefragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_performance_report, container, false);
        try {
            ButterKnife.bind(this, root);

            context = root.getContext();
            // Throws if the fragment has no arguments. That happens before any font is applied, so
            // the catch returns a completely unstyled, unfilled view.
            StudentPerfomanceResponse.TestWise testWise = (StudentPerfomanceResponse.TestWise) Objects.requireNonNull(getArguments()).getSerializable("testwisedata");

            // Fonts are applied through the hosting activity as context, while the adapter below
            // uses getContext().
            UiHelper.applyMediumFont(getActivity(), txt_scoredmarks);
            UiHelper.applyMediumFont(getActivity(), txt_rank);
            UiHelper.applyMediumFont(getActivity(), txt_studentappred);
            UiHelper.applyMediumFont(getActivity(), txt_percentile);
            UiHelper.applyMediumFont(getActivity(), txt_percentage);

            UiHelper.applyBoldFont(getActivity(), text_percentile);
            UiHelper.applyBoldFont(getActivity(), text_rank);
            UiHelper.applyBoldFont(getActivity(), text_studentappread);
            UiHelper.applyBoldFont(getActivity(), text_perentage);
            UiHelper.applyMediumFont(getActivity(), text_scoredmarks);

            UiHelper.applyBoldFont(getActivity(), txt_subject);
            UiHelper.applyBoldFont(getActivity(), txt_subjectscoredmarks);
            UiHelper.applyBoldFont(getActivity(), txt_subjectrank);
            UiHelper.applyMediumFont(getActivity(), txt_examination_paper);
            UiHelper.applyRegularFont(getActivity(), txt_examination_date);


            if (testWise != null) {


                // A test named "combined", in any letter case, hides the overall score and exam
                // details but still shows the subject list. A null test name counts as not combined.
                if (!"combined".equalsIgnoreCase(testWise.getTestName())) {

                    text_rank.setText(trimOrEmpty(testWise.getRank()));
                    // Every getter is trimmed, and a null from any of them is shown as empty text
                    // so the remaining fields are still filled.
                    String scoredmarks = (trimOrEmpty(testWise.getTestMarks()) + "/" + trimOrEmpty(testWise.getTotalMarks()));
                    SpannableString ss1 = new SpannableString(scoredmarks);

                    // The second argument, true, sets the sizes in dip: 26 for the scored part and
                    // 14 for the "/total" part.
                    AbsoluteSizeSpan s1 = new AbsoluteSizeSpan(26, true);
                    AbsoluteSizeSpan s2 = new AbsoluteSizeSpan(14, true);
                    String stextsize = trimOrEmpty(testWise.getTestMarks());
                    // Uses the trimmed marks length, matching the text in scoredmarks. For
                    // example, marks " 45 " and total "100" give "45/100", with the large span on
                    // "45" (0–2) and the small one on "/100" (2–6). Empty marks give a zero-length
                    // large span, so the whole text is small.
                    ss1.setSpan(s1, 0, stextsize.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    ss1.setSpan(s2, stextsize.length(), scoredmarks.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    text_scoredmarks.setText(ss1);
                    // A null percentage is shown as "%" alone.
                    text_perentage.setText(trimOrEmpty(testWise.getPercentage()) + "%");
                    txt_examination_paper.setText(trimOrEmpty(testWise.getTestName2()));
                    txt_examination_date.setText(trimOrEmpty(testWise.getDate()));
                    text_percentile.setText(trimOrEmpty(testWise.getPercentile()));
                    text_studentappread.setText(trimOrEmpty(testWise.getTotalStudent()));
                } else {

                    // Only the overall score panel and the exam details are hidden; the subject
                    // list below is handled the same way as for any other test.
                    parent_scorelayout.setVisibility(View.GONE);
                    relative_extamination_detail.setVisibility(View.GONE);

                }

                //Set Subject List array
                if (testWise.getSubject() != null && !testWise.getSubject().isEmpty()) {
                    // Visibility is set in both branches so the list state follows the current
                    // record alone.
                    recycler_viewsubjectlist.setVisibility(View.VISIBLE);
                    SubjectListAdapter subjectListAdapter = new SubjectListAdapter(getContext(), testWise.getSubject());
                    recycler_viewsubjectlist.setItemAnimator(new DefaultItemAnimator());
                    // Tells the RecyclerView that adapter changes do not change its own size, so
                    // it can skip measuring itself again.
                    recycler_viewsubjectlist.setHasFixedSize(true);
                    recycler_viewsubjectlist.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                    recycler_viewsubjectlist.setAdapter(subjectListAdapter);
                } else {
                    recycler_viewsubjectlist.setVisibility(View.GONE);
                }


            }


        } catch (Exception e) {
            // Printed only, so a failure leaves the rest of the screen partly filled.
            e.printStackTrace();
        }
        return root;

    }

    /**
     * Turns null into empty text and strips surrounding whitespace, so " 45 " becomes "45".
     * Callers can then use the result in concatenation and length calculations without null
     * checks.
     */
    private static String trimOrEmpty(String value) {
        return value == null ? "" : value.trim();
    }
}
