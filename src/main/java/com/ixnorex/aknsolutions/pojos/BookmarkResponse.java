/*
 * Models a bookmark reply in three layers: the outer object holds a token string, a result string
 * and one BookmarkDetail; the BookmarkDetail holds a list of bookmarkObject entries; each entry
 * holds one question's strings. A reader calls getData(), then getBookmarkDetail(), then walks the
 * list. Any of those steps can return null when nothing was set, so each level needs a null check.
 * Both nested classes are non-static inner classes, so each instance is tied to an enclosing
 * BookmarkResponse and is created through it, as in response.new BookmarkDetail().
 */
package com.ixnorex.aknsolutions.pojos;

import java.io.Serializable;
import java.util.ArrayList;

public class BookmarkResponse implements Serializable{
   /**
    * ACCESS_TOKEN is only stored and returned; nothing in this class reads or checks it.
    */
   private String ACCESS_TOKEN;
   /**
    * result is a free-form string; no constant or check here limits which values it may take.
    */
   private String result;
   /**
    * This is a single wrapper rather than the list itself, so the entries sit one level deeper
    * than in CompletedTestResponse, whose data field is the list.
    */
   private BookmarkDetail data;

    public String getACCESS_TOKEN() {
        return ACCESS_TOKEN;
    }

    public void setACCESS_TOKEN(String ACCESS_TOKEN) {
        this.ACCESS_TOKEN = ACCESS_TOKEN;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public BookmarkDetail getData() {
        return data;
    }

    /**
     * Replaces the whole wrapper. Passing null is allowed, and getData then returns null.
     */
    public void setData(BookmarkDetail data) {
        this.data = data;
    }

    /**
     * This is an inner class of a Serializable outer class. Serializing a BookmarkDetail therefore
     * also writes the BookmarkResponse it belongs to, through the hidden reference that each inner
     * instance keeps.
     */
    public class BookmarkDetail implements Serializable{
        private ArrayList<bookmarkObject> bookmarkDetail;

        /**
         * Returns the held list itself, not a copy, so adding or removing entries through the
         * result changes this object. It returns null until setBookmarkDetail has run.
         */
        public ArrayList<bookmarkObject> getBookmarkDetail() {
            return bookmarkDetail;
        }

        /**
         * Stores the caller's list by reference, with no copy and no null check, so later changes
         * the caller makes to that list show through the getter.
         */
        public void setBookmarkDetail(ArrayList<bookmarkObject> bookmarkDetail) {
            this.bookmarkDetail = bookmarkDetail;
        }
    }

    /**
     * The lower-case class name also appears in the list type above, so a rename must change both
     * places. Like BookmarkDetail, this is an inner class, so each entry holds a reference to an
     * enclosing BookmarkResponse, and serializing an entry carries that object along.
     */
    public class bookmarkObject implements Serializable{
        /**
         * The fields match BookMarkSingleQuestionObject, except that most text fields here come in
         * pairs: a plain field and one with an _H suffix. SERIAL_NO, TEST_ID, TEST_NAME and
         * QUESTION_TYPE have no _H twin.
         */
        private String SERIAL_NO;
        private String TEST_ID;
        private String TEST_NAME;
        private String QUESTION_TYPE;
        private String QUESTION_TEXT;
        /**
         * Each _H field is independent of its plain partner. Setting one leaves the other
         * untouched, and nothing here falls back from one to the other when a value is null.
         */
        private String QUESTION_TEXT_H;
        private String OPT1;
        private String OPT1_H;
        private String OPT2;
        private String OPT2_H;
        private String OPT3;
        private String OPT3_H;
        private String OPT4;
        private String OPT4_H;
        private String OPT5;
        private String OPT5_H;
        private String OPT6;
        private String OPT6_H;
        private String OPT7;
        private String OPT7_H;
        private String OPT8;
        private String OPT8_H;
        /**
         * The OPTB slots and their _H twins repeat the OPT layout, giving 32 option strings in
         * all, and none of them has a count or presence flag.
         */
        private String OPTB1;
        private String OPTB1_H;
        private String OPTB2;
        private String OPTB2_H;
        private String OPTB3;
        private String OPTB3_H;
        private String OPTB4;
        private String OPTB4_H;
        private String OPTB5;
        private String OPTB5_H;
        private String OPTB6;
        private String OPTB6_H;
        private String OPTB7;
        private String OPTB7_H;
        private String OPTB8;
        private String OPTB8_H;
        /**
         * CORRECT_ANSWER and CORRECT_ANSWER_H are separate strings, so an answer check written
         * against one does not see the other.
         */
        private String CORRECT_ANSWER;
        private String CORRECT_ANSWER_H;
        private String SOLUTION;
        private String SOLUTION_H;
        /**
         * When converting entries to BookMarkSingleQuestionObject, this field pairs with
         * getESSAY_ID there, not with a same-named accessor.
         */
        private String EASSY_ID;
        private String EASSY_ID_H;
        private String EASSY_DETAILS;
        private String EASSY_DETAILS_H;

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

        /**
         * Like every accessor here, it only reads or writes the field. There is no trimming,
         * escaping or default, so an empty string and null come back exactly as given.
         */
        public String getQUESTION_TEXT_H() {
            return QUESTION_TEXT_H;
        }

        public void setQUESTION_TEXT_H(String QUESTION_TEXT_H) {
            this.QUESTION_TEXT_H = QUESTION_TEXT_H;
        }

        public String getOPT1() {
            return OPT1;
        }

        public void setOPT1(String OPT1) {
            this.OPT1 = OPT1;
        }

        public String getOPT1_H() {
            return OPT1_H;
        }

        public void setOPT1_H(String OPT1_H) {
            this.OPT1_H = OPT1_H;
        }

        public String getOPT2() {
            return OPT2;
        }

        public void setOPT2(String OPT2) {
            this.OPT2 = OPT2;
        }

        public String getOPT2_H() {
            return OPT2_H;
        }

        public void setOPT2_H(String OPT2_H) {
            this.OPT2_H = OPT2_H;
        }

        public String getOPT3() {
            return OPT3;
        }

        public void setOPT3(String OPT3) {
            this.OPT3 = OPT3;
        }

        public String getOPT3_H() {
            return OPT3_H;
        }

        public void setOPT3_H(String OPT3_H) {
            this.OPT3_H = OPT3_H;
        }

        public String getOPT4() {
            return OPT4;
        }

        public void setOPT4(String OPT4) {
            this.OPT4 = OPT4;
        }

        public String getOPT4_H() {
            return OPT4_H;
        }

        public void setOPT4_H(String OPT4_H) {
            this.OPT4_H = OPT4_H;
        }

        public String getOPT5() {
            return OPT5;
        }

        public void setOPT5(String OPT5) {
            this.OPT5 = OPT5;
        }

        public String getOPT5_H() {
            return OPT5_H;
        }

        public void setOPT5_H(String OPT5_H) {
            this.OPT5_H = OPT5_H;
        }

        public String getOPT6() {
            return OPT6;
        }

        public void setOPT6(String OPT6) {
            this.OPT6 = OPT6;
        }

        public String getOPT6_H() {
            return OPT6_H;
        }

        public void setOPT6_H(String OPT6_H) {
            this.OPT6_H = OPT6_H;
        }

        public String getOPT7() {
            return OPT7;
        }

        public void setOPT7(String OPT7) {
            this.OPT7 = OPT7;
        }

        public String getOPT7_H() {
            return OPT7_H;
        }

        public void setOPT7_H(String OPT7_H) {
            this.OPT7_H = OPT7_H;
        }

        public String getOPT8() {
            return OPT8;
        }

        public void setOPT8(String OPT8) {
            this.OPT8 = OPT8;
        }

        public String getOPT8_H() {
            return OPT8_H;
        }

        public void setOPT8_H(String OPT8_H) {
            this.OPT8_H = OPT8_H;
        }

        public String getOPTB1() {
            return OPTB1;
        }

        public void setOPTB1(String OPTB1) {
            this.OPTB1 = OPTB1;
        }

        public String getOPTB1_H() {
            return OPTB1_H;
        }

        public void setOPTB1_H(String OPTB1_H) {
            this.OPTB1_H = OPTB1_H;
        }

        public String getOPTB2() {
            return OPTB2;
        }

        public void setOPTB2(String OPTB2) {
            this.OPTB2 = OPTB2;
        }

        public String getOPTB2_H() {
            return OPTB2_H;
        }

        public void setOPTB2_H(String OPTB2_H) {
            this.OPTB2_H = OPTB2_H;
        }

        public String getOPTB3() {
            return OPTB3;
        }

        public void setOPTB3(String OPTB3) {
            this.OPTB3 = OPTB3;
        }

        public String getOPTB3_H() {
            return OPTB3_H;
        }

        public void setOPTB3_H(String OPTB3_H) {
            this.OPTB3_H = OPTB3_H;
        }

        public String getOPTB4() {
            return OPTB4;
        }

        public void setOPTB4(String OPTB4) {
            this.OPTB4 = OPTB4;
        }

        public String getOPTB4_H() {
            return OPTB4_H;
        }

        public void setOPTB4_H(String OPTB4_H) {
            this.OPTB4_H = OPTB4_H;
        }

        public String getOPTB5() {
            return OPTB5;
        }

        public void setOPTB5(String OPTB5) {
            this.OPTB5 = OPTB5;
        }

        public String getOPTB5_H() {
            return OPTB5_H;
        }

        public void setOPTB5_H(String OPTB5_H) {
            this.OPTB5_H = OPTB5_H;
        }

        public String getOPTB6() {
            return OPTB6;
        }

        public void setOPTB6(String OPTB6) {
            this.OPTB6 = OPTB6;
        }

        public String getOPTB6_H() {
            return OPTB6_H;
        }

        public void setOPTB6_H(String OPTB6_H) {
            this.OPTB6_H = OPTB6_H;
        }

        public String getOPTB7() {
            return OPTB7;
        }

        public void setOPTB7(String OPTB7) {
            this.OPTB7 = OPTB7;
        }

        public String getOPTB7_H() {
            return OPTB7_H;
        }

        public void setOPTB7_H(String OPTB7_H) {
            this.OPTB7_H = OPTB7_H;
        }

        public String getOPTB8() {
            return OPTB8;
        }

        public void setOPTB8(String OPTB8) {
            this.OPTB8 = OPTB8;
        }

        public String getOPTB8_H() {
            return OPTB8_H;
        }

        public void setOPTB8_H(String OPTB8_H) {
            this.OPTB8_H = OPTB8_H;
        }

        public String getCORRECT_ANSWER() {
            return CORRECT_ANSWER;
        }

        public void setCORRECT_ANSWER(String CORRECT_ANSWER) {
            this.CORRECT_ANSWER = CORRECT_ANSWER;
        }

        public String getCORRECT_ANSWER_H() {
            return CORRECT_ANSWER_H;
        }

        public void setCORRECT_ANSWER_H(String CORRECT_ANSWER_H) {
            this.CORRECT_ANSWER_H = CORRECT_ANSWER_H;
        }

        public String getSOLUTION() {
            return SOLUTION;
        }

        public void setSOLUTION(String SOLUTION) {
            this.SOLUTION = SOLUTION;
        }

        public String getSOLUTION_H() {
            return SOLUTION_H;
        }

        public void setSOLUTION_H(String SOLUTION_H) {
            this.SOLUTION_H = SOLUTION_H;
        }

        public String getEASSY_ID() {
            return EASSY_ID;
        }

        public void setEASSY_ID(String EASSY_ID) {
            this.EASSY_ID = EASSY_ID;
        }

        public String getEASSY_ID_H() {
            return EASSY_ID_H;
        }

        public void setEASSY_ID_H(String EASSY_ID_H) {
            this.EASSY_ID_H = EASSY_ID_H;
        }

        public String getEASSY_DETAILS() {
            return EASSY_DETAILS;
        }

        public void setEASSY_DETAILS(String EASSY_DETAILS) {
            this.EASSY_DETAILS = EASSY_DETAILS;
        }

        public String getEASSY_DETAILS_H() {
            return EASSY_DETAILS_H;
        }

        /**
         * Setting this does not touch EASSY_DETAILS, so a caller updating both must call both
         * setters.
         */
        public void setEASSY_DETAILS_H(String EASSY_DETAILS_H) {
            this.EASSY_DETAILS_H = EASSY_DETAILS_H;
        }
    }
}
