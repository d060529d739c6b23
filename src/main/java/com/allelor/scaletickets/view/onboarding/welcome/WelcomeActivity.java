/*
 * Inflates the shared frame layout into the container that the injected AppContainer returns for
 * this activity, then adds the welcome fragment on a fresh start.
 */
package com.allelor.scaletickets.view.onboarding.welcome;

import android.os.Bundle;

import com.allelor.scaletickets.R;
import com.allelor.scaletickets.view.AppContainer;
import com.allelor.scaletickets.view.BaseActivity;

import javax.inject.Inject;

/** The first launch's welcome screen, hosting WelcomeFragment. */
public class WelcomeActivity extends BaseActivity {

    @Inject
    AppContainer appContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLayoutInflater().inflate(R.layout.activity_frame, appContainer.get(this));
        // Only on a fresh create: on recreation from saved state, Android restores the fragment
        // already added.
        if (savedInstanceState == null) {
            startFragment(new WelcomeFragment());
        }
    }
}
