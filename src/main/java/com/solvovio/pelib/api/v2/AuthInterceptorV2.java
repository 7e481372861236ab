/*
 * Implements OkHttp's Authenticator. When a response comes back 401, it refreshes the current
 * Firebase user's ID token, saves the token and uid in the preference store and returns a copy of
 * the failed request with fresh identity headers, which OkHttp sends as a retry. Returning null in
 * any other case makes OkHttp hand the original response to the caller.
 */
package com.solvovio.pelib.api.v2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.solvovio.pelib.api.AuthUtils;
import com.solvovio.pelib.api.StatusCode;
import com.solvovio.pelib.common.MyLog;
import com.solvovio.pelib.common.PeLibPreferenceStore;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

public class AuthInterceptorV2 implements Authenticator {
    private final PeLibPreferenceStore dataStorage;
    private final FirebaseAuth firebaseAuth;

    public AuthInterceptorV2(PeLibPreferenceStore dataStorage, FirebaseAuth firebaseAuth) {
        this.dataStorage = dataStorage;
        this.firebaseAuth = firebaseAuth;
    }

    @Nullable
    @Override
    public Request authenticate(@Nullable Route route, @NonNull Response response) {
        // OkHttp also consults authenticators for 407 proxy challenges; those and any other code
        // are passed through without a retry.
        if (response.code() != StatusCode.HTTP_401_UNAUTHORIZED) {
            MyLog.w("Ignore response code=" + response.code());
            return null;
        }

        if (firebaseAuth == null) {
            MyLog.w("Firebase Auth is null");
            return null;
        }

        FirebaseUser firebaseUser = firebaseAuth.getCurrentUser();
        if (firebaseUser == null) {
            MyLog.w("Firebase User not found");
            return null;
        }

        // Refresh token
        String token = AuthUtils.refreshToken(firebaseUser);

        // An empty or missing token means the refresh failed, so no retry is made with stale
        // credentials.
        if (token == null || token.isEmpty()) {
            return null;
        }

        MyLog.d("fuid:%s",firebaseUser.getUid());
        MyLog.d("newToken refreshed");

        // Saved before the retry is built, so the store matches the headers about to be sent.
        dataStorage.setFirebaseToken(token);
        dataStorage.setFirebaseUid(firebaseUser.getUid());

        // Create new request
        return response.request().newBuilder()
                .header("X-Client-SecretId", dataStorage.getSecretId())
                .header("X-Client-Fuid", firebaseUser.getUid())
                .header("Authorization", token)
                .build();
    }
}
