/*
 * Provides binding adapters for TextView attributes: UiText text, repeated text, a start drawable,
 * underlined text and HTML text. Each adapter writes straight to the view on every binding pass.
 * The two underline adapters build the span the same way and differ only in how they get the
 * string.
 */
package com.selrilia.supersol.presentation.databinding

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.UnderlineSpan
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter

import com.selrilia.supersol.common.extension.htmlToSpanned
import com.selrilia.supersol.presentation.extension.setText as setTextExt
import com.selrilia.supersol.presentation.model.UiText
import com.selrilia.supersol.presentation.model.getString

object TextViewBindingAdapter {

    @JvmStatic
    @BindingAdapter("android:text")
    fun setText(view: TextView, uiText: UiText?) {
        view.setTextExt(uiText)
    }

    @JvmStatic
    @BindingAdapter("repeatText", "repeatCount", requireAll = true)
    fun setRepeatText(view: TextView, repeatText: CharSequence, repeatCount: Int = 0) {
        view.text = repeatText.repeat(repeatCount)
    }

    @JvmStatic
    @BindingAdapter("drawableStartCompat")
    fun setDrawableStartCompat(view: TextView, @DrawableRes drawableId: Int) {
        // Uses the relative start slot, so the drawable sits on the right in right-to-left
        // layouts. The other three slots are set to null, which drops any drawable placed there
        // before.
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(
            ContextCompat.getDrawable(view.context, drawableId),
            null,
            null,
            null
        )
    }

    @JvmStatic
    @BindingAdapter("textWithUnderline")
    fun setTextWithUnderline(view: TextView, text: CharSequence?) {
        // The builder starts empty, so start is 0 and the underline covers the whole text. The
        // result is frozen into an immutable SpannedString, and a null value clears the text.
        view.text = text?.run {
            SpannableStringBuilder().run {
                val underlineSpan = UnderlineSpan()
                SpannedString(apply {
                    val start = length
                    append(text)
                    setSpan(
                        underlineSpan,
                        start,
                        length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                })
            }
        }
    }

    @JvmStatic
    @BindingAdapter("textWithUnderline")
    fun setTextWithUnderline(view: TextView, uiText: UiText?) {
        view.text = uiText?.run {
            SpannableStringBuilder().run {
                val underlineSpan = UnderlineSpan()
                SpannedString(apply {
                    val start = length
                    append(getString(view.context))
                    setSpan(
                        underlineSpan,
                        start,
                        length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                })
            }
        }
    }

    @JvmStatic
    @BindingAdapter("htmlText")
    fun setHtmlText(view: TextView, htmlText: String?) {
        view.text = htmlText?.htmlToSpanned()
    }
}
