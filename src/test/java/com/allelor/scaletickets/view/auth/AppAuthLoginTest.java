/*
 * Tests the web login. AppAuthActivity loads an authorization URL in its WebView. The test plays
 * the page's part with plain HTTP calls to TestServer: it reads the texted code from the server's
 * inbox and takes the redirect the page answers with. Passing that redirect to the WebView's
 * client completes the login, after which the API must return the user for the stored token and
 * the tracker must have dispatched a sign-in event. Other tests check that a redirect with another
 * state and an unknown code are refused, and that an SMS result given to the activity puts the
 * code into the page.
 */
package com.allelor.scaletickets.view.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import com.allelor.scaletickets.R;
import com.allelor.scaletickets.ScaleTicketApplication;
import com.allelor.scaletickets.TestServer;
import com.allelor.scaletickets.data.model.event.GetUserEvent;
import com.allelor.scaletickets.data.utils.authcompat.AuthActivityCompat;
import com.allelor.scaletickets.data.utils.authcompat.AuthServiceCompat;
import com.allelor.scaletickets.view.MainActivity;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.matomo.sdk.dispatcher.Packet;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Login through the identity server's stand-in: the app's WebView part is real, the test types on the page. */
@RunWith(RobolectricTestRunner.class)
public class AppAuthLoginTest {
    /**
     * Redirects are not followed, so the page's final answer keeps its Location header, which
     * logInOnThePage returns as the redirect meant for the WebView.
     */
    private static final OkHttpClient PAGE = new OkHttpClient.Builder().followRedirects(false).build();

    private ActivityController<AppAuthActivity> login;

    @Before
    public void signedOut() {
        TestServer.freshApp();
        // setup() takes the activity through create, start and resume, so its WebView has loaded
        // the authorization URL before any test reads it.
        login = Robolectric.buildActivity(AppAuthActivity.class,
                AuthActivityCompat.newInstance(RuntimeEnvironment.getApplication())).setup();
    }

    @After
    public void leave() {
        login.pause();
    }

    /** The last message the server sent to a phone number or e-mail address. */
    static String lastMessage(String to) throws IOException {
        // Expects a JSON object whose "messages" array holds strings and returns the last element;
        // an empty array makes get(-1) throw. The address goes into the path unencoded.
        try (Response response = PAGE.newCall(new Request.Builder()
                .url(TestServer.SERVER.url() + "inbox/" + to).build()).execute()) {
            JsonArray messages = JsonParser.parseString(response.body().string())
                    .getAsJsonObject().getAsJsonArray("messages");
            return messages.get(messages.size() - 1).getAsString();
        }
    }

    /** Does the login page's part as a person would: the phone number, then the texted code. The redirect. */
    static String logInOnThePage(String authorizeUrl, String phone) throws IOException {
        HttpUrl server = HttpUrl.get(TestServer.SERVER.url());
        // Only the path and query of the authorization URL are kept; scheme, host and port are
        // replaced with TestServer's, and the phone number is added as the page's form would send
        // it.
        HttpUrl page = HttpUrl.get(authorizeUrl).newBuilder()
                .scheme(server.scheme()).host(server.host()).port(server.port())
                .addQueryParameter("phone", phone).build();
        // This first request is only made so the server sends the code; its response is closed
        // unread.
        PAGE.newCall(new Request.Builder().url(page).build()).execute().close();
        // Keeps only the digits of the message, so "login code is 042917." gives "042917"; any
        // other digit in the text would be joined to the code.
        String code = lastMessage(phone).replaceAll("\\D", "");
        // The same page again with sms_code added; because redirects aren't followed, this
        // answer's Location is the redirect, or null if the server does not redirect.
        try (Response answer = PAGE.newCall(new Request.Builder()
                .url(page.newBuilder().addQueryParameter("sms_code", code).build()).build()).execute()) {
            return answer.header("Location");
        }
    }

    private WebView webView() {
        return login.get().findViewById(R.id.wv_auth);
    }

