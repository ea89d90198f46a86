/*
 * Robolectric test for chat registration started from the home screen. The name stored in the
 * "MyPrefs" preferences shows in RegisterActivity's status text. The register button writes a user
 * record under Users/<uid> and then disables itself.
 */
package com.telnovo.catalogue.chat;

import static com.telnovo.catalogue.Screens.idle;
import static com.telnovo.catalogue.Screens.read;
import static com.telnovo.catalogue.Screens.signIn;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.os.*;
import android.widget.*;
import com.google.firebase.auth.*;
import com.google.firebase.database.*;
import com.telnovo.catalogue.*;
import com.telnovo.catalogue.home1.*;
import java.util.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    @Test
    public void chatFromHomeRegistersTheSignedInUser() {
        signIn("asha@example.com");
        CatalogueHomeActivity home = Robolectric.buildActivity(CatalogueHomeActivity.class).setup().get();
        // commit writes synchronously, so the name is in place before the chat screen is built and
        // reads it.
        home.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit().putString("name", "Asha").commit();
        home.findViewById(R.id.txt_chat).performClick();
        // The chat screen is built from the intent the home screen started when chat was tapped.
        Activity chat = Robolectric.buildActivity(RegisterActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        assertEquals("Register Asha for chat.", ((TextView) chat.findViewById(R.id.txt_chat_status)).getText().toString());
        chat.findViewById(R.id.btn_chat_register).performClick();
        idle();
        assertEquals("Asha, you are registered for chat.", ((TextView) chat.findViewById(R.id.txt_chat_status)).getText().toString());
        assertFalse(chat.findViewById(R.id.btn_chat_register).isEnabled());
        final String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        Object user = read("Users/" + uid).getValue();
        // search holds the name in lower case, so "Asha" becomes "asha", and id holds the
        // signed-in uid.
        assertEquals("asha", ((Map<?, ?>) user).get("search"));
        assertEquals(uid, ((Map<?, ?>) user).get("id"));
    }
}
