/*
 * Wraps a single score card, not a list, with a result string and an access token.
 * ScoreCardDetails holds figures for one test as strings: marks, question counts, ranks,
 * percentages and time measures, plus the test name and exam date. Nothing is computed here and
 * each getter hands back the stored text, so any arithmetic happens in the reader after a null
 * check.
 */
package com.ixnorex.thinkexam.pojos;

import java.io.Serializable;

public class ReportsResponse implements Serializable {

    /**
     * A single object, so an absent score card shows up as null rather than as an empty
     * collection.
     */
    private ScoreCardDetails data;
    private String result;
    private String ACCESS_TOKEN;

    public String getACCESS_TOKEN() {
        return ACCESS_TOKEN;
    }

    public ScoreCardDetails getData() {
        return data;
    }

    public String getResult() {
        return result;
    }

    public void setACCESS_TOKEN(String ACCESS_TOKEN) {
        this.ACCESS_TOKEN = ACCESS_TOKEN;
    }

    public void setData(ScoreCardDetails data) {
        this.data = data;
    }

    public void setResult(String result) {
        this.result = result;
    }

    /**
     * Non-static inner class, so outside a mapper it is built from an existing response, as in
     * response.new ScoreCardDetails().
     */
    public class ScoreCardDetails implements Serializable {
        private String accuracy;
        private String airRank;
        private String averageSpeed;
        private String difficultyLevel;
        private String duration;
        private String examDate;
        private String idleTime;
        private String leftMarks;
        /**
         * leftQue, rightQue, wrongQue and totalQue are held as strings. Integer.parseInt("20")
         * gives 20, and on a field never set it throws NumberFormatException because the value is
         * null.
         */
        private String leftQue;
        /**
         * maxMarks, leftMarks, rightMarks and negativeMarks are separate strings. No rule here
         * ties them to score, so any check that they add up belongs to the caller.
         */
        private String maxMarks;
        private String negativeMarks;
        /**
         * Double.parseDouble("72.5") gives 72.5, while Double.parseDouble(null) throws
         * NullPointerException rather than NumberFormatException, so the two failures need
         * separate handling.
         */
        private String percentage;
        private String percentile;
        /**
         * duration, idleTime, proTime, totalTime and unproTime carry no unit or format in this
         * class, so the reader must know how the source writes them before adding or comparing.
         */
        private String proTime;
        /**
         * Held as text, so sorting by this value puts "10" before "9"; convert to numbers before
         * ordering.
         */
        private String rank;
        private String rightMarks;
        private String rightQue;
        private String score;
        private String testName;
        private String totalQue;
        private String totalStudent;
        private String totalTime;
        private String unproTime;
        private String wrongQue;

        public String getAccuracy() {
            return accuracy;
        }

        public String getAverageSpeed() {
            return averageSpeed;
        }

        public String getDifficultyLevel() {
            return difficultyLevel;
        }

        public String getDuration() {
            return duration;
        }

        public String getExamDate() {
            return examDate;
        }

        public String getIdleTime() {
            return idleTime;
        }

        public String getLeftMarks() {
            return leftMarks;
        }

        public String getLeftQue() {
            return leftQue;
        }

        public String getMaxMarks() {
            return maxMarks;
        }

        public String getNegativeMarks() {
            return negativeMarks;
        }

        public String getPercentage() {
            return percentage;
        }

        public String getPercentile() {
            return percentile;
        }

        public String getProTime() {
            return proTime;
        }

        public String getRank() {
            return rank;
        }

        public String getRightMarks() {
            return rightMarks;
        }

        public String getRightQue() {
            return rightQue;
        }

        public String getScore() {
            return score;
        }

        public String getTestName() {
            return testName;
        }

        public String getTotalQue() {
            return totalQue;
        }

        public String getTotalStudent() {
            return totalStudent;
        }

        public String getTotalTime() {
            return totalTime;
        }

        public String getUnproTime() {
            return unproTime;
        }

        public String getWrongQue() {
            return wrongQue;
        }

        /**
         * Setters only assign and none validates format or range, so a value such as "150" for
         * percentage is stored as given.
         */
        public void setAccuracy(String accuracy) {
            this.accuracy = accuracy;
        }

        public void setAverageSpeed(String averageSpeed) {
            this.averageSpeed = averageSpeed;
        }

        public void setDifficultyLevel(String difficultyLevel) {
            this.difficultyLevel = difficultyLevel;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public void setExamDate(String examDate) {
            this.examDate = examDate;
        }

        public void setIdleTime(String idleTime) {
            this.idleTime = idleTime;
        }

        public void setLeftMarks(String leftMarks) {
            this.leftMarks = leftMarks;
        }

        public void setLeftQue(String leftQue) {
            this.leftQue = leftQue;
        }

        public void setMaxMarks(String maxMarks) {
            this.maxMarks = maxMarks;
        }

        public void setNegativeMarks(String negativeMarks) {
            this.negativeMarks = negativeMarks;
        }

        public void setPercentage(String percentage) {
            this.percentage = percentage;
        }

        public void setPercentile(String percentile) {
            this.percentile = percentile;
        }

        public void setProTime(String proTime) {
            this.proTime = proTime;
        }

        public void setRank(String rank) {
            this.rank = rank;
        }

        public void setRightMarks(String rightMarks) {
            this.rightMarks = rightMarks;
        }

        public void setRightQue(String rightQue) {
            this.rightQue = rightQue;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public void setTestName(String testName) {
            this.testName = testName;
        }

        public void setTotalQue(String totalQue) {
            this.totalQue = totalQue;
        }

        public void setTotalStudent(String totalStudent) {
            this.totalStudent = totalStudent;
        }

        public void setTotalTime(String totalTime) {
            this.totalTime = totalTime;
        }

        public void setUnproTime(String unproTime) {
            this.unproTime = unproTime;
        }

        public void setWrongQue(String wrongQue) {
            this.wrongQue = wrongQue;
        }

    }
}
