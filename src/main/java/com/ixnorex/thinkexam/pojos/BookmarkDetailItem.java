/*
 * Carries one record of question data as Gson fills it from a JSON object, each field bound by its
 * @SerializedName key. Gson writes the fields directly, so the getters and setters only read or
 * overwrite a field for application code, with no checks or conversion. Most values come in pairs,
 * a plain key and the same key with an _H suffix, covering the question text, eight OPT and eight
 * OPTB slots, the correct answer, EASSY details and the solution. A key missing from the JSON
 * leaves its field at the Java default: null for references, 0 for eassyId.
 */
package com.ixnorex.thinkexam.pojos;

import com.google.gson.annotations.SerializedName;

public class BookmarkDetailItem {
    /**
     * Kept as a String even though the key names a number, so numeric use needs parsing first, and
     * a missing key leaves null rather than 0.
     */
    @SerializedName("ATTEMPT_NUMBER")
    private String attemptNumber;

    @SerializedName("CORRECT_ANSWER")
    private String correctAnswer;

    /**
     * Each field ending in H is bound to the key of its partner plus _H; the two are separate
     * values, and nothing here keeps them in step.
     */
    @SerializedName("CORRECT_ANSWER_H")
    private String correctAnswerH;

    /**
     * Field and key spell EASSY as it stands in the JSON; renaming the field is harmless, but the
     * annotation string must keep matching the key the server sends.
     */
    @SerializedName("EASSY_DETAILS")
    private String eassyDetails;

    @SerializedName("EASSY_DETAILS_H")
    private String eassyDetailsH;

    /**
     * Primitive int, so an absent EASSY_ID key leaves 0, and a caller cannot tell a missing id
     * from a real 0.
     */
    @SerializedName("EASSY_ID")
    private int eassyId;

    /**
     * Declared as Object, so any JSON type is accepted here; with Gson's default handling a number
     * arrives as a Double, text as a String and an object as a map, so callers must check the
     * runtime type before casting.
     */
    @SerializedName("EASSY_ID_H")
    private Object eassyIdH;

    /**
     * OPT1 to OPT8 form a fixed run of eight option slots with no count field beside them, so a
     * reader can only find the used slots by checking which are null or empty.
     */
    @SerializedName("OPT1")
    private String opt1;

    @SerializedName("OPT1_H")
    private String opt1H;

    @SerializedName("OPT2")
    private String opt2;

    @SerializedName("OPT2_H")
    private String opt2H;

    @SerializedName("OPT3")
    private String opt3;

    @SerializedName("OPT3_H")
    private String opt3H;

    @SerializedName("OPT4")
    private String opt4;

    @SerializedName("OPT4_H")
    private String opt4H;

    @SerializedName("OPT5")
    private String opt5;

    @SerializedName("OPT5_H")
    private String opt5H;

    @SerializedName("OPT6")
    private String opt6;

    @SerializedName("OPT6_H")
    private String opt6H;

    @SerializedName("OPT7")
    private String opt7;

    @SerializedName("OPT7_H")
    private String opt7H;

    @SerializedName("OPT8")
    private String opt8;

    @SerializedName("OPT8_H")
    private String opt8H;

    /**
     * OPTB1 to OPTB8 repeat the same eight-slot layout under separate keys, each again with an _H
     * partner; nothing here links an OPTB slot to the OPT slot of the same number.
     */
    @SerializedName("OPTB1")
    private String optb1;

    @SerializedName("OPTB1_H")
    private String optb1H;

    @SerializedName("OPTB2")
    private String optb2;

    @SerializedName("OPTB2_H")
    private String optb2H;

    @SerializedName("OPTB3")
    private String optb3;

    @SerializedName("OPTB3_H")
    private String optb3H;

    @SerializedName("OPTB4")
    private String optb4;

    @SerializedName("OPTB4_H")
    private String optb4H;

    @SerializedName("OPTB5")
    private String optb5;

    @SerializedName("OPTB5_H")
    private String optb5H;

    @SerializedName("OPTB6")
    private String optb6;

    @SerializedName("OPTB6_H")
    private String optb6H;

    @SerializedName("OPTB7")
    private String optb7;

    @SerializedName("OPTB7_H")
    private String optb7H;

    @SerializedName("OPTB8")
    private String optb8;

    @SerializedName("OPTB8_H")
    private String optb8H;

    /**
     * Question text and its _H partner arrive as raw strings, and this class passes on whatever
     * they contain untouched.
     */
    @SerializedName("QUESTION_TEXT")
    private String questionText;

    @SerializedName("QUESTION_TEXT_H")
    private String questionTextH;

