/*
 * Models the performance report as three levels. The reply holds combined tests (Data), each Data
 * holds its per-test results (TestWise), and each TestWise holds per-subject marks and ranks
 * (Subject). Only the nested types are Serializable, not the outer reply, so Data entries can be
 * handed between screens but the reply itself cannot. Every mark, rank, percentage and count is a
 * String and must be parsed before it is compared or summed.
 */
package com.ixnorex.thinkexam.pojos;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Reply to getSprReport: one entry per combined test, each with its test-wise results and their
 * subjects. Data and TestWise travel between screens, so they are Serializable.
 */
public class StudentPerfomanceResponse {

    private String ACCESS_TOKEN;

    /**
     * This is the only list at the top level, with one entry for each combined test.
     */
    private ArrayList<Data> data;

    public String getACCESS_TOKEN() {
        return ACCESS_TOKEN;
    }

    public ArrayList<Data> getData() {
        return data;
    }

    public static class Data implements Serializable {
        private String combinedTestName;
        private String date;
        private String marks;
        private String totalMarks;
        /**
         * This is declared as List, while TestWise.subject is an ArrayList. Serializing a Data
         * also writes every TestWise and Subject it holds, and both of those are Serializable.
         */
        private List<TestWise> testWise;

        public String getCombinedTestName() {
            return combinedTestName;
        }

        public String getDate() {
            return date;
        }

        public String getMarks() {
            return marks;
        }

        public String getTotalMarks() {
            return totalMarks;
        }

        public List<TestWise> getTestWise() {
            return testWise;
        }
    }

    /**
     * This is one test inside a combined test. Its marks and totalMarks are per test, while
     * Data.marks and Data.totalMarks cover the combined test.
     */
    public static class TestWise implements Serializable {
        private String testName;
        private String testName2;
        private String date;
        private String testMarks;
        private String totalMarks;
        /**
         * Ranks and counts are text. For example, rank "3" out of totalStudent "120" needs
         * Integer.parseInt on both before the two can be compared.
         */
        private String rank;
        private String percentage;
        private String percentile;
        private String totalStudent;
        private ArrayList<Subject> subject;

        public String getTestName() {
            return testName;
        }

        public String getTestName2() {
            return testName2;
        }

        public String getDate() {
            return date;
        }

        public String getTestMarks() {
            return testMarks;
        }

        public String getTotalMarks() {
            return totalMarks;
        }

        public String getRank() {
            return rank;
        }

        public String getPercentage() {
            return percentage;
        }

        public String getPercentile() {
            return percentile;
        }

        public String getTotalStudent() {
            return totalStudent;
        }

        public ArrayList<Subject> getSubject() {
            return subject;
        }
    }

    /**
     * This is the smallest unit of the report. Its subjectRank is the rank within one subject,
     * separate from TestWise.rank.
     */
    public static class Subject implements Serializable {
        private String subjectName;
        private String subjectMarks;
        private String subjectTotalMarks;
        private String subjectRank;

        public String getSubjectName() {
            return subjectName;
        }

        public String getSubjectMarks() {
            return subjectMarks;
        }

        public String getSubjectTotalMarks() {
            return subjectTotalMarks;
        }

        public String getSubjectRank() {
            return subjectRank;
        }
    }
}
