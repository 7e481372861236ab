/*
 * Signals the web page that the hybrid screen is ready by calling its onSHSPReady function with
 * the static values and parameters, then notifies the fragment's listener.
 */
package com.selrilia.shared_platform.presentation.hybrid.view

import com.selrilia.shared_platform.core.component.SHSPLog
import org.json.JSONObject

/**
 * 웹화면에 전달하는 hybrid 화면이 준비됐다는 내용
 * **/
suspend fun SHPHybridFragment.Companion.doReadyLambda(hybridView: SHPHybridView?, staticValue: JSONObject?,  parameter: JSONObject?, listener: SHPHybridFragment.EventListener?, fragment:SHPHybridFragment?){
    hybridView?.also { webView ->
        val readyObject = JSONObject()
        try{
            readyObject.put("staticValue",staticValue)
            readyObject.put("parameter",parameter)
        }catch (e: Exception){
            SHSPLog.trace(e)
        }

        val script = "try{ onSHSPReady(${readyObject}); } catch(e) { console.log( 'onSHSPReady excetion : ' + e); }"

        SHSPLog.d("jiwon","하이브리드 화면 로드완료, onSHSPReady 호출 : ${readyObject}")
        webView.evaluateJavascript(script, null)
        // evaluateJavascript runs asynchronously with no callback here, so the listener may run
        // before the page's handler has finished.
        listener?.onHybridReady(fragment)
    }
}
