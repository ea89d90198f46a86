/*
 * Holds one pin code record with a no-argument constructor and getters and setters, so Firebase
 * Database can map it while @IgnoreExtraProperties skips unknown keys. It also implements
 * Parcelable so it can be passed inside intents and bundles, and @Keep keeps code shrinking from
 * removing or renaming it.
 */
package com.telnovo.catalogue.registration;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties
@Keep
public class PinCodeModel implements Parcelable {
    private String pinCodeId;
    private String locationName;
    private String pinCode;
    private String status;
    private String createdBy;
    private String createdDate;

    public PinCodeModel() {
    }

    public String getPinCodeId() {
        return pinCodeId;
    }

    public void setPinCodeId(String pinCodeId) {
        this.pinCodeId = pinCodeId;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public String getPinCode() {
        return pinCode;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is pinCodeId, pinCode, locationName, status, createdBy, createdDate,
        // which differs from the field declaration order. The Parcel constructor must read the
        // fields in exactly this order.
        dest.writeString(this.pinCodeId);
        dest.writeString(this.pinCode);
        dest.writeString(this.locationName);
        dest.writeString(this.status);
        dest.writeString(this.createdBy);
        dest.writeString(this.createdDate);
    }

    /**
     * Rebuilds the object from a parcel written by writeToParcel. Each read must line up with the
     * corresponding write.
     */
    public PinCodeModel(Parcel in) {
        this.pinCodeId = in.readString();
        this.pinCode = in.readString();
        this.locationName = in.readString();
        this.status= in.readString();
        this.createdBy = in.readString();
        this.createdDate = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild instances and typed arrays when the model is unparcelled.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        public PinCodeModel createFromParcel(Parcel source) {
            return new PinCodeModel(source);
        }

        public PinCodeModel[] newArray(int size) {
            return new PinCodeModel[size];
        }
    };
}
