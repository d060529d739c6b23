package com.allelor.scaletickets.view.settlement;

import android.os.Bundle;

import com.allelor.scaletickets.view.NavDrawerActivity;
import com.allelor.scaletickets.view.settlement.list.SettlementListFragment;

/** Settlements: the list, then a settlement's detail on the back stack. */
public class WalletActivity extends NavDrawerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            startFragment(new SettlementListFragment());
        }
    }
}
