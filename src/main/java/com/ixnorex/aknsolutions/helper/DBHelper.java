/*
 * Keeps test questions and a student's answers to them in a local SQLite table, one row per
 * question. The row is keyed by an auto-assigned ID and tagged with the test ID and the student's
 * email. A caller first inserts a row per question with insertTestData, then reads them back with
 * getAllTestData to learn each row's ID. That ID drives the per-row updates of the answer,
 * subjective answer, time taken and review mark, and getSingleTestData reads a row by it. Rows are
 * removed by ID, by test and email together, or by email alone.
 * getTotalTimegivenbystudentviasubjectname sums the stored time values for one subject.
 */
package com.ixnorex.aknsolutions.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ixnorex.aknsolutions.pojos.QuestionObject;

import java.util.ArrayList;

/**
 * SQLiteOpenHelper opens the database lazily: onCreate or onUpgrade runs on the first
 * getWritableDatabase or getReadableDatabase call, not in the constructor.
 */
public class DBHelper extends SQLiteOpenHelper {

    /**
     * onCreate spells the column names out as literals, so renaming any of these constants without
     * changing the CREATE statement makes inserts and getColumnIndex lookups miss the column.
     */
    public static final String DATABASE_NAME = "THINKEXAM_Ayursuccess.db";
    public static final String TEST_QUESTION = "TEST_QUESTION";
    public static final String ID = "ID";
    public static final String TEST_ID = "TEST_ID";
    public static final String QN_ID = "QN_ID";
    public static final String QUESTION_TEXT = "QUESTION_TEXT";
    public static final String OPT1 = "OPT1";
    public static final String OPT2 = "OPT2";
    public static final String OPT3 = "OPT3";
    public static final String OPT4 = "OPT4";
    public static final String OPT5 = "OPT5";
    public static final String OPT6 = "OPT6";
    public static final String OPT7 = "OPT7";
    public static final String OPT8 = "OPT8";
    public static final String CORRECT_ANSWER = "CORRECT_ANSWER";
    public static final String ESSAY_ID = "ESSAY_ID";
    public static final String SUBJECT_NAME = "SUBJECT_NAME";
    public static final String QUESTION_TYPE = "QUESTION_TYPE";
    public static final String RIGHT_MARKS = "RIGHT_MARKS";
    public static final String WRONG_MARKS = "WRONG_MARKS";
    public static final String EASSY_DETAILS = "EASSY_DETAILS";
    public static final String STUDENT_ANSWER_RESPONSE = "STUDENT_ANSWER_RESPONSE";
    public static final String OPTB1 = "OPTB1";
    public static final String OPTB2 = "OPTB2";
    public static final String OPTB3 = "OPTB3";
    public static final String OPTB4 = "OPTB4";
    public static final String OPTB5 = "OPTB5";
    public static final String OPTB6 = "OPTB6";
    public static final String OPTB7 = "OPTB7";
    public static final String OPTB8 = "OPTB8";
    /**
     * Stored as text, but getTotalTimegivenbystudentviasubjectname parses it with
     * Integer.parseInt, so it must hold integer digits (surrounding spaces are trimmed).
     */
    public static final String QN_TIME_TAKEN = "QN_TIME_TAKEN";
    public static final String QN_REVIEW_MARK = "QN_REVIEW_MARK";
    /**
     * Every bulk query and delete filters on this column as well as TEST_ID, so rows of different
     * students for the same test stay apart.
     */
    public static final String STUDENT_EMAILID = "STUDENT_EMAILID";
    public static final String IS_IMAGE_TYPE = "IS_IMAGE_TYPE";
    public static final String SUBJECTIVE_ANS_BASE64 = "SUBJECTIVE_ANS_BASE64";
    public static final String imgFileName = "imgFileName";

