/*
 * Tests the society event screens end to end: the event list, the add form, the photo strip with
 * its full-size view, and the video list with its player. The helpers write events and photos
 * straight into the Firebase database and idle after each write, so the screens see them when
 * started. Each test moves from one screen to the next by starting the intent the previous screen
 * recorded, so the order of clicks and starts matters.
 */
package com.telnovo.catalogue.event;

import static com.telnovo.catalogue.Screens.idle;
import static com.telnovo.catalogue.Screens.readAll;
import static com.telnovo.catalogue.Screens.start;
import static com.telnovo.catalogue.Screens.tap;
import static com.telnovo.catalogue.Screens.upload;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.graphics.*;
import android.graphics.drawable.*;
import android.os.*;
import android.view.*;
import android.widget.*;
import androidx.recyclerview.widget.*;
import com.google.firebase.database.*;
import com.google.firebase.storage.*;
import com.telnovo.catalogue.*;
import com.telnovo.catalogue.exo.*;
import com.telnovo.catalogue.menuproduct.*;
import com.telnovo.catalogue.product.*;
import java.io.*;
import java.util.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.fakes.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class EventListActivityTest {

    @Test
    public void listsActiveEventsAndAddsOneForTheSociety() throws Exception {
        // Only the status A event is expected in the list; the status E one is left out.
        seedEvent("E1", "Holi party", "A");
        seedEvent("E2", "Old fair", "E");
        // The society id given here must reach the add form and be stamped on the saved event.
        Activity list = start(new Intent(RuntimeEnvironment.getApplication(), EventListActivity.class).putExtra("societyId", "SOC1"));
        RecyclerView rows = list.findViewById(R.id.note_recycler_view);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("Holi party", ((TextView) rows.getChildAt(0).findViewById(R.id.text_view_note_title)).getText().toString());
        // The add action is invoked directly with a fake menu item that carries the add id.
        list.onOptionsItemSelected(new RoboMenuItem(R.id.add));
        Activity add = start(shadowOf(list).getNextStartedActivity());
        // Saving with an empty name must put an error on the name field.
        add.findViewById(R.id.btn_save).performClick();
        assertNotNull(((EditText) add.findViewById(R.id.txt_name)).getError());
        ((EditText) add.findViewById(R.id.txt_name)).setText("Diwali night");
        add.findViewById(R.id.btn_save).performClick();
        idle();
        Event saved = null;
        // The new event's key is not known here, so the records are scanned for the entered name.
        for (Event event : readAll("SOCIETY_EVENT", Event.class)) {
            if ("Diwali night".equals(event.getName())) {
                saved = event;
            }
        }
        // A new event is saved as active and tied to the society id that came from the list's
        // extra.
        assertEquals("A", saved.getStatus());
        assertEquals("SOC1", saved.getSocietyId());
        // After saving, the form starts the list again, and that list shows the seeded active
        // event plus the new one: 2 rows.
        Intent back = shadowOf(add).getNextStartedActivity();
        assertEquals(EventListActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(2, ((RecyclerView) start(back).findViewById(R.id.note_recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void photosShowTheFirstInFullAndATappedOneAfterItsDownload() throws Exception {
        seedEvent("E1", "Holi party", "A");
        // upload stores a file under the given path and returns the url that the photo records
        // point to.
        String first = upload("EVENT/first.png");
        String second = upload("EVENT/second.png");
        seedPhoto("P1", first);
        seedPhoto("P2", second);
        // P3 points to a file under the app's files folder that was never uploaded, so its
        // download fails.
        seedPhoto("P3", "file://" + RuntimeEnvironment.getApplication().getFilesDir() + "/storage/EVENT/gone.png");
        Activity list = start(new Intent(RuntimeEnvironment.getApplication(), EventListActivity.class));
        ((RecyclerView) list.findViewById(R.id.note_recycler_view)).getChildAt(0).findViewById(R.id.image_upload).performClick();
        // The photo button passes the event id; the seeded photos carry E1 as their productId.
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals("E1", next.getStringExtra("eventId"));
        Activity photos = start(next);
        ImageView full = photos.findViewById(R.id.full_image_view);
        // Before any tap, the large view holds the first photo, so clicking it opens the full
        // image of the first url.
        full.performClick();
        Intent shown = shadowOf(photos).getNextStartedActivity();
        assertEquals(ShowFullImagesActivity.class.getName(), shown.getComponent().getClassName());
        assertEquals(first, shown.getStringExtra("url"));
        RecyclerView strip = photos.findViewById(R.id.note_recycler_view);
        // Tapping the second strip row loads that photo; afterwards the latest dialog must be
        // closed and the large view must hold a bitmap.
        tap(strip, strip.getChildAt(1));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(full.getDrawable() instanceof BitmapDrawable);
        full.performClick();
        assertEquals(second, shadowOf(photos).getNextStartedActivity().getStringExtra("url"));
        // Even for the missing third file, the dialog must end up closed.
        tap(strip, strip.getChildAt(2));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void videosOfTheEventPlayTheTappedLink() throws Exception {
        seedEvent("E1", "Holi party", "A");
        // A video record linked to E1 through its event id, which the video list shows as its only
        // row.
        VideoLink video = new VideoLink();
        video.setEventId("E1");
        video.setLink("https://video.example/holi.mp4");
        video.setDescription("Holi dance");
        FirebaseDatabase.getInstance().getReference("SOCIETY_EVENT_VIDEO").child("V1").setValue(video);
        Activity list = start(new Intent(RuntimeEnvironment.getApplication(), EventListActivity.class));
        ((RecyclerView) list.findViewById(R.id.note_recycler_view)).getChildAt(0).findViewById(R.id.video_upload).performClick();
        Activity videos = start(shadowOf(list).getNextStartedActivity());
        RecyclerView rows = videos.findViewById(R.id.note_recycler_view);
        assertEquals(1, rows.getAdapter().getItemCount());
        tap(rows, rows.getChildAt(0));
        // Tapping the row starts the player, which must hand the link unchanged to its VideoView.
        Intent play = shadowOf(videos).getNextStartedActivity();
        assertEquals(ExoPlayerActivity.class.getName(), play.getComponent().getClassName());
        Activity player = start(play);
        assertEquals("https://video.example/holi.mp4", shadowOf((VideoView) player.findViewById(R.id.video_view)).getVideoURIString());
    }

    /**
     * Writes the event under its own id in SOCIETY_EVENT and idles so the write is applied before
     * a screen reads it.
     */
    private static void seedEvent(String id, String name, String status) {
        Event event = new Event();
        event.setEventId(id);
        event.setName(name);
        event.setDescription("In the park");
        event.setStatus(status);
        FirebaseDatabase.getInstance().getReference("SOCIETY_EVENT").child(id).setValue(event);
        idle();
    }

    /**
     * Event photos reuse the product photo model, with the event id stored as the productId.
     */
    private static void seedPhoto(String id, String url) {
        ProductPhotoModel photo = new ProductPhotoModel();
        photo.setId(id);
        photo.setProductId("E1");
        photo.setFullImageUrl(url);
        FirebaseDatabase.getInstance().getReference("SOCIETY_EVENT_PHOTO").child(id).setValue(photo);
        idle();
    }
}
