/*
 * Click listener for the solution report's previous button that asks the pager to navigate in the
 * "previous" direction.
 */
package app.base;

public final class SolutionPreviousClickListener implements android.view.View.OnClickListener {

    public final com.ixnorex.thinkexam.activities.SolutionReportPager pager;

    public SolutionPreviousClickListener(com.ixnorex.thinkexam.activities.SolutionReportPager pager) {
        super();
        this.pager = pager;
    }

    @Override public final void onClick(android.view.View view) {
        // Both arrows are disabled so that repeated taps cannot start overlapping navigations.
        // Nothing here turns them back on, so the pager must do that.
        pager.img_previousbtn.setEnabled(false);
        pager.img_nextbtn.setEnabled(false);
        pager.navigateDirection("previous");
    }
}
