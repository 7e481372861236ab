/*
 * Bridges JSON plugin calls to the Sfilter library. SET_Certificate reads a signing certificate
 * and key from a folder, hands them to Sfilter and stores the returned context string in ctx.
 * Every SFilter_ method then passes that ctx along, so until a successful SET_Certificate they
 * work with the empty initial value. Each method returns a result or resultError string built from
 * a status code. A missing argument array maps to A100000, while Sfilter exceptions and empty or
 * false outputs both map to A209913.
 */
package com.garvarel.bigcore.plugin;

import static com.garvarel.bigcore.common.BigScrapCommon.Code.Status.A000000;
import static com.garvarel.bigcore.common.BigScrapCommon.Code.Status.A100000;
import static com.garvarel.bigcore.common.BigScrapCommon.Code.Status.A109999;
import static com.garvarel.bigcore.common.BigScrapCommon.Code.Status.A209913;
import static com.garvarel.bigcore.common.BigScrapCommon.Code.Status.A999999;

import com.garvarel.bigcore.util.BigScrapHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;

import sfilter.Sfilter;

import util.Util;

public class BIGFCrypto extends BIGPlugin{

    /**
     * Holds the context string returned by Sfilter.setCertifiCateAndKey. It starts empty, is
     * replaced only by a successful SFilter-typed SET_Certificate, and is read by every SFilter_
     * method of this instance.
     */
    private String ctx = "";

    public BIGFCrypto(){
        super();
    }

    /**
     * Only checks the provider name against "SFilter", ignoring case, and stores nothing, so ctx
     * is unchanged. A null or empty array gives A100000.
     */
    public String FCrypto_Init(final JSONArray jsonArray){

        boolean isValid =  jsonArray != null && jsonArray.length() >= 1;
        if(isValid){
            String provider = jsonArray.optString(0);

            // provider 는 현재는 SFilter 값만 가능함

            if(!provider.equalsIgnoreCase("SFilter")){
                return resultError(A209913.first, A209913.second);
            }
        } else {
            return resultError(A100000);
        }

        return result(A000000.first, A000000.second);

    }


    public String SET_Certificate(final JSONArray jsonArray){
        // TYPE, DATA 두개의 데이터로 받는다.
        // TYPE      => 암호모듈 종류 (SFilter)
        // DATA      => JSONObject, "인증서경로" 에 Base64 인코딩된 인증서 폴더 경로
        if(jsonArray == null || jsonArray.length() < 1){
            return resultError(A100000);
        } else {
            String _type = jsonArray.optString(0);
            if(BigScrapHelper.isNullorEmptyString(_type)){
                return resultError(A100000);
            }

            String _certPath = "";
            try {
                // Element 1 must be a JSON object. getJSONObject throws JSONException when it is
                // absent or of another type, which is reported as A109999. Its "인증서경로" value is
                // Base64-decoded to get the folder path.
                _certPath = BigScrapHelper.base64_DecodeStringtoString(jsonArray.getJSONObject(1).optString("인증서경로"));
            } catch (JSONException je){
                je.printStackTrace();
                return resultError(A109999);
            }

            byte[] signCertFile = null;
            byte[] signKeyFile = null;

            // 인증서 폴더에서 signCert.der 및 signPri.key 파일명으로 찾아온다.
            if(!BigScrapHelper.isNullorEmptyString(_certPath)){
                String signCertPath;
                String signKeyPath;
                // Adds a separator only when the path does not already end in one, so both
                // "/certs/" and "/certs" lead to "/certs/signCert.der".
                if(_certPath.charAt(_certPath.length() -1) == File.separatorChar){
                    signCertPath = _certPath+"signCert.der";
                    signKeyPath = _certPath+"signPri.key";
                } else {
                    signCertPath = _certPath+ File.separator +"signCert.der";
                    signKeyPath = _certPath+ File.separator + "signPri.key";
                }

                FileInputStream certStream = null;
                FileInputStream keyStream = null;
                try {
                    // Both files are read whole into buffers sized by available(). If either open
                    // or read fails, the method returns A999999, and the finally block still
                    // closes whichever streams were opened. When the decoded path is empty, both
                    // buffers stay null and are passed to Sfilter as null.
                    certStream = new FileInputStream(signCertPath);
                    keyStream = new FileInputStream(signKeyPath);
                    signCertFile = new byte[certStream.available()];
                    signKeyFile = new byte[keyStream.available()];
                    certStream.read(signCertFile);
                    keyStream.read(signKeyFile);
                } catch (IOException e){
                    return result(A999999.first, "");
                } finally {
                    if(certStream != null){
                        try {
                            certStream.close();
                        } catch (IOException e){
                            e.printStackTrace();
                        }
                    }
                    if(keyStream != null){
                        try {
                            keyStream.close();
                        } catch (IOException e){
                            e.printStackTrace();
                        }
                    }
                }
            }


            // Any _type other than SFilter skips Sfilter entirely and still reports success
            // without touching ctx.
            if(_type.equalsIgnoreCase("SFilter")){
                try {
                    String sret = Sfilter.setCertifiCateAndKey(signCertFile, signKeyFile);
                    // An empty string from Sfilter is treated as failure (A209913), and ctx keeps
                    // its previous value in that case.
                    if(sret.isEmpty()){
                        return resultError(A209913.first, A209913.second);
                    }

                    // ctx is set from a further call to setCertifiCateAndKey with the same
                    // buffers, not from sret.
                    ctx = Sfilter.setCertifiCateAndKey(signCertFile, signKeyFile);
                } catch (Exception e){
                    e.printStackTrace();
                    return result(A999999.first, "");
                }
            }


        }

        return result(A000000.first, A000000.second);
    }


