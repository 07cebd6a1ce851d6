/*
 * Re-enables the TestPager's previous and next buttons when run, so that navigation can be tapped
 * again.
 */
package app.base;

import com.ixnorex.thinkexam.activities.TestPager;

public final class EnableNavButtonsRunnable implements Runnable {
    public final TestPager pager;

    public EnableNavButtonsRunnable(TestPager pager) {
        this.pager = pager;
    }

    @Override
    public final void run() {
        this.pager.img_previousbtn.setEnabled(true);
        this.pager.img_nextbtn.setEnabled(true);
    }
}
