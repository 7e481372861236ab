/*
 * Records the outcome of one file in a batch save and sends the combined result once the shared
 * array holds as many entries as saveList. Each instance owns the result object for its index but
 * shares resultArray and saveList with the other listeners of the batch, so entries land in
 * completion order, not index order. Failed and finished saves both append an entry and both end
 * in a success callback with code S000000; only the per-file code in each entry tells them apart.
 */
package com.selrilia.shared_platform.presentation.hybrid.plugin

import com.selrilia.shared_platform.core.component.SHSPLog
import java.io.File
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

internal class SaveContentsProcessListener(
    private val resultObject: JSONObject,
    private val index: Int,
    private val resultArray: JSONArray,
    private val saveList: JSONArray,
    private val owner: SHPPluginDevice,
    private val success: String,
) : SHPPluginDevice.SaveFileResultListener {
    override fun onSaveFileFailed(errorCode: String, errorMessage: String) {
        SHSPLog.e("SHPPluginDevice", "[saveContetFiles] result : FAIL")
        SHSPLog.e("SHPPluginDevice", "[saveContetFiles] errorCode : $errorCode")
        SHSPLog.e("SHPPluginDevice", "[saveContetFiles] errorMessage : $errorMessage")

        try {
            resultObject.put("index", index)
            resultObject.put("indexFilePath", "")
            resultObject.put("indexResultCode", errorCode)
            resultObject.put("indexResultMessage", errorMessage)
        } catch (e: JSONException) {
        }

        resultArray.put(resultObject)

        // With three requested files, the third entry to arrive triggers the callback, whichever
        // listener adds it.
        if (saveList.length() == resultArray.length()) {

            owner.sendSplunkMintPlugin("Device.saveContentFiles success 콜백")
            owner.callback(
                success,
                owner.makeResultData(
                    resultArray,
                    "S000000",
                    "플러그인 처리 결과가 성공하였습니다."
                )
            )
        }
    }

    override fun onSaveFileFinished(saveFile: File) {
        SHSPLog.e("SHPPluginDevice", "[saveContetFiles] result : SUCCESS")
        SHSPLog.e("SHPPluginDevice", "[saveContetFiles] file : ${saveFile.path}")
        try {
            resultObject.put("index", index)
            resultObject.put("indexFilePath", saveFile.path)
            resultObject.put("indexResultCode", "S000000")
            resultObject.put("indexResultMessage", "플러그인 처리 결과가 성공하였습니다.")
        } catch (e: JSONException) {
        }
        resultArray.put(resultObject)

        if (saveList.length() == resultArray.length()) {
            owner.sendSplunkMintPlugin("Device.saveContentFiles success 콜백")
            owner.callback(
                success,
                owner.makeResultData(
                    resultArray,
                    "S000000",
                    "플러그인 처리 결과가 성공하였습니다."
                )
            )
        }
    }
}
