/*
 * Bridges OkHttp's cookie handling to the Android WebView CookieManager, so HTTP calls and web
 * views share one cookie store keyed by URL. Saving writes each cookie's string form under the
 * response URL; loading splits the stored string and parses each piece back.
 */
package com.garvarel.bigcore.net;

import android.webkit.CookieManager;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class HttpCookieJar implements CookieJar {

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        CookieManager cookieManager = CookieManager.getInstance();
        for (Cookie cookie : cookies) {
            cookieManager.setCookie(url.toString(), cookie.toString());
        }
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        CookieManager cookieManager = CookieManager.getInstance();
        List<Cookie> cookies = new ArrayList<>();
        if (cookieManager.getCookie(url.toString()) != null) {
            // The stored string is split on both ';' and ','. Each trimmed piece is parsed against
            // the request URL, and pieces OkHttp cannot parse are skipped.
            String[] temp = cookieManager.getCookie(url.toString()).split("[,;]");
            for (int i = 0; i < temp.length; i++) {
                Cookie parsed = Cookie.parse(url, temp[i].trim());
                if (parsed != null) {
                    cookies.add(parsed);
                }
            }
        }

        return cookies;
    }
}
