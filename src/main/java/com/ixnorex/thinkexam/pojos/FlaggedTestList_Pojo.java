package com.ixnorex.thinkexam.pojos;

import java.util.List;

/**
 * Reply to getQuestionFlagTestList: the test attempts that have flagged questions.
 */
public class FlaggedTestList_Pojo {

    private String result;

    private List<Data> data;

    public String getResult() {
        return result;
    }

    public List<Data> getData() {
        return data;
    }

    /**
     * One test attempt; testFlag is passed on unchanged to the flagged question list request.
     */
    public static class Data {
        private String testId;
        private String testName;
        private String attemptNumber;
        private String testFlag;

        public String getTestId() {
            return testId;
        }

        public String getTestName() {
            return testName;
        }

        public String getAttemptNumber() {
            return attemptNumber;
        }

        public String getTestFlag() {
            return testFlag;
        }
    }
}
