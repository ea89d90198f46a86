/*
 * Collects a new catalogue service listing from a form and stores it through Firebase. onCreate
 * reads the catalogue type from the launching Intent, prefills contact fields from the "MyPrefs"
 * shared preferences, and prompts for login when neither a stored email nor a signed-in Firebase
 * user exists. A photo is picked from the gallery or the camera through a bottom sheet, and
 * onActivityResult records it in photoUri and shows a preview. The floating action button
 * validates the form, fills the shared Service object and calls uploadAndSaveService. That method
 * uploads the photo to Firebase Storage, fetches its download URL and then writes the service
 * through FirebaseRepository.
 */
package com.telnovo.catalogue.catalogue;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageTask;
import com.google.firebase.storage.UploadTask;
import com.google.firebase.storage.StorageReference;
import com.onesignal.OneSignal;
import com.telnovo.catalogue.R;
import com.telnovo.catalogue.app.BaseActivity;
import com.telnovo.catalogue.app.FirebaseRepository;
import com.telnovo.catalogue.login.LoginActivity_Single_Sign_in;
import com.telnovo.catalogue.login.OTPLoginActivity;
import com.telnovo.catalogue.seller.Service;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class CreateServiceActivity18062021 extends BaseActivity {
    private static final String[] LOCATION_PERMS = {
            Manifest.permission.ACCESS_FINE_LOCATION
    };
    private final Map<String, String> allServiceCategories = new HashMap<>();
    /**
     * Bound by ButterKnife.bind in onCreate, which must happen before BottomSheetBehavior.from
     * reads this view.
     */
    @BindView(R.id.bottom_sheet_service_creation)
    LinearLayout layoutBottomSheet;
    /**
     * Its state is read in dispatchTouchEvent, which collapses the sheet when a touch lands
     * outside it.
     */
    BottomSheetBehavior bottomSheetBehavior;
    /**
     * Same view as layoutBottomSheet, looked up a second time. Tapping the preview image toggles
     * its visibility, and onActivityResult sets it back to GONE after every result.
     */
    LinearLayout bottomSheetContainer;
    /**
     * Set by a gallery or camera result and cleared by the remove button. Submission is refused
     * while it is null, and it is the content that gets uploaded to Storage.
     */
    private Uri photoUri = null;
    Bitmap photoBitmap = null;
    private ProgressBar progressBar;
    /**
     * A single Service instance that the submit handler fills. The upload callback adds the image
     * URL to it before saving.
     */
    Service service = new Service();
    private ImageView imageView;
    /**
     * Content URI of the file the camera app writes to. It is copied into photoUri only when the
     * capture returns RESULT_OK.
     */
    private Uri cameraImageUri;
    /**
     * External cache directory where camera files are created. getExternalCacheDir returns null
     * when external storage is unavailable.
     */
    private File cacheDir;
    private EditText ownerNameInput, serviceNameInput, mobileInput, emailInput, whatsAppInput, addressInput, descriptionInput, pinCodeInput, sloganInput, webUrlInput;
    CheckBox onlineCheckBox;
    String catalogueType;
    private FirebaseAuth firebaseAuth;
    /**
     * Read from shared preferences in onCreate. userEmail falls back to the Firebase user's email
     * and is stored as both creator and owner of the service.
     */
    String userEmail, userPinCode, userAddress, userPhone, userName;
    /**
     * Root Storage reference, assigned late in onCreate, under which uploadAndSaveService builds
     * the photo path. The local storageRef in onCreate's image-download block shadows it.
     */
    private StorageReference storageRef;

    /**
     * Shows a bottom-anchored dialog offering Google or OTP sign-in. Each button starts its login
     * activity with the extras action "createService" and the current catalogueType.
     */
    private void showLoginDialog( ) {
        ViewGroup viewGroup = ( ViewGroup ) findViewById( android.R.id.content);
        View dialogView =  LayoutInflater.from(this).inflate(R.layout.dialog_app_login, viewGroup, false);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder( this, R.style.WideDialog );
        alertDialogBuilder.create().requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialogBuilder.setView(dialogView);
        // With cancel disabled, back presses and outside touches do not close the dialog, so the
        // user has to pick a login route.
        alertDialogBuilder.setCancelable(false);
        final AlertDialog alertDialog = alertDialogBuilder.create();
        Button google = dialogView.findViewById( R.id.google );
        Button otp = dialogView.findViewById( R.id.otp );
        google.setOnClickListener(new View.OnClickListener( ) {
            @Override
            public void onClick( View view) {
                final Intent loginIntent = new Intent(getApplicationContext(), LoginActivity_Single_Sign_in.class);
                loginIntent.putExtra("action", "createService");
                loginIntent.putExtra("catalogueType", catalogueType);
                startActivity(loginIntent);
            }
        } );
        otp.setOnClickListener(new View.OnClickListener( ) {
            @Override
            public void onClick( View v ) {
                Intent intent = new Intent(getApplicationContext(), OTPLoginActivity.class);
                intent.putExtra("action", "createService");
                intent.putExtra("catalogueType", catalogueType);
                startActivity(intent);
            }
        } );

        // Anchors the dialog to the bottom of the screen and removes the decor view's padding.
        alertDialog.getWindow().setGravity( Gravity.BOTTOM);
        alertDialog.getWindow().getDecorView().setPadding( 0, 0, 0, 0);
        alertDialog.show( );
    }

    /**
     * Opens a chooser for any image content. Request code 234 is the value onActivityResult
     * matches to treat the result as a gallery pick.
     */
    private void openGallery( ) {
        Intent intent = new Intent( );
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), 234);
    }

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.create_catalogue_service_activity);
        // Keeps the soft keyboard hidden when the form first opens, even though the form has many
        // text inputs.
        getWindow().setSoftInputMode( WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        Toolbar toolbar = ( Toolbar ) findViewById( R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Catalogue Account Creation");
        // This is null when no extra is passed. equalsIgnoreCase on each literal then returns
        // false, so no subtitle is set, and null is later stored as the service category.
        catalogueType = getIntent().getStringExtra("catalogueType");
        // Matches the type case-insensitively to a subtitle, e.g. "meal" shows "Meal Service
        // Catalogue". A type matching no branch keeps only the title.
        if ("Meal".equalsIgnoreCase(catalogueType)) {
            getSupportActionBar().setSubtitle("Meal Service Catalogue");
        } else if ("Fruits".equalsIgnoreCase(catalogueType)) {
            getSupportActionBar().setSubtitle("Fruits and Vegetable Catalogue");
        } else if ("Grocery".equalsIgnoreCase(catalogueType)) {
            getSupportActionBar().setSubtitle("Grocery Catalogue");
        } else if ("Service".equalsIgnoreCase(catalogueType)) {
            getSupportActionBar().setSubtitle("Service Catalogue");
        } else if ("Style".equalsIgnoreCase(catalogueType)) {
            getSupportActionBar().setSubtitle("Style and Beauty Catalogue");
        } else if ("Trendy".equalsIgnoreCase(catalogueType)) {
            getSupportActionBar().setSubtitle("Trendy and Fashion Catalogue");
        } else if ("Health".equalsIgnoreCase(catalogueType)) {
            getSupportActionBar().setSubtitle("Health,Fitness and Medical Catalogue");
        } else if ("Entertainment".equalsIgnoreCase(catalogueType)) {
            getSupportActionBar().setSubtitle("Entertainment Catalogue");
        } else if ("Education".equalsIgnoreCase(catalogueType)) {
            getSupportActionBar().setSubtitle("Education Catalogue");
        } else if ("Rest".equalsIgnoreCase(catalogueType)) {
            getSupportActionBar().setSubtitle("New Catalogue");
        }
        firebaseAuth = FirebaseAuth.getInstance();
        // Fills layoutBottomSheet through the view binder. This must come before
        // BottomSheetBehavior.from below, which cannot work on an unbound view.
        ButterKnife.bind(this);
        Bundle b = getIntent().getExtras();
        bottomSheetBehavior = BottomSheetBehavior.from(layoutBottomSheet);
        bottomSheetContainer = findViewById( R.id.bottom_sheet_service_creation );
        ImageView imageRemove = bottomSheetContainer.findViewById( R.id.image_remove );
        ImageView imageGallery = bottomSheetContainer.findViewById( R.id.image_gallery );
        ImageView imageCamera = bottomSheetContainer.findViewById( R.id.image_camera );
        cacheDir = getExternalCacheDir();
        // The photo source sheet starts hidden and appears when the preview image is tapped.
        bottomSheetContainer.setVisibility( View.GONE);

        SharedPreferences sharedPreferences = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        userEmail = sharedPreferences.getString("email", null);
        userPinCode = sharedPreferences.getString("pinCode", null);
        userAddress = sharedPreferences.getString("currentAddress", null);
        userPhone = sharedPreferences.getString("phoneNo", null);
        userName = sharedPreferences.getString("name", null);
        String playerId = sharedPreferences.getString("playerId", null);
        // Login is requested only when neither the preferences nor Firebase Auth hold an identity.
        // With a signed-in user but no stored email, the Firebase account's email is used instead.
        // Showing the dialog does not stop the rest of setup.
        if (userEmail == null && firebaseAuth.getCurrentUser() == null) {
            showLoginDialog();
        } else if (userEmail == null) {
            userEmail = firebaseAuth.getCurrentUser().getEmail();
        }

        // Resets the preview to the placeholder and clears photoUri, so submit refuses again until
        // a new photo is chosen.
        imageRemove.setOnClickListener( new View.OnClickListener( ) {
            @Override
            public void onClick( View view) {
                imageView.setImageResource( R.drawable.ic_image_ash_24dp);
                photoUri = null;
            }
        } );

        imageGallery.setOnClickListener( new View.OnClickListener( ) {
            @Override
            public void onClick( View view) {
                openGallery( );
            }
        } );
        // Creates an empty PNG in the external cache, named with the current time in milliseconds,
        // and exposes it as a content URI. It then asks the camera app, with request code 1, to
        // write the full-size image there.
        imageCamera.setOnClickListener( new View.OnClickListener( ) {
            @Override
            public void onClick( View view) {
                try {
                    String imagePath = "outputImage_" + System.currentTimeMillis( ) + ".png";
                    File image = new File(cacheDir, imagePath);
                    // Deleting any file of the same name first makes createNewFile start from an
                    // empty file.
                    if (image.exists( )) image.delete( );
                    image.createNewFile( );
                    cameraImageUri = toContentUri(image);
                    Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // place where to store camera taken picture
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
                    startActivityForResult( takePictureIntent, 1);
                } catch ( IOException e ) {
                    Log.e( "TAKE_PICTURE", e.getMessage( ), e);

                }

            }
        } );
        onlineCheckBox = findViewById( R.id.online );

        ownerNameInput = findViewById( R.id.ownerName );
        // Profile values from preferences prefill the form, and a null preference leaves its field
        // empty.
        ownerNameInput.setText( userName);

        serviceNameInput = findViewById( R.id.name );

        descriptionInput = findViewById( R.id.description );

        mobileInput = findViewById( R.id.mobile );
        mobileInput.setText( userPhone);

        whatsAppInput = findViewById( R.id.whatsappNo );

        webUrlInput = findViewById( R.id.webUrl );

        addressInput = findViewById( R.id.address );
        addressInput.setText( userAddress);

        emailInput = findViewById( R.id.email );
        emailInput.setText( userEmail);

        sloganInput = findViewById( R.id.slogan );

        pinCodeInput = findViewById( R.id.txt_pin_code );
        pinCodeInput.setText( userPinCode);

        imageView = (ImageView ) findViewById( R.id.imageView );
        // Toggles the photo source sheet between VISIBLE and GONE. An INVISIBLE state matches
        // neither branch and is left as it is.
        imageView.setOnClickListener( new View.OnClickListener( ) {
            @Override
            public void onClick( View view) {

                if (bottomSheetContainer.getVisibility( ) == View.VISIBLE) {
                    bottomSheetContainer.setVisibility( View.GONE);
                } else if (bottomSheetContainer.getVisibility( ) == View.GONE) {
                    bottomSheetContainer.setVisibility( View.VISIBLE);
                }
            }
        } );
        // The Service was just constructed, so a preview is downloaded here only when getImageId
        // already returns a non-null URL.
        String fileReference = service.getImageId();

        if (fileReference != null) {
            FirebaseStorage storage = FirebaseStorage.getInstance();
            StorageReference storageRef = storage.getReferenceFromUrl( fileReference);
            try {
                // Downloads into a temp file (prefix "images", suffix "jpg") and decodes it into
                // the preview on success. Download failures are silently ignored.
                final File tempFile = File.createTempFile("images", "jpg");
                StorageTask< FileDownloadTask.TaskSnapshot > mStorageTask = storageRef.getFile(tempFile);
                mStorageTask.addOnSuccessListener( new OnSuccessListener< FileDownloadTask.TaskSnapshot>( ) {
                    @Override
                    public void onSuccess(final FileDownloadTask.TaskSnapshot taskSnapshot) {
                        Bitmap bitmap = BitmapFactory.decodeFile(tempFile.getAbsolutePath());
                        imageView.setImageBitmap(bitmap);
                    }
                } );
                mStorageTask.addOnFailureListener( new OnFailureListener( ) {
                    @Override
                    public void onFailure(final Exception exception) {
                    }
                } );
            } catch ( IOException e ) {
                e.printStackTrace( );
            }
        }
        progressBar = findViewById( R.id.progressBar);
        // Assigned before any click can run, so uploadAndSaveService finds the root reference
        // ready.
        storageRef = FirebaseStorage.getInstance().getReference();
        FirebaseDatabase.getInstance().getReference("SERVICE");
        FloatingActionButton btnCreateAccount = ( FloatingActionButton ) findViewById( R.id.fab);
        // Reads every field, trimming all but address, web URL and slogan. It then checks in this
        // order: photo, owner name, service name, description, mobile, address and pin code. The
        // first failing check shows a message and returns without saving.
        btnCreateAccount.setOnClickListener( new View.OnClickListener( ) {
            @Override
            public void onClick( View view) {
                final String name = ownerNameInput.getText( ).toString( ).trim( );
                final String serviceName = serviceNameInput.getText( ).toString( ).trim( );
                final String mobile = mobileInput.getText( ).toString( ).trim( );
                final String whatsAppNumber = whatsAppInput.getText( ).toString( ).trim( );
                final String serviceDescription = descriptionInput.getText( ).toString( ).trim( );
                final String email = emailInput.getText( ).toString( ).trim( );
                final String pinCode = pinCodeInput.getText( ).toString( ).trim( );
                final String address = addressInput.getText( ).toString( );
                final String webUrl = webUrlInput.getText( ).toString( );
                final String slogan = sloganInput.getText( ).toString( );

                final Boolean isOnline = onlineCheckBox.isChecked();

                if (photoUri == null) {
                    showCustomToast("Upload Catalog service Photo!");
                    return;
                }
                if (TextUtils.isEmpty( name )) {
                    Toast.makeText( getApplicationContext( ), "Enter Owner Name!", Toast.LENGTH_SHORT).show( );
                    ownerNameInput.setError( "Enter Owner Name!");
                    ownerNameInput.requestFocus( serviceName.length( ) );
                    return;
                }
                if (TextUtils.isEmpty( serviceName )) {
                    Toast.makeText( getApplicationContext( ), "Enter Service Name!", Toast.LENGTH_SHORT).show( );
                    serviceNameInput.setError( "Enter Service Name!");
                    serviceNameInput.requestFocus( serviceName.length( ) );
                    return;
                }
                if (TextUtils.isEmpty( serviceDescription )) {
                    Toast.makeText( getApplicationContext( ), "Enter Service Description !", Toast.LENGTH_SHORT).show( );
                    descriptionInput.setError( "Enter Service Description !");
                    descriptionInput.requestFocus( serviceName.length( ) );
                    return;
                }
                if (TextUtils.isEmpty( mobile ) ) {
                    Toast.makeText( getApplicationContext( ), "Enter Mobile number with country code!", Toast.LENGTH_SHORT).show( );
                    mobileInput.setError( "Enter Mobile no.!");
                    mobileInput.requestFocus( serviceName.length( ) );
                    return;
                }
                // The address is not trimmed, so an address made only of spaces passes this check.
                if (TextUtils.isEmpty( address ) || address.length( ) == 0) {
                    Toast.makeText( getApplicationContext( ), "Enter Service Address!", Toast.LENGTH_SHORT).show( );
                    addressInput.setError( "Enter Service Address!");
                    addressInput.requestFocus( serviceName.length( ) );
                    return;
                }
                if (TextUtils.isEmpty( pinCode )) {
                    Toast.makeText( getApplicationContext( ), "Enter PinCode!", Toast.LENGTH_SHORT).show( );
                    pinCodeInput.setError( "Enter PinCode!");
                    pinCodeInput.requestFocus( pinCode.length( ) );
                    return;
                }

                // The progress bar stays visible until onResume hides it when this screen comes
                // back to the front.
                progressBar.setVisibility( View.VISIBLE);
                // Copies the form values and fills fixed defaults. Status is "A"; id, shop number
                // and sector are empty; hours are 9:00 AM to 10:00 PM; minimum delivery time is
                // "30"; display order is 99.
                service.setOwnerName( name);
                service.setServiceName( serviceName);
                service.setId( "");
                service.setEmail(email);
                service.setServiceDesc( serviceDescription);
                service.setMobile( mobile);
                service.setWhatsAppNo(whatsAppNumber);
                service.setAddress( address);
                service.setShopNo( "");
                service.setPinCode( pinCode);
                service.setServiceSector( "");
                service.setCreatedDate(currentDate());
                service.setStatus("A");
                // A checked box gives onlineMode "Y" and an unchecked one gives "N".
                if(isOnline){
                    service.setOnlineMode( "Y" );
                }else{
                    service.setOnlineMode( "N" );}
                // Creator and owner come from the email resolved in onCreate, not from the
                // editable email field, which goes to setEmail.
                service.setCreatedBy( userEmail);
                service.setServiceOwnedBy(userEmail);
                service.setField1("O");
                service.setShopOpenTime("9:00 AM" );
                service.setShopCloseTime("10:00 PM" );
                service.setField4("0");
                service.setField5("0" );
                service.setMinDeliveryTime("30" );
                service.setPayTM("" );
                service.setGooglePay("" );
                service.setPhonePay("" );
                service.setUPI("");
                service.setWebsite( webUrl);
                service.setServiceOccupation("" );
                service.setSlotDeactivateTime("0" );
                service.setServiceFor( slogan);
                service.setDeliveryType("A" );
                service.setDeliveryOption("H" );
                service.setServiceOccupationCode("CA" );
                service.setServiceCategory(catalogueType);
                service.setDisplayOrder(99f);
                // Reads the push player id from OneSignal's current device state and stores it on
                // the service.
                String platerId = OneSignal.getDeviceState().getUserId();
                System.out.println("playerIdplayerIdplayerIdplayerId" +platerId );
                service.setPlayerId(platerId );
                // uploadAndSaveService only starts an asynchronous upload. The confirmation screen
                // below opens at once, before the upload or the database save has finished.
                uploadAndSaveService( );
                // Passes the confirmation screen the message text and type "Home" as extras.
                Intent intent = new Intent(getApplicationContext(), CatalogueConfirm.class);
                intent.putExtra("Message","Your Service has been successfully created. Once verified and approved your added service will be visible.");
                intent.putExtra("type", "Home");
                startActivity(intent);
            }
        } );
    }
    /**
     * Inflates custom_toast and puts the given text in txtvw. The toast is long, spans the width
     * of the screen and sits at the top, offset 100 px down.
     */
    private void showCustomToast(String toast) {
        LayoutInflater inflater = getLayoutInflater( );
        View layout =  inflater.inflate(R.layout.custom_toast,
                ( ViewGroup ) findViewById( R.id.custom_toast_layout));
        TextView text = layout.findViewById( R.id.txtvw);
        text.setText(toast);
        Toast toast1 = new Toast(getApplicationContext());
        toast1.setGravity(Gravity.FILL_HORIZONTAL | Gravity.TOP, 0, 100);
        toast1.setDuration(Toast.LENGTH_LONG);
        toast1.setView(layout);
        toast1.show();
    }
    /**
     * Runs after onCreate has assigned progressBar. It hides the bar each time the activity
     * returns to the foreground, including after the user leaves the confirmation screen.
     */
    @Override
    protected void onResume( ) {
        super.onResume( );
        progressBar.setVisibility( View.GONE);

    }

    @Override
    public boolean onSupportNavigateUp( ) {
        onBackPressed( );
        return true;
    }

    /**
     * Uploads photoUri to service_photos/ under a name built from the service name, mobile,
     * getTimeWithMillis("X") and the file extension. For example, name "Cafe", mobile "99" and
     * extension "jpg" give service_photos/Cafe99<time>.jpg. The upload is chained to a
     * download-URL request, and the result arrives later, so the method returns true in every
     * case.
     */
    private boolean uploadAndSaveService( ) {
        // With no photo, nothing is uploaded or saved. The submit handler has already refused a
        // null photoUri.
        if ( photoUri != null) {

            final ProgressDialog dialog = new ProgressDialog(this);
            dialog.setTitle("Uploading");
            dialog.show( );
            final StorageReference reference = storageRef.child("service_photos/"
                    + service.getServiceName( ) + service.getMobile( ) + getTimeWithMillis("X") + "." + getFileExtension( photoUri));
            reference.putFile(photoUri).continueWithTask(new Continuation< UploadTask.TaskSnapshot, Task< Uri>>( ) {

                @Override
                public Task< Uri > then(@NonNull Task< UploadTask.TaskSnapshot> task) throws Exception {
                    if (!task.isSuccessful( )) {
                        throw task.getException( );
                    }
                    return reference.getDownloadUrl( );
                }

            } ).addOnCompleteListener(new OnCompleteListener< Uri >( ) {

                @Override
                public void onComplete(@NonNull Task< Uri > task) {
                    // The service is saved only when the chain succeeds with a non-null URL. In
                    // that case the dialog is dismissed here, after the repository call.
                    if (task.isSuccessful( )) {
                        Uri downloadUri = task.getResult( );
                        System.out.println("Upload " + downloadUri);
                        if ( downloadUri != null) {
                            final String fullImageUrl = downloadUri.toString( );
                            // The id takes the service sector, which the submit handler set to an
                            // empty string.
                            service.setId( service.getServiceSector());
                            // The same download URL is stored as both imageId and fullImageId.
                            service.setImageId(fullImageUrl);
                            service.setFullImageId(fullImageUrl);
                            FirebaseRepository firebaseRepository = new FirebaseRepository();
                            firebaseRepository.saveService(service);

                            dialog.dismiss( );

                        }

                    }
                }
            } ).addOnFailureListener(new OnFailureListener( ) {

                @Override
                public void onFailure(@NonNull Exception e) {
                    // Runs for failures in either the upload or the URL lookup. It closes the
                    // dialog and shows the exception message.
                    dialog.dismiss( );
                    Toast.makeText( getApplicationContext( ), e.getMessage( ), Toast.LENGTH_LONG).show( );
                }
            } );
        }
        return true;

    }

    @Override
    public boolean dispatchTouchEvent( MotionEvent event) {
        System.out.print("sdfsdfsdfsdfs");
        if (event.getAction( ) == MotionEvent. ACTION_DOWN) {
            if ( bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED ) {
                // getGlobalVisibleRect gives screen coordinates, matching getRawX and getRawY. For
                // example, a touch at raw y 50 with a sheet rect starting at y 800 collapses the
                // sheet.
                Rect outRect = new Rect( );
                bottomSheetContainer.getGlobalVisibleRect( outRect);
                if (!outRect.contains((int ) event.getRawX( ), ( int ) event.getRawY( ))) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }

        }
        return super.dispatchTouchEvent( event);
    }

    @Override
    protected void onActivityResult( int requestCode, int resultCode, Intent data) {
        super.onActivityResult( requestCode, resultCode, data);

        if ( requestCode == 234 && resultCode == Activity.RESULT_OK && data != null && data.getData( ) != null) {

            photoUri = data.getData( );

            if ( photoUri!= null) {
                // The preview comes from loadThumbnail called with 500 and 500, while photoUri
                // keeps pointing at the picked content that will be uploaded.
                photoBitmap = loadThumbnail( this, photoUri, 500, 500);
                imageView.setImageBitmap( photoBitmap);
            } else {
                final Bitmap photo = (Bitmap ) data.getExtras( ).get("data");
                imageView.setImageBitmap( photo);
            }
        } else {
            if ( requestCode == 1) {
                // camera
                if ( resultCode == Activity.RESULT_OK) {
                    // The camera wrote its image to cameraImageUri, so that URI becomes the photo
                    // to upload. Decoding here serves only the preview, and if it fails photoUri
                    // stays set.
                    photoUri = cameraImageUri;
                    try {
                        Bitmap bitmap;
                        bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream( cameraImageUri ) );
                        imageView.setImageBitmap( bitmap );
                    } catch ( Exception e ) {
                        e.printStackTrace( );
                    }
                }
            }
        }


        bottomSheetContainer.setVisibility( View.GONE);
    }

    /**
     * Asks the ContentResolver for the URI's MIME type and maps it to an extension, e.g.
     * image/jpeg gives jpg. Returns null when the type is unknown.
     */
    public String getFileExtension( Uri uri ) {
        ContentResolver cr = getContentResolver( );
        MimeTypeMap mime = MimeTypeMap.getSingleton( );
        return mime.getExtensionFromMimeType(cr.getType(uri));
    }

    /**
     * From Android N on, returns a content URI through the app's FileProvider, because file URIs
     * cannot be handed to another app there; older versions use a plain file URI. The file must
     * lie under a path the provider serves, or getUriForFile throws IllegalArgumentException.
     */
    private Uri toContentUri(File file) {
        Uri fileUri;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            File root = Environment.getExternalStorageDirectory( );
            File fileDir = getFilesDir( );
            File absoluteCacheDirectory = getCacheDir();
            fileUri = FileProvider.getUriForFile(getApplicationContext( ), "com.telnovo.catalogue.fileprovider", file);
        } else {
            fileUri = Uri.fromFile(file);
        }
        return fileUri;
    }

}
