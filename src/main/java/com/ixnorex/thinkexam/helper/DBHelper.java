/*
 * Keeps a per-student local copy of test questions in one SQLite table, TEST_QUESTION, and reads
 * and updates it. insertTestData adds one row per question, and the update methods later patch
 * single columns in place by matching the auto-assigned primary key ID. Regional _H text is filled
 * only afterwards, by updateTestData_Regional. Reads rebuild QuestionObject instances either from
 * the stored columns or with non-blank _H text preferred, and three methods sum the stored
 * per-question times. Reads, sums and deletes filter on TEST_ID and STUDENT_EMAILID, except
 * getSingleTestData and the updates (ID alone), deleteAllTestsbyEmail (email alone) and
 * getRowsCount (any query it is given).
 */
package com.ixnorex.thinkexam.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.ixnorex.thinkexam.pojos.QuestionObject;

import java.util.ArrayList;

/**
 * Each method fetches the database through getWritableDatabase or getReadableDatabase, which
 * create or upgrade the file on first use. The methods close their cursors but never close the
 * database itself.
 */
public class DBHelper extends SQLiteOpenHelper {

    /**
     * Database file name on the device; the schema version that goes with it is passed in the
     * constructor.
     */
    private static final String DATABASE_NAME = "QUIZAPP_CLIENT.db";
    /**
     * ID is the table's integer primary key, so SQLite assigns it on insert when no value is
     * given. insertTestData never gives one, so this generated value is the handle that
     * getSingleTestData and every update method need.
     */
    private static final String ID = "ID";
    /**
     * The update methods spell the table and column names as literal strings instead of using
     * these constants, so renaming a column means changing both places and the create statement.
     */
    private static final String TEST_QUESTION = "TEST_QUESTION";
    private static final String TEST_ID = "TEST_ID";
    private static final String QN_ID = "QN_ID";
    private static final String QUESTION_TEXT = "QUESTION_TEXT";
    /**
     * The _H columns hold optional regional text for the matching default column and may be NULL.
     */
    private static final String QUESTION_TEXT_H = "QUESTION_TEXT_H";
    private static final String OPT1 = "OPT1";
    private static final String OPT1_H = "OPT1_H";
    private static final String OPT2 = "OPT2";
    private static final String OPT2_H = "OPT2_H";
    private static final String OPT3 = "OPT3";
    private static final String OPT3_H = "OPT3_H";
    private static final String OPT4 = "OPT4";
    private static final String OPT4_H = "OPT4_H";
    private static final String OPT5 = "OPT5";
    private static final String OPT5_H = "OPT5_H";
    private static final String OPT6 = "OPT6";
    private static final String OPT6_H = "OPT6_H";
    private static final String OPT7 = "OPT7";
    private static final String OPT7_H = "OPT7_H";
    private static final String OPT8 = "OPT8";
    private static final String OPT8_H = "OPT8_H";

    private static final String SUBJECT_ID = "SUBJECT_ID";
    private static final String QUESTION_TIME = "QUESTION_TIME";
    private static final String CORRECT_ANSWER = "CORRECT_ANSWER";
    private static final String ESSAY_ID = "ESSAY_ID";
    private static final String SUBJECT_NAME = "SUBJECT_NAME";
    private static final String TOPIC_NAME = "TOPIC_NAME";
    private static final String TOPIC_ID = "TOPIC_ID";
    private static final String QUESTION_TYPE = "QUESTION_TYPE";
    private static final String RIGHT_MARKS = "RIGHT_MARKS";
    private static final String WRONG_MARKS = "WRONG_MARKS";
    private static final String EASSY_DETAILS = "EASSY_DETAILS";
    private static final String EASSY_DETAILS_H = "EASSY_DETAILS_H";
    private static final String STUDENT_ANSWER_RESPONSE = "STUDENT_ANSWER_RESPONSE";
    private static final String IS_IMAGE_TYPE = "IS_IMAGE_TYPE";
    private static final String OPTB1 = "OPTB1";
    private static final String OPTB1_H = "OPTB1_H";
    private static final String OPTB2 = "OPTB2";
    private static final String OPTB2_H = "OPTB2_H";
    private static final String OPTB3 = "OPTB3";
    private static final String OPTB3_H = "OPTB3_H";
    private static final String OPTB4 = "OPTB4";
    private static final String OPTB4_H = "OPTB4_H";
    private static final String OPTB5 = "OPTB5";
    private static final String OPTB5_H = "OPTB5_H";
    private static final String OPTB6 = "OPTB6";
    private static final String OPTB6_H = "OPTB6_H";
    private static final String OPTB7 = "OPTB7";
    private static final String OPTB7_H = "OPTB7_H";
    private static final String OPTB8 = "OPTB8";
    private static final String OPTB8_H = "OPTB8_H";
    /**
     * Stored as text, but the three total-time methods parse it with Integer.parseInt, so every
     * value written here must be an integer string, optionally with surrounding spaces.
     */
    private static final String QN_TIME_TAKEN = "QN_TIME_TAKEN";
    private static final String QN_REVIEW_MARK = "QN_REVIEW_MARK";
    /**
     * Scopes rows to one student, so one device database can hold several students' copies of the
     * same test. The = comparisons in the queries match this text exactly, and under SQLite's
     * default collation that is case-sensitive.
     */
    private static final String STUDENT_EMAILID = "STUDENT_EMAILID";
    /**
     * Written together with imgFileName by updateTestDataSubjectiveAns and stored exactly as the
     * caller gives it.
     */
    private static final String SUBJECTIVE_ANS_BASE64 = "SUBJECTIVE_ANS_BASE64";
    /**
     * Lower-case constant whose value matches the column name. Parameters with the same name
     * shadow it, so writers refer to it as DBHelper.imgFileName.
     */
    private static final String imgFileName = "imgFileName";

