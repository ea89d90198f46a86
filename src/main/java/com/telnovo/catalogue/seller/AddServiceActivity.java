/*
 * Runs a seller form that registers a service in Firebase. On creation it attaches a live listener
 * to the city node to fill the city spinner, and each city choice attaches a fresh listener on
 * society_info that fills the society spinner and societyMap for that city. The submit handler
 * validates the fields, fills the shared service object and calls uploadServiceImage, which saves
 * the record (after uploading the picked image, if any) and opens Confirm. It may then store a
 * website request, and calls uploadShopImage, which uploads the same image again and updates the
 * record with that second URL. onDestroy detaches both database listeners.
 */
package com.telnovo.catalogue.seller;

import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import com.website.request.data.WebsiteRequest;
import com.website.request.data.WebsiteRequestRepository;
import com.telnovo.catalogue.R;
import com.telnovo.catalogue.app.BaseActivity;
import com.telnovo.catalogue.app.Confirm;
import com.telnovo.catalogue.city.City;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as its own OnItemSelectedListener and OnClickListener; the click handler reacts only to
 * chooseButton, while the city spinner uses its own anonymous item listener set up in onCreate.
 */
public class AddServiceActivity extends BaseActivity implements AdapterView.OnItemSelectedListener, View.OnClickListener {

    //These are the views
    Spinner citySpinner;
    /**
     * Its adapter is replaced on every city selection, with "Select Society" as the first entry.
     */
    Spinner societySpinner;
    private EditText pinCodeInput;
    private EditText nameInput;
    private EditText ownerNameInput;
    private EditText addressInput;
    private EditText descriptionInput;
    private EditText mobileInput;
    private EditText emailInput;
    private EditText whatsAppInput;
    private EditText w4bWhatsAppInput;
    private EditText sloganInput;
    private EditText webUrlInput;
    CheckBox allSocietyCheck;
    CheckBox allPinCodeCheck;

    private Button submitButton;
    private Button chooseButton;

    //view for showing the selected image
    private ImageView shopImageView;

    RadioGroup radioGroup;
    RadioButton selectedRadio;
    private ProgressBar progressBar;
    //a constant to track the file chooser intent
    private static final int PICK_IMAGE_REQUEST = 234;

    /**
     * Thumbnail of the picked image, used for the preview only; both uploads read imageUri, not
     * this bitmap.
     */
    Bitmap shopBitmap = null;

    /**
     * Submit reads the current user's email from it for createdBy, serviceOwnedBy and the website
     * request, so the code expects a signed-in user.
     */
    private FirebaseAuth firebaseAuth;
    //Uri to store the image uri
    private Uri imageUri;

    /**
     * One Service instance per activity: filled on submit, then changed again by both upload
     * callbacks, so updateService in uploadShopImage sends every field set here.
     */
    Service service = new Service();
    /**
     * Keyed by society name so submit can turn the spinner text back into a society id; if two
     * societies share a name, the one read last wins.
     */
    HashMap<String, Society> societyMap = new HashMap<>();
    //the firebase storage reference
    private StorageReference storageReference;

