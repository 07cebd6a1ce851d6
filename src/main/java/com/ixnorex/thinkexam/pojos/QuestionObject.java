/*
 * A mutable holder with a setter for every field and a getter for most, filled field by field and
 * read back unchanged. Fields start as null, and setters store whatever reference is passed, with
 * no trimming, parsing or range checks. Marks, times and ids are therefore text. Every calculation
 * on them needs a parse, and that parse fails on null, empty or malformed input.
 */
package com.ixnorex.thinkexam.pojos;

/**
 * One question of a test as a row of DBHelper's TEST_QUESTION table (and as the solution screen
 * builds it from the server's JSON). Every value is kept as text.
 */
public class QuestionObject {

    /**
     * ID_PRIMARY, QN_ID and SR_NO are three separate values; none is derived from another here, so
     * setting one leaves the others untouched.
     */
    private String ID_PRIMARY;
    private String TEST_ID;
    private String QN_ID;
    /**
     * As text, String ordering puts "10" before "9", so parse it before sorting numerically.
     */
    private String SR_NO;
    private String QUESTION_TEXT;
    private String QUESTION_TYPE;
    /**
     * Kept exactly as set, case and spaces included; no normalisation happens here.
     */
    private String CORRECT_ANSWER;
    /**
     * OPT1 to OPT8 are eight separate slots with no count field; a slot nobody sets stays null.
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
     * OPTB1 to OPTB8 match the eight OPT slots by index only; the class never links OPTBn to OPTn.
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
     * The accessors getEASSY_DETAILS and setEASSY_DETAILS are named after this field, so any
     * rename reaches every caller.
     */
    private String EASSY_DETAILS;
    /**
     * Marks may be fractional text such as "0.25". Integer.parseInt rejects that with
     * NumberFormatException, while Double.parseDouble returns 0.25.
     */
    private String RIGHT_MARKS;
    /**
     * Stored apart from RIGHT_MARKS exactly as given, sign included; nothing here applies either
     * value to STUDENT_ANSWER_RESPONSE.
     */
    private String WRONG_MARKS;
    private String SUBJECT_ID;
    /**
     * SUBJECT_NAME and TOPIC_NAME are stored beside their ids with no lookup, so a name and an id
     * set from different sources can disagree.
     */
    private String SUBJECT_NAME;
    private String TOPIC_ID;
    private String TOPIC_NAME;
    private String STUDENT_EMAILID;
    /**
     * Null until set, and an empty string set explicitly is a different value, so a check for no
     * response must handle both.
     */
    private String STUDENT_ANSWER_RESPONSE;
    /**
     * QN_TIME_TAKEN and QUESTION_TIME are independent text values with no unit attached here. A
     * total across questions needs each value parsed first; for example, "30" and "45" give 75,
     * while string concatenation gives "3045".
     */
    private String QN_TIME_TAKEN;
    private String QN_REVIEW_MARK;
    private String QUESTION_TIME;
    /**
     * The object keeps the whole string reachable for as long as the object itself is, however
     * long the text is.
     */
    private String SUBJECTIVE_ANS_BASE64;
    /**
     * A text flag, not a boolean: Boolean.parseBoolean reads "1" as false, so compare against the
     * exact text used when the flag was set.
     */
    private String IS_IMAGE_TYPE;
    /**
     * Stored independently of IS_IMAGE_TYPE; setting one neither sets nor clears the other.
     */
    private String ImgFileName;

    /**
     * Returns null until setID_PRIMARY runs; no default id is assigned.
     */
    public String getID_PRIMARY() {
        return ID_PRIMARY;
    }

    public void setID_PRIMARY(String ID_PRIMARY) {
        this.ID_PRIMARY = ID_PRIMARY;
    }

    public String getTEST_ID() {
        return TEST_ID;
    }

    public void setTEST_ID(String TEST_ID) {
        this.TEST_ID = TEST_ID;
    }

    public String getQN_ID() {
        return QN_ID;
    }

    public void setQN_ID(String QN_ID) {
        this.QN_ID = QN_ID;
    }

    public String getSR_NO() {
        return SR_NO;
    }

    public void setSR_NO(String SR_NO) {
        this.SR_NO = SR_NO;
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

    public String getRIGHT_MARKS() {
        return RIGHT_MARKS;
    }

    public void setRIGHT_MARKS(String RIGHT_MARKS) {
        this.RIGHT_MARKS = RIGHT_MARKS;
    }

    public String getWRONG_MARKS() {
        return WRONG_MARKS;
    }

    public void setWRONG_MARKS(String WRONG_MARKS) {
        this.WRONG_MARKS = WRONG_MARKS;
    }

    public void setSUBJECT_ID(String SUBJECT_ID) {
        this.SUBJECT_ID = SUBJECT_ID;
    }

    public String getSUBJECT_NAME() {
        return SUBJECT_NAME;
    }

    public void setSUBJECT_NAME(String SUBJECT_NAME) {
        this.SUBJECT_NAME = SUBJECT_NAME;
    }

    public String getTOPIC_ID() {
        return TOPIC_ID;
    }

    public void setTOPIC_ID(String TOPIC_ID) {
        this.TOPIC_ID = TOPIC_ID;
    }

    public String getTOPIC_NAME() {
        return TOPIC_NAME;
    }

    public void setTOPIC_NAME(String TOPIC_NAME) {
        this.TOPIC_NAME = TOPIC_NAME;
    }

    public void setSTUDENT_EMAILID(String STUDENT_EMAILID) {
        this.STUDENT_EMAILID = STUDENT_EMAILID;
    }

    public String getSTUDENT_ANSWER_RESPONSE() {
        return STUDENT_ANSWER_RESPONSE;
    }

    public void setSTUDENT_ANSWER_RESPONSE(String STUDENT_ANSWER_RESPONSE) {
        this.STUDENT_ANSWER_RESPONSE = STUDENT_ANSWER_RESPONSE;
    }

    public String getQN_TIME_TAKEN() {
        return QN_TIME_TAKEN;
    }

    public void setQN_TIME_TAKEN(String QN_TIME_TAKEN) {
        this.QN_TIME_TAKEN = QN_TIME_TAKEN;
    }

    public String getQN_REVIEW_MARK() {
        return QN_REVIEW_MARK;
    }

    public void setQN_REVIEW_MARK(String QN_REVIEW_MARK) {
        this.QN_REVIEW_MARK = QN_REVIEW_MARK;
    }

    public String getQUESTION_TIME() {
        return QUESTION_TIME;
    }

    public void setQUESTION_TIME(String QUESTION_TIME) {
        this.QUESTION_TIME = QUESTION_TIME;
    }

    public String getSUBJECTIVE_ANS_BASE64() {
        return SUBJECTIVE_ANS_BASE64;
    }

    public void setSUBJECTIVE_ANS_BASE64(String SUBJECTIVE_ANS_BASE64) {
        this.SUBJECTIVE_ANS_BASE64 = SUBJECTIVE_ANS_BASE64;
    }

    public String getIS_IMAGE_TYPE() {
        return IS_IMAGE_TYPE;
    }

    public void setIS_IMAGE_TYPE(String IS_IMAGE_TYPE) {
        this.IS_IMAGE_TYPE = IS_IMAGE_TYPE;
    }

    public String getImgFileName() {
        return ImgFileName;
    }

    public void setImgFileName(String ImgFileName) {
        this.ImgFileName = ImgFileName;
    }
}
