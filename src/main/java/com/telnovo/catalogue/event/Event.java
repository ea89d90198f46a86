/*
 * Bean that Firebase fills through the empty constructor and setters and that screens read through
 * the getters. Every field is a String, so status codes and dates are stored as text. eventId is
 * also the node key the record is written under.
 */
package com.telnovo.catalogue.event;

import androidx.annotation.Keep;

import com.google.firebase.database.IgnoreExtraProperties;

/**
 * A society event under SOCIETY_EVENT/<eventId>. Only status "A" events are listed. Its photos
 * (SOCIETY_EVENT_PHOTO, productId = eventId) and videos (SOCIETY_EVENT_VIDEO, eventId) hang off
 * eventId.
 */
@IgnoreExtraProperties
@Keep
public class Event {

    /**
     * Set from the push key before the record is written, so it matches the node's key.
     */
    private String eventId;
    private String societyId;
    private String name;
    private String description;
    private String imageUrl;
    private String status;
    /**
     * The creator's e-mail. It stays null when no user is signed in at save time.
     */
    private String createdBy;
    /**
     * Holds the text from BaseActivity.currentDate() at the moment the event is added.
     */
    private String createdDate;

    public Event() {
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public String getSocietyId() {
        return societyId;
    }

    public void setSocietyId(String societyId) {
        this.societyId = societyId;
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

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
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
}