    public DBHelper(Context context) {
        // The schema version is 2. Raising it makes onUpgrade run on devices that already have the
        // database, and onUpgrade discards all stored rows.
        super(context, DATABASE_NAME, null, 2);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Declaring ID as integer primary key makes it the rowid alias, so SQLite assigns it when
        // an insert omits it. Every other column is text, so marks, flags and times are kept as
        // strings.
        db.execSQL("create table TEST_QUESTION " +
                "(ID integer primary key,TEST_ID text,QN_ID text,QUESTION_TEXT text," +
                "OPT1 text,OPT2 text,OPT3 text,OPT4 text,OPT5 text,OPT6 text,OPT7 text,OPT8 text," +
                "CORRECT_ANSWER text,ESSAY_ID text,SUBJECT_NAME text ,QUESTION_TYPE text ,RIGHT_MARKS text ,WRONG_MARKS text," +
                "EASSY_DETAILS text,STUDENT_ANSWER_RESPONSE text," +
                "OPTB1 text,OPTB2 text,OPTB3 text,OPTB4 text,OPTB5 text,OPTB6 text,OPTB7 text,OPTB8 text," +
                "QN_TIME_TAKEN text," +
                "QN_REVIEW_MARK text," +
                "STUDENT_EMAILID text," +
                "IS_IMAGE_TYPE text," +
                "SUBJECTIVE_ANS_BASE64 text," +
                "imgFileName text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // On any version change the table is dropped with all saved questions and answers, then
        // rebuilt empty by onCreate.
        db.execSQL("DROP TABLE IF EXISTS " + TEST_QUESTION);
        onCreate(db);
    }

    /**
     * ID is not put into the values, so SQLite assigns it. The row id that db.insert returns (or
     * -1 if it fails, without throwing) is not passed back, and the method returns true in every
     * case. Callers learn IDs by reading rows back through getAllTestData.
     */
    public boolean insertTestData(String test_id, String qn_id, String question_text,
                                  String opt1, String opt2, String opt3, String opt4, String opt5, String opt6, String opt7, String opt8,
                                  String corr_ans, String essay_id, String subject_name, String ques_type, String right_marks, String wrong_marks,
                                  String eassy_details, String STUDENT_AR, String OPTB1, String OPTB2,
                                  String OPTB3, String OPTB4, String OPTB5, String OPTB6, String OPTB7, String OPTB8, String QN_TIME_TAKEN,
                                  String QN_REVIEW_MARK, String studentEmailId, String IS_IMAGE_TYPE, String SUBJECTIVE_ANS_BASE64, String imgFileName) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(TEST_ID, test_id);
        contentValues.put(QN_ID, qn_id);
        contentValues.put(QUESTION_TEXT, question_text);
        contentValues.put(OPT1, opt1);
        contentValues.put(OPT2, opt2);
        contentValues.put(OPT3, opt3);
        contentValues.put(OPT4, opt4);
        contentValues.put(OPT5, opt5);
        contentValues.put(OPT6, opt6);
        contentValues.put(OPT7, opt7);
        contentValues.put(OPT8, opt8);
        contentValues.put(CORRECT_ANSWER, corr_ans);
        contentValues.put(ESSAY_ID, essay_id);
        contentValues.put(SUBJECT_NAME, subject_name);
        contentValues.put(QUESTION_TYPE, ques_type);
        contentValues.put(RIGHT_MARKS, right_marks);
        contentValues.put(WRONG_MARKS, wrong_marks);
        contentValues.put(EASSY_DETAILS, eassy_details);
        contentValues.put(STUDENT_ANSWER_RESPONSE, STUDENT_AR);
        contentValues.put(DBHelper.OPTB1, OPTB1);
        contentValues.put(DBHelper.OPTB2, OPTB2);
        contentValues.put(DBHelper.OPTB3, OPTB3);
        contentValues.put(DBHelper.OPTB4, OPTB4);
        contentValues.put(DBHelper.OPTB5, OPTB5);
        contentValues.put(DBHelper.OPTB6, OPTB6);
        contentValues.put(DBHelper.OPTB7, OPTB7);
        contentValues.put(DBHelper.OPTB8, OPTB8);
        contentValues.put(DBHelper.QN_TIME_TAKEN, QN_TIME_TAKEN);
        contentValues.put(DBHelper.QN_REVIEW_MARK, QN_REVIEW_MARK);
        contentValues.put(STUDENT_EMAILID, studentEmailId);
        contentValues.put(DBHelper.IS_IMAGE_TYPE, IS_IMAGE_TYPE);
        contentValues.put(DBHelper.SUBJECTIVE_ANS_BASE64, SUBJECTIVE_ANS_BASE64);
        contentValues.put(DBHelper.imgFileName, imgFileName);
        db.insert(TEST_QUESTION, null, contentValues);
        return true;
    }


