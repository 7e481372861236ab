/*
 * Wraps authentication-related platform features as actions: each method puts its inputs in a map,
 * usually with a context under "CONTEXT", and calls request. Most action names are derived as
 * "Auth." plus the method name, while the MobileOtp methods pass fixed names, so only for the
 * former does renaming a Java method change what the responder receives. Results arrive through a
 * listener; onAuthorized() and onTransmit read the synchronous reply instead, and every other
 * method that returns JSONObject returns null.
 */
package com.selrilia.shared_platform.core.action;

import android.content.Context;

import com.selrilia.shared_platform.SHSharedPlatform;
import com.selrilia.shared_platform.core.component.SHSPLog;
import com.selrilia.shared_platform.utils.SHSPDateUtils;

import java.util.HashMap;

import org.json.JSONObject;

@SuppressWarnings({"unused"})
public class SHSPActionAuth extends SHSPAction {

    /**
     * 시간만료시 세션 연장
     */
    public void extendSession() {
        // Nothing is sent unless SHSPDateUtils.isTimeAfter() returns true; the request then uses
        // the platform's base context rather than one from the caller.
        if(SHSPDateUtils.isTimeAfter()){
            HashMap<String, Object> param = new HashMap<>();
            param.put("CONTEXT", SHSharedPlatform.instance().getBaseContext());

            // This passes the instance's listener field, which is null unless an earlier request
            // on this same object set it; with null no handle is registered and no callback can
            // arrive. The same holds for updateLogout, update, isRunningVaccine and
            // stopCheckRooting.
            this.request(param, listener);
        }
    }

    public void updateLogout(Context context) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("CONTEXT", context);

