package com.allelor.scaletickets.data.model.event;

import androidx.fragment.app.Fragment;

/** Asks the resumed BaseActivity to show a fragment; by default it goes on the back stack. */
public class StartFragmentEvent {
    public final Fragment fragment;
    public final boolean noBackStack;
    public final boolean clearBackstackBeforePush;

    public StartFragmentEvent(Fragment fragment) {
        this(fragment, false, false);
    }

    public StartFragmentEvent(Fragment fragment, boolean noBackStack, boolean clearBackstackBeforePush) {
        this.fragment = fragment;
        this.noBackStack = noBackStack;
        this.clearBackstackBeforePush = clearBackstackBeforePush;
    }
}
