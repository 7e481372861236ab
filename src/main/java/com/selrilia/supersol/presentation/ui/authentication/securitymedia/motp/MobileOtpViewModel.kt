/*
 * Drives the mobile OTP screen: it verifies a finished code entry through one of two use cases
 * chosen by mobileOtpArgs.hasOtp. It then turns each result into a VerifySecurityMediaUiState
 * value, a one-shot MobileOtpUiEvent, or exception handling. Screen texts live in three nullable
 * StateFlows that start() fills with defaults for the current args and that setOtpPasswordError
 * later overrides. mobileOtpArgs must be assigned before start, onInputDone or setOtpPasswordError
 * runs, since each of them reads it inside its coroutine.
 */
package com.selrilia.supersol.presentation.ui.authentication.securitymedia.motp

import com.selrilia.domain.model.VerifyOtpModel
import com.selrilia.domain.usecase.VerifyMobileOtpPinUseCase
import com.selrilia.domain.usecase.VerifyMobileOtpUseCase
import com.selrilia.supersol.presentation.base.app.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import unnamed.ForwardingFlow
import unnamed.ReplayFlow
import unnamed.STLnwi
import com.selrilia.supersol.presentation.ui.authentication.securitymedia.motp.MobileOtpUiEvent
import unnamed.TextFactory
import com.selrilia.supersol.presentation.model.UiText
import com.selrilia.supersol.presentation.ui.authentication.securitymedia.VerifySecurityMediaUiState
import unnamed.forward

/**
 * ViewModel for the mobile OTP screen.
 * Handles both OTP and PIN authentication flows
 */
