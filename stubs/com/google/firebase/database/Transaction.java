// Stand-in for Firebase Realtime Database's Transaction: the handler that runTransaction calls and
// the result it gives back.
package com.google.firebase.database;

public class Transaction {

    public interface Handler {

        Result doTransaction(MutableData currentData);

        void onComplete(DatabaseError error, boolean committed, DataSnapshot currentData);
    }

    public static final class Result {

        final Object value;

        Result(Object value) {
            this.value = value;
        }
    }

    /** The data is to be stored as the handler left it. */
    public static Result success(MutableData resultData) {
        return new Result(resultData.value);
    }
}
