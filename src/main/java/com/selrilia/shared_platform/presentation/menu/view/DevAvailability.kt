package com.selrilia.shared_platform.presentation.menu.view

import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection

// Returns true when a connection to the given URL can be established.
fun isDevAvailable(url: String): Boolean {
    var con: URLConnection? = null
    var ret = false
    // Any exception, such as a malformed or unreachable URL, yields false. HTTP connections are
    // disconnected either way.
    try {
        con = URL(url).openConnection()
        con?.connect()
        ret = true
    } catch (e: Exception) {
        ret = false
    } finally {
        (con as? HttpURLConnection)?.disconnect()
    }

    return ret
}
