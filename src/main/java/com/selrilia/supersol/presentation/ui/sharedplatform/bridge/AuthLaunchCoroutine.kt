/*
 * Shows a Shinhan cert authentication screen, biometric or pattern, and reports its outcome to the
 * bridge under actionId. The BIO branch first asks the bridge to validate the bio status; the
 * PATTERN branch shows its fragment directly; any other auth type does nothing. invoke returns as
 * soon as the fragment is shown, and the result arrives later through the fragment callback. That
 * callback launches a coroutine in the activity's lifecycleScope, builds the result JSON, and can
 * add cert fields from the device user. It also caches a success while scraping, then calls
 * superSolExclusiveResponse with an error flag that is true for every non-Success result.
 */
package com.selrilia.supersol.presentation.ui.sharedplatform.bridge

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.selrilia.domain.DomainResult
import com.selrilia.domain.model.DeviceUserModel
import com.selrilia.supersol.common.extension.putString
import com.selrilia.supersol.presentation.model.ShinhanCertAuthActionType
import com.selrilia.supersol.presentation.model.ShinhanCertAuthArgs
import com.selrilia.supersol.presentation.model.ShinhanCertAuthResult
import com.selrilia.supersol.presentation.ui.login.auth.shinhancert.ShinhanCertBioAuthFragment
import com.selrilia.supersol.presentation.ui.login.auth.shinhancert.ShinhanCertPatternAuthFragment
import com.selrilia.supersol.presentation.ui.sharedplatform.helper.ScrapingShinhanCertAuthCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Held state is fixed at construction. authType picks the branch, actionId keys every response
 * sent to the bridge, and authAction is passed into the fragment args.
 */
internal class AuthLaunchCoroutine(
    private val authType: ShinhanCertBridge.AuthType,
    private val bridge: ShinhanCertBridge,
    private val actionId: String,
    private val activity: FragmentActivity,
    private val authAction: ShinhanCertAuthActionType,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (authType) {
            ShinhanCertBridge.AuthType.BIO -> {
                // If the bridge rejects the bio status, no fragment is shown and this method sends
                // no response of its own.
                if (!bridge.isValidBioStatus(actionId, activity, 2)) {
                    return
                }

                // The lambda runs only when the fragment delivers a result, so everything below
                // happens after invoke has already returned.
                ShinhanCertBioAuthFragment.show(
                    activity.supportFragmentManager,
                    ShinhanCertAuthArgs(authAction),
                ) { authResult ->
                    activity.lifecycleScope.launch {
                        // The JSON is built before the cert lookup, so the early-return paths
                        // still send the bare result.
                        val authResultJson = authResult.toOutputJson()

                        // If the device user fails to load, is not SharedPlatform, or has no cloud
                        // cert, the result is sent for this actionId without the cert fields and
                        // the launch returns early.
                        if (authResult.needCertInformation()) {
                            val getDeviceUserUseCase =
                                bridge.getApplicationEntryPoint(activity)
                                    .provideGetDeviceUserUseCase()
                            // Failure becomes null, so the as? check below handles a failed load
                            // the same way as a non-SharedPlatform user.
                            val deviceUserData = when (val result = getDeviceUserUseCase()) {
                                is DomainResult.Success -> result.data
                                is DomainResult.Failure -> null
                            }
                            val deviceUserModel =
                                deviceUserData as? DeviceUserModel.SharedPlatform
                                    ?: run {
                                        bridge.superSolExclusiveResponse(actionId, authResultJson, true)
                                        return@launch
                                    }
                            val cloudCert =
                                deviceUserModel.deviceUser.shinhanCertJoinInfo.cloudCert ?: run {
                                    bridge.superSolExclusiveResponse(actionId, authResultJson, true)
                                    return@launch
                                }

                            // Both fields are added only after both lookups succeed, so a response
                            // never carries one without the other.
                            authResultJson.putString("certSeqNo", cloudCert.certSeqNo)
                            authResultJson.putString("cusId", deviceUserModel.deviceUser.cusNo)
                        }

                        // The cache keeps only the latest Success while scraping is on; any
                        // earlier cached result is overwritten. Failures leave the cache as it
                        // was.
                        if (ScrapingShinhanCertAuthCache.inScraping &&
                            authResult is ShinhanCertAuthResult.Success
                        ) {
                            Timber.d("In scraping. Cached $authType success auth result.")
                            ScrapingShinhanCertAuthCache.successAuthResult = authResult
                        }

                        // The third argument is false only for Success. For example, a Success
                        // that needs cert info sends JSON with certSeqNo and cusId and false,
                        // while any failure sends true.
                        bridge.superSolExclusiveResponse(
                            actionId,
                            authResultJson,
                            authResult !is ShinhanCertAuthResult.Success,
                        )
                    }
                }
            }

            // The PATTERN branch skips the bio status check; otherwise its steps match the BIO
            // branch.
            ShinhanCertBridge.AuthType.PATTERN -> {
                ShinhanCertPatternAuthFragment.show(
                    activity.supportFragmentManager,
                    ShinhanCertAuthArgs(authAction),
                ) { patternAuthResult ->
                    activity.lifecycleScope.launch {
                        val authResultJson = patternAuthResult.toOutputJson()
                        // Cert enrichment and early returns work the same as in the BIO branch,
                        // including sending error true when the user or cloud cert is missing.
                        if (patternAuthResult.needCertInformation()) {
                            val getDeviceUserUseCase =
                                bridge.getApplicationEntryPoint(activity)
                                    .provideGetDeviceUserUseCase()
                            val deviceUserData = when (val result = getDeviceUserUseCase()) {
                                is DomainResult.Success -> result.data
                                is DomainResult.Failure -> null
                            }
                            val deviceUserModel =
                                deviceUserData as? DeviceUserModel.SharedPlatform
                                    ?: run {
                                        bridge.superSolExclusiveResponse(actionId, authResultJson, true)
                                        return@launch
                                    }
                            val cloudCert =
                                deviceUserModel.deviceUser.shinhanCertJoinInfo.cloudCert ?: run {
                                    bridge.superSolExclusiveResponse(actionId, authResultJson, true)
                                    return@launch
                                }

                            authResultJson.putString("certSeqNo", cloudCert.certSeqNo)
                            authResultJson.putString("cusId", deviceUserModel.deviceUser.cusNo)
                        }

                        if (ScrapingShinhanCertAuthCache.inScraping &&
                            patternAuthResult is ShinhanCertAuthResult.Success
                        ) {
                            Timber.d("In scraping. Cached $authType success auth result.")
                            ScrapingShinhanCertAuthCache.successAuthResult = patternAuthResult
                        }
                        // A Success sends error false; any other pattern result sends true.
                        bridge.superSolExclusiveResponse(
                            actionId,
                            authResultJson,
                            patternAuthResult !is ShinhanCertAuthResult.Success,
                        )
                    }
                }
            }

            else -> return
        }
    }
}
