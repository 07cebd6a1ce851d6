/*
 * Holds one comparison reply: a single ComparisonData for the student and a list of ComparisonData
 * entries. Fields are read only through getters. No constructor or setter assigns them, so values
 * arrive only through reflection or Java deserialization, and a missing one stays null.
 */
package com.ixnorex.thinkexam.pojos;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Reply to getCompareYourselfReport: the student's own figures (meData) and the top ten. Passed to
 * the comparison tab as a Bundle argument, so every part is Serializable.
 */
public class ComparisonReportPojo implements Serializable {

    private String result;

    private ComparisonData meData;

    private ArrayList<ComparisonData> top10Data;

    public String getResult() {
        return result;
    }

    public ComparisonData getMeData() {
        return meData;
    }

    /**
     * Returns the stored list itself rather than a copy, so a caller that sorts or edits it
     * changes this reply too.
     */
    public ArrayList<ComparisonData> getTop10Data() {
        return top10Data;
    }

    /**
     * No serialVersionUID is declared, so Java derives one from the class shape. Adding or
     * removing a field makes instances serialized before the change fail to read, with
     * InvalidClassException.
     */
    public static class ComparisonData implements Serializable {
        private String studentName;
        private String rank;
        private String marks;
        private String queAttempted;
        private String time;
        private String accuracy;
        private String imgPath;

        public String getStudentName() {
            return studentName;
        }

        public String getRank() {
            return rank;
        }

        public String getMarks() {
            return marks;
        }

        public String getQueAttempted() {
            return queAttempted;
        }

        public String getTime() {
            return time;
        }

        public String getAccuracy() {
            return accuracy;
        }

        public String getImgPath() {
            return imgPath;
        }
    }
}
