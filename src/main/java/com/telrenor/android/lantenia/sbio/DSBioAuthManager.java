/*
 * Runs strong-biometric authentication through androidx BiometricPrompt and turns each outcome
 * into a DSBioResultListener onSucc or onFail call. Construction stores the prompt texts and the
 * listener in init, which also reports a device that cannot authenticate. authenticate then shows
 * the prompt with a CryptoObject over the superclass cipher mCipher, and the callback built by
 * getAuthenticationCallback uses that authenticated cipher to write or read the preference entry.
 * The static bioAuthCheck lets callers test availability without an instance, and every prompt
 * callback is run through MainThreadExecutor on the main thread.
 */
package com.telrenor.android.lantenia.sbio;

import app.biometric.auth.BioAuthenticator;
import app.biometric.auth.BioCipherHelper;
import app.biometric.auth.FingerprintRegistry;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.telrenor.android.sauth.util.DSPreferencesUtil;
import com.telrenor.android.lantenia.sbio.exception.DSBioException;
import com.telrenor.android.lantenia.sbio.listener.DSBioResultListener;
import com.telrenor.lib.core.util.DSHexUtil;
import com.telrenor.lib.lantenia.tags.DSBioErrsEnum;

import java.util.concurrent.Executor;

import javax.crypto.Cipher;

/**
 * BiometricPrompt authenticator limited to BIOMETRIC_STRONG. On success it either creates a value
 * and stores its ciphertext as hex under lantenia_bio_uniquevalue, or decrypts the stored entry.
 */
public class DSBioAuthManager extends BioAuthenticator {

    /**
     * Default prompt texts. init replaces each one only when the caller passes a non-empty string,
     * so null or an empty string keeps the default.
     */
    private String mTitle = "생체정보로 인증해 주세요";

    private String mSubTitle = "지문을 입력하세요";

    private String mDescription = "";

    private String mCancelButtonName = "취소";

    /**
     * The fragment is kept as the host that authenticate attaches the prompt to. A DSBioException
     * declared by the superclass constructor propagates to the caller.
     */
    public DSBioAuthManager(Fragment fragment, int mode, String title, String subTitle, String description, String cancelButtonName, DSBioResultListener listener) throws DSBioException {
        super(mode, fragment.getContext());
        init(title, subTitle, description, cancelButtonName, listener);
        mFragment = fragment;
        mContext = fragment.getContext();
    }

    /**
     * The application context, not the activity itself, goes to the superclass and to mContext,
     * while the activity is kept as the prompt host.
     */
    public DSBioAuthManager(FragmentActivity activity, int mode, String title, String subTitle, String description, String cancelButtonName, DSBioResultListener listener) throws DSBioException {
        super(mode, activity.getApplicationContext());
        init(title, subTitle, description, cancelButtonName, listener);
        mFragmentActivity = activity;
        mContext = activity.getApplicationContext();
    }

    /**
     * Returns a DSBioErrsEnum code, where LANTENIA_BIO_IS_ENABLE means usable. When mode is false,
     * a decrypt cipher must first initialise; if that fails, its error code is returned before any
     * hardware check.
     */
    public static String bioAuthCheck(boolean mode, Context context) {

        // Starts as the enabled code, so only the checks below can change it.
        String result = DSBioErrsEnum.LANTENIA_BIO_IS_ENABLE.getCode();

        if(!mode) {
            try {
                // Only DSBioException is caught here, and the returned cipher is not kept, so this
                // call serves purely as a check.
                BioCipherHelper.initCipher(Cipher.DECRYPT_MODE, context);
            } catch (DSBioException e) {
                if(!mode) {
                    result = e.getCode();
                    return result;
                }
            }
        }

        // Maps the BIOMETRIC_STRONG status. Any status not listed becomes
        // ERR_FAIL_LANTENIA_BIO_IS_NOT_ENABLE.
        BiometricManager biometricManager = BiometricManager.from(context);
        switch (biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG)) {
            case BiometricManager.BIOMETRIC_SUCCESS:
                result = DSBioErrsEnum.LANTENIA_BIO_IS_ENABLE.getCode();
                break;

            case BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE:
                result = DSBioErrsEnum.BIOMETRIC_ERROR_NO_HARDWARE.getCode();
                break;

            case BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE:
                result = DSBioErrsEnum.BIOMETRIC_ERROR_HW_UNAVAILABLE.getCode();
                break;

            case BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED:
                result = DSBioErrsEnum.BIOMETRIC_ERROR_NONE_ENROLLED.getCode();
                break;

            case -1:

                result = DSBioErrsEnum.BIOMETRIC_STATUS_UNKNOWN.getCode();
                break;

            case -2:
                result = DSBioErrsEnum.BIOMETRIC_ERROR_UNSUPPORTED.getCode();
                break;

            case 15:
                result = DSBioErrsEnum.BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED.getCode();
                break;

            default:
                result = DSBioErrsEnum.ERR_FAIL_LANTENIA_BIO_IS_NOT_ENABLE.getCode();
                break;
        }

