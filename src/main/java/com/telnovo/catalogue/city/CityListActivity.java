/*
 * Lists the cities read from the "city" node of Firebase Realtime Database and hands the tapped
 * city's name back to the calling activity as its result. onCreate binds the views, then attaches
 * a value listener that refills one shared list and installs a fresh CityAdapter on each change.
 * It also adds a touch listener that reads the same list by position. The value listener is kept
 * in a field so that onDestroy can detach that same instance.
 */
package com.telnovo.catalogue.city;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.telnovo.catalogue.R;

import java.util.ArrayList;
import java.util.List;

public class CityListActivity extends AppCompatActivity {

    private Activity activity;

    /**
     * ButterKnife.bind assigns this field through CityListActivity_ViewBinding. It is
     * package-private so that the binding class can set it.
     */
    RecyclerView recyclerView;
    /**
     * The exact listener instance is needed later, because removeEventListener only detaches the
     * instance it is given.
     */
    private ValueEventListener cityListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.city_list_activity);

        Toolbar tb = (Toolbar) findViewById(R.id.toolbar);
        final TextView message = (TextView) findViewById(R.id.message123);
        setSupportActionBar(tb);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Cities List");
        activity = this;

        // This must run before recyclerView is used below, because the field stays null until
        // binding fills it.
        ButterKnife.bind(this);
        FirebaseAuth mAuth = FirebaseAuth.getInstance();

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));

        // The data callback and the click handler share this list, so a tap position indexes the
        // same list the current adapter shows.
        final List<City> cities = new ArrayList<>();


        FirebaseDatabase.getInstance();
        FirebaseDatabase.getInstance().getReference("city").addValueEventListener(cityListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // Each snapshot holds the whole node. Clearing first stops a second data change
                // from appending duplicate cities.
                cities.clear();
                for (DataSnapshot d: dataSnapshot.getChildren()){
                    City city = d.getValue(City.class);
                    cities.add(city);
                }

                // Each change gets a new adapter over the refilled list, which redraws every row.
                CityAdapter mAdapter = new CityAdapter(cities, activity);
                recyclerView.setAdapter(mAdapter);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.e("dd", "Failed to read user", databaseError.toException());
            }
        });

        recyclerView.addOnItemTouchListener(new CityRecyclerTouchListener(getApplicationContext(), new CityRecyclerTouchListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                City note = cities.get(position);
                // The result carries only the city name, under the key "city". finish() then
                // returns RESULT_OK with it to the activity that started this one for a result.
                Intent intent = new Intent().putExtra("city", note.getName());
                setResult(RESULT_OK, intent); finish();
            }
        }));


    }

    @Override
    protected void onDestroy() {
        // Detaching here stops database callbacks from touching the views after the activity is
        // destroyed.
        FirebaseDatabase.getInstance().getReference("city").removeEventListener(cityListener);
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true without adding any items shows an options menu with no entries.
        return true;
    }
}
