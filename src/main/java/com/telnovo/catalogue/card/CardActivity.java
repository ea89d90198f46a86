/*
 * Shows a business card screen with an edit button. onCreate sets up the toolbar, keeps the
 * serviceId from the launching Intent, and wires the button to this activity's onClick. A press
 * opens EditCardActivity with the same serviceId and closes this screen.
 */
package com.telnovo.catalogue.card;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.telnovo.catalogue.R;
import com.telnovo.catalogue.app.BaseActivity;

public class CardActivity extends BaseActivity implements View.OnClickListener {

    private Button editButton;
    /**
     * This may be null if the launching Intent has no "serviceId" extra; it is passed on
     * unchanged.
     */
    private String serviceId;


    private void setClickListeners() {
        editButton.setOnClickListener(this);

    }

    /**
     * Only CUSTOM does anything here. finish() removes this screen, so going back from the editor
     * skips it.
     */
    private void handleAction(ShareMode mode) {
        switch (mode) {
            case CUSTOM:
                Intent intent = new Intent(this,EditCardActivity.class);
                intent.putExtra("serviceId",serviceId);
                startActivity(intent);
                finish();

                break;
            default:
                break;
        }
    }

    private void bindViews() {
        editButton = findViewById(R.id.btn_edit);
        LinearLayout rootLayout = findViewById(R.id.root_content);

    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_edit) {
            handleAction(ShareMode.CUSTOM);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_screen_shot);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // getSupportActionBar is non-null only because setSupportActionBar ran just before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Business Card");
        toolbar.setTitleTextAppearance(this, R.style.ToolbarTheme);

        serviceId = getIntent().getStringExtra("serviceId");


        // The views must be bound first, because setClickListeners dereferences editButton.
        bindViews();
        setClickListeners();
    }
}
