package com.allelor.scaletickets.view;

import android.app.Activity;
import android.view.ViewGroup;

/** The view group an activity inflates its layout into. */
public interface AppContainer {
    ViewGroup get(Activity activity);

    /** The activity's content view. */
    AppContainer DEFAULT = activity -> activity.findViewById(android.R.id.content);
}
