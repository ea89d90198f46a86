/*
 * Lets the user enter a product for a service, pick its photo and publish it to the Firebase
 * catalogue. onCreate reads the service passed in the intent and the stored email and currency,
 * wires up the form fields, and installs the save button handler, which checks the input and fills
 * a CatalogueModel. The picker result stores the chosen image URI, and the handler needs that URI
 * before it calls uploadCatalogue. That method reserves a database key, uploads the image to
 * Firebase Storage, fetches its download URL, then hands the finished model to MenuDatabaseWriter
 * and opens the confirmation screen. Back and up navigation both go through a yes/no discard
 * dialog that the discardRequested flag resolves.
 */
package com.telnovo.catalogue.catalogue;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import com.telnovo.catalogue.R;
import com.telnovo.catalogue.app.BaseActivity;
import com.telnovo.catalogue.menu.MenuDatabaseWriter;
import com.telnovo.catalogue.seller.Service;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class AddCatalogueActivity extends BaseActivity {

    private ProgressBar progressBar;
    private ImageView imageView;
    /**
     * Set only when the picker returns a URI under request code 234. The save handler refuses to
     * upload while it is null, and uploadCatalogue reads it for both the storage path extension
     * and the file upload.
     */
    private Uri selectedImageUri = null;

    private EditText nameField;
    private EditText codeField;
    private EditText descriptionField;
    private EditText productUrlField;
    private EditText priceField;
    private EditText offerPriceField;
    private EditText deliveryTimeField;
    private EditText fixDeliveryChargeField;
    private EditText deliveryChargeOnAmountField;
    private EditText deliveryChargeAmountField;
    private StorageReference storageRef;
    /**
     * Assigned in uploadCatalogue on each save, pointing at the CATALOGUE node; it stays null
     * until the first upload attempt.
     */
    private DatabaseReference databaseRef;
    /**
     * Creator address for the model, taken from preferences or else from the signed-in Firebase
     * user in onCreate.
     */
    String email;
    /**
     * Holds the part after the hyphen when the stored value splits into exactly two parts; used in
     * the hints, the subtitle and on the model.
     */
    String currency;

    private FirebaseAuth firebaseAuth;

    /**
     * Parcelable passed in by the caller; supplies the service id, WhatsApp number and mobile
     * copied onto every saved model.
     */
    Service service;

    /**
     * Set by the Yes button in onBackPressed so that the re-entrant call closes the screen;
     * cleared in uploadCatalogue so a back press during upload asks again.
     */
    boolean discardRequested = false;


    List<String> spinnerColours = new ArrayList<>();
    List<String> spinnerSizes = new ArrayList<>();




    /**
     * Starts a content chooser for any image type; onActivityResult accepts the result as the
     * product photo only under request code 234.
     */
    private void openImagePicker() {
        Intent intent = new Intent();
        intent.setType("image/*");    // For Images
        intent.setAction(Intent.ACTION_GET_CONTENT);   // For Select image from phone
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), 234);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only this branch updates selectedImageUri, so it is the only path that satisfies the
        // photo check on save.
        if (requestCode == 234 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            selectedImageUri = data.getData();
            Log.i("filePath", selectedImageUri.toString());
            try {
                // The decoded bitmap is for preview. The JPEG bytes at quality 100 are built only
                // to log their size, and the upload later sends the original URI, not these bytes.
                if(selectedImageUri != null) {
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), selectedImageUri);
                    imageView.setImageBitmap(bitmap);
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                    byte[] byteArray = stream.toByteArray();
                    util.logging.AppLogger.log("Image size : " + byteArray.length);
                }else{
                    Bitmap captureImage = (Bitmap) data.getExtras().get("data");
                    imageView.setImageBitmap(captureImage);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }else if (requestCode == 235 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Uri uri = data.getData();
        } else{
            if(data!=null) {
                Bitmap captureImage = (Bitmap) data.getExtras().get("data");
                imageView.setImageBitmap(captureImage);
            }
        }
    }


    /**
     * Back press runs in two passes. The first pass shows a discard dialog and returns, because
     * the flag is false. Yes sets the flag and calls this method again, which builds a second
     * dialog, sees the flag, dismisses that dialog at once and hands back to the superclass to
     * close the activity. No only dismisses.
     */
    @Override
    public void onBackPressed() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_layout);
        dialog.setTitle("Delete Payment");
        TextView tv = dialog.findViewById(R.id.textDialogYesNoMessage);
        tv.setText("Discard draft?");
        Button yes = dialog.findViewById(R.id.btnDialogYes);
        yes.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                discardRequested = true;
                onBackPressed();
            }
        });
        Button no = dialog.findViewById(R.id.btnDialogNo);
        no.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
        // True only on the re-entrant call from Yes; without this check a back press would never
        // close the screen.
        if(discardRequested) {
            dialog.dismiss();
            super.onBackPressed();
        }
    }

    /**
     * Requires an extras Bundle holding a "service" Parcelable, since getExtras() and the service
     * are used without a null check.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_catalouge_activity);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Add Product");
        Bundle b = getIntent().getExtras();
        service = b.getParcelable("service");
        firebaseAuth = FirebaseAuth.getInstance();
        SharedPreferences sp = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        SharedPreferences.Editor spe = sp.edit();
        email = sp.getString("email", null);
        currency = sp.getString("currency", null);
        util.logging.AppLogger.log("userCurrency:"+currency);
        // Example: a stored value "X-Y" splits into two parts and becomes "Y"; a value with no
        // hyphen, or with more than one, is kept whole. The subtitle is set only when a currency
        // exists.
        if(currency!=null) {
            String[] currencyValue =  currency.split("-");
            if(currencyValue.length ==2) {
                 currency = currencyValue[1];
            }
            getSupportActionBar().setSubtitle("Your Currency is " + currency);
        }

        // Falls back to the current Firebase user, which must be signed in whenever preferences
        // lack an email.
        if (email == null) {
            email = firebaseAuth.getCurrentUser().getEmail();
        }

        imageView = findViewById(R.id.imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openImagePicker();
            }
        });

        nameField = (EditText) findViewById(R.id.name);
        codeField = (EditText)findViewById(R.id.code);
        descriptionField = (EditText)findViewById(R.id.description);
        productUrlField = (EditText)findViewById(R.id.txt_product_url);
        priceField = (EditText)findViewById(R.id.txt_product_price);



        priceField.setHint("Product Price in "+currency);

        offerPriceField = (EditText)findViewById(R.id.txt_offer_price);

        offerPriceField.setHint("Offer Price in "+currency);

        deliveryTimeField = (EditText)findViewById(R.id.txt_delivery_time);
        // Final because the save handler reads its checked state, which decides whether prices are
        // required and which online flag is stored.
        final CheckBox onlineCheckBox = (CheckBox) findViewById(R.id.online);

        fixDeliveryChargeField = (EditText)findViewById(R.id.txt_fix_delivery_Charge);
        deliveryChargeOnAmountField = (EditText)findViewById(R.id.txt_delivery_Charge_on_amount);
        deliveryChargeAmountField = (EditText)findViewById(R.id.txt_delivery_Charge_amount);

        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        //Checking Permission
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

        // Root storage reference; uploadCatalogue builds the image path under it.
        storageRef = FirebaseStorage.getInstance().getReference();

        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);

        // Checks run in a fixed order: name, code, the optional URL, then prices when online. Each
        // stops at the first failure with a toast, a field error and focus on that field. The
        // model is built and the photo required only after every check passes.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final String name = nameField.getText().toString().trim();
                final String pCode = codeField.getText().toString().trim();
                final String descri = descriptionField.getText().toString().trim();
                final String prUrl = productUrlField.getText().toString().trim();
                final String price = priceField.getText().toString().trim();
                final String offerPrice = offerPriceField.getText().toString().trim();
                final String deliveryTime = deliveryTimeField.getText().toString().trim();

                final String fixDeliveryCharge = fixDeliveryChargeField.getText().toString().trim();
                final String deliveryChargeOnAmount = deliveryChargeOnAmountField.getText().toString().trim();
                final String deliveryChargeAmount= deliveryChargeAmountField.getText().toString().trim();
                Boolean isChecked =  onlineCheckBox.isChecked();

                if (TextUtils.isEmpty(name)) {
                    Toast.makeText(getApplicationContext(), "Enter Product Name!", Toast.LENGTH_SHORT).show();
                    nameField.setError("Enter Product Name!");
                    nameField.requestFocus(name.length());
                    return;
                }
                if (TextUtils.isEmpty(pCode)) {
                    Toast.makeText(getApplicationContext(), "Enter Product Code!", Toast.LENGTH_SHORT).show();
                    codeField.setError("Enter Product Code!");
                    codeField.requestFocus(pCode.length());
                    return;
                }

                if (!TextUtils.isEmpty(prUrl)){
                    if(!Patterns.WEB_URL.matcher(prUrl).matches()) {
                        Toast.makeText(getApplicationContext(), "Please provide valid URL!", Toast.LENGTH_SHORT).show();
                        productUrlField.setError("Please provide valid URL!");
                        productUrlField.requestFocus(prUrl.length());
                        return;
                    }
                    if(!prUrl.contains("http://") && !prUrl.contains("https://")) {
                        Toast.makeText(getApplicationContext(), "URL should be start with http or https!", Toast.LENGTH_SHORT).show();
                        productUrlField.setError("URL should be start with http or https!");
                        productUrlField.requestFocus(prUrl.length());
                        return;
                    }
                }



                    // Prices are required only when the online box is checked; an offline product
                    // can be saved with no price.
                    if(isChecked){
                        if (TextUtils.isEmpty(price)) {
                            Toast.makeText(getApplicationContext(), "Enter Product Price!", Toast.LENGTH_SHORT).show();
                            priceField.setError("Enter Product Price!");
                            priceField.requestFocus(price.length());
                            return;
                        }
                        if (TextUtils.isEmpty(offerPrice)) {
                            Toast.makeText(getApplicationContext(), "Enter Offer Price!", Toast.LENGTH_SHORT).show();
                            offerPriceField.setError("Enter Offer Price!");
                            offerPriceField.requestFocus(offerPrice.length());
                            return;
                        }
                    }

                CatalogueModel cataloguemodel = new CatalogueModel();
                cataloguemodel.setName(name);
                cataloguemodel.setProductCode(pCode);
                cataloguemodel.setServiceId(service.getServiceID());
                cataloguemodel.setCatalogueText(descri);
                cataloguemodel.setDeliveryTime(deliveryTime);
                cataloguemodel.setWhatsApp(service.getWhatsAppNo());
                cataloguemodel.setPhoneNo(service.getMobile());
                cataloguemodel.setProductURL(prUrl);
                cataloguemodel.setCurrency(currency);

                if(isChecked){
                    cataloguemodel.setOnline("Y");
                }else {
                    cataloguemodel.setOnline("N");
                }

                if(!TextUtils.isEmpty(price)) {
                    cataloguemodel.setProductPrice(Double.parseDouble(price));
                }
                // A blank offer price copies the product price; if both are blank, neither is set.
                if(!TextUtils.isEmpty(offerPrice)){
                    cataloguemodel.setOfferPrice(Double.parseDouble(offerPrice));
                }else if(!TextUtils.isEmpty(price)){
                    cataloguemodel.setOfferPrice(Double.parseDouble(price));
                }
                // Delivery amounts go through Integer.parseInt, which accepts whole numbers only;
                // input such as 12.5 throws NumberFormatException here.
                if(!TextUtils.isEmpty(fixDeliveryCharge)) {
                    cataloguemodel.setFixedDeliveryCharge(Integer.parseInt(fixDeliveryCharge));
                }
                // The threshold and its charge are stored only as a pair; either one alone is
                // dropped.
                if(!TextUtils.isEmpty(deliveryChargeOnAmount) && !TextUtils.isEmpty(deliveryChargeAmount)) {
                    cataloguemodel.setAmountLessThen(Integer.parseInt(deliveryChargeOnAmount));
                    cataloguemodel.setDeliveryCharge(Integer.parseInt(deliveryChargeAmount));
                }
                cataloguemodel.setCreatedDate(currentDate());
                // Computed only when both prices were typed, not from the fallback. The ratio is
                // truncated to an int before subtracting: price 200 and offer 150 give 75, so 25;
                // price 199 and offer 150 give 75.37, truncated to 75, so also 25. An offer above
                // the price gives a negative percentage, for example 100 and 120 give -20.
                if(!TextUtils.isEmpty(price) && !TextUtils.isEmpty(offerPrice)) {
                    double discount = 100- (int)((Double.parseDouble(offerPrice) / Double.parseDouble(price))*100);
                    cataloguemodel.setDiscountPercentage((int)discount);
                }
                // Status "A" and priority 99 are the same for every new product saved here.
                cataloguemodel.setCreatedBy(email);
                cataloguemodel.setStatus("A");
                cataloguemodel.setPriority(99f);
                // The model is already built but is discarded when no photo was chosen; the user
                // can pick one and press save again.
                if(selectedImageUri != null) {
                    uploadCatalogue(cataloguemodel);
                }else {
                    Toast.makeText(getApplicationContext(), "Please select product photo!", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /**
     * Hides the progress bar whenever the screen returns to the foreground; the upload itself
     * shows a separate ProgressDialog.
     */
    @Override
    protected void onResume() {
        super.onResume();
        progressBar.setVisibility(View.GONE);
    }

    /**
     * The up arrow goes through showDiscardDialog instead of navigating directly; returning true
     * marks the event as handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        showDiscardDialog();
        return true;
    }

    /**
     * Yes dismisses this dialog and calls onBackPressed, which, with discardRequested still false,
     * shows its own discard dialog, so the user confirms there before the screen closes.
     */
    public void showDiscardDialog() {

        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_layout);
        dialog.setTitle("Delete Payment");
        TextView tv = dialog.findViewById(R.id.textDialogYesNoMessage);
        tv.setText("Discard draft?");
        Button yes = dialog.findViewById(R.id.btnDialogYes);
        yes.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                onBackPressed();
            }
        });
        Button no = dialog.findViewById(R.id.btnDialogNo);
        no.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Looks up the URI's MIME type through the ContentResolver and maps it to an extension, such
     * as jpg for image/jpeg; getExtensionFromMimeType returns null when the type is unknown.
     */
    public String getFileExtension(Uri uri) {
        ContentResolver cR = getContentResolver();
        MimeTypeMap mime = MimeTypeMap.getSingleton();
        return mime.getExtensionFromMimeType(cR.getType(uri));
    }


    /**
     * Returns true whether or not an upload starts; the outcome is reported only through the
     * completion listener.
     */
    private boolean uploadCatalogue(CatalogueModel catalogueModel) {

        // push() generates a new unique child key on the client without writing anything. The id
        // must be set before the storage path is built, because the path includes it.
        databaseRef = FirebaseDatabase.getInstance().getReference("CATALOGUE");
        String key = databaseRef.push().getKey();
        catalogueModel.setCatalogueId(key);

        if(selectedImageUri != null) {

            final ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setTitle("Uploading");
            progressDialog.show();
            // The object path is built from service id, product name, catalogue id and the
            // MIME-derived extension. The catalogue id keeps each product's path distinct, so
            // products with the same service and name do not share an image.
            final StorageReference imageRef = storageRef.child("CATALOGUE//" + catalogueModel.getServiceId() + catalogueModel.getName() + catalogueModel.getCatalogueId() + "." + getFileExtension(selectedImageUri));
            discardRequested = false;
                   // The upload task is chained. A failed upload rethrows its exception so the
                   // final listener sees an unsuccessful task, and a successful one is replaced by
                   // the download-URL request.
                   Task<Uri> urlTask= imageRef.putFile(selectedImageUri).continueWithTask(new Continuation<UploadTask.TaskSnapshot, Task<Uri>>() {
                        @Override
                        public Task<Uri> then(@NonNull Task<UploadTask.TaskSnapshot> task) throws Exception {

                            if (!task.isSuccessful()) {
                                throw task.getException();
                            }
                            // Continue with the task to get the download URL
                            return imageRef.getDownloadUrl();
                        }
                    })
                    .addOnCompleteListener(new OnCompleteListener<Uri>() {
                        @Override
                        public void onComplete(@NonNull Task<Uri> task) {
                            // On success, the download URL becomes the model's image,
                            // MenuDatabaseWriter stores the model, and the confirmation screen
                            // opens before this activity finishes. The record is written only
                            // after the image exists, so a failed upload leaves no database entry.
                            if (task.isSuccessful()){
                                Uri downloadUri = task.getResult();
                                System.out.println("Upload "+downloadUri);

                                if (downloadUri != null) {
                                    String url = downloadUri.toString();

                                    catalogueModel.setCatalogueImage(url);

                                    new MenuDatabaseWriter().saveCatalogue(catalogueModel);
                                    Intent intent = new Intent(AddCatalogueActivity.this,CatalogueConfirm.class);
                                    intent.putExtra("Message","Product successfully added into catalogue");
                                    startActivity(intent);
                                    finish();
                                }

                           } else {
                                // If either the upload or the URL request fails, the dialog closes
                                // and the form stays filled, so pressing save again retries with a
                                // fresh database key.
                                progressDialog.dismiss();
                                Toast.makeText(getApplicationContext(), "Upload failed, please try again!", Toast.LENGTH_SHORT).show();
                           }
                        }
                    });

        }
        return true;
    }

}
