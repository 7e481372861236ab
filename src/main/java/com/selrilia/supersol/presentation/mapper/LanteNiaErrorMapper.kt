/*
 * Maps a failure message string from the input module into a typed error with a localized message
 * read from the application context. Input-error matching is tried first. Anything it does not
 * recognize falls through to a fatal error, so every failMsg produces a LanteNiaError. The
 * inputLength range is used both to match one failure text and to fill the minimum and maximum
 * values into the messages.
 */
package com.selrilia.supersol.presentation.mapper

import android.content.Context
import com.selrilia.supersol.presentation.R
import com.selrilia.supersol.presentation.model.LanteNiaError
import com.selrilia.supersol.presentation.model.LanteNiaFatalError
import com.selrilia.supersol.presentation.model.LanteNiaInputError
import com.telrenor.lib.core.tags.DSErrsEnum
import com.telrenor.lib.core.util.DSUtil
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class LanteNiaErrorMapper @Inject constructor(
    @ApplicationContext
    val context: Context,
) {
    fun mapToLanteNiaError(failMsg: String, inputLength: IntRange): LanteNiaError {
        // The order matters: any failMsg that is not a known input error, including an empty or
        // unexpected string, becomes a fatal error, at worst UNKNOWN.
        return mapToInputError(failMsg, inputLength) ?: mapToFatalError(failMsg)
    }

    /**
     * Builds an INIT_FAILED error directly, for callers that have no failMsg to map.
     */
    fun newInitError(): LanteNiaFatalError {
        return LanteNiaFatalError(
            type = LanteNiaFatalError.Type.INIT_FAILED,
            message = mapToFatalErrorMessage(LanteNiaFatalError.Type.INIT_FAILED),
        )
    }

    /**
     * Returns null when the code is not an input error, which lets mapToLanteNiaError use the
     * Elvis operator to fall back to a fatal error.
     */
    private fun mapToInputError(failMsg: String, inputLength: IntRange): LanteNiaInputError? {
        val code = mapToInputErrorCode(failMsg, inputLength) ?: return null
        return LanteNiaInputError(code, mapToInputErrorMessage(code, inputLength))
    }

    private fun mapToInputErrorCode(
        failMsg: String,
        inputLength: IntRange
    ): LanteNiaInputError.Type? {
        // Each branch compares failMsg with the hex form of an error tag produced by
        // DSUtil.tagToHex, and the first equal branch wins.
        return when (failMsg) {
            DSUtil.tagToHex(DSErrsEnum.ERR_INVALID_LANTENIA_INPUT_NULL) ->
                LanteNiaInputError.Type.INPUT_NULL

            DSUtil.tagToHex(DSErrsEnum.ERR_INVALID_LANTENIA_CONTINUE_NUM) ->
                LanteNiaInputError.Type.CONTINUE_NUM

            DSUtil.tagToHex(DSErrsEnum.ERR_INVALID_LANTENIA_SAME_NUM) ->
                LanteNiaInputError.Type.SAM_NUM

            // This branch also accepts a literal prompt text built from inputLength.first. With a
            // range of 6..12, only the text containing 6 matches, and a text with any other number
            // falls through to null.
            DSUtil.tagToHex(DSErrsEnum.ERR_INVALID_LANTENIA_INPUT_UNDER_MIN_LENGTH), "최소 ${inputLength.first}자 이상 입력해 주세요." ->
                LanteNiaInputError.Type.UNDER_MIN_LENGTH

            DSUtil.tagToHex(DSErrsEnum.ERR_INVALID_LANTENIA_INPUT_OVER_MAX_LENGTH) ->
                LanteNiaInputError.Type.OVER_MAX_LENGTH

            DSUtil.tagToHex(DSErrsEnum.ERR_INVALID_LANTENIA_INPUT_ERROR) ->
                LanteNiaInputError.Type.INPUT_ERROR

            else -> null
        }
    }

    private fun mapToInputErrorMessage(
        code: LanteNiaInputError.Type,
        inputLength: IntRange
    ): String {
        // The when is exhaustive over the enum, so a new input error type will not compile until
        // it is given a message here.
        return when (code) {
            LanteNiaInputError.Type.INPUT_NULL -> {
                context.getString(R.string.lantenia_invalid_input_null)
            }

            LanteNiaInputError.Type.CONTINUE_NUM -> {
                context.getString(R.string.lantenia_invalid_continue_num)
            }

            LanteNiaInputError.Type.SAM_NUM -> {
                context.getString(R.string.lantenia_invalid_sam_num)
            }

            LanteNiaInputError.Type.UNDER_MIN_LENGTH -> {
                // The minimum message is filled from the range start and the maximum message from
                // the range end. With 4..8, the messages show 4 and 8.
                context.getString(R.string.lantenia_invalid_under_min_length, inputLength.first)
            }

            LanteNiaInputError.Type.OVER_MAX_LENGTH -> {
                context.getString(R.string.lantenia_invalid_over_max_length, inputLength.last)
            }

            LanteNiaInputError.Type.INPUT_ERROR -> {
                context.getString(R.string.lantenia_invalid_input_error)
            }
        }
    }

    private fun mapToFatalError(failMsg: String): LanteNiaFatalError {
        val code = mapToFatalErrorCode(failMsg)
        return LanteNiaFatalError(code, mapToFatalErrorMessage(code))
    }

    /**
     * Only the not-ready tag maps to INIT_FAILED. Every other string maps to UNKNOWN.
     */
    private fun mapToFatalErrorCode(failMsg: String): LanteNiaFatalError.Type {
        return when (failMsg) {
            DSUtil.tagToHex(DSErrsEnum.ERR_E2E_NOT_READY) -> LanteNiaFatalError.Type.INIT_FAILED
            else -> LanteNiaFatalError.Type.UNKNOWN
        }
    }

    private fun mapToFatalErrorMessage(type: LanteNiaFatalError.Type): String {
        return when (type) {
            LanteNiaFatalError.Type.INIT_FAILED -> {
                context.getString(R.string.lantenia_fatal_init_error_msg)
            }

            LanteNiaFatalError.Type.RESULT_TRANSFORM_FAILED -> {
                context.getString(R.string.lantenia_fatal_encrypt_error_msg)
            }

            LanteNiaFatalError.Type.UNKNOWN -> {
                context.getString(R.string.lantenia_fatal_unknown_error_msg)
            }
        }
    }
}
