// Stand-in for Firebase Realtime Database's DatabaseReference: a location in the in-process tree.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;

import java.util.Locale;
import java.util.Random;

public class DatabaseReference extends Query {

    private static final Random RANDOM = new Random();
    private static long lastPushTime;
    private static int pushSequence;

    DatabaseReference(DataTree tree, String path) {
        super(tree, path);
    }

    public DatabaseReference child(String pathString) {
        String childPath = DataTree.normalize(pathString);
        if (childPath.isEmpty()) {
            return this;
        }
        return new DatabaseReference(tree, path.isEmpty() ? childPath : path + "/" + childPath);
    }

    /**
     * A child with a new unique key. Keys are "k", the time in milliseconds (11 hex digits), a
     * sequence number (4 hex digits) and 4 random hex digits, so later keys sort after earlier ones.
     */
    public DatabaseReference push() {
        long time;
        int sequence;
        synchronized (DatabaseReference.class) {
            long now = System.currentTimeMillis();
            if (now > lastPushTime) {
                lastPushTime = now;
                pushSequence = 0;
            } else if (++pushSequence > 0xffff) {
                lastPushTime++;
                pushSequence = 0;
            }
            time = lastPushTime;
            sequence = pushSequence;
        }
        return child(String.format(Locale.US, "k%011x%04x%04x", time, sequence, RANDOM.nextInt(0x10000)));
    }

    /** The last part of the path, or null for the root. */
    public String getKey() {
        return path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1);
    }

    /** Stores the value (null deletes it); listeners and the returned task hear of it later. */
    public Task<Void> setValue(Object value) {
        return tree.set(path, ValueMapper.toPlain(value));
    }

    /**
     * Later on the main looper, gives the handler the data here and stores what it returns, with no
     * other write in between; then tells it the data that was stored.
     */
    public void runTransaction(final Transaction.Handler handler) {
        tree.post(new Runnable() {
            @Override
            public void run() {
                Object stored;
                synchronized (tree) {
                    Transaction.Result result = handler.doTransaction(new MutableData(tree.get(path)));
                    tree.set(path, result.value);
                    stored = tree.get(path);
                }
                handler.onComplete(null, true, new DataSnapshot(DatabaseReference.this, stored, null));
            }
        });
    }

    public Task<Void> removeValue() {
        return tree.set(path, null);
    }
}
