/*
 * Shows every child of the "city" node of Firebase Realtime Database as a City list in a
 * RecyclerView and keeps it current. onCreate registers a ValueEventListener whose onDataChange
 * rebuilds the shared list from the snapshot and sets a new CityAdapter each time. onDestroy
 * removes that listener so updates stop with the activity, and the toolbar's up button acts as
 * back.
 */
package com.telnovo.catalogue.review;

import android.app.Activity;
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
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.telnovo.catalogue.R;
import com.telnovo.catalogue.city.City;
import com.telnovo.catalogue.city.CityAdapter;
import com.telnovo.catalogue.city.CityRecyclerTouchListener;

import java.util.ArrayList;
import java.util.List;

public class ReviewListActivity extends AppCompatActivity {
    private Activity activity;
    RecyclerView recyclerView;
    private DatabaseReference cityRef;
    private ValueEventListener cityListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.city_list_activity);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView tv = findViewById(R.id.message123);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Cities List");
        // Set before the layout manager and adapters are built, since both receive it.
        activity = this;
        ButterKnife.bind(this);
        FirebaseAuth.getInstance();
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // One list shared by the data listener and the click listener, so a clicked position
        // refers to the last snapshot shown.
        List<City> notesList = new ArrayList<>();


        FirebaseDatabase.getInstance();
        cityRef = FirebaseDatabase.getInstance().getReference("city");
        cityListener = cityRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // Cleared first because onDataChange gets the full snapshot on every change.
                // Example: three cities, then a fourth added, gives 4 rows rather than 7.
                notesList.clear();
                for (DataSnapshot dss : snapshot.getChildren()) {
                    City noteModel = dss.getValue(City.class);
                    notesList.add(noteModel);
                }
                // A new adapter on each change, so the RecyclerView shows the rebuilt list.
                CityAdapter mAdapter = new CityAdapter(notesList, ReviewListActivity.this.activity);
                recyclerView.setAdapter(mAdapter);
            }

            @Override
            public void onCancelled(DatabaseError error) {
                Log.e("dd", "Failed to read user", error.toException());
            }
        });

        recyclerView.addOnItemTouchListener(new CityRecyclerTouchListener(getApplicationContext(), new CityRecyclerTouchListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                City noteModel = (notesList.get(position));
            }
        }));
    }

    @Override
    protected void onDestroy() {
        // Both are set in onCreate; the checks cover an activity destroyed before they were
        // assigned.
        if (cityRef != null && cityListener != null) {
            cityRef.removeEventListener(cityListener);
        }
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without adding any items, so the menu stays empty.
        return true;
    }
}
