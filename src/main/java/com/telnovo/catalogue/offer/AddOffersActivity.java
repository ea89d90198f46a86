/*
 * Collects an offer for one service from a form, optionally uploads a chosen picture, and then
 * hands the offer to MenuDatabaseWriter before moving to the Confirm screen. onCreate reads the
 * service and wires two taps. The picture tap opens a document picker whose result lands in
 * onActivityResult. The submit tap builds the OfferModel from the form and the service.
 * selectedUri is the state both paths share: saveOffer branches on it, so a picked picture always
 * goes through the Storage upload before finishSaving writes anything.
 */
package com.telnovo.catalogue.offer;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import com.telnovo.catalogue.R;
import com.telnovo.catalogue.app.BaseActivity;
import com.telnovo.catalogue.app.Confirm;
import com.telnovo.catalogue.menu.MenuDatabaseWriter;
import com.telnovo.catalogue.seller.Service;

import java.io.IOException;

/**
 * Adds an offer to the service passed as the "service" parcelable extra: name (required),
 * description and an optional picture. The picture is uploaded to Storage under OFFER/ first; the
 * offer is then written under OFFER through MenuDatabaseWriter.addOffer, and Confirm is shown.
 */
public class AddOffersActivity extends BaseActivity {

    /**
     * Request code that ties the picker result in onActivityResult back to the picture tap;
     * results with any other request code are ignored there.
     */
    private static final int PICK_IMAGE = 234;
    private ImageView imageView;
    private EditText nameInput;
    private EditText descriptionInput;
    private ProgressBar progressBar;
    /**
     * Set only by a successful pick; it stays null when the user never picks or cancels, which
     * makes saveOffer skip the upload.
     */
    private Uri selectedUri = null;
    /**
     * Read from the "service" extra; its ID and name and its society ID and name are copied onto
     * every offer built here.
     */
    Service service;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.offers_edit_activity);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Add Offer");
        // getExtras() is used directly, so the screen must be started with extras that carry
        // "service".
        service = getIntent().getExtras().getParcelable("service");

        imageView = findViewById(R.id.imageView);
        nameInput = findViewById(R.id.name);
        descriptionInput = findViewById(R.id.description);
        progressBar = findViewById(R.id.progressBar);
        progressBar.setVisibility(View.GONE);
        Button submitButton = findViewById(R.id.add_button);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
                startActivityForResult(Intent.createChooser(intent, "Select Picture"), PICK_IMAGE);
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The name is trimmed before the check, so a name of only spaces counts as empty
                // and blocks the save.
                String name = nameInput.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    nameInput.setError("Enter Offer Name!");
                    nameInput.requestFocus();
                    return;
                }
                OfferModel offer = new OfferModel();
                offer.setName(name);
                offer.setDescription(descriptionInput.getText().toString().trim());
                offer.setServiceId(service.getServiceID());
                offer.setServiceName(service.getServiceName());
                offer.setSocietyId(service.getSocietyId());
                offer.setSocietyName(service.getSocietyName());
                offer.setStatus("A");
                // The creator email is set only when someone is signed in; otherwise createdBy
                // stays null.
                if (FirebaseAuth.getInstance().getCurrentUser() != null) {
                    offer.setCreatedBy(FirebaseAuth.getInstance().getCurrentUser().getEmail());
                }
                // Date and time are stored as the strings that the BaseActivity helpers return.
                offer.setCreatedDate(currentDate());
                offer.setCreatedTime(currentTime12Hour());
                saveOffer(offer);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // All four checks must hold; a cancelled picker or a result without data leaves any
        // earlier selection in place.
        if (requestCode == PICK_IMAGE && resultCode == Activity.RESULT_OK && intent != null && intent.getData() != null) {
            selectedUri = intent.getData();
            try {
                // The bitmap is decoded only for the preview. If decoding throws, the stack trace
                // is printed, but selectedUri is already set, so the upload still uses the picked
                // file.
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), selectedUri);
                imageView.setImageBitmap(bitmap);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Without a picture the offer is written at once. With one, it is written after the upload
     * gives a download URL; a failed upload shows a toast and leaves the form open.
     */
    private void saveOffer(final OfferModel offer) {
        // Without a picture the offer is written at once, with no progress dialog.
        if (selectedUri == null) {
            finishSaving(offer);
            return;
        }
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Uploading");
        progressDialog.show();
        ContentResolver resolver = getContentResolver();
        // The extension comes from the content's MIME type, so an image/png pick is stored with
        // ".png".
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(selectedUri));
        // The path joins the offer name, the current time in milliseconds and the extension; for
        // example, name "Combo" and a JPEG give OFFER/Combo<millis>.jpg. The time part keeps two
        // offers with the same name from overwriting each other's picture.
        final StorageReference reference = FirebaseStorage.getInstance().getReference()
                .child("OFFER/" + offer.getName() + System.currentTimeMillis() + "." + extension);
        reference.putFile(selectedUri).continueWithTask(new Continuation<UploadTask.TaskSnapshot, Task<Uri>>() {
            @Override
            public Task<Uri> then(Task<UploadTask.TaskSnapshot> task) throws Exception {
                if (!task.isSuccessful()) {
                    // Rethrowing makes the chained task fail, so onComplete below takes the
                    // failure branch instead of asking for the URL of a file that was not stored.
                    throw task.getException();
                }
                // The download URL is a second request, made only after the upload has finished.
                return reference.getDownloadUrl();
            }
        }).addOnCompleteListener(new OnCompleteListener<Uri>() {
            @Override
            public void onComplete(Task<Uri> task) {
                // The dialog is dismissed on both outcomes before branching.
                progressDialog.dismiss();
                if (task.isSuccessful() && task.getResult() != null) {
                    // The URL string is what the offer stores as imageUrl; offers saved without a
                    // picture keep imageUrl null.
                    offer.setImageUrl(task.getResult().toString());
                    finishSaving(offer);
                } else {
                    Toast.makeText(getApplicationContext(), "Picture upload failed", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Writes the offer, shows the success message on Confirm, and finishes so that Back does not
     * return to the filled form.
     */
    private void finishSaving(OfferModel offer) {
        MenuDatabaseWriter menuDatabaseWriter = new MenuDatabaseWriter();
        menuDatabaseWriter.addOffer(offer);
        Intent intent = new Intent(AddOffersActivity.this, Confirm.class);
        intent.putExtra("Message", "Offer Successfully Added");
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up behaves like Back and closes the form without saving.
        onBackPressed();
        return true;
    }
}
