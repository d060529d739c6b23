package com.allelor.scaletickets.data.model;

import com.allelor.scaletickets.data.model.featureitems.IFeatureItem;

/** One feature's entry in the config: the name the company gives it and the version it runs. */
public class FeatureItem implements IFeatureItem {
    private String version;
    private String displayName;

    @Override
    public String getVersion() {
        return version;
    }

    @Override
    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Override
    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }
}
