package unnamed

import com.selrilia.supersol.presentation.ui.sharedplatform.bridge.MobileOtpSPlusBridge

/** The mobile OTP bridge (checkState, deIssue, generate, ...) as its outlined coroutines name it. */
typealias MobileOtpCoordinator = MobileOtpSPlusBridge
