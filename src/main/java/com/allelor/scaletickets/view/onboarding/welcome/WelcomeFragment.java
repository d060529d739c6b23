/*
 * Shows the welcome onboarding screen and passes its button taps to WelcomePresenter, which
 * answers through the IWelcomeView callbacks to open the main page, open the login page or adjust
 * the layout. Views are bound in onCreateView, and the presenter is started in onViewCreated once
 * those views exist. Resume and pause are forwarded so the presenter follows the fragment's
 * lifecycle. Analytics record onboarding start when the view is created and onboarding skipped
 * when the user leaves for the main page.
 */
package com.allelor.scaletickets.view.onboarding.welcome;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allelor.module_commons.prefs.BooleanPreference;
import com.allelor.scaletickets.R;
import com.allelor.scaletickets.data.model.AnalyticsEvents;
import com.allelor.scaletickets.data.utils.authcompat.AuthActivityCompat;
import com.allelor.scaletickets.modules.names.CompletedOnboarding;
import com.allelor.scaletickets.view.BaseFragment;
import com.allelor.scaletickets.view.IBasePresenter;
import com.allelor.scaletickets.view.MainActivity;

import java.util.List;

import javax.inject.Inject;

@SuppressWarnings("WeakerAccess")
public class WelcomeFragment extends BaseFragment implements IWelcomeView {

    @Inject
    WelcomePresenter presenter;

    @Inject
    AnalyticsEvents analyticsEvents;

    /**
     * ButterKnife sets these fields in onCreateView, so they cannot be used before that.
     */
    @BindView(R.id.btn_welcome_continue) Button btnContinue;
    @BindView(R.id.btn_welcome_next) Button btnNext;
    @BindView(R.id.tv_fingertips_prompt) TextView tvManageGrainPrompt;

    /**
     * setup hides these three views together when the user is not logged in.
     */
    @BindViews({R.id.tv_login_continue,R.id.tv_no_login_continue,R.id.btn_welcome_login})
    List<View> noAuthViewsToHide;

    @CompletedOnboarding @Inject BooleanPreference completedOnboarding;

    @OnClick(R.id.btn_welcome_continue)
    public void onContinueToAppClicked() {
        presenter.continueToApp();
    }

    @OnClick(R.id.btn_welcome_login)
    public void onLoginClicked() { presenter.login();  }

    /**
     * Next and continue both call continueToApp; setup decides which of the two is shown.
     */
    @OnClick(R.id.btn_welcome_next)
    public void onOnNextClicked() {
        presenter.continueToApp();
    }


    public WelcomeFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The hit is sent from onCreate, so a view recreated on the same fragment instance does
        // not send another one.
        sendPageHit("Welcome");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_welcome, container, false);
        // The binding is stored with the base fragment through setUnbinder.
        setUnbinder(ButterKnife.bind(this, view));

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // start is called after onCreateView has bound the views, so a setup callback from the
        // presenter finds them set.
        presenter.start();
        analyticsEvents.onboardingStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onPause();
    }

    @Override
    protected IBasePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void retry() {
        presenter.retry();
    }

    @Override
    public void moveToMainPage() {
        analyticsEvents.onboardingSkipped();
        Intent intent = new Intent(getContext(), MainActivity.class);
        // NEW_TASK with CLEAR_TASK starts the main activity in a fresh task and drops the
        // onboarding screens, so back does not return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void moveToLoginPage() {
        Intent intent = AuthActivityCompat.newInstance(getActivity());
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void setup(boolean isLoggedIn) {
        tvManageGrainPrompt.setText(getString(R.string.welcome_fingertips, getString(R.string.app_name)));

        // For a logged-in user the layout stays as inflated. Otherwise next is shown, continue is
        // removed from the layout, and every view in noAuthViewsToHide is gone.
        if (!isLoggedIn) {
            btnNext.setVisibility(View.VISIBLE);
        btnContinue.setVisibility(View.GONE);

        for (View view : noAuthViewsToHide){
            view.setVisibility(View.GONE);
        }

    }
    }
}
