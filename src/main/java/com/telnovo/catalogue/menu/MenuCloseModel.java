/*
 * Firebase data holder for a menu's open or closed state. It is filled by property name through
 * the no-argument constructor and the setters, with unknown stored keys ignored. Every property is
 * a String and is null when its key is absent.
 */
package com.telnovo.catalogue.menu;

import androidx.annotation.Keep;

import com.google.firebase.database.IgnoreExtraProperties;

/**
 * Open/closed switch of one menu, stored at SERVICE_MENU_CLOSE/<id>. status is "O" for open and
 * "C" for closed.
 */
@IgnoreExtraProperties
@Keep
public class MenuCloseModel {

    private String id;
    private String name;
    private String description;
    private String status;

    public MenuCloseModel() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getStatus() {
        return status;
    }

    /**
     * Accepts any text; nothing here limits it to O or C.
     */
    public void setStatus(String status) {
        this.status = status;
    }
}