    /**
     * Replaces only the answer column of the row whose ID matches. The id is bound as text, but
     * SQLite applies the column's integer affinity, so "7" matches row 7. Returns true even when
     * no row matches.
     */
    public boolean updateTestData(String id, String STUDENT_AR) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(STUDENT_ANSWER_RESPONSE, STUDENT_AR);
        db.update(TEST_QUESTION, contentValues, ID + " = ? ", new String[]{id});
        return true;
    }

    /**
     * Both subjective-answer columns are written in one update, so the stored base64 data and file
     * name always change together.
     */
    public boolean updateTestDataSubjectiveAns(String id, String SUBJECTIVE_ANS_BASE64, String imgFileName) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(DBHelper.SUBJECTIVE_ANS_BASE64, SUBJECTIVE_ANS_BASE64);
        contentValues.put(DBHelper.imgFileName, imgFileName);
        db.update(TEST_QUESTION, contentValues, ID + " = ? ", new String[]{id});
        return true;
    }

    /**
     * Overwrites the stored time rather than adding to it; any accumulation across visits to a
     * question must be done by the caller before passing the total.
     */
    public boolean updateQuestionTimeTakenData(String id, String QN_TIME_TAKEN) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(DBHelper.QN_TIME_TAKEN, QN_TIME_TAKEN);
        db.update(TEST_QUESTION, contentValues, ID + " = ? ", new String[]{id});
        return true;
    }

    /**
     * Overwrites the review mark of the row with this ID and returns true whether or not a row
     * matched.
     */
    public boolean updateQuestionMarkReview(String id, String QN_REVIEW_MARK) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(DBHelper.QN_REVIEW_MARK, QN_REVIEW_MARK);
        db.update(TEST_QUESTION, contentValues, ID + " = ? ", new String[]{id});
        return true;
    }

    /**
     * Returns the number of rows deleted, which is 0 or 1 because ID is the primary key.
     */
    public Integer deleteSingleTestData(Integer id) {
        SQLiteDatabase db = this.getWritableDatabase();
        return db.delete(TEST_QUESTION,
                ID + " = ? ",
                new String[]{Integer.toString(id)});
    }

    /**
     * Deletes every question row of one test for one student; rows of the same test saved under
     * other emails remain.
     */
    public Integer deleteAllTestData(String testId, String emailId) {
        SQLiteDatabase db = this.getWritableDatabase();
        return db.delete(TEST_QUESTION,
                TEST_ID + "=? AND " + STUDENT_EMAILID + "=?",
                new String[]{testId, emailId});
    }

    /**
     * Deletes every row saved under this email, whatever the test.
     */
    public Integer deleteAllTestsbyEmail(String emailId) {
        SQLiteDatabase db = this.getWritableDatabase();
        return db.delete(TEST_QUESTION,
                STUDENT_EMAILID + "=?",
                new String[]{emailId});
    }

    /**
     * A fresh QuestionObject is returned even when no row has this ID, with its fields left at
     * whatever QuestionObject sets by default. Because ID is unique, the loop body runs at most
     * once.
     */
    public QuestionObject getSingleTestData(String id) {
        QuestionObject questionObject = new QuestionObject();

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cur = db.rawQuery("select * from " + TEST_QUESTION + " where " +
                ID + " = ?", new String[]{String.valueOf(id)});
        // On an empty result, moveToFirst leaves the cursor after the last row, so isAfterLast is
        // true at once and the loop is skipped.
        cur.moveToFirst();
        while (cur.isAfterLast() == false) {

            questionObject.setID_PRIMARY(cur.getString((cur.getColumnIndex(ID))));
            questionObject.setTEST_ID(cur.getString((cur.getColumnIndex(TEST_ID))));
            questionObject.setQN_ID(cur.getString((cur.getColumnIndex(QN_ID))));
            questionObject.setQUESTION_TEXT(cur.getString((cur.getColumnIndex(QUESTION_TEXT))));
            questionObject.setOPT1(cur.getString((cur.getColumnIndex(OPT1))));
            questionObject.setOPT2(cur.getString((cur.getColumnIndex(OPT2))));
            questionObject.setOPT3(cur.getString((cur.getColumnIndex(OPT3))));
            questionObject.setOPT4(cur.getString((cur.getColumnIndex(OPT4))));
            questionObject.setOPT5(cur.getString((cur.getColumnIndex(OPT5))));
            questionObject.setOPT6(cur.getString((cur.getColumnIndex(OPT6))));
            questionObject.setOPT7(cur.getString((cur.getColumnIndex(OPT7))));
            questionObject.setOPT8(cur.getString((cur.getColumnIndex(OPT8))));

            questionObject.setCORRECT_ANSWER(cur.getString((cur.getColumnIndex(CORRECT_ANSWER))));
            questionObject.setESSAY_ID(cur.getString((cur.getColumnIndex(ESSAY_ID))));
            questionObject.setSUBJECT_NAME(cur.getString((cur.getColumnIndex(SUBJECT_NAME))));
            questionObject.setQUESTION_TYPE(cur.getString((cur.getColumnIndex(QUESTION_TYPE))));
            questionObject.setRIGHT_MARKS(cur.getString((cur.getColumnIndex(RIGHT_MARKS))));
            questionObject.setWRONG_MARKS(cur.getString((cur.getColumnIndex(WRONG_MARKS))));
            questionObject.setEASSY_DETAILS(cur.getString((cur.getColumnIndex(EASSY_DETAILS))));
            questionObject.setSTUDENT_ANSWER_RESPONSE(cur.getString((cur.getColumnIndex(STUDENT_ANSWER_RESPONSE))));


            questionObject.setOPTB1(cur.getString((cur.getColumnIndex(OPTB1))));
            questionObject.setOPTB2(cur.getString((cur.getColumnIndex(OPTB2))));
            questionObject.setOPTB3(cur.getString((cur.getColumnIndex(OPTB3))));
            questionObject.setOPTB4(cur.getString((cur.getColumnIndex(OPTB4))));
            questionObject.setOPTB5(cur.getString((cur.getColumnIndex(OPTB5))));
            questionObject.setOPTB6(cur.getString((cur.getColumnIndex(OPTB6))));
            questionObject.setOPTB7(cur.getString((cur.getColumnIndex(OPTB7))));
            questionObject.setOPTB8(cur.getString((cur.getColumnIndex(OPTB8))));
            questionObject.setQN_TIME_TAKEN(cur.getString((cur.getColumnIndex(QN_TIME_TAKEN))));
            questionObject.setQN_REVIEW_MARK(cur.getString((cur.getColumnIndex(QN_REVIEW_MARK))));
            questionObject.setSTUDENT_EMAILID(cur.getString((cur.getColumnIndex(STUDENT_EMAILID))));
            questionObject.setIS_IMAGE_TYPE(cur.getString((cur.getColumnIndex(IS_IMAGE_TYPE))));
            questionObject.setSUBJECTIVE_ANS_BASE64(cur.getString((cur.getColumnIndex(SUBJECTIVE_ANS_BASE64))));
            questionObject.setImgFileName(cur.getString(cur.getColumnIndex(imgFileName)));


            cur.moveToNext();
        }
        cur.close();
        return questionObject;
    }

    /**
     * Builds one new QuestionObject per matching row and returns an empty list when nothing
     * matches. There is no ORDER BY, so the list follows whatever order SQLite yields.
     */
    public ArrayList<QuestionObject> getAllTestData(String test_id, String email_id) {
        ArrayList<QuestionObject> array_list = new ArrayList<QuestionObject>();

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cur = db.rawQuery("select * from " + TEST_QUESTION + " where " +
                TEST_ID + " = ? AND " + STUDENT_EMAILID + " = ?",
                new String[]{String.valueOf(test_id), String.valueOf(email_id)});
        cur.moveToFirst();

        while (cur.isAfterLast() == false) {
            QuestionObject questionObject = new QuestionObject();
            questionObject.setID_PRIMARY(cur.getString((cur.getColumnIndex(ID))));
            questionObject.setTEST_ID(cur.getString((cur.getColumnIndex(TEST_ID))));
            questionObject.setQN_ID(cur.getString((cur.getColumnIndex(QN_ID))));
            questionObject.setQUESTION_TEXT(cur.getString((cur.getColumnIndex(QUESTION_TEXT))));
            questionObject.setOPT1(cur.getString((cur.getColumnIndex(OPT1))));
            questionObject.setOPT2(cur.getString((cur.getColumnIndex(OPT2))));
            questionObject.setOPT3(cur.getString((cur.getColumnIndex(OPT3))));
            questionObject.setOPT4(cur.getString((cur.getColumnIndex(OPT4))));
            questionObject.setOPT5(cur.getString((cur.getColumnIndex(OPT5))));
            questionObject.setOPT6(cur.getString((cur.getColumnIndex(OPT6))));
            questionObject.setOPT7(cur.getString((cur.getColumnIndex(OPT7))));
            questionObject.setOPT8(cur.getString((cur.getColumnIndex(OPT8))));

            questionObject.setCORRECT_ANSWER(cur.getString((cur.getColumnIndex(CORRECT_ANSWER))));
            questionObject.setESSAY_ID(cur.getString((cur.getColumnIndex(ESSAY_ID))));
            questionObject.setSUBJECT_NAME(cur.getString((cur.getColumnIndex(SUBJECT_NAME))));
            questionObject.setQUESTION_TYPE(cur.getString((cur.getColumnIndex(QUESTION_TYPE))));
            questionObject.setRIGHT_MARKS(cur.getString((cur.getColumnIndex(RIGHT_MARKS))));
            questionObject.setWRONG_MARKS(cur.getString((cur.getColumnIndex(WRONG_MARKS))));
            questionObject.setEASSY_DETAILS(cur.getString((cur.getColumnIndex(EASSY_DETAILS))));
            questionObject.setSTUDENT_ANSWER_RESPONSE(cur.getString((cur.getColumnIndex(STUDENT_ANSWER_RESPONSE))));


            questionObject.setOPTB1(cur.getString((cur.getColumnIndex(OPTB1))));
            questionObject.setOPTB2(cur.getString((cur.getColumnIndex(OPTB2))));
            questionObject.setOPTB3(cur.getString((cur.getColumnIndex(OPTB3))));
            questionObject.setOPTB4(cur.getString((cur.getColumnIndex(OPTB4))));
            questionObject.setOPTB5(cur.getString((cur.getColumnIndex(OPTB5))));
            questionObject.setOPTB6(cur.getString((cur.getColumnIndex(OPTB6))));
            questionObject.setOPTB7(cur.getString((cur.getColumnIndex(OPTB7))));
            questionObject.setOPTB8(cur.getString((cur.getColumnIndex(OPTB8))));
            questionObject.setQN_TIME_TAKEN(cur.getString((cur.getColumnIndex(QN_TIME_TAKEN))));
            questionObject.setQN_REVIEW_MARK(cur.getString((cur.getColumnIndex(QN_REVIEW_MARK))));
            questionObject.setSTUDENT_EMAILID(cur.getString((cur.getColumnIndex(STUDENT_EMAILID))));
            questionObject.setIS_IMAGE_TYPE(cur.getString((cur.getColumnIndex(IS_IMAGE_TYPE))));
            questionObject.setSUBJECTIVE_ANS_BASE64(cur.getString((cur.getColumnIndex(SUBJECTIVE_ANS_BASE64))));
            questionObject.setImgFileName(cur.getString(cur.getColumnIndex(imgFileName)));


            array_list.add(questionObject);
            cur.moveToNext();
        }
        cur.close();
        return array_list;
    }

    /**
     * Runs the caller's SQL exactly as given, with no bound arguments, and returns how many rows
     * it produced. For example, a query selecting a test's rows that match three questions returns
     * 3.
     */
    public int getRowsCount(String query) {
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.rawQuery(query, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    /**
     * Adds up QN_TIME_TAKEN over the rows of one test, student and subject, starting from 0. For
     * example, stored values "30", " 45" and "15" give 30 + 45 + 15 = 90; with no matching rows
     * the result is 0.
     */
    public Integer getTotalTimegivenbystudentviasubjectname(String test_id, String email_id, String subject_name) {
        Integer total_time_by_student = 0;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cur = db.rawQuery("select * from " + TEST_QUESTION + " where " +
                TEST_ID + " = ? AND " + STUDENT_EMAILID + " = ? AND " + SUBJECT_NAME + " = ?",
                new String[]{String.valueOf(test_id), String.valueOf(email_id), String.valueOf(subject_name)});
        try {
            cur.moveToFirst();

            while (cur.isAfterLast() == false) {
                // A null column value makes trim throw NullPointerException, and non-digit text
                // makes parseInt throw NumberFormatException. Either exception propagates to the
                // caller after the finally block closes the cursor.
                String time_taken = cur.getString((cur.getColumnIndex(QN_TIME_TAKEN))).trim();
                int Qtime = Integer.parseInt(time_taken);
                total_time_by_student = total_time_by_student + Qtime;
                cur.moveToNext();
            }
        } finally {
            cur.close();
        }

        return total_time_by_student;
    }


}
