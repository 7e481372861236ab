/*
 * Formats, shifts, compares, parses and reformats dates from one object. Most work on Calendar,
 * Date and SimpleDateFormat objects goes through MethodDispatcher.dispatch, which takes a numeric
 * code and an argument array. Many array sizes, slot indexes and field numbers come from comparing
 * Integer.parseInt of a StringDecoder.decode result with a threshold, so any decoded text that is
 * not an integer throws NumberFormatException. Each add* method follows the same path: get a
 * Calendar under dispatchCode007, give it the input Date under dispatchCode082, pass a field and
 * amount under dispatchCode080, then read a Date back under dispatchCodeCalendarTime.
 * defaultTimeZone is shared by formatCurrentDate and formatDateInDefaultZone, toCalendar feeds
 * both day comparisons, and the typealias and top-level extensions at the end forward to the
 * object.
 */
package unnamed

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

import timber.log.Timber

// The date helpers, called as DateUtils2.x(...).
object DateUtils2 {
/**
 * Built once when the object is first used, from a decoded zone ID. TimeZone.getTimeZone returns
 * GMT for an ID it does not recognise, so a bad decode yields GMT instead of an error.
 */
val defaultTimeZone: TimeZone = TimeZone.getTimeZone(StringDecoder.decode(1800804680, -2086078317, byteArrayOf(), -1316908294, -1250612297, false))

/**
 * Gets a Calendar for defaultTimeZone and Locale.KOREA, takes its Date, and formats that Date in
 * defaultTimeZone. It can return a decoded fallback string before any of that happens.
 */
fun formatCurrentDate(format: String): String {
    // The format string goes through LogDispatcher with IS_EMPTY_CHECK, and the result is cast to
    // Int. A zero result and a non-zero result each select a different decoded threshold for the
    // early-return test below.
    val length = LogDispatcher.dispatch(format, LogDispatcher.IS_EMPTY_CHECK,
        arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(1445336283, 2057843226, 921823696, byteArrayOf(-102), false)) > 1) 1 else 0)) as Int
    // When the result is zero, the early return depends on whether one decoded number is above 0.
    // Otherwise it depends on whether another decoded number is above 1. The check itself does not
    // look at the format's content.
    if (if (length == 0) Integer.parseInt(StringDecoder.decode(-157411236, byteArrayOf(), -1286584521, 610683182, 1720742331, false)) > 0
        else Integer.parseInt(StringDecoder.decode(1445336283, 2057843226, 921823696, byteArrayOf(-102), false)) > 1) {
        // This is the same decoded string that convertDateFormat returns for empty input or a
        // parse failure.
        return StringDecoder.decode(1307195363, ByteArray(0), -1083014416, false)
    }
    // The array gets 2 or 3 slots, depending on whether a decoded number is at most 3.
    val calendarArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(byteArrayOf(34), 1376031990, 2110376024, -1431872981, 2035081417, false)) <= 3) 2 else 3)
    // The time zone slot and the locale slot on the next line are each chosen by their own decoded
    // comparison. The two values only land in different slots when those comparisons come out
    // differently.
    calendarArgs[if (Integer.parseInt(StringDecoder.decode(1445336283, 2057843226, 921823696, byteArrayOf(-102), false)) > 1) 1 else 0] = defaultTimeZone
    calendarArgs[if (Integer.parseInt(StringDecoder.decode(-157411236, byteArrayOf(), -1286584521, 610683182, 1720742331, false)) > 0) 1 else 0] = Locale.KOREA
    // The inner call uses dispatchCode044 with the zone and locale and must return a Calendar. The
    // outer call reads a Date from that Calendar. Either cast throws ClassCastException if the
    // dispatcher returns some other type.
    val currentDate =
        MethodDispatcher.dispatch(
            MethodDispatcher.dispatch(null, MethodDispatcher.dispatchCode044, calendarArgs) as Calendar,
            MethodDispatcher.dispatchCodeCalendarTime,
            arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(1445336283, 2057843226, 921823696, byteArrayOf(-102), false)) > 1) 1 else 0)) as Date
    // formatDateInDefaultZone hands defaultTimeZone to the formatter, so the text follows that
    // zone and not the JVM default.
    return formatDateInDefaultZone(currentDate, format)
}

