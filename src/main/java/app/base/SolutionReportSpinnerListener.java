/*
 * Dialog list listener that only records the tapped item's index as the pager's selected subject
 * position. The jump itself happens later, when SolutionSerialClickListener reads that position.
 */
package app.base;

public final class SolutionReportSpinnerListener implements android.content.DialogInterface.OnClickListener {

    public final com.ixnorex.thinkexam.activities.SolutionReportPager pager;

    public SolutionReportSpinnerListener(com.ixnorex.thinkexam.activities.SolutionReportPager pager) {
        this.pager = pager;
    }

    @Override public final void onClick(android.content.DialogInterface dialog, int which) {
        pager.selectSubjPosition = which;
    }
}
