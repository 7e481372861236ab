package com.selrilia.shared_platform.core.hybrid.plugin;

import android.webkit.JavascriptInterface;

import com.selrilia.shared_platform.core.SHSPGlobalStorage;
import com.selrilia.shared_platform.core.hybrid.SHSPHybridView;

import org.json.JSONArray;
import org.json.JSONObject;

@SuppressWarnings({"static-access", "unused"})
public class SHSPPluginGlobalStorage extends SHSPPlugin {

	/**
	 * Constructor.
	 * @param ownerView
	 */
	public SHSPPluginGlobalStorage(SHSPHybridView ownerView) {
		super(ownerView);
	}

	/**
	 * put function
	 * @method put
	 * @description stores the value as JSON object, JSON array or plain string
	 * @param key
	 * @param value
	 * @return void
	 */
	@JavascriptInterface
	public void put(String key, String value) {
		try {
			JSONObject jsonValue = new JSONObject(value);
			SHSPGlobalStorage.instance().put(key, jsonValue);
		} catch (Exception e) {
			try {
				JSONArray jsonArrValue = new JSONArray(value);
				SHSPGlobalStorage.instance().put(key, jsonArrValue);
			} catch (Exception ee) {
				SHSPGlobalStorage.instance().put(key, value);
			}
		}
	}
	
	/**
	 * get function
	 * @method get
	 * @param key
	 * @return String
	 */
	@JavascriptInterface
	public String get(String key) {
		Object obj = SHSPGlobalStorage.instance().get(key);
		
		if(obj == null) {
			return null;
		} else if(obj instanceof String) {
			return (String) obj;
		} else {
			return obj.toString();
		}
	}
	
	/**
	 * remove function
	 * @method remove
	 * @param key
	 * @return void
	 */
	@JavascriptInterface
	public void remove(String key) {
		SHSPGlobalStorage.instance().remove(key);
	}
	
	/**
	 * removeAll function
	 * @method removeAll
	 * @return void
	 */
	@JavascriptInterface
	public void removeAll() {
		SHSPGlobalStorage.instance().clear();
	}
	
}
