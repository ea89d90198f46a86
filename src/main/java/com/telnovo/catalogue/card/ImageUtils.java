/*
 * Image helpers for the preview screen: capture a view's content as a bitmap, find or create a
 * Demo folder under the app's external pictures directory, and write a bitmap there as a JPEG.
 */
package com.telnovo.catalogue.card;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;
import android.view.View;

import com.telnovo.catalogue.R;

import java.io.File;
import java.io.FileOutputStream;

public class ImageUtils {

    /**
     * Looks up root_content inside the given view; findViewById also matches the view itself, so
     * passing that layout directly works.
     */
    public static Bitmap captureView(View view) {
        View contentView = view.findViewById(R.id.root_content);
        contentView.setDrawingCacheEnabled(true);
        // Copies the cached bitmap before the next line turns the cache off, because disabling it
        // releases the cached bitmap.
        Bitmap bitmap = Bitmap.createBitmap(contentView.getDrawingCache());
        contentView.setDrawingCacheEnabled(false);
        return bitmap;
    }

    public static File getDemoDirectory(Context context) {
        File demoDirectory = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "Demo");
        if (!demoDirectory.exists()) {
            // mkdir creates only the last folder level; it succeeds because the app's external
            // pictures directory already exists. The log line is written only when the folder is
            // created.
            boolean mkdir = demoDirectory.mkdir();
            if(mkdir) {
                String path = demoDirectory.toString();
                Log.e("Create Directory", "Main Directory Created : " + path);
            }
        }
        return demoDirectory;
    }

    /**
     * Writes the bitmap at JPEG quality 85 to filePath inside directory, creating the folders if
     * needed. Write errors are only logged, so the returned File may be missing or incomplete.
     */
    public static File saveBitmapAsJpeg(Bitmap bitmap, String filePath, File directory) {
        File dir = new File(directory.getAbsolutePath());
        if(!dir.exists())
            dir.mkdirs();
        File file = new File(directory.getAbsolutePath(), filePath);
        try {
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }
}
