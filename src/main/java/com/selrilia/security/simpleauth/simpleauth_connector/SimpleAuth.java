/*
 * Wraps one SAOperator behind a per-device identity and a chosen auth type, and adds key-store
 * alias housekeeping, certificate checks and device-capability probes. The constructor fixes the
 * device uuid and keeps _path. init must then run to set authType and create the operator. Every
 * registration and authentication call passes through to that operator with the stored uuid and
 * authType. Aliases are always formed by SAAliasUtil.getAlias from the operator's alias and an
 * auth type. isSupportDevice caches its result in SharedPreferences through the two preference
 * helpers at the end.
 */
package com.selrilia.security.simpleauth.simpleauth_connector;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.fingerprint.FingerprintManager;

import com.evrivio.KeyStoreAuthProvider;
import com.selrilia.deviceutil.DeviceUniqueInfo;
import com.selrilia.deviceutil.exception.UniqueIdException;
import com.selrilia.security.simpleauth.android.alias.SAAliasUtil;
import com.selrilia.security.simpleauth.android.util.SAAndroidUtil;
import com.selrilia.security.simpleauth.exception.SASimpleAuthCryptoKeyException;
import com.selrilia.security.simpleauth.message.SACommonClientMessage;
import com.selrilia.security.simpleauth.message.SAMessageUtil;
import com.selrilia.security.simpleauth.simpleauth_connector.authui.SAAuthType;
import com.selrilia.security.simpleauth.simpleauth_connector.exception.SACertException;
import com.selrilia.security.simpleauth.simpleauth_connector.exception.SAOperatorException;
import com.selrilia.security.simpleauth.simpleauth_connector.operation.SAOperationType;
import com.selrilia.security.simpleauth.simpleauth_connector.operation.SAOperator;
import com.selrilia.security.simpleauth.util.SAUtil;

import java.lang.reflect.Field;
import java.math.BigInteger;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.util.Date;

public class SimpleAuth
{

    public final String  FILE_NAME                = SACommonClientMessage.decodeText("");
    public final String  PREF_KEY_IS_SUPPORT_SIMPLEAUTH = SAMessageUtil.decodeText("");

    private static final String SIMPLEAUTH_TAG_KEY                         = SAMessageUtil.decodeText("");
    public static final int     EXPIRE_CERT_YEAR_DEFAULT                   = 2;

    public static final String SIMPLEAUTH_VERSION = SACommonClientMessage.decodeText("");
    /**
     * This field is static but not final; its value at construction time is the alias passed to
     * getDeviceUniqueId.
     */
    public static String ALIAS_SIMPLEAUTH_UNIQUE_ID                        = SACommonClientMessage.decodeText("");

    /**
     * This is null until init runs, so any method that calls it before init throws
     * NullPointerException; the one exception is getCertExpireDate, which checks for null.
     */
    private SAOperator         operator;

    private String             uuid;
    private String             authType;
    private String             appSecret;
    /**
     * The registration mode used only by the three-argument reg_client.
     */
    private int regMode = 2;

    private SAOperationType      operationType;

    private Context            context;

    

    /**
     * _checkSoftSecurity is passed to DeviceUniqueInfo. The device id it returns for the fixed
     * alias and the app-level UUID becomes uuid. A UniqueIdException from that lookup aborts
     * construction.
     */
    public SimpleAuth(final Context _ctx, String _path, boolean _checkSoftSecurity) throws UniqueIdException
    {
        context = _ctx;

        DeviceUniqueInfo infos = new DeviceUniqueInfo(_checkSoftSecurity);
        String alias = SAAndroidUtil.getUUID(_ctx);
        uuid = infos.getDeviceUniqueId(_ctx, SimpleAuth.ALIAS_SIMPLEAUTH_UNIQUE_ID, alias).getUniqueId();

        // _path is stored in appSecret unchanged and is later handed to the SAOperator built by
        // init.
        appSecret = _path;

    }

    public String getUuid()
    {
        return uuid;
    }

    public String getAuthType()
    {
        return authType;
    }

    public SAOperationType getSAOperationType()
    {
        return operationType;
    }

    public String getAppId()
    {
        return operator.getAppId();
    }

    /**
     * This uses the current authType, so the same instance yields a different alias after init
     * runs with another type.
     */
    public String getAlias()
    {
        return SAAliasUtil.getAlias(getOperator().getAlias(), getAuthType());
    }

