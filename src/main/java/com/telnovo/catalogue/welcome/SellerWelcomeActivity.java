/*
 * Sets up a toolbar with an up arrow and greets the signed-in user by email address. One button
 * opens BusinessHomeActivity and the other opens DisplayCatalogueTypeListlActivity, leaving this
 * screen on the back stack in both cases.
 */
package com.telnovo.catalogue.welcome;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.telnovo.catalogue.R;
import com.telnovo.catalogue.app.BaseActivity;
import com.telnovo.catalogue.business.BusinessHomeActivity;
import com.telnovo.catalogue.home1.DisplayCatalogueTypeListlActivity;

/**
 * Landing page of the seller account for a signed-in user: greets the user and leads to the
 * user's catalogue services or to creating a new one.
 */
public class SellerWelcomeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seller_welcome);
        setupToolbar();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Seller Account");

        TextView welcome = findViewById(R.id.text_seller_welcome);
        // With no signed-in user, the greeting keeps the text set by the layout.
        if (FirebaseAuth.getInstance().getCurrentUser() != null) {
            welcome.setText("Welcome " + FirebaseAuth.getInstance().getCurrentUser().getEmail());
        }

        Button myServices = findViewById(R.id.btn_my_services);
        myServices.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(SellerWelcomeActivity.this, BusinessHomeActivity.class));
            }
        });
        Button createService = findViewById(R.id.btn_create_service);
        createService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(SellerWelcomeActivity.this, DisplayCatalogueTypeListlActivity.class));
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow acts like back and returns to the screen that opened this one.
        onBackPressed();
        return true;
    }
}
