/*
 * Shows a form where a user whose login failed enters a name and picks a location to ask to be
 * contacted. When its view is created, it passes the last attempted phone number, if one is
 * stored, to FailedLoginPresenter.start; the presenter later calls bindLocations with the location
 * list. Choosing a location in a dialog stores its name. Pressing send maps that name back to a
 * ConfigLocation and hands the name and location to presenter.submit. The presenter answers
 * through showEmptyFieldError or navigateBack, and onResume and onPause are forwarded to it.
 */
package com.allelor.scaletickets.view.failedlogin.current;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.allelor.module_commons.prefs.StringPreference;
import com.allelor.scaletickets.R;
import com.allelor.scaletickets.data.model.ConfigLocation;
import com.allelor.scaletickets.modules.names.LastLoginAttemptedPhoneNumber;
import com.allelor.scaletickets.modules.names.StwEndpoint;
import com.allelor.scaletickets.view.BaseFragment;
import com.allelor.scaletickets.view.IBasePresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FailedLoginFragment extends BaseFragment implements IFailedLoginView {

  static final String LAST_ATTEMPTED_PHONE_NUMBER_KEY = "LAST_ATTEMPTED_PHONE_NUMBER_KEY";

  @LastLoginAttemptedPhoneNumber
  @Inject StringPreference lastAttemptedPhoneNumber;
  @StwEndpoint
  @Inject String apiUrl;
  @Inject FailedLoginPresenter presenter;

  @BindView(ag.quarevo.scaletickets.canby.R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.et_name) EditText etName;
  @BindView(R.id.tv_select_location) TextView tvLocation;
  private String selectedLocation;
  /**
   * Starts as an empty list, so the location dialog and resolveLocation work before bindLocations
   * runs; until then they simply find no entries.
   */
  private List<ConfigLocation> locations = new ArrayList<>();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    sendPageHit("Failed Login Form");
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.activity_account_not_found, container, false);
    setUnbinder(ButterKnife.bind(this, v));

    // An unset preference gives null rather than a default value, so the presenter receives null
    // when no login attempt was recorded.
    String phone = lastAttemptedPhoneNumber.isSet() ? lastAttemptedPhoneNumber.get() : null;
    // This runs on every onCreateView, so recreating the view asks for the companies again.
    presenter.start(phone);

    setupToolbar();

    return v;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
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
  protected void retry() {}

  @Override
  public void bindLocations(List<ConfigLocation> locations) {
    this.locations = locations;
  }

  @Override
  public void showEmptyFieldError() {
    new MaterialDialog.Builder(getContext())
        .title(R.string.information_required)
        .content(R.string.error_need_information)
        .positiveText(android.R.string.ok)
        .show();
  }

  @Override
  public void navigateBack() {
    getActivity().onBackPressed();
  }

  @OnClick(R.id.container_location)
  void onSelectLocationClicked() {
    etName.clearFocus();

    // The dialog shows the names in list order, but the choice is kept only as text and later
    // matched back by name, not by position.
    List<String> locationNames = getLocationNames(locations);
    new MaterialDialog.Builder(getContext())
        .title(R.string.select_location)
        .items(locationNames)
        .itemsCallbackSingleChoice(-1, (dialog, view, which, text) -> {
          selectedLocation = (String) text;
          tvLocation.setTextColor(ContextCompat.getColor(getContext(), R.color.dark_text));
          tvLocation.setText(selectedLocation);
          return false;
        })
        .show();
  }

  @OnClick(R.id.btn_send)
  void onSubmitClicked() {
    // If no location was chosen, this passes null, and the presenter treats that the same way as
    // an empty name.
    presenter.submit(etName.getText().toString(), resolveLocation(selectedLocation));
  }

  private void setupToolbar() {
    toolbar.setNavigationIcon(R.drawable.ic_arrow_back_gray);
    toolbar.setNavigationOnClickListener(view -> getActivity().onBackPressed());
  }

  private List<String> getLocationNames(List<ConfigLocation> configLocations) {
    List<String> names = new ArrayList<>(configLocations.size());
    for (ConfigLocation location : configLocations) {
      names.add(location.getName());
    }

    return names;
  }

  /**
   * Returns the first location whose name matches exactly, so when two locations share a name the
   * earlier one is always used. A null or empty name, or a name missing from the current list,
   * yields null.
   */
  private ConfigLocation resolveLocation(String locationName) {
    if (TextUtils.isEmpty(locationName))
      return null;

    for (ConfigLocation location : locations) {
      if (location.getName().equals(locationName))
        return location;
    }

    return null;
  }
}
