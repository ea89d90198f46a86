package com.google.android.gms.auth.api.signin;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Google Play services' GoogleSignInAccount (play-services-auth), which no registry
 * serves. Written for this project; it holds only the members the app calls.
 */
public class GoogleSignInAccount {

    /** The email of each id token this stand-in has issued: it stands in for Google's token check. */
    private static final Map<String, String> ISSUED = new HashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();

    private final String email;
    private final String displayName;
    private final String idToken;

    GoogleSignInAccount(String email, String displayName) {
        this.email = email;
        this.displayName = displayName;
        this.idToken = Long.toHexString(RANDOM.nextLong()) + Long.toHexString(RANDOM.nextLong());
        synchronized (ISSUED) {
            ISSUED.put(idToken, email);
        }
    }

    /** The account email of an id token that this stand-in issued, or null for any other token. */
    public static String emailOfIdToken(String idToken) {
        synchronized (ISSUED) {
            return ISSUED.get(idToken);
        }
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getIdToken() {
        return idToken;
    }
}
