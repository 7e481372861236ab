package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

/**
 * Stand-in for Firebase Authentication (com.google.firebase:firebase-auth, which no registry here serves). A sign-in
 * service is not rebuilt: there is never a signed-in user, and an anonymous sign-in fails as it does without the
 * service. Only the members that com.solvovio.pelib calls.
 */
public class FirebaseAuth {
    private final FirebaseApp app;

    private FirebaseAuth(FirebaseApp app) {
        this.app = app;
    }

    public static FirebaseAuth getInstance(FirebaseApp app) {
        return new FirebaseAuth(app);
    }

    public FirebaseUser getCurrentUser() {
        return null;
    }

    public Task<AuthResult> signInAnonymously() {
        return Tasks.forException(new IllegalStateException("no sign-in service for " + app.getName()));
    }

    public void signOut() {
    }
}
