/*
 * Runs the settlements, commodity balance detail and custom entities screens on Robolectric
 * against TestServer, finding content by its exact visible text. Each test starts from freshApp.
 * Where needed, it signs in by setting a token issued by the server, and it loads the app config
 * through MainActivity before opening a screen that needs it. Screens are started from explicit
 * intents, and the @After hook pauses every controller in the started list.
 */
package com.allelor.scaletickets.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.allelor.scaletickets.R;
import com.allelor.scaletickets.ScaleTicketApplication;
import com.allelor.scaletickets.TestServer;
import com.allelor.scaletickets.utils.ConfigUtils;
import com.allelor.scaletickets.view.commoditybalances.CommodityBalancesActivity;
import com.allelor.scaletickets.view.customentities.CustomEntitiesActivity;
import com.allelor.scaletickets.view.settlement.WalletActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** Settlements, a commodity balance detail and custom entities, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MiscScreensTest {
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void freshStart() {
        TestServer.freshApp();
    }

    /** Paused screens leave the shared EventBus. */
    @After
    public void pauseScreens() {
        for (ActivityController<?> controller : started) {
            controller.pause();
        }
    }

    private static void signIn(String user) {
        // Screens start loading during setup, so this must run before a screen is started for its
        // first request to carry the token.
        ScaleTicketApplication.get().getGraph().accessToken().set(TestServer.SERVER.issueToken(user));
    }

    /** The launcher loads the config, then leaves for the welcome screen of a first launch. */
    private static NavDrawerActivity loadConfig() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Waits for the config before the hand-off, then returns the paused MainActivity. It is
        // still usable as a NavDrawerActivity for opening the drawer.
        TestServer.await(ConfigUtils::isSet);
        TestServer.awaitStartedActivity();
        return main.pause().get();
    }

    private <T extends Activity> T start(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        started.add(controller);
        return controller.get();
    }

    /** The visible view (laid out on a phone-sized screen) showing exactly this text, once it shows. */
    private static View awaitText(Activity activity, String text) {
        // The one-element array lets the lambda pass the match back out.
        View[] found = new View[1];
        TestServer.await(() -> {
            View root = activity.getWindow().getDecorView();
            // Measuring and laying out the window at 1080x1920 on every check lets list rows that
            // arrived since the last check be bound before the search runs.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            return (found[0] = find(root, text)) != null;
        });
        return found[0];
    }

    private static View find(View view, String text) {
        // Views that are not visible are skipped together with their whole subtree, so hidden text
        // never matches. The text must match exactly, not just be contained.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        // The loop condition also checks for a ViewGroup, so a plain view ends the search without
        // a cast.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View match = find(((ViewGroup) view).getChildAt(i), text);
            if (match != null) {
                return match;
            }
        }
        return null;
    }

    @Test
    public void settlementsOpenFromTheDrawerAndOneRefreshes() {
        signIn("u-1001");
        NavDrawerActivity main = loadConfig();
        main.openDrawer();
        TestServer.tapDrawerEntry(main.findViewById(R.id.nav_view), "Settlements");
        // The drawer entry only starts the activity. Its intent is taken from the shadow
        // application and then started here by hand.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WalletActivity.class.getName(), next.getComponent().getClassName());

        WalletActivity wallet = start(WalletActivity.class, next);
        awaitText(wallet, "Yellow Corn");
        ((View) awaitText(wallet, "Soft White Wheat").getParent()).performClick();
        awaitText(wallet, "ST-30871");
        awaitText(wallet, "4210.50 bu");
        assertEquals("Soft White Wheat", ((Toolbar) wallet.findViewById(R.id.toolbar)).getTitle());

        SwipeRefreshLayout swipe = wallet.findViewById(R.id.swipe_refresh);
        TestServer.pullToRefresh(swipe);
        // The refresh must finish and then show the refreshed amount.
        TestServer.await(() -> !swipe.isRefreshing());
        awaitText(wallet, "26843.18");
    }

    @Test
    public void aCommodityBalanceDetailShowsTheAccountsCrop() {
        signIn("u-1001");
        // The toolbar shows the crop name as the title and the account id as the subtitle, both
        // taken from the arguments to newInstance.
        Activity screen = start(CommodityBalancesActivity.class, CommodityBalancesActivity.newInstance(
                RuntimeEnvironment.getApplication(), "1001-A", "Soft White Wheat", "soft-white-wheat", "R-2001"));

        awaitText(screen, "4450.00 bu");
        awaitText(screen, "Open storage");
        Toolbar toolbar = screen.findViewById(R.id.toolbar);
        assertEquals("Soft White Wheat", toolbar.getTitle());
        assertEquals("1001-A", toolbar.getSubtitle());
    }

    @Test
    public void customEntitiesOpen() {
        // With no intent and no sign-in, the custom entities still load.
        Activity screen = start(CustomEntitiesActivity.class, null);

        awaitText(screen, "Hoffman North Farm");
        awaitText(screen, "Macksburg Bins");
    }

    @Test
    public void aFailedLoadShowsItsErrorAndRetries() {
        // The config is loaded but the user is not signed in, so the load fails with the token
        // error and no settlement rows are shown.
        loadConfig();
        Activity wallet = start(WalletActivity.class, null);
        awaitText(wallet, "The access token is missing or no longer valid.");
        assertNull(find(wallet.getWindow().getDecorView(), "Yellow Corn"));

        signIn("u-1001");
        // After signing in, the snackbar's action repeats the load, and the rows appear.
        wallet.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        awaitText(wallet, "Yellow Corn");
    }

    @Test
    public void noSettlementsShowTheEmptyState() {
        // This user has no settlements, so the empty-state text shows and the list is hidden.
        signIn("u-2002");
        loadConfig();
        Activity wallet = start(WalletActivity.class, null);

        awaitText(wallet, "You have no settlements yet.");
        assertTrue(wallet.findViewById(R.id.recycler_view).getVisibility() != View.VISIBLE);
    }
}
