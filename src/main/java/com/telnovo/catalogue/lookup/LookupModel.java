package com.telnovo.catalogue.lookup;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.firebase.database.IgnoreExtraProperties;

/**
 * One entry of a lookup list: the name shown in the row and a value that menus are matched on.
 * Parcelable because the lists pass the chosen entry on as the "lookupModel" extra.
 */
@IgnoreExtraProperties
@Keep
public class LookupModel implements Parcelable {

    private String name;
    private String value;

    public LookupModel() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public static final Creator<LookupModel> CREATOR = new Creator<LookupModel>() {
        @Override
        public LookupModel createFromParcel(Parcel in) {
            return new LookupModel(in);
        }

        @Override
        public LookupModel[] newArray(int size) {
            return new LookupModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.value);
    }

    protected LookupModel(Parcel in) {
        this.name = in.readString();
        this.value = in.readString();
    }
}
