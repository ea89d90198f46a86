/*
 * Data holder for one catalogue type: its id, display name, code and image resource id. It can
 * travel in an Intent as a Parcelable, and it can be read by Firebase Database object mapping,
 * which uses the public no-argument constructor and the getters and setters.
 */
package com.telnovo.catalogue.home1;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties
@Keep
public class CatalogueTypeModel implements Parcelable {

    // Fields are read back in the same order they are written in writeToParcel.
    public CatalogueTypeModel(Parcel in){
        this.catalogueTypeId = in.readString();
        this.catalogueType = in.readString();
        this.catalogueCode = in.readString();
        this.catalogueImg = in.readInt();
    }

    /**
     * Rebuilds instances through the Parcel constructor. Because the Creator is raw-typed, code
     * using it through the interface gets Object back and must cast.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator(){

        @Override
        public CatalogueTypeModel createFromParcel(Parcel in) {
            return new CatalogueTypeModel(in);
        }

        @Override
        public CatalogueTypeModel[] newArray(int size) {
            return new CatalogueTypeModel[size];
        }
    };

    private String catalogueTypeId;
    private String catalogueType;
    private String catalogueCode;
    /**
     * Holds a drawable resource id such as R.mipmap.meal, as set in
     * DisplayCatalogueTypeListlActivity.
     */
    private int catalogueImg;

    /**
     * Used by Firebase mapping; leaves the strings null and the image id 0.
     */
    public CatalogueTypeModel () {}


    public String getCatalogueCode() {
        return catalogueCode;
    }

    public int getCatalogueImg() {
        return catalogueImg;
    }

    public String getCatalogueType() {
        return catalogueType;
    }

    public String getCatalogueTypeId() {
        return catalogueTypeId;
    }

    public void setCatalogueCode(String catalogueCode) {
        this.catalogueCode = catalogueCode;
    }

    public void setCatalogueImg(int catalogueImg) {
        this.catalogueImg = catalogueImg;
    }

    public void setCatalogueType(String catalogueType) {
        this.catalogueType = catalogueType;
    }

    public void setCatalogueTypeId(String catalogueTypeId) {
        this.catalogueTypeId = catalogueTypeId;
    }

    /**
     * Labels the output "CountyModel" and leaves out catalogueCode.
     */
    @Override
    public String toString() {
        return "CountyModel{" +
                "countryId='" + catalogueTypeId + '\'' +
                ", name='" + catalogueType + '\'' +
                ", logo=" + catalogueImg +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the four fields in the same order the Parcel constructor reads them. Changing one
     * order without the other shifts every value. Null strings come back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(catalogueTypeId);
        dest.writeString(catalogueType);
        dest.writeString(catalogueCode);
        dest.writeInt(catalogueImg);
    }

}