class MobileOtpViewModel @Inject constructor(
    private val verifyMobileOtpUseCase: VerifyMobileOtpUseCase,
    private val  verifyMobileOtpPinUseCase: VerifyMobileOtpPinUseCase
) : BaseViewModel() {

    /**
     * Holds only the count of entered characters, never the characters themselves, and starts at 0
     * for an empty field.
     */
    private val _pinInputLength = MutableStateFlow(0)
    val pinInputLength = _pinInputLength.asStateFlow()

    /**
     * Stays null until the first verification result arrives; Success and NoMatch both replace the
     * whole state object rather than changing single fields.
     */
    private val _verifySecurityMediaUiState = MutableStateFlow<VerifySecurityMediaUiState?>(null)
    val verifySecurityMediaUiState = _verifySecurityMediaUiState.asStateFlow()
    private val _otpFatalError = ReplayFlow<Unit>()
    val otpFatalError = _otpFatalError.forward()

    /**
     * Carries one-shot commands such as ResetInput and GoReissue, kept apart from the state so
     * they are not held as a lasting value.
     */
    private val _uiEvent = ReplayFlow<MobileOtpUiEvent>()
    val uiEvent : ForwardingFlow<MobileOtpUiEvent> = _uiEvent.forward()

    // Texts shown on the screen
    private val _titleText = MutableStateFlow<UiText?>(TextFactory.ofText(STLnwi.STLnxf(123351423, -1415079597, 397405844, ByteArray(0), -267530316, false)))
    val titleText = _titleText.asStateFlow()

    /**
     * Starts with the same initial text as the title; start() does not replace it, so it stays
     * until setOtpPasswordError passes a non-null error.
     */
    private val _errorText = MutableStateFlow<UiText?>(TextFactory.ofText(STLnwi.STLnxf(123351423, -1415079597, 397405844, ByteArray(0), -267530316, false)))
    val errorText = _errorText.asStateFlow()

    private val _forgotLinkText = MutableStateFlow<UiText?>(TextFactory.ofText(STLnwi.STLnxf(123351423, -1415079597, 397405844, ByteArray(0), -267530316, false)))
    val forgotLinkText = _forgotLinkText.asStateFlow()

    /**
     * Because it is lateinit, reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mobileOtpArgs: MobileOtpArgs



    /**
     * Handles PIN input changes
     * Publishes the current input length.
     */
    fun onInputChanged(length: Int) {
        viewModelScope.launch {
            // A StateFlow skips a value equal to its current one, so reporting the same length
            // twice notifies collectors only once.
            _pinInputLength.emit(length)
        }
    }

    /**
     * Handles final verification flow.
     * Depending on whether the argument has an OTP or requires PIN, verifies using the appropriate UseCase and handles the result.
     */
    fun onInputDone(input : String){
        viewModelScope.launch {
                // Use the appropriate use case based on OTP availability
               if(mobileOtpArgs.hasOtp){
                    val result = verifyMobileOtpUseCase(input)
                    when(result){
                        is VerifyOtpModel.Success -> {
                            // encData carries the raw entered input to whoever observes the
                            // success state.
                            _verifySecurityMediaUiState.value = VerifySecurityMediaUiState(
                                isSuccessful = true,
                                encData = input
                            )
                        }
                        is VerifyOtpModel.NoMatch ->{
                            // Only a count strictly above maxCount sends the user to reissue;
                            // reaching maxCount exactly still just clears the field. For example,
                            // with maxCount 5, errorCount 5 gives ResetInput and errorCount 6
                            // gives GoReissue.
                            if (result.errorCount>result.maxCount){
                                _uiEvent.emit(MobileOtpUiEvent.GoReissue)
                            }else{
                                _uiEvent.emit(MobileOtpUiEvent.ResetInput)
                            }

                            // A count of 0 shows the server's own message, and 1 to maxCount shows
                            // the formatted count: errorCount 2 with maxCount 5 fills the no-match
                            // string with "2" and "5". Above maxCount there is no error text, and
                            // GoReissue was already emitted.
                            val errorMessage = when {
                                result.errorCount == 0 -> TextFactory.ofText(result.errorMessage)
                                result.errorCount in 1..result.maxCount -> TextFactory.ofStrings(
                                    com.selrilia.supersol.presentation.R.string.securitymedia_mobile_otp_error_no_match,
                                    result.errorCount.toString(),
                                    result.maxCount.toString()
                                )
                                else -> null
                            }
                            // The OTP branch always clears the title, and guideMessage becomes
                            // null when the returned text is empty.
                            _verifySecurityMediaUiState.value = VerifySecurityMediaUiState(
                                errorCount = result.errorCount,
                                titleMessage = null,
                                errorMessage = errorMessage,
                                guideMessage = if (result.guideMessage.isEmpty()) null else TextFactory.ofText(result.guideMessage),
                                maxCount = result.maxCount,
                                goPageId = result.goPageId
                            )
                        }
                        is VerifyOtpModel.Failure -> {
                            // The field is cleared before handleException runs, in both branches.
                            _uiEvent.emit(MobileOtpUiEvent.ResetInput)
                            handleException(result.cause)
                        }
                    }
               }else{
                  val result = verifyMobileOtpPinUseCase(mobileOtpArgs.serialNo,input,mobileOtpArgs.nextServiceCode)
                  when(result){
                      is VerifyOtpModel.Success -> {
                          _verifySecurityMediaUiState.value = VerifySecurityMediaUiState(
                              isSuccessful = true,
                              encData = input
                          )
                      }
                      is VerifyOtpModel.NoMatch ->{
                          // Uses the same threshold as the OTP branch, so reissue happens only
                          // past maxCount.
                          if (result.errorCount>result.maxCount){
                              _uiEvent.emit(MobileOtpUiEvent.GoReissue)
                          }else{
                              _uiEvent.emit(MobileOtpUiEvent.ResetInput)
                          }

                          // After several failed attempts the retry title is shown
                          val title = if (result.errorCount >= 4) {
                              TextFactory.ofStrings(com.selrilia.supersol.presentation.R.string.mobile_otp_body_title_retry)
                          } else {
                              null
                          }
                          // Unlike the OTP branch, the PIN error text carries only the count. For
                          // example, errorCount 4 fills the count string with "4" and also gets
                          // the retry title, since 4 meets the threshold above.
                          val errorMessage = when {
                              result.errorCount == 0 -> TextFactory.ofText(result.errorMessage)
                              result.errorCount in 1..result.maxCount -> TextFactory.ofStrings(
                                  com.selrilia.supersol.presentation.R.string.mobile_otp_error_count_format,
                                  result.errorCount.toString()
                              )
                              else -> null
                          }
                          // Here titleMessage is filled, so the retry title appears from the
                          // fourth failure onward and is null before it.
                          _verifySecurityMediaUiState.value = VerifySecurityMediaUiState(
                              errorCount = result.errorCount,
                              titleMessage = title,
                              errorMessage = errorMessage,
                              guideMessage = if (result.guideMessage.isEmpty()) null else TextFactory.ofText(result.guideMessage),
                              maxCount = result.maxCount,
                              goPageId = result.goPageId
                          )
                      }
                      is VerifyOtpModel.Failure -> {
                          // The reset comes before handleException, as in the OTP branch.
                          _uiEvent.emit(MobileOtpUiEvent.ResetInput)
                          handleException(result.cause)
                      }
                  }
               }
        }
    }

    /**
     * Called when a fatal OTP error occurs.
     * Posts the fatal OTP error event.
     */
    fun otpFatalError(){
        viewModelScope.launch {
            // Carries no data; emitting Unit only marks that the fatal error occurred.
            _otpFatalError.emit(Unit)

        }
    }

    /**
     * Updates the title and error texts when given and sets the forgot link text,
     * falling back to the default one for the current args.
     */
    fun setOtpPasswordError(
        tittle :UiText? = null,
        error : UiText?,
        message : UiText? = null
    ){
        viewModelScope.launch {
            // A null title or error leaves the current text in place, so callers may update just
            // one of them.
            tittle?.let {
                _titleText.emit(it)
            }
            error?.let {
                _errorText.emit(it)
            }
            val forgotRes = if (mobileOtpArgs.hasOtp){
                com.selrilia.supersol.presentation.R.string.securitymedia_mobile_otp_forgot_password
            }else {
                com.selrilia.supersol.presentation.R.string.mobile_otp_forgot_password
            }
            // The forgot link is set on every call, either to the given message or to the default
            // for the current flow, which replaces any earlier custom link text.
            val msg = message ?: TextFactory.ofStrings(forgotRes)
            _forgotLinkText.emit(msg)
        }

    }

    // ---- Initialization ----
    fun start() {
            viewModelScope.launch {
                // Titles and forgot-link defaults differ by flow: the securitymedia strings are
                // used when hasOtp is true, and the plain mobile_otp strings are used for the PIN
                // flow.
                val tittle  = if (mobileOtpArgs.hasOtp){
                    com.selrilia.supersol.presentation.R.string.securitymedia_mobile_otp_body_title
                }else {
                    com.selrilia.supersol.presentation.R.string.mobile_otp_body_title
                }
                _titleText.emit(TextFactory.ofStrings(tittle))
                val msg = if (mobileOtpArgs.hasOtp){
                    com.selrilia.supersol.presentation.R.string.securitymedia_mobile_otp_forgot_password
                }else {
                    com.selrilia.supersol.presentation.R.string.mobile_otp_forgot_password
                }
                _forgotLinkText.emit(TextFactory.ofStrings(msg))

            }


    }

}
