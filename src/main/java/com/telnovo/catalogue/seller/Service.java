/*
 * Holds one seller's service listing as a flat set of mostly string properties, stored in and
 * loaded from Firebase Realtime Database and passed between Android components as a Parcelable.
 * Firebase fills an instance by property name through the no-argument constructor and the
 * getter/setter pairs. The Parcel path copies it by position instead: writeToParcel emits fields
 * in a fixed sequence, and the Parcel constructor, reached through CREATOR, reads them back in
 * that same sequence. No method derives or validates anything; each accessor returns or replaces
 * its one field, so every value keeps whatever form the database or caller supplied.
 */
package com.telnovo.catalogue.seller;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties
@Keep
public class Service implements Parcelable {
    /**
     * Identity and contact strings are not checked when set, so any of them may be null after a
     * Firebase load that lacks the key, and a Parcel round trip carries that null through
     * unchanged.
     */
    private String id;
    private String ownerName;
    private String serviceName;
    private String serviceDesc;
    private String email;
    private String mobile;
    private String whatsAppNo;
    private String w4bAppNo;
    private String shopNo;
    private String address;
    private String imageId;
    private String fullImageId;
    private String status;
    /**
     * These fields are public and also have getters and setters, so callers can change them
     * directly without going through a setter.
     */
    public String pinCode;
    /**
     * Coordinates are primitives, so a record with no location reads back as 0.0 and 0.0, not
     * null, whether it comes from Firebase or from a Parcel.
     */
    public double latitude;
    public double longitude;
    public String createdBy,serviceID;
    private String onlineMode;
    private String licenceType ;
    private String licenceKey ;
    /**
     * Primitive int, so an absent value is 0 rather than null; it is parceled with writeInt,
     * unlike the string fields around it.
     */
    private int graceDays;
    private String serviceSector,field1, shopOpenTime, shopCloseTime,field4,field5,shopOpenClose;
    /**
     * Payment handles, location names and the generic numbered fields are plain strings with no
     * format enforced anywhere in this class.
     */
    private String createdDate, societyName,societyId,city,payTM,googlePay,phonePay,UPI,field6,field7,field8,field9,field10;
    private String deliveryType,minDeliveryTime,slotDeactivateTime,serviceOwnedBy,deliveryOption,pickupPoint,serviceCategory;
    private String serviceOccupation;
    /**
     * Field initializers set these three order-numbering strings before any constructor body runs;
     * a Firebase load that lacks the key leaves the default, so orderPrefix stays "YS", while a
     * Parcel load always overwrites it with whatever was written, including null.
     */
    private String orderPrefix = "YS";
    private String orderStartCounter = "12345";
    /**
     * lastOrderNo is kept as text starting at "0"; nothing in this class increments it, so any
     * counter arithmetic happens in callers that read it and set it back.
     */
    private String lastOrderNo = "0";
    private String allSociety;
    private String allPinCode;
    private String facebook;
    private String youtube;
    private String website;
    private String slogan;
    private String activationNoOfMonths;
    private String activationAmount;
    private String activationStartDate;
    private String activationEndDate;
    private String serviceOccupationCode;
    private String serviceFor;
    /**
     * Ratings and display order are floats, so absent values become 0.0f; noOfUsers below likewise
     * becomes 0 when never set.
     */
    private float  serviceRating;
    private float avgRating;
    private int noOfUsers;
    private float displayOrder;
    private String playerId;
    private String countyCode;
    private String filterCountyCodePinCode;
    private String appType;
    private String countyName;
    private String currency;
    /**
     * Firebase needs this public no-argument constructor to create an instance before it fills
     * properties; it leaves every field at its declared default: null strings, zero numbers, and
     * the three order defaults above.
     */
    public Service() {

    }
    /**
     * Android finds this static field by the name CREATOR to rebuild Service objects from a
     * Parcel; renaming it or making it non-public breaks unparceling.
     */
    public static final Creator CREATOR = new Creator() {
        // Delegates to the Parcel constructor, which must consume values in exactly the order
        // writeToParcel produced them.
        @Override
        public Service createFromParcel(Parcel in) {
            return new Service(in);
        }

        // Used when parceling arrays: newArray(3) returns a Service[3] whose three slots are null
        // until the framework fills them.
        @Override
        public Service[] newArray(int size) {
            return new Service[size];
        }
    };

