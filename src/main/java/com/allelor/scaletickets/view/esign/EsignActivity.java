package com.allelor.scaletickets.view.esign;

import android.os.Bundle;

import com.allelor.scaletickets.view.NavDrawerActivity;

/** The e-sign feature: the proposed contracts, unsigned and signed. */
public class EsignActivity extends NavDrawerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            startFragment(new EsignListFragment());
        }
    }
}
