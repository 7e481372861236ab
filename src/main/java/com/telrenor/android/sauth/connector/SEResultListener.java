package com.telrenor.android.sauth.connector;

/** Outcome of a secure-session (SE2E) call: the result text, or an error code. */
public interface SEResultListener {
    void onSuccess(String result);

    void onFail(String errCode);
}
