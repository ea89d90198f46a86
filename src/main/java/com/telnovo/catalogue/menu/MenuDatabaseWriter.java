/*
 * Saves app records to the Firebase Realtime Database, each record type under its own top-level
 * node and each record under its id as the child key. addOffer and addServiceOffer create that id
 * with push() and store it on the model before the write; every other method expects the model, or
 * the argument, to carry the id already. Each method repoints the shared reference field first, so
 * the field holds only the node used by the latest call.
 */
package com.telnovo.catalogue.menu;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.telnovo.catalogue.app.BaseActivity;
import com.telnovo.catalogue.catalogue.CatalogueModel;
import com.telnovo.catalogue.offer.OfferModel;
import com.telnovo.catalogue.seller.Service;

public class MenuDatabaseWriter extends BaseActivity {

    private DatabaseReference reference;

    public void addOffer(OfferModel offer) {
        reference = FirebaseDatabase.getInstance().getReference("OFFER");
        // push().getKey() makes a new unique, time-ordered key on the device without writing
        // anything; the record appears only when setValue runs.
        String offerId = reference.push().getKey();
        // Stored before the write so the saved record carries its own key, which updateOffer later
        // uses to reach the same node.
        offer.setOfferId(offerId);
        reference.child(offerId).setValue(offer);
    }

    public void addServiceOffer(OfferModel offer) {
        reference = FirebaseDatabase.getInstance().getReference("SERVICE_OFFER");
        String offerId = reference.push().getKey();
        offer.setOfferId(offerId);
        reference.child(offerId).setValue(offer);
    }


    public void updateOffer(OfferModel offer) {
        reference = FirebaseDatabase.getInstance().getReference("OFFER");
        // setValue replaces everything at OFFER/<offerId>, so the model must hold every field to
        // keep, not only the changed ones.
        reference.child(offer.getOfferId()).setValue(offer);
    }

    public void saveCatalogue(CatalogueModel catalogue) {
        reference = FirebaseDatabase.getInstance().getReference("CATALOGUE");
        reference.child(catalogue.getCatalogueId()).setValue(catalogue);
    }

    public void deleteOffer(String offerId) {
        reference = FirebaseDatabase.getInstance().getReference("OFFER");
        // Writing null deletes the node together with all its children.
        reference.child(offerId).setValue(null);
    }

    public void saveService(Service service) {
        reference = FirebaseDatabase.getInstance().getReference("SERVICE");
        reference.child(service.getServiceID()).setValue(service);
    }

    public void saveServiceMenuClose(MenuCloseModel menuCloseModel) {
        reference = FirebaseDatabase.getInstance().getReference("SERVICE_MENU_CLOSE");
        reference.child(menuCloseModel.getId()).setValue(menuCloseModel);
    }

    /**
     * Writes the whole menu at MENU_MASTER/<menuId>, so menuId must already be set. Saving again
     * overwrites the same node.
     */
    public void saveMenu(MenuModel menuModel) {
        reference = FirebaseDatabase.getInstance().getReference("MENU_MASTER");
        reference.child(menuModel.getMenuId()).setValue(menuModel);
    }
}
