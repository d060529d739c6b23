package com.allelor.scaletickets.modules.base;

import com.allelor.scaletickets.ScaleTicketApplication;
import com.allelor.scaletickets.data.service.ConfigService;
import com.allelor.scaletickets.view.BaseActivity;
import com.allelor.scaletickets.view.BaseActivity_MembersInjector;
import com.allelor.scaletickets.view.BaseFeatureActivity;
import com.allelor.scaletickets.view.BaseFeatureActivity_MembersInjector;
import com.allelor.scaletickets.view.BaseFragment;
import com.allelor.scaletickets.view.BaseFragment_MembersInjector;
import com.allelor.scaletickets.view.MainActivity;
import com.allelor.scaletickets.view.auth.AppAuthActivity;
import com.allelor.scaletickets.view.auth.AppAuthActivity_MembersInjector;
import com.allelor.scaletickets.view.auth.OldAuthActivity;
import com.allelor.scaletickets.view.auth.OldAuthActivity_MembersInjector;
import com.allelor.scaletickets.view.auth.sendcode.SendCodeFragment;
import com.allelor.scaletickets.view.auth.sendcode.SendCodePresenter_Factory;
import com.allelor.scaletickets.view.auth.verifycode.VerifyCodeFragment;
import com.allelor.scaletickets.view.auth.verifycode.VerifyCodeFragment_MembersInjector;
import com.allelor.scaletickets.view.auth.verifycode.VerifyCodePresenter_Factory;
import com.allelor.scaletickets.view.failedlogin.FailedLoginActivity;
import com.allelor.scaletickets.view.failedlogin.FailedLoginActivity_MembersInjector;
import com.allelor.scaletickets.view.failedlogin.current.FailedLoginFragment;
import com.allelor.scaletickets.view.failedlogin.current.FailedLoginFragment_MembersInjector;
import com.allelor.scaletickets.view.failedlogin.current.FailedLoginPresenter_Factory;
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
        } else if (activity instanceof AppAuthActivity) {
            AppAuthActivity_MembersInjector.create(g.accessToken, g.sendCode, g.analyticsEvents,
                    g.jsonPreferenceProvider, g.appContainer, g.appAuthService, g.isMockMode, g.tracker,
                    g.lastLoginAttemptedPhoneNumber, g.submittedRequestContact, g.completedOnboarding)
                    .injectMembers((AppAuthActivity) activity);
        } else if (activity instanceof OldAuthActivity) {
            OldAuthActivity_MembersInjector.create(g.accessToken, g.sendCode, g.analyticsEvents,
                    g.jsonPreferenceProvider, g.appContainer).injectMembers((OldAuthActivity) activity);
        } else if (activity instanceof FailedLoginActivity) {
            FailedLoginActivity_MembersInjector.create(g.accessToken, g.sendCode, g.analyticsEvents,
                    g.jsonPreferenceProvider, g.appContainer).injectMembers((FailedLoginActivity) activity);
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
        } else if (fragment instanceof SendCodeFragment) {
            SendCodeFragment sendCode = (SendCodeFragment) fragment;
            BaseFragment_MembersInjector.create(g.trackersUtil, g.submittedRequestContact).injectMembers(sendCode);
            sendCode.sendCodePresenter = SendCodePresenter_Factory.newInstance(sendCode, g.oldAuthService.get(),
                    ScaleTicketApplication.get(), g.lastLoginAttemptedPhoneNumber.get(), g.sendCode.get(), ScaleTicketApplication.get(),
                    g.analyticsEvents.get());
        } else if (fragment instanceof VerifyCodeFragment) {
            VerifyCodeFragment verifyCode = (VerifyCodeFragment) fragment;
            VerifyCodeFragment_MembersInjector.create(g.trackersUtil, g.submittedRequestContact,
                    () -> VerifyCodePresenter_Factory.newInstance(verifyCode, g.oldAuthService.get(),
                            ScaleTicketApplication.get(), g.sendCode.get(), g.analyticsEvents.get(), g.completedOnboarding.get(),
                            g.lastLoginAttemptedPhoneNumber.get())).injectMembers(verifyCode);
        } else if (fragment instanceof FailedLoginFragment) {
            FailedLoginFragment failedLogin = (FailedLoginFragment) fragment;
            FailedLoginFragment_MembersInjector.create(g.trackersUtil, g.submittedRequestContact,
                    g.lastLoginAttemptedPhoneNumber, g.stwEndpoint,
                    () -> FailedLoginPresenter_Factory.newInstance(failedLogin, g.failedLoginService.get(),
                            g.userService.get(), g.submittedRequestContact.get(), g.analyticsEvents.get()))
                    .injectMembers(failedLogin);
        } else {
            BaseFragment_MembersInjector.create(g.trackersUtil, g.submittedRequestContact).injectMembers(fragment);
        }
    }

    private ConfigService configService() {
        return graph.configService.get();
    }
}
