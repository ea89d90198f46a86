/*
 * Carries one order two ways: the Realtime Database maps each getter and setter pair named after a
 * field to a property, and the Parcelable methods copy every field so a whole order can travel
 * between screens in an Intent. OrderSaver fills the number, dates, status and total before the
 * first write; the order screens later read the values back, partly through the @Exclude getters
 * at the end. writeToParcel and the Parcel constructor must keep exactly the same field order,
 * since a Parcel holds values by position and not by name.
 */
package com.telnovo.catalogue.paytm;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.firebase.database.Exclude;
import com.google.firebase.database.IgnoreExtraProperties;

/**
 * One order under ORDER, keyed by orderId. The database properties are the field names below
 * (OrderStatusWriter and CancelOrderActivity write "status" and the stage times by these names).
 * The order screens also read the same values through older getter names whose words do not match
 * their meaning (getTaxAmount is the status, getCustomerName the service id, and so on); those
 * getters are @Exclude so they are neither written nor read as properties of their own.
 */
@IgnoreExtraProperties
@Keep
public class OrderModel implements Parcelable {
    // key of this order under ORDER (same value as orderNumber)
    private String orderId;
    /**
     * OrderSaver sets this to the save time in milliseconds as text, the same text as orderId.
     */
    private String orderNumber;
    /**
     * Also read through getCustomerName.
     */
    private String serviceId;
    /**
     * Also read through getCustomerMobile.
     */
    private String serviceName;
    // email of the customer who placed the order
    private String user;
    private String contactNumber;
    /**
     * Also read through getDeliveryCharges.
     */
    private String buyerName;
    /**
     * Also read through getDeliverySlot.
     */
    private String buyerAddress;
    // "O" online, "S" shop
    private String orderMode;
    // P, A, OP, OD, D, C or CN; written as "status" by OrderStatusWriter and CancelOrderActivity
    private String status;
    private String paymentMode;
    // order total as numeric text, for example "250.00"
    private String orderAmount;
    // delivery charge as numeric text, or null
    private String shippingCharge;
    private String couponId;
    /**
     * Amount taken off the total as numeric text; OrderSaver skips it when empty or null.
     */
    private String couponValue;
    // "T" take away, "P" pickup, anything else home delivery
    private String deliveryOption;
    // "S" slot delivery, "A" dated delivery
    private String deliveryType;
    // 1 (Sunday) to 7 (Saturday)
    private String slotDay;
    private String slotFrom;
    private String slotTo;
    /**
     * Set by OrderSaver from BaseActivity.currentDate() and read back through getSellerName.
     */
    private String orderDate;
    /**
     * 12-hour time from BaseActivity.currentTime12Hour(), read back through getSellerMobile.
     */
    private String orderTime;
    private String acceptedDate;
    private String acceptedTime;
    private String preparingDate;
    private String preparingTime;
    /**
     * Unlike the other stages, out for delivery keeps only a time and no date.
     */
    private String outForDeliveryTime;
    private String deliveredDate;
    private String deliveredTime;
    private String expectedDelDate;
    private String expectedDelTime;
    /**
     * Read back through getSlotDate.
     */
    private String billUrl;
    private String cancelReason;
    // midnight of the order day in epoch milliseconds, for the dashboard's date queries
    private long systemOrderDate;
    // OneSignal player id of the seller's device (SERVICE playerId), who is told of a new order
    private String sellerPlayerId;

