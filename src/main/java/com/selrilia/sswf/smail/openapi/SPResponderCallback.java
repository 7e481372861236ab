/*
 * Callback that receives a state, OK (0) or ERROR (1), along with a result map.
 */
package com.selrilia.sswf.smail.openapi;

import java.util.HashMap;

public interface SPResponderCallback{
	public static int OK = 0;
	public static int ERROR = 1;
	
	public void onCallback(int state, HashMap<String, Object> v);
}
