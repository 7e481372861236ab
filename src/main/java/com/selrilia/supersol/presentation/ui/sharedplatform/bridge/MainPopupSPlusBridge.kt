/*
 * Handles the main-screen popup bridge service, which has three actions. "required" builds a JSON
 * object saying which popups to show. "setting" stores one popup setting through a matching use
 * case. "inAppReview" runs the Play in-app review flow. Each action gets its use cases from
 * getApplicationEntryPoint inside a coroutine on the activity's lifecycleScope, then answers
 * asynchronously through responseAction with the same actionId and a map whose "result" entry
 * holds a JSONObject.
 */
package com.selrilia.supersol.presentation.ui.sharedplatform.bridge

import androidx.lifecycle.lifecycleScope
import com.google.android.play.core.review.ReviewException
import com.google.android.play.core.review.ReviewManagerFactory
import com.selrilia.domain.DomainResult
import com.selrilia.domain.model.DeviceUserModel
import com.selrilia.domain.model.DeviceUserTypeModel
import com.selrilia.domain.usecase.GetServerBizDateUseCase
import com.selrilia.supersol.common.extension.putBoolean
import com.selrilia.supersol.presentation.ui.sharedplatform.SPlusBridge
import com.selrilia.supersol.presentation.ui.sharedplatform.SPlusBridgeCommand
import kotlinx.coroutines.launch
import org.json.JSONObject
import timber.log.Timber

class MainPopupSPlusBridge : SPlusBridge() {

    companion object {
        const val SERVICE_NAME = "MainPopup"

        /**
         * The same string is both an output key in checkPopup and a "type" accepted by
         * settingPopup, so the two stay in step through this constant.
         */
        const val NEED_SUPERSOL_NOTIFICATION_SETTING = "superSolNotificationSetting"
    }

    /**
     * Unknown actions fall through the when with no response sent. The return value is always
     * null, because every answer is delivered later through responseAction.
     */
    override fun execute(command: SPlusBridgeCommand): HashMap<String, Any>? {
        when (command.action) {
            "required" -> checkPopup(command.actionId, command.params)
            "setting" -> settingPopup(command.actionId, command.params)
            "inAppReview" -> inAppReview(command.actionId, command.params)
        }
        return null
    }