    /**
     * Kept as free text; no set of allowed types is enforced, so code branching on it must handle
     * unknown values.
     */
    @SerializedName("QUESTION_TYPE")
    private String questionType;

    @SerializedName("SERIAL_NO")
    private String serialNo;

    @SerializedName("SOLUTION")
    private String solution;

    @SerializedName("SOLUTION_H")
    private String solutionH;

    /**
     * TEST_ID and TEST_NAME are carried on each record rather than on the enclosing list, so one
     * list can hold records with different test ids.
     */
    @SerializedName("TEST_ID")
    private String testId;

    @SerializedName("TEST_NAME")
    private String testName;

    /**
     * Accessor names drop the underscores of the JSON keys; Gson binds through the annotations on
     * the fields, not through these names, so renaming an accessor changes no parsing.
     */
    public String getATTEMPTNUMBER() {
        return this.attemptNumber;
    }

    public String getCORRECTANSWER() {
        return this.correctAnswer;
    }

    public String getCORRECTANSWERH() {
        return this.correctAnswerH;
    }

    public String getEASSYDETAILS() {
        return this.eassyDetails;
    }

    public String getEASSYDETAILSH() {
        return this.eassyDetailsH;
    }

    /**
     * Returns 0 both for a real zero and for a missing key.
     */
    public int getEASSYID() {
        return this.eassyId;
    }

    /**
     * Returns the raw Object as parsed; see the field for the runtime types to expect.
     */
    public Object getEASSYIDH() {
        return this.eassyIdH;
    }

    /**
     * Option getters return null for any slot whose key was absent, and none of them falls back
     * from an _H value to the plain one or the other way.
     */
    public String getOPT1() {
        return this.opt1;
    }

    public String getOPT1H() {
        return this.opt1H;
    }

    public String getOPT2() {
        return this.opt2;
    }

    public String getOPT2H() {
        return this.opt2H;
    }

    public String getOPT3() {
        return this.opt3;
    }

    public String getOPT3H() {
        return this.opt3H;
    }

    public String getOPT4() {
        return this.opt4;
    }

    public String getOPT4H() {
        return this.opt4H;
    }

    public String getOPT5() {
        return this.opt5;
    }

    public String getOPT5H() {
        return this.opt5H;
    }

    public String getOPT6() {
        return this.opt6;
    }

    public String getOPT6H() {
        return this.opt6H;
    }

    public String getOPT7() {
        return this.opt7;
    }

    public String getOPT7H() {
        return this.opt7H;
    }

    public String getOPT8() {
        return this.opt8;
    }

    public String getOPT8H() {
        return this.opt8H;
    }

    /**
     * OPTB getters behave like the OPT ones: they return the stored string or null, never a
     * default.
     */
    public String getOPTB1() {
        return this.optb1;
    }

    public String getOPTB1H() {
        return this.optb1H;
    }

    public String getOPTB2() {
        return this.optb2;
    }

    public String getOPTB2H() {
        return this.optb2H;
    }

    public String getOPTB3() {
        return this.optb3;
    }

    public String getOPTB3H() {
        return this.optb3H;
    }

    public String getOPTB4() {
        return this.optb4;
    }

    public String getOPTB4H() {
        return this.optb4H;
    }

    public String getOPTB5() {
        return this.optb5;
    }

    public String getOPTB5H() {
        return this.optb5H;
    }

    public String getOPTB6() {
        return this.optb6;
    }

    public String getOPTB6H() {
        return this.optb6H;
    }

    public String getOPTB7() {
        return this.optb7;
    }

    public String getOPTB7H() {
        return this.optb7H;
    }

    public String getOPTB8() {
        return this.optb8;
    }

    public String getOPTB8H() {
        return this.optb8H;
    }

    /**
     * Returns the question text exactly as stored; a caller that chooses between it and the _H
     * text must make that choice itself.
     */
    public String getQUESTIONTEXT() {
        return this.questionText;
    }

    public String getQUESTIONTEXTH() {
        return this.questionTextH;
    }

    public String getQUESTIONTYPE() {
        return this.questionType;
    }

    public String getSERIALNO() {
        return this.serialNo;
    }

    public String getSOLUTION() {
        return this.solution;
    }

    public String getSOLUTIONH() {
        return this.solutionH;
    }

    public String getTESTID() {
        return this.testId;
    }

    public String getTESTNAME() {
        return this.testName;
    }

    /**
     * Setters overwrite a field with no checks, null included; because Gson fills the fields
     * directly, these run only when application code calls them.
     */
    public void setATTEMPTNUMBER(String attemptNumber2) {
        this.attemptNumber = attemptNumber2;
    }

