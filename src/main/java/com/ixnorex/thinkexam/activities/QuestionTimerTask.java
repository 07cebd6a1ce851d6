/*
 * Timer task that, on each run from its Timer, calls the given TestPager's question-timer tick
 * handler and keeps no other state.
 */
package com.ixnorex.thinkexam.activities;

import java.util.TimerTask;

public class QuestionTimerTask extends TimerTask {

    private final TestPager testPager;

    public QuestionTimerTask(TestPager testPager) {

        this.testPager = testPager;
    }

    @Override
    public void run() {
        testPager.onQuestionTimerTick();
    }
}
