package com.selrilia.supersol.presentation.extension

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan

import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources

fun CharSequence.replaceImage(
    context: Context,
    keyword: String,
    @DrawableRes image: Int,
    verticalAlignment: Int = ImageSpan.ALIGN_BASELINE
): CharSequence {
    // return spannable string with replaced image
    val drawable =
        AppCompatResources.getDrawable(context, image)?.apply {
            // ImageSpan draws nothing without bounds; intrinsic size keeps the drawable at its
            // natural size.
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        }
    val imageSpan = drawable?.let { ImageSpan(it, verticalAlignment) }

    // firstIndex 가 -1 이 나오면 textView 에 넣지않음. 그러므로 NotiList 페이지 제목 및 내용 형식이 달라지면 트러블이 날 수 있음.
    val firstIndex = indexOf(keyword)
    // Keyword "ab" found at 4 gives a span from 4 to 6.
    val lastIndex = firstIndex + keyword.length

    // Only the first occurrence of keyword is replaced.
    return SpannableString.valueOf(this).apply {
        if (firstIndex >= 0) setSpan(imageSpan, firstIndex, lastIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    }
}
