/*
 * Receives the outcome of an image capture and reports it to the web page through the owner's
 * callback, logging it and sending a tracking message first. A failure forwards the capture
 * utility's own error code and message with an empty data object. A success builds a result whose
 * image field holds the Base64 text of the bytes when returnImage is set, or an empty string
 * otherwise, and sends it under code S000000.
 */
package com.selrilia.shared_platform.presentation.hybrid.plugin

import android.util.Base64
import com.selrilia.shared_platform.core.component.SHSPLog
import com.selrilia.shared_platform.utils.SHSPCaptureUtil
import org.json.JSONObject

internal class CaptureResultListener(
    private val owner: SHPPluginDevice,
    private val failed: String,
    private val returnImage: Boolean,
    private val success: String,
) : SHSPCaptureUtil.ResultListener {
    override fun onCaptureFailed(
        errorCode: String,
        errorMessage: String
    ) {
        SHSPLog.e("SHPPluginDevice", "[capture] result : FAIL")
        SHSPLog.e("SHPPluginDevice", "[capture] errorCode : $errorCode")
        SHSPLog.e("SHPPluginDevice", "[capture] errorMessage : $errorMessage")

        owner.sendSplunkMintPlugin("Device.capture fail 콜백, errorCode : $errorCode , errorMessage : $errorMessage")
        owner.callback(
            failed,
            owner.makeResultData(
                JSONObject(),
                errorCode,
                errorMessage
            )
        )
    }

    override fun onCaptureFinished(imageData: ByteArray) {
        SHSPLog.e("SHPPluginDevice", "[capture] result : SUCCESS")
        SHSPLog.e("SHPPluginDevice", "[capture] imageData Size : ${imageData.size}")

        val result = JSONObject()
        try {
            if (returnImage) {
                // Base64.DEFAULT wraps its output with line breaks, so the string the page
                // receives can contain newlines.
                val imageStr = Base64.encodeToString(imageData, Base64.DEFAULT)
                result.put("image", imageStr)
            } else {
                result.put("image", "")
            }

            owner.sendSplunkMintPlugin("Device.capture success 콜백")
            owner.callback(
                success,
                owner.makeResultData(
                    result,
                    "S000000",
                    "플러그인 처리 결과가 성공하였습니다."
                )
            )
        } catch (e: Exception) {
            // An exception while building or delivering the success result is reported instead as
            // a failure with the generic code E000000.
            owner.sendSplunkMintPlugin("Device.capture fail 콜백", e)
            owner.callback(
                failed,
                owner.makeResultData(
                    JSONObject(),
                    "E000000",
                    "플러그인 처리 결과가 실패하였습니다."
                )
            )
        }
    }
}
