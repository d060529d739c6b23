/*
 * Driven by WelcomePresenter: set up by login state, then leaves to main or login.
 */
package com.allelor.scaletickets.view.onboarding.welcome;

import com.allelor.scaletickets.view.IBaseView;

public interface IWelcomeView extends IBaseView {
    void moveToMainPage();

    void moveToLoginPage();

    void setup(boolean isLoggedIn);
}
