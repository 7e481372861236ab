package com.telrenor.android.sauth.connector.saview;

/** Hears a simple-auth view's answer (SAViewOpertor.setResponseListener); the views call none of its members. */
public interface SAViewResponseListener {
}
