/*
 * Records the tapped item index of a TestPager dialog in the pager's selectedChoiceIndex, without
 * any other action.
 */
package app.base;

import android.content.DialogInterface;

import com.ixnorex.thinkexam.activities.TestPager;

public final class TestPagerChoiceListener implements DialogInterface.OnClickListener {
    public final TestPager pager;

    public TestPagerChoiceListener(TestPager pager) { this.pager = pager; }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        pager.selectedChoiceIndex = which;
    }
}
