package com.lordara.android.sfilter.util;

import java.util.HashMap;

/**
 * The filter policy of one server: policy names to their values.
 */
public class PolicyMap extends HashMap<String, String> {
	private static final long serialVersionUID = 1L;
}
