/*
 * Lets a user fill in a form that registers a new service catalogue entry with a photo, which is
 * stored in Firebase Storage before the filled Service is handed to FirebaseRepository. onCreate
 * prefills the form from the "MyPrefs" preferences and opens a login dialog when neither a stored
 * email nor a Firebase user exists. The photo comes from the gallery or the camera through a
 * bottom sheet, and onActivityResult records it in imageUri, which the create button requires. The
 * create handler validates the fields, copies them with fixed defaults into the shared service
 * object, and calls uploadServiceAndSave. That method uploads the photo, fetches its download URL,
 * saves the service, sends a push notification and opens the confirmation screen.
 */
package com.telnovo.catalogue.catalogue;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import butterknife.ButterKnife;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.StorageTask;
import com.google.firebase.storage.UploadTask;
import com.onesignal.OneSignal;
import com.telnovo.catalogue.R;
import com.telnovo.catalogue.app.BaseActivity;
import com.telnovo.catalogue.app.FirebaseRepository;
import com.telnovo.catalogue.login.LoginActivity_Single_Sign_in;
import com.telnovo.catalogue.login.OTPLoginActivity;
import com.telnovo.catalogue.seller.Service;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * The service, imageUri and cameraImageUri fields carry state between the click handlers, the
 * activity results and the upload callbacks, so they must keep their meaning across those steps.
 */
public class CreateServiceActivity extends BaseActivity {
    private EditText pinCodeField;
    private EditText ownerNameField;
    private EditText serviceNameField;
    private EditText mobileField;
    private EditText whatsAppField;
    private EditText addressField;
    private EditText descriptionField;
    private EditText emailField;
    private EditText sloganField;
    private EditText webUrlField;
    private StorageReference storageRef;
    private DatabaseReference databaseRef;
    private ImageView imageView;
    LinearLayout layoutBottomSheet;
    LinearLayout bottomSheetLayout;
    CheckBox onlineCheckBox;
    String userEmail;
    String pinCode;
    String catalogueType;
    String currentAddress;
    String countyName;
    String phoneNo;
    String name;
    String dialingCode;
    String currency;
    private FirebaseAuth firebaseAuth;
    /**
     * Request codes passed to startActivityForResult so that onActivityResult can tell a gallery
     * pick (234) from a camera capture (1).
     */
    private final int PICK_IMAGE_REQUEST = 234;
    private final int TAKE_PICTURE = 1;

    /**
     * Set just before the camera is launched and read back in onActivityResult, where it becomes
     * imageUri only if the captured file decodes to a bitmap.
     */
    private Uri cameraImageUri = null;

    private File cacheDir;

    private static final String[] LOCATION_PERMS = {
            Manifest.permission.ACCESS_FINE_LOCATION
    };
    boolean exitConfirmed = false;

    /**
     * The photo to upload; null means no photo, which makes the create handler stop with a toast.
     * The remove button resets it to null.
     */
    private Uri imageUri = null;

    BottomSheetBehavior bottomSheetBehavior;

    /**
     * Thumbnail of the last gallery pick, made by BaseActivity.loadThumbnail with 500 by 500 as
     * arguments.
     */
    Bitmap selectedBitmap = null;

    /**
     * Built once per activity instance and filled by the create handler. The upload callbacks then
     * add the ID and image fields before it is saved.
     */
    Service service;

    java.util.Map<String, String> paramAdd=new HashMap<>();

    private ProgressBar progressBar;

    /**
     * Creating the Service here means service is never null when onCreate reads getImageId() or
     * the create handler fills it.
     */
    public CreateServiceActivity(){
        service = new Service();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only a finger-down event is checked, so a drag that starts inside the sheet and ends
        // outside it does not collapse the sheet.
        if(event.getAction() == MotionEvent.ACTION_DOWN) {
            if(bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                Rect outRect = new Rect();
                bottomSheetLayout.getGlobalVisibleRect(outRect);
                // Raw coordinates are screen-based, which matches getGlobalVisibleRect, so the
                // test works whatever view received the touch. The event is still passed on to
                // super in every case.
                if(!outRect.contains((int)event.getRawX(), (int)event.getRawY())) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }
        }
        return super.dispatchTouchEvent( event );
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.create_catalogue_service_activity);
        // Keeps the keyboard closed when the form opens, even though it has editable fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Catalogue Account Creation");

