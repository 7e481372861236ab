/*
 * Handles "Auth" commands from the shared platform bridge by switching on the command's action
 * name. Each handler either starts an activity, sends a fixed or computed answer through
 * responseAction keyed by the command's actionId, or emits into a session event stream. execute
 * returns null for every action, so any reply reaches the caller only through responseAction. Both
 * session actions follow one pattern: the first call that carries a context starts a collector on
 * defaultScope, and every call emits Unit into the matching flow for that collector. The OCR
 * action runs on the activity's lifecycleScope, waits for a screen's result and turns the returned
 * IdCardOcrCameraResult into a response map.
 */
package com.selrilia.supersol.presentation.ui.sharedplatform.bridge

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.selrilia.domain.usecase.ExtendSessionUseCase
import com.selrilia.shared_platform.core.action.extra.SHSPBankAcctAuthActivity
import com.selrilia.supersol.common.coroutines.MutableEventFlow
import com.selrilia.supersol.common.extension.encodeToBase64NoPaddingWrap
import com.selrilia.supersol.common.extension.throttleFirst
import com.selrilia.supersol.presentation.base.navigator.Navigator
import com.selrilia.supersol.presentation.model.IdCardOcrCameraResult
import com.selrilia.supersol.presentation.model.IdCardType
import com.selrilia.supersol.presentation.ui.sharedplatform.SPlusBridge
import com.selrilia.supersol.presentation.ui.sharedplatform.SPlusBridgeCommand
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.json.JSONObject
import timber.log.Timber

class AuthSPlusBridge : SPlusBridge() {

    companion object {
        const val SERVICE_NAME = "Auth"

        /**
         * 1000L * 60 = 60,000 ms, one minute. Both collectors pass this as the default window to
         * throttleFirst.
         */
        private const val EXTEND_SESSION_THROTTLE_DURATION = 1000L * 60
    }

    /**
     * Null until a call with a context starts the sessionFlow collector. Once it is non-null,
     * later calls skip setup and only emit.
     */
    private var extendSessionJob: Job? = null
    private var extendLocalSessionJob: Job? = null
    /**
     * Emitted to by extendSession and resetLocalSessionTimer, and consumed only by the collectors
     * built in setExtendSessionCollector and setExtendLocalSessionCollector.
     */
    private val sessionFlow = MutableEventFlow<Unit>()
    private val localSessionFlow = MutableEventFlow<Unit>()

    override fun execute(command: SPlusBridgeCommand): HashMap<String, Any?>? {

        when (command.action) {
            "isRunningVaccine" -> {
                return isRunningVaccine()
            }
            "extendSession" -> {
                return extendSession(command.params)
            }
            "resetLocalSessionTimer" -> {
                return resetLocalSessionTimer(command.params)
            }
             "update" -> { // 앱스토어 링크를 이용한 이동
                return update(command.params)
            }
            "ocr" -> { // 신분증 OCR 인식
                   return goOcrIdCard(command.actionId,command.params)
            }

            "isFIDOEnabled" -> { // FIDO 사용 여부
                return isFIDOEnabled(command.actionId)
            }
             "checkRooting" -> { // 루팅 체크
                return checkRooting(command.actionId)
            }
             "verifyTransaction" -> { // 거래 인증
                return verifyTransaction(command.actionId,command.params)
            }
        }
        // Unmatched actions end here with null, the same value the handled actions return.
        return null
    }

    /**
     * 시스템 타이머를 연장해주는 함수
     *
     * @see ExtendSessionUseCase
     */
    private fun extendSession(params: Map<String, Any?>): HashMap<String, Any?>? {
        val context = params.getContext()
        // The collector keeps the context it was started with. Later calls with a different
        // context don't replace it, because the job is no longer null. If no call has supplied a
        // context yet, the emit below still runs, but no collector from this class is listening.
        if (extendSessionJob == null && context != null) {
            setExtendSessionCollector(context)
        }
        // emit is a suspend call and execute is not, so the emission is launched on defaultScope.
        defaultScope.launch {
            sessionFlow.emit(Unit)
        }
        return null
    }

    /**
     * 로컬 세션 타이머를 연장해주는 함수
     *
     * @see ExtendLocalSessionTimerUseCase
     * @see setExtendLocalSessionCollector
     */
    private fun resetLocalSessionTimer(params: Map<String, Any?>): HashMap<String, Any?>? {
        val context = params.getContext()
        if (extendLocalSessionJob == null && context != null) {
            setExtendLocalSessionCollector(context)
        }
        defaultScope.launch {
            localSessionFlow.emit(Unit)
        }
        return null
    }

