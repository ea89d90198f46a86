/*
 * Holds one offer as plain text fields that Firebase can map to and from the database and that
 * Android can pass between screens as a Parcelable. Firebase's object mapping uses the public
 * no-argument constructor and the getter and setter pairs. writeToParcel and the Parcel
 * constructor carry all twelve fields in one fixed order. Adding a field means adding it to both
 * parcel methods at the same position.
 */
package com.telnovo.catalogue.offer;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.firebase.database.IgnoreExtraProperties;

/**
 * One offer of a service, stored under OFFER/<offerId> and listed by serviceId.
 */
@IgnoreExtraProperties
@Keep
public class OfferModel implements Parcelable {

    private String offerId;
    private String serviceId;
    private String serviceName;
    private String societyId;
    private String societyName;
    private String name;
    private String description;
    private String imageUrl;
    private String status;
    private String createdBy;
    private String createdDate;
    /**
     * Every field is a string, dates and times included, so values are stored and shown as given,
     * with no parsing.
     */
    private String createdTime;

    /**
     * Firebase needs this constructor to create the object before filling it from a snapshot.
     */
    public OfferModel() {
    }

    public String getOfferId() {
        return offerId;
    }

    public void setOfferId(String offerId) {
        this.offerId = offerId;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getSocietyId() {
        return societyId;
    }

    public void setSocietyId(String societyId) {
        this.societyId = societyId;
    }

    public String getSocietyName() {
        return societyName;
    }

    public void setSocietyName(String societyName) {
        this.societyName = societyName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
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

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in OfferModel(Parcel) exactly. readString
        // has no names, so swapping two lines silently moves values between fields.
        dest.writeString(offerId);
        dest.writeString(serviceId);
        dest.writeString(serviceName);
        dest.writeString(societyId);
        dest.writeString(societyName);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeString(imageUrl);
        dest.writeString(status);
        dest.writeString(createdBy);
        dest.writeString(createdDate);
        dest.writeString(createdTime);
    }

    /**
     * Used only through CREATOR; a null string written by writeString reads back as null.
     */
    protected OfferModel(Parcel in) {
        offerId = in.readString();
        serviceId = in.readString();
        serviceName = in.readString();
        societyId = in.readString();
        societyName = in.readString();
        name = in.readString();
        description = in.readString();
        imageUrl = in.readString();
        status = in.readString();
        createdBy = in.readString();
        createdDate = in.readString();
        createdTime = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild offers from an Intent or a Bundle.
     */
    public static final Parcelable.Creator<OfferModel> CREATOR = new Parcelable.Creator<OfferModel>() {
        @Override
        public OfferModel createFromParcel(Parcel in) {
            return new OfferModel(in);
        }

        @Override
        public OfferModel[] newArray(int size) {
            // Returns an empty array of the requested size for Parcel's typed array reads.
            return new OfferModel[size];
        }
    };
}
