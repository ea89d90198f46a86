/*
 * Lets a seller edit an existing Service passed in the launching intent: the form is prefilled
 * from it and its stored photo is downloaded from Firebase Storage into the preview. Tapping the
 * photo shows a sheet with remove, gallery and camera actions. Gallery and camera results come
 * back through onActivityResult, which sets imagePath and the preview. The floating button checks
 * the required fields, copies the form into the same Service object and calls saveService.
 * saveService either uploads the new image first and stores its download url, or saves straight
 * away, then opens CatalogueConfirm; imagePath is the state that links the pickers to the save.
 */
package com.telnovo.catalogue.catalogue;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Intent;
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
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.storage.StorageTask;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.UploadTask;
import com.google.firebase.storage.StorageReference;
import com.telnovo.catalogue.R;
import com.telnovo.catalogue.app.BaseActivity;
import com.telnovo.catalogue.seller.Service;
import com.telnovo.catalogue.seller.ServiceRepository;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EditCatalogueServiceActivity extends BaseActivity {

    //constant to track image chooser intent
    private static final int PICK_IMAGE_REQUEST = 234;
    //Uri to store the image uri
    private Uri imagePath;

    private EditText nameEdit;
    private EditText descriptionEdit;
    private EditText mobileEdit;
    private EditText emailEdit;
    private EditText whatsappEdit;
    private EditText sloganEdit;
    private EditText webUrlEdit;

    CheckBox onlineCheckBox;

    private EditText ownerNameEdit;
    private EditText addressEdit;
    private ImageView photoView;
    private StorageReference storageRef;
    private ProgressBar progressBar;
    Service service;
    Map<String, String> members = new HashMap<String, String>();
    private List<EditText> members_field = new ArrayList<EditText>();
    private static final String[] PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION
    };
    /**
     * Holds the 100x100 thumbnail of a gallery pick; it is only shown, because the upload reads
     * the full image from imagePath.
     */
    Bitmap selectedBitmap = null;

    /**
     * Filled by ButterKnife.bind in onCreate, which must run before BottomSheetBehavior.from reads
     * this field.
     */
    @BindView(R.id.bottom_sheet_catalogue_modification) LinearLayout layoutBottomSheet;
    BottomSheetBehavior sheetBehavior;
    /**
     * The same layout as layoutBottomSheet, looked up again by id; its visibility is toggled by
     * the photo tap and reset after each picker result.
     */
    LinearLayout catalogueSheet;

    /**
     * Directory where the camera file is created; set in onCreate before the camera button can be
     * used.
     */
    private File cacheDir;
    /**
     * Set just before the camera is launched and read back when request code 1 returns, since the
     * camera writes to this uri rather than returning data.
     */
    private Uri cameraImageUri;

    public EditCatalogueServiceActivity() {
        // these lists are allocated but never used
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
    }

    /**
     * Any app that can return image content may answer; its result comes back to onActivityResult
     * under PICK_IMAGE_REQUEST.
     */
    private void pickImage() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), PICK_IMAGE_REQUEST);
    }

    /**
     * Saves the edited service. A gallery pick or a camera capture sets imagePath. When it is set, the record is
     * saved only after the upload yields a download url. Otherwise the record is saved at once and
     * the image fields are left as they were.
     */
    private void saveService() {
        if (imagePath != null) {
            final ProgressDialog dialog = new ProgressDialog(this);
            dialog.setTitle("Uploading");
            dialog.show();
            // For example, category Meal, id S1, name Tiffin and extension png give
            // service_photos/Meal/S1/Tiffin.png, so a later upload under the same name lands on
            // the same path.
            final StorageReference ref = storageRef.child("service_photos/" + service.getServiceCategory() + "/" + service.getServiceID() + "/" + service.getServiceName() + "." + getFileExtension(imagePath));
            // continueWithTask chains the upload into the download-url request, so the listeners
            // below see one combined result.
            ref.putFile(imagePath).continueWithTask(new Continuation<UploadTask.TaskSnapshot, com.google.android.gms.tasks.Task<Uri>>() {
                @Override
                public com.google.android.gms.tasks.Task<Uri> then(@NonNull com.google.android.gms.tasks.Task<UploadTask.TaskSnapshot> task) throws Exception {
                    // Rethrowing makes the chained task fail, which routes an upload error to the
                    // failure listener instead of asking for a url.
                    if (!task.isSuccessful()) {
                        throw task.getException();
                    }
                    return ref.getDownloadUrl();
                }

            }).addOnCompleteListener(new OnCompleteListener<Uri>() {
                @Override
                public void onComplete(@NonNull com.google.android.gms.tasks.Task<Uri> task) {
                    // Only success is handled here; the failure listener dismisses the dialog and
                    // shows the error.
                    if (task.isSuccessful()) {
                        Uri downloadUri = task.getResult();
                        System.out.println("Upload " + downloadUri);
                        if (downloadUri != null) {
                            String url = downloadUri.toString();
                            // The id is taken from the service sector in both branches,
                            // overwriting the empty id set when the form was read.
                            service.setId(service.getServiceSector());
                            // The thumbnail and full image fields both get the same uploaded url.
                            service.setImageId(url);
                            service.setFullImageId(url);
                            new ServiceRepository().updateService(service);
                            dialog.dismiss();
                            Intent i = new Intent(getApplicationContext(), CatalogueConfirm.class);
                            i.putExtra("Message", "Your Service has been successfully modified.");
                            i.putExtra("type", "CA");
                            startActivity(i);
                        }
                    }
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    //if the upload is not successfull
                    //hiding the progress dialog
                    dialog.dismiss();

                    //and displaying error message
                    Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                }
            });
        } else {
            // Without a new image the image fields are not touched, so the photo url already
            // stored on the service is kept.
            service.setId(service.getServiceSector());
            new ServiceRepository().updateService(service);
            Intent i = new Intent(getApplicationContext(), CatalogueConfirm.class);
            i.putExtra("Message", "Your Service has been successfully modified.");
            i.putExtra("type", "CA");
            startActivity(i);
        }
    }

    /**
     * Collapses the bottom sheet when a touch starts outside its visible bounds while it is
     * expanded.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        System.out.print("sdfsdfsdfsdfs");
        if( event.getAction() == MotionEvent.ACTION_DOWN ) {
            if(sheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                Rect outRect = new Rect();
                catalogueSheet.getGlobalVisibleRect(outRect);
                if(!outRect.contains((int)event.getRawX(), (int)event.getRawY())){
                    sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }
        }
        // The event is always passed on, so a tap that collapses the sheet still reaches the view
        // under it.
        return super.dispatchTouchEvent( event );
    }

    /**
     * Getting the scaled bitmap of the image from gallery
     **/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A gallery result is used only when it was accepted and carries a content uri.
        if (requestCode == PICK_IMAGE_REQUEST && resultCode == RESULT_OK && data != null && data.getData() != null) {
            imagePath = data.getData();
            Bitmap bitmap = null;
            if (imagePath != null) {
                // A 100x100 thumbnail is enough for the preview; the upload later reads the full
                // image from imagePath.
                selectedBitmap = loadThumbnail(this, imagePath, 100, 100);
                photoView.setImageBitmap(selectedBitmap);
            } else {
                bitmap = (Bitmap) data.getExtras().get("data");
                photoView.setImageBitmap(bitmap);
            }
        } else if(requestCode == 1 && resultCode == RESULT_OK) {
            try {
                final Uri imageUri = cameraImageUri;
                final InputStream imageStream = getContentResolver().openInputStream(imageUri);
                final Bitmap bitmap = BitmapFactory.decodeStream(imageStream);
                photoView.setImageBitmap(bitmap);
                // imagePath is set only after the stream opens; if openInputStream throws, the
                // preview and any earlier imagePath stay as they were.
                imagePath = imageUri;
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        // The sheet is hidden after every result, including a cancelled pick.
        catalogueSheet.setVisibility(View.GONE);
    }

    /**
     * The toolbar's up arrow acts as the back button.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Order matters: ButterKnife.bind must fill layoutBottomSheet before the bottom sheet behavior
     * is created, and the service must be read before the fields are filled from it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.catalogue_edit_service_activity);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        Toolbar toolbarAddDigitizationActivity = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbarAddDigitizationActivity);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Service Account Modification");

        FirebaseAuth.getInstance();
        ButterKnife.bind(this);
        Bundle b = getIntent().getExtras();
        // The launching intent must carry extras with a Service parcel under the key service;
        // every later step reads from it.
        service = b.getParcelable("service");
        util.logging.AppLogger.log("serviceservice " + service) ;
        String category = service.getServiceCategory();
        // The subtitle is picked by a case-insensitive match on the category, so meal gives Meal
        // Service Catalogue; a category not listed leaves no subtitle.
        if ("Meal".equalsIgnoreCase(category)) {
            getSupportActionBar().setSubtitle("Meal Service Catalogue");
        } else if ("Fruits".equalsIgnoreCase(category)) {
            getSupportActionBar().setSubtitle("Fruits and Vegetable Catalogue");
        } else if ("Grocery".equalsIgnoreCase(category)) {
            getSupportActionBar().setSubtitle("Grocery Catalogue");
        } else if ("Service".equalsIgnoreCase(category)) {
            getSupportActionBar().setSubtitle("Service Catalogue");
        } else if ("Style".equalsIgnoreCase(category)) {
            getSupportActionBar().setSubtitle("Style and Beauty Catalogue");
        } else if ("Trendy".equalsIgnoreCase(category)) {
            getSupportActionBar().setSubtitle("Trendy and Fashion Catalogue");
        } else if ("Health".equalsIgnoreCase(category)) {
            getSupportActionBar().setSubtitle("Health,Fitness and Medical Catalogue");
        } else if ("Entertainment".equalsIgnoreCase(category)) {
            getSupportActionBar().setSubtitle("Entertainment Catalogue");
        } else if ("Education".equalsIgnoreCase(category)) {
            getSupportActionBar().setSubtitle("Education Catalogue");
        } else if ("Rest".equalsIgnoreCase(category)) {
            getSupportActionBar().setSubtitle("New Catalogue");
        }

        sheetBehavior = BottomSheetBehavior.from(layoutBottomSheet);
        catalogueSheet = (LinearLayout) findViewById(R.id.bottom_sheet_catalogue_modification);
        ImageView removeView = (ImageView) catalogueSheet.findViewById(R.id.image_remove);
        ImageView galleryView = (ImageView) catalogueSheet.findViewById(R.id.image_gallery);
        ImageView cameraView = (ImageView) catalogueSheet.findViewById(R.id.image_camera);

        cacheDir = getExternalCacheDir();

        // The sheet starts hidden and is shown only by tapping the photo.
        catalogueSheet.setVisibility(View.GONE);

        removeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view){
                // The preview is reset and an earlier pick is dropped, so the stored photo
                // stays.
                photoView.setImageResource(R.drawable.ic_image_ash_24dp);
                imagePath = null;
            }
        });

        galleryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pickImage();
            }
        });

        cameraView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The timestamp gives each capture its own file name in the cache directory.
                    String outputFileName = "outputImage_" + System.currentTimeMillis() + ".png";
                    final File file = new File(cacheDir, outputFileName); // the file the camera writes the captured image to
                    // Deleting and then creating leaves an empty file for the camera app to write
                    // into.
                    if (file.exists()) {
                        file.delete();
                    }

                    file.createNewFile();
                    cameraImageUri = toContentUri(file);
                    final Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
                    // Request code 1 is what onActivityResult checks to read the captured image.
                    startActivityForResult( intent , 1);
                } catch (IOException e) {
                    Log.e("TAKE_PICTURE", e.getMessage(), e);
                }
            }
        });

        ownerNameEdit = (EditText) findViewById(R.id.ownerName);
        ownerNameEdit.setText(service.getOwnerName());

        nameEdit = (EditText) findViewById(R.id.name);
        nameEdit.setText(service.getServiceName());

        descriptionEdit = (EditText) findViewById(R.id.description);
        descriptionEdit.setText(service.getServiceDesc());

        onlineCheckBox = (CheckBox) findViewById(R.id.online);
        // Only Y, in any case, checks the box; any other value leaves it unchecked.
        if ("Y".equalsIgnoreCase(service.getOnlineMode())) {
            onlineCheckBox.setChecked(true);
        }
        mobileEdit = (EditText) findViewById(R.id.mobile);
        mobileEdit.setText(service.getMobile());

        whatsappEdit = (EditText) findViewById(R.id.whatsappNo);
        whatsappEdit.setText(service.getWhatsAppNo());

        webUrlEdit = (EditText) findViewById(R.id.webUrl);
        webUrlEdit.setText(service.getWebsite());

        addressEdit = (EditText) findViewById(R.id.address);
        addressEdit.setText(service.getAddress());

        emailEdit = (EditText) findViewById(R.id.email);
        emailEdit.setText(service.getEmail());

        sloganEdit = (EditText) findViewById(R.id.slogan);
        sloganEdit.setText(service.getServiceFor());

        photoView = (ImageView) findViewById(R.id.imageView);

        // Each tap on the photo toggles the sheet between shown and gone.
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (catalogueSheet.getVisibility() == View.VISIBLE) {
                    catalogueSheet.setVisibility(View.GONE);
                } else if (catalogueSheet.getVisibility() == View.GONE) {
                    catalogueSheet.setVisibility(View.VISIBLE);

                }
            }
        });

        final String image = service.getImageId();

        // The stored photo is loaded only when the service already has an image url.
        if (image != null) {
            StorageReference imageRef = FirebaseStorage.getInstance().getReferenceFromUrl(image);
            try {
                // The download goes to a temp file that is decoded only after the transfer
                // succeeds.
                final File localFile = File.createTempFile("images", "jpg");
                StorageTask downloadTask = imageRef.getFile(localFile);
                downloadTask.addOnSuccessListener(new OnSuccessListener<com.google.firebase.storage.FileDownloadTask.TaskSnapshot>() {
                    @Override
                    public void onSuccess(com.google.firebase.storage.FileDownloadTask.TaskSnapshot taskSnapshot) {
                        Bitmap bitmap = BitmapFactory.decodeFile(localFile.getAbsolutePath());
                        // Success replaces the layout's default image with the stored photo.
                        photoView.setImageBitmap(bitmap);
                    }
                });
                // A failed download is ignored, so the preview keeps its default image.
                downloadTask.addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception exception) {

                    }
                });

            } catch (IOException e) {
                e.printStackTrace();
            }

        }

        progressBar = (ProgressBar) findViewById(R.id.progressBar);

        //initializing storage
        storageRef = FirebaseStorage.getInstance().getReference();
        com.google.firebase.database.FirebaseDatabase.getInstance().getReference("SERVICE");

        FloatingActionButton myFab = (FloatingActionButton) findViewById(R.id.fab);
        myFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Owner name, service name, mobile, WhatsApp number, description and email are
                // trimmed; address, website and slogan are not, so an address of only spaces
                // passes its check.
                String ownerName = ownerNameEdit.getText().toString().trim();
                String name = nameEdit.getText().toString().trim();
                String mobile = mobileEdit.getText().toString().trim();
                String whatsapp = whatsappEdit.getText().toString().trim();
                String description = descriptionEdit.getText().toString().trim();
                String email = emailEdit.getText().toString().trim();
                String address = addressEdit.getText().toString();
                String website = webUrlEdit.getText().toString();
                String slogan = sloganEdit.getText().toString();
                Boolean isOnline = onlineCheckBox.isChecked();

                // Checks run in the order owner, name, description, address; the first empty one
                // shows a toast and an error and returns before any field is changed.
                if (TextUtils.isEmpty(ownerName)) {
                    Toast.makeText(getApplicationContext(), "Enter Owner Name!", Toast.LENGTH_SHORT).show();
                    ownerNameEdit.setError("Enter Owner Name!");
                    ownerNameEdit.requestFocus(name.length());
                    return;
                }

                if (TextUtils.isEmpty(name)) {
                    Toast.makeText(getApplicationContext(), "Enter Service Name!", Toast.LENGTH_SHORT).show();
                    nameEdit.setError("Enter Service Name!");
                    nameEdit.requestFocus(name.length());
                    return;
                }

                if (TextUtils.isEmpty(description)) {
                    Toast.makeText(getApplicationContext(), "Enter Service Description !", Toast.LENGTH_SHORT).show();
                    descriptionEdit.setError("Enter Service Description !");
                    descriptionEdit.requestFocus(name.length());
                    return;
                }

                if (TextUtils.isEmpty(address)) {
                    Toast.makeText(getApplicationContext(), "Enter Service Address!", Toast.LENGTH_SHORT).show();
                    addressEdit.setError("Enter Service Address!");
                    addressEdit.requestFocus(name.length());
                    return;
                }

                // The bar stays visible until onResume hides it again, for example on returning
                // from CatalogueConfirm.
                progressBar.setVisibility(View.VISIBLE);
                service.setOwnerName(ownerName);
                service.setServiceName(name);
                // Cleared here. saveService sets it from the service sector before either save.
                service.setId("");
                service.setEmail(email);
                service.setServiceDesc(description);
                service.setMobile(mobile);
                service.setWhatsAppNo(whatsapp);
                service.setAddress(address);
                service.setWebsite(website);
                service.setServiceFor(slogan);
                // Stored as Y or N, the same values the checkbox is set from when the form is
                // filled.
                if (isOnline) {
                    service.setOnlineMode("Y");
                } else {
                    service.setOnlineMode("N");
                }

                //calling the method upload image
                saveService();
            }
        });
    }

    /**
     * progressBar is found in onCreate, which always runs before the first onResume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        progressBar.setVisibility(View.GONE);
    }

    //This method will return the file extension of the image we are about to upload
    public String getFileExtension(Uri uri) {
        ContentResolver cR = getContentResolver();
        MimeTypeMap mime = MimeTypeMap.getSingleton();
        return mime.getExtensionFromMimeType(cR.getType(uri));
    }

    /**
     * From Android N on, the file is shared through a FileProvider whose authority must match one
     * declared for the app; older versions pass a plain file uri.
     */
    private Uri toContentUri(File file) {
        Uri photoURI;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Environment.getExternalStorageDirectory();
            getFilesDir();
            getCacheDir();
            photoURI = FileProvider.getUriForFile(getApplicationContext(),
                    "com.telnovo.catalogue.fileprovider", file );
        } else {
            photoURI = Uri.fromFile(file);
        }
        return photoURI;
    }
}
