/*
 * Runs TestPager's exit-dialog cleanup for the owner's pager whenever the dialog is dismissed,
 * whatever closed it.
 */
package app.base;

import android.content.DialogInterface;

import com.ixnorex.thinkexam.activities.TestPager;
import com.ixnorex.thinkexam.activities.TestPagerOwner;

public final class TestPagerDismissListener implements DialogInterface.OnDismissListener {
    public final TestPagerOwner owner;

    public TestPagerDismissListener(TestPagerOwner owner) { this.owner = owner; }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        TestPager.onExitDialogClosed(owner.pager);
    }
}
