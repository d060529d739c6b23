package com.allelor.scaletickets.data.model;

/** The signed-in user, as the user call gives it. */
public class User {
    private String id;
    private String name;
    private ListWrapper<Phone> phones;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public ListWrapper<Phone> getPhones() {
        return phones;
    }
}
