package com.allelor.scaletickets.modules.base;

import com.allelor.scaletickets.data.service.ConfigService;
import com.allelor.scaletickets.view.BaseActivity;
import com.allelor.scaletickets.view.BaseActivity_MembersInjector;
import com.allelor.scaletickets.view.BaseFeatureActivity;
import com.allelor.scaletickets.view.BaseFeatureActivity_MembersInjector;
import com.allelor.scaletickets.view.BaseFragment;
import com.allelor.scaletickets.view.BaseFragment_MembersInjector;
import com.allelor.scaletickets.view.MainActivity;
import com.allelor.scaletickets.view.futures.FuturesActivity;
import com.allelor.scaletickets.view.futures.FuturesActivity_MembersInjector;
import com.allelor.scaletickets.view.futures.list.FutureListFragment;
import com.allelor.scaletickets.view.futures.list.FutureListPresenter;
import com.allelor.scaletickets.view.onboarding.updates.UpdatesActivity;
import com.allelor.scaletickets.view.onboarding.updates.UpdatesActivity_MembersInjector;
import com.allelor.scaletickets.view.onboarding.welcome.WelcomeActivity;
import com.allelor.scaletickets.view.onboarding.welcome.WelcomeActivity_MembersInjector;
import com.allelor.scaletickets.view.onboarding.welcome.WelcomeFragment;
import com.allelor.scaletickets.view.onboarding.welcome.WelcomeFragment_MembersInjector;
import com.allelor.scaletickets.view.onboarding.welcome.WelcomePresenter;

import dagger.android.AndroidInjector;

/**
 * Injects each screen with the committed MembersInjector of its class, fed from the graph in the order of the
 * injector's constructor. Presenters that take their screen are made per injection, with the fragment as the view.
 */
public class AppInjector implements AndroidInjector<Object> {
    private final AppGraph graph;

    public AppInjector(AppGraph graph) {
        this.graph = graph;
    }

    @Override
    public void inject(Object instance) {
        if (instance instanceof BaseActivity) {
            injectActivity((BaseActivity) instance);
        } else if (instance instanceof BaseFragment) {
            injectFragment((BaseFragment) instance);
        }
    }

    private void injectActivity(BaseActivity activity) {
        AppGraph g = graph;
        if (activity instanceof WelcomeActivity) {
            WelcomeActivity_MembersInjector.create(g.accessToken, g.sendCode, g.analyticsEvents,
                    g.jsonPreferenceProvider, g.appContainer).injectMembers((WelcomeActivity) activity);
        } else if (activity instanceof UpdatesActivity) {
            UpdatesActivity_MembersInjector.create(g.accessToken, g.sendCode, g.analyticsEvents,
                    g.jsonPreferenceProvider, g.appContainer).injectMembers((UpdatesActivity) activity);
        } else if (activity instanceof FuturesActivity) {
            FuturesActivity_MembersInjector.create(g.accessToken, g.sendCode, g.analyticsEvents,
                    g.jsonPreferenceProvider, g.appContainer).injectMembers((FuturesActivity) activity);
        } else if (activity instanceof BaseFeatureActivity) {
            BaseFeatureActivity_MembersInjector.create(g.accessToken, g.sendCode, g.analyticsEvents,
                    g.jsonPreferenceProvider, g.appContainer).injectMembers((BaseFeatureActivity) activity);
            if (activity instanceof MainActivity) {
                ((MainActivity) activity).configService = configService();
                ((MainActivity) activity).isFirstLaunch = g.isFirstLaunch.get();
            }
        } else {
            BaseActivity_MembersInjector.create(g.accessToken, g.sendCode, g.analyticsEvents,
                    g.jsonPreferenceProvider).injectMembers(activity);
        }
    }

    private void injectFragment(BaseFragment fragment) {
        AppGraph g = graph;
        if (fragment instanceof WelcomeFragment) {
            WelcomeFragment welcome = (WelcomeFragment) fragment;
            WelcomeFragment_MembersInjector.create(g.trackersUtil, g.submittedRequestContact,
                    () -> new WelcomePresenter(welcome, configService(), g.isFirstLaunch.get()),
                    g.analyticsEvents, g.completedOnboarding).injectMembers(welcome);
        } else if (fragment instanceof FutureListFragment) {
            FutureListFragment futures = (FutureListFragment) fragment;
            BaseFragment_MembersInjector.create(g.trackersUtil, g.submittedRequestContact).injectMembers(futures);
            futures.presenter = new FutureListPresenter(futures, g.futuresService.get());
        } else {
            BaseFragment_MembersInjector.create(g.trackersUtil, g.submittedRequestContact).injectMembers(fragment);
        }
    }

    private ConfigService configService() {
        return graph.configService.get();
    }
}
