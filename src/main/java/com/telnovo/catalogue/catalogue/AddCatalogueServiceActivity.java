/*
 * Collects a service listing from a form, checks the required fields and saves it as a Service
 * through ServiceRepository. A photo picked through the system chooser is kept as imageUri. On
 * Create, the photo is uploaded to Firebase Storage first and its download URL is put on the
 * service before saving; without a photo, the service is saved directly. After a save, Confirm
 * opens with the mobile number. When the "Need New Website?" radio is checked, a WebsiteRequest is
 * saved as well. The photo goes with the service only if it was picked before Create is tapped.
 */
package com.telnovo.catalogue.catalogue;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import com.telnovo.catalogue.R;
import com.telnovo.catalogue.app.BaseActivity;
import com.telnovo.catalogue.app.Confirm;
import com.telnovo.catalogue.seller.Service;
import com.telnovo.catalogue.seller.ServiceRepository;

import com.website.request.data.WebsiteRequest;
import com.website.request.data.WebsiteRequestRepository;

/**
 * As the OnClickListener it reacts only to the choose-image button, because the Create button gets
 * its own anonymous listener in onCreate.
 */
public class AddCatalogueServiceActivity extends BaseActivity  implements AdapterView.OnItemSelectedListener, View.OnClickListener {

    private EditText ownerNameInput, serviceNameInput, descriptionInput, mobileInput, whatsAppInput, websiteInput, addressInput, emailInput;

    private android.widget.EditText serviceForInput;

    private Button createButton;
    private Button chooseImageButton;


    RadioGroup radioGroup;
    RadioButton selectedRadio;

    /**
     * Created once in onCreate, so each Create tap refills this same instance before handing it to
     * uploadServiceImage.
     */
    Service service;
    private FirebaseAuth auth;


    StorageReference storageReference;


    /**
     * Set by onActivityResult after a pick. When it is non-null, uploadServiceImage uploads the
     * file before saving; when it is null, the service is saved without a photo.
     */
    private Uri imageUri;
    private ImageView imageView;
    private ProgressBar progressBar;
    /**
     * Used only as the on-screen preview; the upload reads the full file through imageUri, not
     * this thumbnail.
     */
    Bitmap selectedBitmap = null;

    private static final String[] LOCATION_PERMS={
            "android.permission.ACCESS_FINE_LOCATION"
    };


    /**
     * Request code that matches a result in onActivityResult to the picker launched by
     * launchImagePicker.
     */
    private static final int RESULT_LOAD_IMAGE = 234;


