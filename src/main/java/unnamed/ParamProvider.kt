/*
 * Reads typed values out of a parameter map: each interface default hands the map, and the key
 * when it has one, to a matching static reader in ParamReaders, passing itself as caller. Every
 * reader runs the same steps in order: it puts the map and a decoded tag into a small array and
 * passes it to LogTag.dispatch, does the same for the key when there is one, then places the key,
 * or a fixed decoded key, in a lookup array and asks ApiCallDispatcher.dispatch under CALL_KEY for
 * the value. The result goes through a safe cast, so a value of the wrong type counts as missing,
 * and each reader then returns null, returns a fallback object or throws.
 */
package unnamed

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import org.json.JSONObject

/**
 * Implementers get every accessor from the defaults. The readers never call each other or the
 * caller, so overriding one default changes only that accessor.
 */
interface ParamProvider {
    /**
     * Yields null both when the lookup finds nothing and when it finds a value that is not a
     * String.
     */
    fun getString(params: Map<String, Any?>, key: String): String? = ParamReaders.callGetString(this, params, key)
    /**
     * Never null: a missing or non-String value is replaced by a fallback string decoded on each
     * call.
     */
    fun getStringOrEmpty(params: Map<String, Any?>, key: String): String = ParamReaders.callGetStringOrEmpty(this, params, key)
    /**
     * A stored "true" string is not parsed, so only an actual Boolean comes back and anything else
     * gives null.
     */
    fun getBoolean(params: Map<String, Any?>, key: String): Boolean? = ParamReaders.callGetBoolean(this, params, key)
    /**
     * Only a boxed Int survives the cast, so a Long or Double stored under the key gives null
     * rather than being converted.
     */
    fun getInteger(params: Map<String, Any?>, key: String): Int? = ParamReaders.callGetInteger(this, params, key)
    /**
     * Takes no key; the reader looks up a fixed decoded key, the same one that getActivity uses.
     */
    fun getContext(params: Map<String, Any?>): Context? = ParamReaders.callGetContext(this, params)
    /**
     * Non-null by contract: when no FragmentActivity is found, the reader throws
     * IllegalArgumentException instead of returning.
     */
    fun getActivity(params: Map<String, Any?>): FragmentActivity = ParamReaders.callGetActivity(this, params)
    /**
     * Never null: a missing or mistyped value becomes a new Intent with no action or extras.
     */
    fun getIntent(params: Map<String, Any?>): Intent = ParamReaders.callGetIntent(this, params)
    fun getJsonObject(params: Map<String, Any?>, key: String): JSONObject? = ParamReaders.callGetJsonObject(this, params, key)
    fun getJsonOrEmpty(params: Map<String, Any?>): JSONObject = ParamReaders.callGetJsonOrEmpty(this, params)
    fun getJsonData(params: Map<String, Any?>): JSONObject = ParamReaders.callGetJsonData(this, params)

