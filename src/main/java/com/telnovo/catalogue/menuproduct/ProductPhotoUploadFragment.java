/*
 * Lets a seller pick an image, add a description and attach the photo to every menu of a service
 * that belongs to one lookup category. Tapping the image opens a system picker, and
 * onActivityResult stores the chosen Uri in filePath. The upload button runs uploadPhoto, which
 * chains a menu query, a Storage upload, a download-URL fetch and the database writes through
 * callbacks. filePath is shared state: it must be set before uploading and is cleared after a
 * successful upload.
 */
package com.telnovo.catalogue.menuproduct;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import com.telnovo.catalogue.R;
import com.telnovo.catalogue.app.BaseActivity;
import com.telnovo.catalogue.lookup.LookupModel;
import com.telnovo.catalogue.menu.MenuModel;
import com.telnovo.catalogue.seller.Service;

import java.util.ArrayList;
import java.util.List;

public class ProductPhotoUploadFragment extends Fragment {
    View rootView;
    ImageView photoImage;
    EditText photoDescEdit;
    Uri filePath;

    // Request code for picking a photo.
    private static final int REQ_PICK = 234;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // The inflated root is kept in a field so the listeners below and later callbacks can
        // reach the same views.
        rootView = inflater.inflate(
                R.layout.product_photo_upload_activity, container, false);

        photoImage = rootView.findViewById(R.id.image_view);
        photoDescEdit = rootView.findViewById(R.id.txt_photo_desc);
        photoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(Intent.createChooser(intent, "Select Picture"), REQ_PICK);
            }
        });
        rootView.findViewById(R.id.btn_upload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadPhoto();
            }
        });
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from other requests, cancelled picks or responses without a Uri are ignored,
        // leaving any earlier selection in filePath unchanged.
        if (requestCode == REQ_PICK && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            filePath = data.getData();
            photoImage.setImageURI(filePath);
        }
    }

    /**
     * Finds this service's menus for the lookup (MENU_MASTER records whose menuFor is the lookup's
     * name), uploads the picked photo once and stores one MENU_PHOTO record per menu, with
     * productId = menuId, which is how the buyer's menu rows read their photos.
     */
    private void uploadPhoto() {
        // The guard stops the upload chain before any network call when no image has been picked.
        if (filePath == null) {
            Toast.makeText(getContext(), "Select a photo first", Toast.LENGTH_SHORT).show();
            return;
        }
        Bundle bundle = getArguments();
        // The fragment's arguments must carry both "service" and "lookupModel"; the listeners
        // below dereference them without further checks.
        final Service service = bundle.getParcelable("service");
        final LookupModel lookupModel = bundle.getParcelable("lookupModel");
        final String photoDesc = photoDescEdit.getText().toString();
        final Activity activity = getActivity();
        final ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setTitle("Uploading");
        progressDialog.show();

        // A single read returns every MENU_MASTER record for this service. Filtering by category
        // happens in memory below, because the query can order by only one child.
        FirebaseDatabase.getInstance().getReference("MENU_MASTER").orderByChild("serviceId").equalTo(service.getServiceID()).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                final List<String> menuIds = new ArrayList<>();
                for (DataSnapshot child : dataSnapshot.getChildren()) {
                    MenuModel menu = child.getValue(MenuModel.class);
                    // The match ignores case, so a lookup named "Society" also picks up menus
                    // whose menuFor is "society".
                    if (lookupModel.getName().equalsIgnoreCase(menu.getMenuFor())) {
                        menuIds.add(menu.getMenuId());
                    }
                }
                // With no matching menu there is nothing to attach the photo to, so the dialog is
                // closed and nothing is uploaded.
                if (menuIds.size() == 0) {
                    progressDialog.dismiss();
                    Toast.makeText(activity, "Create the menu first", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The object name joins the service id and the current milliseconds without a
                // separator; for example, service "S1" at 1000 ms gives "MENU_PHOTO/S11000.jpg".
                final StorageReference reference = FirebaseStorage.getInstance().getReference()
                        .child("MENU_PHOTO/" + service.getServiceID() + System.currentTimeMillis() + ".jpg");
                reference.putFile(filePath).continueWithTask(new Continuation<UploadTask.TaskSnapshot, Task<Uri>>() {
                    @Override
                    public Task<Uri> then(Task<UploadTask.TaskSnapshot> task) throws Exception {
                        // Rethrowing makes the chained task fail with the upload's own exception,
                        // so onComplete below handles upload and URL failures on one path.
                        if (!task.isSuccessful()) {
                            throw task.getException();
                        }
                        return reference.getDownloadUrl();
                    }
                }).addOnCompleteListener(new OnCompleteListener<Uri>() {
                    @Override
                    public void onComplete(Task<Uri> task) {
                        // The dialog is dismissed first so it closes on both the failure and the
                        // success path.
                        progressDialog.dismiss();
                        if (!task.isSuccessful() || task.getResult() == null) {
                            Toast.makeText(activity, "Upload failed", Toast.LENGTH_LONG).show();
                            return;
                        }
                        String imageUrl = task.getResult().toString();
                        DatabaseReference photoRef = FirebaseDatabase.getInstance().getReference("MENU_PHOTO");
                        // One upload serves every matched menu: each record gets its own pushed
                        // key but shares the same download URL, used for both imageUrl and
                        // fullImageUrl. For example, two matching menus produce two MENU_PHOTO
                        // records that point to one Storage object.
                        for (String menuId : menuIds) {
                            ProductPhotoModel photo = new ProductPhotoModel();
                            String photoId = photoRef.push().getKey();
                            photo.setId(photoId);
                            photo.setImageUrl(imageUrl);
                            photo.setFullImageUrl(imageUrl);
                            photo.setServiceId(service.getServiceID());
                            photo.setProductId(menuId);
                            photo.setPhotoDesc(photoDesc);
                            photo.setStatus("A");
                            photo.setCreatedDate(BaseActivity.currentDate());
                            // createdBy stays null when no user is signed in.
                            if (FirebaseAuth.getInstance().getCurrentUser() != null) {
                                photo.setCreatedBy(FirebaseAuth.getInstance().getCurrentUser().getEmail());
                            }
                            // The write results are not observed, so the success toast below
                            // depends only on the upload and the URL fetch.
                            photoRef.child(photoId).setValue(photo);
                        }
                        // Clearing filePath and resetting the form means pressing upload again
                        // asks for a new image instead of sending the same file twice.
                        filePath = null;
                        photoImage.setImageResource(R.mipmap.catalogue_circle);
                        photoDescEdit.setText("");
                        Toast.makeText(activity, "Photo uploaded", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // A failed menu read only closes the dialog and logs the error; the user gets no
                // toast.
                progressDialog.dismiss();
                Log.e("dd", "Failed to read menus", databaseError.toException());
            }
        });
    }
}
