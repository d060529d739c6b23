package com.allelor.scaletickets.view;

import android.os.Bundle;

import com.allelor.scaletickets.R;

import javax.inject.Inject;

/** A feature screen: its fragments go in R.id.frame_container, inflated into the app container. */
public abstract class BaseFeatureActivity extends BaseActivity {

    @Inject
    AppContainer appContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLayoutInflater().inflate(getLayoutId(), appContainer.get(this));
    }

    protected int getLayoutId() {
        return R.layout.activity_frame;
    }
}
