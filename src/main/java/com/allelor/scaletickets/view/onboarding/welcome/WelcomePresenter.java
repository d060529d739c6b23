/*
 * start either sets the view up at once, passing the current login state, or shows progress and
 * asks ConfigService for the application metadata. The sticky GetApplicationMetadataEvent reply
 * then finishes that setup in onEvent. retry runs start again, and the two exits write the
 * first-launch preference before they navigate.
 */
package com.allelor.scaletickets.view.onboarding.welcome;

import com.allelor.module_commons.prefs.BooleanPreference;
import com.allelor.scaletickets.data.model.event.GetApplicationMetadataEvent;
import com.allelor.scaletickets.data.service.ConfigService;
import com.allelor.scaletickets.data.utils.authcompat.AuthServiceCompat;
import com.allelor.scaletickets.modules.names.IsFirstLaunch;
import com.allelor.scaletickets.utils.ConfigUtils;
import com.allelor.scaletickets.view.BasePresenter;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Sets the welcome screen up once the app's config is there (loading it when MainActivity could not), and ends the
 * first launch whichever way the user leaves.
 */
public class WelcomePresenter extends BasePresenter {

    private final IWelcomeView view;
    private final ConfigService configService;
    private final BooleanPreference isFirstLaunch;

    @Inject
    public WelcomePresenter(IWelcomeView view,
                            ConfigService configService,
                            @IsFirstLaunch BooleanPreference isFirstLaunch) {
        this.view = view;
        this.configService = configService;
        this.isFirstLaunch = isFirstLaunch;
    }

    public void start() {
        if (ConfigUtils.isSet()) {
            view.setup(AuthServiceCompat.INSTANCE.getLoggedIn());
        } else {
            view.showProgress();
            configService.getApplicationMetadata();
        }
    }

    @Subscribe(sticky = true)
    public void onEvent(GetApplicationMetadataEvent event) {
        // Removed first so that a later registration does not get this same reply again.
        EventBus.getDefault().removeStickyEvent(event.getClass());
        view.hideProgress();

        // Sets up on success, and also on error when a config is already set; on an error with no
        // config, setup is skipped so that retry can start over.
        if (!isError(event, view, true) || ConfigUtils.isSet()) {
            view.setup(AuthServiceCompat.INSTANCE.getLoggedIn());
        }
    }

    public void continueToApp() {
        isFirstLaunch.set(false);
        view.moveToMainPage();
    }

    public void login() {
        isFirstLaunch.set(false);
        view.moveToLoginPage();
    }

    /**
     * Goes back through start, so if a config has arrived in the meantime no request is made.
     */
    public void retry() {
        start();
    }
}
