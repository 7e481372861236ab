/*
 * Narrows a flow of arbitrary events to only the login-content-register-done events and drops
 * every other element.
 */
package com.selrilia.supersol.presentation.ui.sharedplatform.bridge

import com.selrilia.supersol.presentation.ui.sharedplatform.ShinhanCertReductionSignGlobalEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance

internal fun Flow<Any>.loginContentRegisterDone() = filterIsInstance<ShinhanCertReductionSignGlobalEvent.LoginContentRegisterDone>()
