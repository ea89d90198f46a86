/*
 * Collects a name, a mobile number and two address lines, validates them, and saves a new
 * AddressModel through AddressFirebaseStore. The save button's click listener checks the four
 * fields in order and stops at the first empty one with a toast, an inline error and a focus
 * request. When all four are filled, it builds the model with the current user id and the creation
 * date and time from BaseActivity, stores it, and opens DisplayMyProfileActivity with page set to
 * AD.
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

public class AddAddressActivity extends BaseActivity implements View.OnClickListener {
    EditText nameField;
    EditText mobileField;
    EditText addressLine1Field;
    EditText addressLine2Field;
    /**
     * Replaced with a fresh instance on each successful save.
     */
    AddressModel addressModel=new AddressModel();

    public AddAddressActivity() {
        new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_add_address);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar once setSupportActionBar has run on the line
        // above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Address");
        Button save=findViewById( R.id.button );
         nameField= findViewById( R.id.name );
         mobileField= findViewById( R.id.mobile );
         addressLine1Field= findViewById( R.id.addressLine1 );
         addressLine2Field= findViewById( R.id.addressLine2 );
        save.setOnClickListener(this);
        // A view keeps only one click listener, so this one replaces the activity set just above
        // and is the handler that runs.
        save.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // TextUtils.isEmpty treats only zero-length text as empty, so a field that holds
                // only spaces passes.
                if (TextUtils.isEmpty( nameField.getText() )) {

                    Toast.makeText( getApplicationContext(), "Enter Name !", Toast.LENGTH_SHORT ).show();
                    // setError marks the field itself, so the message stays visible after the
                    // toast disappears.
                    AddAddressActivity.this.nameField.setError( "Enter Name !" );
                    EditText editText = AddAddressActivity.this.nameField;
                    editText.requestFocus(editText.getText().length());
                    return;
                } else if (TextUtils.isEmpty( mobileField.getText() )) {

                    Toast.makeText( getApplicationContext(), "Enter Mobile No. !", Toast.LENGTH_SHORT ).show();
                    AddAddressActivity.this.mobileField.setError( "Enter Mobile No.  !" );
                    EditText editText = AddAddressActivity.this.mobileField;
                    editText.requestFocus(editText.getText().length());
                    return;
                } else if (TextUtils.isEmpty( addressLine1Field.getText() )) {

                    Toast.makeText( getApplicationContext(), "Enter address !", Toast.LENGTH_SHORT ).show();
                    AddAddressActivity.this.addressLine1Field.setError( "Enter address !" );
                    EditText editText = AddAddressActivity.this.addressLine1Field;
                    editText.requestFocus(editText.getText().length());
                    return;
                } else if (TextUtils.isEmpty( addressLine2Field.getText() )) {

                    Toast.makeText( getApplicationContext(), "Enter location !", Toast.LENGTH_SHORT ).show();
                    AddAddressActivity.this.addressLine2Field.setError( "Enter location !" );
                    EditText editText = AddAddressActivity.this.addressLine2Field;
                    editText.requestFocus(editText.getText().length());
                    return;
                } else if (!(TextUtils.isEmpty(nameField.getText()) || TextUtils.isEmpty(mobileField.getText()) || TextUtils.isEmpty(addressLine1Field.getText()) || TextUtils.isEmpty(addressLine2Field.getText()))) {
                    AddressFirebaseStore addressFirebaseStore = new AddressFirebaseStore();
                     addressModel=new AddressModel();
                    addressModel.setUserName( nameField.getText().toString() );
                    // The email field receives getCurrentUserId from BaseActivity.
                    // AddressListActivity later matches this field against the signed-in user's
                    // email, ignoring case.
                    addressModel.setUserEmail( AddAddressActivity.this.getCurrentUserId() );
                    addressModel.setUserAddress1( addressLine1Field.getText().toString() );
                    addressModel.setUserAddress2( addressLine2Field.getText().toString() );
                    addressModel.setUserContactNo( mobileField.getText().toString() );
                    addressModel.setCreatedDate( currentDate() );
                    addressModel.setCreatedTime( currentTime12Hour() );
                    addressModel.setStatus( "A" );
                    addressModel.setSociety( "" );
                    addressFirebaseStore.createAddress( addressModel );
                }
                // Reached only after a save, because every failed check returns first. The profile
                // screen opens on top without finishing this one.
                Intent intent = new Intent( getApplicationContext(), DisplayMyProfileActivity.class );
                intent.putExtra( "page", "AD" );
                AddAddressActivity.this.startActivity( intent );
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {

        // Any item other than R.id.home goes to the superclass; home opens the catalogue home
        // screen and finishes this activity.
        if (menuItem.getItemId() != R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        startActivity(new Intent(this, CatalogueHomeActivity.class));
        finish();
        return true;
    }
    /**
     * Has no body; save clicks are handled by the anonymous listener set in onCreate.
     */
    @Override
    public void onClick(View view) {


    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the home menu, whose items are routed through onOptionsItemSelected.
        getMenuInflater().inflate( R.menu.home, menu );
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();

    }
    @Override
    public void onDestroy() {

        super.onDestroy();
    }
}
