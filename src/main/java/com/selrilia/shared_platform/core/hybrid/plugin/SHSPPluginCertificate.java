/*
 * Connects a hybrid web view's JavaScript to certificate signing, hex and Base64 conversion,
 * certificate listing, scraping and login-type lookup. Each @JavascriptInterface method takes
 * JavaScript callback names as strings. It answers through the inherited callback helper, usually
 * later from an action listener rather than on return. Signing runs in two stages: a secure keypad
 * collects the password on the UI thread, then its listener starts the certificate action. Both
 * stages write into one shared JSONObject, which is sent once signing finishes. The owner view's
 * context is cast to Activity, SHSPBaseActivity or SHSPHybridActivity, so the view must be hosted
 * by such an activity.
 */
package com.selrilia.shared_platform.core.hybrid.plugin;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Base64;
import android.webkit.JavascriptInterface;

import com.selrilia.shared_platform.SHSharedPlatform;
import com.selrilia.shared_platform.core.SHSPBaseActivity;
import com.selrilia.shared_platform.core.action.SHSPAction;
import com.selrilia.shared_platform.core.action.SHSPActionCertification;
import com.selrilia.shared_platform.core.action.SHSPActionSecureKey;
import com.selrilia.shared_platform.core.component.SHSPLog;
import com.selrilia.shared_platform.core.hybrid.SHSPHybridActivity;
import com.selrilia.shared_platform.core.hybrid.SHSPHybridView;
import com.selrilia.shared_platform.core.network.SHSPAPISessionContainer;
import com.selrilia.shared_platform.core.scraping.SHSPScrapingRequester;
import com.selrilia.shared_platform.utils.SHSPFileUtil;
import com.selrilia.shared_platform.utils.SHSPPreference;
import com.selrilia.shared_platform.utils.SHSPProfiler;
import com.selrilia.shared_platform.utils.SHSStringUtil;

