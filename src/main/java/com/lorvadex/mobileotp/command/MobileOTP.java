package com.lorvadex.mobileotp.command;

import android.os.Bundle;
import android.text.TextUtils;

import com.lorvadex.mobileotp.constants.MobileOTPError;
import com.lorvadex.mobileotp.constants.MobileOTPTag;
import com.lorvadex.secure.callbacks.MobileSafeBoxCallback;
import com.lorvadex.secure.data.JsonObjectData;
import com.lorvadex.secure.tlv.bertlv.BerTag;
import com.lorvadex.secure.tlv.bertlv.BerTlv;
import com.lorvadex.secure.tlv.bertlv.BerTlvBuilder;
import com.lorvadex.secure.tlv.bertlv.BerTlvParser;
import com.lorvadex.secure.tlv.bertlv.BerTlvs;
import com.lorvadex.secure.tlv.bertlv.DefaultBerTagFactory;
import com.lorvadex.secure.util.ByteUtils;


import java.nio.charset.Charset;

/**
 * Mobile OTP commands of the secure element: list, issue, generate and discard the OTPs kept
 * under an alias. Each command goes out as BER-TLV (tag 0 = API tag, then the InData tags) on the
 * connection MobileAuth.initialize opened; the answer carries the result code in tag 0xC8 and the
 * command's data in the OutData tags.
 */
public class MobileOTP extends MobileOTPBase {
    private static final Charset UTF8 = Charset.forName("UTF-8");

    private static class InstanceHolder {
        private static final MobileOTP instance = new MobileOTP();
    }

    public static MobileOTP getInstance() {
        return InstanceHolder.instance;
    }

    /** The secure element's version and every issued alias (otpAliasList). */
    public void getInfo(MobileSafeBoxCallback callback) {
        deliver(command(MobileOTPTag.API_TAG_GET_INFO, new BerTlvBuilder()), callback);
    }

    /** Every issued alias (otpAliasList). */
    public void getAllInfo(MobileSafeBoxCallback callback) {
        Bundle out = command(MobileOTPTag.API_TAG_GET_INFO, new BerTlvBuilder());
        out.remove("mSBVersion");
        deliver(out, callback);
    }

    public void existIssuedData(String otpAlias, MobileSafeBoxCallback callback) {
        if (!validAlias(otpAlias)) {
            deliver(error(MobileOTPError.COMMON_FAIL_INVALID_PARAMETER), callback);
            return;
        }
        deliver(command(MobileOTPTag.API_TAG_EXIST_ISSUED_DATA, new BerTlvBuilder()
                .addBytes(new BerTag(MobileOTPTag.INDATA_TAG_OTP_ALIAS), otpAlias.getBytes(UTF8))), callback);
    }

    public void issue(String otpAlias, byte[] otpKey1, byte[] otpKey2, MobileSafeBoxCallback callback) {
        if (!validAlias(otpAlias) || otpKey1 == null || otpKey2 == null) {
            deliver(error(MobileOTPError.COMMON_FAIL_INVALID_PARAMETER), callback);
            return;
        }
        deliver(command(MobileOTPTag.API_TAG_ISSUE, new BerTlvBuilder()
                .addBytes(new BerTag(MobileOTPTag.INDATA_TAG_OTP_ALIAS), otpAlias.getBytes(UTF8))
                .addBytes(new BerTag(MobileOTPTag.INDATA_TAG_OTP_KEY_1), otpKey1)
                .addBytes(new BerTag(MobileOTPTag.INDATA_TAG_OTP_KEY_2), otpKey2)), callback);
    }

