/*
 * Bridges page JavaScript to certificate signing, certificate listing and document scraping
 * actions, handing results back through the callback names the page supplies. Signing runs in two
 * stages. The secure keypad is shown first and its encrypted input is copied into a shared
 * sendData object. The signing action then runs, and its output is merged into that same object
 * before the success name receives it. The scraping entry points parse loosely typed JSON strings,
 * treat the texts "null" and "undefined" as absent, and choose success or failure by inspecting
 * the returned scraping data.
 */
package com.selrilia.shared_platform.presentation.hybrid.plugin

import android.app.Activity
import android.text.TextUtils
import android.util.Base64
import android.webkit.JavascriptInterface

import com.selrilia.shared_platform.SHSharedPlatform
import com.selrilia.shared_platform.core.action.SHSPAction
import com.selrilia.shared_platform.core.action.SHSPActionCertification
import com.selrilia.shared_platform.core.action.SHSPActionSecureKey
import com.selrilia.shared_platform.core.component.SHSPLog
import com.selrilia.shared_platform.core.network.SHSPAPISessionContainer
import com.selrilia.shared_platform.core.scraping.SHSPScrapingRequester
import com.selrilia.shared_platform.presentation.hybrid.SHPHybridBaseActivity
import com.selrilia.shared_platform.presentation.hybrid.view.SHPHybridActivity
import com.selrilia.shared_platform.presentation.hybrid.view.SHPHybridView
import com.selrilia.shared_platform.utils.SHSPFileUtil
import com.selrilia.shared_platform.utils.SHSPPreference
import com.selrilia.shared_platform.utils.SHSPProfiler
import com.selrilia.shared_platform.utils.SHSStringUtil

import java.util.Formatter
import java.util.HashMap

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Each public method is annotated for the WebView bridge, so it runs on a bridge thread rather
 * than the main thread. UI work such as the keypad and the loading indicator is therefore launched
 * on Dispatchers.Main.
 */
class SHPPluginCertificate(view: SHPHybridView) : SHPPlugin(view) {

    /**
     * 인증서로 Sign 데이터를 생성
     *
     * @param originalString 전자서명 대상 데이터
     * @param certInfo       인증서 정보
     * @param options        signing 과 함께 나갈 키패드 테그 정보값
     * @param success        성공 콜백
     * @param failed         실패 콜백
     */
    @JavascriptInterface
    fun generateSignString(
        originalString: String?,
        certInfo: String?,
        options: String,
        success: String?,
        failed: String?
    ) {
        SHSPLog.e("cert", "generateSignString option: $options")
        // sendData is captured by both the keypad listener and the later signing listener, so
        // keypad fields and signature fields end up in one object handed to success.
        val sendData = JSONObject()


        // 키패드 처리 결과
        val keypadResultListener = SHSPAction.ResultListener { resultData ->
            if (resultData != null) {
                // Only a keypad result carrying eccData or encData goes on to signing. Any other
                // result, or a null one, ends here with neither success nor failed called.
                if (resultData.containsKey("eccData") || resultData.containsKey("encData")) {
                    SHSPLog.e("//sign keypad//", resultData.keys.toString())
                    try {
                        // Keypad fields are written before signing starts, so they are already
                        // present when the signing listener adds the signature fields.
                        this.setDataAfterKeypad(sendData, resultData)
                        // 키패드 입력처리 이후...
                        val result = SHSPAction.ResultListener { resultData ->
                            SHSPLog.e("//sign result//", resultData.toString())
                            this.setDataAfterSigning(sendData, resultData, certInfo)
                            sendSplunkMintPlugin("Certificate.generateSignString 플러그인 success 콜백")
                            this.callback(success, sendData)
                        }
                        val act: SHSPActionCertification = SHSPActionCertification()
                        // aesEncData is passed with its "encData/-/" prefix removed, e.g.
                        // "encData/-/abc" becomes "abc". certInfo is parsed here, so a malformed
                        // certInfo throws into the catch below and reaches failed with the
                        // exception message.
                        act.signing(
                            this._ownerView.context,
                            originalString,
                            JSONObject(certInfo),
                            resultData["aesEncData"].toString().replace("encData/-/", ""),
                            this.signingCharSet,
                            result
                        )
                    } catch (e: Exception) {
                        sendSplunkMintPlugin("Certificate.generateSignString 플러그인 exception 발생", e)
                        this.callback(failed, e.message)
                    }
                }
            }
        }

        // Showing the keypad is UI work and this method runs on the bridge thread, so it is
        // launched in a main-thread coroutine. An exception while parsing options or showing the
        // keypad is caught with no report and no page callback.
        CoroutineScope(Dispatchers.Main).launch {

            try {
                SHSPActionSecureKey().show(
                    this@SHPPluginCertificate._ownerView.context,
                    JSONObject(options),
                    keypadResultListener
                )
            } catch (e: Exception) {
            }
        }


    }

