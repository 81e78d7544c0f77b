/*
 * Holds one question's data as plain string fields, each with a getter and a setter, and has no
 * logic, no validation and no constructor besides the default. Setters store whatever they are
 * given, null included. Each getter returns the last value set, or null if none was set.
 */
package com.ixnorex.aknsolutions.pojos;

/**
 * Unlike the bookmark types in BookmarkResponse, this class does not implement Serializable, so
 * writing an instance with ObjectOutputStream throws NotSerializableException.
 */
public class BookMarkSingleQuestionObject {
    private String SERIAL_NO;
    private String TEST_ID;
    private String TEST_NAME;
    private String QUESTION_TYPE;
    private String QUESTION_TEXT;
    /**
     * OPT1 to OPT8 are a fixed set of eight slots with no count field, so a caller that shows them
     * has to judge from the values themselves which slots are in use.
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
     * OPTB1 to OPTB8 are a second set of eight slots alongside OPT1 to OPT8. Nothing here ties
     * OPTBn to OPTn, so whoever fills the object must keep them in step.
     */
    private String OPTB1;
    private String OPTB2;
    private String OPTB3;
    private String OPTB4;
    private String OPTB5;
    private String OPTB6;
    private String OPTB7;
    private String OPTB8;
    /**
     * CORRECT_ANSWER is stored as an opaque string. No method here compares it with the option
     * fields, so any answer check happens outside this class.
     */
    private String CORRECT_ANSWER;
    private String SOLUTION;
    /**
     * This field is spelled ESSAY_ID here but EASSY_ID in BookmarkResponse.bookmarkObject, so code
     * that copies between the two must pair these accessors by hand. EASSY_DETAILS is spelled the
     * same in both.
     */
    private String ESSAY_ID;
    private String EASSY_DETAILS;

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

    public String getTEST_NAME() {
        return TEST_NAME;
    }

    public void setTEST_NAME(String TEST_NAME) {
        this.TEST_NAME = TEST_NAME;
    }

    public String getQUESTION_TYPE() {
        return QUESTION_TYPE;
    }

    public void setQUESTION_TYPE(String QUESTION_TYPE) {
        this.QUESTION_TYPE = QUESTION_TYPE;
    }

    public String getQUESTION_TEXT() {
        return QUESTION_TEXT;
    }

    public void setQUESTION_TEXT(String QUESTION_TEXT) {
        this.QUESTION_TEXT = QUESTION_TEXT;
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

    public String getCORRECT_ANSWER() {
        return CORRECT_ANSWER;
    }

    public void setCORRECT_ANSWER(String CORRECT_ANSWER) {
        this.CORRECT_ANSWER = CORRECT_ANSWER;
    }

    public String getSOLUTION() {
        return SOLUTION;
    }

    public void setSOLUTION(String SOLUTION) {
        this.SOLUTION = SOLUTION;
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
}
