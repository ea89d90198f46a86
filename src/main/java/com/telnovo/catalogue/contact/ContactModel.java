/*
 * Holds one contact's service details as eleven string fields plus a float average rating. In this
 * form Firebase Realtime Database can map it to and from records, and Android can pass it between
 * components as a Parcel. The no-argument constructor and the getter/setter pairs let Firebase
 * build it from a snapshot. @IgnoreExtraProperties makes Firebase skip database keys that have no
 * matching property, and @Keep stops code shrinking from removing members that are only reached by
 * reflection. writeToParcel and the Parcel constructor move the same twelve fields in the same
 * order.
 */
package com.telnovo.catalogue.contact;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties
@Keep
public class ContactModel implements Parcelable {

    private String contactId;
    private String contactName;
    private String serviceFor;
    private String contactNo;
    private String whatsAppNo;
    private String serviceDescription;
    private String imageId;
    private String societyId;
    private String status;
    private String createdBy;
    private String createdDate;

    /**
     * The rating defaults to 0 when a database record has none.
     */
    private float avgRating;

    /**
     * Firebase's getValue mapping needs this constructor to create the object before it sets the
     * properties.
     */
    public ContactModel() {
    }

    public float getAvgRating() {
        return avgRating;
    }

    public String getContactId() {
        return contactId;
    }

    public String getContactName() {
        return contactName;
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

    public String getImageId() {
        return imageId;
    }

    public String getServiceDescription() {
        return serviceDescription;
    }

    public String getServiceFor() {
        return serviceFor;
    }

    public String getSocietyId() {
        return societyId;
    }

    public String getStatus() {
        return status;
    }

    public String getWhatsAppNo() {
        return whatsAppNo;
    }

    public void setAvgRating(float avgRating) {
        this.avgRating = avgRating;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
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

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public void setServiceDescription(String serviceDescription) {
        this.serviceDescription = serviceDescription;
    }

    public void setServiceFor(String serviceFor) {
        this.serviceFor = serviceFor;
    }

    public void setSocietyId(String societyId) {
        this.societyId = societyId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setWhatsAppNo(String whatsAppNo) {
        this.whatsAppNo = whatsAppNo;
    }

    @Override
    public int describeContents() {
        // Zero means no file descriptors are among the contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the reads in the Parcel constructor. Since most fields are
        // strings, swapping two writes would silently put each value in the other's field.
        // avgRating, the only float, goes last.
        dest.writeString(contactId);
        dest.writeString(contactName);
        dest.writeString(serviceFor);
        dest.writeString(contactNo);
        dest.writeString(whatsAppNo);
        dest.writeString(serviceDescription);
        dest.writeString(imageId);
        dest.writeString(societyId);
        dest.writeString(status);
        dest.writeString(createdBy);
        dest.writeString(createdDate);
        dest.writeFloat(avgRating);
    }

    /**
     * Android uses this object to rebuild ContactModel instances from a Parcel. It must be public,
     * static and named CREATOR.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public ContactModel createFromParcel(Parcel in) {
            return new ContactModel(in);
        }

        @Override
        public ContactModel[] newArray(int size) {
            return new ContactModel[size];
        }
    };

    /**
     * Reads in the order writeToParcel wrote. For example, the fourth string read becomes
     * contactNo because contactNo was the fourth string written.
     */
    public ContactModel(Parcel in) {
        contactId = in.readString();
        contactName = in.readString();
        serviceFor = in.readString();
        contactNo = in.readString();
        whatsAppNo = in.readString();
        serviceDescription = in.readString();
        imageId = in.readString();
        societyId = in.readString();
        status = in.readString();
        createdBy = in.readString();
        createdDate = in.readString();
        avgRating = in.readFloat();
    }
}
