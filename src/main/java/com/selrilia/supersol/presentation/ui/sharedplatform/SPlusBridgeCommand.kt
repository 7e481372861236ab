/*
 * Immutable value holding the service, action, reply id and parameters that a bridge's execute
 * receives.
 */
package com.selrilia.supersol.presentation.ui.sharedplatform

data class SPlusBridgeCommand(
    val serviceName: String,
    val action: String,
    val actionId: String,
    val params: Map<String, Any>
)