/**
 * Each call gets its own Calendar from the dispatcher, so calls do not share calendar state.
 */
fun addSeconds(date: Date, seconds: Int): Date {
    // The no-receiver call under dispatchCode007 gets an argument array with 0 or 1 slots,
    // depending on a decoded comparison.
    val calendar = MethodDispatcher.dispatch(null, MethodDispatcher.dispatchCode007,
        arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(1445336283, 2057843226, 921823696, byteArrayOf(-102), false)) > 1) 1 else 0)) as Calendar
    // Both the size of this array and the write index below come from decoded comparisons. A
    // 0-slot array, or an index of 1 in a 1-slot array, throws ArrayIndexOutOfBoundsException.
    val setTimeArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(-157411236, byteArrayOf(), -1286584521, 610683182, 1720742331, false)) > 0) 1 else 0)
    setTimeArgs[if (Integer.parseInt(StringDecoder.decode(1445336283, 2057843226, 921823696, byteArrayOf(-102), false)) > 1) 1 else 0] = date
    // The input date must reach the calendar before the add on dispatchCode080, so the shift
    // starts from that date and not from whatever time the calendar was created with.
    MethodDispatcher.dispatch(calendar, MethodDispatcher.dispatchCode082, setTimeArgs)
    // The field and the amount go into slots picked by two independent decoded comparisons. The
    // array has 2 or 3 slots.
    val addArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(byteArrayOf(34), 1376031990, 2110376024, -1431872981, 2035081417, false)) <= 3) 2 else 3)
    addArgs[if (Integer.parseInt(StringDecoder.decode(1445336283, 2057843226, 921823696, byteArrayOf(-102), false)) > 1) 1 else 0] = Calendar.SECOND
    addArgs[if (Integer.parseInt(StringDecoder.decode(-157411236, byteArrayOf(), -1286584521, 610683182, 1720742331, false)) > 0) 1 else 0] = seconds
    // Calendar.SECOND and the amount are passed unchanged under dispatchCode080.
    MethodDispatcher.dispatch(calendar, MethodDispatcher.dispatchCode080, addArgs)

    // The result is read from the same calendar after the add, so it carries the shifted time.
    val result = MethodDispatcher.dispatch(calendar, MethodDispatcher.dispatchCodeCalendarTime,
        arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(1445336283, 2057843226, 921823696, byteArrayOf(-102), false)) > 1) 1 else 0)) as Date
    return result
}

/**
 * Follows the same steps as addSeconds, but with Calendar.MINUTE as the field.
 */
fun addMinutes(date: Date, minutes: Int): Date {
    val calendar = MethodDispatcher.dispatch(null, MethodDispatcher.dispatchCode007,
        arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(1445336283, 2057843226, 921823696, byteArrayOf(-102), false)) > 1) 1 else 0)) as Calendar
    val setTimeArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(-157411236, byteArrayOf(), -1286584521, 610683182, 1720742331, false)) > 0) 1 else 0)
    setTimeArgs[if (Integer.parseInt(StringDecoder.decode(1445336283, 2057843226, 921823696, byteArrayOf(-102), false)) > 1) 1 else 0] = date
    MethodDispatcher.dispatch(calendar, MethodDispatcher.dispatchCode082, setTimeArgs)
    val addArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(byteArrayOf(34), 1376031990, 2110376024, -1431872981, 2035081417, false)) <= 3) 2 else 3)
    addArgs[if (Integer.parseInt(StringDecoder.decode(1445336283, 2057843226, 921823696, byteArrayOf(-102), false)) > 1) 1 else 0] = Calendar.MINUTE
    addArgs[if (Integer.parseInt(StringDecoder.decode(-157411236, byteArrayOf(), -1286584521, 610683182, 1720742331, false)) > 0) 1 else 0] = minutes
    MethodDispatcher.dispatch(calendar, MethodDispatcher.dispatchCode080, addArgs)

    val result = MethodDispatcher.dispatch(calendar, MethodDispatcher.dispatchCodeCalendarTime,
        arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(1445336283, 2057843226, 921823696, byteArrayOf(-102), false)) > 1) 1 else 0)) as Date

    return result
}

