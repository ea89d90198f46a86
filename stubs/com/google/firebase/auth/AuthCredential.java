// Stand-in for Firebase Auth's AuthCredential: proof of identity that signInWithCredential accepts.
package com.google.firebase.auth;

public abstract class AuthCredential {

    AuthCredential() {
    }
}
