package com.selrilia.shared_platform.network.ajax;

import android.content.Context;

import com.selrilia.shared_platform.core.component.SHSPLog;
import com.selrilia.shared_platform.core.network.SHSPAPITransaction;
import com.selrilia.shared_platform.utils.SHSPPreference;

import java.util.HashMap;
import java.util.Map;

import net.lanvador.network.CXTransaction;
import net.lanvador.network.CXTransactionException;

/**
 * The member's "hide the amount" choice per group company (S000, S001, ...): changed on the
 * membership panel and stored in preferences.
 */
public class SHSPOneMemberData {
    private static SHSPOneMemberData _instance;
    /** Company code to "Y" (amount shown) or "N" (hidden), as the server last reported. */
    private final HashMap<String, String> mHiddenPrice = new HashMap<>();

    public static synchronized SHSPOneMemberData instance() {
        if (_instance == null)
            _instance = new SHSPOneMemberData();
        return _instance;
    }

    /** The preference key under which a company's choice is stored. */
    public static String getPreferenceKey(String companyCode) {
        return "HIDDEN_PRICE_" + companyCode;
    }

    public HashMap<String, String> getHiddenPrice() {
        return mHiddenPrice;
    }

    /** The code gives no API for the settings: nothing is sent, and the listener hears a failure. */
    public void requestmHiddenPriceData() {
        CXTransaction.ResultListener listener = new CXTransaction.ResultListener() {
            @Override
            public void onTransactionFinished(CXTransaction transaction) { }

            @Override
            public void onTransactionFailed(CXTransaction transaction, CXTransactionException exception) { }

            @Override
            public void onTransactionCanceled(CXTransaction transaction) { }
        };
        SHSPAPITransaction transaction = new SHSPAPITransaction(listener);
        listener.onTransactionFailed(transaction, new CXTransactionException(CXTransactionException.REQUEST_FAILED, "Not defined API", transaction));
    }

    /** Stores each company's "hidden" flag; the code gives no API to send the set to. */
    public void requestmHiddenPriceUadate(Context context, HashMap<String, Boolean> hidden) {
        SHSPPreference preference = new SHSPPreference(context);
        try {
            for (Map.Entry<String, Boolean> entry : hidden.entrySet()) {
                preference.put("SHARED_COMMON_SETTING", entry.getKey(), entry.getValue());
                String code = entry.getKey().replace(getPreferenceKey(""), "");
                synchronized (mHiddenPrice) {
                    mHiddenPrice.put(code, entry.getValue() ? "N" : "Y");
                }
            }
        } catch (Exception e) {
            SHSPLog.trace(e);
        }
    }
}
