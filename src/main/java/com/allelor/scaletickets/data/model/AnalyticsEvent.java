package com.allelor.scaletickets.data.model;

/** One tracked user action: a category, an action and an optional name. */
public class AnalyticsEvent {
    private final String category;
    private final String action;
    private final String name;

    public AnalyticsEvent(String category, String action, String name) {
        this.category = category;
        this.action = action;
        this.name = name;
    }

    public String getCategory() {
        return category;
    }

    public String getAction() {
        return action;
    }

    public String getName() {
        return name;
    }
}
