/*
 * Passes session-container auth results on to the platform's version-check listeners. A finished
 * auth reports an update finished to each listener. A failed auth reports an update failed to each
 * listener. In both cases the list is cleared afterward, so those listeners are not called again
 * by a later auth result.
 */
package com.selrilia.shared_platform

import com.selrilia.shared_platform.core.network.SHSPAPISessionContainer

internal class SessionAuthListener(val platform: SHSharedPlatform) :
    SHSPAPISessionContainer.AuthListener {

    override fun onSessionContainerAuthFinished(sessionContainer: SHSPAPISessionContainer) {
        val versionCheckListeners = platform._versionCheckListener
        for (listener in versionCheckListeners) {
            listener.onSharedPlatformUpdateFinished(platform)
        }
        // The list is cleared only after every listener in it has been called.
        versionCheckListeners.clear()
    }

    override fun onSessionContainerAuthFailed(sessionContainer: SHSPAPISessionContainer, exception: Exception?) {
        val versionCheckListeners = platform._versionCheckListener
        for (listener in versionCheckListeners) {
            // A null exception is reported as a generic auth failure so every listener is notified.
            listener.onSharedPlatformUpdateFailed(platform, exception ?: Exception("Session authentication failed"))
        }
        versionCheckListeners.clear()
    }
}
