/*
 * Shows the photos of one service's menu for a lookup and lets the user delete them. onCreateView
 * reads the service's MENU_MASTER records once, picks the first whose menuFor matches the lookup
 * name, and hands its menuId to loadPhotosByProductId. That method attaches a live listener on
 * MENU_PHOTO and rebuilds the list on every change. Tapping a row asks for confirmation;
 * deletePhoto then removes the record and the live listener redraws the list. onDestroyView
 * removes the listener if one was attached.
 */
package com.telnovo.catalogue.menuproduct;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.telnovo.catalogue.R;
import com.telnovo.catalogue.home1.CatalogueHomeActivity;
import com.telnovo.catalogue.lookup.LookupModel;
import com.telnovo.catalogue.login.RecyclerItemClickListener;
import com.telnovo.catalogue.menu.MenuModel;
import com.telnovo.catalogue.seller.Service;

import java.util.ArrayList;
import java.util.List;

public class ProductPhotoListFragment extends Fragment {

    RecyclerView recyclerView;
    View rootView;

    /**
     * This list is created only in loadPhotosByProductId, so it stays null when the service has
     * no menu for the lookup.
     */
    List<ProductPhotoModel> photos;
    private Activity activity;
    /**
     * Set only when a menu was found, so onDestroyView checks photoRef for null before detaching.
     */
    private DatabaseReference photoRef;
    private ValueEventListener photoListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for onCreateOptionsMenu to be called for this fragment.
        setHasOptionsMenu(true);


    }


    /**
     * Reads the whole MENU_PHOTO node and filters on the client by productId, ignoring case.
     * The listener stays attached while the view exists, so any change, including a deletion below, reruns this and
     * redraws the list.
     */
    private void loadPhotosByProductId(String productId) {
        photos = new ArrayList<>();
        DatabaseReference ref = FirebaseDatabase.getInstance().getReference("MENU_PHOTO");

        photoRef = ref;
        photoListener = ref.addValueEventListener(new ValueEventListener() {
                  @Override
                  public void onDataChange(DataSnapshot dataSnapshot) {
                      // Each snapshot is the whole MENU_PHOTO node, so the list is rebuilt from
                      // scratch every time.
                      photos.clear();
                      for (DataSnapshot child : dataSnapshot.getChildren()) {
                          ProductPhotoModel photo = child.getValue(ProductPhotoModel.class);
                          // Called on productId, so a photo without a productId fails the match,
                          // since equalsIgnoreCase(null) is false, instead of throwing.
                          if (productId.equalsIgnoreCase(photo.getProductId())) {
                              photos.add(photo);
                          }
                      }
                      // Runs on every update, so deleting the last photo of the menu reruns this
                      // with an empty list and shows the dialog.
                      if (photos.size() == 0) {
                          showMessageDialog("Product", "No Product Found for selected criteria");
                      }
                      final ProductPhotoAdapter adapter = new ProductPhotoAdapter(photos, activity);

                      recyclerView.setAdapter(adapter);

                  }


                  @Override
                  public void onCancelled(DatabaseError databaseError) {


                      // Only logged; the list keeps its previous contents.
                      Log.e("dd", "Failed to read user", databaseError.toException());


                  }
              }
        );


    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup parent,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.admin_home_fragment, parent, false);
        ButterKnife.bind(this, rootView);

        activity = getActivity();
        FirebaseApp.initializeApp(getActivity());

        FirebaseAuth.getInstance();
        recyclerView.setHasFixedSize(true);

        recyclerView.setLayoutManager(new LinearLayoutManager(activity));


        Bundle bundle = getArguments();
        Service service = bundle.getParcelable("service");
        final LookupModel lookupModel = bundle.getParcelable("lookupModel");

        // The photos are those of this service's menu for the lookup (the first MENU_MASTER
        // record of the service whose menuFor is the lookup's name); the buyer reads them by menuId.
        FirebaseDatabase.getInstance().getReference("MENU_MASTER").orderByChild("serviceId").equalTo(service.getServiceID()).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // The single read can finish after the view is gone. Returning here avoids
                // attaching a photo listener that onDestroyView, which has already run, would
                // never remove.
                if (getView() == null) {
                    return;
                }
                for (DataSnapshot child : dataSnapshot.getChildren()) {
                    MenuModel menu = child.getValue(MenuModel.class);
                    // Called on the lookup name, so a menu without menuFor is skipped rather than
                    // throwing; the lookup itself must have a name.
                    if (lookupModel.getName().equalsIgnoreCase(menu.getMenuFor())) {
                        loadPhotosByProductId(menu.getMenuId());
                        // Only the first match is used, and returning here skips the not-found
                        // dialog below.
                        return;
                    }
                }
                // Reached when the service has no menus or none has this menuFor. photos then
                // stays null and no listener is attached.
                showMessageDialog("Product", "No Menu Found for selected criteria");
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.e("dd", "Failed to read menus", databaseError.toException());
            }
        });


        // A tap on any row leads to the delete prompt. Rows exist only after an adapter has been
        // set from photos, so photos is non-null whenever a position arrives.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(rootView.getContext(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                final ProductPhotoModel photo = photos.get(position);
                confirmDeletePhoto(photo);

            }

        }));

        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Guarded because no listener exists when no menu matched or the view closed before the
        // menu read returned.
        if (photoRef != null) {
            photoRef.removeEventListener(photoListener);
            // Cleared so that a repeated call finds nothing to detach.
            photoRef = null;
        }
        super.onDestroyView();
    }

    /**
     * Reads MENU_PHOTO/<id> once and removes each of its children. The database drops a node
     * once it has no children, so the photo record disappears and the live listener in
     * loadPhotosByProductId refreshes the list.
     */
    private void deletePhoto(ProductPhotoModel photo) {
        DatabaseReference adaRef = FirebaseDatabase.getInstance().getReference().child("MENU_PHOTO").child(photo.getId());
        ValueEventListener postListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                for (DataSnapshot childTutorial : dataSnapshot.getChildren()) {

                    childTutorial.getRef().removeValue();
                }

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.e("sdf", "onCancelled", databaseError.toException());
            }
        };
        adaRef.addListenerForSingleValueEvent(postListener);
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.home, menu);
        super.onCreateOptionsMenu(menu, inflater);


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Only home is handled here; other items go to the default handling.
        if (itemId != R.id.home) {
            return super.onOptionsItemSelected(item);
        }

        startActivity(new Intent(getContext(), CatalogueHomeActivity.class));
        return true;
    }


    private void showMessageDialog(String title, String message) {
        final AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
        dialog.setTitle(title);
        dialog.setMessage(message);
        // A null listener means OK only closes the dialog.
        dialog.setPositiveButton("OK", null);
        dialog.create().show();

    }


    private void confirmDeletePhoto(final ProductPhotoModel photo) {
        final AlertDialog.Builder dialog = new AlertDialog.Builder(getContext());
        dialog.setTitle("Delete Photo..");
        dialog.setMessage("Are you sure want to delete this photo ?");
        dialog.setIcon(R.mipmap.catalogue_circle);
        dialog.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                deletePhoto(photo);
            }
        });
        dialog.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // NO only dismisses the dialog; nothing is deleted.
                dialog.cancel();

            }
        });

        dialog.show();

    }

}
