/*
 * Shows a fixed empty-cart message under its own toolbar, and its up arrow goes back through
 * onBackPressed.
 */
package com.telnovo.catalogue.payment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.telnovo.catalogue.R;
import com.telnovo.catalogue.home1.CatalogueHomeActivity;

/**
 * Opened when no saved cart exists. Its button starts CatalogueHomeActivity and finishes this screen, so
 * back does not return to it.
 */
public class EmptyCartActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.enpty_activity);
        Toolbar toolbar = findViewById( R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Sets the window title, which the support toolbar shows.
        setTitle("Your Cart is Empty");
        TextView txtConfirm= findViewById(R.id.confirm);
        // The message is set in code, replacing the layout's text.
        txtConfirm.setText("Your Cart is empty. Start Shopping now");
        String type = getIntent().getStringExtra("type");
        Button btnLogIn=findViewById(R.id.login);
        btnLogIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(EmptyCartActivity.this, CatalogueHomeActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }


    @Override
    public boolean onSupportNavigateUp() {
        // Up behaves like back, returning to whichever screen opened this one.
        onBackPressed();
        return true;
    }
}
