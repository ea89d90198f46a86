/*
 * Describes a catalogue product as strings plus an int count, mapped by Firebase from the database
 * and serialized by Gson for the cart. Every price and quantity except productCount is text, so
 * readers parse it; PaymentOptionActivity, for example, multiplies productCount by
 * Float.parseFloat(offerPrice). productCount starts at 0 for a new object, and entries below 1 are
 * skipped when the order is totalled.
 */
package com.telnovo.catalogue.online;

import androidx.annotation.Keep;

import com.google.firebase.database.IgnoreExtraProperties;

/**
 * One product of a service's online catalogue and, with its count, one entry of the cart that
 * OnlineMenuListAdapter keeps as Gson JSON under "BK" in "MyPrefs" (read back by checkout and
 * payment). Prices are numeric text. note carries the currency symbol and category the product
 * code.
 */
@IgnoreExtraProperties
@Keep
public class Product {

    private String productId;
    private String serviceId;
    private String name;
    private String description;
    private String imageId;
    private String actualPrice;
    /**
     * Parsed as a float when the order total is computed, so it must be plain numeric text such as
     * "45.50".
     */
    private String offerPrice;
    private String note;
    private String category;
    private String reference;
    private String status;
    private String unitValue;
    private String unit;
    private String dailyDelivery;
    /**
     * A primitive, so a cart entry saved without a count reads back as 0.
     */
    private int productCount;

    /**
     * Used by Firebase, and available to Gson, to create instances before filling their fields.
     */
    public Product() {
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImageId() {
        return imageId;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public String getActualPrice() {
        return actualPrice;
    }

    public void setActualPrice(String actualPrice) {
        this.actualPrice = actualPrice;
    }

    public String getOfferPrice() {
        return offerPrice;
    }

    public void setOfferPrice(String offerPrice) {
        this.offerPrice = offerPrice;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUnitValue() {
        return unitValue;
    }

    public void setUnitValue(String unitValue) {
        this.unitValue = unitValue;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getDailyDelivery() {
        return dailyDelivery;
    }

    public void setDailyDelivery(String dailyDelivery) {
        this.dailyDelivery = dailyDelivery;
    }

    public int getProductCount() {
        return productCount;
    }

    /**
     * Setting 0 keeps the entry in the cart map, but the order total and summary skip it.
     */
    public void setProductCount(int productCount) {
        this.productCount = productCount;
    }

    /**
     * Same value as getProductCount(); the cart adapter reads the count under this name.
     */
    public int productCount() {
        return productCount;
    }
}
