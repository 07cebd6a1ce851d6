/*
 * Shows the report's own result beside one entry from a top-ten list, chosen by scrolling or
 * tapping a horizontal snapping list. onCreateView reads a serialized report from the fragment
 * arguments and fills the "you" column once. When the top-ten list has entries, it builds the list
 * and fills the other column from the first entry; otherwise it hides that column. The fragment
 * registers itself as both the adapter's click listener and the layout manager's selection
 * listener, so onClick and onPositionSelected refill the other column by indexing the same list
 * held in comparisonReport. Any exception in these steps is only printed, and the screen stays as
 * far as it got.
 */
package com.ixnorex.thinkexam.fragments;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dentacme.academy.R;
import com.ixnorex.thinkexam.adapters.Comparison_Topper_Adapter;
import com.ixnorex.thinkexam.helper.SliderLayoutManager;
import com.ixnorex.thinkexam.pojos.ComparisonReportPojo;


import app.util.UiHelper;

/**
 * Implements both callback interfaces so the adapter and the slider layout manager report choices
 * back here. After each callback, the comparison labels hold the top-ten entry at the last
 * reported index.
 */
public class Comparison_Report extends Fragment implements SliderLayoutManager.OnPositionSelectedListener, Comparison_Topper_Adapter.ItemClickListener {
    public Context context;
    @BindView(R.id.recycler_Comparison)
    public RecyclerView recycler_Comparison;

    @BindView(R.id.txt_compareTitle)
    public TextView txt_compareTitle;
    @BindView(R.id.txt_You)
    public TextView txt_You;
    @BindView(R.id.txt_comparedStudentName)
    public TextView txt_comparedStudentName;

    @BindView(R.id.txt_youRankValue)
    public TextView txt_youRankValue;
    @BindView(R.id.txt_youRankTitle)
    public TextView txt_youRankTitle;

    @BindView(R.id.txt_studentRankValue)
    public TextView txt_studentRankValue;
    @BindView(R.id.txt_studentRankTitle)
    public TextView txt_studentRankTitle;

    @BindView(R.id.txt_youMarksValue)
    public TextView txt_youMarksValue;
    @BindView(R.id.txt_youMarksTitle)
    public TextView txt_youMarksTitle;

    @BindView(R.id.txt_studentMarksValue)
    public TextView txt_studentMarksValue;
    @BindView(R.id.txt_studentMarksTitle)
    public TextView txt_studentMarksTitle;

    @BindView(R.id.txt_youQAttemptedValue)
    public TextView txt_youQAttemptedValue;
    @BindView(R.id.txt_youQAttemptedTitle)
    public TextView txt_youQAttemptedTitle;

    @BindView(R.id.txt_studentQAttemptedValue)
    public TextView txt_studentQAttemptedValue;
    @BindView(R.id.txt_studentQAttemptedTitle)
    public TextView txt_studentQAttemptedTitle;

    @BindView(R.id.txt_youTimeValue)
    public TextView txt_youTimeValue;
    @BindView(R.id.txt_youTimeTitle)
    public TextView txt_youTimeTitle;

    @BindView(R.id.txt_studentTimeValue)
    public TextView txt_studentTimeValue;
    @BindView(R.id.txt_studentTimeTitle)
    public TextView txt_studentTimeTitle;

    @BindView(R.id.txt_youAccuracyValue)
    public TextView txt_youAccuracyValue;
    @BindView(R.id.txt_youAccuracyTitle)
    public TextView txt_youAccuracyTitle;

    @BindView(R.id.txt_studentAccuracyValue)
    public TextView txt_studentAccuracyValue;
    @BindView(R.id.txt_studentAccuracyTitle)
    public TextView txt_studentAccuracyTitle;

    @BindView(R.id.layout_studentRank)
    public RelativeLayout layout_studentRank;
    @BindView(R.id.layout_studentMarks)
    public RelativeLayout layout_studentMarks;
    @BindView(R.id.layout_studentQAttempted)
    public RelativeLayout layout_studentQAttempted;
    @BindView(R.id.layout_studentTime)
    public RelativeLayout layout_studentTime;
    @BindView(R.id.layout_studentAccuracy)
    public RelativeLayout layout_studentAccuracy;


