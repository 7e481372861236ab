/*
 * Builds date strings and Calendar values relative to the current time and writes start and end
 * search dates into a DataSet. Each getter creates a fresh Calendar from the system clock, may
 * shift it backwards through setCalendar, and formats it with the pattern returned by
 * ViewFinder.decodeString. The setSearchCondition methods pair such a start date with today's date
 * and pass both to setDateInquiry. calculateDateSub parses two strings in that same pattern and
 * returns the whole-day gap between them.
 */
package com.selrilia.sswf.smail.Util;

import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.core.util.ViewFinder;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class UtilDate {
    public static String getDateToday( ) {
        return convertYYYYMMDD(getTodayCalendar());
    }
    /**
     * Returns dataB minus dataA in whole days. A negative result means dataB is earlier, and input
     * that does not match the pattern throws ParseException.
     */
    public static int calculateDateSub(String dataA, String dataB) throws ParseException {
        DateFormat format = new SimpleDateFormat(ViewFinder.decodeString(""));
        // 두 날자가 넘어갈 때 데이트 객체로 변환 합니다..
        Date StartDtae = format.parse(dataA);
        Date EndDate = format.parse(dataB);
        // 날자를 전부 밀리 세컨 단위로 변환 합니다.
        long beforetime = StartDtae.getTime();
        long aftertime = EndDate.getTime();
        // 두 날자의 시간 차를 (일) 단위로 나타내기 위해서(1일은 1000*60*60*24 입니다.)

        return (int) ((aftertime - beforetime) / (1000 * 60 * 60 * 24));
    }
    /**
     * Mutates and returns the given Calendar, adding months before days. Calendar.add clamps the
     * day, so March 31 minus one month becomes the last day of February.
     */
    private static Calendar setCalendar(Calendar calendar, int month, int day) {
        calendar.add(Calendar.MONTH, month);
        calendar.add(Calendar.DAY_OF_MONTH, day);
        return calendar;
    }
    public static DataSet setSearchCondition3Month(DataSet dataSet) {
        return setDateInquiry(dataSet, convertYYYYMMDD(getCalendar3MonthBefore()), convertYYYYMMDD(getCalendarToday()));
    }

    public static DataSet setSearchConditionToday(DataSet dataSet) {
        Calendar calNow = getTodayCalendar();
        // One Calendar serves as both start and end because formatting does not change it, so both
        // strings are identical.
        return setDateInquiry(dataSet, convertYYYYMMDD(calNow), convertYYYYMMDD(calNow));
    }

    public static DataSet setSearchCondition1week(DataSet dataSet) {
        return setDateInquiry(dataSet, convertYYYYMMDD(getCalendar1WeekBefore()), convertYYYYMMDD(getCalendarToday()));
    }

    public static DataSet setSearchCondition1Month(DataSet dataSet) {
        return setDateInquiry(dataSet, convertYYYYMMDD(getCalendar1MonthBefore()), convertYYYYMMDD(getCalendarToday()));
    }

    /**
     * This method and the three below it change their argument in place; pass a fresh Calendar
     * such as getCalendarToday() if the original is still needed.
     */
    public static Calendar getCalendar1Week(Calendar calendar) {
        return setCalendar(calendar, 0, -7);
    }
    public static Calendar getCalendar1Month(Calendar calendar) {
        return setCalendar(calendar, -1, 0);
    }
    public static Calendar getCalendar3Month(Calendar calendar) {
        return setCalendar(calendar, -3, 0);
    }
    public static Calendar getCalendar6Month(Calendar calendar) {
        return setCalendar(calendar, -6, 0);
    }
    public static String getData1WeekBefore( ) {
        return convertYYYYMMDD(getCalendar1Week(getCalendarToday()));
    }

    public static String getData1MonthBefore( ) {
        return convertYYYYMMDD(getCalendar1Month(getCalendarToday()));
    }

    public static String getData3MonthBefore( ) {
        return convertYYYYMMDD(getCalendar3Month(getCalendarToday()));
    }
    public static String getToday( ) {
        return convertYYYYMMDD(getCalendarToday());
    }
    private static Calendar getTodayCalendar( ) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        return calendar;
    }
    public static Calendar getCalendar1WeekBefore( ) {
        return getCalendar1Week(getCalendarToday());
    }
    public static Calendar getCalendar1MonthBefore( ) {
        return getCalendar1Month(getCalendarToday());
    }
    public static Calendar getCalendar3MonthBefore( ) {
        return getCalendar3Month(getCalendarToday());
    }
    public static Calendar getCalendar6MonthBefore( ) {
        return getCalendar6Month(getCalendarToday());
    }
    public static Calendar getCalendarToday( ) {
        return getTodayCalendar();
    }
    /**
     * Creates a new SimpleDateFormat on each call, so no formatter state is shared between
     * callers.
     */
    private static String convertYYYYMMDD(Calendar calendar) {
        return new SimpleDateFormat(ViewFinder.decodeString("")).format(calendar.getTime());
    }

    /**
     * Writes the start and end strings under two keys and returns the same DataSet that was passed
     * in, which lets the setSearchCondition methods return it directly.
     */
    public static DataSet setDateInquiry(DataSet dataSet, String startSearchDate, String endSearchDate) {
        dataSet.setData(ViewFinder.decodeString(""), startSearchDate);
        dataSet.setData(ViewFinder.decodeString(""), endSearchDate);
        return dataSet;
    }

    // Decodes a string by XOR-ing alternating characters, starting from the last one.
    public static String decodeString(String str){
        int n = str.length();
        char[] chars1 = new char[n];
        // For length 4 the loop XORs index 3 with 58, index 2 with 50, index 1 with 58 and index 0
        // with 50, so the final character always takes 58.
        for (int i = n - 1; i >= 0; i--) {
            chars1[i] = (char) (str.charAt(i--) ^ 58);
            if (i >= 0)
                chars1[i] = (char) (str.charAt(i) ^ 50);
            else
                break;
        }
        return new String(chars1);
    }

    /**
     * F, decode and decodeDateText all return their input unchanged.
     */
    public static String F(String s) {
        return s;
    }

    public static String decode(String s) {
        return s;
    }

    public static String decodeDateText(String s) {
        return s;
    }
}
