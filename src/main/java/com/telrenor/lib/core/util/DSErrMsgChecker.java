package com.telrenor.lib.core.util;

import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

/**
 * Recognises the secure-session server's error answer: {"SeProtocolMessage":{"op":"7EFF","result":"<code>"}}.
 */
public final class DSErrMsgChecker {

    static final String ERROR_OP = "7EFF";

    private DSErrMsgChecker() {
    }

    public static boolean isE2EErrorMessage(String response) {
        JSONObject body = protocolMessage(response);
        return body != null && ERROR_OP.equals(body.get("op"));
    }

    /** The error code of an error answer, null for any other text. */
    public static String getErrCode(String response) {
        JSONObject body = protocolMessage(response);
        return body == null || !ERROR_OP.equals(body.get("op")) ? null : (String) body.get("result");
    }

    private static JSONObject protocolMessage(String response) {
        try {
            Object root = new JSONParser().parse(response);
            if (root instanceof JSONObject && ((JSONObject) root).get("SeProtocolMessage") instanceof JSONObject) {
                return (JSONObject) ((JSONObject) root).get("SeProtocolMessage");
            }
        } catch (Exception e) {
            // not JSON: not an error answer
        }
        return null;
    }
}
