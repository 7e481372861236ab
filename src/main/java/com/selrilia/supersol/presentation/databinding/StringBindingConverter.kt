/*
 * Exposes htmlToSpanned as a static function, so binding expressions can turn HTML strings into
 * styled text.
 */
package com.selrilia.supersol.presentation.databinding

import com.selrilia.supersol.common.extension.htmlToSpanned

/**
 * DataBinding 레이아웃에서 사용하는 문자열 Converter
 */
object StringBindingConverter {

    @JvmStatic
    fun toHtmlText(text: String) : CharSequence {
        return text.htmlToSpanned()
    }
}