        // Below API 30, an enabled result is further checked with
        // FingerprintRegistry.checkFingerprints using the same mode, and a false answer turns it
        // into BIOMETRIC_ERROR_FINGERPRINT_DATA_CHANGED. Any other result is left as is; for
        // example, NONE_ENROLLED on API 28 is returned without that check.
        if (Build.VERSION.SDK_INT < 30) {
            if(DSBioErrsEnum.LANTENIA_BIO_IS_ENABLE.getCode().equals(result)) {
                if(!FingerprintRegistry.checkFingerprints(mode, context)) {
                    result = DSBioErrsEnum.BIOMETRIC_ERROR_FINGERPRINT_DATA_CHANGED.getCode();
                }
            }
        }

        return result;
    }

    /**
     * Builds the callback handed to BiometricPrompt; each of its three entry points reports to
     * mListener.
     */
    private BiometricPrompt.AuthenticationCallback getAuthenticationCallback() {
        return new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, final CharSequence errString) {
                super.onAuthenticationError(errorCode, errString);
                // Lockout, user cancel and the negative button map to library codes. Any other
                // error is passed on as its decimal code with the platform message; for example,
                // an errorCode of 5 is sent as the string "5".
                if (errorCode == BiometricPrompt.ERROR_LOCKOUT) {
                    mListener.onFail(DSBioErrsEnum.BIOMETRIC_ERROR_FINGERPRINT_TOO_MANY_ATTEMPTS.getCode(), DSBioErrsEnum.BIOMETRIC_ERROR_FINGERPRINT_TOO_MANY_ATTEMPTS.getMsg());
                }  else if (errorCode == BiometricPrompt.ERROR_USER_CANCELED || errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON) {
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
            public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);
                // Without a CryptoObject there is no cipher to use, so the success is reported as
                // an authentication failure.
                if(result.getCryptoObject() != null) {
                    Cipher cipher = result.getCryptoObject().getCipher();
                    try {
                        // A new value is made when nothing is stored yet or when mMode is
                        // ENCRYPT_MODE; otherwise the stored entry is decrypted. For example,
                        // ENCRYPT_MODE with an entry already present still replaces that entry.
                        if(TextUtils.isEmpty(DSPreferencesUtil.getPreferencesParam("lantenia_bio_uniquevalue", mContext)) || mMode == Cipher.ENCRYPT_MODE) {

                            final byte[] uniqueValue = makeUniqueValue();
                            final byte[] encCipher = cipher.doFinal(uniqueValue);

                            // The old entry is removed before the new ciphertext is written, so
                            // only the latest encryption stays under the key.
                            DSPreferencesUtil.deletePreferencesParam("lantenia_bio_uniquevalue", mContext);

                            DSPreferencesUtil.setPreferencesParam(
                                    "lantenia_bio_uniquevalue"
                                    , DSHexUtil.byteArrToHexString(encCipher, false)
                                    , mContext);

                            // The caller receives the plaintext value as hex, while preferences
                            // hold only the ciphertext.
                            mListener.onSucc(DSHexUtil.byteArrToHexString(uniqueValue, true));

                        } else {

                            // Turns the stored hex back into bytes, runs the authenticated cipher
                            // over them and sends the result to onSucc as hex.
                            final byte[] data = cipher.doFinal(DSHexUtil.hexStrToByteArr(DSPreferencesUtil.getPreferencesParam("lantenia_bio_uniquevalue", mContext)));

                            mListener.onSucc(DSHexUtil.byteArrToHexString(data, false));
                        }

                    } catch (Exception e){

                        // In encrypt mode, any exception leads to one retry with a fresh value and
                        // the same cipher. If that also fails, GET_CIPHER is reported and nothing
                        // is written. In decrypt mode, the exception is reported as GET_CIPHER
                        // directly.
                        e.printStackTrace();
                        if(mMode == Cipher.ENCRYPT_MODE){
                            final byte[] uniqueValue = makeUniqueValue();
                            byte[] encCipher = new byte[0];
                            try {
                                encCipher = cipher.doFinal(uniqueValue);
                            } catch (Exception e2) {
                                mListener.onFail(DSBioErrsEnum.ERR_FAIL_LANTENIA_BIO_GET_CIPHER.getCode(), DSBioErrsEnum.ERR_FAIL_LANTENIA_BIO_GET_CIPHER.getMsg());
                                return;
                            }


                            // Here the entry is written without the delete step used on the first
                            // path.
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

    /**
     * Creates a new executor per prompt, which posts each callback to the main looper.
     */
    private Executor getMainThreadExecutor(){
        return new MainThreadExecutor();
    }

    private void init(String title, String subTitle, String description, String cancelButtonName, DSBioResultListener listener){
        if(!TextUtils.isEmpty(title)) mTitle = title;
        if(!TextUtils.isEmpty(subTitle)) mSubTitle = subTitle;
        if(!TextUtils.isEmpty(description)) mDescription = description;
        if(!TextUtils.isEmpty(cancelButtonName)) mCancelButtonName = cancelButtonName;
        mListener = listener;
        // isEnable and isEnableWithCallback both query BIOMETRIC_STRONG, and construction
        // continues whatever either of them reports.
        if(!isEnable()) mListener.onFail(DSBioErrsEnum.ERR_FAIL_LANTENIA_BIO_IS_NOT_ENABLE.getCode(), DSBioErrsEnum.ERR_FAIL_LANTENIA_BIO_IS_NOT_ENABLE.getMsg());
        isEnableWithCallback(mListener);
    }

    @Override
    public void authenticate() {
        final BiometricPrompt.AuthenticationCallback authenticationCallback = getAuthenticationCallback();
        BiometricPrompt biometricPrompt = null;
        // The fragment takes precedence; the activity is used as host only when no fragment was
        // given.
        if(mFragment != null) {
            biometricPrompt = new BiometricPrompt(mFragment, getMainThreadExecutor(), authenticationCallback);
        } else {
            biometricPrompt = new BiometricPrompt(mFragmentActivity, getMainThreadExecutor(), authenticationCallback);
        }
        BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setDescription(mDescription)
                .setTitle(mTitle)
                .setSubtitle(mSubTitle)
                .setNegativeButtonText(mCancelButtonName)
                .build();
        // The prompt is shown only when mCipher is non-null, and the CryptoObject carries that
        // cipher to onAuthenticationSucceeded.
        if(mCipher != null) biometricPrompt.authenticate(promptInfo, new BiometricPrompt.CryptoObject(mCipher));
    }

    @Override
    public boolean isEnable() {
        BiometricManager biometricManager = BiometricManager.from(mContext);
        // Only BIOMETRIC_SUCCESS counts as usable; every other status returns false.
        if(biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS) return true;
        return false;
    }

    /**
     * Sends onFail through mListener for any status other than BIOMETRIC_SUCCESS, using the same
     * DSBioErrsEnum entries as bioAuthCheck, and calls nothing on success.
     */
    public void isEnableWithCallback(DSBioResultListener listener){
        BiometricManager biometricManager = BiometricManager.from(mContext);
        switch (biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG)) {
            case BiometricManager.BIOMETRIC_SUCCESS:
                break;
            case 12:
                mListener.onFail(DSBioErrsEnum.BIOMETRIC_ERROR_NO_HARDWARE.getCode(),DSBioErrsEnum.BIOMETRIC_ERROR_NO_HARDWARE.getMsg());
                break;
            case 1:
                mListener.onFail(DSBioErrsEnum.BIOMETRIC_ERROR_HW_UNAVAILABLE.getCode(),DSBioErrsEnum.BIOMETRIC_ERROR_HW_UNAVAILABLE.getMsg());
                break;
            case 11:
                mListener.onFail(DSBioErrsEnum.BIOMETRIC_ERROR_NONE_ENROLLED.getCode(),DSBioErrsEnum.BIOMETRIC_ERROR_NONE_ENROLLED.getMsg());
                break;
            case -1:
                mListener.onFail(DSBioErrsEnum.BIOMETRIC_STATUS_UNKNOWN.getCode(),DSBioErrsEnum.BIOMETRIC_STATUS_UNKNOWN.getMsg());
                break;
            case -2:
                mListener.onFail(DSBioErrsEnum.BIOMETRIC_ERROR_UNSUPPORTED.getCode(),DSBioErrsEnum.BIOMETRIC_ERROR_UNSUPPORTED.getMsg());
                break;
            case 15:
                mListener.onFail(DSBioErrsEnum.BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED.getCode(),DSBioErrsEnum.BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED.getMsg());
                break;
            default:
                mListener.onFail(DSBioErrsEnum.ERR_FAIL_LANTENIA_BIO_IS_NOT_ENABLE.getCode(),DSBioErrsEnum.ERR_FAIL_LANTENIA_BIO_IS_NOT_ENABLE.getMsg());
        }
    }

    /**
     * The private constructor leaves getMainThreadExecutor as the only creator of this executor
     * within this class.
     */
    public static class MainThreadExecutor implements Executor { //Handler Post로 Looper를 받음
        private final Handler handler = new Handler(Looper.getMainLooper());//Main ThreadLooper 받기

        private MainThreadExecutor() {}

        @Override
        public void execute(Runnable command) {
            handler.post(command);//활성화 된 Looper Post 큐로 저장하기
        }
    }
}
