package unnamed

import android.os.Bundle

/** What a mobile OTP safe box call answered: whether it succeeded, and the bundle the SDK's callback handed back. */
data class SafeBoxResult(val isSuccess: Boolean, val data: Bundle?)
