/*
 * Stand-in for the app maker's notify library: not served by any registry; written from the app's calls.
 */
package com.allelor.notify;

import java.util.UUID;

public final class NotifyUtils {
    private NotifyUtils() {
    }

    public static String generateUID() {
        return UUID.randomUUID().toString();
    }
}
