/*
 * Activity that inflates the shared frame into the container AppContainer gives for it. It adds
 * UpdatesFragment only on a first start, because after recreation the fragment manager restores
 * the existing fragment.
 */
package com.allelor.scaletickets.view.onboarding.updates;

import android.os.Bundle;

import com.allelor.scaletickets.R;
import com.allelor.scaletickets.view.AppContainer;
import com.allelor.scaletickets.view.BaseActivity;

import javax.inject.Inject;

/** The "what's new" screen, hosting UpdatesFragment. */
public class UpdatesActivity extends BaseActivity {

    @Inject
    AppContainer appContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLayoutInflater().inflate(R.layout.activity_frame, appContainer.get(this));
        if (savedInstanceState == null) {
            startFragment(new UpdatesFragment());
        }
    }
}
