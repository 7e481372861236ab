/*
 * Turns an entered pattern into a simple token through the view model's use case and reports the
 * outcome as a UI event. If input checking is requested, it only marks an input error. Otherwise
 * it builds a ShinhanCert/PATTERN translate type, dispatches it with the pattern, and maps Success
 * to a token event followed by loading, and Failure to an error event.
 */
package com.selrilia.supersol.presentation.ui.login.auth.shinhancert

import com.selrilia.domain.DomainResult
import com.selrilia.domain.error.DomainError
import com.selrilia.domain.model.SAuthCertType
import com.selrilia.domain.model.SAuthTypeModel
import com.selrilia.domain.model.SimpleTokenTranslateType
import com.selrilia.supersol.presentation.R
import kotlinx.coroutines.CoroutineScope
import unnamed.CallDispatcher
import unnamed.CallDispatcher2
import unnamed.StringDecoder
import unnamed.TextFactory
import com.selrilia.supersol.presentation.ui.login.auth.shinhancert.ShinhanCertPatternAuthUiEvent
import com.selrilia.supersol.presentation.model.UiText

class PerformAuthLambda(
    private val shouldCheckInput: Boolean,
    private val model: ShinhanCertPatternAuthViewModel,
    private val pattern: String
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // When shouldCheckInput is true, no translation or event emission happens, only the input
        // error.
        if (shouldCheckInput) {
            model.setInputError()
        } else {
            // The third flag uses the same decoded comparison that later picks this type's slot,
            // so both change together.
            val type = SimpleTokenTranslateType(
                SAuthCertType.ShinhanCert,
                SAuthTypeModel.PATTERN,
                Integer.parseInt(StringDecoder.decodeText(-1696117361, -1365836100, -259132204, byteArrayOf(-60), false)) > 1
            )

            // 인자 위치는 인코딩된 상수로 정해진다
            val args = arrayOfNulls<Any>(
                if (Integer.parseInt(StringDecoder.decodeNumber(-439869163, byteArrayOf(-121), 707394698, false)) > 1) 2 else 1
            )
            args[if (Integer.parseInt(StringDecoder.decodeText(-1696117361, -1365836100, -259132204, byteArrayOf(-60), false)) > 1) 1 else 0] = type
            // pattern is written after type, so if both selectors give the same index, pattern
            // replaces type and the other slot stays null.
            args[if (Integer.parseInt(StringDecoder.decodeLiteral(-1330871134, -1721202197, byteArrayOf(), 1001589400, -602873058, false)) > 0) 1 else 0] = pattern

            // The result is cast to DomainResult and matched only on Success and Failure; any
            // other subtype takes neither branch.
            when (val result = CallDispatcher2.dispatch(
                model.translateToSimpleTokenUseCase,
                CallDispatcher2.translateToSimpleToken,
                args
            ) as DomainResult<*>) {
                is DomainResult.Success -> {
                    // The token value is read reflectively from the Success result and cast to
                    // String before it is emitted.
                    val token = CallDispatcher.dispatch(result, CallDispatcher.getValue, arrayOfNulls<Any>(0)) as String
                    model._uiEvent.emit(ShinhanCertPatternAuthUiEvent.Success(token))
                    // showLoading runs only after the Success event has been emitted, because emit
                    // suspends until it completes.
                    model.showLoading()
                }

                is DomainResult.Failure -> {
                    // The failure event pairs a fixed resource text with the message taken from
                    // the dispatched DomainError.
                    val err = CallDispatcher.dispatch(result, CallDispatcher.getError, arrayOfNulls<Any>(0)) as DomainError
                    model._uiEvent.emit(
                        ShinhanCertPatternAuthUiEvent.Failure(
                            TextFactory.ofStrings(R.string.login_sauth_pattern_unknown_error_desc) as UiText,
                            CallDispatcher.dispatch(err, CallDispatcher.getErrorMessage, arrayOfNulls<Any>(0)) as String
                        )
                    )
                }
            }
        }
    }
}
