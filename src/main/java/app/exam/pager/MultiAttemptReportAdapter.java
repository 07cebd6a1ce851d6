/*
 * Lists the attempts of one completed test, one row per attempt. completedTest supplies the
 * test-level values shared by all rows: name, allowed and attempted counts, report flags and the
 * language option. Each attempt supplies its own date, answer counts, marks and attempt number.
 * The analysis button opens Reports when the report flags allow it. When solutionFlag is "1", a
 * solution button opens SolutionReportPager after three checks: no screen mirroring, a published
 * report, and a language choice if the test has several languages. selectedLanguage is one field
 * shared by all rows and their dialogs.
 */
package app.exam.pager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.hardware.display.DisplayManagerCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.util.UiHelper;

import com.dentacme.academy.R;
import com.ixnorex.thinkexam.activities.Reports;
import com.ixnorex.thinkexam.activities.SolutionReportPager;
import com.ixnorex.thinkexam.pojos.CompletedTestResponse;
import com.ixnorex.thinkexam.pojos.MultiAttemptTestPojo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

public class MultiAttemptReportAdapter extends RecyclerView.Adapter<MultiAttemptReportAdapter.MultiAttemptViewHolder> {
    private ArrayList<MultiAttemptTestPojo.Data> attempts;
    private Context context;

    /**
     * The same object is shown in every row and passed as an extra to each screen that the buttons
     * open.
     */
    private CompletedTestResponse.CompletedTestDetail completedTest;
    /**
     * Shared by every row; it is reset on each solution click and set by the language dialog
     * before OK reads it.
     */
    private String selectedLanguage = "";
    private String solutionFlag = "";

    public MultiAttemptReportAdapter(Context context, ArrayList<MultiAttemptTestPojo.Data> attempts,
                                     CompletedTestResponse.CompletedTestDetail completedTest, String solutionFlag) {
        this.attempts = attempts;
        this.context = context;
        this.completedTest = completedTest;
        this.solutionFlag = solutionFlag;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final MultiAttemptViewHolder holder, final int position) {
        try {
            holder.testName.setText(completedTest.getTestName());
            // The test date must be in the form day-month-year with two-digit day and month, for
            // example 07-11-… ; it is shown as a bold "7" over a red "Nov".
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
            SimpleDateFormat dateFormatMonth = new SimpleDateFormat("MMM",
                    Locale.US);
            Calendar cal = Calendar.getInstance();
            try {
                // If parsing fails or gives null, the inner catch blanks the date, and the rest of
                // the row is still bound.
                Date date = simpleDateFormat.parse(attempts.get(holder.getAdapterPosition()).getTest_date());
                Objects.requireNonNull(date);
                cal.setTime(date);

                holder.date.setText(Html.fromHtml("<b>" + cal.get(Calendar.DAY_OF_MONTH) + "</b><br/> <font color='#FF0000'>"
                        + dateFormatMonth.format(cal.getTime()) + "</font>"));
            } catch (Exception e) {
                e.printStackTrace();
                holder.date.setText("");
            }

            // Each of the five count cells shows a short label, then the value in bold black on
            // the next line.
            holder.rightCount.setText(Html.fromHtml("R.Q" + " <br/> <b><font color='#000000'>"
                    + attempts.get(holder.getAdapterPosition()).getRight_attempt() + "</font></b>"));

            holder.wrongCount.setText(Html.fromHtml("W.Q" + " <br/> <b><font color='#000000'>"
                    + attempts.get(holder.getAdapterPosition()).getWrong_attempt() + "</font></b>"));

            holder.leftCount.setText(Html.fromHtml("L.Q" + " <br/> <b><font color='#000000'>"
                    + attempts.get(holder.getAdapterPosition()).getLeft_attempt() + "</font></b>"));

            holder.testMarks.setText(Html.fromHtml("Max" + " <br/> <b><font color='#000000'>"
                    + attempts.get(holder.getAdapterPosition()).getMax_marks() + "</font></b>"));

            holder.totalMarks.setText(Html.fromHtml("T.M" + " <br/> <b><font color='#000000'>"
                    + attempts.get(holder.getAdapterPosition()).getMarks_scored() + "</font></b>"));

            // Remaining is allowed minus attempted, so allowed "3" and attempted "1" show
            // "Remaining Attempts: 2/3"; non-numeric counts leave this line blank.
            try {
                int remainingAttempts = Integer.parseInt(completedTest.getAllowedCount()) -
                        Integer.parseInt(completedTest.getAttemptedCount());

                // Because both counts come from completedTest, every row shows the same remaining
                // line.
                holder.remainingCount.setText("Remaining Attempts: " + remainingAttempts + "/" + completedTest.getAllowedCount());
            } catch (NumberFormatException e) {
                e.printStackTrace();
                holder.remainingCount.setText("");
            }

            if (solutionFlag.equals("1")) {
                holder.solutionButton.setVisibility(View.VISIBLE);
                holder.solutionButton.setTag(position);
                // The listener reads holder.getAdapterPosition() when it is clicked, not when it
                // is bound, so it uses the row's position at that moment.
                holder.solutionButton.setOnClickListener(v -> {
                    // More than one display means the screen is being mirrored
                    DisplayManagerCompat manager = DisplayManagerCompat.getInstance(context);
                    if (manager.getDisplays().length > 1) {
                        // When more than one display is present, the message is shown and no
                        // report screen opens.
                        UiHelper.showMessageDialog(context, "Screen Mirroring is detected! Please disable first to see the video.");
                    } else {
                        // showReportsStr holds '#'-separated flags: part 2 gates the solution
                        // report, and parts 0 or 1 gate the analysis. For example "1#0#1" passes
                        // here when getShowReport() is "1".
                        String[] showReports = completedTest.getShowReportsStr().split("#");
                        if (completedTest.getShowReport().equalsIgnoreCase("1") && showReports[2].equalsIgnoreCase("1")) {
                            String mLan = completedTest.getMultiLan().trim();
                            // Cleared first, so a choice left over from an earlier dialog is not
                            // reused.
                            selectedLanguage = "";
                            // Only "1" after trimming offers the dialog; any other value goes
                            // straight to the English solution report.
                            if (mLan.trim().equalsIgnoreCase("1")) {
                                final String[] items = {"English", "Regional"};
                                AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
                                alertDialog.setTitle("Choose Language");
                                // -1 preselects no item, so pressing OK without picking one leaves
                                // selectedLanguage empty and opens nothing.
                                alertDialog.setSingleChoiceItems(items, -1, (dialog, which) -> {
                                    selectedLanguage = items[which];
                                    if (items[which].equalsIgnoreCase("Regional")) {
                                        // The "Regional" choice is sent to the next screen as
                                        // "Hindi".
                                        selectedLanguage = "Hindi";
                                    }

                                });
                                alertDialog.setPositiveButton("OK", (dialog, id) -> {
                                    if (!selectedLanguage.isEmpty()) {
                                        Intent intent = new Intent(context, SolutionReportPager.class);
                                        intent.putExtra("TestObj", completedTest);
                                        intent.putExtra("language", selectedLanguage);
                                        intent.putExtra("attemptCount", attempts.get(holder.getAdapterPosition()).getAttempt_number());
                                        context.startActivity(intent);
                                    }
                                });
                                // Cancel only dismisses the dialog, and nothing is started.
                                alertDialog.setNegativeButton("Cancel", null);
                                AlertDialog d = alertDialog.create();
                                d.show();
                            } else {
                                selectedLanguage = "English";
                                Intent intent = new Intent(context, SolutionReportPager.class);
                                intent.putExtra("TestObj", completedTest);
                                intent.putExtra("language", selectedLanguage);
                                intent.putExtra("attemptCount", attempts.get(holder.getAdapterPosition()).getAttempt_number());
                                context.startActivity(intent);
                            }
                        } else {
                            UiHelper.showMessageDialog(context, "This report is not published yet.");
                        }
                    }

                });
            } else {
                holder.solutionButton.setVisibility(View.GONE);
            }

            holder.analysisButton.setTag(position);
            holder.analysisButton.setOnClickListener(view -> {
                // Needs getShowReport() "1" and either of the first two flags, so "0#1#0" opens
                // Reports while the solution button for the same test reports it as unpublished.
                String[] showReports = completedTest.getShowReportsStr().split("#");
                if (completedTest.getShowReport().equalsIgnoreCase("1") &&
                        (showReports[0].equalsIgnoreCase("1") || showReports[1].equalsIgnoreCase("1"))) {
                    Intent intent = new Intent(context, Reports.class);
                    intent.putExtra("CompletedTestObj", completedTest);
                    intent.putExtra("attemptCount", attempts.get(holder.getAdapterPosition()).getAttempt_number());
                    context.startActivity(intent);
                } else {

                    UiHelper.showMessageDialog(context, "This report is not published yet.");
                }
            });
        } catch (Exception e) {
            // An exception while binding is printed, and the rest of that row keeps whatever it
            // held before, which for a recycled view may be another attempt's values.
            e.printStackTrace();
        }


    }

