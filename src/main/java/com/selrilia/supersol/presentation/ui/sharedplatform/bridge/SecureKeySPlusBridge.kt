/*
 * Bridges commands for a secure keypad: execute dispatches show, verify, changeToPlainData and
 * hide actions by name and returns a map only for hide, so every other result reaches the caller
 * later through responseAction or continuousResponseAction. Show requests go through a shared flow
 * that one lazily started collector throttles, and each accepted request builds a number or
 * character keypad as an embedded fragment or a dialog. Keypad callbacks come back through
 * onInputResult, which fills one result map per show call and reports progress, completion, cancel
 * or errors for the same actionId.
 */
package com.selrilia.supersol.presentation.ui.sharedplatform.bridge

import android.util.Base64
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.selrilia.domain.usecase.SPlusUseCase
import com.selrilia.shared_platform.core.scraping.util.SHSPEncrpyt
import com.selrilia.supersol.common.extension.getStringOrNull
import com.selrilia.supersol.common.extension.throttleFirst
import com.selrilia.supersol.presentation.model.LanteNiaEncryptType
import com.selrilia.supersol.presentation.model.LanteNiaInputResult
import com.selrilia.supersol.presentation.model.asUiText
import com.selrilia.supersol.presentation.ui.common.dialog.AlertDialogFragment
import com.selrilia.supersol.presentation.ui.sharedplatform.LanteNiaGlobalEvent
import com.selrilia.supersol.presentation.ui.sharedplatform.LanteNiaGlobalEventBus
import com.selrilia.supersol.presentation.ui.sharedplatform.SPlusBridge
import com.selrilia.supersol.presentation.ui.sharedplatform.SPlusBridgeCommand
import com.selrilia.supersol.presentation.ui.lantenia.LanteNiaCharArgs
import com.selrilia.supersol.presentation.ui.lantenia.LanteNiaCharDialogFragment
import com.selrilia.supersol.presentation.ui.lantenia.LanteNiaCharFragment
import com.selrilia.supersol.presentation.ui.lantenia.LanteNiaControl
import com.selrilia.supersol.presentation.ui.lantenia.LanteNiaInputListener
import com.selrilia.supersol.presentation.ui.lantenia.LanteNiaNumArgs
import com.selrilia.supersol.presentation.ui.lantenia.LanteNiaNumDialogFragment
import com.selrilia.supersol.presentation.ui.lantenia.LanteNiaNumFragment
import java.net.URLDecoder
import java.util.HashMap
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import timber.log.Timber

class SecureKeySPlusBridge : SPlusBridge() {

    /**
     * Unknown actions fall through to null, the same value the asynchronous actions return, so a
     * null result alone does not tell the caller whether the action was recognised.
     */
    override fun execute(command: SPlusBridgeCommand): HashMap<String, Any?>? = when (command.action) {
        "show" -> {
            showCollectEmit(command.actionId, command.params)
            null
        }
        "verify" -> verify(command.actionId, command.params)
        "changeToPlainData" -> changeToPlainData(command.actionId, command.params)
        "hide" -> hide()
        else -> null
    }

    /**
     * Every show request becomes an actionId and params pair on this flow; the keypad is opened
     * only from its collector, never directly from execute.
     */
    private val showFlow = MutableSharedFlow<Pair<String, Map<String, Any?>>>()
    private fun showCollectEmit(actionId: String, param: Map<String, Any?>) {
        // The collector is started only on the first show call, and later calls reuse it, so
        // throttling applies across all show requests sent to this bridge instance.
        if (showCollectJob == null) {
            // Show requests arriving within 200ms of the previous one are dropped
            showCollectJob = defaultScope.launch {
                showFlow
                    .throttleFirst(200)
                    .collect {
                        show(it.first, it.second)
                    }
            }
        }

        defaultScope.launch {
            showFlow.emit(actionId to param)
        }
    }
    /**
     * Null until the first show; nothing here clears it, so the collector job is created at most
     * once per bridge.
     */
    private var showCollectJob: Job? = null

