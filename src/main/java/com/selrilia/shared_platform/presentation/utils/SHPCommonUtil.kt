/*
 * Provides static helpers on the companion object. They read the stored login user info, classify
 * the user type, report VPN state, send error and call-state events through
 * SHSPActionNavigator.splunkMintExtra, and read the authorization result. The callback APIs
 * SHSPActionCommand and SHSPActionAuth are turned into blocking calls by layering runBlocking over
 * withTimeout(200) over suspendCancellableCoroutine, and each caller maps a timeout or exception
 * to its own fallback. The subChannel property value "03" selects the blocking login-info path and
 * is the only case in which events are sent.
 */
package com.selrilia.shared_platform.presentation.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.selrilia.shared_platform.SHSharedPlatform
import com.selrilia.shared_platform.core.SHSPNavigator
import com.selrilia.shared_platform.core.action.SHSPActionAuth
import com.selrilia.shared_platform.core.action.SHSPActionCommand
import com.selrilia.shared_platform.core.action.SHSPActionNavigator
import com.selrilia.shared_platform.core.component.SHSPLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import org.json.JSONObject
import java.io.PrintWriter
import java.io.StringWriter
import kotlin.coroutines.resume

class SHPCommonUtil {
    companion object{
        @Synchronized
        fun getLoginUserInfoOld(context: Context): JSONObject? {
            // The method returns whatever the callback has assigned by the time execute returns,
            // and null if no SUCCESS response has been delivered by then.
            var loginUserInfo: JSONObject? = null
            SHSPActionCommand().execute(
                context,
                "Storage.loginUserInfo", null,
                {
                    JSONObject(it).let { response ->
                        response.optJSONObject("result")?.let { result ->
                            if ("SUCCESS" == result.optString("resultCode")) {
                                // optJSONObject yields null when the key is missing or is not an
                                // object, so a SUCCESS response can still leave the value null.
                                loginUserInfo = result.optJSONObject("loginUserInfo")
                            }
                        }
                    }
                }
            )

            return loginUserInfo
        }
        private suspend fun getLoginUserInfoCall(context: Context): JSONObject {
            // If the callback has not resumed within 200 ms, withTimeout cancels the suspension
            // and throws TimeoutCancellationException, which getLoginUserInfo catches.
            return withTimeout(200) {
                suspendCancellableCoroutine<JSONObject> {cont ->
                    SHSPActionCommand().execute(
                        context,
                        "Storage.loginUserInfo", null,
                        {
                            val result = JSONObject(it).optJSONObject("result")
                            if (result != null && "SUCCESS" == result.optString("resultCode")) {
                                val loginUserInfo = result.optJSONObject("loginUserInfo")
                                cont.resume(loginUserInfo)
                            } else {
                                // A missing or non-SUCCESS result resumes with an empty object,
                                // which has no "재가입여부" key and therefore maps to
                                // GOO_ALIMI_ONLY_USER in getLoginUserGooAlimiCustomer.
                                cont.resume(JSONObject())
                            }
                        }
                    )
                }

            }
        }

        /**
         * 200ms 안에 응답이 오지 않거나 예외가 발생하면 재가입여부 "Y" 만 넣어서 리턴합니다.
         * getLoginUserInfo > getLoginUserInfoCall > SHSPActionCommand 순으로 호출합니다.
         */
        fun getLoginUserInfo(context: Context): JSONObject {
            // runBlocking blocks the calling thread until the call completes or the 200 ms timeout
            // fires.
            return runBlocking {
                try {
                    getLoginUserInfoCall(context)
                } catch (e: TimeoutCancellationException) {
                    SHSPLog.d("SHPCommonUtil", "getLoginUserInfo Timeout!")
                    JSONObject().apply {
                        // The "Y" fallback makes getLoginUserGooAlimiCustomer classify the user as
                        // SUPER_SOL_USER when the lookup times out or fails.
                        put("재가입여부", "Y") // 재가입 여부값만 넣어서 리턴
                    }
                } catch (e: Exception) {
                    SHSPLog.d("SHPCommonUtil", "getLoginUserInfo Exception")
                    JSONObject().apply {
                        put("재가입여부", "Y") // 재가입 여부값만 넣어서 리턴
                    }
                }
            }
        }
        @Synchronized
        fun getLoginUserGooAlimiCustomer(context: Context): LoginInfoUserType {
            // Any subChannel other than "03", including a missing value, takes the
            // callback-capture path, which can return null.
            val loginUserInfo =
                if ("03" != SHSharedPlatform.instance().stringProperty("subChannel")) getLoginUserInfoOld(context) else getLoginUserInfo(context)

            // Example trace: null info gives "", which maps to GOO_ALIMI_ONLY_USER, while the
            // timeout fallback {"재가입여부":"Y"} maps to SUPER_SOL_USER.
            return when (loginUserInfo?.optString("재가입여부", "") ?: "") {
                "Y" -> LoginInfoUserType.SUPER_SOL_USER
                "N" -> LoginInfoUserType.ONLY_ALIMI_USER
                else -> LoginInfoUserType.GOO_ALIMI_ONLY_USER
            }
        }

        fun getVPNConnection(context: Context): String {
            return try {
                val cm = context.getSystemService(ConnectivityManager::class.java)
                // The capabilities lookup yields null when there is no active network, so the
                // chain produces null rather than false.
                val isVpn =
                    cm.getNetworkCapabilities(cm.activeNetwork)
                        ?.hasTransport(NetworkCapabilities.TRANSPORT_VPN)

                // A null result becomes "UNKNOWN", and any exception raised by the lookup also
                // becomes "UNKNOWN", so callers only ever see "Y", "N" or "UNKNOWN".
                isVpn?.let {
                    if (it) "Y" else "N"
                } ?: "UNKNOWN"
            } catch (e: Exception) {
                "UNKNOWN"
            }
        }

        fun setSplunkMintError(
            errorCode: String? = "SharedPlatform",
            errorMessage: String = "",
            exception: Throwable? = null
        ) {
            if ("03" == SHSharedPlatform.instance()
                    .stringProperty("subChannel")
            ) {
                // The event is sent fire-and-forget on a fresh scope that nothing keeps or
                // cancels, so the method returns before the event is built or sent.
                CoroutineScope(Dispatchers.Default).launch {
                    try {
                        val params = JSONObject().apply {
                            // A null currentMenuId is recorded as the string "null".
                            put("page_id", SHSPNavigator.instance().currentMenuId.toString())
                            // With org.json, putting a null value removes the key, so a null
                            // errorCode leaves error_code out of the payload.
                            put("error_code", errorCode)
                            put("error_message", errorMessage)
                            // The error_description field is added only when an exception is
                            // passed, and it contains the full printed stack trace.
                            exception?.let {
                                put("error_description", getStackTrace(it))
                            }
                        }
                        SHSPActionNavigator().splunkMintExtra("event_error", params.toString())
                    } catch (e: Exception) {
                        SHSPLog.trace(e)
                    }
                }
            }
        }


        fun setSplunkMintInCallPhoneState(state: String, exception: Exception? = null) {
            if ("03" == SHSharedPlatform.instance().stringProperty("subChannel")) {
                // This uses the same subChannel gate and background launch as setSplunkMintError,
                // but the event name is "incallPhoneState" and the payload carries the state
                // instead of the error fields.
                CoroutineScope(Dispatchers.Default).launch {
                    try {
                        val params = JSONObject().apply {
                            put("page_id", SHSPNavigator.instance().currentMenuId.toString())
                            put("state", state)
                            exception?.let {
                                put("error_description", getStackTrace(it))
                            }
                        }
                        SHSPActionNavigator().splunkMintExtra("incallPhoneState", params.toString())
                    } catch (e: Exception) {
                        SHSPLog.trace(e)
                    }
                }
            }
        }

        private fun getStackTrace(throwable: Throwable): String {
            val sw = StringWriter()
            // The PrintWriter writes into the StringWriter's buffer, so the buffer holds the
            // complete trace once printStackTrace returns.
            val pw = PrintWriter(sw, true)
            throwable.printStackTrace(pw)
            return sw.buffer.toString()
        }

        /**
         * 200ms 안에 응답이 오지 않거나 예외가 발생하면 null 을 리턴합니다.
         */
        fun getOnAuthorized(): JSONObject? {
            // Unlike getLoginUserInfo, this method has no fallback object: a timeout or exception
            // yields null, while a completed call yields a JSONObject, possibly an empty one.
            return runBlocking {
                try {
                    getOnAuthorizedSuspend()
                } catch (e: TimeoutCancellationException) {
                    SHSPLog.d("SHPCommonUtil", "getOnAuthorized Timeout!")
                    null
                } catch (e: Exception) {
                    SHSPLog.d("SHPCommonUtil", "getOnAuthorized Exception")
                    null
                }
            }
        }

        private suspend fun getOnAuthorizedSuspend(): JSONObject {
            SHSPLog.d("SHPCommonUtil", "getOnAuthorizedSuspend 호출 시작")
            return withTimeout(200) {
                suspendCancellableCoroutine<JSONObject> { cont ->
                    SHSPActionAuth().onAuthorized { result ->
                        SHSPLog.d("SHPCommonUtil", "getOnAuthorizedSuspend 결과 : $result")
                        // Only a "result" entry that is itself a JSONObject is passed through, and
                        // any other shape resumes with an empty object.
                        if (result.containsKey("result") && result.get("result") is JSONObject) {
                            val resultObj = result.get("result") as JSONObject
                            cont.resume(resultObj)
                        } else {
                            cont.resume(JSONObject())
                        }
                    }
                }

            }
        }
    }

}
