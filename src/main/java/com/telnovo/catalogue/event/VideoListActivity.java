/*
 * Lists the videos of one event, given by the "eventId" Intent extra, and plays a tapped one in
 * ExoPlayerActivity. A live query on SOCIETY_EVENT_VIDEO, filtered to children whose eventId
 * equals that extra, refills videoList and installs a new VideoAdapter on each change. onDestroy
 * removes the listener that onCreate registered.
 */
package com.telnovo.catalogue.event;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.telnovo.catalogue.R;
import com.telnovo.catalogue.city.CityRecyclerTouchListener;
import com.telnovo.catalogue.exo.ExoPlayerActivity;

import java.util.ArrayList;
import java.util.List;

public class VideoListActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    private Activity activity;
    String eventId;
    private Query videoQuery;
    /**
     * Kept with videoQuery so that onDestroy can detach this exact listener.
     */
    private ValueEventListener videoListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.video_list_activity);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        setTitle("Video List");
        activity = this;
        // Must run before recyclerView is configured below, because it assigns the field through
        // VideoListActivity_ViewBinding.
        ButterKnife.bind(this);
        FirebaseAuth mAuth=FirebaseAuth.getInstance();

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));

        final List<VideoLink> videoList = new ArrayList<>();

        FirebaseDatabase.getInstance();

        // Read before the query below, which filters on it.
        eventId=getIntent().getStringExtra("eventId");

        videoQuery = FirebaseDatabase.getInstance().getReference().child("SOCIETY_EVENT_VIDEO").orderByChild("eventId").equalTo(eventId);
        videoListener = videoQuery.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // Clearing first makes each snapshot replace the list, since the listener fires
                // again on every change.
                videoList.clear();
                for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                   VideoLink videoLink = postSnapshot.getValue(VideoLink.class);
                    videoList.add(videoLink);

                }
               // A toast appears whenever the query returns no matching videos; the empty adapter
               // is still set below.
               if(videoList ==null || videoList.size()==0){
                   Toast.makeText(getApplicationContext(),"No Video uploaded", Toast.LENGTH_LONG).show();
               }

                // Each delivery gets a new adapter, and each one wraps the same videoList object.
                VideoAdapter adapter = new VideoAdapter(videoList, activity);
                recyclerView.setAdapter(adapter);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.e("dd", "Failed to read user", databaseError.toException());
            }
        });
        recyclerView.addOnItemTouchListener(new CityRecyclerTouchListener(getApplicationContext(), new CityRecyclerTouchListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes videoList, the same list the current adapter displays, and the
                // video's link string is handed to ExoPlayerActivity.newIntent.
                VideoLink videoLink = videoList.get(position);
                Intent intent = ExoPlayerActivity.newIntent(getApplicationContext(), videoLink.getLink());
                startActivity(intent);

            }

        }));
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching stops further query callbacks from reaching this destroyed activity.
        if (videoQuery != null && videoListener != null) {
            videoQuery.removeEventListener(videoListener);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No menu items are inflated; returning true still lets the empty menu be shown.
        return true;
    }
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
