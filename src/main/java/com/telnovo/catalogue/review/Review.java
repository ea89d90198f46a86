/*
 * Holds one product review as a plain data object that both Firebase Realtime Database and Android
 * parcels can carry. Firebase builds it through the empty constructor and its getters and setters,
 * and @IgnoreExtraProperties lets stored keys with no matching property be skipped. For parcels,
 * writeToParcel and the Review(Parcel) constructor must handle the fields in the same order, and
 * CREATOR rebuilds instances through that constructor.
 */
package com.telnovo.catalogue.review;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties
public class Review implements Parcelable {
    private String reviewId;
    private String serviceId;
    private String productId;
    private String reviewComments;
    public float rating;
    public String createdBy;
    public String status;
    public String createdDate;
    private int index;

    /**
     * Firebase needs this no-argument constructor to create an instance before it fills in the
     * fields.
     */
    public Review() {

    }

    public int getIndex() {
        return index;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setReviewComments(String reviewComments) {
        this.reviewComments = reviewComments;
    }

    public void setReviewId(String reviewId) {
        this.reviewId = reviewId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "ReviewModel{" +
                "reviewId='" + reviewId + '\'' +
                ", serviceId='" + serviceId + '\'' +
                ", productId='" + productId + '\'' +
                ", reviewComments='" + reviewComments + '\'' +
                ", rating=" + rating +
                ", createdBy='" + createdBy + '\'' +
                ", status='" + status + '\'' +
                ", createdDate='" + createdDate + '\'' +
                '}';
    }

    /**
     * Raw Creator type, but both methods still return Review, and parcel readers locate it through
     * this static field named CREATOR.
     */
    public static final Creator CREATOR = new Creator() {
        @Override
        public Review createFromParcel(Parcel parcel) {
            return new Review(parcel);
        }

        @Override
        public Review[] newArray(int size) {
            return new Review[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Write order is reviewId, productId, serviceId, comments, rating, status, createdBy,
        // createdDate. Review(Parcel) reads in exactly this order, so reordering one side without
        // the other puts values into the wrong fields.
        parcel.writeString(reviewId);
        parcel.writeString(productId);
        parcel.writeString(serviceId);
        parcel.writeString(reviewComments);
        parcel.writeFloat(rating);
        parcel.writeString(status);
        parcel.writeString(createdBy);
        parcel.writeString(createdDate);
    }

    public Review(Parcel parcel) {
        reviewId = parcel.readString();
        productId = parcel.readString();
        serviceId = parcel.readString();
        reviewComments = parcel.readString();
        rating = parcel.readFloat();
        status = parcel.readString();
        createdBy = parcel.readString();
        createdDate = parcel.readString();
    }

    @Override
    public int describeContents() {
        // 0 because the parcel carries only strings and a float, no file descriptors.
        return 0;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getProductId() {
        return productId;
    }

    public float getRating() {
        return rating;

    }

    public String getReviewComments() {
        return reviewComments;
    }

    public void setUnused(String value) {
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

}
