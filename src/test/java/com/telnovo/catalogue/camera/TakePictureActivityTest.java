/*
 * Checks that the camera button asks for an image capture into a FileProvider URI backed by a file
 * in the external cache. It then checks that, when the camera result arrives, the screen shows a
 * bitmap decoded from that file.
 */
package com.telnovo.catalogue.camera;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.graphics.*;
import android.graphics.drawable.*;
import android.net.*;
import android.provider.*;
import android.widget.*;
import com.telnovo.catalogue.*;
import java.io.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class TakePictureActivityTest {

    @Test
    public void takenPictureIsShownFromItsCacheFile() throws Exception {
        // Clears FileProvider's cached paths so it resolves this test's folders rather than those
        // of an earlier test in the same process.
        com.telnovo.catalogue.Screens.freshFileProvider();
        Activity activity = Robolectric.buildActivity(TakePictureActivity.class).setup().get();
        activity.findViewById(R.id.take_picture_button).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("android.media.action.IMAGE_CAPTURE", camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.telnovo.catalogue.fileprovider", output.getAuthority());
        // The click created exactly one cache file for the camera to write into.
        File[] files = activity.getExternalCacheDir().listFiles();
        assertEquals(1, files.length);
        // Writes a 4x4 PNG into that file, as the camera would, before the result comes back.
        try (FileOutputStream out = new FileOutputStream(files[0])) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The result comes back with the capture intent, RESULT_OK and empty data, so the picture
        // can only come from the cache file.
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        assertTrue(((ImageView) activity.findViewById(R.id.take_picture_image_view)).getDrawable() instanceof BitmapDrawable);
    }
}
