package com.google.firebase.auth;

/** Stand-in for firebase-auth's GetTokenResult (see FirebaseAuth): the member that com.solvovio.pelib calls. */
public class GetTokenResult {
    private final String token;

    public GetTokenResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
