/*
 * Builds UiText from strings or resource ids and resolves it back to text through a Context;
 * getString, plus and isEmpty all go through getCharSequence, so they resolve resources on each
 * call.
 */
@file:JvmName("UiTextKt")

package com.selrilia.supersol.presentation.model

import android.content.Context
import com.selrilia.supersol.common.extension.htmlToSpanned

fun String.asUiText() = UiText.SimpleString(this)

@Suppress("UNCHECKED_CAST")
fun Int.asUiText(vararg args: String) = UiText.StringResource(this, false, args as Array<String>)

@Suppress("UNCHECKED_CAST")
fun Int.asUiTextHtml(vararg args: String) =
    UiText.StringResource(this, true, args as Array<String>)

fun UiText.getCharSequence(context: Context): CharSequence =
    when (this) {
        is UiText.SimpleString -> value
        is UiText.StringResource -> {
            // Without args the plain getString is used, so format specifiers in the resource stay
            // as written.
            val string = if (args.isEmpty()) {
                context.getString(id)
            } else {
                context.getString(id, *args)
            }
            // HTML is parsed only after formatting, so args are inserted before conversion.
            if (isHtml) string.htmlToSpanned() else string
        }
    }

fun UiText.getString(context: Context): String =
    getCharSequence(context).toString()

/**
 * Both plus overloads flatten to plain strings, so spans from HTML resources are lost in the
 * resulting SimpleString.
 */
fun UiText.plus(context: Context, other: String): UiText =
    (getString(context) + other).asUiText()

fun UiText.plus(context: Context, other: UiText): UiText =
    (getString(context) + other.getString(context)).asUiText()

fun UiText.isEmpty(context: Context) = getString(context).isEmpty()
