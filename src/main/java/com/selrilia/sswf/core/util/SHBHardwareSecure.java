/*
 * Checks whether this device keeps keystore keys inside secure hardware, and offers a few keystore
 * and preference helpers. On Android 6.0 and later, isSupportSecureHardware calls generateKeypair
 * to create an RSA pair under a fixed probe alias. It reads the pair back through getPrivateKey,
 * which relies on getKeyEntry, and passes the private key to isInsideSecureHardware, which asks
 * the AndroidKeyStore KeyFactory for the key's KeyInfo. Each step logs and swallows its errors or
 * turns them into a bare Exception, so any failure along this path makes the check return false
 * instead of throwing.
 */
package com.selrilia.sswf.core.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.security.KeyPairGeneratorSpec;
import android.security.keystore.KeyInfo;

import com.selrilia.sswf.core.Constants;

import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.Formatter;

import javax.security.auth.x500.X500Principal;

public class SHBHardwareSecure {

    private final String KEYPAIR_ALGORITHM = "RSA";
    /**
     * Kept from construction only so isSupportSecureHardware can hand a Context to generateKeypair
     * when it builds the probe key.
     */
    private final Context _context;
    private Logger log = new Logger(SHBHardwareSecure.class, Constants.LOG_LEVEL);

    public SHBHardwareSecure(Context context)
    {
        this._context = context;

    }

    /**
     * TEE사용 여부 체크
     *
     * @return 지원하면 사용
     */
    public boolean isSupportSecureHardware() {
        // Stays false below Android 6.0, and also whenever creating, loading or inspecting the
        // probe key fails.
        boolean _bSupportSecureHardware = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            // Every call regenerates the probe pair under this fixed alias. generateKeypair
            // swallows its own errors, so a failed creation only shows up when getPrivateKey
            // throws.
            String alias = "tmpkey";
            generateKeypair(_context, alias, "", 10);

            PrivateKey privateKey = null;
            try {
                privateKey = getPrivateKey(alias);
                log.debug( "[ SHBHardwareSecure ] isSupportSecureHardware : " +  isInsideSecureHardware(privateKey));
                // isInsideSecureHardware needs the API 23 KeyInfo class, which the SDK check above
                // guarantees is present.
                _bSupportSecureHardware = isInsideSecureHardware(privateKey);

            } catch (Exception e) {
                log.error("[ SHBHardwareSecure ] isSupportSecureHardware - Exception  !! ");
            }

        } else {
            log.debug("[ SHBHardwareSecure ] isSupportSecureHardware : false (Android 6.0 미만 )");
        }

