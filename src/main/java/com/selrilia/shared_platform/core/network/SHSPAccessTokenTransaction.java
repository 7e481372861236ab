/*
 * Sends form-encoded requests and reads JSON replies on top of the inherited URL transaction. put
 * stores fields in a flat request object that initialize() creates. bytes() turns those fields
 * into a URL-encoded key=value body, and setBytes() parses the reply into response(), except for a
 * revoke target, whose reply is only logged.
 */
package com.selrilia.shared_platform.core.network;

import com.selrilia.shared_platform.core.component.SHSPLog;

import java.net.URLEncoder;
import java.util.Iterator;

import net.lanvador.network.CXTransactionException;
import net.lanvador.network.CXURLTransaction;

import org.json.JSONException;
import org.json.JSONObject;

public class SHSPAccessTokenTransaction extends CXURLTransaction {
    private JSONObject _request;
    private JSONObject _response;

    @Override
    public void initialize() {
        super.initialize();
        _request = new JSONObject();
    }

    @Override
    public byte[] bytes() throws Exception {
        StringBuffer postBuffer = new StringBuffer();
        String value = "";

        Iterator<String> keys = _request.keys();

        // Log.
        SHSPLog.d("SEND", "-------------------------------------------------------------------------------------------------------------------------");
        SHSPLog.d("SEND", " * Shared Platform Open API Access Token Request");
        SHSPLog.d("SEND", " * url  : " + this.target());
        SHSPLog.d("SEND", " * HTTP header"); // http header 확인용
        SHSPLog.d("SEND", " * HTTP body"); // http body 확인용

        SHSPLog.d("SEND", " { ");

        // Build post.
        while (keys.hasNext()) {
            String key = keys.next();
            value = _request.optString(key, "");
            String encodedValue = URLEncoder.encode(value, "UTF-8");

            postBuffer.append(key);
            postBuffer.append("=");
            postBuffer.append(encodedValue);
            postBuffer.append("&");
        SHSPLog.d("SEND", "     " + key + " = " + value);
        }
        SHSPLog.d("SEND", " } ");

        SHSPLog.d("SEND", "-------------------------------------------------------------------------------------------------------------------------");

        // Removes the trailing '&'. With no keys the buffer is empty and this call throws, so at
        // least one field must be put before sending.
        postBuffer.deleteCharAt(postBuffer.length() - 1);

        return postBuffer.toString().getBytes(this.targetCharset());
    }

    @Override
    public void setBytes(byte[] data) throws Exception {
        String str = new String(data, this.localCharset());
        // A target containing token/revoke returns right after logging. response() then keeps its
        // earlier value, which is null if nothing was parsed before.
        if (this.target().contains("token/revoke") == true) {
            SHSPLog.d("RECV", "---- Access Token Revoke Response -----");
            SHSPLog.d("RECV", str);
            SHSPLog.d("RECV", "---- Access Token Revoke Response -----");
            return;
        }

        // A reply that is not a JSON object is logged and rethrown as a REQUEST_FAILED transaction
        // exception wrapping the parse error.
        try {
            _response = new JSONObject(str);
        } catch (Exception exception) {
            SHSPLog.d("RECV", "----Invalid response data!!!-----");
            SHSPLog.d("RECV", str);
            SHSPLog.d("RECV", "----Invalid response data!!!-----");

            throw new CXTransactionException("REQUEST_FAILED", "Invalid response data(Access Token Transaction) : ".concat(str), exception);
        }

        String message = _response.toString(4);
        String logs[] = message.split("\\n");
        SHSPLog.d("RECV", "-------------------------------------------------------------------------------------------------------------------------");
        SHSPLog.d("RECV", " * Shared Platform Open API Access Token Response");
        SHSPLog.d("RECV", " * url  : " + target());
        SHSPLog.d("RECV", " * HTTP header"); // http header 확인용
        SHSPLog.d("RECV", " * HTTP body"); // http body 확인용
        for( int i=0;i<logs.length;i++ ) {
            SHSPLog.d("RECV", logs[i]);
        }
        SHSPLog.d("RECV", "-------------------------------------------------------------------------------------------------------------------------");
    }

    public JSONObject response() {
        return _response;
    }

    /**
     * putOpt skips a null key or value, and a JSONException is only logged. initialize() must run
     * first, because it creates _request.
     */
    public void put(String key, Object value) {
        try {
            _request.putOpt(key, value);
        } catch (JSONException exception) {
            SHSPLog.trace(exception);
        }
    }

    public void put(JSONObject data) {
        Iterator<String> keys = data.keys();

        // Set.
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                Object value = data.opt(key);
                _request.putOpt(key, value);
            } catch (JSONException exception) {
                SHSPLog.trace(exception);
            }
        }
    }
}
