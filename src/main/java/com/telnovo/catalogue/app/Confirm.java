/*
 * Confirmation screen that shows the text from the "Message" extra and routes its button by the
 * "type" extra: the main screen for Home, a lookup of the user's services for CA, and the
 * catalogue home otherwise. The CA path reads SERVICE once for records owned by the signed-in
 * user's email. It then opens the add-catalogue screen for services that come before the first one
 * coded CA.
 */
package com.telnovo.catalogue.app;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.telnovo.catalogue.R;
import com.telnovo.catalogue.catalogue.AddCatalogueActivity;
import com.telnovo.catalogue.home.MainActivity;
import com.telnovo.catalogue.home1.CatalogueHomeActivity;
import com.telnovo.catalogue.seller.Service;

public class Confirm extends AppCompatActivity {

    private FirebaseAuth auth;
    Service service;
    boolean caVerified;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        setTitle("Confirmation");
        auth = FirebaseAuth.getInstance();
        TextView confirm = (TextView)findViewById(R.id.confirm) ;
        confirm.setText(getIntent().getStringExtra("Message"));
        final String type = getIntent().getStringExtra("type");
        Button login = (Button)findViewById(R.id.login);
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Comparisons ignore case; a missing type extra is null, which matches neither
                // literal and falls through to the catalogue home branch.
                if("Home".equalsIgnoreCase(type) ){
                    Intent intent = new Intent(Confirm.this,MainActivity.class);
                    startActivity(intent);
                }
                else if("CA".equalsIgnoreCase(type)){
                    loadOwnedServices();
                }
                else{
                    Intent intent = new Intent(Confirm.this,CatalogueHomeActivity.class);
                    startActivity(intent);

                }

            }


        });

    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    private void loadOwnedServices(){
        final FirebaseDatabase fd = FirebaseDatabase.getInstance();
        DatabaseReference firebaseRootRef = fd.getReference();
        DatabaseReference myRef = firebaseRootRef.child("SERVICE");
        // One-shot read of services whose serviceOwnedBy equals the current user's email. A
        // signed-in user is needed, since getCurrentUser() would be null otherwise.
        myRef.orderByChild("serviceOwnedBy").equalTo(auth.getCurrentUser().getEmail()).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {


                // Children are walked in query order. The first CA-coded service sets caVerified
                // and ends the loop, while each non-CA service before it launches its own
                // AddCatalogueActivity, so results X, Y, CA open two screens. No matching services
                // means nothing happens.
                for(DataSnapshot models : dataSnapshot.getChildren()){
                    service = models.getValue(Service.class);
                    if("CA".equalsIgnoreCase(service.getServiceOccupationCode())){
                        caVerified=true;
                        break;
                    }else{
                        Intent intent = new Intent(Confirm.this,AddCatalogueActivity.class);
                        // Passing the service as an extra requires Service to be Parcelable or
                        // Serializable.
                        intent.putExtra("service",service);
                        startActivity(intent);
                    }
                }

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // Read failures are only logged; the user sees no feedback from the button.
                Log.e("dd", "Failed to read user", databaseError.toException());
            }
        });
    }
}
