// Stand-in for Firebase Storage's FirebaseStorage: keeps the stored files in <app files dir>/storage.
// Download URLs are file:// Uris of those files.
package com.google.firebase.storage;

import android.app.ActivityThread;
import android.app.Application;
import android.net.Uri;

import java.io.File;

public class FirebaseStorage {

    private static Application owner;
    private static FirebaseStorage instance;

    final Application application;
    final File root;

    private FirebaseStorage(Application application) {
        this.application = application;
        this.root = new File(application.getFilesDir(), "storage");
    }

    public static synchronized FirebaseStorage getInstance() {
        Application current = ActivityThread.currentApplication();
        if (current == null) {
            throw new IllegalStateException("FirebaseStorage needs a running application");
        }
        if (instance == null || current != owner) {
            owner = current;
            instance = new FirebaseStorage(current);
        }
        return instance;
    }

    public StorageReference getReference() {
        return new StorageReference(this, "");
    }

    /** The reference a download URL (file:// under the storage folder) or a gs:// URL names. */
    public StorageReference getReferenceFromUrl(String fullUrl) {
        Uri uri = Uri.parse(fullUrl);
        String path = uri.getPath();
        if ("file".equals(uri.getScheme()) && path != null) {
            String rootPath = root.getAbsolutePath() + "/";
            String filePath = new File(path).getAbsolutePath();
            if (filePath.startsWith(rootPath)) {
                return new StorageReference(this, StorageReference.normalize(filePath.substring(rootPath.length())));
            }
        } else if ("gs".equals(uri.getScheme()) && path != null) {
            return new StorageReference(this, StorageReference.normalize(path));
        }
        throw new IllegalArgumentException("The storage Uri could not be parsed: " + fullUrl);
    }
}
