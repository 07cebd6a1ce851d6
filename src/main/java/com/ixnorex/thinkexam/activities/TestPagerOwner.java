package com.ixnorex.thinkexam.activities;

/**
 * Gives the listeners of the exit dialog the test screen that opened it.
 */
public class TestPagerOwner {

    public final TestPager pager;

    public TestPagerOwner(TestPager pager) {
        this.pager = pager;
    }
}
