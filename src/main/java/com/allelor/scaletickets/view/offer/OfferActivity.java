package com.allelor.scaletickets.view.offer;

import android.os.Bundle;

import com.allelor.scaletickets.view.NavDrawerActivity;
import com.allelor.scaletickets.view.offer.list.OfferListFragment;

/** The user's offers with the drawer; an offer's detail goes on the back stack. */
public class OfferActivity extends NavDrawerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            startFragment(new OfferListFragment());
        }
    }
}
