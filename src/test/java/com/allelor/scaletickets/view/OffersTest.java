/*
 * Drives the offer screens end to end on Robolectric against TestServer while signed in. The cash
 * bids screen leads to the offer form of the source set with useSource. The form is filled through
 * its list, date and time dialogs, the confirm fragment submits the offer, and the offers list and
 * detail then show it, including withdrawal. Only one activity runs at a time: start idles the
 * main looper and closes every controller opened before building the next one. Dialogs are driven
 * by calling their handlers directly, followed by a one-second idle of the looper so posted work
 * runs.
 */
package com.allelor.scaletickets.view;

import static com.allelor.scaletickets.TestServer.await;
import static com.allelor.scaletickets.TestServer.awaitStartedActivity;
import static com.allelor.scaletickets.TestServer.useSource;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.allelor.scaletickets.R;
import com.allelor.scaletickets.ScaleTicketApplication;
import com.allelor.scaletickets.TestServer;
import com.allelor.scaletickets.data.model.LocationInfo;
import com.allelor.scaletickets.data.model.event.SubmitNewOfferEvent;
import com.allelor.scaletickets.data.utils.compat.CreateOffersCompat;
import com.allelor.scaletickets.view.cashbid.CashPriceActivity;
import com.allelor.scaletickets.view.cashbid.detail.CashBidDetailFragment;
import com.allelor.scaletickets.view.cashbid.list.CashBidListFragment;
import com.allelor.scaletickets.view.makeoffer.cqg.CreateOfferActivity;
import com.allelor.scaletickets.view.makeoffer.cqg.confirm.CqgConfirmOfferFragment;
import com.allelor.scaletickets.view.makeoffer.dtn.DtnCreateOfferActivity;
import com.allelor.scaletickets.view.offer.OfferActivity;
import com.allelor.scaletickets.view.offer.detail.cqg.CqgOfferDetailFragment;
import com.allelor.scaletickets.view.offer.list.OfferListFragment;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;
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

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Offers through the real screens against the stand-in server, signed in: make, confirm, list, open, withdraw. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class OffersTest {
    /**
     * These are the controllers opened since the last close. close clears the list, so each
     * controller is closed only once.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void signedIn() throws Exception {
        TestServer.freshApp();
        // Clearing the first-launch flag makes MainActivity hand off at once. Waiting for that
        // hand-off lets it finish starting up before the token is set. The first later open closes
        // it.
        RuntimeEnvironment.getApplication().getSharedPreferences("ag.quarevo.scaletickets.canby", Context.MODE_PRIVATE)
                .edit().putBoolean("is_first_app_launch", false).commit();
        open(MainActivity.class, null);
        awaitStartedActivity();
        ScaleTicketApplication.get().getGraph().accessToken().set(TestServer.SERVER.issueToken("u-1001"));
    }

    @After
    public void close() {
        // Idling first lets posted callbacks run while the activities are still alive.
        idle();
        opened.forEach(ActivityController::close);
        opened.clear();
    }

    @Test
    public void aCqgOfferOnACropIsConfirmedListedOpenedAndWithdrawn() {
        // The make-offer intent comes from the cash bids card. open closes the cash bids screen
        // before starting the form.
        BaseActivity screen = open(makeOfferOnCorn("CQG"));
        await(() -> text(screen, R.id.tv_account).equals("Hoffman Farms"));
        assertEquals("Canby Main Elevator Corn", text(screen, R.id.tv_location_name) + " " + text(screen, R.id.tv_commodity));
        tap(screen, R.id.tv_bid);
        // The bid list offers entries written as type and delivery range.
        choose("Cash: Oct 1-31 2026");
        type(screen, R.id.et_quantity, "5000");
        // The quantity field adds thousands separators as the user types.
        assertEquals("5,000", text(screen, R.id.et_quantity));
        tap(screen, R.id.tv_unit_of_measure);
        choose("bu");
        // The expiration is 30 days ahead. It is kept so it can be compared with the detail's
        // MM/dd/yyyy date.
        DateTime expires = DateTime.now().plusDays(30);
        tap(screen, R.id.tv_expiration);
        pickDate(expires);
        type(screen, R.id.et_comment, "Deliver by truck in October");
        idle();
        RecyclerView track = screen.findViewById(R.id.rv_picker);
        // This scrolls the horizontal picker by two item widths, measured on its middle child. The
        // idles before and after let the picker lay out and the smooth scroll finish before
        // submitting.
        track.smoothScrollBy(2 * track.getChildAt(track.getChildCount() / 2).getWidth(), 0);
        idle();
        tap(screen, R.id.btn_submit);

        String id = confirm(screen, "Canby Main Elevator|Hoffman Farms|Corn|4.52|5,000 bu");
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.NEGATIVE).performClick();
        assertTrue(screen.isFinishing());
        BaseActivity offers = open(awaitStartedActivity());
        View row = row(offers, id);
        // The list row shows the quantity without separators ("5000 bu"), unlike the confirm
        // summary ("5,000 bu").
        assertTrue(texts(row), texts(row).contains("Canby Main Elevator\nCommodity\nCorn\nQuantity\n5000 bu\nPrice\n4.52\nStatus\nWorking\n"));

        row.findViewById(R.id.btn_view_detail).performClick();
        String detail = detail(offers);
        assertTrue(detail, detail.contains("Offer #" + id + "\nWorking\nLocation\nCanby Main Elevator\nCommodity\nCorn\nType\nCash\n"
                + "Price\n4.52\nAccount\nHoffman Farms\nQuantity\n5000 bu\nDelivery period\n10/01/2026 - 10/31/2026\n"
                + "Expiration\n" + expires.toString("MM/dd/yyyy") + "\nComments\nDeliver by truck in October\nWithdraw offer\n"));
        tap(offers, R.id.btn_withdraw);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        await(() -> current(offers) instanceof OfferListFragment && texts(row(offers, id)).contains("Status\nWithdrawn\n"));
    }

    @Test
    public void aDtnOfferOnABidIsConfirmedEvenWhenTheAnswerComesWhilePausedAndListedWithItsEntries() {
        BaseActivity cashBids = (BaseActivity) corn("DTN").requireActivity();
        cashBids.findViewById(R.id.btn_view_detail).performClick();
        await(() -> current(cashBids) instanceof CashBidDetailFragment && current(cashBids).requireView().findViewById(R.id.btn_make_offer) != null);
        current(cashBids).requireView().findViewById(R.id.btn_make_offer).performClick();
        Intent intent = awaitStartedActivity();
        assertEquals("710101", intent.getStringExtra(CreateOffersCompat.CASH_BID_ID_KEY));
        // start is used instead of open so the controller stays available to pause and resume the
        // form.
        ActivityController<DtnCreateOfferActivity> controller = start(DtnCreateOfferActivity.class, intent);
        BaseActivity screen = controller.get();
        await(() -> text(screen, R.id.tv_offer_account).equals("Hoffman Farms"));
        assertTrue(texts(screen.getWindow().getDecorView()).contains("Canby Main Elevator\nCommodity\nCorn\nDelivery period\n"
                + "07/01/2026 - 07/31/2026\nFutures month\nZCN26\nCash price\n4.4525\nBasis\n-0.3000\nFutures price\n4.7525\n"));
        tap(screen, R.id.tv_offer_type);
        choose("Cash");
        type(screen, R.id.et_offer_quantity, "3000");
        screen.findViewById(R.id.rb_offer_to_sell).performClick();
        type(screen, R.id.et_offer_price, "4.61");
        tap(screen, R.id.tv_offer_expiration);
        DateTime today = DateTime.now();
        pickDate(today);
        // Choosing the date opens a time dialog, set here to 14:30 before accepting.
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(14, 30);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        tap(screen, R.id.tv_offer_delivery_method);
        choose("Rail");
        type(screen, R.id.et_offer_comments, "Rail car 4 of 6");
        ((CompoundButton) screen.findViewById(R.id.cb_accept_toc)).setChecked(true);
        tap(screen, R.id.btn_offer_submit);

        await(() -> current(screen) instanceof CqgConfirmOfferFragment);
        ((CompoundButton) screen.findViewById(R.id.cb_accept_toc)).setChecked(true);
        screen.findViewById(R.id.btn_offer_confirm).performClick();
        // The form is paused before the server answers. The result arrives as a sticky
        // SubmitNewOfferEvent, and after resume the success dialog still appears.
        controller.pause();
        await(() -> EventBus.getDefault().getStickyEvent(SubmitNewOfferEvent.class) != null);
        controller.resume();
        String id = confirm(screen, "Canby Main Elevator|Hoffman Farms|Corn|4.61|3,000 bu");
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(screen.isFinishing());

        // The offers list is opened directly here, not through the success dialog.
        BaseActivity offers = open(new Intent(RuntimeEnvironment.getApplication(), OfferActivity.class));
        View row = row(offers, id);
        assertTrue(texts(row), texts(row).contains("Corn\nQuantity\n3000 bu\nPrice\n4.61\nStatus\nWorking\nDelivery method\nRail\n"));
        row.findViewById(R.id.btn_view_detail).performClick();
        String detail = detail(offers);
        assertTrue(detail, detail.contains("Type\nCash\nPrice\n4.61\nAccount\nHoffman Farms\nQuantity\n3000 bu\nDelivery period\n"
                + "07/01/2026 - 07/31/2026\nExpiration\n" + today.toString("MM/dd/yyyy") + "\nComments\nRail car 4 of 6\n"));
    }

    @Test
    public void theCqgFormTakesAMillionButNotMoreAndSubmitsOnlyWhenComplete() {
        BaseActivity screen = open(makeOfferOnCorn("CQG"));
        await(() -> text(screen, R.id.tv_account).equals("Hoffman Farms"));
        // A value above 1,000,000 is refused: the field is left empty and the range error is
        // shown, while exactly 1,000,000 is accepted.
        type(screen, R.id.et_quantity, "1000001");
        assertEquals("", text(screen, R.id.et_quantity));
        assertEquals("Enter a quantity from 0 to 1,000,000.", text(screen, R.id.tv_quantity_error));
        type(screen, R.id.et_quantity, "1000000");
        assertEquals("1,000,000", text(screen, R.id.et_quantity));
        tap(screen, R.id.tv_bid);
        choose("Basis: Jul 1-31 2026");
        tap(screen, R.id.tv_unit_of_measure);
        choose("mt");
        // Submit stays disabled until the expiration, the last missing field, is chosen.
        assertTrue(!screen.findViewById(R.id.btn_submit).isEnabled());
        tap(screen, R.id.tv_expiration);
        pickDate(DateTime.now().plusDays(1));
        assertTrue(screen.findViewById(R.id.btn_submit).isEnabled());
        // The 257-character comment, built by replacing the NUL chars of a new char array with
        // 'x', is refused whole and leaves the field empty.
        type(screen, R.id.et_comment, new String(new char[257]).replace('\0', 'x'));
        assertEquals("", text(screen, R.id.et_comment));
    }

    @Test
    public void aCropMissingFromTheLocationSaysSoAndLeavesNoSpinner() {
        useSource("CQG", false);
        // The crop key names a crop this location does not offer. The dialog explains this, and
        // progressDialog is null, which shows the spinner was dismissed.
        BaseActivity screen = open(new Intent(RuntimeEnvironment.getApplication(), CreateOfferActivity.class)
                .putExtra(CreateOffersCompat.CROP_OFFER_KEY, "101-barley")
                .putExtra(CreateOffersCompat.INFO_OFFER_KEY, Parcels.wrap(new LocationInfo(101, "Canby Main Elevator", null, null, null))));
        await(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && "This crop is not offered at this location any more.".equals(content(ShadowDialog.getLatestDialog())));
        assertNull(((BaseFragment) current(screen)).progressDialog);
    }

    @Test
    public void theDtnFormChecksItsEntriesInOrderAndAnOfferWithoutABidIsRefusedByTheServer() {
        // The form is opened without a bid id, so the cash price shows "-" and the server later
        // refuses the offer.
        BaseActivity screen = open(new Intent(RuntimeEnvironment.getApplication(), DtnCreateOfferActivity.class)
                .putExtra(CreateOffersCompat.CROP_OFFER_KEY, "101-corn")
                .putExtra(CreateOffersCompat.INFO_OFFER_KEY, Parcels.wrap(new LocationInfo(101, "Canby Main Elevator", null, null, null))));
        await(() -> text(screen, R.id.tv_offer_account).equals("Hoffman Farms"));
        assertTrue(texts(screen.getWindow().getDecorView()).contains("Cash price\n-\n"));
        ((CompoundButton) screen.findViewById(R.id.cb_accept_toc)).setChecked(true);
        tap(screen, R.id.btn_offer_submit);
        // Only the first failing entry is flagged: the offer type gets the error, and the quantity
        // does not yet.
        assertEquals("Choose an offer type.", error(screen, R.id.tv_offer_type));
        assertNull(((TextView) screen.findViewById(R.id.et_offer_quantity)).getError());
        tap(screen, R.id.tv_offer_type);
        choose("HTA");
        type(screen, R.id.et_offer_quantity, "1000001");
        // The over-limit quantity is cleared, so the next submit flags the quantity as missing.
        assertEquals("", text(screen, R.id.et_offer_quantity));
        tap(screen, R.id.btn_offer_submit);
        assertEquals("Enter a quantity above 0.", error(screen, R.id.et_offer_quantity));

        type(screen, R.id.et_offer_quantity, "1000000");
        screen.findViewById(R.id.rb_offer_to_buy).performClick();
        type(screen, R.id.et_offer_price, "0.12");
        tap(screen, R.id.tv_offer_expiration);
        pickDate(DateTime.now());
        ((TimePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        tap(screen, R.id.tv_offer_delivery_method);
        choose("Truck");
        tap(screen, R.id.btn_offer_submit);
        await(() -> current(screen) instanceof CqgConfirmOfferFragment);
        ((CompoundButton) screen.findViewById(R.id.cb_accept_toc)).setChecked(true);
        tap(screen, R.id.btn_offer_confirm);
        await(() -> "An offer is made on a bid.".equals(content(ShadowDialog.getLatestDialog())));
        // After the refusal the confirm button is still clickable, so the user can try again.
        assertTrue(screen.findViewById(R.id.btn_offer_confirm).isClickable());
    }

    @Test
    public void theDrawerOpensTheOffersWhereAFilledOfferCannotBeWithdrawn() {
        BaseActivity offers = open(new Intent(RuntimeEnvironment.getApplication(), OfferActivity.class));
        androidx.appcompat.widget.Toolbar toolbar = offers.findViewById(R.id.toolbar);
        // Clicking the navigation icon opens the drawer. Its "My Offers" entry starts
        // OfferActivity even from OfferActivity itself.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        TestServer.tapDrawerEntry(offers.findViewById(R.id.nav_view), "My Offers");
        assertEquals(OfferActivity.class.getName(), awaitStartedActivity().getComponent().getClassName());

        // This is a filled offer the server already holds. Its detail must not offer withdrawal.
        row(offers, "50001").findViewById(R.id.btn_view_detail).performClick();
        String detail = detail(offers);
        assertTrue(detail, detail.contains("Offer #50001\nFilled\n") && detail.endsWith("Comments\nFilled at the elevator.\n"));
        assertEquals(View.GONE, offers.findViewById(R.id.container_offer_withdraw).getVisibility());
    }

    /** The intent of "make offer" on location 101's corn card in the cash bids screen, the source set first. */
    private Intent makeOfferOnCorn(String source) {
        corn(source).requireView().findViewById(R.id.btn_make_offer).performClick();
        return awaitStartedActivity();
    }

    private Fragment corn(String source) {
        useSource(source, false);
        BaseActivity cashBids = open(new Intent(RuntimeEnvironment.getApplication(), CashPriceActivity.class));
        RecyclerView locations = cashBids.findViewById(R.id.recycler_view);
        await(() -> locations.getChildCount() == 3);
        locations.getChildAt(0).performClick();
        // The list fragment appears before its data, so this also waits for the Corn card.
        await(() -> current(cashBids) instanceof CashBidListFragment && texts(current(cashBids).getView()).contains("Corn"));
        return current(cashBids);
    }

    /** Confirms the offer shown (its summary checked) and returns the id the success dialog gives. */
    private String confirm(BaseActivity screen, String summary) {
        await(() -> current(screen) instanceof CqgConfirmOfferFragment);
        // Joining five fields with '|' checks them in one assertion, and a mismatch shows all of
        // them.
        assertEquals(summary, String.join("|", text(screen, R.id.tv_location), text(screen, R.id.tv_account),
                text(screen, R.id.tv_commodity), text(screen, R.id.tv_price), text(screen, R.id.tv_quantity)));
        // If the caller has not ticked the box, confirm must be disabled until it is ticked.
        // Callers that tick and tap themselves skip this step.
        if (!((CompoundButton) screen.findViewById(R.id.cb_accept_toc)).isChecked()) {
            assertTrue(!screen.findViewById(R.id.btn_offer_confirm).isEnabled());
            ((CompoundButton) screen.findViewById(R.id.cb_accept_toc)).setChecked(true);
            tap(screen, R.id.btn_offer_confirm);
        }
        await(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && content(ShadowDialog.getLatestDialog()).startsWith("Your offer #"));
        // The id is the run of digits in the success message. A message in any other form fails
        // the match.
        Matcher id = Pattern.compile("Your offer #(\\d+) has been submitted.").matcher(content(ShadowDialog.getLatestDialog()));
        assertTrue(id.matches());
        return id.group(1);
    }

    /** The offers list's row of the offer. */
    private View row(BaseActivity offers, String id) {
        View[] row = new View[1];
        await(() -> {
            // Until the list fragment is back, no row can be the one sought.
            if (!(current(offers) instanceof OfferListFragment)) return false;
            RecyclerView list = offers.findViewById(R.id.recycler_view);
            for (int i = 0; i < list.getChildCount(); i++) {
                // The trailing newline keeps the id from matching a longer id that starts with the
                // same digits. If rows repeat, the last match wins.
                if (texts(list.getChildAt(i)).startsWith("Offer #" + id + "\n")) {
                    row[0] = list.getChildAt(i);
                }
            }
            return row[0] != null;
        });
        return row[0];
    }

    /** The detail screen's texts once the server's offer is shown. */
    private String detail(BaseActivity offers) {
        // The detail fragment is shown before the server's offer loads, so this waits for the
        // location line too.
        await(() -> current(offers) instanceof CqgOfferDetailFragment
                && texts(current(offers).getView()).contains("Location\nCanby Main Elevator\n"));
        return texts(current(offers).getView());
    }

    private BaseActivity open(Intent intent) {
        Class<? extends BaseActivity> screen;
        try {
            // The activity class comes from the intent's component name. A missing class becomes
            // an AssertionError, and a class that is not a BaseActivity makes asSubclass throw.
            screen = Class.forName(intent.getComponent().getClassName()).asSubclass(BaseActivity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        return open(screen, intent);
    }

    private <T extends android.app.Activity> T open(Class<T> screen, Intent intent) {
        return start(screen, intent).get();
    }

    /** Starts the screen, the one before closed (only one screen is in front, as on a device). */
    private <T extends android.app.Activity> ActivityController<T> start(Class<T> screen, Intent intent) {
        // Closing everything first keeps one activity in front, so paused screens do not go on
        // handling events.
        close();
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        return controller;
    }

    private static Fragment current(BaseActivity screen) {
        return screen.getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }

    private static void tap(BaseActivity screen, int id) {
        screen.findViewById(id).performClick();
        idle();
    }

    private static void type(BaseActivity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /** Picks the item of the list dialog shown. */
    private static void choose(String item) {
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The selection handler is called directly with a throwaway view. An item not in the list
        // is passed as index -1.
        dialog.onItemSelected(dialog, new View(dialog.getContext()), dialog.getItems().indexOf(item), item, false);
        idle();
    }

    private static void pickDate(DateTime date) {
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Joda months run from 1 to 12 and DatePicker months from 0 to 11, hence the minus one.
        picker.updateDate(date.getYear(), date.getMonthOfYear() - 1, date.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static String text(BaseActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String error(BaseActivity screen, int id) {
        CharSequence error = ((TextView) screen.findViewById(id)).getError();
        // This returns null when no error is set, so callers can use assertNull.
        return error == null ? null : error.toString();
    }

    private static String content(Dialog dialog) {
        // A dialog that is not a MaterialDialog gives "", so the waits' comparisons simply fail
        // instead of throwing ClassCastException.
        return dialog instanceof MaterialDialog ? ((MaterialDialog) dialog).getContentView().getText().toString() : "";
    }

    private static void idle() {
        // idleFor moves the main looper's clock forward one second, running tasks posted with
        // short delays as well as immediate ones.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static String texts(View view) {
        StringBuilder texts = new StringBuilder();
        // Each visible, non-empty TextView adds its text and a newline, depth first in child
        // order. A group that is not visible is skipped along with all its children.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE && ((TextView) view).getText().length() > 0) {
            texts.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts.toString();
    }
}