/**
 * Follows the same steps as addSeconds, but with Calendar.HOUR as the field.
 */
fun addHours(date: Date, hours: Int): Date {

    val calendar = MethodDispatcher.dispatch(null, MethodDispatcher.dispatchCode007,
        arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(1445336283, 2057843226, 921823696, byteArrayOf(-102), false)) > 1) 1 else 0)) as Calendar
    val setTimeArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(-157411236, byteArrayOf(), -1286584521, 610683182, 1720742331, false)) > 0) 1 else 0)
    setTimeArgs[if (Integer.parseInt(StringDecoder.decode(1445336283, 2057843226, 921823696, byteArrayOf(-102), false)) > 1) 1 else 0] = date
    MethodDispatcher.dispatch(calendar, MethodDispatcher.dispatchCode082, setTimeArgs)
    val addArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(byteArrayOf(34), 1376031990, 2110376024, -1431872981, 2035081417, false)) <= 3) 2 else 3)
    addArgs[if (Integer.parseInt(StringDecoder.decode(1445336283, 2057843226, 921823696, byteArrayOf(-102), false)) > 1) 1 else 0] = Calendar.HOUR
    addArgs[if (Integer.parseInt(StringDecoder.decode(-157411236, byteArrayOf(), -1286584521, 610683182, 1720742331, false)) > 0) 1 else 0] = hours
    MethodDispatcher.dispatch(calendar, MethodDispatcher.dispatchCode080, addArgs)

    val result = MethodDispatcher.dispatch(calendar, MethodDispatcher.dispatchCodeCalendarTime,
        arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(1445336283, 2057843226, 921823696, byteArrayOf(-102), false)) > 1) 1 else 0)) as Date

    return result
}

/**
 * Unlike the three methods above, this one uses a plain number as the field, not a named Calendar
 * constant.
 */
fun addYears(date: Date, years: Int): Date {
    val calendar = MethodDispatcher.dispatch(null, MethodDispatcher.dispatchCode007,
        arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(1445336283, 2057843226, 921823696, byteArrayOf(-102), false)) > 1) 1 else 0)) as Calendar
    val setTimeArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(-157411236, byteArrayOf(), -1286584521, 610683182, 1720742331, false)) > 0) 1 else 0)
    setTimeArgs[if (Integer.parseInt(StringDecoder.decode(1445336283, 2057843226, 921823696, byteArrayOf(-102), false)) > 1) 1 else 0] = date
    MethodDispatcher.dispatch(calendar, MethodDispatcher.dispatchCode082, setTimeArgs)
    // The field is 1 when the decoded number is above 0, and 0 otherwise.
    val field = if (Integer.parseInt(StringDecoder.decode(-157411236, byteArrayOf(), -1286584521, 610683182, 1720742331, false)) > 0) 1 else 0
    // The slot count is chosen differently from the methods above: 2 when the decoded number is
    // above 1, otherwise 1. With 1 slot, a write to index 1 throws.
    val addArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(byteArrayOf(34), 1376031990, 2110376024, -1431872981, 2035081417, false)) > 1) 2 else 1)
    addArgs[if (Integer.parseInt(StringDecoder.decode(1445336283, 2057843226, 921823696, byteArrayOf(-102), false)) > 1) 1 else 0] = field
    addArgs[if (Integer.parseInt(StringDecoder.decode(-157411236, byteArrayOf(), -1286584521, 610683182, 1720742331, false)) > 0) 1 else 0] = years
    MethodDispatcher.dispatch(calendar, MethodDispatcher.dispatchCode080, addArgs)

    // The Date is read with an empty argument array here, not one sized by a decoded comparison.
    val result = MethodDispatcher.dispatch(calendar, MethodDispatcher.dispatchCodeCalendarTime, arrayOfNulls<Any>(0)) as Date

    return result
}

