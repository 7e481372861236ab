package unnamed

import android.content.Context

import com.selrilia.supersol.presentation.R
import com.selrilia.supersol.presentation.model.LanteNiaError as ConstantsHolder
import com.selrilia.supersol.presentation.model.LanteNiaFatalError as InitResult
import com.selrilia.supersol.presentation.model.LanteNiaInputError as InputValidation
import com.telrenor.lib.core.tags.DSErrsEnum
import com.telrenor.lib.core.util.DSUtil

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlin.ranges.IntRange

class LanteniaInputValidator @Inject constructor(
    @ApplicationContext val appContext: Context
) {
    fun validate(rawInput: String, lengthRange: IntRange): ConstantsHolder {
        val inputValidation = validateInput(rawInput, lengthRange)
        if (inputValidation != null) {
            return inputValidation
        }

        return checkInit(rawInput)
    }

    fun initFailedResult(): InitResult {
        return InitResult(InitResult.Type.INIT_FAILED, initErrorMessage(InitResult.Type.INIT_FAILED))
    }

    private fun validateInput(rawInput: String, lengthRange: IntRange): InputValidation? {
        val inputType = checkInputType(rawInput, lengthRange) ?: return null

        return InputValidation(
            type = inputType,
            message = errorMessageFor(inputType, lengthRange)
        )
    }

    private fun checkInputType(
        rawInput: String,
        lengthRange: IntRange,
    ): InputValidation.Type? {
        if (rawInput == DSUtil.tagToHex(DSErrsEnum.ERR_INVALID_LANTENIA_INPUT_NULL)) {
            return InputValidation.Type.INPUT_NULL
        }

        if (rawInput == DSUtil.tagToHex(DSErrsEnum.ERR_INVALID_LANTENIA_CONTINUE_NUM)) {
            return InputValidation.Type.CONTINUE_NUM
        }

        if (rawInput == DSUtil.tagToHex(DSErrsEnum.ERR_INVALID_LANTENIA_SAME_NUM)) {
            return InputValidation.Type.SAM_NUM
        }

        // The minimum-length error may also arrive as the keypad's formatted message text
        if (
            rawInput == DSUtil.tagToHex(DSErrsEnum.ERR_INVALID_LANTENIA_INPUT_UNDER_MIN_LENGTH) ||
            rawInput == "${lengthRange.first}자 이상 입력해 주세요."
        ) {
            return InputValidation.Type.UNDER_MIN_LENGTH
        }

        if (rawInput == DSUtil.tagToHex(DSErrsEnum.ERR_INVALID_LANTENIA_INPUT_OVER_MAX_LENGTH)) {
            return InputValidation.Type.OVER_MAX_LENGTH
        }

        if (rawInput == DSUtil.tagToHex(DSErrsEnum.ERR_INVALID_LANTENIA_INPUT_ERROR)) {
            return InputValidation.Type.INPUT_ERROR
        }

        return null
    }

    private fun errorMessageFor(
        type: InputValidation.Type,
        lengthRange: IntRange,
    ): String {
        return when (type) {
            InputValidation.Type.INPUT_NULL -> appContext.getString(R.string.lantenia_invalid_input_null)
            InputValidation.Type.CONTINUE_NUM -> appContext.getString(R.string.lantenia_invalid_continue_num)
            InputValidation.Type.SAM_NUM -> appContext.getString(R.string.lantenia_invalid_sam_num)
            InputValidation.Type.UNDER_MIN_LENGTH -> appContext.getString(
                R.string.lantenia_invalid_under_min_length,
                lengthRange.first,
            )
            InputValidation.Type.OVER_MAX_LENGTH -> appContext.getString(
                R.string.lantenia_invalid_over_max_length,
                lengthRange.last,
            )
            InputValidation.Type.INPUT_ERROR -> appContext.getString(R.string.lantenia_invalid_input_error)
        }
    }

    private fun checkInit(rawInput: String): InitResult {
        val type = initResultType(rawInput)
        return InitResult(
            type = type,
            message = initErrorMessage(type)
        )
    }

    private fun initResultType(rawInput: String): InitResult.Type {
        if (rawInput == DSUtil.tagToHex(DSErrsEnum.ERR_E2E_NOT_READY)) {
            return InitResult.Type.INIT_FAILED
        }

        return InitResult.Type.UNKNOWN
    }

    private fun initErrorMessage(type: InitResult.Type): String {
        val message = when (type) {
            InitResult.Type.INIT_FAILED -> appContext.getString(R.string.lantenia_fatal_init_error_msg)
            InitResult.Type.UNKNOWN -> appContext.getString(R.string.lantenia_fatal_unknown_error_msg)
            InitResult.Type.RESULT_TRANSFORM_FAILED -> appContext.getString(R.string.lantenia_fatal_encrypt_error_msg)
        }

        return message
    }
}
