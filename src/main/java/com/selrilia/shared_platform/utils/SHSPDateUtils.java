/*
 * Static date helpers built on SimpleDateFormat and Calendar: pattern conversion, formatting epoch
 * milliseconds, shifting by years, months or days, month boundaries, day differences, and
 * membership period strings from the platform's server time. isTimeAfter adds a once-per-minute
 * throttle kept in SHSPGlobalStorage. Formatters are created on each call. getMillToDate fixes the
 * zone to Asia/Seoul and the methods built on it take their day from it; the others use the device
 * default zone.
 */
package com.selrilia.shared_platform.utils;

import com.selrilia.shared_platform.SHSharedPlatform;
import com.selrilia.shared_platform.core.SHSPGlobalStorage;
import com.selrilia.shared_platform.core.component.SHSPLog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Describe : 날짜 유틸
 */

public class SHSPDateUtils {

    /**
     * Fallback pattern for getDate and getDiffDate when the pattern argument is null.
     */
    public static final String DATE_FORMAT_DEFAULT = "yyyyMMdd";

    public static String dateConvert (Object object, String format) {

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);

        if (object.getClass().equals("Date")) {

        } else if (object.getClass().equals("String")) {

        }

        return "";
    }

    public static String parseDate (String oldString, String inputPattern, String outputPattern) {

        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);

        try {
            // Reformats the text, for example from "yyyyMMdd" into "yyyy.MM.dd". If parsing fails,
            // the input string comes back unchanged.
            oldString = outputFormat.format(inputFormat.parse(oldString));
        } catch (ParseException e) {
        	SHSPLog.trace(e);
        }

        return oldString;
    }

    public static String getMillToDate (long millSeconds, String pattern) {

        SimpleDateFormat formatter = new SimpleDateFormat(pattern, Locale.KOREA);

        // The formatter and the calendar both use Asia/Seoul, so the result is Seoul wall-clock
        // time whatever the device zone.
        formatter.setTimeZone(TimeZone.getTimeZone("Asia/Seoul"));
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Seoul"));
        calendar.setTimeInMillis(millSeconds);

        return formatter.format(calendar.getTime());
    }

    public static String getMillToDateYear (long currentMillSeconds, int diffYear, String pattern) {

        // Reduces the time to its Seoul calendar day first, then parses it back as midnight in the
        // default zone before adding years. A parse failure returns "".
        String yyyyMMddSource = getMillToDate(currentMillSeconds, "yyyyMMdd");
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        SimpleDateFormat desireDateSimpleDateFormat = new SimpleDateFormat(pattern);
        String convertDate = "";

        try {
            Date date = simpleDateFormat.parse(yyyyMMddSource);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            // diffYear may be negative, so -1 gives the same day one year earlier in pattern.
            calendar.add(Calendar.YEAR, diffYear);
            convertDate = desireDateSimpleDateFormat.format(calendar.getTime());

        } catch (ParseException e) {
        	SHSPLog.trace(e);
        }

        return convertDate;
    }

    public static String getMillToDateMonth (long currentMillSeconds, int diffMonth, String pattern) {
        // Follows the same steps as getMillToDateYear but shifts by months. Calendar clamps the
        // day, so day 31 moved into a 30-day month becomes day 30.
        String yyyyMMddSource = getMillToDate(currentMillSeconds, "yyyyMMdd");
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        SimpleDateFormat desireDateSimpleDateFormat = new SimpleDateFormat(pattern);
        String convertDate = "";

        try {
            Date date = simpleDateFormat.parse(yyyyMMddSource);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            calendar.add(Calendar.MONTH, diffMonth);
            convertDate = desireDateSimpleDateFormat.format(calendar.getTime());

        } catch (Exception e) {
        	SHSPLog.trace(e);
        }

        return convertDate;
    }

    public static String getStartDateOfMonth(long millSeconds, String pattern) {

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);

        Date date = new Date(millSeconds);
        Calendar currentCalendar = Calendar.getInstance();
        currentCalendar.setTime(date);

        Calendar calendar = Calendar.getInstance();
        // Only the date fields are set, so the hours and minutes come from the current time. This
        // shows only when pattern includes them.
        calendar.set(currentCalendar.get(Calendar.YEAR), currentCalendar.get(Calendar.MONTH), 1);

        return simpleDateFormat.format(calendar.getTime());
    }

    public static String getEndDateOfMonth(long millSeconds, String pattern) {

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);

        Date date = new Date(millSeconds);
        Calendar currentCalendar = Calendar.getInstance();
        currentCalendar.setTime(date);

        Calendar calendar = Calendar.getInstance();
        // getLastDay supplies the month length, for example 28 for a non-leap February or 31 for a
        // 31-day month.
        calendar.set(currentCalendar.get(Calendar.YEAR), currentCalendar.get(Calendar.MONTH), getLastDay(millSeconds));

        return simpleDateFormat.format(calendar.getTime());
    }

    public static int getLastDay(long millSeconds) {

        Date date = new Date(millSeconds);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        // getActualMaximum accounts for leap years and returns 29 for a leap-year February.
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    public static long getDday(String startPattern, String targetPattern, String pattern) {

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);

        Date startDate = null;
        Date targetDate = null;

        try {
            startDate = simpleDateFormat.parse(startPattern);
            targetDate = simpleDateFormat.parse(targetPattern);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTime(startDate);

        Calendar targetCalendar = Calendar.getInstance();
        targetCalendar.setTime(targetDate);

        // milliseconds per day
        long daysInMilli = 86400000;

        // Divides each epoch time by one day before subtracting, which counts the UTC day
        // boundaries crossed. A start at 129600000 ms (1.5 days) and a target at 3.2 days give 3 -
        // 1 = 2. A negative result means the target is earlier.
        return targetCalendar.getTimeInMillis() / daysInMilli - startCalendar.getTimeInMillis() / daysInMilli;
    }

    public static String getMembershipStartDate () {
        final String START_DATE = "0101";
        // Takes the year of the server time in Seoul and appends "0101", giving the first day of
        // that year as yyyyMMdd.
        long serverTime = SHSharedPlatform.instance().getServerTime();
        String year = getMillToDate(serverTime, "yyyy");

        return year + START_DATE;
    }

    public static String getMembershipEndDate () {
        long serverTime = SHSharedPlatform.instance().getServerTime();
        // Uses the current server day, so the period runs from the year start to today.
        return SHSPDateUtils.getMillToDate(serverTime,"yyyyMMdd");
    }

    public static Date getDate(String pattern, String date) {

        if (pattern == null) {
            pattern = DATE_FORMAT_DEFAULT;
        }

        // Null text returns null. Unparseable text also returns null, after printing the stack
        // trace.
        if (date == null) {
            return null;
        }

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        Date formedDate = null;
        try {
            formedDate = simpleDateFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return formedDate;
    }

    public static String getDate(String pattern, Date date) {

        if (pattern == null) {
            pattern = DATE_FORMAT_DEFAULT;
        }

        // A null date formats the current moment instead of failing.
        if (date == null) {
            date = new Date();
        }

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
         return simpleDateFormat.format(date);
    }

    /**
     * Selectors for getDiffDate(int, int). Any other diffTerm leaves all offsets at zero and
     * returns today.
     */
    public static final int YEAR = 0;
    public static final int MONTH = 1;
    public static final int DAY = 2;
    public static String getDiffDate(int diffTerm, int diffValue) {

        int year = 0;
        int month = 0;
        int day = 0;


        switch (diffTerm) {
            case YEAR: year = diffValue; break;
            case MONTH: month = diffValue; break;
            case DAY: day = diffValue; break;
        }

        // For example, (MONTH, -3) gives the date three months before now as yyyyMMdd.
        return getDiffDate(null, year, month, day);
    }

    public static String getDiffDate(String pattern, int year, int month, int day) {



        if (pattern == null) {
            pattern = DATE_FORMAT_DEFAULT;
        }

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        Calendar calendar = Calendar.getInstance();

        // Applies the offsets year first, then month, then day, clamping to a valid date at each
        // step. The order can therefore change results near month ends.
        calendar.add(Calendar.YEAR, year);
        calendar.add(Calendar.MONTH, month);
        calendar.add(Calendar.DATE, day);


        return simpleDateFormat.format(calendar.getTime());
    }

    /**
     * Key in SHSPGlobalStorage that holds the time isTimeAfter last returned true.
     */
    static String CHECK_TIME = "CHECK_TIME";
    public static boolean isTimeAfter() {
        // The class lock turns the read, compare and store into one step for isTimeAfter callers,
        // so two threads cannot both pass within the same minute.
        synchronized (SHSPDateUtils.class) {
            try {
                Object checkTimeObj = SHSPGlobalStorage.instance().get(CHECK_TIME);

                if (checkTimeObj != null) {
                    long curTime = System.currentTimeMillis();
                    long checkTime = (long) checkTimeObj;
                    // Returns true, and resets the mark, only when more than 60000 ms have passed
                    // since the stored time. The first call stores the current time and returns
                    // true.
                    if (curTime > checkTime + 60 * 1000) {
                        SHSPGlobalStorage.instance().put(CHECK_TIME, curTime);
                        return true;
                    } else {
                        return false;
                    }
                } else {
                    SHSPGlobalStorage.instance().put(CHECK_TIME, System.currentTimeMillis());
                    return true;
                }
            } catch (Exception e) {
                // Any failure, such as a stored value that is not a Long, lets the call through as
                // true.
                return true;
            }
        }
    }

}