    /**
     * Shared default implementations of [ParamProvider]. Argument arrays are sized and filled
     * at slots computed from decoded values.
     */
    object ParamReaders {
        // Runs three stages: it dispatches the map with its tag, then the key with its tag, and
        // finally the lookup that yields the value. All sizes and slots for the argument arrays
        // come from comparing decoded values against small thresholds, evaluated again on every
        // call.
        @JvmStatic
        fun callGetString(caller: ParamProvider, params: Map<String, Any?>, key: String): String? {
            // The tag is decoded again on every call, since nothing caches it between calls.
            val paramsTag = StringDecoder.decode(byteArrayOf(), 1273551215, 1043955695, 694640828, -525937700, false)
            // The array has length 2 when the decoded value is above 1, otherwise length 1. The
            // slot writes below need their chosen index to stay under this length, or the
            // assignment throws ArrayIndexOutOfBoundsException.
            val paramsArgs = arrayOfNulls<Any>(if (StringDecoder.decode(1486511472, byteArrayOf(-59), 231001757, false).toInt() > 1) 2 else 1)
            // The slot for params is 1 when its decoded value is above 1, otherwise 0.
            paramsArgs[if (StringDecoder.decode(961321249, byteArrayOf(), 1906842921, 74445383, -962368670, false).toInt() > 1) 1 else 0] = params
            // If this condition picks the same index as the line above, the tag written here
            // replaces params in that slot.
            paramsArgs[if (StringDecoder.decode(-1831719514, -1316699100, -644473521, byteArrayOf(), false).toInt() > 0) 1 else 0] = paramsTag
            LogTag.dispatch(null, LogTag.EVENT_TRACE_TAG, paramsArgs)
            val keyTag = StringDecoder.decode(-1630937723, byteArrayOf(), 1896371870, 1916119420, -19700170, false)
            // Unlike the params array, this one is sized 3 when the decoded value is above 3,
            // otherwise 2, so it always has room for indexes 0 and 1.
            val keyArgs = arrayOfNulls<Any>(if (StringDecoder.decode(1486511472, byteArrayOf(-59), 231001757, false).toInt() > 3) 3 else 2)
            keyArgs[if (StringDecoder.decode(961321249, byteArrayOf(), 1906842921, 74445383, -962368670, false).toInt() > 1) 1 else 0] = key
            keyArgs[if (StringDecoder.decode(-1831719514, -1316699100, -644473521, byteArrayOf(), false).toInt() > 0) 1 else 0] = keyTag
            LogTag.dispatch(null, LogTag.EVENT_TRACE_TAG, keyArgs)
            // Length is 1 or 0 depending on the decoded value. With length 0, the write on the
            // next line would throw before any lookup happens.
            val lookupArgs = arrayOfNulls<Any>(if (StringDecoder.decode(-1831719514, -1316699100, -644473521, byteArrayOf(), false).toInt() > 0) 1 else 0)
            lookupArgs[if (StringDecoder.decode(961321249, byteArrayOf(), 1906842921, 74445383, -962368670, false).toInt() <= 1) 0 else 1] = key
            // dispatch returns an untyped value. The safe cast turns both null and a non-String
            // into null, so callers cannot tell a missing key from a mistyped one.
            return ApiCallDispatcher.dispatch(params, ApiCallDispatcher.CALL_KEY, lookupArgs) as? String
        }

        // Follows the same stages as callGetString. It differs only in how keyArgs is sized (1 or
        // 2, split at 1) and in never returning null.
        @JvmStatic
        fun callGetStringOrEmpty(caller: ParamProvider, params: Map<String, Any?>, key: String): String {
            val paramsTag = StringDecoder.decode(byteArrayOf(), 1273551215, 1043955695, 694640828, -525937700, false)
            val paramsArgs = arrayOfNulls<Any>(if (StringDecoder.decode(1486511472, byteArrayOf(-59), 231001757, false).toInt() > 1) 2 else 1)
            paramsArgs[if (StringDecoder.decode(961321249, byteArrayOf(), 1906842921, 74445383, -962368670, false).toInt() > 1) 1 else 0] = params
            paramsArgs[if (StringDecoder.decode(-1831719514, -1316699100, -644473521, byteArrayOf(), false).toInt() > 0) 1 else 0] = paramsTag
            LogTag.dispatch(null, LogTag.EVENT_TRACE_TAG, paramsArgs)
            val keyTag = StringDecoder.decode(-1630937723, byteArrayOf(), 1896371870, 1916119420, -19700170, false)
            val keyArgs = arrayOfNulls<Any>(if (StringDecoder.decode(1486511472, byteArrayOf(-59), 231001757, false).toInt() <= 1) 1 else 2)
            keyArgs[if (StringDecoder.decode(961321249, byteArrayOf(), 1906842921, 74445383, -962368670, false).toInt() > 1) 1 else 0] = key
            keyArgs[if (StringDecoder.decode(-1831719514, -1316699100, -644473521, byteArrayOf(), false).toInt() > 0) 1 else 0] = keyTag
            LogTag.dispatch(null, LogTag.EVENT_TRACE_TAG, keyArgs)
            val lookupArgs = arrayOfNulls<Any>(if (StringDecoder.decode(-1831719514, -1316699100, -644473521, byteArrayOf(), false).toInt() > 0) 1 else 0)
            lookupArgs[if (StringDecoder.decode(961321249, byteArrayOf(), 1906842921, 74445383, -962368670, false).toInt() <= 1) 0 else 1] = key
            val result = ApiCallDispatcher.dispatch(params, ApiCallDispatcher.CALL_KEY, lookupArgs)
            // The is-check smart-casts the result, so a String is returned directly without a
            // second cast.
            if (result is String) return result
            // Reached for null and for every non-String result alike. The fallback is decoded
            // fresh on each call.
            return StringDecoder.decode(-1114452034, -176225848, byteArrayOf(), 963380624, false)
        }

