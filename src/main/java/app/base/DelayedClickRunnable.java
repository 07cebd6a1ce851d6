/*
 * Runnable that fires a programmatic click on the held button, which triggers that button's own
 * click listener when run.
 */
package app.base;

import com.ixnorex.thinkexam.activities.TestPager;

public final class DelayedClickRunnable implements Runnable {

    public final TestPager.TestPagerButtonHolder outer;

    public DelayedClickRunnable(TestPager.TestPagerButtonHolder outer) {
        this.outer = outer;
    }

    @Override
    public final void run() {
        this.outer.button.performClick();
    }
}