    /**
     * Each popup flag follows one pattern. A gate use case decides first, and only when it passes
     * is the stored value from the matching Get…UseCase given to checkMainPopupExpiredUseCase,
     * whose answer becomes the flag. Use cases run one after another in this coroutine, and a
     * single response is sent at the end.
     */
    private fun checkPopup(actionId: String, params: Map<String, Any>) {
        val activity = params.requireFragmentActivity()

        activity.lifecycleScope.launch {
            val entryPoint = getApplicationEntryPoint(activity)

            val getDeviceUserUseCase = entryPoint.provideGetDeviceUserUseCase()
            // The device user is fetched once up front, but only the reissueShinhanCert branch
            // reads it.
            val deviceUserResultNullable = getDeviceUserUseCase()

            val checkNeedOtpReIssueUseCase = entryPoint.provideCheckNeedOtpReIssueUseCase()
            val getServerBizDateUseCase = entryPoint.provideGetServerBizDateUseCase()
            val checkCertExpiredPopupUseCase = entryPoint.provideCheckCertExpiredPopupUseCase()
            val checkOverseasLoginPopupUseCase = entryPoint.provideCheckOverseasLoginPopupUseCase()
            val getDeviceUserTypeUseCase = entryPoint.provideGetDeviceUserTypeUseCase()
            val checkMainPopupExpiredUseCase = entryPoint.provideCheckMainPopupExpiredUseCase()

            val checkPopupMap = HashMap<String, Any>()
            val jsonObj = JSONObject()

            // reissueMobileOtp
            jsonObj.putBoolean(
                "reissueMobileOTP",
                when (checkNeedOtpReIssueUseCase()) {
                    // The stored OTP reissue value is read only when the gate returns true; a
                    // false or any other value writes false without reading it.
                    true -> checkMainPopupExpiredUseCase(entryPoint.provideGetReIssueMobileOtpUseCase()())
                    else -> false
                }
            )

            // needNotificationSetting
            when (getDeviceUserTypeUseCase.invoke()) {
                // Both legacy user types are never offered this popup. getDeviceUserTypeUseCase is
                // invoked again for the next key rather than reused.
                DeviceUserTypeModel.LEGACY_USER_NEED_UPGRADE,
                DeviceUserTypeModel.LEGACY_USER_UPGRADED -> false

                else -> checkMainPopupExpiredUseCase(entryPoint.provideGetNotificationSettingUseCase()())
            }.let { needNotificationSetting ->
                jsonObj.putBoolean("needNotificationSetting", needNotificationSetting)
            }

            // superSolNotificationSetting
            when (getDeviceUserTypeUseCase.invoke()) {
                DeviceUserTypeModel.LEGACY_USER_NEED_UPGRADE,
                DeviceUserTypeModel.LEGACY_USER_UPGRADED -> false

                else -> checkMainPopupExpiredUseCase(entryPoint.provideGetSuperSolNotificationSettingUseCase()())
            }.let { superSolNotificationSetting ->
                jsonObj.putBoolean("superSolNotificationSetting", superSolNotificationSetting)
            }

            // reissueShinhanCert: left unset when the biz date output is neither empty nor a success
            when (val getServerBizDateOutput = getServerBizDateUseCase()) {
                GetServerBizDateUseCase.Output.Empty -> jsonObj.putBoolean("reissueShinhanCert", false)
                is GetServerBizDateUseCase.Output.Success -> {
                    // A Failure result is turned into null, which then falls to the else branch
                    // below and writes false.
                    val deviceUserNullable = when (deviceUserResultNullable) {
                        is DomainResult.Success -> deviceUserResultNullable.data
                        is DomainResult.Failure -> null
                    }
                    // Only a SharedPlatform user can get a computed value. When cloudCert is null,
                    // the let yields null, so null rather than false is passed to putBoolean.
                    when (val deviceUser = deviceUserNullable) {
                        is DeviceUserModel.SharedPlatform -> jsonObj.putBoolean(
                            "reissueShinhanCert",
                            deviceUser.deviceUser.shinhanCertJoinInfo.cloudCert?.let { cloudCert ->
                                when (checkCertExpiredPopupUseCase(
                                    getServerBizDateOutput.date,
                                    cloudCert.certExpireDateTime
                                )) {
                                    // When the expiry check returns false, the flag is false; any
                                    // other answer goes on to the stored reissue setting.
                                    false -> false
                                    else -> checkMainPopupExpiredUseCase(entryPoint.provideGetReIssueShinhanCertUseCase()())
                                }
                            }
                        )

                        else -> jsonObj.putBoolean("reissueShinhanCert", false)
                    }
                }
            }

            // hasOverseasLoginHistory
            jsonObj.putBoolean(
                "hasOverseasLoginHistory", when (checkOverseasLoginPopupUseCase()) {
                    true -> checkMainPopupExpiredUseCase(entryPoint.provideGetHasOverseasLoginUseCase()())
                    else -> false
                }
            )

            // The response is sent only after every use case above has returned. Keys not written,
            // such as reissueShinhanCert in the unhandled biz date case, are simply absent.
            checkPopupMap["result"] = jsonObj
            responseAction.invoke(actionId, checkPopupMap)
        }
    }