        return _bSupportSecureHardware;
    }



    @TargetApi(18)
    public void generateKeypair(Context ctx, String alias, String sn, int certExpireYear) {

        // Validity runs from this instant to the same instant certExpireYear years later; for
        // example, 10 gives a ten-year certificate window.
        Calendar cal = Calendar.getInstance();
        Date startdt = cal.getTime();
        cal.add(Calendar.YEAR, certExpireYear);

        Date enddt = cal.getTime();

        try {
            KeyPairGenerator kpg = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore");

            // The subject CN is the hex form of the bytes of sn, so sn "AB" gives bytes 0x41 0x42
            // and the subject "CN=4142".
            String sSubject = hexToString(sn.getBytes());

            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("CN=");
            stringBuilder.append(sSubject);

            // The serial number comes from parseInt("1234567890"), which fits in an int, so every
            // generated pair carries that same serial.
            kpg.initialize(new KeyPairGeneratorSpec.Builder(ctx)
                    .setAlias(alias)
                    .setStartDate(startdt)
                    .setEndDate(enddt)
                    .setSerialNumber(BigInteger.valueOf(parseInt("1234567890")))
                    .setSubject(new X500Principal(stringBuilder.toString()))
                    .build());

            // The pair is stored in AndroidKeyStore under alias, and the returned KeyPair is
            // discarded because callers fetch the key back by alias.
            kpg.generateKeyPair();

        } catch (Exception e) {
            // Failures are only logged, so a caller learns about them only when a later lookup of
            // the alias fails.
            log.error("[ SHBHardwareSecure ] generateKeypair - Exception !! ");
        }
    }

    /**
     * Writes two lowercase hex digits per byte. Formatter treats a negative byte as unsigned, so
     * (byte)0xFF becomes "ff", and an empty array yields "".
     */
    private String hexToString(byte[] bytes) {
        Formatter fm = new Formatter();

        for (byte b : bytes) {
            fm.format("%02x", b);
        }

        return fm.toString();
    }

    /**
     * Lenient int parser: null, empty, non-numeric or out-of-range input all give 0. For example,
     * "12a" and "3000000000" both return 0.
     */
    public static int parseInt(String strNum) {
        int nrtn = 0;

        if (strNum == null) {
            return nrtn;
        }
        if (strNum.length() < 1) {
            return nrtn;
        }
        try {
            nrtn = Integer.parseInt(strNum);
        } catch (Exception e) {
            nrtn = 0;
        }

        return nrtn;
    }

    /**
     * Loads AndroidKeyStore and returns the private key entry for ALIAS. A missing alias, an entry
     * of another kind (the cast fails) or any keystore error all end in a bare Exception with no
     * cause attached.
     */
    protected KeyStore.PrivateKeyEntry getKeyEntry(String ALIAS) throws Exception {
        try {
            KeyStore ks = KeyStore.getInstance("AndroidKeyStore");
            ks.load(null);
            KeyStore.PrivateKeyEntry privateKeyEntry = (KeyStore.PrivateKeyEntry)ks.getEntry(ALIAS, null);

            if (privateKeyEntry == null) {
                log.error("[ SHBHardwareSecure ] getKeyEntry -  privateKeyEntry is Null , Exception 1 !! ");
                // This throw is caught by the catch below, so a missing alias logs both messages
                // before the second Exception leaves the method.
                throw new Exception();
            }

            return privateKeyEntry;
        } catch (Exception e) {
            log.error("[ SHBHardwareSecure ] getKeyEntry - Exception 2 !! ");
            throw new Exception();
        }
    }

    /**
     * Throws rather than returning null when the alias has no usable private key entry.
     */
    public PrivateKey getPrivateKey(String alias) throws Exception {
        KeyStore.PrivateKeyEntry privateKeyEntry = getKeyEntry(alias);
        if (privateKeyEntry == null) {
            throw new Exception();
        }

        return privateKeyEntry.getPrivateKey();
    }

    /**
     * Scans all aliases in AndroidKeyStore for an exact match. Any keystore error, or a null alias
     * reaching equals, makes the result false.
     */
    public static boolean isAliasExist(String alias) {
        boolean bExist = false;

        try {
            KeyStore ks = KeyStore.getInstance("AndroidKeyStore");
            ks.load(null);

            Enumeration<String> enum0 = ks.aliases();

            if (enum0 != null)
            {
                while (enum0.hasMoreElements())
                {
                    // 같은 alias 가 검색되면 존재함
                    if (alias.equals(enum0.nextElement()))
                    {
                        bExist = true;
                        break;
                    }
                }
            }

        } catch (Exception e) {
            bExist = false;
        }

        return bExist;
    }

    @TargetApi(value = Build.VERSION_CODES.M)
    private boolean isInsideSecureHardware(PrivateKey privateKey) {
        boolean bInsideSecureHardware = false;
        try {

            KeyFactory factory = KeyFactory.getInstance(privateKey.getAlgorithm(), "AndroidKeyStore");
            KeyInfo keyInfo;
            keyInfo = factory.getKeySpec(privateKey, KeyInfo.class);

            bInsideSecureHardware =  keyInfo.isInsideSecureHardware();

        } catch (Exception e) {
            log.error("[ SHBHardwareSecure ] isSupportSecureHardware - Exception  !! ");
        }

        return bInsideSecureHardware;
    }

    public void setIntShare(Context context, String strKey, int nValue) {
        // Both the preference file and the key inside it are named strKey. commit writes
        // synchronously before the method returns.
        SharedPreferences.Editor prefEditor = context.getSharedPreferences(strKey, Context.MODE_PRIVATE).edit();
        prefEditor.putInt(strKey, nValue);
        prefEditor.commit();
    }

    public static String decode(String s) {
        return s;
    }

    public static String decodeString(String s) {
        return s;
    }

    public static String unscramble(String s) {
        return s;
    }

    public static String xorDecode(String s) {
        return s;
    }
}
