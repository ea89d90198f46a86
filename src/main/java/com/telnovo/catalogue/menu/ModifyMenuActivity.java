/*
 * Takes the menu handed over in the intent and fills three inputs from it. On save it copies the
 * trimmed inputs, plus a fresh update date and time, back into that same object before passing it
 * to MenuDatabaseWriter. A blank name stops the save with a message; otherwise the screen opens
 * Confirm and closes itself.
 */
package com.telnovo.catalogue.menu;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.telnovo.catalogue.R;
import com.telnovo.catalogue.app.BaseActivity;
import com.telnovo.catalogue.app.Confirm;

/**
 * Edits the menu passed in the "menuModel" extra: its name, text and delivery time. Save rewrites
 * the whole menu at MENU_MASTER/<menuId> and opens Confirm.
 */
public class ModifyMenuActivity extends BaseActivity {

    private EditText nameInput;
    private EditText descriptionInput;
    private EditText deliveryTimeInput;
    MenuModel menuModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.modify_menu_activity);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Modify Menu");

        // The activity must be started with a parcelable "menuModel" extra; there is no fallback
        // when it is absent.
        menuModel = getIntent().getExtras().getParcelable("menuModel");

        nameInput = findViewById(R.id.name);
        descriptionInput = findViewById(R.id.description);
        deliveryTimeInput = findViewById(R.id.txt_delivery_time);
        nameInput.setText(menuModel.getName());
        descriptionInput.setText(menuModel.getTextMenu());
        deliveryTimeInput.setText(menuModel.getDeliveryTime());

        Button saveButton = findViewById(R.id.save_button);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String name = nameInput.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    Toast.makeText(getApplicationContext(), "Enter Menu Name!", Toast.LENGTH_SHORT).show();
                    nameInput.setError("Enter Menu Name!");
                    return;
                }
                menuModel.setName(name);
                // Description and delivery time may be left blank, and they are then saved as
                // empty text. Only the name is required.
                menuModel.setTextMenu(descriptionInput.getText().toString().trim());
                menuModel.setDeliveryTime(deliveryTimeInput.getText().toString().trim());
                menuModel.setLastUpdatedDate(currentDate());
                menuModel.setLastUpdatedTime(currentTime12Hour());
                // Every field not edited on this screen travels back exactly as it arrived in the
                // extra.
                new MenuDatabaseWriter().saveMenu(menuModel);
                Intent nextScreen = new Intent(ModifyMenuActivity.this, Confirm.class);
                nextScreen.putExtra("Message", "Menu Successfully Updated");
                startActivity(nextScreen);
                // Finishing removes the form, so pressing back from Confirm does not return to the
                // edited fields.
                finish();
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
