/*
 * Groups writes for several Realtime Database nodes: services with their owner link, catalogues
 * and their photos, users, service views and addresses. Each call points the shared reference at
 * one top-level node and sets or clears a child keyed by an id from the model, an email or a fresh
 * push key. Writes are started and not awaited.
 */
package com.telnovo.catalogue.app;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.telnovo.catalogue.address.AddressModel;
import com.telnovo.catalogue.catalogue.CatalogueModel;
import com.telnovo.catalogue.login.LoginUserModel;
import com.telnovo.catalogue.seller.ServiceOwner;
import com.telnovo.catalogue.seller.ServiceOwnerRepository;
import com.telnovo.catalogue.seller.Service;
import com.telnovo.catalogue.view.ViewModel;

public class FirebaseRepository extends BaseActivity{

    private DatabaseReference databaseReference;

    /**
     * The service must already carry its id; the record goes under SERVICE/<id>, and a
     * ServiceOwner linking its creator to that id is saved next.
     */
    public void saveService(Service service){
        databaseReference = FirebaseDatabase.getInstance().getReference("SERVICE");
        service.setServiceID(service.getServiceID());

        databaseReference.child(service.getServiceID()).setValue(service);


        ServiceOwnerRepository srop = new ServiceOwnerRepository();
        ServiceOwner sop = new ServiceOwner();
        sop.setCreatedBy(service.getCreatedBy());
        sop.setServiceId(service.getServiceID());
        srop.saveOwner(sop);


    }

    public boolean deleteCatalogue(String catalogueId){
        databaseReference = FirebaseDatabase.getInstance().getReference("CATALOGUE");
        // Setting null deletes the node. The same id removes both the catalogue and its photo
        // entry, and true is returned once both deletes are issued, whatever their outcome.
        databaseReference.child(catalogueId).setValue(null);

        databaseReference = FirebaseDatabase.getInstance().getReference("CATALOGUE_PHOTO");
        databaseReference.child(catalogueId).setValue(null);


        return true;
    }
    public void saveUser(LoginUserModel userModel){
        databaseReference = FirebaseDatabase.getInstance().getReference("USER_MASTER");
        // Database keys may not contain '.', so dots are stripped from the email; emails that
        // differ only in dots share a key, and the later save replaces the earlier user.
        String autoID = userModel.getEmail().replace(".","");

        databaseReference.child(autoID).setValue(userModel);
    }

    public void saveCatalogue(CatalogueModel catalogueModel){
        databaseReference = FirebaseDatabase.getInstance().getReference("CATALOGUE");
        databaseReference.child(catalogueModel.getCatalogueId()).setValue(catalogueModel);
    }

    public void saveView(ViewModel viewModel){
        databaseReference = FirebaseDatabase.getInstance().getReference("SERVICE_VIEW");
        databaseReference.child(viewModel.getViewId()).setValue(viewModel);
    }
    public void saveAddress(AddressModel addressModel){
        databaseReference = FirebaseDatabase.getInstance().getReference("ADDRESS");

        // Same scheme as address creation: a client-generated push key becomes the model id before
        // the write.
        String autoID = databaseReference.push().getKey();

        addressModel.setId(autoID);
        databaseReference.child(autoID).setValue(addressModel);
    }



}
