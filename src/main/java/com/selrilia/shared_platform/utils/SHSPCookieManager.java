/*
 * Keeps response cookies in memory for one process-wide instance, keyed by server. setCookie
 * stores the Set-Cookie header values of an HttpURLConnection under a key. getCookie returns them
 * in one of two ways: joined into a single string for a key, or as the stored list for an
 * SHSPAPITransaction, chosen by the server part of its code.
 */
package com.selrilia.shared_platform.utils;

import android.text.TextUtils;

import com.selrilia.shared_platform.core.network.SHSPAPITransaction;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lanvador.network.CXTransaction;

public class SHSPCookieManager {
    /**
     * volatile together with the double-checked lock in instance() makes threads see a fully built
     * object and creates only one.
     */
    private static volatile SHSPCookieManager __instance =  null;

    public static SHSPCookieManager instance() {
        if (__instance == null) {
            synchronized (SHSPCookieManager.class) {
                if (__instance == null)
                    __instance = new SHSPCookieManager();
            }
        }
        return __instance;
    }

    private HashMap<String, List<String>> mCoookieMap = new HashMap<String, List<String>>();

    // Cookie를 추출/저장한다.
    public void setCookie(String key, List<String> cookie) {
        // Replaces any list already stored under key.
        mCoookieMap.put(key, cookie);
    }

    public void setCookie(HttpURLConnection connection, String key) {
        if (key == null)
            return;

        Map<String, List<String>> headerFields = connection.getHeaderFields();
        List<String> cookiesHeader = headerFields.get("Set-Cookie");
        // A response without Set-Cookie leaves the earlier cookies for key in place.
        if (cookiesHeader != null) {
            SHSPCookieManager.instance().setCookie(key, cookiesHeader);
        }
    }

    // 저장된 쿠키를 가져온다.
    public String getCookie(String key) {

        String cookie = null;

        List<String> list = mCoookieMap.get(key);
        if (list != null && list.size() > 0) {
            // Joins ["a=1","b=2"] into "a=1;b=2". A missing or empty list gives null.
            cookie = TextUtils.join(";", list);
            if (cookie != null && cookie.length() > 0) {
                return cookie;
            }
        }

        return null;
    }

    // 전문코드의 server에 맞는 저장된 쿠키를 가져온다.
    public List<String> getCookie(CXTransaction transaction) {
        if (transaction instanceof SHSPAPITransaction) {
            String target = getTargetWithCode(((SHSPAPITransaction) transaction).code());
            if (target != null) {
                return mCoookieMap.get(target);
            }
        }
        return null;
    }

    // "server.서비스명" 형태의 전문코드에서 server에 해당하는 문자열을 반환한다.
    private String getTargetWithCode(String code) {

        if (code == null) {
            return null;
        }

        // Splits "auth.login" into ["auth","login"] and returns "auth". A code without a dot gives
        // null, so the transaction gets no cookies.
        String[] params = code.split("\\.");
        if (params != null && params.length > 1) {
            return params[0];
        }

        return null;
    }
}
