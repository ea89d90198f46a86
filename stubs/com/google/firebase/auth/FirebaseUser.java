// Stand-in for Firebase Auth's FirebaseUser: an account of the sign-in stand-in.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.Callable;

public class FirebaseUser {

    private final FirebaseAuth auth;
    private final String uid;
    String email;
    String password;
    String phoneNumber;
    private String displayName;

    FirebaseUser(FirebaseAuth auth, String uid) {
        this.auth = auth;
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        synchronized (auth) {
            return email;
        }
    }

    public String getDisplayName() {
        synchronized (auth) {
            return displayName;
        }
    }

    public Task<Void> updateEmail(String email) {
        return auth.changeEmail(this, email);
    }

    /**
     * This stub applies only the display name, kept in memory; the real Firebase updateProfile
     * also applies a requested photo URI.
     */
    public Task<Void> updateProfile(final UserProfileChangeRequest request) {
        return auth.later(new Callable<Void>() {
            @Override
            public Void call() {
                synchronized (auth) {
                    if (request.displayNameSet) {
                        displayName = request.displayName;
                    }
                }
                return null;
            }
        });
    }
}
