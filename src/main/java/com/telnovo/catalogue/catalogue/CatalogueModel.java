/*
 * Carries one catalogue entry: a product with its prices, delivery charges, contact numbers and
 * media, or a marker row whose catalogue text the list adapter reads. It is shaped for Firebase
 * Realtime Database mapping, with a public no-argument constructor and getter/setter pairs. It
 * moves between screens as a Parcelable through writeToParcel and the Parcel constructor, which
 * must keep the same order and types. The list adapter fills in discountPercentage when it is not
 * set, and that value then travels with the parcel.
 */
package com.telnovo.catalogue.catalogue;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties
@Keep
public class CatalogueModel implements Parcelable {

    private String catalogueId;
    private String serviceId;
    /**
     * Also used as the title of the full-image screen opened from a product row.
     */
    private String serviceName;
    private String societyId;
    private String societyName;
    private String name;
    /**
     * Image location that the adapter hands to Glide and passes on to the full-image screen.
     */
    private String catalogueImage;
    /**
     * Doubles as a row marker: the adapter treats "NoProduct" and "NATIVE", in any case, as
     * placeholder and ad rows.
     */
    private String catalogueText;
    private String phoneNo;
    private String whatsApp;
    private String status;
    private String createdBy;
    private String createdDate;
    /**
     * The adapter hides a price of 1 or less and divides the offer by this price to get the
     * discount.
     */
    private double productPrice;
    private double offerPrice;
    private String deliveryTime;
    private int fixedDeliveryCharge;
    private int amountLessThen;
    private int deliveryCharge;
    /**
     * Public field, so Firebase maps it directly. It has no accessors and is not written to the
     * parcel, so it comes back null after a parcel round trip.
     */
    public String qty;
    /**
     * 0 or less means not set; the adapter then derives the value from the two prices and stores
     * it here.
     */
    private int discountPercentage;
    private String productCode;
    private String productURL;
    /**
     * When null, the adapter falls back to its R.string.rs label; any non-null value, empty
     * included, replaces it.
     */
    private String currency;
    private String online;
    private String appType;
    private String videoPath;
    private float priority;

    /**
     * Firebase derives the key amountLessThen from this getter and its setter, so renaming either
     * one changes the stored key.
     */
    public int getAmountLessThen() {
        return amountLessThen;
    }

    public void setAmountLessThen(int amountLessThen) {
        this.amountLessThen = amountLessThen;
    }

