package com.google.firebase.auth;

/** Stand-in for firebase-auth's AuthResult (see FirebaseAuth): the member that com.solvovio.pelib calls. */
public interface AuthResult {
    FirebaseUser getUser();
}
