/*
 * Database record that the Firebase client fills through the no-argument constructor and the
 * setters. Keep stops code shrinking from removing or renaming the members that this mapping finds
 * by name. Stored keys without a matching field are skipped.
 */
package com.telnovo.catalogue.seller;

import androidx.annotation.Keep;

import com.google.firebase.database.IgnoreExtraProperties;

/**
 * A society from the "society_info" node. selected holds the checkbox state while a list of
 * societies is shown for picking.
 */
@IgnoreExtraProperties
@Keep
public class Society {

    private String societyId;
    private String societyName;
    private String city;
    private String pinCode;
    /**
     * UI state for the picking list, false on every new instance until the list sets it.
     */
    private boolean selected;

    public Society() {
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

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getPinCode() {
        return pinCode;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public String toString() {
        // Lists every field, with the strings in quotes, for logging; a missing field prints as
        // null, for example societyName='null'.
        return "Society{" +
                "societyId='" + societyId + '\'' +
                ", societyName='" + societyName + '\'' +
                ", city='" + city + '\'' +
                ", pinCode='" + pinCode + '\'' +
                ", selected=" + selected +
                '}';
    }
}
