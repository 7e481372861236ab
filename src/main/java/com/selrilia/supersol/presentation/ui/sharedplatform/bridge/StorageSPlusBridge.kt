/*
 * Serves storage-related bridge commands: login user info, app and device info, and the push
 * count. execute picks a private handler by the command's action string. Each handler gets a
 * FragmentActivity from the params, launches a coroutine in that activity's lifecycleScope, and
 * calls a use case from the application entry point. It then answers asynchronously through
 * superSolExclusiveResponse with a JSON object that always carries resultCode and resultMessage.
 * The value that execute returns is always null, so callers receive results only through that
 * response.
 */
package com.selrilia.supersol.presentation.ui.sharedplatform.bridge

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.selrilia.domain.model.AppInfoModel
import com.selrilia.supersol.common.extension.putBoolean
import com.selrilia.supersol.common.extension.putObject
import com.selrilia.supersol.common.extension.putString
import com.selrilia.supersol.presentation.mapper.toJsonString
import com.selrilia.supersol.presentation.ui.sauth.bio.SAuthBioManager
import com.selrilia.supersol.presentation.ui.sauth.bio.SAuthBioState
import com.selrilia.supersol.presentation.ui.sharedplatform.SPlusBridge
import com.selrilia.supersol.presentation.ui.sharedplatform.SPlusBridgeCommand
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

class StorageSPlusBridge : SPlusBridge() {

    override fun execute(command: SPlusBridgeCommand): HashMap<String, Any>? {
        // The when has no else branch, so an unrecognized action runs no handler and sends no
        // response at all.
        when (command.action) {
            "updateLoginUserInfo" -> updateLoginUserInfo(
                actionId = command.actionId,
                params = command.params,
            )

            "loginUserInfo" -> getLoginUserInfo(
                actionId = command.actionId,
                params = command.params
            )

            "getPushCount" -> getPushCount(
                actionId = command.actionId,
                params = command.params
            )

            "appInfo" -> getAppInfo(
                actionId = command.actionId,
                params = command.params
            )

            "setPushCount" -> setPushCount(
                actionId = command.actionId,
                params = command.params
            )
        }
        return null
    }

    private fun getLoginUserInfo(
        actionId: String,
        params: Map<String, Any>,
    ) {
        // Work runs in the activity's lifecycleScope, so if the activity is destroyed before the
        // use case finishes, the coroutine is cancelled and no response is sent.
        val activity = params.requireFragmentActivity()
        val entryPoint = getApplicationEntryPoint(activity)
        // Unlike the other handlers, the use case is resolved before the coroutine starts, on the
        // calling thread.
        val getLoginInfoJsonStringUseCase =
            entryPoint.provideGetLoginInfoUseCase()
        activity.lifecycleScope.launch {
            val loginInfoString = getLoginInfoJsonStringUseCase()
            // When nothing is stored, the use case yields null, and an empty object is sent
            // instead, so the reply is still SUCCESS with loginUserInfo as {}.
            val loginUserInfoJsonObject: JSONObject = if (loginInfoString == null) {
                JSONObject()
            } else {
                JSONObject(loginInfoString)
            }

            val resultDataJsonObject = JSONObject().apply {
                put("resultCode", "SUCCESS")
                put("resultMessage", "Succeeded to get loginInfo.")
                put("loginUserInfo", loginUserInfoJsonObject)
            }

            // response
            superSolExclusiveResponse(actionId, resultDataJsonObject)
        }
    }

    private fun updateLoginUserInfo(
        actionId: String,
        params: Map<String, Any>,
    ) {
        val activity = params.requireFragmentActivity()
        activity.lifecycleScope.launch {
            // getJSONObject throws JSONException when the key is missing or its value is not a
            // JSON object. That path replies FAIL and returns before any use case runs, so nothing
            // is stored.
            val loginInfo = try {
                params.getParameter().getJSONObject("loginUserInfo")
            } catch (e: JSONException) {
                superSolExclusiveResponse(actionId, JSONObject().apply {
                    put("resultCode", "FAIL")
                    put("resultMessage", "Failed to update loginUserInfo.")
                })
                return@launch
            }
            val entryPoint = getApplicationEntryPoint(activity)
            val updateLoginInfoUseCase = entryPoint.provideUpdateLoginInfoUseCase()
            // The parsed object is turned back into a string before it is passed on, so the use
            // case receives JSON text rather than a JSONObject.
            updateLoginInfoUseCase(loginInfo.toJsonString())

            val resultDataJsonObject = JSONObject().apply {
                put("resultCode", "SUCCESS")
                put("resultMessage", "Succeeded to update deviceInfo.")
            }

            // response
            superSolExclusiveResponse(actionId, resultDataJsonObject)
        }
    }

    /**
     * 앱정보
     */
    private fun getAppInfo(
        actionId: String,
        params: Map<String, Any>,
    ) {
        val activity = params.requireFragmentActivity()
        activity.lifecycleScope.launch {
            val entryPoint = getApplicationEntryPoint(activity)
            val getAppInfoUseCase = entryPoint.provideGetAppInfoUseCase()

            val appInfoModel = getAppInfoUseCase()

            val resultDataJsonObject = JSONObject().apply {
                put("resultCode", "SUCCESS")
                put("resultMessage", "Succeeded to get deviceInfo.")
                put("appInfo", appInfoModel.toJsonObject(activity))
            }

            // response
            superSolExclusiveResponse(actionId, resultDataJsonObject)
        }
    }

