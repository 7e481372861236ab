/*
 * Keeps one process-wide map from random UUID handles to actions awaiting a result; request
 * registers, and resultAction delivers to the action's current listener.
 */
package com.selrilia.shared_platform.core.action;

import java.util.HashMap;
import java.util.UUID;

public class SHSPActionManager {
    private static SHSPActionManager _instance;
    public static SHSPActionManager instance() {
        if(_instance == null) {
            synchronized (SHSPActionManager.class) {
                if(_instance == null) {
                    _instance = new SHSPActionManager();
                }
            }
        }

        return _instance;
    }

    private HashMap<String, SHSPAction> _actions = new HashMap<>();

    public String registerAction(SHSPAction action) {
        String handler = UUID.randomUUID().toString();
        _actions.put(handler, action);
        return handler;
    }

    public void removeAction(String handler) {
        _actions.remove(handler);
    }

    /**
     * An unknown handle is ignored; with isRemove false the entry stays, so the same handle can
     * deliver again. The listener is read at call time, so a later request on the same object
     * redirects older handles too.
     */
    public void resultAction(String handler, HashMap<String, Object> result, boolean isRemove) {
        SHSPAction action = _actions.get(handler);
        if(action != null) {
            if(action.listener != null) {
                action.listener.onActionResult(result);
            }
            if(isRemove)    removeAction(handler);
        }
    }
}
