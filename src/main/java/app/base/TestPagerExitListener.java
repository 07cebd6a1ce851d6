/*
 * On the exit button, runs TestPager's exit-dialog cleanup for the owner's pager first and then
 * finishes that pager activity.
 */
package app.base;

import android.content.DialogInterface;

import com.ixnorex.thinkexam.activities.TestPager;
import com.ixnorex.thinkexam.activities.TestPagerOwner;

public final class TestPagerExitListener implements DialogInterface.OnClickListener {
    public final TestPagerOwner owner;

    public TestPagerExitListener(TestPagerOwner owner) { this.owner = owner; }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        TestPager.onExitDialogClosed(owner.pager);
        owner.pager.finish();
    }
}
