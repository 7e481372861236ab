/*
 * Reads a local file named by the first JSON argument and returns its contents as Base64, hex or
 * plain text, chosen by the second argument and wrapped in a status result.
 */
package com.garvarel.bigcore.plugin;

import com.garvarel.bigcore.common.BigScrapCommon.Code.Status;
import com.garvarel.bigcore.util.BigScrapHelper;

import java.io.FileInputStream;
import java.io.IOException;

import org.json.JSONArray;

public class BIGCommon extends BIGPlugin {

    // 두번째 파라미터로 부터 ENCODE_TYPE_XXX 의 값을 참조.
    public final int ENCODE_TYPE_HEX      = 0;
    public final int ENCODE_TYPE_BASE64   = 1;

    public BIGCommon(){
        super();
    }


    /**
     * Reads the whole file into a buffer sized by available(), then picks the encoding from
     * element 1. The value 1 gives Base64, 0 gives hex, and any other value decodes the bytes with
     * the platform charset. optInt returns 0 when the element is missing, so hex is the default.
     */
    public String getLocalFile(final JSONArray jsonArray) {

        String result = "";
        String filePath = jsonArray.optString(0);
        int encodeType = jsonArray.optInt(1);

        FileInputStream fis = null;
        try {
            fis = new FileInputStream(filePath);

            byte[] fileData = new byte[fis.available()];
            fis.read(fileData);

            switch (encodeType){
                case ENCODE_TYPE_BASE64:
                    result = BigScrapHelper.base64EncodetoString(fileData);
                    break;
                case ENCODE_TYPE_HEX:
                    result = BigScrapHelper.hexEncodetoString(fileData);
                    break;
                default: result = new String(fileData);
            }

            fis.close();
            return result(Status.A000000.first, result);
        } catch (IOException e){
            return result(Status.A999999.first, "");
        }

    }



}
