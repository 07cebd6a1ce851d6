/*
 * Holds a parsed test-list response: a result string, an access token and a list of per-test
 * records. Every field, including counts, times and flags, is a raw String that callers must parse
 * themselves, and any field never set reads as null. Nothing is validated or derived; each setter
 * stores its argument and each getter returns it.
 */
package com.ixnorex.thinkexam.pojos;

import java.io.Serializable;
import java.util.ArrayList;

public class TestResponse implements Serializable
{
    private String result;
    /**
     * Kept alongside the result so the caller can read a token delivered with the test list.
     */
    private String ACCESS_TOKEN;
    /**
     * The setter stores the caller's list reference, so edits made through getData change this
     * response's contents.
     */
    private ArrayList<TestDetail> data;

    public String getACCESS_TOKEN() {
        return ACCESS_TOKEN;
    }

    public ArrayList<TestDetail> getData() {
        return data;
    }

    public String getResult() {
        return result;
    }

    public void setACCESS_TOKEN(String ACCESS_TOKEN) {
        this.ACCESS_TOKEN = ACCESS_TOKEN;
    }

    public void setData(ArrayList<TestDetail> data) {
        this.data = data;
    }

    public void setResult(String result) {
        this.result = result;
    }

    /**
     * As a non-static inner class, each instance holds a reference to an enclosing TestResponse,
     * so it must be created from one, and serializing it also serializes that outer object.
     */
    public class TestDetail implements Serializable
    {
        private String testId;
        private String testType;
        private String testName;
        /**
         * Start and end are split into separate date and time strings that are never combined or
         * compared here.
         */
        private String startTime1;
        private String endTime1;
        private String startDate1;
        private String endDate1;
        private String duration;
        private String randomSequence;
        private String testTemplate;
        private String testFlag;
        private String isMultiAttempt;
        /**
         * Allowed, attempted and completed counts are strings with no check that attempts stay
         * within the allowed count.
         */
        private String allowedCount;
        private String attemptedCount;
        private String completedCount;
        private String status;
        private String type;
        private String publish;
        private String testcategory;
        private String testMelteMex;
        private String free;
        private String totalQuestion;

        public String getAllowedCount() {
            return allowedCount;
        }

        public String getAttemptedCount() {
            return attemptedCount;
        }

        public String getCompletedCount() {
            return completedCount;
        }

        public String getDuration() {
            return duration;
        }

        public String getEndDate1() {
            return endDate1;
        }

        public String getEndTime1() {
            return endTime1;
        }

        public String getFree() {
            return free;
        }

        public String getIsMultiAttempt() {
            return isMultiAttempt;
        }

        public String getPublish() {
            return publish;
        }

        public String getRandomSequence() {
            return randomSequence;
        }

        public String getStartDate1() {
            return startDate1;
        }

        public String getStartTime1() {
            return startTime1;
        }

        public String getStatus() {
            return status;
        }

        public String getTestMelteMex() {
            return testMelteMex;
        }

        public String getTestFlag() {
            return testFlag;
        }

        public String getTestId() {
            return testId;
        }

        public String getTestName() {
            return testName;
        }

        public String getTestTemplate() {
            return testTemplate;
        }

        public String getTestType() {
            return testType;
        }

        public String getTestcategory() {
            return testcategory;
        }

        public String getTotalQuestion() {
            return totalQuestion;
        }

        public String getType() {
            return type;
        }

        /**
         * Setters accept null or empty strings unchanged; no cross-field rule is enforced between
         * any of these values.
         */
        public void setAllowedCount(String allowedCount) {
            this.allowedCount = allowedCount;
        }

        public void setAttemptedCount(String attemptedCount) {
            this.attemptedCount = attemptedCount;
        }

        public void setCompletedCount(String completedCount) {
            this.completedCount = completedCount;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public void setEndDate1(String endDate1) {
            this.endDate1 = endDate1;
        }

        public void setEndTime1(String endTime1) {
            this.endTime1 = endTime1;
        }

        public void setFree(String free) {
            this.free = free;
        }

        public void setIsMultiAttempt(String isMultiAttempt) {
            this.isMultiAttempt = isMultiAttempt;
        }

        public void setPublish(String publish) {
            this.publish = publish;
        }

        public void setRandomSequence(String randomSequence) {
            this.randomSequence = randomSequence;
        }

        public void setStartDate1(String startDate1) {
            this.startDate1 = startDate1;
        }

        public void setStartTime1(String startTime1) {
            this.startTime1 = startTime1;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTestMelteMex(String testMelteMex) {
            this.testMelteMex = testMelteMex;
        }

        public void setTestFlag(String testFlag) {
            this.testFlag = testFlag;
        }

        public void setTestId(String testId) {
            this.testId = testId;
        }

        public void setTestName(String testName) {
            this.testName = testName;
        }

        public void setTestTemplate(String testTemplate) {
            this.testTemplate = testTemplate;
        }

        public void setTestType(String testType) {
            this.testType = testType;
        }

        public void setTestcategory(String testcategory) {
            this.testcategory = testcategory;
        }

        public void setTotalQuestion(String totalQuestion) {
            this.totalQuestion = totalQuestion;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
