/*
 * Collects a menu form for the seller service passed in the launching intent and writes one menu
 * record for each society the user ticks. onCreate reads the service and lookup model from the
 * extras, starts two realtime database listeners and wires the form. The first listener loads the
 * societies that share the service's pin code, and the second finds the signed-in user's services.
 * The add button builds one shared MenuModel, gives each ticked society a parcel copy with its own
 * key, and passes it to uploadPdf or uploadImage, which upload any picked file before saving
 * through MenuDatabaseWriter. onDestroy removes both listeners.
 */
package com.telnovo.catalogue.menu;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import com.telnovo.catalogue.R;
import com.telnovo.catalogue.app.BaseActivity;
import com.telnovo.catalogue.app.Confirm;
import com.telnovo.catalogue.lookup.LookupModel;
import com.telnovo.catalogue.seller.Service;
import com.telnovo.catalogue.seller.Society;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AddMenuActivity extends BaseActivity
        implements AdapterView.OnItemSelectedListener, View.OnClickListener {

    /**
     * Request codes passed to startActivityForResult so onActivityResult can tell which picker
     * returned; the two values only need to differ from each other.
     */
    private static final int PICK_IMAGE_REQUEST = 234;
    private static final int PICK_PDF_REQUEST = 235;

    private Button buttonChooseImage;
    private Button buttonChoosePdf;
    private Button add_button;
    private TextView catalogueTitleView;
    private EditText editTextName;
    private EditText editTextDescription;
    private ImageView imageView;
    private EditText txt_insta;
    private EditText txt_group_link;
    private EditText txt_delivery_time;
    private EditText txt_fix_delivery_Charge;
    private  EditText txt_delivery_Charge_on_amount;
    private  EditText txt_delivery_Charge_amount;
    CardView catalogueCard;

     RadioButton selectedCategoryButton;
     RadioGroup categoryGroup;

    /**
     * Content URI of the picked image; null means no image was chosen, and uploadImage then saves
     * the menu without uploading anything.
     */
    private Uri filePath = null;
    /**
     * When non-null, every society's copy goes to uploadPdf instead of uploadImage, so a picked
     * PDF takes precedence over a picked image.
     */
    private Uri pdfUri = null;
    private StorageReference storageRef;

    private ProgressBar progressBar;

    LookupModel lookupModel ;
    Service service;
    RadioGroup typeGroup;
    private FirebaseAuth auth;
    /**
     * Reset and recomputed on every snapshot of the catalogue query; when it ends false the
     * catalogue card is hidden.
     */
    boolean hasService = false;
    /**
     * ID of the matching catalogue service; if several services match, the loop keeps the last
     * one's ID, and it stays null until a snapshot with a match arrives.
     */
    private String serviceId;

    private RecyclerView recyclerView;
    private SocietyListAdapter menuAdapter;
    Map<String, MenuModel> menuProductList = new HashMap<>();
    ArrayList<String> productIdList = new ArrayList<>();
    /**
     * Filled from the adapter's static society list when the add button is pressed; the loop over
     * it writes one record per entry.
     */
    ArrayList<Society> selectedMenus = new ArrayList<>();
    /**
     * Rebuilt from scratch on each society snapshot and handed to a freshly created adapter.
     */
    private ArrayList<Society> societies = new ArrayList<>();
    /**
     * Query and listener are kept in pairs so onDestroy can remove exactly the listeners that were
     * registered.
     */
    private Query catalogueQuery;
    private ValueEventListener catalogueListener;
    private Query societyQuery;
    private ValueEventListener societyListener;

    /**
     * Opens the system chooser for any image type; the picked URI comes back through
     * onActivityResult under PICK_IMAGE_REQUEST.
     */
    private void chooseImage() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), PICK_IMAGE_REQUEST);
    }

    /**
     * Same flow for PDFs, returning under PICK_PDF_REQUEST.
     */
    private void choosePdf() {
        Intent intent = new Intent();
        intent.setType("application/pdf");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select PDF File"), PICK_PDF_REQUEST);
    }

    /**
     * Image results store the URI and preview the decoded bitmap; PDF results store only the URI
     * and show no preview. Any other result that carries data tries to show a bitmap from its
     * "data" extra in the image view.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == PICK_IMAGE_REQUEST && resultCode == RESULT_OK && data != null && data.getData() != null) {
            filePath = data.getData();
            Log.i("filePath", filePath.toString());
            try {
                if (filePath != null) {
                    // Decodes the full image through the content resolver. If this throws
                    // IOException, the preview is left unchanged but filePath stays set, so the
                    // image is still uploaded.
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), filePath);
                    imageView.setImageBitmap(bitmap);
                } else {
                    Bitmap photo = (Bitmap) data.getExtras().get("data");
                    imageView.setImageBitmap(photo);
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (requestCode == PICK_PDF_REQUEST && resultCode == RESULT_OK && data != null && data.getData() != null) {
            pdfUri = data.getData();
        } else {
            if (data != null) {
                Bitmap photo = (Bitmap) data.getExtras().get("data");
                imageView.setImageBitmap(photo);
            }
        }
    }

    /**
     * Dispatches by view identity; only the two picker buttons are registered with this listener,
     * and the add button has its own.
     */
    @Override
    public void onClick(View v) {
        if (v == buttonChooseImage) {
            chooseImage();
        } else if (v == buttonChoosePdf) {
            choosePdf();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.add_menu_activity);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Add Menu");
        recyclerView = findViewById(R.id.recycler);

        // The intent must carry "service" and "lookupModel" parcelables; both are dereferenced
        // below without null checks.
        Intent i = getIntent();
        Bundle extras = i.getExtras();
        service = extras.getParcelable("service");
        lookupModel = extras.getParcelable("lookupModel");

        getSupportActionBar().setTitle("Add Menu for " + lookupModel.getName());

        auth = FirebaseAuth.getInstance();

        // Both loaders read fields set above: loadSocieties uses service's pin code and
        // loadCatalogueService uses auth. Keep them after those assignments.
        loadSocieties(false);
        loadCatalogueService();

        // Firebase delivers listener callbacks on the main thread after onCreate returns, so the
        // title view and card assigned below are in place before the catalogue callback uses them.
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));


        buttonChooseImage = findViewById(R.id.buttonChoose);
        buttonChooseImage.setOnClickListener(this);

        buttonChoosePdf = findViewById(R.id.buttonChooseForPDF);
        buttonChoosePdf.setOnClickListener(this);

        imageView = findViewById(R.id.imageView);
        editTextName = findViewById(R.id.name);
        editTextDescription = findViewById(R.id.description);
        txt_insta = findViewById(R.id.txt_insta);
        txt_group_link = findViewById(R.id.txt_group_link);
        txt_delivery_time = findViewById(R.id.txt_delivery_time);
        txt_fix_delivery_Charge= findViewById(R.id.txt_fix_delivery_Charge);
        txt_delivery_Charge_on_amount= findViewById(R.id.txt_delivery_Charge_on_amount);
        txt_delivery_Charge_amount= findViewById(R.id.txt_delivery_Charge_amount);
        catalogueCard= findViewById(R.id.rootViewCatalogue);
        catalogueTitleView = findViewById(R.id.txt_catalogue);
        // Description and both pickers start disabled, so no menu content can be entered until a
        // type radio is checked.
        editTextDescription.setEnabled(false);
        buttonChooseImage.setEnabled(false);
        buttonChoosePdf.setEnabled(false);

        typeGroup = findViewById(R.id.radioGroup);
        // Text enables only the description; image or PDF clears and disables the description and
        // enables only the matching picker. Switching type does not reset filePath or pdfUri.
        typeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                if (checkedId == R.id.txt_menu) {
                    editTextDescription.setEnabled(true);
                    buttonChooseImage.setEnabled(false);
                    buttonChoosePdf.setEnabled(false);
                } else if(checkedId == R.id.img_menu) {
                    editTextDescription.setEnabled(false);
                    editTextDescription.setText("");
                    buttonChooseImage.setEnabled(true);
                    buttonChoosePdf.setEnabled(false);
                }
                if(checkedId == R.id.pdf_menu){
                    editTextDescription.setEnabled(false);
                    editTextDescription.setText("");
                    buttonChooseImage.setEnabled(false);
                    buttonChoosePdf.setEnabled(true);
                }
            }
        });

        add_button = findViewById(R.id.add_button);

        progressBar = findViewById(R.id.progressBar);

        // Storage permissions are requested at runtime on API 23 and above; onCreate does not wait
        // for the user's answer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);

            }
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);

            }

        }

        //getting firebase storage reference
        storageRef = FirebaseStorage.getInstance().getReference();

        add_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Every field is trimmed, so input made only of spaces counts as empty.
                String name = editTextName.getText().toString().trim();
                String description = editTextDescription.getText().toString().trim();
                String group_link = txt_group_link.getText().toString().trim();
                String insta = txt_insta.getText().toString().trim();
                String delivery_time = txt_delivery_time.getText().toString().trim();
                String fix_delivery_Charge_Amount = txt_fix_delivery_Charge.getText().toString().trim();
                String delivery_charge_above = txt_delivery_Charge_on_amount.getText().toString().trim();
                String delivery_charge_below = txt_delivery_Charge_amount.getText().toString().trim();

                // The name is the only required field; everything else may be blank.
                if (TextUtils.isEmpty(name)) {
                    Toast.makeText(getApplicationContext(), "Enter Menu Name!", Toast.LENGTH_SHORT).show();
                    editTextName.setError("Enter Menu Name!");
                    editTextName.requestFocus(name.length());
                    return;
                }

                // Ticks live on the Society objects in the adapter's static list, so that list,
                // not this activity's societies field, decides which societies get a record.
                for (int i = 0; i < SocietyListAdapter.societies.size(); i++) {
                    if (SocietyListAdapter.societies.get(i).isSelected() == true) {
                        selectedMenus.add(SocietyListAdapter.societies.get(i));
                    }
                }

                Log.d("societyMapsocietyMap", selectedMenus.toString());


                MenuModel menuModel = new MenuModel();
                menuModel.setName(name);
                menuModel.setTextMenu(description);
                menuModel.setInstaPage(insta);
                menuModel.setGroupLink(group_link);
                // Integer.parseInt throws NumberFormatException for text that is not a whole
                // number, such as "12.5", and nothing here catches it.
                if (!TextUtils.isEmpty(fix_delivery_Charge_Amount)) {
                    menuModel.setFixedDeliveryCharge(Integer.parseInt(fix_delivery_Charge_Amount));
                }
                // The tiered charge is kept only when both fields are filled; for example "500"
                // and "40" set amountLessThen to 500 and deliveryCharge to 40, while either field
                // alone is ignored.
                if(!TextUtils.isEmpty(delivery_charge_above)&&!TextUtils.isEmpty(delivery_charge_below))
                {
                    menuModel.setAmountLessThen(Integer.parseInt(delivery_charge_above));
                    menuModel.setDeliveryCharge(Integer.parseInt(delivery_charge_below));
                }

                // With nothing checked, getCheckedRadioButtonId returns -1, findViewById then
                // returns null, and no catalogue ID is set.
                categoryGroup = (RadioGroup) findViewById(R.id.radioGroupCat);
                selectedCategoryButton = (RadioButton) findViewById(categoryGroup.getCheckedRadioButtonId());
                if (selectedCategoryButton != null) {


                    // Any checked option other than "No" (case-insensitive) links the menu to the
                    // catalogue service found by loadCatalogueService. serviceId stays null until that
                    // query finds a "CA" service.
                    boolean isCategory = "No".equalsIgnoreCase(selectedCategoryButton.getText().toString()) ? false : true;
                    if (isCategory) {
                        menuModel.setCatalogueId(serviceId);
                    }
                }

                // The same menuModel is filled again on every pass; copyForSociety snapshots it so
                // each asynchronous upload keeps its own society. With no society ticked, the loop
                // never runs and nothing is saved.
                for (int i = 0; i < selectedMenus.size(); i++) {

                    menuModel.setDeliveryTime(delivery_time);
                    menuModel.setMenuFor(lookupModel.getName());
                    menuModel.setServiceId(service.getServiceID());
                    menuModel.setServiceName(service.getServiceName());
                    menuModel.setServiceSlogan(service.getSlogan());
                    menuModel.setSocietyId(selectedMenus.get(i).getSocietyId());
                    menuModel.setSocietyName(selectedMenus.get(i).getSocietyName());
                    menuModel.setServiceImage(service.getImageId());
                    menuModel.setPhoneNo(service.getMobile());
                    menuModel.setWhatsApp(service.getWhatsAppNo());
                    menuModel.setW4bApp(service.getW4bAppNo());
                    menuModel.setCreatedDate(currentDate());
                    menuModel.setLastUpdatedDate(currentDate());
                    menuModel.setLastSyncTime(currentTimeMillis());
                    menuModel.setLastUpdatedTime(currentTime12Hour());
                    // Assumes a signed-in user; getCurrentUser() is dereferenced directly.
                    menuModel.setCreatedBy(auth.getCurrentUser().getEmail());
                    menuModel.setStatus("A");
                    menuModel.setApproved("N");
                    menuModel.setBlocked("N");
                    menuModel.setPriority(99);
                    menuModel.setPinCode(service.getPinCode());
                    // Search keys are plain concatenations: society ID "S1" and menu-for "Lunch"
                    // give "S1Lunch", and service ID "V9" gives "V9Lunch" in the next key.
                    menuModel.setSearchKeyBySocietySubCat(selectedMenus.get(i).getSocietyId()+lookupModel.getName());
                    menuModel.setSearchKeyByServiceIdMenuFor(service.getServiceID()+lookupModel.getName());

                    // A picked PDF wins, and the picked image is not uploaded in that case.
                    if (pdfUri != null) {
                        uploadPdf(copyForSociety(menuModel));
                    } else {
                        uploadImage(copyForSociety(menuModel));
                    }
                }
                // The confirmation screen opens as soon as all uploads are dispatched. Saves
                // finish later in the upload callbacks, so the message appears without waiting for
                // them.
                Intent nextScreen = new Intent(AddMenuActivity.this, Confirm.class);
                nextScreen.putExtra("Message", "Menu Successfully Created");
                startActivity(nextScreen);
                finish();
            }
        });
    }

    /**
     * Compares the picked item's text against two labels, and both cases only break.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

        String text = adapterView.getItemAtPosition(i).toString();

        switch (text) {

            case "Samsung":
                break;
            case "Select one State":
                break;

        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    /**
     * Hides the progress bar each time the activity returns to the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Removing the listeners stops later database events from reaching the views of a destroyed
     * activity; the null checks cover an onCreate that stopped before registering them.
     */
    @Override
    protected void onDestroy() {
        if (catalogueQuery != null && catalogueListener != null) {
            catalogueQuery.removeEventListener(catalogueListener);
        }
        if (societyQuery != null && societyListener != null) {
            societyQuery.removeEventListener(societyListener);
        }
        super.onDestroy();
    }


    /**
     * Listens on SERVICE entries whose serviceOwnedBy equals the current user's email. On each
     * change, the listener shows the name of any service whose occupation code equals "CA" (case
     * ignored) and records its ID. If none matches, it hides the catalogue card, and nothing here
     * makes that card visible again.
     */
    public void loadCatalogueService() {

        Query secondRef = FirebaseDatabase.getInstance().getReference()
                .child("SERVICE").orderByChild("serviceOwnedBy").equalTo(auth.getCurrentUser().getEmail());

        catalogueQuery = secondRef;
        catalogueListener = secondRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                hasService = false;

                for (DataSnapshot child : dataSnapshot.getChildren()) {

                    Service checkService = child.getValue(Service.class);

                    if ("CA".equalsIgnoreCase(checkService.getServiceOccupationCode())) {
                        catalogueTitleView.setText("My Catalogue :" + checkService.getServiceName());
                        hasService = true;
                        serviceId = checkService.getServiceID();
                    }

                }
                if(!hasService) {
                    catalogueCard.setVisibility(View.GONE);
                }

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.e("dd", "Failed to read user", databaseError.toException());
            }
        });

    }

    /**
     * Listens on society_info entries whose pinCode equals the service's pin code and sets each
     * society's selected flag to select, which onCreate passes as false. Every change rebuilds the
     * list and replaces the adapter, which drops any ticks the user had made.
     */
    public void loadSocieties(boolean select) {
        FirebaseDatabase.getInstance();
        societies.clear();
        societyQuery = FirebaseDatabase.getInstance().getReference().child("society_info").orderByChild("pinCode").equalTo(service.getPinCode());
        societyListener = societyQuery.addValueEventListener(new ValueEventListener() {

            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // Value listeners deliver the full result set each time, so the list is cleared
                // before refilling to avoid duplicates.
                societies.clear();
                for (DataSnapshot messageSnapshot : snapshot.getChildren()) {
                    Society b = messageSnapshot.getValue(Society.class);
                    b.setSelected(select);
                    societies.add(b);
                }
                menuAdapter = new SocietyListAdapter(AddMenuActivity.this, societies);
                recyclerView.setAdapter(menuAdapter);
            }

            @Override
            public void onCancelled(DatabaseError error) {
                Log.e("dd", "Failed to read user", error.toException());
            }
        });
    }


    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Uploads the picked image to MENU_MASTER/<menuId>.<extension>, stores its download URL in
     * imageId and saves the menu. With no image picked the menu is saved at once. Returns true in
     * every case.
     */
    private boolean uploadImage(MenuModel menuModel) {
        //checking if file is available
        if (filePath != null) {
            ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setTitle("Uploading");

            // The storage path is the menu key plus the MIME-derived extension, e.g. key "K1" with
            // image/jpeg gives "MENU_MASTER/K1.jpg"; an unknown type makes getFileExtension return
            // null, which concatenates as "null".
            final StorageReference reference =
                    storageRef.child("MENU_MASTER/" + menuModel.getMenuId() + "." + getFileExtension(filePath));

            reference.putFile(filePath)
                    .continueWithTask(new Continuation<UploadTask.TaskSnapshot, Task<Uri>>() {
                        @Override
                        public Task<Uri> then(Task<UploadTask.TaskSnapshot> task) throws Exception {
                            if (!task.isSuccessful()) {
                                throw task.getException();
                            }

                            return reference.getDownloadUrl();
                        }
                    })
                    .addOnCompleteListener(new OnCompleteListener<Uri>() {
                        @Override
                        public void onComplete(Task<Uri> task) {

                            // Only a successful chain with a non-null URL saves the menu. A
                            // failure shows a toast, and the record is not written.
                            if (task.isSuccessful()) {
                                Uri downloadUri = task.getResult();
                                System.out.println("Upload " + downloadUri);
                                if (downloadUri != null) {
                                    String imageLink = downloadUri.toString();
                                    menuModel.setImageId(imageLink);
                                    new MenuDatabaseWriter().saveMenu(menuModel);
                                }
                            } else {
                                Toast.makeText(getApplicationContext(), "Upload failed, menu not saved", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });


        } else {
            new MenuDatabaseWriter().saveMenu(menuModel);
        }
        return true;
    }

    /**
     * Each selected society gets its own copy of the form's menu with its own MENU_MASTER key, so
     * an upload callback saves that society's fields, not those of the last one in the loop.
     */
    private MenuModel copyForSociety(MenuModel menuModel) {
        Parcel parcel = Parcel.obtain();
        menuModel.writeToParcel(parcel, 0);
        // Rewinds to the start so the constructor reads what was just written.
        parcel.setDataPosition(0);
        MenuModel copy = new MenuModel(parcel);
        // The parcel goes back to the pool only after the copy has read from it.
        parcel.recycle();
        // push().getKey() creates a unique key on the client without writing anything, and that
        // key names both the record and the uploaded file.
        copy.setMenuId(FirebaseDatabase.getInstance().getReference("MENU_MASTER").push().getKey());
        return copy;
    }

    //method to get the file Extension of an imageUrl
    public String getFileExtension(Uri uri) {
        ContentResolver cR = getContentResolver();
        MimeTypeMap mime = MimeTypeMap.getSingleton();
        return mime.getExtensionFromMimeType(cR.getType(uri));
    }

    /**
     * Same flow as uploadImage for the picked PDF, storing the URL in pdfPath. Returns true in
     * every case.
     */
    private boolean uploadPdf(MenuModel menuModel) {
        //checking if file is available
        if (pdfUri != null) {
            ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setTitle("Uploading");

            // Uses a fixed ".pdf" extension instead of looking up the MIME type, so the path is
            // always MENU_MASTER/<menuId>.pdf.
            final StorageReference reference =
                    storageRef.child("MENU_MASTER/" + menuModel.getMenuId() + ".pdf");

            reference.putFile(pdfUri)
                    .continueWithTask(new Continuation<UploadTask.TaskSnapshot, Task<Uri>>() {
                        @Override
                        public Task<Uri> then(Task<UploadTask.TaskSnapshot> task) throws Exception {
                            if (!task.isSuccessful()) {
                                throw task.getException();
                            }

                            return reference.getDownloadUrl();
                        }
                    })
                    .addOnCompleteListener(new OnCompleteListener<Uri>() {
                        @Override
                        public void onComplete(Task<Uri> task) {

                            // As for images, the record is saved only once the download URL is
                            // known, here in pdfPath.
                            if (task.isSuccessful()) {
                                Uri downloadUri = task.getResult();
                                System.out.println("Upload " + downloadUri);
                                if (downloadUri != null) {
                                    String imageLink = downloadUri.toString();
                                    menuModel.setPdfPath(imageLink);
                                    new MenuDatabaseWriter().saveMenu(menuModel);
                                }
                            } else {
                                Toast.makeText(getApplicationContext(), "Upload failed, menu not saved", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });


        } else {
            new MenuDatabaseWriter().saveMenu(menuModel);
        }
        return true;
    }
}
