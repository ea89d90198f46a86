/*
 * Robolectric tests for the service-creation screen, started with a "Meal" catalogue type. The
 * main test checks the fields prefilled from the profile, the bottom-sheet photo picker, the
 * SERVICE and SERVICE_OWNER rows, a OneSignal push found in the log, and the confirmation screen's
 * onward button. A second test walks the validation toasts, and a third checks the sign-in dialog
 * shown when nobody is signed in. pickPhoto is public and static so the other screen tests reuse
 * it to answer their own gallery choosers.
 */
package com.telnovo.catalogue.catalogue;

import static com.telnovo.catalogue.Screens.idle;
import static com.telnovo.catalogue.Screens.readAll;
import static com.telnovo.catalogue.Screens.signInWithProfile;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import android.app.Activity;
import android.app.Dialog;
import android.content.*;
import android.graphics.*;
import android.net.*;
import android.os.*;
import android.view.View;
import android.widget.*;
import com.google.firebase.auth.*;
import com.google.firebase.database.*;
import com.telnovo.catalogue.R;
import com.telnovo.catalogue.Screens;
import com.telnovo.catalogue.login.*;
import com.telnovo.catalogue.seller.Service;
import java.io.*;
import java.util.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class CreateServiceActivityTest {

    /** As the catalogue type list starts it. */
    private static CreateServiceActivity start() {
        // The "Meal" extra is what later appears as the subtitle "Meal Service Catalogue", the
        // saved category, and the catalogueType passed to login.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateServiceActivity.class).putExtra("catalogueType", "Meal");
        return Screens.start(CreateServiceActivity.class, intent);
    }

    /** Answers the gallery chooser the screen opened with a picture file. */
    public static void pickPhoto(Activity activity) throws Exception {
        File file = new File(activity.getCacheDir(), "shop.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writes a real 20×20 PNG, so the Uri handed back points at a file that exists on
            // disk.
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Takes the next unconsumed activity started for a result, which must be the chooser, and
        // answers it.
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // Lets the screen finish handling the result before the caller goes on.
        idle();
    }

    @Test
    public void createsTheServiceWithPhotoOwnerLinkAndConfirms() throws Exception {
        signInWithProfile("asha@example.com");
        CreateServiceActivity activity = start();
        assertEquals("Meal Service Catalogue", activity.getSupportActionBar().getSubtitle());
        // Owner name, mobile and pin code are expected prefilled from the profile set up by
        // signInWithProfile.
        assertEquals("Asha", ((EditText) activity.findViewById(R.id.ownerName)).getText().toString());
        assertEquals("9876543210", ((EditText) activity.findViewById(R.id.mobile)).getText().toString());
        assertEquals("560001", ((EditText) activity.findViewById(R.id.txt_pin_code)).getText().toString());
        // Tapping the picture opens the bottom sheet; its gallery option starts the chooser, and
        // the sheet hides once a photo is picked.
        activity.findViewById(R.id.imageView).performClick();
        View sheet = activity.findViewById(R.id.bottom_sheet_service_creation);
        assertEquals(View.VISIBLE, sheet.getVisibility());
        activity.findViewById(R.id.image_gallery).performClick();
        pickPhoto(activity);
        assertEquals(View.GONE, sheet.getVisibility());
        ((EditText) activity.findViewById(R.id.name)).setText("Tiffin Box");
        ((EditText) activity.findViewById(R.id.description)).setText("Home meals");
        ((EditText) activity.findViewById(R.id.address)).setText("1 Main Road");
        activity.findViewById(R.id.create).performClick();
        idle();
        idle();
        List<DataSnapshot> services = readAll("SERVICE");
        assertEquals(1, services.size());
        Service saved = services.get(0).getValue(Service.class);
        assertEquals(services.get(0).getKey(), saved.getServiceID());
        assertEquals("Tiffin Box", saved.getServiceName());
        // The prefilled ten digits are saved with a +91 prefix: 9876543210 becomes +919876543210.
        assertEquals("+919876543210", saved.getMobile());
        assertEquals("Meal", saved.getServiceCategory());
        // "CA" is the same occupation code the list tests seed through seedService.
        assertEquals("CA", saved.getServiceOccupationCode());
        assertEquals("asha@example.com", saved.getServiceOwnedBy());
        // The stored imageId is a Uri whose path must name an existing file.
        assertTrue(new File(Uri.parse(saved.getImageId()).getPath()).isFile());
        List<DataSnapshot> owners = readAll("SERVICE_OWNER");
        assertEquals(1, owners.size());
        // The owner row points back at the new service's id.
        assertEquals(saved.getServiceID(), owners.get(0).getValue(com.telnovo.catalogue.seller.ServiceOwner.class).getServiceId());
        boolean pushed = false; // the push goes out from a background task, to the creator's own player id
        // Polls every 20 ms for up to 5000 ms, about 250 checks, until one OneSignal log line
        // holds both the approval text and the saved playerId.
        for (long until = System.currentTimeMillis() + 5000; !pushed && System.currentTimeMillis() < until; Thread.sleep(20)) {
            // The log list is copied on each pass because the background task may still be
            // appending to it.
            for (ShadowLog.LogItem item : new ArrayList<>(ShadowLog.getLogsForTag("OneSignal"))) {
                pushed |= item.msg.contains("Your request has been approved.") && item.msg.contains(saved.getPlayerId());
            }
        }
        assertTrue(pushed);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CatalogueConfirm.class.getName(), next.getComponent().getClassName());
        // setup runs the confirm screen through resume so its text is bound before it is read.
        CatalogueConfirm confirm = Robolectric.buildActivity(CatalogueConfirm.class, next).setup().get();
        assertTrue(((android.widget.TextView) confirm.findViewById(R.id.confirm)).getText().toString()
                .startsWith("Your Service has been successfully created"));
        confirm.findViewById(R.id.fab).performClick();
        assertEquals(com.telnovo.catalogue.business.BusinessHomeActivity.class.getName(),
                shadowOf(confirm).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void validatesTheFormInOrderAndSavesNothing() throws Exception {
        signInWithProfile("asha@example.com");
        CreateServiceActivity activity = start();
        activity.findViewById(R.id.create).performClick();
        // Validation order expected here: photo first, then name, description, address and pin
        // code.
        assertEquals("Upload Catalogue service Photo!", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.image_gallery).performClick();
        pickPhoto(activity);
        activity.findViewById(R.id.create).performClick();
        assertEquals("Enter Service Name!", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.name)).setText("Tiffin Box");
        activity.findViewById(R.id.create).performClick();
        assertEquals("Enter Service Description !", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.description)).setText("Home meals");
        activity.findViewById(R.id.create).performClick();
        assertEquals("Enter Service Address!", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.address)).setText("1 Main Road");
        ((EditText) activity.findViewById(R.id.txt_pin_code)).setText("");
        // The pin code is prefilled from the profile, so it is cleared to reach its check.
        activity.findViewById(R.id.create).performClick();
        assertEquals("Enter PinCode!", ShadowToast.getTextOfLatestToast());
        idle();
        // None of the refused submits stored a service.
        assertEquals(0, readAll("SERVICE").size());
    }

    @Test
    public void asksNobodySignedInToLogInFirst() {
        // Without a prior sign-in, the screen shows the login dialog as soon as it starts.
        CreateServiceActivity activity = start();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.google).performClick();
        Intent google = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity_Single_Sign_in.class.getName(), google.getComponent().getClassName());
        // The Google option carries the action and catalogue type along to the sign-in screen.
        assertEquals("createService", google.getStringExtra("action"));
        assertEquals("Meal", google.getStringExtra("catalogueType"));
        dialog.findViewById(R.id.otp).performClick();
        // The OTP option opens OTP login; no extras are checked for it.
        assertEquals(OTPLoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
