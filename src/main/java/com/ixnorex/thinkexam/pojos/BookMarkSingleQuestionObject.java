/*
 * A mutable holder for one bookmarked question, filled one setter at a time and read back through
 * getters. There is only the default constructor, so every field starts as null and stays null
 * until its setter runs. Setters store the given reference as is, with no trimming, parsing or
 * checks. Null and empty text therefore stay distinct values, and a caller reading a field must
 * allow for both.
 */
package com.ixnorex.thinkexam.pojos;

/**
 * One bookmarked question as BookMarkActivity builds it from a BookmarkDetailItem, in English or
 * in the regional language, for ForwarderHost's pages. Every value is kept as text.
 */
public class BookMarkSingleQuestionObject {

    /**
     * Held as text, so sorting with String.compareTo puts "10" before "2". Parse it first to sort
     * numerically; Integer.parseInt throws NumberFormatException on null, empty or non-digit text.
     */
    private String SERIAL_NO;
    private String TEST_ID;
    /**
     * Comparing attempts as strings matches numeric order only when both have the same number of
     * digits; for example, "9" sorts after "10".
     */
    private String ATTEMPT_NUMBER;
    private String TEST_NAME;
    private String QUESTION_TEXT;
    private String QUESTION_TYPE;
    /**
     * Stored exactly as set, with no trimming or case folding, so "a" and "A " remain different
     * values.
     */
    private String CORRECT_ANSWER;
    /**
     * OPT1 to OPT8 are eight independent slots with no count field beside them. A slot nobody sets
     * stays null, and nothing here skips or compacts empty slots.
     */
    private String OPT1;
    private String OPT2;
    private String OPT3;
    private String OPT4;
    private String OPT5;
    private String OPT6;
    private String OPT7;
    private String OPT8;
    /**
     * OPTB1 to OPTB8 form a second set of eight slots. The class does not link OPTBn to OPTn, so
     * the caller must keep matching indexes in step.
     */
    private String OPTB1;
    private String OPTB2;
    private String OPTB3;
    private String OPTB4;
    private String OPTB5;
    private String OPTB6;
    private String OPTB7;
    private String OPTB8;
    private String ESSAY_ID;
    /**
     * The accessors getEASSY_DETAILS and setEASSY_DETAILS are named after this field, so renaming
     * it changes the method names every caller uses.
     */
    private String EASSY_DETAILS;
    /**
     * Kept as given; nothing here strips markup or limits its length.
     */
    private String SOLUTION;

    /**
     * Returns the stored reference directly, or null if setSERIAL_NO was never called.
     */
    public String getSERIAL_NO() {
        return SERIAL_NO;
    }

    public void setSERIAL_NO(String SERIAL_NO) {
        this.SERIAL_NO = SERIAL_NO;
    }

    public String getTEST_ID() {
        return TEST_ID;
    }

    public void setTEST_ID(String TEST_ID) {
        this.TEST_ID = TEST_ID;
    }

    public String getATTEMPT_NUMBER() {
        return ATTEMPT_NUMBER;
    }

    public void setATTEMPT_NUMBER(String ATTEMPT_NUMBER) {
        this.ATTEMPT_NUMBER = ATTEMPT_NUMBER;
    }

    public void setTEST_NAME(String TEST_NAME) {
        this.TEST_NAME = TEST_NAME;
    }

    public String getQUESTION_TEXT() {
        return QUESTION_TEXT;
    }

    public void setQUESTION_TEXT(String QUESTION_TEXT) {
        this.QUESTION_TEXT = QUESTION_TEXT;
    }

    public String getQUESTION_TYPE() {
        return QUESTION_TYPE;
    }

    public void setQUESTION_TYPE(String QUESTION_TYPE) {
        this.QUESTION_TYPE = QUESTION_TYPE;
    }

    public String getCORRECT_ANSWER() {
        return CORRECT_ANSWER;
    }

    public void setCORRECT_ANSWER(String CORRECT_ANSWER) {
        this.CORRECT_ANSWER = CORRECT_ANSWER;
    }

    public String getOPT1() {
        return OPT1;
    }

    public void setOPT1(String OPT1) {
        this.OPT1 = OPT1;
    }

    public String getOPT2() {
        return OPT2;
    }

    public void setOPT2(String OPT2) {
        this.OPT2 = OPT2;
    }

    public String getOPT3() {
        return OPT3;
    }

    public void setOPT3(String OPT3) {
        this.OPT3 = OPT3;
    }

    public String getOPT4() {
        return OPT4;
    }

    public void setOPT4(String OPT4) {
        this.OPT4 = OPT4;
    }

    public String getOPT5() {
        return OPT5;
    }

    public void setOPT5(String OPT5) {
        this.OPT5 = OPT5;
    }

    public String getOPT6() {
        return OPT6;
    }

    public void setOPT6(String OPT6) {
        this.OPT6 = OPT6;
    }

    public String getOPT7() {
        return OPT7;
    }

    public void setOPT7(String OPT7) {
        this.OPT7 = OPT7;
    }

    public String getOPT8() {
        return OPT8;
    }

    public void setOPT8(String OPT8) {
        this.OPT8 = OPT8;
    }

    public String getOPTB1() {
        return OPTB1;
    }

    public void setOPTB1(String OPTB1) {
        this.OPTB1 = OPTB1;
    }

    public String getOPTB2() {
        return OPTB2;
    }

    public void setOPTB2(String OPTB2) {
        this.OPTB2 = OPTB2;
    }

    public String getOPTB3() {
        return OPTB3;
    }

    public void setOPTB3(String OPTB3) {
        this.OPTB3 = OPTB3;
    }

    public String getOPTB4() {
        return OPTB4;
    }

    public void setOPTB4(String OPTB4) {
        this.OPTB4 = OPTB4;
    }

    public String getOPTB5() {
        return OPTB5;
    }

    public void setOPTB5(String OPTB5) {
        this.OPTB5 = OPTB5;
    }

    public String getOPTB6() {
        return OPTB6;
    }

    public void setOPTB6(String OPTB6) {
        this.OPTB6 = OPTB6;
    }

    public String getOPTB7() {
        return OPTB7;
    }

    public void setOPTB7(String OPTB7) {
        this.OPTB7 = OPTB7;
    }

    public String getOPTB8() {
        return OPTB8;
    }

    public void setOPTB8(String OPTB8) {
        this.OPTB8 = OPTB8;
    }

    public String getESSAY_ID() {
        return ESSAY_ID;
    }

    public void setESSAY_ID(String ESSAY_ID) {
        this.ESSAY_ID = ESSAY_ID;
    }

    public String getEASSY_DETAILS() {
        return EASSY_DETAILS;
    }

    public void setEASSY_DETAILS(String EASSY_DETAILS) {
        this.EASSY_DETAILS = EASSY_DETAILS;
    }

    public String getSOLUTION() {
        return SOLUTION;
    }

    public void setSOLUTION(String SOLUTION) {
        this.SOLUTION = SOLUTION;
    }
}
