/*
 * Parcelable text that is either a ready CharSequence or a resource id with format args and an
 * HTML flag, resolved later against a Context.
 */
package com.selrilia.supersol.presentation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class UiText : Parcelable {
    @Parcelize
    data class SimpleString(val value: CharSequence) : UiText()

    @Parcelize
    class StringResource(
        val id: Int,
        val isHtml: Boolean,
        val args: Array<String> = emptyArray()
    ) : UiText()
}
