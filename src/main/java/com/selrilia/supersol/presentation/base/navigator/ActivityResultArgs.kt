package com.selrilia.supersol.presentation.base.navigator

import android.os.Bundle
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The arguments of the headless [ActivityResultFragment]: which screen to start for a result and its input. */
@Parcelize
data class ActivityResultArgs(
    val type: ActivityResultContractType,
    val bundle: Bundle,
) : Parcelable