        // The literal goes first in each equalsIgnoreCase call, so a missing extra (null) matches
        // nothing and the subtitle is left unset. A value such as "meal" still matches "Meal".
        catalogueType = getIntent().getStringExtra("catalogueType");
        if("Meal".equalsIgnoreCase(catalogueType)){
            getSupportActionBar().setSubtitle("Meal Service Catalogue");
        }else if("Fruits".equalsIgnoreCase(catalogueType)){
            getSupportActionBar().setSubtitle("Fruits and Vegetable Catalogue");
        }else if("Grocery".equalsIgnoreCase(catalogueType)){
            getSupportActionBar().setSubtitle("Grocery Catalogue");
        }else if("Service".equalsIgnoreCase(catalogueType)){
            getSupportActionBar().setSubtitle("Service Catalogue");
        }else if("Style".equalsIgnoreCase(catalogueType)){
            getSupportActionBar().setSubtitle("Style and Beauty Catalogue");
        }else if("Trendy".equalsIgnoreCase(catalogueType)){
            getSupportActionBar().setSubtitle("Trendy and Fashion Catalogue");
        }else if("Health".equalsIgnoreCase(catalogueType)){
            getSupportActionBar().setSubtitle("Health,Fitness and Medical Catalogue");
        }else if("Entertainment".equalsIgnoreCase(catalogueType)){
            getSupportActionBar().setSubtitle("Entertainment Catalogue");
        }else if("Education".equalsIgnoreCase(catalogueType)){
            getSupportActionBar().setSubtitle("Education Catalogue");
        }else if("Rest".equalsIgnoreCase(catalogueType)){
            getSupportActionBar().setSubtitle("New Catalogue");
        }



        firebaseAuth = FirebaseAuth.getInstance();
        // ButterKnife.bind must run before layoutBottomSheet is used on the next line.
        ButterKnife.bind(this);
        final Bundle bundle = this.getIntent().getExtras();

        // bottomSheetBehavior is read in dispatchTouchEvent on every touch, so it must be set here
        // before the user can interact.
        bottomSheetBehavior = BottomSheetBehavior.from(this.layoutBottomSheet);

        bottomSheetLayout = (LinearLayout) findViewById(R.id.bottom_sheet_service_creation);
        ImageView removeImage = (ImageView) bottomSheetLayout.findViewById(R.id.image_remove);
        ImageView openGallery = (ImageView) bottomSheetLayout.findViewById(R.id.image_gallery);
        ImageView takePicture = (ImageView) bottomSheetLayout.findViewById(R.id.image_camera);

        // Camera pictures are written to the external cache folder
        cacheDir = getExternalCacheDir();

        // The sheet starts hidden; the photo view's click handler toggles it, and onActivityResult
        // hides it again after any result.
        bottomSheetLayout.setVisibility(View.GONE);

        final SharedPreferences AppPrefs = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        SharedPreferences.Editor editor1 = AppPrefs.edit();
        // Each value defaults to null when the key is absent, and the later prefill and phone
        // trimming depend on which ones are present.
        userEmail = AppPrefs.getString("email", null);
        pinCode = AppPrefs.getString("pinCode", null);
        currentAddress = AppPrefs.getString("currentAddress", null);
        phoneNo = AppPrefs.getString("phoneNo", null);
        dialingCode = AppPrefs.getString("dialingCode", null);
        countyName = AppPrefs.getString("countyName", null);
        name = AppPrefs.getString("name", null);
        String playerId = AppPrefs.getString("playerId", null);
        currency = AppPrefs.getString("currency", null);

        // The login dialog appears only when there is no stored email and firebaseAuth.getCurrentUser() is
        // null. With no stored email but a non-null firebaseAuth.getCurrentUser(), the email comes from
        // firebaseAuth.getCurrentUser().getEmail() instead.
        if (userEmail == null && firebaseAuth.getCurrentUser() == null){
            showLoginDialog();
        }else if(userEmail == null) {
            userEmail = firebaseAuth.getCurrentUser().getEmail();
        }