    /**
     * Backs the city adapter. loadCities runs before the placeholder is added, but its callback
     * arrives later on the main thread, so "Select City" sits at index zero and names are appended
     * after it.
     */
    List<String> cityNames = new ArrayList<>();
    List<City> cities = new ArrayList<>();
    List<String> societyNames = new ArrayList<>();
    /**
     * Collects every matching society read so far; it is not cleared when the city changes.
     */
    List<Society> societies = new ArrayList<>();
    /**
     * Kept so the previous city's query can be removed before a new one is attached, and so
     * onDestroy can detach it.
     */
    private ValueEventListener societyListener;
    private ValueEventListener cityListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service);
        // Keeps the keyboard closed when the form opens until the user taps a field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Service Registration");
        //getting firebase auth object
        firebaseAuth = FirebaseAuth.getInstance();

        citySpinner = findViewById(R.id.spinner_city);
        loadCities();
        cityNames.add("Select City");
        // The adapter wraps cityNames itself rather than a copy, which is how names added later by
        // the city listener reach the spinner.
        ArrayAdapter<String> city_adapter = new ArrayAdapter<String>(this, R.layout.spinner_item_black, cityNames);
        city_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        citySpinner.setAdapter(city_adapter);
        societySpinner = findViewById(R.id.spinner_society);

        ownerNameInput = (EditText) findViewById(R.id.ownerName);
        nameInput = (EditText) findViewById(R.id.name);
        descriptionInput = (EditText) findViewById(R.id.service_desc);
        mobileInput = (EditText) findViewById(R.id.mobile);
        whatsAppInput = (EditText) findViewById(R.id.whatsappNo);
        w4bWhatsAppInput = (EditText) findViewById(R.id.w4b_whatsAppNo);
        pinCodeInput = (EditText) findViewById(R.id.pinCode);
        webUrlInput = (EditText) findViewById(R.id.webUrl);
        addressInput = (EditText) findViewById(R.id.address);
        emailInput = (EditText) findViewById(R.id.email);
        sloganInput = (EditText) findViewById(R.id.slogan);
        allSocietyCheck = (CheckBox) findViewById(R.id.all_Society);
        allPinCodeCheck = (CheckBox) findViewById(R.id.all_PinCode);

        chooseButton = (Button) findViewById(R.id.buttonChoose);
        chooseButton.setText("upload shop photo");
        chooseButton.setOnClickListener(this);

        shopImageView = (ImageView) findViewById(R.id.imageView);

        submitButton = (Button) findViewById(R.id.sign_up_button);
        submitButton.setText("Create Service");

        radioGroup = (RadioGroup) findViewById(R.id.radioGroup);

        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        //initializing firebase objects
        storageReference = FirebaseStorage.getInstance().getReference();

        FirebaseDatabase.getInstance().getReference("SERVICE");

        //attaching listener to button
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // serviceName ends up holding the description field while name holds the service's
                // name; the setters below keep that mapping.
                String serviceName = "",
                        city = "";
                String ownerName = ownerNameInput.getText().toString().trim();
                String name = nameInput.getText().toString().trim();
                String mobile = mobileInput.getText().toString().trim();
                String whatsApp = whatsAppInput.getText().toString().trim();
                String w4bWhatsApp = w4bWhatsAppInput.getText().toString().trim();
                serviceName = descriptionInput.getText().toString().trim();
                String email = emailInput.getText().toString().trim();
                city = citySpinner.getSelectedItem().toString();
                String society = societySpinner.getSelectedItem().toString();
                // Unlike the fields above, these four are not trimmed, so the stored value keeps
                // any leading or trailing spaces.
                String address = addressInput.getText().toString();
                String pinCode = pinCodeInput.getText().toString();
                String website = webUrlInput.getText().toString();
                String slogan = sloganInput.getText().toString();

                //Validating City and Society Drop Downs
                if ("Select City".equalsIgnoreCase(citySpinner.getSelectedItem().toString())) {
                    Toast.makeText(getApplicationContext(), "Please select City!", Toast.LENGTH_SHORT).show();
                    return;
                }

                if ("Select Society".equalsIgnoreCase(societySpinner.getSelectedItem().toString())) {
                    Toast.makeText(getApplicationContext(), "Please select Society!", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (TextUtils.isEmpty(ownerName)) {
                    Toast.makeText(getApplicationContext(), "Enter Owner Name!", Toast.LENGTH_SHORT).show();
                    ownerNameInput.setError("Enter Owner Name!");
                    ownerNameInput.requestFocus(name.length());
                    return;
                }

                if (TextUtils.isEmpty(name)) {
                    Toast.makeText(getApplicationContext(), "Enter Service Name!", Toast.LENGTH_SHORT).show();
                    nameInput.setError("Enter Service Name!");
                    nameInput.requestFocus(name.length());
                    return;
                }

                if (TextUtils.isEmpty(serviceName)) {
                    Toast.makeText(getApplicationContext(), "Enter Service Description !", Toast.LENGTH_SHORT).show();
                    descriptionInput.setError("Enter Service Description !");
                    descriptionInput.requestFocus(name.length());
                    return;
                }

                if (TextUtils.isEmpty(mobile)) {
                    Toast.makeText(getApplicationContext(), "Enter Mobile no.!", Toast.LENGTH_SHORT).show();
                    mobileInput.setError("Enter Mobile no.!");
                    mobileInput.requestFocus(name.length());
                    return;
                }

                // Accepts exactly ten characters after trimming; for example nine or eleven
                // characters fail, and length counts characters, not digits.
                if (mobile.length() < 10 || mobile.length() > 10) {
                    Toast.makeText(getApplicationContext(), "Enter 10 Digit mobile no.", Toast.LENGTH_SHORT).show();
                    mobileInput.setError("Enter 10 Digit mobile no.");
                    mobileInput.requestFocus(name.length());
                    return;
                }

                // Exactly one of the two WhatsApp fields must be filled: both empty stops here,
                // both filled stops at the next check, and one filled passes.
                if (TextUtils.isEmpty(w4bWhatsApp) && TextUtils.isEmpty(whatsApp)) {
                    w4bWhatsAppInput.setError("Please Enter whatsApp no.");
                    w4bWhatsAppInput.requestFocus(w4bWhatsApp.length());
                    return;
                }
                if (!TextUtils.isEmpty(w4bWhatsApp) && !TextUtils.isEmpty(whatsApp)) {
                    w4bWhatsAppInput.setError("Please Enter only one whatsApp no.");
                    w4bWhatsAppInput.requestFocus(w4bWhatsApp.length());
                    return;
                }

                if (TextUtils.isEmpty(address)) {
                    Toast.makeText(getApplicationContext(), "Enter Shop Address!", Toast.LENGTH_SHORT).show();
                    addressInput.setError("Enter Shop Address!");
                    addressInput.requestFocus(name.length());
                    return;
                }

                if (TextUtils.isEmpty(pinCode)) {
                    Toast.makeText(getApplicationContext(), "Enter Pin Code!", Toast.LENGTH_SHORT).show();
                    pinCodeInput.setError("Enter Pin Code!");
                    pinCodeInput.requestFocus(pinCode.length());
                    return;
                }

                //showing the progress bar
                progressBar.setVisibility(View.VISIBLE);

                service.setOwnerName(ownerName);
                service.setServiceName(name);
                // Replaced in uploadServiceImage by serviceSector, which is set to an empty string
                // a few lines below.
                service.setId("");
                service.setEmail(email);
                service.setServiceDesc(serviceName);
                service.setMobile(mobile);
                service.setW4bAppNo(w4bWhatsApp);
                service.setWhatsAppNo(whatsApp);
                service.setAddress(address);
                service.setShopNo("");
                service.setServiceSector("");
                service.setCreatedDate(currentDate());
                service.setStatus("A");
                service.setOnlineMode("Y");
                service.setCreatedBy(firebaseAuth.getCurrentUser().getEmail());
                service.setServiceOwnedBy(firebaseAuth.getCurrentUser().getEmail());
                service.setPinCode(pinCode);
                // Coordinates are stored as zero; this form has no location input.
                service.setLatitude(0.0d);
                service.setLongitude(0.0d);
                service.setSocietyName(society);
                // Looks up the society by its displayed name in societyMap, filled by
                // loadSocieties; the placeholder was rejected above, so the name comes from a
                // loaded society.
                service.setSocietyId(societyMap.get(society).getSocietyId());
                service.setCity(city);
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
                service.setWebsite(website);
                service.setSlogan(slogan);

                // The two checks run in order, so the second wins when both are ticked: both
                // ticked gives allSociety N and allPinCode Y, only the first gives Y and Y, and
                // neither leaves both fields as the service object already had them.
                if (allSocietyCheck.isChecked()) {
                    service.setAllSociety("Y");
                    service.setAllPinCode("Y");
                }
                if (allPinCodeCheck.isChecked()) {
                    service.setAllSociety("N");
                    service.setAllPinCode("Y");
                }
                // Replaces the empty occupation set earlier; occupation and its code are fixed
                // values here rather than read from the form.
                service.setServiceOccupation("Food Services");

                service.setDeliveryType("A");
                service.setDeliveryOption("H");

                service.setServiceOccupationCode("FS");
                // Without an image this saves and opens Confirm before returning; with an image
                // the save happens later in the upload callback, after this handler has finished.
                uploadServiceImage(service);

                // getCheckedRadioButtonId returns -1 when nothing is checked, and findViewById(-1)
                // returns null, which the check below handles.
                selectedRadio = findViewById(radioGroup.getCheckedRadioButtonId());
                String websiteRequested = null ;
                if (selectedRadio != null){
                    websiteRequested = selectedRadio.getText().toString();
                }
                // equalsIgnoreCase with a null argument returns false, so no selection means no
                // website request.
                if ("Need New Website?".equalsIgnoreCase(websiteRequested)) {
                    // Saved separately from the service, whatever the outcome of the image upload.
                    WebsiteRequestRepository websiteRequest = new WebsiteRequestRepository();
                    WebsiteRequest websiteRequestInfo = new WebsiteRequest();
                    websiteRequestInfo.setOwnerName(ownerName);
                    websiteRequestInfo.setMobile(mobile);
                    websiteRequestInfo.setServiceName(name);
                    websiteRequestInfo.setWhatsAppNo(whatsApp);
                    websiteRequestInfo.setSocietyName(society);
                    websiteRequestInfo.setCreatedDate(currentDate());
                    websiteRequestInfo.setCreatedBy(firebaseAuth.getCurrentUser().getEmail());
                    websiteRequest.saveWebsiteRequest(websiteRequestInfo);
                }

                // Uploads imageUri a second time and, on success, stores its URL as fullImageId
                // through updateService; with no image picked it does nothing.
                uploadShopImage();


                // Confirm opens from uploadServiceImage, once the service has been saved.

            }
        });

        citySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Cleared before reloading so the previous city's societies do not stay in the
                // list; societyMap and societies are not cleared.
                societyNames.clear();
                Object item = parent.getItemAtPosition(position);
                System.out.println(item.toString());
                // loadSocieties fills the list asynchronously, so the placeholder added next lands
                // at index zero and matching names follow. Selecting "Select City" also runs it,
                // matching only societies whose city equals that text.
                loadSocieties(item.toString());
                societyNames.add("Select Society");
                // A new adapter around the same societyNames list, so names appended later by the
                // society listener appear in it.
                ArrayAdapter<String> society_adapter = new ArrayAdapter(getApplicationContext(), R.layout.spinner_item_black, societyNames);

                society_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                societySpinner.setAdapter(society_adapter);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    /**
     * Reached only if this activity is set as a spinner's listener; every case breaks without
     * action, so any selection has no effect.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        String productName = adapterView.getItemAtPosition(i).toString();
        switch (productName) {
            case "Select one Product":
                break;
            case "Samsung":

                break;
            default:
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hides the progress bar shown on submit when the user returns to this screen, for example
        // back from Confirm.
        progressBar.setVisibility(View.GONE);

    }


    @Override
    public boolean onSupportNavigateUp() {
        // Makes the toolbar's up arrow act like the back button.
        onBackPressed();
        return true;
    }


    /**
     * A value listener fires with the whole city node at first and again on each change;
     * onDataChange appends every child without clearing, so an update appends the full list again.
     * The returned list is filled later, and onCreate ignores it.
     */
    private List<City> loadCities() {
        FirebaseDatabase.getInstance();
        // Stored in cityListener so onDestroy can remove it.
        FirebaseDatabase.getInstance().getReference("city").addValueEventListener(cityListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                    City city = postSnapshot.getValue(City.class);
                    cities.add(city);
                    cityNames.add(city.getName());
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.e("dd", "Failed to read user", databaseError.toException());
            }
        });
        return cities;
    }

    /**
     * Reads the whole society_info node and filters by city on the device. Removing the previous
     * listener first stops the old city's callbacks from adding to societyNames. It returns the
     * city list, which the caller ignores.
     */
    private List<City> loadSocieties(final String cityName) {
        if (societyListener != null) {
            FirebaseDatabase.getInstance().getReference("society_info").removeEventListener(societyListener);
        }
        FirebaseDatabase.getInstance().getReference("society_info").addValueEventListener(societyListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                    Society society = postSnapshot.getValue(Society.class);
                    // Case-insensitive, so a city chosen as "Pune" matches a society stored with
                    // "pune".
                    if (cityName.equalsIgnoreCase(society.getCity())) {
                        societyMap.put(society.getSocietyName(), society);
                        societies.add(society);
                        societyNames.add(society.getSocietyName());
                    }
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.e("dd", "Failed to read user", databaseError.toException());
            }
        });
        return cities;
    }

    @Override
    protected void onDestroy() {
        // cityListener is assigned by loadCities in onCreate, so it is set by the time this runs.
        FirebaseDatabase.getInstance().getReference("city").removeEventListener(cityListener);
        if (societyListener != null) {
            FirebaseDatabase.getInstance().getReference("society_info").removeEventListener(societyListener);
        }
        super.onDestroy();
    }

    /**
     * Passes the message, the mobile number and a "Y" whatsapp flag to Confirm as extras.
     */
    private void openConfirm(String mobile) {
        Intent i = new Intent(getApplicationContext(), Confirm.class);
        String confirmMsg = "Your Service has been successfully created. Once verified and approved your added service will be visible.";
        i.putExtra("Message", confirmMsg);
        i.putExtra("mobileNo", mobile);
        i.putExtra("whatsapp", "Y");
        startActivity(i);
    }

    /**
     * Not cancelable, so back or an outside tap does not close it; only the OK button dismisses
     * it.
     */
    private void showWebsiteDialog() {
        ViewGroup viewGroup = findViewById(android.R.id.content);

        //inflating the custom alert dialog layout
        final View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_website, viewGroup, false);

        //Now we need an AlertDialog.Builder object
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        //setting the view of the builder to our custom view that we already inflated
        builder.setView(dialogView);

        //finally creating the alert dialog and displaying it
        builder.setCancelable(false);
        final AlertDialog alertDialog = builder.create();

        final Button buttonOk = (Button) dialogView.findViewById(R.id.buttonOk);

        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    private void pickImage() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        // The chooser lets the user pick any app that returns image content; the result arrives in
        // onActivityResult under PICK_IMAGE_REQUEST.
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), PICK_IMAGE_REQUEST);
    }

    //this function is called after pick the image or capture the image
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores cancelled picks and results from other requests, leaving any earlier imageUri
        // and preview unchanged.
        if (requestCode == PICK_IMAGE_REQUEST && resultCode == RESULT_OK && data != null && data.getData() != null) {
            //getting the image Uri
            imageUri = data.getData();
            if (imageUri != null) {
                // Only the preview uses this thumbnail; the uploads send the full file at
                // imageUri.
                shopBitmap = loadThumbnail(this, imageUri, 100, 100);
                shopImageView.setImageBitmap(shopBitmap);
            } else {
                Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                shopImageView.setImageBitmap(bitmap);
            }
        }
    }


    /**
     * Takes a View so it can serve as a click handler; it ignores the view and only opens the
     * website dialog.
     */
    public void newWeb(View view) {
        showWebsiteDialog();
    }

    @Override
    public void onClick(View view) {
        //if clicked on button
        if (view == chooseButton) {
            pickImage();
        }
    }

    /**
     * Asks the content resolver for the MIME type and maps it to an extension, e.g. image/jpeg
     * gives "jpg"; an unknown type gives null, which string concatenation writes as "null".
     */
    public String getFileExtension(Uri uri) {
        ContentResolver cR = getContentResolver();
        MimeTypeMap mime = MimeTypeMap.getSingleton();
        return mime.getExtensionFromMimeType(cR.getType(uri));
    }

    /**
     * Saves the service: with an image, only after the upload and its download URL succeed;
     * without one, immediately.
     */
    private void uploadServiceImage(final Service service) {
        //checking if file is available
        if (imageUri != null) {
            //getting the storage reference
            final ProgressDialog dialog = new ProgressDialog(this);
            dialog.setTitle("Uploading");
            dialog.show();

            // Object name is service_photos/ followed by name, mobile, the result of
            // getTimeWithMillis("X") and the extension, e.g. "Plumber" and "9876543210" give
            // service_photos/Plumber9876543210…jpg.
            final StorageReference ref = storageReference.child("service_photos/" + service.getServiceName() + service.getMobile()
                    + getTimeWithMillis("X") + "." + getFileExtension(imageUri));

            //adding the file to reference
            ref.putFile(imageUri).continueWithTask(new Continuation<UploadTask.TaskSnapshot, Task<Uri>>() {
                @Override
                public Task<Uri> then(Task<UploadTask.TaskSnapshot> task) throws Exception {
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
                            // Only on success with a URL is the service saved and Confirm opened;
                            // on failure nothing is saved by this path.
                            if (task.isSuccessful()) {
                                Uri downloadUri = task.getResult();
                                System.out.println("Upload " + downloadUri);
                                if (downloadUri != null) {
                                    String imageId = downloadUri.toString();
                                    // Copies serviceSector into the id before saving, here the
                                    // empty string set on submit.
                                    service.setId(service.getServiceSector());
                                    service.setImageId(imageId);
                                    ServiceRepository sr = new ServiceRepository();
                                    sr.saveService(service);
                                    openConfirm(service.getMobile());
                                }
                            }
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            // Closes the upload dialog and shows the error; the service is not
                            // saved in this case.
                            dialog.dismiss();
                            Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    });
        } else {
            // No image picked: saves straight away without an imageId and opens Confirm.
            service.setId(service.getServiceSector());
            ServiceRepository sr = new ServiceRepository();
            sr.saveService(service);
            openConfirm(service.getMobile());
        }
    }

    /**
     * Uploads the picked image again and records its URL as fullImageId through updateService,
     * running alongside the upload in uploadServiceImage.
     */
    private void uploadShopImage() {
        //checking if file is available
        if (imageUri != null) {
            //getting the storage reference
            final ProgressDialog dialog = new ProgressDialog(this);
            dialog.setTitle("Uploading");
            dialog.show();

            // Same path pattern as uploadServiceImage except that getTimeWithMillis receives "x"
            // instead of "X".
            final StorageReference ref = storageReference.child("service_photos/" + service.getServiceName() + service.getMobile()
                    + getTimeWithMillis("x") + "." + getFileExtension(imageUri));

            //adding the file to reference
            ref.putFile(imageUri).continueWithTask(new Continuation<UploadTask.TaskSnapshot, Task<Uri>>() {
                @Override
                public Task<Uri> then(Task<UploadTask.TaskSnapshot> task) throws Exception {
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
                            if (task.isSuccessful()) {
                                Uri downloadUri = task.getResult();
                                System.out.println("Upload " + downloadUri);
                                if (downloadUri != null) {
                                    String imageId = downloadUri.toString();
                                    // This callback and the one in uploadServiceImage complete in
                                    // no set order, so this update may run before or after the
                                    // first save.
                                    service.setFullImageId(imageId);
                                    ServiceRepository sr = new ServiceRepository();
                                    sr.updateService(service);
                                }
                            }
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            dialog.dismiss();
                            Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    });
        }
    }


}
