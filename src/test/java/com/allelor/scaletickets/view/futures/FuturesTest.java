/*
 * Exercises the futures screens under Robolectric, with a tall screen qualifier so every list row
 * is laid out at once. Each test starts from a fresh app and a MainActivity that has loaded the
 * config, then opens FuturesActivity and reads its RecyclerView: a time-stamp row, one card per
 * crop and a disclaimer, which is why five children are awaited. Some tests post GetFuturesEvent
 * values straight to the EventBus to drive the empty and error states. The last ones build row
 * views directly to check colour, rounding and expand state without a screen, and every activity
 * opened is recorded so teardown can destroy it.
 */
package com.allelor.scaletickets.view.futures;

import static com.allelor.scaletickets.TestServer.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.allelor.scaletickets.R;
import com.allelor.scaletickets.ScaleTicketApplication;
import com.allelor.scaletickets.TestServer;
import com.allelor.scaletickets.data.domain.base.ApiError;
import com.allelor.scaletickets.data.mock.MockFuturesApi;
import com.allelor.scaletickets.data.model.CqgFuture;
import com.allelor.scaletickets.data.model.CqgFutureCrop;
import com.allelor.scaletickets.data.model.ExpandableViewCoupler;
import com.allelor.scaletickets.data.model.IFuture;
import com.allelor.scaletickets.data.model.MetaLastUpdated;
import com.allelor.scaletickets.data.model.event.GetFuturesEvent;
import com.allelor.scaletickets.data.service.retrofit.api.FuturesApi;
import com.allelor.scaletickets.modules.apis.FuturesApiModule;
import com.allelor.scaletickets.utils.ConfigUtils;
import com.allelor.scaletickets.utils.DateUtils;
import com.allelor.scaletickets.view.MainActivity;
import com.allelor.scaletickets.view.custom.ExpandableFutureView;
import com.allelor.scaletickets.view.custom.FutureCropRowView;
import com.allelor.scaletickets.view.futures.detail.FutureDetailFragment;
import com.allelor.scaletickets.view.futures.list.FutureListFragment;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import okhttp3.OkHttpClient;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Futures against the stand-in server: the list, a crop's contracts, refresh, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2400dp")
public class FuturesTest {
    /**
     * Each controller built through start is kept here so close can pause, stop and destroy it
     * after the test.
     */
    private final List<ActivityController<?>> activities = new ArrayList<>();
    /**
     * Built and paused in loadConfig, so close goes on from stop rather than pausing it a second
     * time.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void loadConfig() {
        TestServer.freshApp();
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // The screens below depend on the loaded config, so setup blocks until ConfigUtils reports
        // it set.
        TestServer.await(ConfigUtils::isSet);
        // It finished for the welcome screen: paused, it no longer takes the screens' events.
        main.pause();
    }

    @After
    public void close() {
        // Started activities are still resumed, so they need the full pause, stop, destroy
        // sequence, unlike main.
        main.stop().destroy();
        for (ActivityController<?> activity : activities) {
            activity.pause().stop().destroy();
        }
    }

    /**
     * setup takes the activity through create, start and resume; a null intent is passed as it is
     * to Robolectric, which the tests use to open the list screen directly.
     */
    private <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        activities.add(controller);
        return controller.get();
    }

    /** The futures screen with the server's list shown: time stamp, one card per crop, disclaimer. */
    private RecyclerView futuresList(Activity futures) {
        RecyclerView list = futures.findViewById(R.id.recycler_view);
        // Five children: the time stamp at 0, Corn, Soybeans and Wheat at 1 to 3, and the
        // disclaimer at 4.
        TestServer.await(() -> list.getChildCount() == 5);
        return list;
    }

    private static FutureListFragment listFragment(Activity futures) {
        // frame_container holds the list only until a card is tapped; after that it holds the
        // detail fragment and this cast fails.
        return (FutureListFragment) ((FuturesActivity) futures).getSupportFragmentManager()
                .findFragmentById(R.id.frame_container);
    }

    @Test
    public void theDrawerOpensEachCropsContractsWithTheServersPrices() {
        main.get().openDrawer();
        // Tapping the entry only records a started intent; awaitStartedActivity fetches it and
        // start builds the screen from it.
        TestServer.tapDrawerEntry(main.get().findViewById(R.id.nav_view), "Futures");
        Activity futures = start(FuturesActivity.class, TestServer.awaitStartedActivity(FuturesActivity.class));
        RecyclerView list = futuresList(futures);

        assertEquals("Futures", ((Toolbar) futures.findViewById(R.id.toolbar)).getTitle());
        // The expected text runs the server's time through the same DateUtils formatter, so the
        // check pins the prefix and the timestamp value, not the date format.
        assertEquals("Last updated " + DateUtils.formatForLastUpdated(new DateTime("2024-05-01T14:30:00-05:00")),
                text(list.getChildAt(0), R.id.tv_time_stamp));
        String[] crops = {"Corn", "Soybeans", "Wheat"};
        // Contract rows per crop in the server's order, Corn 3, Soybeans 3, Wheat 2, counted as
        // the children of each card's futures_container.
        int[] months = {3, 3, 2};
        for (int i = 0; i < 3; i++) {
            // i + 1 skips the time-stamp row at index 0.
            assertEquals(crops[i], text(list.getChildAt(i + 1), R.id.tv_crop));
            assertEquals(months[i], ((ViewGroup) list.getChildAt(i + 1).findViewById(R.id.futures_container)).getChildCount());
        }
        View cornJuly = ((ViewGroup) list.getChildAt(1).findViewById(R.id.futures_container)).getChildAt(0);
        assertEquals("Jul 2024", text(cornJuly, R.id.tv_date));
        // Prices are shown with four decimal places.
        assertEquals("4.4625", text(cornJuly, R.id.tv_last));
        assertEquals("0.0125", text(cornJuly, R.id.tv_change));
        View disclaimer = list.getChildAt(4);
        assertEquals("Futures quotes are delayed at least 10 minutes.", text(disclaimer, R.id.tv_disclaimer));
        // On this screen the disclaimer row hides both of its buttons.
        assertEquals(View.GONE, disclaimer.findViewById(R.id.btn_left_button).getVisibility());
        assertEquals(View.GONE, disclaimer.findViewById(R.id.btn_right_button).getVisibility());
    }

    @Test
    public void tappingACardOpensTheCropWhoseContractsExpand() {
        Activity futures = start(FuturesActivity.class, null);
        // Child 2 is the Soybeans card: 0 is the time stamp and 1 is Corn.
        futuresList(futures).getChildAt(2).findViewById(R.id.cv_future_crop).performClick();
        // Idling commits the fragment transaction the click started, before the fragment is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();

        Fragment shown = ((FuturesActivity) futures).getSupportFragmentManager().findFragmentById(R.id.frame_container);
        assertEquals(FutureDetailFragment.class, shown.getClass());
        // The detail view must sit directly in frame_container, in place of the list.
        assertSame(futures.findViewById(R.id.frame_container), shown.requireView().getParent());
        assertEquals("Soybeans", ((Toolbar) shown.requireView().findViewById(R.id.toolbar)).getTitle());
        RecyclerView contracts = shown.requireView().findViewById(R.id.recycler_view);
        // Three contracts, the same count the list test finds in the Soybeans card.
        TestServer.await(() -> contracts.getChildCount() == 3);
        View july = contracts.getChildAt(0);
        assertEquals("11.6850", text(july, R.id.tv_collapsed_last));
        // Rows start collapsed, showing only the collapsed last price.
        assertEquals(View.GONE, july.findViewById(R.id.expanded_container).getVisibility());

        july.findViewById(R.id.cv_future_date).performClick();
        assertEquals(View.VISIBLE, july.findViewById(R.id.expanded_container).getVisibility());
        // Expanding shows the full container and hides the last/change bar, so the two states are
        // never shown together.
        assertEquals(View.GONE, july.findViewById(R.id.last_change_bar).getVisibility());
        int[] ids = {R.id.tv_open, R.id.tv_high, R.id.tv_low, R.id.tv_last, R.id.tv_previous, R.id.tv_close, R.id.tv_change};
        // Change follows from these numbers: last 11.6850 minus previous 11.6100 gives 0.0750.
        String[] values = {"11.6200", "11.7075", "11.5800", "11.6850", "11.6100", "11.6100", "0.0750"};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(values[i], text(july, ids[i]));
        }
    }

    @Test
    public void pullToRefreshReloadsTheList() {
        Activity futures = start(FuturesActivity.class, null);
        futuresList(futures);
        FutureListFragment fragment = listFragment(futures);
        // Reference taken before the refresh; a reload that kept the same list object would fail
        // the assertNotSame below.
        Object before = fragment.presenter.futureCrops;
        SwipeRefreshLayout swipe = futures.findViewById(R.id.swipe_refresh);

        TestServer.pullToRefresh(swipe);
        // The spinner stops when the reload ends, which is what this waits for.
        TestServer.await(() -> !swipe.isRefreshing());

        assertNotSame(before, fragment.presenter.futureCrops);
        assertEquals(3, fragment.presenter.futureCrops.size());
        // A pull-to-refresh must not leave a progress dialog up.
        assertNull(fragment.progressDialog);
    }

    @Test
    public void anEmptyListShowsTheEmptyStateAndAnErrorOffersRetry() {
        Activity futures = start(FuturesActivity.class, null);
        RecyclerView list = futuresList(futures);
        View empty = futures.findViewById(R.id.empty_container);

        // Sticky posts reach the fragment as if loaded; an empty list with a fresh time stamp
        // swaps the RecyclerView for the empty container.
        EventBus.getDefault().postSticky(new GetFuturesEvent(Collections.emptyList(), new MetaLastUpdated(DateTime.now())));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(View.GONE, list.getVisibility());

        // An ApiError with a message and code 503 must show that message in a snackbar on the
        // activity's window.
        EventBus.getDefault().postSticky(new GetFuturesEvent(new ApiError("Futures are unavailable.", 503)));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Futures are unavailable.", text(futures.getWindow().getDecorView(), R.id.snackbar_text));

        futures.findViewById(R.id.snackbar_action).performClick();
        // The snackbar's action reloads; waiting for both a visible list and a cleared progress
        // dialog marks the reload as finished.
        TestServer.await(() -> list.getVisibility() == View.VISIBLE && listFragment(futures).progressDialog == null);
        assertEquals(View.GONE, empty.getVisibility());
    }

    @Test
    public void theChangeSignColoursTheChange() {
        // The views need the app theme to inflate, and wrapping the application context supplies
        // it without an activity.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        int[] signs = {1, -1, 0};
        // Sign 1 maps to green, -1 to red and 0 to the dark text colour, and the crop row and the
        // expandable contract must agree on each.
        int[] colours = {R.color.positive_change_green, R.color.negative_change_red, R.color.dark_text};
        for (int i = 0; i < signs.length; i++) {
            // Everything but the sign is the same in each pass, so only the sign can change the
            // colour.
            CqgFuture future = new CqgFuture("0.25", signs[i], null, null, null, null, "5", null, null, null, null);
            FutureCropRowView row = new FutureCropRowView(context);
            row.setup(future);
            ExpandableFutureView contract = new ExpandableFutureView(context);
            // The callback returns null; nothing checked here uses it.
            contract.setup(new ExpandableViewCoupler<>(future, false), () -> null);
            int colour = ContextCompat.getColor(context, colours[i]);
            assertEquals(colour, ((TextView) row.findViewById(R.id.tv_change)).getCurrentTextColor());
            assertEquals(colour, ((TextView) contract.findViewById(R.id.tv_collapsed_change)).getCurrentTextColor());
        }
    }

    @Test
    public void theCloseRoundsLikeThePrices() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        ExpandableFutureView contract = new ExpandableFutureView(context);
        // 5.03125 has five decimals; shown with four, the trailing 5 rounds up to 5.0313, and last
        // and close must round the same way.
        contract.setup(new ExpandableViewCoupler<>(
                new CqgFuture(null, null, null, null, "5.03125", null, "5.03125", null, null, null, null), false), () -> null);
        assertEquals("5.0313", text(contract, R.id.tv_last));
        assertEquals("5.0313", text(contract, R.id.tv_close));
    }

    @Test
    public void aContractKeepsItsExpandedStateWhenItsRowIsReused() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        // The coupler carries the expanded flag with the item, so the state survives the view
        // being bound to other data.
        ExpandableViewCoupler<IFuture> expanded = new ExpandableViewCoupler<>(new CqgFuture(), false);
        ExpandableFutureView row = new ExpandableFutureView(context);
        row.setup(expanded, () -> null);
        row.findViewById(R.id.cv_future_date).performClick();
        assertEquals(true, expanded.isExpanded());

        // Binding a collapsed coupler to the same view collapses it, and binding the first one
        // again restores it, as a RecyclerView reusing the row would.
        row.setup(new ExpandableViewCoupler<>(new CqgFuture(), false), () -> null);
        assertEquals(View.GONE, row.findViewById(R.id.expanded_container).getVisibility());
        row.setup(expanded, () -> null);
        assertEquals(View.VISIBLE, row.findViewById(R.id.expanded_container).getVisibility());
        // A second click flips the item's flag back and shows the collapsed bar again.
        row.findViewById(R.id.cv_future_date).performClick();
        assertEquals(false, expanded.isExpanded());
        assertEquals(View.VISIBLE, row.findViewById(R.id.last_change_bar).getVisibility());
    }

    @Test
    public void mockModeAnswersFromTheAppsMockData() throws IOException {
        // The app's own Gson from the graph, so mock data is parsed the same way as server
        // responses.
        Gson gson = ScaleTicketApplication.get().getGraph().gson();
        // Mock mode is on, and the first crop's last price comes back as 4.42, unlike the 4.4625
        // the server's list shows, which tells the two sources apart.
        FuturesApi api = new FuturesApiModule().provideFuturesApi(
                new OkHttpClient(), gson, "http://localhost/mock/", true, new MockFuturesApi(gson));

        CqgFutureCrop corn = api.getFutures().execute().body().getItems().get(0);
        assertEquals("Corn", corn.getName());
        assertEquals("4.42", corn.getFutures().get(0).getLast());
    }
}
