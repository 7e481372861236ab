/*
 * Launches the ID card OCR camera screen and turns its activity result into a ParcelableResult for
 * the Activity Result API. createIntent first passes the context and the arguments to
 * DiagnosticsRouter's argument check, then builds an explicit intent for IdCardOcrCameraActivity,
 * applies flags through IntentFlagRouter and stores the request id, type and retake flag as
 * extras. parseResult picks a branch from the result code alone, logs a decoded message through
 * Timber and wraps the outcome. Array sizes, slot indexes and flag values are chosen at run time
 * by comparing decoded numbers with small thresholds.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

import com.selrilia.supersol.presentation.ui.idcard.IdCardOcrCameraActivity

import timber.log.Timber

class IdCardOcrCameraContract : ActivityResultContract<IdCardOcrCameraArgs, ParcelableResult>() {

    override fun createIntent(context: Context, args: IdCardOcrCameraArgs): Intent {
        val contextLabel = StringDecoder.decode(byteArrayOf(), 316989550, -286148332, false)
        // Each check receives an array whose length, and whose slots for the value and its label,
        // are decided by separate decoded comparisons; the label is always written after the
        // value.
        val contextCheckArgs = arrayOfNulls<Any>(
            if (Integer.parseInt(StringDecoder.decode(1165532683, -1981018057, -1822488461, byteArrayOf(8), -735662902, false)) > 1) 2 else 1
        )
        contextCheckArgs[if (Integer.parseInt(StringDecoder.decode(666067192, 2109826878, 1528403190, byteArrayOf(6), false)) > 1) 1 else 0] = context
        contextCheckArgs[if (Integer.parseInt(StringDecoder.decode(1651083460, -1220734685, byteArrayOf(15), 1122988882, -139045168, false)) > 0) 1 else 0] = contextLabel
        DiagnosticsRouter.dispatch(null, DiagnosticsRouter.CHECK_ARGUMENT, contextCheckArgs)

        val argsLabel = StringDecoder.decode(-1546356861, -761797891, -920668277, 1097991413, byteArrayOf(), false)
        val argsCheckArgs = arrayOfNulls<Any>(
            if (Integer.parseInt(StringDecoder.decode(1165532683, -1981018057, -1822488461, byteArrayOf(8), -735662902, false)) > 1) 2 else 1
        )
        argsCheckArgs[if (Integer.parseInt(StringDecoder.decode(666067192, 2109826878, 1528403190, byteArrayOf(6), false)) > 1) 1 else 0] = args
        argsCheckArgs[if (Integer.parseInt(StringDecoder.decode(1651083460, -1220734685, byteArrayOf(15), 1122988882, -139045168, false)) > 0) 1 else 0] = argsLabel
        DiagnosticsRouter.dispatch(null, DiagnosticsRouter.CHECK_ARGUMENT, argsCheckArgs)

        val intent = Intent(context, IdCardOcrCameraActivity::class.java)
        Integer.parseInt(StringDecoder.decode(666067192, 2109826878, 1528403190, byteArrayOf(6), false))
        // The flag value is 603979776 when the decoded number exceeds 603979775, otherwise
        // 603979775, and the argument array carries it to IntentFlagRouter's apply operation.
        val flags = if (Integer.parseInt(StringDecoder.decode(1216904006, byteArrayOf(), 1511112599, false)) > 603979775) 603979776 else 603979775
        val flagArgs = arrayOfNulls<Any>(
            if (Integer.parseInt(StringDecoder.decode(1651083460, -1220734685, byteArrayOf(15), 1122988882, -139045168, false)) > 0) 1 else 0
        )
        flagArgs[if (Integer.parseInt(StringDecoder.decode(666067192, 2109826878, 1528403190, byteArrayOf(6), false)) > 1) 1 else 0] = flags
        IntentFlagRouter.dispatch(intent, IntentFlagRouter.APPLY_FLAGS, flagArgs)

        // Extra keys come from StringDecoder; reqIDValue and typeValue are stored as string extras
        // under those keys, so any reader of this intent has to look them up with the same decoded
        // keys.
        val reqIdKey = StringDecoder.decode(548294016, byteArrayOf(), -1849853326, 810845160, false)
        IntentExtraRouter.dispatch(intent, IntentExtraRouter.PUT_STRING_EXTRA, arrayOf<Any?>(reqIdKey, args.reqIDValue))

        val typeKey = StringDecoder.decode(1675252062, byteArrayOf(), 634640573, 932139426, false)
        IntentExtraRouter.dispatch(intent, IntentExtraRouter.PUT_STRING_EXTRA, arrayOf<Any?>(typeKey, args.typeValue))

        // The retake flag goes through WriteRouter's boolean-extra operation rather than
        // IntentExtraRouter, unlike the two string extras above.
        val retakeKey = StringDecoder.decode(byteArrayOf(), 1291487396, 1921189790, false)
        WriteRouter.dispatch(intent, WriteRouter.PUT_BOOLEAN_EXTRA, arrayOf<Any?>(retakeKey, args.retakeFlag))

        return intent
    }

    /**
     * The returned intent is never read; only resultCode selects the outcome, and every code other
     * than RESULT_OK maps to an ErrorResult.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): ParcelableResult {
        return when (resultCode) {
            // On success the result wraps the instance from
            // ResultHolder.ResultFactory.getInstance() rather than anything carried back by the
            // finished activity.
            Activity.RESULT_OK -> {
                val message = StringDecoder.decode(706736965, 2055793001, byteArrayOf(), -1470308017, false)
                val formatArgs = arrayOfNulls<Any>(
                    if (Integer.parseInt(StringDecoder.decode(666067192, 2109826878, 1528403190, byteArrayOf(6), false)) > 1) 1 else 0
                )
                // The log call pairs the decoded message with a format array of null slots,
                // placing each at an index chosen by a decoded comparison, and runs
                // DiagnosticsRouter's LOG operation on Timber.Forest.
                val logArgs = arrayOfNulls<Any>(
                    if (Integer.parseInt(StringDecoder.decode(1165532683, -1981018057, -1822488461, byteArrayOf(8), -735662902, false)) <= 3) 2 else 3
                )
                logArgs[if (Integer.parseInt(StringDecoder.decode(666067192, 2109826878, 1528403190, byteArrayOf(6), false)) > 1) 1 else 0] = message
                logArgs[if (Integer.parseInt(StringDecoder.decode(1651083460, -1220734685, byteArrayOf(15), 1122988882, -139045168, false)) <= 0) 0 else 1] = formatArgs
                DiagnosticsRouter.dispatch(Timber.Forest, DiagnosticsRouter.LOG, logArgs)
                ParcelableResult.DataResult(ResultHolder.ResultFactory.getInstance())
            }

            Activity.RESULT_CANCELED -> {
                val message = StringDecoder.decode(1238664659, byteArrayOf(), -1906234701, 337546380, false)
                val formatArgs = arrayOfNulls<Any>(
                    if (Integer.parseInt(StringDecoder.decode(666067192, 2109826878, 1528403190, byteArrayOf(6), false)) > 1) 1 else 0
                )
                val logArgs = arrayOfNulls<Any>(
                    if (Integer.parseInt(StringDecoder.decode(1165532683, -1981018057, -1822488461, byteArrayOf(8), -735662902, false)) > 1) 2 else 1
                )
                logArgs[if (Integer.parseInt(StringDecoder.decode(666067192, 2109826878, 1528403190, byteArrayOf(6), false)) > 1) 1 else 0] = message
                logArgs[if (Integer.parseInt(StringDecoder.decode(1651083460, -1220734685, byteArrayOf(15), 1122988882, -139045168, false)) > 0) 1 else 0] = formatArgs
                DiagnosticsRouter.dispatch(Timber.Forest, DiagnosticsRouter.LOG, logArgs)
                // The error code is 0 when the decoded number is at most 1, otherwise 1.
                ParcelableResult.ErrorResult(
                    if (Integer.parseInt(StringDecoder.decode(666067192, 2109826878, 1528403190, byteArrayOf(6), false)) <= 1) 0 else 1
                )
            }

            // RESULT_FIRST_USER and any unlisted code both log and return ErrorResult(0),
            // differing in the message; the unlisted branch always passes an empty format array.
            Activity.RESULT_FIRST_USER -> {
                val message = StringDecoder.decode(byteArrayOf(), -292414559, -604250616, 1397053594, false)
                val formatArgs = arrayOfNulls<Any>(
                    if (Integer.parseInt(StringDecoder.decode(666067192, 2109826878, 1528403190, byteArrayOf(6), false)) > 1) 1 else 0
                )
                DiagnosticsRouter.dispatch(Timber.Forest, DiagnosticsRouter.LOG, arrayOf<Any?>(message, formatArgs))
                ParcelableResult.ErrorResult(0)
            }

            else -> {
                val message = StringDecoder.decode(1451780643, 440995396, byteArrayOf(), false)
                val formatArgs = arrayOfNulls<Any>(0)
                DiagnosticsRouter.dispatch(Timber.Forest, DiagnosticsRouter.LOG, arrayOf<Any?>(message, formatArgs))
                ParcelableResult.ErrorResult(0)
            }
        }
    }
}
