package com.selrilia.shared_platform.view.allplus;

import com.selrilia.shared_platform.core.SHSPBaseActivity.SHSPInvocationListner;

/**
 * A call into the invocation web view made before it finished loading: it runs once the page is
 * ready.
 */
public class SHSPInvocationStack {
    private String id;
    private String script;
    private SHSPInvocationListner listener;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getScript() {
        return script;
    }

    public void setScript(String script) {
        this.script = script;
    }

    public SHSPInvocationListner getListener() {
        return listener;
    }

    public void setListener(SHSPInvocationListner listener) {
        this.listener = listener;
    }
}