        this.request(param, listener);
    }

    // isFIDOEnabled and verifyFIDO register the given listener, so the answer comes back through
    // it; verifyFIDO adds the unique number under "FIDO_NO".
    public void isFIDOEnabled(Context context, ResultListener listener) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("CONTEXT", context);

        this.request(param, listener);
    }

    public void verifyFIDO(Context context, String uniqueNo, ResultListener listener) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("CONTEXT", context);
        param.put("FIDO_NO", uniqueNo);

        this.request(param, listener);
    }


    /**
     * @return JSONObject
     */
    public JSONObject onAuthorized() {
        // Both onAuthorized overloads send "Auth.onAuthorized" with an empty map; this one needs
        // the responder to reply synchronously.
        HashMap<String, Object> resultMap	= this.request(new HashMap<>(), null);

        if(resultMap == null) return null;
        // The reply's "result" is returned only if it is a JSONObject; a missing key, a string or
        // any other type gives null, the same as having no responder.
        if(resultMap.containsKey("result") && (resultMap.get("result") instanceof JSONObject)) {
            return (JSONObject) resultMap.get("result");
        }
        return null;
    }

    public void onAuthorized(ResultListener listener) {
        this.request(new HashMap<>(), listener);
    }

    public JSONObject onTransmit(String public_key) {
        HashMap<String, Object> param	= new HashMap<>();
        // The public key travels under "TARGET", and the reply is unpacked exactly as in
        // onAuthorized().
        param.put("TARGET", public_key);

        HashMap<String, Object> result	= this.request(param, null);
        if(result == null) return null;
        return result.containsKey("result") && (result.get("result") instanceof JSONObject) ? (JSONObject)result.get("result") : null;
    }


    /**
     *@update
     *@context			:컨텍스트
     */

    public JSONObject update(Context context) {
        HashMap<String, Object> param	= new HashMap<>();
        param.put("CONTEXT", context);
        this.request(param, listener);
        return null;
    }

    /**
     *@isRunningVaccine(백신 체크)
     *@context			:컨텍스트
     */
    public JSONObject isRunningVaccine(Context context) {
        HashMap<String, Object> param	= new HashMap<>();
        param.put("CONTEXT", context);

        this.request(param, listener);
        return null;
    }

    public JSONObject verifyTransaction(Context context, JSONObject data, ResultListener listener) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("CONTEXT", context);
        param.put("ONE_PARAM", data);

        // data must be non-null, since it is logged through toString before the request is sent.
        SHSPLog.d("verifyTransaction", "ONE_PARAM = " + data.toString());

        this.request(param, listener);
        return null;
    }

    public JSONObject simpleVerifyTransaction(Context context, String serial, ResultListener listener) {
        HashMap<String, Object> param = new HashMap<>();
        JSONObject data = new JSONObject();
        try {
            // JSONObject.putOpt skips a null value, so a null serial yields an empty ONE_PARAM
            // object rather than a SERIAL entry.
            data.putOpt("SERIAL", serial);
        } catch (Exception e) {}

        param.put("CONTEXT", context);
        param.put("ONE_PARAM", data);

        SHSPLog.d("simpleVerifyTransaction", "ONE_PARAM = " + data.toString());

        this.request(param, listener);
        return null;
    }

    public JSONObject transferAvailability(Context context, ResultListener listener) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("CONTEXT", context);

        this.request(param, listener);
        return null;
    }

    /**
     *@checkRooting(루팅체크)
     *@context			:컨텍스트
     *@listener			:결과값 콜백
     */

    public void checkRooting(Context context, ResultListener listener){
        // checkRooting registers its listener; if stopCheckRooting later runs on the same object,
        // the field still holds that listener and is registered again.
        HashMap<String, Object> param	= new HashMap<>();
        param.put("CONTEXT", context);

        this.request(param, listener);
    }

    /**
     *@stopCheckRooting(루팅체크 중단)
     *@ context			:컨텍스트
     */

    public void stopCheckRooting(Context context){
        HashMap<String, Object> param	= new HashMap<>();
        param.put("CONTEXT", context);

        this.request(param, listener);
    }

    /**
     *
     * @motpVersion(mOTP 버전체크)
     *@context			:컨텍스트
     *@listener			:결과값 콜백
     */

    public void motpVersion(Context context, ResultListener listener) {
        HashMap<String, Object> param	= new HashMap<>();
        param.put("CONTEXT", context);

        // Fixed action names like this one are sent verbatim instead of "Auth.motpVersion".
        this.request("MobileOtp.getVersion", param, listener);
    }

    /**
     *@motpIssue(mOTP 발급)
     *@context			:컨텍스트
     *@serialNumber     :시리얼번호
     *@otpKey1          :mOTP 발급 키1
     *@otpKey2          :mOTP 발급 키2
     */

    public void motpIssues(Context context, String serial, String otpKey1, String otpKey2, ResultListener listener) {
        HashMap<String, Object> param	= new HashMap<>();
        param.put("CONTEXT", context);
        // The responder sees only these map keys, not the Java parameter names.
        param.put("serialNumber", serial);
        param.put("otpKey1", otpKey1);
        param.put("otpKey2", otpKey2);

        this.request("MobileOtp.issue", param, listener);
    }

    /**
     *@motpRevoke(mOTP 해지)
     *@context			:컨텍스트
     *@serialNumber     :시리얼번호
     */
    public void motpRevoke(Context context, String serialNumber, ResultListener listener) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("CONTEXT", context);
        param.put("serialNumber", serialNumber);

        // Revoking sends the action "MobileOtp.deIssue", not a name built from motpRevoke.
        this.request("MobileOtp.deIssue", param, listener);
    }

    /**
     *@motpCheckState(mOTP 상태 조회)
     *@context			      :컨텍스트
     *@smartOtpVendor	      :SmartOTP사업자 번호
     *@otpSerial	          :OTP일련번호
     *@challenge	          :Challenge
     *@secrityMdiaInfo	      :SecurityMediaInfo
     */
    public void motpCheckStatus(Context context, String smartOtpVendor, String otpSerial, String challenge,  String securityMediaInfo, ResultListener listener) {
        HashMap<String, Object> param	= new HashMap<>();
        param.put("CONTEXT", context);
        // Each argument goes under its own fixed key, e.g. smartOtpVendor as "smartOtpVndrS3" and
        // challenge as "COM_SEC_CHAL1".
        param.put("smartOtpVndrS3", smartOtpVendor);
        param.put("otpSerS12", otpSerial);
        param.put("COM_SEC_CHAL1", challenge);
        param.put("secrityMdiaInfS1", securityMediaInfo);

        this.request("MobileOtp.checkState", param, listener);
    }

    /**
     *@motpIssueStatus(모바일OTP 발급정보 조회)
     *@context			      :컨텍스트
     */
    public void motpIssueStatus(Context context, ResultListener listener) {
        HashMap<String, Object> param	= new HashMap<>();
        param.put("CONTEXT", context);

        this.request("MobileOtp.getIssueInfo", param, listener);
    }

    /**
     *@motpGenerate(모바일OTP 생성)
     *@context			:컨텍스트
     *@otpTime          :단말 기준 시간
     *@serialNumber     :시리얼 번호
     *@isEncrypt        :생성된 데이터 암호화 여부
     *@journalNo        :요청일련번호
     */

    public void motpGenerate(Context context, String otpTime, String serialNumber, boolean isEncrypt, String journalNo, ResultListener listener) {
        HashMap<String, Object> param	= new HashMap<>();
        param.put("CONTEXT", context);
        param.put("otpTime", otpTime);
        param.put("serialNumber", serialNumber);
        // isEncrypt goes into the map as a boxed Boolean, not a string.
        param.put("isEncrypt", isEncrypt);
        param.put("journalNo", journalNo);

        this.request("MobileOtp.generate", param, listener);
    }

    /**
     *@mOTP(mOTP 유효상태 조회)
     *@context			:컨텍스트
     */
    public void motp(Context context, ResultListener listener) {
        HashMap<String, Object> param	= new HashMap<>();
        param.put("CONTEXT", context);

        this.request("MobileOtp.getMOTPValidStatus", param, listener);
    }

    /**
     *@ocr
     *@context			:컨텍스트
     *@title        : 스캔화면 Title
     *@type        : 스캔 타입
     *@masking        : 미리보기 ImageView Masking
     *@scanParam        : 스캔속성
     */
    public JSONObject ocr(Context context, String title, String type, Boolean masking,JSONObject scanParam,ResultListener listener)  {
        HashMap<String, Object> param	= new HashMap<>();
        try{
            param.put("CONTEXT", context);
            param.put("title", title);
            param.put("type", type);
            param.put("masking", masking);
            param.put("options",scanParam);
        }catch(Exception e){

        }
        // The whole map, context included, is logged before sending; the result reaches only the
        // listener, as the method always returns null.
        SHSPLog.d("ocr", "ONE_PARAM = " + param.toString());
        this.request(param, listener);
        return null;
    }


}
