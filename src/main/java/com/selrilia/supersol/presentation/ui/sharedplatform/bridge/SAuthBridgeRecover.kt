/*
 * Starts a recovery flow for one SAuth type by choosing an AuthProcess from the stored
 * registration state and handing it, with the activity and actionId, to recoverUserV2. All three
 * branches tag the process with AuthFrom.BRIDGE. The one exception is PIN recovery without a
 * registered PIN, which opens the pattern authentication fragment directly and routes its outcome
 * to SAuthBridgeRecoverResult, which replies for actionId.
 */
package com.selrilia.supersol.presentation.ui.sharedplatform.bridge

import androidx.fragment.app.FragmentActivity
import com.selrilia.supersol.presentation.model.SAuthPatternArgs
import com.selrilia.supersol.presentation.ui.sauth.auth.AuthFrom
import com.selrilia.supersol.presentation.ui.sauth.auth.AuthProcess
import com.selrilia.supersol.presentation.ui.sauth.auth.AuthUiType
import com.selrilia.supersol.presentation.ui.sauth.auth.NextAfterAuth
import com.selrilia.supersol.presentation.ui.sauth.auth.SAuthPatternAuthFragment
import com.selrilia.supersol.presentation.ui.sharedplatform.bridge.SAuthBridge.SAuthType
import com.selrilia.supersol.presentation.ui.sharedplatform.bridge.SAuthBridge.SAuthType.SAUTH_BIO
import com.selrilia.supersol.presentation.ui.sharedplatform.bridge.SAuthBridge.SAuthType.SAUTH_PATTERN
import com.selrilia.supersol.presentation.ui.sharedplatform.bridge.SAuthBridge.SAuthType.SAUTH_PIN

internal suspend fun SAuthBridge.recover(
    type: SAuthType,
    activity: FragmentActivity,
    actionId: String,
) = with(activity) {
    // Inside with(activity), this is the activity, so the entry point and fragment manager come
    // from it; this@recover names the bridge.
    val spEntry = getApplicationEntryPoint(this)

    when (type) {
        SAUTH_PIN -> {
            // The use case is invoked directly through the double call parentheses; true means a
            // PIN is already registered, so the user proves it by PIN and then goes on to
            // REGISTER_PIN.
            val isSAuthPinRegistered = spEntry.provideGetSAuthPinRegisterUseCase()()
            if (isSAuthPinRegistered) {
                recoverUserV2(
                    this,
                    type,
                    actionId,
                    AuthProcess(
                        AuthUiType.SAUTH_PIN,
                        AuthFrom.BRIDGE,
                        NextAfterAuth.REGISTER_PIN,
                    )
                )
            } else {
                // Without a registered PIN, the user authenticates by pattern before registering one
                SAuthPatternAuthFragment.show(
                    supportFragmentManager,
                    SAuthPatternArgs(
                        authProcess = AuthProcess(
                            AuthUiType.SAUTH_PATTERN,
                            AuthFrom.BRIDGE,
                            NextAfterAuth.REGISTER_PIN,
                        ),
                    ),
                    SAuthBridgeRecoverResult(this@recover, actionId),
                )
            }
        }

        SAUTH_PATTERN -> {
            // Example: a registered pattern gives PIN authentication followed by
            // UNREGISTER_PATTEN; an unregistered one gives REGISTER_PATTEN.
            val isSAuthPatternRegistered = spEntry.provideGetSAuthPatternRegisterUseCase()()
            recoverUserV2(
                this,
                type,
                actionId,
                AuthProcess(
                    AuthUiType.SAUTH_PIN,
                    AuthFrom.BRIDGE,
                    if (isSAuthPatternRegistered)
                        NextAfterAuth.UNREGISTER_PATTEN
                    else
                        NextAfterAuth.REGISTER_PATTEN
                )
            )
        }

        SAUTH_BIO -> {
            // Same choice as the pattern branch: registered biometrics lead to UNREGISTER_BIO
            // after PIN authentication, otherwise REGISTER_BIO.
            val isSAuthBioRegistered = spEntry.provideGetSAuthBioRegisterUseCase()()
            recoverUserV2(
                this,
                type,
                actionId,
                AuthProcess(
                    AuthUiType.SAUTH_PIN,
                    AuthFrom.BRIDGE,
                    if (isSAuthBioRegistered)
                        NextAfterAuth.UNREGISTER_BIO
                    else
                        NextAfterAuth.REGISTER_BIO
                )
            )
        }
    }
}
