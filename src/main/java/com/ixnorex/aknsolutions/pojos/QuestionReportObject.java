/*
 * Holds a result string, an access token and one QuestionDetailClass. That class carries summary
 * counts and a list of SingleQuestionDetail rows, which set the student's response, time, status
 * and marks beside the topper's for each question. Nothing is computed: accessors store and return
 * references, and all counts and marks are strings the reader must parse. The nested types are
 * non-static inner classes, and like the outer class they are Serializable.
 */
package com.ixnorex.aknsolutions.pojos;

import java.io.Serializable;
import java.util.ArrayList;

public class QuestionReportObject implements Serializable {
    private String result;

    public QuestionDetailClass getData() {
        return data;
    }

    public void setData(QuestionDetailClass data) {
        this.data = data;
    }

    /**
     * Declared after its accessors, which makes no difference in Java. The field stays null until
     * setData is called.
     */
    private QuestionDetailClass data;
    private String ACCESS_TOKEN;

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

    public class QuestionDetailClass implements Serializable {
        /**
         * The four counts are stored independently. Nothing checks that, say, 6 correct, 3
         * incorrect and 1 left add up to a total of 10, so a mismatch from the sender passes
         * through unchanged.
         */
        private String correctQn;
        private String incorrectQn;
        private String leftQn;
        private String totalQn;
        /**
         * A flag held as text, so readers must compare it as a string and treat null as unset.
         */
        private String isQuiz;
        /**
         * The list is returned without copying, so changes made through the getter alter this
         * object. It is null until set, so iterate only after a null check.
         */
        private ArrayList<SingleQuestionDetail> detailArr;

        public ArrayList<SingleQuestionDetail> getDetailArr() {
            return detailArr;
        }

        public void setDetailArr(ArrayList<SingleQuestionDetail> detailArr) {
            this.detailArr = detailArr;
        }

        public String getIsQuiz() {
            return isQuiz;
        }

        public void setIsQuiz(String isQuiz) {
            this.isQuiz = isQuiz;
        }

        public String getCorrectQn() {
            return correctQn;
        }

        public void setCorrectQn(String correctQn) {
            this.correctQn = correctQn;
        }

        public String getIncorrectQn() {
            return incorrectQn;
        }

        public void setIncorrectQn(String incorrectQn) {
            this.incorrectQn = incorrectQn;
        }

        public String getLeftQn() {
            return leftQn;
        }

        public void setLeftQn(String leftQn) {
            this.leftQn = leftQn;
        }

        public String getTotalQn() {
            return totalQn;
        }

        public void setTotalQn(String totalQn) {
            this.totalQn = totalQn;
        }
    }

    /**
     * Student and topper values sit side by side in matching pairs (response, time, status, marks)
     * so one row can show both for a question. The pairing exists only through the field names.
     */
    public class SingleQuestionDetail implements Serializable {
        private String testResponse;
        private String studentResponse;
        private String studentTime;
        private String studentStatus;
        private String studentMarks;
        private String topperResponse;
        private String topperTime;
        private String topperStatus;
        private String topperMarks;
        /**
         * Both flags are text rather than booleans, so a reader choosing how to show a row must
         * compare their strings itself.
         */
        private String isSubjective;
        private String isImage;
        /**
         * Kept as text, so a value such as 42.5 must be parsed before any arithmetic.
         */
        private String correctPercentCnt;

        public String getTestResponse() {
            return testResponse;
        }

        public void setTestResponse(String testResponse) {
            this.testResponse = testResponse;
        }

        public String getStudentResponse() {
            return studentResponse;
        }

        public void setStudentResponse(String studentResponse) {
            this.studentResponse = studentResponse;
        }

        public String getStudentTime() {
            return studentTime;
        }

        public void setStudentTime(String studentTime) {
            this.studentTime = studentTime;
        }

        public String getStudentStatus() {
            return studentStatus;
        }

        public void setStudentStatus(String studentStatus) {
            this.studentStatus = studentStatus;
        }

        public String getStudentMarks() {
            return studentMarks;
        }

        public void setStudentMarks(String studentMarks) {
            this.studentMarks = studentMarks;
        }

        public String getTopperResponse() {
            return topperResponse;
        }

        public void setTopperResponse(String topperResponse) {
            this.topperResponse = topperResponse;
        }

        public String getTopperTime() {
            return topperTime;
        }

        public void setTopperTime(String topperTime) {
            this.topperTime = topperTime;
        }

        public String getTopperStatus() {
            return topperStatus;
        }

        public void setTopperStatus(String topperStatus) {
            this.topperStatus = topperStatus;
        }

        public String getTopperMarks() {
            return topperMarks;
        }

        public void setTopperMarks(String topperMarks) {
            this.topperMarks = topperMarks;
        }

        public String getIsSubjective() {
            return isSubjective;
        }

        public void setIsSubjective(String isSubjective) {
            this.isSubjective = isSubjective;
        }

        public String getIsImage() {
            return isImage;
        }

        public void setIsImage(String isImage) {
            this.isImage = isImage;
        }

        public String getCorrectPercentCnt() {
            return correctPercentCnt;
        }

        public void setCorrectPercentCnt(String correctPercentCnt) {
            this.correctPercentCnt = correctPercentCnt;
        }
    }
}