    public DBHelper(Context context) {
        // Schema version 7. Raising this number makes SQLiteOpenHelper call onUpgrade on existing
        // installs.
        super(context, DATABASE_NAME, null, 7);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Column names are written out literally here. Each constant above must match one of them,
        // or getColumnIndex returns -1 and the following getString call fails. Every column except
        // ID is text, so marks, times and flags are all stored as strings.
        db.execSQL("create table " + TEST_QUESTION + " (ID integer primary key, TEST_ID text, QN_ID text, QUESTION_TEXT text, QUESTION_TEXT_H text, OPT1 text, OPT2 text, OPT3 text, "
                + "OPT4 text, OPT5 text, OPT6 text, OPT7 text, OPT8 text, OPT1_H text, OPT2_H text, OPT3_H text, "
                + "OPT4_H text, OPT5_H text, OPT6_H text, OPT7_H text, OPT8_H text, CORRECT_ANSWER text, "
                + "ESSAY_ID text, SUBJECT_NAME text, SUBJECT_ID text, TOPIC_NAME text, "
                + "TOPIC_ID text, QUESTION_TYPE text, RIGHT_MARKS text, WRONG_MARKS text, "
                + "EASSY_DETAILS text, EASSY_DETAILS_H text, STUDENT_ANSWER_RESPONSE text, OPTB1 text, OPTB2 text, OPTB3 text, "
                + "OPTB4 text, OPTB5 text, OPTB6 text, OPTB7 text, OPTB8 text, OPTB1_H text, OPTB2_H text, OPTB3_H text, "
                + "OPTB4_H text, OPTB5_H text, OPTB6_H text, OPTB7_H text, OPTB8_H text, "
                + "QN_TIME_TAKEN text, QN_REVIEW_MARK text, STUDENT_EMAILID text, IS_IMAGE_TYPE text, "
                + "SUBJECTIVE_ANS_BASE64 text, imgFileName text, QUESTION_TIME text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any upgrade throws away every stored question, answer and time and then recreates an
        // empty table. No rows are carried across versions.
        db.execSQL("DROP TABLE IF EXISTS " + TEST_QUESTION);
        onCreate(db);
    }

    /**
     * Adds one row per call from 37 positional String arguments. Because they share one type, a
     * swapped argument lands in the wrong column with no error. Null arguments are stored as NULL.
     * Nothing checks for duplicates, so inserting the same question twice for the same test and
     * student creates two rows, and getAllTestData returns both.
     */
    public void insertTestData(String testID, String qnID, String questionText,
                               String OPT1, String OPT2, String OPT3, String OPT4, String OPT5,
                               String OPT6, String OPT7, String OPT8, String correctAnswer,
                               String essayID, String subjectName, String subjectID, String topicName, String topicID,
                               String questionType, String rightMarks, String wrongMarks, String essayDetails,
                               String studentAnswerResponse, String OPTB1, String OPTB2, String OPTB3, String OPTB4,
                               String OPTB5, String OPTB6, String OPTB7, String OPTB8, String qntmetaken,
                               String qnreviewmark, String studentmail, String isImgType, String subAnsBase64,
                               String imgFileName, String questionTime) {
        // Fills every column except ID, which SQLite assigns, and the _H columns, which stay NULL
        // until updateTestData_Regional writes them.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(TEST_ID, testID);
        contentValues.put(QN_ID, qnID);
        contentValues.put(QUESTION_TEXT, questionText);
        // The qualifier is needed because parameter OPT1 shadows the constant. Without it, the
        // argument's value would be used as the column key.
        contentValues.put(DBHelper.OPT1, OPT1);
        contentValues.put(DBHelper.OPT2, OPT2);
        contentValues.put(DBHelper.OPT3, OPT3);
        contentValues.put(DBHelper.OPT4, OPT4);
        contentValues.put(DBHelper.OPT5, OPT5);
        contentValues.put(DBHelper.OPT6, OPT6);
        contentValues.put(DBHelper.OPT7, OPT7);
        contentValues.put(DBHelper.OPT8, OPT8);
        contentValues.put(CORRECT_ANSWER, correctAnswer);
        contentValues.put(ESSAY_ID, essayID);
        contentValues.put(SUBJECT_NAME, subjectName);
        contentValues.put(SUBJECT_ID, subjectID);
        contentValues.put(TOPIC_NAME, topicName);
        contentValues.put(TOPIC_ID, topicID);
        contentValues.put(QUESTION_TYPE, questionType);
        contentValues.put(RIGHT_MARKS, rightMarks);
        contentValues.put(WRONG_MARKS, wrongMarks);
        contentValues.put(EASSY_DETAILS, essayDetails);
        contentValues.put(STUDENT_ANSWER_RESPONSE, studentAnswerResponse);
        contentValues.put(DBHelper.OPTB1, OPTB1);
        contentValues.put(DBHelper.OPTB2, OPTB2);
        contentValues.put(DBHelper.OPTB3, OPTB3);
        contentValues.put(DBHelper.OPTB4, OPTB4);
        contentValues.put(DBHelper.OPTB5, OPTB5);
        contentValues.put(DBHelper.OPTB6, OPTB6);
        contentValues.put(DBHelper.OPTB7, OPTB7);
        contentValues.put(DBHelper.OPTB8, OPTB8);
        contentValues.put(QN_TIME_TAKEN, qntmetaken);
        contentValues.put(QN_REVIEW_MARK, qnreviewmark);
        contentValues.put(STUDENT_EMAILID, studentmail);
        contentValues.put(IS_IMAGE_TYPE, isImgType);
        contentValues.put(SUBJECTIVE_ANS_BASE64, subAnsBase64);
        contentValues.put(DBHelper.imgFileName, imgFileName);
        contentValues.put(QUESTION_TIME, questionTime);
        // SQLiteDatabase.insert returns -1 on failure instead of throwing, and that value is
        // discarded here.
        db.insert(TEST_QUESTION, null, contentValues);
    }

    /**
     * Returns one QuestionObject per row of this test and student, built from the default columns
     * only; any _H text is ignored. If no rows match, the list is empty.
     */
    public ArrayList<QuestionObject> getAllTestData(String testid, String studentmail) {
        ArrayList<QuestionObject> array_list = new ArrayList<QuestionObject>();
        SQLiteDatabase db = this.getReadableDatabase();
        // Both values are bound through ? placeholders and compared exactly. There is no ORDER BY,
        // so the list follows whatever row order SQLite returns.
        Cursor res = db.rawQuery("select * from " + TEST_QUESTION + " where " + TEST_ID + " = ? AND " + STUDENT_EMAILID + " = ?", new String[]{testid, studentmail});
        // On an empty result, moveToFirst leaves the cursor after the last row, so the loop body
        // never runs.
        res.moveToFirst();
        while (!res.isAfterLast()) {
            QuestionObject qo = new QuestionObject();
            // The generated primary key is returned as a string, which is the form
            // getSingleTestData and the update methods take back.
            qo.setID_PRIMARY(res.getString(res.getColumnIndex(ID)));
            qo.setTEST_ID(res.getString(res.getColumnIndex(TEST_ID)));
            qo.setQN_ID(res.getString(res.getColumnIndex(QN_ID)));
            qo.setQUESTION_TEXT(res.getString(res.getColumnIndex(QUESTION_TEXT)));
            qo.setOPT1(res.getString(res.getColumnIndex(OPT1)));
            qo.setOPT2(res.getString(res.getColumnIndex(OPT2)));
            qo.setOPT3(res.getString(res.getColumnIndex(OPT3)));
            qo.setOPT4(res.getString(res.getColumnIndex(OPT4)));
            qo.setOPT5(res.getString(res.getColumnIndex(OPT5)));
            qo.setOPT6(res.getString(res.getColumnIndex(OPT6)));
            qo.setOPT7(res.getString(res.getColumnIndex(OPT7)));
            qo.setOPT8(res.getString(res.getColumnIndex(OPT8)));
            qo.setCORRECT_ANSWER(res.getString(res.getColumnIndex(CORRECT_ANSWER)));
            qo.setESSAY_ID(res.getString(res.getColumnIndex(ESSAY_ID)));
            qo.setSUBJECT_NAME(res.getString(res.getColumnIndex(SUBJECT_NAME)));
            qo.setSUBJECT_ID(res.getString(res.getColumnIndex(SUBJECT_ID)));
            qo.setTOPIC_NAME(res.getString(res.getColumnIndex(TOPIC_NAME)));
            qo.setTOPIC_ID(res.getString(res.getColumnIndex(TOPIC_ID)));
            qo.setQUESTION_TYPE(res.getString(res.getColumnIndex(QUESTION_TYPE)));
            qo.setRIGHT_MARKS(res.getString(res.getColumnIndex(RIGHT_MARKS)));
            qo.setWRONG_MARKS(res.getString(res.getColumnIndex(WRONG_MARKS)));
            qo.setEASSY_DETAILS(res.getString(res.getColumnIndex(EASSY_DETAILS)));
            qo.setSTUDENT_ANSWER_RESPONSE(res.getString(res.getColumnIndex(STUDENT_ANSWER_RESPONSE)));
            qo.setOPTB1(res.getString(res.getColumnIndex(OPTB1)));
            qo.setOPTB2(res.getString(res.getColumnIndex(OPTB2)));
            qo.setOPTB3(res.getString(res.getColumnIndex(OPTB3)));
            qo.setOPTB4(res.getString(res.getColumnIndex(OPTB4)));
            qo.setOPTB5(res.getString(res.getColumnIndex(OPTB5)));
            qo.setOPTB6(res.getString(res.getColumnIndex(OPTB6)));
            qo.setOPTB7(res.getString(res.getColumnIndex(OPTB7)));
            qo.setOPTB8(res.getString(res.getColumnIndex(OPTB8)));
            qo.setQN_TIME_TAKEN(res.getString(res.getColumnIndex(QN_TIME_TAKEN)));
            qo.setQN_REVIEW_MARK(res.getString(res.getColumnIndex(QN_REVIEW_MARK)));
            qo.setSTUDENT_EMAILID(res.getString(res.getColumnIndex(STUDENT_EMAILID)));
            qo.setIS_IMAGE_TYPE(res.getString(res.getColumnIndex(IS_IMAGE_TYPE)));
            qo.setSUBJECTIVE_ANS_BASE64(res.getString(res.getColumnIndex(SUBJECTIVE_ANS_BASE64)));
            qo.setImgFileName(res.getString(res.getColumnIndex(imgFileName)));
            qo.setQUESTION_TIME(res.getString(res.getColumnIndex(QUESTION_TIME)));
            array_list.add(qo);

            res.moveToNext();
        }
        // The QuestionObject instances keep only the strings read from the cursor, so the list is
        // still usable after the cursor is closed.
        res.close();
        return array_list;
    }

    /**
     * True for null, empty or whitespace-only text. For example, "   " trims to "" and is blank,
     * while " a " is not.
     */
    private static boolean isBlank(String value) {
        return value == null || TextUtils.isEmpty(value.trim());
    }

    // Uses the regional (_H) column where it has text, otherwise the default one.
    public ArrayList<QuestionObject> getAllTestData_H(String testid, String studentmail) {
        ArrayList<QuestionObject> array_list = new ArrayList<QuestionObject>();
        SQLiteDatabase db = this.getReadableDatabase();
        // Uses the same filter as getAllTestData, so both methods return the same rows and differ
        // only in which text columns they read.
        Cursor res = db.rawQuery("select * from " + TEST_QUESTION + " where " + TEST_ID + " = ? AND " + STUDENT_EMAILID + " = ?", new String[]{testid, studentmail});
        res.moveToFirst();
        while (!res.isAfterLast()) {
            QuestionObject qo = new QuestionObject();
            qo.setID_PRIMARY(res.getString(res.getColumnIndex(ID)));
            qo.setTEST_ID(res.getString(res.getColumnIndex(TEST_ID)));
            qo.setQN_ID(res.getString(res.getColumnIndex(QN_ID)));
            // Each field is decided on its own, so one row can mix regional question text with
            // default option text. For example, a QUESTION_TEXT_H of "  " is blank, so
            // QUESTION_TEXT is used instead.
            qo.setQUESTION_TEXT(  isBlank(res.getString(res.getColumnIndex(QUESTION_TEXT_H))) ? res.getString(res.getColumnIndex(QUESTION_TEXT)) : res.getString(res.getColumnIndex(QUESTION_TEXT_H))  );
            qo.setOPT1(   isBlank(res.getString(res.getColumnIndex(OPT1_H))) ? res.getString(res.getColumnIndex(OPT1))  :  res.getString(res.getColumnIndex(OPT1_H)));
            qo.setOPT2(  isBlank(res.getString(res.getColumnIndex(OPT2_H))) ? res.getString(res.getColumnIndex(OPT2)) : res.getString(res.getColumnIndex(OPT2_H))  );
            qo.setOPT3(   isBlank(res.getString(res.getColumnIndex(OPT3_H))) ?  res.getString(res.getColumnIndex(OPT3)) : res.getString(res.getColumnIndex(OPT3_H)) );
            qo.setOPT4(   isBlank(res.getString(res.getColumnIndex(OPT4_H))) ? res.getString(res.getColumnIndex(OPT4)) :  res.getString(res.getColumnIndex(OPT4_H))  );
            qo.setOPT5( isBlank(res.getString(res.getColumnIndex(OPT5_H))) ? res.getString(res.getColumnIndex(OPT5))  : res.getString(res.getColumnIndex(OPT5_H))  );
            qo.setOPT6(   isBlank(res.getString(res.getColumnIndex(OPT6_H))) ?  res.getString(res.getColumnIndex(OPT6)) :  res.getString(res.getColumnIndex(OPT6_H))   );
            qo.setOPT7(   isBlank(res.getString(res.getColumnIndex(OPT7_H))) ? res.getString(res.getColumnIndex(OPT7))   :  res.getString(res.getColumnIndex(OPT7_H))   );
            qo.setOPT8(    isBlank(res.getString(res.getColumnIndex(OPT8_H))) ?   res.getString(res.getColumnIndex(OPT8))  :  res.getString(res.getColumnIndex(OPT8_H))  );
            qo.setCORRECT_ANSWER(res.getString(res.getColumnIndex(CORRECT_ANSWER)));
            qo.setESSAY_ID(res.getString(res.getColumnIndex(ESSAY_ID)));
            qo.setSUBJECT_NAME(res.getString(res.getColumnIndex(SUBJECT_NAME)));
            qo.setSUBJECT_ID(res.getString(res.getColumnIndex(SUBJECT_ID)));
            qo.setTOPIC_NAME(res.getString(res.getColumnIndex(TOPIC_NAME)));
            qo.setTOPIC_ID(res.getString(res.getColumnIndex(TOPIC_ID)));
            qo.setQUESTION_TYPE(res.getString(res.getColumnIndex(QUESTION_TYPE)));
            qo.setRIGHT_MARKS(res.getString(res.getColumnIndex(RIGHT_MARKS)));
            qo.setWRONG_MARKS(res.getString(res.getColumnIndex(WRONG_MARKS)));
            // A NULL _H column is treated as blank. insertTestData never writes these columns,
            // so rows only get them through updateTestData_Regional.
            qo.setEASSY_DETAILS(res.getString(  isBlank(res.getString(res.getColumnIndex(EASSY_DETAILS_H))) ?  res.getColumnIndex(EASSY_DETAILS) : res.getColumnIndex(EASSY_DETAILS_H)  )  );
            // Answers, marks, ids, times and other columns without an _H variant are read exactly
            // as getAllTestData reads them.
            qo.setSTUDENT_ANSWER_RESPONSE(res.getString(res.getColumnIndex(STUDENT_ANSWER_RESPONSE)));
            qo.setOPTB1(  isBlank(res.getString(res.getColumnIndex(OPTB1_H))) ? res.getString(res.getColumnIndex(OPTB1)) : res.getString(res.getColumnIndex(OPTB1_H)));
            qo.setOPTB2(isBlank(res.getString(res.getColumnIndex(OPTB2_H))) ?    res.getString(res.getColumnIndex(OPTB2)) : res.getString(res.getColumnIndex(OPTB2_H)) );
            qo.setOPTB3( isBlank(res.getString(res.getColumnIndex(OPTB3_H))) ?  res.getString(res.getColumnIndex(OPTB3)) : res.getString(res.getColumnIndex(OPTB3_H)) );
            qo.setOPTB4(isBlank(res.getString(res.getColumnIndex(OPTB4_H))) ? res.getString(res.getColumnIndex(OPTB4)) : res.getString(res.getColumnIndex(OPTB4_H)) );
            qo.setOPTB5( isBlank(res.getString(res.getColumnIndex(OPTB5_H))) ? res.getString(res.getColumnIndex(OPTB5)) : res.getString(res.getColumnIndex(OPTB5_H))   );
            qo.setOPTB6( isBlank(res.getString(res.getColumnIndex(OPTB6_H))) ? res.getString(res.getColumnIndex(OPTB6)) : res.getString(res.getColumnIndex(OPTB6_H))   );
            qo.setOPTB7(isBlank(res.getString(res.getColumnIndex(OPTB7_H))) ?   res.getString(res.getColumnIndex(OPTB7)) : res.getString(res.getColumnIndex(OPTB7_H))   );
            qo.setOPTB8(isBlank(res.getString(res.getColumnIndex(OPTB8_H))) ?   res.getString(res.getColumnIndex(OPTB8)) : res.getString(res.getColumnIndex(OPTB8_H)) );
            qo.setQN_TIME_TAKEN(res.getString(res.getColumnIndex(QN_TIME_TAKEN)));
            qo.setQN_REVIEW_MARK(res.getString(res.getColumnIndex(QN_REVIEW_MARK)));
            qo.setSTUDENT_EMAILID(res.getString(res.getColumnIndex(STUDENT_EMAILID)));
            qo.setIS_IMAGE_TYPE(res.getString(res.getColumnIndex(IS_IMAGE_TYPE)));
            qo.setSUBJECTIVE_ANS_BASE64(res.getString(res.getColumnIndex(SUBJECTIVE_ANS_BASE64)));
            qo.setImgFileName(res.getString(res.getColumnIndex(imgFileName)));
            qo.setQUESTION_TIME(res.getString(res.getColumnIndex(QUESTION_TIME)));
            array_list.add(qo);

            res.moveToNext();
        }
        res.close();
        return array_list;
    }


    /**
     * Despite the parameter name, this matches on the primary key ID, not QN_ID. Since ID is
     * unique, the loop runs at most once. With no match, the returned QuestionObject is a new
     * instance on which no setter has been called.
     */
    public QuestionObject getSingleTestData(String qn_id) {
        QuestionObject qo = new QuestionObject();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor res = db.rawQuery("select * from " + TEST_QUESTION + " where " + ID + " = ?", new String[]{qn_id});
        res.moveToFirst();
        while (!res.isAfterLast()) {
            qo.setID_PRIMARY(res.getString(res.getColumnIndex(ID)));
            qo.setTEST_ID(res.getString(res.getColumnIndex(TEST_ID)));
            qo.setQN_ID(res.getString(res.getColumnIndex(QN_ID)));
            qo.setQUESTION_TEXT(res.getString(res.getColumnIndex(QUESTION_TEXT)));
            qo.setOPT1(res.getString(res.getColumnIndex(OPT1)));
            qo.setOPT2(res.getString(res.getColumnIndex(OPT2)));
            qo.setOPT3(res.getString(res.getColumnIndex(OPT3)));
            qo.setOPT4(res.getString(res.getColumnIndex(OPT4)));
            qo.setOPT5(res.getString(res.getColumnIndex(OPT5)));
            qo.setOPT6(res.getString(res.getColumnIndex(OPT6)));
            qo.setOPT7(res.getString(res.getColumnIndex(OPT7)));
            qo.setOPT8(res.getString(res.getColumnIndex(OPT8)));
            qo.setCORRECT_ANSWER(res.getString(res.getColumnIndex(CORRECT_ANSWER)));
            qo.setESSAY_ID(res.getString(res.getColumnIndex(ESSAY_ID)));
            qo.setSUBJECT_NAME(res.getString(res.getColumnIndex(SUBJECT_NAME)));
            qo.setSUBJECT_ID(res.getString(res.getColumnIndex(SUBJECT_ID)));
            qo.setTOPIC_NAME(res.getString(res.getColumnIndex(TOPIC_NAME)));
            qo.setTOPIC_ID(res.getString(res.getColumnIndex(TOPIC_ID)));
            qo.setQUESTION_TYPE(res.getString(res.getColumnIndex(QUESTION_TYPE)));
            qo.setRIGHT_MARKS(res.getString(res.getColumnIndex(RIGHT_MARKS)));
            qo.setWRONG_MARKS(res.getString(res.getColumnIndex(WRONG_MARKS)));
            qo.setEASSY_DETAILS(res.getString(res.getColumnIndex(EASSY_DETAILS)));
            qo.setSTUDENT_ANSWER_RESPONSE(res.getString(res.getColumnIndex(STUDENT_ANSWER_RESPONSE)));
            qo.setOPTB1(res.getString(res.getColumnIndex(OPTB1)));
            qo.setOPTB2(res.getString(res.getColumnIndex(OPTB2)));
            qo.setOPTB3(res.getString(res.getColumnIndex(OPTB3)));
            qo.setOPTB4(res.getString(res.getColumnIndex(OPTB4)));
            qo.setOPTB5(res.getString(res.getColumnIndex(OPTB5)));
            qo.setOPTB6(res.getString(res.getColumnIndex(OPTB6)));
            qo.setOPTB7(res.getString(res.getColumnIndex(OPTB7)));
            qo.setOPTB8(res.getString(res.getColumnIndex(OPTB8)));
            qo.setQN_TIME_TAKEN(res.getString(res.getColumnIndex(QN_TIME_TAKEN)));
            qo.setQN_REVIEW_MARK(res.getString(res.getColumnIndex(QN_REVIEW_MARK)));
            qo.setSTUDENT_EMAILID(res.getString(res.getColumnIndex(STUDENT_EMAILID)));
            qo.setIS_IMAGE_TYPE(res.getString(res.getColumnIndex(IS_IMAGE_TYPE)));
            qo.setSUBJECTIVE_ANS_BASE64(res.getString(res.getColumnIndex(SUBJECTIVE_ANS_BASE64)));
            qo.setImgFileName(res.getString(res.getColumnIndex(imgFileName)));
            qo.setQUESTION_TIME(res.getString(res.getColumnIndex(QUESTION_TIME)));
            res.moveToNext();
        }
        res.close();
        return qo;
    }

    /**
     * Overwrites all 18 _H columns of one row in a single update. A null argument clears its
     * column to NULL, which getAllTestData_H treats as blank, so that field falls back to the
     * default text. There is no way here to update only some of them.
     */
    public void updateTestData_Regional(String ID, String QUESTION_TEXT_H, String OPT1_H, String OPT2_H, String OPT3_H,
                                        String OPT4_H, String OPT5_H, String OPT6_H, String OPT7_H, String OPT8_H,
                                        String EASSY_DETAILS_H, String OPTB1_H, String OPTB2_H, String OPTB3_H,
                                        String OPTB4_H, String OPTB5_H, String OPTB6_H, String OPTB7_H,
                                        String OPTB8_H) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        // Literal keys are used because every parameter name shadows the constant of the same
        // name.
        contentValues.put("QUESTION_TEXT_H", QUESTION_TEXT_H);
        contentValues.put("OPT1_H", OPT1_H);
        contentValues.put("OPT2_H", OPT2_H);
        contentValues.put("OPT3_H", OPT3_H);
        contentValues.put("OPT4_H", OPT4_H);
        contentValues.put("OPT5_H", OPT5_H);
        contentValues.put("OPT6_H", OPT6_H);
        contentValues.put("OPT7_H", OPT7_H);
        contentValues.put("OPT8_H", OPT8_H);
        contentValues.put("EASSY_DETAILS_H", EASSY_DETAILS_H);
        contentValues.put("OPTB1_H", OPTB1_H);
        contentValues.put("OPTB2_H", OPTB2_H);
        contentValues.put("OPTB3_H", OPTB3_H);
        contentValues.put("OPTB4_H", OPTB4_H);
        contentValues.put("OPTB5_H", OPTB5_H);
        contentValues.put("OPTB6_H", OPTB6_H);
        contentValues.put("OPTB7_H", OPTB7_H);
        contentValues.put("OPTB8_H", OPTB8_H);
        // If no row has this ID, nothing changes and no error is raised. The count of updated rows
        // is discarded.
        db.update("TEST_QUESTION", contentValues, "ID = ? ", new String[]{ID});
    }