    /**
     * Builds the appInfo payload as a nested "device" object plus top-level flags and strings read
     * from this model. It needs a Context only for the biometric status check.
     */
    private fun AppInfoModel.toJsonObject(context: Context): JSONObject {
        val deviceJson = JSONObject().apply {
            putString("model", device.model)
            putString("osVersion", device.osVersion)
            putString("deviceId", device.deviceId)
            putString("uuid", device.uuid)
            putString("macAddress", device.macAddress)
            putString("telecom", device.telecom)
            putString("summaryInfo", device.summaryInfo)
            putString("mOtpSeed", device.mOtpSeed)
        }

        // The status is read live from SAuthBioManager on each call rather than taken from the
        // model, and toState then reduces it to one of two strings.
        val state = SAuthBioManager.checkStatus(context, 1)

        return JSONObject().apply {
            putObject("device", deviceJson)
            putBoolean("isNewAppAutoLoginEnabled", isNewAppAutoLoginEnabled)
            putBoolean("isOldAppAutoLoginEnabled", isOldAppAutoLoginEnabled)
            putBoolean("smailTongPreviewEnabled", smailTongPreviewEnabled)
            putString("appVersion", appVersion)
            putString("storeAppVersion", storeAppVersion)
            putString("deviceUserType", deviceUserType)
            putBoolean("isAlimiUpdateUser", isAlimiUpdateUser)
            putString("loginType", loginType)
            // The JSON key is lastLoginType, but the value comes from the model's
            // latestLoginMethod property.
            putString("lastLoginType", latestLoginMethod)
            putString("server", server)
            putBoolean("isRegisteredShinhanCertBio", isRegisteredShinhanCertBio)
            putBoolean("isRegisteredSAuthPin", isRegisteredSAuthPin)
            putBoolean("isRegisteredSAuthPattern", isRegisteredSAuthPattern)
            putBoolean("isRegisteredSAuthBio", isRegisteredSAuthBio)
            putString("supportedBiometricsType", state.toState())
            putString("linkedShinhanCertSeqNo", linkedShinhanCertSeqNo)
        }
    }

    /**
     * Both Ready and NotEnrolled map to "FingerprintID", so a device with biometrics available but
     * none enrolled still reports that type. Every other state, for example any state other than
     * those two, yields "NONE".
     */
    private fun SAuthBioState.toState(): String {
        return when (this) {
            SAuthBioState.Ready, SAuthBioState.NotEnrolled -> "FingerprintID"
            else -> "NONE"
        }
    }

    /**
     * 알림 카운트
     */
    private fun getPushCount(
        actionId: String,
        params: Map<String, Any>,
    ) {
        val activity = params.requireFragmentActivity()
        activity.lifecycleScope.launch {
            val entryPoint = getApplicationEntryPoint(activity)
            val getPushCountUseCase = entryPoint.provideGetPushCountUseCase()

            // The count comes straight from the use case and is sent unchanged under pushCount.
            val pushCount = getPushCountUseCase()

            val resultDataJsonObject = JSONObject().apply {
                put("resultCode", "SUCCESS")
                put("resultMessage", "Succeeded to get push count.")
                put("pushCount", pushCount)
            }

            // response
            superSolExclusiveResponse(actionId, resultDataJsonObject)
        }
    }

    /**
     * 알림 카운트 설정
     */
    private fun setPushCount(
        actionId: String,
        params: Map<String, Any>,
    ) {
        val activity = params.requireFragmentActivity()
        activity.lifecycleScope.launch {
            val pushCount = try {
                params.getParameter().let {
                    // org.json getInt coerces numeric strings, so {"pushCount":"5"} gives 5.
                    // {"pushCount":"abc"} or a missing key throws JSONException and takes the FAIL
                    // branch below.
                    it.getInt("pushCount")
                }
            } catch (e: JSONException) {
                superSolExclusiveResponse(actionId, JSONObject().apply {
                    put("resultCode", "FAIL")
                    put("resultMessage", "Failed to set push count.")
                })
                return@launch
            }
            val entryPoint = getApplicationEntryPoint(activity)
            val setPushCountUseCase = entryPoint.provideSetPushCountUseCase()

            // This runs only after parsing succeeds, so a FAIL reply means the stored count was
            // left unchanged.
            setPushCountUseCase(pushCount)

            val resultDataJsonObject = JSONObject().apply {
                put("resultCode", "SUCCESS")
                put("resultMessage", "Succeeded to set push count.")
            }

            // response
            superSolExclusiveResponse(actionId, resultDataJsonObject)
        }
    }

    companion object {
        /**
         * Holds the service name "Storage" as a compile-time constant in the companion object; it
         * is not read anywhere in this class.
         */
        const val SERVICE_NAME = "Storage"
    }
}