    /**
     * The database needs this empty constructor to build an OrderModel in getValue before it calls
     * the setters.
     */
    public OrderModel() {
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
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

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public String getBuyerName() {
        return buyerName;
    }

    public void setBuyerName(String buyerName) {
        this.buyerName = buyerName;
    }

    public String getBuyerAddress() {
        return buyerAddress;
    }

    public void setBuyerAddress(String buyerAddress) {
        this.buyerAddress = buyerAddress;
    }

    public String getOrderMode() {
        return orderMode;
    }

    public void setOrderMode(String orderMode) {
        this.orderMode = orderMode;
    }

    /**
     * The same value is returned by getTaxAmount and getOrderStatus, so a new status shows under
     * all three names.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getShippingCharge() {
        return shippingCharge;
    }

    public void setShippingCharge(String shippingCharge) {
        this.shippingCharge = shippingCharge;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getCouponValue() {
        return couponValue;
    }

    public void setCouponValue(String couponValue) {
        this.couponValue = couponValue;
    }

    public String getDeliveryOption() {
        return deliveryOption;
    }

    public void setDeliveryOption(String deliveryOption) {
        this.deliveryOption = deliveryOption;
    }

    public String getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(String deliveryType) {
        this.deliveryType = deliveryType;
    }

    public String getSlotDay() {
        return slotDay;
    }

    public void setSlotDay(String slotDay) {
        this.slotDay = slotDay;
    }

    public String getSlotFrom() {
        return slotFrom;
    }

    public void setSlotFrom(String slotFrom) {
        this.slotFrom = slotFrom;
    }

    public String getSlotTo() {
        return slotTo;
    }

    public void setSlotTo(String slotTo) {
        this.slotTo = slotTo;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getAcceptedDate() {
        return acceptedDate;
    }

    public void setAcceptedDate(String acceptedDate) {
        this.acceptedDate = acceptedDate;
    }

    public String getAcceptedTime() {
        return acceptedTime;
    }

    public void setAcceptedTime(String acceptedTime) {
        this.acceptedTime = acceptedTime;
    }

    public String getPreparingDate() {
        return preparingDate;
    }

    public void setPreparingDate(String preparingDate) {
        this.preparingDate = preparingDate;
    }

    public String getPreparingTime() {
        return preparingTime;
    }

    public void setPreparingTime(String preparingTime) {
        this.preparingTime = preparingTime;
    }

    public String getOutForDeliveryTime() {
        return outForDeliveryTime;
    }

    public void setOutForDeliveryTime(String outForDeliveryTime) {
        this.outForDeliveryTime = outForDeliveryTime;
    }

    public String getDeliveredDate() {
        return deliveredDate;
    }

    public void setDeliveredDate(String deliveredDate) {
        this.deliveredDate = deliveredDate;
    }

    public String getDeliveredTime() {
        return deliveredTime;
    }

    public void setDeliveredTime(String deliveredTime) {
        this.deliveredTime = deliveredTime;
    }

    public String getExpectedDelDate() {
        return expectedDelDate;
    }

    public void setExpectedDelDate(String expectedDelDate) {
        this.expectedDelDate = expectedDelDate;
    }

    public String getExpectedDelTime() {
        return expectedDelTime;
    }

    public void setExpectedDelTime(String expectedDelTime) {
        this.expectedDelTime = expectedDelTime;
    }

    public String getBillUrl() {
        return billUrl;
    }

    public void setBillUrl(String billUrl) {
        this.billUrl = billUrl;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    /**
     * Being a long, this reads as 0 when the stored record has no systemOrderDate.
     */
    public long getSystemOrderDate() {
        return systemOrderDate;
    }

    public void setSystemOrderDate(long systemOrderDate) {
        this.systemOrderDate = systemOrderDate;
    }

    public String getSellerPlayerId() {
        return sellerPlayerId;
    }

    public void setSellerPlayerId(String sellerPlayerId) {
        this.sellerPlayerId = sellerPlayerId;
    }

    // Older reading names, mapped onto the fields above.

    @Exclude
    public String getTaxAmount() {
        // getTaxAmount and getOrderStatus both return status, the stage code such as P or D.
        return status;
    }

    @Exclude
    public String getOrderStatus() {
        return status;
    }

    /**
     * Returns orderMode, "O" or "S".
     */
    @Exclude
    public String getTransactionId() {
        return orderMode;
    }

    /**
     * Returns serviceId, the seller's service and not a customer.
     */
    @Exclude
    public String getCustomerName() {
        return serviceId;
    }

    @Exclude
    public String getCustomerMobile() {
        return serviceName;
    }

    /**
     * Returns orderAmount, the total as numeric text such as "250.00", and no payment state.
     */
    @Exclude
    public String getPaymentStatus() {
        return orderAmount;
    }

    /**
     * Returns deliveryType, "S" or "A".
     */
    @Exclude
    public String getPincode() {
        return deliveryType;
    }

    /**
     * Returns expectedDelDate; the order total is in orderAmount.
     */
    @Exclude
    public String getTotalAmount() {
        return expectedDelDate;
    }

    /**
     * Returns expectedDelTime.
     */
    @Exclude
    public String getDiscount() {
        return expectedDelTime;
    }

    /**
     * Returns slotDay, 1 for Sunday through 7 for Saturday.
     */
    @Exclude
    public String getSummary() {
        return slotDay;
    }

    /**
     * Returns slotFrom, the start of the slot.
     */
    @Exclude
    public String getGstNumber() {
        return slotFrom;
    }

    /**
     * Returns slotTo, the end of the slot.
     */
    @Exclude
    public String getPickupPoint() {
        return slotTo;
    }

    /**
     * Returns orderDate.
     */
    @Exclude
    public String getSellerName() {
        return orderDate;
    }

    /**
     * Returns orderTime.
     */
    @Exclude
    public String getSellerMobile() {
        return orderTime;
    }

    /**
     * Returns acceptedTime.
     */
    @Exclude
    public String getPaymentGateway() {
        return acceptedTime;
    }

    /**
     * Returns preparingTime.
     */
    @Exclude
    public String getLocality() {
        return preparingTime;
    }

    /**
     * Returns outForDeliveryTime.
     */
    @Exclude
    public String getLandmark() {
        return outForDeliveryTime;
    }

    /**
     * Returns deliveredTime.
     */
    @Exclude
    public String getCustomerEmail() {
        return deliveredTime;
    }

    /**
     * Returns deliveryOption, where "T" means take away, "P" pickup and anything else home
     * delivery.
     */
    @Exclude
    public String getRemarks() {
        return deliveryOption;
    }

    /**
     * Returns shippingCharge, the delivery charge, which may be null; the coupon amount is
     * couponValue.
     */
    @Exclude
    public String getCouponAmount() {
        return shippingCharge;
    }

    /**
     * Returns billUrl.
     */
    @Exclude
    public String getSlotDate() {
        return billUrl;
    }

    /**
     * Returns buyerName.
     */
    @Exclude
    public String getDeliveryCharges() {
        return buyerName;
    }

    /**
     * Returns buyerAddress.
     */
    @Exclude
    public String getDeliverySlot() {
        return buyerAddress;
    }

    @Override
    public int describeContents() {
        // 0 because the order holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the fields in declaration order; writeString accepts null, so unset fields travel
        // as null and come back as null.
        dest.writeString(orderId);
        dest.writeString(orderNumber);
        dest.writeString(serviceId);
        dest.writeString(serviceName);
        dest.writeString(user);
        dest.writeString(contactNumber);
        dest.writeString(buyerName);
        dest.writeString(buyerAddress);
        dest.writeString(orderMode);
        dest.writeString(status);
        dest.writeString(paymentMode);
        dest.writeString(orderAmount);
        dest.writeString(shippingCharge);
        dest.writeString(couponId);
        dest.writeString(couponValue);
        dest.writeString(deliveryOption);
        dest.writeString(deliveryType);
        dest.writeString(slotDay);
        dest.writeString(slotFrom);
        dest.writeString(slotTo);
        dest.writeString(orderDate);
        dest.writeString(orderTime);
        dest.writeString(acceptedDate);
        dest.writeString(acceptedTime);
        dest.writeString(preparingDate);
        dest.writeString(preparingTime);
        dest.writeString(outForDeliveryTime);
        dest.writeString(deliveredDate);
        dest.writeString(deliveredTime);
        dest.writeString(expectedDelDate);
        dest.writeString(expectedDelTime);
        dest.writeString(billUrl);
        dest.writeString(cancelReason);
        // systemOrderDate is the only non-string value and sits between cancelReason and
        // sellerPlayerId; reading it at any other position would shift every later field.
        dest.writeLong(systemOrderDate);
        dest.writeString(sellerPlayerId);
    }

    /**
     * Reads back in the exact order writeToParcel wrote, field by field; adding a field means
     * adding it at the same position in both methods.
     */
    protected OrderModel(Parcel in) {
        orderId = in.readString();
        orderNumber = in.readString();
        serviceId = in.readString();
        serviceName = in.readString();
        user = in.readString();
        contactNumber = in.readString();
        buyerName = in.readString();
        buyerAddress = in.readString();
        orderMode = in.readString();
        status = in.readString();
        paymentMode = in.readString();
        orderAmount = in.readString();
        shippingCharge = in.readString();
        couponId = in.readString();
        couponValue = in.readString();
        deliveryOption = in.readString();
        deliveryType = in.readString();
        slotDay = in.readString();
        slotFrom = in.readString();
        slotTo = in.readString();
        orderDate = in.readString();
        orderTime = in.readString();
        acceptedDate = in.readString();
        acceptedTime = in.readString();
        preparingDate = in.readString();
        preparingTime = in.readString();
        outForDeliveryTime = in.readString();
        deliveredDate = in.readString();
        deliveredTime = in.readString();
        expectedDelDate = in.readString();
        expectedDelTime = in.readString();
        billUrl = in.readString();
        cancelReason = in.readString();
        // readLong here pairs with writeLong in writeToParcel.
        systemOrderDate = in.readLong();
        sellerPlayerId = in.readString();
    }

    /**
     * Android finds this by the name CREATOR through reflection when it unpacks an OrderModel
     * extra, so it must stay public, static and final.
     */
    public static final Parcelable.Creator<OrderModel> CREATOR = new Parcelable.Creator<OrderModel>() {
        @Override
        public OrderModel createFromParcel(Parcel in) {
            return new OrderModel(in);
        }

        @Override
        public OrderModel[] newArray(int size) {
            // Gives an array of nulls of the requested size, as the Parcelable contract expects.
            return new OrderModel[size];
        }
    };
}
