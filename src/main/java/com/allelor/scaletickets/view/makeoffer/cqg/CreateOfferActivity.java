/*
 * Inflates the frame layout into the container AppContainer returns for this activity. On first
 * creation it starts CreateOfferFragment with the intent's extras as its arguments.
 */
package com.allelor.scaletickets.view.makeoffer.cqg;

import android.os.Bundle;

import com.allelor.scaletickets.R;
import com.allelor.scaletickets.view.AppContainer;
import com.allelor.scaletickets.view.BaseActivity;
import com.allelor.scaletickets.view.makeoffer.cqg.create.CreateOfferFragment;

import javax.inject.Inject;

/** An offer on a CQG cash bid: the form, then its confirmation. Its extras are CreateOffersCompat's. */
public class CreateOfferActivity extends BaseActivity {

    @Inject
    AppContainer appContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLayoutInflater().inflate(R.layout.activity_frame, appContainer.get(this));
        // Only on a fresh start; after re-creation the fragment is restored together with its
        // arguments.
        if (savedInstanceState == null) {
            CreateOfferFragment form = new CreateOfferFragment();
            form.setArguments(getIntent().getExtras());
            startFragment(form);
        }
    }
}
