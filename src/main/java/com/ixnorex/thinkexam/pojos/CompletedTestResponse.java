/*
 * Holds a reply listing finished tests: the outer object keeps an ACCESS_TOKEN, a result string
 * and an ArrayList of CompletedTestDetail rows, one per test. No field carries a serialization
 * annotation, so a reflection-based JSON mapper must see keys spelled exactly as the fields, with
 * upper-case ACCESS_TOKEN beside camelCase names in each row. Every row value, counts and marks
 * included, is a String, so arithmetic or comparison needs parsing first, and a missing key yields
 * null. Both classes implement Serializable, so a whole response can go through Java
 * serialization.
 */
package com.ixnorex.thinkexam.pojos;

import java.io.Serializable;
import java.util.ArrayList;

public class CompletedTestResponse implements Serializable {
    /**
     * The upper-case field name is itself the key a reflection-based mapper reads, and its
     * accessors keep the underscore: getACCESS_TOKEN and setACCESS_TOKEN.
     */
    private String ACCESS_TOKEN;
    /**
     * Typed as ArrayList rather than List; null when the key is absent and empty when the reply
     * sends an empty array.
     */
    private ArrayList<CompletedTestDetail> data;
    private String result;

    /**
     * Being a non-static inner class, each row holds a hidden reference to its enclosing
     * CompletedTestResponse. Java serialization writes that reference too, which succeeds because
     * the outer class is Serializable. Code outside this file must create rows as response.new
     * CompletedTestDetail().
     */
    public class CompletedTestDetail implements Serializable {
        /**
         * allowedCount and attemptedCount are strings, so comparing them needs parsing first;
         * nothing here checks one against the other.
         */
        private String allowedCount;
        private String attemptedCount;
        private String certificateUrl;
        private String customMessage;
        private String examDate;
        /**
         * The is* and show* values are kept as raw strings; this class gives them no meaning and
         * checks no format.
         */
        private String isCertificate;
        private String isMultiAttempt;
        private String isSample;
        private String leftQue;
        private String multiLan;
        /**
         * rank and referenceRank are separate strings; neither is derived from the other here.
         */
        private String rank;
        private String referenceRank;
        /**
         * rightQue, leftQue and wrong are independent counts stored as strings; nothing here
         * checks that they add up to totalQues.
         */
        private String rightQue;
        private String showReport;
        private String showReportsStr;
        private String showScoreFormat;
        private String showSolReportMissedTest;
        private String testCategory;
        private String testId;
        private String testMarks;
        private String testName;
        private String testTemplate;
        private String totalMarks;
        private String totalQues;
        private String wrong;

        /**
         * An explicit no-arg constructor that does nothing, so every field stays null until a
         * setter or a mapper fills it.
         */
        public CompletedTestDetail() {
        }

        /**
         * Getters return the stored string as is, or null when it was never set; no getter parses
         * or supplies a default.
         */
        public String getAllowedCount() {
            return this.allowedCount;
        }

        public String getAttemptedCount() {
            return this.attemptedCount;
        }

        public String getCertificateUrl() {
            return this.certificateUrl;
        }

        public String getCustomMessage() {
            return this.customMessage;
        }

        public String getExamDate() {
            return this.examDate;
        }

        public String getIsCertificate() {
            return this.isCertificate;
        }

        public String getIsMultiAttempt() {
            return this.isMultiAttempt;
        }

        public String getIsSample() {
            return this.isSample;
        }

        public String getLeftQue() {
            return this.leftQue;
        }

        public String getMultiLan() {
            return this.multiLan;
        }

        public String getRank() {
            return this.rank;
        }

        public String getReferenceRank() {
            return this.referenceRank;
        }

        public String getRightQue() {
            return this.rightQue;
        }

        public String getShowReport() {
            return this.showReport;
        }

        public String getShowReportsStr() {
            return this.showReportsStr;
        }

