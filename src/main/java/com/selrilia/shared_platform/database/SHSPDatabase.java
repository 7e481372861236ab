/*
 * Stores phone step-counter readings in SQLite as one row per local day and serves them back as
 * totals, JSON and cursors. insertStep turns the hardware's cumulative counter into per-day
 * increments: it compares each reading with the baseline kept in last_step, then either adds the
 * difference to the newest default-sensor row for the same start day or inserts a new row, and
 * finally moves the baseline forward. Each step row carries ReadFlag and SyncFlag, which together
 * form a send cycle: rows with both flags at 0 are pending, updateReadFlag and updateSyncFlag
 * advance them, resetReadFlag and resetFlag roll them back, and removeMonthData deletes old rows
 * that have both flags set. syncLastStep overwrites a day's total with an externally supplied
 * value. One shared helper is handed out by getInstance, which keeps a reference count that close
 * counts back down.
 */
package com.selrilia.shared_platform.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.selrilia.shared_platform.core.component.SHSPLog;
import com.selrilia.shared_platform.presentation.hybrid.plugin.SHPPluginDevice;
import com.selrilia.shared_platform.utils.SHSPActionEventBus;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SHSPDatabase extends SQLiteOpenHelper {

  private final String TAG = "SHSPDatabase";

  /**
   * Raising this to 2 makes SQLiteOpenHelper call onUpgrade for databases created at version 1,
   * the only transition onUpgrade handles.
   */
  private final static int VERSION = 1;
  /**
   * Names both the step table and the database file, because the constructor passes it to
   * SQLiteOpenHelper as the database name.
   */
  public final static String TABLE_NAME = "shplus_step";
  /**
   * Holds the most recent raw cumulative counter that insertStep compares new readings against;
   * getLastStepCounter reads the row with the highest ROWID.
   */
  private static final String LAST_STEP_TEABLE_NAME = "last_step";
  private static final String SHEALTH_SYNC_TABLE_NAME = "shealth_step";

  private SQLiteDatabase sqLiteDatabase;

  /**
   * Produces the yyyyMMdd day keys stored in StartDateText and EndDateText, using the default
   * locale and time zone; day matching throughout the class compares these strings exactly.
   */
  private SimpleDateFormat simpleDateFormat =
      new SimpleDateFormat("yyyyMMdd", Locale.getDefault());

  private Context context;

  private static SHSPDatabase instance = null;
  /**
   * Counts getInstance calls not yet balanced by close, so the shared connection stays open while
   * any caller still holds it.
   */
  private static final AtomicInteger openCounter = new AtomicInteger();

  /**
   * Every row this class inserts is tagged DEFAULT_SENSOR, and insertStep only looks up the latest
   * row with this tag.
   */
  private static final int DEFAULT_SENSOR = 0;
  private static final int SHEALTH_SENSOR = 1;
  private static final int GOOGLE_FIT_SENSOR = 2;

  private SHSPDatabase(Context parameterContext) {
    super(parameterContext, TABLE_NAME, null, VERSION);

    context = parameterContext;
  }

  /**
   * Builds the helper from the application context on first use; the count is raised on every
   * call, including calls that reuse the existing instance, so each call needs exactly one
   * matching close.
   */
  public static SHSPDatabase getInstance(Context context) {
    synchronized (SHSPDatabase.class) {
      if (SHSPDatabase.instance == null) {
        SHSPDatabase.instance = new SHSPDatabase(context.getApplicationContext());
      }
      openCounter.incrementAndGet();

      return SHSPDatabase.instance;
    }
  }

  /**
   * Swaps in a new helper but leaves openCounter unchanged, so earlier getInstance calls still
   * count toward later close calls.
   */
  public void resetInstance(Context context) {
    SHSPDatabase.instance = new SHSPDatabase(context.getApplicationContext());
  }

  @Override
  public void onCreate(SQLiteDatabase db) {

    // Steps holds the day's accumulated increment and StepCounter the raw cumulative counter at
    // the last update; StartDate and EndDate are epoch milliseconds, and the two flags start at 0,
    // which marks the row as pending.
    sqLiteDatabase = db;

    String[] query = new String[4];
    //create steps table
    query[0] = "CREATE TABLE if not exists " + TABLE_NAME;
    query[0] += " ( SeqNo integer primary key autoincrement, ";
    query[0] += "Steps integer,";
    query[0] += "StepCounter integer,";
    query[0] += "StartDate integer,";
    query[0] += "EndDate integer,";
    query[0] += "CreateDate integer,";
    query[0] += "StartDateText text,";
    query[0] += "EndDateText text,";
    query[0] += "ReadFlag integer default 0, ";
    query[0] += "SyncFlag integer default 0, ";
    query[0] += "SensorType integer default 0 ";
    query[0] += " )";

    //create last step table
    query[1] = "CREATE TABLE if not exists " + LAST_STEP_TEABLE_NAME;
    // Holds the baseline counter and the yyyyMMdd day of the reading it came from.
    query[1] += " ( LastStepCounter integer, ";
    query[1] += " LastStepTime text ) ";

    query[2] = "CREATE TABLE if not exists " + SHEALTH_SYNC_TABLE_NAME;
    query[2] += "(Steps integer,";
    query[2] += "SyncSteps integer,";
    query[2] += "StartDate integer,";
    query[2] += "EndDate integer)";

    // 실패한 쿼리가 있으면 이후 쿼리는 실행하지 않음
    for (int i = 0; i < query.length; i++) {
      try {
        db.execSQL(query[i]);
      } catch (Exception e) {
        break;
      }
    }
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    sqLiteDatabase = db;

    // Creates the third table and adds SensorType to existing step rows, setting it to 0. The
    // ALTER and the UPDATE share one try block, so if the ALTER throws (for example, because the
    // column already exists), the UPDATE is skipped; either failure is swallowed so the upgrade
    // still completes.
    if (oldVersion == 1 && newVersion == 2) {
      String query = "CREATE TABLE if not exists " + SHEALTH_SYNC_TABLE_NAME;
      query += " ( Steps integer default 0, SyncSteps integer default 0,  StartDate integer, ";
      query += " EndDate integer )";

      try {
        db.execSQL(query);
      } catch (Exception e) {

      }

      query = "alter table " + TABLE_NAME;
      query += " add column SensorType integer default 0";

      try {
        db.execSQL(query);
        query = "update " + TABLE_NAME + " set SensorType = 0";
        db.execSQL(query);
      } catch (Exception e) {

      }
    }
  }

  /**
   * Converts epoch milliseconds to whole hours since the epoch, truncating any remainder, with 0
   * meaning now; for example, 7,200,000 gives 2 and 5,400,000 gives 1.
   */
  public int getLongTimeToInt(long currTimeVal) {

    if (currTimeVal == 0) {
      currTimeVal = System.currentTimeMillis();
    }

    // 1시간 단위 값으로 변환
    return (int) (currTimeVal / 3600000L);
  }

  /**
   * 걸음수 데이터를 저장하는 메서드.
   *
   * @param startTime 데이터의 시작 시간
   * @param endTime 데이터의 끝 시간
   * @param stepCounter 시작 시간과 끝 시간에 해당하는 걸음수
   */
  public synchronized boolean insertStep(long startTime, long endTime, int stepCounter) {

    // Becomes true only in the branch that records an increment; the first-use branch and readings
    // that match the baseline or are zero return false.
    boolean ret = false;

    ContentValues values = new ContentValues();

    // A value of -1 means last_step is empty or could not be read, which sends the call into the
    // first-use branch.
    long lastStepCounter = getLastStepCounter();
    SHSPLog.d(TAG, "insertStep()" +
        "    lastStepCounter : " + lastStepCounter +
        ",    stepCounter : " + stepCounter);

    SQLiteDatabase db = null;

    // 처음사용자
    if (lastStepCounter < 0) {
      SHSPLog.d("DKLog", "[SHSPDatabase] insertStep: 처음사용자 ");
      // 처음실행시
      db = getWritableDatabase();
      // On first use, a row with Steps 0 is seeded and the raw counter is stored as the baseline,
      // so the first reading counts no steps. When startTime is 0, StartDate falls back to now,
      // and StartDateText is derived from whichever StartDate was stored.
      db.beginTransaction();

      values.put("Steps", 0);
      values.put("StepCounter", stepCounter);
      if (startTime == 0) {
        values.put("StartDate", System.currentTimeMillis());
      } else {
        values.put("StartDate", startTime);
      }

      values.put("EndDate", endTime);
      values.put("CreateDate", System.currentTimeMillis());
      values.put("StartDateText", simpleDateFormat.format(new Date(values.getAsLong("StartDate"))));
      values.put("EndDateText", simpleDateFormat.format(new Date(endTime)));
      values.put("ReadFlag", 0);
      values.put("SyncFlag", 0);
      values.put("SensorType", DEFAULT_SENSOR);

      try {
        // getWritableDatabase returns the same open connection as db, so both inserts take part in
        // the transaction begun above.
        getWritableDatabase().insert(TABLE_NAME, null, values);
      } catch (SQLException ex) {
      }

      values.clear();
      values.put("LastStepCounter", stepCounter);
      values.put("LastStepTime", simpleDateFormat.format(new Date(endTime)));

      try {
        getWritableDatabase().insert(LAST_STEP_TEABLE_NAME, null, values);
      } catch (SQLException ex) {
      }

      values.clear();

      db.setTransactionSuccessful();
      db.endTransaction();


    } else if (stepCounter != 0 && lastStepCounter != stepCounter) {

      // Runs only when the reading is nonzero and differs from the baseline. Equal or zero
      // readings skip all writes and only post the event.
      ret = true;
      db = getWritableDatabase();
      db.beginTransaction();

      // 마지막 카운터 대비 증가분
      long stepDiff = stepCounter;
      // When the counter has risen, only the difference is counted; when it is below the baseline,
      // such as after a counter reset, the whole reading is counted. For example, a baseline of
      // 1,000 and a reading of 1,250 give 250, while a baseline of 1,000 and a reading of 40 give
      // 40.
      if (lastStepCounter < stepCounter) {

        stepDiff = stepCounter - lastStepCounter;
      }
      String query = "select * from " + TABLE_NAME;
      query += " where SensorType = " + DEFAULT_SENSOR;
      query += " order by EndDate desc limit 1 ";

      Cursor cursor = getReadableDatabase().rawQuery(query, null);

      if (cursor != null && cursor.moveToFirst()) {
        // 기존 group 데이터 업데이트

        long seqNo = cursor.getLong(cursor.getColumnIndex("SeqNo"));
        long startDate = cursor.getLong(cursor.getColumnIndex("StartDate"));
        long steps = cursor.getLong(cursor.getColumnIndex("Steps"));
        String startDateText = cursor.getString(cursor.getColumnIndex("StartDateText"));
        int syncFlag = cursor.getInt(cursor.getColumnIndex("SyncFlag"));
        cursor.close();

        // Formats startTime as a Long, which DateFormat accepts. A startTime of 0 yields the day
        // of epoch zero, which matches no current row, so a new row is inserted with StartDate set
        // to now.
        String lastStepDate = simpleDateFormat.format(startTime);

        // A reading whose start day equals the latest row's start day is accumulated into that
        // row; otherwise it opens a new day row.
        if (lastStepDate.equals(startDateText)) {

          SHSPLog.d("DKLog", "[SHSPDatabase] insertStep: update ");

          // 걸음수 업데이트

          query = "update " + TABLE_NAME + " set ";
          // 싱크 업데이트 여부
          if (syncFlag == 0) {
            query += " Steps = " + (steps + stepDiff);
            SHSPLog.d("DKLog", "[SHSPDatabase] insertStep: update 1");

          } else {

            // Clearing SyncFlag puts an already synced row back into the pending set, so the
            // larger total is sent again.
            query += " Steps = " + (steps + stepDiff) + ", SyncFlag = 0";
            SHSPLog.d("DKLog", "[SHSPDatabase] insertStep: update 2");
          }

          // StartDate is left as it is, so the row spans from the day's first reading to this one.
          query += ",StepCounter = " + stepCounter;
          query += ",EndDate = " + endTime;
          query += ",EndDateText = '" + simpleDateFormat.format(new Date(endTime)) + "'";

          query += " where SeqNo = " + seqNo;

          // 업데이트 실행;
          try {
            // Failures are only logged; the baseline still moves and the transaction still commits
            // below.
            getWritableDatabase().execSQL(query);

          } catch (SQLException ex) {
            SHSPLog.d("DKLog", "[SHSPDatabase] insertStep: SQLException " + ex.getMessage());

          } catch (Exception ex) {
            SHSPLog.d("DKLog", "[SHSPDatabase] insertStep: Exception " + ex.getMessage());

          }
        } else {

          SHSPLog.d("DKLog", "[SHSPDatabase] insertStep: insert 1 ");

          // 새로운 걸음 데이터 추가
          insertStepData(stepDiff, stepCounter, startTime, endTime);
        }

      } else {

        SHSPLog.d("DKLog", "[SHSPDatabase] insertStep: insert 2 ");

        // Reached when no default-sensor row exists yet.
        insertStepData(stepDiff, stepCounter, startTime, endTime);
      }

      values.put("LastStepCounter", stepCounter);
      values.put("LastStepTime", simpleDateFormat.format(new Date(endTime)));

      try {
        // A null where clause updates every row in last_step, so all baseline rows take the new
        // counter.
        getWritableDatabase().update(LAST_STEP_TEABLE_NAME, values, null, null);

      } catch (SQLException ex) {
      } finally {
        values.clear();
        // Commits in finally, so the transaction ends even if the baseline update threw.
        db.setTransactionSuccessful();
        db.endTransaction();
      }
    }

    // Posted on every call, whichever branch ran.
    EventBus.getDefault().post(new SHSPActionEventBus(100, 0));

    return ret;

  }

  public void resetLastStep() {
    // Empties last_step, so the next insertStep sees -1 and re-seeds the baseline instead of
    // adding an increment.
    getWritableDatabase().delete(LAST_STEP_TEABLE_NAME, "", null);
  }

  /**
   * 해당 걸음 데이터의 EndDate 값을 반환한다.
   *
   * @return 걸음 데이터의 EndDate
   */
  public long getLastDate() {

    // Stays 0 when the step table is empty; rows of every sensor type are considered.
    long endTime = 0;

    String query = "select * from " + TABLE_NAME;
    query += " order by EndDate desc limit 1";

    SQLiteDatabase db = getReadableDatabase();

    Cursor cursor = db.rawQuery(query, null);

    if (cursor != null && cursor.moveToFirst()) {
      endTime = cursor.getLong(cursor.getColumnIndex("EndDate"));
    }
    cursor.close();

    return endTime;
  }

  /**
   * 해당 걸음 데이터의 마지막 StepCounter 값을 반환한다.
   *
   * @return 가장 마지막 걸음 데이터의 StepCounter
   */
  public long getLastStepCounter() {
    Cursor cursor = null;
    // -1 is the sentinel insertStep relies on to detect first use; it is also returned when the
    // query throws.
    long stepCounter = -1;
    try {
      String query = "SELECT * FROM last_step ORDER BY ROWID DESC LIMIT 1";

      SQLiteDatabase db = getReadableDatabase();

      cursor = db.rawQuery(query, null);

      if (cursor != null && cursor.moveToFirst()) {
        stepCounter = cursor.getLong(cursor.getColumnIndex("LastStepCounter"));
        cursor.close();
      }
    } catch (SQLException ex) {
      SHSPLog.d("DKLog", "[SHSPDatabase] getLastStepCounter error: " + ex.getMessage());
    } catch (Exception ex) {
      SHSPLog.d("DKLog", "[SHSPDatabase] getLastStepCounter error: " + ex.getMessage());
    }

    return stepCounter;
  }

  /**
   * @param currentTimeMillis 계측 시간
   * @param sensorType 센서 타입
   */
  public long getLastStepCounterGroup(long currentTimeMillis, int sensorType) {

    // Computes the start and end of the local calendar day containing currentTimeMillis.
    Calendar currentTime = Calendar.getInstance();
    currentTime.setTimeInMillis(currentTimeMillis);
    currentTime.set(Calendar.HOUR_OF_DAY, 00);
    currentTime.set(Calendar.MINUTE, 00);
    currentTime.set(Calendar.SECOND, 00);
    currentTime.set(Calendar.MILLISECOND, 000);
    long startTime = currentTime.getTimeInMillis();
    currentTime.set(Calendar.HOUR_OF_DAY, 23);
    currentTime.set(Calendar.MINUTE, 59);
    currentTime.set(Calendar.SECOND, 59);
    currentTime.set(Calendar.MILLISECOND, 999);
    long endTime = currentTime.getTimeInMillis();

    SHSPLog.d(TAG, "getLastStepCounterGroup-> startTime : " + startTime +
        ",        " + convertMillisecToString(startTime));
    SHSPLog.d(TAG, "getLastStepCounterGroup-> endTime : " + endTime +
        ",        " + convertMillisecToString(endTime));
    // Returns the raw StepCounter of the highest-SeqNo row ending that day, but only if that row's
    // SensorType equals sensorType; otherwise, or when no row exists, it returns 0.
    long stepCounter = 0;
    String query =
        "select SeqNo, StepCounter, SensorType from " + TABLE_NAME + " where EndDate >= " + startTime
            + " and EndDate <= " + endTime + " order by SeqNo desc limit " + 1;

    Cursor cursor = getReadableDatabase().rawQuery(query, null);
    if (cursor != null && cursor.getCount() > 0) {
      if (cursor.moveToFirst()) {
        if (cursor.getInt(cursor.getColumnIndex("SensorType")) == sensorType) {
          stepCounter = cursor.getLong(cursor.getColumnIndex("StepCounter"));
        }
        cursor.close();
      }
    }

    return stepCounter;

  }

  public int getDefaultStepCount(long currentTimeMillis, int sensorType) {

    Calendar currentTime = Calendar.getInstance();
    currentTime.setTimeInMillis(currentTimeMillis);

    int stepCount = 0;

    currentTime.set(Calendar.HOUR_OF_DAY, 00);
    currentTime.set(Calendar.MINUTE, 00);
    currentTime.set(Calendar.SECOND, 00);
    currentTime.set(Calendar.MILLISECOND, 000);
    long startTime = currentTime.getTimeInMillis();

    currentTime.set(Calendar.HOUR_OF_DAY, 23);
    currentTime.set(Calendar.MINUTE, 59);
    currentTime.set(Calendar.SECOND, 59);
    currentTime.set(Calendar.MILLISECOND, 999);
    long endTime = currentTime.getTimeInMillis();

    // The result is the number of rows of any sensor type whose EndDate falls in that local day,
    // not a sum of steps.
    String query = "select * from " + TABLE_NAME + " where EndDate >= " + startTime
        + " and EndDate <= " + endTime;

    Cursor cursor = getReadableDatabase().rawQuery(query, null);

    if (cursor != null) {
      stepCount = cursor.getCount();
      cursor.close();
    }

    return stepCount;
  }

  @Override
  public void close() {

    // Only the close that brings the count to zero closes the connection. For example, after two
    // getInstance calls, the first close leaves the count at 1 and the second closes the
    // connection.
    if (openCounter.decrementAndGet() == 0) {

      super.close();
    }
  }

  /**
   * 해당 시간이 기존 걸음수 데이터의 그룹에 포함되는지 확인하고, 포함된다면 해당 그룹의 SeqNo 를 반환한다. 포함되지 않는다면 0 을 반환.
   *
   * @param time SeqNo 를 확인할 시간
   * @return 요청된 시간 값이 포함된 그룹 데이터의 SeqNo, 없다면 0
   */
  public long checkInnerGroup(long time) {

    long ret = 0;

    String query = "select * from " + TABLE_NAME;

    // Both bounds are strict, so a time equal to a row's StartDate or EndDate is not inside it; if
    // several rows match, SQLite's first returned row is used.
    query += " where StartDate < " + time + " and EndDate > " + time;

    Cursor cursor = getReadableDatabase().rawQuery(query, null);
    if (cursor != null && cursor.moveToFirst()) {

      try {

        ret = cursor.getLong(cursor.getColumnIndex("SeqNo"));
      } finally {

        cursor.close();
      }

    }

    return ret;
  }

  /**
   * 미전송 데이터 전송을 위해 조회하는 메소드.
   */
  public Cursor getSendDataCursor() {
    // The caller owns the returned cursor and must close it. Rows come oldest first and use the
    // same pending filter as isSendData.
    String query = "select * from " + TABLE_NAME;
    query += " where ReadFlag = 0 and SyncFlag = 0";
    query += " order by SeqNo asc";

    return getReadableDatabase().rawQuery(query, null);
  }

  /**
   * 미전송 데이터가 전송되었음을 설정하는 메소드.
   *
   * @param seqNo 미전송데이터로 설정할 시퀀스 값
   */
  public void updateReadFlag(long seqNo) {
    String query = "update " + TABLE_NAME + " set ";

    query += " ReadFlag = 1 where SeqNo = " + seqNo;

    // Marks a row as in flight so that getSendDataCursor and isSendData no longer return it.
    getWritableDatabase().execSQL(query);

  }

  /**
   * 미전송 데이터가 전송되지 않는 경우 원복시켜주는 메소드.
   *
   * @param seqNo 전송되지 않을 데이터의 SeqNo 값
   */
  public void resetReadFlag(long seqNo) {

    String query;

    // A positive seqNo rolls back one row. Zero or a negative value rolls back every half-finished
    // row: rows read but not synced, and rows synced but unread, such as those written by
    // syncLastStep. Both kinds become pending again, while rows with both flags set stay eligible
    // for removeMonthData.
    if (seqNo > 0) {
      query = "update " + TABLE_NAME + " set ";

      query += " ReadFlag = 0 where SeqNo = " + seqNo;
    } else {

      query = "update " + TABLE_NAME + " set ";

      query += " ReadFlag = 0, SyncFlag = 0";
      query += " where ( SyncFlag = 0 and ReadFlag = 1 ) or ( SyncFlag = 1 and ReadFlag = 0 )";
    }

    getWritableDatabase().execSQL(query);
  }

  /**
   * 미전송 데이터가 전송 완료되었음을 설정하는 메소드.
   *
   * @param seqNo 전송한 시퀀스 값
   */
  public void updateSyncFlag(long seqNo) {
    String query = "update " + TABLE_NAME + " set ";
    // Completes the send cycle; once ReadFlag is also 1, the row qualifies for pruning.
    query += " SyncFlag = 1 where SeqNo = " + seqNo;
    getWritableDatabase().execSQL(query);
  }

  /**
   * getTimeBeforeMonth(2) 이전의 전송 완료된 걸음수 데이터를 삭제하는 메소드.
   */
  public void removeMonthData() {
    String query = "delete from " + TABLE_NAME;
    // Only rows that have finished the send cycle and ended before the cutoff are deleted.
    query += " where EndDate < " + getTimeBeforeMonth(2);
    query += " and ReadFlag = 1 and SyncFlag = 1";
    getReadableDatabase().execSQL(query);
  }

  /**
   * 파라미터의 값에 따라서 시간 값을 반환해주는 메소드.
   */
  public long getTimeBeforeMonth(int month) {

    Calendar calendar = Calendar.getInstance();
    Calendar targetCalendar = Calendar.getInstance();
    calendar.setTimeInMillis(System.currentTimeMillis());
    targetCalendar.setTimeInMillis(System.currentTimeMillis());

    // In the first three months, both calendars move back a year before the month shift.
    if (calendar.get(Calendar.MONTH) < 3) {
      calendar.add(Calendar.YEAR, -1);
      targetCalendar.add(Calendar.YEAR, -1);
    }

    targetCalendar.add(Calendar.MONTH, -month);

    // Keeps calendar's year but takes target's month and that month's real last day, then moves to
    // the end of that day. For example, with month 2 in May, the result is the end of the last day
    // of March that year; in February, it is the end of the last day of December of the previous
    // year.
    calendar.set(Calendar.MONTH, targetCalendar.get(Calendar.MONTH));
    calendar.set(Calendar.DAY_OF_MONTH, targetCalendar.getActualMaximum(Calendar.DAY_OF_MONTH));
    calendar.set(Calendar.HOUR_OF_DAY, 23);
    calendar.set(Calendar.MINUTE, 59);
    calendar.set(Calendar.SECOND, 59);
    calendar.set(Calendar.MILLISECOND, 999);

    return calendar.getTimeInMillis();
  }

  /**
   * 전송되지 않은 데이터가 있는지 확인하는 메소드.
   */
  public boolean isSendData() {

    boolean ret = false;

    String query = "select * from " + TABLE_NAME;
    // True as soon as one pending row exists, using the same filter as getSendDataCursor.
    query += " where ReadFlag = 0 and SyncFlag = 0";
    query += " order by SeqNo asc";

    Cursor cursor = getReadableDatabase().rawQuery(query, null);
    if (cursor != null && cursor.moveToFirst()) {
      cursor.close();
      ret = true;
    }

    return ret;
  }

  /**
   * 모든 데이터의 ReadFlag 와 SyncFlag 값을 0으로 초기화해주는 메소드.
   */
  public void resetFlag() {
    // Returns every row, including fully sent ones, to the pending state, so all of them are sent
    // again.
    getWritableDatabase().execSQL("update " + TABLE_NAME + " set  ReadFlag = 0, SyncFlag = 0");
  }


  /**
   * 요청된 시간의 걸음수 데이터를 반환한다.
   *
   * @param time 조회할 걸음수 데이터의 시간
   */
  public String getDaySteps(long time) {

    // Sums Steps over all rows whose start day key matches time's day. With no rows, GROUP BY
    // yields no result row, so "0" is returned.
    String query = String.format(
        "SELECT SUM(Steps) as Steps "
            + "FROM %s "
            + "WHERE StartDateText = '%s' "
            + "group by StartDateText"
        , TABLE_NAME, simpleDateFormat.format(time));

    String data = "0";

    Cursor cursor = getReadableDatabase().rawQuery(query, null);

    if (cursor != null) {

      if (cursor.moveToFirst()) {
        data = "" + cursor.getLong(0);
      }
    }

    cursor.close();

    return data;

  }

  public String getDaySteps(String date) {

    // date must be exactly a yyyyMMdd key. Only the first matching row is returned, not a sum, and
    // the result is an empty string when none match.
    String query = String.format(
        "select Steps, StartDateText from %s where StartDateText = ?"
        , TABLE_NAME);

    String data = "";

    Cursor cursor = getReadableDatabase().rawQuery(query, new String[]{date});

    if (cursor != null) {
      if (cursor.moveToFirst()) {
        String stepCount = "" + cursor.getLong(0);
        String startDateText = cursor.getString(1);

        try {
          JSONObject result = new JSONObject();
          result.put("steps", stepCount);
          result.put("startDateText", startDateText);
          data = result.toString();
        } catch (JSONException e) {
          e.printStackTrace();
        }

      }
    }

    cursor.close();
    return data;
  }

  public boolean isBeforeStep() {

    boolean isBeforeStep = false;

    String query = "select * from " + TABLE_NAME;
    // True when any pending row ended before today's local midnight.
    query += " where EndDate < " + getCalendarToLong(0, 0, 0, false);
    query += " and ReadFlag = 0 and SyncFlag = 0 ";

    Cursor cursor = getReadableDatabase().rawQuery(query, null);

    if (cursor != null) {
      if (cursor.moveToFirst()) {
        isBeforeStep = true;
      }
    }

    cursor.close();

    return isBeforeStep;
  }

  /**
   * Applies the year, month and day offsets to now, then moves to the start or end of that day.
   * For example, (0, 0, -1, true) gives 23:59:59.999 yesterday.
   */
  public long getCalendarToLong(int year, int month, int date, boolean lastTime) {

    Calendar calendar = Calendar.getInstance();
    if (year != 0) {
      calendar.add(Calendar.YEAR, year);
    }

    if (month != 0) {
      calendar.add(Calendar.MONTH, month);
    }

    if (date != 0) {
      calendar.add(Calendar.DATE, date);
    }

    calendar.set(Calendar.HOUR_OF_DAY, lastTime ? 23 : 0);
    calendar.set(Calendar.MINUTE, lastTime ? 59 : 0);
    calendar.set(Calendar.SECOND, lastTime ? 59 : 0);
    calendar.set(Calendar.MILLISECOND, lastTime ? 999 : 0);

    return calendar.getTimeInMillis();
  }

  public String convertMillisecToString(long millisec) {
    return simpleDateFormat.format(new Date(millisec));
  }

  public Cursor queryWalkHistory(String year, String month, String day) {

    Calendar calendar = Calendar.getInstance();
    // month is 1-based, and the range depends only on year and month. Month "3" spans from the
    // first of March at 00:00:00 to the first of April at 23:59:59, and month "12" rolls into the
    // next January through Calendar's lenient fields. Milliseconds keep the current clock value,
    // and rows must lie fully inside the range.
    calendar.set(
        Integer.parseInt(year),
        Integer.parseInt(month) - 1,
        1,
        00,
        00,
        00
    );
    long startTimeMillis = calendar.getTimeInMillis();
    calendar.set(
        Integer.parseInt(year),
        Integer.parseInt(month),
        1,
        23,
        59,
        59
    );
    long endTimeMillis = calendar.getTimeInMillis();

    SHSPLog.d(TAG, "" + convertMillisecToString(startTimeMillis) + ",       " +
        convertMillisecToString(endTimeMillis));

    String query = "select * from " + TABLE_NAME;
    query += " where StartDate >= " + startTimeMillis;
    query += " and EndDate <= " + endTimeMillis;

    return getReadableDatabase().rawQuery(query, null);
  }

  public JSONArray getPeriodSteps(String start, String end) {

    // Because yyyyMMdd strings sort in date order, the string bounds select whole days. Each day
    // yields one object with its summed steps and its day key, both as strings.
    String query = String.format(
        "SELECT SUM(Steps) as Steps, StartDateText "
            + "FROM %s "
            + "WHERE StartDateText >= ? "
            + "AND StartDateText <= ? "
            + "group by StartDateText"
        , TABLE_NAME);

    JSONArray stepArray = new JSONArray();

    Cursor cursor = getReadableDatabase().rawQuery(query,
        new String[]{getConvertFormat(start), getConvertFormat(end)});

    if (cursor != null) {

      while (cursor.moveToNext()) {
        String stepCount = "" + cursor.getLong(0);
        String startDateText = cursor.getString(1);

        try {
          JSONObject result = new JSONObject();
          result.put("steps", stepCount);
          result.put("date", startDateText);
          stepArray.put(result);
        } catch (JSONException e) {
          e.printStackTrace();
          SHSPLog.f(context, "[] getPeriodSteps: Error = " + e.getMessage());
        }
      }
      cursor.close();
    }

    return stepArray;
  }

  // yyyyMMdd 형태로 변환해주는 메서드
  private String getConvertFormat(String date) {

    // Strings of eight characters or fewer are returned unchanged; longer ones lose '-', ':' and
    // spaces and keep their first eight characters. For example, "YYYY-MM-DD hh:mm:ss" becomes
    // "YYYYMMDD".
    if (date.length() > 8) {
      date = date.replace("-", "");
      date = date.replace(":", "");
      date = date.replace(" ", "");
      date = String.format("%s%s%s",
          date.substring(0, 4),
          date.substring(4, 6),
          date.substring(6, 8)
      );
    }

    return date;
  }

  /**
   * @param stepCounter 걸음수
   * @param initStepCounter 업데이트에 필요한 변수
   * @param startTime 시작시간
   * @param endTime 종료시간
   */
  private void insertStepData(
      long stepCounter,
      int initStepCounter,
      long startTime,
      long endTime
  ) {

    try {

      // ReadFlag and SyncFlag are not set, so the new row takes the column defaults of 0 and is
      // pending. Failures are logged, not thrown, so insertStep goes on to update the baseline.
      ContentValues values = new ContentValues();
      // 새로운 걸음 데이터 추가
      values.put("Steps", stepCounter);
      values.put("StepCounter", initStepCounter);

      if (startTime == 0) {
        values.put("StartDate", System.currentTimeMillis());

      } else {
        values.put("StartDate", startTime);

      }
      values.put("EndDate", endTime);
      values.put("CreateDate", System.currentTimeMillis());
      values.put("StartDateText", simpleDateFormat.format(new Date(values.getAsLong("StartDate"))));
      values.put("EndDateText", simpleDateFormat.format(new Date(endTime)));
      values.put("SensorType", DEFAULT_SENSOR);

      getWritableDatabase().insert(TABLE_NAME, null, values);

      values.clear();

    } catch (SQLException ex) {

      SHSPLog.f(context, "*******************************************");
      SHSPLog.f(context, "[] insertStepData: failed = " + ex.getMessage());
      SHSPLog.f(context, "*******************************************");
    } catch (Exception ex) {

      SHSPLog.f(context, "*******************************************");
      SHSPLog.f(context, "[] insertStepData: failed = " + ex.getMessage());
      SHSPLog.f(context, "*******************************************");
    }
  }

  /**
   * Shares the instance monitor with insertStep, so the two never interleave. lastStepTime is a
   * yyyyMMdd key, and steps replaces the day's total rather than adding to it.
   */
  public synchronized void syncLastStep(String lastStepTime, int steps,
      SHPPluginDevice.StepDBListener listener) {

    try {

      SHSPLog.d("DKLog", "[SHSPDatabase] syncLastStep: steps =====> " + steps);

      // 해당 일자가 존재하는지 체크
      String query = String.format(
          "select SeqNo, Steps from %s WHERE StartDateText = ? order by ROWID desc limit 1",
          TABLE_NAME
      );

      Cursor cursor = getReadableDatabase().rawQuery(query, new String[]{lastStepTime});

      if (cursor != null) {
        int seqNo = 0;
        long stepCount = 0;
        int count = cursor.getCount();
        // The LIMIT 1 query returns at most one row, so these hold the newest row for that day, if
        // there is one.
        while (cursor.moveToNext()) {
          seqNo = (int) cursor.getLong(0);
          stepCount = cursor.getLong(1);
        }
        cursor.close();

        if (count > 0) {

          SHSPLog.d("DKLog", "[SHSPDatabase] syncLastStep: update ");

          // 해당 데이터 업데이트
          query = String.format(
              "UPDATE %s "
                  + "SET "
                  + "Steps = %d "
                  + ", SyncFlag = 1 "
                  + "WHERE SeqNo = %d"
              , TABLE_NAME, steps, seqNo);

          getWritableDatabase().execSQL(query);
        } else {
          SHSPLog.d("DKLog", "[SHSPDatabase] syncLastStep: insert ");
          // 날짜 단위로 insert
          Date date = simpleDateFormat.parse(lastStepTime);

          if (date != null) {

            ContentValues values = new ContentValues();

            values.put("Steps", steps);
            values.put("StepCounter", 0);
            values.put("StartDate", date.getTime());
            values.put("EndDate", date.getTime());
            values.put("CreateDate", System.currentTimeMillis());
            values.put("StartDateText", lastStepTime);
            values.put("EndDateText", lastStepTime);
            values.put("ReadFlag", 0);
            values.put("SyncFlag", 1);
            values.put("SensorType", DEFAULT_SENSOR);

            getWritableDatabase().insert(TABLE_NAME, null, values);
            values.clear();
            values.put("LastStepCounter", 1);
            values.put("LastStepTime", lastStepTime);
            // This row becomes the newest in last_step by ROWID, so getLastStepCounter returns 1
            // afterwards and the next insertStep measures its increment from that value.
            getWritableDatabase().insert(LAST_STEP_TEABLE_NAME, null, values);
            values.clear();
          }
        }
      }

      // The listener receives the day's stored total in the same JSON form that getPeriodSteps
      // returns.
      listener.onSuccess(getPeriodSteps(lastStepTime, lastStepTime));
      EventBus.getDefault()
          .post(new SHSPActionEventBus(100, 0));

    } catch (SQLException ex) {

      listener.onFailed(ex.getMessage());
      SHSPLog.f(context, "*******************************************");
      SHSPLog.f(context, "[SHSPDatabase] updateLastStep: failed = " + ex.getMessage());
      SHSPLog.f(context, "*******************************************");
    } catch (Exception ex) {

      listener.onFailed(ex.getMessage());
      SHSPLog.f(context, "*******************************************");
      SHSPLog.f(context, "[SHSPDatabase] updateLastStep: failed = " + ex.getMessage());
      SHSPLog.f(context, "*******************************************");
    }
  }

  public long getShealthStartTime() {

    // Always returns 0.
    return 0;
  }

}
