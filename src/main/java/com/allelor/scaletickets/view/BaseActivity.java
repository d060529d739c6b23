/*
 * Base for activities that host fragments in R.id.frame_container and inject their fields before
 * super.onCreate. While resumed, each activity is registered on the default EventBus, where it
 * handles fragment-start requests and sticky logout events. It also offers a progress dialog,
 * error dialogs, keyboard helpers and a single runtime-permission request that reports back
 * through a callback. On logout it clears stored data and the in-memory user and config. It then
 * opens either the auth screen or MainActivity on a cleared task.
 */
package com.allelor.scaletickets.view;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.firebase.iid.FirebaseInstanceId;
import com.allelor.module_commons.annotations.auth.AccessToken;
import com.allelor.module_commons.models.LogoutEvent;
import com.allelor.module_commons.prefs.StringPreference;
import com.allelor.notify.NotifyManager;
import com.allelor.notify.NotifyUtils;
import com.allelor.scaletickets.R;
import com.allelor.scaletickets.ScaleTicketApplication;
import com.allelor.scaletickets.data.model.AnalyticsEvents;
import com.allelor.scaletickets.data.model.event.StartFragmentEvent;
import com.allelor.scaletickets.data.utils.JsonPreferenceProvider;
import com.allelor.scaletickets.data.utils.authcompat.AuthActivityCompat;
import com.allelor.scaletickets.extensions.JsonPreferenceProviderExtensionsKt;
import com.allelor.scaletickets.modules.names.SendCode;
import com.allelor.scaletickets.utils.ConfigUtils;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * One request code serves every askForPermission call, whatever the permission, and
     * onRequestPermissionsResult acts only on this code.
     */
    private static final int REQUEST_CODE_LOCATIONS = 7776;

    @Inject
    @AccessToken
    public StringPreference accessToken;

    @Inject
    @SendCode
    StringPreference sendCode;

    @Inject
    AnalyticsEvents analyticsEvents;

    @Inject
    JsonPreferenceProvider preferenceProvider;

    /**
     * Built lazily by setupProgressDialog and set to null in hideProgress, so repeated
     * showProgress calls reuse one dialog until it is hidden.
     */
    protected MaterialDialog progressDialog;
    /**
     * Holds the callback of the latest askForPermission call; a second call before the result
     * arrives replaces it, so only the latest caller hears back.
     */
    private PermissionCallback callback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate so the fields are set before fragments restored by
        // super.onCreate are attached.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Register, in order to receive StartFragmentEvent from fragments
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        // Pairs with the register call in onResume, so events reach this activity only while it is
        // resumed; EventBus throws if the same subscriber registers twice.
        EventBus.getDefault().unregister(this);

        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // Back pops one fragment entry, or finishes the activity when the stack is empty;
        // super.onBackPressed is never called.
        popFragmentStack();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String permissions[], @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        //handle activity requests
        switch (requestCode) {
            case REQUEST_CODE_LOCATIONS:
                // A recreated activity has no callback: the one that asked went with the old
                // instance.
                if (callback == null) {
                    break;
                }
                // An empty grantResults array, as returned when the request is interrupted, is
                // treated as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    callback.permissionGranted();
                } else {
                    callback.permissionDenied();
                }
                break;
        }
    }

    public void askForPermission(PermissionCallback callback, String permission) {
        this.callback = callback;

        // When the permission is already held, permissionGranted fires synchronously and no system
        // dialog is shown.
        if (ContextCompat.checkSelfPermission(this, permission)
                == PackageManager.PERMISSION_GRANTED) {
            //we already have permissions, so start
            this.callback.permissionGranted();
        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{permission},
                    REQUEST_CODE_LOCATIONS);
        }
    }

    public void popFragmentStack() {
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            finish();
        } else {
            getSupportFragmentManager().popBackStack();
        }
    }

    /**
     * No back stack entry is added, so back from this fragment finishes the activity unless
     * earlier entries exist.
     */
    public void startFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .replace(R.id.frame_container, fragment)
                .commit();
    }

    public void replaceFragment(Fragment fragment, boolean noBackStack, boolean clearBackStack) {
        if (clearBackStack) {
            // A null name with POP_BACK_STACK_INCLUSIVE pops every entry; the pop is queued ahead
            // of the commit below, so it runs first.
            this.getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }

        // The tag and back stack name are the entry count at this point; for example, with two
        // entries on the stack the new fragment is tagged "2".
        String tag = String.valueOf(getSupportFragmentManager().getBackStackEntryCount());
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .replace(R.id.frame_container, fragment, tag);
        // With noBackStack the replacement is not recorded, so back cannot undo it.
        if (!noBackStack) {
            transaction.addToBackStack(tag);
        }
        transaction.commit();
    }

    public void showProgress() {
        showProgress(getString(R.string.progress_msg));
    }

    public void showProgress(String msg) {
        // Calls made while not resumed are ignored, so no dialog is shown from the background.
        if (!getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) return;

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
        // When not resumed the dialog is left in place and the field keeps it, so the next
        // showProgress reuses it.
        if (!getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) return;

        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    public void showNetworkError(String message, boolean useSnackBar) {
        showNetworkError(getString(R.string.dialog_title_error), message, useSnackBar);
    }

    public void showNetworkError(String title, String message, boolean useSnackBar) {
        if (!getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) return;

        if (useSnackBar) {
            // showSnackbarError is empty in this class, so the snackbar path shows nothing unless
            // a subclass overrides it.
            showSnackbarError(message);
        } else {
            //Error dialog
            new MaterialDialog.Builder(BaseActivity.this)
                    .title(title)
                    .content(message)
                    .positiveText(R.string.dialog_ok)
                    .show();
        }
    }

    public void showSnackbarError(String error) {
    }

    @Subscribe
    public void onStartFragment(StartFragmentEvent event) {
        // Fragments post StartFragmentEvent; with the default thread mode it is handled on the
        // posting thread.
        replaceFragment(event.fragment, event.noBackStack, event.clearBackstackBeforePush);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onLogoutEvent(LogoutEvent event) {
        // The sticky event is removed first so it is not delivered again to the next activity that
        // registers.
        EventBus.getDefault().removeStickyEvent(event.getClass());

        NotifyManager.get().logout();

        // Clears stored JSON preferences, the send code and the analytics user, then the in-memory
        // user and config.
        JsonPreferenceProviderExtensionsKt.deleteAll(preferenceProvider);
        sendCode.delete();
        analyticsEvents.signOut();
        analyticsEvents.removeUserId();

        ScaleTicketApplication.setUser(null);
        ConfigUtils.setConfig(null);

        // An expired session re-registers for push and opens the auth screen on a fresh task; any
        // other logout shows a toast and opens MainActivity on a fresh task.
        if (event.isSessionExpired()) {
            initializePush();

            startActivity(AuthActivityCompat.newInstance(this, true)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        } else {
            Toast.makeText(ScaleTicketApplication.get(), R.string.error_logged_out, Toast.LENGTH_SHORT).show();

            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);

            finish();
        }
    }

    private void initializePush() {
        // A group id is generated only when none is set; an existing one is kept.
        if (!NotifyManager.get().isGroupIdSet()) {
            NotifyManager.get().setGroupId(NotifyUtils.generateUID());
        }

        initializeNotify();
    }

    protected void initializeNotify() {
        String pushToken = FirebaseInstanceId.getInstance().getToken();

        // FirebaseInstanceId.getToken returns null while no token exists yet, in which case
        // nothing is registered.
        if (pushToken != null) {
            try {
                NotifyManager.get().registerForPush(
                        pushToken, "fcm", null, null);
            } catch (RuntimeException e) {
                Timber.e("MainActivity > initializeNotify() > " + e.getMessage());
            }

        }
    }

    public void setupProgressDialog(String msg) {
        progressDialog = new MaterialDialog.Builder(this)
                .content(msg)
                .progress(true, 0)
                .build();
    }

    public final void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public final void showKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        view.requestFocus();
        imm.showSoftInput(view, 0);
    }

    /**
     * Result of askForPermission; exactly one of the two methods is called per answered request.
     */
    public interface PermissionCallback {
        void permissionGranted();

        void permissionDenied();
    }
}
