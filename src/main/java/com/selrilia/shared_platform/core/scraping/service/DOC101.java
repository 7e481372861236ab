/*
 * Builds the request for the DOC_101 scraping service from a certificate index and password, and
 * turns the service's JSON reply into an SHSPScrapingResult. getParameterMap wraps each input as
 * an object that holds a value and an isEncrypte flag. onResponse reads resultCode and takes
 * iss_no from the first element of data. doDestroy drops every held value once the call is
 * finished.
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

public class DOC101 implements SHSPScrapingInterface {

    // member variable
    private Activity activity;
    private int certIndex;
    private String encPw;                // 인증서 비밀번호
    private String serviceId;
    /**
     * Only the exact string "Y" makes onResponse keep the full reply text for a failed call; null
     * or any other value leaves resultString unset.
     */
    private String returnErrorYn;

    public DOC101(Activity actv, String pw, int idx, String returnErrorYn) {

        //  init
        activity = actv;
        encPw = pw;
        certIndex = idx;
        this.returnErrorYn = returnErrorYn;
        // This is the same string getTag returns, so the service id and the tag of this class
        // always match.
        serviceId = SHSPScraping.DOCUMENT_TYPE.DOC_101.name();

    }


    @Override
    public HashMap<String, JSONObject> getParameterMap() {
        HashMap<String, JSONObject> reqParam = new HashMap<String, JSONObject>();
        try {

            // Of the three entries only cert_pwd is flagged isEncrypte true; the index goes in as
            // a JSON number, not as text.
            JSONObject certIndexParam = new JSONObject().put("value", certIndex).put("isEncrypte", false);
            reqParam.put("cert_index", certIndexParam);

            // 인증서 비밀번호 암호화
            JSONObject certPwdParam = new JSONObject().put("value", encPw).put("isEncrypte", true);
            reqParam.put("cert_pwd", certPwdParam);

            // sort_gbn is the fixed string "1" and does not come from any constructor argument.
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
        JSONObject officeObj = null;

        if (object != null) {
            scrapingResult.resultObj = object;

            // getString throws when resultCode is absent, and that exception leaves onResponse.
            // Success needs the exact string "0", so a numeric 0 would not match.
            if ("0".equals(object.getString("resultCode"))) {
                JSONArray arrayResult = object.getJSONArray("data");
                // An empty data array still returns a result with resultObj and resultCode set,
                // but isSucess stays false and issueNo is not filled.
                if (arrayResult.length() > 0) {
                    officeObj = arrayResult.getJSONObject(0);
                    if (officeObj != null) {
                        scrapingResult.resultString = object.toString();
                        scrapingResult.issueNo = SHSStringUtil.notNullString(officeObj.getString("iss_no"));
                        scrapingResult.isSucess = true;
                    }
                }
            } else if ("Y".equals(returnErrorYn)) {
                scrapingResult.resultString = object.toString();
            }

            scrapingResult.resultCode = object.optString("resultCode");
        }

        return scrapingResult;
    }


    @Override
    public String getTag() {
        return SHSPScraping.DOCUMENT_TYPE.DOC_101.name();
    }

    @Override
    public void doDestroy() {
        // After this, getActivity and getServiceId return null, and getParameterMap would send
        // index 0 with no password value.
        activity = null;
        encPw = null;
        serviceId = null;
        certIndex = 0;
        returnErrorYn = null;
    }


}
