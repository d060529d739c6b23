package com.allelor.scaletickets.view;

/** What every screen offers its presenter; BaseFragment implements all of it. */
public interface IBaseView {
    void showProgress();

    void hideProgress();

    void showNetworkError(String message, boolean useSnackBar);

    void showNoAccountError(String message);

    void hideNoAccountError();
}
