/*
 * Lists the photos whose productId matches the "eventId" extra in a horizontal strip and shows one
 * full image above it. onCreate keeps a live query listener that refills photoList, rebuilds the
 * adapter and loads the first photo on each change. Tapping a thumbnail loads that photo through
 * loadImage, which downloads the file from Firebase Storage to a temp file and decodes it into
 * fullImageView. Tapping the large image opens ShowFullImagesActivity with currentImageUrl.
 * onDestroy detaches the query listener.
 */
package com.telnovo.catalogue.food;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.telnovo.catalogue.R;
import com.telnovo.catalogue.city.CityRecyclerTouchListener;
import com.telnovo.catalogue.event.EventPhotosAdapter;
import com.telnovo.catalogue.menuproduct.ProductPhotoModel;
import com.telnovo.catalogue.product.ShowFullImagesActivity;
import com.telnovo.catalogue.util.ImageModel;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ProductPhotosListActivity extends AppCompatActivity {

    RecyclerView recyclerView;
    private Activity hostActivity;
    ProgressDialog progressDialog;
    ImageView fullImageView;
    String currentImageUrl;
    String eventId;
    private Query eventPhotosQuery;
    private ValueEventListener eventPhotosListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.event_photos_list_activity);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView txtMessage = (TextView) findViewById(R.id.message123);
        fullImageView = (ImageView) findViewById(R.id.full_image_view);
        Intent intent = getIntent();
        eventId = intent.getStringExtra("eventId");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Event Photos List");
        hostActivity = ProductPhotosListActivity.this;
        // This fills recyclerView through ProductPhotosListActivity_ViewBinding, so it has to
        // precede the recyclerView calls below.
        ButterKnife.bind(this);
        FirebaseAuth auth = FirebaseAuth.getInstance();
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(hostActivity, LinearLayoutManager.HORIZONTAL, false));
        // One list is shared by the data listener, which refills it, and the touch listener, which
        // reads it by position.
        List < ProductPhotoModel > photoList = new ArrayList < > ();
        final FirebaseDatabase mDatabase = FirebaseDatabase.getInstance();
        // orderByChild is what allows equalTo to filter on the productId child.
        eventPhotosQuery = FirebaseDatabase.getInstance().getReference().child("SOCIETY_EVENT_PHOTO").orderByChild("productId").equalTo(eventId);
        // addValueEventListener returns the listener it was given; keeping it lets onDestroy
        // detach it. The callback fires once with the current data and again after every change.
        eventPhotosListener = eventPhotosQuery.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Clearing first keeps repeated callbacks from appending duplicates.
                photoList.clear();
                for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                    ProductPhotoModel cm = snapshot.getValue(ProductPhotoModel.class);
                    photoList.add(cm);
                }
                EventPhotosAdapter adapter = new EventPhotosAdapter(photoList, hostActivity);
                recyclerView.setAdapter(adapter);
                // photoList is never null here, so the size test alone chooses between loading the
                // first photo and the toast.
                if (photoList != null && photoList.size() > 0) {
                    progressDialog = new ProgressDialog(hostActivity);
                    progressDialog.setMessage("Loading...");
                    progressDialog.show();
                    loadImage(photoList.get(0).getFullImageUrl());
                    progressDialog.hide();
                } else {
                    Toast.makeText(getApplicationContext(), "No Images uploaded", Toast.LENGTH_LONG).show();
                }
            }
            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.e("dd", "Failed to read user", databaseError.toException());
            }
        });
        recyclerView.addOnItemTouchListener(new CityRecyclerTouchListener(getApplicationContext(), new CityRecyclerTouchListener.OnItemClickListener() {@Override
        public void onItemClick(final View view, int position) {
            // A fresh dialog replaces the field, and loadImage's download callbacks hide whichever
            // dialog the field holds when the download ends.
            progressDialog = new ProgressDialog(hostActivity);
            progressDialog.setMessage("Loading...");
            progressDialog.show();
            // The adapter is built from this same list, so the tapped position indexes the
            // matching photo.
            final ProductPhotoModel productModel = photoList.get(position);
            loadImage(productModel.getFullImageUrl());
        }
        }));
        fullImageView.setOnClickListener(new View.OnClickListener() {@Override
        public void onClick(View v) {
            ImageModel imageModel = new ImageModel();
            // currentImageUrl stays null until a photo is shown, so both extras can carry
            // null.
            imageModel.setImageUrl(currentImageUrl);
            Intent intent = new Intent(getApplicationContext(), ShowFullImagesActivity.class);
            intent.putExtra("imageModel", imageModel);
            intent.putExtra("url", currentImageUrl);
            startActivity(intent);
        }});
    }



    @Override
    protected void onDestroy() {
        // Detaching stops snapshot callbacks from touching views after the activity is gone.
        if (eventPhotosQuery != null && eventPhotosListener != null) {
            eventPhotosQuery.removeEventListener(eventPhotosListener);
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    /** Shows this photo large; the tapped thumbnail and, on opening, the first photo. */
    private void loadImage(String imageUrl) {
        // The URL is stored even when it is null, and the fullImageView click handler reads it.
        currentImageUrl = imageUrl;
        if(currentImageUrl != null){
            FirebaseStorage mFileStorage = FirebaseStorage.getInstance();
            StorageReference storageReference = mFileStorage.getReferenceFromUrl(currentImageUrl);
            try {
                // Download the full image to a temp file, then show it
                final File localFile = File.createTempFile("images", "jpg");
                storageReference.getFile(localFile).addOnSuccessListener(new OnSuccessListener < FileDownloadTask.TaskSnapshot > () {@Override
                public void onSuccess(FileDownloadTask.TaskSnapshot taskSnapshot) {
                    // decodeFile returns null for undecodable data, and a null bitmap clears the
                    // view.
                    Bitmap bitmap = BitmapFactory.decodeFile(localFile.getAbsolutePath());
                    fullImageView.setImageBitmap(bitmap);
                    progressDialog.hide();
                }}).addOnFailureListener(new OnFailureListener() {@Override
                public void onFailure(Exception exception) {
                    progressDialog.hide();
                }});
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }



    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's Up arrow acts as Back, and returning true marks it handled.
        onBackPressed();
        return true;
    }
}