    /**
     * 자바 script로 pdf 서명 요청한다.
     *
     * @param originalString 서명대상 평문
     * @param pdfHashData    pdf의 해쉬값
     * @param certInfo       사용할 인증서 json 데이터
     * @param options        키패드 입력 처리시 필요한 정보값
     * @param success        콜백
     * @param failed         콜백
     */
    @JavascriptInterface
    fun generateSignPdf(
        originalString: String?,
        pdfHashData: String?,
        certInfo: String?,
        options: String,
        success: String?,
        failed: String?
    ) {
        SHSPLog.e("cert", "generateSignString option: $options")
        // Follows the same shared-object flow as generateSignString, except that the PDF hash list
        // is also passed to signingPdf.
        val sendData = JSONObject()

        // 키패드 처리 결과
        val keypadResultListener = SHSPAction.ResultListener { resultData ->
            if (resultData != null) {
                SHSPLog.e("//sign keypad//", resultData.keys.toString())
                if (resultData.containsKey("eccData") || resultData.containsKey("encData")) {
                    try {
                        this.setDataAfterKeypad(sendData, resultData)
                        // 키패드 입력처리 이후...

                        val signResultListener = SHSPAction.ResultListener { resultData ->
                            SHSPLog.e("//sign result//", resultData.toString())
                            this.setDataAfterSigning(sendData, resultData, certInfo)
                            sendSplunkMintPlugin("Certificate.generateSignPdf 플러그인 success 콜백")
                            this.callback(success, sendData)
                        }
                        // pdfHashData must be a JSON array string. A parse error lands in the
                        // catch below and calls failed.
                        val jsonPdfHash = JSONArray(pdfHashData)

                        val act: SHSPActionCertification = SHSPActionCertification()
                        act.signingPdf(
                            this._ownerView.context,
                            originalString,
                            jsonPdfHash,
                            JSONObject(certInfo),
                            resultData["aesEncData"].toString().replace("encData/-/", ""),
                            this.signingCharSet,
                            signResultListener
                        )
                    } catch (e: Exception) {
                        sendSplunkMintPlugin("Certificate.generateSignPdf 플러그인 exception 발생", e)
                        this.callback(failed, e.message)
                    }
                } else {
                    // Without eccData or encData, only a report is sent and the page receives
                    // neither callback.
                    try {
                        sendSplunkMintPlugin("Certificate.generateSignPdf 플러그인 fail, eccData,encData 존재하지않음, 해당부분 콜백없음 확인필요.")
                    } catch (_: Exception) {
                    }
                }
            }
        }

        CoroutineScope(Dispatchers.Main).launch {

            try {
                // Errors while parsing options or showing the keypad are reported but do not call
                // failed.
                SHSPActionSecureKey().show(
                    this@SHPPluginCertificate._ownerView.context,
                    JSONObject(options),
                    keypadResultListener
                )
            } catch (e: Exception) {
                sendSplunkMintPlugin("Certificate.generateSignPdf 플러그인 exception 발생", e)
            }
        }
    }

