package com.selrilia.sswf.smail.openapi;

import com.selrilia.shared_platform.core.network.SHSPAPITransaction;
import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.core.util.AlertUtil;

import net.lanvador.network.CXTransaction;
import net.lanvador.network.CXTransactionException;

import org.json.JSONObject;

/**
 * Hidden-string helper: a plain stand-in. The encoded text was removed from the sources, so each
 * member returns its argument as it is and decodes nothing.
 */
public class OpenAPIBase {
    /** User-info key under which a transaction carries the screen (or URL) that asked for it. */
    public static final String KEY_SCREEN_ID = "screenId";

    protected final String screenId;
    private final CXTransaction.ResultListener listener;
    private final CXTransaction.ResultOnUiThreadListener uiListener;

    /**
     * The open APIs of the group companies: each request goes through the shared platform's API gateway as one
     * transaction with the service code and JSON body, and its result to the listener (on the UI thread for a
     * ResultOnUiThreadListener).
     */
    public OpenAPIBase(String screenId, CXTransaction.ResultListener listener) {
        this.screenId = screenId;
        this.listener = listener;
        this.uiListener = null;
    }

    public OpenAPIBase(String screenId, CXTransaction.ResultOnUiThreadListener listener) {
        this.screenId = screenId;
        this.listener = null;
        this.uiListener = listener;
    }

    public OpenAPIBase(CXTransaction.ResultListener listener) {
        this(null, listener);
    }

    public OpenAPIBase(CXTransaction.ResultOnUiThreadListener listener) {
        this(null, listener);
    }

    /** Sends the request with the service code and body. */
    public SHSPAPITransaction request(String code, JSONObject data) {
        SHSPAPITransaction tx = uiListener != null ? new SHSPAPITransaction(uiListener) : new SHSPAPITransaction(listener);
        tx.setCode(code);
        if (data != null) {
            tx.put(data);
        }
        if (screenId != null) {
            tx.putUserInfo(KEY_SCREEN_ID, screenId);
        }
        tx.transmit();
        return tx;
    }

    /** The answer of a transaction as a data set (empty when there is none). */
    public DataSet getParsingData(CXTransaction transaction) {
        JSONObject response = ((SHSPAPITransaction) transaction).response();
        return response == null ? new DataSet() : new DataSet(response);
    }

    /** The service code the transaction was sent with. */
    public String getCode(CXTransaction transaction) {
        return ((SHSPAPITransaction) transaction).code();
    }

    /** Tells the user that the request failed, with the failure's message. */
    public void showErrorAlert(android.content.Context context, CXTransaction transaction, CXTransactionException e) {
        String message = e != null && e.getMessage() != null ? e.getMessage()
                : transaction != null && transaction.error() != null ? transaction.error().getMessage() : "";
        new AlertUtil(context).showCustomAlert("", message);
    }

    /** True when the card system answered without an error. */
    public boolean CardResultCode(CXTransaction transaction) {
        return transaction.error() == null && ((SHSPAPITransaction) transaction).response() != null;
    }

    public static String M(String s) {
        return s;
    }

    public static String c(String s) {
        return s;
    }

    public static String decode(String s) {
        return s;
    }

    public static String decodeString(String s) {
        return s;
    }

    public static String getKey(String s) {
        return s;
    }
}
