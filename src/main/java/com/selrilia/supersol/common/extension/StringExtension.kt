/*
 * String helpers for stripping non-digits, rendering HTML, comparing dotted versions, parsing JSON
 * leniently and normalizing +82 phone numbers.
 */
package com.selrilia.supersol.common.extension

import android.os.Build
import android.text.Html
import android.text.Spanned
import org.json.JSONObject

fun String.toNumericString(): String {
    return this.replace(Regex("[^0-9]"), "")
}

fun String.noDash() = replace("-", "")

fun String.htmlToSpanned(): Spanned {
    // Newlines become <br> first, since HTML parsing would otherwise collapse them into spaces.
    val html = this.replace("\n", "<br>")
    // Only the one-argument form exists below API 24.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
    } else {
        Html.fromHtml(html)
    }
}

/**
 * Compares three dotted parts numerically from left to right, so "1.9.0" is lower than "1.10.0";
 * an invalid version or equal versions give false, and a receiver lacking three numeric leading
 * parts throws.
 */
fun String.isLowerThan(version: String): Boolean {
    return when {
        !version.isValidVersionFormat() -> false
        else -> {
            val currentSplit = this.split(".")
            val targetSplit = version.split(".")

            for (i in 0..2) {
                val current = currentSplit[i].toVersionInt()
                val target = targetSplit[i].toVersionInt()
                if (current < target) {
                    return true
                }
                if (current > target) {
                    return false
                }
            }

            return false
        }
    }
}

private fun String.isValidVersionFormat() = "\\d{1,3}.\\d{1,3}.\\d{1,3}".toRegex().matches(this)

private fun String.toVersionInt() = padStart(3, '0').toInt()

/**
 * Any parse failure yields null instead of an exception.
 */
fun String.toJsonObjectOrNull(): JSONObject? {
    return try {
        JSONObject(this)
    } catch (e: Exception) {
        null
    }
}

/**
 * Converts a +82 country code prefix to the domestic form and keeps only digits.
 */
fun String.normalizePhoneNumber() =
    Regex("^(\\+821|\\+82 1)").replaceFirst(Regex("^(\\+820|\\+82 0)").replaceFirst(this, "0"), "01").toNumericString()
