/*
 * Requests the DOC_104 document and reads its issue number from the reply. The request carries a
 * certificate index and password together with a name, a cvacd value and three phone parts
 * supplied by the caller. getParameterMap wraps each of the seven inputs as a value plus an
 * isEncrypte flag, and only cert_pwd is flagged true. onResponse takes iss_no from data[0].list[0]
 * when resultCode is "0". doDestroy nulls the personal fields as well as the certificate ones.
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

public class DOC104 implements SHSPScrapingInterface {

    // member variable
    private Activity activity;
    private int certIndex;
    private String encPw;                // 인증서 비밀번호
    private String serviceId;
    private String returnErrorYn;

    /**
     * These five values go into the request unchanged under their own key names, and none of them
     * is checked or reformatted here.
     */
    private String name;
    private String cvacd;
    private String phone1;
    private String phone2;
    private String phone3;

    public DOC104(Activity actv, String name, String cvacd, String phone1, String phone2, String phone3,
                  String pw, int idx, String returnErrorYn) {

        //  init
        activity = actv;

        this.name = name;
        this.cvacd = cvacd;
        this.phone1 = phone1;
        this.phone2 = phone2;
        this.phone3 = phone3;

        encPw = pw;
        certIndex = idx;
        this.returnErrorYn = returnErrorYn;
        serviceId = SHSPScraping.DOCUMENT_TYPE.DOC_104.name();

    }


    @Override
    public HashMap<String, JSONObject> getParameterMap() {
        HashMap<String, JSONObject> reqParam = new HashMap<String, JSONObject>();
        try {

            JSONObject certIndexParam = new JSONObject().put("value", certIndex).put("isEncrypte", false);
            reqParam.put("cert_index", certIndexParam);

            // A null name, cvacd or phone part removes the value key from its wrapper object,
            // since JSONObject.put drops a mapping when given null.
            JSONObject nameParam = new JSONObject().put("value", name).put("isEncrypte", false);
            reqParam.put("name", nameParam);

            JSONObject cvacdParam = new JSONObject().put("value", cvacd).put("isEncrypte", false);
            reqParam.put("cvacd", cvacdParam);

            // The phone number travels as three separate keys, phone1 to phone3, each sent exactly
            // as it was passed to the constructor.
            JSONObject for0Param = new JSONObject().put("value", phone1).put("isEncrypte", false);
            reqParam.put("phone1", for0Param);

            JSONObject for1Param = new JSONObject().put("value", phone2).put("isEncrypte", false);
            reqParam.put("phone2", for1Param);

            JSONObject for2Param = new JSONObject().put("value", phone3).put("isEncrypte", false);
            reqParam.put("phone3", for2Param);

            // 인증서 비밀번호 암호화
            JSONObject certPwdParam = new JSONObject().put("value", encPw).put("isEncrypte", true);
            // The password is added last, but map order does not matter because a HashMap keeps no
            // insertion order.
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

            // getString throws here if resultCode is missing. data, data[0] and its list must also
            // exist, or a JSONException propagates to the caller.
            if ("0".equals(object.getString("resultCode"))) {

                JSONArray arrayResult = object.getJSONArray("data");
                officeObj = arrayResult.getJSONObject(0);
                pData = officeObj.getJSONArray("list");

                // With code "0" and an empty list, isSucess stays false, yet resultObj and
                // resultCode are still set for the caller.
                if (pData.length() > 0) {
                    officeObj = pData.getJSONObject(0);
                    scrapingResult.issueNo = SHSStringUtil.notNullString(officeObj.getString("iss_no"));
                    scrapingResult.resultString = object.toString();
                    scrapingResult.isSucess = true;
                }
            } else if ("Y".equals(returnErrorYn)) {
                // A non-"0" reply keeps its text only when returnErrorYn is exactly "Y".
                scrapingResult.resultString = object.toString();
            }

            scrapingResult.resultCode = object.optString("resultCode");
        }

        return scrapingResult;
    }


    @Override
    public String getTag() {
        return SHSPScraping.DOCUMENT_TYPE.DOC_104.name();
    }

    @Override
    public void doDestroy() {
        activity = null;

        // The personal fields are cleared along with the certificate values, so none of the
        // request inputs stays on this object after destroy.
        name = null;
        cvacd = null;
        phone1 = null;
        phone2 = null;
        phone3 = null;

        encPw = null;
        serviceId = null;
        certIndex = 0;
        returnErrorYn = null;
    }

}