    /**
     * Signing 이 끝난후에 데이터 설정하기
     */
    private fun setDataAfterSigning(
        sendData: JSONObject,
        resultData: HashMap<String, Any?>,
        certInfo: String?
    ) {
        // 데이터 설정하기
        try {
            // Signing output keys are renamed for the page: pkcs7data becomes signed_data,
            // pdfSignData becomes signed_data_pdf and etcData becomes etc_data. Each is added only
            // when non-null. A JSONException from any put is caught without a report, leaving the
            // fields already written in place.
            if (resultData["pkcs7data"] != null) sendData.put(
                "signed_data",
                resultData["pkcs7data"].toString()
            )
            if (resultData["pdfSignData"] != null) sendData.put(
                "signed_data_pdf",
                resultData["pdfSignData"].toString()
            )
            if (resultData["etcData"] != null) sendData.put(
                "etc_data",
                resultData["etcData"].toString()
            )
            if (resultData["issueDate"] != null) {
                sendData.put("issueDate", resultData["issueDate"].toString())
            }

            // 인증서 인덱스 번호를 추가한다.
            try {
                // certIndex comes from certInfo's index field, read either at the top level or
                // inside a nested object under "인증서"; e.g. {"인증서":{"index":"2"}} gives certIndex
                // "2". If certInfo does not parse, certIndex becomes an empty string. If it parses
                // but has no index, the key is left out.
                var jsonObj = JSONObject(certInfo)
                if (jsonObj.has("인증서")) {
                    jsonObj = jsonObj.getJSONObject("인증서")
                }
                if (jsonObj.has("index")) {
                    val certIndex = jsonObj.getString("index")
                    sendData.put("certIndex", certIndex)
                }
            } catch (e: Exception) {
                sendData.put("certIndex", "")
            }

        } catch (e: JSONException) {
        }

    }

    /**
     * Copies the keypad result into sendData before signing. A JSONException from any put ends the
     * copy and leaves the fields written so far.
     */
    private fun setDataAfterKeypad(sendData: JSONObject, resultData: HashMap<String, Any?>) {
        // 평문 암호화 처리된 결과 가져와서 전달

        try {
            // userInfo, dummyData, encData and focus are always written as toString of the map
            // value, so a missing key yields the text "null". plainData instead falls back to an
            // empty string.
            sendData.put("userInfo", resultData["userInfo"].toString())
            if (resultData.containsKey("plainData") && resultData["plainData"] != null) {
                sendData.put("plainData", resultData["plainData"].toString())
            } else {
                sendData.put("plainData", "")
            }
            sendData.put("dummyData", resultData["dummyData"].toString())
            sendData.put("encData", resultData["encData"].toString())


            // eccData and aesEncData are added only when present and non-null, so the page can
            // tell which encryption output the keypad produced.
            if (resultData.containsKey("eccData") && resultData["eccData"] != null) {
                sendData.put("eccData", resultData["eccData"].toString())
            }
            if (resultData.containsKey("aesEncData") && resultData["aesEncData"] != null) {
                sendData.put("aesEncData", resultData["aesEncData"].toString())
            }


            sendData.put("focus", resultData["focus"].toString())
        } catch (e: JSONException) {
        }

    }

    /**
     * 서명용 CharSet 가져오기
     * @return CharSet 값
     */
    private val signingCharSet: String
        get() {
            // Signing uses euc-kr only when the owning view's context is a SHPHybridBaseActivity
            // whose _category is exactly "BANK". Any other category, or a context of another type,
            // signs with utf-8.
            var charSet = "utf-8"
            if (this._ownerView.context is SHPHybridBaseActivity<*>) {
                val activity = this._ownerView.context as SHPHybridBaseActivity<*>
                if ("BANK" == activity._category) {
                    charSet = "euc-kr"
                }
            }
            return charSet
        }

    /**
     * Base64 데이터를 받아서, Hex String으로 변환하기
     * @param originData Base64 데이터
     */
    @JavascriptInterface
    fun convertHexString(originData: String, success: String?, failed: String?) {
        try {
            // Each decoded byte is written as two lowercase hex digits, and Formatter renders a
            // negative Byte as unsigned. For example, "AQL/" decodes to bytes 1, 2 and -1 and
            // yields "0102ff". Invalid Base64 throws IllegalArgumentException, which goes to
            // failed with its message.
            val decoded = Base64.decode(originData.toByteArray(), Base64.DEFAULT)
            val formatter = Formatter()
            for (b in decoded) {
                formatter.format("%02x", b)
            }
            val hexStr = formatter.toString()
            sendSplunkMintPlugin("Certificate.convertHexString 플러그인 success 콜백")
            this.callback(success, hexStr)
        } catch (e: Exception) {
            sendSplunkMintPlugin("Certificate.convertHexString 플러그인 fail 콜백")
            this.callback(failed, e.message)
        }

    }