    private void launchImagePicker() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), RESULT_LOAD_IMAGE);

    }
    private void showWebsiteDialog() {

        final ViewGroup contentParent = (ViewGroup) findViewById(android.R.id.content);
        // The content parent is passed only so the dialog root's layout params resolve;
        // attachToRoot is false because the AlertDialog attaches the view itself.
        View dialogviews = LayoutInflater.from(this).inflate(R.layout.dialog_website, contentParent, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogviews);
        // With cancel turned off, Back and taps outside leave the dialog open, so the OK button is
        // the only way to close it.
        builder.setCancelable(false);
        final AlertDialog dialog = builder.create();
        Button ok = dialogviews.findViewById(R.id.buttonOk);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });


        dialog.show();

    }



    public void newWeb(View view) {
        showWebsiteDialog();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Acts only on this picker's request code, a RESULT_OK and a non-null content URI; a
        // cancelled pick leaves any earlier imageUri and preview as they were.
        if (requestCode == RESULT_LOAD_IMAGE && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            imageUri = data.getData();
            if (imageUri != null) {
                // The preview is scaled to 100 by 100, while imageUri keeps the reference to the
                // full picture for the later upload.
                selectedBitmap = loadThumbnail(this, imageUri, 100, 100);
                imageView.setImageBitmap(selectedBitmap);

            } else {
                Bitmap bitmap = (Bitmap) data.getExtras()
                        .get("data");

                imageView.setImageBitmap(bitmap);
            }

        }

    }

    @Override
    public void onClick(View view) {
        //Initializing Image Picker
        if (view == chooseImageButton) {
            launchImagePicker();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_service);

        // Keeps the soft keyboard closed when the screen opens, even though the form is full of
        // text fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The Up arrow shown here is handled in onSupportNavigateUp, which acts as Back.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Service Registration");



        auth = FirebaseAuth.getInstance();

        ownerNameInput = (EditText) findViewById(R.id.ownerName);
        serviceNameInput = (EditText) findViewById(R.id.name);
        descriptionInput = (EditText) findViewById(R.id.service_desc);
        mobileInput = (EditText) findViewById(R.id.mobile);
        whatsAppInput = (EditText) findViewById(R.id.whatsappNo);
        EditText w4bWhatsAppInput = (android.widget.EditText) findViewById(R.id.w4b_whatsAppNo);
        EditText pinCodeInput = (EditText) findViewById(R.id.pinCode);
        websiteInput = (EditText) findViewById(R.id.webUrl);
        addressInput = (EditText) findViewById(R.id.address);
        emailInput = (EditText) findViewById(R.id.email);
        serviceForInput = (EditText) findViewById(R.id.slogan);

        service = new Service();

        chooseImageButton = (Button) findViewById(R.id.buttonChoose);
        chooseImageButton.setText("upload shop photo");
        chooseImageButton.setOnClickListener(this);


        imageView = (ImageView) findViewById(R.id.imageView);

        createButton = (Button) findViewById(R.id.sign_up_button);
        createButton.setText("Create Service");
        radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);


        // Root of the default Storage bucket; uploadServiceImage builds each photo's path under
        // it.
        storageReference = FirebaseStorage.getInstance().getReference();
        FirebaseDatabase.getInstance().getReference("SERVICE");






        createButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Owner, service name, mobile, WhatsApp, description and email are trimmed;
                // address, website and serviceFor are not, so an address made only of spaces
                // passes the empty check.
                String ownerName = ownerNameInput.getText().toString().trim();
                String serviceName = serviceNameInput.getText().toString().trim();
                String mobile = mobileInput.getText().toString().trim();
                String whatsApp = whatsAppInput.getText().toString().trim();
                String desc = descriptionInput.getText().toString().trim();
                String email = emailInput.getText().toString().trim();
                String address = addressInput.getText().toString();
                String web = websiteInput.getText().toString();
                String serviceFor = serviceForInput.getText().toString();
                // The checks run in form order, and the first failure shows a toast and a field
                // error and returns before anything is saved. Email and WhatsApp are never checked
                // and may be empty.
                if (TextUtils.isEmpty(ownerName)) {
                    Toast.makeText(getApplicationContext(), "Enter Owner Name!", Toast.LENGTH_SHORT).show();
                    ownerNameInput.setError("Enter Owner Name!");
                    ownerNameInput.requestFocus(serviceName.length());
                    return;
                }
                if (TextUtils.isEmpty(serviceName)) {
                    Toast.makeText(getApplicationContext(), "Enter Service Name!", Toast.LENGTH_SHORT).show();
                    serviceNameInput.setError("Enter Service Name!");
                    serviceNameInput.requestFocus(serviceName.length());
                    return;
                }
                if (TextUtils.isEmpty(desc)) {
                    Toast.makeText(getApplicationContext(), "Enter Service Description !", Toast.LENGTH_SHORT).show();
                    descriptionInput.setError("Enter Service Description !");
                    descriptionInput.requestFocus(serviceName.length());
                    return;
                }
                if (TextUtils.isEmpty(mobile)) {
                    Toast.makeText(getApplicationContext(), "Enter Mobile no.!", Toast.LENGTH_SHORT).show();
                    mobileInput.setError("Enter Mobile no.!");
                    mobileInput.requestFocus(serviceName.length());
                    return;
                }

                // The mobile number must be exactly 10 characters after trimming: "987654321" (9)
                // is rejected, while "98765 4321" (10, with an inner space) passes, because digits
                // are not checked.
                if (mobile.length() < 10 || mobile.length() > 10) {
                    Toast.makeText(getApplicationContext(), "Enter 10 Digit mobile no.", Toast.LENGTH_SHORT).show();
                    mobileInput.setError("Enter 10 Digit mobile no.");
                    mobileInput.requestFocus(serviceName.length());
                    return;
                }

                if (TextUtils.isEmpty(address)) {
                    Toast.makeText(getApplicationContext(), "Enter Shop Address!", Toast.LENGTH_SHORT).show();
                    addressInput.setError("Enter Shop Address!");
                    addressInput.requestFocus(serviceName.length());
                    return;
                }

                // The bar is hidden again only in onResume, so it stays visible until the user
                // comes back to this screen, for example from Confirm.
                progressBar.setVisibility(View.VISIBLE);


                service.setOwnerName(ownerName);
                service.setServiceName(serviceName);
                // The empty id is replaced in uploadServiceImage, but only on the photo path.
                service.setId("");
                service.setEmail(email);
                service.setServiceDesc(desc);
                service.setMobile(mobile);
                service.setWhatsAppNo(whatsApp);
                service.setAddress(address);
                service.setShopNo("");
                service.setServiceSector("");
                service.setCreatedDate(currentDate());
                service.setStatus("A");
                service.setOnlineMode("Y");
                // Assumes a user is signed in, because getCurrentUser() is dereferenced directly
                // here and again for the website request.
                service.setCreatedBy(auth.getCurrentUser().getEmail());
                service.setServiceOwnedBy(auth.getCurrentUser().getEmail());

                // From here on, the setters write fixed values rather than form input, apart from
                // the website and serviceFor fields.
                service.setField1("O");
                service.setShopOpenTime("9:00 AM");
                service.setShopCloseTime("10:00 PM");
                service.setField4("0");
                service.setField5("0");
                service.setField6("");
                service.setField7("");
                service.setField8("");
                service.setField9("");
                service.setField10("");
                service.setMinDeliveryTime("30");


                service.setPayTM("");
                service.setGooglePay("");
                service.setPhonePay("");
                service.setUPI("");


                service.setServiceCategory("S");
                service.setServiceOccupation("");
                service.setSlotDeactivateTime("0");
                service.setWebsite(web);

                service.setSlogan("");
                service.setServiceFor(serviceFor);
                // Overrides the empty occupation set a few lines above, so the service is stored
                // with this value.
                service.setServiceOccupation("Food Services");
                service.setDeliveryType("A");
                service.setDeliveryOption("H");
                service.setServiceOccupationCode("CA");

                // Returns at once while the upload runs in the background. The service is saved
                // after its photo's download URL arrives, or at once when no image was picked.
                boolean result = uploadServiceImage(service);

                // With no radio checked, getCheckedRadioButtonId gives -1, findViewById(-1) gives
                // null and type stays null.
                selectedRadio = findViewById(radioGroup.getCheckedRadioButtonId());

                String type = null;

                if (selectedRadio != null) {
                    type = selectedRadio.getText().toString();
                }

                // Putting the constant first makes a null type simply compare false. The request
                // is saved right after the upload starts, so it does not wait for the service save
                // or depend on whether it succeeds.
                if("Need New Website?".equalsIgnoreCase(type)) {

                    WebsiteRequestRepository website = new WebsiteRequestRepository();
                    WebsiteRequest websiteDetails = new WebsiteRequest();
                    websiteDetails.setOwnerName(ownerName);
                    websiteDetails.setMobile(mobile);
                    websiteDetails.setServiceName(serviceName);
                    websiteDetails.setWhatsAppNo(whatsApp);
                    websiteDetails.setCreatedDate(BaseActivity.currentDate());
                    websiteDetails.setCreatedBy(auth.getCurrentUser().getEmail());
                    website.saveWebsiteRequest(websiteDetails);

                }

                // Confirm opens from uploadServiceImage, once the service has been saved. This
                // screen is not finished, so Back returns to it.

            }
        });


    }



    /**
     * Spinner callback that reads the chosen item's text; neither listed case takes any action.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
        // An item was selected. You can retrieve the selected item using
        // parent.getItemAtPosition(pos)

        String category = parent.getItemAtPosition(position).toString();
        switch (category) {
            case "Samsung":
                break;
            case "Select one Product":
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // Another interface callback
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Hides the bar that the Create handler shows, including when the user returns from
        // Confirm after a save.
        progressBar.setVisibility(View.GONE);
    }


    @Override
    public boolean onSupportNavigateUp() {
        // Up behaves like Back, so it leaves the screen the same way the system Back key does.
        onBackPressed();
        return true;
    }


    public String getFileExtension(Uri imageUri) {
        ContentResolver contentResolver = getContentResolver();
        MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
        // Maps the content URI's MIME type to an extension, for example image/jpeg to "jpg"; it
        // returns null when the type is unknown or has no mapping.
        return mimeTypeMap.getExtensionFromMimeType(contentResolver.getType(imageUri));
    }


    /**
     * Uploads the picked photo, then stores its download URL on the service and saves the service.
     * Without a picked image the service is saved at once.
     */
    private boolean uploadServiceImage(Service serviceDto) {

        if (imageUri != null) {
            final ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setTitle("Uploading");

            // The object name joins the service name, the mobile number, the
            // BaseActivity.getTimeWithMillis("X") value and the extension, for example
            // "service_photos/Cakes9876543210" + that value + ".jpg".
            StorageReference fileRef = storageReference.child("service_photos/" + serviceDto.getServiceName() + serviceDto.getMobile() + BaseActivity.getTimeWithMillis("X") + "." + getFileExtension(imageUri));

            // The continuation turns the upload result into a download-URL request, so the
            // complete listener receives the photo's public URL rather than the upload snapshot.
            fileRef.putFile(imageUri).continueWithTask(new Continuation<UploadTask.TaskSnapshot, Task<Uri>>() {

                @Override
                public Task<Uri> then(Task<UploadTask.TaskSnapshot> task) throws Exception {
                    if (!task.isSuccessful()) {
                        // Rethrowing the upload error fails the chained task, which skips
                        // getDownloadUrl and sends the error to the failure listener below.
                        throw task.getException();
                    }
                    return fileRef.getDownloadUrl();
                }
            }).addOnCompleteListener(new OnCompleteListener<Uri>() {

                @Override
                public void onComplete(Task<Uri> task) {
                    // A failed task does nothing here, since the failure listener handles it; a
                    // null URL also saves nothing and opens no Confirm.
                    if (task.isSuccessful()) {
                        Uri downloadUri = task.getResult();
                        System.out.println("Upload " + downloadUri);
                        if (downloadUri != null) {
                            String profileUrl = downloadUri.toString();
                            // The id is taken from the service sector field, so the id stored with
                            // a photo equals whatever sector value the service carries.
                            String serviceId = serviceDto.getServiceSector();
                            serviceDto.setId(serviceId);
                            serviceDto.setImageId(profileUrl);
                            ServiceRepository serviceRepository = new ServiceRepository();
                            serviceRepository.saveService(serviceDto);
                            openConfirm(serviceDto.getMobile());
                        }

                    }
                }
            }).addOnFailureListener(new OnFailureListener() {

                @Override
                public void onFailure( Exception e) {
                    // Dismissing is harmless here, because this dialog was created but never
                    // shown.
                    progressDialog.dismiss();
                    Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();

                }
            });

        } else {
            // Without a picked image, the save and Confirm happen straight away on this thread,
            // before the method returns true.
            new ServiceRepository().saveService(serviceDto);
            openConfirm(serviceDto.getMobile());
        }

        return true;

    }

    private void openConfirm(String mobile) {
        // Starts Confirm with the message, the mobile number and the whatsapp flag "Y" as extras.
        // This activity stays on the back stack.
        Intent intent = new Intent(getApplicationContext(), Confirm.class);
        intent.putExtra("Message", "Your Service has been successfully created. Once verified and approved your added service will be visible.");
        intent.putExtra("mobileNo", mobile);
        intent.putExtra("whatsapp", "Y");
        startActivity(intent);
    }


}
