package com.selrilia.shared_platform.network.ajax;

import android.content.Context;

import com.selrilia.shared_platform.core.SHSPUser;
import com.selrilia.shared_platform.core.component.SHSPLog;
import com.selrilia.shared_platform.core.network.SHSPAPITransaction;
import com.selrilia.shared_platform.utils.SHSPPreference;

import java.util.HashMap;
import java.util.Map;

import net.lanvador.network.CXTransaction;
import net.lanvador.network.CXTransactionException;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The member's "hide the amount" choice per group company (S000, S001, ...): fetched from the
 * server, changed on the membership panel, stored in preferences and sent back.
 */
public class SHSPOneMemberData {
    /** Bank gateway inquiry and update of the hidden-amount settings. */
    static final String CODE_HIDDEN_PRICE = "BANK.RSAON9030A01";
    static final String CODE_HIDDEN_PRICE_UPDATE = "BANK.RSAON9030A02";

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

    public void requestmHiddenPriceData() {
        SHSPAPITransaction transaction = new SHSPAPITransaction(new CXTransaction.ResultListener() {
            @Override
            public void onTransactionFinished(CXTransaction transaction) {
                JSONObject body = ((SHSPAPITransaction) transaction).response().optJSONObject("dataBody");
                JSONArray grid = body == null ? null : body.optJSONArray("grid");
                if (grid == null)
                    return;
                synchronized (mHiddenPrice) {
                    for (int i = 0; i < grid.length(); i++) {
                        JSONObject item = grid.optJSONObject(i);
                        if (item != null)
                            mHiddenPrice.put(item.optString("shpCoCcd"), item.optString("xpoYn"));
                    }
                }
            }

            @Override
            public void onTransactionFailed(CXTransaction transaction, CXTransactionException exception) { }

            @Override
            public void onTransactionCanceled(CXTransaction transaction) { }
        });
        transaction.put("shplusIpnCntctNo", SHSPUser.instance().getString("CI"));
        transaction.setCode(CODE_HIDDEN_PRICE);
        transaction.setErrorPopupEnabled(false);
        transaction.setIndicatorEnabled(false);
        transaction.transmit();
    }

    /** Stores each company's "hidden" flag and sends the set to the server. */
    public void requestmHiddenPriceUadate(Context context, HashMap<String, Boolean> hidden) {
        SHSPPreference preference = new SHSPPreference(context);
        JSONArray grid = new JSONArray();
        try {
            for (Map.Entry<String, Boolean> entry : hidden.entrySet()) {
                preference.put("SHARED_COMMON_SETTING", entry.getKey(), entry.getValue());
                String code = entry.getKey().replace(getPreferenceKey(""), "");
                String shown = entry.getValue() ? "N" : "Y";
                synchronized (mHiddenPrice) {
                    mHiddenPrice.put(code, shown);
                }
                grid.put(new JSONObject().put("shpCoCcd", code).put("xpoYn", shown));
            }
            SHSPAPITransaction transaction = new SHSPAPITransaction();
            transaction.put("shplusIpnCntctNo", SHSPUser.instance().getString("CI"));
            transaction.put("grid", grid);
            transaction.setCode(CODE_HIDDEN_PRICE_UPDATE);
            transaction.setErrorPopupEnabled(false);
            transaction.setIndicatorEnabled(false);
            transaction.transmit();
        } catch (Exception e) {
            SHSPLog.trace(e);
        }
    }
}
