/*
 * Lists society events whose status is "A" and keeps the list live by listening to the whole
 * SOCIETY_EVENT node in Firebase Realtime Database from onCreate until onDestroy. Each data change
 * rebuilds the list and sets a new EventAdapter on the RecyclerView that ButterKnife binds. The
 * options menu opens EventAddActivity with the societyId this screen received, or
 * CatalogueHomeActivity, and finishes this screen in either case.
 */
package com.telnovo.catalogue.event;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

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
import com.telnovo.catalogue.app.BaseActivity;
import com.telnovo.catalogue.home1.CatalogueHomeActivity;
import com.telnovo.catalogue.login.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class EventListActivity extends BaseActivity {
    RecyclerView recyclerView;
    private Activity activity;
    /**
     * Taken from the starting Intent and only forwarded to EventAddActivity; the event query does
     * not use it.
     */
    String societyId;
    /**
     * Kept so that onDestroy can detach the same listener instance that addValueEventListener
     * registered.
     */
    private ValueEventListener eventListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_note_list);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        final TextView message=(TextView)findViewById(R.id.message123);

        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setSubtitle("Events");
        activity = this;
        // Must run before recyclerView is used below, because it fills that field through
        // EventListActivity_ViewBinding.
        ButterKnife.bind(this);
        societyId = getIntent().getStringExtra("societyId");
        FirebaseAuth mAuth=FirebaseAuth.getInstance();

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));

        final List<Event> eventList = new ArrayList<>();

        FirebaseDatabase.getInstance();
        eventListener = FirebaseDatabase.getInstance().getReference("SOCIETY_EVENT").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                Log.i("dataSnapshot", dataSnapshot.toString());
                // Clearing first makes each snapshot replace the list rather than extend it, since
                // this listener fires again on every change under the node.
                eventList.clear();
                for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                    Log.i("dataSnapshot1", postSnapshot.toString());
                    Event note = postSnapshot.getValue(Event.class);
                    // Status is compared ignoring case, so "a" passes as well as "A"; every other
                    // status is skipped.
                    if("A".equalsIgnoreCase(note.getStatus())) {
                        Log.i("Name", note.getName());
                        eventList.add(note);
                    }
                }
                 // The message is set only when no event passes; the empty adapter is still
                 // installed below.
                 if (eventList.size() == 0) {

                     message.setText("    No Information found for the Events..");

                 }
                // A new adapter is created for each snapshot, and each one wraps the same
                // eventList object.
                EventAdapter adapter = new EventAdapter(eventList, activity);

                recyclerView.setAdapter(adapter);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.e("dd", "Failed to read user", databaseError.toException());
            }
        });
        // Taps on rows are detected, but the handler does nothing.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getApplicationContext(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        }));
    }


    @Override
    protected void onDestroy() {
        // Removing the listener with the same path and instance stops updates that would otherwise
        // keep arriving at a destroyed activity's views.
        if (eventListener != null) {
            FirebaseDatabase.getInstance().getReference("SOCIETY_EVENT").removeEventListener(eventListener);
            eventListener = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.add_home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id){
            case R.id.add:
                // societyId travels with the Intent so that EventAddActivity gets the value this
                // screen was started with, and finish then removes this screen from the back
                // stack.
                Intent intent = new Intent(getApplicationContext(), EventAddActivity.class);
                intent.putExtra("societyId",societyId);
                startActivity(intent);
                finish();
                return super.onOptionsItemSelected(item);

            case R.id.home:
                // After CatalogueHomeActivity starts, this case falls through to default and returns the
                // superclass result.
                startActivity(new Intent(getApplicationContext(), CatalogueHomeActivity.class));
                finish();
            default:return super.onOptionsItemSelected(item);

        }
    }
    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow behaves like Back; returning true marks the navigation as
        // handled.
        onBackPressed();
        return true;
    }
}
