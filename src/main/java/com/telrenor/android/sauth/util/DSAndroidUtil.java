package com.telrenor.android.sauth.util;

import app.crypto.RandomBytes;
import app.util.StringUtil;
import org.json.simple.JSONObject;
import app.data.KeyCodec;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.text.TextUtils;

import com.telrenor.lib.core.exception.DSCryptoException;
import com.telrenor.lib.core.util.DSHexUtil;

import java.io.ByteArrayInputStream;
import java.security.MessageDigest;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.UUID;

/**
 * Static helpers only. AUTH_TYPE_* must keep the same values as the matching SAViewType constants.
 */
public class DSAndroidUtil {

    /** 인증 Pin 입력 번호 */
    public static final String AUTH_TYPE_PIN = "3";

    /** 인증 Pattern 입력 번호 */
    public static final String AUTH_TYPE_PATTERN = "2";

    /** 인증 Biometric 입력 번호 */
    public static final String AUTH_TYPE_BIO = "1";


    /**
     * 현재 디바이스의 OS 플랫폼
     * @return String 디바이스 os. (android)
     */
    public static String getOS() {
        return "android";
    }

    /**
     * Android DeviceID 값을 생성한다.
     * </br>- UUID 값을 이용하여 생성.
     * @param context context
     * @return String UUID
     */
    public static String getDSMac(Context context) {

        // The id is stored under "SAUTHMAC", so every call returns the same value until the
        // preferences are cleared or this key is removed.
        String strUUID = DSPreferencesUtil.getPreferencesParam("SAUTHMAC", context);

        // A missing key comes back as an empty string, not null, so this branch covers first use.
        if(TextUtils.isEmpty(strUUID)) {
            strUUID = UUID.randomUUID().toString();
            DSPreferencesUtil.setPreferencesParam("SAUTHMAC", strUUID, context);
        }

        return strUUID;
    }

    /**
     * Raw Count가 저장된 Preferences를 clear 한다.
     * @param appid 앱 id
     * @param dsmac DS Mac 주소
     * @param context context
     * @return boolean clear 성공 여부.
     * @throws DSCryptoException DSCryptoException
     */
    public static boolean clearCount(String appid, String dsmac, Context context) throws DSCryptoException {
        String paramCnt = null;

        // clearCount and getCount must build this key the same way, or they address different
        // counters.
        paramCnt = appid + dsmac;
        String sha256Cnt = RandomBytes.derive(paramCnt, false);

        return DSPreferencesUtil.deletePreferencesParam(sha256Cnt, context);
    }

    /**
     * Auth Count를 return 한다.
     * @param appid 앱 id
     * @param dsmac DS Mac 주소
     * @param context context
     * @return String Auth Count
     * @throws DSCryptoException DSCryptoException
     */
    public static String getCount(String appid, String dsmac, Context context) throws DSCryptoException {
        String cnt = null;
        String paramCnt = null;

        paramCnt = appid + dsmac;
        String sha256Cnt = RandomBytes.derive(paramCnt, false);

        cnt = DSPreferencesUtil.getPreferencesParam(sha256Cnt, context);

        // A missing counter starts at "1". Otherwise the stored value is incremented; for example,
        // stored "4" returns "5". A non-numeric stored value makes parseInt throw
        // NumberFormatException, and Integer.MAX_VALUE wraps to a negative number.
        if(StringUtil.isBlank(cnt))
        {
            cnt = "1";
        }
        else
        {
            cnt = Integer.toString(Integer.parseInt(cnt)+1);
            DSPreferencesUtil.deletePreferencesParam(sha256Cnt, context);
        }

        // The returned value is always written back, so each call advances the counter.
        DSPreferencesUtil.setPreferencesParam(sha256Cnt, cnt, context);

        return cnt;
    }

    /**
     * FacetID 를 완성한다.
     * @param context context
     * @return String facetID
     */
    public static String getFacetID(Context context) {

        try {

            ByteArrayInputStream bis = null;

            // API 28 added signingInfo and GET_SIGNING_CERTIFICATES. Both branches read only the
            // first signer.
            if (Build.VERSION.SDK_INT >= 28) {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
                        context.getPackageName(), PackageManager.GET_SIGNING_CERTIFICATES);

                Signature signature = packageInfo.signingInfo.getApkContentsSigners()[0];

                bis = new ByteArrayInputStream(signature.toByteArray());

            } else {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
                        context.getPackageName(), PackageManager.GET_SIGNATURES);
                Signature signature = packageInfo.signatures[0];

                bis = new ByteArrayInputStream(signature.toByteArray());
            }

            CertificateFactory cf = CertificateFactory.getInstance(KeyCodec.getValue("w"));
            Certificate cert = cf.generateCertificate(bis);

            // SHA-1 digest of the encoded signing certificate, turned into hex for the facet id.
            MessageDigest md = MessageDigest.getInstance("SHA1");
            byte[] publicKey = md.digest(cert.getEncoded());
            String publicKeyHash = DSHexUtil.byteArrToHexString(publicKey, true);

            // The result has the form "android:apk-key-hash:<hex digest>".
            String facetID = "android:apk-key-hash:" + publicKeyHash;

            return facetID;

        } catch (Exception e) {
            // Any failure returns null, including a failed package lookup or a missing algorithm,
            // so callers must handle null.
            return null;
        }
    }

    /**
     * 현재앱의 Version Code 값을 return 한다.
     * @param context context
     * @return int Version Code
     */
    public static int getVersionCode(Context context) {
        PackageInfo pInfo = null;
        int iver = 0;

        try {
            pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // Returns 0 when the lookup fails, so 0 does not separate failure from a real version
            // code of 0.
            iver = pInfo.versionCode;
        } catch (Exception e) {
            iver = 0;
        }
        return iver;
    }

    /**
     * 현재앱의 Version Name 값을 return 한다.
     * @param context context
     * @return String Version Name
     */
    public static String getVersionName(Context context) {
        PackageInfo pInfo = null;
        String version = null;

        try {
            pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = pInfo.versionName;
        } catch (Exception e) {
            // Returns null when the lookup fails.
            version = null;
        }
        return version;
    }

    /**
     * 단말기 정보를 return 한다.
     * @param context context
     * @return JSONObject 단말기 정보를 관리하는 JSONObject.
     */
    public static JSONObject getExData(Context context){
        /*
            exData : model, manufacturer, os_version, module_version, app_version 필드를 담는다.
        */

        final JSONObject exData = new JSONObject();

        exData.put("model", Build.MODEL);
        exData.put("manufacturer", Build.MANUFACTURER);
        exData.put("os_version", android.os.Build.VERSION.RELEASE);
        // Joins two KeyCodec values with "_".
        exData.put("module_version", KeyCodec.getValue("b")+"_"+KeyCodec.getValue("c"));
        // Can be null when the version name lookup fails.
        exData.put("app_version", DSAndroidUtil.getVersionName(context));

        return exData;
    }
}
