package dorlato.codeguard.engine;

import android.content.Context;

/**
 * Stand-in for the CodeGuard server client. The CodeGuard server (challenges, server certificate,
 * tokens) cannot be had here, so every request answers as an unreachable server does: with the
 * network error code that MainService checks (E101_NET_ERROR). It keeps only the server address, for the error text.
 */
public class Updater {

    public static String engineVersion = "0";

    private static final String NET_ERROR = "E101_NET_ERROR";

    private String serverUrl;

    public Updater(Context context) {
    }

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public void setServerPort(int serverPort) {
    }

    public void setAppInfo(String serviceCode, String userKey) {
    }

    public void requestServerCert() {
    }

    public String requestChallenge(String request) {
        return NET_ERROR + "(" + serverUrl + ")";
    }

    /** The data part of the last challenge; none without a server. */
    public String getChallengeData() {
        return null;
    }

    public String getHashKey() {
        return null;
    }

    public String requestToken(String response, String hash) {
        return NET_ERROR + "(" + serverUrl + ")";
    }

    public void clearSession() {
    }
}
