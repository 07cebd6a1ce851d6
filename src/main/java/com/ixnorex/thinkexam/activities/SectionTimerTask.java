/*
 * Timer task that, on each run from its Timer, calls the given TestPager's section-timer tick
 * handler and keeps no other state.
 */
package com.ixnorex.thinkexam.activities;

import java.util.TimerTask;

public class SectionTimerTask extends TimerTask {

    private final TestPager testPager;

    public SectionTimerTask(TestPager testPager) {

        this.testPager = testPager;
    }

    @Override
    public void run() {
        testPager.onSectionTimerTick();
    }
}
