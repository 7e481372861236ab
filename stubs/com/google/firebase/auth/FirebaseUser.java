package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;

/** Stand-in for firebase-auth's FirebaseUser (see FirebaseAuth): the members that com.solvovio.pelib calls. */
public abstract class FirebaseUser {
    public abstract String getUid();

    public abstract Task<GetTokenResult> getIdToken(boolean forceRefresh);
}
