package com.telsarix.v3mobileplus.interfaces.http;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Opens a GET connection and hands out its body. */
public class HttpConnectionMgr {
    private HttpURLConnection connection;

    /** Returns the HTTP status, or -1 when the connection fails. */
    public int setUrlAndConnection(String url, int timeout) {
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            int code = connection.getResponseCode();
            return code == HttpURLConnection.HTTP_OK ? code : -1;
        } catch (Exception e) {
            connection = null;
            return -1;
        }
    }

    public InputStream getInputStreamFromInternet() {
        try {
            return connection == null ? null : connection.getInputStream();
        } catch (Exception e) {
            return null;
        }
    }
}
