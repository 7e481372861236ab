/*
 * Models every outcome an input keypad can report as one sealed, Parcelable hierarchy, so a
 * receiver can match all cases exhaustively with when and pass results between Android components
 * in a Bundle. Each case is parcelized on its own, and the object cases carry no data.
 */
package com.selrilia.supersol.presentation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class LanteNiaInputResult : Parcelable {
    @Parcelize
    object Cancel : LanteNiaInputResult()

    @Parcelize
    object ForgetPassword : LanteNiaInputResult()

    /**
     * Reports only how many characters are entered, never the characters themselves.
     */
    @Parcelize
    data class InputChanged(val inputLength: Int) : LanteNiaInputResult()

    @Parcelize
    data class Shown(val keypadHeight: Int) : LanteNiaInputResult()

    @Parcelize
    data class FatalError(
        val type: LanteNiaFatalError.Type,
        val message: String,
    ) : LanteNiaInputResult()

    @Parcelize
    data class InputError(
        val type: LanteNiaInputError.Type,
        val message: String,
    ) : LanteNiaInputResult()

    @Parcelize
    data class Done(
        val encryptedData: String,
        val uniqueValue: String = "",
    ) : LanteNiaInputResult()

    @Parcelize
    data class DoneForSPlus(
        val dataForJointCert: String,
        val dataForSPlus2nd: String,
        val dataForSPlusClient: String,
        val dummyData: String,
    ) : LanteNiaInputResult()
}
