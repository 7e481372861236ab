/*
 * Top-level helpers for the presentation layer. They cover lifecycle-bound coroutine launching,
 * Gson and org.json conversion between objects and maps, and date formatting and comparison. They
 * also cover dp-to-pixel sizing and launching activities for a result. The single shared gson
 * instance backs convert, serializeToMap and toDataClass, so all three follow its default
 * settings. Date parsing, getToday and format default to Locale.KOREA.
 */
package com.selrilia.shared_platform.presentation.utils

import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.os.Parcelable
import android.util.TypedValue
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.selrilia.shared_platform.presentation.payment.ActivityResultContractType
import com.selrilia.shared_platform.presentation.payment.ActivityResultFragment
import com.selrilia.shared_platform.presentation.payment.ActivityResultListener
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

/** GSON 직렬화/역직렬화 컴포넌트 */
val gson = Gson()

/**
 * Reruns block each time the owner reaches STARTED and cancels it when the owner drops below
 * STARTED; the outer launch ends when the lifecycle is destroyed.
 */
fun LifecycleOwner.repeatOnStarted(block: suspend CoroutineScope.() -> Unit) {
    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED, block)
    }
}

/**
 * Unlike repeatOnStarted, block runs once; launchWhenStarted suspends it while the owner is below
 * STARTED instead of cancelling and restarting it.
 */
fun LifecycleOwner.processWhenStarted(block: suspend CoroutineScope.() -> Unit) {
    lifecycleScope.launchWhenStarted(block)
}

/**
 * Recursively converts nested objects to maps and JSONObject.NULL to null.
 */
fun JSONObject.toMap(): Map<String, *> = keys().asSequence().associateWith { key ->
    var value = get(key)
    // An array is rewrapped as an object keyed by index strings, e.g. [1,{}] becomes
    // {"0":1,"1":{}}, so the same recursion handles its elements; values then returns them as a
    // list.
    if (value is JSONArray) value = JSONObject(
        (0 until value.length()).associateBy({ it.toString() }, value::get)
    ).toMap().values.toList() else if (value is JSONObject) value = value.toMap()
    else if (value == JSONObject.NULL) value = null
    value
}

/** inline + reified 를 이용해 template type 을 런타임에서 알 수 있게 하고, gson 을 이용해 변환합니다. */
inline fun <reified I, reified O> I.convert(): O = gson.fromJson(gson.toJson(this), object : TypeToken<O>() {}.type)

/** 클래스에 kotlin.Metadata 어노테이션이 붙어 있으면 Kotlin 클래스로 판단합니다. */
fun Class<*>.isKotlinClass(): Boolean =
    declaredAnnotations.find { it.annotationClass.qualifiedName == "kotlin.Metadata" } != null

/**
 * applyDimension multiplies by display density; at density 1.5, 3 becomes 4.5f and rounds to 5.
 */
fun Number.dpToPx(context: Context): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), context.resources.displayMetrics).roundToInt()

fun Context.isDebuggable(): Boolean {
    return (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0;
}

/**
 * With Gson defaults, numbers come back as Double (an Int 3 reads as 3.0) and null fields are
 * dropped.
 */
fun <T> T.serializeToMap(): Map<String, Any> {
    return gson.fromJson(gson.toJson(this), object : TypeToken<Map<String, Any>>() {}.type)
}

/**
 * Inverse of serializeToMap through convert, so T must be a type Gson can build from JSON.
 */
inline fun <reified T> Map<String, Any>.toDataClass(): T = convert()

/** [pattern]의 date 형식에 맞춰 스트링으로 포매팅된 string 을 리턴합니다. */
fun Date.format(pattern: String, locale: Locale = Locale.KOREA): String = SimpleDateFormat(pattern, locale).format(this)

fun Date.toCalendar(): Calendar = Calendar.getInstance().also { it.time = this }

fun getToday(format: String): String {
    // An empty pattern returns an empty string without building a formatter.
    if (format.isEmpty()) {
        return ""
    }

    return Calendar.getInstance().time.format(format)
}

/** [this]의 날짜가 [other]의 날짜보다 이후이면 true, 아니면 false 를 리턴합니다. */
infix fun Date.isAfterDay(other: Date): Boolean = toCalendar().let { target ->
    other.toCalendar().let { compare ->
        val targetYear = target.get(Calendar.YEAR)
        val compareYear = compare.get(Calendar.YEAR)
        // Years are compared first because day-of-year alone would rank January 1 of a later year
        // before December 31 of an earlier one; within one year, day 45 against 44 gives true and
        // the same day gives false, whatever the time.
        if (targetYear != compareYear) targetYear > compareYear
        else target.get(Calendar.DAY_OF_YEAR) > compare.get(Calendar.DAY_OF_YEAR)
    }
}

/** [String]을 [Date] 타입으로 format 을 이용해 변환합니다. */
infix fun String.parseToDateOrNull(format: String): Date? = try {
    // Only ParseException becomes null; a malformed format pattern throws
    // IllegalArgumentException, which is not caught.
    SimpleDateFormat(format, Locale.KOREA).parse(this)
} catch (e: ParseException) {
    null
}

/**
 * Null or empty gives false before last() runs, so last() never sees an empty string.
 */
fun String?.endsWithDigit(): Boolean = !this.isNullOrEmpty() && this.last().isDigit()

fun FragmentActivity.launchForResult(
    type: ActivityResultContractType,
    input: Bundle,
    listener: ActivityResultListener
) = ActivityResultFragment.launch(this, type, input, listener)

@Suppress("DEPRECATION")
fun <T : Parcelable> Bundle.getParcelableCompat(key: String): T? = getParcelable(key)

/** execute [executeFunction] after [duration] */
fun View.delayOnLifeCycle(duration: Long, executeFunction: () -> Unit) = findViewTreeLifecycleOwner()?.run {
    this.lifecycle.coroutineScope.launch(Dispatchers.Main) {
        delay(duration)
        executeFunction()
    }
}
