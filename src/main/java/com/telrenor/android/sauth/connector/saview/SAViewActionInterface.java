package com.telrenor.android.sauth.connector.saview;

/** The host of a simple-auth view (SAViewOpertor.setActionInterface); the views call none of its members. */
public interface SAViewActionInterface {
}