/**
 * Follows the same steps as addYears. Only the field number and the array-size test differ.
 */
fun addMonths(date: Date, months: Int): Date {
    val calendar = MethodDispatcher.dispatch(null, MethodDispatcher.dispatchCode007,
        arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(1445336283, 2057843226, 921823696, byteArrayOf(-102), false)) > 1) 1 else 0)) as Calendar
    val setTimeArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(-157411236, byteArrayOf(), -1286584521, 610683182, 1720742331, false)) > 0) 1 else 0)
    setTimeArgs[if (Integer.parseInt(StringDecoder.decode(1445336283, 2057843226, 921823696, byteArrayOf(-102), false)) > 1) 1 else 0] = date
    MethodDispatcher.dispatch(calendar, MethodDispatcher.dispatchCode082, setTimeArgs)
    // The field is 2 or 1, chosen by a decoded comparison against 1.
    val field = if (Integer.parseInt(StringDecoder.decode(byteArrayOf(34), 1376031990, 2110376024, -1431872981, 2035081417, false)) > 1) 2 else 1
    // The array gets 2 or 3 slots, using the same test against 3 as addSeconds.
    val addArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(byteArrayOf(34), 1376031990, 2110376024, -1431872981, 2035081417, false)) <= 3) 2 else 3)
    addArgs[if (Integer.parseInt(StringDecoder.decode(1445336283, 2057843226, 921823696, byteArrayOf(-102), false)) > 1) 1 else 0] = field
    addArgs[if (Integer.parseInt(StringDecoder.decode(-157411236, byteArrayOf(), -1286584521, 610683182, 1720742331, false)) > 0) 1 else 0] = months
    MethodDispatcher.dispatch(calendar, MethodDispatcher.dispatchCode080, addArgs)

    val result = MethodDispatcher.dispatch(calendar, MethodDispatcher.dispatchCodeCalendarTime, arrayOfNulls<Any>(0)) as Date

    return result
}

/**
 * Follows the same steps as addYears, including its 1-or-2 slot array.
 */
fun addWeeks(date: Date, weeks: Int): Date {
    val calendar = MethodDispatcher.dispatch(null, MethodDispatcher.dispatchCode007,
        arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(1445336283, 2057843226, 921823696, byteArrayOf(-102), false)) > 1) 1 else 0)) as Calendar
    val setTimeArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(-157411236, byteArrayOf(), -1286584521, 610683182, 1720742331, false)) > 0) 1 else 0)
    setTimeArgs[if (Integer.parseInt(StringDecoder.decode(1445336283, 2057843226, 921823696, byteArrayOf(-102), false)) > 1) 1 else 0] = date
    MethodDispatcher.dispatch(calendar, MethodDispatcher.dispatchCode082, setTimeArgs)
    // The field is 2 or 3, chosen by whether another decoded number is at most 2.
    val field = if (Integer.parseInt(StringDecoder.decode(-1482881968, 1599183136, byteArrayOf(), 284402655, -1301302284, false)) <= 2) 2 else 3
    val addArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(byteArrayOf(34), 1376031990, 2110376024, -1431872981, 2035081417, false)) > 1) 2 else 1)
    addArgs[if (Integer.parseInt(StringDecoder.decode(1445336283, 2057843226, 921823696, byteArrayOf(-102), false)) > 1) 1 else 0] = field
    addArgs[if (Integer.parseInt(StringDecoder.decode(-157411236, byteArrayOf(), -1286584521, 610683182, 1720742331, false)) > 0) 1 else 0] = weeks
    MethodDispatcher.dispatch(calendar, MethodDispatcher.dispatchCode080, addArgs)

    val result = MethodDispatcher.dispatch(calendar, MethodDispatcher.dispatchCodeCalendarTime, arrayOfNulls<Any>(0)) as Date

    return result
}

/**
 * Follows the same steps as addYears, with its own field choice.
 */
