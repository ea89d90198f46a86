/*
 * Runs a live database query for one product's photos and keeps the horizontal strip, the
 * empty-state message and the large preview in step with it. Each data change refills photoList,
 * the same list the touch listener reads, so a tap at position n shows element n of the latest
 * result. showFullImage records the URL in currentImageUrl before loading it, and the large view's
 * click handler sends that URL on to the full-screen screen. The query and listener are kept in
 * fields so onDestroy can detach them.
 */
package com.telnovo.catalogue.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.telnovo.catalogue.R;
import com.telnovo.catalogue.city.CityRecyclerTouchListener;
import com.telnovo.catalogue.event.EventPhotosAdapter;
import com.telnovo.catalogue.menuproduct.ProductPhotoModel;
import com.telnovo.catalogue.product.ShowFullImagesActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the photos of one product, read from the node named by the "tableName" extra (for example
 * MENU_PHOTO) where productId equals the "productId" extra, in a horizontal strip. Tapping a photo
 * shows it in the large view, and tapping that view opens it full screen.
 */
public class CommonProductPhotosListActivity extends AppCompatActivity {

    RecyclerView recyclerView;
    ImageView fullImageView;
    /**
     * URL now shown in the large view; null until the first photo is shown.
     */
    String currentImageUrl;
    private Activity activity;
    private Query photoQuery;
    private ValueEventListener photoListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.event_photos_list_activity);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        final TextView message = (TextView) findViewById(R.id.message123);
        fullImageView = (ImageView) findViewById(R.id.full_image_view);
        recyclerView = (RecyclerView) findViewById(R.id.note_recycler_view);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Photos");
        activity = this;

        String productId = getIntent().getStringExtra("productId");
        String tableName = getIntent().getStringExtra("tableName");

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        final List<ProductPhotoModel> photoList = new ArrayList<>();
        // orderByChild with equalTo keeps only the children whose productId equals the extra. The
        // listener fires once with the current matches and again after every change.
        photoQuery = FirebaseDatabase.getInstance().getReference().child(tableName).orderByChild("productId").equalTo(productId);
        photoListener = photoQuery.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Each callback carries the whole current result, not just what changed, so the
                // list is emptied first to avoid duplicates.
                photoList.clear();
                for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                    photoList.add(postSnapshot.getValue(ProductPhotoModel.class));
                }
                // A new adapter is built on every update, so the strip is redrawn from the
                // refilled list.
                recyclerView.setAdapter(new EventPhotosAdapter(photoList, activity));
                if (photoList.size() > 0) {
                    message.setText("");
                    // Every update sets the preview back to the first photo, replacing any photo
                    // picked by tapping.
                    showFullImage(photoList.get(0).getFullImageUrl());
                } else {
                    message.setText("No Images uploaded");
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.e("dd", "Failed to read photos", databaseError.toException());
            }
        });

        recyclerView.addOnItemTouchListener(new CityRecyclerTouchListener(getApplicationContext(), new CityRecyclerTouchListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                showFullImage(photoList.get(position).getFullImageUrl());
            }
        }));

        fullImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageModel imageModel = new ImageModel();
                imageModel.setImageUrl(currentImageUrl);
                Intent intent = new Intent(getApplicationContext(), ShowFullImagesActivity.class);
                intent.putExtra("imageModel", imageModel);
                // The URL is sent twice: inside the parcelled ImageModel and as a plain "url"
                // extra.
                intent.putExtra("url", currentImageUrl);
                startActivity(intent);
            }
        });
    }

    private void showFullImage(String fullImageUrl) {
        currentImageUrl = fullImageUrl;
        // Glide.with(activity) ties the asynchronous load to this activity's lifecycle.
        Glide.with(activity).load(fullImageUrl).into(fullImageView);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected void onDestroy() {
        // Removing the listener stops database callbacks from touching the views of a destroyed
        // activity.
        if (photoQuery != null && photoListener != null) {
            photoQuery.removeEventListener(photoListener);
        }
        super.onDestroy();
    }
}
