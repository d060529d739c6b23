package com.allelor.scaletickets.view;

import android.os.Bundle;
import android.text.TextUtils;

import com.allelor.module_commons.utils.validation.ErrorEvent;
import com.allelor.module_commons.utils.validation.ValidationUtils;

import com.evernote.android.state.StateSaver;

import org.greenrobot.eventbus.EventBus;

/**
 * Presenters take their services' results as EventBus events, so they are registered while their screen is
 * resumed. Their @State fields are saved with the screen's state.
 */
public abstract class BasePresenter implements IBasePresenter {

    public void onResume() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void onPause() {
        EventBus.getDefault().unregister(this);
    }

    public void onFinish() {
        onPause();
    }

    @Override
    public void saveInstanceState(Bundle outState) {
        StateSaver.saveInstanceState(this, outState);
    }

    @Override
    public void restoreInstanceState(Bundle savedInstanceState) {
        StateSaver.restoreInstanceState(this, savedInstanceState);
    }

    /**
     * A failed event shows its error on the view (a snackbar with retry, or a dialog) and returns true; a
     * successful one returns false.
     */
    protected boolean isError(ErrorEvent event, IBaseView view, boolean useSnackbar) {
        if (event.isSuccess()) {
            return false;
        }

        String message = event.getErrorMsg();
        if (event.getValidationError() != null) {
            message = ValidationUtils.compileApiValidationErrors(event.getValidationError());
        }
        if (TextUtils.isEmpty(message)) {
            message = "Something went wrong.";
        }
        view.showNetworkError(message, useSnackbar);
        return true;
    }
}
