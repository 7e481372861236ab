/*
 * Base class for the page bridges. It keeps the owning SHSPHybridView and a table of caller
 * records keyed by random UUIDs, and it builds the JavaScript that answers a page request.
 * callback() wraps a call to _SHSPCallbackStatus.<functionName> with the given arguments in
 * try/catch, normally deleting that function afterwards so it fires once. It then posts the script
 * to the UI thread, where the view runs it. callbackScript() builds the same one-shot script
 * without running it, and makeResultData() shapes a standard result object.
 */
package com.selrilia.shared_platform.core.hybrid.plugin;

import android.app.Activity;
import android.os.Build;

import com.selrilia.shared_platform.core.component.SHSPLog;
import com.selrilia.shared_platform.core.hybrid.SHSPHybridView;

import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class SHSPPlugin extends SHSPPluginConstans {

    /**
     * Hybrid WebView
     */
    protected SHSPHybridView _ownerView;
    /**
     * Caller records keyed by the UUIDs from registerCaller; entries stay until removeCaller.
     */
    protected JSONObject _caller = new JSONObject();

    /**
     * With this constructor, setHybridView must run before any callback, because callback
     * dereferences _ownerView.
     */
    public SHSPPlugin() { }

    public SHSPPlugin(SHSPHybridView ownerView) {
        _ownerView = ownerView;
    }

    public void setHybridView(SHSPHybridView hybridView) {
        _ownerView = hybridView;
    }

    /**
     * 콜백 함수를 보낸 웹뷰
     */
    public String registerCaller(JSONObject callerInfo) {
        // A random UUID gives each registration a distinct key without a shared counter.
        String uuid = UUID.randomUUID().toString();
        try {
            _caller.put(uuid, callerInfo);
        } catch (Exception e) {
            SHSPLog.trace(e);
        }
        return uuid;
    }

    public JSONObject callerInfo(String uuid) {
        // Returns null when the id is unknown or its value is not a JSONObject.
        return _caller.optJSONObject(uuid);
    }

    public void removeCaller(String uuid) {
        _caller.remove(uuid);
    }
    
    /**
     * 콜백호출. 호출 성공시 함수 제거
     * 
     * @param functionName
     * @param args
     */
    public void callback(String functionName, Object... args) {
        // One-shot form: the page function is deleted after it runs.
        callback(false, functionName, args);
    }

    public void callback(boolean manualDestory, String functionName, Object... args) {
        // callback("onOk", {"a":1}, "x") builds: try {_SHSPCallbackStatus.onOk({"a":1},"x");
        // delete _SHSPCallbackStatus['onOk'];} catch(e) { console.log(e); }
        StringBuffer jsCallback = new StringBuffer();
        jsCallback.append("try {");
        // functionName is inserted as written, both after the dot and inside the delete key, so it
        // must be a plain property name.
        jsCallback.append("_SHSPCallbackStatus." + functionName + "(");
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];

            // JSON objects and arrays go in as literals. Every other argument becomes a quoted
            // string via toString(), so numbers and booleans arrive as strings and a null argument
            // throws NullPointerException.
            if (arg instanceof JSONObject) {
                jsCallback.append(arg.toString());
            } else if (arg instanceof JSONArray) {
                jsCallback.append(arg.toString());
            } else {
                // quoted and escaped as a JS string literal
                jsCallback.append(JSONObject.quote(arg.toString()));
            }
            if (i < args.length - 1) 
                jsCallback.append(",");
        }
        // manualDestory true keeps the page function, so it can receive repeated calls.
        if (!manualDestory) {
            jsCallback.append("); delete _SHSPCallbackStatus['" + functionName + "'];");
        } else {
            jsCallback.append(");");
        }
        // Errors thrown by the page function are caught and logged to the page console, not
        // reported back to Java.
        jsCallback.append("} catch(e) { console.log(e); }");
        ((Activity) _ownerView.getContext()).runOnUiThread(new CallbackRunnable(jsCallback.toString()));

        SHSPLog.e("script", jsCallback.toString());
    }

    /**
     * 콜백호출 스크립트 MakeShift
     * 
     * @param functionName
     * @param args
     */
    public String callbackScript(String functionName, Object... args) {
        StringBuffer jsCallback = new StringBuffer();
        jsCallback.append("try {");
        jsCallback.append("_SHSPCallbackStatus." + functionName + "(");
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];

            if (arg instanceof JSONObject) {
                jsCallback.append(arg.toString());
            } else if (arg instanceof JSONArray) {
                jsCallback.append(arg.toString());
            } else {
                // quoted and escaped as a JS string literal
                jsCallback.append(JSONObject.quote(arg.toString()));
            }
            if (i < args.length - 1) 
                jsCallback.append(",");
        }
        // Always the one-shot form; this method has no manualDestory option.
        jsCallback.append("); delete _SHSPCallbackStatus['" + functionName + "'];");
        jsCallback.append("} catch(e) { console.log(e); }");

        return jsCallback.toString();
    }

    /**
     * makeResultData(data, "200", "OK") gives
     * {"resultDataset":data,"resultCode":"200","resultMessage":"OK"}. A null value drops its key,
     * and a JSONException returns the fields put so far.
     */
    protected JSONObject makeResultData(Object DataSet, String code, String msg) {
        JSONObject jsonData;
        jsonData = new JSONObject();
        try {
            jsonData.put("resultDataset", DataSet);  // 데이터셋 Type : String 이나 JsonObject등 바로 리턴해주면 dataSet에 그대로 들어간다.
            jsonData.put("resultCode", code);
            jsonData.put("resultMessage", msg);
            
        } catch (JSONException e) {
            SHSPLog.e("SHSPPlugin", "PlugIn makeResultData Error : " + e);
        }
        return jsonData;
    }
    
    class CallbackRunnable implements Runnable {
        String script;

        public CallbackRunnable(String script) {
            this.script = script;
        }

        @Override
        public void run() {
            // evaluateJavascript exists from KitKat on; older versions run the script as a
            // javascript: URL.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                _ownerView.evaluateJavascript(script, null);
            } else {
                _ownerView.loadUrl("javascript:" + script);
            }
        }
    }
}