    private SAOperator getOperator()
    {
        return operator;
    }

    /**
     * Each call replaces the operator, discarding any previous one, and resets authType. It must
     * run before the auth, registration and alias methods.
     */
    public void init(String _authType, String _appId, String _appver)
    {
        authType = _authType;
        operator = new SAOperator(context, _appId, _appver, appSecret);
    }

    /**
     * The server-facing steps, and the order they must run in, belong to SAOperator; this class
     * only supplies uuid and authType.
     */
    public String auth_init_client() throws SAOperatorException
    {
        return operator.auth_init_client(getUuid(), getAuthType());
    }

    public String auth_client(String authInitRDataJSON) throws SAOperatorException
    {

        return operator.auth_client(authInitRDataJSON, getUuid(), getAuthType());
    }

    public String reg_init_client() throws SAOperatorException
    {
        String authType = getAuthType();
        return operator.reg_init_client(authType);
    }

    /**
     * The regMode parameter shadows the field, so this overload ignores the stored default.
     */
    public String reg_client(String _regInitCData, String appid, String _challenge, int regMode) throws SAOperatorException
    {
        return operator.reg_client(_regInitCData, uuid, getAuthType(), appid, _challenge, regMode);
    }

    /**
     * Passes the regMode field, which starts at 2 and is not changed in this class.
     */
    public String reg_client(String _regInitCData, String appid, String _challenge) throws SAOperatorException
    {
        return operator.reg_client(_regInitCData, uuid, getAuthType(), appid, _challenge, regMode);
    }

    public String unreg_client() throws SAOperatorException
    {
        return operator.unreg_client(getAuthType());
    }

    /**
     * This checks the given authType rather than the one stored by init, but it still needs init
     * for the operator's alias.
     */
    public boolean isAliasExist(String authType)
    {
        return SAAliasUtil.isAliasExist(SAAliasUtil.getAlias(getOperator().getAlias(), authType));
    }

    /**
     * Opens a key store of a fixed decoded type, loads it with no parameters, and deletes the
     * named entry. Any exception from these steps returns false instead of propagating.
     */
    public boolean clearAlias(String _Alias)
    {
        try
        {
            KeyStore ks = KeyStore.getInstance(SAMessageUtil.decodeText(""));
            ks.load(null);
            ks.deleteEntry(_Alias);

            return true;
        }
        catch (Exception e)
        {

            return false;
        }
    }

    /**
     * Delegates to SAAliasUtil.verify with the operator alias, the stored authType and the
     * caller's data.
     */
    public boolean verify(String authInitCData) throws SAOperatorException
    {
        String authType = getAuthType();
        return SAAliasUtil.verify(getOperator().getAlias(), authType, authInitCData);
    }

    /**
     * Reads every declared field of SAAuthType statically as a String and clears the alias built
     * from it. The result of each clearAlias call is ignored, so this returns true even when
     * individual deletes fail.
     */
    public boolean clearAllAlias()
    {
        final String ALIAS = getOperator().getAlias();
        Field[] fields = SAAuthType.class.getDeclaredFields();

        try
        {
            for (Field field : fields)
            {
                // Every declared field must be a static String. An access failure returns false
                // partway through, and aliases cleared before that point stay deleted.
                String authType = (String) field.get(null);
                String alias = SAAliasUtil.getAlias(ALIAS, authType);
                clearAlias(alias);
            }
        }
        catch (IllegalArgumentException | IllegalAccessException e)
        {
            return false;
        }

        return true;
    }

    /**
     * Returns true only when the certificate's serial number equals the value SAUtil.parseInt
     * gives for InfoCusNo. For example, a result of 12345 matches serial 12345. A missing
     * certificate or a parse failure is caught and returns false.
     */
    public boolean isEqualCusNoToCertCusNo(String InfoCusNo) throws Exception
    {
        boolean flag = false;

        try
        {

            SAOperator operator = getOperator();
            String authType = getAuthType();
            X509Certificate cert = SAAliasUtil.getCertificate(SAAliasUtil.getAlias(operator.getAlias(), authType));

            BigInteger certSerialNumber = cert.getSerialNumber();
            BigInteger in = BigInteger.valueOf(SAUtil.parseInt(InfoCusNo));

            if (certSerialNumber.equals(in))
            {
                flag = true;
            }

        }
        catch (Exception e)
        {
            return flag;
        }

        return flag;

    }

