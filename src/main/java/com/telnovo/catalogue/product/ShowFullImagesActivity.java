/*
 * Shows one image full screen in a zoomable view on a black background, with a share item in the
 * menu. The image address comes from the intent's "url" extra. Choosing share first asks for
 * storage permissions. It then snapshots what the view currently draws, saves that as a JPEG in
 * the cache and hands it to other apps through a content URI. The zoomable view is created in
 * onCreate and read again in onOptionsItemSelected, so a share sends whatever the view shows at
 * that moment.
 */
package com.telnovo.catalogue.product;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;

import com.telnovo.catalogue.R;
import com.telnovo.catalogue.app.BaseActivity;
import com.telnovo.catalogue.util.ZoomableImageView;

import java.io.File;
import java.io.FileOutputStream;

public class ShowFullImagesActivity extends BaseActivity{

    ZoomableImageView zoomableImage;
    Activity activity;

    private static String[] storagePermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Checks only the write permission. When that is missing, the dialog asks for both entries of
     * storagePermissions under request code 1.
     */
    public static void requestStoragePermission(Activity activity){
        int permission = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if(permission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, storagePermissions, 1);
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.image_view_activity);
        // A VM policy built with no detections replaces any current one, so no VM-level violations
        // are reported from here on.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        activity = this;
        ColorDrawable colorDrawable
                = new ColorDrawable(Color.BLACK);

        getSupportActionBar().setBackgroundDrawable(colorDrawable);

        Bundle extra = getIntent().getExtras();

        // The view is built in code rather than taken from the layout. Glide fills it
        // asynchronously, so right after this call it may still be empty.
        zoomableImage = new ZoomableImageView(getApplicationContext());
        ImageView mImageView = (ImageView) findViewById(R.id.imageView);

        Glide.with(getApplicationContext()).load(getIntent().getStringExtra("url")).into(zoomableImage);

        zoomableImage.setMaxZoom(4.0f);
        zoomableImage.setBackgroundColor(Color.BLACK);
        // Replaces the inflated layout with the zoomable view, which becomes the whole content.
        // The imageView found above is no longer on screen.
        setContentView(zoomableImage);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.product_gallery_view, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.share) {
            // Does not wait for the permission answer; the write below goes to the app's own cache,
            // which needs none.
            requestStoragePermission(activity);
            // The drawing cache holds what the view currently shows, at the view's size and zoom.
            // If the image has not loaded yet, the saved picture is blank. A null bitmap ends in
            // the generic catch below.
            zoomableImage.setDrawingCacheEnabled(true);
            Bitmap bitmap1 = zoomableImage.getDrawingCache();

            File rootSdDirectory = getCacheDir();

            File f = new File(rootSdDirectory.getAbsolutePath() + "/image.jpg");

            // Always writes to the cache's image.jpg, overwriting the previous share at JPEG
            // quality 100. If no app accepts ACTION_SEND, nothing happens.
            try {
                f.createNewFile();
                FileOutputStream fo = new FileOutputStream(f);
                bitmap1.compress(Bitmap.CompressFormat.JPEG, 100, fo);
                fo.close();

                Intent sharingIntent = new Intent();
                sharingIntent.setAction(Intent.ACTION_SEND);
                String shareBody = "Share via foodieApp";
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                // The authority string must match a FileProvider declared for the app, and the
                // file must lie under that provider's configured paths. Otherwise getUriForFile
                // throws, and the generic catch only prints the trace.
                sharingIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, "com.telnovo.catalogue.fileprovider", f));
                sharingIntent.setType("image/*");
                // Lets the receiving app read the content URI without holding any storage
                // permission itself.
                sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(sharingIntent);
            } catch (ActivityNotFoundException exception) {

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Every item, share included, falls through to the base class, and its result is what gets
        // returned.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
