package com.telnovo.catalogue.food;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.*;
import com.telnovo.catalogue.R;
import com.telnovo.catalogue.menu.MenuListActivityTest;
import com.telnovo.catalogue.menuproduct.ProductPhotoModel;
import com.telnovo.catalogue.product.ShowFullImagesActivity;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import java.io.ByteArrayOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ProductPhotosListActivityTest {

    @Test
    public void aTappedPhotoIsShownLargeAndThenFullScreen() {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        StorageReference stored = FirebaseStorage.getInstance().getReference().child("SOCIETY_EVENT_PHOTO/p1.png");
        stored.putBytes(png.toByteArray());
        shadowOf(Looper.getMainLooper()).idle();
        Task<Uri> download = stored.getDownloadUrl();
        shadowOf(Looper.getMainLooper()).idle();
        String url = download.getResult().toString();
        ProductPhotoModel photo = new ProductPhotoModel();
        photo.setProductId("E1"); photo.setImageUrl(url); photo.setFullImageUrl(url);
        FirebaseDatabase.getInstance().getReference("SOCIETY_EVENT_PHOTO").child("p1").setValue(photo);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductPhotosListActivity.class).putExtra("eventId", "E1");
        ProductPhotosListActivity activity = Robolectric.buildActivity(ProductPhotosListActivity.class, intent).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView strip = activity.findViewById(R.id.note_recycler_view);
        assertEquals(1, strip.getAdapter().getItemCount());
        MenuListActivityTest.tap(strip, 0);
        ImageView large = activity.findViewById(R.id.full_image_view);
        assertNotNull(large.getDrawable());
        large.performClick();
        Intent full = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShowFullImagesActivity.class.getName(), full.getComponent().getClassName());
        assertEquals(url, full.getStringExtra("url"));
    }
}
