/*
 * Stores push registration ids and received push messages in a local SQLite database named "push",
 * with a gcm table and a message table. A caller constructs the adapter, calls open() to load a
 * writable handle into mDb, uses the insert, select, update and delete methods, then calls
 * close(). Every data method goes through mDb, so it must follow open(). A message id is split
 * into tableKey (its first two characters) and messageSeq (the rest). Receipt is tracked by
 * recvYn, which starts at 'N' and is set to 'Y', together with the recvDt timestamp.
 */
package com.veltania.pushlib;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.firebase.messaging.RemoteMessage;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

public class PushClientDB {

    // ID
    public static final String KEY_ROWID = "_id";
    /**
     * Column that holds the registration id in the gcm table and the message id in the message
     * table.
     */
    public static final String KEY_ID = "id";
    public static final String KEY_FLAG = "flag";
    public static final String KEY_APPVERSION = "appversion";
    public static final String KEY_OSVERSION = "osversion";
    public static final String KEY_FROMTIME = "fromtime";
    public static final String KEY_TOTIME = "totime";
    public static final String KEY_EXECUTETIME = "executetime";
    public static final String KEY_PERIOD = "period";
    /**
     * Same column name as KEY_REGDT, so both constants address the one date column of each table.
     */
    public static final String KEY_DATE = "date";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_PACKAGENAME = "packagename";

    // MESSAGE
    public static final String KEY_REGDT = "date";
    public static final String KEY_TYPE = "type";
    /**
     * Receipt flag column: 'N' by default at insert, set to 'Y' by updateColumnReadMessage and the
     * two updateForReceiveMessage methods.
     */
    public static final String KEY_READYN = "recvYn";
    public static final String KEY_RECVDT = "recvDt";
    /**
     * Holds the first two characters of the message id, split off at insert time.
     */
    public static final String KEY_TABLEKEY = "tableKey";
    /**
     * Holds the message id minus its first two characters; the receive-update methods match rows
     * on this column, not on the full id.
     */
    public static final String KEY_MESSAGESEQ = "messageSeq";
    public static final String KEY_TITLE = "title";
    public static final String KEY_URL = "url";


    private static final String DATABASE_NAME = "push";
    private static final String DATABASE_GCM_TABLE = "gcm";
    private static final String DATABASE_MESSAGE_TABLE = "message";


    /**
     * Raising this value makes onUpgrade drop and recreate both tables, which discards every
     * stored registration id and message.
     */
    private static final int DATABASE_VERSION = 2;
    private static final String DATABASE_CREATE_GCM =
            "create table gcm (_id integer primary key autoincrement, " + KEY_ID
                    + " text , " + KEY_REGDT + " text" +   ");";

    /**
     * Dates are stored as text in yyyyMMddHHmmss form, so ordering by the date column as a string
     * also orders by time.
     */
    private static final String DATABASE_CREATE_MESSAGE =
            "create table message (_id integer primary key autoincrement, " + KEY_ID
                    + " text , " + KEY_TITLE + " text, " + KEY_MESSAGE + " text, " + KEY_TYPE + " text, " + KEY_URL + " text, " +
                    KEY_READYN + " text default 'N', " + KEY_REGDT + " text," + KEY_RECVDT + " text," + KEY_TABLEKEY + " text , " + KEY_MESSAGESEQ +" text);";

    private static final String DATEABASE_DROP_TABLE_GCM = "drop table gcm";
    private static final String DATEABASE_DROP_TABLE_MESSAGE = "drop table message";

    private DatabaseHelper mDbHelper;
    /**
     * Each instance works on the handle its own open() gave, so closing one adapter leaves others open.
     */
    private SQLiteDatabase mDb;
    private final Context mCtx;

    /**
     * SQLiteOpenHelper creates the schema when the file is new and rebuilds it when
     * DATABASE_VERSION changes.
     */
    private static class DatabaseHelper extends SQLiteOpenHelper {

        DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);

        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // Runs only when the database file does not exist yet.
            db.execSQL(DATABASE_CREATE_MESSAGE);
            db.execSQL(DATABASE_CREATE_GCM);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

