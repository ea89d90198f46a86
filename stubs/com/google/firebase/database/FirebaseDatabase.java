// Stand-in for Firebase Realtime Database's FirebaseDatabase: the entry point to an in-process data
// tree. The tree belongs to the running application, so a new process starts with an empty tree.
package com.google.firebase.database;

import android.app.ActivityThread;
import android.app.Application;

public class FirebaseDatabase {

    private static Application owner;
    private static FirebaseDatabase instance;

    private final DataTree tree = new DataTree();
    private boolean persistenceEnabled;

    private FirebaseDatabase() {
    }

    public static synchronized FirebaseDatabase getInstance() {
        Application current = ActivityThread.currentApplication();
        if (instance == null || current != owner) {
            owner = current;
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(tree, "");
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(tree, DataTree.normalize(path));
    }

    /** Only recorded: the tree lives in memory for as long as the process runs. */
    public synchronized void setPersistenceEnabled(boolean enabled) {
        persistenceEnabled = enabled;
    }
}
