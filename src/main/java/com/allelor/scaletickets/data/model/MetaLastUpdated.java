package com.allelor.scaletickets.data.model;

import org.joda.time.DateTime;

import java.io.Serializable;

/** When the server last refreshed the data it sends: {"last_updated": "2024-05-01T14:30:00-05:00"}. */
public class MetaLastUpdated implements Serializable {
    private DateTime lastUpdated;

    public MetaLastUpdated(DateTime lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public DateTime getLastUpdated() {
        return lastUpdated;
    }
}