    /**
     * Vaccine 동작 여부 확인 액션입니다. 현재는 아무 처리 없이 null을 반환합니다.
     */
    private fun isRunningVaccine(): HashMap<String, Any?>? {
        return null
    }

    private fun verifyTransaction(actionId: String, params: Map<String, Any?>): HashMap<String, Any?>? {
        // Reads "CONTEXT" directly rather than through getContext. Without a Context, no activity
        // is started.
        val context = params["CONTEXT"] as? Context
        val data = params["ONE_PARAM"] as? JSONObject
        if (context != null) {
            val intent: Intent
            intent = Intent(context, SHSPBankAcctAuthActivity::class.java)
            // The actionId travels to SHSPBankAcctAuthActivity in the intent. This method itself
            // sends nothing through responseAction.
            intent.putExtra("action_id", actionId)
            if (data != null)
            {
                // The JSON payload is passed as its string form, so the receiver must parse it
                // again.
                intent.putExtra("ONE_PARAM", data.toString())
            }
            context.startActivity(intent)
        }

        return null
    }

    private fun checkRooting(actionId: String): HashMap<String, Any?>? {

        val map = HashMap<String, Any?>()
        map["isRooting"] = 0
        // Replies at once with a fixed isRooting value of 0. No device check happens here.
        responseAction.invoke(actionId, map)

        return null
    }

    private fun isFIDOEnabled(actionId: String): HashMap<String, Any?>? {

        val map = HashMap<String, Any?>()
        map["FIDO_ENABLED"] = false
        // Replies at once with FIDO_ENABLED set to false.
        responseAction.invoke(actionId, map)

        return null;
    }

    private fun goOcrIdCard(actionId: String, params: Map<String, Any?>): HashMap<String, Any?>? {
        val activity = params.requireFragmentActivity()
        val navigator = Navigator(activity)

        // The method returns null before this coroutine finishes. The real answer is sent at its
        // end through responseAction.
        activity.lifecycleScope.launch {
            // 인자 세팅
            val title = params["title"] as? JSONObject
            val type = params["type"] as? String
            val masking = params["masking"] as? Boolean
            val options = params["options"] as? JSONObject
            // JSON arguments are passed to the screen as strings. A missing title stays null,
            // while masking and type pass through as given.
            val args = bundleOf(
                "title" to title?.toString(),
                "masking" to masking,
                "type" to type,
                "options" to options.toString(),
            )

            // The returned bundle is expected to hold an IdCardOcrCameraResult under requestKey. A
            // missing value or any other type falls to the outer else branch.
            val (requestKey, result) = navigator.navigateToSuperSolForResultSync("ABKCC04040010P1", args)
            // bridge 응답 map
            val map = HashMap<String, Any?>()
            val entryPoint = activity.applicationEntryPoint
            // 반환 result를 받아서 여기서 응답에 맞게 처리
            when (val bundleData = result.getParcelable<IdCardOcrCameraResult>(requestKey)) {
                is IdCardOcrCameraResult.Failure -> {
                    map["success"] = false
                    // The numeric error code is turned into text, so errorCode 7 becomes
                    // resultCode "7".
                    map["resultCode"] = "${bundleData.errorCode}"
                    map["resultMessage"] = "에러 메시지"
                }
                is IdCardOcrCameraResult.Success -> {
                    // Because this switches on data?.type, a null data lands in else. The !! below
                    // therefore runs only after a real type has matched.
                    when (bundleData.data?.type) {
                        IdCardType.RESIDENT_REGISTRATION -> {
                            val data = bundleData.data!!
                            map["success"] = true
                            map["resultCode"] = "00"
                            map["resultMessage"] = "성공"

                            map["encryptedImage"] = data.encrypted
                            // Each image is converted with encodeToBase64NoPaddingWrap so that the
                            // map carries strings.
                            map["face"] = data.images.faceImage.encodeToBase64NoPaddingWrap()
                            map["masking"] = data.images.detailCardImage.encodeToBase64NoPaddingWrap()
                            map["original"] = data.images.cardImage.encodeToBase64NoPaddingWrap()
                            map["realOriginal"] = data.images.originalImage.encodeToBase64NoPaddingWrap()

                            val status = JSONObject()
                            status.put("name", data.frontInfo.name)
                            // Only the output of the shared-platform encryption use case goes into
                            // the response; the resident number bytes themselves are not added.
                            val userEncryptedSocialNumber = entryPoint.provideSharedPlatformEncryptionUseCase().invoke(data.frontInfo.rrnByte)
                            status.put("socialNumber", userEncryptedSocialNumber)
                            status.put("issuesDate", data.frontInfo.date)
                            status.put("issuesOffice", data.frontInfo.issueOffice)

                            map["status"] = status
                        }
                        IdCardType.DRIVING_LICENSE -> {
                            val data = bundleData.data!!
                            map["success"] = true
                            map["resultCode"] = "00"
                            map["resultMessage"] = "성공"

                            map["encryptedImage"] = data.encrypted
                            map["face"] = data.images.faceImage.encodeToBase64NoPaddingWrap()
                            map["masking"] = data.images.detailCardImage.encodeToBase64NoPaddingWrap()
                            map["original"] = data.images.cardImage.encodeToBase64NoPaddingWrap()
                            map["realOriginal"] = data.images.originalImage.encodeToBase64NoPaddingWrap()

                            val status = JSONObject()
                            status.put("name", data.frontInfo.name)
                            val userEncryptedSocialNumber = entryPoint.provideSharedPlatformEncryptionUseCase().invoke(data.frontInfo.rrnByte)
                            status.put("socialNumber", userEncryptedSocialNumber)
                            status.put("issuesDate", data.frontInfo.date)
                            // When licenseNumberByte is null, userLicenseNumber is null.
                            // org.json's put with a null value removes the key, so licenseNumber
                            // is then absent from status.
                            val userLicenseNumber = data.frontInfo.licenseNumberByte?.let { entryPoint.provideSharedPlatformEncryptionUseCase().invoke(it) }
                            status.put("licenseNumber", userLicenseNumber)
                            status.put("securitySerial", data.frontInfo.securitySerial)
                            status.put("issuesOffice", data.frontInfo.issueOffice)

                            map["status"] = status
                        }
                        IdCardType.OTHER -> {
                            // 미지원 신분증
                            map["success"] = false
                            map["errorCode"] = "에러 코드"
                            map["resultMessage"] = "미지원 신분증"
                        }
                        else -> {
                            map["success"] = false
                            map["resultCode"] = "에러 코드"
                            map["resultMessage"] = "에러 메시지"
                        }
                    }
                }
                else -> {
                    map["success"] = false
                    map["resultCode"] = "에러 코드"
                    map["resultMessage"] = "에러 메시지"
                }
            }
            // This is the single reply point for every branch above, including the failure ones.
            responseAction.invoke(actionId, map)
        }

        return null
    }

