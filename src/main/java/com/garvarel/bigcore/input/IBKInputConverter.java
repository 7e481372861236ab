/*
 * Converts input fields into Base64 argument values. For marked keys it decrypts the value with
 * SEED in CBC mode without padding, using a key derived through PBEKeySpec from the field's
 * _option text, with the iteration count chosen by the field's _type. Other keys are
 * Base64-encoded unchanged. The front resident-number part is skipped on its own and prepended to
 * the decrypted back part.
 */
package com.garvarel.bigcore.input;

import android.util.Base64;

import com.garvarel.bigcore.security.KISA_SEED_CBC;
import com.garvarel.bigcore.util.BigScrapHelper;
import com.garvarel.bigcore.util.UT;

import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class IBKInputConverter extends InputConverter {

    final private static byte[] IVBYTES = {};


    IBKInputConverter(){}

    @Override
    public void convert(String key, String value, JSONObject jsonAssist, JSONObject jsonArgs) throws JSONException,
            InvalidKeySpecException, NoSuchAlgorithmException {

        // 앞자리는 뒷자리 처리 시 함께 사용
        if(key.equals("주민번호_앞자리")){
            // Nothing is written for the front part here; its value is read from jsonAssist when
            // the back part is converted, so jsonAssist must hold it by then.
            return;
        }

        if(key.contains("")) {
            // originKey drops the last four characters, the marker suffix, and the option and type
            // are looked up under originKey plus "_option" and "_type". A key shorter than four
            // characters throws StringIndexOutOfBoundsException.
            String originKey = key.substring(0, key.length() - 4);
            String pad = jsonAssist.optString(originKey + "_option");
            // The type defaults to 0. Type 0 derives the key with 512 iterations and type 1 with
            // 1024; any other value passes null as the key.
            int type = jsonAssist.optInt(originKey + "_type", 0);
            byte[] bData = KISA_SEED_CBC.SEED_CBC_Decrypt_NoPadding(
                    type == 0 ? get라온Key(pad != null ? (pad) : ("")) :
                            (type == 1 ? get젝큐Key(pad != null ? (pad) : ("") ) : null), IVBYTES,
                    UT._s2h(value), 0, UT._s2h(value).length);

            // A null result becomes an empty array, so the Base64 steps below still run and write
            // an empty value.
            if (bData == null) bData = "".getBytes();

            if(originKey.equals("주민번호_뒷자리")) {
                // The front part text and the decrypted back part are joined into one string,
                // turned into bytes with the default charset, and then Base64-encoded as a single
                // value.
                jsonArgs.put("",
                        Base64.encodeToString((jsonAssist.optString("주민번호_앞자리") +
                                new String(bData)).getBytes(), Base64.NO_WRAP));
            }
            else {
                jsonArgs.put(key.replace("", ""), Base64.encodeToString(bData, Base64.NO_WRAP));
            }
        }
        else {
            jsonArgs.put(key, BigScrapHelper.base64_EncodeStringtoString(value));
        }
    }

    private static byte[] get젝큐Key(String value) throws NoSuchAlgorithmException, InvalidKeySpecException{
        return getKey(value, new byte[]{}, 1024, 128);
    }

    private static byte[] get라온Key(String value) throws NoSuchAlgorithmException, InvalidKeySpecException{
        return getKey(value, new byte[]{}, 512, 128);
    }

    /**
     * Derives a dkLen-bit key, so 128 gives 16 bytes, from the text, salt and iteration count. A
     * generateSecret failure is rethrown as a new InvalidKeySpecException that carries the
     * original as its cause.
     */
    private static byte[] getKey(String character, byte[] salt, int iterations, int dkLen) throws NoSuchAlgorithmException, InvalidKeySpecException {
        PBEKeySpec keySpec = new PBEKeySpec(character.toCharArray(), salt, iterations, dkLen);
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("");
        try {
            SecretKey secretKey = keyFactory.generateSecret(keySpec);
            return secretKey.getEncoded();
        }
        catch (InvalidKeySpecException e) {
            throw new InvalidKeySpecException("The key is invalid. value=[" + character + "]", e);
        }
    }
}
