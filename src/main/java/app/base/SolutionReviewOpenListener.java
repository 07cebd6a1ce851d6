package app.base;

public final class SolutionReviewOpenListener implements android.view.View.OnClickListener {

    public final com.ixnorex.thinkexam.activities.SolutionReportPager pager;

    public SolutionReviewOpenListener(com.ixnorex.thinkexam.activities.SolutionReportPager pager) {
        this.pager = pager;
    }

    /**
     * Switches to review mode and fills the summary counters and grid from statArray.
     */
    @Override public final void onClick(android.view.View view) {
        pager.viewMode = "reviewpage";
        pager.reviewpagerl.setVisibility(android.view.View.VISIBLE);

        int remaining;
        int i;
        // Status "l" with time "0" counts as remaining. timeArray must be at least as long as
        // statArray.
        for (remaining = 0, i = 0; i < pager.statArray.size(); ++i) {
            String status = pager.statArray.get(i);
            if (status.trim().equalsIgnoreCase("l")) {
                status = pager.timeArray.get(i);
                if (status.trim().equalsIgnoreCase("0")) {
                    ++remaining;
                    continue;
                }
            }
        }

        pager.quesRemaintxt.setText(remaining + "");

        int right;
        // Statuses are compared after trim and ignoring case, so " R" counts as right.
        for (right = 0, i = 0; i < pager.statArray.size(); ++i) {
            String status = pager.statArray.get(i);
            if (status.trim().equalsIgnoreCase("r")) {
                ++right;
            }
        }

        pager.txt_quesRight.setText(right + "");

        int wrong;
        for (wrong = 0, i = 0; i < pager.statArray.size(); ++i) {
            String status = pager.statArray.get(i);
            if (status.trim().equalsIgnoreCase("w")) {
                ++wrong;
            }
        }

        pager.txt_quesWrong.setText(wrong + "");

        int skipped;
        // Counts the same "l" entries, but with a time other than "0". Remaining plus
        // skipped equals all "l" entries.
        for (skipped = 0, i = 0; i < pager.statArray.size(); ++i) {
            String status = pager.statArray.get(i);
            if (status.trim().equalsIgnoreCase("l")) {
                status = pager.timeArray.get(i);
                if (!status.trim().equalsIgnoreCase("0")) {
                    ++skipped;
                    continue;
                }
            }
        }

        pager.quesskippedtxt.setText(skipped + "");

        // A new adapter is set on every open, so the grid shows the current statuses.
        pager.reviewgridView.setAdapter(pager.new ReviewGridAdapter(pager, pager.DatabaseItemList));
        pager.reviewgridView.setOnItemClickListener(new SolutionReportItemClickListener(this.pager));
    }
}
