/*
 * Turns the network reply to an E2E health check into a result for the caller's SEResultListener.
 * If onSuccess receives an E2E error reply, it forces a session re-initialisation through
 * SE2EMulti.initE2E. HealthCheckRetryListener then repeats the health check once that
 * re-initialisation succeeds. A successful reply that is not an E2E error is passed straight on as
 * success.
 */
package com.telrenor.android.setoe;

import android.content.Context;

import com.telrenor.android.network.SEMultiNetwork;
import com.telrenor.android.network.SEMultiNetworkResponseListener;
import com.telrenor.android.sauth.connector.SEResultListener;
import com.telrenor.lib.core.util.DSErrMsgChecker;

/**
 * HealthCheckListener
 */

public class HealthCheckListener implements SEMultiNetworkResponseListener {

    /**
     * These fields are public so that HealthCheckRetryListener can rerun the check with the same
     * multi, context, network and listener.
     */
    public final SE2EMulti multi;
    public final Context context;
    public final SEMultiNetwork network;
    public final SEResultListener listener;

    public HealthCheckListener(SE2EMulti multi, Context context, SEMultiNetwork network, SEResultListener listener) {
        this.multi = multi;
        this.context = context;
        this.network = network;
        this.listener = listener;
    }

    @Override
    public void onSuccess(String response) {
        if(DSErrMsgChecker.isE2EErrorMessage(response)) {

            DSErrMsgChecker.getErrCode(response);

            // E2E 오류 응답이면 세션을 다시 초기화한 뒤 healthCheck 를 재시도
            multi.initE2E(context, true, network, new HealthCheckRetryListener(this));
        } else {
            listener.onSuccess(response);
        }
    }

    @Override
    public void onFail(String response) {
        if(DSErrMsgChecker.isE2EErrorMessage(response)) {

            String error = DSErrMsgChecker.getErrCode(response);
            listener.onFail(error);
        } else {
            listener.onSuccess(response);
        }
    }
}
