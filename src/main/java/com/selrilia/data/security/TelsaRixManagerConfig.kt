package com.selrilia.data.security

import com.selrilia.data.security.model.SecurityData
import kotlinx.serialization.json.JsonBuilder

/**
 * One security status from the three checks: a remote-control app wins, then what the virus scan
 * found, then a failed remote check; otherwise the device is secure.
 */
internal fun securityStatusTransform(): suspend (Boolean, SecurityData, SecurityData) -> SecurityData =
    { _, remoteState, virusState ->
        when {
            remoteState is SecurityData.RemoteAccess -> remoteState
            virusState !is SecurityData.Secure -> virusState
            remoteState is SecurityData.Error -> remoteState
            else -> SecurityData.Secure
        }
    }

/**
 * The engine's threat report carries more keys than [com.selrilia.data.security.model.ThreatInfo] reads.
 */
internal fun JsonBuilder.telsaRixManagerJsonConfig() {
    ignoreUnknownKeys = true
}
