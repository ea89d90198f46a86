/*
 * Holds one ordered product line as plain text fields, so the Realtime Database can map it to and
 * from a record through the empty constructor and the getter and setter pairs; OrderSaver fills
 * one of these for each cart entry whose count is at least 1.
 */
package com.telnovo.catalogue.paytm;

import androidx.annotation.Keep;

import com.google.firebase.database.IgnoreExtraProperties;

/**
 * One line of an order, stored under ORDER_DETAILS with the orderId of its order. price is numeric
 * text and quantity whole-number text, as the bill table parses them.
 */
@IgnoreExtraProperties
@Keep
public class OrderItem {

    /**
     * Push key made by OrderSaver under ORDER_DETAILS, and also the child key the row is written
     * at.
     */
    private String itemId;
    /**
     * Same text as the order number, which joins this row to its ORDER record.
     */
    private String orderId;
    private String productId;
    private String productName;
    /**
     * OrderSaver stores the product's category here.
     */
    private String productPrefix;
    /**
     * OrderSaver joins unitValue, a space and unit, for example "500" and "g" give "500 g"; it is
     * empty text when unitValue is empty.
     */
    private String unit;
    /**
     * Offer price of one unit at save time; the line total is this times quantity.
     */
    private String price;
    private String quantity;

    public OrderItem() {
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductPrefix() {
        return productPrefix;
    }

    public void setProductPrefix(String productPrefix) {
        this.productPrefix = productPrefix;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }
}
