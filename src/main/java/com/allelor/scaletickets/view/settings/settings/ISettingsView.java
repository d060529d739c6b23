package com.allelor.scaletickets.view.settings.settings;

import com.allelor.scaletickets.view.IBaseView;

/** What SettingsPresenter shows: the user's phone, the company's contacts and the rain and hail row. */
public interface ISettingsView extends IBaseView {
    void setUserPhone(String phone);

    void setCompanyPhone(String formatted);

    void setCompanyWebsite(String website);

    void setRainAndHail(boolean shouldShow);
}
