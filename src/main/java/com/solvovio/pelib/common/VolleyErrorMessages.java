/*
 * Maps a request error to a Korean message for the user. Timeouts, server or auth failures and
 * network failures each take their own branch. Anything else, including objects that are not
 * Volley errors, keeps the generic apology. For server and auth failures a JSON body's "error"
 * field can become the message.
 */
package com.solvovio.pelib.common;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

public abstract class VolleyErrorMessages {
    public static String getErrorMessage(Object error, Context context) {
        String ret = "에러가 발생하였습니다\n불편을 드려 죄송합니다";

        // The checks run top to bottom, and the first matching type decides the message.
        if (error instanceof TimeoutError) {
            ret = "에러가 발생하였습니다\n불편을 드려 죄송합니다\n관리자에게 문의해주세요";
        } else if (isServerOrAuthFailure(error)) {
            // 서버에 오류를 알렸을경우.
            ret = getServerErrorMessage(error, context);
        } else if (isNetworkFailure(error)) {
            ret = "작업을 완료할 수 없습니다\n네트워크 연결을 확인해주세요";
        }

        return ret;
    }

    private static boolean isNetworkFailure(Object error) {
        return error instanceof NetworkError || error instanceof NoConnectionError;
    }

    private static boolean isServerOrAuthFailure(Object error) {
        return error instanceof ServerError || error instanceof AuthFailureError;
    }

    /**
     * Only reached for ServerError or AuthFailureError, so the cast holds. With no response the
     * generic message is returned. Statuses 401, 404 and 422 try the body first, and any other
     * status gets the text asking the user to contact the administrator.
     */
    private static String getServerErrorMessage(Object error, Context context) {
        VolleyError errorData = (VolleyError)error;
        NetworkResponse errorResp = errorData.networkResponse;
        if (errorResp != null) {
            switch (errorResp.statusCode) {
                case 422:
                case 401:
                case 404: {
                    try {

                        Type type = new TypeToken<Map<String, String>>() {
                        }.getType();
                        // new String(byte[]) decodes with the platform default charset. A body
                        // {"error":"bad token"} returns "bad token". A body that is not a flat
                        // JSON object, such as one with a nested object, throws and falls to the
                        // catch.
                        String json = new String(errorResp.data);

                        Gson gson = new Gson();
                        Map<String, String> errorMsg = gson.fromJson(json, type);
                        if (errorMsg != null && errorMsg.containsKey("error")) {
                            return errorMsg.get("error");
                        }
                    } catch (Exception e) {
                        // 파싱에 실패하면 로그만 남긴다.
                        MyLog.e(e);
                    }

                    // When the body has no "error" key or fails to parse, the VolleyError's own
                    // message is used, falling back to the generic text if that is null.
                    String message = errorData.getMessage();
                    return message != null ? message : "에러가 발생하였습니다\n불편을 드려 죄송합니다";
                }
                default:
                    return "에러가 발생하였습니다\n불편을 드려 죄송합니다\n관리자에게 문의해주세요";
            }
        }

        return "에러가 발생하였습니다\n불편을 드려 죄송합니다";
    }

}