        // Same stages as callGetStringOrEmpty. Only a boxed Boolean passes the final cast.
        @JvmStatic
        fun callGetBoolean(caller: ParamProvider, params: Map<String, Any?>, key: String): Boolean? {
            val paramsTag = StringDecoder.decode(byteArrayOf(), 1273551215, 1043955695, 694640828, -525937700, false)
            val paramsArgs = arrayOfNulls<Any>(if (StringDecoder.decode(1486511472, byteArrayOf(-59), 231001757, false).toInt() > 1) 2 else 1)
            paramsArgs[if (StringDecoder.decode(961321249, byteArrayOf(), 1906842921, 74445383, -962368670, false).toInt() > 1) 1 else 0] = params
            paramsArgs[if (StringDecoder.decode(-1831719514, -1316699100, -644473521, byteArrayOf(), false).toInt() > 0) 1 else 0] = paramsTag
            LogTag.dispatch(null, LogTag.EVENT_TRACE_TAG, paramsArgs)
            val keyTag = StringDecoder.decode(-1630937723, byteArrayOf(), 1896371870, 1916119420, -19700170, false)
            val keyArgs = arrayOfNulls<Any>(if (StringDecoder.decode(1486511472, byteArrayOf(-59), 231001757, false).toInt() <= 1) 1 else 2)
            keyArgs[if (StringDecoder.decode(961321249, byteArrayOf(), 1906842921, 74445383, -962368670, false).toInt() > 1) 1 else 0] = key
            keyArgs[if (StringDecoder.decode(-1831719514, -1316699100, -644473521, byteArrayOf(), false).toInt() > 0) 1 else 0] = keyTag
            LogTag.dispatch(null, LogTag.EVENT_TRACE_TAG, keyArgs)
            val lookupArgs = arrayOfNulls<Any>(if (StringDecoder.decode(-1831719514, -1316699100, -644473521, byteArrayOf(), false).toInt() > 0) 1 else 0)
            lookupArgs[if (StringDecoder.decode(961321249, byteArrayOf(), 1906842921, 74445383, -962368670, false).toInt() <= 1) 0 else 1] = key
            // A String or number stored under the key yields null here, not a converted Boolean.
            return ApiCallDispatcher.dispatch(params, ApiCallDispatcher.CALL_KEY, lookupArgs) as? Boolean
        }

        // Same stages as callGetBoolean, with the final cast narrowed to Int.
        @JvmStatic
        fun callGetInteger(caller: ParamProvider, params: Map<String, Any?>, key: String): Int? {
            val paramsTag = StringDecoder.decode(byteArrayOf(), 1273551215, 1043955695, 694640828, -525937700, false)
            val paramsArgs = arrayOfNulls<Any>(if (StringDecoder.decode(1486511472, byteArrayOf(-59), 231001757, false).toInt() > 1) 2 else 1)
            paramsArgs[if (StringDecoder.decode(961321249, byteArrayOf(), 1906842921, 74445383, -962368670, false).toInt() > 1) 1 else 0] = params
            paramsArgs[if (StringDecoder.decode(-1831719514, -1316699100, -644473521, byteArrayOf(), false).toInt() > 0) 1 else 0] = paramsTag
            LogTag.dispatch(null, LogTag.EVENT_TRACE_TAG, paramsArgs)
            val keyTag = StringDecoder.decode(-1630937723, byteArrayOf(), 1896371870, 1916119420, -19700170, false)
            val keyArgs = arrayOfNulls<Any>(if (StringDecoder.decode(1486511472, byteArrayOf(-59), 231001757, false).toInt() <= 1) 1 else 2)
            keyArgs[if (StringDecoder.decode(961321249, byteArrayOf(), 1906842921, 74445383, -962368670, false).toInt() > 1) 1 else 0] = key
            keyArgs[if (StringDecoder.decode(-1831719514, -1316699100, -644473521, byteArrayOf(), false).toInt() > 0) 1 else 0] = keyTag
            LogTag.dispatch(null, LogTag.EVENT_TRACE_TAG, keyArgs)
            val lookupArgs = arrayOfNulls<Any>(if (StringDecoder.decode(-1831719514, -1316699100, -644473521, byteArrayOf(), false).toInt() > 0) 1 else 0)
            lookupArgs[if (StringDecoder.decode(961321249, byteArrayOf(), 1906842921, 74445383, -962368670, false).toInt() <= 1) 0 else 1] = key
            // For example, a stored 5L is a Long, so the cast yields null. A stored 5 as Int comes
            // back as 5.
            return ApiCallDispatcher.dispatch(params, ApiCallDispatcher.CALL_KEY, lookupArgs) as? Int
        }

