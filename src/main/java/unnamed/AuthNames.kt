package unnamed

import com.selrilia.supersol.presentation.model.ShinhanCertPinAuthArgs
import com.selrilia.supersol.presentation.ui.sharedplatform.ShinhanCertGlobalEvent

// The names under which the screens pass the request of the Shinhan certificate PIN screen and the
// certificate's global events.
typealias AuthRequest = ShinhanCertPinAuthArgs
typealias LoginState = ShinhanCertGlobalEvent
