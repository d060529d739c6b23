/*
 * Stand-in for the Matomo Android SDK (org.matomo.sdk): not served by any registry; written from the app's calls.
 * One per application; gives its trackers the application context.
 */
package org.matomo.sdk;

import android.content.Context;

public class Matomo {
    private static Matomo instance;

    private final Context context;

    private Matomo(Context context) {
        this.context = context;
    }

    public static synchronized Matomo getInstance(Context context) {
        Context application = context.getApplicationContext();
        if (instance == null || instance.context != application) {
            instance = new Matomo(application);
        }
        return instance;
    }

    Context getContext() {
        return context;
    }
}