import java.util.Formatter;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SHSPPluginCertificate extends SHSPPlugin {

    public SHSPPluginCertificate(SHSPHybridView ownerView) {
        super(ownerView);
    }

    /**
     * 서명하기
     * @param text
     * @param certParam
     * @param keypadParam
     * @param callback
     * @param errorCallback
     */
    @JavascriptInterface
    public void generateSignString(final String text, final String certParam, final String keypadParam, final String callback, final String errorCallback) {
        SHSPLog.e("cert", "generateSignString option: " + keypadParam);

        //결과 데이터
        final JSONObject sendData = new JSONObject();

        //서명 리스너
        final SHSPAction.ResultListener certListener = new SHSPAction.ResultListener() {
            @Override
            public void onActionResult(HashMap<String, Object> result) {
                SHSPLog.e("//sign result//", result.toString());
                // certParam is passed again so the certificate index from the request can be
                // copied into the reply.
                setDataAfterSigning(sendData, result, certParam);
                callback(callback, sendData);
            }
        };

        //서명비밀번호 입력 리스너
        final SHSPAction.ResultListener keypadListener = new SHSPAction.ResultListener() {
            @Override
            public void onActionResult(HashMap<String, Object> result) {
                // A null keypad result produces no callback at all, neither success nor error.
                if (result != null) {
                    SHSPLog.e("//sign keypad//", result.keySet().toString());
                    try {
                        setDataAfterKeypad(sendData, result);

                        //서명하기 파라미터
                        final String dataToSign = text;
                        final JSONObject varConf = new JSONObject(certParam);
                        // The prefix is stripped from the keypad's AES output before signing, for
                        // example "encData/-/XYZ" becomes "XYZ".
                        final String encData = result.get("aesEncData").toString().replace("encData/-/", "");
                        // The charset decides how the text is encoded for signing; see
                        // getSigningCharSet.
                        final String encoding = getSigningCharSet();

                        final SHSPActionCertification certAction = new SHSPActionCertification();
                        certAction.signing(_ownerView.getContext(), dataToSign, varConf, encData, encoding, certListener);
                    } catch (JSONException e) {
                        // Parse failures of certParam reach the error callback with the exception
                        // message as the single argument.
                        callback(errorCallback, new Object[]{e.getMessage()});
                    }
                }
            }
        };

        ((Activity)_ownerView.getContext()).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    final SHSPActionSecureKey secureKeyAction = new SHSPActionSecureKey();
                    // If keypadParam is not valid JSON the exception is dropped here, the keypad
                    // never opens and neither JavaScript callback fires.
                    secureKeyAction.show(_ownerView.getContext(), new JSONObject(keypadParam), keypadListener);
                }
                catch (Exception e) {
                    //Just going
                }
            }
        });

    }


    /**
     * pdf 서명하기
     * @param text              pdf 사용자정보버퍼
     * @param strTargetPdfHash  pdf문서들 hash 값 문자열(JSONARRAY문자열)
     * @param certParam
     * @param keypadParam
     * @param callback
     * @param errorCallback
     */
    @JavascriptInterface
    public void generateSignPdf(final String text,final String strTargetPdfHash, final String certParam, final String keypadParam, final String callback, final String errorCallback) {
        SHSPLog.e("cert", "generateSignString option: " + keypadParam);

        //결과 데이터
        final JSONObject sendData = new JSONObject();

        //서명 리스너
        final SHSPAction.ResultListener certListener = new SHSPAction.ResultListener() {
            @Override
            public void onActionResult(HashMap<String, Object> result) {
                SHSPLog.e("//sign result//", result.toString());
                setDataAfterSigning(sendData, result, certParam);
                callback(callback, sendData);
            }
        };

        //서명비밀번호 입력 리스너
        final SHSPAction.ResultListener keypadListener = new SHSPAction.ResultListener() {
            @Override
            public void onActionResult(HashMap<String, Object> result) {
                if (result != null) {
                    SHSPLog.e("//sign keypad//", result.keySet().toString());
                    try {
                        setDataAfterKeypad(sendData, result);

                        //서명하기 파라미터
                        final String dataToSign = text;
                        // Mirrors generateSignString's keypad stage, except that strTargetPdfHash
                        // must be a JSON array string of document hashes, passed to signingPdf. A
                        // malformed array goes to the error callback before signing starts.
                        final JSONArray expected = new JSONArray(strTargetPdfHash);
                        final JSONObject varConf = new JSONObject(certParam);
                        final String encData = result.get("aesEncData").toString().replace("encData/-/", "");
                        final String encoding = getSigningCharSet();
                        final SHSPActionCertification certAction = new SHSPActionCertification();
                        // pdf에 대한 서명작업함.
                        certAction.signingPdf(_ownerView.getContext(), dataToSign, expected, varConf, encData, encoding, certListener);
                    } catch (JSONException e) {
                        callback(errorCallback, new Object[]{e.getMessage()});
                    }
                }
            }
        };

        ((Activity)_ownerView.getContext()).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    final SHSPActionSecureKey secureKeyAction = new SHSPActionSecureKey();
                    secureKeyAction.show(_ownerView.getContext(), new JSONObject(keypadParam), keypadListener);
                }
                catch (Exception e) {
                    //Just going
                }
            }
        });
    }


    /**
     * 서명 후 콜백용 데이터 설정
     * @param data
     * @param result
     * @param certParam
     */
    public void setDataAfterSigning(final JSONObject data, final HashMap<String, Object> result, final String certParam) {
        // Copies each present signing output under its JavaScript-facing name: pkcs7data to
        // signed_data, pdfSignData to signed_data_pdf, etcData to etc_data, and issueDate
        // unchanged. Absent keys are left out.
        try {
            if(result.get("pkcs7data") != null) {
                data.put("signed_data", result.get("pkcs7data").toString());
            }

            if(result.get("pdfSignData") != null) {
                data.put("signed_data_pdf", result.get("pdfSignData").toString());
            }

            if(result.get("etcData") != null) {
                data.put("etc_data", result.get("etcData").toString());
            }

            if(result.get("issueDate") != null){
                data.put("issueDate", result.get("issueDate").toString());
            }
            try {
                // certParam may hold index directly or nested under the "인증서" object; for
                // {"인증서":{"index":"2"}} certIndex becomes "2".
                JSONObject object = new JSONObject(certParam);
                if (object.has("인증서")) {
                    object = object.getJSONObject("인증서");
                }
                if (object.has("index")) {
                    data.put("certIndex", object.getString("index"));
                }
            }catch (Exception e){
                // Any failure parsing certParam or reading index sets certIndex to an empty string
                // instead of leaving it out.
                data.put("certIndex", "");
            }
        } catch (JSONException e) {
            //Just groing
        }
    }

    /**
     * 보안 키패드 입력 후 콜백용 데이터 설정
     * @param data
     * @param result
     */
    public void setDataAfterKeypad(final JSONObject data, final HashMap<String, Object> result) {
        // userInfo, dummyData, encData and focus are read without null checks, so the keypad
        // result must contain them. plainData is always written, as "" when absent, while eccData
        // and aesEncData are written only when present.
        try {
            data.put("userInfo", result.get("userInfo").toString());

            if(result.containsKey("plainData") && result.get("plainData") != null)
                data.put("plainData", result.get("plainData").toString());
            else
                data.put("plainData", "");

            data.put("dummyData", result.get("dummyData").toString());
            data.put("encData", result.get("encData").toString());

            if(result.containsKey("eccData") && result.get("eccData") != null)
                data.put("eccData", result.get("eccData").toString());

            if( result.containsKey("aesEncData") && result.get("aesEncData") != null)
                data.put("aesEncData", result.get("aesEncData").toString());

            data.put("focus", result.get("focus").toString());
        } catch(JSONException e ) {
            //Just groing
        }
    }

    public String getSigningCharSet(){

        // The hosting activity's category picks the charset: "BANK" gives euc-kr, any other value
        // utf-8. The cast requires an SHSPBaseActivity host.
        String _category = ((SHSPBaseActivity)_ownerView.getContext())._category;
        String charSet="utf-8"; //기본 utf-8
        if(_category.equals("BANK")){
            charSet="euc-kr";
        }
        return charSet;
    }

    /**
     * 16진수 문자열 바이트로 변환
     * @param str
     * @param callback
     * @param errorCallback
     */
    @JavascriptInterface
    public void convertHexByte(String str, String callback, String errorCallback) {

        try {
            // Spaces are removed first so "0a ff" and "0aff" give the same bytes.
            str = str.replaceAll(" ","");
            // Characters are read in pairs; an odd trailing character is ignored, so "abc" yields
            // one byte.
            int nLen = str.length() / 2;

            byte[] byteArray = new byte[nLen];

            for ( int i = 0; i < nLen; i++ ) {
                int nIndex = i * 2;
                String strNumber = str.substring( nIndex, nIndex + 2);
                // Integer.valueOf parses 0 to 255 and byteValue narrows it, so "ff" becomes -1; a
                // non-hex pair throws and goes to the error callback. Example: "0aff" gives bytes
                // 0x0a, 0xff and the Base64 result "Cv8=".
                byteArray[i] = ( Integer.valueOf(strNumber,16) ).byteValue();
            }

            // NO_WRAP keeps the Base64 text on a single line with no trailing newline.
            String resultHex = Base64.encodeToString(byteArray, Base64.NO_WRAP);
            callback(callback, new Object[]{resultHex});
        }
        catch(Exception e) {
            callback(errorCallback, new Object[]{e.getMessage()});
        }
    }

    /**
     * 문자열 16진수로 변환
     * @param str
     * @param callback
     * @param errorCallback
     */
    @JavascriptInterface
    public void convertHexString(String str, String callback, String errorCallback) {
        try {
            // Reverses convertHexByte: Base64 "Cv8=" decodes to bytes 0x0a, 0xff; invalid Base64
            // goes to the error callback.
            byte[] byteArray = Base64.decode( str.getBytes(), Base64.DEFAULT);
            Formatter f = new Formatter();
            for(byte b : byteArray) {
                // "%02x" prints each byte as two lower-case digits, treating negative bytes as
                // unsigned, so -1 gives "ff" and the example yields "0aff".
                f.format("%02x",b);
            }
            String resultHex = f.toString();
            callback(callback, new Object[]{resultHex});
        }
        catch(Exception e) {
            callback(errorCallback, new Object[]{e.getMessage()});
        }
    }

    /**
     * 인증서 정보 가져오기
     * @param callBack
     */
    @JavascriptInterface
    public void certList(final String callBack) {
        SHSPLog.e("test", "certlist");
        final SHSPActionCertification certAction = new SHSPActionCertification();
        // The reply is whatever the action stores under certList, sent from the action's listener.
        certAction.list(new SHSPAction.ResultListener() {
            @Override
            public void onActionResult(final HashMap<String, Object> result) {
                callback(callBack, result.get("certList"));
            }
        }, _ownerView.getContext());
    }

    /**
     * 스크래핑
     * @param param
     * @param callBack
     */
    @JavascriptInterface
    public void scraping(final String param, final String callBack, final String errorCallBack, final String progressCallBack) {        // 스크래핑

        SHSPLog.e("scraping", "getScraping Call!!!");
        SHSPLog.e("scraping", "getScraping parameter:[" + param + "]");

        try {
            // A stored preference switches to a canned reply read from dummy_scraping.txt, parsed
            // as JSON and sent to the success callback without any request.
            if (new SHSPPreference(this._ownerView.getContext()).getBoolean("SHSP_PROPERTY", "USE_DUMMY_SCRAPING")) {

                SHSPLog.d("DKLog", "==========================================");
                SHSPLog.d("DKLog", "[SHSPPluginCertificate] Dummy scraping: ");
                SHSPLog.d("DKLog", "==========================================");

                String strDummy = SHSPFileUtil.readFile(_ownerView.getContext(), "dummy_scraping.txt");
                callback(callBack, new JSONObject(strDummy));
                SHSPProfiler.getProfiler("SHAREDPLATFORM_SCRAPING").printAll();
            } else {

                JSONObject jsonParam = null;
                JSONArray jsonArrayDocType = null;
                try {
                    // The strings "null" and "undefined" are treated like a missing param, since
                    // JavaScript can pass them for absent values.
                    if (param != null && !"null".equals(param.trim()) && !"undefined".equals(param.trim())) {
                        JSONObject parsedParam = new JSONObject(param);
                        // DOCUMENT_TYPE lists the document keys checked in the final result;
                        // without it every final result goes to the error callback.
                        jsonArrayDocType = parsedParam.optJSONArray("DOCUMENT_TYPE");
                        if(parsedParam.has("SCRAPING_URL")
                                && !TextUtils.isEmpty(parsedParam.optString("SCRAPING_URL"))){
                            // A non-empty SCRAPING_URL replaces the platform-wide scraping URL
                            // before the request is made.
                            SHSharedPlatform.instance().setScrapingUrl(parsedParam.optString("SCRAPING_URL"));
                        }
                        // URL 설정까지 성공한 경우에만 파라미터를 요청에 사용
                        jsonParam = parsedParam;
                    }
                } catch (Exception e) {
                    SHSPLog.trace(e);
                }

                final JSONArray finalJsonArrayDocType = jsonArrayDocType;

                final SHSPAction.ResultListener scrapingListener = new SHSPAction.ResultListener() {
                    @Override
                    public void onActionResult(HashMap<String, Object> result) {
                        // The same listener receives progress updates and the final result;
                        // PROGRESS results forward current index, max and percent to
                        // progressCallBack and stop there.
                        if("PROGRESS".equals(result.get("ACTION_TYPE"))) {
                            SHSPLog.e("SCRAPING", "plugin progress listener");

                            callback(true, progressCallBack, new Object[]{result.get("CURRENT_INDEX"), result.get("MAX"), result.get("PERCENT")});
                        } else {
                            // 스크래핑 데이터
                            JSONObject jsonScrapingData = (JSONObject)result.get("SCRAPING_DATA");

                            boolean bSucc = false;

                            // 문서 리스트 중 하나라도 RESULT 가 true 이면 성공으로 판단
                            if (finalJsonArrayDocType != null && jsonScrapingData != null) {
                                // For DOCUMENT_TYPE ["A","B"] and SCRAPING_DATA
                                // {"A":{"RESULT":false},"B":{"RESULT":true}} the loop stops at B
                                // with success; an entry without RESULT counts as false.
                                for (int i = 0; i < finalJsonArrayDocType.length(); i++) {
                                    JSONObject jsonRtn = null;
                                    try {
                                        jsonRtn = (JSONObject) jsonScrapingData.get((String) finalJsonArrayDocType.get(i));
                                    } catch (JSONException e) {
                                        // 해당 문서 결과가 없으면 실패로 간주
                                    }

                                    if (jsonRtn != null && jsonRtn.optBoolean("RESULT", false)) {
                                        bSucc = true;
                                        break;
                                    }
                                }
                            }

                            SHSPLog.e("cje","scraping data : "+result);
                            if (bSucc) {
                                callback(callBack, result.get("SCRAPING_DATA"));
                            } else {
                                callback(errorCallBack, result.get("SCRAPING_DATA"));
                            }
                            SHSPProfiler.getProfiler("SHAREDPLATFORM_SCRAPING").printAll();
                        }
                    }
                };

                // The shared requester is cancelled before the new request is issued.
                SHSPScrapingRequester.instance().cancel();
                SHSPScrapingRequester.instance().request((Activity) _ownerView.getContext(), jsonParam, scrapingListener);
            }
        } catch(Exception e) {
            // Failures outside the inner parsing, such as an unreadable dummy file, are only
            // logged and no JavaScript callback is called.
            SHSPLog.d("DKLog", "[SHSPPluginCertificate] scraping: error " + e.getMessage());
        }
    }

    @JavascriptInterface
    public void scrapingDrm(final String docInfo, final String taskInfo, final String certInfo, final String options, final String callback, final String errorCallback) {

        JSONObject joCertInfo = new JSONObject();
        JSONObject optionsObj = new JSONObject();

        // 인증서 정보
        try {
            // certInfo and options fall back to empty objects when missing, "null", "undefined" or
            // unparsable.
            if (certInfo != null && !"null".equals(certInfo.trim()) && !"undefined".equals(certInfo.trim())) {
                joCertInfo = new JSONObject(certInfo);
            }
        } catch(Exception e) {
            SHSPLog.trace(e);
        }

        // 옵션 정보
        boolean bIndicator = true;
        String dummy = null;
        try {
            if (options != null && !"null".equals(options.trim()) && !"undefined".equals(options.trim())) {
                optionsObj = new JSONObject(options);
                // indicator defaults to true and controls whether a loading overlay is shown
                // around the request.
                bIndicator = optionsObj.optBoolean("indicator", true);
                dummy = optionsObj.optString("DUMMY", "");
            }
        } catch(Exception e) {
            SHSPLog.trace(e);
        }

        // A non-empty DUMMY option skips the request and returns the session container's dummy
        // data for that key; if that lookup throws, the success callback receives null.
        if(!SHSStringUtil.isEmptyString(dummy)) {
            JSONObject jsonObject = null;
            try {
                jsonObject = SHSPAPISessionContainer.instance().dummy(dummy);
            } catch (Exception e) {
                SHSPLog.e("SCRAPING", "get Dummy Failed!!");
            }
            callback(callback, jsonObject);
            return;
        }

        final boolean finalIndicator = bIndicator;
        final SHSPAction.ResultListener scrapingListener = new SHSPAction.ResultListener() {
            @Override
            public void onActionResult(HashMap<String, Object> result) {
                // hideLoading is posted to the UI thread, matching the showLoading call made there
                // before the request.
                if (finalIndicator) {
                    ((Activity) _ownerView.getContext()).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ((SHSPHybridActivity) _ownerView.getContext()).hideLoading();
                        }
                    });
                }

                try {

                    if (result != null) {
                        JSONObject object = (JSONObject) result.get("scrapingData");

                        boolean isSuccess = true;
                        // Each key is a document code. When the object has GOV24_JUMINID, any
                        // entry whose SUCCESS_YN is "N" or missing fails the result. Otherwise,
                        // when it has 결과코드, only A000000 or I000000 count as success. With neither
                        // key, or with no keys at all, the result counts as success.
                        for (Iterator<String> it = object.keys(); it.hasNext(); ) {

                            String devinCode = it.next();

                            if (object.has("GOV24_JUMINID")) {
                                JSONObject objectDetail = object.getJSONObject(devinCode);//docType
                                if ("N".equals(objectDetail.optString("SUCCESS_YN", "N"))) {
                                    isSuccess = false;
                                    break;
                                }
                            } else if (object.has("결과코드")) {
                                if (!"A000000".equals(object.optString("결과코드", ""))
                                        && !"I000000".equals(object.optString("결과코드", ""))) {
                                    isSuccess = false;
                                    break;
                                }
                            }
                        }

                        if (isSuccess) {
                            callback(callback, object);
                        } else {
                            callback(errorCallback, object);
                        }

                    } else {
                        // A null result sends an empty string to the error callback; cast or JSON
                        // errors send the exception message.
                        callback(errorCallback, new Object[]{""});
                    }

                } catch (Exception ex) {
                    callback(errorCallback, new Object[]{ex.getMessage()});
                }
            }
        };

        final JSONObject finalJoCertInfo = joCertInfo;
        final JSONObject finalOptionsObj = optionsObj;
        ((Activity)_ownerView.getContext()).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // showLoading runs before the action starts so the overlay covers the whole
                // request.
                if (finalIndicator) {
                    ((SHSPHybridActivity) _ownerView.getContext()).showLoading(true);
                }

                SHSPActionCertification certAction = new SHSPActionCertification();
                certAction.scrapingDrm(_ownerView.getContext(), docInfo, taskInfo, finalJoCertInfo, finalOptionsObj, scrapingListener);
            }
        });
    }

    /**
     * 인증서로 로그인 정보 가져오기
     * @param loginType
     * @param callback
     */
    @JavascriptInterface
    public void verifyToAppLoginType(final String loginType, final String callback) {
        try {
            // Success and failure both reply through the same callback: an empty object when
            // result is null or anything throws, otherwise the value stored under resultData.
            new SHSPActionCertification().verifyToAppLoginType(this._ownerView.getContext(), new SHSPAction.ResultListener() {
                @Override
                public void onActionResult(HashMap<String, Object> result) {
                    try {
                        JSONObject jObj = new JSONObject();
                        if (result != null)
                            jObj = (JSONObject) result.get("resultData");

                        callback(callback, jObj);
                    } catch (Exception ex) {
                        JSONObject jObj = new JSONObject();
                        callback(callback, jObj);
                    }
                }
            });
        }catch (Exception ex){
            callback(callback, new JSONObject());
        }
    }
}
