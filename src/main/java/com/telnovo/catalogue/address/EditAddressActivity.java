/*
 * Edits one existing address. The record arrives as a Parcelable extra, its fields fill four
 * inputs, and the Update button validates them, copies the text back into the same model and
 * writes it through AddressFirebaseStore before opening the profile screen. The up arrow behaves
 * like back, and the home menu item jumps to the catalogue home and closes this screen.
 */
package com.telnovo.catalogue.address;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.telnovo.catalogue.R;
import com.telnovo.catalogue.app.BaseActivity;
import com.telnovo.catalogue.home1.CatalogueHomeActivity;
import com.telnovo.catalogue.myprofile.DisplayMyProfileActivity;

import java.util.ArrayList;
import java.util.List;

public class EditAddressActivity extends BaseActivity implements View.OnClickListener {
    EditText mobileInput;
    EditText nameInput;
    EditText addressLine1Input;
    EditText addressLine2Input;
    /**
     * The record being edited; its id decides which database node updateAddress overwrites.
     */
    AddressModel addressModel;
    List<AddressModel> addresses = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // The add-address layout is reused, so the title and button label are changed here to turn
        // it into an edit form.
        getSupportActionBar().setTitle("Edit Address");
        Button saveAddress = (Button) findViewById(R.id.button);
        saveAddress.setText("Update");
        // The launching intent must carry an "address" Parcelable extra; without extras, bundle is
        // null and reading from it throws.
        Bundle bundle = getIntent().getExtras();
        addressModel = bundle.getParcelable("address");
        nameInput = (EditText) findViewById(R.id.name);
        mobileInput = (EditText) findViewById(R.id.mobile);
        addressLine1Input = (EditText) findViewById(R.id.addressLine1);
        addressLine2Input = (EditText) findViewById(R.id.addressLine2);
        nameInput.setText(addressModel.getUserName());
        mobileInput.setText(addressModel.getUserContactNo());
        addressLine1Input.setText(addressModel.getUserAddress1());
        addressLine2Input.setText(addressModel.getUserAddress2());

        saveAddress.setOnClickListener(this);
        // A view keeps one click listener, so this anonymous one replaces the activity set just
        // above and is the handler that runs.
        saveAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fields are checked in screen order and only the first empty one is reported:
                // toast, inline error and focus, then return without saving. With the name filled
                // and the mobile empty, it stops at the mobile field even if both address lines
                // are empty too.
                if (TextUtils.isEmpty(nameInput.getText())) {
                    Toast.makeText(getApplicationContext(), "Enter Name !", Toast.LENGTH_SHORT).show();
                    nameInput.setError("Enter Name !");
                    nameInput.requestFocus(nameInput.getText().length());
                    return;
                } else if (TextUtils.isEmpty(mobileInput.getText())) {
                    Toast.makeText(getApplicationContext(), "Enter Mobile No. !", Toast.LENGTH_SHORT).show();
                    mobileInput.setError("Enter Mobile No.  !");
                    mobileInput.requestFocus(mobileInput.getText().length());
                    return;
                } else if (TextUtils.isEmpty(addressLine1Input.getText())) {
                    Toast.makeText(getApplicationContext(), "Enter address !", Toast.LENGTH_SHORT).show();
                    addressLine1Input.setError("Enter address !");
                    addressLine1Input.requestFocus(addressLine1Input.getText().length());
                    return;
                } else if (TextUtils.isEmpty(addressLine2Input.getText())) {
                    Toast.makeText(getApplicationContext(), "Enter location !", Toast.LENGTH_SHORT).show();
                    addressLine2Input.setError("Enter location !");
                    addressLine2Input.requestFocus(addressLine2Input.getText().length());
                    return;
                }
                if (!TextUtils.isEmpty(nameInput.getText()) && !TextUtils.isEmpty(mobileInput.getText()) && !TextUtils.isEmpty(addressLine1Input.getText()) && !TextUtils.isEmpty(addressLine2Input.getText())) {
                    AddressFirebaseStore addressFirebaseStore = new AddressFirebaseStore();
                    // Mutates the model received in onCreate, then writes only these four fields
                    // under its existing id.
                    addressModel.setUserName(nameInput.getText().toString());
                    addressModel.setUserAddress1(addressLine1Input.getText().toString());
                    addressModel.setUserAddress2(addressLine2Input.getText().toString());
                    addressModel.setUserContactNo(mobileInput.getText().toString());
                    addressFirebaseStore.updateAddress(addressModel);
                }
                // Starts as soon as the write calls return; the database writes complete
                // asynchronously and are not awaited.
                Intent intent = new Intent(getApplicationContext(), DisplayMyProfileActivity.class);
                startActivity(intent);
            }
        });
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.home, menu);
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public boolean onSupportNavigateUp() {
        // Treats the toolbar up arrow as a back press, returning to whatever screen launched this
        // one.
        onBackPressed();
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.home:
                // Opens the catalogue home and finishes this editor, so back does not return to
                // it.
                Intent intent = new Intent(this, CatalogueHomeActivity.class);
                startActivity(intent);
                finish();

                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
