/*
 * Requests the DOC_103 document with a certificate index and password, and extracts its issue
 * number from the reply. getParameterMap sends only cert_index and cert_pwd, and only cert_pwd is
 * flagged isEncrypte. onResponse follows data[0].list[0].iss_no and marks success only when
 * resultCode is "0" and list has an entry. doDestroy resets every field once the call is done.
 */
package com.selrilia.shared_platform.core.scraping.service;

import android.app.Activity;

import com.selrilia.shared_platform.core.scraping.SHSPScraping;
import com.selrilia.shared_platform.core.scraping.SHSPScrapingInterface;
import com.selrilia.shared_platform.core.scraping.SHSPScrapingResult;
import com.selrilia.shared_platform.utils.SHSStringUtil;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class DOC103 implements SHSPScrapingInterface {

    // member variable
    private Activity activity;
    private int certIndex;
    private String encPw;                // 인증서 비밀번호
    private String serviceId;
    private String returnErrorYn;

    public DOC103(Activity actv, String pw, int idx, String returnErrorYn) {

        //  init
        activity = actv;
        encPw = pw;
        certIndex = idx;
        this.returnErrorYn = returnErrorYn;
        serviceId = SHSPScraping.DOCUMENT_TYPE.DOC_103.name();

    }


    @Override
    public HashMap<String, JSONObject> getParameterMap() {
        HashMap<String, JSONObject> reqParam = new HashMap<String, JSONObject>();
        try {

            JSONObject certIndexParam = new JSONObject().put("value", certIndex).put("isEncrypte", false);
            reqParam.put("cert_index", certIndexParam);

            // 인증서 비밀번호 암호화
            JSONObject certPwdParam = new JSONObject().put("value", encPw).put("isEncrypte", true);
            // No sort_gbn entry is added here, so this request carries exactly two parameters.
            reqParam.put("cert_pwd", certPwdParam);

        } catch (Exception e) {
        }

        return reqParam;

    }


    @Override
    public Activity getActivity() {
        return activity;
    }

    @Override
    public String getServiceId() {
        return serviceId;
    }

    @Override
    public SHSPScrapingResult onResponse(JSONObject object) throws Exception {
        SHSPScrapingResult scrapingResult = new SHSPScrapingResult();
        JSONObject officeObj = null;
        JSONArray pData = null;
        if (object != null) {
            scrapingResult.resultObj = object;

            // A missing resultCode, a missing data array, a missing first data element or a
            // missing list each raise a JSONException out of onResponse instead of producing a
            // failed result.
            if ("0".equals(object.getString("resultCode"))) {

                JSONArray arrayResult = object.getJSONArray("data");
                // officeObj first holds data[0] and is then reused for list[0], so after a success
                // it refers to the list entry, not to the outer object.
                officeObj = arrayResult.getJSONObject(0);
                pData = officeObj.getJSONArray("list");

                // An empty list under code "0" returns isSucess false with no issueNo, yet
                // resultObj and resultCode are still set.
                if (pData.length() > 0) {
                    officeObj = pData.getJSONObject(0);
                    scrapingResult.issueNo = SHSStringUtil.notNullString(officeObj.getString("iss_no"));
                    scrapingResult.resultString = object.toString();
                    scrapingResult.isSucess = true;
                }
            } else if ("Y".equals(returnErrorYn)) {
                // A failed reply is kept as text only when the caller passed "Y".
                scrapingResult.resultString = object.toString();
            }

            scrapingResult.resultCode = object.optString("resultCode");
        }

        return scrapingResult;
    }


    @Override
    public String getTag() {
        return SHSPScraping.DOCUMENT_TYPE.DOC_103.name();
    }

    @Override
    public void doDestroy() {
        activity = null;
        encPw = null;
        serviceId = null;
        certIndex = 0;
        returnErrorYn = null;
    }

}
