/*
 * Key names shared by the fintech certificate lookup and the responder's reply map.
 */
package com.selrilia.shared_platform.core.action;

public class SHSPActionConstants {

    public static final String KEY_FINCERT_APIKEY		    = "finCertApiKey";
    public static final String KEY_FINCERT_AVAILABLE	    = "finCertAvailable";
    public static final String KEY_FINCERT_UNIQVAL		    = "finCertUniqVal";

}
