/*
 * Tests the two ways a session ends while FailedLoginActivity is on top. One is an explicit logout
 * through AuthServiceCompat; the other is an API call refused because TestServer doesn't know the
 * stored token. Each test writes the stored token, builds the screen, ends the session, and checks
 * which activity is started and that the app no longer counts as logged in.
 */
package com.allelor.scaletickets.view.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.allelor.module_commons.prefs.StringPreference;
import com.allelor.notify.NotifyManager;
import com.allelor.scaletickets.ScaleTicketApplication;
import com.allelor.scaletickets.TestServer;
import com.allelor.scaletickets.data.utils.authcompat.AuthActivityCompat;
import com.allelor.scaletickets.data.utils.authcompat.AuthServiceCompat;
import com.allelor.scaletickets.view.MainActivity;
import com.allelor.scaletickets.view.failedlogin.FailedLoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The end of a session: logging out, or the API no longer taking the token; the screen on top handles it. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {
    /**
     * The preference behind the graph's access token; the tests write it directly instead of
     * logging in.
     */
    private StringPreference accessToken;
    private ActivityController<FailedLoginActivity> screen;

    @Before
    public void start() {
        TestServer.freshApp();
        accessToken = ScaleTicketApplication.get().getGraph().accessToken();
    }

    @After
    public void leave() {
        // Both tests assign screen before anything can fail, so it is set here.
        screen.pause();
    }

    @Test
    public void loggingOutEndsTheSessionAndRestartsTheApp() {
        // Stores a token TestServer issued for u-1001, so there is a session to end.
        accessToken.set(TestServer.SERVER.issueToken("u-1001"));
        screen = Robolectric.buildActivity(FailedLoginActivity.class).setup();

        AuthServiceCompat.INSTANCE.logout(false);

        assertEquals(MainActivity.class.getName(), TestServer.awaitStartedActivity().getComponent().getClassName());
        assertFalse(AuthServiceCompat.INSTANCE.getLoggedIn());
        assertEquals("You have been logged out.", ShadowToast.getTextOfLatestToast());
        // The screen that was on top must be finishing after the logout started MainActivity.
        assertTrue(screen.get().isFinishing());
    }

    @Test
    public void anExpiredTokenSendsTheUserBackToLogin() {
        // A value the server never issued, so the next API call is refused.
        accessToken.set("a-token-the-server-no-longer-knows");
        screen = Robolectric.buildActivity(FailedLoginActivity.class).setup();

        // The session ends while handling this call's refusal; the test calls nothing on the
        // screen.
        ScaleTicketApplication.get().getGraph().userService().getUser();

        Intent login = TestServer.awaitStartedActivity();
        assertEquals(AppAuthActivity.class.getName(), login.getComponent().getClassName());
        // The login screen is started with EXTRA_SESSION_EXPIRED set, telling it the session
        // expired.
        assertTrue(login.getBooleanExtra(AuthActivityCompat.EXTRA_SESSION_EXPIRED, false));
        assertFalse(AuthServiceCompat.INSTANCE.getLoggedIn());
        assertTrue(NotifyManager.get().isGroupIdSet());
    }
}
