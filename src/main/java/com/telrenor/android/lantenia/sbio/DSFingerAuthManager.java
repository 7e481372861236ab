/*
 * Performs fingerprint authentication through the platform FingerprintManager and reports each
 * outcome to a DSBioResultListener. authenticate first checks isEnable, has the superclass prepare
 * mCipher through getCipher, and starts a scan with that cipher in a CryptoObject. The callback
 * from getAuthenticationCallback then either encrypts a new value or decrypts the stored entry
 * with the authenticated cipher. Only a Context is needed, with no Fragment or activity host.
 */
package com.telrenor.android.lantenia.sbio;

import app.biometric.auth.BioAuthenticator;

import android.Manifest;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.telrenor.android.sauth.util.DSPreferencesUtil;
import com.telrenor.android.lantenia.sbio.exception.DSBioException;
import com.telrenor.android.lantenia.sbio.listener.DSBioResultListener;
import com.telrenor.lib.core.util.DSHexUtil;
import com.telrenor.lib.lantenia.tags.DSBioErrsEnum;

import javax.crypto.Cipher;

/**
 * Authenticator built on FingerprintManager. It reads and writes the same lantenia_bio_uniquevalue
 * preference entry as DSBioAuthManager.
 */
public class DSFingerAuthManager extends BioAuthenticator {


    /**
     * mContext, mMode and mListener are assigned after the superclass constructor, which is
     * declared to throw DSBioException, so the callbacks read the values passed here.
     */
    public DSFingerAuthManager(Context context, int mode, DSBioResultListener listener) throws DSBioException {

        super(mode, context);

        mContext = context;
        mMode = mode;
        mListener = listener;
    }

