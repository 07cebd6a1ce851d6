/*
 * Clears MyTest's backPressedOnce flag when run, so that the next back press counts as a first
 * press again.
 */
package app.base;

import com.ixnorex.thinkexam.activities.MyTest;

public final class MyTestFlagResetRunnable implements Runnable {
    public final MyTest myTest;

    public MyTestFlagResetRunnable(MyTest myTest) {
        this.myTest = myTest;
    }

    @Override
    public final void run() {
        this.myTest.backPressedOnce = false;
    }
}
