/*
 * Shows the photos of one event, given by the "eventId" Intent extra, as a horizontal strip above
 * one large image. A live query on SOCIETY_EVENT_PHOTO, filtered to children whose productId
 * equals eventId, refills photoList and puts the first photo into the large view. Tapping a strip
 * item downloads that photo's full image from Firebase Storage into a temp file and decodes it
 * into the large view. Tapping the large view opens ShowFullImagesActivity with currentImageUrl.
 * onDestroy detaches the query listener.
 */
package com.telnovo.catalogue.event;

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

import com.bumptech.glide.Glide;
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
import com.google.firebase.storage.StorageTask;
import com.telnovo.catalogue.R;
import com.telnovo.catalogue.city.CityRecyclerTouchListener;
import com.telnovo.catalogue.menuproduct.ProductPhotoModel;
import com.telnovo.catalogue.product.ShowFullImagesActivity;
import com.telnovo.catalogue.util.ImageModel;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class EventPhotosListActivity extends AppCompatActivity {
    /**
     * recyclerView is assigned by ButterKnife.bind through EventPhotosListActivity_ViewBinding,
     * while fullImageView is looked up directly in onCreate.
     */
    RecyclerView recyclerView;
    ImageView fullImageView;
    /**
     * Shared by the first-photo load and every tap. Each one creates a new dialog and stores it
     * here, and the download callbacks dismiss whichever dialog this field holds when they run.
     */
    ProgressDialog progressDialog;
    private Activity activity;
    String currentImageUrl;
    String eventId;
    /**
     * photoQuery and photoListener are kept as a pair so that onDestroy can remove exactly this
     * listener from this query.
     */
    private Query photoQuery;
    private ValueEventListener photoListener;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.event_photos_list_activity);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        final TextView message=(TextView)findViewById(R.id.message123);

        fullImageView = (ImageView)findViewById(R.id.full_image_view);

        // Read before the query below, which filters on it.
        eventId=getIntent().getStringExtra("eventId");

        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        setTitle("Event Photos List");

        activity = this;
        // Must run before recyclerView is configured below.
        ButterKnife.bind(this);
        FirebaseAuth mAuth=FirebaseAuth.getInstance();

        recyclerView.setHasFixedSize(true);
        // The strip scrolls horizontally in normal, not reversed, order.
        recyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));

        final List<ProductPhotoModel> photoList = new ArrayList<>();

        FirebaseDatabase.getInstance();
        // Orders by the productId child and keeps only children equal to eventId, so photos are
        // matched to the event through that field.
        photoQuery = FirebaseDatabase.getInstance().getReference().child("SOCIETY_EVENT_PHOTO").orderByChild("productId").equalTo(eventId);
        photoListener = photoQuery.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {


                // Each delivery refills photoList. The adapter gets this same list object,
                // which item taps index into.
                photoList.clear();
                for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                    ProductPhotoModel productPhotoModel = postSnapshot.getValue(ProductPhotoModel.class);
                    photoList.add(productPhotoModel);

                }

                // Each delivery gets a new adapter, and each one wraps the same photoList object.
                EventPhotosAdapter adapter = new EventPhotosAdapter(photoList, activity);

                recyclerView.setAdapter(adapter);

                // When at least one photo arrives, the first photo's URL goes to loadFullImage,
                // which also records it as currentImageUrl. The dialog is shown and dismissed
                // around that call, and the call only starts Glide's request.
                if(photoList!=null && photoList.size() >0){
                    progressDialog=new ProgressDialog(activity);
                    progressDialog.setMessage("Loading...");
                    progressDialog.show();
                    loadFullImage(photoList.get(0).getFullImageUrl());
                    progressDialog.dismiss();
                }else{
                    // Shown whenever the query returns no matching children.
                    Toast.makeText(getApplicationContext(),"No Images uploaded", Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.e("dd", "Failed to read user", databaseError.toException());
            }
        });
        recyclerView.addOnItemTouchListener(new CityRecyclerTouchListener(getApplicationContext(), new CityRecyclerTouchListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                progressDialog=new ProgressDialog(activity);
                progressDialog.setMessage("Loading...");
                progressDialog.show();
                // position indexes photoList, the same list the current adapter displays.
                ProductPhotoModel productImage = photoList.get(position);
                 currentImageUrl = productImage.getFullImageUrl();


                // Without a URL there is nothing to download, so the dialog is closed at once.
                if(currentImageUrl!=null) {
                    StorageReference storageRef = FirebaseStorage.getInstance().getReferenceFromUrl(currentImageUrl);
                    final File file;
                    try {
                        // The file goes to the default temp directory; with the suffix "jpg" and
                        // no dot, the name ends in "jpg" rather than ".jpg". Failure here throws
                        // IOException, which is handled below.
                        file = File.createTempFile("images", "jpg");
                        StorageTask mFileTask = storageRef.getFile(file);
                        // Task listeners added without an executor run on the main thread, so
                        // decoding and setting the bitmap happen there. decodeFile returns null
                        // for undecodable data, and setImageBitmap(null) then clears the view.
                        mFileTask.addOnSuccessListener(new OnSuccessListener<FileDownloadTask.TaskSnapshot>() {
                            @Override
                            public void onSuccess(FileDownloadTask.TaskSnapshot taskSnapshot) {

                                final Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                                fullImageView.setImageBitmap(bitmap);
                                progressDialog.dismiss();
                            }
                        });
                        // On a failed download only the dialog closes, and the large view keeps
                        // its previous image.
                        mFileTask.addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(Exception e) {
                                progressDialog.dismiss();
                            }
                        });

                    } catch (IOException e) {
                        // Reached when the temp file cannot be created; no download is started.
                        e.printStackTrace();
                        progressDialog.dismiss();
                    }
                } else {
                    progressDialog.dismiss();
                }
            }

        }));

        // currentImageUrl is set by loadFullImage for the first photo, then by each photo tap.
        fullImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URL is sent twice, inside an ImageModel and as the plain "url" extra.
                ImageModel imageModel = new ImageModel();
                imageModel.setImageUrl(currentImageUrl);
                Intent intent = new Intent(getApplicationContext(), ShowFullImagesActivity.class);
                intent.putExtra("imageModel", imageModel);
                intent.putExtra("url", currentImageUrl);
                startActivity(intent);

            }
        });


    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No menu is inflated; returning true still lets the empty menu be shown.
        return true;
    }
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching stops further query callbacks from touching this activity's views after it is
        // destroyed.
        if (photoQuery != null && photoListener != null) {
            photoQuery.removeEventListener(photoListener);
        }
    }

    /**
     * Records the URL for the large view's click handler, then has Glide load it into
     * fullImageView. Glide.with(activity) ties the request to this activity's lifecycle.
     */
    private void loadFullImage(String fullImageUrl){
        currentImageUrl = fullImageUrl;
        Glide.with(activity).load(fullImageUrl).into(fullImageView);
    }
}
