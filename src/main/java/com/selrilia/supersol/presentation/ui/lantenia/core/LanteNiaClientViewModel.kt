/*
 * Drives an input screen whose state lives in flows: start records the endpoint, encryption type
 * and UniSE2E flag, loads kr1 bytes and emits them as a RawBytes event, or an init-failed dialog
 * when none are obtained, with inLoading true during the work. Those recorded settings, together
 * with any UniSE2E instance created in start, are later read by onInputSuccess, so calls made
 * before start use the defaults. A successful input is transformed into an Update event, and a
 * failed transform shows a fatal dialog and resets the input. A failed input is validated into
 * either an inline input error or a fatal dialog.
 */
package com.selrilia.supersol.presentation.ui.lantenia.core

import android.content.Context
import com.selrilia.domain.model.LanteNiaEndpoint
import com.selrilia.domain.usecase.GetAppInfoUseCase
import com.selrilia.domain.usecase.GetKr1LanteNiaUseCase
import com.selrilia.supersol.presentation.base.app.BaseViewModel
import com.selrilia.supersol.presentation.model.LanteNiaEncryptType
import com.telrenor.android.setoe.UniSE2E
import com.telrenor.lib.core.util.DSInitUtil
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber
import com.selrilia.supersol.presentation.model.LanteNiaFatalError
import com.selrilia.supersol.presentation.model.LanteNiaInputError
import unnamed.ReplayFlow
import unnamed.STLnwi
import unnamed.LanteniaInputValidator
import unnamed.ValueSuppliers
import unnamed.asReadOnlyFlow

class LanteNiaClientViewModel @Inject constructor(
    private val getKr1LanteNiaUseCase: GetKr1LanteNiaUseCase,
    private val lanteNiaErrorMapper: LanteniaInputValidator,
    private val lanteNiaResultTransformation: LanteNiaResultTransformation,
    private val getAppInfoUseCase: GetAppInfoUseCase
) : BaseViewModel() {
    private val _baseEvent = ReplayFlow<BaseEvent>()
    val baseEvent = _baseEvent.asReadOnlyFlow()
    /**
     * Holds the last length reported through onInputChanged, and refreshInput resets it to 0.
     */
    private val _inputLength = MutableStateFlow(0)
    val inputLength = _inputLength.asStateFlow()
    private val _inLoading = MutableStateFlow(false)
    val inLoading = _inLoading.asStateFlow()

    private var endpoint: LanteNiaEndpoint =  LanteNiaEndpoint.SUPER_SOL
    /**
     * Public and mutable, and read again when a transform fails so that the error message names
     * the type.
     */
    var encryptType: LanteNiaEncryptType = LanteNiaEncryptType.SE2E
    private var isUniSE2E: Boolean = false
    private var uniSE2E: UniSE2E? = null

    fun start(endpoint: LanteNiaEndpoint ,encryptType: LanteNiaEncryptType, isUniSE2E: Boolean, context : Context) {
        this.endpoint = endpoint
        this.encryptType = encryptType
        this.isUniSE2E = isUniSE2E
        viewModelScope.launch {
            _inLoading.emit(true)
            // With UniSE2E, kr1 comes from the locally created UniSE2E instance instead of the use case
            val kr1 =
                if (!isUniSE2E) getKr1LanteNiaUseCase(endpoint)
                else {
                    // The await makes sure createUniSE2E has finished assigning uniSE2E before
                    // getKr1 reads it.
                    async { createUniSE2E(context); }.await()
                    getKr1()
                }
            Timber.d("$kr1")
            // A null kr1, from the use case or from a missing UniSE2E instance, produces the
            // init-failed dialog instead of RawBytes.
            val baseEvent =
                kr1?.let {
                    BaseEvent.RawBytes(it)
                } ?: BaseEvent.ShowDialog(lanteNiaErrorMapper.initFailedResult())
            _baseEvent.emit(baseEvent)
            _inLoading.emit(false)
        }
    }

    fun onInputSuccess(value: ValueSuppliers) {
        viewModelScope.launch {
            // Passes uniSE2E as it stands, which is null when UniSE2E is off or its creation
            // failed.
            lanteNiaResultTransformation.transform(value, encryptType, endpoint, isUniSE2E, uniSE2E)
                .fold(
                    onSuccess = {
                        sendEvent(BaseEvent.Update(it))
                    },
                    onFailure = { e ->
                        Timber.e(e, "Failed to transform for $encryptType")
                        sendResultTransformFailEvent(encryptType)
                        refreshInput()
                    }
                )
        }
    }

    fun onInputFail(title: String, inputLengthRange: IntRange) {
        Timber.d("onInputFail $title")
        viewModelScope.launch {
            val error = lanteNiaErrorMapper.validate(title, inputLengthRange)
            // A validation result that is neither an input error nor a fatal error emits no event.
            if (error is LanteNiaInputError) {
                sendEvent(
                    BaseEvent.ShowInputFail(error)
                )
                // Only error types flagged for refresh clear the input, so other input errors keep
                // what the user typed.
                if (error.type.needInputRefresh) {
                    refreshInput()
                }
            } else if (error is LanteNiaFatalError) {
                sendEvent(
                    BaseEvent.ShowDialog(error)
                )
            }
        }
    }

    private suspend inline fun sendEvent(event: BaseEvent) {
        _baseEvent.emit(event)
    }

    /**
     * The message names the type, for example "Failed to transform input msg to SE2E type." for
     * SE2E.
     */
    private suspend fun sendResultTransformFailEvent(encryptType: LanteNiaEncryptType) {
        val error = LanteNiaFatalError(
            LanteNiaFatalError.Type.RESULT_TRANSFORM_FAILED,
            "Failed to transform input msg to ${encryptType.name} type."
        )
        sendEvent(
            BaseEvent.ShowDialog(error)
        )
    }

    fun refreshInput() {
        viewModelScope.launch {
            // onInputChanged launches its own coroutine, so the length reset is not guaranteed to
            // happen before RefreshInput is emitted.
            onInputChanged(0)
            sendEvent(BaseEvent.RefreshInput)
        }
    }
    fun confirmInput(){
        viewModelScope.launch {
            sendEvent(BaseEvent.Dismiss)
        }
    }

    fun onInputChanged(value: Int) {
        Timber.d("onInputChanged $value")
        viewModelScope.launch {
            _inputLength.emit(value)
        }
    }

    //For uniSE2E
    private suspend fun createUniSE2E(context: Context) {
        // Any exception from init, the app info lookup or construction is logged and swallowed, so
        // uniSE2E stays as it was and start then reports init failure if no instance exists.
        try {
            DSInitUtil.init()
            val appInfo = getAppInfoUseCase()
            Timber.d("appInfo: $appInfo")
            // The instance is tied to the device id taken from the app info.
            uniSE2E = com.telrenor.android.setoe.UniSE2E(appInfo.device.deviceId, context)
            Timber.d("" + uniSE2E)
        } catch (e:Exception) {
            Timber.e(e, STLnwi.STLnwy(byteArrayOf(), -370121949, 372584024, -2005577285, false))
        }
    }

    /**
     * Returns null whenever no UniSE2E instance exists.
     */
    private  fun getKr1():ByteArray? {
        return uniSE2E?.getKr1()
    }
}
