package com.package_;

import com.selrilia.smartcaremgr.SafeOnGCMIntentService;

/**
 * Tells the company's server that a push was received, for a user known only by the saved row id.
 */
public class RecvTask implements Runnable {

    private final SafeOnGCMIntentService service;
    private final String rowId;
    private final String actionCode;
    private final String sendSeq;

    public RecvTask(SafeOnGCMIntentService service, String rowId, String actionCode, String sendSeq) {
        this.service = service;
        this.rowId = rowId;
        this.actionCode = actionCode;
        this.sendSeq = sendSeq;
    }

    public String getRowId() {
        return rowId;
    }

    @Override
    public void run() {
        service.dispatchPushRecv(actionCode, sendSeq);
    }
}
