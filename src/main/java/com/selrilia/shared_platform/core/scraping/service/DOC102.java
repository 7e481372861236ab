/*
 * Sends a certificate index and password to the DOC_102 scraping service and reads its JSON reply
 * into an SHSPScrapingResult. Each parameter is an object made of a value plus an isEncrypte flag,
 * and only the password is flagged. A reply counts as a success when resultCode is "0" and the
 * list inside the first data element is non-empty. doDestroy clears the stored values afterward.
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

public class DOC102 implements SHSPScrapingInterface {

    // member variable
    private Activity activity;
    private int certIndex;
    private String encPw;                // 인증서 비밀번호
    private String serviceId;
    private String returnErrorYn;

    public DOC102(Activity actv, String pw, int idx, String returnErrorYn) {

        //  init
        activity = actv;
        encPw = pw;
        certIndex = idx;
        this.returnErrorYn = returnErrorYn;
        serviceId = SHSPScraping.DOCUMENT_TYPE.DOC_102.name();

    }


    @Override
    public HashMap<String, JSONObject> getParameterMap() {
        HashMap<String, JSONObject> reqParam = new HashMap<String, JSONObject>();
        try {

            JSONObject certIndexParam = new JSONObject().put("value", certIndex).put("isEncrypte", false);
            reqParam.put("cert_index", certIndexParam);

            // 인증서 비밀번호 암호화
            JSONObject certPwdParam = new JSONObject().put("value", encPw).put("isEncrypte", true);
            reqParam.put("cert_pwd", certPwdParam);

            // sort_gbn is always the string "1", whatever the caller passed in.
            JSONObject secureInfo = new JSONObject().put("value", "1").put("isEncrypte", false);
            reqParam.put("sort_gbn", secureInfo);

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
        JSONArray pData = null;
        if (object != null) {
            scrapingResult.resultObj = object;

            if ("0".equals(object.getString("resultCode"))) {
                JSONArray arrayResult = object.getJSONArray("data");
                // getJSONObject(0) throws when data is empty, so a "0" reply with no data ends in
                // an exception rather than a failed result.
                JSONObject obj = arrayResult.getJSONObject(0);
                pData = obj.getJSONArray("list");
                // Only the first entry of list is read; for a list of three entries, issueNo comes
                // from index 0 and the other two are ignored.
                if (pData.length() > 0) {
                    JSONObject pObject = pData.getJSONObject(0);
                    scrapingResult.issueNo = SHSStringUtil.notNullString(pObject.getString("iss_no"));
                    scrapingResult.resultString = object.toString();
                    scrapingResult.isSucess = true;
                }
            } else if ("Y".equals(returnErrorYn)) {
                // For any code other than "0", resultString is filled only when the caller passed
                // "Y"; isSucess stays false either way.
                scrapingResult.resultString = object.toString();
            }

            // resultCode is stored for every non-null reply, whether it succeeded or not, while a
            // null reply returns an empty result.
            scrapingResult.resultCode = object.optString("resultCode");
        }

        return scrapingResult;
    }

    @Override
    public String getTag() {
        return SHSPScraping.DOCUMENT_TYPE.DOC_102.name();
    }

    @Override
    public void doDestroy() {
        // Once this runs, the getters return null and getParameterMap would send index 0 with no
        // password value, so it belongs after the call is done.
        activity = null;
        encPw = null;
        serviceId = null;
        certIndex = 0;
        returnErrorYn = null;
    }


}
