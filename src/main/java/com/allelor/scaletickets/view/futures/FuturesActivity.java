package com.allelor.scaletickets.view.futures;

import android.os.Bundle;

import com.allelor.scaletickets.view.NavDrawerActivity;
import com.allelor.scaletickets.view.futures.list.FutureListFragment;

/** The futures screen: the crops' futures list, then a crop's futures, with the drawer. */
public class FuturesActivity extends NavDrawerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            startFragment(new FutureListFragment());
        }
    }
}
