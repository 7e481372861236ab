/*
 * Holds notice data for the UI; hasAppNoti and appNotiForceEnd have no default, so every
 * constructor call must set them.
 */
package com.selrilia.supersol.presentation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class NoticeUiModel(
    val id: String = "",
    val title: String = "",
    val message: String = "",
    val hasAppNoti: Boolean,
    val appNoti: String = "",
    val appNotiUrl: String = "",
    val appNotiForceEnd: Boolean,
    val appNotiSeq: String = "",
    val appNotiType: Int = 0,
    val doNotSeeType: DoNotSeeType = DoNotSeeType.NOT_USED
): Parcelable