    /**
     * 전달받은 context를 사용해 ExtendSessionUseCase 를 호출합니다.
     *
     * @see ExtendSessionUseCase
     */
    private fun setExtendSessionCollector(context: Context, delay: Long = EXTEND_SESSION_THROTTLE_DURATION) {
        // Cancels any earlier collector before replacing it, so two collectors never run on the
        // same flow.
        extendSessionJob?.cancel()
        extendSessionJob =
            sessionFlow
                .throttleFirst(delay)
                .onEach {
                    Timber.d("ExtendSession emitted")
                    // The use case is looked up on each passing event through the captured
                    // context's applicationEntryPoint.
                    context.applicationEntryPoint.provideExtendSessionUseCase().invoke()
                }.launchIn(defaultScope)
    }

    /**
     * 전달받은 context를 사용해 ExtendLocalSessionTimer 를 호출합니다.
     *
     * @see ExtendLocalSessionTimerUseCase
     */
    private fun setExtendLocalSessionCollector(context: Context, delay: Long = EXTEND_SESSION_THROTTLE_DURATION) {
        // Same as setExtendSessionCollector, but it drives localSessionFlow and the local session
        // timer use case.
        extendLocalSessionJob?.cancel()
        extendLocalSessionJob =
            localSessionFlow
                .throttleFirst(delay)
                .onEach {
                    Timber.d("ExtendLocalSession emitted")
                    context.applicationEntryPoint.provideExtendLocalSessionTimerUseCase().invoke()
                }.launchIn(defaultScope)
    }

    private fun update(params: Map<String, Any?>): HashMap<String, Any?>? {
        val context = params["CONTEXT"] as? Context

        if (context != null) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setData(
                Uri.parse(
                    String.format(
                        "market://details?id=%s",
                        context.applicationContext.packageName,
                    ),
                ),
            )
            context.startActivity(intent)
        }
        return null
    }
}
