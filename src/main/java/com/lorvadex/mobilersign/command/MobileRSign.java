/*
 * Offers the signing library as one lazily built instance. Each method takes the shared lock,
 * checks that initialize has succeeded, validates its input and hands key work to a single static
 * ReduceKeyStore, returning a Bundle with resultCode and resultMsg. Each Bundle method has a
 * callback twin that takes the lock again, calls it, and reports success when resultCode equals
 * SUCCESS_CODE. The callbacks and makeLoginContent reacquire a lock their caller already holds, so
 * the code relies on that lock being reentrant. Until initialize succeeds, every other operation
 * returns COMMON_FAIL_NOT_INITIALIZE.
 */
package com.lorvadex.mobilersign.command;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.lorvadex.mobilersign.callbacks.MobileRSignCallback;
import com.lorvadex.mobilersign.constants.MobileRSignError;
import com.lorvadex.mobilersign.secure.ReduceKeyStore;
import com.lorvadex.mobilersign.util.ByteUtils;

/**
 * mobileRSign 주요 기능 class
 *
 */
public class MobileRSign extends MobileRSignBase {

    private static final String TAG = "MobileRSign";

    /**
     * The key store is static, so one store serves every call, and its Bundles are returned
     * unchanged as results.
     */
    private static ReduceKeyStore keyStore = new ReduceKeyStore();
    
    /**
     * Holder idiom: the instance is created on the first getInstance call, and JVM class
     * initialization makes that creation happen once even when calls overlap.
     */
    private static class InstanceHolder {
        /**
         * The instance is built without arguments; initialize must still succeed before any other
         * operation does.
         */
        private static final MobileRSign instance = new MobileRSign();
    }
    public static MobileRSign getInstance() {
        return InstanceHolder.instance;
    }

    private Bundle verifySignature(byte[] signature, byte[] original){
        // The checks run in order: not initialized first, then empty input. A null array throws
        // NullPointerException at the length check instead of returning a code.
        Bundle bundle;
        String resultCode;
        String resultMsg;
        try {
            lock.lock();
            bundle = new Bundle();
            if(!getConnect()){
                resultCode = MobileRSignError.COMMON_FAIL_NOT_INITIALIZE.getCode();
                bundle.putString("resultCode", resultCode);
                resultMsg = MobileRSignError.COMMON_FAIL_NOT_INITIALIZE.getMsg();
                bundle.putString("resultMsg", resultMsg);
                return bundle;
            }
            

            if(signature.length == 0 || original.length == 0 ){
                resultCode = MobileRSignError.COMMON_FAIL_NOT_EXIST_PARAMETER.getCode();
                bundle.putString("resultCode", resultCode);
                resultMsg = MobileRSignError.COMMON_FAIL_NOT_EXIST_PARAMETER.getMsg();
                bundle.putString("resultMsg", resultMsg);
                return bundle;
            }

            // The key store's Bundle replaces the local one, so the verification result codes come
            // entirely from ReduceKeyStore.
            bundle = keyStore.verifySign(signature, original);
        } finally {
            // finally runs on the early returns as well, so the failure paths above also release
            // the lock.
            lock.unlock();
        }
        return bundle;
    }

    /**
     * keyManager 에서 public key 를 가져온다.
     * 
     * @return [Bundle] 성공 시, resultCode, resultMsg, publicKey 를 반환한다.
     */
    public Bundle getReducedPublicKey(){
        Bundle bundle;
        String resultCode;
        String resultMsg;
        try {
            // Each public method has the same shape: lock, fresh Bundle, initialize gate, optional
            // input gate, delegate, and unlock in finally.
            lock.lock();
            bundle = new Bundle();
            if(!getConnect()){
                resultCode = MobileRSignError.COMMON_FAIL_NOT_INITIALIZE.getCode();
                resultMsg = MobileRSignError.COMMON_FAIL_NOT_INITIALIZE.getMsg();
                bundle.putString("resultCode", resultCode);
                bundle.putString("resultMsg", resultMsg);
                return bundle;
            }
            // The key store's Bundle is returned as is; makeLoginContent later reads its publicKey
            // entry as a byte array.
            bundle = keyStore.getPublickeyKeysotre();
        } finally {
            lock.unlock();
        }
        return bundle;
    }
    
