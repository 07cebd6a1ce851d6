/*
 * Shows a per-test performance report as swipeable tabs, one for each test-wise entry of the
 * report data passed in the launching intent. onCreate binds the views, themes the toolbar and
 * reads the data. When there are entries, it adds one tab per entry, attaches a pager adapter
 * whose pages are PerformanceReport fragments, and links tab selection and page swipes both ways;
 * otherwise it hides the tabs and pager and shows the empty layout. While resumed it listens on
 * the default EventBus for connectivity booleans, opens NoInternetActivity when the connection is
 * lost, and finishes if that screen returns anything but OK.
 */
package com.ixnorex.thinkexam.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dentacme.academy.R;
import com.ixnorex.thinkexam.fragments.PerformanceReport;
import com.ixnorex.thinkexam.pojos.StudentPerfomanceResponse;
import com.google.android.material.tabs.TabLayout;

import app.base.BaseActivity;
import app.util.AppPrefs;
import app.util.UiHelper;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class StudentPerformanceReport extends BaseActivity {

    @BindView(R.id.report_tabs)
    public TabLayout report_tabs;

    @BindView(R.id.viewPager)
    public ViewPager viewPager;

    @BindView(R.id.ll_no_studentperofmance)
    public LinearLayout ll_no_studentperofmance;

    /**
     * Report read from the "spreport" intent extra. The adapter's getItem reads it, so it must be
     * set before the adapter is attached.
     */
    public StudentPerfomanceResponse.Data reportData;
    /**
     * Per-page labels handed to each fragment in test-entry order; the visible tab text comes from
     * the test name instead.
     */
    public ArrayList<String> tabTitles = new ArrayList<>();

    /**
     * Applies the medium font to each TextView directly inside each tab view, one level deep only.
     * It needs the tabs to exist already, which is why onCreate calls it after adding them.
     */
    public void applyTabFonts() {

        // The first child of the TabLayout holds the tab views.
        ViewGroup vg = (ViewGroup) report_tabs.getChildAt(0);

        for (int j = 0; j < vg.getChildCount(); j++) {
            ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);

            for (int i = 0; i < vgTab.getChildCount(); i++) {
                View tabViewChild = vgTab.getChildAt(i);
                if (tabViewChild instanceof TextView) {
                    UiHelper.applyMediumFont(appContext, (TextView) tabViewChild);
                }
            }
        }
    }

    /**
     * Page count is fixed at construction. The page at position i is built from tabTitles[i] and
     * the i-th test-wise entry, so both lists need at least tabCount items.
     */
    public class ReportPagerAdapter extends FragmentStatePagerAdapter {

        public int tabCount;
        public ArrayList<String> tabTitles;

        public ReportPagerAdapter(FragmentManager fm, int tabCount, ArrayList<String> tabTitles) {
            // Only the visible fragment is moved to the resumed state; the others stay started.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);

            this.tabCount = tabCount;
            this.tabTitles = tabTitles;
        }

        @Override
        public Fragment getItem(int position) {
            return PerformanceReport.newInstance(tabTitles.get(position), reportData.getTestWise().get(position));
        }

        @Override
        public int getCount() {
            return tabCount;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        try {
            setContentView(R.layout.activity_student_performance_report);

            ButterKnife.bind(this);

            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            UiHelper.applyActionBarTheme(appContext, actionBar, getWindow(), "SPR Report");
            // Title text colour follows the theme's text colour setting.
            if (AppPrefs.getInstance(appContext).getString("theme_textColor", "").trim().equalsIgnoreCase("0")) {
                toolbar.setTitleTextColor(Color.WHITE);
            } else {
                toolbar.setTitleTextColor(Color.BLACK);
            }

            // Null when the extra is absent, and that case falls to the empty-state branch below.
            reportData = (StudentPerfomanceResponse.Data) getIntent().getSerializableExtra("spreport");

            // A null report or one with no test entries shows the empty layout instead of the
            // tabs.
            if (reportData != null && reportData.getTestWise().size()>0) {



                // For three entries this adds three tabs with trimmed test names and the labels "P
                // - 0", "P - 1" and "P - 2".
                for (int i = 0; i < reportData.getTestWise().size(); i++) {
                    report_tabs.addTab(report_tabs.newTab().setText(reportData.getTestWise().get(i).getTestName().trim()));
                    tabTitles.add("P - " + i);
                }

                // The count comes from the tabs just added, so it equals the number of test
                // entries.
                final ReportPagerAdapter pagerAdapter = new ReportPagerAdapter(getSupportFragmentManager(), report_tabs.getTabCount(), tabTitles);
                viewPager.setAdapter(pagerAdapter);
                // Swipes select the matching tab, and the listener below does the reverse, so tabs
                // and pages stay in step.
                viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(report_tabs));

                report_tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {

                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {

                    }

                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        viewPager.setCurrentItem(tab.getPosition());
                    }
                });

                applyTabFonts();
            }else{
                report_tabs.setVisibility(View.GONE);
                viewPager.setVisibility(View.GONE);
                ll_no_studentperofmance.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            // A failure during setup is only logged; the activity stays open with whatever was
            // built so far.
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // Home goes back, and the item is still passed to the base class, whose result is
        // returned.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a non-OK return from the no-connection screen (request 1501) closes this screen; an
        // OK return leaves it unchanged.
        if (resultCode != RESULT_OK) {
            if (requestCode == 1501) {
                finish();
            }
        }
    }


    @Subscribe
    public void onEvent(Boolean isConnected) {
        if (!isConnected) {
            startActivityForResultWithFade(NoInternetActivity.class, 1501);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Registering on resume and unregistering on pause limits events to the foreground. The
        // pair must stay balanced, because EventBus rejects registering a subscriber twice.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }
}