    private FingerprintManager.AuthenticationCallback getAuthenticationCallback() {
        return new FingerprintManager.AuthenticationCallback() {
            // Errors go to the superclass and are reported to the listener through onFail with the
            // same codes as DSBioAuthManager, so a cancelled or locked-out scan ends with a result.
            @Override
            public void onAuthenticationError(int errorCode, final CharSequence errString) {
                super.onAuthenticationError(errorCode, errString);
                // A system cancel and a user cancel both map to the same cancel code.
                if (errorCode == FingerprintManager.FINGERPRINT_ERROR_LOCKOUT) {
                    mListener.onFail(DSBioErrsEnum.BIOMETRIC_ERROR_FINGERPRINT_TOO_MANY_ATTEMPTS.getCode(), DSBioErrsEnum.BIOMETRIC_ERROR_FINGERPRINT_TOO_MANY_ATTEMPTS.getMsg());
                } else if (errorCode == FingerprintManager.FINGERPRINT_ERROR_CANCELED || errorCode == FingerprintManager.FINGERPRINT_ERROR_USER_CANCELED) {
                    mListener.onFail(DSBioErrsEnum.CANCEL_LANTENIA_BIO_AUTH_CANCELED.getCode(), DSBioErrsEnum.CANCEL_LANTENIA_BIO_AUTH_CANCELED.getMsg());
                } else {
                    mListener.onFail(Integer.toString(errorCode), errString.toString());
                }
            }

            @Override
            public void onAuthenticationFailed() {
                super.onAuthenticationFailed();
                mListener.onFail(DSBioErrsEnum.ERR_FAIL_LANTENIA_BIO_AUTH_FAILED.getCode(), DSBioErrsEnum.ERR_FAIL_LANTENIA_BIO_AUTH_FAILED.getMsg());
            }

            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);
                // A success without a CryptoObject has no cipher to use, so it is reported as an
                // authentication failure.
                if(result.getCryptoObject() != null){

                    Cipher cipher = result.getCryptoObject().getCipher();

                    try {
                        // A new value is made when no entry is stored or when in encrypt mode. The
                        // new ciphertext is written under the key without a prior delete, and the
                        // plaintext goes to onSucc as hex.
                        if(TextUtils.isEmpty(DSPreferencesUtil.getPreferencesParam("lantenia_bio_uniquevalue", mContext)) || mMode == Cipher.ENCRYPT_MODE) {

                            final byte[] uniqueValue = makeUniqueValue();
                            final byte[] encCipher = cipher.doFinal(uniqueValue);
                            DSPreferencesUtil.setPreferencesParam(
                                    "lantenia_bio_uniquevalue"
                                    , DSHexUtil.byteArrToHexString(encCipher, false)
                                    , mContext);

                            mListener.onSucc(DSHexUtil.byteArrToHexString(uniqueValue, true));
                        } else {

                            // Decrypts the stored hex entry with the authenticated cipher and
                            // returns the result as hex.
                            final byte[] data = cipher.doFinal(DSHexUtil.hexStrToByteArr(DSPreferencesUtil.getPreferencesParam("lantenia_bio_uniquevalue", mContext)));

                            mListener.onSucc(DSHexUtil.byteArrToHexString(data, true));
                        }

                    } catch (Exception e){

                        // In encrypt mode, an exception gets one retry with a fresh value and the
                        // same cipher. A second failure is logged and reported as GET_CIPHER with
                        // nothing written. In decrypt mode, exceptions go straight to GET_CIPHER.
                        if(mMode == Cipher.ENCRYPT_MODE){
                            final byte[] uniqueValue = makeUniqueValue();
                            byte[] encCipher = new byte[0];
                            try {
                                encCipher = cipher.doFinal(uniqueValue);

                            } catch (Exception e2) {
                                e2.printStackTrace();
                                mListener.onFail(DSBioErrsEnum.ERR_FAIL_LANTENIA_BIO_GET_CIPHER.getCode(), DSBioErrsEnum.ERR_FAIL_LANTENIA_BIO_GET_CIPHER.getMsg());
                                return;

                            }

                            DSPreferencesUtil.setPreferencesParam(
                                    "lantenia_bio_uniquevalue"
                                    , DSHexUtil.byteArrToHexString(encCipher, false)
                                    , mContext);
                            mListener.onSucc(DSHexUtil.byteArrToHexString(uniqueValue, true));

                        }
                        else{
                            mListener.onFail(DSBioErrsEnum.ERR_FAIL_LANTENIA_BIO_GET_CIPHER.getCode(), DSBioErrsEnum.ERR_FAIL_LANTENIA_BIO_GET_CIPHER.getMsg());

                        }
                    }
                } else {
                    mListener.onFail(DSBioErrsEnum.ERR_FAIL_LANTENIA_BIO_AUTH_FAILED.getCode(), DSBioErrsEnum.ERR_FAIL_LANTENIA_BIO_AUTH_FAILED.getMsg());
                }
            }
        };
    }

    @Override
    public void authenticate() {
        try {
            // The availability check comes first, so a device without a secure lock screen, the
            // permission or an enrolled print fails before any cipher work.
            if(!isEnable()) {
                mListener.onFail(DSBioErrsEnum.ERR_FAIL_LANTENIA_BIO_IS_NOT_ENABLE.getCode(), DSBioErrsEnum.ERR_FAIL_LANTENIA_BIO_IS_NOT_ENABLE.getMsg());
                return;
            }

            // getCipher is expected to fill mCipher, which is used below. A DSBioException raised
            // anywhere in this block reaches onFail with the exception's own code and message.
            getCipher();

            // Created per scan and passed to authenticate. The flags argument is 0 as this API
            // expects, and the handler is left null.
            final CancellationSignal cancellationSignal = new CancellationSignal();

            FingerprintManager fingerprintManager = (FingerprintManager) mContext.getApplicationContext().getSystemService(Context.FINGERPRINT_SERVICE);

            fingerprintManager.authenticate(new FingerprintManager.CryptoObject(mCipher), cancellationSignal, 0, getAuthenticationCallback(), null);
        } catch (DSBioException ee) {
            mListener.onFail(ee.getCode(), ee.getMsg());
        }
    }

    @Override
    public boolean isEnable() {
        // Returns false at the first unmet requirement, checked in order: a secure keyguard, a
        // granted USE_FINGERPRINT permission, then a FingerprintManager with hardware and at least
        // one enrolled print.
        KeyguardManager keyguardManager = (KeyguardManager) mContext.getSystemService(Context.KEYGUARD_SERVICE);

        if (!keyguardManager.isKeyguardSecure())
            return false;

        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED)
            return false;

        FingerprintManager fingerprintManager = (FingerprintManager) mContext.getSystemService(Context.FINGERPRINT_SERVICE);

        // A null service is treated the same as missing hardware.
        if (fingerprintManager == null || !fingerprintManager.isHardwareDetected()) {
            return false;
        } else if (!fingerprintManager.hasEnrolledFingerprints()) {
            return false;
        }
        return true;
    }
}
