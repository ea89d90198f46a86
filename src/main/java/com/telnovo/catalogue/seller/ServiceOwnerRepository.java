package com.telnovo.catalogue.seller;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

/**
 * Writes ServiceOwner records under "SERVICE_OWNER". A new push() key becomes both the record key
 * and the owner's id.
 */
public class ServiceOwnerRepository {

    private DatabaseReference ownerRef;

    public void saveOwner(ServiceOwner serviceOwner) {
        ownerRef = FirebaseDatabase.getInstance().getReference("SERVICE_OWNER");
        String ownerId = ownerRef.push().getKey();
        serviceOwner.setOwnerId(ownerId);
        ownerRef.child(ownerId).setValue(serviceOwner);
    }
}
