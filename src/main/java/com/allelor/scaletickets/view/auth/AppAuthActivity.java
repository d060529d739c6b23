/*
 * Runs the sign-in screen. On creation it goes straight to MainActivity when mock mode is on
 * (installing a state read from a bundled JSON file) or when AppAuthService already reports a
 * login; otherwise it hands its WebView to AppAuthWebViewController, which reports back through
 * the IAppAuthWebViewListener methods. While resumed it also waits for an SMS through the Play
 * services SMS User Consent API, and once the user allows it, the message's digits are pushed into
 * the page through window.setCode. A successful authorization stores the state, records analytics
 * and opens MainActivity, while a connection error shows the retry panel.
 */
package com.allelor.scaletickets.view.auth;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.allelor.module_commons.annotations.debug.IsMockMode;
import com.allelor.module_commons.prefs.BooleanPreference;
import com.allelor.module_commons.prefs.StringPreference;
import com.allelor.scaletickets.R;
import com.allelor.scaletickets.data.model.AnalyticsEvents;
import com.allelor.scaletickets.data.service.AppAuthService;
import com.allelor.scaletickets.modules.names.CompletedOnboarding;
import com.allelor.scaletickets.modules.names.LastLoginAttemptedPhoneNumber;
import com.allelor.scaletickets.modules.names.SendCode;
import com.allelor.scaletickets.modules.names.SubmittedRequestContact;
import com.allelor.scaletickets.utils.JsonUtil;
import com.allelor.scaletickets.view.AppContainer;
import com.allelor.scaletickets.view.BaseActivity;
import com.allelor.scaletickets.view.MainActivity;
import com.allelor.scaletickets.view.auth.appauth.AppAuthWebViewController;
import com.allelor.scaletickets.view.auth.appauth.AppAuthWebViewState;
import com.allelor.scaletickets.view.auth.appauth.IAppAuthWebViewListener;

import javax.inject.Inject;

import net.openid.appauth.AuthState;

import org.json.JSONException;
import org.matomo.sdk.Tracker;

import timber.log.Timber;

public class AppAuthActivity extends BaseActivity implements IAppAuthWebViewListener {

    /**
     * Builds an explicit intent for this activity with no extras, for the caller to start.
     */
    public static Intent newInstance(Context context) {
        return new Intent(context, AppAuthActivity.class);
    }
    private static final int RESOLVE_HINT = 31;
    private static final int CREDENTIAL_PICKER_REQUEST = 842;
    /**
     * Request code that onActivityResult matches to pick out the result of the SMS consent dialog.
     */
    private static final int SMS_CONSENT_REQUEST = 854;

    @Inject
    AppContainer appContainer;
    @SendCode @Inject
    StringPreference sendCodePref;
    @Inject AnalyticsEvents analyticsEvents;
    @Inject AppAuthService appAuthService;
    @CompletedOnboarding @Inject BooleanPreference completedOnboarding;
    @SubmittedRequestContact @Inject BooleanPreference submittedRequestContact;
    /**
     * When true, onCreate skips the WebView and every login check.
     */
    @IsMockMode @Inject boolean isMockMode;
    @Inject Tracker tracker;
    /**
     * Last phone number a login was tried with. registerAuthView passes it to the controller, or
     * null if it was never stored.
     */
    @LastLoginAttemptedPhoneNumber @Inject StringPreference phoneNumber;

    @BindView(R.id.wv_auth) WebView authView;
    @BindView(R.id.container_error) ConstraintLayout errorContainer;

