package com.selrilia.sswf.smail.openapi;

import com.selrilia.sswf.smail.SmailConst;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Hidden-string helper: a plain stand-in. The encoded text was removed from the sources, so each
 * member returns its argument as it is and decodes nothing.
 */
public class LifePushRecv {
    public static String F(String s) {
        return s;
    }

    public static String c(String s) {
        return s;
    }

    public static String decodeString(String s) {
        return s;
    }

    public static String decryptString(String s) {
        return s;
    }

    /** Path of the insurance push-receipt page on the smail server. */
    public static final String RECV_PATH = "/life/pushRecv.jsp";

    /** Tells the insurance push server (through the smail server) that the push sendSeq was received. */
    public static void lifePushRecvHTTP(final String sendSeq) {
        new Thread(new Runnable() {
            public void run() {
                HttpURLConnection con = null;
                try {
                    con = (HttpURLConnection) new URL(SmailConst.getURL(RECV_PATH)).openConnection();
                    con.setRequestMethod("POST");
                    con.setDoOutput(true);
                    con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                    OutputStream out = con.getOutputStream();
                    out.write(("sendSeq=" + URLEncoder.encode(sendSeq == null ? "" : sendSeq, "UTF-8")).getBytes("UTF-8"));
                    out.close();
                    con.getResponseCode();
                } catch (Exception e) {
                    // a lost receipt is not retried
                } finally {
                    if (con != null) {
                        con.disconnect();
                    }
                }
            }
        }).start();
    }
}
