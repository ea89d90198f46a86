/*
 * Records order progress in the Firebase Realtime Database under ORDER/<orderNo>. Each field is
 * set with its own setValue call, so every field is a separate write, and listeners can see a new
 * status before its timestamps arrive. markAccepted stamps status A with the current date and
 * 12-hour time from BaseActivity, plus the expected delivery values the caller passes in.
 * updateStatus writes any status and adds timestamps for two of the codes.
 */
package com.telnovo.catalogue.order;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.telnovo.catalogue.app.BaseActivity;

public class OrderStatusWriter extends BaseActivity{

    public void markAccepted(String orderNo, String deliveryDate, String expectedDateTme) {
        DatabaseReference myRef2 = FirebaseDatabase.getInstance().getReference(
                "ORDER");
        myRef2.child(orderNo).child("status").setValue("A");
        myRef2.child(orderNo).child("acceptedDate").setValue(BaseActivity.currentDate());
        myRef2.child(orderNo).child("acceptedTime").setValue(BaseActivity.currentTime12Hour());
        myRef2.child(orderNo).child("expectedDelDate").setValue(deliveryDate);
        myRef2.child(orderNo).child("expectedDelTime").setValue(expectedDateTme);
    }

    public void updateStatus(String orderNo, String orderStatus) {
        DatabaseReference myRef2 = FirebaseDatabase.getInstance().getReference(
                "ORDER");
        myRef2.child(orderNo).child("status").setValue(orderStatus);
        // Codes match case-insensitively, so "op" also stamps the preparing fields. Any code other
        // than OP or C changes only the status.
        if("OP".equalsIgnoreCase(orderStatus)){
            myRef2.child(orderNo).child("preparingDate").setValue(BaseActivity.currentDate());
            myRef2.child(orderNo).child("preparingTime").setValue(BaseActivity.currentTime12Hour());
        }else if("C".equalsIgnoreCase(orderStatus)){
            myRef2.child(orderNo).child("deliveredDate").setValue(BaseActivity.currentDate());
            myRef2.child(orderNo).child("deliveredTime").setValue(BaseActivity.currentTime12Hour());

        }
    }



}