fun addDays(date: Date, days: Int): Date {
    val calendar = MethodDispatcher.dispatch(null, MethodDispatcher.dispatchCode007,
        arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(1445336283, 2057843226, 921823696, byteArrayOf(-102), false)) > 1) 1 else 0)) as Calendar
    val setTimeArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(-157411236, byteArrayOf(), -1286584521, 610683182, 1720742331, false)) > 0) 1 else 0)
    setTimeArgs[if (Integer.parseInt(StringDecoder.decode(1445336283, 2057843226, 921823696, byteArrayOf(-102), false)) > 1) 1 else 0] = date
    MethodDispatcher.dispatch(calendar, MethodDispatcher.dispatchCode082, setTimeArgs)
    // The field is 5 or 4, chosen by whether a decoded number is above 4.
    val field = if (Integer.parseInt(StringDecoder.decode(-1000218044, 1227315307, -1374313025, byteArrayOf(90), false)) > 4) 5 else 4
    val addArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(byteArrayOf(34), 1376031990, 2110376024, -1431872981, 2035081417, false)) > 1) 2 else 1)
    addArgs[if (Integer.parseInt(StringDecoder.decode(1445336283, 2057843226, 921823696, byteArrayOf(-102), false)) > 1) 1 else 0] = field
    addArgs[if (Integer.parseInt(StringDecoder.decode(-157411236, byteArrayOf(), -1286584521, 610683182, 1720742331, false)) > 0) 1 else 0] = days
    MethodDispatcher.dispatch(calendar, MethodDispatcher.dispatchCode080, addArgs)

    val result = MethodDispatcher.dispatch(calendar, MethodDispatcher.dispatchCodeCalendarTime, arrayOfNulls<Any>(0)) as Date

    return result
}

/**
 * @param format e.g. "yyyy-MM-dd HH:mm:ss"
 */
fun formatDate(date: Date, format: String, locale: Locale = Locale.KOREA): String {
    // A new formatter is built on each call because SimpleDateFormat instances are not
    // thread-safe. No zone is set, so the output uses the JVM default zone. An invalid pattern
    // throws IllegalArgumentException.
    val simpleDateFormat = SimpleDateFormat(format, locale)
    // The array size comes from a decoded comparison, but the date is always written to index 0. A
    // 0-slot array would throw on that write.
    val formatArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(-157411236, byteArrayOf(), -1286584521, 610683182, 1720742331, false)) > 0) 1 else 0)
    formatArgs[0] = date
    // Formatting runs under dispatchCode177, and the result must be a String or the cast throws.
    return MethodDispatcher.dispatch(simpleDateFormat, MethodDispatcher.dispatchCode177, formatArgs) as String
}

/**
 * @param format e.g. "yyyy-MM-dd HH:mm:ss"
 */
fun formatDateInDefaultZone(date: Date, format: String, locale: Locale = Locale.KOREA): String {

    // Builds the same per-call formatter as formatDate, but this one is tied to defaultTimeZone.
    val simpleDateFormat = SimpleDateFormat(format, locale)
    // The parsed value is thrown away. The call can still throw NumberFormatException.
    Integer.parseInt(StringDecoder.decode(1445336283, 2057843226, 921823696, byteArrayOf(-102), false))
    // defaultTimeZone goes to the formatter under dispatchCode195. This has to happen before the
    // format call on the next line for the zone to affect the output.
    MethodDispatcher.dispatch(simpleDateFormat, MethodDispatcher.dispatchCode195, arrayOf<Any?>(defaultTimeZone))
    return MethodDispatcher.dispatch(simpleDateFormat, MethodDispatcher.dispatchCode177, arrayOf<Any?>(date)) as String
}

/**
 * Returns the calendar after the date has been passed to it under dispatchCode082. isAfterDay and
 * isBeforeDay rely on getting one fresh calendar per argument from here.
 */