    /**
     * Removes the first "ServerCert=" occurrence from the argument, Base64-decodes the rest, and
     * has Sfilter parse that envelope against ctx. A false return or an exception both give
     * A209913, and success returns an empty payload.
     */
    public String SFilter_ParseReqEnv(final JSONArray jsonArray){

        boolean isValid = jsonArray != null && jsonArray.length() >= 1;
        if(!isValid) return resultError(A100000);

        byte[] envValues;
        String parsedECRequest = jsonArray.optString(0);

        parsedECRequest = parsedECRequest.replaceFirst("ServerCert=", "");
        envValues = BigScrapHelper.base64_DecodeStringtoByteArray(parsedECRequest);


        boolean isParsed = false;

        try {
            isParsed = Sfilter.parseReqEnv(envValues, ctx);
        } catch (Exception e){
            e.printStackTrace();
            return resultError(A209913.first, A209913.second);
        }


        if(!isParsed){
            return resultError(A209913.first, A209913.second);
        }
        return result(A000000.first, "");
    }

    public String SFilter_ParseMSShare(final JSONArray jsonArray){
        boolean isValid = jsonArray != null && jsonArray.length() >= 1;
        if(!isValid) return resultError(A100000);

        String pref = jsonArray.optString(0);
        // The argument is passed unchanged, without Base64 decoding, and a false return is mapped
        // to A209913.
        boolean isParsed = Sfilter.parseMSShareWithCtx(pref, ctx);

        if(!isParsed){
            return resultError(A209913.first, A209913.second);
        }

        return result(A000000.first, "");
    }

    /**
     * Ignores its argument and generates the share from ctx alone, returning it as the payload. A
     * null or empty share counts as failure.
     */
    public String SFilter_GenerateMSShare(final JSONArray jsonArray){

        String msshare = "";
        try {
            msshare = Sfilter.generateMSShare(ctx);
        } catch (Exception e){
            e.printStackTrace();
            return resultError(A209913.first, A209913.second);
        }

        if(BigScrapHelper.isNullorEmptyString(msshare)){
            return resultError(A209913.first, A209913.second);
        }

        return result(A000000.first, msshare);
    }


    /**
     * Encrypts the default-charset bytes of element 0 under ctx. On missing input this uses the
     * three-argument result with the A100000 message instead of resultError.
     */
    public String SFilter_Encrypt(final JSONArray jsonArray)  {

        if(jsonArray == null || jsonArray.length() < 1){
            return result(A100000.first, "", A100000.second);
        } else {
            String str = jsonArray.optString(0);

            String aeS_Encrypt = "";
            try {
                aeS_Encrypt = Sfilter.encrypt(str.getBytes(), ctx);
            } catch (Exception e){
                e.printStackTrace();
                return resultError(A209913.first, A209913.second);
            }
            if(BigScrapHelper.isNullorEmptyString(aeS_Encrypt)){
                return resultError(A209913.first, A209913.second);
            }


            return result(A000000.first, aeS_Encrypt);
        }

    }


