/*
 * Plain holder for one scraping outcome, with every field starting empty, null or false.
 */
package com.selrilia.shared_platform.core.scraping;

import org.json.JSONObject;

public class SHSPScrapingResult {

	public JSONObject resultObj = null;
	public String issueNo = "";
	public String resultString = "";
	public String resultCode = "";
	public boolean isSucess = false;

}
