/*
 * Drives the failed-login contact request for an IFailedLoginView. start stores the phone number,
 * shows progress and asks UserService for companies. That reply arrives as a sticky
 * GetCompaniesEvent, and its first primary company supplies companyId and the locations bound to
 * the view. submit validates the form and calls FailedLoginService.requestContact. The
 * RequestContactEvent reply to that call records the submission in a preference and sends the view
 * back.
 */
package com.allelor.scaletickets.view.failedlogin.current;

import android.text.TextUtils;

import com.allelor.module_commons.prefs.BooleanPreference;
import com.allelor.scaletickets.data.model.AnalyticsEvents;
import com.allelor.scaletickets.data.model.Company;
import com.allelor.scaletickets.data.model.ConfigLocation;
import com.allelor.scaletickets.data.model.event.GetCompaniesEvent;
import com.allelor.scaletickets.data.model.event.RequestContactEvent;
import com.allelor.scaletickets.data.service.FailedLoginService;
import com.allelor.scaletickets.data.service.UserService;
import com.allelor.scaletickets.modules.names.SubmittedRequestContact;
import com.allelor.scaletickets.view.BasePresenter;

import javax.annotation.Nullable;
import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FailedLoginPresenter extends BasePresenter {

  AnalyticsEvents analyticsEvents;

  private final IFailedLoginView view;
  private final FailedLoginService service;
  private final UserService userService;
  private final BooleanPreference submittedRequestContact;

  /**
   * Set only by showCompany, so if submit runs before the companies arrive, requestContact
   * receives null here.
   */
  String companyId;
  String phoneNumber;

  @Inject
  public FailedLoginPresenter(IFailedLoginView view,
                              FailedLoginService service,
                              UserService userService,
                              @SubmittedRequestContact BooleanPreference submittedRequestContact,
                              AnalyticsEvents analyticsEvents) {
    this.view = view;
    this.service = service;
    this.userService = userService;
    this.submittedRequestContact = submittedRequestContact;
    this.analyticsEvents = analyticsEvents;
  }

  public void start(String phone) {
    phoneNumber = phone;

    getLocations();
  }

  public void submit(@Nullable String name, @Nullable ConfigLocation location) {
    if (TextUtils.isEmpty(name) || location == null)
      view.showEmptyFieldError();
    else {
      analyticsEvents.failedLoginFormSubmitted();
      service.requestContact(phoneNumber, name, location, companyId);
    }
  }

  @Subscribe(sticky = true)
  public void onEvent(GetCompaniesEvent event) {
    // Removing the sticky event keeps EventBus from delivering the same reply again the next time
    // a subscriber registers.
    EventBus.getDefault().removeStickyEvent(event.getClass());

    view.hideProgress();
    if (!isError(event, view, true)) {
      // get(0) needs at least one primary company; an empty list throws IndexOutOfBoundsException
      // here.
      showCompany(event.getCompanies().getPrimaryCompanies().get(0));
    }
  }

  @Subscribe(sticky = true)
  public void onEvent(RequestContactEvent event) {
    EventBus.getDefault().removeStickyEvent(event.getClass());

    view.hideProgress();
    if (!isError(event, view, false)) {
      // The flag is saved only on success, so a failed request leaves it unchanged and keeps the
      // user on the form.
      submittedRequestContact.set(true);
      view.navigateBack();
    }
  }

  private void getLocations() {
    view.showProgress();

    userService.getCompanies();
  }

  private void showCompany(Company company) {
    companyId = company.getId();

    view.bindLocations(company.getLocations().getItems());
  }

}
