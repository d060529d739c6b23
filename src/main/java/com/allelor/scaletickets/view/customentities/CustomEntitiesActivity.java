/*
 * Starts CustomEntitiesFragment on first creation only. After recreation savedInstanceState is
 * non-null and the restored fragment is used.
 */
package com.allelor.scaletickets.view.customentities;

import android.os.Bundle;

import com.allelor.scaletickets.view.BaseFeatureActivity;
import com.allelor.scaletickets.view.customentities.fragment.CustomEntitiesFragment;

/** Hosts the company's custom entities. */
public class CustomEntitiesActivity extends BaseFeatureActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            startFragment(new CustomEntitiesFragment());
        }
    }
}
