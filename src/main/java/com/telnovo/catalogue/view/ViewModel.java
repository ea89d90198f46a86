package com.telnovo.catalogue.view;

import androidx.annotation.Keep;

import com.google.firebase.database.IgnoreExtraProperties;

/**
 * One view of a service's catalogue, stored in SERVICE_VIEW under viewId (the viewer's id followed
 * by the service id). This is a Firebase record, not an androidx.lifecycle ViewModel.
 */
@IgnoreExtraProperties
@Keep
public class ViewModel {

    private String viewId;
    private String serviceId;
    private String createdDate;
    private String createdTime;

    public ViewModel() {
    }

    public String getViewId() {
        return viewId;
    }

    public void setViewId(String viewId) {
        this.viewId = viewId;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }
}
