// Stand-in for Firebase Realtime Database's DatabaseError: the reason a listener was cancelled. The
// in-process tree never cancels a listener, so the app only meets this type in its onCancelled code.
package com.google.firebase.database;

public class DatabaseError {

    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public DatabaseException toException() {
        return new DatabaseException("Firebase Database error: " + message);
    }

    @Override
    public String toString() {
        return "DatabaseError: " + message;
    }
}
