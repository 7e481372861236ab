/*
 * Holds the settings for one network request as public fields that callers fill in directly:
 * target URL, host and port, parameters, request and response encodings, upload or download
 * options, guard values and an optional extra dataset. The constructor seeds the encodings from
 * global constants. strDecode URL-decodes values with the request encoding, and printDebugLog uses
 * it to write every field to the debug log.
 */
package com.selrilia.sswf.core.net;

import com.codec.JsonKeyLookup2;
import com.selrilia.sswf.core.Constants;
import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.core.util.Logger;
import com.selrilia.sswf.smail.Util.DrawItem.DrawItem;

import java.io.File;
import java.net.URLDecoder;

public class RequestInfo {

    public String reqUrl;
    public int tag;
    public RequestListener listener;
    public String reqIp;
    public int reqPort;
    public String reqHttpParam;
    public String reqInputParam;
    public String xmlParamKey = "";
    public String reqEncType = "";
    public String resEncType = "";
    public boolean isFileDownload = false;
    public boolean isExecuteParser = true;
    public String downPath;
    public boolean isFileUpload = false;
    public File uploadFile = null;
    public String uploadKey = null;
    public boolean useCodeGuard = false;
    public String codeGuardName = "";
    public String codeGuardToken = "";
    /**
     * Copies the global SmartSafe flag when the object is built, so each request keeps the value
     * it started with.
     */
    public boolean useSmartSafe = Constants.isSmartSafe;
    public DataSet extraDataset = null;

    public RequestInfo () {

        if (Constants.LIB_TYPE == Constants.LIB_TYPE_BIZ) {
            this.reqEncType = "";
        }

        // Runs after the library-type check, so when both conditions hold the configured default
        // encodings replace the empty request encoding.
        if (Constants.CHANGE_DEFAULT_ENC_TYPE) {
            this.reqEncType = Constants.DEFAULT_REQ_ENC_TYPE;
            this.resEncType = Constants.DEFAULT_RES_ENC_TYPE;
        }
    }


    /**
     * Writes one debug line per field, passing the URL and both parameter strings through
     * strDecode first. The SmartSafe line depends on the global flag, not on this request's own
     * useSmartSafe copy.
     */
    public void printDebugLog() {
        Logger log = new Logger(this.getClass(), Constants.LOG_LEVEL);

        log.debug(JsonKeyLookup2.decodeText(""));
        log.debug(DrawItem.decodeText("") + strDecode(reqUrl));
        log.debug(JsonKeyLookup2.decodeText("") + tag);
        log.debug(DrawItem.decodeText("") + listener);
        log.debug(JsonKeyLookup2.decodeText("") + reqIp);
        log.debug(DrawItem.decodeText("") + reqPort);
        log.debug(JsonKeyLookup2.decodeText("") + reqEncType);
        log.debug(DrawItem.decodeText("") + strDecode(reqHttpParam));
        log.debug(JsonKeyLookup2.decodeText("") + strDecode(reqInputParam));
        log.debug(DrawItem.decodeText("") + isFileUpload);
        log.debug(JsonKeyLookup2.decodeText("") + uploadFile);
        log.debug(DrawItem.decodeText("") + uploadKey);
        log.debug(JsonKeyLookup2.decodeText("") + useCodeGuard);
        log.debug(DrawItem.decodeText("") + codeGuardName);
        // the token itself is never written to the log
        log.debug(JsonKeyLookup2.decodeText("") + (codeGuardToken == null || codeGuardToken.isEmpty() ? codeGuardToken : "****"));

        if (Constants.isSmartSafe) {
            log.debug(DrawItem.decodeText("") + useSmartSafe);
        }

        if (extraDataset != null) {
            log.debug(JsonKeyLookup2.decodeText(""));
            extraDataset.printAllData();
        }

        log.debug(DrawItem.decodeText(""));
    }


    /**
     * Value decoder
     *
     * @param value
     * @return decoded String
     */
    public String strDecode(String value) {
        // reqEncType is the charset name here. If decoding throws for any reason, such as a null
        // value or a charset the platform rejects, the exception is dropped and the input is
        // returned unchanged, so logging never fails on it.
        try {
            value = URLDecoder.decode(value, reqEncType);
        } catch (Exception e) {
        }

        return value;
    }

    /**
     * XORs the characters from the end of the string, alternating between two keys.
     */
    public static String xorDecode(String value) {
        // Walks backward from the last character, alternating keys. The last character uses the
        // first key, the one before it the second, and so on. For a three-character input, indices
        // 2 and 0 use the first key and index 1 the second. The break keeps odd lengths from
        // reading index -1, and an empty input gives an empty result.
        int max = value.length();
        char[] buffer = new char[max];
        int i = max - 1;
        char xorKey = (char) 107;
        char xorKey2 = (char) 22;
        while (i >= 0) {
            buffer[i] = (char) (value.charAt(i) ^ xorKey);
            i--;
            if (i < 0) {
                break;
            }
            buffer[i] = (char) (value.charAt(i) ^ xorKey2);
            i--;
        }
        return new String(buffer);
    }

    public static String F(String s) {
        return s;
    }

    public static String M(String s) {
        return s;
    }

    public static String decodeRequestInfoText(String s) {
        return s;
    }

    public static String decodeString(String s) {
        return s;
    }

    public static String decrypt(String s) {
        return s;
    }
}
