/*
 * Requests a Play in-app review and reports the outcome to a callback that PopupActionHandler
 * supplies. run creates a ReviewManager from the activity, starts the review-info request and
 * returns at once. When that Task completes, requestReviewFlow takes one of two paths: it launches
 * the review flow with the ReviewInfo, or it logs the ReviewException and reports right away. Once
 * a launched flow completes, onReviewComplete reports. Both paths put a JSONObject under the same
 * decoded key into one HashMap, pass that map with eventName to the callback, and log it with
 * params.
 */
package unnamed

import android.app.Activity
import android.content.Context

import androidx.fragment.app.FragmentActivity

import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewException
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager

import org.json.JSONObject

import timber.log.Timber

/**
 * Holds the values for one review request; each call to run starts its own request, and each
 * completed request gets its own result map.
 */
internal class InAppReviewSuspendLambda(
    private val activity: FragmentActivity,
    private val popupActionHandler: PopupActionHandler,
    private val eventName: String,
    private val params: Map<String, Any>,
) {
    // Array sizes and slot indexes come from decoded strings; calls go through the dispatchers by id.
    private fun onReviewComplete(
        map: HashMap<String, Any>,
        popupActionHandler: PopupActionHandler,
        eventName: String,
        params: Map<String, Any>,
        task: Task<Any?>,
    ) {
        // Runs from the launch Task's completion listener and reports without reading the
        // completed Task. map2 is the same instance as map, so anything the map dispatch writes
        // through it is what the callback later receives.
        val map2: Map<String, Any> = map
        // The failure branch in requestReviewFlow decodes this same key, so a caller finds either
        // outcome under one key.
        val resultKey = StringDecoder.decodeKeyPair(-219906326, -1624473392, byteArrayOf(), false)
        val jsonObject = JSONObject()
        val secondIndex = 1
        StringDecoder.decodeKeyBytesThreeKeys(-1581422911, byteArrayOf(-53), -909878812, 1560471093, 223867918, false).toInt()
        val entryKey = StringDecoder.decodeTwoKeysBytesTwoKeys(
            -1972589593, -188047846,
            byteArrayOf(), 1566139370, 866444163, false
        )
        val entryValue = StringDecoder.decodeKeyBytesKey(2123188575, byteArrayOf(), 1845500567, false)
        // The JSON dispatch gets jsonObject as receiver, with entryKey and entryValue as
        // arguments. Its return value is only cast and dropped, so jsonObject itself is what goes
        // on into the map.
        val jsonCall = JsonDispatcher.jsonEntryCall
        // The size is 2 or 3 and each slot expression yields 0 or 1, so both writes fit. For
        // example, checks giving 0 and 1 put entryKey in slot 0 and entryValue in slot 1.
        val jsonArgs = arrayOfNulls<Any>(
            if (StringDecoder.decodeKeyBytesTwoKeys(-997385097, byteArrayOf(-65), -568113900, 30322654, false).toInt() <= 3) 2 else 3
        )
        jsonArgs[if (StringDecoder.decodeKeyBytesThreeKeys(-1581422911, byteArrayOf(-53), -909878812, 1560471093, 223867918, false).toInt() > 1) 1 else 0] = entryKey
        jsonArgs[if (StringDecoder.decodeThreeKeysBytesKey(1847567705, 222476284, 1194622333, byteArrayOf(18), 947108782, false).toInt() > 0) 1 else 0] = entryValue
        JsonDispatcher.dispatch(jsonObject, jsonCall, jsonArgs) as JSONObject?
        val mapCall = CoreDispatcher.mapEntryCall
        val mapArgs = arrayOfNulls<Any>(
            if (StringDecoder.decodeKeyBytesTwoKeys(-997385097, byteArrayOf(-65), -568113900, 30322654, false).toInt() > 1) 2 else 1
        )
        mapArgs[if (StringDecoder.decodeKeyBytesThreeKeys(-1581422911, byteArrayOf(-53), -909878812, 1560471093, 223867918, false).toInt() > 1) 1 else 0] = resultKey
        mapArgs[if (StringDecoder.decodeThreeKeysBytesKey(1847567705, 222476284, 1194622333, byteArrayOf(18), 947108782, false).toInt() > 0) 1 else 0] = jsonObject
        CoreDispatcher.dispatch(map2, mapCall, mapArgs)
        // The callback is fetched from the handler only here, after the flow has ended, not when
        // the object is built.
        val inAppReviewResultCallback: (String, HashMap<String, Any>) -> Unit =
            popupActionHandler.getReviewResultCallback()
        val callbackCall = CoreDispatcher.callbackCall
        val callbackArgs = arrayOfNulls<Any>(
            if (StringDecoder.decodeKeyBytesTwoKeys(-997385097, byteArrayOf(-65), -568113900, 30322654, false).toInt() > 1) 2 else 1
        )
        callbackArgs[if (StringDecoder.decodeKeyBytesThreeKeys(-1581422911, byteArrayOf(-53), -909878812, 1560471093, 223867918, false).toInt() > 1) 1 else 0] = eventName
        // Choosing 0 when the check is at most 0 and secondIndex (1) otherwise is the same choice
        // as the "> 0 ? 1 : 0" form on the other lines.
        callbackArgs[if (StringDecoder.decodeThreeKeysBytesKey(1847567705, 222476284, 1194622333, byteArrayOf(18), 947108782, false).toInt() <= 0) 0 else secondIndex] = map
        CoreDispatcher.dispatch(inAppReviewResultCallback, callbackCall, callbackArgs)
        // params appear only in this log line; nothing sent to the callback depends on them.
        Timber.d("inAppReview(" + eventName + ", " + params + ") result: " + map)
    }

    @Suppress("UNCHECKED_CAST")
    private fun requestReviewFlow(
        manager: ReviewManager,
        activity: FragmentActivity,
        popupActionHandler: PopupActionHandler,
        eventName: String,
        params: Map<String, Any>,
        task: Task<Any?>,
    ) {
        // Both branches share this map. On success the launch listener captures it, so
        // onReviewComplete fills this same instance.
        val map = HashMap<String, Any>()
        val secondIndex = 1
        // The request's success decides the branch. The dispatch must return a non-null Boolean,
        // or the cast throws.
        val isSuccessful = ReviewDispatcher.dispatch(
            task, ReviewDispatcher.taskSuccessCall,
            arrayOfNulls<Any>(if (StringDecoder.decodeKeyBytesThreeKeys(-1581422911, byteArrayOf(-53), -909878812, 1560471093, 223867918, false).toInt() > 1) 1 else 0)
        ) as Boolean
        if (isSuccessful) {
            // The cast allows a null ReviewInfo; it is passed unchanged as a launch argument next
            // to the host activity.
            val info = ReviewDispatcher.dispatch(
                task, ReviewDispatcher.taskResultCall,
                arrayOfNulls<Any>(if (StringDecoder.decodeKeyBytesThreeKeys(-1581422911, byteArrayOf(-53), -909878812, 1560471093, 223867918, false).toInt() > 1) 1 else 0)
            ) as ReviewInfo?
            val hostActivity: Activity = activity
            val launchCall = ReviewDispatcher.launchFlowCall
            val launchArgs = arrayOfNulls<Any>(
                if (StringDecoder.decodeKeyBytesTwoKeys(-997385097, byteArrayOf(-65), -568113900, 30322654, false).toInt() > 1) 2 else 1
            )
            launchArgs[if (StringDecoder.decodeKeyBytesThreeKeys(-1581422911, byteArrayOf(-53), -909878812, 1560471093, 223867918, false).toInt() > 1) 1 else 0] = hostActivity
            launchArgs[if (StringDecoder.decodeThreeKeysBytesKey(1847567705, 222476284, 1194622333, byteArrayOf(18), 947108782, false).toInt() > 0) 1 else 0] = info
            // Launching returns a further Task, and the review's end reaches this code only
            // through the listener added below.
            val launchTask = ReviewDispatcher.dispatch(manager, launchCall, launchArgs) as Task<Any?>
            val launchTaskLabel = StringDecoder.decodeTwoKeysBytesKey(
                -378554019, -1854685167,
                byteArrayOf(), 149690186, false
            )
            // The value check runs before the listener is attached. If the check throws, no
            // listener is added and the callback never fires for this request.
            val checkCall = CoreDispatcher.valueCheckCall
            val checkArgs = arrayOfNulls<Any>(
                if (StringDecoder.decodeKeyBytesTwoKeys(-997385097, byteArrayOf(-65), -568113900, 30322654, false).toInt() <= 3) 2 else 3
            )
            checkArgs[if (StringDecoder.decodeKeyBytesThreeKeys(-1581422911, byteArrayOf(-53), -909878812, 1560471093, 223867918, false).toInt() > 1) 1 else 0] = launchTask
            checkArgs[if (StringDecoder.decodeThreeKeysBytesKey(1847567705, 222476284, 1194622333, byteArrayOf(18), 947108782, false).toInt() <= 0) 0 else secondIndex] = launchTaskLabel
            CoreDispatcher.dispatch(null, checkCall, checkArgs)
            launchTask.addOnCompleteListener { given -> onReviewComplete(map, popupActionHandler, eventName, params, given) }
        } else {
            // The cast requires the failure to carry a ReviewException; with a null or any other
            // exception, this line throws before anything is reported.
            val exception = task.exception as ReviewException
            val reviewErrorCode = exception.errorCode
            // The vararg is an array of nulls sized 0 or 1, so the message gets no real format
            // arguments.
            Timber.e(
                "inAppReview() reviewErrorCode: " + reviewErrorCode + "\nmessage: " + exception.message,
                *arrayOfNulls<Any>(if (StringDecoder.decodeKeyBytesThreeKeys(-1581422911, byteArrayOf(-53), -909878812, 1560471093, 223867918, false).toInt() > 1) 1 else 0)
            )
            Timber.e(exception)
            // Unlike onReviewComplete, this branch writes the JSONObject directly with put and an
            // indexed set. It uses the same result key and entry name but stores a value from a
            // different decoder call.
            val mutableMap: MutableMap<String, Any> = map
            val resultKey = StringDecoder.decodeKeyPair(-219906326, -1624473392, byteArrayOf(), false)
            val jsonObject = JSONObject()
            StringDecoder.decodeKeyBytesThreeKeys(-1581422911, byteArrayOf(-53), -909878812, 1560471093, 223867918, false).toInt()
            jsonObject.put(
                StringDecoder.decodeTwoKeysBytesTwoKeys(
                    -1972589593, -188047846,
                    byteArrayOf(), 1566139370, 866444163, false
                ),
                StringDecoder.decodeThreeKeysBytes(150912706, -107139597, 609353043, byteArrayOf(), false)
            )
            mutableMap[resultKey] = jsonObject
            // The report happens inside the request listener, so on failure the callback fires
            // without any launch Task being created.
            popupActionHandler.getReviewResultCallback().invoke(eventName, map)
            Timber.d("inAppReview(" + eventName + ", " + params + ") result: " + map)
        }
    }

    @Suppress("UNCHECKED_CAST")
    public fun run() {
        // This call and the Unit result check both run before the manager exists, so they happen
        // on every call to run, whatever the outcome.
        CoreDispatcher.dispatch(
            null, CoreDispatcher.coroutineStartCall,
            arrayOfNulls<Any>(if (StringDecoder.decodeKeyBytesThreeKeys(-1581422911, byteArrayOf(-53), -909878812, 1560471093, 223867918, false).toInt() > 1) 1 else 0)
        )
        val resultCall = CoreDispatcher.resultCheckCall
        val resultArgs = arrayOfNulls<Any>(
            if (StringDecoder.decodeThreeKeysBytesKey(1847567705, 222476284, 1194622333, byteArrayOf(18), 947108782, false).toInt() > 0) 1 else 0
        )
        resultArgs[if (StringDecoder.decodeKeyBytesThreeKeys(-1581422911, byteArrayOf(-53), -909878812, 1560471093, 223867918, false).toInt() > 1) 1 else 0] = Unit
        CoreDispatcher.dispatch(null, resultCall, resultArgs)
        // The FragmentActivity serves here as the Context for creating the manager; later the same
        // activity is the host Activity for the flow.
        val context: Context = this.activity
        val createCall = ReviewDispatcher.createManagerCall
        val createArgs = arrayOfNulls<Any>(
            if (StringDecoder.decodeThreeKeysBytesKey(1847567705, 222476284, 1194622333, byteArrayOf(18), 947108782, false).toInt() > 0) 1 else 0
        )
        createArgs[if (StringDecoder.decodeKeyBytesThreeKeys(-1581422911, byteArrayOf(-53), -909878812, 1560471093, 223867918, false).toInt() > 1) 1 else 0] = context
        val manager = ReviewDispatcher.dispatch(null, createCall, createArgs) as ReviewManager
        val managerLabel = StringDecoder.decodeThreeKeysBytes(
            1074864565, -467898749, -1250512649,
            byteArrayOf(), false
        )
        val managerCheckCall = CoreDispatcher.valueCheckCall
        val managerCheckArgs = arrayOfNulls<Any>(
            if (StringDecoder.decodeKeyBytesTwoKeys(-997385097, byteArrayOf(-65), -568113900, 30322654, false).toInt() > 3) 3 else 2
        )
        managerCheckArgs[if (StringDecoder.decodeKeyBytesThreeKeys(-1581422911, byteArrayOf(-53), -909878812, 1560471093, 223867918, false).toInt() > 1) 1 else 0] = manager
        managerCheckArgs[if (StringDecoder.decodeThreeKeysBytesKey(1847567705, 222476284, 1194622333, byteArrayOf(18), 947108782, false).toInt() > 0) 1 else 0] = managerLabel
        CoreDispatcher.dispatch(null, managerCheckCall, managerCheckArgs)
        // Requesting review info returns a Task at once; run ends after attaching its listener, so
        // every result arrives asynchronously.
        val task = ReviewDispatcher.dispatch(
            manager, ReviewDispatcher.requestFlowCall,
            arrayOfNulls<Any>(if (StringDecoder.decodeKeyBytesThreeKeys(-1581422911, byteArrayOf(-53), -909878812, 1560471093, 223867918, false).toInt() > 1) 1 else 0)
        ) as Task<Any?>
        val taskLabel = StringDecoder.decodeBytesThreeKeys(byteArrayOf(), -56938370, 1841739356, -1544193301, false)
        val taskCheckCall = CoreDispatcher.valueCheckCall
        val taskCheckArgs = arrayOfNulls<Any>(
            if (StringDecoder.decodeKeyBytesTwoKeys(-997385097, byteArrayOf(-65), -568113900, 30322654, false).toInt() > 3) 3 else 2
        )
        // Fixed slots 0 and 1 always fit, because the array size is 3 or 2 and never below 2.
        taskCheckArgs[0] = task
        taskCheckArgs[1] = taskLabel
        CoreDispatcher.dispatch(null, taskCheckCall, taskCheckArgs)
        // The listener passes this.activity and the constructor values as arguments.
        // requestReviewFlow and onReviewComplete therefore work only from their parameters, not
        // from the fields.
        task.addOnCompleteListener { given ->
            this.requestReviewFlow(manager, this.activity, popupActionHandler, eventName, params, given)
        }
    }
}
