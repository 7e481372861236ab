/*
 * Turns a raw string into a typed error that carries a localized message. validate first compares
 * the string with the input-error tags and returns a LanteNiaInputError on a match. Only when none
 * matches does it fall back to checkInit, which always yields a LanteNiaFatalError. Messages come
 * from appContext string resources, and the length range supplies the numbers shown in the length
 * messages.
 */
package unnamed

import android.content.Context

import com.selrilia.supersol.presentation.R
import com.selrilia.supersol.presentation.model.LanteNiaError
import com.selrilia.supersol.presentation.model.LanteNiaFatalError
import com.selrilia.supersol.presentation.model.LanteNiaInputError
import com.telrenor.lib.core.tags.DSErrsEnum
import com.telrenor.lib.core.util.DSUtil

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlin.ranges.IntRange

class LanteniaInputValidator @Inject constructor(
    @ApplicationContext val appContext: Context
) {
    /**
     * Never returns null: a string that matches no tag, ordinary input included, ends as a fatal
     * error of type UNKNOWN from checkInit.
     */
    fun validate(rawInput: String, lengthRange: IntRange): LanteNiaError {
        val inputValidation = validateInput(rawInput, lengthRange)
        if (inputValidation != null) {
            return inputValidation
        }

        return checkInit(rawInput)
    }

    /**
     * Builds the INIT_FAILED error without any input, with the same message checkInit gives for
     * the not-ready tag.
     */
    fun initFailedResult(): LanteNiaFatalError {
        return LanteNiaFatalError(LanteNiaFatalError.Type.INIT_FAILED, initErrorMessage(LanteNiaFatalError.Type.INIT_FAILED))
    }

    private fun validateInput(rawInput: String, lengthRange: IntRange): LanteNiaInputError? {
        // A null type means no input-error tag matched, so validate moves on to the fatal checks.
        val inputType = checkInputType(rawInput, lengthRange) ?: return null

        return LanteNiaInputError(
            type = inputType,
            message = errorMessageFor(inputType, lengthRange)
        )
    }

    private fun checkInputType(
        rawInput: String,
        lengthRange: IntRange,
    ): LanteNiaInputError.Type? {
        // Each check compares rawInput with the string DSUtil.tagToHex gives for one DSErrsEnum
        // tag, and the first equal one wins.
        if (rawInput == DSUtil.tagToHex(DSErrsEnum.ERR_INVALID_LANTENIA_INPUT_NULL)) {
            return LanteNiaInputError.Type.INPUT_NULL
        }

        if (rawInput == DSUtil.tagToHex(DSErrsEnum.ERR_INVALID_LANTENIA_CONTINUE_NUM)) {
            return LanteNiaInputError.Type.CONTINUE_NUM
        }

        if (rawInput == DSUtil.tagToHex(DSErrsEnum.ERR_INVALID_LANTENIA_SAME_NUM)) {
            return LanteNiaInputError.Type.SAM_NUM
        }

        // The minimum-length error may also arrive as the keypad's formatted message text
        if (
            rawInput == DSUtil.tagToHex(DSErrsEnum.ERR_INVALID_LANTENIA_INPUT_UNDER_MIN_LENGTH) ||
            rawInput == "${lengthRange.first}자 이상 입력해 주세요."
        ) {
            // With lengthRange 6..12 the compared text is built from 6, so the same sentence for
            // another minimum falls through to the later checks.
            return LanteNiaInputError.Type.UNDER_MIN_LENGTH
        }

        if (rawInput == DSUtil.tagToHex(DSErrsEnum.ERR_INVALID_LANTENIA_INPUT_OVER_MAX_LENGTH)) {
            return LanteNiaInputError.Type.OVER_MAX_LENGTH
        }

        if (rawInput == DSUtil.tagToHex(DSErrsEnum.ERR_INVALID_LANTENIA_INPUT_ERROR)) {
            return LanteNiaInputError.Type.INPUT_ERROR
        }

        return null
    }

    private fun errorMessageFor(
        type: LanteNiaInputError.Type,
        lengthRange: IntRange,
    ): String {
        // Used as an expression, this when must cover every type, so a new type needs a message
        // here. The length messages format lengthRange.first or lengthRange.last, for example 12
        // for OVER_MAX_LENGTH with range 6..12.
        return when (type) {
            LanteNiaInputError.Type.INPUT_NULL -> appContext.getString(R.string.lantenia_invalid_input_null)
            LanteNiaInputError.Type.CONTINUE_NUM -> appContext.getString(R.string.lantenia_invalid_continue_num)
            LanteNiaInputError.Type.SAM_NUM -> appContext.getString(R.string.lantenia_invalid_sam_num)
            LanteNiaInputError.Type.UNDER_MIN_LENGTH -> appContext.getString(
                R.string.lantenia_invalid_under_min_length,
                lengthRange.first,
            )
            LanteNiaInputError.Type.OVER_MAX_LENGTH -> appContext.getString(
                R.string.lantenia_invalid_over_max_length,
                lengthRange.last,
            )
            LanteNiaInputError.Type.INPUT_ERROR -> appContext.getString(R.string.lantenia_invalid_input_error)
        }
    }

    private fun checkInit(rawInput: String): LanteNiaFatalError {
        val type = initResultType(rawInput)
        return LanteNiaFatalError(
            type = type,
            message = initErrorMessage(type)
        )
    }

    /**
     * Only the ERR_E2E_NOT_READY tag maps to INIT_FAILED, and every other string becomes UNKNOWN.
     */
    private fun initResultType(rawInput: String): LanteNiaFatalError.Type {
        if (rawInput == DSUtil.tagToHex(DSErrsEnum.ERR_E2E_NOT_READY)) {
            return LanteNiaFatalError.Type.INIT_FAILED
        }

        return LanteNiaFatalError.Type.UNKNOWN
    }

    private fun initErrorMessage(type: LanteNiaFatalError.Type): String {
        // RESULT_TRANSFORM_FAILED is never produced in this class, yet the when must still cover
        // it to compile.
        val message = when (type) {
            LanteNiaFatalError.Type.INIT_FAILED -> appContext.getString(R.string.lantenia_fatal_init_error_msg)
            LanteNiaFatalError.Type.UNKNOWN -> appContext.getString(R.string.lantenia_fatal_unknown_error_msg)
            LanteNiaFatalError.Type.RESULT_TRANSFORM_FAILED -> appContext.getString(R.string.lantenia_fatal_encrypt_error_msg)
        }

        return message
    }
}
