/*
 * Holds the question-wise report reply as a Data wrapper around a list of per-question details,
 * each kept as raw strings. The types have getters and no setters, so the object is read-only once
 * filled. Every nested type is also Serializable, so the whole reply can go into a Bundle.
 */
package com.ixnorex.thinkexam.pojos;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Reply to getQuestionWise: one detail per question, in test order. Passed to the question report
 * tab as a Bundle argument, so every part is Serializable.
 */
public class QuestionReportObject implements Serializable {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable {
        private ArrayList<SingleQuestionDetail> detailArr;

        public ArrayList<SingleQuestionDetail> getDetailArr() {
            return detailArr;
        }
    }

    public static class SingleQuestionDetail implements Serializable {
        /** "r" right, "w" wrong, "l" left. */
        private String studentStatus;
        private String studentResponse;
        private String studentMarks;
        private String studentTime;
        private String topperTime;
        private String testResponse;
        /**
         * isSubjective and isImage are flags kept as strings, not booleans, so callers compare
         * them as text.
         */
        private String isSubjective;
        private String isImage;
        /**
         * This is text like every other field here, so any arithmetic on it needs parsing first.
         */
        private String correctPercentCnt;

        public String getStudentStatus() {
            return studentStatus;
        }

        public String getStudentResponse() {
            return studentResponse;
        }

        public String getStudentMarks() {
            return studentMarks;
        }

        public String getStudentTime() {
            return studentTime;
        }

        public String getTopperTime() {
            return topperTime;
        }

        public String getTestResponse() {
            return testResponse;
        }

        public String getIsSubjective() {
            return isSubjective;
        }

        public String getIsImage() {
            return isImage;
        }

        public String getCorrectPercentCnt() {
            return correctPercentCnt;
        }
    }
}
