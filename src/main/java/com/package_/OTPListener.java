package com.package_;

/**
 * Receives the number of an authentication SMS read for the screen that waits for it, or the end of the wait.
 */
public interface OTPListener {

    public void onOTPReceived(String number);

    /** No SMS came in the time the screen waits. */
    public void onOTPTimeOut();
}
