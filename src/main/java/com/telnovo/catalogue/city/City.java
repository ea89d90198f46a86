/*
 * Plain data holder that Firebase's bean mapping fills through the no-argument constructor and
 * setters. @IgnoreExtraProperties lets stored records carry unknown fields without failing, and
 * @Keep keeps shrinking from renaming the members that mapping needs.
 */
package com.telnovo.catalogue.city;

import androidx.annotation.Keep;

import com.google.firebase.database.IgnoreExtraProperties;

/**
 * A record under "city": its name, a description and the URL of its image.
 */
@IgnoreExtraProperties
@Keep
public class City {

    private String name;
    private String description;
    private String imagePath;

    public City() {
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

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
