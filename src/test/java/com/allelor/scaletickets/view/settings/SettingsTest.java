/*
 * Runs the settings screen and the report-an-issue flow under Robolectric against a local HTTP
 * server reached through TestServer.SERVER. Setup marks first launch as done and signs in by
 * storing a token issued for user u-1001 in the app's access-token store. Each test then reaches
 * settings as a user would: MainActivity loads the config, the first feature screen opens, and the
 * last drawer entry shows settings in its frame. Every activity goes through open, which pauses
 * the one behind it and records its controller for teardown. Results are checked on screen and by
 * calling the server directly with OkHttp, for pages, the user endpoint and stored feedback.
 */
package com.allelor.scaletickets.view.settings;

import static com.allelor.scaletickets.TestServer.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.Toolbar;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.allelor.scaletickets.R;
import com.allelor.scaletickets.ScaleTicketApplication;
import com.allelor.scaletickets.TestServer;
import com.allelor.scaletickets.data.domain.base.ApiError;
import com.allelor.scaletickets.data.model.event.ResetAllDevicesEvent;
import com.allelor.scaletickets.data.utils.authcompat.AuthServiceCompat;
import com.allelor.scaletickets.modules.NetworkModule;
import com.allelor.scaletickets.utils.ConfigUtils;
import com.allelor.scaletickets.view.MainActivity;
import com.allelor.scaletickets.view.NavDrawerActivity;
import com.allelor.scaletickets.view.cashbid.CashPriceActivity;
import com.allelor.scaletickets.view.acknowledgements.AcknowledgementsActivity;
import com.allelor.scaletickets.view.feedback.FeedbackType;
import com.allelor.scaletickets.view.feedback.ReportIssueActivity;
import com.allelor.scaletickets.view.feedback.details.ReportIssueDetailsFragment;
import com.allelor.scaletickets.view.partners.rainandhail.RainAndHailActivity;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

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
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