    public Comparison_Topper_Adapter adapter;
    /**
     * Set in onCreateView from the arguments and read by both callbacks, which index its top-ten
     * list with the positions they receive.
     */
    public ComparisonReportPojo comparisonReport;


    /**
     * Both point to this fragment once onCreateView has run. They are what the layout manager and
     * adapter receive, so they must be set before those objects are built.
     */
    public SliderLayoutManager.OnPositionSelectedListener sliderListener;
    public Comparison_Topper_Adapter.ItemClickListener topperClickListener;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_comparison_report, container, false);
        try {
            // Fills every @BindView field from root. It must run before any font or text call,
            // because until then those fields are null.
            ButterKnife.bind(this, root);

            // This context, taken from the inflated view, is used for fonts, the window service
            // and the adapter.
            context = root.getContext();

            UiHelper.applyMediumFont(context, txt_compareTitle);
            UiHelper.applyBoldFont(context, txt_You);
            UiHelper.applyBoldFont(context, txt_comparedStudentName);
            UiHelper.applyMediumFont(context, txt_youRankValue);
            UiHelper.applyMediumFont(context, txt_youRankTitle);
            UiHelper.applyMediumFont(context, txt_studentRankValue);
            UiHelper.applyMediumFont(context, txt_studentRankTitle);
            UiHelper.applyMediumFont(context, txt_youMarksValue);
            UiHelper.applyMediumFont(context, txt_youMarksTitle);
            UiHelper.applyMediumFont(context, txt_studentMarksValue);
            UiHelper.applyMediumFont(context, txt_studentMarksTitle);
            UiHelper.applyMediumFont(context, txt_youQAttemptedValue);
            UiHelper.applyMediumFont(context, txt_youQAttemptedTitle);
            UiHelper.applyMediumFont(context, txt_studentQAttemptedValue);
            UiHelper.applyMediumFont(context, txt_studentQAttemptedTitle);
            UiHelper.applyMediumFont(context, txt_youTimeValue);
            UiHelper.applyMediumFont(context, txt_youTimeTitle);
            UiHelper.applyMediumFont(context, txt_studentTimeValue);
            UiHelper.applyMediumFont(context, txt_studentTimeTitle);
            UiHelper.applyMediumFont(context, txt_youAccuracyValue);
            UiHelper.applyMediumFont(context, txt_youAccuracyTitle);
            UiHelper.applyMediumFont(context, txt_studentAccuracyValue);
            UiHelper.applyMediumFont(context, txt_studentAccuracyTitle);


            // Assigned here because the adapter and layout manager below take these fields, not
            // this directly.
            sliderListener = this;
            topperClickListener = this;


            Bundle bundle = this.getArguments();
            // The key must match the one the caller stored the report under. With no arguments,
            // bundle is null and this line throws; the catch prints it and the unfilled view is
            // still returned.
            comparisonReport = (ComparisonReportPojo) bundle.getSerializable("compareReportObject");


            if (comparisonReport != null) {

                txt_youRankValue.setText(comparisonReport.getMeData().getRank());
                txt_youMarksValue.setText(comparisonReport.getMeData().getMarks());
                txt_youQAttemptedValue.setText(comparisonReport.getMeData().getQueAttempted());
                txt_youTimeValue.setText(comparisonReport.getMeData().getTime());
                txt_youAccuracyValue.setText(comparisonReport.getMeData().getAccuracy());


                // Both a null list and an empty list take the else branch, so the index-0 reads
                // below only run when at least one entry exists.
                if (comparisonReport.getTop10Data() != null && !comparisonReport.getTop10Data().isEmpty()) {
                    recycler_Comparison.setVisibility(View.VISIBLE);

                    // The padding works out as, for example, a 1080 px wide screen at density 3.0
                    // giving 540 − 45 × 3 = 405 px on each side. The int cast truncates any
                    // fraction.
                    WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    wm.getDefaultDisplay().getMetrics(displayMetrics);
                    // Side padding so that the centred item sits in the middle of the screen
                    final int padding = (int) (displayMetrics.widthPixels / 2 - displayMetrics.density * 45.0F);
                    recycler_Comparison.setPadding(padding, 0, padding, 0);

                    adapter = new Comparison_Topper_Adapter(context, topperClickListener, comparisonReport.getTop10Data());
                    // Gets the recycler and the selection listener, so positions it reports reach
                    // onPositionSelected.
                    SliderLayoutManager layoutManager = new SliderLayoutManager(context, recycler_Comparison, RecyclerView.HORIZONTAL, false, sliderListener);
                    // The snap helper makes a fling come to rest with one item centred in the
                    // RecyclerView, and the side padding lets the first and last items reach that
                    // centre.
                    LinearSnapHelper snapHelper = new LinearSnapHelper();
                    snapHelper.attachToRecyclerView(recycler_Comparison);


                    recycler_Comparison.setLayoutManager(layoutManager);
                    recycler_Comparison.setAdapter(adapter);


                    //Set first position details
                    txt_comparedStudentName.setText(comparisonReport.getTop10Data().get( 0).getStudentName());
                    // Fills the comparison column from index 0 before any callback fires, matching
                    // the item the list starts on.
                    txt_studentRankValue.setText(comparisonReport.getTop10Data().get(0).getRank());
                    txt_studentMarksValue.setText(comparisonReport.getTop10Data().get(0).getMarks());
                    txt_studentQAttemptedValue.setText(comparisonReport.getTop10Data().get(0).getQueAttempted());
                    txt_studentTimeValue.setText(comparisonReport.getTop10Data().get(0).getTime());
                    txt_studentAccuracyValue.setText(comparisonReport.getTop10Data().get(0).getAccuracy());

                } else {
                    // Hides the list and the five comparison rows. The name label is not hidden
                    // and keeps whatever text the layout gives it.
                    recycler_Comparison.setVisibility(View.GONE);
                    layout_studentRank.setVisibility(View.GONE);
                    layout_studentMarks.setVisibility(View.GONE);
                    layout_studentQAttempted.setVisibility(View.GONE);
                    layout_studentTime.setVisibility(View.GONE);
                    layout_studentAccuracy.setVisibility(View.GONE);
                }

            }


        } catch (Exception e) {
            e.printStackTrace();
        }
        return root;
    }


    @Override
    public void onClick(View view) {
        try {
            // Maps the clicked item view to its adapter index. A view the RecyclerView does not
            // place gives -1, whose lookup below throws and is printed, leaving the labels
            // unchanged.
            int position = recycler_Comparison.getChildAdapterPosition(view);
            // Jumps without animation so the clicked item is in view.
            recycler_Comparison.scrollToPosition(position);

            // Adapter indices match list indices here because the adapter was built from this same
            // top-ten list.
            txt_comparedStudentName.setText(comparisonReport.getTop10Data().get(position).getStudentName());
            txt_studentRankValue.setText(comparisonReport.getTop10Data().get(position).getRank());
            txt_studentMarksValue.setText(comparisonReport.getTop10Data().get(position).getMarks());
            txt_studentQAttemptedValue.setText(comparisonReport.getTop10Data().get(position).getQueAttempted());
            txt_studentTimeValue.setText(comparisonReport.getTop10Data().get(position).getTime());
            txt_studentAccuracyValue.setText(comparisonReport.getTop10Data().get(position).getAccuracy());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onPositionSelected(int pos) {
        // Logs every reported index, which helps match a selection to the values shown.
        Log.d("Compare Report", "Compare Selected Position >>> " + pos);
        try {
            // An index outside the list throws here. The exception is printed, and the labels keep
            // the previous entry's values.
            txt_comparedStudentName.setText(comparisonReport.getTop10Data().get( pos).getStudentName());
            txt_studentRankValue.setText(comparisonReport.getTop10Data().get(pos).getRank());
            txt_studentMarksValue.setText(comparisonReport.getTop10Data().get(pos).getMarks());
            txt_studentQAttemptedValue.setText(comparisonReport.getTop10Data().get(pos).getQueAttempted());
            txt_studentTimeValue.setText(comparisonReport.getTop10Data().get(pos).getTime());
            txt_studentAccuracyValue.setText(comparisonReport.getTop10Data().get(pos).getAccuracy());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
