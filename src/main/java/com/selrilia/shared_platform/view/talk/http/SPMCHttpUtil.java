package com.selrilia.shared_platform.view.talk.http;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Connections of the talk service.
 */
public class SPMCHttpUtil {
    /** A connection to the talk server at url (HTTPS in use; a plain address, such as a local test server, too). */
    public static HttpURLConnection getHttps(URL url) throws IOException {
        return (HttpURLConnection) url.openConnection();
    }
}