        // Has no key stage: after dispatching the map it looks up a fixed key, so only two
        // dispatches happen instead of three.
        @JvmStatic
        fun callGetContext(caller: ParamProvider, params: Map<String, Any?>): Context? {
            val paramsTag = StringDecoder.decode(byteArrayOf(), 1273551215, 1043955695, 694640828, -525937700, false)
            // Sized 2 or 3, split at 3, so indexes 0 and 1 always fit, unlike the 1-or-2 sizing in
            // the key-taking readers.
            val paramsArgs = arrayOfNulls<Any>(if (StringDecoder.decode(1486511472, byteArrayOf(-59), 231001757, false).toInt() <= 3) 2 else 3)
            paramsArgs[if (StringDecoder.decode(961321249, byteArrayOf(), 1906842921, 74445383, -962368670, false).toInt() > 1) 1 else 0] = params
            paramsArgs[if (StringDecoder.decode(-1831719514, -1316699100, -644473521, byteArrayOf(), false).toInt() > 0) 1 else 0] = paramsTag
            LogTag.dispatch(null, LogTag.EVENT_TRACE_TAG, paramsArgs)
            // Decoded with the same arguments as the lookup key in callGetActivity. Both readers
            // therefore query the same entry and differ only in the cast applied.
            val lookupKey = StringDecoder.decode(963434774, 805615037, byteArrayOf(), false)
            val lookupArgs = arrayOfNulls<Any>(if (StringDecoder.decode(-1831719514, -1316699100, -644473521, byteArrayOf(), false).toInt() > 0) 1 else 0)
            lookupArgs[if (StringDecoder.decode(961321249, byteArrayOf(), 1906842921, 74445383, -962368670, false).toInt() <= 1) 0 else 1] = lookupKey
            // Any Context subtype passes the cast, including an Activity.
            return ApiCallDispatcher.dispatch(params, ApiCallDispatcher.CALL_KEY, lookupArgs) as? Context
        }

        // Looks up the same fixed key as callGetContext but requires a FragmentActivity. An
        // Application context or a plain Activity therefore leads to the exception below.
        @JvmStatic
        fun callGetActivity(caller: ParamProvider, params: Map<String, Any?>): FragmentActivity {
            val paramsTag = StringDecoder.decode(byteArrayOf(), 1273551215, 1043955695, 694640828, -525937700, false)
            val paramsArgs = arrayOfNulls<Any>(if (StringDecoder.decode(1486511472, byteArrayOf(-59), 231001757, false).toInt() <= 3) 2 else 3)
            paramsArgs[if (StringDecoder.decode(961321249, byteArrayOf(), 1906842921, 74445383, -962368670, false).toInt() > 1) 1 else 0] = params
            paramsArgs[if (StringDecoder.decode(-1831719514, -1316699100, -644473521, byteArrayOf(), false).toInt() > 0) 1 else 0] = paramsTag
            LogTag.dispatch(null, LogTag.EVENT_TRACE_TAG, paramsArgs)
            val lookupKey = StringDecoder.decode(963434774, 805615037, byteArrayOf(), false)
            val lookupArgs = arrayOfNulls<Any>(if (StringDecoder.decode(-1831719514, -1316699100, -644473521, byteArrayOf(), false).toInt() > 0) 1 else 0)
            // The index test is written as above-1-gives-1, the reverse form of the other readers,
            // but it picks the same slot for the same decoded value.
            lookupArgs[if (StringDecoder.decode(961321249, byteArrayOf(), 1906842921, 74445383, -962368670, false).toInt() > 1) 1 else 0] = lookupKey
            val result = ApiCallDispatcher.dispatch(params, ApiCallDispatcher.CALL_KEY, lookupArgs) as? FragmentActivity
            // The exception message comes from CallDispatcher4.dispatch with MESSAGE_FORMAT and an
            // array of 0 or 1 slots. If that call returns null or a non-String, the cast fails and
            // throws in place of the IllegalArgumentException.
            return result ?: throw IllegalArgumentException(
                CallDispatcher4.dispatch(
                    StringDecoder.decode(-422981923, 1832495585, -626943007, byteArrayOf(), false),
                    CallDispatcher4.MESSAGE_FORMAT,
                    arrayOfNulls<Any>(if (StringDecoder.decode(961321249, byteArrayOf(), 1906842921, 74445383, -962368670, false).toInt() <= 1) 0 else 1)
                ) as String
            )
        }

