/*
 * A value object that Parceler carries between screens. Its fields are package-private rather than
 * private so the generated parcel code can reach them.
 */
package com.allelor.scaletickets.data.model;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

/** A location's id, name and contacts, handed from screen to screen. */
@Parcel
public class LocationInfo {
    int id;
    String name;
    String phone;
    String email;
    String website;

    /**
     * Parceler rebuilds the object through this constructor, whose parameters match the fields by
     * name and type. Adding a field therefore means adding a parameter here.
     */
    @ParcelConstructor
    public LocationInfo(int id, String name, String phone, String email, String website) {
        this.id = id;
        this.name = name;
        this.phone = phone;
        this.email = email;
        this.website = website;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getWebsite() {
        return website;
    }
}
