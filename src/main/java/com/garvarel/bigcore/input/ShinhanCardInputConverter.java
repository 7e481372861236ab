/*
 * Converter whose marked fields are decrypted by NFilterDec using the field's _option text, then
 * Base64-encoded without line wraps. Other fields are Base64-encoded unchanged, and byte[] input
 * reaches this method through the base class overload.
 */
package com.garvarel.bigcore.input;

import android.util.Base64;

import com.garvarel.bigcore.util.BigScrapHelper;
import com.garvarel.bigcore.util.NFilterDec;

import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import org.json.JSONException;
import org.json.JSONObject;

public class ShinhanCardInputConverter extends InputConverter {

    ShinhanCardInputConverter(){}

    @Override
    public void convert(String key, String value, JSONObject jsonAssist, JSONObject jsonArgs)
            throws JSONException, InvalidKeySpecException, NoSuchAlgorithmException {

        if(key.contains("")) {

            // The option is looked up under the key minus its last four characters, so a key
            // shorter than four characters throws.
            String pad = jsonAssist.optString(key.substring(0, key.length() - 4) + "_option");
            byte[] bData = NFilterDec.nfilterDec(value, (pad != null ? pad : ""));
            jsonArgs.put(key.replace("", ""), Base64.encodeToString(bData, Base64.NO_WRAP));
        }
        else {
            jsonArgs.put(key, BigScrapHelper.base64_EncodeStringtoString(value));
        }
    }
}