        // Follows callGetString's stages and sizing. The result must already be a JSONObject; a
        // JSON-formatted String is not parsed and yields null.
        @JvmStatic
        fun callGetJsonObject(caller: ParamProvider, params: Map<String, Any?>, key: String): JSONObject? {
            val paramsTag = StringDecoder.decode(byteArrayOf(), 1273551215, 1043955695, 694640828, -525937700, false)
            val paramsArgs = arrayOfNulls<Any>(if (StringDecoder.decode(1486511472, byteArrayOf(-59), 231001757, false).toInt() > 1) 2 else 1)
            paramsArgs[if (StringDecoder.decode(961321249, byteArrayOf(), 1906842921, 74445383, -962368670, false).toInt() > 1) 1 else 0] = params
            paramsArgs[if (StringDecoder.decode(-1831719514, -1316699100, -644473521, byteArrayOf(), false).toInt() > 0) 1 else 0] = paramsTag
            LogTag.dispatch(null, LogTag.EVENT_TRACE_TAG, paramsArgs)
            val keyTag = StringDecoder.decode(-1630937723, byteArrayOf(), 1896371870, 1916119420, -19700170, false)
            val keyArgs = arrayOfNulls<Any>(if (StringDecoder.decode(1486511472, byteArrayOf(-59), 231001757, false).toInt() > 3) 3 else 2)
            keyArgs[if (StringDecoder.decode(961321249, byteArrayOf(), 1906842921, 74445383, -962368670, false).toInt() > 1) 1 else 0] = key
            keyArgs[if (StringDecoder.decode(-1831719514, -1316699100, -644473521, byteArrayOf(), false).toInt() > 0) 1 else 0] = keyTag
            LogTag.dispatch(null, LogTag.EVENT_TRACE_TAG, keyArgs)
            val lookupArgs = arrayOfNulls<Any>(if (StringDecoder.decode(-1831719514, -1316699100, -644473521, byteArrayOf(), false).toInt() > 0) 1 else 0)
            lookupArgs[if (StringDecoder.decode(961321249, byteArrayOf(), 1906842921, 74445383, -962368670, false).toInt() <= 1) 0 else 1] = key
            return ApiCallDispatcher.dispatch(params, ApiCallDispatcher.CALL_KEY, lookupArgs) as? JSONObject
        }

        // Like callGetContext, it skips the key stage and looks up a fixed decoded key.
        @JvmStatic
        fun callGetJsonOrEmpty(caller: ParamProvider, params: Map<String, Any?>): JSONObject {
            val paramsTag = StringDecoder.decode(byteArrayOf(), 1273551215, 1043955695, 694640828, -525937700, false)
            val paramsArgs = arrayOfNulls<Any>(if (StringDecoder.decode(1486511472, byteArrayOf(-59), 231001757, false).toInt() <= 3) 2 else 3)
            paramsArgs[if (StringDecoder.decode(961321249, byteArrayOf(), 1906842921, 74445383, -962368670, false).toInt() > 1) 1 else 0] = params
            paramsArgs[if (StringDecoder.decode(-1831719514, -1316699100, -644473521, byteArrayOf(), false).toInt() > 0) 1 else 0] = paramsTag
            LogTag.dispatch(null, LogTag.EVENT_TRACE_TAG, paramsArgs)
            // Decoded from different arguments than the lookup key in callGetJsonData.
            val lookupKey = StringDecoder.decode(617998172, 87363432, -576963509, -538453856, byteArrayOf(), false)
            val lookupArgs = arrayOfNulls<Any>(if (StringDecoder.decode(-1831719514, -1316699100, -644473521, byteArrayOf(), false).toInt() > 0) 1 else 0)
            lookupArgs[if (StringDecoder.decode(961321249, byteArrayOf(), 1906842921, 74445383, -962368670, false).toInt() <= 1) 0 else 1] = lookupKey
            // The safe cast yields null for a JSONArray or a JSON text string, which sends those
            // cases to the fallback.
            val result = ApiCallDispatcher.dispatch(params, ApiCallDispatcher.CALL_KEY, lookupArgs) as? JSONObject
            // A new JSONObject is built for each miss, so a caller that adds fields to the
            // fallback does not affect later calls.
            return result ?: JSONObject()
        }

