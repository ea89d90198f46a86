// Stand-in for Firebase Auth's FirebaseAuth: a sign-in service for email/password, Google and phone users.
// The accounts belong to the running application (a new process starts with none); results come
// later on the main looper, as a sign-in service's would.
package com.google.firebase.auth;

import android.app.ActivityThread;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;

public class FirebaseAuth {

    private static final String ID_CHARACTERS = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
    static final SecureRandom RANDOM = new SecureRandom();

    private static Application owner;
    private static FirebaseAuth instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, FirebaseUser> usersByEmail = new HashMap<>();
    private final Map<String, FirebaseUser> usersByPhone = new HashMap<>();
    /** Phone verifications waiting for their code: verification id -> {phone number, code}. */
    final Map<String, String[]> pendingVerifications = new HashMap<>();
    private FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static synchronized FirebaseAuth getInstance() {
        Application current = ActivityThread.currentApplication();
        // Firebase Auth keeps one instance per FirebaseApp and keeps its accounts on a server.
        // This stub instead swaps in an empty instance whenever the current Application changes.
        if (instance == null || current != owner) {
            owner = current;
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public synchronized void signOut() {
        currentUser = null;
    }

    /** Creates an account and signs it in; fails when the email already has an account. */
    public Task<AuthResult> createUserWithEmailAndPassword(final String email, final String password) {
        return later(new Callable<AuthResult>() {
            @Override
            public AuthResult call() throws Exception {
                synchronized (FirebaseAuth.this) {
                    // Firebase Auth also rejects a malformed email or a password shorter than six
                    // characters, and it reports a taken email as
                    // FirebaseAuthUserCollisionException. This stub checks only for a taken email
                    // and throws the base FirebaseAuthException.
                    if (usersByEmail.containsKey(emailKey(email))) {
                        throw new FirebaseAuthException("ERROR_EMAIL_ALREADY_IN_USE",
                                "The email address is already in use by another account.");
                    }
                    FirebaseUser user = new FirebaseUser(FirebaseAuth.this, newId(28));
                    user.email = email;
                    user.password = password;
                    usersByEmail.put(emailKey(email), user);
                    return signIn(user);
                }
            }
        });
    }

    /** Signs in the account of the email; fails for an unknown email or a wrong password. */
    public Task<AuthResult> signInWithEmailAndPassword(final String email, final String password) {
        return later(new Callable<AuthResult>() {
            @Override
            public AuthResult call() throws Exception {
                synchronized (FirebaseAuth.this) {
                    FirebaseUser user = usersByEmail.get(emailKey(email));
                    if (user == null) {
                        // Firebase Auth reports an unknown email as
                        // FirebaseAuthInvalidUserException; this stub throws the base
                        // FirebaseAuthException instead.
                        throw new FirebaseAuthException("ERROR_USER_NOT_FOUND",
                                "There is no user record corresponding to this identifier.");
                    }
                    if (user.password == null || !user.password.equals(password)) {
                        throw new FirebaseAuthInvalidCredentialsException("ERROR_WRONG_PASSWORD",
                                "The password is invalid or the user does not have a password.");
                    }
                    return signIn(user);
                }
            }
        });
    }

    /**
     * Signs in with a Google credential, whose id token the Google sign-in stand-in must have issued,
     * or a phone credential, which must carry the code sent for its verification id. The user of that
     * email or phone number is signed in, and created first if there is none.
     */
    public Task<AuthResult> signInWithCredential(final AuthCredential credential) {
        return later(new Callable<AuthResult>() {
            @Override
            public AuthResult call() throws Exception {
                synchronized (FirebaseAuth.this) {
                    if (credential instanceof GoogleAuthProvider.Credential) {
                        String email = GoogleSignInAccount.emailOfIdToken(((GoogleAuthProvider.Credential) credential).idToken);
                        if (email == null) {
                            throw new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_CREDENTIAL",
                                    "The supplied auth credential is malformed or has expired.");
                        }
                        FirebaseUser user = usersByEmail.get(emailKey(email));
                        if (user == null) {
                            user = new FirebaseUser(FirebaseAuth.this, newId(28));
                            user.email = email;
                            usersByEmail.put(emailKey(email), user);
                        }
                        return signIn(user);
                    }
                    if (!(credential instanceof PhoneAuthCredential)) {
                        throw new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_CREDENTIAL",
                                "The supplied auth credential is malformed.");
                    }
                    PhoneAuthCredential phone = (PhoneAuthCredential) credential;
                    String[] pending = pendingVerifications.get(phone.verificationId);
                    if (pending == null) {
                        throw new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_VERIFICATION_ID",
                                "The verification ID used to create the phone auth credential is invalid.");
                    }
                    if (!pending[1].equals(phone.smsCode)) {
                        throw new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_VERIFICATION_CODE",
                                "The sms verification code used to create the phone auth credential is invalid.");
                    }
                    pendingVerifications.remove(phone.verificationId);
                    FirebaseUser user = usersByPhone.get(pending[0]);
                    if (user == null) {
                        user = new FirebaseUser(FirebaseAuth.this, newId(28));
                        user.phoneNumber = pending[0];
                        usersByPhone.put(pending[0], user);
                    }
                    return signIn(user);
                }
            }
        });
    }

    private AuthResult signIn(final FirebaseUser user) {
        currentUser = user;
        return new AuthResult() {
            @Override
            public FirebaseUser getUser() {
                return user;
            }
        };
    }

    /** Gives the user another email; fails when another account has it. */
    Task<Void> changeEmail(final FirebaseUser user, final String email) {
        return later(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                synchronized (FirebaseAuth.this) {
                    FirebaseUser holder = usersByEmail.get(emailKey(email));
                    if (holder != null && holder != user) {
                        throw new FirebaseAuthException("ERROR_EMAIL_ALREADY_IN_USE",
                                "The email address is already in use by another account.");
                    }
                    if (user.email != null) {
                        usersByEmail.remove(emailKey(user.email));
                    }
                    user.email = email;
                    usersByEmail.put(emailKey(email), user);
                    return null;
                }
            }
        });
    }

    /** Runs the work later on the main looper; the task completes with its result or failure. */
    <T> Task<T> later(final Callable<T> work) {
        final TaskCompletionSource<T> source = new TaskCompletionSource<>();
        post(new Runnable() {
            @Override
            public void run() {
                try {
                    source.setResult(work.call());
                } catch (Exception e) {
                    source.setException(e);
                }
            }
        });
        return source.getTask();
    }

    void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    private static String emailKey(String email) {
        // A null email is not refused here, while Firebase Auth's email sign-in and sign-up
        // methods throw IllegalArgumentException at once for a null or empty email.
        return email == null ? "" : email.trim().toLowerCase(Locale.ROOT);
    }

    static String newId(int length) {
        StringBuilder id = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            id.append(ID_CHARACTERS.charAt(RANDOM.nextInt(ID_CHARACTERS.length())));
        }
        return id.toString();
    }
}