        // Clearing imageUri here means the create button will refuse to proceed until a new photo
        // is chosen.
        removeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageView.setImageResource(R.drawable.ic_image_ash_24dp);
                imageUri = null;
            }
        });

        openGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openImagePicker();
            }

        });

        takePicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    // The timestamp in milliseconds gives each capture its own name, e.g.
                    // outputImage_1700000000000.png.
                    String filename = "outputImage_" + System.currentTimeMillis() + ".png";
                    File outputFile = new File(cacheDir, filename);
                    // Replace a file left over with the same name
                    if (outputFile.exists()) {
                        outputFile.delete();
                    }
                    // Create the output file
                    outputFile.createNewFile();
                    // On Android 7 and later this is a content URI from FileProvider, which the
                    // camera app needs in order to write into the app's cache folder.
                    cameraImageUri = getFileUri(outputFile);
                    Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
                    // An IOException from createNewFile lands in the catch below and is only
                    // logged, so the camera is not launched and cameraImageUri may hold a stale
                    // value.
                    startActivityForResult(takePictureIntent, TAKE_PICTURE);
                } catch (IOException ex) {
                    // Error occurred while creating the File
                    Log.e("TAKE_PICTURE", ex.getMessage(), ex);
                }
            }
        });


        onlineCheckBox = (CheckBox) findViewById(R.id.online);
        ownerNameField = (EditText) findViewById(R.id.ownerName);
        ownerNameField.setText(name);
        serviceNameField = (EditText) findViewById(R.id.name);
        descriptionField = (EditText) findViewById(R.id.description);
        mobileField = (EditText) findViewById(R.id.mobile);
        // The stored number keeps everything after the first dialingCode.length() characters. For
        // example, dialing code "+91" and stored "+919876543210" show "9876543210". With no
        // dialing code, the stored number is shown unchanged.
        if(dialingCode != null) {
            int dialingCodeLength = dialingCode.length();
            phoneNo = phoneNo.substring(dialingCodeLength, phoneNo.length());
        }
        mobileField.setText(phoneNo);
        whatsAppField = (EditText) findViewById(R.id.whatsappNo);
        webUrlField = (EditText) findViewById(R.id.webUrl);
        addressField = (EditText) findViewById(R.id.address);
        addressField.setText(currentAddress);
        emailField = (EditText) findViewById(R.id.email);
        emailField.setText(userEmail);
        sloganField = (EditText) findViewById(R.id.slogan);
        pinCodeField = (EditText) findViewById(R.id.txt_pin_code);
        pinCodeField.setText(pinCode);
        imageView = (ImageView) findViewById(R.id.imageView);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The handler toggles between VISIBLE and GONE. A sheet that is INVISIBLE matches
                // neither branch and stays as it is.
                if (bottomSheetLayout.getVisibility() == View.VISIBLE) {
                    bottomSheetLayout.setVisibility(view.GONE);
                } else if (bottomSheetLayout.getVisibility() == view.GONE) {
                    bottomSheetLayout.setVisibility(view.VISIBLE);
                }
            }
        });
        /*load photo from service entity*/
        String imgName = service.getImageId();
        // When an image ID is set, it is treated as a storage URL. The file is downloaded to a
        // temp file and decoded into the photo view on success. Failures are ignored, which leaves
        // the placeholder image.
        if(imgName != null) {
            FirebaseStorage storage = FirebaseStorage.getInstance();
            StorageReference httpsReference = storage.getReferenceFromUrl(imgName);
            try {
                final File tempFile = File.createTempFile("images", "jpg");
                StorageTask<FileDownloadTask.TaskSnapshot> storageTask = httpsReference.getFile(tempFile);
                // Add a listener to know when the download is done or if it failed
                storageTask.addOnSuccessListener(new OnSuccessListener<FileDownloadTask.TaskSnapshot>() {
                    @Override
                    public void onSuccess(FileDownloadTask.TaskSnapshot taskSnapshot) {
                        Bitmap bitmap = BitmapFactory.decodeFile(tempFile.getAbsolutePath());
                        imageView.setImageBitmap(bitmap);
                    }
                });
                storageTask.addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                    }
                });
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }

        progressBar = (ProgressBar) findViewById(R.id.progressBar);

        // storageRef is the bucket root, and uploadServiceAndSave builds the photo path under it.
        storageRef = FirebaseStorage.getInstance().getReference();
        databaseRef = FirebaseDatabase.getInstance().getReference("SERVICE");

        Button btnCreate = (Button) findViewById(R.id.create);
        btnCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text fields are trimmed, but address, website and slogan keep their spaces,
                // so an address of only spaces passes the empty check below.
                String ownerName = ownerNameField.getText().toString().trim();
                String name = serviceNameField.getText().toString().trim();
                String mobileNo = mobileField.getText().toString().trim();
                String whatsAppNo = whatsAppField.getText().toString().trim();
                String serviceDesc = descriptionField.getText().toString().trim();
                String email = emailField.getText().toString().trim();
                String pinCode = pinCodeField.getText().toString().trim();
                String serviceAddress = addressField.getText().toString();
                String webUrl = webUrlField.getText().toString();
                String serviceFor = sloganField.getText().toString();
                Boolean isOnlineCheck = onlineCheckBox.isChecked();

                // Checks run in this order and stop at the first failure with a toast. The photo
                // comes first, then owner, service name, description, mobile, address and pin
                // code. WhatsApp, email, website and slogan are optional.
                if(imageUri == null){
                    Toast.makeText(getApplicationContext(), "Upload Catalogue service Photo!", Toast.LENGTH_SHORT).show();
                    return;
                }else if (TextUtils.isEmpty(ownerName)) {
                    Toast.makeText(getApplicationContext(), "Enter Owner Name!", Toast.LENGTH_SHORT).show();
                    ownerNameField.setError("Enter Owner Name!");
                    ownerNameField.requestFocus(name.length());
                    return;
                }else if (TextUtils.isEmpty(name)) {
                    Toast.makeText(getApplicationContext(), "Enter Service Name!", Toast.LENGTH_SHORT).show();
                    serviceNameField.setError("Enter Service Name!");
                    serviceNameField.requestFocus(name.length());
                    return;
                }else if (TextUtils.isEmpty(serviceDesc)) {
                    Toast.makeText(getApplicationContext(), "Enter Service Description !", Toast.LENGTH_SHORT).show();
                    descriptionField.setError("Enter Service Description !");
                    descriptionField.requestFocus(name.length());
                    return;
                }else if (TextUtils.isEmpty(mobileNo)) {
                    Toast.makeText(getApplicationContext(), "Enter Mobile number with country code!", Toast.LENGTH_SHORT).show();
                    mobileField.setError("Enter Mobile no.!");
                    mobileField.requestFocus(name.length());
                    return;
                }else if (TextUtils.isEmpty(serviceAddress)) {
                    Toast.makeText(getApplicationContext(), "Enter Service Address!", Toast.LENGTH_SHORT).show();
                    addressField.setError("Enter Service Address!");
                    addressField.requestFocus(name.length());
                    return;
                }else if (TextUtils.isEmpty(pinCode)) {
                    Toast.makeText(getApplicationContext(), "Enter PinCode!", Toast.LENGTH_SHORT).show();
                    pinCodeField.setError("Enter PinCode!");
                    pinCodeField.requestFocus(pinCode.length());
                    return;
                }
                // The spinner stays visible until onResume hides it, which happens when the user
                // returns to this activity after the confirmation screen.
                progressBar.setVisibility(View.VISIBLE);

               service.setOwnerName(ownerName);
                service.setServiceName(name);
                // The ID starts empty. Once the upload succeeds it is replaced with the service
                // sector, which is also set to an empty string below.
                service.setId("");
                service.setEmail(email);
                service.setServiceDesc(serviceDesc);
                // A number without "+" gets the stored dialing code in front. For example,
                // "9876543210" with "+91" becomes "+919876543210", and with no dialing code it
                // stays "9876543210". An empty WhatsApp field therefore becomes just the dialing
                // code.
                if(!mobileNo.contains("+")) {
                    service.setMobile((dialingCode != null ? dialingCode : "") + mobileNo);
                }else{
                    service.setMobile(mobileNo);
                }
                if(!whatsAppNo.contains("+")) {
                    service.setWhatsAppNo((dialingCode != null ? dialingCode : "") + whatsAppNo);
                }else{
                    service.setWhatsAppNo(whatsAppNo);
                }
                service.setAddress(serviceAddress);
                service.setShopNo("");
                service.setPinCode(pinCode);
                service.setServiceSector("");
                // Status, mode flags, opening hours, delivery settings, display order 99 and app
                // type are fixed defaults. Only the fields read above and the category, country
                // and currency come from the user or from preferences.
                service.setCreatedDate(BaseActivity.currentDate());
                service.setStatus("A");
                // The checkbox maps to "Y" or "N" in onlineMode.
                if(isOnlineCheck){
                    service.setOnlineMode("Y");
                }else{
                    service.setOnlineMode("N");
                }
                // Both the creator and the owner come from userEmail, which was taken from
                // preferences or the Firebase user in onCreate, not from the editable email field.
                service.setCreatedBy(userEmail);
                service.setServiceOwnedBy(userEmail);
                service.setField1("O");
                service.setShopOpenTime("9:00 AM");
                service.setShopCloseTime("10:00 PM");
                service.setField4("0");
                service.setField5("0");
                service.setMinDeliveryTime("30");
                service.setPayTM("");
                service.setGooglePay("");
                service.setPhonePay("");
                service.setUPI("");
                service.setWebsite(webUrl);
                service.setServiceOccupation("");
                service.setSlotDeactivateTime("0");
                service.setServiceFor(serviceFor);
                service.setDeliveryType("A");
                service.setDeliveryOption("H");
                service.setServiceOccupationCode("CA");
                service.setServiceCategory(catalogueType);
                service.setDisplayOrder(99);
                // The device's OneSignal user ID is stored with the service as its player ID.
                // sendPushNotification later reads the same ID as its recipient.
                String playerId = OneSignal.getDeviceState().getUserId();
                service.setPlayerId(playerId);
                service.setAppType("CB");
                service.setCountyName(countyName);
                service.setCurrency(currency);

                util.logging.AppLogger.log("ServiceService " + service);
                // The returned boolean is ignored; the outcome is reported only through the upload
                // callbacks.
                uploadServiceAndSave();

            }
        });

    }



    //method for image gallery opening
    private void openImagePicker() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), PICK_IMAGE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The gallery branch needs RESULT_OK and a non-null data URI. A cancelled pick leaves the
        // previous imageUri and preview in place.
        if (requestCode == PICK_IMAGE_REQUEST && resultCode == RESULT_OK && data != null && data.getData() != null){
            imageUri = data.getData();
            if (imageUri != null) {
                // The preview shows a thumbnail, but the upload uses the full content at imageUri.
                selectedBitmap = BaseActivity.loadThumbnail(this, imageUri, 500, 500);
                imageView.setImageBitmap(selectedBitmap);
            } else {
                Bitmap imageBitmap = (Bitmap) data.getExtras().get("data");
                imageView.setImageBitmap(imageBitmap);
            }
        } else if (requestCode == TAKE_PICTURE && resultCode == RESULT_OK) {
            Bitmap bitmap = null;
            try {
                bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(cameraImageUri));
                imageView.setImageBitmap(bitmap);
                // The captured photo becomes the one to upload
                if (bitmap != null) {
                    imageUri = cameraImageUri;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // This runs for every result, cancelled ones included, so the photo sheet always closes
        // after returning from the picker or camera.
        bottomSheetLayout.setVisibility(View.GONE);
    }

    /**
     * The value from databaseRef.push().getKey() becomes the service ID before the storage path is built,
     * so the photo path contains that ID. Example: category "Meal", ID "abc", name "Tiffin" and a
     * jpeg pick give "service_photos/Meal/abc/Tiffin.jpg".
     */
    private boolean uploadServiceAndSave(){
        // push() only creates a new unique key under "SERVICE" on the client and writes nothing.
        // The service is stored later by FirebaseRepository.saveService.
        databaseRef = FirebaseDatabase.getInstance().getReference("SERVICE");
        DatabaseReference  databaseReference= databaseRef.push();
        String serviceIdKey = databaseReference.getKey();
        service.setServiceID(serviceIdKey);
        // The create handler already requires imageUri to be set, so this branch is the normal
        // path. If imageUri were null, nothing would be uploaded or saved and the method would
        // still return true.
        if(imageUri != null){
        final ProgressDialog progressDoalog = new ProgressDialog(CreateServiceActivity.this);
        progressDoalog.setTitle("Uploading");
        progressDoalog.show();
        // If getFileExtension returns null, string concatenation puts the text "null" in the file
        // name, e.g. "Tiffin.null".
        final StorageReference ref = storageRef.child( "service_photos/" + service.getServiceCategory() + "/" + service.getServiceID() + "/" + service.getServiceName()+"."
                +getFileExtension(imageUri));
            // putFile runs first. The continuation asks for the download URL only after a
            // successful upload, and both listeners attach to the final URL task.
            ref.putFile(imageUri)
                    .continueWithTask(new Continuation<UploadTask.TaskSnapshot, Task<Uri>>() {
                        @Override
                        public Task<Uri> then(Task<UploadTask.TaskSnapshot> task) throws Exception {
                            // When the check on task.isSuccessful() fails, the exception from task.getException() is
                            // thrown. This stops the chain before ref.getDownloadUrl() runs, so the OnFailureListener
                            // listener at the end shows that message.
                            if (!task.isSuccessful()) {
                                throw task.getException();
                            }
                            // Continue with the task to get the download URL
                            return ref.getDownloadUrl();
                        }
                    })
                    .addOnCompleteListener(new OnCompleteListener<Uri>() {
                        @Override
                        public void onComplete(Task<Uri> task) {
                            // A failed task is handled by the failure listener below, and this
                            // listener does nothing with it. In that case, and when the URL is
                            // null, the progress dialog is not dismissed here.
                            if (task.isSuccessful()) {
                                Uri downloadUri = task.getResult();
                                System.out.println("Upload " + downloadUri);
                                if (downloadUri != null) {
                                    String imgName = downloadUri.toString();
                                    service.setId(service.getServiceSector());
                                    // The same download URL is stored as both the image ID and the
                                    // full image ID.
                                    service.setImageId(imgName);
                                    service.setFullImageId(imgName);

                                    FirebaseRepository firebaseRepository = new FirebaseRepository();
                                    firebaseRepository.saveService(service);
                                    // The dialog is dismissed only after saveService has been
                                    // called, but saveService's result is not awaited, so the
                                    // confirmation screen can open before the save completes.
                                    progressDoalog.dismiss();
                                    sendPushNotification("Your request has been approved.");
                                    Intent intentCatalogueConfirm = new Intent(getApplicationContext(),
                                            com.telnovo.catalogue.catalogue.CatalogueConfirm.class);
                                    // CatalogueConfirm receives the message text and a "type" of
                                    // "Home" as extras. This activity is not finished, so it stays
                                    // underneath.
                                    intentCatalogueConfirm.putExtra("Message", "Your Service has been successfully created. Once verified and approved your added service will be visible.");
                                    intentCatalogueConfirm.putExtra("type", "Home");
                                    startActivity(intentCatalogueConfirm);
                                }
                            }
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            progressDoalog.dismiss();
                            Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    });
        }
        return true;
    }

    //Login dialog Window
    private void showLoginDialog() {
        // Using the content view as parent lets the layout's parameters resolve. With attachToRoot
        // false, the dialog view is not added to that parent.
        ViewGroup viewGroup =  findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_app_login, viewGroup, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        // The dialog cannot be dismissed by back or by tapping outside, and neither button
        // dismisses it. It stays up until a login activity is opened over it.
        builder.setCancelable(false);
        final Dialog logInAlertDialog = builder.create();

        Button googleButton = (Button) dialogView.findViewById(R.id.google);
        Button otpButton = (Button) dialogView.findViewById(R.id.otp);

        googleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both login routes receive action "createService" and the catalogue type, so the
                // login activities can tell where the user came from and which catalogue was
                // chosen.
                Intent intent1 = new Intent(getApplicationContext(), LoginActivity_Single_Sign_in.class);
                intent1.putExtra("action", "createService");
                intent1.putExtra("catalogueType", catalogueType);
                startActivity(intent1);
            }
        });
        otpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent66 = new Intent(getApplicationContext(), OTPLoginActivity.class);
                intent66.putExtra("action", "createService");
                intent66.putExtra("catalogueType", catalogueType);
                startActivity(intent66);
            }
        });
        logInAlertDialog.show();
    }


    @Override
    public void onBackPressed() {
        // Back press works in two passes. The first call shows the "Discard draft?" dialog with
        // exitConfirmed false. Yes sets exitConfirmed and calls this method again, and that second
        // call dismisses its new dialog and finishes through super.onBackPressed.
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_layout);
        dialog.setTitle("Delete Payment");

        TextView textMessage = (TextView) dialog.findViewById(R.id.textDialogYesNoMessage);
        textMessage.setText("Discard draft?");

        Button btnYes = (Button) dialog.findViewById(R.id.btnDialogYes);
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exitConfirmed = true;
                onBackPressed();
            }
        });

        Button btnNo = (Button) dialog.findViewById(R.id.btnDialogNo);
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
        // On the first call this check is false, so the activity stays open until the user
        // answers.
        if (exitConfirmed) {
            dialog.dismiss();
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hides the spinner shown by the create button each time the activity returns to the
        // foreground, including after coming back from CatalogueConfirm.
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Used by the toolbar's up arrow. Yes dismisses this dialog and calls onBackPressed, which
     * then shows its own confirmation, so discarding by the up arrow asks twice.
     */
    public void showDiscardDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_layout);
        dialog.setTitle("Delete Payment");

        TextView textMessage = (TextView) dialog.findViewById(R.id.textDialogYesNoMessage);
        textMessage.setText("Discard draft?");

        Button btnYes = (Button) dialog.findViewById(R.id.btnDialogYes);
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                onBackPressed();
            }
        });

        Button btnNo = (Button) dialog.findViewById(R.id.btnDialogNo);
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Builds a one-item recipient list from OneSignal.getDeviceState().getUserId() and a one-item message list. Both are
     * passed together to the async task.
     */
    public void sendPushNotification(String message){
        ArrayList<String> players = new ArrayList<String>();
        // If OneSignal has no user ID yet, null is added as the single recipient.
        String userChoosenTask = OneSignal.getDeviceState().getUserId();
        players.add(userChoosenTask);
        ArrayList<String> messages = new ArrayList<String>();
        messages.add(message);

        c.e.a.b.PushNotificationTask pushNotificationTask = new c.e.a.b.PushNotificationTask();
        // The two lists go into one array, so the task receives the recipients first and the
        // messages second.
        pushNotificationTask.execute(new ArrayList[]{players, messages});
    }

    @Override
    public boolean onSupportNavigateUp() {
        showDiscardDialog();
        return true;
    }

    public String getFileExtension(Uri uri) {
        // Only content URIs get a MIME type from the ContentResolver. The type is then mapped to
        // an extension, e.g. "image/jpeg" to "jpg" and "image/png" to "png". An unknown or null
        // type gives null.
        ContentResolver cR = getContentResolver();
        MimeTypeMap mime = MimeTypeMap.getSingleton();
        return mime.getExtensionFromMimeType(cR.getType(uri));
    }

    private Uri getFileUri(File file) {
        Uri outputFileUri;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            Environment.getExternalStorageDirectory();
            getFilesDir();
            getCacheDir();
            // The authority must match a FileProvider declared for the app, and the file's folder
            // must be covered by that provider's paths, otherwise getUriForFile throws
            // IllegalArgumentException.
            outputFileUri = FileProvider.getUriForFile(getApplicationContext(),
                    "com.telnovo.catalogue.fileprovider",
                    file);
        } else{
            outputFileUri = Uri.fromFile(file);
        }
        return outputFileUri;
    }

}
