/*
 * Holds one photo record that is read from and written to the Firebase Realtime Database by
 * bean-style mapping and passed between Android components as a Parcelable. Firebase builds
 * instances through the no-argument constructor and the setters. Parcel transport uses
 * writeToParcel and the Parcel constructor, which must handle the nine fields in the same order.
 */
package com.telnovo.catalogue.menuproduct;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.firebase.database.IgnoreExtraProperties;

/**
 * IgnoreExtraProperties makes Firebase skip stored keys that have no matching property instead of
 * warning, and Keep stops code shrinking from removing or renaming members that the reflective
 * mapping depends on.
 */
@IgnoreExtraProperties
@Keep
public class ProductPhotoModel  implements Parcelable {


    private String Id;
    private String imageUrl;
    private String fullImageUrl;
    private String serviceId;
    private String productId;
    private String createdBy;
    private String createdDate;
    private String status;
    private String photoDesc;



    /**
     * Firebase needs this empty constructor for child.getValue(ProductPhotoModel.class). All
     * fields start as null until the setters or the mapping fill them.
     */
    public ProductPhotoModel() {

    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getFullImageUrl() {
        return fullImageUrl;
    }

    public String getId() {
        return Id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getPhotoDesc() {
        return photoDesc;
    }

    public String getProductId() {
        return productId;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getStatus() {
        return status;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setFullImageUrl(String fullImageUrl) {
        this.fullImageUrl = fullImageUrl;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setPhotoDesc(String photoDesc) {
        this.photoDesc = photoDesc;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "ProductPhotoModel{" +
                "Id='" + Id + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", fullImageUrl='" + fullImageUrl + '\'' +
                ", serviceId='" + serviceId + '\'' +
                ", productId='" + productId + '\'' +
                ", createdBy='" + createdBy + '\'' +
                ", createdDate='" + createdDate + '\'' +
                ", status='" + status + '\'' +
                ", photoDesc='" + photoDesc + '\'' +
                '}';
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel and to
     * allocate typed arrays of them.
     */
    public static final Creator CREATOR = new Creator() {
        @Override
        public ProductPhotoModel createFromParcel(Parcel in) {
            return new ProductPhotoModel(in);
        }

        @Override
        public ProductPhotoModel[] newArray(int size) {
            return new ProductPhotoModel[size];
        }
    };
    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.Id);
        parcel.writeString(this.imageUrl);
        parcel.writeString(this.serviceId);
        parcel.writeString(this.productId);
        parcel.writeString(this.createdBy);
        parcel.writeString(this.createdDate);
        parcel.writeString(this.status);
        parcel.writeString(this.photoDesc);
        parcel.writeString(this.fullImageUrl);
    }

    /**
     * Reads the values back in exactly the order writeToParcel wrote them. A parcel written by any
     * other sequence would assign strings to the wrong fields.
     */
    public ProductPhotoModel(Parcel in) {
        this.Id = in.readString();
        this.imageUrl = in.readString();
        this.serviceId = in.readString();
        this.productId = in.readString();
        this.createdBy = in.readString();
        this.createdDate = in.readString();
        this.status = in.readString();
        this.photoDesc = in.readString();
        this.fullImageUrl = in.readString();
    }
}