    /**
     * 인증서 리스트 전달하기
     *
     * @param callBack 콜백함수명
     */
    @JavascriptInterface
    fun certList(callBack: String?) {
        SHSPLog.e("test", "certlist")
        val act: SHSPActionCertification = SHSPActionCertification()
        // The action takes the listener first and the context second. The page name is called only
        // when the result holds certList; otherwise nothing reaches the page and only a report is
        // sent.
        act.list(SHSPAction.ResultListener { resultData ->
            val certList = resultData["certList"]
            if (certList != null) {
                sendSplunkMintPlugin("Certificate.certList 플러그인 콜백")
                this.callback(callBack, certList)
            } else {
                sendSplunkMintPlugin("Certificate.certList 플러그인 호출했으나 certList 존재안함")
            }
        }, this._ownerView.context)
    }

    /**
     * 자바 script로 스크래핑 요청한다.
     *
     * @param parameter 스크래핑시 전달 데이터
     * @param success   콜백
     * @param failed    콜백
     */
    @JavascriptInterface
    fun scraping(parameter: String?, success: String?, failed: String?, progress: String?) {
        SHSPLog.e("scraping", "getScraping Call!!!")
        SHSPLog.e("scraping", "getScraping parameter:[$parameter]")


        try {
            // 스크래핑 실서버 / 더미 서버 전환 값
            val useDummyScraping =
                SHSPPreference(this._ownerView.context).getBoolean(
                    "SHSP_PROPERTY",
                    "USE_DUMMY_SCRAPING"
                )
            // When the USE_DUMMY_SCRAPING preference is set, no request is made. The bundled
            // dummy_scraping.txt is parsed as a JSON object and passed to success. A read or parse
            // failure falls to the outer catch, which only reports.
            if (useDummyScraping) {
                SHSPLog.d("DKLog", "==========================================")
                SHSPLog.d("DKLog", "[SHPPluginCertificate] Dummy scraping: ")
                SHSPLog.d("DKLog", "==========================================")
                val data = SHSPFileUtil.readFile(this._ownerView.context, "dummy_scraping.txt")

                sendSplunkMintPlugin("Certificate.scraping 플러그인 success 콜백(useDummyScraping)")
                this.callback(success, JSONObject(data))
                SHSPProfiler.getProfiler("SHAREDPLATFORM_SCRAPING").printAll()
            } else {
                var jsonArray: JSONArray? = null
                var dataObj: JSONObject? = null// 메소드 파라메터
                // parameter is parsed only when it is non-null and its trimmed text is not "null"
                // or "undefined". Otherwise dataObj stays null and the request is still made with
                // null.
                if (parameter != null && parameter.trim() != "null" && parameter.trim() != "undefined") {
                    try {
                        // DOCUMENT_TYPE lists the document keys later checked for success.
                        // optJSONArray gives null when the key is absent or is not an array.
                        dataObj = JSONObject(parameter)


                        /**
                         * 스크래핑 성공여부 확인하는 값
                         */
                        jsonArray = dataObj!!.optJSONArray("DOCUMENT_TYPE")
                        try {
                            // JSON 데이터에 스크래핑 URL 있으면 입력
                            if (dataObj.has("SCRAPING_URL") && !TextUtils.isEmpty(
                                    dataObj.optString(
                                        "SCRAPING_URL"
                                    )
                                )
                            ) {
                                // A non-empty SCRAPING_URL is stored on the shared platform
                                // singleton before the request, replacing whatever value was held
                                // there.
                                val sharedPlatform: SHSharedPlatform = SHSharedPlatform.instance()
                                sharedPlatform.scrapingUrl = dataObj.optString("SCRAPING_URL")
                            }
                        } catch (e: Exception) {
                            SHSPLog.trace(e)
                            // An error here clears dataObj but keeps jsonArray. The request then
                            // goes out with null parameters, while success is still judged by
                            // DOCUMENT_TYPE.
                            dataObj = null
                        }

                    } catch (e: Exception) {
                        // A parse failure clears both, so the request receives null and
                        // non-progress results go to failed.
                        SHSPLog.trace(e)
                        dataObj = null
                        jsonArray = null
                    }

                }

                // The listener reads this fixed reference. When it is null, no document type can
                // mark success.
                val documentTypes = jsonArray

                // 플러그인에서 스크래핑 콜백에 대한 리스너
                val pluginSctachingListener =
                    SHSPAction.ResultListener { jsonObject ->
                        if ("PROGRESS" == jsonObject["ACTION_TYPE"]) {
                            SHSPLog.e("SCRAPING", "plugin progress listener")
                            callback(
                                true,
                                progress,
                                jsonObject["CURRENT_INDEX"], jsonObject["MAX"], jsonObject["PERCENT"]
                            )
                        } else {
                            // 콜백 data는 resultData가 아니라
                            // sharedplatform에서 전달해준 json 데이터에
                            // SCRAPING 데이터안에 있는 값들 보고 넣어주자

                            var scrachingIsSuccess = false
                            val scrapingJson =
                                jsonObject["SCRAPING_DATA"] as JSONObject? // 스크래핑데이터가 들어있는 공간

                            if (documentTypes != null) {
                                // Success needs at least one listed document type whose entry in
                                // SCRAPING_DATA is an object with RESULT true. For example,
                                // DOCUMENT_TYPE ["A","B"] with SCRAPING_DATA
                                // {"A":{"RESULT":false},"B":{"RESULT":true}} succeeds at "B". A
                                // missing entry makes get throw JSONException, and that entry is
                                // skipped.
                                for (i in 0 until documentTypes.length()) {

                                    var json: JSONObject? = null
                                    try {
                                        val `object` = scrapingJson?.get(documentTypes.get(i) as String)
                                        json = `object` as JSONObject?
                                    } catch (e: JSONException) {
                                    }

                                    // RESULT 키 찾기
                                    if (json != null) {
                                        if (json.optBoolean("RESULT", false)) {
                                            scrachingIsSuccess = true
                                            break
                                        }
                                    }
                                }
                            }

                            SHSPLog.e("cje", "scraping data : $jsonObject")
                            if (scrachingIsSuccess) {
                                sendSplunkMintPlugin(
                                    "Certificate.scraping 플러그인 success 콜백"
                                )
                                // Both outcomes pass the same SCRAPING_DATA object; only the
                                // chosen callback name differs.
                                callback(success, jsonObject["SCRAPING_DATA"])
                            } else {
                                sendSplunkMintPlugin(
                                    "Certificate.scraping 플러그인 fail 콜백"
                                )
                                callback(failed, jsonObject["SCRAPING_DATA"])
                            }

                            SHSPProfiler.getProfiler("SHAREDPLATFORM_SCRAPING").printAll()
                        }
                    }

                // 서비스호출 했던 적이 있으면 무조건 서비스로 취소전달
                SHSPScrapingRequester.instance().cancel()
                // Any earlier request is cancelled before the new one starts. The context must be
                // an Activity; a cast failure lands in the outer catch, which reports without
                // calling any page name.
                SHSPScrapingRequester.instance().request(
                    this._ownerView.context as Activity,
                    dataObj,
                    pluginSctachingListener
                )
            }
        } catch (e: Exception) {
            SHSPLog.d("DKLog", "[SHPPluginCertificate] scraping: error " + e.message)
            sendSplunkMintPlugin("Certificate.scraping 플러그인 exception 발생", e)

        }

    }

