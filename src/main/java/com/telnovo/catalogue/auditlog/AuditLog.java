/*
 * Holds one audit record as nine string fields and carries it between Android components as a
 * Parcelable. Firebase Realtime Database uses the no-argument constructor and the getters and
 * setters to map the object to and from a stored node. writeToParcel and the Parcel constructor
 * must write and read the same nine fields in the same order. The audit id stays unset until
 * AuditLogWriter gives the record a push key, just before storing it.
 */
package com.telnovo.catalogue.auditlog;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.firebase.database.IgnoreExtraProperties;

/**
 * IgnoreExtraProperties makes Firebase skip stored keys that have no matching property instead of
 * warning about them. Keep stops code shrinking from removing or renaming the members Firebase
 * reaches by reflection.
 */
@IgnoreExtraProperties
@Keep
public class AuditLog implements Parcelable {
    /**
     * Key of this record under the AUDIT_LOG node, copied from a push key by AuditLogWriter.
     */
    private String auditId;

    private String serviceId;

    private String serviceName;

    private String menuFor;
    private String orderText;
    private String type;
    private String createdBy;
    private String createdDate;
    private String createdTime;

    public String getAuditId() {
        return auditId;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public String getMenuFor() {
        return menuFor;
    }

    public String getOrderText() {
        return orderText;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getType() {
        return type;
    }

    public void setAuditId(String auditId) {
        this.auditId = auditId;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public void setMenuFor(String menuFor) {
        this.menuFor = menuFor;
    }

    public void setOrderText(String orderText) {
        this.orderText = orderText;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Firebase needs a public no-argument constructor to build instances when a snapshot is read
     * with getValue.
     */
    public AuditLog() {
    }

    @Override
    public int describeContents() {
        // Zero, because none of the fields holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the parcel layout. The Parcel constructor reads in the same order,
        // so any field that is added or moved must change in both places.
        dest.writeString(this.auditId);
        dest.writeString(this.serviceId);
        dest.writeString(this.serviceName);
        dest.writeString(this.menuFor);
        dest.writeString(this.orderText);
        dest.writeString(this.type);
        dest.writeString(this.createdBy);
        dest.writeString(this.createdDate);
        dest.writeString(this.createdTime);

    }

// CREATOR method for creating the Parcelable instance that can restore the desired object

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        public AuditLog createFromParcel(Parcel in) {
            return new AuditLog(in);
        }

        // Returns an array of nulls that the framework fills when it unparcels a list of records.
        public AuditLog[] newArray(int size) {

            return new AuditLog[size];
        }
    };

// A constructor that takes a Parcel and gives you an object populated with it's values.

    public AuditLog(Parcel in) {

        // Each read matches one writeToParcel call in order. A mismatch would shift every later
        // value into the wrong field. Null strings come back as null.
        auditId = in.readString();
        serviceId = in.readString();
        serviceName = in.readString();
        menuFor = in.readString();
        orderText = in.readString();
        type = in.readString();
        createdBy = in.readString();
        createdDate = in.readString();
        createdTime = in.readString();

    }

}
