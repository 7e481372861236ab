package com.selrilia.sswf.smail.net;

import java.util.Map;

/**
 * What the smail server's answers carry besides the body.
 */
public class NetCommon {

	/** Name of the header with the server's transaction id. */
	public static final String HEADER_XXM_TID = "";

	/** The server's transaction id of an answer ("" when it has none), the header name in any case. */
	public static String getXxmTid(Map<String, String> headers) {
		if (headers != null) {
			for (Map.Entry<String, String> h : headers.entrySet()) {
				if (HEADER_XXM_TID.equalsIgnoreCase(h.getKey())) {
					return h.getValue();
				}
			}
		}
		return "";
	}
}
