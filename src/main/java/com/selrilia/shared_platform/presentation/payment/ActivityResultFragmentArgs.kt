/*
 * Parcelable fragment arguments, stored under INPUT_ARGS, carrying the type and input bundle.
 */
package com.selrilia.shared_platform.presentation.payment

import android.os.Bundle
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class ActivityResultFragmentArgs(
    val type: ActivityResultContractType,
    val input: Bundle,
) : Parcelable
