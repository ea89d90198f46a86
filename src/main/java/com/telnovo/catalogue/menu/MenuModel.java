/*
 * Holds one menu record in two forms: as Firebase reads and writes it at MENU_MASTER/<menuId>, and
 * as it travels between screens inside an Intent. Firebase creates it through the no-arg
 * constructor, fills it through the setters and the public qty field, and serializes it through
 * the getters. The stored property names come from those accessor names, so renaming one changes
 * the stored key. The Parcel constructor and writeToParcel form the second format, where fields
 * are matched purely by position, never by name.
 */
package com.telnovo.catalogue.menu;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.database.IgnoreExtraProperties;

/**
 * Keys in a stored record that match no property here are skipped quietly when Firebase reads it,
 * instead of logging a warning for each.
 */
@IgnoreExtraProperties
public class MenuModel implements Parcelable {


    /**
     * Child key under MENU_MASTER, since saveMenu writes to MENU_MASTER/<menuId>.
     * ProductPhotoListFragment passes it to loadPhotosByProductId, where it is compared with each
     * photo's productId, ignoring case.
     */
    private String menuId;

    /**
     * Both list fragments query MENU_MASTER with orderByChild("serviceId"), so the property name
     * derived from getServiceId must stay serviceId.
     */
    private String serviceId;
    private String societyId;
    private String pinCode;

    private String societyName;
    private String serviceName;

    /**
     * Both ratings travel in the parcel as floats through writeFloat and readFloat; changing their
     * type means changing both parcel methods as well.
     */
    private float serviceRating;
    private float avgRating;
    private int noOfUsers;
    private String serviceSlogan;
    private String serviceImage;
    private String phoneNo;
    private String whatsApp;
    private String w4bApp;
    private String name;
    private String textMenu;
    /**
     * Compared with a lookup's name, ignoring case, to pick the menu for a lookup.
     * MenuListFragment calls equalsIgnoreCase on this value, so the records it reads must have
     * menuFor set; ProductPhotoListFragment calls it on the lookup name and skips a null.
     */
    private String menuFor;
    private String imageId;
    private String status;
    private String createdBy;
    private String createdDate;
    private String menuOnline;
    private int priority;
    private String instaPage;
    private String groupLink;
    private String pdfPath;
    private String searchKeyBySocietySubCat;
    private String searchKeyByServiceIdMenuFor;
    private String deliveryTime;
    private String lastUpdatedDate;
    private String lastUpdatedTime;
    /**
     * These three ints are written and read back as three consecutive writeInt/readInt calls,
     * directly after pinCode.
     */
    private int fixedDeliveryCharge;
    private int amountLessThen;
    private int deliveryCharge;

    /**
     * Public, so Firebase maps it directly as qty without accessors. It is not written to the
     * parcel, so a copy rebuilt from an Intent has qty null.
     */
    public String qty;

    private String deliveryNote;
    private String deliveryRemark;

    /**
     * Written with writeLong and read with readLong; a read must use the same width as its write,
     * or every later field shifts.
     */
    private long lastSyncTime;

    /**
     * The catalogue service this menu is linked to, and the approval flags ("Y"/"N") set when a
     * menu is added.
     */
    private String catalogueId;
    private String approved;
    private String blocked;

    /**
     * Firebase needs a public no-argument constructor to create the object in
     * getValue(MenuModel.class); without it, every read from MENU_MASTER throws.
     */
    public MenuModel() {
    }

    public void setWhatsApp(String whatsApp) {
        this.whatsApp = whatsApp;
    }

    public void setDeliveryNote(String deliveryNote) {
        this.deliveryNote = deliveryNote;
    }

    public String getStatus() {
        return status;
    }

    public String getTextMenu() {
        return textMenu;
    }

    public String getW4bApp() {
        return w4bApp;
    }

    public String getWhatsApp() {
        return whatsApp;
    }

    public String getDeliveryNote() {
        return deliveryNote;
    }

    public void setLastSyncTime(long lastSyncTime) {
        this.lastSyncTime = lastSyncTime;
    }

    public void setDeliveryCharge(int deliveryCharge) {
        this.deliveryCharge = deliveryCharge;
    }

    public String getDeliveryRemark() {
        return deliveryRemark;
    }

