// Stand-in for Firebase Storage's FileDownloadTask: the copying of a stored file to a local file.
package com.google.firebase.storage;

public class FileDownloadTask extends StorageTask<FileDownloadTask.TaskSnapshot> {

    FileDownloadTask() {
    }

    /** The state of a finished download. */
    public class TaskSnapshot {

        TaskSnapshot() {
        }
    }
}