    @Override
    public MultiAttemptViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.multi_report_list,
                parent, false);

        return new MultiAttemptViewHolder(v);
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give zero rows.
        if (attempts != null && !attempts.isEmpty()) {
            return attempts.size();
        } else {
            return 0;
        }
    }

    /**
     * An inner class, not a static one, because the constructor needs the adapter's context to
     * apply fonts; it is private, so only this adapter creates holders.
     */
    public class MultiAttemptViewHolder extends RecyclerView.ViewHolder {
        public TextView date, remainingCount, testName, rightCount, wrongCount, leftCount, testMarks,
                totalMarks, solutionButton, analysisButton;

        private MultiAttemptViewHolder(View itemView) {
            super(itemView);
            date = itemView.findViewById(R.id.txt_date);
            remainingCount = itemView.findViewById(R.id.txt_remainTestCount);
            testName = itemView.findViewById(R.id.txt_testname);
            rightCount = itemView.findViewById(R.id.txt_rightques);
            wrongCount = itemView.findViewById(R.id.txt_wrongques);
            leftCount = itemView.findViewById(R.id.txt_leftques);
            testMarks = itemView.findViewById(R.id.txt_testmarks);
            totalMarks = itemView.findViewById(R.id.txt_totalmarks);
            solutionButton = (TextView) itemView.findViewById(R.id.solution);
            analysisButton = itemView.findViewById(R.id.analysis);

            // Fonts are set once, when the holder is created, and stay in place across rebinds.
            UiHelper.applyRegularFont(context, date);
            UiHelper.applyRegularFont(context, remainingCount);
            UiHelper.applyMediumFont(context, testName);
            UiHelper.applyRegularFont(context, rightCount);
            UiHelper.applyRegularFont(context, wrongCount);
            UiHelper.applyRegularFont(context, leftCount);
            UiHelper.applyRegularFont(context, testMarks);
            UiHelper.applyRegularFont(context, totalMarks);
            UiHelper.applyBoldFont(context, solutionButton);
            UiHelper.applyBoldFont(context, analysisButton);
        }
    }
}
