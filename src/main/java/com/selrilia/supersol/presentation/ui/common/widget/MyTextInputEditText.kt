/*
 * Shows the field at a separate hint text size while it is empty and at its normal size once it
 * has text. The normal size is the textSize at construction, and the hint size comes from the
 * textSizeHint attribute, falling back to the normal size. A watcher re-picks the size after every
 * edit, and init applies it once so an empty field starts small.
 */
package com.selrilia.supersol.presentation.ui.common.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import com.google.android.material.textfield.TextInputEditText
import com.selrilia.supersol.presentation.R

class MyTextInputEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TextInputEditText(context, attrs) {
    /**
     * textSize is in pixels, which is why updateTextSize applies both values with COMPLEX_UNIT_PX.
     */
    private val originalTextSize = textSize
    private val hintTextSize: Float

    init {
        hintTextSize = context.obtainStyledAttributes(attrs, R.styleable.MyTextInputEditText, 0, 0).use { typedArray ->
            typedArray.getDimension(R.styleable.MyTextInputEditText_textSizeHint, originalTextSize)
        }

        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateTextSize()
            }
        })

        updateTextSize()
    }

    // 입력값이 없으면 힌트용 글자 크기를 사용
    private fun updateTextSize() {
        val textSize = if (this.length() == 0) hintTextSize else originalTextSize
        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
    }
}
