/*
 * Writes address records to the Realtime Database under the ADDRESS node. Creation stores a whole
 * record under a fresh push key, while update overwrites four named fields of an existing record.
 */
package com.telnovo.catalogue.address;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

public class AddressFirebaseStore {

    private DatabaseReference databaseReference;

    public void createAddress(AddressModel addressModel){
        databaseReference = FirebaseDatabase.getInstance().getReference("ADDRESS");

        // push() makes a unique key on the client without a network round trip; it is set on the
        // model first so the saved record carries its own id.
        String autoID = databaseReference.push().getKey();

        addressModel.setId(autoID);
        databaseReference.child(autoID).setValue(addressModel);
    }

    public void updateAddress(AddressModel addressModel){
        databaseReference = FirebaseDatabase.getInstance().getReference("ADDRESS");

        // Each field is a separate write, so the record's other children stay untouched; getId()
        // must hold the key given at creation.
        databaseReference.child(addressModel.getId()).child("userName").setValue(addressModel.getUserName());
        databaseReference.child(addressModel.getId()).child("userContactNo").setValue(addressModel.getUserContactNo());
        databaseReference.child(addressModel.getId()).child("userAddress1").setValue(addressModel.getUserAddress1());
        databaseReference.child(addressModel.getId()).child("userAddress2").setValue(addressModel.getUserAddress2());
    }



}
