/*
 * Holds a report as a three-level tree. The outer object carries a result string, an access token
 * string and a list of SubjectDetail entries, and each SubjectDetail carries its own list of
 * TopicDetail entries. Every value, counts and marks included, is kept as a String, so nothing is
 * validated or computed here and callers parse what they need. SubjectDetail and TopicDetail are
 * non-static inner classes, so each instance is bound to an enclosing instance (a report, then a
 * subject) and must be created through one, e.g. report.new SubjectDetail().
 */
package com.ixnorex.aknsolutions.pojos;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class structure, and the
 * suppression covers the nested classes too; adding or renaming a field makes previously
 * serialized copies fail to deserialize.
 */
@SuppressWarnings("serial")
public class SubjectTopicReport implements Serializable {

	/**
	 * Stored by reference: the setter keeps the caller's list and the getter hands back that same
	 * list, so changes made through either side are seen by both; null until setData is called.
	 */
	private ArrayList<SubjectDetail> data;
	/**
	 * Under the JavaBeans rule, a name whose first two letters are capitals is not lower-cased, so
	 * the property exposed by this getter/setter pair stays ACCESS_TOKEN.
	 */
	private String ACCESS_TOKEN;
	private String result;

	public ArrayList<SubjectDetail> getData() {
		return data;
	}

	public void setData(ArrayList<SubjectDetail> data) {
		this.data = data;
	}

	public String getACCESS_TOKEN() {
		return ACCESS_TOKEN;
	}

	/**
	 * The parameter differs from the field only in letter case, which is why the assignment needs
	 * no this. qualifier.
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



	/**
	 * Because this class is not static, serializing one also writes out the SubjectTopicReport it
	 * belongs to through the hidden reference to the enclosing instance, which works only because
	 * that report is Serializable too.
	 */
	public class SubjectDetail implements Serializable{
		private String subjectName;
		private String subjectId;

		private String rightQn;
		private String wrongQn;
		private String attemptedQn;
		private String leftQn;
		private String rightMarks;
		private String leftMarks;
		private String negativeMarks;
		private String totalMark;
		private String rank;
		private String percentile;

		private String testMarks;
		private String percentage;
		private String topperTime;

		private String studentTime;
		private String topperMarks;

		/**
		 * Per-topic breakdown for this subject, with the same reference semantics as the report's
		 * data list; null until set.
		 */
		private ArrayList<TopicDetail> topicDetail;

		public ArrayList<TopicDetail> getTopicDetail() {
			return topicDetail;
		}

		public void setTopicDetail(ArrayList<TopicDetail> topicDetail) {
			this.topicDetail = topicDetail;
		}

		public String getSubjectName() {
			return subjectName;
		}

		public void setSubjectName(String subjectName) {
			this.subjectName = subjectName;
		}

		public String getSubjectId() {
			return subjectId;
		}

		public void setSubjectId(String subjectId) {
			this.subjectId = subjectId;
		}

		public String getRightQn() {
			return rightQn;
		}

		public void setRightQn(String rightQn) {
			this.rightQn = rightQn;
		}

		public String getWrongQn() {
			return wrongQn;
		}

		public void setWrongQn(String wrongQn) {
			this.wrongQn = wrongQn;
		}

		public String getAttemptedQn() {
			return attemptedQn;
		}

		public void setAttemptedQn(String attemptedQn) {
			this.attemptedQn = attemptedQn;
		}

		public String getLeftQn() {
			return leftQn;
		}

		public void setLeftQn(String leftQn) {
			this.leftQn = leftQn;
		}

		public String getRightMarks() {
			return rightMarks;
		}

		public void setRightMarks(String rightMarks) {
			this.rightMarks = rightMarks;
		}

		public String getLeftMarks() {
			return leftMarks;
		}

		public void setLeftMarks(String leftMarks) {
			this.leftMarks = leftMarks;
		}

		public String getNegativeMarks() {
			return negativeMarks;
		}

		public void setNegativeMarks(String negativeMarks) {
			this.negativeMarks = negativeMarks;
		}

		public String getTotalMark() {
			return totalMark;
		}

		public void setTotalMark(String totalMark) {
			this.totalMark = totalMark;
		}

		public String getRank() {
			return rank;
		}

		public void setRank(String rank) {
			this.rank = rank;
		}

		public String getPercentile() {
			return percentile;
		}

		public void setPercentile(String percentile) {
			this.percentile = percentile;
		}

		public String getTestMarks() {
			return testMarks;
		}

		public void setTestMarks(String testMarks) {
			this.testMarks = testMarks;
		}

		public String getPercentage() {
			return percentage;
		}

		public void setPercentage(String percentage) {
			this.percentage = percentage;
		}

		public String getTopperTime() {
			return topperTime;
		}

		public void setTopperTime(String topperTime) {
			this.topperTime = topperTime;
		}

		public String getStudentTime() {
			return studentTime;
		}

		public void setStudentTime(String studentTime) {
			this.studentTime = studentTime;
		}

		public String getTopperMarks() {
			return topperMarks;
		}

		public void setTopperMarks(String topperMarks) {
			this.topperMarks = topperMarks;
		}



		/**
		 * Nested one level deeper and also non-static, so a TopicDetail needs a SubjectDetail to
		 * create it (subject.new TopicDetail()), and serializing it writes out both that subject
		 * and the report above it.
		 */
		public class TopicDetail implements Serializable {
			private String topicName;
			private String topicId;

			/**
			 * These counters repeat the subject-level names but omit the test, topper and time
			 * fields; nothing keeps them consistent with the parent, e.g. the topics' rightQn
			 * values need not add up to the subject's rightQn.
			 */
			private String rightQn;
			private String wrongQn;
			private String attemptedQn;
			private String leftQn;
			private String rightMarks;
			private String leftMarks;
			private String negativeMarks;
			private String totalMark;
			private String rank;
			private String percentile;

			public String getAttemptedQn() {
				return attemptedQn;
			}

			public void setAttemptedQn(String attemptedQn) {
				this.attemptedQn = attemptedQn;
			}

			public String getTopicName() {
				return topicName;
			}

			public void setTopicName(String topicName) {
				this.topicName = topicName;
			}

			public String getTopicId() {
				return topicId;
			}

			public void setTopicId(String topicId) {
				this.topicId = topicId;
			}

			public String getRightQn() {
				return rightQn;
			}

			public void setRightQn(String rightQn) {
				this.rightQn = rightQn;
			}

			public String getWrongQn() {
				return wrongQn;
			}

			public void setWrongQn(String wrongQn) {
				this.wrongQn = wrongQn;
			}

			public String getLeftQn() {
				return leftQn;
			}

			public void setLeftQn(String leftQn) {
				this.leftQn = leftQn;
			}

			public String getRightMarks() {
				return rightMarks;
			}

			public void setRightMarks(String rightMarks) {
				this.rightMarks = rightMarks;
			}

			public String getLeftMarks() {
				return leftMarks;
			}

			public void setLeftMarks(String leftMarks) {
				this.leftMarks = leftMarks;
			}

			public String getNegativeMarks() {
				return negativeMarks;
			}

			public void setNegativeMarks(String negativeMarks) {
				this.negativeMarks = negativeMarks;
			}

			public String getTotalMark() {
				return totalMark;
			}

			public void setTotalMark(String totalMark) {
				this.totalMark = totalMark;
			}

			public String getRank() {
				return rank;
			}

			public void setRank(String rank) {
				this.rank = rank;
			}

			public String getPercentile() {
				return percentile;
			}

			public void setPercentile(String percentile) {
				this.percentile = percentile;
			}
		}
	}
}