    /**
     * 자바 script로 스크래핑 DRM 요청한다.
     *
     * @param docInfo  스크래핑시 전달 데이터
     * @param taskInfo 스크래핑시 전달 데이터(스크래핑 업무)
     * @param certInfo 스크래핑시 전달 데이터(인증서 정보)
     * @param option   스크래핑시 전달 데이터(indicator, 더미데이터)
     * @param success  콜백
     * @param failed   콜백
     */
    @JavascriptInterface
    fun scrapingDrm(
        docInfo: String?,
        taskInfo: String?,
        certInfo: String?,
        option: String?,
        success: String?,
        failed: String?
    ) {
        // certInfoJson and optionJson default to empty objects, so the action receives non-null
        // JSON even when the page passes nothing, "null" or "undefined".
        var certInfoJson = JSONObject()
        var optionJson = JSONObject()

        var indicator = true
        var dummyTxId: String? = null
        if (certInfo != null) {
            if (certInfo.trim() != "null" && certInfo.trim() != "undefined") {
                try {
                    certInfoJson = JSONObject(certInfo)
                } catch (e: Exception) {
                    SHSPLog.trace(e)
                }

            }
        }
        if (option != null) {
            if (option.trim() != "null" && option.trim() != "undefined") {
                try {
                    optionJson = JSONObject(option)

                    // indicator defaults to true and DUMMY to an empty string. A parse failure
                    // keeps indicator true and sets dummyTxId to null; both outcomes select the
                    // real request below.
                    indicator = optionJson.optBoolean("indicator", true)
                    dummyTxId = optionJson.optString("DUMMY", "")


                } catch (e: Exception) {
                    dummyTxId = null
                    SHSPLog.trace(e)
                }

            }
        }


        //
        // 더미요청 아니면 순수서비스호출
        //
        if (SHSStringUtil.isEmptyString(dummyTxId)) {
            // A null or empty dummyTxId selects the real scraping action. Any other value goes to
            // the dummy branch, which answers at once.
            var scrapingListener =
                SHSPAction.ResultListener { resultData ->
                    if (indicator) {
                        // The loading indicator is hidden on the main thread when the result
                        // arrives, only when indicator is true. The context must be an
                        // SHPHybridActivity here, as it must when the indicator is shown.
                        CoroutineScope(Dispatchers.Main).launch {
                            val context = _ownerView.context as SHPHybridActivity
                            context.hideLoading()
                        }
                    }
                    // isSuccess starts true, so scraping data with neither a GOV24_JUMINID key nor
                    // a "결과코드" key counts as success.
                    var isSuccess: Boolean = true
                    try {
                        if (resultData != null) {
                            val scrapingJson =
                                resultData["scrapingData"] as JSONObject? // 스크래핑데이터가 들어있는 공간

                            scrapingJson?.let {
                                val keys = scrapingJson.keys()
                                while (keys.hasNext()) {
                                    val key = keys.next()
                                    // With GOV24_JUMINID present, every value is read as an
                                    // object, and the first whose SUCCESS_YN is "N" or missing
                                    // marks failure. A value that is not an object throws
                                    // JSONException, which the catch below turns into failed with
                                    // the message.
                                    if (it.has("GOV24_JUMINID")) {
                                        if ("N" == scrapingJson.getJSONObject(key).optString("SUCCESS_YN", "N")) {
                                            isSuccess = false
                                            break;
                                        }
                                    }else if(it.has("결과코드")){
                                        // With "결과코드" present, the outcome depends only on that
                                        // top-level value, whatever key the loop is on. A000000 or
                                        // I000000 gives success and anything else gives failure;
                                        // e.g. {"결과코드":"I000000"} succeeds.
                                        if ("A000000" == scrapingJson.optString("결과코드", "") || "I000000" == scrapingJson.optString("결과코드", "")) {
                                            isSuccess = true
                                            break;
                                        } else {
                                            isSuccess = false
                                        }
                                    }
                                }
                            }

                            if (isSuccess) {
                                sendSplunkMintPlugin("Certificate.scrapingDrm 플러그인 success 콜백")
                                this.callback(success, scrapingJson)
                            } else {
                                sendSplunkMintPlugin("Certificate.scrapingDrm 플러그인 fail 콜백")
                                this.callback(failed, scrapingJson)
                            }

                        } else {
                            // A null result sends failed with an empty string.
                            sendSplunkMintPlugin("Certificate.scrapingDrm 플러그인 fail 콜백(resultData is null)")
                            this.callback(failed, "")
                        }

                    } catch (e: Exception) {
                        sendSplunkMintPlugin("Certificate.scrapingDrm 플러그인 fail 콜백", e)
                        // Error 처리
                        this.callback(failed, e.message)
                    }
                }

            // 로딩 보여주고 액션 호출
            CoroutineScope(Dispatchers.Main).launch {
                // The indicator is shown before the action starts, and the action is launched from
                // this same main-thread coroutine.
                if (indicator) {
                    val context = _ownerView.context as SHPHybridActivity
                    context.showLoading(true)
                }

                val act = SHSPActionCertification()
                act.scrapingDrm(
                    _ownerView.context,
                    docInfo,
                    taskInfo,
                    certInfoJson,
                    optionJson,
                    scrapingListener
                )
            }


        } else {
            //
            // 더미 처리가 들어있으면 더미값 요청
            //

            var dummyData: JSONObject?
            try {
                // The dummy path skips the action and hands the session container's data for
                // dummyTxId straight to success. If the lookup throws, success still runs with
                // null.
                dummyData = SHSPAPISessionContainer.instance().dummy(dummyTxId)
            } catch (e: Exception) {
                SHSPLog.e("SCRAPING", "get Dummy Failed!!")
                dummyData = null
            }

            sendSplunkMintPlugin("Certificate.scrapingDrm 플러그인 success 콜백(DUMMY)")
            this.callback(success, dummyData)

        }


    }

