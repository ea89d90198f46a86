/*
 * Writes coupon records to Firebase Realtime Database and updates their status. saveCoupon stores
 * a new coupon under a generated key and, when a scratch record is given, also writes that record
 * with status "E". markUsed sets a stored coupon's status to "E". Both methods reassign one shared
 * reference field before writing.
 */
package com.telnovo.catalogue.coupon;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.telnovo.catalogue.app.BaseActivity;
import com.telnovo.catalogue.scratch.ScratchModel;

public class CouponStore extends BaseActivity {
    private DatabaseReference mFirebaseDatabaseReference;

    public void saveCoupon(CouponModel couponModel, ScratchModel scratchModel) {
        mFirebaseDatabaseReference = FirebaseDatabase.getInstance().getReference("COUPON_MASTER/");
        // push generates a new unique key on the client without writing anything, and that key
        // becomes both the coupon's id and its child path.
        String userId = mFirebaseDatabaseReference.push().getKey();
        couponModel.setCouponId(userId);
        mFirebaseDatabaseReference.child(userId).setValue(couponModel);
        if (scratchModel != null) {
            mFirebaseDatabaseReference = FirebaseDatabase.getInstance().getReference("SCRATCH_MASTER");
            scratchModel.setStatus("E");
            mFirebaseDatabaseReference.child(scratchModel.getId()).setValue(scratchModel);
        }
    }
    public void markUsed(String couponId) {
        mFirebaseDatabaseReference = FirebaseDatabase.getInstance().getReference("COUPON_MASTER/");
        mFirebaseDatabaseReference.child(couponId).child("status").setValue("E");
    }
}
