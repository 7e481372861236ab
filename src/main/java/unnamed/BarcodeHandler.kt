/*
 * Turns bridge commands into barcode images for a web page. handle first sends a trace event
 * through CallDispatcher, then asks CallDispatcher with CHECK_CODE whether the command name
 * matches each of two decoded names in turn, routing to the Code 128 generator, the QR generator,
 * or defaultResult. Both generators read a JSON object from the command params, build a
 * CreateBarcodeModel for the app component's PNG use case, and Base64-encode the returned bytes
 * into a data URI. Each delivers its result map to the page by dispatching CALLBACK_CODE with the
 * callback id; on any exception the map holds only a boxed Boolean under the success-flag key.
 */
package unnamed

import android.util.Base64

import com.selrilia.domain.model.BarcodeType
import com.selrilia.domain.model.CreateBarcodeModel

import org.json.JSONObject

/**
 * getActivity, appComponent, getDispatchTarget and defaultResult are called here but not declared
 * in this class.
 */
class BarcodeHandler : BaseHandler() {

    companion object {
        @JvmField
        val LABEL: String = StringDecoder.decode(469053793, byteArrayOf(), -863055639, 410784127, 1412688976, false)
    }

    /**
     * Returns null whenever either barcode branch runs, because those branches deliver their map
     * through the callback; only the fall-through returns defaultResult().
     */
    override fun handle(command: BridgeCommand): HashMap<String, Any?>? {
        val tag = StringDecoder.decode(byteArrayOf(), 1584749011, -962211221, 324882553, false)
        // The command and a decoded tag are placed into an array whose size and slots come from
        // decoded numeric comparisons, and EVENT_TRACE_TAG receives it with no target object.
        val traceArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(-2042375507, -1665775269, byteArrayOf(), 1799553231, 1332526336, false)) > 3) 3 else 2)
        traceArgs[if (Integer.parseInt(StringDecoder.decode(44846052, byteArrayOf(), 856375224, 1333410572, 1558077201, false)) > 1) 1 else 0] = command
        traceArgs[if (Integer.parseInt(StringDecoder.decode(byteArrayOf(), -1803872362, 1375449841, 535538060, -14065826, false)) > 0) 1 else 0] = tag
        CallDispatcher.dispatch(null, CallDispatcher.EVENT_TRACE_TAG, traceArgs)

        val name = command.name
        // The name test goes through CHECK_CODE with the command name and this decoded name, and
        // the result is cast to Boolean; a null or non-Boolean result throws out of handle, since
        // nothing here catches it.
        val code128Name = StringDecoder.decode(1491466488, -1243109709, byteArrayOf(), 1755577752, false)
        val code128Args = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(-2042375507, -1665775269, byteArrayOf(), 1799553231, 1332526336, false)) <= 3) 2 else 3)
        code128Args[if (Integer.parseInt(StringDecoder.decode(44846052, byteArrayOf(), 856375224, 1333410572, 1558077201, false)) > 1) 1 else 0] = name
        code128Args[if (Integer.parseInt(StringDecoder.decode(byteArrayOf(), -1803872362, 1375449841, 535538060, -14065826, false)) > 0) 1 else 0] = code128Name

        val map: HashMap<String, Any?>?
        if (CallDispatcher.dispatch(null, CallDispatcher.CHECK_CODE, code128Args) as Boolean) {
            // Code 128 is tested first, so a name accepted by both checks is handled as Code 128.
            map = generateCode128Image(command.callbackId, command.params)
        } else {
            // Reached only when the Code 128 check is false; the same CHECK_CODE test is repeated
            // with a second decoded name.
            val qrName = StringDecoder.decode(byteArrayOf(), -1818688639, 1941674665, false)
            val qrArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(-2042375507, -1665775269, byteArrayOf(), 1799553231, 1332526336, false)) <= 1) 1 else 2)
            qrArgs[if (Integer.parseInt(StringDecoder.decode(44846052, byteArrayOf(), 856375224, 1333410572, 1558077201, false)) > 1) 1 else 0] = name
            qrArgs[if (Integer.parseInt(StringDecoder.decode(byteArrayOf(), -1803872362, 1375449841, 535538060, -14065826, false)) > 0) 1 else 0] = qrName
            map = if (CallDispatcher.dispatch(null, CallDispatcher.CHECK_CODE, qrArgs) as Boolean) {
                generateQrCodeImage(command.callbackId, command.params)
            } else {
                // Neither name matched, so no callback is dispatched by this class and the caller
                // gets defaultResult() directly.
                defaultResult()
            }
        }
        return map
    }

    /**
     * Builds a QR code image from params and sends the outcome to callbackId; the method's own
     * return value is null.
     */
    private fun generateQrCodeImage(callbackId: String, params: Map<String, Any?>): HashMap<String, Any?>? {
        val activity = getActivity(params)
        val resultMap = HashMap<String, Any?>()

        try {
            // The barcode description must be a JSONObject under this key; a missing or
            // differently typed value throws into the catch, as does an absent value field read by
            // getString.
            val barcode = params[StringDecoder.decode(1901288901, -948123026, byteArrayOf(), false)] as JSONObject
            val value = barcode.getString(StringDecoder.decode(-252705888, byteArrayOf(), 1329204295, false))
            // optInt yields 0 for an absent width or height, and those zeros go into
            // CreateBarcodeModel unchanged.
            val width = barcode.optInt(StringDecoder.decode(-1550904188, -648309062, byteArrayOf(), -1443771224, -1272674126, false))
            val height = barcode.optInt(StringDecoder.decode(-23907780, byteArrayOf(), -327447080, -854346003, false))
            val format = barcode.optString(StringDecoder.decode(1007425622, byteArrayOf(), 191868179, 285860929, false))

            val createBarcodeUseCase = appComponent(activity).createBarcodePng()
            // The margin is 10 converted by dpToPx with the application context.
            val margin = 10.dpToPx(activity.applicationContext)
            Integer.parseInt(StringDecoder.decode(44846052, byteArrayOf(), 856375224, 1333410572, 1558077201, false))
            // The use case is invoked as a function and yields bytes, which is what
            // Base64.encodeToString needs below.
            val bitmap = createBarcodeUseCase(CreateBarcodeModel(BarcodeType.QR_CODE, value, width, height, margin))
            Integer.parseInt(StringDecoder.decode(44846052, byteArrayOf(), 856375224, 1333410572, 1558077201, false))

            // The Base64 flag is 1 (NO_PADDING) or 0 (DEFAULT), chosen by the decoded comparison.
            val base64String = Base64.encodeToString(bitmap, if (Integer.parseInt(StringDecoder.decode(44846052, byteArrayOf(), 856375224, 1333410572, 1558077201, false)) > 1) 1 else 0)
            // Success is stored as a Boolean under a decoded key; the catch writes to this same
            // key, so the page reads one flag field in either outcome.
            resultMap[StringDecoder.decode(750695583, byteArrayOf(), 27451298, 1629669686, false)] =
                Integer.parseInt(StringDecoder.decode(byteArrayOf(), -1803872362, 1375449841, 535538060, -14065826, false)) > 0
            // The image travels as a data URI: a format of png gives a string starting
            // data:image/png;base64, followed by the encoded bytes.
            resultMap[StringDecoder.decode(byteArrayOf(), 369006391, -960139449, -1741629916, -635101147, false)] =
                "data:image/" + format + ";base64," + base64String
        } catch (e: Exception) {
            // On failure no image entry is written; the flag is boxed by CallDispatcher4 and put
            // into resultMap through MAP_PUT, with resultMap as the dispatch target.
            val key = StringDecoder.decode(750695583, byteArrayOf(), 27451298, 1629669686, false)
            val flag = Integer.parseInt(StringDecoder.decode(44846052, byteArrayOf(), 856375224, 1333410572, 1558077201, false)) > 1
            val boxArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(byteArrayOf(), -1803872362, 1375449841, 535538060, -14065826, false)) > 0) 1 else 0)
            boxArgs[if (Integer.parseInt(StringDecoder.decode(44846052, byteArrayOf(), 856375224, 1333410572, 1558077201, false)) > 1) 1 else 0] = flag
            val boxed = CallDispatcher4.dispatch(null, CallDispatcher4.BOOLEAN_CODE, boxArgs) as Boolean?
            val putArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(-2042375507, -1665775269, byteArrayOf(), 1799553231, 1332526336, false)) <= 3) 2 else 3)
            putArgs[if (Integer.parseInt(StringDecoder.decode(44846052, byteArrayOf(), 856375224, 1333410572, 1558077201, false)) > 1) 1 else 0] = key
            putArgs[if (Integer.parseInt(StringDecoder.decode(byteArrayOf(), -1803872362, 1375449841, 535538060, -14065826, false)) > 0) 1 else 0] = boxed
            CallDispatcher.dispatch(resultMap, CallDispatcher.MAP_PUT, putArgs)
        }

        // The result is delivered to the page through the callback, not returned
        CallDispatcher.dispatch(getDispatchTarget(), CallDispatcher.CALLBACK_CODE, arrayOf(callbackId, resultMap))

        // handle forwards this null, so a QR request returns nothing to its caller.
        return null
    }

    /**
     * Same steps as generateQrCodeImage except for BarcodeType.CODE_128; keys and the result shape
     * must stay in step between the two.
     */
    private fun generateCode128Image(callbackId: String, params: Map<String, Any?>): HashMap<String, Any?>? {
        val activity = getActivity(params)
        val result = HashMap<String, Any?>()

        try {
            val json = params[StringDecoder.decode(1901288901, -948123026, byteArrayOf(), false)] as JSONObject
            val value = json.getString(StringDecoder.decode(-252705888, byteArrayOf(), 1329204295, false))
            val viewWidth = json.optInt(StringDecoder.decode(-1550904188, -648309062, byteArrayOf(), -1443771224, -1272674126, false))
            val viewHeight = json.optInt(StringDecoder.decode(-23907780, byteArrayOf(), -327447080, -854346003, false))
            val imageType = json.optString(StringDecoder.decode(1007425622, byteArrayOf(), 191868179, 285860929, false))

            val createBarcodeUseCase = appComponent(activity).createBarcodePng()
            val margin = 10.dpToPx(activity.applicationContext)
            Integer.parseInt(StringDecoder.decode(44846052, byteArrayOf(), 856375224, 1333410572, 1558077201, false))
            // CODE_128 is the only model input that differs from the QR path.
            val imageBytes = createBarcodeUseCase(CreateBarcodeModel(BarcodeType.CODE_128, value, viewWidth, viewHeight, margin))
            Integer.parseInt(StringDecoder.decode(44846052, byteArrayOf(), 856375224, 1333410572, 1558077201, false))

            val encoded = Base64.encodeToString(imageBytes, if (Integer.parseInt(StringDecoder.decode(44846052, byteArrayOf(), 856375224, 1333410572, 1558077201, false)) > 1) 1 else 0)
            result[StringDecoder.decode(750695583, byteArrayOf(), 27451298, 1629669686, false)] =
                Integer.parseInt(StringDecoder.decode(byteArrayOf(), -1803872362, 1375449841, 535538060, -14065826, false)) > 0
            // imageType is inserted unchecked, so whatever format the page sent becomes the
            // subtype of the data URI.
            result[StringDecoder.decode(byteArrayOf(), 369006391, -960139449, -1741629916, -635101147, false)] =
                "data:image/" + imageType + ";base64," + encoded
        } catch (e: Exception) {
            // The callback dispatch sits outside the try, so the page is answered after this
            // failure branch as well as after success, with only the boxed flag in the map here.
            val key = StringDecoder.decode(750695583, byteArrayOf(), 27451298, 1629669686, false)
            val flag = Integer.parseInt(StringDecoder.decode(44846052, byteArrayOf(), 856375224, 1333410572, 1558077201, false)) > 1
            val boxArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(byteArrayOf(), -1803872362, 1375449841, 535538060, -14065826, false)) > 0) 1 else 0)
            boxArgs[if (Integer.parseInt(StringDecoder.decode(44846052, byteArrayOf(), 856375224, 1333410572, 1558077201, false)) > 1) 1 else 0] = flag
            val boxed = CallDispatcher4.dispatch(null, CallDispatcher4.BOOLEAN_CODE, boxArgs) as Boolean?
            val putArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(-2042375507, -1665775269, byteArrayOf(), 1799553231, 1332526336, false)) > 1) 2 else 1)
            putArgs[if (Integer.parseInt(StringDecoder.decode(44846052, byteArrayOf(), 856375224, 1333410572, 1558077201, false)) > 1) 1 else 0] = key
            putArgs[if (Integer.parseInt(StringDecoder.decode(byteArrayOf(), -1803872362, 1375449841, 535538060, -14065826, false)) > 0) 1 else 0] = boxed
            CallDispatcher.dispatch(result, CallDispatcher.MAP_PUT, putArgs)
        }

        // The result is delivered to the page through the callback, not returned
        CallDispatcher.dispatch(getDispatchTarget(), CallDispatcher.CALLBACK_CODE, arrayOf(callbackId, result))

        // As with the QR path, handle passes this null on to its caller.
        return null
    }
}
