/*
 * Resumes a coroutine with a VERSION-type MobileOtpResult built from three bundle strings:
 * version, result code and result message. Each string falls back to the same decoded default when
 * its key is absent. The flag and the values are logged before the continuation is resumed.
 */
package unnamed

import android.os.Bundle
import com.lorvadex.secure.callbacks.MobileSafeBoxCallback
import com.selrilia.data.mobileotp.model.MobileOTPType
import kotlin.coroutines.Continuation
import timber.log.Timber
import com.selrilia.data.mobileotp.model.MobileOtpResult

class GetVersionCallback(
    private val continuation: Continuation<MobileOtpResult>,
) : MobileSafeBoxCallback {
    override fun onResult(
        bundle: Bundle?,
        b: Boolean?,
    ) {
        Timber.d("getVersion() : isSuccess=$b")
        // bundle!! throws on a null bundle; after it the compiler treats bundle as non-null, so
        // the next two reads need no further check.
        val version = bundle!!.getString(StringDecoder.decodeG(291702650, 998002146, 527003312, 1524994766, byteArrayOf(), false))
            ?: StringDecoder.decodeV(byteArrayOf(), -190456105, -68994332, false)
        val resultCode = bundle.getString(StringDecoder.decodeG(1153808326, 1512915603, 1474972272, 849786238, byteArrayOf(), false))
            ?: StringDecoder.decodeV(byteArrayOf(), -190456105, -68994332, false)
        val resultMsg = bundle.getString(StringDecoder.decodeE(953683930, 130373430, byteArrayOf(), 594699770, 259892636, false))
            ?: StringDecoder.decodeV(byteArrayOf(), -190456105, -68994332, false)
        Timber.d("getVersion() : msbVersion=$version, resultCode=$resultCode, resultMsg=$resultMsg")
        continuation.resumeWith(kotlin.Result.success(MobileOtpResult(MobileOTPType.VERSION, b!!, resultCode, resultMsg, version)))
    }
}
