/*
 * Sealed result of a security check: a detected virus with package and threat details, threat
 * apps, remote access, an error, or secure.
 */
package com.selrilia.domain.model

sealed class SecurityModel {
    data class VirusDetected(
        val packageName: String?,
        val threatInfo: List<NativeRtnVal>?,
        val info: List<NativeRtnVal>?
    ) : SecurityModel()

    data class ThreatApp(
        val info: List<NativeRtnVal>?
    ) : SecurityModel()

    data object Error : SecurityModel()

    data object RemoteAccess : SecurityModel()

    data object Secure : SecurityModel()
}
