/*
 * Abstract base for plugins that receive Android intents, holding a cache-mode flag, a cache URI
 * list and a policy map keyed by string, all static and so shared by every subclass.
 */
package com.lordara.android.sfilter.client;

import android.content.Context;
import android.content.Intent;

import com.lordara.android.sfilter.core.SHTTPClientPlugin;
import com.lordara.android.sfilter.util.PolicyMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class AndroidSHTTPPlugin extends SHTTPClientPlugin {

	public abstract void onReceive(Context context, Intent intent);
	
	protected static boolean bCacheMode;
	
	protected static List lsCacheURI;
	

	protected static HashMap<String, PolicyMap>  policyBuffer;
	
	/**
	 * Runs once when the class loads, so cache mode starts off and both collections start empty.
	 */
	static
	{		
		policyBuffer = new HashMap<String, PolicyMap>();		
		bCacheMode = false;
		lsCacheURI = new ArrayList();
	}
	
}
