/*
 * Launches SAuthBioRecoverActivity with a caller-built Bundle and reads a
 * ShinhanCertBioRecoverResult back from the returned Intent. Callers build the input with
 * createBundle, which stores the request args under a key from StringDecoder. The Activity Result
 * API then calls createIntent, and parseResult on return.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.os.bundleOf
import com.selrilia.supersol.presentation.ui.sauth.change.SAuthBioRecoverActivity
// The contract's result and request are supersol's model types, as in its ShinhanCertBioRecoverContract.
import com.selrilia.supersol.presentation.model.ShinhanCertBioRecoverResult
import com.selrilia.supersol.presentation.model.ShinhanCertBioRecoverArgs

class SAuthBioRecoverContract(): ActivityResultContract<Bundle, ShinhanCertBioRecoverResult?>() {
    override fun createIntent(context: Context, input: Bundle): Intent {
        // Every entry of the input bundle becomes an extra on the launch intent.
        return Intent(context, SAuthBioRecoverActivity::class.java).putExtras(input)
    }

    /**
     * Ignores resultCode and returns null when no intent came back or it has no result extra under
     * the decoded key.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): ShinhanCertBioRecoverResult? {
        return intent?.let {
            val result = it.getParcelableExtra<ShinhanCertBioRecoverResult>(StringDecoder.decodeString(697352903, 1797953607, byteArrayOf(), -786171958, false))
            result
        }
    }

    companion object{
        const val DEFAULT_CODE = 0
        fun createBundle(request: ShinhanCertBioRecoverArgs):Bundle{
            return bundleOf(StringDecoder.decodeString(477149778, 181180996, byteArrayOf(), -437562300, false) to request)
        }

        /**
         * Reads the result stored under text, falling back to a Failure with a decoded message
         * when it is absent.
         */
        fun getShinhanCertBioChangeResult(text:String, intent: Bundle):ShinhanCertBioRecoverResult{
            intent.let { intent ->
                val result = intent.getParcelable<ShinhanCertBioRecoverResult>(text)
                return result?: ShinhanCertBioRecoverResult.Failure(
                    StringDecoder.decodeText(-705980059, 1675396886, 1368373518, byteArrayOf(), false)
                )
            }
        }
    }
}