        // Same shape as callGetJsonOrEmpty, but its params array uses the 1-or-2 sizing and its
        // lookup key comes from separate decode arguments.
        @JvmStatic
        fun callGetJsonData(caller: ParamProvider, params: Map<String, Any?>): JSONObject {
            val paramsTag = StringDecoder.decode(byteArrayOf(), 1273551215, 1043955695, 694640828, -525937700, false)
            val paramsArgs = arrayOfNulls<Any>(if (StringDecoder.decode(1486511472, byteArrayOf(-59), 231001757, false).toInt() > 1) 2 else 1)
            paramsArgs[if (StringDecoder.decode(961321249, byteArrayOf(), 1906842921, 74445383, -962368670, false).toInt() > 1) 1 else 0] = params
            paramsArgs[if (StringDecoder.decode(-1831719514, -1316699100, -644473521, byteArrayOf(), false).toInt() > 0) 1 else 0] = paramsTag
            LogTag.dispatch(null, LogTag.EVENT_TRACE_TAG, paramsArgs)
            val lookupKey = StringDecoder.decode(byteArrayOf(), -727771226, 134074488, -1987069626, 793635029, false)
            val lookupArgs = arrayOfNulls<Any>(if (StringDecoder.decode(-1831719514, -1316699100, -644473521, byteArrayOf(), false).toInt() > 0) 1 else 0)
            lookupArgs[if (StringDecoder.decode(961321249, byteArrayOf(), 1906842921, 74445383, -962368670, false).toInt() <= 1) 0 else 1] = lookupKey
            val result = ApiCallDispatcher.dispatch(params, ApiCallDispatcher.CALL_KEY, lookupArgs) as? JSONObject
            // As in callGetJsonOrEmpty, a fresh empty object stands in for a missing or mistyped
            // value.
            return result ?: JSONObject()
        }

        // Skips the key stage and looks up a fixed decoded key. It never returns null, so callers
        // must check the Intent's contents to tell a real result from the fallback.
        @JvmStatic
        fun callGetIntent(caller: ParamProvider, params: Map<String, Any?>): Intent {
            val paramsTag = StringDecoder.decode(byteArrayOf(), 1273551215, 1043955695, 694640828, -525937700, false)
            val paramsArgs = arrayOfNulls<Any>(if (StringDecoder.decode(1486511472, byteArrayOf(-59), 231001757, false).toInt() <= 3) 2 else 3)
            paramsArgs[if (StringDecoder.decode(961321249, byteArrayOf(), 1906842921, 74445383, -962368670, false).toInt() > 1) 1 else 0] = params
            paramsArgs[if (StringDecoder.decode(-1831719514, -1316699100, -644473521, byteArrayOf(), false).toInt() > 0) 1 else 0] = paramsTag
            LogTag.dispatch(null, LogTag.EVENT_TRACE_TAG, paramsArgs)
            val lookupKey = StringDecoder.decode(163114078, -1898192224, -1119972609, -1196205236, byteArrayOf(), false)
            val lookupArgs = arrayOfNulls<Any>(if (StringDecoder.decode(-1831719514, -1316699100, -644473521, byteArrayOf(), false).toInt() > 0) 1 else 0)
            lookupArgs[if (StringDecoder.decode(961321249, byteArrayOf(), 1906842921, 74445383, -962368670, false).toInt() <= 1) 0 else 1] = lookupKey
            val result = ApiCallDispatcher.dispatch(params, ApiCallDispatcher.CALL_KEY, lookupArgs) as? Intent
            // The fallback Intent has no action, component or extras, so reading extras from it
            // finds none.
            return result ?: Intent()
        }
    }
}
