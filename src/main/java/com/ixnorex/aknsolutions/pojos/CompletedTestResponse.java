/*
 * Models a reply listing finished tests. The outer object holds a result string, a token string
 * and a list of CompletedTestDetail entries, each a flat set of string fields about one test. A
 * reader calls getData() and walks the list directly, with no wrapper level in between, unlike
 * BookmarkResponse. CompletedTestDetail is a non-static inner class, so each entry is tied to, and
 * created through, an enclosing CompletedTestResponse.
 */
package com.ixnorex.aknsolutions.pojos;

import java.io.Serializable;
import java.util.ArrayList;

public class CompletedTestResponse implements Serializable{
    private String result;
    private String ACCESS_TOKEN;
    /**
     * getData returns this list itself, not a copy, and returns null until setData has run, so
     * callers should check for null before iterating.
     */
    private ArrayList<CompletedTestDetail> data;

    public ArrayList<CompletedTestDetail> getData() {
        return data;
    }

    public void setData(ArrayList<CompletedTestDetail> data) {
        this.data = data;
    }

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

    /**
     * Serializing one entry on its own also writes the enclosing CompletedTestResponse, because an
     * inner instance keeps a hidden reference to it and the outer class is Serializable.
     */
    public class CompletedTestDetail implements Serializable{
        private String testName;
        private String examDate;
        /**
         * rightQue, wrong, leftQue, totalQues and the marks fields are all strings, so any sum or
         * comparison a caller makes needs parsing first. Integer.parseInt throws
         * NumberFormatException on null or on non-digit text.
         */
        private String rightQue;
        private String wrong;
        private String leftQue;
        private String totalQues;
        private String testMarks;
        private String totalMarks;
        /**
         * rank and referenceRank are separate fields, with no link between them in this class.
         */
        private String rank;
        private String testId;
        /**
         * The show fields, like isSample, isCertificate and isMultiAttempt, are strings rather
         * than booleans, so a caller must compare text to choose a case. Boolean.parseBoolean
         * returns true only for "true", ignoring case.
         */
        private String showReport;
        private String showSolReportMissedTest;
        private String showScoreFormat;
        private String customMessage;
        private String referenceRank;
        private String showReportsStr;
        private String multiLan;
        private String isSample;
        /**
         * certificateUrl is stored as a plain string. No URL parsing or check happens here, so a
         * malformed value is only found where it is used.
         */
        private String certificateUrl;
        private String isCertificate;
        /**
         * attemptedCount and allowedCount are stored separately. Nothing here compares them, so
         * any rule relating the two lives outside this class.
         */
        private String attemptedCount;
        private String allowedCount;
        private String isMultiAttempt;
        private String testCategory;
        private String testTemplate;

        /**
         * The accessors do not follow field order. Each getter and setter only returns or replaces
         * its one field, with no checks.
         */
        public String getIsMultiAttempt() {
            return isMultiAttempt;
        }

        public void setIsMultiAttempt(String isMultiAttempt) {
            this.isMultiAttempt = isMultiAttempt;
        }

        public String getAllowedCount() {
            return allowedCount;
        }

        public void setAllowedCount(String allowedCount) {
            this.allowedCount = allowedCount;
        }

        public String getAttemptedCount() {
            return attemptedCount;
        }

        public void setAttemptedCount(String attemptedCount) {
            this.attemptedCount = attemptedCount;
        }

        public String getIsCertificate() {
            return isCertificate;
        }

        public void setIsCertificate(String isCertificate) {
            this.isCertificate = isCertificate;
        }

        public String getCertificateUrl() {
            return certificateUrl;
        }

        public void setCertificateUrl(String certificateUrl) {
            this.certificateUrl = certificateUrl;
        }

        public String getIsSample() {
            return isSample;
        }

        public void setIsSample(String isSample) {
            this.isSample = isSample;
        }

        public String getMultiLan() {
            return multiLan;
        }

        public void setMultiLan(String multiLan) {
            this.multiLan = multiLan;
        }

        public String getShowReportsStr() {
            return showReportsStr;
        }

        public void setShowReportsStr(String showReportsStr) {
            this.showReportsStr = showReportsStr;
        }

        public String getTestName() {
            return testName;
        }

        public void setTestName(String testName) {
            this.testName = testName;
        }

        public String getExamDate() {
            return examDate;
        }

        public void setExamDate(String examDate) {
            this.examDate = examDate;
        }

        public String getRightQue() {
            return rightQue;
        }

        public void setRightQue(String rightQue) {
            this.rightQue = rightQue;
        }

        public String getWrong() {
            return wrong;
        }

        public void setWrong(String wrong) {
            this.wrong = wrong;
        }

        public String getLeftQue() {
            return leftQue;
        }

        public void setLeftQue(String leftQue) {
            this.leftQue = leftQue;
        }

        public String getTotalQues() {
            return totalQues;
        }

        public void setTotalQues(String totalQues) {
            this.totalQues = totalQues;
        }

        public String getTestMarks() {
            return testMarks;
        }

        public void setTestMarks(String testMarks) {
            this.testMarks = testMarks;
        }

        public String getTotalMarks() {
            return totalMarks;
        }

        public void setTotalMarks(String totalMarks) {
            this.totalMarks = totalMarks;
        }

        public String getRank() {
            return rank;
        }

        public void setRank(String rank) {
            this.rank = rank;
        }

        public String getTestId() {
            return testId;
        }

        public void setTestId(String testId) {
            this.testId = testId;
        }

        public String getShowReport() {
            return showReport;
        }

        public void setShowReport(String showReport) {
            this.showReport = showReport;
        }

        public String getShowSolReportMissedTest() {
            return showSolReportMissedTest;
        }

        public void setShowSolReportMissedTest(String showSolReportMissedTest) {
            this.showSolReportMissedTest = showSolReportMissedTest;
        }

        public String getShowScoreFormat() {
            return showScoreFormat;
        }

        public void setShowScoreFormat(String showScoreFormat) {
            this.showScoreFormat = showScoreFormat;
        }

        public String getCustomMessage() {
            return customMessage;
        }

        public void setCustomMessage(String customMessage) {
            this.customMessage = customMessage;
        }

        public String getReferenceRank() {
            return referenceRank;
        }

        public void setReferenceRank(String referenceRank) {
            this.referenceRank = referenceRank;
        }

        public String getTestCategory() {
            return testCategory;
        }

        public void setTestCategory(String testCategory) {
            this.testCategory = testCategory;
        }

        public String getTestTemplate() {
            return testTemplate;
        }

        /**
         * Like the other setters, it accepts null, after which getTestTemplate returns null.
         */
        public void setTestTemplate(String testTemplate) {
            this.testTemplate = testTemplate;
        }
    }
}
