package com.telnovo.catalogue.home1;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.telnovo.catalogue.R;
import com.telnovo.catalogue.app.BaseActivity;

/**
 * Sets the user's location: the address is saved as "currentAddress" and the pin code, when one
 * is given, as "pinCode" in MyPrefs. CatalogueHomeActivity shows the address in its toolbar and
 * MainActivity filters services by the pin code. The extra action "R" means the location is being
 * changed from the home screen's edit link; without it the location is set for the first time.
 * Both end by reopening CatalogueHomeActivity so that it reads the new address.
 */
public class LocationSetupActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_setup);

        String action = getIntent().getStringExtra("action");
        final SharedPreferences prefs = getSharedPreferences("MyPrefs", MODE_PRIVATE);

        TextView title = (TextView) findViewById(R.id.txt_location_title);
        final EditText addressField = (EditText) findViewById(R.id.edit_current_address);
        final EditText pinCodeField = (EditText) findViewById(R.id.edit_location_pin_code);
        Button save = (Button) findViewById(R.id.btn_save_location);

        title.setText("R".equals(action) ? "Change your location" : "Set your location");
        addressField.setText(prefs.getString("currentAddress", ""));
        pinCodeField.setText(prefs.getString("pinCode", ""));

        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String address = addressField.getText().toString().trim();
                String pinCode = pinCodeField.getText().toString().trim();
                if (TextUtils.isEmpty(address)) {
                    Toast.makeText(LocationSetupActivity.this, "Please enter your address", Toast.LENGTH_SHORT).show();
                    return;
                }
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("currentAddress", address);
                if (!TextUtils.isEmpty(pinCode)) {
                    editor.putString("pinCode", pinCode);
                }
                editor.apply();

                Intent intent = new Intent(LocationSetupActivity.this, CatalogueHomeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });
    }
}
