package com.package_;

/**
 * Receives the number of an authentication SMS read for the screen that waits for it.
 */
public interface OTPListener {

    public void onOTPReceived(String number);
}