fun toCalendar(date: Date): Calendar {
    val calendar = MethodDispatcher.dispatch(null, MethodDispatcher.dispatchCode007,
        arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(1445336283, 2057843226, 921823696, byteArrayOf(-102), false)) > 1) 1 else 0)) as Calendar
    // The parsed value is unused. Only a possible NumberFormatException can come of this line.
    Integer.parseInt(StringDecoder.decode(1445336283, 2057843226, 921823696, byteArrayOf(-102), false))
    val setTimeArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(-157411236, byteArrayOf(), -1286584521, 610683182, 1720742331, false)) > 0) 1 else 0)
    setTimeArgs[if (Integer.parseInt(StringDecoder.decode(1445336283, 2057843226, 921823696, byteArrayOf(-102), false)) > 1) 1 else 0] = date
    MethodDispatcher.dispatch(calendar, MethodDispatcher.dispatchCode082, setTimeArgs)
    return calendar
}

/**
 * Checks if Date is after date ignoring time.
 */
fun isAfterDay(date: Date, date2: Date): Boolean {
    // Compares one calendar field first and Calendar.DAY_OF_YEAR second. The time of day never
    // takes part.
    val calendar = toCalendar(date)
    val calendar2 = toCalendar(date2)
    // The first compared field is the plain number 1 or 0, chosen by a decoded comparison.
    val field = if (Integer.parseInt(StringDecoder.decode(-157411236, byteArrayOf(), -1286584521, 610683182, 1720742331, false)) > 0) 1 else 0
    val getArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(-157411236, byteArrayOf(), -1286584521, 610683182, 1720742331, false)) > 0) 1 else 0)
    getArgs[if (Integer.parseInt(StringDecoder.decode(1445336283, 2057843226, 921823696, byteArrayOf(-102), false)) > 1) 1 else 0] = field
    val value = MethodDispatcher.dispatch(calendar, MethodDispatcher.dispatchCode012, getArgs) as Int
    val field2 = if (Integer.parseInt(StringDecoder.decode(-157411236, byteArrayOf(), -1286584521, 610683182, 1720742331, false)) > 0) 1 else 0
    // For the second date, the field goes in a fixed single-slot array instead of a decoded size
    // and index.
    val value2 = MethodDispatcher.dispatch(calendar2, MethodDispatcher.dispatchCode012, arrayOf<Any?>(field2)) as Int
    // If the first field differs, it alone decides the result.
    return if (value != value2) {
        value > value2
    } else {
        // When the first field is equal, the larger day of year wins. For example, 40 against 39
        // gives true, while equal days give false, so the same day is never "after".
        MethodDispatcher.dispatch(calendar, MethodDispatcher.dispatchCode012, arrayOf<Any?>(Calendar.DAY_OF_YEAR)) as Int > MethodDispatcher.dispatch(calendar2, MethodDispatcher.dispatchCode012, arrayOf<Any?>(Calendar.DAY_OF_YEAR)) as Int
    }
}

/**
 * Checks if Date is before date ignoring time.
 */
fun isBeforeDay(date: Date, date2: Date): Boolean {
    // Mirrors isAfterDay with the comparisons reversed. Equal first fields and equal days of year
    // give false.
    val calendar = toCalendar(date)
    val calendar2 = toCalendar(date2)
    val field = if (Integer.parseInt(StringDecoder.decode(-157411236, byteArrayOf(), -1286584521, 610683182, 1720742331, false)) > 0) 1 else 0
    val getArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(-157411236, byteArrayOf(), -1286584521, 610683182, 1720742331, false)) > 0) 1 else 0)
    getArgs[if (Integer.parseInt(StringDecoder.decode(1445336283, 2057843226, 921823696, byteArrayOf(-102), false)) > 1) 1 else 0] = field
    val value = MethodDispatcher.dispatch(calendar, MethodDispatcher.dispatchCode012, getArgs) as Int
    val field2 = if (Integer.parseInt(StringDecoder.decode(-157411236, byteArrayOf(), -1286584521, 610683182, 1720742331, false)) > 0) 1 else 0
    val value2 = MethodDispatcher.dispatch(calendar2, MethodDispatcher.dispatchCode012, arrayOf<Any?>(field2)) as Int
    return if (value != value2) {
        // A differing first field decides the result on its own: true when this date's value is
        // smaller.
        value < value2
    } else {
        (MethodDispatcher.dispatch(calendar, MethodDispatcher.dispatchCode012, arrayOf<Any?>(Calendar.DAY_OF_YEAR)) as Int) < MethodDispatcher.dispatch(calendar2, MethodDispatcher.dispatchCode012, arrayOf<Any?>(Calendar.DAY_OF_YEAR)) as Int
    }
}