/** Settings opened from the drawer, signed in as the server's seed user, and the report-an-issue screens. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * In opening order; the last entry is the screen in front, which open and settingsFromDrawer
     * rely on.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    /**
     * Kept so a test can sign in again after deleting it, and can query the server as this user
     * after a reset.
     */
    private String token;

    @Before
    public void signIn() {
        TestServer.freshApp();
        // commit rather than apply, so the flag is written before any screen reads it.
        app().getSharedPreferences("ag.quarevo.scaletickets.canby", Context.MODE_PRIVATE).edit()
                .putBoolean("is_first_app_launch", false).commit();
        token = TestServer.SERVER.issueToken("u-1001");
        // Putting the issued token into the graph's store is how the app sees a signed-in user in
        // these tests.
        ScaleTicketApplication.get().getGraph().accessToken().set(token);
    }

    @After
    public void closeScreens() {
        idle(); // ButterKnife's click debouncing waits for the looper
        // Each controller is closed in opening order.
        opened.forEach(ActivityController::close);
    }

    @Test
    public void showsTheServersPhonesAndWebsiteAndOpensTheTerms() throws IOException {
        View settings = openSettings();
        // Both phone numbers arrive from the server after the screen opens, so the test waits
        // until neither view is empty.
        TestServer.await(() -> text(settings, R.id.tv_user_phone).length() > 0
                && text(settings, R.id.tv_company_phone).length() > 0);
        assertEquals("503.555.0123", text(settings, R.id.tv_user_phone));
        assertEquals("503.555.0100", text(settings, R.id.tv_company_phone));
        // Built from the server's own URL, so the check holds whatever port the server runs on.
        assertEquals(TestServer.SERVER.url() + "stw/pages/company", text(settings, R.id.tv_company_website));

        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        ShadowPackageManager packages = shadowOf(app().getPackageManager());
        // An activity registered for https VIEW intents lets the link open as a custom tab, marked
        // by EXTRA_SESSION; the next test leaves this out and gets a plain VIEW intent.
        packages.addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        packages.addIntentFilterForActivity(browser, web);
        settings.findViewById(R.id.tv_about_toc).performClick();

        Intent tab = nextStarted();
        assertTrue(tab.hasExtra(CustomTabsIntent.EXTRA_SESSION));
        assertEquals("https://canby.scaletickets.example/stw/pages/terms?app-company=canby", tab.getDataString());
        // The intent's host is not the local server, so only the path, without its leading slash,
        // and the query are replayed against it.
        assertTrue(get(tab.getData().getPath().substring(1) + "?" + tab.getData().getQuery())
                .contains("<h1>Terms of Service</h1><p>By using the app of Canby Grain Cooperative"));
    }

    @Test
    public void withoutACustomTabsBrowserThePageOpensInAnyBrowser() throws IOException {
        // No browser is registered in this test.
        openSettings().findViewById(R.id.tv_about_privacy).performClick();

        Intent page = nextStarted();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertFalse(page.hasExtra(CustomTabsIntent.EXTRA_SESSION));
        assertEquals("https://canby.scaletickets.example/stw/pages/privacy?app-company=canby", page.getDataString());
        assertTrue(get("stw/pages/privacy?app-company=canby").contains("<h1>Privacy Policy</h1>"));
    }

    @Test
    public void resettingAllDevicesEndsTheSessionsAndLogsOut() throws IOException {
        View settings = openSettings();
        // The reset control is inside container_other, which is hidden while signed out, so the
        // test waits for it to show.
        TestServer.await(() -> settings.findViewById(R.id.container_other).getVisibility() == View.VISIBLE);
        settings.findViewById(R.id.tv_reset_devices).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();

        // The logout toast marks the end of the reset.
        TestServer.await(() -> "You have been logged out.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(AuthServiceCompat.INSTANCE.getLoggedIn());
        // After logout the app returns to MainActivity.
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The old token must now get 401 from the server, showing that the reset ended the session
        // there and not only in the app.
        try (Response user = call("stw/api/user", token)) {
            assertEquals(401, user.code());
        }
    }

    @Test
    public void aFailedResetKeepsTheSession() {
        View settings = openSettings();
        TestServer.await(() -> settings.findViewById(R.id.container_other).getVisibility() == View.VISIBLE);
        // A failed ResetAllDevicesEvent is posted directly to stand for a server failure; the
        // session must survive and no logout toast may appear.
        EventBus.getDefault().postSticky(new ResetAllDevicesEvent(new ApiError("Try again later.", 503)));
        idle();

        assertTrue(AuthServiceCompat.INSTANCE.getLoggedIn());
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rainAndHailShowsOnlyWhenSignedInAndOpensThePartnerScreen() {
        // With the token deleted, settings opens signed out, where the partner and other sections
        // are both hidden.
        ScaleTicketApplication.get().getGraph().accessToken().delete();
        View signedOut = openSettings();
        assertEquals(View.GONE, signedOut.findViewById(R.id.container_partners_and_features).getVisibility());
        assertEquals(View.GONE, signedOut.findViewById(R.id.container_other).getVisibility());

        ScaleTicketApplication.get().getGraph().accessToken().set(token);
        // Settings is opened again from the drawer after signing back in, so it picks up the
        // restored token.
        View settings = settingsFromDrawer();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.container_partners_and_features).getVisibility());
        settings.findViewById(R.id.container_rain_and_hail).performClick();

        Activity partner = open(RainAndHailActivity.class, nextStarted());
        assertEquals("Rain & Hail", ((Toolbar) partner.findViewById(R.id.toolbar)).getTitle().toString());
    }

    @Test
    public void openSourceListsTheShippedLibrariesLicences() {
        openSettings().findViewById(R.id.tv_open_source).performClick();

        Activity licences = open(AcknowledgementsActivity.class, nextStarted());
        ListView list = licences.findViewById(R.id.lv_licences);
        List<Object> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            rows.add(list.getAdapter().getItem(i));
        }
        // More than ten rows, and one must equal a map with Retrofit's name and licence; contains
        // compares rows by Map equality.
        assertTrue(rows.size() > 10);
        assertTrue(rows.contains(java.util.Map.of("name", "Retrofit", "licence", "Apache License 2.0")));
    }

    @Test
    public void reportsIncorrectCashBidsDataThatTheServerKeepsThenAnother() throws IOException {
        View settings = openSettings();
        TestServer.await(() -> text(settings, R.id.tv_company_phone).length() > 0);
        settings.findViewById(R.id.container_feedback).performClick();
        Intent report = nextStarted();
        // The company phone shown in settings is handed to the report screen as an extra.
        assertEquals("503.555.0100", report.getStringExtra(ReportIssueActivity.PHONE_NUMBER_KEY));

        ReportIssueActivity activity = open(ReportIssueActivity.class, report);
        shown(activity).findViewById(R.id.btn_incorrect_data).performClick();
        MaterialDialog features = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Picks "Cash Bids" by calling the dialog's selection callback with its index, as a tap
        // would; the View argument is a fresh placeholder.
        features.onItemSelected(features, new View(activity), features.getItems().indexOf("Cash Bids"), "Cash Bids", false);
        idle();
        View details = shown(activity);
        // The header combines the kind of issue with the chosen feature.
        assertEquals("Incorrect data in Cash Bids", text(details, R.id.tv_header));
        ((TextView) details.findViewById(R.id.et_feedback)).setText("The corn bid at Molalla is yesterday's.");
        details.findViewById(R.id.btn_submit).performClick();

        // btn_report_another exists only on the screen shown after a successful submit, so its
        // presence marks the server's acceptance.
        TestServer.await(() -> shown(activity).findViewById(R.id.btn_report_another) != null);
        JsonObject kept = lastFeedback();
        // The stored report holds the type as the enum name, the feature as the key "cash_bids",
        // the message as typed, and the signed-in user.
        assertEquals("DATA_INCORRECT", kept.get("type").getAsString());
        assertEquals("cash_bids", kept.get("feature").getAsString());
        assertEquals("The corn bid at Molalla is yesterday's.", kept.get("message").getAsString());
        assertEquals("u-1001", kept.get("user").getAsString());

        shown(activity).findViewById(R.id.btn_report_another).performClick();
        Intent another = nextStarted();
        assertEquals(ReportIssueActivity.class.getName(), another.getComponent().getClassName());
        assertEquals("503.555.0100", another.getStringExtra(ReportIssueActivity.PHONE_NUMBER_KEY));
        // Reporting another starts a new ReportIssueActivity with the same phone number and
        // finishes this one.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void dataIssuesAskForTheFeatureAndEachKindHasItsHeaderAndHint() {
        // Config is loaded without going through the drawer, and the report screen opens directly
        // with no phone number.
        loadConfig();
        ReportIssueActivity activity = open(ReportIssueActivity.class, ReportIssueActivity.newInstance(app(), null));
        shown(activity).findViewById(R.id.btn_missing_data).performClick();
        List<CharSequence> features = ((MaterialDialog) ShadowDialog.getLatestDialog()).getItems();
        // The data-issue feature list includes Cash Bids but not Contracts, and ends with Other.
        assertTrue(features.contains("Cash Bids") && !features.contains("Contracts"));
        assertEquals("Other", features.get(features.size() - 1));
        // The dialog is dismissed and the looper idled before the next button is tapped.
        ShadowDialog.getLatestDialog().dismiss();
        idle();
        shown(activity).findViewById(R.id.btn_cant_log_in).performClick();
        idle();
        assertEquals("I can't log in", text(shown(activity), R.id.tv_header));

        String hint = "Tell us what you expected and what you saw.";
        // Each case is the kind, the feature (null where the kind has none), the expected header
        // and the expected hint; only CANT_LOG_IN has its own hint.
        Object[][] cases = {
                {FeedbackType.DATA_MISSING, ConfigUtils.Feature.FUTURES, "Missing data in Futures", hint},
                {FeedbackType.DATA_MISSING, ConfigUtils.Feature.OTHER, "Missing data in Other", hint},
                {FeedbackType.CANT_LOG_IN, null, "I can't log in",
                        "Tell us the phone number or e-mail you log in with and what happens."},
                {FeedbackType.OTHER, null, "Other issue", hint}};
        for (Object[] c : cases) {
            // Each case swaps in its details fragment directly instead of going through the
            // buttons; idling commits the swap.
            activity.replaceFragment(ReportIssueDetailsFragment.newInstance(null, (FeedbackType) c[0],
                    (ConfigUtils.Feature) c[1]), false, false);
            idle();
            assertEquals(c[2], text(shown(activity), R.id.tv_header));
            assertEquals(c[3], ((TextView) shown(activity).findViewById(R.id.et_feedback)).getHint().toString());
        }

        ((TextView) shown(activity).findViewById(R.id.et_feedback)).setText("  ");
        // Whitespace-only feedback counts as empty, so submitting shows the error view instead of
        // sending.
        shown(activity).findViewById(R.id.btn_submit).performClick();
        assertEquals(View.VISIBLE, shown(activity).findViewById(R.id.tv_error).getVisibility());
    }

    @Test
    public void aReportThatFailsKeepsItsTextAndIsSentAgain() throws IOException {
        loadConfig();
        ReportIssueActivity activity = open(ReportIssueActivity.class,
                ReportIssueActivity.newInstance(app(), "503.555.0100"));
        activity.replaceFragment(ReportIssueDetailsFragment.newInstance("503.555.0100", FeedbackType.OTHER, null),
                false, false);
        idle();
        ((TextView) shown(activity).findViewById(R.id.et_feedback)).setText("Offers close when opened.");

        String deadServer;
        // Port 0 takes a free loopback port; once the socket closes at the end of the try block
        // nothing listens there, so requests to it fail to connect.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            deadServer = "http://127.0.0.1:" + socket.getLocalPort() + "/";
        }
        // With the API URL property on the dead port the submit fails; the finally block puts the
        // real server back even if the wait fails, so later steps reach it.
        System.setProperty(NetworkModule.API_URL_PROPERTY, deadServer);
        try {
            shown(activity).findViewById(R.id.btn_submit).performClick();
            TestServer.await(() -> shown(activity).findViewById(R.id.btn_resubmit) != null);
        } finally {
            System.setProperty(NetworkModule.API_URL_PROPERTY, TestServer.SERVER.url());
        }
        // The failure screen keeps the text the user typed.
        assertEquals("Offers close when opened.", text(shown(activity), R.id.tv_feedback_text));

        // Resubmitting now goes to the restored server, which must store the same message.
        shown(activity).findViewById(R.id.btn_resubmit).performClick();
        TestServer.await(() -> shown(activity).findViewById(R.id.btn_report_another) != null);
        assertEquals("Offers close when opened.", lastFeedback().get("message").getAsString());
        shown(activity).findViewById(R.id.btn_report_another).performClick();
        // The phone number given when the screen opened carries on to the next report.
        assertEquals("503.555.0100", nextStarted().getStringExtra(ReportIssueActivity.PHONE_NUMBER_KEY));
    }

    /** Settings as a user reaches it: the launcher opens the first feature, whose drawer lists Settings last. */
    private View openSettings() {
        loadConfig();
        // Loading the config leaves a started intent for the first feature; nextStarted reads it
        // and open builds CashPriceActivity from it.
        open(CashPriceActivity.class, nextStarted());
        return settingsFromDrawer();
    }

    /** Settings opened (anew) from the drawer of the feature screen in front. */
    private View settingsFromDrawer() {
        // The front screen is the last controller opened; it must be a NavDrawerActivity or the
        // cast fails.
        NavDrawerActivity feature = (NavDrawerActivity) opened.get(opened.size() - 1).get();
        feature.openDrawer();
        Menu menu = ((NavigationView) feature.findViewById(R.id.nav_view)).getMenu();
        assertEquals("Settings", menu.getItem(menu.size() - 1).getTitle().toString());
        ((MenuBuilder) menu).performItemAction(menu.getItem(menu.size() - 1), 0);
        idle();
        return shown(feature);
    }

    private MainActivity loadConfig() {
        // Clearing the config first makes the wait below end on a fresh load, not on one set
        // earlier.
        ConfigUtils.setConfig(null);
        MainActivity main = open(MainActivity.class, new Intent(app(), MainActivity.class));
        TestServer.await(ConfigUtils::isSet);
        return main;
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        if (!opened.isEmpty()) {
            opened.get(opened.size() - 1).pause(); // the screen behind it, as on a device
        }
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    private static View shown(FragmentActivity activity) {
        // Whatever fragment sits in frame_container now; requireView throws if it has no view yet.
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame_container).requireView();
    }

    private static Intent nextStarted() {
        // Idling first runs pending startActivity calls; getNextStartedActivity takes the intent
        // off the queue, so each one is read once and null means none was started.
        idle();
        return shadowOf(app()).getNextStartedActivity();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static android.app.Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static JsonObject lastFeedback() throws IOException {
        JsonArray items = JsonParser.parseString(get("stw/api/feedback")).getAsJsonObject().getAsJsonArray("items");
        // The last item of the server's list, which these tests treat as the newest report.
        return items.get(items.size() - 1).getAsJsonObject();
    }

    private static String get(String path) throws IOException {
        try (Response response = call(path, null)) {
            // Asserting 200 first means callers fail on an error status instead of reading an
            // error page.
            assertEquals(200, response.code());
            return response.body().string();
        }
    }

    /**
     * The caller must close the response, as the try-with-resources blocks here do; a new
     * OkHttpClient is used, apart from the app's client, and a null token sends no Authorization
     * header.
     */
    private static Response call(String path, String token) throws IOException {
        Request.Builder request = new Request.Builder().url(TestServer.SERVER.url() + path);
        if (token != null) {
            request.header("Authorization", "Bearer " + token);
        }
        return new OkHttpClient().newCall(request.build()).execute();
    }
}
