/*
 * Contract for one scraping job: it names itself and its service, supplies request parameters,
 * turns the raw response into an SHSPScrapingResult, and is destroyed once that result is
 * delivered.
 */
package com.selrilia.shared_platform.core.scraping;

import android.app.Activity;

import java.util.HashMap;

import org.json.JSONObject;

public interface SHSPScrapingInterface {
	String getTag();
	String getServiceId();
	HashMap<String, JSONObject> getParameterMap();
	SHSPScrapingResult onResponse(JSONObject data) throws Exception;
	Activity getActivity();
	void doDestroy();
}
