package com.solvovio.pelib.callback;

/**
 * Interface for login authentication callback.
 */
public interface CheckLoginCallback {
    /**
     * @param isSuccess true if resulted login authentication is <b>true</b>
     */
    void onResult(boolean isSuccess);
}
