/*
 * Wraps certificate features as actions named "Certification." plus the method name, e.g.
 * "Certification.signing": selection, listing, signing plain data or a PDF list, scraping and DRM
 * signing. Each method puts the context and its inputs in a map and registers the given listener,
 * so results come back through it. Only getFinCertInfo reads the responder's reply directly and
 * turns it into a JSONObject with defaults.
 */
package com.selrilia.shared_platform.core.action;

import android.content.Context;

import com.selrilia.shared_platform.core.scraping.SHSPScrapingHelper;
import com.selrilia.shared_platform.core.scraping.SHSPScrapingInterface;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SHSPActionCertification extends SHSPAction {
    public void select(Context context, ResultListener listener) {
        HashMap<String, Object> param	= new HashMap<>();
        param.put("CONTEXT", context);

        this.request(param, listener);
    }

    public void signing(Context context, String challenge, JSONObject cert, String password, String charSet, ResultListener listener) {
        HashMap<String, Object> param	= new HashMap<>();

        param.put("CONTEXT", context);
        // The challenge string is sent under the key "ORIGINAL" together with the certificate
        // JSON, password and character set.
        param.put("ORIGINAL", challenge);
        param.put("CERT", cert);
        param.put("PASSWORD", password);
        param.put("CHAR_SET", charSet);
        this.request(param, listener);
    }

    /**
     * signingPdf
     * pdf문서 서명
     */
    public void signingPdf(Context context, String challenge, JSONArray pdfList, JSONObject cert, String password, String charSet, ResultListener listener) {
        HashMap<String, Object> param	= new HashMap<>();

        param.put("CONTEXT", context);
        param.put("ORIGINAL", challenge);
        param.put("PDF_INFO_LIST", pdfList);
        param.put("CERT", cert);
        param.put("PASSWORD", password);
        param.put("CHAR_SET", charSet);
        this.request(param, listener);
    }

    /**
     * Takes the listener before the context, the reverse of the other methods in this class.
     */
    public void list(ResultListener listener,Context context) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("CONTEXT", context);
        this.request(param, listener);
    }

    /**
     * 스크래핑 인증
     */
    public void scraping(ResultListener listener,Context context,SHSPScrapingInterface option, SHSPScrapingHelper.IScrapingScrapingListener resListiner,String pboumnum) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("CONTEXT", context);
        // Both the scraping interface object and its own listener are passed through the map,
        // alongside the ResultListener that request registers.
        param.put("SCRAPING_INTERFACE", option);
        param.put("SCRAPING_LISTENER", resListiner);
        param.put("PERSONAL_NUMBER", pboumnum);

        this.request(param, listener);
    }

    /**
     * scraping drm용 서명
     */
    public void scrapingDrm(Context context, String docInfo, String taskInfo,JSONObject certJSON, JSONObject pinCode, ResultListener listener) {
        HashMap<String, Object> param	= new HashMap<>();

        param.put("CONTEXT", context);
        param.put("DOC_INFO", docInfo);
        param.put("TASK_INFO", taskInfo);
        param.put("CERT_INFO", certJSON);
        // The pinCode object is sent under "OPTION", not under a PIN-specific key.
        param.put("OPTION", pinCode);
        this.request(param, listener);
    }

    public void scrapingShinhan(Context context, JSONObject parameter, ResultListener listener) {
        HashMap<String, Object> param	= new HashMap<>();

        param.put("CONTEXT", context);
        param.put("parameter", parameter);
        this.request(param, listener);
    }

    /**
     * 핀테크 인증서 유무 체크(READ)
     */
    public JSONObject getFinCertInfo(Context context) {
        // The result always starts as finCertAvailable=false and finCertUniqVal="", and only reply
        // entries that are present replace them.
        JSONObject rslt = new JSONObject();
        HashMap<String, Object> params	= new HashMap<>();
        params.put("CONTEXT", context);

        // Passing no listener keeps this synchronous; with no responder the defaults are returned
        // unchanged.
        HashMap<String, Object> retVal = this.request(params, null);

        try {
            rslt.put(SHSPActionConstants.KEY_FINCERT_AVAILABLE, false);
            rslt.put(SHSPActionConstants.KEY_FINCERT_UNIQVAL, "");

            if(retVal != null) {
                if(retVal.containsKey(SHSPActionConstants.KEY_FINCERT_AVAILABLE)) {
                    // Values are copied without type checks, so a reply of {finCertAvailable: "Y"}
                    // yields a string; a null value makes JSONObject.put remove the key instead of
                    // keeping the default.
                    rslt.put(SHSPActionConstants.KEY_FINCERT_AVAILABLE, retVal.get(SHSPActionConstants.KEY_FINCERT_AVAILABLE));
                }
                if(retVal.containsKey(SHSPActionConstants.KEY_FINCERT_UNIQVAL)) {
                    rslt.put(SHSPActionConstants.KEY_FINCERT_UNIQVAL, retVal.get(SHSPActionConstants.KEY_FINCERT_UNIQVAL));
                }
            }
        } catch (JSONException e) {}

        return rslt;
    }

    public void verifyToAppLoginType(Context context, ResultListener listener) {
        HashMap<String, Object> param	= new HashMap<>();
        param.put("CONTEXT", context);

        this.request(param, listener);
    }
}
