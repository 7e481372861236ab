/*
 * Acts as the completion callback for a PIN authentication started from the bridge, and answers
 * the caller under actionId according to the kind of result. On plain Success, if the finished
 * auth process was heading to pattern or bio unregistration, it launches coroutines on the
 * activity's lifecycle scope to restore the registration that matches the requested type. It then
 * replies SUCCESS without waiting for them. AuthSuccess replies SUCCESS with the encrypted payload
 * as encData. Failure and Cancel reply FAIL and CANCEL. Only the two success replies pass the
 * extra true argument.
 */
package com.selrilia.supersol.presentation.ui.sharedplatform.bridge

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.selrilia.supersol.common.extension.putString
import com.selrilia.supersol.presentation.di.ShinhanCertEntryPoint
import com.selrilia.supersol.presentation.ui.sauth.auth.AuthProcess
import com.selrilia.supersol.presentation.ui.sauth.auth.NextAfterAuth
import com.selrilia.supersol.presentation.ui.sauth.auth.SAuthPinAuthResult
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.launch
import org.json.JSONObject

class SAuthBridgeRecoverUserV2Callback(
    private val authProcess: AuthProcess,
    private val type: SAuthBridge.SAuthType,
    private val bridge: SAuthBridge,
    private val activity: FragmentActivity,
    private val actionId: String
): (SAuthPinAuthResult) -> Unit {
    override fun invoke(
        result: SAuthPinAuthResult
    ) {
        if (result is SAuthPinAuthResult.Success) {
            // sAuth 등록정보 복원
            val couldRestoreRegistInfo =
                authProcess.next == NextAfterAuth.UNREGISTER_PATTEN ||
                        authProcess.next == NextAfterAuth.UNREGISTER_BIO

            // Only the bio and pattern types attempt restoration; every other type goes straight
            // to the reply.
            when (type) {
                SAuthBridge.SAuthType.SAUTH_BIO -> {
                    if (couldRestoreRegistInfo) {
                        val ssaBioRegisterUseCase = bridge.getApplicationEntryPoint(activity)
                            .provideSetSAuthBioRegisterUseCase()
                        // launch returns immediately, so the SUCCESS reply below goes out before
                        // recoverUserV2Bio completes, and the work is cancelled if the activity's
                        // lifecycle is destroyed.
                        activity.lifecycleScope.launch {
                            recoverUserV2Bio(ssaBioRegisterUseCase)
                        }
                    }
                }
                SAuthBridge.SAuthType.SAUTH_PATTERN -> {
                    if (couldRestoreRegistInfo) {
                        val ssaPatternRegisterUseCase = bridge.getApplicationEntryPoint(activity)
                            .provideSetSAuthPatternRegisterUseCase()
                        // This use case comes from a separate Hilt entry point resolved from the
                        // application, not from the bridge's entry point.
                        val sscertPatternRegisterUseCase =
                            EntryPointAccessors.fromApplication(activity, ShinhanCertEntryPoint::class.java)
                                .provideSetShinhanCertPatternEnabledBooleanUseCase()
                        // Both use cases are resolved before launching, so the coroutine only runs
                        // the restoration and does no injection lookups.
                        activity.lifecycleScope.launch {
                            recoverUserV2Pattern(
                                ssaPatternRegisterUseCase,
                                sscertPatternRegisterUseCase
                            )
                        }
                    }
                }
                else -> {}
            }

            val responseObject = JSONObject()
            responseObject.putString("resultCode", "SUCCESS")
            responseObject.putString("resultMessage", "인증 성공")
            bridge.superSolExclusiveResponse(
                actionId,
                responseObject,
                true
            )

        } else if (result is SAuthPinAuthResult.AuthSuccess) {
            val responseObject = JSONObject()
            responseObject.putString("resultCode", "SUCCESS")
            responseObject.putString("resultMessage", "인증 성공")
            responseObject.putString("encData", result.encryptSe2e.value)
            bridge.superSolExclusiveResponse(
                actionId,
                responseObject,
                true
            )

        } else if (result is SAuthPinAuthResult.SignSuccess) {
            // SignSuccess produces no response from this callback.
            Unit
        } else if (result is SAuthPinAuthResult.Failure) {
            val resultJSON = JSONObject()
            resultJSON.putString("resultCode", "FAIL")
            // The error message is passed through as shown to the caller, so whatever text the
            // error carries becomes resultMessage.
            resultJSON.putString("resultMessage", result.error.message)
            bridge.superSolExclusiveResponse(
                actionId,
                resultJSON
            )
        } else if (result == SAuthPinAuthResult.Cancel) {
            // Cancel is matched by equality against a single instance; a result matching none of
            // these branches sends no reply at all.
            val resultJSON = JSONObject()
            resultJSON.putString("resultCode", "CANCEL")
            resultJSON.putString("resultMessage", "취소")
            bridge.superSolExclusiveResponse(
                actionId,
                resultJSON
            )
        }
    }
}