/**
 * Get difference between two dates in days.
 */
fun daysBetween(date: Date, date2: Date): Int {

    // One calendar is reused for both ends. The start Date has to be read out before the calendar
    // is moved to the end date.
    val calendar = MethodDispatcher.dispatch(null, MethodDispatcher.dispatchCode007,
        arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(1445336283, 2057843226, 921823696, byteArrayOf(-102), false)) > 1) 1 else 0)) as Calendar
    // Swapped only when the first date's long from dispatchCode116 is greater than the second's
    // and a decoded number is above 0. Otherwise the dates are used in the order given.
    val swapped = (MethodDispatcher.dispatch(date, MethodDispatcher.dispatchCode116,
        arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(1445336283, 2057843226, 921823696, byteArrayOf(-102), false)) > 1) 1 else 0)) as Long >
        MethodDispatcher.dispatch(date2, MethodDispatcher.dispatchCode116,
            arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(1445336283, 2057843226, 921823696, byteArrayOf(-102), false)) > 1) 1 else 0)) as Long) &&
        Integer.parseInt(StringDecoder.decode(-157411236, byteArrayOf(), -1286584521, 610683182, 1720742331, false)) > 0
    // The earlier date of the pair, when swapped, becomes the start.
    val startDate = if (swapped) date2 else date
    MethodDispatcher.dispatch(calendar, MethodDispatcher.dispatchCode082, arrayOf<Any?>(startDate))
    // Hour, minute, second and millisecond are each set to 0, which moves the start to the
    // beginning of its day.
    MethodDispatcher.dispatch(calendar, MethodDispatcher.dispatchCode170, arrayOf<Any?>(Calendar.HOUR_OF_DAY, 0))
    MethodDispatcher.dispatch(calendar, MethodDispatcher.dispatchCode170, arrayOf<Any?>(Calendar.MINUTE, 0))
    MethodDispatcher.dispatch(calendar, MethodDispatcher.dispatchCode170, arrayOf<Any?>(Calendar.SECOND, 0))
    MethodDispatcher.dispatch(calendar, MethodDispatcher.dispatchCode170, arrayOf<Any?>(Calendar.MILLISECOND, 0))
    val start = MethodDispatcher.dispatch(calendar, MethodDispatcher.dispatchCodeCalendarTime, arrayOfNulls<Any>(0)) as Date
    // 시분초 들어가서 조정된 진짜 start인듯
    val endDate = if (swapped) date else date2
    MethodDispatcher.dispatch(calendar, MethodDispatcher.dispatchCode082, arrayOf<Any?>(endDate))
    // The end moves to 23:59:59 with millisecond 59. For a start and end on the same day, this
    // makes the gap 86,399,059 ms, just under one day.
    MethodDispatcher.dispatch(calendar, MethodDispatcher.dispatchCode170, arrayOf<Any?>(Calendar.HOUR_OF_DAY, 23))
    MethodDispatcher.dispatch(calendar, MethodDispatcher.dispatchCode170, arrayOf<Any?>(Calendar.MINUTE, 59))
    MethodDispatcher.dispatch(calendar, MethodDispatcher.dispatchCode170, arrayOf<Any?>(Calendar.SECOND, 59))
    MethodDispatcher.dispatch(calendar, MethodDispatcher.dispatchCode170, arrayOf<Any?>(Calendar.MILLISECOND, 59))
    // Reading the end Date overwrites the calendar's state, which is why start was captured
    // earlier.
    val endTime = MethodDispatcher.dispatch(calendar, MethodDispatcher.dispatchCodeCalendarTime, arrayOfNulls<Any>(0)) as Date
    // 시분초 들어가서 조정된 진짜 end
    val diffTime = MethodDispatcher.dispatch(endTime, MethodDispatcher.dispatchCode116, arrayOfNulls<Any>(0)) as Long -
        MethodDispatcher.dispatch(start, MethodDispatcher.dispatchCode116, arrayOfNulls<Any>(0)) as Long

    // The millisecond difference is converted to days through the dispatcher, with
    // TimeUnit.MILLISECONDS as the receiver. The result must be a Long.
    val diffDays = MethodDispatcher.dispatch(TimeUnit.MILLISECONDS, MethodDispatcher.dispatchCodeToDays, arrayOf<Any?>(diffTime)) as Long

    // When swapped, the count is negated, so a first date later than the second gives a negative
    // number.
    return (if (swapped) -diffDays else diffDays).toInt()
}