    /**
     * Ignores its argument and returns the session id derived from ctx. A null or empty id counts
     * as failure.
     */
    public String SFilter_GetSecureSessionID(final JSONArray jsonArray){

        String sessionId = "";
        try {
            sessionId = Sfilter.getSecureSessionID(ctx);
        } catch (Exception e){
            e.printStackTrace();
            return resultError(A209913.first, A209913.second);
        }

        if(BigScrapHelper.isNullorEmptyString(sessionId)){
            return resultError(A209913.first, A209913.second);
        }

        return result(A000000.first, sessionId);
    }


    public String SFilter_GetSecureSequence(final JSONArray jsonArray){

        if(jsonArray == null || jsonArray.length() < 1){
            return resultError(A100000);
        } else {
            // optInt reads the id as an int, which is then widened to long. A missing or
            // non-numeric element gives 0.
            long id = jsonArray.optInt(0);

            String secSeq = "";
            try {
                secSeq = Sfilter.getSecureSequence(id, ctx);
            } catch (Exception e){
                e.printStackTrace();
                return resultError(A209913.first, A209913.second);
            }

            if(BigScrapHelper.isNullorEmptyString(secSeq)){
                return resultError(A209913.first, A209913.second);
            }

            return result(A000000.first, secSeq);
        }
    }


    public String SFilter_Decrypt(final JSONArray jsonArray){
        if(jsonArray == null || jsonArray.length() < 1){
            return result(A100000.first, "", A100000.second);
        } else {
            // Element 0 is Base64 ciphertext, and element 1 is an extra-info string that is empty
            // when absent.
            String encSource = jsonArray.optString(0);
            String extraInfo = jsonArray.optString(1);

            byte[] encodedSource = BigScrapHelper.base64_DecodeStringtoByteArray(encSource);
            String str = "";
            byte[] dec;
            try {
                dec = Sfilter.decrypt(encodedSource, extraInfo, ctx);
            } catch (Exception e){
                e.printStackTrace();
                return result(A209913.first, "", A209913.second);
            }
            // Util.encoding turns the decrypted bytes into text, and empty text counts as failure.
            // Failures here go through result with the status message rather than resultError.
            str = Util.encoding(dec);
            if(BigScrapHelper.isNullorEmptyString(str)){
                return result(A209913.first, "", A209913.second);
            }

            return result(A000000.first, str);
        }

    }


    /**
     * Follows the same flow as SFilter_Encrypt but calls encryptPCInfo, and missing input returns
     * resultError(A100000).
     */
    public String SFilter_EncryptPCInfo(final JSONArray jsonArray){

        if(jsonArray == null || jsonArray.length() < 1){
            return resultError(A100000);
        } else {
            String str = jsonArray.optString(0);

            String aeS_Encrypt = "";
            try {
                aeS_Encrypt = Sfilter.encryptPCInfo(str.getBytes(), ctx);
            } catch (Exception e){
                e.printStackTrace();
                return resultError(A209913.first, A209913.second);
            }
            if(BigScrapHelper.isNullorEmptyString(aeS_Encrypt)){
                return resultError(A209913.first, A209913.second);
            }


            return result(A000000.first, aeS_Encrypt);
        }
    }

    /**
     * Base64 인코드 스트링을 받아와서 디코딩한 데이터에 전자 서명을 한다
     */
    public String SFilter_SignData(final JSONArray jsonArray){
        if(jsonArray == null || jsonArray.length() < 1){
            return resultError(A100000);
        } else {
            String str = jsonArray.optString(0);
            // The argument is Base64-decoded before signing. The signature string from Sfilter is
            // returned as-is, and a null or empty one counts as failure.
            byte[] enc = BigScrapHelper.base64_DecodeStringtoByteArray(str);

            String strSign = "";
            try {
                strSign = Sfilter.signData(enc, ctx);
            } catch (Exception e){
                e.printStackTrace();
                return resultError(A209913.first, A209913.second);
            }

            if(BigScrapHelper.isNullorEmptyString(strSign)){
                return resultError(A209913.first, A209913.second);
            }

            return result(A000000.first, strSign);
        }
    }



}
