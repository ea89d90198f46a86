/*
 * Shows the message passed in the "Message" extra as a confirmation screen, and its floating
 * button opens the business home screen.
 */
package com.telnovo.catalogue.catalogue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.telnovo.catalogue.R;
import com.telnovo.catalogue.business.BusinessHomeActivity;

public class CatalogueConfirm extends AppCompatActivity {



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cat_confirm);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle("Confirmation");





        String message = getIntent().getStringExtra("Message");
        TextView confirm = (TextView) findViewById(R.id.confirm);
        confirm.setText(message);

        String type = getIntent().getStringExtra("type");

        Button button = (Button) findViewById(R.id.login);

        FloatingActionButton fab = findViewById(R.id.fab);

        // Starts BusinessHomeActivity without finishing this screen, so Back from the home screen
        // returns here.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(CatalogueConfirm.this, BusinessHomeActivity.class);
                startActivity(intent);

            }
        });


    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up acts like Back and returns to whichever screen started this confirmation.
        onBackPressed();
        return true;
    }

}
