/*
 * Starts an activity that returns a result by handing the activity, contract type, bundle and
 * callback to ActivityResultFragment.launcher. Before that it makes four EventTrace.dispatch calls
 * in a fixed order, one per argument, each pairing the argument with its own decoded label. The
 * traces run first, so an exception from any of them keeps the launch from happening.
 */
package unnamed

import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.selrilia.supersol.presentation.base.navigator.ActivityResultContractType
import com.selrilia.supersol.presentation.base.navigator.ActivityResultFragment

/**
 * 결과 처리가 필요한 액티비티를 FragmentActivity 로 실행시 사용하면 된다.
 */
object ResultLauncherHelper {
    fun launchResultActivity(
        activity: FragmentActivity,
        type: ActivityResultContractType,
        bundle: Bundle,
        callback: NavigationCallback
    ) {
        val activityLabel = StringDecoder.decodeLimit(-1475584336, -146936221, byteArrayOf(), -1410762754, false)
        val activityCode = EventTrace.EVENT_TRACE_TAG
        // The length and the two slot indices in each trace block come from decoded values
        // compared with fixed thresholds. The activity and type blocks use a threshold of 3, and
        // the bundle and callback blocks a threshold of 1.
        val activityArgs = arrayOfNulls<Any>(if (StringDecoder.decodeLimit(-652505958, -329405666, byteArrayOf(), 1657339083, false).toInt() > 3) 3 else 2)
        activityArgs[if (StringDecoder.decodeIndexB(byteArrayOf(-84), 1611611144, -538898899, false).toInt() > 1) 1 else 0] = activity
        activityArgs[if (StringDecoder.decodeSlot(-219403512, byteArrayOf(3), -554945432, 545015650, -561768548, false).toInt() > 0) 1 else 0] = activityLabel
        EventTrace.dispatch(null, activityCode, activityArgs)
        val typeLabel = StringDecoder.decodeLimit(-2118041078, -1769290029, byteArrayOf(), 144421936, false)
        val typeCode = EventTrace.EVENT_TRACE_TAG
        val typeArgs = arrayOfNulls<Any>(if (StringDecoder.decodeLimit(-652505958, -329405666, byteArrayOf(), 1657339083, false).toInt() > 3) 3 else 2)
        typeArgs[if (StringDecoder.decodeIndexB(byteArrayOf(-84), 1611611144, -538898899, false).toInt() > 1) 1 else 0] = type
        typeArgs[if (StringDecoder.decodeSlot(-219403512, byteArrayOf(3), -554945432, 545015650, -561768548, false).toInt() > 0) 1 else 0] = typeLabel
        EventTrace.dispatch(null, typeCode, typeArgs)
        val bundleLabel = StringDecoder.decodeTag(-1863919339, byteArrayOf(), 108975802, false)
        val bundleCode = EventTrace.EVENT_TRACE_TAG
        val bundleArgs = arrayOfNulls<Any>(if (StringDecoder.decodeLimit(-652505958, -329405666, byteArrayOf(), 1657339083, false).toInt() > 1) 2 else 1)
        bundleArgs[if (StringDecoder.decodeIndexB(byteArrayOf(-84), 1611611144, -538898899, false).toInt() > 1) 1 else 0] = bundle
        bundleArgs[if (StringDecoder.decodeSlot(-219403512, byteArrayOf(3), -554945432, 545015650, -561768548, false).toInt() > 0) 1 else 0] = bundleLabel
        EventTrace.dispatch(null, bundleCode, bundleArgs)
        val callbackLabel = StringDecoder.decodeSuffix(-1228489365, 849441727, byteArrayOf(), false)
        val callbackCode = EventTrace.EVENT_TRACE_TAG
        val callbackArgs = arrayOfNulls<Any>(if (StringDecoder.decodeLimit(-652505958, -329405666, byteArrayOf(), 1657339083, false).toInt() > 1) 2 else 1)
        // This block writes slots 0 and 1 directly instead of computing them, so it needs the size
        // check above to give length 2.
        callbackArgs[0] = callback
        callbackArgs[1] = callbackLabel
        EventTrace.dispatch(null, callbackCode, callbackArgs)
        // This line is reached only after all four traces, and the launch receives the same four
        // parameter references the method got.
        ActivityResultFragment.launcher.launch(
            activity,
            type,
            bundle,
            callback
        )
    }
}
