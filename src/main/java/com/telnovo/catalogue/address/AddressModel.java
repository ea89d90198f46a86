/*
 * Holds one saved address in a form that the Firebase Realtime Database maps through its getters
 * and setters and that Android passes between activities as a Parcelable. The no-argument
 * constructor and the public accessors serve the database mapping. The Parcel constructor and
 * writeToParcel carry nine of the eleven fields in one fixed order.
 */
package com.telnovo.catalogue.address;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.firebase.database.IgnoreExtraProperties;

/**
 * Database keys with no matching property are ignored rather than reported. Keep stops code
 * shrinking from removing or renaming the members that the mapping finds by reflection.
 */
@IgnoreExtraProperties
@Keep
public class AddressModel implements Parcelable {

    /**
     * Exposed to the database as the property id through getId and setId.
     */
    private String Id;
    private String society;
    private String userName;
    private String userAddress1;
    private String userAddress2;
    private String userContactNo;
    private String userEmail;
    private String defaultAddress;
    private String status;
    private String createdDate;
    private String createdTime;


    /**
     * Needed by DataSnapshot.getValue, which creates the object before it sets the fields.
     */
    public AddressModel ()
    {

    }

    /**
     * Reads in exactly the order writeToParcel writes; society and createdTime are not in the
     * parcel and stay null here.
     */
    public AddressModel(Parcel parcel) {
        this.Id = parcel.readString();
        this.status = parcel.readString();
        this.createdDate = parcel.readString();
        this.userName = parcel.readString();
        this.userAddress1 = parcel.readString();
        this.userAddress2 = parcel.readString();
        this.userContactNo = parcel.readString();
        this.userEmail = parcel.readString();
        this.defaultAddress = parcel.readString();
    }


    public String getCreatedDate() {
        return this.createdDate;
    }

    public String getCreatedTime() {
        return this.createdTime;
    }

    public String getDefaultAddress() {
        return this.defaultAddress;
    }

    public String getId() {
        return this.Id;
    }

    public String getSociety() {
        return society;
    }

    public String getStatus() {
        return this.status;
    }

    public String getUserAddress1() {
        return this.userAddress1;
    }

    public String getUserAddress2() {
        return this.userAddress2;
    }

    public String getUserContactNo() {
        return this.userContactNo;
    }

    public String getUserEmail() {
        return this.userEmail;
    }

    public String getUserName() {
        return this.userName;
    }


    public void setCreatedDate(String str) {
        this.createdDate = str;
    }

    public void setCreatedTime(String str) {
        this.createdTime = str;
    }

    public void setDefaultAddress(String str) {
        this.defaultAddress = str;
    }

    public void setId(String str) {
        this.Id = str;
    }

    public void setSociety(String str) {
        this.society = str;
    }

    public void setStatus(String str) {
        this.status = str;
    }

    public void setUserAddress1(String str) {
        this.userAddress1 = str;
    }

    public void setUserAddress2(String str) {
        this.userAddress2 = str;
    }

    public void setUserContactNo(String str) {
        this.userContactNo = str;
    }

    public void setUserEmail(String str) {
        this.userEmail = str;
    }

    public void setUserName(String str) {
        this.userName = str;
    }

    /**
     * Raw Creator type; Android looks up this static field by name to rebuild AddressModel
     * objects, and arrays of them, from a parcel.
     */
    public static final Creator CREATOR = new Creator() {
        @Override
        public AddressModel createFromParcel(Parcel parcel) {
            return new AddressModel(parcel);
        }

        @Override
        public AddressModel[] newArray(int i) {
            return new AddressModel[i];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        // The write order is the parcel format, so changing it or adding a field needs the same
        // change in the Parcel constructor.
        parcel.writeString(this.Id);
        parcel.writeString(this.status);
        parcel.writeString(this.createdDate);
        parcel.writeString(this.userName);
        parcel.writeString(this.userAddress1);
        parcel.writeString(this.userAddress2);
        parcel.writeString(this.userContactNo);
        parcel.writeString(this.userEmail);
        parcel.writeString(this.defaultAddress);
    }
}