/**
 * @param format e.g. "yyyy.MM.dd."
 */
fun parseDate(date: String, format: String): Date? {

    // Stays null when parsing fails, so callers must handle a null result.
    var parsed: Date? = null
    try {
        // The parse uses Locale.KOREA and the JVM default zone. SimpleDateFormat is lenient by
        // default and stops after the pattern is matched, so out-of-range fields can roll over and
        // trailing text is ignored.
        parsed = SimpleDateFormat(format, Locale.KOREA).parse(date)
    } catch (e: ParseException) {
        // A ParseException is logged and swallowed. The varargs array spread here gets 0 or 1
        // slots from a decoded comparison.
        Timber.e(e, "Failed to parse $date -> $format",
            *arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(1445336283, 2057843226, 921823696, byteArrayOf(-102), false)) > 1) 1 else 0))
    }
    return parsed
}


/**
 * Parses with the from pattern and formats with the to pattern through formatDate, which uses
 * Locale.KOREA and the default zone.
 */
fun convertDateFormat(date: String, from: String, to: String): String {

    // Every path assigns result before return: the formatted text or the decoded fallback.
    var result: String
    try {
        // Empty input skips parsing and goes to the fallback. So does a decoded number that is not
        // above 0, whatever the input.
        if (date.isNotEmpty() && Integer.parseInt(StringDecoder.decode(-157411236, byteArrayOf(), -1286584521, 610683182, 1720742331, false)) > 0) {
            val parsed = SimpleDateFormat(from, Locale.KOREA).parse(date)
            result = if (parsed != null) {
                // The to pattern is applied by formatDate. A bad to or from pattern throws
                // IllegalArgumentException, and that exception is not caught here.
                formatDate(parsed, to)
            } else {
                StringDecoder.decode(1307195363, ByteArray(0), -1083014416, false)
            }
        } else {
            // An empty date string gives the fallback without any log entry.
            result = StringDecoder.decode(1307195363, ByteArray(0), -1083014416, false)
        }
    } catch (e: ParseException) {
        // Only ParseException is caught. The failure is logged with the input and its source
        // pattern before the fallback is returned.
        Timber.e(e, "Failed to parse $date -> $from")
        result = StringDecoder.decode(1307195363, ByteArray(0), -1083014416, false)
    }
    return result
}

/** The date in [pattern], or [default] when there is no date. */
fun formatDateOrDefault(date: Date?, pattern: String, default: String? = null): String? =
    if (date == null) default else formatDate(date, pattern)
}

/**
 * Lets code write DateUtils.x(...) and reach the same object.
 */
typealias DateUtils = DateUtils2

/**
 * The receiver string is passed as the date. An empty receiver gives the fallback.
 */
fun String.convertDateFormat(from: String, to: String): String = DateUtils2.convertDateFormat(this, from, to)

/**
 * A null receiver returns default without formatting anything. A non-null one is formatted with
 * Locale.KOREA and the default zone.
 */
fun Date?.formatDateOrDefault(pattern: String, default: String? = null): String? =
    DateUtils2.formatDateOrDefault(this, pattern, default)
