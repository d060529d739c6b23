/*
 * Stand-in for the Matomo Android SDK (org.matomo.sdk): not served by any registry; written from the app's calls.
 * Fluent builders for screen views and events; custom dimensions set on the helper or on a builder go into the
 * request as dimensionN.
 */
package org.matomo.sdk.extra;

import org.matomo.sdk.Tracker;

import java.util.LinkedHashMap;
import java.util.Map;

public class TrackHelper {
    private final Map<String, String> parameters;

    private TrackHelper(Map<String, String> parameters) {
        this.parameters = parameters;
    }

    public static TrackHelper track() {
        return new TrackHelper(new LinkedHashMap<>());
    }

    public TrackHelper dimension(int id, String value) {
        // This stub stores any id and value as given, unlike the Matomo SDK, which ignores
        // dimension ids below 1 and cuts values longer than 255 characters.
        parameters.put("dimension" + id, value);
        return this;
    }

    public Screen screen(String path) {
        return new Screen(parameters, path);
    }

    public EventBuilder event(String category, String action) {
        return new EventBuilder(parameters, category, action);
    }

    public static class Screen {
        private final Map<String, String> parameters;
        private final String path;

        Screen(Map<String, String> parameters, String path) {
            this.parameters = parameters;
            this.path = path;
        }

        public Screen dimension(int id, String value) {
            parameters.put("dimension" + id, value);
            return this;
        }

        public Screen title(String title) {
            parameters.put("action_name", title);
            return this;
        }

        public void with(Tracker tracker) {
            String relative = path.startsWith("/") ? path.substring(1) : path;
            Map<String, String> request = new LinkedHashMap<>(parameters);
            request.put("url", tracker.getApplicationBaseUrl() + relative);
            tracker.track(request);
        }
    }

    public static class EventBuilder {
        private final Map<String, String> parameters;

        EventBuilder(Map<String, String> parameters, String category, String action) {
            this.parameters = parameters;
            parameters.put("e_c", category);
            parameters.put("e_a", action);
        }

        public EventBuilder name(String name) {
            parameters.put("e_n", name);
            return this;
        }

        public void with(Tracker tracker) {
            tracker.track(new LinkedHashMap<>(parameters));
        }
    }
}
