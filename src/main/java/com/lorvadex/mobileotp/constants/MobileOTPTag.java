/*
 * Collects the byte tag values that label request fields, select API operations and label reply
 * fields for the OTP commands. Input tags run from 100 to 110, API tags from 0x00 to 0x0A, and
 * output tags from 0xC8 to 0xCD.
 */
package com.lorvadex.mobileotp.constants;

public class MobileOTPTag {

    // 입력 데이터(InData)
    public static final byte INDATA_TAG_DEVICEID = 100;
    /**
     * All input tags are at most 127, so they fit a signed byte without a cast.
     */
    public static final byte INDATA_TAG_OTP_ALIAS = 101;
    public static final byte INDATA_TAG_OTP_KEY_1 = 102;
    public static final byte INDATA_TAG_OTP_KEY_2 = 103;
    public static final byte INDATA_TAG_SITE_CODE = 104;
    public static final byte INDATA_TAG_OTP_TIME = 105;
    public static final byte INDATA_TAG_HTI = 106;
    public static final byte INDATA_TAG_IS_ENCRYPTED = 107;
    public static final byte INDATA_TAG_OTP_KEY_INDEX = 108;
    public static final byte INDATA_TAG_CIPHER_DATA = 109;
    public static final byte INDATA_TAG_IV = 110;
    
    public static final byte API_TAG_00 = 0x00;

    public static final byte API_TAG_INITIALIZE = 0x01;
    public static final byte API_TAG_SET_DEVICEID = 0x02;

    public static final byte API_TAG_GET_VERSION = 0x03;
    public static final byte API_TAG_GET_INFO = 0x04;

    public static final byte API_TAG_EXIST_ISSUED_DATA = 0x05;
    public static final byte API_TAG_ISSUE = 0x06;
    public static final byte API_TAG_GENERATE = 0x07;
    public static final byte API_TAG_DISUSE = 0x08;

    public static final byte API_TAG_ENCRYPT = 0x09;
    public static final byte API_TAG_DECRYPT = 0x0A;


    // 출력 데이터(OutData)
    public static final byte OUTDATA_TAG_OTP_ALIAS = (byte) 0xCA;
    public static final byte OUTDATA_TAG_OTP = (byte) 0xCB;
    public static final byte OUTDATA_TAG_ENC_DATA = (byte) 0xCC;
    public static final byte OUTDATA_TAG_DEC_DATA = (byte) 0xCD;

    public static final byte OUTDATA_TAG_MSB_VERSION = (byte) 0xC9;
    public static final byte OUTDATA_TAG_RESULT_CODE = (byte) 0xC8;

}
