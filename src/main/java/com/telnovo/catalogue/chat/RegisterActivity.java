/*
 * Lets the signed-in Firebase user register for chat. The screen shows their name and registration
 * state from the "MyPrefs" preferences, and the button writes their profile map to the realtime
 * database. The "chat" preference records success, so a returning user finds the button disabled.
 * A failed write re-enables the button for another try.
 */
package com.telnovo.catalogue.chat;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.FirebaseDatabase;
import com.telnovo.catalogue.R;

import java.util.HashMap;

/**
 * Chat registration of the signed-in user. It writes the same Users/<uid> record that the Google
 * sign-up writes (id, username, imageURL, status, bio, search, role) from the name and picture kept
 * in "MyPrefs", and marks the user with pref chat = "Y".
 */
public class RegisterActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_register);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Chat");

        final SharedPreferences prefs = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        final FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
        // The stored name wins, the account e-mail is the fallback, and an empty string is the
        // last resort. So userName is never null.
        String name = prefs.getString("name", null);
        if (name == null && firebaseUser != null) {
            name = firebaseUser.getEmail();
        }
        final String userName = name == null ? "" : name;

        final TextView status = (TextView) findViewById(R.id.txt_chat_status);
        final Button register = (Button) findViewById(R.id.btn_chat_register);
        // Only the exact value "Y" counts as registered. This state is read once when the screen
        // opens.
        if ("Y".equals(prefs.getString("chat", null))) {
            status.setText(userName + ", you are registered for chat.");
            register.setEnabled(false);
        } else {
            status.setText("Register " + userName + " for chat.");
        }

        register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The user was captured when the screen opened, so signing in afterwards does not
                // change it here.
                if (firebaseUser == null) {
                    Toast.makeText(getApplicationContext(), "Please login first!", Toast.LENGTH_SHORT).show();
                    return;
                }
                String imageURL = prefs.getString("userProfileImg", null);
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("id", firebaseUser.getUid());
                hashMap.put("username", userName);
                // A missing profile image is stored as the literal "default".
                hashMap.put("imageURL", imageURL == null ? "default" : imageURL);
                hashMap.put("status", "offline");
                hashMap.put("bio", "");
                // search holds the lower-cased name, using the default locale. For example, "Shop
                // Owner" becomes "shop owner".
                hashMap.put("search", userName.toLowerCase());
                hashMap.put("role", "U");
                // Disabled before the write so that repeated taps cannot start a second write. It
                // is re-enabled only on failure.
                register.setEnabled(false);
                // setValue replaces the whole Users/<uid> node with this map. Any fields already
                // there that are not in the map are dropped.
                FirebaseDatabase.getInstance().getReference("Users").child(firebaseUser.getUid()).setValue(hashMap)
                        .addOnCompleteListener(new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(Task<Void> task) {
                                if (task.isSuccessful()) {
                                    // commit writes synchronously on the main thread. The flag is
                                    // set only after the database confirms the write.
                                    prefs.edit().putString("chat", "Y").commit();
                                    status.setText(userName + ", you are registered for chat.");
                                } else {
                                    register.setEnabled(true);
                                    Toast.makeText(getApplicationContext(), "Registration failed, please try again.", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
