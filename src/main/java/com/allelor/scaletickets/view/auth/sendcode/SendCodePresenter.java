/*
 * Checks the entry, stores it and asks OldAuthService to send a login code to either an e-mail
 * address or a phone number. The answer arrives later as a sticky SendCodeEvent on the EventBus.
 * On success the view moves on to the code screen; on error the stored entry is deleted again. The
 * phone preference keeps the digits of the last phone attempt and is not cleared on error.
 */
package com.allelor.scaletickets.view.auth.sendcode;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.allelor.module_commons.prefs.StringPreference;
import com.allelor.scaletickets.R;
import com.allelor.scaletickets.data.model.AnalyticsEvents;
import com.allelor.scaletickets.data.model.event.SendCodeEvent;
import com.allelor.scaletickets.data.service.OldAuthService;
import com.allelor.scaletickets.modules.names.LastLoginAttemptedPhoneNumber;
import com.allelor.scaletickets.modules.names.SendCode;
import com.allelor.scaletickets.view.BasePresenter;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Sends the login code to the phone number or e-mail address the user gives, and keeps it for the code screen.
 */
public class SendCodePresenter extends BasePresenter {

    private final ISendCodeView view;
    private final OldAuthService authService;
    private final Application app;
    private final StringPreference lastLoginAttemptedPhoneNumber;
    private final StringPreference sendCodePref;
    private final AnalyticsEvents analyticsEvents;

    @Inject
    public SendCodePresenter(ISendCodeView view,
                             OldAuthService authService,
                             Application app,
                             @LastLoginAttemptedPhoneNumber StringPreference lastLoginAttemptedPhoneNumber,
                             @SendCode StringPreference sendCodePref,
                             Context context,
                             AnalyticsEvents analyticsEvents) {
        this.view = view;
        this.authService = authService;
        this.app = app;
        this.lastLoginAttemptedPhoneNumber = lastLoginAttemptedPhoneNumber;
        this.sendCodePref = sendCodePref;
        this.analyticsEvents = analyticsEvents;
    }

    public void start() {
        analyticsEvents.loginStart();
    }

    /**
     * send is the user's raw entry. TextUtils.isEmpty is true for null as well as empty, so either
     * one gets the required error, and nothing is stored or sent.
     */
    public void sendCode(String send) {
        if (TextUtils.isEmpty(send)) {
            view.setSendCodeError(app.getString(R.string.required));
            return;
        }
        view.showProgress();
        // The entry is stored before the answer arrives, and onEvent deletes it if the send fails.
        // It keeps the raw entry, not the digits-only form used below.
        sendCodePref.set(send);
        // An e-mail address is sent as typed, a phone number as its digits.
        if (send.contains("@")) {
            authService.sendCode(com.allelor.scaletickets.data.model.SendCode.newEmailInstance(send));
        } else {
            // Every non-digit is dropped, so "(555) 123-4567" is sent and stored as "5551234567".
            String phone = send.replaceAll("\\D", "");
            lastLoginAttemptedPhoneNumber.set(phone);
            authService.sendCode(com.allelor.scaletickets.data.model.SendCode.newPhoneInstance(phone));
        }
    }

    /**
     * Sticky delivery hands over an answer that was posted while the presenter was not subscribed.
     * Removing it at once keeps the same answer from being handled again on a later subscription.
     */
    @Subscribe(sticky = true)
    public void onEvent(SendCodeEvent event) {
        EventBus.getDefault().removeStickyEvent(event.getClass());
        view.hideProgress();
        if (isError(event, view, false)) {
            sendCodePref.delete();
        } else {
            view.codeSent();
        }
    }
}
