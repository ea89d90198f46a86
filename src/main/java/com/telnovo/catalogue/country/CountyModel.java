/*
 * Holds one country record that is read from Firebase Realtime Database and can be passed between
 * Android components as a Parcelable. Firebase fills it through the no-arg constructor and the
 * setters. The Parcel constructor and writeToParcel copy the same six fields in a fixed order.
 */
package com.telnovo.catalogue.country;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties
@Keep
public class CountyModel implements Parcelable {

    private String countryId;
    private String name;
    /**
     * An Android resource id, which the adapter passes to setBackgroundResource.
     */
    private int logo;
    private String code;
    private String abb;
    private String currency;

    public CountyModel() {
    }

    public String getAbb() {
        return abb;
    }

    public String getCode() {
        return code;
    }

    public String getCountryId() {
        return countryId;
    }

    public String getCurrency() {
        return currency;
    }

    public int getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public void setAbb(String abb) {
        this.abb = abb;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setLogo(int logo) {
        this.logo = logo;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "CountyModel{" +
                "countryId='" + countryId + '\'' +
                ", name='" + name + '\'' +
                ", logo=" + logo +
                ", code='" + code + '\'' +
                ", abb='" + abb + '\'' +
                ", currency='" + currency + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here must match the Parcel constructor exactly, because a Parcel is read back by
     * position and not by name.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.countryId);
        dest.writeString(this.name);
        dest.writeInt(this.logo);
        dest.writeString(this.code);
        dest.writeString(this.abb);
        dest.writeString(this.currency);
    }

    public CountyModel(Parcel in) {
        this.countryId = in.readString();
        this.name = in.readString();
        this.logo = in.readInt();
        this.code = in.readString();
        this.abb = in.readString();
        this.currency = in.readString();
    }

    /**
     * Android uses this to rebuild single instances and typed arrays when a parcel is read.
     */
    public static final Parcelable.Creator<CountyModel> CREATOR = new Parcelable.Creator<CountyModel>() {
        @Override
        public CountyModel createFromParcel(Parcel source) {
            return new CountyModel(source);
        }

        @Override
        public CountyModel[] newArray(int size) {
            return new CountyModel[size];
        }
    };
}
