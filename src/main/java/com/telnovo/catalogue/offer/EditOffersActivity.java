/*
 * Lets the user edit an existing offer received as the "offer" parcelable extra. onCreate fills
 * the name and description fields from it and downloads its current image from Firebase Storage
 * into the preview. A picture picked with the document chooser comes back through
 * onActivityResult, which shows it and keeps its URI in selectedUri. Submit copies the fields into
 * the offer and calls uploadOffer. uploadOffer uploads the picked image first when there is one,
 * then saves the offer through MenuDatabaseWriter and opens Confirm. The offer and selectedUri are
 * the state shared between these steps, and onCreate must have run first because it assigns the
 * views.
 */
package com.telnovo.catalogue.offer;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import com.google.firebase.storage.StorageTask;
import com.telnovo.catalogue.R;
import com.telnovo.catalogue.app.BaseActivity;
import com.telnovo.catalogue.app.Confirm;
import com.telnovo.catalogue.menu.MenuDatabaseWriter;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

public class EditOffersActivity extends BaseActivity implements
        AdapterView.OnItemSelectedListener, View.OnClickListener {

    
    /**
     * Tells onActivityResult which chooser returned: 235 is passed by choosePdf and 234 by
     * choosePicture.
     */
    private static final int CAMERA_REQUEST_CODE = 235;
    private static final int CAMERA_REQUEST = 234;
    private Button pictureButton;
    private Button pdfButton;
    /**
     * Set from the download URL after a successful upload, then copied into the offer before it is
     * saved.
     */
    String imageUrl;
    private ProgressBar progressBar;
    private StorageReference storageRef;
    private ImageView imageView;
    private EditText nameInput;
    private EditText descriptionInput;
    private Button submitButton;

    /**
     * Stays null until the picture chooser returns a URI; uploadOffer uploads an image only when
     * this is non-null, and a PDF pick never changes it.
     */
    private Uri selectedUri = null;

    public EditOffersActivity() {
        new HashMap<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
    }

    /**
     * Opens a system chooser limited to PDF files through ACTION_GET_CONTENT; its result arrives
     * in onActivityResult under CAMERA_REQUEST_CODE.
     */
    private void choosePdf(){
        Intent intent = new Intent();
        intent.setType("application/pdf");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent,"Select PDF File"), CAMERA_REQUEST_CODE);
    }

    /**
     * Uses ACTION_OPEN_DOCUMENT for any image type; onActivityResult previews the pick and keeps
     * its URI for the upload. Tapping the preview image also calls this.
     */
    private void choosePicture() {


        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), CAMERA_REQUEST);
    }


    /**
     * Handles the result of the picture or PDF chooser.
     *
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Both the intent and its data must be present, so a cancelled pick leaves any earlier
        // selectedUri in place.
        if (requestCode == CAMERA_REQUEST && resultCode == Activity.RESULT_OK
                && intent != null && intent.getData() != null) {
            selectedUri = intent.getData();

            try {
                Log.i("filePath",selectedUri.toString());
                if(selectedUri!=null) {
                    // Decodes the full bitmap from the content URI for the preview; if this throws
                    // IOException the preview is unchanged, but selectedUri is already set, so the
                    // upload still uses the picked file.
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), selectedUri);
                    imageView.setImageBitmap(bitmap);
                }else{
                    Bitmap bitmap = (Bitmap) intent.getExtras().get("data");
                    imageView.setImageBitmap(bitmap);
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
        }else if (requestCode == CAMERA_REQUEST_CODE && resultCode == Activity.RESULT_OK
                && intent != null && intent.getData() != null){
            Uri selectedPdfUri = intent.getData();
        }else if (intent != null && intent.getExtras() != null) {
            Bitmap bitmap = (Bitmap) intent.getExtras().get("data");

            imageView.setImageBitmap(bitmap);

        }
    }

    @Override
    public void onClick(View v) {

        if (v == pictureButton) {
            choosePicture();
        }
        else if(v==pdfButton){
            choosePdf();
        }
    }

    /**
     * The offer being edited; submit changes it in place and uploadOffer writes it back.
     */
    OfferModel offer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.offers_edit_activity);

        Toolbar toolbar = findViewById(R.id.toolbar);
        RecyclerView recyclerView = findViewById(R.id.recycler);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Requires the "offer" extra, which OfferAdapter's edit action supplies; without it
        // getExtras() or the cast target is null and the later calls on offer throw.
        offer = (OfferModel)getIntent().getExtras().getParcelable("offer");

        getSupportActionBar().setTitle("Edit Offer");
        FirebaseAuth mAuth = FirebaseAuth.getInstance();
        imageView = findViewById(R.id.imageView);

        String image = offer.getImageUrl();

        // An empty or null URL skips the download and leaves the preview blank;
        // getReferenceFromUrl throws IllegalArgumentException for a URL that is not a Firebase
        // Storage location.
        if(!TextUtils.isEmpty(image)) {
            StorageReference httpsReference = FirebaseStorage.getInstance().getReferenceFromUrl(image);

            final File localFile;
            try {
                // The suffix has no dot, so the temp name ends in "jpg" directly; the download
                // runs asynchronously and the preview is filled only when it succeeds.
                localFile = File.createTempFile("images", "jpg");
                {
                    StorageTask<FileDownloadTask.TaskSnapshot> tx = httpsReference.getFile(localFile);
                    tx.addOnSuccessListener(new OnSuccessListener<FileDownloadTask.TaskSnapshot>() {

                        @Override
                        public void onSuccess(FileDownloadTask.TaskSnapshot taskSnapshot) {
                            // Decodes the downloaded temp file; decodeFile returns null for data
                            // it cannot decode, which leaves the view without a bitmap.
                            Bitmap bMap = BitmapFactory.decodeFile(localFile.getAbsolutePath());
                            imageView.setImageBitmap(bMap);

                        }
                    });
                    tx.addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception exception) {

                        }
                    });
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Pre-filled from the offer, so submitting without edits writes the same name and
        // description back.
        nameInput = findViewById(R.id.name);
        nameInput.setText(offer.getName());

        descriptionInput = findViewById(R.id.description);
        descriptionInput.setText(offer.getDescription());





        imageView.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                choosePicture();
            }
        });
        submitButton = (Button) findViewById(R.id.add_button);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);

        // The two permission requests, with codes 100 and 1, are fired without waiting for the
        // answer, and onCreate carries on either way.
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
            }
        }


        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
            }
        }

        // Root of the default storage bucket; uploadOffer builds the upload path beneath it.
        storageRef  = FirebaseStorage.getInstance().getReference();
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {



                // emailID holds the trimmed offer name; an empty name blocks the submit with a
                // toast and a field error, while an empty description is accepted.
                final String emailID = nameInput.getText().toString().trim();
                String desc = descriptionInput.getText().toString().trim();


                if (TextUtils.isEmpty(emailID)) {
                    Toast.makeText(getApplicationContext(), "Enter Offer Name!",Toast.LENGTH_SHORT).show();
                    nameInput.setError("Enter Offer Name!");
                    nameInput.requestFocus(emailID.length());
                    return;
                }
                // The in-memory offer is changed before the upload, so after a failed upload it
                // differs from what is stored.
                offer.setName(emailID);

                offer.setDescription(desc);

                uploadOffer(offer);



            }
        });

    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view,
                               int i, long l) {

        String text = adapterView.getItemAtPosition(i).toString();
        switch(text){

            case "Samsung":

                break;
            case "Select one State":

        }

    }
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        // Do nothing.
    }

    @Override
    protected void onResume() {
        super.onResume();
        // progressBar is assigned in onCreate, which always runs before onResume, so it is not
        // null here.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }


    /**
     * Maps the URI's MIME type from the ContentResolver to an extension, for example "image/jpeg"
     * gives "jpg"; an unknown type gives null, and concatenation then writes "null" into the path.
     */
    public String getFileExtension(Uri uri){
        ContentResolver cR = getContentResolver();
        MimeTypeMap mime = MimeTypeMap.getSingleton();
        return mime.getExtensionFromMimeType(cR.getType(uri));
    }

    /**
     * With a picked image, uploads it, fetches its download URL, stores that in the offer and then
     * saves; without one, saves the offer with its existing imageUrl straight away.
     */
    private boolean uploadOffer(final OfferModel offer) {


        if(selectedUri!=null) {
            final ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setTitle("Uploading");
            progressDialog.show();
            // Example: name "Sale", time 42 and extension "png" give "OFFER/Sale42.png"; the
            // millisecond timestamp keeps repeated uploads for the same name from overwriting each
            // other.
            final StorageReference reference = storageRef
                    .child("OFFER/" + offer.getName() +
                            System.currentTimeMillis() + "." + getFileExtension(selectedUri));
            // Chains the upload to getDownloadUrl; rethrowing the upload's exception makes the
            // completion listener see a failed task instead of requesting a URL for a missing
            // file.
            reference.putFile(selectedUri).continueWithTask(new Continuation<UploadTask.TaskSnapshot, Task<Uri>>() {
                @Override
                public Task<Uri> then(Task<UploadTask.TaskSnapshot> task) throws Exception {

                    if (!task.isSuccessful()) {

                        throw task.getException();
                    }
                    // Continue with the task to get the download URL
                    return reference.getDownloadUrl();

                }
            }).addOnCompleteListener(new OnCompleteListener<Uri>() {
                @Override
                public void onComplete(Task<Uri> task) {

                    // Dismissed on success and on failure, so the dialog never stays open after
                    // the task ends.
                    progressDialog.dismiss();
                    if (task.isSuccessful()) {
                        Uri downloadUri = task.getResult();
                        System.out.println("Upload " + downloadUri);
                        // With a null download URI nothing is saved and the activity stays open.
                        if (downloadUri != null) {
                            EditOffersActivity.this.imageUrl = downloadUri.toString();
                            offer.setImageUrl(imageUrl);
                            MenuDatabaseWriter menuDatabaseWriter = new MenuDatabaseWriter();
                            menuDatabaseWriter.updateOffer(offer);

                            // Confirm shows the "Message" extra; finish removes this screen so
                            // Back does not return to the edit form.
                            Intent intent = new Intent(EditOffersActivity.this, Confirm.class);
                            intent.putExtra("Message", "Offer Successfully Updated");
                            startActivity(intent);
                            finish();

                        }

                    } else {
                        // On failure the database is not written and the user stays on the form
                        // and can submit again.
                        Toast.makeText(getApplicationContext(), "Upload failed, offer not saved", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }else{
            MenuDatabaseWriter menuDatabaseWriter = new MenuDatabaseWriter();
            menuDatabaseWriter.updateOffer(offer);

            Intent intent = new Intent(EditOffersActivity.this, Confirm.class);
            intent.putExtra("Message", "Offer Successfully Updated");
            startActivity(intent);
            finish();

        }

        // There is only this one return, so the result is always true.
        return true;
    }
}
