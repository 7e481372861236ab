/*
 * Formats the current time, shifts a Date by calendar units, compares Dates by calendar day,
 * counts whole days between two Dates and parses text into Dates. Each shift copies the receiver
 * into a fresh default-zone Calendar, adds the amount and returns a new Date. Formatting and
 * parsing build a new SimpleDateFormat per call. Parse failures are logged and become null or an
 * empty string.
 */
package com.selrilia.supersol.common.extension

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

import timber.log.Timber

/**
 * Common Date Pattern :
 * yyyy - year
 * MM - Month
 * dd - day
 * hh - hours
 * mm - minutes
 * ss - seconds
 * SSS - millis
 * z - time zone
 * */
fun getToday(format: String): String {
    // An empty pattern returns an empty string instead of reaching SimpleDateFormat.
    if (format.isEmpty()) return ""
    return Calendar.getInstance().time.format(format)
}

/**
 * Formats the current time moved by min minutes; a negative value moves it back.
 */
fun addMinutes(format: String, min: Int): String {
    if (format.isEmpty()) return ""
    return Calendar.getInstance().apply {
        add(Calendar.MINUTE, min)
    }.time.format(format)
}

fun Date.plusSeconds(seconds: Int): Date {
    return Calendar.getInstance().also { calendar ->
        calendar.time = this
        calendar.add(Calendar.SECOND, seconds)
    }.time
}

fun Date.plusMinutes(minutes: Int): Date {
    return Calendar.getInstance().also { calendar ->
        calendar.time = this
        calendar.add(Calendar.MINUTE, minutes)
    }.time
}

fun Date.plusHours(hours: Int): Date {
    return Calendar.getInstance().also { calendar ->
        calendar.time = this
        calendar.add(Calendar.HOUR, hours)
    }.time
}

fun Date.plusYears(years: Int): Date {
    return Calendar.getInstance().also { calendar ->
        calendar.time = this
        calendar.add(Calendar.YEAR, years)
    }.time
}

/**
 * Calendar clamps the day of month, so Jan 31 plus one month lands on the last day of February.
 */
fun Date.plusMonths(months: Int): Date {
    return Calendar.getInstance().also { calendar ->
        calendar.time = this
        calendar.add(Calendar.MONTH, months)
    }.time
}

fun Date.plusWeeks(weeks: Int): Date {
    return Calendar.getInstance().also { calendar ->
        calendar.time = this
        calendar.add(Calendar.WEEK_OF_YEAR, weeks)
    }.time
}

fun Date.plusDays(days: Int): Date {
    return Calendar.getInstance().also { calendar ->
        calendar.time = this
        calendar.add(Calendar.DAY_OF_MONTH, days)
    }.time
}

fun Date.format(pattern: String, locale: Locale = Locale.getDefault()): String =
    SimpleDateFormat(pattern, locale).format(this)

fun Date.toCalendar(): Calendar {
    return Calendar.getInstance().also {
        it.time = this
    }
}

/**
 * Compares only the calendar day in the default zone, ignoring time of day. The year is checked
 * first, then the day of year, so two times on the same day give false.
 */
fun Date.isAfterDay(other: Date): Boolean {
    val thiz = this.toCalendar()
    val that = other.toCalendar()
    val thisYear = thiz.get(Calendar.YEAR)
    val thatYear = that.get(Calendar.YEAR)
    return if (thisYear != thatYear) {
        thisYear > thatYear
    } else {
        thiz.get(Calendar.DAY_OF_YEAR) > that.get(Calendar.DAY_OF_YEAR)
    }
}

fun Date.isBeforeDay(other: Date): Boolean {
    val thiz = this.toCalendar()
    val that = other.toCalendar()
    val thisYear = thiz.get(Calendar.YEAR)
    val thatYear = that.get(Calendar.YEAR)
    return if (thisYear != thatYear) {
        thisYear < thatYear
    } else {
        thiz.get(Calendar.DAY_OF_YEAR) < that.get(Calendar.DAY_OF_YEAR)
    }
}

/**
 * Floors the earlier date to midnight and raises the later one to the end of its day, then
 * truncates the span to whole days. For example, Mar 1 10:00 to Mar 3 08:00 spans just under three
 * days and yields 2.
 */
fun betweenDays(startDateInclusive: Date, endDateExclusive: Date): Int = Calendar.getInstance().run {
    // When the arguments are reversed, the dates are swapped so the span stays positive, and the
    // sign is negated at the end.
    val started = startDateInclusive.time > endDateExclusive.time
    time = if (started) endDateExclusive else startDateInclusive
    // 앞선 날짜는 하루의 시작, 뒤의 날짜는 하루의 끝으로 맞춰 시각과 무관하게 날짜 차이만 계산한다.
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
    val startDate = time
    time = if (started) startDateInclusive else endDateExclusive
    set(Calendar.HOUR_OF_DAY, 23)
    set(Calendar.MINUTE, 59)
    set(Calendar.SECOND, 59)
    set(Calendar.MILLISECOND, 59)
    val endDate = time
    TimeUnit.MILLISECONDS.toDays(endDate.time - startDate.time)
        .let { if (started) -it else it }
        .toInt()
}

/**
 * Returns null instead of throwing when the text does not match the pattern.
 */
fun String.parseToDateOrNull(format: String): Date? {
    return try {
        SimpleDateFormat(format, Locale.getDefault()).parse(this)
    } catch (e: ParseException) {
        Timber.e(e, "Failed to parse $this -> $format")
        null
    }
}

/**
 * Reparses the text with format and rewrites it with to; any parse failure or null result yields
 * an empty string.
 */
fun String.extractToDateStringOrEmpty(format: String, to: String): String {
    return try {
        SimpleDateFormat(format, Locale.getDefault()).parse(this)?.let { date ->
            date.format(to)
        } ?: ""
    } catch (e: ParseException) {
        Timber.e(e, "Failed to parse $this -> $format")
        ""
    }
}
