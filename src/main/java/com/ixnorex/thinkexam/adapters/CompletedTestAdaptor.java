/*
 * Backs a list of completed tests, one row per CompletedTestDetail. Each row's buttons open
 * solutions, analysis reports, multi-attempt reports or a certificate link. The adapter keeps two
 * lists: the caller's list that rows are drawn from, and a full copy taken at construction from
 * which filter rebuilds it. getView reuses row views through a ViewHolder tag and resets each
 * visibility on every call. Click handlers check publication flags in the test's "#"-separated
 * report string before starting an activity, and otherwise show a "not published" message.
 */
package com.ixnorex.thinkexam.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dentacme.academy.R;
import com.ixnorex.thinkexam.activities.MultiAttemptTestActivity;
import com.ixnorex.thinkexam.activities.Reports;
import com.ixnorex.thinkexam.activities.SolutionReportPager;
import com.ixnorex.thinkexam.pojos.CompletedTestResponse.CompletedTestDetail;

import androidx.core.hardware.display.DisplayManagerCompat;

import app.util.UiHelper;

import java.util.ArrayList;
import java.util.Locale;

public class CompletedTestAdaptor extends BaseAdapter {
    /**
     * Shared by all rows. It is set by the language dialog or the single-language path, and read
     * when the solution screen starts.
     */
    private String selectedLanguage = "";
    /**
     * This is the caller's own list, not a copy, so filtering changes the list the caller passed
     * in.
     */
    private ArrayList<CompletedTestDetail> TestList;
    private Context context;
    /**
     * When this is "0", the solution button is hidden on every row, whatever the other flags say.
     */
    private String solutionActive = "";


    /**
     * A full snapshot taken at construction. Later changes to the caller's list are not seen here,
     * so filter can only restore these items.
     */
    private ArrayList<CompletedTestDetail> arraylist = new ArrayList<>();

    public CompletedTestAdaptor(Context _context, ArrayList<CompletedTestDetail> TestList, String solutionActive) {
        this.context = _context;
        this.TestList = TestList;
        arraylist.addAll(TestList);
        this.solutionActive = solutionActive;
    }

