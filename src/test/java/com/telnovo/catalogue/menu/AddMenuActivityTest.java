/*
 * Tests the add-menu screen. The start helper signs in a seller and seeds three societies, two at
 * pin 400001 and one at 500001. It also stores a SERVICE record "CAT1" owned by that seller, then
 * opens the screen with service "S1" (pin 400001) and a lookup named "Society". One test checks
 * that a text menu is saved once for each chosen society, with fields taken from the form, the
 * intent and the seller's catalogue. The other checks that a name is required and that a picked
 * PDF replaces a picked image.
 */
package com.telnovo.catalogue.menu;

import static com.telnovo.catalogue.Screens.idle;
import static com.telnovo.catalogue.Screens.readAll;
import static com.telnovo.catalogue.Screens.signIn;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.*;
import androidx.recyclerview.widget.RecyclerView;
import com.google.firebase.database.*;
import com.telnovo.catalogue.R;
import com.telnovo.catalogue.Screens;
import com.telnovo.catalogue.app.Confirm;
import com.telnovo.catalogue.lookup.LookupModel;
import com.telnovo.catalogue.seller.Service;
import com.telnovo.catalogue.seller.Society;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;
import java.io.*;
import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class AddMenuActivityTest {

    private static void society(String id, String pinCode) {
        Society society = new Society();
        society.setSocietyId(id); society.setSocietyName("Society " + id); society.setPinCode(pinCode);
        // Societies are stored under society_info, keyed by their id.
        FirebaseDatabase.getInstance().getReference("society_info").child(id).setValue(society);
    }

    /** Starts the screen as MenuListFragment's add action does, signed in, with societies A and B at the pin code. */
    private AddMenuActivity start() {
        signIn("seller@example.com");
        society("A", "400001");
        society("B", "400001");
        // C is at a different pin code, so the list of two rows shows that only the service's pin
        // code is offered.
        society("C", "500001");
        Service catalogue = new Service();
        // The owner matches the signed-in email; the saved menus later carry "CAT1" as their
        // catalogue id.
        catalogue.setServiceID("CAT1"); catalogue.setServiceOwnedBy("seller@example.com"); catalogue.setServiceOccupationCode("CA");
        FirebaseDatabase.getInstance().getReference("SERVICE").child("CAT1").setValue(catalogue);
        // The seeded records must be written before the screen loads its lists.
        idle();
        LookupModel lookupModel = new LookupModel();
        lookupModel.setName("Society");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddMenuActivity.class)
                .putExtra("service", MenuListActivityTest.service()).putExtra("lookupModel", lookupModel);
        return Screens.start(AddMenuActivity.class, intent);
    }

    @Test
    public void textMenuIsSavedOncePerChosenSociety() {
        AddMenuActivity activity = start();
        RecyclerView societies = activity.findViewById(R.id.recycler);
        // Only A and B are listed, and the loop ticks both rows.
        assertEquals(2, societies.getAdapter().getItemCount());
        for (int i = 0; i < 2; i++) {
            ((CheckBox) societies.getChildAt(i).findViewById(R.id.check_society)).setChecked(true);
        }
        ((EditText) activity.findViewById(R.id.name)).setText("Breakfast");
        ((RadioButton) activity.findViewById(R.id.txt_menu)).setChecked(true);
        ((EditText) activity.findViewById(R.id.description)).setText("Bread\nBun");
        ((EditText) activity.findViewById(R.id.txt_delivery_time)).setText("30 min");
        ((EditText) activity.findViewById(R.id.txt_fix_delivery_Charge)).setText("20");
        ((RadioButton) ((RadioGroup) activity.findViewById(R.id.radioGroupCat)).getChildAt(0)).setChecked(true);
        activity.findViewById(R.id.add_button).performClick();
        idle();
        // A successful save opens Confirm with the success message instead of staying on the form.
        Intent confirm = shadowOf(activity).getNextStartedActivity();
        assertEquals(Confirm.class.getName(), confirm.getComponent().getClassName());
        assertEquals("Menu Successfully Created", confirm.getStringExtra("Message"));
        List<DataSnapshot> stored = readAll("MENU_MASTER");
        assertEquals(2, stored.size());
        Set<String> societyIds = new HashSet<>();
        for (DataSnapshot child : stored) {
            MenuModel menu = child.getValue(MenuModel.class);
            societyIds.add(menu.getSocietyId());
            // Each record's key equals its menuId, so a menu can be found from either.
            assertEquals(child.getKey(), menu.getMenuId());
            // The service id comes from the intent's service "S1", and menuFor comes from the
            // lookup's name.
            assertEquals("S1", menu.getServiceId());
            assertEquals("Society", menu.getMenuFor());
            assertEquals("Bread\nBun", menu.getTextMenu());
            assertEquals("30 min", menu.getDeliveryTime());
            // The typed "20" is stored as the number 20.
            assertEquals(20, menu.getFixedDeliveryCharge());
            assertEquals("CAT1", menu.getCatalogueId());
        }
        // The set shows each ticked society got exactly one menu, and no other society got one.
        assertEquals(new HashSet<>(Arrays.asList("A", "B")), societyIds);
    }

    @Test
    public void nameIsRequiredAndAPickedPdfWinsOverTheImage() throws Exception {
        AddMenuActivity activity = start();
        // Nothing is filled in yet, so the save must stop at the name check.
        activity.findViewById(R.id.add_button).performClick();
        idle();
        assertEquals("Enter Menu Name!", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // The failed save neither closes the screen nor writes anything.
        assertEquals(0, readAll("MENU_MASTER").size());
        ((CheckBox) ((RecyclerView) activity.findViewById(R.id.recycler)).getChildAt(0).findViewById(R.id.check_society)).setChecked(true);
        ((EditText) activity.findViewById(R.id.name)).setText("Lunch");
        File pdf = File.createTempFile("menu", ".pdf");
        try (FileOutputStream out = new FileOutputStream(pdf)) {
            // A temp file that starts with a PDF header stands as the picked document.
            out.write("%PDF-1.4".getBytes());
        }
        // Request code 234 delivers an image resource URI and 235 delivers the PDF file URI, both
        // fed straight to the result handler.
        activity.onActivityResult(234, Activity.RESULT_OK, new Intent().setData(Uri.parse("android.resource://com.telnovo.catalogue/" + R.mipmap.catalogue_circle)));
        activity.onActivityResult(235, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pdf)));
        activity.findViewById(R.id.add_button).performClick();
        idle();
        MenuModel menu = readAll("MENU_MASTER").get(0).getValue(MenuModel.class);
        assertNull(menu.getImageId());
        // Although an image was picked too, no image id is saved and the PDF is stored under the
        // menu's id: menu id X gives "X.pdf".
        assertEquals(menu.getMenuId() + ".pdf", new File(Uri.parse(menu.getPdfPath()).getPath()).getName());
    }
}
