/*
 * A company as Gson reads it from the companies call, with read-only fields.
 */
package com.allelor.scaletickets.data.model;

/** A company the user deals with: its contacts and its locations. */
public class Company {
    private String id;
    private String name;
    private String phone;
    private String email;
    private String website;
    /**
     * Comes wrapped in the API's items envelope, so the list itself is getLocations().getItems().
     * Null when the JSON omits it.
     */
    private ListWrapper<ConfigLocation> locations;

    public String getId() {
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

    public ListWrapper<ConfigLocation> getLocations() {
        return locations;
    }
}
