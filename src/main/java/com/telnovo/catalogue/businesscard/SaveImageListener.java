/*
 * Saves a preview bitmap as a JPEG in the public Downloads directory when the dialog's download
 * button is pressed. It picks a random numbered file name and adds a counter suffix until the name
 * is free, writes the bitmap at quality 90, then shows the downloading layout and schedules
 * HideProgressOnSaveRunnable to hide it ten seconds later. When the write throws, the layout is
 * not shown, but HideProgressOnErrorRunnable is still scheduled with the same delay. Both
 * runnables read the layout back through this listener.
 */
package com.telnovo.catalogue.businesscard;

import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;

// save preview image to the public downloads directory
class SaveImageListener implements View.OnClickListener {
    /**
     * The bitmap of the dialog that created this listener; it is not checked for null before
     * compress.
     */
    final Bitmap bitmap;
    /**
     * The dialog's downloading indicator, shown after a write and hidden later by the two
     * runnables.
     */
    final LinearLayout layout;

    SaveImageListener(CardsFormActivity activity, Bitmap bitmap, LinearLayout downloading) {
        this.bitmap = bitmap;
        this.layout = downloading;
    }

    @Override
    public void onClick(View v) {

        // directory for save img
        String local = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString();
        File dir = new File(local);
        dir.mkdirs();
        Random generator = new Random();
        int n = 10000;
        // nextInt(10000) gives 0 to 9999, for example 4821.jpg. A repeated number gets a
        // suffix, for example 4821_1.jpg, so the existing file is kept.
        n = generator.nextInt(n);
        String fname = n + ".jpg";
        File file = new File(dir, fname);
        // The counter grows until no file with that name exists; for example, when 4821.jpg and
        // 4821_1.jpg both exist, the image is saved as 4821_2.jpg.
        for (int k = 1; file.exists(); k++) {
            fname = n + "_" + k + ".jpg";
            file = new File(dir, fname);
        }
        String path = file.getAbsolutePath();
        Log.i("Path of saved image.", path);
        System.err.print("Path of saved image." + path);

        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // JPEG at quality 90 out of 100; compress writes straight into the file stream.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            layout.setVisibility(View.VISIBLE);

            // A Handler created without a Looper uses the calling thread's Looper; this click runs
            // on the main thread, so the runnable can change the view.
            Handler handler = new Handler();
            // The 10000 ms delay keeps the indicator visible for ten seconds after the write.
            handler.postDelayed(new HideProgressOnSaveRunnable(this), 10000);

            out.close();

        } catch (Exception e) {
            layout.setForeground(null);
            Handler handler = new Handler();
            // The same ten-second hide is scheduled on failure, even though the layout was not
            // made visible on this path.
            handler.postDelayed(new HideProgressOnErrorRunnable(this), 10000);

            Log.e("Exception", e.toString());
        }
    }
}
