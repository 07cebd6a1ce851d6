package app.base;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dentacme.academy.R;
import com.ixnorex.thinkexam.pojos.ReportsResponse;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Shows one test's score card, read from the ReportsResponse passed in the arguments under
 * "reportsResponse".
 */
public class ScoreCardFragment extends Fragment {
    public TextView questions, marks, student, time,correct,incorrect,skipped,rank, myMarks, myPercentile, accuracy, timeStaticsQuestions, timeStaticsTime, timeStaticsAvgSpeed;
    public LinearLayout scoreCardMainLayout;
    public LinearLayout offLayout;

    private ReportsResponse reportsResponse;

private Bundle args;

    /**
     * Kept in the same order as the Correct, Incorrect and Skipped entries built in onCreateView.
     */
    public static final int[] CHART_COLORS = {
            ColorTemplate.rgb("#76C649"),
            ColorTemplate.rgb("#FF7A79"),
            ColorTemplate.rgb("#9FA4FE")
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.score_card, container, false);
        // Any failure below is only logged, and the view is still returned with whatever was
        // filled so far. This covers missing arguments, a null field in the response, or a count
        // that isn't an integer.
        try {
            questions = view.findViewById(R.id.questions);
            marks = view.findViewById(R.id.marks);
            student = view.findViewById(R.id.student);
            time = view.findViewById(R.id.time);
            rank = view.findViewById(R.id.rank);
            myMarks = view.findViewById(R.id.my_marks);
            myPercentile = view.findViewById(R.id.my_percentile);
            timeStaticsQuestions = view.findViewById(R.id.time_statics_questions);
            timeStaticsTime = view.findViewById(R.id.time_statics_time);
            timeStaticsAvgSpeed = view.findViewById(R.id.time_statics_avg_speed);
            correct=view.findViewById(R.id.correct);
            incorrect=view.findViewById(R.id.incorrect);
            skipped=view.findViewById(R.id.skipped);
            accuracy=view.findViewById(R.id.accuracy);
            scoreCardMainLayout = view.findViewById(R.id.scoreCardMainll);
            offLayout = view.findViewById(R.id.ll_report_off);
            // The score card is the default. Only a "no_permission" result swaps in the off
            // layout.
            scoreCardMainLayout.setVisibility(View.VISIBLE);
            offLayout.setVisibility(View.GONE);


            args = getArguments();
            reportsResponse = (ReportsResponse) args.getSerializable("reportsResponse");

            // The result is trimmed and compared ignoring case, so " NO_PERMISSION " also matches.
            if (reportsResponse.getResult().trim().equalsIgnoreCase("no_permission")) {
                scoreCardMainLayout.setVisibility(View.GONE);
                offLayout.setVisibility(View.VISIBLE);}

            else {
                questions.setText(reportsResponse.getData().getTotalQue());
                marks.setText(reportsResponse.getData().getMaxMarks());
                student.setText(reportsResponse.getData().getTotalStudent());
                time.setText(reportsResponse.getData().getDuration());

                // Only the exact string "0" is replaced. A value like "0.0" is shown as it is.
                if (reportsResponse.getData().getRank().equalsIgnoreCase("0")) {
                    rank.setText("-");
                } else {
                    rank.setText(reportsResponse.getData().getRank());
                }
                if (reportsResponse.getData().getPercentile().equalsIgnoreCase("0")) {
                    myPercentile.setText("-NA-");
                } else {
                    myPercentile.setText(reportsResponse.getData().getPercentile());
                }
                myMarks.setText(reportsResponse.getData().getScore());
                // Attempted is total minus skipped: 30 questions with 6 skipped shows 24. The time
                // below pads each part to two digits, so 3725 seconds shows 01 : 02 : 05.
                timeStaticsQuestions.setText(String.valueOf(Integer.parseInt(reportsResponse.getData().getTotalQue()) - Integer.parseInt(reportsResponse.getData().getLeftQue())));
                // total time in seconds shown as hh : mm : ss
                timeStaticsTime.setText(((Integer.parseInt(reportsResponse.getData().getTotalTime()) / 3600) < 10 ? 0 : "") + "" + (Integer.parseInt(reportsResponse.getData().getTotalTime()) / 3600) + " : " + (((Integer.parseInt(reportsResponse.getData().getTotalTime()) % 3600) / 60) < 10 ? 0 : "") + "" + (Integer.parseInt(reportsResponse.getData().getTotalTime())) % 3600 / 60 + " : " + ((Integer.parseInt(reportsResponse.getData().getTotalTime()) % 60) < 10 ? 0 : "") + "" + ((Integer.parseInt(reportsResponse.getData().getTotalTime())) % 60));
                timeStaticsAvgSpeed.setText(reportsResponse.getData().getAverageSpeed() + " x");

                correct.setText(reportsResponse.getData().getRightQue());
                incorrect.setText(reportsResponse.getData().getWrongQue());
                skipped.setText(reportsResponse.getData().getLeftQue());

                // Accuracy is right answers over attempted ones, truncated. 2 right of 3 gives
                // 66.67, shown as "66%". When both are 0, the division gives NaN, which intValue
                // turns into "0%".
                Integer rightCount = Integer.parseInt(reportsResponse.getData().getRightQue());
                Integer attemptedCount = Integer.parseInt(reportsResponse.getData().getTotalQue()) - Integer.parseInt(reportsResponse.getData().getLeftQue());
                Double accuracyPercent = (double) rightCount.intValue() / (double) attemptedCount.intValue();
                accuracyPercent = accuracyPercent * 100;
                accuracy.setText(String.valueOf(accuracyPercent.intValue()) + "%");


                PieChart chart = (PieChart) view.findViewById(R.id.chart);
                ArrayList<PieEntry> entries = new ArrayList<>();

                // Slices carry raw counts, not percentages. With 18 right, 6 wrong and 6 skipped,
                // only 18 gets a label, since the formatter hides values under 10.
                entries.add(new PieEntry(Integer.parseInt(reportsResponse.getData().getRightQue()), "Correct", 0));
                entries.add(new PieEntry(Integer.parseInt(reportsResponse.getData().getWrongQue()), "Incorrect", 1));
                entries.add(new PieEntry(Integer.parseInt(reportsResponse.getData().getLeftQue()), "Skipped", 2));


                chart.setEntryLabelColor(Color.WHITE);
                chart.setEntryLabelTextSize(20f);
                chart.setUsePercentValues(false);
                PieDataSet dataSet = new PieDataSet(entries, "");
                dataSet.setSliceSpace(0);

                dataSet.setValueTextColor(Color.WHITE);
                dataSet.setDrawIcons(false);
                chart.setDrawSliceText(false);

                dataSet.setColors(CHART_COLORS);


                PieData pieData = new PieData(dataSet);
                pieData.setValueFormatter(new ChartValueFormatter(new DecimalFormat("###,###,###")));
                chart.setData(pieData);

                chart.animateX(1500);

                chart.setHoleRadius(50f);

                chart.setDescription(null);

                Legend legend = chart.getLegend();
                legend.setXEntrySpace(18);
                legend.setFormLineWidth(8);
                legend.setTextSize(14);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    /**
     * Prints slice values as whole numbers with grouping, e.g. 1234 shows as 1,234 in an English
     * locale.
     */
    public class ChartValueFormatter extends ValueFormatter {

        public DecimalFormat decimalFormat;

        public ChartValueFormatter(DecimalFormat decimalFormat) {
            this.decimalFormat = decimalFormat;
        }

        @Override
        public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
            // values below 10 are left without a label
            if (value < 10) return "";
            else return decimalFormat.format(value) + "";
        }
    }
}
