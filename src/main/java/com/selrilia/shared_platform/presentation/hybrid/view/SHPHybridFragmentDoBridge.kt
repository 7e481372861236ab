/*
 * Tells the loaded web page which menu comes next by building a JSON object with the menu ID and
 * its serviceBridge category and passing it to a page-side JavaScript handler.
 */
package com.selrilia.shared_platform.presentation.hybrid.view

import com.selrilia.shared_platform.core.SHSPNavigator
import com.selrilia.shared_platform.core.component.SHSPLog
import org.json.JSONObject

/**
 * 웹에 bridge 정보 전달
 * **/
suspend fun SHPHybridFragment.Companion.doBridgeLambda(hybridView:SHPHybridView?, menuID:String){
    hybridView?.also { webView ->
        val bridgeObject = JSONObject()
        // If the menu lookup throws, the error is only logged and whatever was already put is
        // still sent to the page.
        try{
            val item = SHSPNavigator.instance().menu(menuID)
            bridgeObject.put("bridgeNextPid",menuID)
            bridgeObject.put("bridgeNextCategory", item?.serviceBridge ?: "")
        }catch (e: Exception){
            SHSPLog.trace(e)
        }

        // Vue pages expose the handler on window.SHPNavigator; other pages use the global
        // onSHSPCheckBridge function.
        val script = if(webView.contentsType == "vue"){
            "try{ window.SHPNavigator.checkBridge(${bridgeObject}); } catch(e) { console.log( 'SHPNavigator. excetion : ' + e); }"
        }else{
            "try{ onSHSPCheckBridge(${bridgeObject}); } catch(e) { console.log( 'onSHSPCheckBridge excetion : ' + e); }"
        }

        SHSPLog.d("","doBridge 호출, script : ${script}")
        webView.evaluateJavascript(script, null)
    }
}
