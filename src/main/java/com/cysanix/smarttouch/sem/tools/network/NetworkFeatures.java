/*
 * Holds the protocol version and a _D and _R base address per service; the usim requests take
 * OP_DOMAIN_NAME_R when isREAL_SERVER() is true, else OP_DOMAIN_NAME_D.
 */
package com.cysanix.smarttouch.sem.tools.network;

public class NetworkFeatures {
	/**
	 * Sent as the version query value in each usim request URL.
	 */
	public static final String OP_VERSION = "1";
	public static final String OTA_DOMAIN_NAME_D = "http://203.0.113.95";
	public static final String OTA_DOMAIN_NAME_R = "https://ota.provider.example";
	public static final String NRMS_DOMAIN_NAME_D = "https://203.0.113.101:8443";
	public static final String NRMS_DOMAIN_NAME_R = "https://registry.provider.example:8443";
	public static final String OP_DOMAIN_NAME_R = "https://api.provider.example";
	public static final String OP_DOMAIN_NAME_D = "https://203.0.113.202";
	public static final String COUPON_DOMAIN_NAME_D = "http://203.0.113.95:9092";
	public static final String COUPON_DOMAIN_NAME_R = "http://coupon.provider.example:8080";
}
