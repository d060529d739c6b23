/*
 * Runs the code check for the verify-code screen. The stored target in sendCodePref, an e-mail or
 * a phone number, is the address the code was sent to; verify and resend requests go through
 * OldAuthService for that target. Results come back as sticky EventBus events and are handled only
 * between onResume and onPause. Each handler removes its sticky event, hides the progress
 * indicator and updates the view. A successful check marks onboarding complete if needed, logs
 * sign-in, deletes the stored target and opens the main screen. A resend that fails with a message
 * deletes the target, and any later action then sends the user back.
 */
package com.allelor.scaletickets.view.auth.verifycode;

import android.app.Application;
import android.text.TextUtils;

import com.allelor.module_commons.prefs.BooleanPreference;
import com.allelor.module_commons.prefs.StringPreference;
import com.allelor.module_commons.utils.validation.ValidationUtils;
import com.allelor.scaletickets.R;
import com.allelor.scaletickets.data.model.AnalyticsEvents;
import com.allelor.scaletickets.data.model.VerifyCode;
import com.allelor.scaletickets.data.model.event.SendCodeEvent;
import com.allelor.scaletickets.data.model.event.VerifyCodeEvent;
import com.allelor.scaletickets.data.model.event.VerifyReceivedCodeEvent;
import com.allelor.scaletickets.data.service.OldAuthService;
import com.allelor.scaletickets.modules.names.CompletedOnboarding;
import com.allelor.scaletickets.modules.names.LastLoginAttemptedPhoneNumber;
import com.allelor.scaletickets.modules.names.SendCode;
import com.allelor.scaletickets.view.BasePresenter;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class VerifyCodePresenter extends BasePresenter {

    private final IVerifyCodeView view;
    private final OldAuthService authService;
    private final Application app;
    /**
     * A null value means no target is stored; init, verifyCode and resendCode all go back in that
     * case.
     */
    private final StringPreference sendCodePref;
    private final AnalyticsEvents analyticsEvents;
    private final BooleanPreference completedOnboardingPreference;
    private final StringPreference lastLoginAttemptedPhoneNumber;

    @Inject
    public VerifyCodePresenter(IVerifyCodeView view,
                               OldAuthService authService,
                               Application app,
                               @SendCode StringPreference sendCodePref,
                               AnalyticsEvents analyticsEvents,
                               @CompletedOnboarding BooleanPreference completedOnboardingPreference,
                               @LastLoginAttemptedPhoneNumber StringPreference lastLoginAttemptedPhoneNumber) {
        this.view = view;
        this.authService = authService;
        this.app = app;
        this.sendCodePref = sendCodePref;
        this.analyticsEvents = analyticsEvents;
        this.lastLoginAttemptedPhoneNumber = lastLoginAttemptedPhoneNumber;
        this.completedOnboardingPreference = completedOnboardingPreference;
    }


    public void start() {
    }

    public void init() {
        // Called before the fragment inflates its layout, so reaching this screen without a target
        // leaves at once.
        if (sendCodePref.get() == null) {
            view.goBack();
        }
    }

    public void verifyCode(String verifyCode) {
        if (validate(verifyCode)) {
            // A failed send clears the stored target, so as in init the screen goes back.
            if (sendCodePref.get() == null) {
                view.goBack();
                return;
            }
            view.showProgress();
            // Only an empty code is rejected. A stored e-mail is sent as typed; a phone number is
            // reduced to digits, for example "(555) 123-4567" becomes "5551234567".
            String send = sendCodePref.get();
            VerifyCode body = new VerifyCode(
                    send.contains("@") ? send : send.replaceAll("\\D", ""),
                    verifyCode);
            // The outcome arrives later as a VerifyCodeEvent; the progress indicator stays up
            // until that handler runs.
            authService.verifyCode(body);
        }
    }

    public void resendCode() {
        if (sendCodePref.get() == null) {
            view.goBack();
            return;
        }
        view.showProgress();
        String send = sendCodePref.get();

        if (send.contains("@")) {
            authService.sendCode(com.allelor.scaletickets.data.model.SendCode.newEmailInstance(send));
        } else {
            authService.sendCode(com.allelor.scaletickets.data.model.SendCode.newPhoneInstance(
                    // remove all but digits
                    send.replaceAll("\\D", "")
            ));
        }
    }


    @Override
    public void onResume() {
        // Sticky subscribers get the latest stored event of each type as soon as they register, so
        // a result posted while paused is handled here.
        EventBus.getDefault().register(this);
    }


    @Override
    public void onPause() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(sticky = true)
    public void onEvent(VerifyReceivedCodeEvent event) {
        // Removes the sticky copy so the same event is not handled again on the next resume.
        EventBus.getDefault().removeStickyEvent(event.getClass());

        view.onReceivedVerifyCode(event.getVerifyCode());
    }

    @Subscribe(sticky = true)
    public void onEvent(VerifyCodeEvent event) {
        EventBus.getDefault().removeStickyEvent(event.getClass());
        view.hideProgress();
        if (event.isSuccess()) {

            // onboarding is started and complete immediately
            if(!completedOnboardingPreference.isSet() || !completedOnboardingPreference.get()) {
                // Runs only when the flag is unset or false, so onboardingComplete is logged once
                // and later sign-ins skip it.
                completedOnboardingPreference.set(true);
                analyticsEvents.onboardingComplete();
            }

            analyticsEvents.signIn();

            // Deleted before navigating; if this screen is opened again, init sends the user back.
            sendCodePref.delete();
            view.codeSuccess(app.getString(R.string.verify_code_success));
            view.authorized();
        } else {
            analyticsEvents.loginCodeFailed();
            // A message takes precedence over validation errors. If a failure has neither, only
            // the analytics call and the hidden progress happen.
            if (!TextUtils.isEmpty(event.getErrorMsg())) {
                view.showNetworkError(event.getErrorMsg());
            } else if (event.getValidationError() != null) {
                // Merges the server's validation errors into one string for a single dialog.
                String combined = ValidationUtils.compileApiValidationErrors(event.getValidationError());
                view.apiValidationError(combined);
            }
        }
    }

    @Subscribe(sticky = true)
    public void onEvent(SendCodeEvent event) {
        EventBus.getDefault().removeStickyEvent(event.getClass());
        view.hideProgress();
        if (event.isSuccess()) {
            view.sendCodeSuccess(app.getString(R.string.send_code_success));
        } else {
            if (!TextUtils.isEmpty(event.getErrorMsg())) {
                // Clearing the target here makes the next verify or resend go back instead of
                // retrying. A failure with neither a message nor validation errors keeps it.
                sendCodePref.delete();
                view.showNetworkError(event.getErrorMsg());
            } else if (event.getValidationError() != null) {
                sendCodePref.delete();
                String combined = ValidationUtils.compileApiValidationErrors(event.getValidationError());
                view.apiValidationError(combined);
            }
        }
    }


    //Simple validation to make sure we have some text
    protected boolean validate(String code) {
        // Checks only for emptiness: null or "" sets the required-field error and returns false,
        // while any other text, such as "0", passes.
        boolean valid = true;
        if (TextUtils.isEmpty(code)) {
            valid = false;
            view.setCodeError(app.getString(R.string.required));
        }
        return valid;
    }
}