            // The old and new version numbers are ignored, so every upgrade is a full reset rather
            // than a migration.
            db.execSQL(DATEABASE_DROP_TABLE_MESSAGE);
            db.execSQL(DATEABASE_DROP_TABLE_GCM);
            onCreate(db);
        }
    }

    /**
     * Only builds the helper and does not touch the database, so mDb stays null until open() is
     * called.
     */
    public PushClientDB(Context ctx) {
        this.mCtx = ctx;
        mDbHelper = new DatabaseHelper(mCtx);
    }

    /**
     * Open the push database. If it cannot be opened, try to create a new
     * instance of the database. If it cannot be created, throw an exception to
     * signal the failure
     *
     * @return this (self reference, allowing this to be chained in an
     *         initialization call)
     * @throws SQLException if the database could be neither opened or created
     */
    public PushClientDB open() throws SQLException {
        // getWritableDatabase creates the file or upgrades it on first use, running onCreate or
        // onUpgrade before it returns.
        mDb = mDbHelper.getWritableDatabase();
        return this;
    }

    public void close() {
        // Closes the helper's database, but mDb keeps its reference; call open() again before any
        // further query.
        mDbHelper.close();
    }

    //regId
    public long insertColumnRegistId(String id, String date){
        ContentValues initialValues = new ContentValues();
        initialValues.put(KEY_ID, id);
        initialValues.put(KEY_REGDT, date);

        // Each call adds a new row rather than replacing the old one, so the gcm table can hold
        // several registration ids. The return value is the new row id, or -1 if the insert
        // failed.
        return mDb.insert(DATABASE_GCM_TABLE, null, initialValues);
    }

    //message
    public long insertColumnMessage(String id, String date, String type, PushInfo pushInfo){
        ContentValues initialValues = new ContentValues();
        initialValues.put(KEY_ID, id);
        initialValues.put(KEY_TYPE, type);

        try {
            // A non-empty "regDt" in the customData JSON replaces the date passed in. Missing or
            // unparsable JSON is swallowed, so the caller's date is kept.
            if (pushInfo.getPushInfo(PushConst.PUSH_CUSTOMDATA) != null && !pushInfo.getPushInfo(PushConst.PUSH_CUSTOMDATA).isEmpty()) {
                JSONObject jsonObject = new JSONObject(pushInfo.getPushInfo(PushConst.PUSH_CUSTOMDATA));
                if (jsonObject.optString("regDt") != null && !jsonObject.optString("regDt").isEmpty()) {
                    date = jsonObject.optString("regDt");
                }
            }
        } catch (Exception e){

        }

        initialValues.put(KEY_REGDT, date);
        // For id "AB123", tableKey becomes "AB" and messageSeq "123". The id must be non-null and
        // at least two characters long, or substring throws.
        initialValues.put(KEY_TABLEKEY, id.substring(0, 2));
        initialValues.put(KEY_MESSAGESEQ, id.substring(2));

        return mDb.insert(DATABASE_MESSAGE_TABLE, null, initialValues);
    }

    /**
     * Same row layout as the other overload, but the id, type and customData come from the FCM
     * data map. The default date is the current local time in yyyyMMddHHmmss form.
     */
    public long insertColumnMessage(RemoteMessage pushMessage) {
        Date date = new Date();

        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());

        ContentValues initialValues = new ContentValues();
        initialValues.put(KEY_ID, pushMessage.getData().get(PushConst.PUSH_MESSAGE_ID));
        initialValues.put(KEY_TYPE, pushMessage.getData().get(PushConst.PUSH_TYPE));

        String nowDate = formatter.format(date);
        try {
            if (pushMessage.getData().get(PushConst.PUSH_CUSTOMDATA) != null && !pushMessage.getData().get(PushConst.PUSH_CUSTOMDATA).isEmpty()) {
                JSONObject jsonObject = new JSONObject(pushMessage.getData().get(PushConst.PUSH_CUSTOMDATA));
                if (jsonObject.optString("regDt") != null && !jsonObject.optString("regDt").isEmpty()) {
                    nowDate = jsonObject.optString("regDt");
                }
            }
        } catch (Exception e){

        }

        initialValues.put(KEY_REGDT, nowDate);
        // Throws if the data map has no messageId or it is shorter than two characters; nothing is
        // inserted in that case.
        initialValues.put(KEY_TABLEKEY, pushMessage.getData().get(PushConst.PUSH_MESSAGE_ID).substring(0, 2));
        initialValues.put(KEY_MESSAGESEQ, pushMessage.getData().get(PushConst.PUSH_MESSAGE_ID).substring(2));

        return mDb.insert(DATABASE_MESSAGE_TABLE, null, initialValues);
    }

    /**
     * Returns true when at least one message row has this exact id.
     */
    public boolean selectColumnMessage(String id){
        boolean resultVal = false;

        Cursor mCursor = mDb.rawQuery("SELECT id FROM message WHERE id = ?", new String[]{String.valueOf(id)});

        // The result depends only on whether the cursor has rows; the loop just sets the same true
        // value again for each one.
        if( mCursor != null && mCursor.getCount() > 0 ) {

            if(mCursor.moveToFirst()) {
                do {
                    resultVal = true;

                } while ( mCursor.moveToNext() );
            }
        }
        mCursor.close();

        return resultVal;
    }


    /**
     * Builds one map per message with only the id and date keys, newest date first.
     */
    public ArrayList<Map<String,String>> selectColumnMessageList() {
        ArrayList<Map<String,String>> data = new ArrayList<Map<String,String>>();
        Cursor mCursor = mDb.rawQuery("SELECT * FROM " + DATABASE_MESSAGE_TABLE + " order by " + KEY_REGDT + " desc", null);

        if( mCursor != null && mCursor.getCount() > 0 ) {

            if(mCursor.moveToFirst()) {
                do {

                    Map<String, String>  Job = new HashMap<String,String>();

                    Job.put(PushClientDB.KEY_ID, mCursor.getString(mCursor.getColumnIndex(PushClientDB.KEY_ID)));
                    Job.put(PushClientDB.KEY_REGDT, mCursor.getString(mCursor.getColumnIndex(PushClientDB.KEY_REGDT)));
                    data.add(Job);

                } while ( mCursor.moveToNext() );
            }
        }
        mCursor.close();

        return data;
    }

    public void updateColumnReadMessage(String id){

        // The UPDATE is issued through rawQuery, and moveToFirst makes the cursor actually execute
        // the statement before it is closed.
        Cursor mCursor = mDb.rawQuery("UPDATE message SET recvYn = 'Y' WHERE id = ?", new String[]{String.valueOf(id)});
        mCursor.moveToFirst();

        mCursor.close();
    }


    //regId
    public String selectColumnRegistId(String id){
        // Ignores its id parameter and scans every gcm row, keeping the id of whichever row the
        // cursor returns last. Returns "" when the table is empty.
        String resultVal = "";

        Cursor mCursor = mDb.rawQuery("SELECT id FROM gcm", null);

        if( mCursor != null && mCursor.getCount() > 0 ) {

            if(mCursor.moveToFirst()) {
                do {
                    resultVal = mCursor.getString( mCursor.getColumnIndex(KEY_ID ) );

                } while ( mCursor.moveToNext() );
            }
        }
        mCursor.close();

        return resultVal;
    }

    /**
     * 메세지 삭제 메소드
     *
     * @param idList [ List<String> ] 삭제할 id 목록
     * @return 삭제결과
     */
    public int deleteMessage(List<String> idList) {
        // Builds one "?" placeholder per id; three ids give the clause "id in(?,?,?)" with the ids
        // bound in order. Returns the number of rows deleted.
        StringBuilder stringBuilder = new StringBuilder();
        String[] whereArgs = new String[idList.size()];

        for (int i = 0; i < idList.size(); i++) {
            if (i != 0) { stringBuilder.append(","); }
            stringBuilder.append("?");
            whereArgs[i] = String.valueOf(idList.get(i));
        }

        return mDb.delete(DATABASE_MESSAGE_TABLE, KEY_ID + " in(" + stringBuilder.toString() + ")", whereArgs);
    }


    /**
     * 수신안된 메세지 목록 구하기
     *
     * @return SafeOnMessage List [ List<SafeOnMessage> ]
     */
    public List<SafeOnMessage> selectMessageForUnReceive () {
        List<SafeOnMessage> safeOnMessageList = new ArrayList<SafeOnMessage>();
        SafeOnMessage safeOnMessage = new SafeOnMessage();

        // Selects only rows still flagged 'N', ordered by id descending as text.
        Cursor mCursor = mDb.rawQuery("SELECT * FROM message where recvYn = 'N' order by id desc", null);

        if( mCursor != null && mCursor.getCount() > 0 ) {

            // 데이터 있다.
            if ( mCursor.moveToFirst() ) {

                do {
                    // A fresh object for each row keeps list entries from sharing fields; the
                    // instance created before the loop is never added.
                    safeOnMessage = new SafeOnMessage();
                    safeOnMessage.setMessageId(mCursor.getString(mCursor.getColumnIndex(PushClientDB.KEY_ID)));
                    safeOnMessage.setType(mCursor.getString(mCursor.getColumnIndex(PushClientDB.KEY_TYPE)));
                    safeOnMessage.setTableKey(mCursor.getString(mCursor.getColumnIndex(PushClientDB.KEY_TABLEKEY)));
                    safeOnMessage.setMessageSeq(mCursor.getString(mCursor.getColumnIndex(PushClientDB.KEY_MESSAGESEQ)));
                    safeOnMessage.setRegDt(mCursor.getString(mCursor.getColumnIndex(PushClientDB.KEY_REGDT)));
                    safeOnMessage.setRecvYn(mCursor.getString(mCursor.getColumnIndex(PushClientDB.KEY_READYN)));
                    safeOnMessage.setRecvDt(mCursor.getString(mCursor.getColumnIndex(PushClientDB.KEY_RECVDT)));

                    safeOnMessageList.add(safeOnMessage);

                } while ( mCursor.moveToNext() );

            }

        }

        mCursor.close();

        return safeOnMessageList;
    }


    /**
     * 서버에서 수신처리를 했을 메세지 내부에 수신처리 표시하기
     *
     * @return 업데이트 결과 [ boolean ]
     */
    public boolean updateForReceiveMessage (String messageSeq) {
        // Matches on messageSeq only, so every row with that sequence is marked, whatever its
        // tableKey. Returns true if at least one row changed.
        boolean isSuccess = false;

        // 먼저 현재일자를 구한다.
        Date date = new Date();
        SimpleDateFormat momentFormatter = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());

        ContentValues contentValues = new ContentValues();
        contentValues.put(PushClientDB.KEY_READYN, "Y");
        contentValues.put(PushClientDB.KEY_RECVDT, momentFormatter.format(date));

        // 업데이트
        isSuccess = mDb.update(PushClientDB.DATABASE_MESSAGE_TABLE, contentValues, PushClientDB.KEY_MESSAGESEQ + "=?", new String[]{String.valueOf(messageSeq)}) > 0;

        return isSuccess;
    }


    /**
     * 서버에서 수신처리를 했을 메세지 내부에 수신처리 표시하기 (매개변수로 한번에 처리하기)
     *
     * @return 업데이트 결과 [ boolean ]
     */
    public boolean updateForReceiveMessageList (List<SafeOnMessage> safeOnMessageList) {
        // Returns true if any row was updated, not only when all listed messages matched.
        boolean isSuccess = false;
        StringBuilder stringBuilder = new StringBuilder();
        String[] whereArgs = new String[safeOnMessageList.size()];


        // One placeholder per message, bound to its messageSeq; for two messages the clause is
        // "messageSeq in(?,?)".
        for (int i = 0; i < safeOnMessageList.size(); i++) {
            if (i != 0) {
                stringBuilder.append(",");
            }
            stringBuilder.append("?");
            whereArgs[i] = String.valueOf(safeOnMessageList.get(i).getMessageSeq());
        }

        // 먼저 현재일자를 구한다.
        Date date = new Date();
        // One timestamp is taken before the update, so every row marked in this call gets the same
        // recvDt.
        SimpleDateFormat momentFormatter = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());

        ContentValues contentValues = new ContentValues();
        contentValues.put(PushClientDB.KEY_READYN, "Y");
        contentValues.put(PushClientDB.KEY_RECVDT, momentFormatter.format(date));

        // 업데이트
        isSuccess = mDb.update(PushClientDB.DATABASE_MESSAGE_TABLE, contentValues, PushClientDB.KEY_MESSAGESEQ + " in(" + stringBuilder + ")", whereArgs) > 0;

        return isSuccess;
    }

}
