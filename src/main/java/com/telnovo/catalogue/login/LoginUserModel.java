/*
 * Carries one user's account, contact, address, locale and device details between the app and the
 * Firebase Realtime Database, which maps each stored key to the property of the same name through
 * these getters and setters. Every property is a String, and any key the node lacks leaves its
 * property null, so callers must expect null from every getter. Keys that match no property are
 * ignored.
 */
package com.telnovo.catalogue.login;

import androidx.annotation.Keep;

import com.google.firebase.database.IgnoreExtraProperties;

/**
 * A user record under USER_MASTER/<email without dots>. "mobile" holds the dialling code followed
 * by the number, e.g. "+919876543210", and is what phone login looks up.
 */
@IgnoreExtraProperties
@Keep
public class LoginUserModel {

    private String name;
    private String email;
    private String mobile;
    /**
     * Held as text, so leading zeros are kept. A value stored in the database as a number would
     * not convert into this String field, and reading the record would fail.
     */
    private String pinCode;
    private String adminRole;
    private String status;
    private String createdDate;
    private String addressLine1;
    private String addressLine2;
    private String city;
    private String state;
    private String country;
    private String countryCode;
    /**
     * Kept apart from mobile, which also begins with a dialling code. The two are set
     * independently, and nothing here keeps them equal.
     */
    private String dialingCode;
    private String language;
    private String currency;
    private String deviceID;
    private String playerId;
    /**
     * Independent of the record's key, so changing uid does not move the record.
     */
    private String uid;
    private String userProfileImg;
    private String society;
    private String officeLocation;

    /**
     * Firebase builds the object with this no-argument constructor and only then calls the
     * setters.
     */
    public LoginUserModel() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPinCode() {
        return pinCode;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    public String getAdminRole() {
        return adminRole;
    }

    public void setAdminRole(String adminRole) {
        this.adminRole = adminRole;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getAddressLine1() {
        return addressLine1;
    }

    public void setAddressLine1(String addressLine1) {
        this.addressLine1 = addressLine1;
    }

    public String getAddressLine2() {
        return addressLine2;
    }

    public void setAddressLine2(String addressLine2) {
        this.addressLine2 = addressLine2;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getDialingCode() {
        return dialingCode;
    }

    public void setDialingCode(String dialingCode) {
        this.dialingCode = dialingCode;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public String getPlayerId() {
        return playerId;
    }

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUserProfileImg() {
        return userProfileImg;
    }

    public void setUserProfileImg(String userProfileImg) {
        this.userProfileImg = userProfileImg;
    }

    public String getSociety() {
        return society;
    }

    public void setSociety(String society) {
        this.society = society;
    }

    public String getOfficeLocation() {
        return officeLocation;
    }

    public void setOfficeLocation(String officeLocation) {
        this.officeLocation = officeLocation;
    }
}