    /**
     * Root ViewGroup returned by appContainer for this activity; the auth layout is inflated into
     * it.
     */
    private ViewGroup container;
    /**
     * Registered in startSmsReceiver. The broadcast's extras carry a Status and, on success, an
     * intent that opens the consent dialog.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
                Bundle extras = intent.getExtras();
                Status smsRetrieverStatus = (Status) extras.get(SmsRetriever.EXTRA_STATUS);

                // Status codes other than SUCCESS and TIMEOUT do nothing, so no new consent
                // request starts until the next onResume.
                switch (smsRetrieverStatus.getStatusCode()) {
                    case CommonStatusCodes.SUCCESS:
                        // Get consent intent
                        Intent consentIntent = extras.getParcelable(SmsRetriever.EXTRA_CONSENT_INTENT);
                        try {
                            // Start activity to show consent dialog to user
                            startActivityForResult(consentIntent, SMS_CONSENT_REQUEST);
                        } catch (ActivityNotFoundException e) {
                            Timber.w(e);
                        }
                        break;
                    case CommonStatusCodes.TIMEOUT:
                        // Time out occurred, listen again
                        Timber.w("SMS auth time out.");
                        // Calls startSmsUserConsent again so listening continues after the
                        // timed-out one.
                        startSmsReceiver();
                        break;
                }
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the consent dialog's result is handled here; other request codes go only to the
        // base class call above.
        if (requestCode == SMS_CONSENT_REQUEST) {
            if (resultCode == RESULT_OK) {
                // Get SMS message content
                String message = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE);
                // Keeps only the digits, e.g. "Code: 48-21 07" becomes "482107", so the text
                // placed in the JavaScript call in sendCode is digits only.
                message = message.replaceAll("[^0-9]", "");
                sendCode(message);
                Timber.d("SMS Code received");
            } else {
                // Consent canceled
                Timber.d("SMS Auth consent cancelled");
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be inflated into the container before ButterKnife.bind, because binding
        // looks up wv_auth, container_error and the two buttons and fails if they are absent.
        container = appContainer.get(this);
        getLayoutInflater().inflate(R.layout.activity_auth, container);
        ButterKnife.bind(this);

        // Mock mode is checked first, so it wins even when a real login exists.
        if (isMockMode) {
            AuthState mockState = getMockAuthState();
            appAuthService.setState(mockState);
            navigateToMain(false);
        } else if (!appAuthService.getLoggedIn()) {
            registerAuthView();
        } else {
            navigateToMain(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registration here pairs with unregisterReceiver in onPause, so the receiver is attached
        // only between resume and pause. Resuming after the consent dialog therefore starts a
        // fresh listen.
        startSmsReceiver();
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(broadcastReceiver);
    }

    @Override
    public void onBackPressed() {
        // Go back inside the WebView while it has history, otherwise leave
        if (authView.canGoBack()) {
            authView.goBack();
        } else {
            // Leaving the screen opens MainActivity rather than just closing this activity.
            navigateToMain(false);
        }
    }

    @OnClick(R.id.btn_cancel)
    public void onCancelClick() {
        onBackPressed();
    }

    @OnClick(R.id.btn_retry)
    public void onRetryClick() {
        // Runs the whole setup again, including the cookie wipe and another loginStart event.
        registerAuthView();
    }

    @Override
    public void postInitialize(AppAuthWebViewController controller) {
        // The controller calls this after it has set up the WebView, so the login request is sent
        // only once the view is ready.
        controller.sendLoginRequest();
    }

    @Override
    public void onUserAuthorize(AuthState state) {
        appAuthService.authorizeUser(state);
        hideProgress();
        analyticsEvents.signIn();
        // A flag that was never stored counts the same as false, so onboardingComplete is logged
        // only on a sign-in that finds the flag unset or false.
        if (!completedOnboarding.isSet() || !completedOnboarding.get()) {
            completedOnboarding.set(true);
            analyticsEvents.onboardingComplete();
        }
        // True tells MainActivity this is a fresh sign-in; the other paths pass false.
        navigateToMain(true);
    }

    @Override
    public void onConnectionError(String errorDescription) {
        // Clearing history makes canGoBack false, so the back button then leaves the screen
        // instead of stepping back through the failed pages.
        authView.clearHistory();
        appAuthService.deleteCookies();
        errorContainer.setVisibility(View.VISIBLE);
        hideProgress();
    }

    @Override
    public void onLoading(int percent, AppAuthWebViewState state) {
        // Percent and state are ignored; any loading event shows the progress indicator.
        showProgress();

    }

    @Override
    public void onLoadingFinish(AppAuthWebViewState state) {
        // A LOGIN_ERROR finish leaves the error panel as it is, and any other state hides it.
        // Progress is hidden in both cases.
        if (state != AppAuthWebViewState.LOGIN_ERROR) {
            errorContainer.setVisibility(View.GONE);
        }
        hideProgress();
    }

    private void startSmsReceiver() {
        IntentFilter intentFilter = new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION);
        // Only Play services, holding SEND_PERMISSION, can deliver the consent intent.
        registerReceiver(broadcastReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null);
        // A null sender means a message from any number can trigger the consent prompt.
        SmsRetriever.getClient(this).startSmsUserConsent(null);
    }
    private void sendCode(String code) {
        // The digits are placed inside a single-quoted JavaScript string literal. The null
        // callback discards the script's result.
        this.authView.evaluateJavascript("window.setCode('" + code + "')", null);
    }

    private void registerAuthView() {
        String phone = phoneNumber.isSet() ? phoneNumber.get() : null;
        // With no tracker, the controller receives a null visitor id.
        String visitorId = tracker != null ? tracker.getVisitorId() : null;
        analyticsEvents.loginStart();
        // Cookies are wiped before each registration, both the first one and each retry, so the
        // page starts without the previous session.
        appAuthService.deleteCookies();
        AppAuthWebViewController.Companion.register(
                authView,
                appAuthService.getData(),
                phone,
                visitorId,
                this
        );
    }

    private void navigateToMain(boolean isNewAuth) {
        // finish() removes this activity, so Back from MainActivity does not come back to it.
        startActivity(MainActivity.newInstance(this, true, isNewAuth));
        finish();
    }

    private AuthState getMockAuthState() {
        // Returns null if the JSON cannot be parsed; the error is only logged.
        String json = JsonUtil.getJsonString("mock/GetAppState.json");

        AuthState state = null;
        try {
            state = AuthState.jsonDeserialize(json);
        } catch (JSONException e) {
            Timber.e("Unable to load json file. Check file name.");
        }

        return state;
    }
}
