/*
 * Runs one pick for each launch: onCreate starts the camera or the gallery, onActivityResult turns
 * the returned picture into a processed file and finishes, and process does the decoding, the
 * centred crop, the downscaling and the JPEG write. The camera target file is the one piece of
 * state carried between these calls; it is kept in cameraFile and in the saved instance state, so
 * it survives the activity being recreated while the camera app is in front. A cancel or any
 * failure ends with RESULT_CANCELED and no extras.
 */
package com.telnovo.catalogue.registration;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Takes a picture with the camera ("image_picker_option" 0) or picks one from the gallery (1),
 * then crops it to the requested aspect ratio ("lock_aspect_ratio", "aspect_ratio_x",
 * "aspect_ratio_Y") and scales it down to at most "max_width" by "max_height" when
 * "set_bitmap_max_width_height" is set. It returns RESULT_OK with the Uri of the saved JPEG in the
 * extra "path". The pictures live in the external cache and are shared through the app's
 * FileProvider.
 */
public class ImagePickerActivity extends AppCompatActivity {

    /**
     * Implemented by a caller of showImagePickerOptions to learn which of the two dialog items was
     * tapped.
     */
    public interface ImagePickerListener {
        void onCameraSelected();

        void onGallerySelected();
    }

    /**
     * FileProvider.getUriForFile throws IllegalArgumentException when no provider with this
     * authority covers the file's folder.
     */
    private static final String AUTHORITY = "com.telnovo.catalogue.fileprovider";
    /**
     * Subfolder of the external cache holding both camera captures and processed pictures;
     * clearCache empties it.
     */
    private static final String FOLDER = "image_picker";
    /**
     * The two request codes tell the camera result apart from the gallery result in
     * onActivityResult.
     */
    private static final int REQUEST_IMAGE_CAPTURE = 0;
    private static final int REQUEST_GALLERY_IMAGE = 1;

    private File cameraFile;

    /**
     * Lets the user choose between camera and gallery.
     */
    public static void showImagePickerOptions(Context context, final ImagePickerListener listener) {
        new AlertDialog.Builder(context)
                .setTitle("Set profile image")
                .setItems(new String[]{"Take a picture", "Choose from gallery"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the index in the item array, so 0 is the camera and any other
                        // index is the gallery.
                        if (which == 0) {
                            listener.onCameraSelected();
                        } else {
                            listener.onGallerySelected();
                        }
                    }
                })
                .show();
    }

    /**
     * Deletes the pictures that earlier picks left in the cache.
     */
    public static void clearCache(Context context) {
        // listFiles returns null when the folder cannot be listed, which the check below covers.
        File[] files = folder(context).listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    private static File folder(Context context) {
        File folder = new File(context.getExternalCacheDir(), FOLDER);
        // Called on each use so the folder exists before a file is created in it; when it already
        // exists mkdirs just returns false.
        folder.mkdirs();
        return folder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the camera or gallery was already launched, so returning here keeps a
        // second one from starting; only the pending camera path is restored.
        if (savedInstanceState != null) {
            String path = savedInstanceState.getString("cameraFile");
            cameraFile = path == null ? null : new File(path);
            return;
        }
        // Any value other than 0, including the default -1 when the extra is missing, opens the
        // gallery.
        if (getIntent().getIntExtra("image_picker_option", -1) == 0) {
            // The millisecond time in the name keeps a new capture from overwriting an earlier
            // one.
            cameraFile = new File(folder(this), "camera_" + System.currentTimeMillis() + ".jpg");
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, AUTHORITY, cameraFile));
            // These flags let the camera app write the full-size picture through the content Uri
            // into the app's file.
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivityForResult(intent, REQUEST_IMAGE_CAPTURE);
        } else {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, REQUEST_GALLERY_IMAGE);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (cameraFile != null) {
            outState.putString("cameraFile", cameraFile.getAbsolutePath());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri source = null;
        // A camera result carries no picture in data; the picture is the file passed as
        // EXTRA_OUTPUT.
        if (resultCode == RESULT_OK && requestCode == REQUEST_IMAGE_CAPTURE && cameraFile != null) {
            source = Uri.fromFile(cameraFile);
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_GALLERY_IMAGE && data != null) {
            source = data.getData();
        }
        Uri picked = null;
        if (source != null) {
            try {
                // An IOException is only logged, so picked stays null and the result is a cancel.
                picked = process(source);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The toast shows only when a picture came back but could not be read; a plain cancel
        // closes without a message.
        if (picked == null) {
            if (source != null) {
                Toast.makeText(getApplicationContext(), "Could not read the picture", Toast.LENGTH_SHORT).show();
            }
            setResult(RESULT_CANCELED);
        } else {
            Intent result = new Intent();
            // The Uri is Parcelable, so the caller reads it back from the extra "path".
            result.putExtra("path", picked);
            setResult(RESULT_OK, result);
        }
        finish();
    }

    /**
     * Decodes the picture, applies the requested crop and maximum size, and saves it as a JPEG.
     */
    private Uri process(Uri source) throws IOException {
        Bitmap bitmap;
        InputStream in = getContentResolver().openInputStream(source);
        try {
            bitmap = BitmapFactory.decodeStream(in);
        } finally {
            if (in != null) {
                in.close();
            }
        }
        // decodeStream gives null for data that is not an image, which ends as a cancel.
        if (bitmap == null) {
            return null;
        }
        Intent options = getIntent();
        if (options.getBooleanExtra("lock_aspect_ratio", false)) {
            int ratioX = options.getIntExtra("aspect_ratio_x", 1);
            int ratioY = options.getIntExtra("aspect_ratio_Y", 1);
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // Compares width/height with ratioX/ratioY by cross-multiplying in long, with no
            // rounding and no int overflow. Example: 4000 by 3000 at 1:1 gives 4000 > 3000, so
            // width becomes 3000 and the crop starts 500 pixels from the left.
            if ((long) width * ratioY > (long) height * ratioX) {
                width = (int) ((long) height * ratioX / ratioY);
            } else {
                height = (int) ((long) width * ratioY / ratioX);
            }
            // The offsets centre the crop, taking equal amounts from both sides.
            bitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2, (bitmap.getHeight() - height) / 2, width, height);
        }
        if (options.getBooleanExtra("set_bitmap_max_width_height", false)) {
            int maxWidth = options.getIntExtra("max_width", 1000);
            int maxHeight = options.getIntExtra("max_height", 1000);
            // scale is capped at 1, so small pictures are never enlarged. Example: 3000 by 2000
            // with the defaults 1000 by 1000 gives scale 0.333 and a result of 1000 by 667.
            float scale = Math.min(1f, Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight()));
            if (scale < 1f) {
                // Math.max keeps each side at least 1 pixel, since createScaledBitmap does not
                // accept 0.
                bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                        Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            }
        }
        // A new name on each call, so an earlier result the caller still holds is not overwritten.
        File picked = new File(folder(this), "picked_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream out = new FileOutputStream(picked);
        try {
            // JPEG quality 90 of 100.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } finally {
            out.close();
        }
        // A content Uri rather than a file Uri, so other apps can read the picture through the
        // FileProvider.
        return FileProvider.getUriForFile(this, AUTHORITY, picked);
    }
}
