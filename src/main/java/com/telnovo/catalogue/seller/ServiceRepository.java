package com.telnovo.catalogue.seller;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

/**
 * Writes Service records under "SERVICE", keyed by serviceID.
 */
public class ServiceRepository {

    private DatabaseReference serviceRef;

    /**
     * Stores a new service. Its callers never set serviceID, so a new push() key becomes both the
     * record key and the service's serviceID.
     */
    public void saveService(Service service) {
        serviceRef = FirebaseDatabase.getInstance().getReference("SERVICE");
        // AddServiceActivity saves and updates the same object from two uploads that may finish
        // in either order; whichever runs first gives it its key, and the other reuses it.
        if (service.getServiceID() == null) {
            service.setServiceID(serviceRef.push().getKey());
        }
        serviceRef.child(service.getServiceID()).setValue(service);
    }

    /**
     * Rewrites the whole record at SERVICE/<serviceID>. A service not stored yet is saved as new.
     */
    public void updateService(Service service) {
        if (service.getServiceID() == null) {
            saveService(service);
            return;
        }
        serviceRef = FirebaseDatabase.getInstance().getReference("SERVICE");
        serviceRef.child(service.getServiceID()).setValue(service);
    }
}