    /** The OTP ("otp") of the alias for the site, time and transaction hash. */
    public void generate(String otpAlias, String siteCode, byte[] otpTime, byte[] hti, boolean isEncrypted,
                         MobileSafeBoxCallback callback) {
        if (!validAlias(otpAlias) || siteCode == null || siteCode.length() < SITE_CODE_MIN_LENGTH
                || otpTime == null || hti == null) {
            deliver(error(MobileOTPError.COMMON_FAIL_INVALID_PARAMETER), callback);
            return;
        }
        deliver(command(MobileOTPTag.API_TAG_GENERATE, new BerTlvBuilder()
                .addBytes(new BerTag(MobileOTPTag.INDATA_TAG_OTP_ALIAS), otpAlias.getBytes(UTF8))
                .addBytes(new BerTag(MobileOTPTag.INDATA_TAG_SITE_CODE), siteCode.getBytes(UTF8))
                .addBytes(new BerTag(MobileOTPTag.INDATA_TAG_OTP_TIME), otpTime)
                .addBytes(new BerTag(MobileOTPTag.INDATA_TAG_HTI), hti)
                .addByte(new BerTag(MobileOTPTag.INDATA_TAG_IS_ENCRYPTED), getEncrypt(isEncrypted))), callback);
    }

    /** Discards the OTP kept under the alias. */
    public Bundle dissue(String otpAlias) {
        if (!validAlias(otpAlias)) {
            return error(MobileOTPError.COMMON_FAIL_INVALID_PARAMETER);
        }
        return command(MobileOTPTag.API_TAG_DISUSE, new BerTlvBuilder()
                .addBytes(new BerTag(MobileOTPTag.INDATA_TAG_OTP_ALIAS), otpAlias.getBytes(UTF8)));
    }

    public void dissue(String otpAlias, MobileSafeBoxCallback callback) {
        deliver(dissue(otpAlias), callback);
    }

    private boolean validAlias(String otpAlias) {
        return !TextUtils.isEmpty(otpAlias) && otpAlias.length() <= OTP_ALIAS_MAX_LENGTH;
    }

    private Bundle command(byte apiTag, BerTlvBuilder inData) {
        if (connect() == null) {
            return error(MobileOTPError.COMMON_FAIL_NOT_INITIALIZE);
        }
        byte[] tx = new BerTlvBuilder().addByte(new BerTag(MobileOTPTag.API_TAG_00), apiTag).buildArray();
        byte[] in = inData.buildArray();
        byte[] req = new byte[tx.length + in.length];
        System.arraycopy(tx, 0, req, 0, tx.length);
        System.arraycopy(in, 0, req, tx.length, in.length);

        byte[] rx = trasmitAPI(req);
        if (rx == null) {
            return error(MobileOTPError.COMMON_FAIL_CONNECTION);
        }
        BerTlvs tlvs;
        BerTlv code;
        try {
            tlvs = new BerTlvParser(new DefaultBerTagFactory()).parse(rx, 0, rx.length);
            code = tlvs.find(new BerTag(MobileOTPTag.OUTDATA_TAG_RESULT_CODE));
        } catch (RuntimeException e) {
            return error(MobileOTPError.COMMON_FAIL_TLV_PARSING);
        }
        if (code == null) {
            return error(MobileOTPError.COMMON_FAIL_TLV_PARSING);
        }
        Bundle out = error(MobileOTPError.getByCode(getValue(code.getBytesValue(), UTF8)));
        BerTlv version = tlvs.find(new BerTag(MobileOTPTag.OUTDATA_TAG_MSB_VERSION));
        if (version != null) {
            out.putString("mSBVersion", ByteUtils.BytesToHexString(version.getBytesValue()).toLowerCase());
        }
        BerTlv aliases = tlvs.find(new BerTag(MobileOTPTag.OUTDATA_TAG_OTP_ALIAS));
        if (aliases != null) {
            out.putSerializable("otpAliasList", new JsonObjectData(getOTPList(getValue(aliases.getBytesValue(), UTF8))));
        }
        BerTlv otp = tlvs.find(new BerTag(MobileOTPTag.OUTDATA_TAG_OTP));
        if (otp != null) {
            out.putString("otp", getValue(otp.getBytesValue(), UTF8));
        }
        return out;
    }

    private static Bundle error(MobileOTPError err) {
        Bundle out = new Bundle();
        out.putString("resultCode", err.getCode());
        out.putString("resultMsg", err.getMsg());
        return out;
    }

    private static void deliver(Bundle out, MobileSafeBoxCallback callback) {
        callback.onResult(out, TextUtils.equals(out.getString("resultCode"), SUCCESS_CODE));
    }
}
