/*
 * Deprecated callback pair; both methods echo the step, carrying either response data or an error
 * text.
 */
package com.telrenor.android.network;

import com.telrenor.android.sauth.connector.process.type.SAProcessStep;

@Deprecated
public interface SANetworkResponseListener {
    void onSuccess(SAProcessStep step, String data);

    void onFail(SAProcessStep step, String e);
}
