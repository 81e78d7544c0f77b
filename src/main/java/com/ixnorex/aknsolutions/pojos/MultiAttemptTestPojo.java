/*
 * Holds a status, an access token and a list of Data rows, each row describing one attempt at a
 * test by its counts, marks and date. Accessors only store and return references; nothing
 * validates or derives values. Every number arrives as a String that the reader must parse. The
 * outer class and Data both implement Serializable, and Data is a non-static inner class, so it is
 * created against an outer instance.
 */
package com.ixnorex.aknsolutions.pojos;

import java.io.Serializable;
import java.util.ArrayList;

public class MultiAttemptTestPojo implements Serializable {
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    private String ACCESS_TOKEN;

    public String getACCESS_TOKEN() {
        return ACCESS_TOKEN;
    }

    public void setACCESS_TOKEN(String ACCESS_TOKEN) {
        this.ACCESS_TOKEN = ACCESS_TOKEN;
    }

    /**
     * getData hands out the list itself, not a copy, so adding or removing rows through it changes
     * this object. The list is null until setData runs.
     */
    private ArrayList<Data> data;

    public ArrayList<Data> getData() {
        return data;
    }

    public void setData(ArrayList<Data> data) {
        this.data = data;
    }

    /**
     * Right, wrong and left attempt counts are separate strings with no rule tying them together
     * here. For example, 7, 2 and 1 are stored as given, with no check that they sum to any total.
     */
    public class Data implements Serializable {
        private String t_id;
        private String attempt_number;
        private String attempted_time;
        private String left_attempt;
        private String wrong_attempt;
        private String right_attempt;
        /**
         * Max and scored marks are text, so a ratio such as 45 out of 60 needs both parsed before
         * dividing. A null or non-numeric value would make that parse fail.
         */
        private String max_marks;
        private String marks_scored;
        private String test_date;
        private String red_id;

        public String getRed_id() {
            return red_id;
        }

        public void setRed_id(String red_id) {
            this.red_id = red_id;
        }

        public String getTest_date() {
            return test_date;
        }

        public void setTest_date(String test_date) {
            this.test_date = test_date;
        }

        public String getMarks_scored() {
            return marks_scored;
        }

        public void setMarks_scored(String marks_scored) {
            this.marks_scored = marks_scored;
        }

        public String getMax_marks() {
            return max_marks;
        }

        public void setMax_marks(String max_marks) {
            this.max_marks = max_marks;
        }

        public String getRight_attempt() {
            return right_attempt;
        }

        public void setRight_attempt(String right_attempt) {
            this.right_attempt = right_attempt;
        }

        public String getWrong_attempt() {
            return wrong_attempt;
        }

        public void setWrong_attempt(String wrong_attempt) {
            this.wrong_attempt = wrong_attempt;
        }

        public String getLeft_attempt() {
            return left_attempt;
        }

        public void setLeft_attempt(String left_attempt) {
            this.left_attempt = left_attempt;
        }

        public String getAttempted_time() {
            return attempted_time;
        }

        public void setAttempted_time(String attempted_time) {
            this.attempted_time = attempted_time;
        }

        public String getAttempt_number() {
            return attempt_number;
        }

        public void setAttempt_number(String attempt_number) {
            this.attempt_number = attempt_number;
        }

        public String getT_id() {
            return t_id;
        }

        public void setT_id(String t_id) {
            this.t_id = t_id;
        }
    }

}
