/*
 * Holds one test question and its answer state as a flat set of strings: ids, question text, two
 * sets of eight option slots, marks, timing, a review flag, the student's response and media
 * fields. It has no logic: each setter stores a reference and each getter returns it, so unset
 * fields read as null. Marks, times and type codes are text, so any scoring or branching on them
 * happens in code that parses these strings. Unlike several sibling classes, it does not implement
 * Serializable.
 */
package com.ixnorex.aknsolutions.pojos;

public class QuestionObject{
    private String TEST_ID;
    private String QN_ID;
    private String QUESTION_TEXT; //Question Text
    /**
     * OPT1 to OPT8 are eight fixed slots rather than a list. Any slot never set stays null, so
     * code walking OPT1 to OPT8 must skip the null ones.
     */
    private String OPT1;       //Option 1
    private String OPT2;       //Option 2
    private String OPT3;       //Option 3
    private String OPT4;       //Option 4
    private String OPT5;
    private String OPT6;
    private String OPT7;
    private String OPT8;

    /**
     * Both mark values are strings that a scorer must parse. No sign or format is enforced here,
     * so a text such as -1 is kept exactly as set.
     */
    private String RIGHT_MARKS;  //RIGHT MARKS
    private String WRONG_MARKS;  //WRONG MARKS
    /**
     * The accessors repeat this spelling as getEASSY_DETAILS and setEASSY_DETAILS, so renaming the
     * field means renaming them together.
     */
    private String EASSY_DETAILS;
    private String QN_TIME_TAKEN;
    private String QN_REVIEW_MARK;

    private String ID_PRIMARY;
    /**
     * Nothing here compares the correct answer with STUDENT_ANSWER_RESPONSE. Deciding right or
     * wrong is left to callers, which must compare both in the same text form.
     */
    private String CORRECT_ANSWER; //CORRET ANSWER
    private String ESSAY_ID;
    private String SUBJECT_NAME;
    private String QUESTION_TYPE;

    private String STUDENT_ANSWER_RESPONSE; //STUDENT ANSWER RESPONSE

    private String STUDENT_EMAILID;
    /**
     * OPTB1 to OPTB8 form a second set of eight slots alongside OPT1 to OPT8. The class keeps no
     * link between OPTn and OPTBn, so code that uses both must pair them by number itself.
     */
    private String OPTB1; //Option 1
    private String OPTB2; //Option 2
    private String OPTB3; //Option 3
    private String OPTB4; //Option 4
    private String OPTB5; //Option 5
    private String OPTB6; //Option 6
    private String OPTB7; //Option 7
    private String OPTB8; //Option 8
    /**
     * This flag is held as text, not a boolean, so its meaning depends on the string the caller
     * compares it against.
     */
    private String IS_IMAGE_TYPE;
    /**
     * The value is kept as a single string with no decoding here, so any Base64 decoding happens
     * in the code that reads it.
     */
    private String SUBJECTIVE_ANS_BASE64;
    private String VIDEO_LINK_APP;
    /**
     * This is the only camelCase field in the class, so its accessors are getImgFileName and
     * setImgFileName rather than following the upper-case pattern used elsewhere.
     */
    private String imgFileName;

    public String getVIDEO_LINK_APP() {
        return VIDEO_LINK_APP;
    }

    public void setVIDEO_LINK_APP(String VIDEO_LINK_APP) {
        this.VIDEO_LINK_APP = VIDEO_LINK_APP;
    }

    public String getImgFileName() {
        return imgFileName;
    }

    public void setImgFileName(String imgFileName) {
        this.imgFileName = imgFileName;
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

    public String getCORRECT_ANSWER() {
        return CORRECT_ANSWER;
    }

    public void setCORRECT_ANSWER(String CORRECT_ANSWER) {
        this.CORRECT_ANSWER = CORRECT_ANSWER;
    }

    public String getESSAY_ID() {
        return ESSAY_ID;
    }

    public void setESSAY_ID(String ESSAY_ID) {
        this.ESSAY_ID = ESSAY_ID;
    }

    public String getSUBJECT_NAME() {
        return SUBJECT_NAME;
    }

    public void setSUBJECT_NAME(String SUBJECT_NAME) {
        this.SUBJECT_NAME = SUBJECT_NAME;
    }

    public String getQUESTION_TYPE() {
        return QUESTION_TYPE;
    }

    public void setQUESTION_TYPE(String QUESTION_TYPE) {
        this.QUESTION_TYPE = QUESTION_TYPE;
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

    public String getEASSY_DETAILS() {
        return EASSY_DETAILS;
    }

    public void setEASSY_DETAILS(String EASSY_DETAILS) {
        this.EASSY_DETAILS = EASSY_DETAILS;
    }

    public String getSTUDENT_ANSWER_RESPONSE() {
        return STUDENT_ANSWER_RESPONSE;
    }

    public void setSTUDENT_ANSWER_RESPONSE(String STUDENT_ANSWER_RESPONSE) {
        this.STUDENT_ANSWER_RESPONSE = STUDENT_ANSWER_RESPONSE;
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

    public String getSTUDENT_EMAILID() {
        return STUDENT_EMAILID;
    }

    public void setSTUDENT_EMAILID(String STUDENT_EMAILID) {
        this.STUDENT_EMAILID = STUDENT_EMAILID;
    }
}
