/*
 * String codes identifying the biometric, pattern, PIN and extra authentication views.
 */
package com.telrenor.android.sauth.connector.saview.type;

/**
 * SAViewType
 */

public interface SAViewType {
    String authTypeBio = "1";
    String authTypePattern = "2";
    String authTypePin = "3";
    String authTypeExtra = "4";
}
