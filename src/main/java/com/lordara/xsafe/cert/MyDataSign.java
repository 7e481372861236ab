package com.lordara.xsafe.cert;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * Reads a MyData sign request: {"reqList":[{"orgCode":..,"personInfoReq":..,"consent":..},..]},
 * the texts to sign taken as their UTF-8 bytes.
 */
public class MyDataSign {

	public void requestJsonParse(String json, SignRequest request) throws INIXSAFEException {
		try {
			JSONArray list = new JSONObject(json).getJSONArray("reqList");
			for (int i = 0; i < list.length(); i++) {
				JSONObject item = list.getJSONObject(i);
				SignerEntry entry = new SignerEntry();
				entry.setOrgCode(item.getString("orgCode"));
				entry.setPersonInfoReq(item.getString("personInfoReq").getBytes(StandardCharsets.UTF_8));
				entry.setConsent(item.getString("consent").getBytes(StandardCharsets.UTF_8));
				request.getEntries().add(entry);
			}
		} catch (Exception e) {
			throw new INIXSAFEException("서명 요청 데이터가 올바르지 않습니다.", e, INIXSAFEException.UNKNOWN_ERROR);
		}
	}
}
