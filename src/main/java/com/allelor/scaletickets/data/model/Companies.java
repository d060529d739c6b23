package com.allelor.scaletickets.data.model;

import java.util.List;

/** The companies call's answer: the primary companies of this app. */
public class Companies {
    private List<Company> primaryCompanies;

    public List<Company> getPrimaryCompanies() {
        return primaryCompanies;
    }
}
