/*
 * Information screen that the catalogue list screens open when they find no matching service. It
 * sets the description text, hides the progress bar each time the screen resumes, and treats the
 * toolbar up arrow as back. Its floating button opens DisplayCatalogueTypeListlActivity and closes
 * this screen, so back does not return here.
 */
package com.telnovo.catalogue.catalogue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.auth.FirebaseAuth;
import com.telnovo.catalogue.R;
import com.telnovo.catalogue.app.BaseActivity;
import com.telnovo.catalogue.home1.DisplayCatalogueTypeListlActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class NoServiceActivity extends BaseActivity {


    /**
     * Its text is set once in onCreate.
     */
    private TextView descriptionText;

    /**
     * Made invisible in onResume, so it stays hidden whenever the screen is in the foreground.
     */
    private ProgressBar progressBar;


    private Map<String, ArrayList<String>> childs = new HashMap<>();


    private ArrayList<String> childsList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.no_service_activity);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Information");

        FirebaseAuth.getInstance();
        descriptionText = (TextView) findViewById(R.id.description);
        descriptionText.setText("Create new account");
        progressBar = (ProgressBar) findViewById(R.id.progressBar);


        final FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);

        // Finishing after the start removes this screen from the back stack.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Intent intent = new Intent(getApplicationContext(), DisplayCatalogueTypeListlActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * Runs after onCreate and on each return to the screen, so progressBar is always assigned by
     * then.
     */
    @Override
    protected void onResume() {
        super.onResume();
        progressBar.setVisibility(View.GONE);
    }


    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
