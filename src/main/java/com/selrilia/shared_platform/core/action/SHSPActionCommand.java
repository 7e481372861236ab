/*
 * Forwards a named command with JSON parameters to the responder as the action "Command.execute",
 * registering the listener for the result.
 */
package com.selrilia.shared_platform.core.action;

import android.content.Context;
import android.content.Intent;

import java.util.HashMap;

import org.json.JSONObject;

@SuppressWarnings({"unused"})
public class SHSPActionCommand extends SHSPAction {
    public void execute(Context context, String command, JSONObject param, ResultListener listener) {
        HashMap<String, Object> paramMap = new HashMap<>();

        paramMap.put("CONTEXT", context);
        paramMap.put("command", command);
        paramMap.put("parameter", param);

        this.request(paramMap, listener);
    }

    // Both overloads send the same action name, so the responder can tell them apart only by the
    // extra "INTENT" entry this one adds.
    public void execute(Context context, Intent intent, String command, JSONObject param, ResultListener listener) {
        HashMap<String, Object> paramMap = new HashMap<>();

        paramMap.put("CONTEXT", context);
        paramMap.put("command", command);
        paramMap.put("parameter", param);
        paramMap.put("INTENT", intent);
        this.request(paramMap, listener);
    }
}
