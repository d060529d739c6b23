package com.allelor.scaletickets.data.model;

import org.parceler.Parcel;

/** One of a company's locations, as the companies call lists them; favourites are kept on the device. */
@Parcel
public class ConfigLocation {
    int id;
    String name;
    transient boolean favorite;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }
}
