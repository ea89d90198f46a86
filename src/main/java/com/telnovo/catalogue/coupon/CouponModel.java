/*
 * Holds one coupon record that Firebase Realtime Database maps to and from a database node, and
 * that can also travel between Android components as a Parcelable. Firebase uses the no-arg
 * constructor with the getters and setters, so each stored property needs a matching pair.
 * Parcelling goes through writeToParcel and the Parcel constructor, which handle fourteen fields
 * in the same order.
 */
package com.telnovo.catalogue.coupon;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties
@Keep
public class CouponModel implements Parcelable {
    private String uid;
    private String couponId;
    private String couponCode;
    /**
     * Whole-number amount. A record read without this key leaves it at 0.
     */
    private int couponAmount;
    private String customerEmail;
    private String serviceId;
    private String societyId;
    private String societyName;
    private String serviceName;
    private String imageId;
    /**
     * CouponStore.markUsed writes "E" to this property in the database.
     */
    private String status;
    private String createdBy;
    /**
     * Date and time are kept as separate strings, and CouponListAdapter shows them joined by a
     * space.
     */
    private String createdDate;
    private String createdTime;
    /**
     * Public, unlike the other fields, and also reachable through getQty and setQty.
     */
    public String qty;

    /**
     * Needed by Firebase, which creates an empty instance and then calls the setters.
     */
    public CouponModel() {
    }

    public int getCouponAmount() {
        return couponAmount;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public String getCouponId() {
        return couponId;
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

    public String getCustomerEmail() {
        return customerEmail;
    }

    public String getImageId() {
        return imageId;
    }

    public String getQty() {
        return qty;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getSocietyId() {
        return societyId;
    }

    public String getSocietyName() {
        return societyName;
    }

    public String getStatus() {
        return status;
    }

    public String getUid() {
        return uid;
    }

    public void setCouponAmount(int couponAmount) {
        this.couponAmount = couponAmount;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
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

    public void setCustomerEmail(String customerEmail) {
        this.customerEmail = customerEmail;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setSocietyId(String societyId) {
        this.societyId = societyId;
    }

    public void setSocietyName(String societyName) {
        this.societyName = societyName;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    @Override
    public String toString() {
        return "CouponModel{" +
                "uid='" + uid + '\'' +
                ", couponId='" + couponId + '\'' +
                ", couponCode='" + couponCode + '\'' +
                ", couponAmount=" + couponAmount +
                ", customerEmail='" + customerEmail + '\'' +
                ", serviceId='" + serviceId + '\'' +
                ", societyId='" + societyId + '\'' +
                ", societyName='" + societyName + '\'' +
                ", serviceName='" + serviceName + '\'' +
                ", imageId='" + imageId + '\'' +
                ", status='" + status + '\'' +
                ", createdBy='" + createdBy + '\'' +
                ", createdDate='" + createdDate + '\'' +
                ", qty='" + qty + '\'' +
                '}';
    }

    /**
     * Returns 0 because the parcel holds only strings and an int, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the strings and the amount in one fixed sequence. The Parcel constructor reads them
     * back by position, so any field added, removed or reordered here must be mirrored there, or
     * every later field gets a shifted value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.uid);
        dest.writeString(this.couponId);
        dest.writeString(this.couponCode);
        dest.writeInt(this.couponAmount);
        dest.writeString(this.customerEmail);
        dest.writeString(this.serviceId);
        dest.writeString(this.societyId);
        dest.writeString(this.societyName);
        dest.writeString(this.serviceName);
        dest.writeString(this.imageId);
        dest.writeString(this.status);
        dest.writeString(this.createdBy);
        dest.writeString(this.createdDate);
        dest.writeString(this.createdTime);
    }

    /**
     * Reads in exactly the order that writeToParcel writes.
     */
    public CouponModel(Parcel in) {
        this.uid = in.readString();
        this.couponId = in.readString();
        this.couponCode = in.readString();
        this.couponAmount = in.readInt();
        this.customerEmail = in.readString();
        this.serviceId = in.readString();
        this.societyId = in.readString();
        this.societyName = in.readString();
        this.serviceName = in.readString();
        this.imageId = in.readString();
        this.status = in.readString();
        this.createdBy = in.readString();
        this.createdDate = in.readString();
        this.createdTime = in.readString();
    }

    /**
     * Android looks up this static field by name to recreate coupons from a parcel, and newArray
     * supplies typed arrays for parcelled lists.
     */
    public static final Parcelable.Creator<CouponModel> CREATOR = new Parcelable.Creator<CouponModel>() {
        @Override
        public CouponModel createFromParcel(Parcel source) {
            return new CouponModel(source);
        }

        @Override
        public CouponModel[] newArray(int size) {
            return new CouponModel[size];
        }
    };
}
