/*
 * Reaches the contact screen from the home screen's navigation drawer, then checks that the send
 * button drafts a mail to the address shown on screen. The expected mailto URI is built from the
 * displayed text, so the test pins the link between label and mail rather than any fixed address.
 */
package com.telnovo.catalogue.telnovo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.widget.*;
import com.google.android.material.navigation.*;
import com.telnovo.catalogue.*;
import com.telnovo.catalogue.home1.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class ContactUsActivityTest {

    @Test
    public void contactItemShowsTheAddressAndDraftsAMailToIt() {
        CatalogueHomeActivity home = Robolectric.buildActivity(CatalogueHomeActivity.class).setup().get();
        home.onNavigationItemSelected(((NavigationView) home.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_contact));
        // The contact screen is built from the intent the home screen started, so it runs with
        // whatever extras the navigation handler put on it.
        Activity contact = Robolectric.buildActivity(ContactUsActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        String address = ((TextView) contact.findViewById(R.id.txt_contact_email)).getText().toString();
        contact.findViewById(R.id.btn_send_mail).performClick();
        // The started intent is a wrapper that carries the mail intent in EXTRA_INTENT, the way a
        // chooser from Intent.createChooser does, so the test unwraps it before checking it.
        Intent mail = shadowOf(contact).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:" + address, mail.getData().toString());
    }
}
