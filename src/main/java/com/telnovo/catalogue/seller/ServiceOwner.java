/*
 * Plain database record: the no-argument constructor and the getter and setter pairs let the
 * Firebase client build it from a snapshot and write its three fields by name, and any stored keys
 * without a matching field are skipped on read.
 */
package com.telnovo.catalogue.seller;

import androidx.annotation.Keep;

import com.google.firebase.database.IgnoreExtraProperties;

/**
 * Links a service to the user who created it. Saved by ServiceOwnerRepository.
 */
@IgnoreExtraProperties
@Keep
public class ServiceOwner {

    /**
     * Filled in by ServiceOwnerRepository.saveOwner with the push key that the record is stored
     * under, just before the write.
     */
    private String ownerId;
    private String serviceId;
    private String createdBy;

    public ServiceOwner() {
    }

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }
}
