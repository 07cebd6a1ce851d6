package com.ixnorex.thinkexam.pojos;

/**
 * One test in the bookmark test list: its id and name, the attempt the bookmarks belong to and how
 * many questions are bookmarked.
 */
public class BookmarkTestListDataPojo {

    private String testId;

    private String testName;

    private String attemptNumber;

    private String totalQuestion;

    public String getTestId() {
        return testId;
    }

    public String getTestName() {
        return testName;
    }

    public String getAttemptNumber() {
        return attemptNumber;
    }

    public String getTotalQuestion() {
        return totalQuestion;
    }
}
