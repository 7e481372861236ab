/*
 * Only onSuccess is declared, so this interface has no failure path.
 */
package com.solvovio.pelib.callback;

public interface ResetFCMTokenCallBack {
    void onSuccess();
}
