/*
 * Deprecated request contract: sends one SAProcessStep with a Success-typed payload and reports
 * through a SANetworkResponseListener.
 */
package com.telrenor.android.network;

import com.telrenor.android.sauth.connector.process.type.SAProcessStep;

@Deprecated
public interface SANetwork<Success, Fail> {

    void request(SAProcessStep step, Success obj, SANetworkResponseListener listener);
}
