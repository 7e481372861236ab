package com.selrilia.sswf.smail.openapi;

import android.content.Context;

import com.selrilia.shared_platform.core.network.SHSPAPITransaction;
import com.selrilia.sswf.smail.common.login.LoginUtils;

import net.lanvador.network.CXTransaction;
import net.lanvador.network.CXTransactionException;

import org.json.JSONObject;

/**
 * Hidden-string helper: a plain stand-in. The encoded text was removed from the sources, so each
 * member returns its argument as it is and decodes nothing.
 */
public class SHBSharedPlatform {

    /** Outcome of a request made through the shared platform for the smail program. */
    public enum SHARED_START_STATE { RESULT_OK, RESULT_FAIL, RESULT_CANCEL }

    /** Result of requestCI: with the transaction when the server answered, without when it did not. */
    public interface ICallbackSolShared {
        public void callbackSharedStartState(SHARED_START_STATE state, Object param);

        public void callbackSharedStartState(SHARED_START_STATE state);
    }

    /** Service code of the customer-identification (CI) request. */
    public static final String CODE_CI = "SP.requestCI";

    private static SHBSharedPlatform instance = null;

    public static synchronized SHBSharedPlatform instance() {
        if (instance == null) {
            instance = new SHBSharedPlatform();
        }
        return instance;
    }

    /**
     * Asks the shared platform who the logged-in customer is (CI): the callback gets RESULT_OK with the
     * transaction, RESULT_FAIL with the transaction that failed, or RESULT_CANCEL when it was cancelled.
     */
    public void requestCI(Context context, final ICallbackSolShared callback) throws org.json.JSONException {
        SHSPAPITransaction tx = new SHSPAPITransaction(new CXTransaction.ResultListener() {
            public void onTransactionFinished(CXTransaction transaction) {
                callback.callbackSharedStartState(SHARED_START_STATE.RESULT_OK, transaction);
            }

            public void onTransactionFailed(CXTransaction transaction, CXTransactionException exception) {
                callback.callbackSharedStartState(SHARED_START_STATE.RESULT_FAIL, transaction);
            }

            public void onTransactionCanceled(CXTransaction transaction) {
                callback.callbackSharedStartState(SHARED_START_STATE.RESULT_CANCEL);
            }
        });
        tx.setCode(CODE_CI);
        JSONObject body = new JSONObject();
        LoginUtils.addAndroidCommonParams(body, context);
        tx.put(body);
        tx.transmit();
    }
    public static String a(String s) {
        return s;
    }

    public static String decode(String s) {
        return s;
    }

    public static String decodeString(String s) {
        return s;
    }
}
