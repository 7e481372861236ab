/*
 * Represents each security check result as one subtype of a sealed class, so a when over
 * SecurityData can cover every case.
 */
package com.selrilia.data.security.model

sealed class SecurityData {

    data class VirusDetected(
        val packageName: String?,
        val threatInfoList: List<ThreatInfo>? = null,
        val isFDSCase: Boolean
    ) : SecurityData()

    data class ThreatApp(
        val threatInfoList: List<ThreatInfo>? = null,
    ) : SecurityData()

    data object Secure : SecurityData()

    data object Error : SecurityData()

    data object RemoteAccess : SecurityData()
}
