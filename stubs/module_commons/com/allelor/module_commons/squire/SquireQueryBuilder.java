/*
 * Stand-in for the app maker's module_commons library: not served by any registry; written from the app's calls.
 * Builds an image-service URL: the image's URL with its resize parameters as query parameters (h=48&fit=fill).
 */
package com.allelor.module_commons.squire;

import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.Map;

public class SquireQueryBuilder {
    private final String url;
    private final Map<String, String> parameters = new LinkedHashMap<>();

    public SquireQueryBuilder(String url) {
        this.url = url;
    }

    public SquireQueryBuilder setHeight(int height) {
        parameters.put("h", String.valueOf(height));
        return this;
    }

    public SquireQueryBuilder fit(String fit) {
        parameters.put("fit", fit);
        return this;
    }

    public String build() {
        Uri.Builder builder = Uri.parse(url).buildUpon();
        for (Map.Entry<String, String> parameter : parameters.entrySet()) {
            builder.appendQueryParameter(parameter.getKey(), parameter.getValue());
        }
        return builder.build().toString();
    }
}
