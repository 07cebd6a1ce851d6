/*
 * Records the tapped item index of a TestPager dialog in the pager's selectedOptionIndex, without
 * any other action.
 */
package app.base;

import android.content.DialogInterface;

import com.ixnorex.thinkexam.activities.TestPager;

public final class TestPagerOptionListener implements DialogInterface.OnClickListener {
    public final TestPager pager;

    public TestPagerOptionListener(TestPager pager) { this.pager = pager; }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        pager.selectedOptionIndex = which;
    }
}
