package com.allelor.scaletickets.data.model;

import org.parceler.Parcel;

/** One of the user's grain settlements: what was sold, when, how much and what it paid. */
@Parcel
public class Settlement {
    String id;
    String commodityName;
    String settledAt;
    String quantity;
    String unitOfMeasure;
    String netAmount;

    public String getId() {
        return id;
    }

    public String getCommodityName() {
        return commodityName;
    }

    /** ISO-8601 date-time. */
    public String getSettledAt() {
        return settledAt;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getUnitOfMeasure() {
        return unitOfMeasure;
    }

    public String getNetAmount() {
        return netAmount;
    }
}
