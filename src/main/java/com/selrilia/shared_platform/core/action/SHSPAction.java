/*
 * Sends an action request to the platform's responder. The request map gets the action name and,
 * when a listener is given, an id from SHSPActionManager that the responder can later use to reach
 * this object's listener. The responder's reply map is returned as is. A null reply means no
 * responder is set, which callers such as the alert action treat as a cue to handle the request
 * locally.
 */
package com.selrilia.shared_platform.core.action;

import com.selrilia.shared_platform.SHSharedPlatform;
import com.selrilia.shared_platform.core.component.SHSPLog;

import java.util.HashMap;
import java.util.Objects;

public class SHSPAction {
    public interface ResultListener { void onActionResult(HashMap<String, Object> result); }
    public SHSPAction.ResultListener listener = null;
    public SHSPAction() {}

    public HashMap<String, Object> request(HashMap<String, Object> param, ResultListener listener) {
        String tmp = this.getClass().getSimpleName();
        // action name is built from the subclass name and the calling method's name
        String caller = Thread.currentThread().getStackTrace()[3].getMethodName();
        // For SHSPActionAuth called from checkRooting this yields "Auth.checkRooting", so renaming
        // a subclass or its method changes the name the responder sees.
        String action = tmp.replace("SHSPAction", "") + "." + caller;
        SHSPLog.e("action", "request ==> [" + action + "]");
        param.put(SHSPActionResponder.KEY_ACTION, action);
        // The listener field is overwritten on every such call, and all handles registered for
        // this object share it.
        if(listener != null) {
            this.listener = listener;
            String handler = SHSPActionManager.instance().registerAction(this);
            param.put(SHSPActionResponder.KEY_ID, handler);
        }
        if(SHSharedPlatform.instance().getResponder() == null) return null;
        return Objects.requireNonNull(SHSharedPlatform.instance().getResponder()).onReceive(param);
    }

    public HashMap<String, Object> request(String action, HashMap<String, Object> param, ResultListener listener) {
        SHSPLog.e("action", "request ==> [" + action + "]");
        param.put(SHSPActionResponder.KEY_ACTION, action);
        if(listener != null) {
            this.listener = listener;
            String handler = SHSPActionManager.instance().registerAction(this);
            param.put(SHSPActionResponder.KEY_ID, handler);
        }
        if(SHSharedPlatform.instance().getResponder() == null) return null;
        return Objects.requireNonNull(SHSharedPlatform.instance().getResponder()).onReceive(param);
    }
}
