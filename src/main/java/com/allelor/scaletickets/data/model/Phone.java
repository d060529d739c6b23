/*
 * A phone number of the user, and whether it is their primary one.
 */
package com.allelor.scaletickets.data.model;

public class Phone {
    private String phone;
    private boolean primary;

    public String getPhone() {
        return phone;
    }

    public boolean isPrimary() {
        return primary;
    }
}
