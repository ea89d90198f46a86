/*
 * Opens the card designer the way a seller does, from the dashboard's card tile. It checks that
 * four card designs are filled from the Service passed along, and that the colour, font, preview,
 * download and share controls act on the card. Each test signs in and starts DashboardActivity
 * with a Service extra, and the designer gets it through the dashboard's next intent. The first
 * test uploads a small PNG to Storage so the designs can load a real image from its download URL.
 */
package com.telnovo.catalogue.businesscard;

import static com.telnovo.catalogue.Screens.signIn;
import static com.telnovo.catalogue.Screens.start;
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
import com.google.firebase.auth.*;
import com.google.firebase.storage.*;
import com.telnovo.catalogue.*;
import com.telnovo.catalogue.dashboard.*;
import com.telnovo.catalogue.seller.Service;
import java.io.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.fakes.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class CardsFormActivityTest {

    @Test
    public void dashboardCardTapFillsFourDesignsThatCanBeStyledAndSaved() {
        // upload stores a 4x4 PNG and returns its download URL, which becomes the service's full
        // image.
        CardsFormActivity form = openFromDashboard(service(upload("SERVICE/shop.png")));
        int[] names = {R.id.one_txt_company_name, R.id.two_txt_company_name, R.id.three_txt_company_name, R.id.four_txt_company_name};
        int[] people = {R.id.one_txt_person_name, R.id.two_txt_person_name, R.id.three_txt_person_name, R.id.four_txt_person_name};
        int[] images = {R.id.image_one, R.id.image_two, R.id.image_three, R.id.image_four};
        // The three id arrays run in parallel, so index i picks the same design in each.
        for (int i = 0; i < 4; i++) {
            assertEquals("Sweet Shop", ((TextView) form.findViewById(names[i])).getText().toString());
            assertEquals("Anil", ((TextView) form.findViewById(people[i])).getText().toString());
            // A BitmapDrawable shows the uploaded image was loaded into every design.
            assertTrue(((ImageView) form.findViewById(images[i])).getDrawable() instanceof BitmapDrawable);
        }
        // The first design's progress bar is hidden once its image is in; the second test expects
        // progressBar4 still visible when there is no image.
        assertEquals(View.GONE, form.findViewById(R.id.progressBar1).getVisibility());
        ((RadioButton) form.findViewById(R.id.radio_one_one)).setChecked(true);
        // Checking the radio button applies a preset colour to design one's company name.
        assertEquals(Color.parseColor("#9e1f44"), ((TextView) form.findViewById(R.id.one_txt_company_name)).getCurrentTextColor());
        form.findViewById(R.id.two_color_btn).performClick();
        // The colour dialog's custom frame holds a GridView of colour ints as its first child.
        GridView palette = (GridView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);
        // The item is read before the click, so the assertion compares the exact int the palette
        // held.
        int picked = (int) palette.getAdapter().getItem(3);
        palette.performItemClick(null, 3, 3);
        assertEquals(picked, ((android.graphics.drawable.ColorDrawable) form.findViewById(R.id.type_two_lyt_middle).getBackground()).getColor());
        // Picking a colour also dismisses the dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        RadioGroup fonts = form.findViewById(R.id.radio_font);
        ((RadioButton) fonts.getChildAt(1)).setChecked(true);
        // getTextSize returns pixels; dividing by scaledDensity gives sp, so the second font
        // option means 19sp, within 0.01.
        assertEquals(19f, ((TextView) form.findViewById(R.id.one_txt_company_name)).getTextSize()
                / form.getResources().getDisplayMetrics().scaledDensity, 0.01f);
        form.findViewById(R.id.one_preview).performClick();
        Dialog preview = ShadowDialog.getLatestDialog();
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        preview.findViewById(R.id.card_download).performClick();
        // A count of 1 means the download wrote a single file into the public Downloads folder,
        // which held nothing else.
        assertEquals(1, downloads.listFiles().length);
        // The downloading layout is visible after the click.
        assertEquals(View.VISIBLE, preview.findViewById(R.id.lyt_downloading).getVisibility());
        preview.findViewById(R.id.card_share).performClick();
        Intent chooser = shadowOf(form).getNextStartedActivity();
        // The share goes through a chooser whose wrapped intent is ACTION_SEND.
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
    }

    @Test
    public void addItemRestartsTheDesignerForTheSameService() {
        // With no image URL the designs start without a picture.
        CardsFormActivity form = openFromDashboard(service(null));
        form.onOptionsItemSelected(new RoboMenuItem(R.id.add));
        Intent again = shadowOf(form).getNextStartedActivity();
        // Add finishes the designer and starts it again with a new intent.
        assertTrue(form.isFinishing());
        // Built from the restart intent and not idled: the same service name reaches the fourth
        // design, and its progress bar is still visible.
        Activity restarted = Robolectric.buildActivity(CardsFormActivity.class, again).setup().get();
        assertEquals("Sweet Shop", ((TextView) restarted.findViewById(R.id.four_txt_company_name)).getText().toString());
        assertEquals(View.VISIBLE, restarted.findViewById(R.id.progressBar4).getVisibility());
    }

    private static CardsFormActivity openFromDashboard(Service service) {
        signIn("anil@example.com");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DashboardActivity.class).putExtra("service", service);
        Activity dashboard = start(DashboardActivity.class, intent);
        // The card tile's click produces the designer intent, which carries the service along.
        dashboard.findViewById(R.id.linear_layout_card).performClick();
        Intent next = shadowOf(dashboard).getNextStartedActivity();
        return start(CardsFormActivity.class, next);
    }

    /**
     * Builds a fixed service S1 with name, owner and numbers; a null imageUrl leaves it without a
     * picture.
     */
    private static Service service(String imageUrl) {
        Service service = new Service();
        service.setServiceID("S1");
        service.setServiceName("Sweet Shop");
        service.setOwnerName("Anil");
        service.setServiceFor("Sweets");
        service.setMobile("9876543210");
        service.setWhatsAppNo("9876500000");
        service.setFullImageId(imageUrl);
        return service;
    }
}
