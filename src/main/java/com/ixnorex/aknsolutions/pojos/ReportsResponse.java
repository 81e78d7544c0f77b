/*
 * Holds a result string, an access token and one ScoreCardDetails with a test's scorecard: name,
 * question and mark totals, right, wrong and left breakdowns, rank, time splits, accuracy,
 * percentile, percentage, date and cohort figures. The class and its nested type only store and
 * return values. None of the derived figures, such as accuracy or percentile, is computed here;
 * they arrive already formed as strings. A reader that needs numbers must parse each field and
 * handle null for any that were never set. ScoreCardDetails is a non-static inner class, so each
 * instance is tied to an enclosing ReportsResponse.
 */
package com.ixnorex.aknsolutions.pojos;

import java.io.Serializable;

public class ReportsResponse implements Serializable {
    private String result;
    private ScoreCardDetails data;

    public ScoreCardDetails getData() {
        return data;
    }

    public void setData(ScoreCardDetails data) {
        this.data = data;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    /**
     * Declared below the other accessors but behaves like any other field: it is null until
     * setACCESS_TOKEN runs.
     */
    private String ACCESS_TOKEN;

    public String getACCESS_TOKEN() {
        return ACCESS_TOKEN;
    }

    public void setACCESS_TOKEN(String ACCESS_TOKEN) {
        this.ACCESS_TOKEN = ACCESS_TOKEN;
    }

    /**
     * Every field is a String, so sorting or summing scorecards needs parsing first. Comparing the
     * raw text orders "9" after "10".
     */
    public class ScoreCardDetails implements Serializable {
        private String testName;
        private String totalQue;
        private String duration;
        private String maxMarks;
        private String difficultyLevel;
        private String score;
        /**
         * The three mark fields are separate strings, and score is not derived from them here. For
         * example, 40, 5 and 0 yield a score of 35 only if 35 was set into score directly.
         */
        private String rightMarks;
        private String negativeMarks;
        private String leftMarks;


        /**
         * These question counts are not checked against totalQue. For example, 12, 5 and 3 are
         * kept as given even if totalQue says 25.
         */
        private String rightQue;
        private String wrongQue;
        private String leftQue;

        private String rank;
        /**
         * The four time values are separate strings with no rule that the first three add up to
         * totalTime. No unit is fixed here, so readers must know it.
         */
        private String unproTime;
        private String proTime;
        private String idleTime;
        private String totalTime;

        /**
         * Accuracy, percentile and percentage are held as text and must be parsed before being
         * compared or drawn as a number.
         */
        private String accuracy;
        private String percentile;
        private String percentage;
        private String examDate;
        /**
         * A reader showing rank out of totalStudent, say 12 of 340, must parse both. Neither value
         * is checked to lie within the range of the other.
         */
        private String totalStudent;
        private String averageSpeed;

        public String getTestName() {
            return testName;
        }

        public void setTestName(String testName) {
            this.testName = testName;
        }

        public String getTotalQue() {
            return totalQue;
        }

        public void setTotalQue(String totalQue) {
            this.totalQue = totalQue;
        }

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public String getMaxMarks() {
            return maxMarks;
        }

        public void setMaxMarks(String maxMarks) {
            this.maxMarks = maxMarks;
        }

        public String getDifficultyLevel() {
            return difficultyLevel;
        }

        public void setDifficultyLevel(String difficultyLevel) {
            this.difficultyLevel = difficultyLevel;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getRightMarks() {
            return rightMarks;
        }

        public void setRightMarks(String rightMarks) {
            this.rightMarks = rightMarks;
        }

        public String getNegativeMarks() {
            return negativeMarks;
        }

        public void setNegativeMarks(String negativeMarks) {
            this.negativeMarks = negativeMarks;
        }

        public String getLeftMarks() {
            return leftMarks;
        }

        public void setLeftMarks(String leftMarks) {
            this.leftMarks = leftMarks;
        }

        public String getRightQue() {
            return rightQue;
        }

        public void setRightQue(String rightQue) {
            this.rightQue = rightQue;
        }

        public String getWrongQue() {
            return wrongQue;
        }

        public void setWrongQue(String wrongQue) {
            this.wrongQue = wrongQue;
        }

        public String getLeftQue() {
            return leftQue;
        }

        public void setLeftQue(String leftQue) {
            this.leftQue = leftQue;
        }

        public String getRank() {
            return rank;
        }

        public void setRank(String rank) {
            this.rank = rank;
        }

        public String getUnproTime() {
            return unproTime;
        }

        public void setUnproTime(String unproTime) {
            this.unproTime = unproTime;
        }

        public String getProTime() {
            return proTime;
        }

        public void setProTime(String proTime) {
            this.proTime = proTime;
        }

        public String getIdleTime() {
            return idleTime;
        }

        public void setIdleTime(String idleTime) {
            this.idleTime = idleTime;
        }

        public String getTotalTime() {
            return totalTime;
        }

        public void setTotalTime(String totalTime) {
            this.totalTime = totalTime;
        }

        public String getAccuracy() {
            return accuracy;
        }

        public void setAccuracy(String accuracy) {
            this.accuracy = accuracy;
        }

        public String getPercentile() {
            return percentile;
        }

        public void setPercentile(String percentile) {
            this.percentile = percentile;
        }

        public String getPercentage() {
            return percentage;
        }

        public void setPercentage(String percentage) {
            this.percentage = percentage;
        }

        public String getExamDate() {
            return examDate;
        }

        public void setExamDate(String examDate) {
            this.examDate = examDate;
        }

        public String getTotalStudent() {
            return totalStudent;
        }

        public void setTotalStudent(String totalStudent) {
            this.totalStudent = totalStudent;
        }

        public String getAverageSpeed() {
            return averageSpeed;
        }

        public void setAverageSpeed(String averageSpeed) {
            this.averageSpeed = averageSpeed;
        }
    }
}