    @Test
    public void signsInThroughTheIdentityServerAndTheApiTakesTheToken() throws IOException {
        // The last URL the WebView loaded is the authorization request the activity built; it must
        // ask for PKCE with S256 and carry a non-empty nonce.
        Uri request = Uri.parse(shadowOf(webView()).getLastLoadedUrl());
        assertEquals("S256", request.getQueryParameter("code_challenge_method"));
        assertFalse(request.getQueryParameter("nonce").isEmpty());

        String redirect = logInOnThePage(request.toString(), "5035550123");
        // The redirect reaches the app through shouldOverrideUrlLoading; true means the client
        // handled it instead of letting the WebView load it.
        assertTrue(shadowOf(webView()).getWebViewClient().shouldOverrideUrlLoading(webView(), redirect));
        Intent main = TestServer.awaitStartedActivity();

        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(AuthServiceCompat.INSTANCE.getLoggedIn());
        // MainActivity is set up from the started Intent and paused. getUser then runs with the
        // new token, and its result arrives as a sticky GetUserEvent, which await polls for.
        Robolectric.buildActivity(MainActivity.class, main).setup().pause();
        ScaleTicketApplication.get().getGraph().userService().getUser();
        TestServer.await(() -> EventBus.getDefault().getStickyEvent(GetUserEvent.class) != null);
        assertEquals("u-1001", EventBus.getDefault().getStickyEvent(GetUserEvent.class).getUser().getId());

        Packet signIn = null;
        // Keeps the last dispatched packet whose e_a parameter is "Sign In". If none was sent,
        // signIn stays null and the next line throws NullPointerException.
        for (Packet packet : login.get().tracker.getDispatched()) {
            if ("Sign In".equals(Uri.parse(packet.getTargetURL()).getQueryParameter("e_a"))) signIn = packet;
        }
        Uri event = Uri.parse(signIn.getTargetURL());
        assertEquals("Authentication", event.getQueryParameter("e_c"));
        assertEquals("2", event.getQueryParameter("idsite"));
        assertEquals("acme", event.getQueryParameter("dimension2"));
        assertEquals("production", event.getQueryParameter("dimension4"));
        assertEquals("3.10.405", event.getQueryParameter("dimension6"));
        assertEquals("TRUE", event.getQueryParameter("dimension8"));
    }

    @Test
    public void refusesAnAnswerOfAnotherLoginAndAFailedCodeExchange() {
        View error = login.get().findViewById(R.id.container_error);
        // The state value the activity put in its request; a redirect has to carry the same value
        // to be accepted.
        String state = Uri.parse(shadowOf(webView()).getLastLoadedUrl()).getQueryParameter("state");

        // A redirect whose state differs is refused at once, so the error is already visible on
        // the next line without waiting on the server.
        shadowOf(webView()).getWebViewClient()
                .shouldOverrideUrlLoading(webView(), "https://doesntMatterDotCom.com?code=x&state=forged");
        assertEquals(View.VISIBLE, error.getVisibility());

        // The error is hidden first so its return can be seen. This redirect has the right state
        // but a code the server doesn't know, so the error shows only after the code exchange
        // fails, hence the await, and no access token is stored.
        error.setVisibility(View.GONE);
        shadowOf(webView()).getWebViewClient()
                .shouldOverrideUrlLoading(webView(), "https://doesntMatterDotCom.com?code=unknown&state=" + state);
        TestServer.await(() -> error.getVisibility() == View.VISIBLE);
        assertNull(ScaleTicketApplication.get().getGraph().accessToken().get());
    }

    @Test
    public void theCodeOfTheSmsGoesIntoThePage() {
        // Hands the activity an SMS result as the SMS retriever would. The activity takes the
        // digits from the message and passes them to the page by evaluating window.setCode.
        login.get().onActivityResult(854, Activity.RESULT_OK, new Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE,
                "Your Canby Scale Tickets login code is 042917. It can be used once."));

        assertEquals("window.setCode('042917')", shadowOf(webView()).getLastEvaluatedJavascript());
    }
}
