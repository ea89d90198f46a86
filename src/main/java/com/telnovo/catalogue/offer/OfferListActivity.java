/*
 * Shows the offers of one service, passed in as the "service" parcelable extra. A live Realtime
 * Database query selects the children of "OFFER" whose serviceId equals that service's id. Each
 * data change refills one shared list and sets a new OfferAdapter, and an empty-state layout is
 * shown when there are no offers. The listener is removed in onDestroy. The options menu opens
 * AddOffersActivity for the same service or goes back to the home screen.
 */
package com.telnovo.catalogue.offer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.telnovo.catalogue.R;
import com.telnovo.catalogue.home1.CatalogueHomeActivity;
import com.telnovo.catalogue.seller.Service;

import java.util.ArrayList;
import java.util.List;

public class OfferListActivity extends AppCompatActivity {

    
    /**
     * Package-private because OfferListActivity_ViewBinding assigns it directly during
     * ButterKnife.bind.
     */
    RecyclerView recyclerView;
    Service service;
    private Activity activity;
    private Query offerQuery;
    /**
     * Kept together with offerQuery so that onDestroy can detach the same listener.
     */
    private ValueEventListener offerListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.uploaded_offer_list_activity);

        Toolbar toolbar = findViewById(R.id.toolbar);
        final TextView  textView = findViewById(R.id.message123);
        final LinearLayout noDoc = findViewById(R.id.linear_layout_no_offer);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        setTitle("Offers List");
        activity = this;

        // Must run before recyclerView is used, because the binding is what assigns it.
        ButterKnife.bind(this);

        // The extra is required; service supplies the query's id and is passed on to
        // AddOffersActivity.
        service = (Service) getIntent().getExtras().getParcelable("service");

        FirebaseAuth mAuth = FirebaseAuth.getInstance();


        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));



        // One list reused by every callback; it is cleared first so each snapshot replaces the
        // previous contents rather than appending to them.
        final List<OfferModel> mNotesList = new ArrayList<>();
        // orderByChild plus equalTo returns only the offers whose serviceId child matches, and the
        // listener fires once at the start and again after every change.
        offerQuery = FirebaseDatabase.getInstance().getReference().child("OFFER").orderByChild("serviceId").equalTo(service.getServiceID());
        offerListener = offerQuery.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(com.google.firebase.database.DataSnapshot dataSnapshot) {
                mNotesList.clear();
                for (com.google.firebase.database.DataSnapshot postSnapshot : dataSnapshot.getChildren()) {

                    OfferModel offerModel = postSnapshot.getValue(OfferModel.class);
                    mNotesList.add(offerModel);

                }
                // Hidden first, then shown again when the snapshot held no offers, so the empty
                // state follows the latest data.
                noDoc.setVisibility(View.GONE);
                if(mNotesList.size()==0){
                    noDoc.setVisibility(View.VISIBLE);

                }

                // A fresh adapter per snapshot redraws every row from the refilled list.
                OfferAdapter adapter = new OfferAdapter(mNotesList, activity);
                recyclerView.setAdapter(adapter);

            }

            @Override
            public void onCancelled(com.google.firebase.database.DatabaseError databaseError) {

                // Read errors are only logged; the list keeps what was last loaded.
                Log.e("dd", "Failed to read user", databaseError.toException());

            }
        });


    }

    @Override
    protected void onDestroy() {
        // The null checks cover the case where the query or listener was never set.
        if (offerQuery != null && offerListener != null) {
            offerQuery.removeEventListener(offerListener);
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.add_home, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {

            case R.id.add:
                Intent intent = new Intent(OfferListActivity.this, AddOffersActivity.class);
                // Passes the same service so that new offers are tied to it.
                intent.putExtra("service", service);
                startActivity(intent);
                return true;

            case R.id.home:
                // finish drops this list from the back stack once home is opened.
                startActivity(new Intent(this, CatalogueHomeActivity.class));
                finish();

                return true;


            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

}