    internal fun show(actionId: String, param: Map<String, Any?>): HashMap<String, Any?>? {
        Timber.d("Execute SecureKey.show($actionId)\nparams:$param")
        // The options object is the second element of the OPTIONS array; when OPTIONS is absent,
        // an empty object is used and every lookup below falls back to its default.
        val activity = param.requireFragmentActivity()
        val payload = param["OPTIONS"] as? JSONArray
        val options = payload?.getJSONObject(1) ?: JSONObject() //추가 옵션값
        val type = options.optString("type")
        // Only the exact string "Y" turns on second-stage encryption; a missing key gives an empty
        // string and selects plain SPLUS.
        val isEcc = options.optString("IS_2ND_ENC").let { return@let it == "Y" }
        val encryptType = if (isEcc) LanteNiaEncryptType.SPLUS_2ND else LanteNiaEncryptType.SPLUS
        // For NUMBER the minimum and maximum lengths are both this value, so the input must be
        // exactly that long, e.g. 6 digits when maxlength is 6; character input always allows from
        // 4 up to this value.
        val maxLength = options.optInt("maxlength", 4)
        val titleTag = options.optJSONObject("tagName")
        // The toolbar stays visible unless tagName.toolbar is present and is not "Y"; the same
        // flag also chooses dialog versus embedded fragment and enables cancel on outside touch.
        val showToolbar = (titleTag?.getStringOrNull("toolbar") ?: "Y") == "Y"
        val title = options.optString("topTitle")
        val userInfo = options.optString("userInfo")

        // One map is shared by every callback of this show call, so keys set earlier, such as
        // dummy and length, are still present in the final or failure response.
        val resultMap = HashMap<String, Any?>().apply {
            put("userInfo", userInfo)
        }
        // Any keypad already on screen is dismissed first, so a new request replaces it instead of
        // stacking a second one.
        activity.supportFragmentManager.fragments.filterIsInstance<LanteNiaControl>()
            .forEach {
                it.dismissKeypad()
            }

        val listener = LanteNiaInputListener {
            onInputResult(activity, actionId, resultMap, it)
        }
        if (type == "NUMBER") {
            val args = LanteNiaNumArgs(
                minInputLength = maxLength,
                maxInputLength = maxLength,
                toolbarVisible = showToolbar,
                inputHint = title,
                useCancelOnTouchOutside = showToolbar,
                encryptType = encryptType
            )
            if (!showToolbar) {
                // Without a toolbar, the keypad is embedded in the activity's container, which is
                // stretched to full width, sized to its content and anchored to the bottom of its
                // parent.
                val certContainer = activity.findViewById<FrameLayout>(com.selrilia.shared_platform.R.id.nfKeypadContainer)
                val lp = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                )
                lp.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                certContainer.layoutParams = lp

                LanteNiaNumFragment.attachTo(
                    activity.supportFragmentManager,
                    certContainer.id,
                    args,
                    listener
                )
            } else {
                LanteNiaNumDialogFragment.show(activity.supportFragmentManager, args, listener)
            }
        } else {
            val args = LanteNiaCharArgs(
                minInputLength = 4,
                maxInputLength = maxLength,
                toolbarVisible = showToolbar,
                inputHint = title,
                useCancelOnTouchOutside = showToolbar,
                encryptType = encryptType
            )
            if (!showToolbar) {
                val certContainer = activity.findViewById<FrameLayout>(com.selrilia.shared_platform.R.id.nfKeypadContainer)
                val lp = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                )
                lp.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                certContainer.layoutParams = lp

                LanteNiaCharFragment.attachTo(
                    activity.supportFragmentManager,
                    certContainer.id,
                    args,
                    listener
                )
            } else {
                LanteNiaCharDialogFragment.show(
                    activity.supportFragmentManager,
                    args,
                    listener
                )
            }
        }
        return null
    }

    /**
     * The result entry holds whatever the event bus emit returns; DoneForSPlus also calls this
     * after sending its result.
     */
    internal fun hide() = hashMapOf<String, Any?>(
        "result" to LanteNiaGlobalEventBus.emit(LanteNiaGlobalEvent.Hide)
    )

    /**
     * Returns null at once; the verification result is sent later with the same actionId once the
     * use case finishes in the activity's lifecycle scope.
     */
    private fun verify(actionId: String, param: Map<String, Any>): HashMap<String, Any?>? {
        val activity = param.requireFragmentActivity()
        val value1st = param.getStringOrEmpty("VALUE_1ST")
        val value2nd = param.getStringOrEmpty("VALUE_2ND")
        activity.lifecycleScope.launch {
            val output = activity.applicationEntryPoint
                .provideSPlusUseCase()
                .verifyKey(value1st, value2nd)
            when (output) {
                is SPlusUseCase.Output.Item -> {
                    val resultParam = HashMap<String, Any>().apply {
                        // On success the server's resultYn value is returned under resultParam,
                        // while both error cases send only success set to false.
                        put("resultParam", output.model.resultYn)
                    }
                    responseAction(actionId, resultParam)
                }
                is SPlusUseCase.Output.ResponseError -> {
                    Timber.e("ResponseError $output")
                    responseAction(actionId, hashMapOf<String, Any>("success" to false))
                }
                is SPlusUseCase.Output.FetchError -> {
                    Timber.e("FetchError", output.cause)
                    responseAction(actionId, hashMapOf<String, Any>("success" to false))
                }
            }
        }
        return null
    }

    private fun changeToPlainData(actionId: String, param: Map<String, Any?>): HashMap<String, Any?>? {
        var success = true
        val plainData = try {
            // A missing or non-string PARAMS throws here and is handled by the catch below like
            // any decode or decrypt failure.
            val encryptedParams = param["PARAMS"] as String
            Timber.d("SCRAPING : changeToPlainData $encryptedParams")
            // PARAMS arrives URL-encoded, SHSPEncrpyt-encrypted and Base64-encoded
            Base64.decode(SHSPEncrpyt.decrypt(URLDecoder.decode(encryptedParams, "UTF-8")),0).let {
                String(it)
            }
        } catch (e: Exception) {
            // Any failure in the chain reports success false and leaves plainData out of the
            // response.
            success = false
            null
        }

        val resultParam = hashMapOf<String, Any>(
            "success" to success
        )
        // plainData is added only when decoding succeeded, so callers must check success before
        // reading it.
        plainData?.let { resultParam["plainData"] = it }
        responseAction(actionId, resultParam)
        return null
    }

    private fun onInputResult(
        activity: FragmentActivity,
        actionId: String,
        resultMap: HashMap<String, Any?>,
        state: LanteNiaInputResult
    ) {
        Timber.d("onLanteNiaInputState $state")
        // Each callback is handled in the activity's lifecycle scope, so the alert dialog and
        // responses run there and stop once the activity is destroyed.
        activity.lifecycleScope.launch {
            when (state) {
                is LanteNiaInputResult.Shown -> {
                    Timber.d("키패드가 표시됨 높이 ${state.keypadHeight}")
                }
                is LanteNiaInputResult.Done -> {
                    Timber.d("입력 결과 [${state.encryptedData}]")
                }
                is LanteNiaInputResult.InputChanged -> {
                    Timber.d("입력 변경됨 ${state.inputLength}, actionId:$actionId")
                    // The dummy value masks the input with one bullet per character, e.g. a length
                    // of 3 gives "●●●", and is sent as a continuing response while typing goes on.
                    resultMap["dummy"] = "●".repeat(state.inputLength)
                    resultMap["length"] = state.inputLength
                    continuousResponseAction(actionId, resultMap, false)
                }
                is LanteNiaInputResult.InputError -> {
                    Timber.d("입력 오류 ${state.type} ${state.message}")
                    AlertDialogFragment.show(
                        activity.supportFragmentManager,
                        message = state.message.asUiText(),
                        positiveLabel = com.selrilia.supersol.presentation.R.string.ok_label.asUiText(),
                        onResult = {}
                    )
                }
                is LanteNiaInputResult.DoneForSPlus -> {
                    Timber.d("입력 완료 신한플러스용 $state, actionId:$actionId")
                    // The encrypted outputs are renamed for the caller: the joint-certificate data
                    // goes out as aesEncData, the client data as eccData and the second-stage data
                    // as encData.
                    resultMap["aesEncData"] = state.dataForJointCert
                    resultMap["eccData"] = state.dataForSPlusClient
                    resultMap["encData"] = state.dataForSPlus2nd
                    resultMap["dummyData"] = state.dummyData
                    resultMap["focus"] = "end"
                    responseAction(actionId, resultMap)
                    // After the final result has been sent, the keypad is closed through the
                    // global event bus.
                    hide()
                }
                is LanteNiaInputResult.FatalError -> {
                    Timber.d("키패드 구동 불가, actionId:$actionId")
                    resultMap["success"] = false
                    // Fatal errors report the error type's enum name as resultCode, along with the
                    // error message.
                    resultMap["resultCode"] = state.type.name
                    resultMap["resultMessage"] = state.message
                    responseAction(actionId, resultMap)
                }
                LanteNiaInputResult.Cancel -> {
                    Timber.d("키패드 취소 (닫기 버튼), actionId:$actionId")
                    resultMap["success"] = false
                    // A cancel is reported as a failure with the fixed code SHP_CANCEL and an
                    // empty message, so callers can tell it apart from fatal errors.
                    resultMap["resultCode"] = "SHP_CANCEL"
                    resultMap["resultMessage"] = ""
                    responseAction(actionId, resultMap)
                }
                LanteNiaInputResult.ForgetPassword -> {
                    Timber.d("비밀번호 찾기 누름")
                }
            }
        }
    }

    companion object {
        const val SERVICE_NAME = "SecureKey"
    }
}
