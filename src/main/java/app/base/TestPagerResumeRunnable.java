/*
 * Resumes a test inside TestPager. It rebuilds the question pager, jumps to the saved position
 * without animation and reports that question. In section-timer mode it reloads the current
 * section's time. It then starts a new fixed-rate SectionTimerTask timer and refreshes the
 * question, palette and review-list adapters. An exception at any step is printed and the
 * remaining steps are skipped.
 */
package app.base;

import com.ixnorex.thinkexam.activities.SectionTimerTask;
import com.ixnorex.thinkexam.activities.TestPager;

import java.util.Timer;

public final class TestPagerResumeRunnable implements Runnable {
    public final TestPager pager;
    public final int position;

    public TestPagerResumeRunnable(TestPager pager, int position) {
        this.pager = pager;
        this.position = position;
    }

    @Override
    public final void run() {
        try {
            pager.prepareQuestionPager();
            pager.viewPager.setCurrentItem(position, false);
            // Reads the item back from the pager rather than using position, because ViewPager
            // clamps out-of-range positions.
            pager.onQuestionChanged(pager.viewPager.getCurrentItem());
            if (pager.sectionTimerMode.equalsIgnoreCase("1")) {
                // Entries are "name,minutes"; the timer counts seconds
                String[] parts = pager.sectionTimes.get(pager.currentSection.intValue()).trim().split(",");
                // For example, an entry "Physics, 45" gives 45 and remainingTime 2700 seconds; an
                // entry without a comma throws and is caught below.
                int time = Integer.parseInt(parts[1].trim());
                pager.remainingTime = time * 60;
            }

            // The timer starts only after remainingTime is set, so its first tick counts down from
            // the new section value.
            pager.timer = new Timer();
            pager.timer.scheduleAtFixedRate(new SectionTimerTask(pager), pager.timerDelay, pager.timerPeriod);
            pager.questionAdapter.notifyDataSetChanged();
            pager.paletteAdapter.notifyDataSetChanged();
            pager.reviewListAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
