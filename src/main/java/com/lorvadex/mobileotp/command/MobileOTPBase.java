/*
 * Keeps one static MAPClient, taken from MobileAuth.getConnect, that every instance and subclass
 * shares, along with helpers that shape request data for it. connect must run before either
 * trasmitAPI overload, because both call Execute on that shared client with a 5120-byte output
 * limit. disconnect releases the client and sets the field back to null, and since the field is
 * static this ends the connection for every object at once. The other helpers encode integers
 * big-endian, map flags and indexes to bytes, build the otpAlias JSON list and decode result bytes
 * to strings.
 */
package com.lorvadex.mobileotp.command;

import com.lorvadex.mobileauth.command.MobileAuth;
import com.lorvadex.mobileotp.constants.MobileOTPError;
import com.lorvadex.secure.map.MAPClient;

import java.nio.charset.Charset;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MobileOTPBase {

    private static final String TAG = "a";

    protected static final String SUCCESS_CODE = MobileOTPError.COMMON_SUCCESS.getCode();
    protected static final String SUCCESS_MSG = MobileOTPError.COMMON_SUCCESS.getMsg();

    protected boolean useATtlv = false;

    /**
     * Each id is passed as the proxyId argument of Execute; the one-argument trasmitAPI always
     * uses MOBILE_OTP_COMMAND_ID.
     */
    protected static final int MOBILE_AUTH_COMMAND_ID = 0;
    protected static final int MOBILE_OTP_COMMAND_ID = 1;
    protected static final int MOBILE_PKI_COMMAND_ID = 2;
    protected static final int MOBILE_SAFEKEY_COMMAND_ID = 3;

    protected static final int SITE_CODE_MIN_LENGTH = 5;

    protected static final int OTP_ALIAS_MAX_LENGTH = 40;

    /**
     * 5 * 1024 = 5120, the output length given to every Execute call in this class.
     */
    protected static final int DEFAULT_OUTLENGTH = 1024 * 5;

    protected static final byte[] encryptIndex = {0, 1}; // false : 0, true : 1
    protected static final byte[] otpKeyIndex = {0, 1};

    protected static final byte[] dummy_byte_32 = 
        {
        0,0,0,0,0,0,0,0,
        0,0,0,0,0,0,0,0,
        0,0,0,0,0,0,0,0,
        0,0,0,0,0,0,0,0
        };

    protected static MAPClient mMapClient = null;

    /**
     * Writes the low length bytes of value into output from index start, most significant first,
     * and returns the same array. For example, length 2 with value 0x1234 stores 0x12 and then
     * 0x34. Java masks int shift counts to five bits, so only lengths 1 to 4 give a plain
     * big-endian field. A start + length past the end of the array throws
     * ArrayIndexOutOfBoundsException.
     */
    protected byte[] IntToBytesByBidEndian(byte[] output, int start, int length, int value) {
        for(int i=0;i<length;i++){
            output[i+start] = (byte) (value>>>((length-i-1)*8));
        }
        return output;
    }

    protected final MAPClient connect() {
        mMapClient = MobileAuth.getConnect();

        return mMapClient;
    }

    protected void disconnect() {
        if(mMapClient != null){
            mMapClient.Disconnect();
            // Clearing the field makes a second disconnect do nothing; trasmitAPI then throws
            // NullPointerException until connect runs again.
            mMapClient = null;
        }
    }

    protected byte getEncrypt(boolean encrypt){
        int index = (encrypt)?1:0;
        return encryptIndex[index];
    }

    protected byte getOTPKeyIndex(int index){
        // Only indexes 0 and 1 are valid; any other index throws ArrayIndexOutOfBoundsException.
        return otpKeyIndex[index];
    }

    protected JSONObject getOTPList(String otpAlias){
        JSONObject reqOTPList = new JSONObject();
        JSONArray otpList = new JSONArray();
        // split drops trailing empty pieces, so "a,b," gives {"otpAlias":["a","b"]}; a null
        // otpAlias throws NullPointerException here.
        String[] lstOp = otpAlias.split(",");
        try {
            for(int i =0 ; i < lstOp.length ; i++){
                otpList.put(String.valueOf(lstOp[i]));
            }
            reqOTPList.put("otpAlias", otpList);
        } catch (JSONException e) {
            // On JSONException the trace is printed and the object is still returned, possibly
            // without the otpAlias key.
            e.printStackTrace();
        }
        return reqOTPList;
    }

    protected String getValue(byte[] data, Charset cs){
        String result = new String(data, cs);
        return result;
    }

    protected byte[] trasmitAPI(int proxyId, byte[] inbuf) {
        return mMapClient.Execute(proxyId, inbuf, DEFAULT_OUTLENGTH);
    }
    protected byte[] trasmitAPI(byte[] inbuf) {
        return mMapClient.Execute(MOBILE_OTP_COMMAND_ID, inbuf, DEFAULT_OUTLENGTH);
    }

}
