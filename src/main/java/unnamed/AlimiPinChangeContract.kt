/*
 * Opens the PIN change screen through the Activity Result API and turns the screen's result code
 * into a Boolean. The companion offers a Bundle-based pair for navigation results: it sends no
 * parameters and reads the outcome as a Boolean under the caller's key.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import com.selrilia.supersol.presentation.ui.authentication.alimipin.AlimiPinChangeActivity

class AlimiPinChangeContract : ActivityResultContract<Unit, Boolean>() {
    /**
     * The input is Unit, so the intent names the screen and carries no extras.
     */
    override fun createIntent(context: Context, input: Unit): Intent =
        Intent(context, AlimiPinChangeActivity::class.java)

    // The expected result code and both outcomes are decoded at runtime.
    override fun parseResult(resultCode: Int, intent: Intent?): Boolean =
        if (resultCode == (if (StringDecoder.decodeIntBytesInt(133664748, byteArrayOf(-63, 118), 1354418053, false).toInt() > -2) -1 else -2))
            StringDecoder.decodeIntBytesIntIntInt(-1354440823, byteArrayOf(-104), -1563069466, 1325864638, -212788169, false).toInt() > 0
        else
            StringDecoder.decodeIntBytesIntIntInt(-1674332832, byteArrayOf(-97), 582172751, 900646314, -539078269, false).toInt() > 1

    companion object {

        fun createNavParams(): Bundle = Bundle.EMPTY
        /**
         * getBoolean returns false when the key is absent or holds another type, so a missing
         * result reads as false.
         */
        fun parseNavResult(resultKey: String, result: Bundle): Boolean = result.getBoolean(resultKey)
    }

}
