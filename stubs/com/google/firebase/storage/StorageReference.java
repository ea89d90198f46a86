// Stand-in for Firebase Storage's StorageReference: a path of a file under the storage folder.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseException;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Callable;

public class StorageReference {

    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    public StorageReference child(String pathString) {
        String childPath = normalize(pathString);
        if (childPath.isEmpty()) {
            return this;
        }
        return new StorageReference(storage, path.isEmpty() ? childPath : path + "/" + childPath);
    }

    /** Stores the content of a content:// or file:// Uri here. */
    public UploadTask putFile(final Uri uri) {
        final UploadTask task = new UploadTask();
        task.start(new Callable<UploadTask.TaskSnapshot>() {
            @Override
            public UploadTask.TaskSnapshot call() throws Exception {
                InputStream in = storage.application.getContentResolver().openInputStream(uri);
                if (in == null) {
                    throw new IOException("Cannot read " + uri);
                }
                write(in);
                return task.new TaskSnapshot();
            }
        });
        return task;
    }

    public UploadTask putBytes(final byte[] bytes) {
        final UploadTask task = new UploadTask();
        task.start(new Callable<UploadTask.TaskSnapshot>() {
            @Override
            public UploadTask.TaskSnapshot call() throws Exception {
                write(new ByteArrayInputStream(bytes));
                return task.new TaskSnapshot();
            }
        });
        return task;
    }

    /** A file:// Uri of the stored file; the task fails when nothing is stored here. */
    public Task<Uri> getDownloadUrl() {
        final TaskCompletionSource<Uri> source = new TaskCompletionSource<>();
        StorageTask.post(new Runnable() {
            @Override
            public void run() {
                File file = file();
                if (file.isFile()) {
                    source.setResult(Uri.fromFile(file));
                } else {
                    source.setException(new FirebaseException("Object does not exist at location: " + path));
                }
            }
        });
        return source.getTask();
    }

    /** Copies the stored file to the destination file. */
    public FileDownloadTask getFile(final File destinationFile) {
        final FileDownloadTask task = new FileDownloadTask();
        task.start(new Callable<FileDownloadTask.TaskSnapshot>() {
            @Override
            public FileDownloadTask.TaskSnapshot call() throws Exception {
                File file = file();
                if (!file.isFile()) {
                    throw new FirebaseException("Object does not exist at location: " + path);
                }
                copy(new FileInputStream(file), destinationFile);
                return task.new TaskSnapshot();
            }
        });
        return task;
    }

    private File file() {
        if (path.isEmpty()) {
            // Reading or writing the root fails with IllegalArgumentException, thrown from inside
            // the posted work, so putFile, putBytes and getFile on the root fail their task, while
            // getDownloadUrl throws from the posted Runnable and never completes its task.
            throw new IllegalArgumentException("The root reference holds no file");
        }
        return new File(storage.root, path);
    }

    private void write(InputStream in) throws IOException {
        File file = file();
        File parent = file.getParentFile();
        if (!parent.isDirectory() && !parent.mkdirs()) {
            in.close();
            throw new IOException("Cannot create " + parent);
        }
        copy(in, file);
    }

    private static void copy(InputStream in, File destination) throws IOException {
        try (InputStream input = in; OutputStream out = new FileOutputStream(destination)) {
            byte[] buffer = new byte[8192];
            int count;
            while ((count = input.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
        }
    }

    /** A path without empty parts or leading and trailing slashes. */
    static String normalize(String path) {
        StringBuilder result = new StringBuilder();
        for (String part : path.split("/")) {
            if (part.isEmpty() || part.equals(".")) {
                continue;
            }
            if (part.equals("..")) {
                throw new IllegalArgumentException("Invalid storage path: " + path);
            }
            if (result.length() > 0) {
                result.append('/');
            }
            result.append(part);
        }
        return result.toString();
    }
}
