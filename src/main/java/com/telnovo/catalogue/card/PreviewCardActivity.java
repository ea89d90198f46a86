/*
 * Shows a preview of a business card built from the card record and image file path passed in the
 * starting intent, and offers two actions on a capture of the card layout. Share writes the
 * capture as a JPEG in a local folder and opens a chooser to send it. Save uploads the capture as
 * a PNG to Firebase Storage, then stores the card with the image's download URL, creation date and
 * the signed-in user's email, and opens a confirmation screen. onCreate must call showCard before
 * setListeners, because the buttons are looked up only in showCard.
 */
package com.telnovo.catalogue.card;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import com.telnovo.catalogue.R;
import com.telnovo.catalogue.app.BaseActivity;
import com.telnovo.catalogue.app.Confirm;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class PreviewCardActivity extends BaseActivity implements View.OnClickListener{


    private TextView serviceDesc1Text;

    private StorageReference storageRef;
    private TextView serviceDesc2Text;


    private ImageView imageView;

    private LinearLayout rootContent;
    private TextView serviceNameText;
    private TextView serviceDesc3Text;
    private TextView serviceTypeText;
    private TextView nameText;
    private TextView mobileText;
    private TextView whatsappText;
    private TextView addressText;
    private Button shareButton;
    private Button saveButton;
     /**
      * Set in showCard from the intent and later given image path, date and creator before it is
      * saved.
      */
     CardModel card;
     private FirebaseAuth auth;

    private void setListeners() {
        shareButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
    }

    private void showBitmap(Bitmap bitmap) {

        imageView.setImageBitmap(bitmap);
    }

    private void showCard(){

        // Expects a parcelable extra named card and a string extra bitmapImage holding a file
        // path; without extras, getExtras returns null and this line throws.
        card = (CardModel) getIntent().getExtras().getParcelable("card");
        Bitmap bitmap = BitmapFactory.decodeFile(getIntent().getStringExtra("bitmapImage"));

        imageView = (ImageView) findViewById(R.id.image_view_service);
        imageView.setImageBitmap(bitmap);

        nameText = (TextView)findViewById(R.id.txt_name);
        nameText.setText(card.getName());

        mobileText = (TextView)findViewById(R.id.txt_mobile);
        mobileText.setText(card.getMobileNo());

        whatsappText = (TextView)findViewById(R.id.txt_whatsapp);
        whatsappText.setText(card.getContactNo());

        serviceNameText = (TextView)findViewById(R.id.txt_service);
        serviceNameText.setText(card.getServiceName());

        serviceDesc1Text = (TextView)findViewById(R.id.txt_service_desc1);
        serviceDesc1Text.setText(card.getServiceDesc1());

        serviceDesc2Text = (TextView)findViewById(R.id.txt_service_desc2);
        serviceDesc2Text.setText(card.getServiceDesc2());

        serviceDesc3Text = (TextView)findViewById(R.id.txt_service_desc3);
        serviceDesc3Text.setText(card.getServiceDesc3());

        serviceTypeText = (TextView)findViewById(R.id.txt_service_type);
        serviceTypeText.setText(card.getServiceType());

        addressText = (TextView)findViewById(R.id.txt_address);
        addressText.setText(card.getAddress());

        shareButton = (Button) findViewById(R.id.btn_share);
        saveButton = (Button) findViewById(R.id.btn_save);
        rootContent = (LinearLayout) findViewById(R.id.root_content);
        // Replaces the reference set from image_view_service, so showBitmap later draws into
        // image_view, not the service image.
        imageView = (ImageView) findViewById(R.id.image_view);

        storageRef = FirebaseStorage.getInstance().getReference();

    }

    @Override
    public void onClick(View v) {
        // Share maps to CUSTOM, a local share, and save maps to FULL, the upload and store.
        switch (v.getId()) {
            case R.id.btn_share:
                handleAction(ShareMode.CUSTOM);
                break;
            case R.id.btn_save:
                handleAction(ShareMode.FULL);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_screen_shot_priview);
        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Preview Business Card");
        this.auth = FirebaseAuth.getInstance();
        showCard();
        setListeners();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    private void handleAction(ShareMode mode) {
        Bitmap bitmap ;
        switch (mode) {
            case FULL:
                // Confirm starts once the upload has ended and the card is saved (see uploadCard).
                bitmap = ImageUtils.captureView(rootContent);
                uploadCard(bitmap);
                break;
            case CUSTOM:
                bitmap = ImageUtils.captureView(rootContent);
                if (bitmap != null) {
                    showBitmap(bitmap);
                    File demoDirectory = ImageUtils.getDemoDirectory(this);
                    // The name uses the enum's name, giving screenshotCUSTOM.jpg, so each share
                    // overwrites the same file.
                    File fullFlag = ImageUtils.saveBitmapAsJpeg(bitmap, "screenshot" + mode + ".jpg", demoDirectory);
                    shareFile(fullFlag);
                }

                break;
        }
    }

    private void shareFile(File file) {
        // Same authority as CardAdapter; the Demo folder must be among the FileProvider's
        // configured paths or this throws.
        Uri fileUri = FileProvider.getUriForFile(this, "com.telnovo.catalogue.fileprovider", file);
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_SUBJECT, "");
        intent.putExtra(Intent.EXTRA_TEXT, "");
        intent.putExtra(Intent.EXTRA_STREAM, fileUri);
        startActivity(Intent.createChooser(intent, "share with"));

    }

    /**
     * With a bitmap, uploads it and saves the card only after a download URL is obtained. With a
     * null bitmap, saves the card at once with no image, no dialog and no confirmation screen.
     */
    private void uploadCard(final Bitmap bitmap){

        if(bitmap != null){
            final ProgressDialog dlgUploding = new ProgressDialog(PreviewCardActivity.this);
            // Set progressdialog title
            dlgUploding.setTitle("Uploading");

            dlgUploding.show();


            final StorageReference reference = storageRef.child("CARD/" + BaseActivity.getTimeWithMillis("X")+card.getMobileNo()+".png");
            ByteArrayOutputStream ByteStream = new ByteArrayOutputStream();
            // PNG at quality 100; PNG ignores the quality value, so the full bitmap is kept.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, ByteStream);

            byte[] b = ByteStream.toByteArray();
            UploadTask task = reference.putBytes(b);
            Task<Uri> urlTask = task.continueWithTask(new Continuation<UploadTask.TaskSnapshot, Task<Uri>>() {
                @Override
                public Task<Uri> then(Task<UploadTask.TaskSnapshot> task) throws Exception {

                    // Rethrowing makes an upload failure skip the download URL step and reach the
                    // failure listener below.
                    if (!task.isSuccessful()) {
                        throw task.getException();
                    }
                    return reference.getDownloadUrl();
                }
            }).addOnCompleteListener(new OnCompleteListener<Uri>() {
                @Override
                public void onComplete(Task<Uri> task) {
                    // The complete listener runs on failure too, so the dialog is dismissed here
                    // in both outcomes.
                    dlgUploding.dismiss();
                    if (task.isSuccessful()) {
                        Uri downloadUri = task.getResult();
                        System.out.println("Upload "+ downloadUri);
                        if(downloadUri != null) {
                            String imageUrl = downloadUri.toString();
                            card.setImagePath(imageUrl);
                            card.setCreatedDate(BaseActivity.currentDate());
                            // Assumes a signed-in user; with none, getCurrentUser returns null and
                            // this throws.
                            card.setCreatedBy(auth.getCurrentUser().getEmail());
                            CardSaver saver = new CardSaver();
                            // setValue is not awaited, so the confirmation screen opens before the
                            // database write has finished.
                            saver.save(card);
                            Intent intent = new Intent(getApplicationContext(), Confirm.class);
                            intent.putExtra("Message","Your Business Card Successfully Created");
                            startActivity(intent);
                        }


                    }
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception exception) {
                    dlgUploding.dismiss();
                    Toast toast = Toast.makeText(getApplicationContext(),exception.getMessage(),Toast.LENGTH_LONG);
                    toast.show();
                }
            });
        }else{
            CardSaver saver = new CardSaver();
            saver.save(card);
        }
    }
}
