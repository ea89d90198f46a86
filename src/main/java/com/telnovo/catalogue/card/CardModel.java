/*
 * Holds one business card's text fields and image path. The no-arg constructor and matching
 * getters and setters let Firebase Realtime Database map stored children to and from it by
 * property name. Parcelable lets it travel in an Intent extra. writeToParcel and the Parcel
 * constructor read and write the fields in the same fixed order, and that order is the whole wire
 * format.
 */
package com.telnovo.catalogue.card;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties
@Keep
public class CardModel implements Parcelable {

    private String cardId;
    private String serviceId;
    private String name;
    private String mobileNo;
    private String contactNo;
    private String serviceName;
    private String serviceDesc1;
    private String serviceDesc2;
    private String serviceDesc3;
    private String serviceType;
    private String pinCode;
    private String address;
    /**
     * The date is held as plain text, and no format is enforced here.
     */
    private String createdDate;
    private String createdBy;
    private String imagePath;

    /**
     * Firebase deserialization needs this no-arg constructor.
     */
    public CardModel() {}

    /**
     * Fields must be read in exactly the order writeToParcel writes them. If a field is added to
     * one method and not the other, every later value shifts by one position.
     */
    public CardModel(Parcel in) {
        this.cardId = in.readString();
        this.serviceId = in.readString();
        this.name = in.readString();
        this.mobileNo = in.readString();
        this.contactNo = in.readString();
        this.serviceName = in.readString();
        this.serviceDesc1 = in.readString();
        this.serviceDesc2 = in.readString();
        this.serviceDesc3 = in.readString();
        this.serviceType = in.readString();
        this.pinCode = in.readString();
        this.address = in.readString();
        this.createdDate = in.readString();
        this.createdBy = in.readString();
        this.imagePath = in.readString();
    }

    /**
     * Android rebuilds parcelled instances through this static CREATOR; newArray supplies typed
     * arrays for parcelled lists.
     */
    public static final Creator<CardModel> CREATOR = new Creator<CardModel>() {
        @Override
        public CardModel createFromParcel(Parcel in) {
            return new CardModel(in);
        }

        @Override
        public CardModel[] newArray(int size) {
            return new CardModel[size];
        }
    };

    /**
     * The getter and setter names define the database property names, so renaming one changes
     * which stored key it maps to.
     */
    public String getAddress() {
        return address;
    }

    public String getCardId() {
        return cardId;
    }

    public String getContactNo() {
        return contactNo;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getName() {
        return name;
    }

    public String getPinCode() {
        return pinCode;
    }

    public String getServiceDesc1() {
        return serviceDesc1;
    }

    public String getServiceDesc2() {
        return serviceDesc2;
    }

    public String getServiceDesc3() {
        return serviceDesc3;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setContactNo(String contactNo) {
        this.contactNo = contactNo;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    public void setServiceDesc1(String serviceDesc1) {
        this.serviceDesc1 = serviceDesc1;
    }

    public void setServiceDesc2(String serviceDesc2) {
        this.serviceDesc2 = serviceDesc2;
    }

    public void setServiceDesc3(String serviceDesc3) {
        this.serviceDesc3 = serviceDesc3;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes 15 strings in a fixed order, and null strings are allowed.
        dest.writeString(this.cardId);
        dest.writeString(this.serviceId);
        dest.writeString(this.name);
        dest.writeString(this.mobileNo);
        dest.writeString(this.contactNo);
        dest.writeString(this.serviceName);
        dest.writeString(this.serviceDesc1);
        dest.writeString(this.serviceDesc2);
        dest.writeString(this.serviceDesc3);
        dest.writeString(this.serviceType);
        dest.writeString(this.pinCode);
        dest.writeString(this.address);
        dest.writeString(this.createdDate);
        dest.writeString(this.createdBy);
        dest.writeString(this.imagePath);
    }
}
