/*
 * Helpers for Firebase auth data in requests. refreshToken blocks the calling thread until
 * Firebase returns a force-refreshed ID token. updateAuthInfo rewrites the "ftoken" and "fuid"
 * fields of a JSON body string. Fields are found with regexes over the raw text rather than with a
 * JSON parser.
 */
package com.solvovio.pelib.api;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GetTokenResult;
import com.solvovio.pelib.common.MyLog;

import java.util.concurrent.CountDownLatch;
import java.util.regex.Pattern;

public class AuthUtils {
    /**
     * Matches an "ftoken" value that is either the literal first alternative or three
     * dot-separated segments, where only the last segment may also contain + and /.
     */
    private static String TOKEN_PATTERN = "\"ftoken\":\"(pe_anonymous_1234@mail.example|([a-zA-Z0-9_\\-=]+)\\.([a-zA-Z0-9_\\-=]+)\\.([a-zA-Z0-9_\\-\\+\\/=]+))\"";
    /**
     * Matches an "fuid" value that is the literal alternative or a run of word characters.
     */
    private static String UID_PATTERN = "\"fuid\":\"(pe_anonymous_1234|\\w+)\"";

    /**
     * Compiles the pattern on each call and searches anywhere in a lower-cased copy of the text.
     */
    public static boolean isPatternFound(String pattern, String plainText) {
        String lowerText = plainText != null ? plainText.toLowerCase() : plainText;
        return Pattern.compile(pattern).matcher(lowerText).find();
    }

    /**
     * Synchronized on the class, so only one refresh runs at a time. The listener is added without
     * an executor and so runs on the main thread, which means a call from the main thread would
     * wait forever. Returns null when the user is null or the task did not succeed.
     */
    public static String refreshToken(FirebaseUser firebaseUser) {
        String newToken = null;

        synchronized (AuthUtils.class) {
            if (null != firebaseUser) {
                final CountDownLatch countDownLatch = new CountDownLatch(1);
                Task<GetTokenResult> task = firebaseUser.getIdToken(true)
                        .addOnCompleteListener(task1 -> {
                            MyLog.d("getIdToken finished");
                            countDownLatch.countDown();
                        });
                long startTime = System.currentTimeMillis();

                try {
                    MyLog.d("Wait for authenticator get new token");
                    // Blocks until the completion listener counts the latch down.
                    countDownLatch.await();
                } catch (InterruptedException | IllegalMonitorStateException e) {
                    MyLog.e("Failed to refresh token. Request takes too long to complete", e);
                }

                long elapsed = System.currentTimeMillis() - startTime;
                MyLog.d("Elapsed " + elapsed + "ms to refresh token");

                if (task.isSuccessful()) {
                    newToken = task.getResult().getToken();
                } else {
                    MyLog.e("Failed to refresh token. Task is not successfully. Try later", task.getException());
                }
            }
        }

        return newToken;
    }

    /**
     * Replaces the token first and then the uid, each only when its pattern is found. For example,
     * {"ftoken":"a.b.c","fuid":"u1"} with uid u2 and token x.y.z becomes
     * {"ftoken":"x.y.z","fuid":"u2"}.
     */
    public static String updateAuthInfo(String requestBody, String uid, String token) {
        boolean tokenFound = isPatternFound(TOKEN_PATTERN, requestBody);
        MyLog.d("Found token field to replace: " + tokenFound);
        if (tokenFound) {
            requestBody = requestBody.replaceAll(TOKEN_PATTERN, "\"ftoken\":\"" + token + "\"");
            MyLog.d("Replaced token field");
        }

        boolean uidFound = isPatternFound(UID_PATTERN, requestBody);
        MyLog.d("Found uid field to replace: " + uidFound);
        if (uidFound) {
            requestBody = requestBody.replaceAll(UID_PATTERN, "\"fuid\":\"" + uid + "\"");
            MyLog.d("Replaced with uid=" + uid);
        }

        return requestBody;
    }

}
