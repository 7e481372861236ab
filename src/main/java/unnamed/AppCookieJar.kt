/*
 * Bridges OkHttp's cookie handling to the WebView CookieManager, so both share one cookie store.
 * For each request, loadForRequest reads the stored cookie string for the URL and parseCookies
 * splits it into cookies. For each response, saveFromResponse writes the received cookies back
 * under that URL.
 */
package unnamed

import android.webkit.CookieManager

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.internal.delimiterOffset
import okhttp3.internal.toImmutableList
import okhttp3.internal.trimSubstring

import timber.log.Timber

class AppCookieJar : CookieJar {

    // Splits the cookie header kept by the WebView CookieManager into OkHttp cookies for the url's host.
    private fun parseCookies(url: HttpUrl, cookiestr: String): List<Cookie> {
        val list = mutableListOf<Cookie>()

        var curidx = 0
        val maxidx = cookiestr.length
        while (curidx < maxidx) {
            // delimiterOffset returns the index of the first separator at or after curidx, or
            // maxidx if none is left. So the last pair ends at the string's end, and curidx = ei +
            // 1 then stops the loop.
            val ei = cookiestr.delimiterOffset(
                STLnwi.STLnxa(-1016616320, -1637194165, byteArrayOf(), -246477543, false), curidx, maxidx
            )
            val vi = cookiestr.delimiterOffset('=', curidx, ei)
            val k = cookiestr.trimSubstring(curidx, vi)
            // Pairs whose name begins with the STLnxc prefix are skipped without building a
            // cookie.
            if (k.startsWith(STLnwi.STLnxc(byteArrayOf(14), -2030940040, 1623657992, -81733218, 741264714, false))) {
                curidx = ei + 1
                continue
            }

            var v = if (vi < ei) {
                cookiestr.trimSubstring(vi + 1, ei)
            } else {
                STLnwi.STLnwx(896591022, -1298481412, ByteArray(0), false)
            }

            if (v.startsWith(STLnwi.STLnwy(byteArrayOf(), 1476502159, -1909329369, -1713103578, false))) {
                // When the value starts and ends with the STLnwy marker, one character is cut from
                // each end. The length check keeps substring's range valid; for example, a
                // 5-character value keeps its characters 1 to 3.
                if (v.endsWith(STLnwi.STLnwy(byteArrayOf(), 1476502159, -1909329369, -1713103578, false))
                    && v.length >= 2
                ) {
                    v = v.substring(1, v.length - 1)
                }
            }

            // Only the name and value come from the string, so every cookie gets url.host as its
            // domain.
            val cookie = Cookie.Builder()
                .name(k)
                .value(v)
                .domain(url.host)
                .build()

            list.add(cookie)

            curidx = ei + 1
        }
        return list
    }

    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        var cookieManager = CookieManager.getInstance()
        var cookiestr = cookieManager.getCookie(url.toString())
        // getCookie returns null when nothing is stored for the URL, so the fallback string is
        // parsed in its place.
        if (cookiestr == null) {
            cookiestr = STLnwi.STLnwx(896591022, -1298481412, ByteArray(0), false)
        }

        Timber.d("load cookie")

        return parseCookies(url, cookiestr).toImmutableList()
    }

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        val cookieManager = CookieManager.getInstance()
        cookies.forEach { cookie ->
            cookieManager.setCookie(url.toString(), cookie.toString())
            Timber.d("save cookie [${cookie.name}]")
        }
    }
}
