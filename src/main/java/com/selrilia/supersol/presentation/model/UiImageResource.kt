/*
 * Parcelable image source that is either a URL string or a drawable resource id, and isEmpty
 * applies each kind's own emptiness test.
 */
package com.selrilia.supersol.presentation.model

import android.os.Parcelable
import androidx.annotation.DrawableRes
import kotlinx.parcelize.Parcelize

sealed class UiImageResource: Parcelable {

    @Parcelize
    data class Url(val value: String) : UiImageResource()

    // -1 marks an unset resource
    @Parcelize
    data class Res(@DrawableRes val value: Int = -1) : UiImageResource()

    /**
     * An empty Url string or a Res left at -1 counts as empty, so Res() is empty.
     */
    fun isEmpty(): Boolean {
        return when (this) {
            is Url -> value.isEmpty()
            is Res -> value == -1
        }
    }
}
