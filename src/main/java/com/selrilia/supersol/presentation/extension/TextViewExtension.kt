/*
 * TextView helpers that resolve UiText through the view's context. One sets the text directly; the
 * other sets it with the first occurrence of a second text shown bold and in a given color.
 */
package com.selrilia.supersol.presentation.extension

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.widget.TextView

import androidx.annotation.ColorInt

import com.selrilia.supersol.presentation.model.UiText
import com.selrilia.supersol.presentation.model.getCharSequence

fun TextView.setText(text: UiText?) {
    // A null UiText passes null to TextView.setText, which shows empty text.
    setText(text?.getCharSequence(context))
}

fun TextView.highlightTextWithColorAndBold(fullText: UiText?, textToHighlight: UiText?, @ColorInt highlightColor: Int) {
    val fullTextString = fullText?.getCharSequence(context).toString()
    val textToHighlightString = textToHighlight?.getCharSequence(context).toString()

    val spannableString = SpannableString(fullTextString)

    // indexOf styles only the first match. For example, highlighting "30" in "Save 30% over 30
    // days" styles indices 5 to 7 (end exclusive) only. An empty highlight matches at 0 with end
    // 0, which gives zero-length spans.
    val startIndex = fullTextString.indexOf(textToHighlightString)
    val endIndex = startIndex + textToHighlightString.length

    // 하이라이팅할 텍스트가 없으면 스타일 없이 설정
    if (startIndex >= 0) {
        // 색상 적용
        val colorSpan = ForegroundColorSpan(highlightColor)
        spannableString.setSpan(colorSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // 굵게 적용
        val boldSpan = StyleSpan(Typeface.BOLD)
        // This is a separate span because ForegroundColorSpan sets only the color and StyleSpan
        // only the weight.
        spannableString.setSpan(boldSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    // 텍스트 설정
    text = spannableString
}
