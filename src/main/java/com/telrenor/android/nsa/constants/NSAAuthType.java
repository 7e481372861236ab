/*
 * Authentication type codes; NSARegChkUtil maps each one to its own registration-flag key.
 */
package com.telrenor.android.nsa.constants;

public class NSAAuthType {
    public static final String PIN = "PIN";
    public static final String BIO = "BIO";
    public static final String PAT = "PAT";
    public static final String AUT = "AUT";
}
