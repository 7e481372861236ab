/*
 * Reports a security check as one of four outcomes: Secure carries no data, while the other three
 * carry threat lists, and the remote and virus cases add the detected apps and an update flag.
 */
package com.selrilia.domain.model

sealed class SecurityResult {
    data object Secure : SecurityResult()

    data class Threats(
        val threats: List<NativeRtnVal>
    ) : SecurityResult()

    data class RemoteDetected(
        val remoteApps: List<DetectedAppData>,
        val threats: List<NativeRtnVal>,
        val isUpdate: Boolean
    ) : SecurityResult()

    data class VirusDetected(
        val virusApps: List<DetectedAppData>,
        val threats: List<NativeRtnVal>,
        val isUpdate: Boolean
    ) : SecurityResult()
}
