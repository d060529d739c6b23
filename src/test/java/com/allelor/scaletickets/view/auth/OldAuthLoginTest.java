/*
 * Tests the legacy code login in OldAuthActivity. It is switched on through AuthServiceCompat
 * before each test and off again afterwards, so the other test classes get the web login. A test
 * types a phone number or e-mail into the send-code fragment, waits for the verify-code fragment
 * to replace it, reads the code from TestServer's inbox and submits it. Success must start
 * MainActivity and let the API return the user. Other tests check that empty and wrong codes are
 * refused, and what follows a resend that fails while the server is down.
 */
package com.allelor.scaletickets.view.auth;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.afollestad.materialdialogs.MaterialDialog;
import com.allelor.scaletickets.R;
import com.allelor.scaletickets.ScaleTicketApplication;
import com.allelor.scaletickets.TestServer;
import com.allelor.scaletickets.data.model.event.GetUserEvent;
import com.allelor.scaletickets.data.utils.authcompat.AuthActivityCompat;
import com.allelor.scaletickets.data.utils.authcompat.AuthServiceCompat;
import com.allelor.scaletickets.view.MainActivity;
import com.allelor.scaletickets.view.auth.sendcode.SendCodeFragment;
import com.allelor.scaletickets.view.auth.verifycode.VerifyCodeFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

/** The legacy login: a code sent by the server to the phone or e-mail, typed into the code screen. */
@RunWith(RobolectricTestRunner.class)
public class OldAuthLoginTest {
    private ActivityController<OldAuthActivity> login;

    @Before
    public void legacyLogin() {
        TestServer.freshApp();
        AuthServiceCompat.INSTANCE.setUseOldAuthentication(true);
        login = Robolectric.buildActivity(OldAuthActivity.class,
                AuthActivityCompat.newInstance(RuntimeEnvironment.getApplication())).setup();
    }

    @After
    public void leave() {
        login.pause();
        AuthServiceCompat.INSTANCE.setUseOldAuthentication(false);
    }

    private void type(int field, String text, int button) {
        // Runs pending main-looper work first, so a fragment swap posted by the previous step is
        // in place before the field is looked up; otherwise findViewById could miss the field or
        // find the old fragment's view.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) login.get().findViewById(field)).setText(text);
        login.get().findViewById(button).performClick();
    }

    private void sendCodeTo(String target) {
        type(R.id.et_send_code, target, R.id.btn_send_code);
        // Sending succeeded once the container holds a VerifyCodeFragment; await polls until then.
        TestServer.await(() -> login.get().getSupportFragmentManager()
                .findFragmentById(R.id.frame_container) instanceof VerifyCodeFragment);
    }

    private void submit(String code) {
        type(R.id.et_verify_code, code, R.id.btn_submit);
    }

    @Test
    public void signsInWithTheCodeTheServerSent() throws IOException {
        sendCodeTo("(503) 555-0123");
        // The number was typed as "(503) 555-0123" but the inbox is read under "5035550123", so
        // the test expects the digits alone to be what the server got.
        submit(AppAuthLoginTest.lastMessage("5035550123").replaceAll("\\D", ""));

        assertEquals(MainActivity.class.getName(), TestServer.awaitStartedActivity().getComponent().getClassName());
        // The user with id u-1001 comes back only if the API accepted the token this login stored.
        ScaleTicketApplication.get().getGraph().userService().getUser();
        TestServer.await(() -> EventBus.getDefault().getStickyEvent(GetUserEvent.class) != null);
        assertEquals("u-1001", EventBus.getDefault().getStickyEvent(GetUserEvent.class).getUser().getId());
    }

    @Test
    public void emptyAndWrongCodesAreRefusedAndAnEmailLoginVerifies() throws IOException {
        sendCodeTo("dale@farm.example");

        // An empty code is refused on the screen itself, setting the field's error to "Required"
        // with no server call to wait for.
        submit("");
        assertEquals("Required", ((EditText) login.get().findViewById(R.id.et_verify_code)).getError().toString());

        // A one-digit code goes to the server, which refuses it.
        submit("1");
        // The progress dialog comes first; the error replaces it once the server answers.
        TestServer.await(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && ((MaterialDialog) ShadowDialog.getLatestDialog()).getProgressBar() == null);
        assertEquals("The code is not valid. Check it, or send a new one.",
                ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString());

        // After a refusal the same screen takes another try; the newest message to the address
        // holds the right code.
        submit(AppAuthLoginTest.lastMessage("dale@farm.example").replaceAll("\\D", ""));
        Intent main = TestServer.awaitStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
    }

    @Test
    public void afterAFailedResendTheCodeScreenGoesBackForTheNumber() {
        // Runs the scenario twice, pressing resend in the first round and submit in the second.
        // Each round starts by sending a new code.
        for (int button : new int[]{R.id.tv_resend, R.id.btn_submit}) {
            sendCodeTo("(503) 555-0123");
            VerifyCodeFragment verify = (VerifyCodeFragment) login.get().getSupportFragmentManager()
                    .findFragmentById(R.id.frame_container);
            // With the server down the resend fails; waiting for progressDialog to be null makes
            // sure that failure was handled before the server comes back.
            TestServer.serverDown();
            login.get().findViewById(R.id.tv_resend).performClick();
            TestServer.await(() -> verify.progressDialog == null);
            TestServer.serverUp();

            // After the failed resend, either button must put the send-code fragment back in the
            // container.
            type(R.id.et_verify_code, "1", button);
            TestServer.await(() -> login.get().getSupportFragmentManager()
                    .findFragmentById(R.id.frame_container) instanceof SendCodeFragment);
        }
    }
}