    /**
     * 간소화 스크래핑 제공
     *
     * @param parameter JSONObject 형태의 json string
     */
    @JavascriptInterface
    fun scrapingShinhan(parameter: String?, callback: String?) {
        try {
            // A parameter that is null or not a JSON object throws here. This and any later error
            // answer the single callback with an empty JSON object, so a failure shows up as an
            // object without resultCode.
            val params = JSONObject(parameter)
            val act: SHSPActionCertification = SHSPActionCertification()
            act.scrapingShinhan(
                this._ownerView.context,
                params,
                SHSPAction.ResultListener { resultData ->
                    try {
                        SHSPLog.e("//scrapingShinhan result//", resultData.toString())

                        val json = JSONObject()
                        // resultCode and resultMessage are stringified, so missing entries become
                        // the text "null". result is passed through as stored.
                        json.put("resultCode", resultData["resultCode"].toString())
                        json.put("resultMessage", resultData["resultMessage"].toString())
                        json.put("result", resultData["result"])

                        sendSplunkMintPlugin("Certificate.scrapingShinhan 플러그인 콜백")
                        this.callback(callback, json)
                    } catch (e: Exception) {
                        // Error 처리
                        val json = JSONObject()
                        sendSplunkMintPlugin("Certificate.scrapingShinhan 플러그인 exception 콜백", e)
                        this.callback(callback, json)

                    }
                })
        } catch (e: Exception) {
            // Error 처리
            val json = JSONObject()
            sendSplunkMintPlugin("Certificate.scrapingShinhan 플러그인 exception 콜백", e)
            this.callback(callback, json)
        }

    }


