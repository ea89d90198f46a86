/*
 * Plain record for the Firebase client: the no-argument constructor and the getter and setter
 * pairs define the stored properties by name, so renaming a getter renames its database key.
 * IgnoreExtraProperties lets reads skip stored keys without a matching field, and Keep stops code
 * shrinking from removing or renaming the members this mapping needs.
 */
package com.website.request.data;

import androidx.annotation.Keep;

import com.google.firebase.database.IgnoreExtraProperties;

/**
 * A request for a new website, filed from the service registration screens.
 */
@IgnoreExtraProperties
@Keep
public class WebsiteRequest {

    /**
     * Set by WebsiteRequestRepository.saveWebsiteRequest to the push key the record is stored
     * under, so it is null before saving.
     */
    private String requestId;
    private String ownerName;
    private String mobile;
    private String serviceName;
    private String whatsAppNo;
    private String societyName;
    /**
     * Stored as plain text; this class does not check the format.
     */
    private String createdDate;
    private String createdBy;

    public WebsiteRequest() {
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getWhatsAppNo() {
        return whatsAppNo;
    }

    public void setWhatsAppNo(String whatsAppNo) {
        this.whatsAppNo = whatsAppNo;
    }

    public String getSocietyName() {
        return societyName;
    }

    public void setSocietyName(String societyName) {
        this.societyName = societyName;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }
}
