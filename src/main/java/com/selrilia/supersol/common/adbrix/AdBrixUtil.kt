package com.selrilia.supersol.common.adbrix

import timber.log.Timber

/**
 * The app's calls to the AdBrix ad-attribution service. That SDK is not part of this build (an ad
 * service, not rebuilt): events are only logged. The launch option's code is not in the code: empty.
 */
object AdBrixUtil {
    private const val NOT_AD_DEEP_LINK = ""

    fun signUp(signType: String) {
        Timber.d("AdBrix sign up: $signType")
    }

    fun isAdDeepLink(): String = NOT_AD_DEEP_LINK
}
