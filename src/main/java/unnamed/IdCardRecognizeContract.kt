/*
 * Builds the Intent that opens IdCardRecognizeActivity from a PictureRoiHolder and turns that
 * activity's result code into a CaptureStatus. createIntent sends two trace events through
 * Dispatcher, one holding the context and one holding the input. It then passes the Intent through
 * ApiCallDispatcher twice, each step using the Intent the previous step returned, and sends a
 * result event before returning the final Intent. parseResult reads the returned Intent only for
 * RESULT_FIRST_USER.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

import com.selrilia.supersol.presentation.ui.idcard.IdCardRecognizeActivity

/**
 * Works with the Activity Result API: the input's pictureRoi is handed to the activity, and the
 * output is the capture state.
 */
class IdCardRecognizeContract : ActivityResultContract<PictureRoiHolder, CaptureStatus>() {

    override fun createIntent(context: Context, input: PictureRoiHolder): Intent {
        // Argument arrays are sized and indexed from decoded values at runtime
        val contextName = StringDecoder.decodeA(byteArrayOf(), 765461286, 1632163764, 355428936, false)
        val contextArgs = arrayOfNulls<Any>(
            if (StringDecoder.decodeE(148880431, 964598498, 1671015597, byteArrayOf(), false).toInt() > 1) 2 else 1
        )
        // Each slot index comes from comparing a decoded value to a threshold; if both comparisons
        // pick the same slot, the second write replaces the first.
        contextArgs[if (StringDecoder.decodeB(byteArrayOf(-27), 883947398, 1407450580, false).toInt() > 1) 1 else 0] =
            context
        contextArgs[if (StringDecoder.decodeC(1877791228, -2069063167, byteArrayOf(-69), false).toInt() > 0) 1 else 0] =
            contextName
        Dispatcher.dispatch(
            null,
            Dispatcher.DISPATCH_CODE_EVENT_TRACE,
            contextArgs
        )
        val inputName = StringDecoder.decodeF(
            byteArrayOf(), 46618887, -1362471432, 635042080, 980280665, false
        )
        val inputArgs = arrayOfNulls<Any>(
            if (StringDecoder.decodeE(148880431, 964598498, 1671015597, byteArrayOf(), false).toInt() <= 3) 2 else 3
        )
        inputArgs[if (StringDecoder.decodeB(byteArrayOf(-27), 883947398, 1407450580, false).toInt() > 1) 1 else 0] =
            input
        inputArgs[if (StringDecoder.decodeC(1877791228, -2069063167, byteArrayOf(-69), false).toInt() > 0) 1 else 0] =
            inputName
        Dispatcher.dispatch(
            null,
            Dispatcher.DISPATCH_CODE_EVENT_TRACE,
            inputArgs
        )
        val intent = Intent(context, IdCardRecognizeActivity::class.java)
        // A decoded value of 0, or any value up to 603979777, gives 603979776; larger values give
        // 603979777.
        val requestCode =
            if (StringDecoder.decodeE(-764391770, -1652346713, 670205509, byteArrayOf(), false).toInt() <= 603979777)
                603979776
            else
                603979777
        val flagArgs = arrayOfNulls<Any>(
            if (StringDecoder.decodeC(1877791228, -2069063167, byteArrayOf(-69), false).toInt() > 0) 1 else 0
        )
        flagArgs[if (StringDecoder.decodeB(byteArrayOf(-27), 883947398, 1407450580, false).toInt() > 1) 1 else 0] =
            requestCode
        // Later steps work on the Intent this call returns, and a non-Intent result throws
        // ClassCastException here.
        val intent2 = ApiCallDispatcher.dispatch(
            intent,
            ApiCallDispatcher.DISPATCH_CODE_INTENT,
            flagArgs
        ) as Intent
        val extraName = StringDecoder.decodeD(924327400, -1188053652, byteArrayOf(), -2071868431, false)
        val pictureRoi = input.pictureRoi
        val extraArgs = arrayOfNulls<Any>(
            if (StringDecoder.decodeE(148880431, 964598498, 1671015597, byteArrayOf(), false).toInt() > 1) 2 else 1
        )
        extraArgs[0] = extraName
        // The second slot carries the input's pictureRoi, paired with the decoded name in the
        // first slot.
        extraArgs[1] = pictureRoi
        val dispatch = ApiCallDispatcher.dispatch(
            intent2, ApiCallDispatcher.DISPATCH_CODE_PARCELABLE, extraArgs
        ) as Intent
        // This runs after both ApiCallDispatcher steps, so the event carries the same Intent that
        // is returned.
        Dispatcher.dispatch(
            null,
            Dispatcher.DISPATCH_CODE_RESULT,
            arrayOf<Any>(
                dispatch,
                StringDecoder.decodeD(18124456, -891850382, byteArrayOf(), -912029495, false)
            )
        )
        return dispatch
    }

    /**
     * RESULT_OK (-1) maps to PendingStatus, and RESULT_CANCELED (0) and every unlisted code map to
     * ReadyStatus. RESULT_FIRST_USER (1) maps to ErrorStatus, and only this case reads the intent.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): CaptureStatus {
        return when (resultCode) {
            Activity.RESULT_OK -> CaptureStatus.PendingStatus
            Activity.RESULT_CANCELED -> CaptureStatus.ReadyStatus
            Activity.RESULT_FIRST_USER -> {
                // Stays -1 when the intent is null and the decoded check below fails.
                var errorCode = -1
                if (intent != null) {
                    val key = StringDecoder.decodeE(-1053509897, 794367285, -1348335089, byteArrayOf(), false)
                    // The -2 set here is the fallback passed along with the key, not the final
                    // code.
                    if (StringDecoder.decodeB(byteArrayOf(-105, 56), -1418700680, 145312327, false).toInt() <= -2) {
                        errorCode = -2
                    }
                    val args = arrayOfNulls<Any>(
                        if (StringDecoder.decodeE(148880431, 964598498, 1671015597, byteArrayOf(), false).toInt() > 3)
                            3
                        else
                            2
                    )
                    args[if (StringDecoder.decodeB(byteArrayOf(-27), 883947398, 1407450580, false).toInt() > 1) 1
                    else 0] = key
                    args[if (StringDecoder.decodeC(1877791228, -2069063167, byteArrayOf(-69), false).toInt() <= 0) 0
                    else 1] = errorCode
                    // Whatever Int the dispatcher returns for the key and fallback becomes the
                    // error code; a non-Int result throws ClassCastException.
                    errorCode = ApiCallDispatcher.dispatch(
                        intent, ApiCallDispatcher.DISPATCH_CODE_108, args
                    ) as Int
                } else if (StringDecoder.decodeB(byteArrayOf(-105, 56), -1418700680, 145312327, false).toInt() <= -2) {
                    errorCode = -2
                }
                CaptureStatus.ErrorStatus(errorCode)
            }

            else -> CaptureStatus.ReadyStatus
        }
    }
}
