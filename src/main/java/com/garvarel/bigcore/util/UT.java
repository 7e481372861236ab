/*
 * Converts loosely typed values into values that org.json accepts, copies streams, derives a
 * 16-character key string from an MD5 digest, converts between hex text and bytes, and expands
 * Base64 segments found between marker strings in a message. The methods are independent static
 * helpers. Their only shared state is the lowercase hex alphabet, which key derivation and both
 * hex encoders use.
 */
package com.garvarel.bigcore.util;

import android.util.Base64;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Array;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collection;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UT {
	private final static char[] HEX_CHARS = "0123456789abcdef".toCharArray();

    /**
     * Each element passes through wrap, so strings such as "Y" or "true" become Boolean true and
     * unsupported objects become null in the returned array.
     */
    public static Object[] jsonarray2params(JSONArray jsonParams) throws JSONException {
        Object[] params = new Object[jsonParams.length()];
        for (int i=0, size = jsonParams.length(); i < size; i++) {
            Object value = jsonParams.get(i);
            params[i] = wrap(value);
        }
        return params;
    }
      
    /**
     * Order matters: null becomes JSONObject.NULL before any instanceof check, and JSON containers
     * pass through unchanged. Arrays are wrapped element by element through recursion, so
     * int[]{1,2} becomes the JSONArray [1,2]. Any exception during conversion, and any type left
     * unmatched, yields null.
     */
    public static Object wrap(Object o) {
        if (o == null) {
            return JSONObject.NULL;
        }
        if (o instanceof JSONArray || o instanceof JSONObject) {
            return o;
        }
        if (o.equals(JSONObject.NULL)) {
            return o;
        }
        try {
            if (o instanceof Collection) {
                return new JSONArray((Collection) o);
            } else if (o.getClass().isArray()) {
                JSONArray array = new JSONArray();
                int length = Array.getLength(o);
                for (int i = 0; i < length; i += 1) {
                    array.put(wrap(Array.get(o, i)));
                }
                return array;
            }
            if (o instanceof Map) {
                return new JSONObject((Map) o);
            }
            if (o instanceof Boolean ||
                    o instanceof Byte ||
                    o instanceof Character ||
                    o instanceof Double ||
                    o instanceof Float ||
                    o instanceof Integer ||
                    o instanceof Long ||
                    o instanceof Short) {
                return o;
            }
            // Matching ignores case using the default locale, so "Y", "TRUE" and "n" become
            // Booleans; any other string, including "", is returned as is.
            if( o instanceof String) {
            	String st = (String) o;
                if(st.toLowerCase(Locale.getDefault()).equals("y") || st.toLowerCase(Locale.getDefault()).equals("true") ) {
                    return true;
                } else if(st.toLowerCase(Locale.getDefault()).equals("n") || st.toLowerCase(Locale.getDefault()).equals("false")) {
                    return false;
                } else {
                	return o;
                }
            }
            // Other types from java.* packages, such as BigDecimal, become their toString text.
            if (o.getClass().getPackage().getName().startsWith("java.")) {
                return o.toString();
            }
        } catch (Exception ignored) {
        }
        return null;
    }
    /**
     * Reads in 4 KB chunks until read returns -1. An IOException stops the copy and is only
     * printed, and neither stream is closed here.
     */
    public static void copy(InputStream input, OutputStream output) {
		
		int count;
		byte[] buf = new byte[4096];
		try {
			while( (count = input.read(buf)) >= 0 ) {
				output.write(buf,0,count);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Hashes a fixed package string with MD5 and hex-encodes it to 32 characters. It then builds a
	 * 16-character result from selected positions of that hex text and remaps each character by
	 * fixed offsets.
	 */
	public static String getKey() throws NoSuchAlgorithmException  {
		String pack = "com.mwsniper";

		final MessageDigest msgDgst = MessageDigest.getInstance("MD5");
		msgDgst.update(pack.getBytes());
		final byte[] digest = msgDgst.digest();

		// byte[] -> hex
		final char[] hexChars = new char[digest.length * 2];
		for (int i = 0; i < digest.length; i++) {
			final int v = digest[i] & 0xFF;
			hexChars[i * 2] = HEX_CHARS[v >>> 4];
			hexChars[i * 2 + 1] = HEX_CHARS[v & 0x0F];
		}

		String key = new String(hexChars);
		char[] skey = new char[key.length()];
		key.getChars(0, key.length(), skey, 0);

		// copy only the Fibonacci positions (1, 2, 3, 5, 8, 13)
		char[] tkey = new char[16];
		// i walks 1, 2, 3, 5, 8, 13 and stops at 21, so the other ten slots keep their default
		// '\0'.
		for (int i = 1, j = 1; i < 16; ) {
			tkey[i] = skey[i];
			int prev = i;
			i = j + i;
			j = prev;
		}

		// Slots still at '\0' take a character from the far end of the hex string: slot 0 gets
		// index 31 and slot 4 gets index 27.
		for (int k = 0; k < 16; k++) {
			if (tkey[k] <= 0) {
				tkey[k] = skey[31 - k];
			}
		}

		// A digit becomes 170 minus its code minus the slot index, and a lowercase hex letter is
		// shifted down by 49. For example, '0' in slot 0 becomes code 122.
		for (int k = 0; k < 16; k++) {
			if (tkey[k] >= '0' && tkey[k] <= '9') {
				tkey[k] = (char) (170 - tkey[k] - k);
			} else if (tkey[k] >= 'a' && tkey[k] <= 'f') {
				tkey[k] -= 49;
			} else if (tkey[k] >= 'A' && tkey[k] <= 'F') {
				tkey[k] -= 17;
			}
		}

		key = new String(tkey);
		return key;
	}
	
    
    /**
     * Reads two hex digits per byte and ignores an odd trailing character. At the first pair that
     * fails to parse the loop stops and leaves the remaining bytes zero, so "0aZZ" gives {10, 0}.
     */
    public static byte[] _s2h(String snumber) {
        int snumlen = snumber.length()/2;
        byte[] result= new byte[snumlen];
        
        for(int i=0; i<result.length; i++ ) {
            try {
                result[i] = (byte)Integer.parseInt(snumber.substring((2*i),(2*i)+2),16);
            } catch(Exception e) {
                break;
            }
        }
        
        return result;
    }


    /**
     * Encodes each byte as two lowercase hex digits, high nibble first, so {-1, 16} gives "ff10".
     * Null input returns a marker string instead of throwing.
     */
    public static String _h2s(byte[] bytes) {
        if(bytes == null)
            return "null_bytearray";
    	
        try {
            final char[] hexChars = new char[bytes.length * 2];
            for (int i = 0; i < bytes.length; i++) {
                final int v = bytes[i] & 0xFF;
                hexChars[i * 2] = HEX_CHARS[v >>> 4];
                hexChars[i * 2 + 1] = HEX_CHARS[v & 0x0F];
            }
            return new String(hexChars);
        } catch(Exception e) { }
        return "!!byte[]";
    }
    
    /**
     * Only the low 8 bits of each char are encoded, so 'A' gives "41" and a char above 0xFF loses
     * its high byte.
     */
    public static String _h2s(char[] chars) {
        if(chars == null)
            return "null_bytearray";
    	
        try {
            final char[] hexChars = new char[chars.length * 2];
            for (int i = 0; i < chars.length; i++) {
                final int v = chars[i] & 0xFF;
                hexChars[i * 2] = HEX_CHARS[v >>> 4];
                hexChars[i * 2 + 1] = HEX_CHARS[chars[i] & 0x0F];
            }
            return new String(hexChars);
        } catch(Exception e) { }
        return "!!byte[]";
    }


    //base64로 인코딩 된 정보를 확인하여 decode.
    public static String findReplaceBase64String(String startStr, String endStr, String m)
    {
        // A null or empty value for any of the three arguments returns "" instead of the message.
        if( (m != null && ! m.equals("")) &&
            (startStr != null && ! startStr.equals("")) &&
            (endStr != null && ! endStr.equals(""))
        ) {
            StringBuilder msgData=new StringBuilder(m);
            int sIdx = msgData.indexOf(startStr);
            int eIdx = msgData.indexOf(endStr);

            // Each pass decodes the first span between the markers and replaces it, markers
            // included, then searches again from the start. For example, "a[aGk=]b" with "[" and
            // "]" gives "ahib". Decoded bytes become text in the platform default charset, and the
            // loop ends when either marker is absent.
            while(sIdx >= 0 && eIdx >= 0) {
                String oldStr = msgData.substring(sIdx + startStr.length(), eIdx);
                oldStr = new String(Base64.decode(oldStr, Base64.NO_WRAP));
                msgData.replace(sIdx, eIdx + endStr.length(), oldStr);
                sIdx = msgData.indexOf(startStr);
                eIdx = msgData.indexOf(endStr);
            }

            return msgData.toString();
        } else {
            return "";
        }
    }
}