    /**
     * keyManager 에서 public key 를 가져온다.
     * 
     * @param callback [MobileRSignCallback] 결과값 반환 Callback
     */
    public void getReducedPublicKey(MobileRSignCallback callback){
        try {
            // The lock stays held while onResult runs on the calling thread, so slow callback work
            // delays every other caller of this class.
            lock.lock();
            Bundle bundle = getReducedPublicKey();
            String resultCode = bundle.getString("resultCode");
            // TextUtils.equals accepts null, so a Bundle without resultCode reports false instead
            // of throwing.
            if(TextUtils.equals(resultCode, SUCCESS_CODE)) {
                callback.onResult(bundle, Boolean.valueOf(true));
            } else {
                callback.onResult(bundle, Boolean.valueOf(false));
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * library 버전을 얻는다.
     * 
     * @return [Bundle] 성공 시, resultCode, resultMsg, libVersion을 반환한다.
     */
    public Bundle getVersion() {
        Bundle bundle;
        String resultCode;
        String resultMsg;
        try {
            lock.lock();
            bundle = new Bundle();
            if (!getConnect()) {
                resultCode = MobileRSignError.COMMON_FAIL_NOT_INITIALIZE.getCode();
                bundle.putString("resultCode", resultCode);
                resultMsg = MobileRSignError.COMMON_FAIL_NOT_INITIALIZE.getMsg();
                bundle.putString("resultMsg", resultMsg);
                return bundle;
            }

            // The version string is fixed in code, yet it is still withheld until initialize has
            // succeeded.
            bundle.putString("libVersion", "1.1.0");
            bundle.putString("resultCode", MobileRSignError.COMMON_SUCCESS.getCode());
            bundle.putString("resultMsg", MobileRSignError.COMMON_SUCCESS.getMsg());
        } finally {
            lock.unlock();
        }
        return bundle;
    }

    /**
     * library 버전을 얻는다.
     * 
     * @param callback [MobileRSignCallback] 결과값 반환 Callback
     */
    public void getVersion(MobileRSignCallback callback) {
        try {
            lock.lock();
            Bundle bundle = getVersion();
            String resultCode = bundle.getString("resultCode");
            if(TextUtils.equals(resultCode, SUCCESS_CODE)) {
                callback.onResult(bundle, Boolean.valueOf(true));
            } else {
                callback.onResult(bundle, Boolean.valueOf(false));
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * 라이브러리를 초기화하는 함수로 1. 라이브러리 변수, 2. 라이브러리 초기화를 수행한다.
     * 
     * @param context 애플리케이션 context
     * @return [Bundle] 초기화 메소드를 수행하여 결과값을 반환한다.
     */
    public Bundle initialize(Context context) {
        Bundle bundle;
        String resultCode;
        String resultMsg;
        try {
            lock.lock();
            // mContext is set before any check, so even a failing call replaces the stored
            // context. initialize(null) leaves mContext null, and a repeat call swaps in the new
            // context while reporting ALREADY_INITIALIZE.
            mContext = context;
            bundle = new Bundle();
            // The check order decides the reported code: an unsupported OS wins over a null
            // context, which wins over a repeated initialization.
            if(!isSupportOSVersion()){
                resultCode = MobileRSignError.COMMON_FAIL_NOT_SUPPORT_OS_VERSION.getCode();
                bundle.putString("resultCode", resultCode);
                resultMsg = MobileRSignError.COMMON_FAIL_NOT_SUPPORT_OS_VERSION.getMsg();
                bundle.putString("resultMsg", resultMsg);
                return bundle;
            }

            if(context == null){
                resultCode = MobileRSignError.COMMON_FAIL_NOT_EXIST_PARAMETER.getCode();
                bundle.putString("resultCode", resultCode);
                resultMsg = MobileRSignError.COMMON_FAIL_NOT_EXIST_PARAMETER.getMsg();
                bundle.putString("resultMsg", resultMsg);
                return bundle;
            }

            // A repeated initialize changes nothing except mContext and leaves the connected flag
            // as it was.
            if (getConnect()) {
                resultCode = MobileRSignError.COMMON_FAIL_ALREADY_INITIALIZE.getCode();
                bundle.putString("resultCode", resultCode);
                resultMsg = MobileRSignError.COMMON_FAIL_ALREADY_INITIALIZE.getMsg();
                bundle.putString("resultMsg", resultMsg);
                return bundle;
            }

            // This flag is what getConnect reports to every other method in this class.
            setConnect(true);
            resultCode = MobileRSignError.COMMON_SUCCESS.getCode();
            bundle.putString("resultCode", resultCode);
            resultMsg = MobileRSignError.COMMON_SUCCESS.getMsg();
            bundle.putString("resultMsg", resultMsg);
        } finally {
            lock.unlock();
        }
        return bundle;
    }

    /**
     * 라이브러리를 초기화하는 함수로 1. 라이브러리 변수, 2. 라이브러리 초기화를 수행한다.
     *
     * @param context   애플리케이션 context
     * @param callback [MobileRSignCallback] 결과값 반환 Callback
     */
    public void initialize(Context context, MobileRSignCallback callback) {
        try {
            lock.lock();
            Bundle bundle = initialize(context);
            String resultCode = bundle.getString("resultCode");
            if(TextUtils.equals(resultCode, SUCCESS_CODE)) {
                callback.onResult(bundle, Boolean.valueOf(true));
            } else {
                callback.onResult(bundle, Boolean.valueOf(false));
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * loginContent 를 생성한다.
     * 
     * @param otp otp
     * @return [Bundle] 성공 시, resultCode, resultMsg, loginContent를 반환한다.
     */
    public Bundle makeLoginContent(String otp) {
        Bundle bundle;
        String resultCode;
        String resultMsg;
        try {
            lock.lock();
            bundle = new Bundle();
            if(!getConnect()){
                resultCode = MobileRSignError.COMMON_FAIL_NOT_INITIALIZE.getCode();
                bundle.putString("resultCode", resultCode);
                resultMsg = MobileRSignError.COMMON_FAIL_NOT_INITIALIZE.getMsg();
                bundle.putString("resultMsg", resultMsg);
                return bundle;
            }
            // isEmpty treats both null and zero-length strings as missing.
            if(TextUtils.isEmpty(otp)) {
                resultCode = MobileRSignError.COMMON_FAIL_NOT_EXIST_PARAMETER.getCode();
                bundle.putString("resultCode", resultCode);
                resultMsg = MobileRSignError.COMMON_FAIL_NOT_EXIST_PARAMETER.getMsg();
                bundle.putString("resultMsg", resultMsg);
                return bundle;
            }

            // Reuses the public method, which re-enters the lock and repeats the initialize check;
            // any failure Bundle it builds goes back to the caller as is.
            bundle = getReducedPublicKey();
            resultCode = bundle.getString("resultCode");

            //public key 조회에 실패한 경우.
            if (!TextUtils.equals(resultCode, SUCCESS_CODE)) {
                return bundle;
            }

            String pKey = ByteUtils.BytesToHexString(bundle.getByteArray("publicKey"));
            String loginContent = getMakeLoginContent(otp, pKey);
            // A null or empty loginContent discards the key Bundle and returns a fresh one
            // carrying RSIGN_FAIL_MAKELOGINCONTENT_GENERAL.
            if (TextUtils.isEmpty(loginContent)) {
                bundle = new Bundle();
                resultCode = MobileRSignError.RSIGN_FAIL_MAKELOGINCONTENT_GENERAL.getCode();
                bundle.putString("resultCode", resultCode);
                resultMsg = MobileRSignError.RSIGN_FAIL_MAKELOGINCONTENT_GENERAL.getMsg();
                bundle.putString("resultMsg", resultMsg);
                return bundle;
            }
            // On success the key lookup's resultCode and resultMsg stay in the Bundle, and
            // loginContent is added beside them.
            bundle.putString("loginContent", getMakeLoginContent(otp, pKey));
            // Removing publicKey means the caller sees resultCode, resultMsg and loginContent,
            // plus any other keys the key store put in.
            bundle.remove("publicKey");

        } finally {
            lock.unlock();
        }
        return bundle;
    }

    /**
     * loginContent 를 생성한다.
     * 
     * @param otp otp
     * @param callback [MobileRSignCallback] 결과값 반환 Callback
     */
    public void makeLoginContent(String otp, MobileRSignCallback callback) {
        try {
            lock.lock();
            // The callback receives exactly the Bundle makeLoginContent returns, so on success it
            // holds loginContent and not publicKey.
            Bundle bundle = makeLoginContent(otp);
            String resultCode = bundle.getString("resultCode");
            if(TextUtils.equals(resultCode, SUCCESS_CODE)) {
                callback.onResult(bundle, Boolean.valueOf(true));
            }else{
                callback.onResult(bundle, Boolean.valueOf(false));
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * 서명용 key를 저장장치에서 삭제한다.
     * 
     * @return [Bundle] 결과값 반환
     */
    public Bundle reducedDisuse() {
        Bundle bundle;
        String resultCode;
        String resultMsg;
        try{
            lock.lock();
            bundle = new Bundle();
            if(!getConnect()){
                resultCode = MobileRSignError.COMMON_FAIL_NOT_INITIALIZE.getCode();
                bundle.putString("resultCode", resultCode);
                resultMsg = MobileRSignError.COMMON_FAIL_NOT_INITIALIZE.getMsg();
                bundle.putString("resultMsg", resultMsg);
                return bundle;
            }

            // Deletion and its result codes come wholly from ReduceKeyStore.removeKey; this method
            // only adds the initialize gate.
            bundle = keyStore.removeKey();
        } finally {
            lock.unlock();
        }
        return bundle;
    }

    /**
     * 서명용 key를 저장장치에서 삭제한다.
     * 
     * @param callback [MobileRSignCallback] 결과값 반환 Callback
     */
    public void reducedDisuse(MobileRSignCallback callback) {
        try {
            lock.lock();
            Bundle bundle = reducedDisuse();
            String resultCode = bundle.getString("resultCode");
            if(TextUtils.equals(resultCode, SUCCESS_CODE)) {
                callback.onResult(bundle, Boolean.valueOf(true));
            }else{
                callback.onResult(bundle, Boolean.valueOf(false));
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * 서명용 키를 생성한다.
     * 
     * @return [Bundle] 결과값 반환
     */
    public Bundle reducedIssue() {
        Bundle bundle;
        String resultCode;
        String resultMsg;
        try {
            lock.lock();
            bundle = new Bundle();
            if(!getConnect()){
                resultCode = MobileRSignError.COMMON_FAIL_NOT_INITIALIZE.getCode();
                bundle.putString("resultCode", resultCode);
                resultMsg = MobileRSignError.COMMON_FAIL_NOT_INITIALIZE.getMsg();
                bundle.putString("resultMsg", resultMsg);
                return bundle;
            }

            // Key creation and the Bundle describing it come from ReduceKeyStore.issueKeyStore.
            bundle = keyStore.issueKeyStore();
        } finally {
            lock.unlock();
        }
        return bundle;
    }

    /**
     * 서명용 키를 생성한다.
     *
     * @param callback [MobileRSignCallback] 결과값 반환 Callback
     */
    public void reducedIssue(MobileRSignCallback callback) {
        try {
            lock.lock();
            Bundle bundle = reducedIssue();
            String resultCode = bundle.getString("resultCode");
            if(TextUtils.equals(resultCode, SUCCESS_CODE)) {
                callback.onResult(bundle, Boolean.valueOf(true));
            }else{
                callback.onResult(bundle, Boolean.valueOf(false));
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * data 를 서명한다.
     * 
     * @param data 서명할 데이터
     * @return [Bundle] 성공 시, resultCode, resultMsg, signature를 반환한다.
     */
    public Bundle reducedSign(byte[] data) {
        Bundle bundle;
        String resultCode;
        String resultMsg;
        try {
            lock.lock();
            bundle = new Bundle();
            if(!getConnect()){
                resultCode = MobileRSignError.COMMON_FAIL_NOT_INITIALIZE.getCode();
                bundle.putString("resultCode", resultCode);
                resultMsg = MobileRSignError.COMMON_FAIL_NOT_INITIALIZE.getMsg();
                bundle.putString("resultMsg", resultMsg);
                return bundle;
            }
            // Null and empty arrays both report COMMON_FAIL_NOT_EXIST_PARAMETER here. The
            // initialize check runs first, so an uninitialized call with null data reports
            // NOT_INITIALIZE instead.
            if (data == null || data.length == 0) {
                resultCode = MobileRSignError.COMMON_FAIL_NOT_EXIST_PARAMETER.getCode();
                bundle.putString("resultCode", resultCode);
                resultMsg = MobileRSignError.COMMON_FAIL_NOT_EXIST_PARAMETER.getMsg();
                bundle.putString("resultMsg", resultMsg);
                return bundle;
            }
            // The data goes to the key store unchanged; the signature and result codes in the
            // returned Bundle come from ReduceKeyStore.sign.
            bundle = keyStore.sign(data);
        } finally {
            lock.unlock();
        }
        return bundle;
    }

    /**
     * data 를 서명한다.
     * 
     * @param data 서명할 데이터
     * @param callback [MobileRSignCallback] 결과값 반환 Callback
     */
    public void reducedSign(byte[] data, MobileRSignCallback callback) {
        try {
            lock.lock();
            // Success is judged by resultCode alone. The Bundle reaches the callback either way,
            // and isSuccess is false for any failure code.
            Bundle bundle = reducedSign(data);
            String resultCode = bundle.getString("resultCode");
            if(TextUtils.equals(resultCode, SUCCESS_CODE)) {
                callback.onResult(bundle, Boolean.valueOf(true));
            }else{
                callback.onResult(bundle, Boolean.valueOf(false));
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * [android]Digest 된 data 를 서명한다.
     *
     * @param data 서명할 데이터
     * @return [Bundle] 성공 시, resultCode, resultMsg, signature를 반환한다.
     */
    public Bundle reducedSignWithDigest(byte[] data) {
        Bundle bundle;
        String resultCode;
        String resultMsg;
        try {
            lock.lock();
            bundle = new Bundle();
            if(!getConnect()){
                resultCode = MobileRSignError.COMMON_FAIL_NOT_INITIALIZE.getCode();
                bundle.putString("resultCode", resultCode);
                resultMsg = MobileRSignError.COMMON_FAIL_NOT_INITIALIZE.getMsg();
                bundle.putString("resultMsg", resultMsg);
                return bundle;
            }
            if (data == null || data.length == 0) {
                resultCode = MobileRSignError.COMMON_FAIL_NOT_EXIST_PARAMETER.getCode();
                bundle.putString("resultCode", resultCode);
                resultMsg = MobileRSignError.COMMON_FAIL_NOT_EXIST_PARAMETER.getMsg();
                bundle.putString("resultMsg", resultMsg);
                return bundle;
            }
            // This has the same gates as reducedSign and differs only in calling
            // keyStore.signWithDigest instead of keyStore.sign.
            bundle = keyStore.signWithDigest(data);
        } finally {
            lock.unlock();
        }
        return bundle;
    }

    /**
     * [android]Digest 된 data 를 서명한다.
     *
     * @param data 서명할 데이터
     * @param callback [MobileRSignCallback] 결과값 반환 Callback
     */
    public void reducedSignWithDigest(byte[] data, MobileRSignCallback callback) {
        try {
            lock.lock();
            Bundle bundle = reducedSignWithDigest(data);
            String resultCode = bundle.getString("resultCode");
            if(TextUtils.equals(resultCode, SUCCESS_CODE)) {
                callback.onResult(bundle, Boolean.valueOf(true));
            }else{
                callback.onResult(bundle, Boolean.valueOf(false));
            }
        } finally {
            lock.unlock();
        }
    }

}
