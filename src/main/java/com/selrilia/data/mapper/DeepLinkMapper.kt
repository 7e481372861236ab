/*
 * Converts a deep-link host string and its JSON payload into a DeepLinkModel.GoPage. The method
 * first passes the host and the JSON object to CoreDispatcher under EVENT_TRACE_TAG. It then reads
 * the page type, message and param strings through ApiCallDispatcher GET_STRING, takes a title
 * that falls back to the host, and resolves a URL. The page type is compared against two decoded
 * strings to pick the page name, and every branch carries the same resolved URL.
 */
package com.selrilia.data.mapper

import com.selrilia.domain.model.DeepLinkModel
import com.selrilia.domain.model.MsgBoxParam

import org.json.JSONObject

import unnamed.ApiCallDispatcher
import unnamed.CoreDispatcher
import unnamed.JsonHelper
import unnamed.StringDecoder

/**
 * Holds no state, so every call decodes its keys again and reads only its two arguments.
 */
object DeepLinkMapper {

    /**
     * host serves as the title fallback and goes into the first trace call, while jsonObject is
     * the source of every field read below.
     */
    fun mapToLinkModel(host: String, jsonObject: JSONObject): DeepLinkModel {
        // Argument array sizes and slot positions are computed from encoded constants
        val hostTraceArg = StringDecoder.decode(-543436243, byteArrayOf(), 983689324, false)
        // The same decoded thresholds appear again for the json, pageType and msg arrays, so
        // editing one of these expressions without the matching ones moves values into different
        // slots.
        val hostArgs = arrayOfNulls<Any>(
            if (StringDecoder.decode(-1374196688, byteArrayOf(), 2006845834, -124840737, false).toInt() <= 3) 2 else 3
        )
        // host and hostTraceArg take slots chosen by two separate decoded comparisons, and if both
        // choose the same index the second write replaces host.
        hostArgs[if (StringDecoder.decode(844939188, byteArrayOf(), -1383459210, 321415912, false).toInt() > 1) 1 else 0] = host
        hostArgs[if (StringDecoder.decode(1357846035, -2097546425, byteArrayOf(8), 788421624, 28813190, false).toInt() > 0) 1 else 0] = hostTraceArg
        CoreDispatcher.dispatch(null, CoreDispatcher.EVENT_TRACE_TAG, hostArgs)

        val jsonTraceArg = StringDecoder.decode(-1719760788, byteArrayOf(), -290928194, -199624119, false)
        val jsonArgs = arrayOfNulls<Any>(
            if (StringDecoder.decode(-1374196688, byteArrayOf(), 2006845834, -124840737, false).toInt() > 1) 2 else 1
        )
        jsonArgs[if (StringDecoder.decode(844939188, byteArrayOf(), -1383459210, 321415912, false).toInt() > 1) 1 else 0] = jsonObject
        jsonArgs[if (StringDecoder.decode(1357846035, -2097546425, byteArrayOf(8), 788421624, 28813190, false).toInt() > 0) 1 else 0] = jsonTraceArg
        CoreDispatcher.dispatch(null, CoreDispatcher.EVENT_TRACE_TAG, jsonArgs)

        val pageTypeKey = StringDecoder.decode(byteArrayOf(), -1315005244, 2125521392, 276213516, -201664763, false)
        val pageTypeArgs = arrayOfNulls<Any>(
            if (StringDecoder.decode(1357846035, -2097546425, byteArrayOf(8), 788421624, 28813190, false).toInt() > 0) 1 else 0
        )
        pageTypeArgs[if (StringDecoder.decode(844939188, byteArrayOf(), -1383459210, 321415912, false).toInt() > 1) 1 else 0] = pageTypeKey
        // The GET_STRING result is cast to String, so a non-String return throws
        // ClassCastException at this point rather than later.
        val pageType = ApiCallDispatcher.dispatch(jsonObject, ApiCallDispatcher.GET_STRING, pageTypeArgs) as String

        val msgKey = StringDecoder.decode(-1974046134, 998760673, byteArrayOf(), false)
        val msgArgs = arrayOfNulls<Any>(
            if (StringDecoder.decode(1357846035, -2097546425, byteArrayOf(8), 788421624, 28813190, false).toInt() > 0) 1 else 0
        )
        msgArgs[if (StringDecoder.decode(844939188, byteArrayOf(), -1383459210, 321415912, false).toInt() > 1) 1 else 0] = msgKey
        val msg = ApiCallDispatcher.dispatch(jsonObject, ApiCallDispatcher.GET_STRING, msgArgs) as String

        // When readStringOrNull yields null the host is used, so a payload without this key still
        // gives MsgBoxParam a non-null title.
        val title = JsonHelper.readStringOrNull(
            jsonObject,
            StringDecoder.decode(786877786, 59242710, 1251491026, byteArrayOf(), false)
        ) ?: host
        // msg and pageType reach CHECK_NOT_NULL only after both reads and the title lookup have
        // run.
        CoreDispatcher.dispatch(null, CoreDispatcher.CHECK_NOT_NULL, arrayOf(msg))
        CoreDispatcher.dispatch(null, CoreDispatcher.CHECK_NOT_NULL, arrayOf(pageType))

        val paramKey = StringDecoder.decode(1085610985, -535497618, byteArrayOf(), 2012602901, false)
        val param = ApiCallDispatcher.dispatch(jsonObject, ApiCallDispatcher.GET_STRING, arrayOf(paramKey)) as String
        val paramCheckArg = StringDecoder.decode(byteArrayOf(), -1236606028, -2003420801, 1958121853, -931713693, false)
        // param is passed to CHECK_EXPRESSION_VALUE together with a decoded second argument before
        // it goes into MsgBoxParam.
        CoreDispatcher.dispatch(null, CoreDispatcher.CHECK_EXPRESSION_VALUE, arrayOf(param, paramCheckArg))

        // Only the second page-type branch below reads this object, through PAGE_NAME.
        val msgBoxParam = MsgBoxParam(title, msg, pageType, param)

        val rawUrl = JsonHelper.readStringOrNull(
            jsonObject,
            StringDecoder.decode(byteArrayOf(), 453005071, 2018172980, 291116610, false)
        )
        // rawUrl is null when the key is absent; it is still handed to RESOLVE_URL, and the String
        // result is shared by all three branches.
        val url = ApiCallDispatcher.dispatch(null, ApiCallDispatcher.RESOLVE_URL, arrayOf(rawUrl)) as String

        // Conditions are tested in order, so the first ARE_EQUAL match on pageType decides the
        // page name, and any other value falls to else with its own decoded name.
        return when {
            CoreDispatcher.dispatch(
                null,
                CoreDispatcher.ARE_EQUAL,
                arrayOf(pageType, StringDecoder.decode(byteArrayOf(), -7333888, 1275421095, false))
            ) as Boolean -> {
                DeepLinkModel.GoPage(
                    StringDecoder.decode(-1996397185, byteArrayOf(), 1392659605, -644481855, false),
                    url
                )
            }

            CoreDispatcher.dispatch(
                null,
                CoreDispatcher.ARE_EQUAL,
                arrayOf(pageType, StringDecoder.decode(1710770182, byteArrayOf(), -922056651, 919134298, -1965036002, false))
            ) as Boolean -> {
                // In this branch the page name comes from msgBoxParam instead of a decoded
                // constant, so it can vary with the payload's title, message, type and param.
                DeepLinkModel.GoPage(
                    ApiCallDispatcher.dispatch(msgBoxParam, ApiCallDispatcher.PAGE_NAME, arrayOf<Any?>()) as String,
                    url
                )
            }

            else -> {
                DeepLinkModel.GoPage(
                    StringDecoder.decode(1577512815, byteArrayOf(), 970705649, -1175038085, -1797393798, false),
                    url
                )
            }
        }
    }
}
