/*
 * Form for creating a business card. The user types the card details and taps the image to pick a
 * picture through the system chooser. The edit button checks four required fields, then
 * handleAction(CUSTOM) builds a CardModel, writes the displayed image to a cache PNG, and hands
 * both to PreviewCardActivity before closing. In FULL mode, handleAction instead captures the
 * whole form as a bitmap, saves it as JPEG and opens a share chooser.
 */
package com.telnovo.catalogue.card;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.telnovo.catalogue.R;
import com.telnovo.catalogue.app.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class EditCardActivity extends BaseActivity implements View.OnClickListener {

    private ImageView imageView;
    private EditText nameEdit , mobileEdit, whatsAppEdit, serviceNameEdit, serviceDesc1Edit,serviceDesc2Edit,serviceDesc3Edit,serviceTypeEdit,addressEdit;
    private Button editButton;
    private LinearLayout rootLayout;
    /**
     * Taken from the launching Intent and copied into each card built here.
     */
    private String serviceId;
    /**
     * Set from the picker result; it is only used to load the preview bitmap.
     */
    private Uri imageUri;

    /**
     * This needs bindViews to have run first, because both views are dereferenced here.
     */
    private void setClickListeners() {
        editButton.setOnClickListener(this);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showImageChooser();
            }
        });
    }

    // Lets the user pick an image from any app that offers image content.
    private void showImageChooser() {
        // A GET_CONTENT request for any image type, wrapped in a chooser; the result comes back to
        // onActivityResult under REQ_MAIN.
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), REQ_MAIN);
    }

    // Request code for picking an image.
    private static final int REQ_MAIN=234;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is used only for this request code, a RESULT_OK, and a returned content Uri.
        // A cancelled pick leaves the current preview as it is.
        if (requestCode == REQ_MAIN && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // Create instance of Uri to store our image
            imageUri=data.getData();
            try {
                if( imageUri != null){
                    //Set our selected image to our preview image
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
                    // The decoded full-size bitmap replaces whatever the preview showed before.
                    imageView.setImageBitmap(bitmap);
                }else{
                    Bitmap bitmap = (Bitmap)data.getExtras().get("data");
                    imageView.setImageBitmap(bitmap);
                }

            } catch (IOException e) {
                // If decoding fails, the preview keeps its previous image while imageUri already
                // points to the new pick.
                e.printStackTrace();
            }

        }
    }

    /**
     * In FULL mode, a screenshot of rootLayout is shared. CUSTOM builds the card and moves on to
     * the preview screen. Every other mode does nothing.
     */
    private void handleAction(ShareMode mode) {
        Bitmap bmp;
        switch (mode) {
            case FULL:
                //Get the screenshot of the entire view. This will hold the background as well.
                bmp = ImageUtils.captureView(rootLayout);
                break;
            case CUSTOM:
                // Only the form fields and serviceId are filled here, so cardId, pinCode,
                // createdDate, createdBy and imagePath stay null in the parcelled card.
                CardModel card = new CardModel();
                card.setName(nameEdit.getText().toString());
                card.setMobileNo(mobileEdit.getText().toString());
                // The WhatsApp number is stored as the card's contactNo.
                card.setContactNo(whatsAppEdit.getText().toString());
                card.setServiceId(serviceId);
                card.setServiceName(serviceNameEdit.getText().toString());
                card.setServiceDesc1(serviceDesc1Edit.getText().toString());
                card.setServiceDesc2(serviceDesc2Edit.getText().toString());
                card.setServiceDesc3(serviceDesc3Edit.getText().toString());
                card.setServiceType(serviceTypeEdit.getText().toString());
                card.setAddress(addressEdit.getText().toString());
                // The drawing cache holds the image as displayed, not the original file. It goes
                // to a cache file and only its path travels in the Intent, as a Bitmap extra can
                // pass the binder transaction limit.
                imageView.buildDrawingCache();
                Bitmap bitmap=imageView.getDrawingCache();
                Intent intent = new Intent(this,PreviewCardActivity.class);
                intent.putExtra("card",card);
                // A single fixed file in the app's internal cache is overwritten on each save, so
                // only the latest card image is kept.
                File cardImage = new File(getCacheDir(), "card_image.png");
                // Try-with-resources closes the stream even when compress throws.
                try (FileOutputStream out = new FileOutputStream(cardImage)) {
                    // PNG is lossless, so the quality value of 100 has no effect on the output.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Only the file path is sent, and PreviewCardActivity receives it as the
                // "bitmapImage" extra.
                intent.putExtra("bitmapImage",cardImage.getPath());
                startActivity(intent);
                // This closes the form, so going back from the preview does not return to it.
                finish();

                // A null bmp makes the share step below skip CUSTOM.
                bmp = null;
                break;
            default:
                bmp = null;
                break;
        }
        // Only FULL reaches this block. For example, FULL is saved as "screenshotFULL.jpg",
        // because the enum's name is concatenated into the file name.
        if (bmp != null) {

            showImage(bmp);
            File saveFile = ImageUtils.getDemoDirectory(this);
            File file = ImageUtils.saveBitmapAsJpeg(bmp, "screenshot" + mode + ".jpg", saveFile);
            shareFile(file);
        }
    }

    private void shareFile(File file) {
        // This builds a file-scheme Uri straight from the path, with no FileProvider involved.
        Uri fileUri = Uri.fromFile(file);

        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT,"");
        shareIntent.putExtra(Intent.EXTRA_TEXT, "sdsfs");
        shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
        startActivity(Intent.createChooser(shareIntent, "share with"));
    }

    private void showImage(Bitmap bmp) {
        imageView.setImageBitmap(bmp);
    }

    /**
     * This must run after setContentView, or every lookup returns null.
     */
    private void bindViews() {
        imageView = findViewById(R.id.image_view);

        nameEdit = findViewById(R.id.txt_name);
        mobileEdit = findViewById(R.id.txt_mobile);
        whatsAppEdit = findViewById(R.id.txt_whatsapp);
        serviceNameEdit = findViewById(R.id.txt_service);
        serviceDesc1Edit = findViewById(R.id.txt_service_desc1);
        serviceDesc2Edit = findViewById(R.id.txt_service_desc2);
        serviceDesc3Edit = findViewById(R.id.txt_service_desc3);
        serviceTypeEdit = findViewById(R.id.txt_service_type);

        addressEdit = findViewById(R.id.txt_address);
        editButton = findViewById(R.id.btn_edit);
        rootLayout = findViewById(R.id.root_content);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_screen_shot_edit);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Create Business Card");
        toolbar.setTitleTextAppearance(this, R.style.ToolbarTheme);

        // This may be null if the extra is absent; it is stored in the card unchanged.
        serviceId = getIntent().getStringExtra("serviceId");


        // The views are bound before listeners are attached, because setClickListeners uses the
        // bound fields.
        bindViews();
        setClickListeners();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onClick(View view) {
        // Checks name, mobile, WhatsApp and service in that order and stops at the first empty
        // one. The description, type and address fields are optional.
        if (view.getId() == R.id.btn_edit) {
            String name = nameEdit.getText().toString();
            String mobile = mobileEdit.getText().toString();
            String whatsApp = whatsAppEdit.getText().toString();
            String service = serviceNameEdit.getText().toString();

            // TextUtils.isEmpty is true only for null or "", so a value made only of spaces passes
            // the check.
            if (TextUtils.isEmpty(name)) {
                Toast.makeText(getApplicationContext(), "Enter Owner Name!", Toast.LENGTH_SHORT).show();
                nameEdit.setError("Enter Name!");
                nameEdit.requestFocus(name.length());
                return;
            }

            if (TextUtils.isEmpty(mobile)) {
                Toast.makeText(getApplicationContext(), "Enter Mobile Number!", Toast.LENGTH_SHORT).show();
                mobileEdit.setError("Enter Mobile Number!");
                mobileEdit.requestFocus(mobile.length());
                return;
            }

            if (TextUtils.isEmpty(whatsApp)) {
                Toast.makeText(getApplicationContext(), "Enter whatsApp Number!", Toast.LENGTH_SHORT).show();
                whatsAppEdit.setError("Enter whatsApp Number!");
                whatsAppEdit.requestFocus(whatsApp.length());
                return;
            }

            if (TextUtils.isEmpty(service)) {
                Toast.makeText(getApplicationContext(), "Enter Service Name!", Toast.LENGTH_SHORT).show();
                serviceNameEdit.setError("Enter Service Name!");
                serviceNameEdit.requestFocus(service.length());
                return;
            }

            // This is reached only when all four required fields are non-empty.
            handleAction(ShareMode.CUSTOM);
        }
    }
}
