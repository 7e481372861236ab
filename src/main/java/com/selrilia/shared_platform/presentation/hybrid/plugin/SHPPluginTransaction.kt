package com.selrilia.shared_platform.presentation.hybrid.plugin

import android.webkit.JavascriptInterface
import com.selrilia.shared_platform.RequestState
import com.selrilia.shared_platform.SHSharedPlatform
import com.selrilia.shared_platform.core.component.SHSPLog
import com.selrilia.shared_platform.presentation.hybrid.view.SHPHybridView
import com.selrilia.shared_platform.presentation.utils.Heungsoo
import java.net.URLEncoder
import java.nio.charset.Charset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.lanvador.network.CXTransaction
import net.lanvador.network.CXTransactionException
import net.lanvador.network.CXURLSession
import net.lanvador.network.CXURLTransaction
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener

//서버 거래 관련 플러그인
@Suppress("UNUSED_PARAMETER")
class SHPPluginTransaction(view: SHPHybridView) : SHPPlugin(view) {

    /**
     * 통합 플랫폼을 이용한 서버와 통신, 대표적으로는 전문 통신이라고 보면 됨
     *
     * @param target 플랫폼 타입, SNT, SGP
     * @param trxCd 전문코드
     * @param dataHeader 전문의 헤더, 비어있으면 null로 전달
     * @param dataBody 전문의 바디, 보통 실제 요청정보가 담겨있음
     *
     * @param option 기타 서버 통신 관련 고급 옵션
     * @param option.indecator 전송시 작업중(progress) 표시 여부, 기본 true
     * @param option.error 네트웍 오류시 알림 표시 여부, 기본 true
     *
     * @param success 요청 성공시 호출되는 js함수명, 함수는 호출시 파라메터에 전송 결과를 담아 호출
     * @param failed 요청 실패시 호출되는 js함수명, 함수는 호출시 파라메터에 에러 상태값을 담아 호출 (응답 데이터가 있을경우 응답 데이터, 없을경우 오류 메시지 String)
     */
    @JavascriptInterface
    fun request(target:String, trxCd:String, dataHeader:String?, dataBody:String?, option:String?, success:String?, failed:String?) {
        val info = JSONObject().apply {
            putOpt("success", success)
            putOpt("failed", failed)
        }

        registerCaller(info)

        var indecator = true
        var error = true
        try {
            val job = JSONObject(option)
            indecator = job.optBoolean("indecator", true)
            error = job.optBoolean("error", true)
        } catch (e : java.lang.Exception) {
            //NO_ACTION
        }

        CoroutineScope(Dispatchers.Main)
            .launch {
                SHSharedPlatform.instance()
                    .request(
                        context = _ownerView.context,
                        target = if (target == "SNT") SHSharedPlatform.RequestTarget.SNT else SHSharedPlatform.RequestTarget.SGP,
                        trxCd = trxCd,
                        dataHeader = if (dataHeader.isNullOrBlank()) null else JSONObject(dataHeader),
                        dataBody = if (dataBody.isNullOrBlank()) null else JSONObject(dataBody),
                        indicator = indecator,
                        error = error)
                    .collect {
                        SHSPLog.d("SHPPluginTransaction", "$target ${if (target == "SNT") "NewApp" else "Plus"} requestFlow, collect, it = ${it.data}")
                        requestComplete(info, it)
                    }
            }
    }

    /**
     * request와 동일하나 자동 재시도 로직을 실행하지 않음
     */
    @JavascriptInterface
    fun requestNoRetry(target:String, trxCd:String, dataHeader:String?, dataBody:String?, option:String?, success:String?, failed:String?) {
        val info = JSONObject().apply {
            putOpt("success", success)
            putOpt("failed", failed)
        }

        registerCaller(info)

        var indecator = true
        var error = true
        try {
            val job = JSONObject(option)
            indecator = job.optBoolean("indecator", true)
            error = job.optBoolean("error", true)
        } catch (e : java.lang.Exception) {
            //NO_ACTION
        }

        CoroutineScope(Dispatchers.Main)
            .launch {
                SHSharedPlatform.instance()
                    .request(
                        context = _ownerView.context,
                        target = if (target == "SNT") SHSharedPlatform.RequestTarget.SNT else SHSharedPlatform.RequestTarget.SGP,
                        trxCd = trxCd,
                        dataHeader = if (dataHeader.isNullOrBlank()) null else JSONObject(dataHeader),
                        dataBody = if (dataBody.isNullOrBlank()) null else JSONObject(dataBody),
                        indicator = indecator,
                        error = error,
                        noRetry = true)  //NoRetry적용
                    .collect {
                        SHSPLog.d("SHPPluginTransaction", "$target ${if (target == "SNT") "NewApp" else "Plus"} noRetry requestFlow, collect, it = ${it.data}")
                        requestComplete(info, it)
                    }
            }
    }

