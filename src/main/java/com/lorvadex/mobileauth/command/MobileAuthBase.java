package com.lorvadex.mobileauth.command;

import android.content.Context;

import com.lorvadex.mobileauth.constants.MobileAuthError;
import com.lorvadex.mobileotp.constants.MobileOTPTag;
import com.lorvadex.secure.map.MAPClient;
import com.lorvadex.secure.tlv.bertlv.BerTag;
import com.lorvadex.secure.tlv.bertlv.BerTlvBuilder;
import com.lorvadex.secure.tlv.bertlv.BerTlvParser;
import com.lorvadex.secure.tlv.bertlv.DefaultBerTagFactory;
import com.lorvadex.secure.util.ByteUtils;
import com.lorvadex.secure.util.MobileAuthPrefUtil;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * State shared by the secure-element commands: the one MAPClient connection, the context and
 * device id of the last initialize, the connect key derived from the device id, and the flags
 * that record how the secure element's data was set up (kept in MobileAuthPrefUtil).
 */
public class MobileAuthBase {
    protected static final String SUCCESS_CODE = MobileAuthError.COMMON_SUCCESS.getCode();

    protected static final int MOBILE_AUTH_COMMAND_ID = 0;
    protected static final int DEFAULT_OUTLENGTH = 1024 * 5;

    /** Single-byte commands answered with raw data followed by a two-byte status word. */
    private static final byte CMD_DUMP_DATA = 0x0B;
    private static final byte CMD_RESET_DATA = 0x0C;

    private static final String PREF_DEVICE_ID_FLAG = "deviceIdFlag";
    private static final String PREF_KEY_INFO_LIST_FLAG = "keyInfoListFlag";
    private static final String PREF_DATA_NAME_LIST_FLAG = "dataNameListFlag";
    /** Lists written by earlier versions outside the secure element, moved in on initialize. */
    private static final String PREF_KEY_INFO_LIST = "keyInfoList";
    private static final String PREF_DATA_NAME_LIST = "dataNameList";

    protected static MAPClient mMapClient = null;
    protected static final Object mSyncConnect = new Object();
    protected static Context mContext;
    protected static String mDeviceId;
    protected static String mWBDervKey;
    protected static int mDeviceIDFlag;
    protected static boolean isExistKeyInfoList;
    protected static boolean isExistDataNameList;
    private static boolean mSetDeviceID;

    /** The open connection, or null before a successful initialize. */
    protected static MAPClient connect() {
        return mMapClient;
    }

    protected static void disconnect() {
        if (mMapClient != null) {
            mMapClient.Disconnect();
            mMapClient = null;
        }
    }

    /** True while the secure element still answers on the open connection. */
    protected static boolean connectStatus() {
        if (mMapClient == null) {
            return false;
        }
        byte[] tx = new BerTlvBuilder().addByte(new BerTag(0), MobileOTPTag.API_TAG_GET_VERSION).buildArray();
        return mMapClient.Execute(MOBILE_AUTH_COMMAND_ID, tx, DEFAULT_OUTLENGTH) != null;
    }

    protected byte[] trasmitAPI(byte[] inbuf) {
        return mMapClient.Execute(MOBILE_AUTH_COMMAND_ID, inbuf, DEFAULT_OUTLENGTH);
    }

    protected String getValue(byte[] data, Charset cs) {
        return new String(data, cs);
    }

    /** The API tag of the initialize command: a device id change when setDeviceId runs it. */
    protected byte getOperationTag() {
        return mSetDeviceID ? MobileOTPTag.API_TAG_SET_DEVICEID : MobileOTPTag.API_TAG_INITIALIZE;
    }

    protected void setSetDeviceID(boolean setDeviceID) {
        mSetDeviceID = setDeviceID;
    }

    /** The connect key for a device id: SHA-256 of it, in hex. */
    protected String getWBDervKey(String deviceId) throws Exception {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(deviceId.getBytes("UTF-8"));
        return ByteUtils.BytesToHexString(digest);
    }

