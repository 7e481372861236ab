package com.selrilia.supersol.presentation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * An app update that the intro found: whether it is forced, the store page to update from and the server's message.
 * isFromIntroFlag tells the update screens to hand the user's answer back to the intro instead of opening the store
 * themselves.
 */
@Parcelize
data class UpdateUiModel(
    val isForceUpdate: Boolean,
    val updateUrl: String = "",
    val updateMessageText: String = "",
    val isFromIntroFlag: Boolean = true,
) : Parcelable