    public String getAppType() {
        return appType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public String getOnline() {
        return online;
    }

    public void setOnline(String online) {
        this.online = online;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getProductURL() {
        return productURL;
    }

    public void setProductURL(String productURL) {
        this.productURL = productURL;
    }

    public float getPriority() {
        return priority;
    }

    public void setPriority(float priority) {
        this.priority = priority;
    }

    public int getDiscountPercentage() {
        return discountPercentage;
    }

    public void setDiscountPercentage(int discountPercentage) {
        this.discountPercentage = discountPercentage;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public int getFixedDeliveryCharge() {
        return fixedDeliveryCharge;
    }

    public void setFixedDeliveryCharge(int fixedDeliveryCharge) {
        this.fixedDeliveryCharge = fixedDeliveryCharge;
    }

    public int getDeliveryCharge() {
        return deliveryCharge;
    }

    public void setDeliveryCharge(int deliveryCharge) {
        this.deliveryCharge = deliveryCharge;
    }

    /**
     * Firebase's class mapper creates the object through this public no-argument constructor and
     * then calls the setters; without it, reading from the database fails.
     */
    public CatalogueModel() {
    }

    public String getCatalogueId() {
        return catalogueId;
    }

    public void setCatalogueId(String catalogueId) {
        this.catalogueId = catalogueId;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCatalogueImage() {
        return catalogueImage;
    }

    public void setCatalogueImage(String catalogueImage) {
        this.catalogueImage = catalogueImage;
    }

    public String getCatalogueText() {
        return catalogueText;
    }

    public void setCatalogueText(String catalogueText) {
        this.catalogueText = catalogueText;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getWhatsApp() {
        return whatsApp;
    }

    public void setWhatsApp(String whatsApp) {
        this.whatsApp = whatsApp;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public double getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(double productPrice) {
        this.productPrice = productPrice;
    }

    public double getOfferPrice() {
        return offerPrice;
    }

    public void setOfferPrice(double offerPrice) {
        this.offerPrice = offerPrice;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    @Override
    public String toString() {
        // Covers the fields up to qty only; product code, URL, currency, online, app type, video
        // path, priority and discount are not printed.
        return "CatalogueModel{" +
                "catalogueId='" + catalogueId + '\'' +
                ", serviceId='" + serviceId + '\'' +
                ", serviceName='" + serviceName + '\'' +
                ", societyId='" + societyId + '\'' +
                ", societyName='" + societyName + '\'' +
                ", name='" + name + '\'' +
                ", catalogueImage='" + catalogueImage + '\'' +
                ", catalogueText='" + catalogueText + '\'' +
                ", phoneNo='" + phoneNo + '\'' +
                ", whatsApp='" + whatsApp + '\'' +
                ", status='" + status + '\'' +
                ", createdBy='" + createdBy + '\'' +
                ", createdDate='" + createdDate + '\'' +
                ", productPrice=" + productPrice +
                ", offerPrice=" + offerPrice +
                ", deliveryTime='" + deliveryTime + '\'' +
                ", fixedDeliveryCharge=" + fixedDeliveryCharge +
                ", amountLessThen=" + amountLessThen +
                ", deliveryCharge=" + deliveryCharge +
                ", qty='" + qty + '\'' +
                '}';
    }

    /**
     * Android uses this static field to rebuild a model from a parcel, e.g. when an intent extra
     * such as the adapter's "catalogueModel" is read back; it must stay public, static and named
     * CREATOR.
     */
    public static final Creator CREATOR = new Creator() {
        @Override
        public CatalogueModel createFromParcel(Parcel in) {
            return new CatalogueModel(in);
        }

        @Override
        public CatalogueModel[] newArray(int size) {
            // Used for typed arrays of models; every slot starts null.
            return new CatalogueModel[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the wire format: fourteen strings, the two prices, delivery time,
        // three ints, five more strings, priority and discount. It differs from the field
        // declaration order, e.g. productCode is seventh. Any added field must be written and read
        // at the same place on both sides.
        dest.writeString(this.catalogueId);
        dest.writeString(this.serviceId);
        dest.writeString(this.serviceName);
        dest.writeString(this.societyId);
        dest.writeString(this.societyName);
        dest.writeString(this.name);
        dest.writeString(this.productCode);
        dest.writeString(this.phoneNo);
        dest.writeString(this.whatsApp);
        dest.writeString(this.catalogueImage);
        dest.writeString(this.catalogueText);
        dest.writeString(this.status);
        dest.writeString(this.createdBy);
        dest.writeString(this.createdDate);
        dest.writeDouble(this.productPrice);
        dest.writeDouble(this.offerPrice);
        dest.writeString(this.deliveryTime);
        dest.writeInt(this.fixedDeliveryCharge);
        dest.writeInt(this.amountLessThen);
        dest.writeInt(this.deliveryCharge);
        dest.writeString(this.productURL);
        dest.writeString(this.currency);
        dest.writeString(this.online);
        dest.writeString(this.appType);
        dest.writeString(this.videoPath);
        dest.writeFloat(this.priority);
        // Discount goes last, after priority, to match the final read in the Parcel constructor.
        dest.writeInt(this.discountPercentage);
    }

    /**
     * Reads the fields in exactly the writeToParcel order and with the same types. A mismatch
     * shifts every later value: swapping two string reads exchanges their contents, and reading an
     * int where a string was written misreads the rest.
     */
    public CatalogueModel(Parcel in) {
        this.catalogueId = in.readString();
        this.serviceId = in.readString();
        this.serviceName = in.readString();
        this.societyId = in.readString();
        this.societyName = in.readString();
        this.name = in.readString();
        this.productCode = in.readString();
        this.phoneNo = in.readString();
        this.whatsApp = in.readString();
        this.catalogueImage = in.readString();
        this.catalogueText = in.readString();
        this.status = in.readString();
        this.createdBy = in.readString();
        this.createdDate = in.readString();
        this.productPrice = in.readDouble();
        this.offerPrice = in.readDouble();
        this.deliveryTime = in.readString();
        this.fixedDeliveryCharge = in.readInt();
        this.amountLessThen = in.readInt();
        this.deliveryCharge = in.readInt();
        this.productURL = in.readString();
        this.currency = in.readString();
        this.online = in.readString();
        this.appType = in.readString();
        this.videoPath = in.readString();
        this.priority = in.readFloat();
        // Last value in the parcel; it carries the adapter's computed discount to the receiving
        // side.
        this.discountPercentage = in.readInt();
    }
}
