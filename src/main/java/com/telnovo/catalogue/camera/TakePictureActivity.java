package com.telnovo.catalogue.camera;

import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.telnovo.catalogue.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Launches the system camera to write a photo into a new file in the external cache directory.
 * Tapping the image cycles through the files already there.
 */
public class TakePictureActivity extends AppCompatActivity {

    // ImageView to show picture thumbnail.
    private ImageView imageView;

    // Uri of picture
    private Uri photoUri;

    // App cache directory file object.
    private File cacheDir;

    /**
     * Request code 1 matches the startActivityForResult call in the take-picture button. The
     * camera writes into the file behind photoUri, so the picture is read from there and not from
     * data.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        System.out.println("111111111111");
        if(requestCode == 1)
        {
            try
            {
                System.out.println("22222222222222");
                // The resultCode is RESULT_OK only if the picture has been taken successfully.
                if(resultCode == RESULT_OK)
                {
                    System.out.println("33333333333333");
                    ContentResolver contentResolver = getContentResolver();
                    System.out.println("44444444444444444");
                    // A missing file throws FileNotFoundException, which is logged below. The
                    // image view then keeps its old picture.
                    InputStream inputStream = contentResolver.openInputStream(photoUri);
                    System.out.println("5555555555555555555555");
                    // decodeStream returns null for data it cannot decode, and a null bitmap
                    // clears the image view.
                    Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                    System.out.println("6666666666666666666666666");
                    imageView.setImageBitmap(bitmap);
                    System.out.println("7777777777777777777");
                }

            }catch (FileNotFoundException ex){
                Log.e("TAKE_PICTURE", ex.getMessage(), ex);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_picture);

        if(savedInstanceState != null)
        {
            photoUri = savedInstanceState.getParcelable("photoUri");
        }

        setTitle("dev2qa.com - Android Take Picture Example");

        // Get app cache directory.
        cacheDir = getExternalCacheDir();

        // Get take picture/take photo thumbnail image view object.
        imageView = (ImageView)findViewById(R.id.take_picture_image_view);
        imageView.setOnClickListener(new View.OnClickListener() {
            // Index represent the camera picture image file in cache directory.
            private int index = 0;

            @Override
            public void onClick(View view) {
                // getExternalCacheDir returns null when external storage is unavailable. In that
                // case taps do nothing.
                if(cacheDir != null)
                {
                    // Get all file in cache directory.
                    File[] fileArray = cacheDir.listFiles();

                    if(fileArray != null && fileArray.length > 0)
                    {
                        // Get app content resolver.
                        ContentResolver contentResolver = getContentResolver();

                        int fileCount = fileArray.length;

                        // index lives in the listener and survives between taps. It moves forward
                        // by one and wraps to 0 after the last file, so with 3 files taps show 1,
                        // 2, 0, 1. listFiles guarantees no order.
                        if(index >= fileCount - 1)
                        {
                            index = 0;
                        }else
                        {
                            index++;
                        }

                        // Get camera picture uri.
                        File picFile = fileArray[index];
                        Uri picUri = toContentUri(picFile);

                        try {
                            // Open pictures input stream.
                            InputStream inputStream = contentResolver.openInputStream(picUri);

                            Bitmap bitmap =  BitmapFactory.decodeStream(inputStream);

                            imageView.setImageBitmap(bitmap);

                        } catch (FileNotFoundException e) {
                            Log.e("TAKE_PICTURE", e.getMessage(), e);
                        }
                    }
                }

            }
        });

        // Launch default system camera.
        Button takePictureBtn = (Button)findViewById(R.id.take_picture_button);
        takePictureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Create a new image file in cache directory to store the camera picture that will be taken.
                    String picFileName = "outputImage_" + System.currentTimeMillis() + ".png";

                    // Construct a file object with the cache directory and new empty file name.
                    File picFile = new File (cacheDir,picFileName);

                    // Then delete the picture file object, make it a new empty file.
                    if(picFile.exists())
                    {
                        picFile.delete();
                    }
                    // The empty file now exists even if the camera is cancelled, so it still shows
                    // up when cycling through the cache directory.
                    picFile.createNewFile();

                    // Convert the picture file to a content uri object.
                    photoUri = toContentUri(picFile);

                    // Create an intent object to launch system default camera application.
                    Intent photoIntent = new Intent("android.media.action.IMAGE_CAPTURE");

                    // Set the picture file uri to intent extra data, so that the default camera application can
                    // save the camera picture in the picture file.
                    photoIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);

                    // Start the default camera application to take photo.
                    startActivityForResult(photoIntent, 1);

                } catch (IOException ex) {
                    // If the file cannot be created, the camera is not launched.
                    Log.e("TAKE_PICTURE", ex.getMessage(), ex);
                }
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("photoUri", photoUri);
    }

    /* Return the input file object's content uri. */
    private Uri toContentUri(File imageFile)
    {
        Uri ret = null;

        if(Build.VERSION.SDK_INT >= 24) {
            // Get SD card root directory.
            File externalStorageDir = Environment.getExternalStorageDirectory();
            // Get your app files root directory.
            File fileDir = getFilesDir();
            // Get your app cache root directory.
            File fileCacheDir = getCacheDir();
            // From API 24 on the content uri is obtained through the FileProvider.
            Uri uriForFile = FileProvider.getUriForFile(getApplicationContext(), "com.telnovo.catalogue.fileprovider", imageFile);
            ret = uriForFile;
        }else
        {
            // If API < 24 then can directly get content uri from file object.
            ret = Uri.fromFile(imageFile);
        }

        return ret;
    }
}
