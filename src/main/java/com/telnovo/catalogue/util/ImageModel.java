/*
 * Parcelable so it can travel as an Intent extra. writeToParcel writes imageUrl and then name, and
 * the Parcel constructor reads them back in that same order. Changing either order without the
 * other would swap the two values.
 */
package com.telnovo.catalogue.util;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

/**
 * An image to show full screen: its URL and the name of what it shows. Callers send it to
 * ShowFullImagesActivity as the "imageModel" extra.
 */
@Keep
public class ImageModel implements Parcelable {

    private String imageUrl;
    private String name;

    public ImageModel() {
    }

    public ImageModel(Parcel in) {
        this.imageUrl = in.readString();
        this.name = in.readString();
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances and arrays from a
     * Parcel.
     */
    public static final Creator<ImageModel> CREATOR = new Creator<ImageModel>() {
        @Override
        public ImageModel createFromParcel(Parcel in) {
            return new ImageModel(in);
        }

        @Override
        public ImageModel[] newArray(int size) {
            return new ImageModel[size];
        }
    };

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no special contents such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imageUrl);
        dest.writeString(name);
    }
}
