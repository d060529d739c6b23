/*
 * Loads the user and primary company for the settings screen and pushes phone, website and feature
 * visibility to ISettingsView. start decides, from the login state and what is already cached,
 * whether to ask UserService for data or show it at once. Results come back as sticky EventBus
 * events handled by the onEvent methods. The cached user is seeded from ScaleTicketApplication and
 * written back there when a new one arrives.
 */
package com.allelor.scaletickets.view.settings.settings;

import com.allelor.scaletickets.ScaleTicketApplication;
import com.allelor.scaletickets.data.model.Company;
import com.allelor.scaletickets.data.model.Phone;
import com.allelor.scaletickets.data.model.User;
import com.allelor.scaletickets.data.model.event.GetCompaniesEvent;
import com.allelor.scaletickets.data.model.event.GetUserEvent;
import com.allelor.scaletickets.data.model.event.ResetAllDevicesEvent;
import com.allelor.scaletickets.data.service.UserService;
import com.allelor.scaletickets.data.utils.authcompat.AuthServiceCompat;
import com.allelor.scaletickets.utils.ConfigUtils;
import com.allelor.scaletickets.utils.FormatUtils;
import com.allelor.scaletickets.view.BasePresenter;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SettingsPresenter extends BasePresenter {

    private final ISettingsView view;
    private final UserService userService;
    /**
     * user starts from the app-wide cached user; company always starts null, so the first start
     * fetches companies.
     */
    private User user;
    private Company company;

    @Inject
    public SettingsPresenter(ISettingsView view, UserService userService) {
        this.view = view;
        this.user = ScaleTicketApplication.getUser();
        this.userService = userService;
    }

    public void start() {
        if (AuthServiceCompat.INSTANCE.getLoggedIn()) {
            if (user == null) {
                getUser();
            } else {
                showPhone();
            }

            if (company == null) {
                getCompanies();
            } else {
                showCompany();
            }
        } else {
            // Logged out: the cached user is dropped and no phone is shown, but companies are
            // still fetched, so company contact info still appears.
            user = null;

            showPhone();
            getCompanies();
        }

        showRainAndHail();
    }

    private void showRainAndHail() {
        // Shown only when both the remote feature flag and the login state are true.
        view.setRainAndHail(ConfigUtils.getConfig().getFeatures().isRainAndHailEnabled() && isLoggedIn());
    }

    public void retry() {
        // Retry reloads only the user, not companies.
        getUser();
    }

    public void onResetClicked() {
        userService.resetAllDevices();
    }

    @Subscribe (sticky = true)
    public void onEvent(GetUserEvent event) {
        view.hideProgress();
        // Sticky events are removed once handled so they are not delivered again on a later
        // subscription.
        EventBus.getDefault().removeStickyEvent(event.getClass());

        if (!isError(event, view, true)) {
            ScaleTicketApplication.setUser(event.getUser());
            user = event.getUser();
            showPhone();
        }
    }

    @Subscribe (sticky = true)
    public void onEvent(GetCompaniesEvent event) {
        EventBus.getDefault().removeStickyEvent(event.getClass());
        view.hideProgress();

        if (!isError(event, view, true)) {
            // Expects at least one primary company and uses the first.
            company = event.getCompanies().getPrimaryCompanies().get(0);
            showCompany();
        }
    }

    @Subscribe (sticky = true)
    public void onEvent(ResetAllDevicesEvent event) {
        EventBus.getDefault().removeStickyEvent(event.getClass());
        view.hideProgress();

        if (!isError(event, view, true)) {
            logout();
        }
    }

    /*
     * Helper methods
     */

    private void getUser() {
        view.showProgress();
        userService.getUser();
    }

    private void getCompanies() {
        view.showProgress();
        userService.getCompanies();
    }

    private void showPhone() {
        if (user != null) {
            List<Phone> phones = user.getPhones().getItems();
            // Defaults to the first phone, then the loop picks the last primary one; e.g. [A, B
            // primary, C primary] gives C, and with no primary it stays A. Expects a non-empty
            // list.
            Phone phone = phones.get(0);

            for (int i = 0; i < phones.size(); i++) {
                if (phones.get(i).isPrimary()) {
                    phone = phones.get(i);
                }
            }

            view.setUserPhone(FormatUtils.formatPhoneWithDots(phone.getPhone()));
        } else {
            view.setUserPhone(null);
        }
    }

    protected void logout() {
        AuthServiceCompat.INSTANCE.logout(false);
    }

    private void showCompany() {
        if (company != null) {
            view.setCompanyPhone(FormatUtils.formatPhoneWithDots(company.getPhone()));
            view.setCompanyWebsite(company.getWebsite());
        } else {
            view.setCompanyPhone(null);
            view.setCompanyWebsite(null);
        }
    }

    private boolean isLoggedIn() {
        return AuthServiceCompat.INSTANCE.getLoggedIn();
    }

    @Override
    public void onFinish() {
        // Cancels an in-flight user request before BasePresenter's own cleanup.
        userService.cancelGetUser();
        super.onFinish();
    }

}
