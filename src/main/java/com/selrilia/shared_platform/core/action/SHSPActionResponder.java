/*
 * Gives default behaviour: onReceive answers any value map with null, and createIndicator inflates
 * the shared indicator layout.
 */
package com.selrilia.shared_platform.core.action;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.selrilia.shared_platform.R;

import java.util.HashMap;

public class SHSPActionResponder {
	
	static public String KEY_ID = "ACTION_ID";
	static public String KEY_ACTION = "ACTION";
	
	public HashMap<String, Object> onReceive(HashMap<String, Object> valueHash) {
		return null;
	}
	
	public View createIndicator(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		return inflater.inflate(R.layout.shsp_layout_indicator, null);
	}
	

	
    /**
     * message is ignored, and the result is the same view the one-argument form builds.
     */
    public View createIndicator(Context context, String message) {
    	return createIndicator(context);
	}
}
