/*
 * Tests the menu list screen reached from a lookup row. service() builds service "S1" (pin
 * 400001), which AddMenuActivityTest also uses. menu() stores menus through MenuDatabaseWriter.
 * openFromLookupRow starts a lookup screen, taps a row, checks that the service is forwarded to
 * MenuListActivity and starts it. The tests cover filtering by service and lookup, editing a menu,
 * the lookup bottom bar, the add action once a menu exists, and photo upload with its listing.
 */
package com.telnovo.catalogue.menu;

import static com.telnovo.catalogue.Screens.idle;
import static com.telnovo.catalogue.Screens.readAll;
import static com.telnovo.catalogue.Screens.signIn;
import static com.telnovo.catalogue.Screens.start;
import static com.telnovo.catalogue.Screens.tap;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.*;
import android.view.*;
import android.widget.*;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.database.*;
import com.telnovo.catalogue.R;
import com.telnovo.catalogue.app.Confirm;
import com.telnovo.catalogue.lookup.*;
import com.telnovo.catalogue.menuproduct.ProductPhotoModel;
import com.telnovo.catalogue.more.ListActivity;
import com.telnovo.catalogue.offer.AddOffersActivity;
import com.telnovo.catalogue.seller.Service;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;
import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class MenuListActivityTest {

    /**
     * Public so that AddMenuActivityTest can pass the same service into its screen.
     */
    public static Service service() {
        Service service = new Service();
        service.setServiceID("S1"); service.setServiceName("Sweet Home"); service.setPinCode("400001");
        return service;
    }

    static MenuModel menu(String id, String serviceId, String menuFor) {
        MenuModel menu = new MenuModel();
        menu.setMenuId(id); menu.setName("Menu " + id); menu.setServiceId(serviceId); menu.setMenuFor(menuFor);
        // Saves through the app's own writer, so the stored record has the shape the screens read.
        new MenuDatabaseWriter().saveMenu(menu);
        return menu;
    }

    /** Opens the menu screen through a lookup row, as the seller does. */
    private MenuListActivity openFromLookupRow(Class<? extends Activity> lookupScreen, int row) {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), lookupScreen).putExtra("service", service());
        // visible() attaches the window, so the list lays out rows that tap can reach.
        Activity lookup = Robolectric.buildActivity(lookupScreen, start).setup().visible().get();
        // Lets the lookup rows load before a row is tapped.
        idle();
        tap(lookup.findViewById(R.id.note_recycler_view), row);
        Intent next = shadowOf(lookup).getNextStartedActivity();
        assertEquals(MenuListActivity.class.getName(), next.getComponent().getClassName());
        // The service must travel along to the menu screen, or its menu filter would have no
        // service id.
        assertEquals("S1", ((Service) next.getParcelableExtra("service")).getServiceID());
        return start(MenuListActivity.class, next);
    }

    @Test
    public void listsTheServiceMenusOfTheLookupAndModifiesOne() {
        signIn("seller@example.com");
        menu("M1", "S1", "Society");
        menu("M2", "S1", "WhatsApp Groups");
        menu("M3", "S2", "Society");
        MenuListActivity activity = openFromLookupRow(ListActivity.class, 0);
        // Row 0 of ListActivity is the Society lookup, as the title shows.
        assertEquals("Society Menu", activity.getTitle().toString());
        RecyclerView list = activity.findViewById(R.id.frame_container).findViewById(R.id.note_recycler_view);
        // Only M1 is listed: M2 belongs to another lookup and M3 to service S2.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Menu M1", ((TextView) list.getChildAt(0).findViewById(R.id.text_view_city_name)).getText().toString());
        tap(list, 0);
        Intent modify = shadowOf(activity).getNextStartedActivity();
        assertEquals(ModifyMenuActivity.class.getName(), modify.getComponent().getClassName());
        ModifyMenuActivity modifyActivity = Robolectric.buildActivity(ModifyMenuActivity.class, modify).setup().get();
        assertEquals("Menu M1", ((EditText) modifyActivity.findViewById(R.id.name)).getText().toString());
        ((EditText) modifyActivity.findViewById(R.id.name)).setText("Cakes");
        modifyActivity.findViewById(R.id.save_button).performClick();
        idle();
        // A successful save opens Confirm, and the stored name changes.
        assertEquals(Confirm.class.getName(), shadowOf(modifyActivity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Cakes", readAll("MENU_MASTER").get(0).getValue(MenuModel.class).getName());
        // The list follows the change.
        assertEquals("Cakes", ((TextView) list.getChildAt(0).findViewById(R.id.text_view_city_name)).getText().toString());
    }

    @Test
    public void profileRowsAndBottomBarCarryTheService() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), LookupListActivity.class).putExtra("service", service());
        LookupListActivity lookup = Robolectric.buildActivity(LookupListActivity.class, start).setup().get();
        ((BottomNavigationView) lookup.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_offers);
        Intent offers = shadowOf(lookup).getNextStartedActivity();
        assertEquals(AddOffersActivity.class.getName(), offers.getComponent().getClassName());
        assertEquals("S1", ((Service) offers.getParcelableExtra("service")).getServiceID());
        MenuListActivity activity = openFromLookupRow(LookupListActivity.class, 0);
        // Row 0 of LookupListActivity leads to the "Share Menu" list.
        assertEquals("Share Menu", activity.getTitle().toString());
    }

    @Test
    public void addOpensOnlyWhileTheLookupHasNoMenu() {
        // Row 1 of ListActivity is the "WhatsApp Groups" lookup, as the forwarded lookupModel
        // shows.
        MenuListActivity activity = openFromLookupRow(ListActivity.class, 1);
        shadowOf(activity).clickMenuItem(R.id.add);
        Intent add = shadowOf(activity).getNextStartedActivity();
        // With no menu for the lookup yet, add opens AddMenuActivity and forwards the lookup.
        assertEquals(AddMenuActivity.class.getName(), add.getComponent().getClassName());
        assertEquals("WhatsApp Groups", ((LookupModel) add.getParcelableExtra("lookupModel")).getName());
        menu("M2", "S1", "WhatsApp Groups");
        idle();
        shadowOf(activity).clickMenuItem(R.id.add);
        // Once a menu exists for that lookup, add starts nothing and only shows a toast.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("You have Already created menu. Click for modification", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void uploadedPhotoIsListedOnThePhotoTab() throws Exception {
        signIn("seller@example.com");
        menu("M1", "S1", "Society");
        MenuListActivity activity = openFromLookupRow(ListActivity.class, 0);
        BottomNavigationView navigation = activity.findViewById(R.id.navigation);
        navigation.setSelectedItemId(R.id.navigation_upload);
        idle();
        // The upload fragment is fetched so the picker result can be handed to it directly.
        Fragment upload = activity.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        activity.findViewById(R.id.btn_upload).performClick();
        // Uploading before any photo is picked is refused.
        assertEquals("Select a photo first", ShadowToast.getTextOfLatestToast());
        Uri photo = Uri.parse("android.resource://com.telnovo.catalogue/" + R.mipmap.catalogue_circle);
        // Request code 234 with an app resource URI stands as the picked photo.
        upload.onActivityResult(234, Activity.RESULT_OK, new Intent().setData(photo));
        ((EditText) activity.findViewById(R.id.txt_photo_desc)).setText("Chocolate cake");
        activity.findViewById(R.id.btn_upload).performClick();
        idle();
        assertEquals("Photo uploaded", ShadowToast.getTextOfLatestToast());
        ProductPhotoModel stored = readAll("MENU_PHOTO").get(0).getValue(ProductPhotoModel.class);
        // The photo is stored against the open menu's id, M1.
        assertEquals("M1", stored.getProductId());
        assertEquals("Chocolate cake", stored.getPhotoDesc());
        navigation.setSelectedItemId(R.id.navigation_view);
        idle();
        RecyclerView photos = activity.findViewById(R.id.frame_container).findViewById(R.id.note_recycler_view);
        // The view tab reads the stored photo back and lists it.
        assertEquals(1, photos.getAdapter().getItemCount());
    }
}