    protected byte[] dumpDataAPI() {
        return mMapClient.Execute(MOBILE_AUTH_COMMAND_ID, new byte[] { CMD_DUMP_DATA }, DEFAULT_OUTLENGTH);
    }

    protected byte[] resetDataAPI() {
        return mMapClient.Execute(MOBILE_AUTH_COMMAND_ID, new byte[] { CMD_RESET_DATA }, DEFAULT_OUTLENGTH);
    }

    /** The status word: the last two bytes of an answer, 0x9000 meaning success. */
    protected int GetSW(byte[] out) {
        if (out == null || out.length < 2) {
            return 0;
        }
        return ((out[out.length - 2] & 0xFF) << 8) | (out[out.length - 1] & 0xFF);
    }

    /** The answer without its status word. */
    protected byte[] GetByteOut(byte[] out) {
        if (out == null || out.length < 2) {
            return new byte[4];
        }
        byte[] data = new byte[out.length - 2];
        System.arraycopy(out, 0, data, 0, data.length);
        return data;
    }

    protected int getDeviceIDFlag() {
        return prefs().getPreferencesInteger(PREF_DEVICE_ID_FLAG);
    }

    protected void setDeviceIDFlag(int flag) {
        prefs().savePreferences(PREF_DEVICE_ID_FLAG, flag);
    }

    protected boolean getKeyInfoListFlag() {
        isExistKeyInfoList = prefs().getPreferences(PREF_KEY_INFO_LIST).length() > 0;
        return prefs().getPreferencesBoolean(PREF_KEY_INFO_LIST_FLAG);
    }

    protected void setKeyInfoListFlag(boolean flag) {
        prefs().savePreferences(PREF_KEY_INFO_LIST_FLAG, flag);
    }

    protected boolean getDataNameListFlag() {
        isExistDataNameList = prefs().getPreferences(PREF_DATA_NAME_LIST).length() > 0;
        return prefs().getPreferencesBoolean(PREF_DATA_NAME_LIST_FLAG);
    }

    protected void setDataNameListFlag(boolean flag) {
        prefs().savePreferences(PREF_DATA_NAME_LIST_FLAG, flag);
    }

    /** Hands the stored key-info list to the secure element; true when it took it. */
    protected boolean mSafBoxKeyInfoListMigrationAPI() {
        return migrate(PREF_KEY_INFO_LIST);
    }

    protected boolean mSafBoxDataNameListMigrationAPI() {
        return migrate(PREF_DATA_NAME_LIST);
    }

    protected void mSafBoxRemoveAllListAPI() {
        prefs().removePreference(PREF_KEY_INFO_LIST);
        prefs().removePreference(PREF_DATA_NAME_LIST);
    }

    protected void mSafBoxRemoveDataNameListAPI() {
        prefs().removePreference(PREF_DATA_NAME_LIST);
    }

    private boolean migrate(String key) {
        byte[] list = prefs().getPreferences(key).getBytes(Charset.forName("UTF-8"));
        byte[] tx = new BerTlvBuilder()
                .addByte(new BerTag(0), MobileOTPTag.API_TAG_00)
                .addBytes(new BerTag(MobileOTPTag.INDATA_TAG_CIPHER_DATA), list)
                .buildArray();
        byte[] rx = trasmitAPI(tx);
        if (rx == null) {
            return false;
        }
        byte[] code = new BerTlvParser(new DefaultBerTagFactory()).parse(rx, 0, rx.length)
                .find(new BerTag(MobileOTPTag.OUTDATA_TAG_RESULT_CODE)).getBytesValue();
        if (!SUCCESS_CODE.equals(getValue(code, Charset.forName("UTF-8")))) {
            return false;
        }
        prefs().removePreference(key);
        return true;
    }

    private static MobileAuthPrefUtil prefs() {
        return MobileAuthPrefUtil.getInstance(mContext);
    }
}
