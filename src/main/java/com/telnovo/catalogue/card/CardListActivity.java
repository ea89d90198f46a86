/*
 * Lists the business cards for one service. It queries the "CARD" node of Firebase Realtime
 * Database for children whose serviceId equals the launching Intent's extra. A live listener
 * rebuilds the shared list and installs a new CardAdapter on each delivery. The floating button
 * opens CardActivity for the same serviceId. The listener registered in onCreate is removed in
 * onDestroy, so both fields must be set before the activity is destroyed.
 */
package com.telnovo.catalogue.card;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.telnovo.catalogue.R;
import com.telnovo.catalogue.home1.CatalogueHomeActivity;

import java.util.ArrayList;
import java.util.List;

public class CardListActivity extends AppCompatActivity {

    /**
     * This is package-private so the ButterKnife binding class can assign it; it is null until
     * ButterKnife.bind runs.
     */
    RecyclerView recyclerView;

    /**
     * Holds this activity for the anonymous listeners, where `this` refers to the listener
     * instead.
     */
    private Activity hostActivity;
    private Query cardQuery;
    /**
     * Kept so that onDestroy can detach exactly the listener that was registered.
     */
    private ValueEventListener cardListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.card_list_activity);
        Toolbar toolbar = findViewById(R.id.toolbar);

        TextView tv = findViewById(R.id.message123);


        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("My Card List");


        hostActivity = this;

        //BindView
        ButterKnife.bind(this);

        FirebaseAuth auth = FirebaseAuth.getInstance();

        // This is the first use of recyclerView, and it depends on ButterKnife.bind above having
        // filled the field.
        recyclerView.setHasFixedSize(true);
        //RecyclerView
        recyclerView.setLayoutManager(new LinearLayoutManager(hostActivity));
        FirebaseDatabase database = FirebaseDatabase.getInstance();

        // One list instance is shared with the listener and refilled on every delivery.
        final List<CardModel> cards = new ArrayList<>();
        final  String stringExtra = getIntent().getStringExtra("serviceId");

        // Read the cards of this service; each delivery rebuilds the list.
        cardQuery = database.getReference().child("CARD").orderByChild("serviceId").equalTo(stringExtra);
        // The listener fires once with the current matching cards and again on every later change.
        cardListener = cardQuery.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // Clearing first keeps a redelivery from appending the same cards a second time.
                cards.clear();

                // Each child is one matching card. getValue fills a CardModel through its no-arg
                // constructor and setters, matched by field name.
                for (DataSnapshot productSnapshot : snapshot.getChildren()) {
                    //get data here:
                    CardModel cardModel = productSnapshot.getValue(CardModel.class);
                    //add to list
                    cards.add(cardModel);
                }

                // A new adapter is created over the same list on each delivery, so the view always
                // shows the latest snapshot.
                CardAdapter mAdapter = new CardAdapter(cards, hostActivity);
                recyclerView.setAdapter(mAdapter);

            }

            @Override
            public void onCancelled(DatabaseError error) {
                // Failed to read value
                Log.e("dd", "Failed to read user", error.toException());
            }
        });

        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(getApplicationContext(), CardActivity.class);
                // The same serviceId is forwarded so that the new card belongs to this list's
                // service.
                intent.putExtra("serviceId",stringExtra);
                startActivity(intent);

            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.add_home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            // This starts the catalogue home screen and closes this list.
            case R.id.home: startActivity(new Intent(this,CatalogueHomeActivity.class));
                finish();
                return true;

            default: return super.onOptionsItemSelected(item);
        }

    }

    @Override
    protected void onDestroy() {
        // Detaching the listener stops Firebase callbacks from touching this activity's views
        // after it is gone.
        cardQuery.removeEventListener(cardListener);
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

}
