/*
 * Base for fragments, with Dagger injection in onAttach and presenter state saved and restored
 * through getPresenter. Subclasses supply the presenter and retry(), and may hand over a
 * ButterKnife Unbinder. The unbinder is released in onDestroyView, which also dismisses any open
 * snackbar. Errors appear as a dialog, as a snackbar whose action calls retry(), or in a
 * no-accounts view when the layout has one. It also offers a progress dialog, keyboard helpers and
 * page hits sent through TrackersUtil.
 */
package com.allelor.scaletickets.view;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.allelor.module_commons.prefs.BooleanPreference;
import com.allelor.scaletickets.R;
import com.allelor.scaletickets.modules.names.SubmittedRequestContact;
import com.allelor.scaletickets.utils.ConfigUtils;
import com.allelor.scaletickets.utils.TrackersUtil;
import com.allelor.scaletickets.view.custom.NoAccountsView;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

public abstract class BaseFragment extends Fragment {
    @Inject
    public TrackersUtil tracker;

    @Inject
    @SubmittedRequestContact
    protected BooleanPreference submittedRequestContact;

    private Unbinder unbinder;
    /**
     * Set in onCreate and cleared in onDestroy; the keyboard helpers need it, so they work only
     * between those two calls.
     */
    private InputMethodManager imm;

    public MaterialDialog progressDialog;
    public Snackbar snackbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        // State is restored only when there is saved state and the presenter is not null.
        if (savedInstanceState != null && getPresenter() != null) {
            this.getPresenter().restoreInstanceState(savedInstanceState);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The unbinder is released when the view goes, since the fragment can outlive its view.
        if (unbinder != null) unbinder.unbind();

        dismissSnackbar();
    }

    @Override
    public void onDestroy() {
        imm = null;
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // A null presenter skips saving; this pairs with the restore in onCreate.
        if (this.getPresenter() != null) {
            this.getPresenter().saveInstanceState(outState);
        }

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // Injection comes before super.onAttach so the fields are set before any later lifecycle
        // callback uses them.
        AndroidSupportInjection.inject(this);

        super.onAttach(context);
    }

    public void dismissSnackbar() {
        if (snackbar != null && snackbar.isShown()) {
            snackbar.dismiss();
        }
    }

    public void showProgress() {
        if (progressDialog != null) {
            // Unlike the activity version, this makes no lifecycle check, and it resets the text
            // to the default message.
            progressDialog.setContent(R.string.progress_msg);
        } else {
            setupProgressDialog(getString(R.string.progress_msg));
        }
        progressDialog.show();
    }

    public void showProgress(String msg) {
        if (progressDialog != null) {
            progressDialog.setContent(msg);
        } else {
            setupProgressDialog(msg);
        }
        progressDialog.show();
    }

    public void showProgress(int msgResId) {
        showProgress(getString(msgResId));
    }

    public void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    public void showNetworkError(String message, boolean useSnackBar) {
        showNetworkError(getString(R.string.dialog_title_error), message, useSnackBar);
    }

    public void showNetworkError(String title, String message, boolean useSnackBar) {
        // A no-op listener is passed so the dialog builder always receives one.
        showNetworkError(title, message, useSnackBar, dialogInterface -> { });
    }

    public void showNetworkError(String title, String message, boolean useSnackBar, DialogInterface.OnDismissListener listener) {
        if (useSnackBar) {
            showSnackbarError(message);
        } else {
            //Error dialog
            new MaterialDialog.Builder(getActivity())
                    .title(title)
                    .content(message)
                    .positiveText(R.string.dialog_ok)
                    .dismissListener(listener)
                    .show();
        }
    }

    public void showNoAccountError(String message) {
        // Must be called while the fragment's view exists, since getView returns null before
        // onCreateView and after onDestroyView.
        NoAccountsView noAccountsView = getView().findViewById(R.id.view_no_accounts);

        if (noAccountsView != null) {
            noAccountsView.setup(
                    message,
                    ConfigUtils.getConfig().getFeatures().isFailedLoginEnabled(),
                    submittedRequestContact.get());
            noAccountsView.setVisibility(View.VISIBLE);
        } else {
            // When the layout has no no-accounts view, the message is shown in an error dialog
            // instead.
            this.showNetworkError(message, false);
        }
    }

    public void hideNoAccountError() {
        NoAccountsView noAccountsView = getView().findViewById(R.id.view_no_accounts);

        if (noAccountsView != null) {
            noAccountsView.setVisibility(View.GONE);
        }
    }

    public void showSnackbarError(String errorMsg) {
        // The retry action calls the subclass's retry().
        // Kept so that onDestroyView can dismiss it.
        snackbar = Snackbar
                .make(getView(),
                        errorMsg, Snackbar.LENGTH_LONG)
                .setActionTextColor(getResources().getColor(R.color.snackbar_action))
                .setAction(R.string.snackbar_retry, view -> retry());
        snackbar.show();
    }

    public final void hideKeyboard(View view) {
        // Uses the manager fetched in onCreate, so it must not be called after onDestroy.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public final void showKeyboard(View view) {
        view.requestFocus();
        imm.showSoftInput(view, 0);
    }

    /**
     * May return null; every caller here checks for null before use.
     */
    protected abstract IBasePresenter getPresenter();

    protected void setUnbinder(Unbinder unbinder) {
        this.unbinder = unbinder;
    }

    /**
     * Called from the snackbar's retry action.
     */
    protected abstract void retry();

    public void setupProgressDialog(String msg) {
        progressDialog = new MaterialDialog.Builder(getActivity())
                .content(msg)
                .progress(true, 0)
                .build();
    }

    public final void sendPageHit(String name) {
        // Goes through TrackersUtil.screenHit, which drops the hit unless tracking is enabled.
        tracker.screenHit(name, getActivity());
    }
}
