package app.nsa.crypto;

import android.content.Context;
import android.text.TextUtils;

import com.telrenor.android.sauth.util.DSPreferencesUtil;
import com.telrenor.lib.core.exception.DSHexException;
import com.telrenor.lib.core.util.DSHexUtil;
import com.telrenor.lib.nsa.exception.NSAException;

import app.data.KeyCodec;
import app.crypto.KdfUtil;
import app.crypto.RandomBytes;
import app.error.codes.ErrorCode;
import app.util.ByteUtil;
import app.util.StringUtil;

/**
 * Preferences에 저장된 salt를 이용해 고유값으로부터 키를 파생한다.
 * 반복 횟수는 1024회다.
 */
public class NsaKeyDerivation {
    /**
     * NSA_AUT 값을 조회하고, 없으면 랜덤 값을 생성해 저장한다.
     */
    public static String getOrCreateAuthSecret(Context context) {
        // Returns null if reading or writing preferences throws, since the error is swallowed.
        String salt = null;
        try {
            String nsaAuthKey = "NSA_AUT";
            salt = DSPreferencesUtil.getPreferencesParam(nsaAuthKey, context);
            if(TextUtils.isEmpty(salt)) {
                // Clears the entry and then writes a new random hex value. Later calls return this
                // stored value unchanged.
                DSPreferencesUtil.deletePreferencesParam(nsaAuthKey, context);
                salt = RandomBytes.randomHex(32);
                DSPreferencesUtil.setPreferencesParam(nsaAuthKey, salt, context);
            }
        } catch(Exception ignore) { }

        return salt;
    }

    /**
     * hex 문자열 고유값으로 키를 파생한다.
     * @param hexValue hex 문자열 고유값
     * @param type salt가 저장된 Preferences 키
     * @param regenerate 기존 salt 초기화 여부(비밀번호 변경등의 케이스)
     * @param ctx ctx
     * @throws NSAException nsa관련 exception
     */
    public static byte[] deriveKeyFromHexValue(String hexValue, String type, boolean regenerate, Context ctx) throws NSAException {
        if(StringUtil.isBlank(hexValue)) {
            throw new NSAException(ErrorCode.NULL_NSA_UNIQUEVALUE);
        }
        if(StringUtil.isBlank(type)) {
            throw new NSAException(ErrorCode.NULL_NSA_TYPE);
        }
        try {
            // Malformed hex is reported with the DSHexException's own code, not ERROR_PBKDF.
            byte[] byteUnique = DSHexUtil.hexStrToByteArr(hexValue);
            return deriveKeyWithStoredSalt(byteUnique, type, regenerate, ctx);
        } catch (DSHexException e) {
            throw new NSAException(e.getCode());
        }
    }

    /**
     * type 키로 저장된 salt를 사용해 1024회 반복으로 키를 파생한다.
     * salt가 없거나 regenerate가 true면 새 salt를 생성해 저장한다.
     */
    public static byte[] deriveKeyWithStoredSalt(byte[] unique, String type, boolean regenerate, Context context) throws NSAException {

        if(ByteUtil.isEmpty(unique)) {
            throw new NSAException(ErrorCode.NULL_NSA_UNIQUEVALUE);
        }

        if(StringUtil.isBlank(type)) {
            throw new NSAException(ErrorCode.NULL_NSA_TYPE);
        }

        try {

            String preferencesParam = DSPreferencesUtil.getPreferencesParam(type, context);

            // regenerate true replaces the salt, so keys derived from the old salt can no longer
            // be reproduced.
            if(TextUtils.isEmpty(preferencesParam) || regenerate) {
                DSPreferencesUtil.deletePreferencesParam(type, context);
                preferencesParam = RandomBytes.randomHex(32);
                DSPreferencesUtil.setPreferencesParam(type, preferencesParam, context);
            }

            byte[] pubSalt = DSHexUtil.hexStrToByteArr(preferencesParam); //해석
            // The iteration count of 1024 and the algorithm name must stay unchanged, or values
            // encrypted with earlier keys cannot be decrypted.
            return new KdfUtil().derive(KeyCodec.getValue("i"), unique, pubSalt, 1024);
        } catch(Exception e) {
            // Any failure, including a preferences error or badly formed stored hex, becomes
            // ERROR_PBKDF.
            throw new NSAException(ErrorCode.ERROR_PBKDF);
        }
    }

    /**
     * 1024회 반복으로 키를 파생한다.
     * @param pub 파생 입력값
     * @param unique salt로 사용되는 고유값
     * @return 파생된 키
     * @throws NSAException 입력 누락 또는 키 파생 실패 시
     */
    public static byte[] derivePbkdf2Key(byte[] pub, byte[] unique) throws NSAException {

        if(ByteUtil.isEmpty(pub)) {
            throw new NSAException(ErrorCode.NULL_NSA_PUB);
        }

        if(ByteUtil.isEmpty(unique)) {
            throw new NSAException(ErrorCode.NULL_NSA_UNIQUEVALUE);
        }

        try {
            KdfUtil kdfUtil = new KdfUtil();
            // The roles are reversed from deriveKeyWithStoredSalt: here pub is the input and
            // unique is the salt.
            return kdfUtil.derive(KeyCodec.getValue("i"), pub, unique, 1024);
        } catch(Exception e) {
            throw new NSAException(ErrorCode.ERROR_PBKDF);
        }
    }
}