    /**
     * Parameter "type" picks which setter use case to run, and "value" is passed to it unchanged
     * as a string. The use case is created inside the coroutine, so only the chosen branch touches
     * the entry point.
     */
    private fun settingPopup(actionId: String, params: Map<String, Any>) {
        val activity = params.requireFragmentActivity()
        val parameter = params.getParameter()
        val type = parameter.optString("type")
        val value = parameter.optString("value")
        val settingPopupMap = HashMap<String, Any>()
        activity.lifecycleScope.launch {
            when (type) {
                "reissueShinhanCert" -> {
                    val setReIssueShinhanCertUseCase =
                        getApplicationEntryPoint(activity).provideSetReIssueShinhanCertUseCase()
                    setReIssueShinhanCertUseCase(value)
                }

                "reissueMobileOTP" -> {
                    val setReIssueMobileOtpUseCase =
                        getApplicationEntryPoint(activity).provideSetReIssueMobileOtpUseCase()
                    setReIssueMobileOtpUseCase(value)
                }

                "hasOverseasLoginHistory" -> {
                    val setHasOverseasLoginUseCase =
                        getApplicationEntryPoint(activity).provideSetHasOverseasLoginUseCase()
                    setHasOverseasLoginUseCase(value)
                }

                "needNotificationSetting" -> {
                    val setNotificationSettingUseCase =
                        getApplicationEntryPoint(activity).provideSetNotificationSettingUseCase()
                    setNotificationSettingUseCase(value)
                }

                // Uses the shared constant so the type matches the superSolNotificationSetting key
                // that checkPopup emits.
                NEED_SUPERSOL_NOTIFICATION_SETTING -> {
                    val setNotificationSettingSimpleUseCase =
                        getApplicationEntryPoint(activity).provideSetNotificationSettingSimpleUseCase()
                    setNotificationSettingSimpleUseCase(value)
                }

                else -> {
                    // An unrecognized type answers FAIL with the offending type, then
                    // return@launch skips the SUCCESS response below so each call gets exactly one
                    // reply.
                    Timber.d("MainPopup 설정 : Invalid type : $type")
                    val jsonObj = JSONObject()
                    jsonObj.put("resultCode", "FAIL")
                    jsonObj.put("resultMessage", "Invalid type : $type")
                    settingPopupMap["result"] = jsonObj
                    responseAction.invoke(actionId, settingPopupMap)
                    return@launch
                }
            }
            // SUCCESS is sent once the setter call returns; the setter's own result is not
            // inspected.
            val jsonObj = JSONObject()
            jsonObj.put("resultCode", "SUCCESS")
            settingPopupMap["result"] = jsonObj
            responseAction.invoke(actionId, settingPopupMap)
        }
    }

    /**
     * The flow has two Task steps. requestReviewFlow must succeed to yield a ReviewInfo, which
     * launchReviewFlow then needs. Responses are sent from the Task completion listeners, not from
     * the coroutine body.
     */
    private fun inAppReview(actionId: String, params: Map<String, Any>) {
        val activity = params.requireFragmentActivity()
        activity.lifecycleScope.launch {
            val manager = ReviewManagerFactory.create(activity)
            val request = manager.requestReviewFlow()
            request.addOnCompleteListener { request ->
                val inAppReviewResult = HashMap<String, Any>()
                if (request.isSuccessful) {
                    // We got the ReviewInfo object
                    val reviewInfo = request.result
                    // The SUCCESS reply waits for this launched flow to complete, and it is sent
                    // whatever the user did in the review dialog.
                    val flow = manager.launchReviewFlow(activity, reviewInfo)
                    flow.addOnCompleteListener { _ ->
                        val jsonObj = JSONObject()
                        jsonObj.put("resultCode", "SUCCESS")
                        inAppReviewResult["result"] = jsonObj
                        responseAction.invoke(actionId, inAppReviewResult)
                        // The flow has finished. No matter the result, we continue our app flow.
                        Timber.d("inAppReview($actionId, $params) result: $inAppReviewResult")
                    }
                } else {
                    // There was some problem, continue regardless of the result.
                    val reviewErrorCode =
                        (request.exception as ReviewException).errorCode
                    // The exception is cast to ReviewException twice, once for the error code
                    // above and once here for the message; both are logged before replying.
                    Timber.e("inAppReview() reviewErrorCode: $reviewErrorCode\nmessage: ${(request.exception as ReviewException).message}")
                    Timber.e(request.exception)
                    val jsonObj = JSONObject()
                    jsonObj.put("resultCode", "FAIL")
                    inAppReviewResult["result"] = jsonObj
                    // A failed request still gets exactly one reply, FAIL, so the caller is not
                    // left waiting.
                    responseAction.invoke(actionId, inAppReviewResult)
                    Timber.d("inAppReview($actionId, $params) result: $inAppReviewResult")
                }
            }
        }
    }
}
