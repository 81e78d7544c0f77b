/*
 * Holds a list of test entries together with a result string and an access token string.
 * TestDetail is a non-static inner class, so each entry is tied to the TestResponse that created
 * it (response.new TestDetail()) and is serialized along with it. Schedule, counts and flags are
 * all kept as text, and nothing here checks or converts them.
 */
package com.ixnorex.aknsolutions.pojos;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * No serialVersionUID is declared, so one is computed from the class shape, and any field change
 * breaks reading older serialized copies.
 */
@SuppressWarnings("serial")
public class TestResponse implements Serializable{

	private String ACCESS_TOKEN;
	private String result;
	/**
	 * Kept by reference with no copy; null until setData runs.
	 */
	private ArrayList<TestDetail> data;
	public String getACCESS_TOKEN() {
		return ACCESS_TOKEN;
	}
	/**
	 * The parameter name differs from the field only by case, so the bare assignment targets the
	 * field.
	 */
	public void setACCESS_TOKEN(String aCCESS_TOKEN) {
		ACCESS_TOKEN = aCCESS_TOKEN;
	}
	public String getResult() {
		return result;
	}
	public void setResult(String result) {
		this.result = result;
	}
	public ArrayList<TestDetail> getData() {
		return data;
	}
	public void setData(ArrayList<TestDetail> data) {
		this.data = data;
	}



	/**
	 * Serializing a TestDetail also writes its enclosing TestResponse through the implicit outer
	 * reference.
	 */
	public class TestDetail implements Serializable{
		private String testId;
		/**
		 * allowedCount, completedCount and attemptedCount are separate strings; no code here
		 * relates them to each other or to isMultiAttempt, so any limit check falls to callers
		 * after parsing.
		 */
		private String allowedCount;
		private String completedCount;
		private String testTemplate;
		private String testcategory;
		private String testName;
		/**
		 * Date and time are split into four independent strings with no format enforced, so
		 * comparing a start against an end needs the date and time parts parsed together.
		 */
		private String startDate;
		private String endDate;
		private String startTime;
		private String endTime;
		private String duration;
		private String randomSequence;
		private String testType;
		private String totalQuestion;
		private String type;
		private String status;
		private String testFlag;
		private String publish;
		/**
		 * Flags such as publish, free and isMultiAttempt are text rather than booleans, so the
		 * spellings they accept depend on whoever fills them.
		 */
		private String free;
		private String isMultiAttempt;
		private String attemptedCount;

		/**
		 * Because the accessor is named getIsMultiAttempt, the bean property is isMultiAttempt,
		 * not multiAttempt.
		 */
		public String getIsMultiAttempt() {
			return isMultiAttempt;
		}
		public void setIsMultiAttempt(String isMultiAttempt) {
			this.isMultiAttempt = isMultiAttempt;
		}
		public String getAttemptedCount() {
			return attemptedCount;
		}
		public void setAttemptedCount(String attemptedCount) {
			this.attemptedCount = attemptedCount;
		}

		public String getAllowedCount() {
			return allowedCount;
		}
		public void setAllowedCount(String allowedCount) {
			this.allowedCount = allowedCount;
		}
		public String getCompletedCount() {
			return completedCount;
		}
		public void setCompletedCount(String completedCount) {
			this.completedCount = completedCount;
		}
		public String getTestId() {
			return testId;
		}
		public void setTestId(String testId) {
			this.testId = testId;
		}
		public String getTestTemplate() {
			return testTemplate;
		}
		public void setTestTemplate(String testTemplate) {
			this.testTemplate = testTemplate;
		}
		public String getTestcategory() {
			return testcategory;
		}
		public void setTestcategory(String testcategory) {
			this.testcategory = testcategory;
		}
		public String getTestName() {
			return testName;
		}
		public void setTestName(String testName) {
			this.testName = testName;
		}
		public String getTestFlag() {
			return testFlag;
		}
		public void setTestFlag(String testFlag) {
			this.testFlag = testFlag;
		}
		public String getPublish() {
			return publish;
		}
		public void setPublish(String publish) {
			this.publish = publish;
		}
		public String getFree() {
			return free;
		}
		public void setFree(String free) {
			this.free = free;
		}
		public String getStartDate() {
			return startDate;
		}
		public void setStartDate(String startDate) {
			this.startDate = startDate;
		}
		public String getEndDate() {
			return endDate;
		}
		public void setEndDate(String endDate) {
			this.endDate = endDate;
		}
		public String getStartTime() {
			return startTime;
		}
		public void setStartTime(String startTime) {
			this.startTime = startTime;
		}
		public String getEndTime() {
			return endTime;
		}
		public void setEndTime(String endTime) {
			this.endTime = endTime;
		}
		public String getDuration() {
			return duration;
		}
		public void setDuration(String duration) {
			this.duration = duration;
		}
		public String getTestType() {
			return testType;
		}
		public void setTestType(String testType) {
			this.testType = testType;
		}
		public String getTotalQuestion() {
			return totalQuestion;
		}
		public void setTotalQuestion(String totalQuestion) {
			this.totalQuestion = totalQuestion;
		}
		public String getRandomSequence() {
			return randomSequence;
		}
		public void setRandomSequence(String randomSequence) {
			this.randomSequence = randomSequence;
		}
		public String getType() {
			return type;
		}
		public void setType(String type) {
			this.type = type;
		}
		public String getStatus() {
			return status;
		}
		public void setStatus(String status) {
			this.status = status;
		}

	}
}
