package com.telnovo.catalogue.chat;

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
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("asha@example.com", "secret1");
        shadowOf(Looper.getMainLooper()).idle();
        CatalogueHomeActivity home = Robolectric.buildActivity(CatalogueHomeActivity.class).setup().get();
        home.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit().putString("name", "Asha").commit();
        home.findViewById(R.id.txt_chat).performClick();
        Activity chat = Robolectric.buildActivity(RegisterActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        assertEquals("Register Asha for chat.", ((TextView) chat.findViewById(R.id.txt_chat_status)).getText().toString());
        chat.findViewById(R.id.btn_chat_register).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Asha, you are registered for chat.", ((TextView) chat.findViewById(R.id.txt_chat_status)).getText().toString());
        assertFalse(chat.findViewById(R.id.btn_chat_register).isEnabled());
        final String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        final Object[] user = new Object[1];
        FirebaseDatabase.getInstance().getReference("Users").child(uid).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                user[0] = snapshot.getValue();
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("asha", ((Map<?, ?>) user[0]).get("search"));
        assertEquals(uid, ((Map<?, ?>) user[0]).get("id"));
    }
}
