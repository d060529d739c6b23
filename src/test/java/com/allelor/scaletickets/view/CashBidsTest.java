/*
 * Drives the cash bids screens on Robolectric against TestServer. The launcher hands off to
 * CashPriceActivity, which lists three locations. A location shows its crops, and a crop's detail
 * button opens that crop's bids. Tests switch the server's data source with useSource and then
 * refresh or reopen the screens to see the new data. The screen's controller is kept in a field,
 * so each reopen and the @After hook can destroy the previous instance. The tall screen qualifier
 * lets each RecyclerView bind all of its rows, so texts() can read them.
 */
package com.allelor.scaletickets.view;

import static com.allelor.scaletickets.TestServer.await;
import static com.allelor.scaletickets.TestServer.awaitStartedActivity;
import static com.allelor.scaletickets.TestServer.pullToRefresh;
import static com.allelor.scaletickets.TestServer.texts;
import static com.allelor.scaletickets.TestServer.useSource;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.allelor.scaletickets.R;
import com.allelor.scaletickets.ScaleTicketApplication;
import com.allelor.scaletickets.TestServer;
import com.allelor.scaletickets.data.model.LocationInfo;
import com.allelor.scaletickets.data.utils.compat.CreateOffersCompat;
import com.allelor.scaletickets.view.cashbid.CashPriceActivity;
import com.allelor.scaletickets.view.cashbid.detail.CashBidDetailFragment;
import com.allelor.scaletickets.view.cashbid.list.CashBidListFragment;
import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Cash bids through the real screens against the stand-in server: locations, a location's bids, a crop's bids. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class CashBidsTest {
    /**
     * This is the one CashPriceActivity in front. It stays null until openLocations runs, which is
     * why close checks it.
     */
    private ActivityController<CashPriceActivity> screen;

    @Before
    public void freshStart() {
        TestServer.freshApp();
        // Clearing the first-launch flag makes MainActivity skip the welcome flow and start the
        // cash bids screen, which the assertion below checks.
        RuntimeEnvironment.getApplication().getSharedPreferences("ag.quarevo.scaletickets.canby", Context.MODE_PRIVATE)
                .edit().putBoolean("is_first_app_launch", false).commit();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Intent next = awaitStartedActivity();
        // MainActivity only forwards. Once its started intent is captured, it is torn down so it
        // does not keep running alongside the screens under test.
        main.pause().stop().destroy();
        assertEquals(CashPriceActivity.class.getName(), next.getComponent().getClassName());
    }

    @After
    public void close() {
        if (screen != null) {
            screen.pause().stop().destroy();
        }
    }

    /** Opens the cash bids screen anew (the app's restart) and waits for the company's locations. */
    private RecyclerView openLocations() {
        // Destroying the old screen before building a new one acts as an app restart. This is how
        // the star test shows the favorite was stored on the device and not only held in memory.
        if (screen != null) {
            screen.pause().stop().destroy();
        }
        screen = Robolectric.buildActivity(CashPriceActivity.class).setup();
        RecyclerView list = screen.get().findViewById(R.id.recycler_view);
        // The three location rows appear only after the server responds, so this waits for all of
        // them before any are tapped.
        await(() -> list.getChildCount() == 3);
        return list;
    }

    private Fragment openLocation(int position) {
        openLocations().getChildAt(position).performClick();
        // The fragment is swapped in before its data loads. Waiting for "Last updated" as well
        // ensures the bids are shown.
        await(() -> current() instanceof CashBidListFragment && texts(current().getView()).contains("Last updated"));
        return current();
    }

    private Fragment current() {
        return screen.get().getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }

    private static MenuItem menuItem(Fragment fragment, int id) {
        // Each fragment has its own toolbar and menu, so items are looked up through the
        // fragment's view, not the activity's action bar.
        return ((androidx.appcompat.widget.Toolbar) fragment.requireView().findViewById(R.id.toolbar)).getMenu().findItem(id);
    }

    private static void tapMenu(Fragment fragment, int id) {
        ((androidx.appcompat.widget.Toolbar) fragment.requireView().findViewById(R.id.toolbar)).getMenu()
                .performIdentifierAction(id, 0);
    }

    private static void confirmDialog(String content) {
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The message is checked before the positive button is pressed, so an unexpected dialog
        // fails the test instead of being confirmed.
        assertEquals(content, dialog.getContentView().getText().toString());
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
    }

    @Test
    public void aLocationShowsItsCropsAndACropItsBidsWhichRefreshFromTheSourceNowSet() {
        RecyclerView locations = openLocations();
        assertTrue(texts(locations).contains("Canby Main Elevator\nBarlow River Terminal\nMolalla Station"));
        Fragment location = openLocation(0);
        String shown = texts(location.getView());
        // The expected text lists the visible rows in view order, joined by newlines: crop,
        // delivery month, cash price, basis, then the next month's card.
        assertTrue(shown, shown.contains("Corn\nJul 2026\n4.4525\n-0.3000\nOct 2026"));
        assertTrue(shown.contains("Soft White Wheat\nAug 2026"));
        assertTrue(shown.contains("Bids are subject to change"));
        assertTrue(menuItem(location, R.id.action_email).isVisible());

        location.requireView().findViewById(R.id.btn_view_detail).performClick();
        await(() -> current() instanceof CashBidDetailFragment && texts(current().getView()).contains("ZCN26"));
        Fragment crop = current();
        // The detail adds the futures symbol, the futures price and the change after the cash
        // price and basis.
        assertTrue(texts(crop.getView()).contains("Jul 2026\n4.4525\n-0.3000\nZCN26\n4.7525\n0.0250"));

        useSource("CQG", false);
        // The source is switched after the screen has loaded, so this pull-to-refresh must fetch
        // from the new source. Its rows show delivery ranges such as "Jul 1-31 2026" instead of
        // months.
        pullToRefresh(crop.requireView().findViewById(R.id.swipe_refresh));
        await(() -> texts(crop.getView()).contains("Jul 1-31 2026\n4.4400"));
        assertTrue(texts(crop.getView()).contains("Dec 1-31 2026"));
        // The spinner must stop once the refreshed data is shown.
        assertTrue(!((SwipeRefreshLayout) crop.requireView().findViewById(R.id.swipe_refresh)).isRefreshing());
    }

    @Test
    public void theLocationsScreenHasTheDrawerTheCompanysContactsAndASearch() {
        RecyclerView locations = openLocations();
        androidx.appcompat.widget.Toolbar toolbar = screen.get().findViewById(R.id.toolbar);
        assertEquals("Cash Bids", toolbar.getTitle().toString());
        assertTrue(menuItem(current(), R.id.action_web).isVisible() && menuItem(current(), R.id.action_email).isVisible());
        // The toolbar's ImageButton children include the navigation icon, and clicking it opens
        // the drawer that is checked next.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        NavigationView drawer = screen.get().findViewById(R.id.nav_view);
        assertEquals("Cash Bids", drawer.getMenu().getItem(0).getTitle().toString());

        tapMenu(current(), R.id.action_search);
        EditText search = screen.get().findViewById(R.id.et_search);
        assertEquals(View.VISIBLE, screen.get().findViewById(R.id.search_view).getVisibility());
        // The lowercase query matches a name that contains the word capitalized, and the list
        // narrows to that one row.
        search.setText("river");
        await(() -> locations.getChildCount() == 1);
        assertEquals("Barlow River Terminal\n", texts(locations));
    }

    @Test
    public void cqgLocationsHaveTheirOwnCropsAndContactsAndAMissingOneSaysSo() {
        // With this source, the crops come from that source and include a separate basis row,
        // whose cash price shows as "-".
        useSource("CQG", false);
        Fragment location = openLocation(0);
        String shown = texts(location.getView());
        assertTrue(shown, shown.contains("Corn\nJul 1-31 2026\n4.4400"));
        assertTrue(shown.contains("Corn Basis\nJul 1-31 2026\n-\n-0.3100"));
        assertTrue(menuItem(location, R.id.action_email).isVisible());

        // The third location has no data in this source, so its screen shows "Location not found."
        // and the empty container instead of a list.
        screen.get().onBackPressed();
        openLocations().getChildAt(2).performClick();
        await(() -> texts(screen.get().getWindow().getDecorView()).contains("Location not found."));
        assertEquals(View.VISIBLE, current().requireView().findViewById(R.id.empty_container).getVisibility());
    }

    @Test
    public void theStarIsKeptOnTheDeviceAcrossRestarts() {
        Fragment location = openLocation(0);
        // The star starts as the outline icon and turns into the filled icon when tapped.
        // Reopening after a restart must show it still filled. A second tap clears it, and the
        // third opening shows the outline again.
        assertEquals(R.drawable.ic_star_border_white, shadowOf(menuItem(location, R.id.action_favorite_toggle).getIcon()).getCreatedFromResId());
        tapMenu(location, R.id.action_favorite_toggle);
        assertEquals(R.drawable.ic_star_white, shadowOf(menuItem(location, R.id.action_favorite_toggle).getIcon()).getCreatedFromResId());

        Fragment again = openLocation(0);
        assertEquals(R.drawable.ic_star_white, shadowOf(menuItem(again, R.id.action_favorite_toggle).getIcon()).getCreatedFromResId());
        tapMenu(again, R.id.action_favorite_toggle);

        Fragment third = openLocation(0);
        assertEquals(R.drawable.ic_star_border_white, shadowOf(menuItem(third, R.id.action_favorite_toggle).getIcon()).getCreatedFromResId());
    }

    @Test
    public void signedOutUsersAreAskedToLogInAndSignedInOnesReachTheOfferScreenOfTheSource() {
        // With the second argument true, tapping a location asks a signed-out user to log in, and
        // the positive button starts the auth activity.
        useSource("DTN", true);
        openLocations().getChildAt(0).performClick();
        confirmDialog("Log in to see this location's cash bids.");
        assertEquals("com.allelor.scaletickets.view.auth.AppAuthActivity", awaitStartedActivity().getComponent().getClassName());

        useSource("DTN", false);
        Fragment location = openLocation(0);
        // With this source the list card has no make-offer button. It appears only on the crop
        // detail, dimmed to half opacity while signed out, and a tap there asks the user to log
        // in.
        assertEquals(View.GONE, location.requireView().findViewById(R.id.btn_make_offer).getVisibility());
        location.requireView().findViewById(R.id.btn_view_detail).performClick();
        await(() -> current() instanceof CashBidDetailFragment && texts(current().getView()).contains("ZCN26"));
        View makeOffer = current().requireView().findViewById(R.id.btn_make_offer);
        assertEquals(0.5f, makeOffer.getAlpha(), 0f);
        makeOffer.performClick();
        confirmDialog("Log in to make an offer.");
        assertEquals("com.allelor.scaletickets.view.auth.AppAuthActivity", awaitStartedActivity().getComponent().getClassName());

        // Setting a token issued by the server signs the user in without going through the auth
        // screen.
        ScaleTicketApplication.get().getGraph().accessToken().set(TestServer.SERVER.issueToken("u-1001"));
        makeOffer.performClick();
        Intent offer = awaitStartedActivity();
        assertEquals("com.allelor.scaletickets.view.makeoffer.dtn.DtnCreateOfferActivity", offer.getComponent().getClassName());
        // The offer intent carries the bid id, a crop key made of the location id and the crop
        // slug, and the wrapped LocationInfo.
        assertEquals("710101", offer.getStringExtra(CreateOffersCompat.CASH_BID_ID_KEY));
        assertEquals("101-corn", offer.getStringExtra(CreateOffersCompat.CROP_OFFER_KEY));
        assertEquals("Canby Main Elevator", ((LocationInfo) Parcels.unwrap(offer.getParcelableExtra(CreateOffersCompat.INFO_OFFER_KEY))).getName());

        useSource("CQG", false);
        // The other source's offer screen opens straight from the list card and is given no bid
        // id.
        openLocation(0).requireView().findViewById(R.id.btn_make_offer).performClick();
        offer = awaitStartedActivity();
        assertEquals("com.allelor.scaletickets.view.makeoffer.cqg.CreateOfferActivity", offer.getComponent().getClassName());
        assertNull(offer.getStringExtra(CreateOffersCompat.CASH_BID_ID_KEY));
    }
}
