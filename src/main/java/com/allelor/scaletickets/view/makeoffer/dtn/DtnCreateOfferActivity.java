/*
 * Activity that inflates the shared frame layout into the container AppContainer returns for it.
 * Only on a first start does it add DtnCreateOfferFragment, with the intent's extras as the
 * fragment's arguments. On recreation the check skips this, because the fragment manager restores
 * the existing fragment; adding again would stack a second form.
 */
package com.allelor.scaletickets.view.makeoffer.dtn;

import android.os.Bundle;

import com.allelor.scaletickets.R;
import com.allelor.scaletickets.view.AppContainer;
import com.allelor.scaletickets.view.BaseActivity;
import com.allelor.scaletickets.view.makeoffer.dtn.create.DtnCreateOfferFragment;

import javax.inject.Inject;

/** An offer on a bid of the app's own (DTN) cash bids: the form, then its confirmation. */
public class DtnCreateOfferActivity extends BaseActivity {

    @Inject
    AppContainer appContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLayoutInflater().inflate(R.layout.activity_frame, appContainer.get(this));
        if (savedInstanceState == null) {
            DtnCreateOfferFragment form = new DtnCreateOfferFragment();
            form.setArguments(getIntent().getExtras());
            startFragment(form);
        }
    }
}