    // Filters the list by test name
    public void filter(String charText) {
        try{
            // Both the query and each name are lowercased with the default locale, so "MaTh"
            // matches "Maths Mock 1". A null query throws here, before clear runs, which leaves
            // the list unchanged.
            charText = charText.toLowerCase(Locale.getDefault());
            TestList.clear();
            // An empty query restores every item from the snapshot.
            if (charText.length() == 0) {
                TestList.addAll(arraylist);
            } else {
                for (int i = 0; i < arraylist.size(); i++) {
                    if (arraylist.get(i).getTestName().toLowerCase(Locale.getDefault()).contains(charText)) {
                        TestList.add(arraylist.get(i));
                    }
                }
            }
            // Needed so the list view redraws with the new contents and count.
            notifyDataSetChanged();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public CompletedTestDetail getItem(int position) {

        return TestList.get(position);
    }

    @Override
    public long getItemId(int position) {

        // Ids are just positions, so they do not stay with an item across filtering.
        return position;
    }

    @Override
    public int getCount() {

        return TestList.size();
    }

    @Override
    public View getView(int position, View convertview, ViewGroup viewGroup) {

        ViewHolder viewHolder;

        // A null convertview means no recycled row is available. Otherwise the holder stored as
        // the row's tag is reused, which avoids another view lookup.
        if (convertview == null) {

            LayoutInflater layoutInflater = LayoutInflater.from(context);

            convertview = layoutInflater.inflate(R.layout.completed_test_detail_list_row, viewGroup, false);

            viewHolder = new ViewHolder(convertview);
            convertview.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertview.getTag();
        }

        // Fonts are reapplied on every bind, including for recycled rows.
        UiHelper.applyRegularFont(context, viewHolder.testdatetime);
        UiHelper.applyRegularFont(context, viewHolder.testname);
        UiHelper.applyBoldFont(context, viewHolder.analysis);
        UiHelper.applyBoldFont(context, viewHolder.solution);

        // Each visibility below is set in both branches because a recycled row may still carry the
        // state of the test it showed before.
        if (TestList.get(position).getIsSample().trim().equalsIgnoreCase("1")) {
            viewHolder.sampletesttype_img.setVisibility(View.VISIBLE);
        } else {
            viewHolder.sampletesttype_img.setVisibility(View.GONE);
        }
        if (TestList.get(position).getIsCertificate().trim().equalsIgnoreCase("1")) {
            viewHolder.certificate_download_ll.setVisibility(View.VISIBLE);
            // The certificate URL is read at tap time and opened by whatever activity handles
            // ACTION_VIEW for it.
            viewHolder.certificate_download_ll.setOnClickListener(v -> {
                        String url = TestList.get(position).getCertificateUrl().trim();
                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        context.startActivity(i);
                    }
            );
        } else {
            viewHolder.certificate_download_ll.setVisibility(View.GONE);
        }
        viewHolder.testdatetime.setText(TestList.get(position).getExamDate());
        viewHolder.testname.setText(TestList.get(position).getTestName().toUpperCase());
        // Multi-attempt tests show only the reports button. Single-attempt tests show analysis,
        // solution and the extra view instead.
        if (TestList.get(position).getIsMultiAttempt().equalsIgnoreCase("1")) {
            viewHolder.viewReports.setVisibility(View.VISIBLE);
            viewHolder.analysis.setVisibility(View.GONE);
            viewHolder.solution.setVisibility(View.GONE);
            viewHolder.view.setVisibility(View.GONE);
        } else {
            viewHolder.viewReports.setVisibility(View.GONE);
            viewHolder.analysis.setVisibility(View.VISIBLE);
            viewHolder.solution.setVisibility(View.VISIBLE);
            viewHolder.view.setVisibility(View.VISIBLE);
        }
        viewHolder.solution.setOnClickListener(v -> {
            // More than one display means the screen is being mirrored
            if (DisplayManagerCompat.getInstance(context).getDisplays().length <= 1) {
                // The third "#"-separated field gates solutions. With getShowReport "1", the
                // string "1#0#1" opens the solution, while "1#1#0" gives the not-published
                // message.
                final String[] ShowReportAll = TestList.get(position).getShowReportsStr().split("#");

                if (TestList.get(position).getShowReport().equalsIgnoreCase("1") && ShowReportAll[2].equalsIgnoreCase("1")) {
                    String multiLanguage = TestList.get(position).getMultiLan().trim();
                    // Reset before each tap so that pressing OK without picking a language starts
                    // nothing.
                    selectedLanguage = "";
                    if (multiLanguage.trim().equalsIgnoreCase("1")) {
                        final String[] Language = {"English", "Regional"};
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
                        alertDialog.setTitle("Choose Language");
                        alertDialog.setSingleChoiceItems(Language, -1, (dialog, which) -> {
                            selectedLanguage = Language[which];
                            if (selectedLanguage.equalsIgnoreCase("Regional")) {
                                // The dialog label "Regional" is passed on to the solution screen
                                // as "Hindi".
                                selectedLanguage = "Hindi";
                            }
                        });
                        alertDialog.setPositiveButton("OK", (dialog, which) -> {
                            if (!selectedLanguage.isEmpty()) {
                                Intent Solution = new Intent(context, SolutionReportPager.class);
                                Solution.putExtra("TestObj", TestList.get(position));
                                Solution.putExtra("language", selectedLanguage);
                                // Both solution paths in this adapter pass an attempt count of
                                // "1". Multi-attempt tests go through the reports button instead.
                                Solution.putExtra("attemptCount", "1");
                                context.startActivity(Solution);
                            }
                        });
                        alertDialog.setNegativeButton("Cancel", null);
                        AlertDialog alert = alertDialog.create();
                        alert.show();
                    } else {
                        // Tests without the multi-language flag open directly in English, with no
                        // dialog.
                        selectedLanguage = "English";
                        Intent Solution = new Intent(context, SolutionReportPager.class);
                        Solution.putExtra("TestObj", TestList.get(position));
                        Solution.putExtra("language", selectedLanguage);
                        Solution.putExtra("attemptCount", "1");
                        context.startActivity(Solution);
                    }
                } else {
                    UiHelper.showMessageDialog(context, "This report is not published yet.");
                }
            } else {
                UiHelper.showMessageDialog(context, "Screen Mirroring is detected! Please disable first to see the video.");
            }
        });
        viewHolder.analysis.setOnClickListener(v -> {
            // Analysis needs the report flag plus either of the first two fields set. For example,
            // "0#1#0" is enough, while "0#0#1" is not.
            final String[] ShowReportAll = TestList.get(position).getShowReportsStr().split("#");

            if (TestList.get(position).getShowReport().equalsIgnoreCase("1") &&
                    (ShowReportAll[0].equalsIgnoreCase("1") || ShowReportAll[1].equalsIgnoreCase("1"))) {
                Intent intent = new Intent(context, Reports.class);
                intent.putExtra("CompletedTestObj", TestList.get(position));
                intent.putExtra("attemptCount", "1");
                context.startActivity(intent);
            } else {
                UiHelper.showMessageDialog(context, "This report is not published yet.");
            }
        });
        viewHolder.viewReports.setOnClickListener(v -> {
            final String[] ShowReportAll = TestList.get(position).getShowReportsStr().split("#");

            if (TestList.get(position).getShowReport().equalsIgnoreCase("1") &&
                    (ShowReportAll[0].equalsIgnoreCase("1") || ShowReportAll[1].equalsIgnoreCase("1"))) {

                // This button is visible only on multi-attempt rows, so the check matches what is
                // shown. The solution-active setting is forwarded to the next screen.
                if (TestList.get(position).getIsMultiAttempt().equalsIgnoreCase("1")) {
                    Intent intent = new Intent(context, MultiAttemptTestActivity.class);
                    intent.putExtra("CompletedTestObj", TestList.get(position));
                    intent.putExtra("str_SolutionIsActive", solutionActive);
                    context.startActivity(intent);
                }
            } else {
                UiHelper.showMessageDialog(context, "This report is not published yet.");
            }
        });
        // Must run after the multi-attempt branch above, which would otherwise make the solution
        // button visible again.
        if (solutionActive.equals("0")) {
            viewHolder.solution.setVisibility(View.GONE);
        }
        return convertview;
    }

    /**
     * Static holder stored as the row view's tag. ButterKnife.bind fills its fields from the row
     * layout by id.
     */
    public static class ViewHolder {
        @BindView(R.id.sampletesttype_img)
        public ImageView sampletesttype_img;
        @BindView(R.id.certificate_download_ll)
        public LinearLayout certificate_download_ll;
        @BindView(R.id.testdatetime)
        public TextView testdatetime;
        @BindView(R.id.testname)
        public TextView testname;
        @BindView(R.id.solution)
        public TextView solution;
        @BindView(R.id.analysis)
        public TextView analysis;
        @BindView(R.id.viewReports)
        public TextView viewReports;
        @BindView(R.id.view)
        public View view;

        public ViewHolder(View convertview) {

            ButterKnife.bind(this, convertview);
        }
    }
}
