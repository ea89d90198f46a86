/*
 * Fills three text views from the "MyPrefs" preferences and the current Firebase user, then wires
 * a button and an optional start-up jump to the same openAddresses step. The mobile line uses the
 * "phoneNo" preference and falls back to "mobile" when phoneNo is absent. If both are missing, the
 * line stays empty.
 */
package com.telnovo.catalogue.myprofile;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.telnovo.catalogue.R;
import com.telnovo.catalogue.address.AddressListActivity;
import com.telnovo.catalogue.app.BaseActivity;

/**
 * The user's profile: name, email and mobile, from the signed-in user and the "MyPrefs" values
 * saved at sign-up, and a button to the user's addresses. The extra "page" = "AD" (sent after an
 * address is added) opens the address list straight away.
 */
public class DisplayMyProfileActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display_my_profile);
        setupToolbar();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("My Profile");

        SharedPreferences prefs = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        String name = prefs.getString("name", null);
        String email = prefs.getString("email", null);
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        // Non-null values from the signed-in account win over the stored ones. A stored name is
        // replaced when the account has a display name, and kept when it has none or no one is
        // signed in.
        if (user != null) {
            if (user.getDisplayName() != null) {
                name = user.getDisplayName();
            }
            if (user.getEmail() != null) {
                email = user.getEmail();
            }
        }
        ((TextView) findViewById(R.id.text_profile_name)).setText(name);
        ((TextView) findViewById(R.id.text_profile_email)).setText(email);
        ((TextView) findViewById(R.id.text_profile_mobile)).setText(prefs.getString("phoneNo", prefs.getString("mobile", null)));

        Button addresses = findViewById(R.id.btn_my_addresses);
        addresses.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openAddresses();
            }
        });

        // Checked only on first creation, so recreating the screen, e.g. on rotation, does not
        // open the address list a second time.
        if (savedInstanceState == null && "AD".equals(getIntent().getStringExtra("page"))) {
            openAddresses();
        }
    }

    private void openAddresses() {
        startActivity(new Intent(this, AddressListActivity.class));
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow acts exactly like the back button.
        onBackPressed();
        return true;
    }
}
