/*
 * Stand-in for the app maker's notify library: not served by any registry; written from the app's calls.
 * Keeps this device's push group id and its push registration in its own SharedPreferences file ("notify").
 */
package com.allelor.notify;

import android.content.Context;
import android.content.SharedPreferences;

public class NotifyManager {
    private static final String PREFS_NAME = "notify";
    private static final String KEY_GROUP_ID = "group_id";
    private static final String KEY_TOKEN = "push_token";
    private static final String KEY_PROVIDER = "push_provider";
    private static final String KEY_USER_ID = "push_user_id";
    private static final String KEY_DEVICE_NAME = "push_device_name";

    private static NotifyManager instance;

    private final SharedPreferences preferences;

    private NotifyManager(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized void init(Context context) {
        instance = new NotifyManager(context);
    }

    public static synchronized NotifyManager get() {
        if (instance == null) {
            throw new IllegalStateException("NotifyManager.init(Context) has not been called");
        }
        return instance;
    }

    public boolean isGroupIdSet() {
        return preferences.contains(KEY_GROUP_ID);
    }

    public void setGroupId(String groupId) {
        preferences.edit().putString(KEY_GROUP_ID, groupId).apply();
    }

    /** Registers this device's push token with the provider that issued it, in the current group. */
    public void registerForPush(String token, String provider, String userId, String deviceName) {
        preferences.edit()
                .putString(KEY_TOKEN, token)
                .putString(KEY_PROVIDER, provider)
                .putString(KEY_USER_ID, userId)
                .putString(KEY_DEVICE_NAME, deviceName)
                .apply();
    }

    /** Forgets the group id and the registration, so the next session starts a new group. */
    public void logout() {
        preferences.edit().clear().apply();
    }
}