    public int getDeliveryCharge() {
        return deliveryCharge;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public int getFixedDeliveryCharge() {
        return fixedDeliveryCharge;
    }

    public void setInstaPage(String instaPage) {
        this.instaPage = instaPage;
    }

    public void setLastUpdatedDate(String lastUpdatedDate) {
        this.lastUpdatedDate = lastUpdatedDate;
    }

    public void setLastUpdatedTime(String lastUpdatedTime) {
        this.lastUpdatedTime = lastUpdatedTime;
    }

    public String getLastUpdatedDate() {
        return lastUpdatedDate;
    }

    public String getLastUpdatedTime() {
        return lastUpdatedTime;
    }

    public String getMenuFor() {
        return menuFor;
    }

    public void setPdfPath(String pdfPath) {
        this.pdfPath = pdfPath;
    }

    public String getMenuOnline() {
        return menuOnline;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    public void setSearchKeyByServiceIdMenuFor(String searchKeyByServiceIdMenuFor) {
        this.searchKeyByServiceIdMenuFor = searchKeyByServiceIdMenuFor;
    }

    public void setSearchKeyBySocietySubCat(String searchKeyBySocietySubCat) {
        this.searchKeyBySocietySubCat = searchKeyBySocietySubCat;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public String getPinCode() {
        return pinCode;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    @Override
    public String toString() {
        // Lists the fields up to qty. deliveryNote, deliveryRemark, lastSyncTime, catalogueId,
        // approved and blocked do not appear in the text.
        return "MenuModel{" +
                "menuId='" + menuId + '\'' +
                ", serviceId='" + serviceId + '\'' +
                ", societyId='" + societyId + '\'' +
                ", pinCode='" + pinCode + '\'' +
                ", societyName='" + societyName + '\'' +
                ", serviceName='" + serviceName + '\'' +
                ", serviceRating=" + serviceRating +
                ", avgRating=" + avgRating +
                ", noOfUsers=" + noOfUsers +
                ", serviceSlogan='" + serviceSlogan + '\'' +
                ", serviceImage='" + serviceImage + '\'' +
                ", phoneNo='" + phoneNo + '\'' +
                ", whatsApp='" + whatsApp + '\'' +
                ", w4bApp='" + w4bApp + '\'' +
                ", name='" + name + '\'' +
                ", textMenu='" + textMenu + '\'' +
                ", menuFor='" + menuFor + '\'' +
                ", imageId='" + imageId + '\'' +
                ", status='" + status + '\'' +
                ", createdBy='" + createdBy + '\'' +
                ", createdDate='" + createdDate + '\'' +
                ", menuOnline='" + menuOnline + '\'' +
                ", priority=" + priority +
                ", instaPage='" + instaPage + '\'' +
                ", groupLink='" + groupLink + '\'' +
                ", pdfPath='" + pdfPath + '\'' +
                ", searchKeyBySocietySubCat='" + searchKeyBySocietySubCat + '\'' +
                ", searchKeyByServiceIdMenuFor='" + searchKeyByServiceIdMenuFor + '\'' +
                ", deliveryTime='" + deliveryTime + '\'' +
                ", lastUpdatedDate='" + lastUpdatedDate + '\'' +
                ", lastUpdatedTime='" + lastUpdatedTime + '\'' +
                ", fixedDeliveryCharge=" + fixedDeliveryCharge +
                ", amountLessThen=" + amountLessThen +
                ", deliveryCharge=" + deliveryCharge +
                ", qty='" + qty + '\'' +
                '}';
    }

    public void setServiceSlogan(String serviceSlogan) {
        this.serviceSlogan = serviceSlogan;
    }

    public void setSocietyId(String societyId) {
        this.societyId = societyId;
    }

    public float getServiceRating() {
        return serviceRating;
    }

    /**
     * Writes the fields in a fixed order, and the Parcel constructor reads them back one for one
     * with no names or markers in between. Adding a field means appending a write here and a read
     * at the same position there. Placing it elsewhere, or using another type such as int instead
     * of long, shifts every later value: an extra string written before menuId would be read back
     * as menuId, menuId as serviceId, and so on.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.menuId);
        dest.writeString(this.serviceId);
        dest.writeString(this.societyId);
        dest.writeString(this.societyName);
        dest.writeString(this.serviceName);
        dest.writeFloat(this.serviceRating);
        dest.writeFloat(this.avgRating);
        dest.writeInt(this.noOfUsers);
        dest.writeString(this.serviceSlogan);
        dest.writeString(this.serviceImage);
        dest.writeString(this.phoneNo);
        dest.writeString(this.whatsApp);
        dest.writeString(this.w4bApp);
        dest.writeString(this.name);
        dest.writeString(this.textMenu);
        dest.writeString(this.menuFor);
        dest.writeString(this.imageId);
        dest.writeString(this.status);
        dest.writeString(this.createdBy);
        dest.writeString(this.createdDate);
        dest.writeString(this.menuOnline);
        dest.writeInt(this.priority);
        dest.writeString(this.instaPage);
        dest.writeString(this.groupLink);
        dest.writeString(this.pdfPath);
        dest.writeString(this.searchKeyBySocietySubCat);
        dest.writeString(this.searchKeyByServiceIdMenuFor);
        dest.writeString(this.deliveryTime);
        dest.writeString(this.lastUpdatedDate);
        dest.writeString(this.lastUpdatedTime);
        // pinCode is written here, after lastUpdatedTime, rather than next to societyId where it
        // is declared; the constructor reads it at this same position.
        dest.writeString(this.pinCode);
        dest.writeInt(this.fixedDeliveryCharge);
        dest.writeInt(this.amountLessThen);
        dest.writeInt(this.deliveryCharge);
        dest.writeString(this.deliveryNote);
        dest.writeString(this.deliveryRemark);
        // lastSyncTime and the three fields after it were appended on both sides, so earlier
        // reads are unchanged.
        dest.writeLong(this.lastSyncTime);
        dest.writeString(this.catalogueId);
        dest.writeString(this.approved);
        dest.writeString(this.blocked);
    }

    public String getServiceSlogan() {
        return serviceSlogan;
    }

    public void setTextMenu(String textMenu) {
        this.textMenu = textMenu;
    }

    public void setW4bApp(String w4bApp) {
        this.w4bApp = w4bApp;
    }

    /**
     * Rebuilds a menu from a parcel made by writeToParcel, reading each value in exactly the order
     * it was written. CREATOR calls it when a MenuModel extra is read from an Intent or Bundle.
     */
    public MenuModel(Parcel in) {
        this.menuId = in.readString();
        this.serviceId = in.readString();
        this.societyId = in.readString();
        this.societyName = in.readString();
        this.serviceName = in.readString();
        this.serviceRating = in.readFloat();
        this.avgRating = in.readFloat();
        this.noOfUsers = in.readInt();
        this.serviceSlogan = in.readString();
        this.serviceImage = in.readString();
        this.phoneNo = in.readString();
        this.whatsApp = in.readString();
        this.w4bApp = in.readString();
        this.name = in.readString();
        this.textMenu = in.readString();
        this.menuFor = in.readString();
        this.imageId = in.readString();
        this.status = in.readString();
        this.createdBy = in.readString();
        this.createdDate = in.readString();
        this.menuOnline = in.readString();
        this.priority = in.readInt();
        this.instaPage = in.readString();
        this.groupLink = in.readString();
        this.pdfPath = in.readString();
        this.searchKeyBySocietySubCat = in.readString();
        this.searchKeyByServiceIdMenuFor = in.readString();
        this.deliveryTime = in.readString();
        this.lastUpdatedDate = in.readString();
        this.lastUpdatedTime = in.readString();
        this.pinCode = in.readString();
        this.fixedDeliveryCharge = in.readInt();
        this.amountLessThen = in.readInt();
        this.deliveryCharge = in.readInt();
        this.deliveryNote = in.readString();
        this.deliveryRemark = in.readString();
        this.lastSyncTime = in.readLong();
        this.catalogueId = in.readString();
        this.approved = in.readString();
        this.blocked = in.readString();

    }

    public void setDeliveryRemark(String deliveryRemark) {
        this.deliveryRemark = deliveryRemark;
    }

    /**
     * Android looks up this public static CREATOR field by name when it unparcels a MenuModel, for
     * example through getParcelableExtra or Bundle.getParcelable. newArray supplies typed arrays
     * when arrays of menus are parcelled.
     */
    public static final Creator CREATOR = new Creator() {
        public MenuModel createFromParcel(Parcel source) {
            return new MenuModel(source);
        }

        public MenuModel[] newArray(int size) {
            return new MenuModel[size];
        }
    };

    public float getAvgRating() {
        return avgRating;
    }

    public void setFixedDeliveryCharge(int fixedDeliveryCharge) {
        this.fixedDeliveryCharge = fixedDeliveryCharge;
    }

    public void setDeliveryTime(String delieveryTime) {
        this.deliveryTime = delieveryTime;
    }

    public void setGroupLink(String groupLink) {
        this.groupLink = groupLink;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public String getGroupLink() {
        return groupLink;
    }

    public String getImageId() {
        return imageId;
    }

    public String getInstaPage() {
        return instaPage;
    }

    public void setMenuFor(String menuFor) {
        this.menuFor = menuFor;
    }

    public void setMenuOnline(String menuOnline) {
        this.menuOnline = menuOnline;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMenuId() {
        return menuId;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getName() {
        return name;
    }

    public int getNoOfUsers() {
        return noOfUsers;
    }

    public String getPdfPath() {
        return pdfPath;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public void setServiceImage(String serviceImage) {
        this.serviceImage = serviceImage;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getServiceImage() {
        return serviceImage;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setSocietyName(String societyName) {
        this.societyName = societyName;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSocietyId() {
        return societyId;
    }

    public String getSocietyName() {
        return societyName;
    }

    public int getAmountLessThen() {
        return amountLessThen;
    }

    public void setServiceRating(float serviceRating) {
        this.serviceRating = serviceRating;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setNoOfUsers(int noOfUsers) {
        this.noOfUsers = noOfUsers;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setAmountLessThen(int amountLessThen) {
        this.amountLessThen = amountLessThen;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setAvgRating(float avgRating) {
        this.avgRating = avgRating;
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    public String getCatalogueId() {
        return catalogueId;
    }

    public void setCatalogueId(String catalogueId) {
        this.catalogueId = catalogueId;
    }

    public String getApproved() {
        return approved;
    }

    public void setApproved(String approved) {
        this.approved = approved;
    }

    public String getBlocked() {
        return blocked;
    }

    public void setBlocked(String blocked) {
        this.blocked = blocked;
    }
}