    /**
     * url에 Transaction을 이용한 일반적인 데이터 전송 (대표적인 GET, POST)
     *
     * @param url  전송할 url 주소
     * @param httpHead transaction에 http header에 넣을 항목들, json 형태
     * @param httpBody transaction에 http body에 넣을 항목들
     * @param option 기타 transaction 관련 고급 옵션
     * @param option.method 전송 방식 지정, 기본 POST
     * @param option.encoding transaction 수신 결과가 string 일경우 encoding할지 여부, 기본 false
     *
     * @param success 요청 성공시 호출되는 js함수명, 함수는 호출시 파라메터에 전송 결과를 담아 호출 (전송 결과 포맷이 json 형태일경우 object 전달, 아닐경우 String 전달)
     * @param failed 요청 실패용 js함수명, caller 정보로 등록만 됨
     */
    @JavascriptInterface
    fun transmit(url:String?, httpHead:String?, httpBody:String?, option:String?, success:String?, failed:String?) {

        try {
            CXURLSession.testModeEnabled()
            val httpHeadObj = JSONObject(httpHead)

            val opt = JSONObject(option)
            val encoding = opt.optBoolean("encoding", false)

            val info = JSONObject().apply {
                putOpt("success", success)
                putOpt("failed", failed)
            }

            registerCaller(info)
            val result = object : CXTransaction.ResultListener {
                override fun onTransactionFinished(transaction: CXTransaction) {}
                override fun onTransactionCanceled(transaction: CXTransaction) {}
                override fun onTransactionFailed(transaction: CXTransaction, exception: CXTransactionException) {}
            }

            val request = object : CXURLTransaction(result) {
                override fun bytes(): ByteArray {
                    val bytes = httpBody ?: ""
                    SHSPLog.d("", "request $url $bytes")
                    return bytes.toByteArray(Charset.forName(targetCharset()))
                }

                override fun setBytes(bytes: ByteArray) {
                    try {
                        val bytesStr = String(bytes, Charset.forName(localCharset()))
                        SHSPLog.d("", "response $url $bytesStr")
                        val value = JSONTokener(bytesStr).nextValue()
                        var output : Any?
                        if (value is JSONObject) {
                            output = JSONObject(bytesStr)
                        } else if (value is JSONArray) {
                            output = JSONArray(bytesStr)
                        } else {
                            output = bytesStr
                            if (encoding)
                                output = URLEncoder.encode(output, "UTF-8").replace("+", "%20")
                        }

                        CoroutineScope(Dispatchers.Main)
                            .launch {
                                callback(false, info.optString("success"), output)
                            }
                    } catch (e : Exception) {
                        SHSPLog.d("", e.localizedMessage)
                    }
                }
            }

            val method = opt.optString("method", "POST")

            for ( job in httpHeadObj.keys()) {
                request.putForHTTPHeader(job, httpHeadObj.optString(job, ""))
            }

            request.method = method

            val urlSession = CXURLSession()
            urlSession.setTarget(url)
            urlSession.method = method
            urlSession.charset = "UTF-8"
            urlSession.transmit(request as CXTransaction)

        } catch (e : Exception) {
            SHSPLog.trace(e)
        }
    }

    @JavascriptInterface
    fun download(url:String?, path:String?, option:String?, success:String?, failed:String?) {
        sendSplunkMintPlugin("Transaction.download 플러그인 호출, 삭제 필요")
    }

    /**
     * 파일업로드, 호출 기록만 전송함
     */
    @JavascriptInterface
    fun upload(url:String?, paths:String?, parameters:String?, option:String?, success:String?, failed:String?) {
        sendSplunkMintPlugin("Transaction.upload 플러그인 호출, 삭제 필요")
    }

    @Suppress("BlockingMethodInNonBlockingContext")
    internal fun requestComplete(info:JSONObject, requestState: RequestState<JSONObject>?) {
        var funcName: String

        Heungsoo.logcat("requestComplete, requestState : $requestState")

        val state = requestState?.data
        funcName = info.optString("success")
        var result = callbackScript(funcName, state)

        val jsonObj = state?.optJSONObject("dataHeader")
        if ("FAIL" == jsonObj?.optString("result", "") || requestState !is RequestState.Success) {
            funcName = info.optString("failed")
            // 응답 데이터가 없으면 오류 메시지를 전달
            result = callbackScript(funcName, arrayOf(state ?: requestState?.message))
        }
        SHSPLog.d("SHPPluginTransaction", "callback : $result")

        SHSPLog.d("SHPPluginTransaction", "Parent View Destroy : ${_ownerView.isDestoryParent}")
        if (_ownerView.isDestoryParent)
            return

        _ownerView.evaluateJavascript(result, null)
    }
}