    /**
     * Returns true when a certificate is stored under the current alias and it has a serial
     * number.
     */
    public boolean isExistCusNoInCert()
    {
        boolean flag = false;

        try
        {
            SAOperator operator = getOperator();
            String authType = getAuthType();
            X509Certificate cert = SAAliasUtil.getCertificate(SAAliasUtil.getAlias(operator.getAlias(), authType));

            // A null certificate throws here, before the check below runs, and the catch turns
            // that into false.
            BigInteger certSerialNumber = cert.getSerialNumber();


            if (cert != null && certSerialNumber != null)
            {
                flag = true;
            }

        }
        catch (Exception e)
        {
            return flag;
        }


        return flag;

    }

    /**
     * Returns null when init has not run; otherwise the operator supplies the date.
     */
    public Date getCertExpireDate() throws SACertException
    {
        if (getOperator() != null)
        {
            return getOperator().getCertExpireDate();
        }
        return null;
    }

    
    /**
     * A stored value of 0 or more skips the probe: a positive value means supported and 0 means
     * not. With no stored value, reading returns -1, and the probe creates a key pair, fetches its
     * private key and asks SAAliasUtil whether that key sits in secure hardware. It then records 1
     * or 0.
     */
    public boolean isSupportDevice()
    {
        int isSupport = -1;
        if ((isSupport = getSharedPreferenceInt(context, SACommonClientMessage.decodeText(""), -1)) < 0)
        {

            PrivateKey privateKey = null;

            KeyStoreAuthProvider mSASimpleAuthProvider = new KeyStoreAuthProvider(SAMessageUtil.decodeText(""), SACommonClientMessage.decodeText(""), context);

            // The key pair has to exist before getPrivateKey can return anything to test.
            mSASimpleAuthProvider.createKeyPair("", 2);

            try
            {
                privateKey = mSASimpleAuthProvider.getPrivateKey();
            }
            catch (SASimpleAuthCryptoKeyException e)
            {

                // If no private key can be obtained, 0 is stored and the device is reported as
                // unsupported.
                setIntShare(context, SAMessageUtil.decodeText(""), 0);
                return false;
            }

            if (SAAliasUtil.isSupportSecureHardware(privateKey))
            {
                setIntShare(context, SACommonClientMessage.decodeText(""), 1);
                return true;

            }
            setIntShare(context, SAMessageUtil.decodeText(""), 0);
            return false;
        }
        return isSupport > 0 ? true : false;
    }

    /**
     * _key is used both as the preferences file name and as the entry key, so each flag lives in
     * its own private file.
     */
    public int getSharedPreferenceInt(final Context _ctx, String _key, int _defaultValue)
    {
        SharedPreferences pref = _ctx.getSharedPreferences(_key, Context.MODE_PRIVATE);
        return pref.getInt(_key, _defaultValue);
    }

    public void setIntShare(final Context _ctx, String _key, int _value)
    {
        {
            SharedPreferences pref = _ctx.getSharedPreferences(_key, Context.MODE_PRIVATE);
            // 데이터 입력할 에디터 객체 생성(에디터 객체를 통해 데이터를 저장한다.)
            SharedPreferences.Editor editor = pref.edit();
            // commit writes synchronously and returns a success flag, which is not checked here.
            editor.putInt(_key, _value);
            // 데이터를 파일 시스템에 기록한다.
            editor.commit();

        }
    }

    /**
     * getSystemService can return null when the device has no fingerprint service; that case
     * yields false.
     */
    public boolean isFingerprintHasEnrolled(Context _ctx)
    {

        FingerprintManager mFingerprintManager = _ctx.getSystemService(FingerprintManager.class);

        return mFingerprintManager != null && mFingerprintManager.hasEnrolledFingerprints();
    }

    /**
     * Returns false when the fingerprint service is absent; otherwise it reports whether
     * fingerprint hardware was detected.
     */
    public boolean isFingerprintHardwareDetected(Context _ctx)
    {

        FingerprintManager mFingerprintManager = _ctx.getSystemService(FingerprintManager.class);

        return mFingerprintManager != null && mFingerprintManager.isHardwareDetected();
    }

}
