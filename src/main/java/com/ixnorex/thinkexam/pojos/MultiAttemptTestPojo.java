/*
 * A read-only view of the attempt list: getters return the stored values, and nothing is computed
 * or checked here. Counts and marks are strings, so summing needs parsing; Integer.parseInt throws
 * on "12.5", while Double.parseDouble accepts it. Because test_date is day-first, comparing dates
 * as strings orders by day of month before month or year, so sort by the parsed date.
 */
package com.ixnorex.thinkexam.pojos;

import java.util.ArrayList;

/**
 * Reply to getMultiAttemptReportList: one entry per attempt of a test. status "1" means the list is
 * present.
 */
public class MultiAttemptTestPojo {

    private String status;

    private ArrayList<Data> data;

    public String getStatus() {
        return status;
    }

    public ArrayList<Data> getData() {
        return data;
    }

    public static class Data {
        private String attempt_number;
        /** dd-MM-yyyy */
        private String test_date;
        /**
         * Nothing here ties max_marks to marks_scored. A percentage is the caller's own
         * calculation; for example, "45" of "60" gives 75 once both are parsed.
         */
        private String max_marks;
        private String marks_scored;
        private String right_attempt;
        private String wrong_attempt;
        private String left_attempt;

        public String getAttempt_number() {
            return attempt_number;
        }

        public String getTest_date() {
            return test_date;
        }

        public String getMax_marks() {
            return max_marks;
        }

        public String getMarks_scored() {
            return marks_scored;
        }

        public String getRight_attempt() {
            return right_attempt;
        }

        public String getWrong_attempt() {
            return wrong_attempt;
        }

        public String getLeft_attempt() {
            return left_attempt;
        }
    }
}
