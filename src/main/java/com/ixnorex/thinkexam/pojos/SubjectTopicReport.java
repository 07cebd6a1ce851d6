/*
 * Models the subject-wise report as a result string plus a list of subjects. Each subject carries
 * its marks, counts of attempted, right and wrong questions, a percentage, the time taken and its
 * own list of topics. Each topic repeats those counts and adds the questions and marks it left.
 * Every type down to TopicDetail is Serializable, so the reply can go into a Bundle whole. All
 * figures are strings and need parsing before any arithmetic.
 */
package com.ixnorex.thinkexam.pojos;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Reply to getSubjectWiseStudentData: one entry per subject, each with its topics. Passed to the
 * subject report tab as a Bundle argument, so every part is Serializable.
 */
public class SubjectTopicReport implements Serializable {

    private String result;

    /**
     * This is declared as List, so serializing the reply also writes each SubjectDetail it holds.
     */
    private List<SubjectDetail> data;

    public String getResult() {
        return result;
    }

    public List<SubjectDetail> getData() {
        return data;
    }

    public static class SubjectDetail implements Serializable {
        private String subjectName;
        private String totalMark;
        private String attemptedQn;
        private String rightQn;
        private String wrongQn;
        private String percentage;
        private String studentTime;
        /**
         * Each subject owns its topic list. Code outside names the element type as
         * SubjectTopicReport.SubjectDetail.TopicDetail.
         */
        private ArrayList<TopicDetail> topicDetail;

        public String getSubjectName() {
            return subjectName;
        }

        public String getTotalMark() {
            return totalMark;
        }

        public String getAttemptedQn() {
            return attemptedQn;
        }

        public String getRightQn() {
            return rightQn;
        }

        public String getWrongQn() {
            return wrongQn;
        }

        public String getPercentage() {
            return percentage;
        }

        public String getStudentTime() {
            return studentTime;
        }

        public ArrayList<TopicDetail> getTopicDetail() {
            return topicDetail;
        }

        /**
         * This is nested inside SubjectDetail and must be Serializable too, or writing a subject
         * with topics would fail.
         */
        public static class TopicDetail implements Serializable {
            private String topicName;
            private String totalMark;
            private String attemptedQn;
            private String rightQn;
            private String wrongQn;
            /**
             * leftQn and leftMarks exist only at topic level, because SubjectDetail has no fields
             * for left questions.
             */
            private String leftQn;
            private String leftMarks;

            public String getTopicName() {
                return topicName;
            }

            public String getTotalMark() {
                return totalMark;
            }

            public String getAttemptedQn() {
                return attemptedQn;
            }

            public String getRightQn() {
                return rightQn;
            }

            public String getWrongQn() {
                return wrongQn;
            }

            public String getLeftQn() {
                return leftQn;
            }

            public String getLeftMarks() {
                return leftMarks;
            }
        }
    }
}
