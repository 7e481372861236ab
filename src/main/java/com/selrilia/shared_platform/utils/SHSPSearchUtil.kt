package com.selrilia.shared_platform.utils

import android.util.Pair

/**
 * Menu search: finds the query in a text, letter by letter ignoring case, where a Hangul initial
 * consonant (ㄱ, ㄴ, ...) in the query also matches any syllable that begins with it.
 */
object SHSPSearchUtil {
    private const val INITIALS = "ㄱㄲㄴㄷㄸㄹㅁㅂㅃㅅㅆㅇㅈㅉㅊㅋㅌㅍㅎ"

    /**
     * Null for a null text. Otherwise the matched part of the text and true, or the query and
     * false when the text holds no match.
     */
    @JvmStatic
    fun matchString(text: String?, search: String): Pair<String?, Boolean>? {
        if (text == null) return null
        if (search.isEmpty()) return Pair(search, false)
        for (start in 0..text.length - search.length) {
            if (search.indices.all { matches(text[start + it], search[it]) }) {
                return Pair(text.substring(start, start + search.length), true)
            }
        }
        return Pair(search, false)
    }

    private fun matches(c: Char, s: Char): Boolean {
        if (c.equals(s, ignoreCase = true)) return true
        val initial = INITIALS.indexOf(s)
        return initial >= 0 && c in '\uAC00'..'\uD7A3' && (c - '\uAC00') / 588 == initial
    }
}
