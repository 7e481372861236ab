/*
 * Parcelable bundle of an alert bottom sheet's texts and flags; title, message and
 * positiveButtonText must always be passed, though positiveButtonText may be null.
 */
package unnamed

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class AlertBottomSheetDialogArgs(
    val title: TextValue,
    val message: TextValue,
    val positiveButtonText: TextValue?,
    val negativeButtonText: TextValue? = null,
    val cancelable: Boolean = false,
    val cancelableOnCloseClick: Boolean = true,
    val centerAligned: Boolean = false,
) : Parcelable
