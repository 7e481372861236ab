/*
 * Builds the DOC_105 scraping request from a caller-supplied JSON object, adds web login
 * credentials recovered from hardware-backed storage, and judges the reply by its 결과코드 field.
 * getParameterMap copies nine known keys from paramObject and calls getDeviceSecureData with the
 * saved-data key, the partial-save flag and encData. When that call returns JSON text,
 * getParameterMap adds its web_id and web_pwd as 아이디 and 패스워드. onResponse treats the codes A000000
 * and I000000 as success. No certificate index or password is involved in this class.
 */
package com.selrilia.shared_platform.core.scraping.service;

import android.app.Activity;
import android.content.Context;

import com.selrilia.shared_platform.core.SHSPDevice;
import com.selrilia.shared_platform.core.component.SHSPLog;
import com.selrilia.shared_platform.core.scraping.SHSPScraping;
import com.selrilia.shared_platform.core.scraping.SHSPScrapingInterface;
import com.selrilia.shared_platform.core.scraping.SHSPScrapingResult;
import com.selrilia.shared_platform.core.security.hardware.SHSPHardwareSecure;
import com.selrilia.shared_platform.utils.SHSStringUtil;

import java.util.HashMap;

import org.json.JSONObject;

public class DOC105 implements SHSPScrapingInterface {

    // member variable
    private Activity activity;
    private String serviceId;
    private String returnErrorYn;

    /**
     * Holds the caller's object as given. getParameterMap reads it with optString, so absent keys
     * become empty strings instead of errors.
     */
    private JSONObject paramObject;

    public DOC105(Activity actv, JSONObject paramObj, String returnErrorYn) {

        //  init
        activity = actv;
        serviceId = SHSPScraping.DOCUMENT_TYPE.DOC_105.name();
        this.returnErrorYn = returnErrorYn;

        try {
            paramObject = paramObj;
        } catch (Exception e) {
        }
    }


    @Override
    public HashMap<String, JSONObject> getParameterMap() {

        HashMap<String, JSONObject> reqParam = new HashMap<String, JSONObject>();

        // If paramObject is null, the first optString throws and the map comes back empty.
        try {

            // key 가 필요한 파라미터 시작 { web_id : 아이디, web_pwd : 패스워드 }

            JSONObject pSavedParam0 = new JSONObject().put("value", paramObject.optString("partEncSaved")).put("isEncrypte", false);
            reqParam.put("partEncSaved", pSavedParam0);

            JSONObject pSavedParam1 = new JSONObject().put("value", paramObject.optString("encSavedDataKey")).put("isEncrypte", false);
            reqParam.put("encSavedDataKey", pSavedParam1);

            // Each of these keys is copied under the same name with isEncrypte false; a missing
            // key is still sent, with an empty string as its value.
            JSONObject param0 = new JSONObject().put("value", paramObject.optString("기관명")).put("isEncrypte", false);
            reqParam.put("기관명", param0);

            JSONObject param1 = new JSONObject().put("value", paramObject.optString("기관코드")).put("isEncrypte", false);
            reqParam.put("기관코드", param1);

            JSONObject param2 = new JSONObject().put("value", paramObject.optString("서비스명")).put("isEncrypte", false);
            reqParam.put("서비스명", param2);

            JSONObject param3 = new JSONObject().put("value", paramObject.optString("조회시작년월")).put("isEncrypte", false);
            reqParam.put("조회시작년월", param3);

            JSONObject param4 = new JSONObject().put("value", paramObject.optString("조회종료년월")).put("isEncrypte", false);
            reqParam.put("조회종료년월", param4);

            JSONObject param5 = new JSONObject().put("value", paramObject.optString("encData")).put("isEncrypte", false);
            reqParam.put("encData", param5);

            JSONObject param6 = new JSONObject().put("value", paramObject.optString("BIGSCRAPING_URL")).put("isEncrypte", false);
            reqParam.put("BIGSCRAPING_URL", param6);


            // get data from hardwaraSecure
            String resultWebInfo = "";
            // The three values already copied above also drive the decryption. An empty result
            // means nothing was stored, decryption failed, or the partial data was incomplete, and
            // in each of those cases no credential entries are added.
            resultWebInfo = getDeviceSecureData(activity, paramObject.optString("encSavedDataKey"), paramObject.optString("partEncSaved"), paramObject.optString("encData"));

            if (!resultWebInfo.isEmpty()) {
                // If the decrypted text is not valid JSON, this constructor throws, so the map
                // keeps the nine copied entries and gains no 아이디 or 패스워드.
                JSONObject resultJson = new JSONObject(resultWebInfo);
                JSONObject param7 = new JSONObject().put("value", resultJson.optString("web_id")).put("isEncrypte", false);
                reqParam.put("아이디", param7);

                JSONObject param8 = new JSONObject().put("value", resultJson.optString("web_pwd")).put("isEncrypte", false);
                reqParam.put("패스워드", param8);
            }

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

        SHSPLog.e("DOC105", "105 response START ");

        SHSPScrapingResult scrapingResult = new SHSPScrapingResult();
        String resultCode = "";

        if (object != null) {
            scrapingResult.resultObj = object;

            SHSPLog.e("DOC105", "105 response: " + object);

            // The default "" keeps a reply with no 결과코드 from matching either success code.
            resultCode = object.optString("결과코드", "");

            // Exactly two codes count as success; for example, "E000001" or "" leaves isSucess
            // false.
            if ("A000000".equals(resultCode) || "I000000".equals(resultCode)) {
                scrapingResult.resultString = object.toString();
                scrapingResult.isSucess = true;
            } else if ("Y".equals(returnErrorYn)) {
                scrapingResult.resultString = object.toString();
            }
            // The stored code is "" when the field is absent, for success and failure alike.
            scrapingResult.resultCode = object.optString("결과코드");
        }

        return scrapingResult;

    }

    @Override
    public String getTag() {
        return SHSPScraping.DOCUMENT_TYPE.DOC_105.name();
    }

    @Override
    public void doDestroy() {
        // paramObject is cleared too, so a later getParameterMap would return an empty map.
        activity = null;
        paramObject = null;
        serviceId = null;
        returnErrorYn = null;
    }


    /**
     * Recovers the decrypted web credential text and returns "" whenever it cannot. The caller's
     * key is first mapped through SHSPDevice.getEncSavedDataKey, and the mapped key opens the
     * SHSPHardwareSecure store whose saved text is then read.
     */
    public String getDeviceSecureData(Context context, String key, String partEncSaved, String encData) {

        String resultData = "";

        String pKey = SHSPDevice.instance().getEncSavedDataKey(key);
        SHSPHardwareSecure hardwareSecureManager = new SHSPHardwareSecure(context, pKey);
        // This read happens before the try, so an exception here does not become "" but passes up
        // to the caller; getParameterMap then returns without credentials.
        String resultHZData = hardwareSecureManager.getDataHardwaraZone();

        try {

            // for Partialy encrypted data
            if (partEncSaved.equals("Y") || partEncSaved.equals("")) {
                if (!SHSStringUtil.isEmptyString(resultHZData) && !SHSStringUtil.isEmptyString(encData)) {
                    resultData = resultHZData + encData;
                    resultData = hardwareSecureManager.decrypt(resultData);
                }
            } else { // for whole encrypted data
                //--- 하드웨어존에 저장되어 있던 암호문을 복호화한다.
                resultData = hardwareSecureManager.decrypt(resultHZData);
            }

        } catch (Exception e) {
            // Any decryption failure collapses to "", which the caller reads as having no
            // credentials.
            resultData = "";
        }

        return resultData;
    }

}
