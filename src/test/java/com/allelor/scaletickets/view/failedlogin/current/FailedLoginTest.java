/*
 * Drives the contact-request flow under Robolectric. A bare host activity holds a NoAccountsView
 * whose contact button starts FailedLoginActivity, and the test builds that activity from the
 * recorded intent. It then checks that sending is refused until a name and a location are given,
 * and that a successful send finishes the form and stores a flag in shared preferences. A second
 * test opens the form with the server down and checks that the location picker then has no
 * entries.
 */
package com.allelor.scaletickets.view.failedlogin.current;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.afollestad.materialdialogs.MaterialDialog;
import com.allelor.scaletickets.R;
import com.allelor.scaletickets.TestServer;
import com.allelor.scaletickets.view.custom.NoAccountsView;
import com.allelor.scaletickets.view.failedlogin.FailedLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Someone without an account asks the company to contact them, from the no-accounts view. */
@RunWith(RobolectricTestRunner.class)
public class FailedLoginTest {

    @Test
    public void theContactRequestNeedsANameAndALocationAndIsSent() {
        TestServer.freshApp();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        NoAccountsView noAccounts = new NoAccountsView(host);
        noAccounts.setup("No accounts were found for you.", true, false);
        noAccounts.findViewById(R.id.btn_request_contact).performClick();

        // Robolectric records started activities but does not launch them, so the intent
        // NoAccountsView fired is taken from the host's shadow and built into a real activity
        // here.
        ActivityController<FailedLoginActivity> form =
                Robolectric.buildActivity(FailedLoginActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        FailedLoginFragment fragment = (FailedLoginFragment) form.get().getSupportFragmentManager()
                .findFragmentById(R.id.frame_container);
        // The location list comes from the company the presenter loads, so the steps below wait
        // until its company id is set.
        TestServer.await(() -> fragment.presenter.companyId != null);
        View view = fragment.requireView();

        // Both fields are still blank, so sending must show the "Information required" dialog
        // instead of submitting.
        view.findViewById(R.id.btn_send).performClick();
        assertEquals("Information required",
                ((MaterialDialog) ShadowDialog.getLatestDialog()).getTitleView().getText().toString());

        // Idling the main looper runs pending posts, such as the dialog's and the click's, before
        // the next step.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) view.findViewById(R.id.et_name)).setText("Pat Farmer");
        view.findViewById(R.id.container_location).performClick();
        MaterialDialog locations = (MaterialDialog) ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idle();
        // Row 1 is the picker's second entry, and the next line checks that it is the terminal the
        // form then shows.
        locations.getRecyclerView().getChildAt(1).performClick();
        assertEquals("Barlow River Terminal", fragment.tvLocation.getText().toString());

        shadowOf(Looper.getMainLooper()).idle();
        view.findViewById(R.id.btn_send).performClick();
        // The form finishes only after a send succeeds, so waiting for isFinishing marks success;
        // the flag read below defaults to false, so a missing key fails the test.
        TestServer.await(form.get()::isFinishing);
        assertTrue(host.getSharedPreferences("ag.quarevo.scaletickets.canby", Context.MODE_PRIVATE)
                .getBoolean("submitted_request_contact", false));
        form.pause();
    }

    @Test
    public void withoutTheCompanyTheLocationListOpensEmpty() {
        TestServer.freshApp();
        TestServer.serverDown();
        ActivityController<FailedLoginActivity> form = Robolectric.buildActivity(FailedLoginActivity.class).setup();
        FailedLoginFragment fragment = (FailedLoginFragment) form.get().getSupportFragmentManager()
                .findFragmentById(R.id.frame_container);
        // With the server down the load ends with the progress dialog cleared but no company id,
        // so the test waits on the dialog instead.
        TestServer.await(() -> fragment.progressDialog == null);

        fragment.requireView().findViewById(R.id.container_location).performClick();
        // No company means the picker has no locations to list.
        assertEquals(0, ((MaterialDialog) ShadowDialog.getLatestDialog()).getItems().size());
        form.pause();
    }
}
