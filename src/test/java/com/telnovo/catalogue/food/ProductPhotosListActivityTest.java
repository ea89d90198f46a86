/*
 * Checks the product photo screen and the share step of the full-image screen. Two photos are
 * uploaded and written under SOCIETY_EVENT_PHOTO with product id E1, and the list screen is
 * started for event E1. The test then asserts three things: the large view starts with the first
 * photo, tapping a strip item swaps it, and clicking the large view starts ShowFullImagesActivity
 * with that photo's url. The started intent is then run as a real screen whose share menu item
 * must hand out a content URI that decodes back to a bitmap.
 */
package com.telnovo.catalogue.food;

import static com.telnovo.catalogue.Screens.freshFileProvider;
import static com.telnovo.catalogue.Screens.start;
import static com.telnovo.catalogue.Screens.tap;
import static com.telnovo.catalogue.Screens.upload;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import android.Manifest;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.*;
import com.telnovo.catalogue.R;
import com.telnovo.catalogue.menuproduct.ProductPhotoModel;
import com.telnovo.catalogue.product.ShowFullImagesActivity;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class ProductPhotosListActivityTest {

    @Test
    public void theFirstPhotoIsShownLargeATappedOneReplacesItAndOpensFullScreen() throws Exception {
        // Each record uses the same uploaded url for both its image and its full image, so the
        // "url" extra asserted later must equal urls[i] exactly.
        String[] urls = new String[2];
        for (int i = 0; i < 2; i++) {
            urls[i] = upload("SOCIETY_EVENT_PHOTO/p" + i + ".png");
            ProductPhotoModel photo = new ProductPhotoModel();
            photo.setProductId("E1"); photo.setImageUrl(urls[i]); photo.setFullImageUrl(urls[i]);
            FirebaseDatabase.getInstance().getReference("SOCIETY_EVENT_PHOTO").child("p" + i).setValue(photo);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductPhotosListActivity.class).putExtra("eventId", "E1");
        ProductPhotosListActivity activity = start(ProductPhotosListActivity.class, intent);
        RecyclerView strip = activity.findViewById(R.id.note_recycler_view);
        assertEquals(2, strip.getAdapter().getItemCount());
        ImageView large = activity.findViewById(R.id.full_image_view);
        assertNotNull(large.getDrawable());
        // Before any tap the large view holds photo 0, so the first started intent must carry
        // urls[0].
        large.performClick();
        assertEquals(urls[0], shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
        // Selecting strip position 1 must replace the large image, so the next click on the same
        // view carries urls[1] instead of urls[0].
        tap(strip, 1);
        large.performClick();
        Intent full = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShowFullImagesActivity.class.getName(), full.getComponent().getClassName());
        assertEquals(urls[1], full.getStringExtra("url"));

        // Share hands on the picture through the app's FileProvider.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The storage grant above and a fresh provider are both set up before the sharing screen
        // is created, so the share path runs against them from its first use.
        freshFileProvider();
        ShowFullImagesActivity shown = start(ShowFullImagesActivity.class, full);
        shadowOf(shown).clickMenuItem(R.id.share);
        Intent share = shadowOf(shown).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri picture = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The expected URI is built from the provider authority, the cache path name and
        // image.jpg. Opening it through the content resolver and decoding it proves a real image
        // file backs the URI, not only a well-formed string.
        assertEquals("content://com.telnovo.catalogue.fileprovider/cache/image.jpg", picture.toString());
        assertNotNull(BitmapFactory.decodeStream(shown.getContentResolver().openInputStream(picture)));
    }
}