    /**
     * Replaces STUDENT_ANSWER_RESPONSE for one row by ID. Repeated calls keep only the last value.
     */
    public void updateTestData(String ID, String STUDENT_ANSWER_RESPONSE) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("STUDENT_ANSWER_RESPONSE", STUDENT_ANSWER_RESPONSE);
        db.update("TEST_QUESTION", contentValues, "ID = ? ", new String[]{ID});
    }

    /**
     * Stores the time as given. For the total-time methods to work, it must parse as an integer
     * after trimming.
     */
    public void updateQuestionTimeTakenData(String ID, String JUST_TIME_TAKEN) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("QN_TIME_TAKEN", JUST_TIME_TAKEN);
        db.update("TEST_QUESTION", contentValues, "ID = ? ", new String[]{ID});
    }

    /**
     * Stores the review mark text as given; no format is checked or interpreted here.
     */
    public void updateQuestionMarkReview(String ID, String QN_REVIEW_MARK) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("QN_REVIEW_MARK", QN_REVIEW_MARK);
        db.update("TEST_QUESTION", contentValues, "ID = ? ", new String[]{ID});
    }

    /**
     * Writes both columns in one update so they always change together for that row.
     */
    public void updateTestDataSubjectiveAns(String ID, String STUDENT_SUB_ANS, String imgFileName) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("SUBJECTIVE_ANS_BASE64", STUDENT_SUB_ANS);
        contentValues.put("imgFileName", imgFileName);
        db.update("TEST_QUESTION", contentValues, "ID = ? ", new String[]{ID});
    }

    /**
     * Sums QN_TIME_TAKEN over one student's rows of one test that belong to the given subject.
     */
    public Integer getTotalTimegivenbystudentviasubjectname(String testID, String studentEmail, String subjectname) {
        int totalTime = 0;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor res = db.rawQuery("select * from " + TEST_QUESTION + " where " + TEST_ID + " = ? AND " + STUDENT_EMAILID + " = ? AND " + SUBJECT_NAME + " = ?", new String[]{testID, studentEmail, subjectname});
        try {
        res.moveToFirst();
        while (!res.isAfterLast()) {
            // Every matching QN_TIME_TAKEN must be an integer string, allowing surrounding spaces.
            // A null, blank or non-numeric value throws, and the cursor is still closed. For
            // example, "12 " and "30" sum to 42. With no matching rows the result is 0.
            totalTime = totalTime + Integer.parseInt(res.getString(res.getColumnIndex(QN_TIME_TAKEN)).trim());
            res.moveToNext();
        }
        } finally {
        res.close();
        }
        return totalTime;
    }

    /**
     * Same summation as the subject-only version, narrowed further to rows whose TOPIC_NAME also
     * matches. Unparseable times throw, and the cursor is still closed.
     */
    public Integer getTotalTimegivenbystudentviasubjectnameTopicName(String testID, String studentEmail, String subjectname, String topicname) {
        int totalTime = 0;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor res = db.rawQuery("select * from " + TEST_QUESTION + " where " + TEST_ID + " = ? AND " + STUDENT_EMAILID + " = ? AND " + SUBJECT_NAME + " = ? AND " + TOPIC_NAME + " = ?", new String[]{testID, studentEmail, subjectname, topicname});
        try {
        res.moveToFirst();
        while (!res.isAfterLast()) {
            totalTime = totalTime + Integer.parseInt(res.getString(res.getColumnIndex(QN_TIME_TAKEN)).trim());
            res.moveToNext();
        }
        } finally {
        res.close();
        }
        return totalTime;
    }

    /**
     * Because ID is unique, at most one row matches, so this returns that row's time. It returns 0
     * if the ID is missing or belongs to another test or student.
     */
    public Integer getTotalTimeGivenByStudentViaQuestionId(String testID, String studentEmail, String questionID) {
        int totalTime = 0;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor res = db.rawQuery("select * from " + TEST_QUESTION + " where " + TEST_ID + " = ? AND " + STUDENT_EMAILID + " = ? AND " + ID + " = ?", new String[]{testID, studentEmail, questionID});
        try {
        res.moveToFirst();
        while (!res.isAfterLast()) {
            totalTime = totalTime + Integer.parseInt(res.getString(res.getColumnIndex(QN_TIME_TAKEN)).trim());
            res.moveToNext();
        }
        } finally {
        res.close();
        }
        return totalTime;
    }

    /**
     * Runs caller-supplied SQL without bound arguments and returns how many rows it yields.
     * getCount counts result rows, so the query must select the rows themselves; a SELECT COUNT(*)
     * query would always give 1.
     */
    public int getRowsCount(String countquery) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countquery, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    /**
     * Removes one student's rows for one test. Rows for other tests and other students stay.
     */
    public void deleteAllTestData(String testid, String studentEmail) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TEST_QUESTION, TEST_ID + "=? AND " + STUDENT_EMAILID + "=?", new String[]{testid, studentEmail});
    }
    /**
     * Removes this student's rows for every test, matching the email text exactly.
     */
    public void deleteAllTestsbyEmail(String studentEmail) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TEST_QUESTION, STUDENT_EMAILID + "=?", new String[]{studentEmail});
    }
}
