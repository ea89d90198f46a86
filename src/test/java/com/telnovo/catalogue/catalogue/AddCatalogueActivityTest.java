/*
 * Robolectric tests for the product-adding screen, opened with a Service extra the way the
 * dashboard does, after signing in. One test fills every field, picks a photo, and checks the
 * single row written under CATALOGUE and the confirmation screen it opens. The other steps through
 * the validation toasts in the order the screen raises them, then the discard prompt on back. Both
 * tests use the activity built in start.
 */
package com.telnovo.catalogue.catalogue;

import static com.telnovo.catalogue.Screens.idle;
import static com.telnovo.catalogue.Screens.readAll;
import static com.telnovo.catalogue.Screens.signInWithProfile;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import android.app.Dialog;
import android.content.*;
import android.os.*;
import android.widget.*;
import com.google.firebase.auth.*;
import com.google.firebase.database.*;
import com.telnovo.catalogue.R;
import com.telnovo.catalogue.Screens;
import com.telnovo.catalogue.seller.Service;
import java.util.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class AddCatalogueActivityTest {

    /**
     * Rebuilt before every test by start, so no field text or toast carries over from one test to
     * the next.
     */
    private AddCatalogueActivity activity;

    @Before
    public void start() {
        signInWithProfile("asha@example.com");
        Service service = new Service();
        service.setServiceID("svc1");
        service.setServiceName("Tiffin Box");
        service.setWhatsAppNo("+919876543210");
        // as the dashboard's products tab starts it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddCatalogueActivity.class).putExtra("service", service);
        activity = Screens.start(AddCatalogueActivity.class, intent);
    }

    private void set(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Taps save and returns the newest toast. ShadowToast keeps the latest toast even when a tap
     * shows none, so each check below expects a message different from the one before.
     */
    private String submit() {
        activity.findViewById(R.id.fab).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void addsTheProductWithItsPhotoAndConfirms() throws Exception {
        assertEquals("Your Currency is ₹", activity.getSupportActionBar().getSubtitle());
        set(R.id.name, "Veg Thali");
        set(R.id.code, "T1");
        set(R.id.txt_product_price, "200");
        set(R.id.txt_offer_price, "150");
        // The photo control must be tapped first, because pickPhoto answers the chooser that this
        // tap starts for a result.
        activity.findViewById(R.id.imageView).performClick();
        CreateServiceActivityTest.pickPhoto(activity);
        activity.findViewById(R.id.fab).performClick();
        // Work is drained twice before the store is read, and the assertions rely on both the
        // photo and the row having been written by then.
        idle();
        idle();
        List<DataSnapshot> rows = readAll("CATALOGUE");
        assertEquals(1, rows.size());
        CatalogueModel saved = rows.get(0).getValue(CatalogueModel.class);
        // The row's storage key is also stored as its catalogueId, so the two match.
        assertEquals(rows.get(0).getKey(), saved.getCatalogueId());
        assertEquals("svc1", saved.getServiceId());
        assertEquals("Veg Thali", saved.getName());
        // The discount is derived from the two prices: (200 − 150) / 200 × 100 = 25.
        assertEquals(25, saved.getDiscountPercentage());
        assertEquals("A", saved.getStatus());
        // The stored image is the picked file's Uri, not a remote address.
        assertTrue(saved.getCatalogueImage().startsWith("file:"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CatalogueConfirm.class.getName(), next.getComponent().getClassName());
        assertEquals("Product successfully added into catalogue", next.getStringExtra("Message"));
    }

    @Test
    public void validatesFieldsAndAsksBeforeDiscarding() throws Exception {
        // The test expects this validation order: name, code, URL form, URL scheme, price, offer
        // price, photo. Each step fills only the field the last toast asked for.
        assertEquals("Enter Product Name!", submit());
        set(R.id.name, "Veg Thali");
        assertEquals("Enter Product Code!", submit());
        set(R.id.code, "T1");
        set(R.id.txt_product_url, "not a url");
        // "not a url" fails the form check, while the next value passes the form but lacks an http
        // or https scheme.
        assertEquals("Please provide valid URL!", submit());
        set(R.id.txt_product_url, "www.example.com/thali");
        assertEquals("URL should be start with http or https!", submit());
        set(R.id.txt_product_url, "https://www.example.com/thali");
        ((CheckBox) activity.findViewById(R.id.online)).setChecked(true);
        // The online box is ticked before the price checks are reached.
        assertEquals("Enter Product Price!", submit());
        set(R.id.txt_product_price, "200");
        assertEquals("Enter Offer Price!", submit());
        set(R.id.txt_offer_price, "150");
        assertEquals("Please select product photo!", submit());
        idle();
        // None of the failed submits wrote a row.
        assertEquals(0, readAll("CATALOGUE").size());
        // Back asks before discarding: No leaves the screen open, and Yes finishes it.
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Discard draft?", ((TextView) dialog.findViewById(R.id.textDialogYesNoMessage)).getText().toString());
        dialog.findViewById(R.id.btnDialogNo).performClick();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogYes).performClick();
        assertTrue(activity.isFinishing());
    }
}
