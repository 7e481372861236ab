/*
 * Turns text sent by the shared web platform into a CODE_128 barcode or QR code PNG and returns it
 * as a base64 data URI. execute routes the command's action name to one of two handlers, and an
 * unknown action returns null with no reply. Each handler reads its arguments from the JSONObject
 * under ONE_PARAM, gets the PNG use case from the application entry point, and answers through
 * responseAction with the command's actionId, so its own return value stays null.
 */
package com.selrilia.supersol.presentation.ui.sharedplatform.bridge

import android.util.Base64
import com.selrilia.domain.model.BarcodeType
import com.selrilia.domain.model.CreateBarcodeModel
import com.selrilia.supersol.presentation.extension.dpToPx
import com.selrilia.supersol.presentation.ui.sharedplatform.SPlusBridge
import com.selrilia.supersol.presentation.ui.sharedplatform.SPlusBridgeCommand
import org.json.JSONObject

class UtilsSPlusBridge: SPlusBridge() {
    companion object {
        const val SERVICE_NAME = "Utils"
    }

    override fun execute(command: SPlusBridgeCommand): HashMap<String, Any>? {
        when(command.action) {
            "barcodeToBase64EncodedString" -> {
                return barcodeToBase64EncodedString(command.actionId, command.params)
            }
            "qrcodeToBase64EncodedString" -> {
                return qrcodeToBase64EncodedString(command.actionId, command.params)
            }
        }
        return null
    }

    private fun barcodeToBase64EncodedString(actionId: String, params: Map<String, Any?>): HashMap<String, Any>? {
        // This call sits outside the try, so any exception it throws propagates instead of
        // producing a success=false reply.
        val fa = params.requireFragmentActivity()
        val rspMap = hashMapOf<String, Any>()

        try {
            // If ONE_PARAM is missing or is not a JSONObject, this cast throws. A missing barcode
            // key also throws. Both end in the catch with success=false. When absent, width and
            // height fall back to 0 and formatName to an empty string.
            val param: JSONObject = params["ONE_PARAM"] as JSONObject

            val barcode = param.getString("barcode")
            val width = param.optInt("width")
            val height = param.optInt("height")
            val formatName = param.optString("formatName")

            val createBarcodePngUseCase = getApplicationEntryPoint(fa).provideCreateBarcodePngUseCase()

            val encoded = Base64.encodeToString(createBarcodePngUseCase.invoke(
                CreateBarcodeModel(BarcodeType.CODE_128, barcode, width, height, 10.dpToPx(fa.applicationContext))
            ), Base64.DEFAULT)

            rspMap["success"] = true
            // formatName goes into the prefix as given, so formatName "png" yields
            // "data:image/png;base64," followed by the encoded bytes.
            rspMap["imageData"] = "data:image/$formatName;base64,$encoded"
        } catch (_: Exception) {
            rspMap["success"] = false
        }
        // This runs after either branch, so each call sends exactly one reply: success true with
        // imageData, or success false alone.
        responseAction(actionId, rspMap)
        return null
    }

    /**
     * Identical to barcodeToBase64EncodedString except that the model requests
     * BarcodeType.QR_CODE.
     */
    private fun qrcodeToBase64EncodedString(actionId: String, params: Map<String, Any?>): HashMap<String, Any>? {
        val fa = params.requireFragmentActivity()
        val rspMap = hashMapOf<String, Any>()

        try {
            val param: JSONObject = params["ONE_PARAM"] as JSONObject

            val barcode = param.getString("barcode")
            val width = param.optInt("width")
            val height = param.optInt("height")
            val formatName = param.optString("formatName")

            val createBarcodePngUseCase = getApplicationEntryPoint(fa).provideCreateBarcodePngUseCase()

            val encoded = Base64.encodeToString(createBarcodePngUseCase.invoke(
                CreateBarcodeModel(BarcodeType.QR_CODE, barcode, width, height, 10.dpToPx(fa.applicationContext))
            ), Base64.DEFAULT)

            rspMap["success"] = true
            rspMap["imageData"] = "data:image/$formatName;base64,$encoded"
        } catch (_: Exception) {
            rspMap["success"] = false
        }
        responseAction(actionId, rspMap)
        return null
    }
}
