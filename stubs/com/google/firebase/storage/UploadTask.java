// Stand-in for Firebase Storage's UploadTask: the storing of a file or of bytes under a reference.
package com.google.firebase.storage;

public class UploadTask extends StorageTask<UploadTask.TaskSnapshot> {

    UploadTask() {
    }

    /** The state of a finished upload. */
    public class TaskSnapshot {

        TaskSnapshot() {
        }
    }
}