    @JavascriptInterface
    /**
     * 간편 인증 쉬운 성적증명서 간편인증
     * @param param 해당 플러그인은 사용하지 않음
     * @param callback 콜백
     *
     */
    fun verifyToAppLoginType(param: String?, callback: String?) {
        // param is never read; the action receives only the context and the listener.
        try {
            val act: SHSPActionCertification = SHSPActionCertification()
            act.verifyToAppLoginType(
                this._ownerView.context,
                SHSPAction.ResultListener { resultData ->
                    try {
                        // returnValue starts as an empty object, which is what the page gets when
                        // resultData is null. Otherwise it is replaced by the map's resultData
                        // entry, which is null when that key is absent. A value that is not a
                        // JSONObject throws, and the page then gets an empty object instead.
                        var returnValue: JSONObject? = JSONObject()
                        if (resultData != null) {
                            returnValue = resultData["resultData"] as JSONObject?

                        }

                        sendSplunkMintPlugin("Certificate.verifyToAppLoginType 플러그인 콜백 : ${returnValue}")
                        // 리턴값 json으로 주자
                        this.callback(callback, returnValue)
                    } catch (e: Exception) {
                        // Error 처리
                        val json = JSONObject()
                        sendSplunkMintPlugin("Certificate.verifyToAppLoginType 플러그인 exception 콜백", e)
                        this.callback(callback, json)

                    }
                })
        } catch (e: Exception) {
            // Error 처리
            val json = JSONObject()
            sendSplunkMintPlugin("Certificate.verifyToAppLoginType 플러그인 exception 콜백", e)
            this.callback(callback, json)
        }

    }
}
