/*
 * Receives the result of HealthCheckListener's forced session re-initialisation: success reruns
 * healthCheck with the outer listener's multi, context and network; failure goes to the original
 * listener.
 */
package com.telrenor.android.setoe;

import com.telrenor.android.sauth.connector.SEResultListener;

public class HealthCheckRetryListener implements SEResultListener {

    public final HealthCheckListener outer;

    public HealthCheckRetryListener(HealthCheckListener outer) {
        this.outer = outer;
    }

    @Override
    public void onSuccess(String response) {
        outer.multi.healthCheck(outer.context, outer.network, outer.listener);
    }

    @Override
    public void onFail(String response) {
        outer.listener.onFail(response);
    }
}