        public String getShowScoreFormat() {
            return this.showScoreFormat;
        }

        public String getShowSolReportMissedTest() {
            return this.showSolReportMissedTest;
        }

        public String getTestCategory() {
            return this.testCategory;
        }

        public String getTestId() {
            return this.testId;
        }

        public String getTestMarks() {
            return this.testMarks;
        }

        public String getTestName() {
            return this.testName;
        }

        public String getTestTemplate() {
            return this.testTemplate;
        }

        public String getTotalMarks() {
            return this.totalMarks;
        }

        public String getTotalQues() {
            return this.totalQues;
        }

        public String getWrong() {
            return this.wrong;
        }

        /**
         * Setters take any string, null or non-numeric included, without validation.
         */
        public void setAllowedCount(String allowedCount2) {
            this.allowedCount = allowedCount2;
        }

        public void setAttemptedCount(String attemptedCount2) {
            this.attemptedCount = attemptedCount2;
        }

        public void setCertificateUrl(String certificateUrl2) {
            this.certificateUrl = certificateUrl2;
        }

        public void setCustomMessage(String customMessage2) {
            this.customMessage = customMessage2;
        }

        public void setExamDate(String examDate2) {
            this.examDate = examDate2;
        }

        public void setIsCertificate(String isCertificate2) {
            this.isCertificate = isCertificate2;
        }

        public void setIsMultiAttempt(String isMultiAttempt2) {
            this.isMultiAttempt = isMultiAttempt2;
        }

        public void setIsSample(String isSample2) {
            this.isSample = isSample2;
        }

        public void setLeftQue(String leftQue2) {
            this.leftQue = leftQue2;
        }

        public void setMultiLan(String multiLan2) {
            this.multiLan = multiLan2;
        }

        public void setRank(String rank2) {
            this.rank = rank2;
        }

        public void setReferenceRank(String referenceRank2) {
            this.referenceRank = referenceRank2;
        }

        public void setRightQue(String rightQue2) {
            this.rightQue = rightQue2;
        }

        public void setShowReport(String showReport2) {
            this.showReport = showReport2;
        }

        public void setShowReportsStr(String showReportsStr2) {
            this.showReportsStr = showReportsStr2;
        }

        public void setShowScoreFormat(String showScoreFormat2) {
            this.showScoreFormat = showScoreFormat2;
        }

        public void setShowSolReportMissedTest(String showSolReportMissedTest2) {
            this.showSolReportMissedTest = showSolReportMissedTest2;
        }

        public void setTestCategory(String testCategory2) {
            this.testCategory = testCategory2;
        }

        public void setTestId(String testId2) {
            this.testId = testId2;
        }

        public void setTestMarks(String testMarks2) {
            this.testMarks = testMarks2;
        }

        public void setTestName(String testName2) {
            this.testName = testName2;
        }

        public void setTestTemplate(String testTemplate2) {
            this.testTemplate = testTemplate2;
        }

        public void setTotalMarks(String totalMarks2) {
            this.totalMarks = totalMarks2;
        }

        public void setTotalQues(String totalQues2) {
            this.totalQues = totalQues2;
        }

        public void setWrong(String wrong2) {
            this.wrong = wrong2;
        }
    }

    public String getACCESS_TOKEN() {
        return this.ACCESS_TOKEN;
    }

    /**
     * Returns the list itself, not a copy, so edits by the caller change this response.
     */
    public ArrayList<CompletedTestDetail> getData() {
        return this.data;
    }

    public String getResult() {
        return this.result;
    }

    public void setACCESS_TOKEN(String ACCESS_TOKEN2) {
        this.ACCESS_TOKEN = ACCESS_TOKEN2;
    }

    /**
     * Stores the given list by reference; later changes to that list show through getData.
     */
    public void setData(ArrayList<CompletedTestDetail> data2) {
        this.data = data2;
    }

    public void setResult(String result2) {
        this.result = result2;
    }
}
