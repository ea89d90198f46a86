package com.telnovo.catalogue.food;

import static com.telnovo.catalogue.Screens.start;
import static com.telnovo.catalogue.Screens.tap;
import static com.telnovo.catalogue.Screens.upload;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import android.content.Intent;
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
    public void aTappedPhotoIsShownLargeAndThenFullScreen() {
        String url = upload("SOCIETY_EVENT_PHOTO/p1.png");
        ProductPhotoModel photo = new ProductPhotoModel();
        photo.setProductId("E1"); photo.setImageUrl(url); photo.setFullImageUrl(url);
        FirebaseDatabase.getInstance().getReference("SOCIETY_EVENT_PHOTO").child("p1").setValue(photo);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductPhotosListActivity.class).putExtra("eventId", "E1");
        ProductPhotosListActivity activity = start(ProductPhotosListActivity.class, intent);
        RecyclerView strip = activity.findViewById(R.id.note_recycler_view);
        assertEquals(1, strip.getAdapter().getItemCount());
        tap(strip, 0);
        ImageView large = activity.findViewById(R.id.full_image_view);
        assertNotNull(large.getDrawable());
        large.performClick();
        Intent full = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShowFullImagesActivity.class.getName(), full.getComponent().getClassName());
        assertEquals(url, full.getStringExtra("url"));
    }
}