    /**
     * Delegates to Object, so two Services are equal only when they are the same instance; two
     * objects with identical fields, such as one loaded from Firebase and one unparceled from the
     * same data, compare unequal, which affects list lookups and set membership.
     */
    @Override
    public boolean equals(Object obj) {
        return super.equals(obj);
    }

    /**
     * Getters return the stored reference or value without conversion; Firebase also uses these
     * getter names to choose the keys it writes when an instance is saved.
     */
    public String getActivationAmount() {
        return activationAmount;
    }

    public String getActivationEndDate() {
        return activationEndDate;
    }

    public String getActivationNoOfMonths() {
        return activationNoOfMonths;
    }

    public String getActivationStartDate() {
        return activationStartDate;
    }

    public String getAddress() {
        return address;
    }

    public String getAllPinCode() {
        return allPinCode;
    }

    public String getAllSociety() {
        return allSociety;
    }

    public String getAppType() {
        return appType;
    }

    /**
     * Returns 0.0f when no rating was ever stored, since the field is a primitive.
     */
    public float getAvgRating() {
        return avgRating;
    }

    public String getCity() {
        return city;
    }

    public String getCountyCode() {
        return countyCode;
    }

    public String getCountyName() {
        return countyName;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDeliveryOption() {
        return deliveryOption;
    }

    public String getDeliveryType() {
        return deliveryType;
    }

    public float getDisplayOrder() {
        return displayOrder;
    }

    public String getEmail() {
        return email;
    }

    public String getFacebook() {
        return facebook;
    }

    public String getField1() {
        return field1;
    }

    public String getField10() {
        return field10;
    }

    public String getField4() {
        return field4;
    }

    public String getField5() {
        return field5;
    }

    public String getField6() {
        return field6;
    }

    public String getField7() {
        return field7;
    }

    public String getField8() {
        return field8;
    }

    public String getField9() {
        return field9;
    }

    public String getFilterCountyCodePinCode() {
        return filterCountyCodePinCode;
    }

    public String getFullImageId() {
        return fullImageId;
    }

    public String getGooglePay() {
        return googlePay;
    }

    /**
     * Returns 0 when no value was ever set, since the field is a primitive.
     */
    public int getGraceDays() {
        return graceDays;
    }

    public String getId() {
        return id;
    }

    public String getImageId() {
        return imageId;
    }

    /**
     * Returns "0" on a fresh instance from the no-argument constructor unless a load or setter has
     * replaced it.
     */
    public String getLastOrderNo() {
        return lastOrderNo;
    }

    /**
     * Reads the public field, so a direct assignment to latitude elsewhere shows up here at once.
     */
    public double getLatitude() {
        return latitude;
    }

    public String getLicenceKey() {
        return licenceKey;
    }

    public String getLicenceType() {
        return licenceType;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getMinDeliveryTime() {
        return minDeliveryTime;
    }

    public String getMobile() {
        return mobile;
    }

    public int getNoOfUsers() {
        return noOfUsers;
    }

    public String getOnlineMode() {
        return onlineMode;
    }

    public String getOrderPrefix() {
        return orderPrefix;
    }

    public String getOrderStartCounter() {
        return orderStartCounter;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getPayTM() {
        return payTM;
    }

    public String getPhonePay() {
        return phonePay;
    }

    public String getPickupPoint() {
        return pickupPoint;
    }

    public String getPinCode() {
        return pinCode;
    }

    public String getPlayerId() {
        return playerId;
    }

    public String getServiceCategory() {
        return serviceCategory;
    }

    public String getServiceDesc() {
        return serviceDesc;
    }

    public String getServiceFor() {
        return serviceFor;
    }

    public String getServiceID() {
        return serviceID;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getServiceOccupation() {
        return serviceOccupation;
    }

    public String getServiceOccupationCode() {
        return serviceOccupationCode;
    }

    public String getServiceOwnedBy() {
        return serviceOwnedBy;
    }

    public float getServiceRating() {
        return serviceRating;
    }

    public String getServiceSector() {
        return serviceSector;
    }

    public String getShopCloseTime() {
        return shopCloseTime;
    }

    public String getShopNo() {
        return shopNo;
    }

    public String getShopOpenClose() {
        return shopOpenClose;
    }

    public String getShopOpenTime() {
        return shopOpenTime;
    }

    public String getSlogan() {
        return slogan;
    }

    public String getSlotDeactivateTime() {
        return slotDeactivateTime;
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

    public String getUPI() {
        return UPI;
    }

    public String getW4bAppNo() {
        return w4bAppNo;
    }

    public String getWebsite() {
        return website;
    }

    public String getWhatsAppNo() {
        return whatsAppNo;
    }

    public String getYoutube() {
        return youtube;
    }

    /**
     * Uses Object's identity hash to match equals, keeping the equals/hashCode contract; a Service
     * used as a HashMap key is found only through the same instance.
     */
    @Override
    public int hashCode() {
        return super.hashCode();
    }

    /**
     * Setters store the argument as given, with no trimming, parsing or null check, so an empty
     * string and null remain distinct stored values.
     */
    public void setActivationAmount(String activationAmount) {
        this.activationAmount = activationAmount;
    }

    public void setActivationEndDate(String activationEndDate) {
        this.activationEndDate = activationEndDate;
    }

    public void setActivationNoOfMonths(String activationNoOfMonths) {
        this.activationNoOfMonths = activationNoOfMonths;
    }

    public void setActivationStartDate(String activationStartDate) {
        this.activationStartDate = activationStartDate;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAllPinCode(String allPinCode) {
        this.allPinCode = allPinCode;
    }

    public void setAllSociety(String allSociety) {
        this.allSociety = allSociety;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public void setAvgRating(float avgRating) {
        this.avgRating = avgRating;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountyCode(String countyCode) {
        this.countyCode = countyCode;
    }

    public void setCountyName(String countyName) {
        this.countyName = countyName;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDeliveryOption(String deliveryOption) {
        this.deliveryOption = deliveryOption;
    }

    public void setDeliveryType(String deliveryType) {
        this.deliveryType = deliveryType;
    }

    public void setDisplayOrder(float displayOrder) {
        this.displayOrder = displayOrder;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFacebook(String facebook) {
        this.facebook = facebook;
    }

    public void setField1(String field1) {
        this.field1 = field1;
    }

    public void setField10(String field10) {
        this.field10 = field10;
    }

    public void setField4(String field4) {
        this.field4 = field4;
    }

    public void setField5(String field5) {
        this.field5 = field5;
    }

    public void setField6(String field6) {
        this.field6 = field6;
    }

    public void setField7(String field7) {
        this.field7 = field7;
    }

    public void setField8(String field8) {
        this.field8 = field8;
    }

    public void setField9(String field9) {
        this.field9 = field9;
    }

    public void setFilterCountyCodePinCode(String filterCountyCodePinCode) {
        this.filterCountyCodePinCode = filterCountyCodePinCode;
    }

    public void setFullImageId(String fullImageId) {
        this.fullImageId = fullImageId;
    }

    public void setGooglePay(String googlePay) {
        this.googlePay = googlePay;
    }

    public void setGraceDays(int graceDays) {
        this.graceDays = graceDays;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    /**
     * Stores the order number text as is; passing null replaces the "0" default with null.
     */
    public void setLastOrderNo(String lastOrderNo) {
        this.lastOrderNo = lastOrderNo;
    }

    /**
     * Writes the same public field that callers can assign directly; both paths leave the same
     * stored value.
     */
    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLicenceKey(String licenceKey) {
        this.licenceKey = licenceKey;
    }

    public void setLicenceType(String licenceType) {
        this.licenceType = licenceType;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setMinDeliveryTime(String minDeliveryTime) {
        this.minDeliveryTime = minDeliveryTime;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNoOfUsers(int noOfUsers) {
        this.noOfUsers = noOfUsers;
    }

    public void setOnlineMode(String onlineMode) {
        this.onlineMode = onlineMode;
    }

    /**
     * Replaces the "YS" default; the value is stored and parceled as plain text.
     */
    public void setOrderPrefix(String orderPrefix) {
        this.orderPrefix = orderPrefix;
    }

    public void setOrderStartCounter(String orderStartCounter) {
        this.orderStartCounter = orderStartCounter;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public void setPayTM(String payTM) {
        this.payTM = payTM;
    }

    public void setPhonePay(String phonePay) {
        this.phonePay = phonePay;
    }

    public void setPickupPoint(String pickupPoint) {
        this.pickupPoint = pickupPoint;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }

    public void setServiceCategory(String serviceCategory) {
        this.serviceCategory = serviceCategory;
    }

    public void setServiceDesc(String serviceDesc) {
        this.serviceDesc = serviceDesc;
    }

    public void setServiceFor(String serviceFor) {
        this.serviceFor = serviceFor;
    }

    public void setServiceID(String serviceID) {
        this.serviceID = serviceID;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setServiceOccupation(String serviceOccupation) {
        this.serviceOccupation = serviceOccupation;
    }

    public void setServiceOccupationCode(String serviceOccupationCode) {
        this.serviceOccupationCode = serviceOccupationCode;
    }

    public void setServiceOwnedBy(String serviceOwnedBy) {
        this.serviceOwnedBy = serviceOwnedBy;
    }

    public void setServiceRating(float serviceRating) {
        this.serviceRating = serviceRating;
    }

    public void setServiceSector(String serviceSector) {
        this.serviceSector = serviceSector;
    }

    public void setShopCloseTime(String shopCloseTime) {
        this.shopCloseTime = shopCloseTime;
    }

    public void setShopNo(String shopNo) {
        this.shopNo = shopNo;
    }

    public void setShopOpenClose(String shopOpenClose) {
        this.shopOpenClose = shopOpenClose;
    }

    public void setShopOpenTime(String shopOpenTime) {
        this.shopOpenTime = shopOpenTime;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    public void setSlotDeactivateTime(String slotDeactivateTime) {
        this.slotDeactivateTime = slotDeactivateTime;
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

    public void setUPI(String UPI) {
        this.UPI = UPI;
    }

    public void setW4bAppNo(String w4bAppNo) {
        this.w4bAppNo = w4bAppNo;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public void setWhatsAppNo(String whatsAppNo) {
        this.whatsAppNo = whatsAppNo;
    }

    public void setYoutube(String youtube) {
        this.youtube = youtube;
    }

    /**
     * Builds a single-line debug string by concatenation; a null string field prints in quotes as
     * 'null', and numbers use Java's default formatting, so a latitude of 12.5 prints as
     * latitude=12.5.
     */
    @Override
    public String toString() {
        return "Service{" +
                "id='" + id + '\'' +
                ", ownerName='" + ownerName + '\'' +
                ", serviceName='" + serviceName + '\'' +
                ", serviceDesc='" + serviceDesc + '\'' +
                ", email='" + email + '\'' +
                ", mobile='" + mobile + '\'' +
                ", whatsAppNo='" + whatsAppNo + '\'' +
                ", w4bAppNo='" + w4bAppNo + '\'' +
                ", shopNo='" + shopNo + '\'' +
                ", address='" + address + '\'' +
                ", imageId='" + imageId + '\'' +
                ", fullImageId='" + fullImageId + '\'' +
                ", status='" + status + '\'' +
                ", createdDate='" + createdDate + '\'' +
                ", societyName='" + societyName + '\'' +
                ", societyId='" + societyId + '\'' +
                ", city='" + city + '\'' +
                ", pinCode='" + pinCode + '\'' +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", createdBy='" + createdBy + '\'' +
                ", serviceID='" + serviceID + '\'' +
                ", onlineMode='" + onlineMode + '\'' +
                ", licenceType='" + licenceType + '\'' +
                ", licenceKey='" + licenceKey + '\'' +
                ", graceDays=" + graceDays +
                ", field1='" + field1 + '\'' +
                ", shopOpenTime='" + shopOpenTime + '\'' +
                ", shopCloseTime='" + shopCloseTime + '\'' +
                ", field4='" + field4 + '\'' +
                ", field5='" + field5 + '\'' +
                ", serviceSector='" + serviceSector + '\'' +
                ", shopOpenClose='" + shopOpenClose + '\'' +
                ", payTM='" + payTM + '\'' +
                ", googlePay='" + googlePay + '\'' +
                ", phonePay='" + phonePay + '\'' +
                ", UPI='" + UPI + '\'' +
                ", field6='" + field6 + '\'' +
                ", field7='" + field7 + '\'' +
                ", field8='" + field8 + '\'' +
                ", field9='" + field9 + '\'' +
                ", field10='" + field10 + '\'' +
                ", deliveryType='" + deliveryType + '\'' +
                ", minDeliveryTime='" + minDeliveryTime + '\'' +
                ", slotDeactivateTime='" + slotDeactivateTime + '\'' +
                ", serviceOwnedBy='" + serviceOwnedBy + '\'' +
                ", deliveryOption='" + deliveryOption + '\'' +
                ", pickupPoint='" + pickupPoint + '\'' +
                ", serviceCategory='" + serviceCategory + '\'' +
                ", serviceOccupation='" + serviceOccupation + '\'' +
                ", serviceOccupationCode='" + serviceOccupationCode + '\'' +
                ", orderPrefix='" + orderPrefix + '\'' +
                ", orderStartCounter='" + orderStartCounter + '\'' +
                ", lastOrderNo='" + lastOrderNo + '\'' +
                ", allSociety='" + allSociety + '\'' +
                ", allPinCode='" + allPinCode + '\'' +
                ", facebook='" + facebook + '\'' +
                ", youtube='" + youtube + '\'' +
                ", website='" + website + '\'' +
                ", slogan='" + slogan + '\'' +
                ", activationAmount='" + activationAmount + '\'' +
                ", activationNoOfMonths='" + activationNoOfMonths + '\'' +
                ", activationStartDate='" + activationStartDate + '\'' +
                ", activationEndDate='" + activationEndDate + '\'' +
                ", serviceRating=" + serviceRating +
                ", avgRating=" + avgRating +
                ", noOfUsers=" + noOfUsers +
                ", displayOrder=" + displayOrder +
                ", playerId='" + playerId + '\'' +
                ", countyCode='" + countyCode + '\'' +
                ", filterCountyCodePinCode='" + filterCountyCodePinCode + '\'' +
                ", appType='" + appType + '\'' +
                ", countyName='" + countyName + '\'' +
                ", currency='" + currency + '\'' +
                ", serviceFor='" + serviceFor + '\'' +
                '}';
    }

    /**
     * Returns 0 because the flattened form holds only strings and primitives, with no file
     * descriptors that would call for the CONTENTS_FILE_DESCRIPTOR flag.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in a fixed positional sequence that the Parcel constructor mirrors one for
     * one. Types matter as much as order: doubles, ints and floats are written with their own
     * methods and must be read back with the matching ones. The flags argument is not consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // Listing and contact strings come first; a null string is written as a null marker and
        // reads back as null.
        dest.writeString(id);
        dest.writeString(ownerName);
        dest.writeString(serviceName);
        dest.writeString(serviceDesc);
        dest.writeString(email);
        dest.writeString(mobile);
        dest.writeString(whatsAppNo);
        dest.writeString(w4bAppNo);
        dest.writeString(shopNo);
        dest.writeString(address);
        dest.writeString(imageId);
        dest.writeString(fullImageId);
        dest.writeString(status);
        dest.writeString(pinCode);
        // Two doubles follow pinCode; the constructor must call readDouble twice at this same
        // point, or every later field shifts.
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeString(createdBy);
        dest.writeString(serviceID);
        dest.writeString(onlineMode);
        dest.writeString(serviceSector);
        dest.writeString(status);
        dest.writeString(field1);
        dest.writeString(shopOpenTime);
        dest.writeString(shopCloseTime);
        dest.writeString(field4);
        dest.writeString(field5);
        dest.writeString(field6);
        dest.writeString(field7);
        dest.writeString(field8);
        dest.writeString(field9);
        dest.writeString(field10);
        dest.writeString(createdDate);
        dest.writeString(payTM);
        dest.writeString(googlePay);
        dest.writeString(phonePay);
        dest.writeString(UPI);
        dest.writeString(city);
        dest.writeString(societyName);
        dest.writeString(societyId);
        dest.writeString(deliveryType);
        dest.writeString(minDeliveryTime);
        dest.writeString(slotDeactivateTime);
        dest.writeString(serviceOwnedBy);
        dest.writeString(deliveryOption);
        dest.writeString(pickupPoint);
        dest.writeString(serviceCategory);
        dest.writeString(serviceOccupation);
        dest.writeString(orderPrefix);
        dest.writeString(orderStartCounter);
        dest.writeString(lastOrderNo);
        dest.writeString(allSociety);
        dest.writeString(allPinCode);
        dest.writeString(facebook);
        dest.writeString(youtube);
        dest.writeString(website);
        dest.writeString(slogan);
        // graceDays is written here, well after its declaration, so its place in the sequence
        // follows this method's order rather than the field order.
        dest.writeInt(graceDays);
        dest.writeString(activationNoOfMonths);
        dest.writeString(activationAmount);
        dest.writeString(activationStartDate);
        dest.writeString(activationEndDate);
        dest.writeString(serviceOccupationCode);
        dest.writeString(serviceFor);
        // Three floats and one int, in float, float, int, float order; reading them in another
        // order or as other types would scramble these values and everything after them.
        dest.writeFloat(serviceRating);
        dest.writeFloat(avgRating);
        dest.writeInt(noOfUsers);
        dest.writeFloat(displayOrder);
        dest.writeString(playerId);
        dest.writeString(countyCode);
        dest.writeString(filterCountyCodePinCode);
        dest.writeString(appType);
        dest.writeString(countyName);
        dest.writeString(currency);
        // shopOpenClose is written last even though it is declared with the other shop fields; the
        // constructor also reads it last, so a new field belongs after it in both methods.
        dest.writeString(shopOpenClose);
    }

    /**
     * Rebuilds an instance by reading values in the exact order writeToParcel emitted them. Field
     * initializers run first, so the order defaults are set briefly and then replaced by the
     * parceled values.
     */
    public Service(Parcel in) {
        // Each read must match the write at the same position; adding a read here without a
        // matching write would shift every later field by one slot.
        id = in.readString();
        ownerName = in.readString();
        serviceName = in.readString();
        serviceDesc = in.readString();
        email = in.readString();
        mobile = in.readString();
        whatsAppNo = in.readString();
        w4bAppNo = in.readString();
        shopNo = in.readString();
        address = in.readString();
        imageId = in.readString();
        fullImageId = in.readString();
        status = in.readString();
        pinCode = in.readString();
        // Matches the two writeDouble calls that follow pinCode in the writer.
        latitude = in.readDouble();
        longitude = in.readDouble();
        createdBy = in.readString();
        serviceID = in.readString();
        onlineMode = in.readString();
        serviceSector = in.readString();
        status = in.readString();
        field1 = in.readString();
        shopOpenTime = in.readString();
        shopCloseTime = in.readString();
        field4 = in.readString();
        field5 = in.readString();
        field6 = in.readString();
        field7 = in.readString();
        field8 = in.readString();
        field9 = in.readString();
        field10 = in.readString();
        createdDate = in.readString();
        payTM = in.readString();
        googlePay = in.readString();
        phonePay = in.readString();
        UPI = in.readString();
        city =  in.readString();
        societyName = in.readString();
        societyId = in.readString();
        deliveryType= in.readString();
        minDeliveryTime = in.readString();
        slotDeactivateTime= in.readString();
        serviceOwnedBy = in.readString();
        deliveryOption = in.readString();
        pickupPoint= in.readString();
        serviceCategory= in.readString();
        serviceOccupation= in.readString();
        // Overwrites the declared defaults with the parceled values, so an instance whose
        // orderPrefix had been set to null arrives with null, not "YS".
        orderPrefix = in.readString();
        orderStartCounter = in.readString();
        lastOrderNo = in.readString();
        allSociety = in.readString();
        allPinCode = in.readString();
        facebook = in.readString();
        youtube = in.readString();
        website = in.readString();
        slogan = in.readString();
        // Read as an int at the same position where writeToParcel used writeInt.
        graceDays = in.readInt();
        activationNoOfMonths = in.readString();
        activationAmount = in.readString();
        activationStartDate = in.readString();
        activationEndDate = in.readString();
        serviceOccupationCode = in.readString();
        serviceFor = in.readString();
        // Reads float, float, int, float to mirror the writer's sequence exactly.
        serviceRating = in.readFloat();
        avgRating = in.readFloat();
        noOfUsers = in.readInt();
        displayOrder = in.readFloat();
        playerId = in.readString();
        countyCode = in.readString();
        filterCountyCodePinCode = in.readString();
        appType = in.readString();
        countyName = in.readString();
        currency = in.readString();
        // Final read, matching the final write, so the parcel position ends just after this
        // object's data, where the next parceled value begins.
        shopOpenClose = in.readString();
    }

}