    public void setCORRECTANSWER(String correctAnswer2) {
        this.correctAnswer = correctAnswer2;
    }

    public void setCORRECTANSWERH(String correctAnswerH2) {
        this.correctAnswerH = correctAnswerH2;
    }

    public void setEASSYDETAILS(String eassyDetails2) {
        this.eassyDetails = eassyDetails2;
    }

    public void setEASSYDETAILSH(String eassyDetailsH2) {
        this.eassyDetailsH = eassyDetailsH2;
    }

    /**
     * Any int is accepted, including negative ones.
     */
    public void setEASSYID(int eassyId2) {
        this.eassyId = eassyId2;
    }

    /**
     * Accepts any object; if this record is later written out as JSON, the value's runtime type
     * decides what is emitted.
     */
    public void setEASSYIDH(Object eassyIdH2) {
        this.eassyIdH = eassyIdH2;
    }

    public void setOPT1(String opt12) {
        this.opt1 = opt12;
    }

    public void setOPT1H(String opt1H2) {
        this.opt1H = opt1H2;
    }

    public void setOPT2(String opt22) {
        this.opt2 = opt22;
    }

    public void setOPT2H(String opt2H2) {
        this.opt2H = opt2H2;
    }

    public void setOPT3(String opt32) {
        this.opt3 = opt32;
    }

    public void setOPT3H(String opt3H2) {
        this.opt3H = opt3H2;
    }

    public void setOPT4(String opt42) {
        this.opt4 = opt42;
    }

    public void setOPT4H(String opt4H2) {
        this.opt4H = opt4H2;
    }

    public void setOPT5(String opt52) {
        this.opt5 = opt52;
    }

    public void setOPT5H(String opt5H2) {
        this.opt5H = opt5H2;
    }

    public void setOPT6(String opt62) {
        this.opt6 = opt62;
    }

    public void setOPT6H(String opt6H2) {
        this.opt6H = opt6H2;
    }

    public void setOPT7(String opt72) {
        this.opt7 = opt72;
    }

    public void setOPT7H(String opt7H2) {
        this.opt7H = opt7H2;
    }

    public void setOPT8(String opt82) {
        this.opt8 = opt82;
    }

    public void setOPT8H(String opt8H2) {
        this.opt8H = opt8H2;
    }

    /**
     * OPTB setters, like the OPT ones, change only their own slot; the _H partner keeps its old
     * value.
     */
    public void setOPTB1(String optb12) {
        this.optb1 = optb12;
    }

    public void setOPTB1H(String optb1H2) {
        this.optb1H = optb1H2;
    }

    public void setOPTB2(String optb22) {
        this.optb2 = optb22;
    }

    public void setOPTB2H(String optb2H2) {
        this.optb2H = optb2H2;
    }

    public void setOPTB3(String optb32) {
        this.optb3 = optb32;
    }

    public void setOPTB3H(String optb3H2) {
        this.optb3H = optb3H2;
    }

    public void setOPTB4(String optb42) {
        this.optb4 = optb42;
    }

    public void setOPTB4H(String optb4H2) {
        this.optb4H = optb4H2;
    }

    public void setOPTB5(String optb52) {
        this.optb5 = optb52;
    }

    public void setOPTB5H(String optb5H2) {
        this.optb5H = optb5H2;
    }

    public void setOPTB6(String optb62) {
        this.optb6 = optb62;
    }

    public void setOPTB6H(String optb6H2) {
        this.optb6H = optb6H2;
    }

    public void setOPTB7(String optb72) {
        this.optb7 = optb72;
    }

    public void setOPTB7H(String optb7H2) {
        this.optb7H = optb7H2;
    }

    public void setOPTB8(String optb82) {
        this.optb8 = optb82;
    }

    public void setOPTB8H(String optb8H2) {
        this.optb8H = optb8H2;
    }

    public void setQUESTIONTEXT(String questionText2) {
        this.questionText = questionText2;
    }

    public void setQUESTIONTEXTH(String questionTextH2) {
        this.questionTextH = questionTextH2;
    }

    public void setQUESTIONTYPE(String questionType2) {
        this.questionType = questionType2;
    }

    public void setSERIALNO(String serialNo2) {
        this.serialNo = serialNo2;
    }

    public void setSOLUTION(String solution2) {
        this.solution = solution2;
    }

    public void setSOLUTIONH(String solutionH2) {
        this.solutionH = solutionH2;
    }

    public void setTESTID(String testId2) {
        this.testId = testId2;
    }

    public void setTESTNAME(String testName2) {
        this.testName = testName2;
    }
}
