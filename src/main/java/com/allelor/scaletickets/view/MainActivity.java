/*
 * The launcher asks ConfigService for the application metadata as soon as it is created. The
 * answer comes back as a sticky GetApplicationMetadataEvent on the main thread, and the handler
 * routes on it. It reads two injected values: the first-launch flag, and the config state held in
 * ConfigUtils. newInstance builds the intents other screens use to return here, optionally as a
 * new task after a fresh sign-in.
 */
package com.allelor.scaletickets.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.allelor.module_commons.prefs.BooleanPreference;
import com.allelor.scaletickets.R;
import com.allelor.scaletickets.data.model.event.GetApplicationMetadataEvent;
import com.allelor.scaletickets.data.service.ConfigService;
import com.allelor.scaletickets.utils.ConfigUtils;
import com.allelor.scaletickets.view.onboarding.welcome.WelcomeActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The launcher. It loads the app's config, sends a first launch to the welcome screen and otherwise opens the first
 * feature the config enables; with none, it stays with its drawer.
 */
public class MainActivity extends NavDrawerActivity {
    /**
     * Intent extra read in onCreate; it is true only when the three-argument newInstance was
     * called with isNewAuth set.
     */
    private static final String EXTRA_NEW_AUTH = "new_auth";

    public ConfigService configService;
    public BooleanPreference isFirstLaunch;

    public static Intent newInstance(Context context, boolean clearTask) {
        return newInstance(context, clearTask, false);
    }

    public static Intent newInstance(Context context, boolean clearTask, boolean isNewAuth) {
        Intent intent = new Intent(context, MainActivity.class).putExtra(EXTRA_NEW_AUTH, isNewAuth);
        if (clearTask) {
            // Makes this activity the only one in a new task, so Back cannot return to the screen
            // that launched it.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(view -> openDrawer());
        // Runs asynchronously. The event is sticky, so onEvent still receives it when it was
        // posted before this activity's subscriber was registered.
        configService.getApplicationMetadata();

        // A fresh sign-in registers this device for push.
        if (getIntent().getBooleanExtra(EXTRA_NEW_AUTH, false)) {
            initializeNotify();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(GetApplicationMetadataEvent event) {
        // Removed first so that this result is not delivered again to a later subscriber, such as
        // a recreated MainActivity, which would route a second time.
        EventBus.getDefault().removeStickyEvent(event);

        // The branches are checked in order. A first launch wins even when the config failed to
        // load. A missing config shows the error and stays here. A loaded config that enables no
        // feature with a screen matches no branch, which leaves the user on the drawer.
        if (isFirstLaunch.get()) {
            startActivity(new Intent(this, WelcomeActivity.class));
            finish();
        } else if (!ConfigUtils.isSet()) {
            showNetworkError(event.getErrorMsg(), false);
        } else if (firstEnabledFeature() != null) {
            // firstEnabledFeature was just checked as non-null, and every feature it returns is a
            // key of FEATURE_SCREENS, so this lookup finds a screen.
            startActivity(new Intent(this, FEATURE_SCREENS.get(firstEnabledFeature())));
            finish();
        }
    }
}
