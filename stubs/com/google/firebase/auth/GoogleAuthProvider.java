// Stand-in for Firebase Auth's GoogleAuthProvider: turns a Google sign-in id token into a credential
// that signInWithCredential accepts.
package com.google.firebase.auth;

public class GoogleAuthProvider {

    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new Credential(idToken);
    }

    static final class Credential extends AuthCredential {

        final String idToken;

        Credential(String idToken) {
            this.idToken = idToken;
        }
    }
}
