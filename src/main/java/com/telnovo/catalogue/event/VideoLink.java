/*
 * Plain data holder for one event video, read from and written to Firebase Realtime Database nodes
 * by property name through its getters and setters. Stored keys that match no property are ignored
 * instead of failing the mapping.
 */
package com.telnovo.catalogue.event;

import androidx.annotation.Keep;

import com.google.firebase.database.IgnoreExtraProperties;

/**
 * A video of an event under SOCIETY_EVENT_VIDEO: the link to play, its description, a thumbnail
 * and a view count.
 */
@IgnoreExtraProperties
@Keep
public class VideoLink {

    private String eventId;
    private String link;
    private String description;
    private String imageUrl;
    /**
     * Stays 0 when a stored node has no count.
     */
    private int viewCount;

    /**
     * Firebase needs this no-argument constructor to build the object before it fills the fields
     * through the setters.
     */
    public VideoLink() {
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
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

    public int getViewCount() {
        return viewCount;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }
}
