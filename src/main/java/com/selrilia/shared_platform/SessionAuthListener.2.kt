package com.selrilia.shared_platform

import com.selrilia.shared_platform.core.network.SHSPAPISessionContainer

class SessionAuthListener(
    private val platform: SHSharedPlatform
) : SHSPAPISessionContainer.AuthListener {

    /**
     * Each listener is told once, then the list is cleared so a later auth result cannot notify it
     * twice.
     */
    override fun onSessionContainerAuthFinished(sessionContainer: SHSPAPISessionContainer) {
        platform._versionCheckListener.forEach { listener ->
            listener.onSharedPlatformUpdateFinished(platform)
        }
        platform._versionCheckListener.clear()
    }

    override fun onSessionContainerAuthFailed(sessionContainer: SHSPAPISessionContainer, exception: java.lang.Exception?) {
        platform._versionCheckListener.forEach { listener ->
            exception?.let {
                listener.onSharedPlatformUpdateFailed(platform, it)
            }
        }
        platform._versionCheckListener.clear()
    }

}
