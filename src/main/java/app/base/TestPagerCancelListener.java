/*
 * Runs TestPager's exit-dialog cleanup for the owner's pager when the dialog is cancelled,
 * reaching the pager through the TestPagerOwner it holds.
 */
package app.base;

import android.content.DialogInterface;

import com.ixnorex.thinkexam.activities.TestPager;
import com.ixnorex.thinkexam.activities.TestPagerOwner;

public final class TestPagerCancelListener implements DialogInterface.OnCancelListener {
    public final TestPagerOwner owner;

    public TestPagerCancelListener(TestPagerOwner owner) { this.owner = owner; }

    @Override
    public final void onCancel(DialogInterface dialog) {
        TestPager.onExitDialogClosed(owner.pager);
    }
}
