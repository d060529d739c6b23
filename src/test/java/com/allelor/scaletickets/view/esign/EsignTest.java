/*
 * Tests the e-sign screens against TestServer as a signed-in user. Setup stores an issued token,
 * starts MainActivity and waits for the config. Teardown destroys any screens a test built and
 * clears sticky EventBus events so none leak into the next test. open builds EsignActivity and
 * waits for its two pages: page 0 lists unsigned contracts, page 1 signed ones. For signing, the
 * test posts the server's form over HTTP and feeds the URL it forwards to into the WebView's
 * client. Other tests cover previews, file names, a user with no accounts, and failures.
 */
package com.allelor.scaletickets.view.esign;

import static com.allelor.scaletickets.TestServer.awaitStartedActivity;
import static com.allelor.scaletickets.TestServer.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.allelor.scaletickets.R;
import com.allelor.scaletickets.ScaleTicketApplication;
import com.allelor.scaletickets.TestServer;
import com.allelor.scaletickets.data.model.event.FileEvent;
import com.allelor.scaletickets.data.mock.MockFileApi;
import com.allelor.scaletickets.data.service.FileDownloadCallback;
import com.allelor.scaletickets.data.service.FileService;
import com.allelor.scaletickets.modules.NetworkModule;
import com.allelor.scaletickets.utils.ConfigUtils;
import com.allelor.scaletickets.view.MainActivity;
import com.allelor.scaletickets.view.esign.webview.EsignWebViewActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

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

/** E-sign as a signed-in user runs it: the contract list from the server, previews and signing. */
@RunWith(RobolectricTestRunner.class)
public class EsignTest {
    private ActivityController<MainActivity> main;
    /**
     * Set by open or by a test; it stays null in tests that never build it, so teardown skips it
     * then, and likewise web.
     */
    private ActivityController<EsignActivity> controller;
    /**
     * Set only by startSigning.
     */
    private ActivityController<EsignWebViewActivity> web;
    /**
     * Set by open; page() reads its children.
     */
    private ViewPager pager;

    @Before
    public void signInAndLoadTheConfig() {
        TestServer.freshApp();
        ScaleTicketApplication.get().getGraph().accessToken().set(TestServer.SERVER.issueToken("u-1001"));
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // Tests open e-sign only after the config is in place; isSet is polled until
        // MainActivity's load has set it.
        TestServer.await(ConfigUtils::isSet);
    }

    @After
    public void close() {
        main.pause().stop().destroy();
        for (ActivityController<?> screen : new ActivityController<?>[]{controller, web}) {
            if (screen != null) {
                screen.pause().stop().destroy();
            }
        }
        // save() and the tests read the latest sticky event, so a leftover one from an earlier
        // test would be taken for this test's result.
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Test
    public void theDrawerOpensTheServersContractsSplitIntoUnsignedAndSigned() {
        // Goes in through the drawer's E-Sign entry, as a user would, and then builds the activity
        // from the Intent that entry started.
        main.get().openDrawer();
        TestServer.tapDrawerEntry(main.get().findViewById(R.id.nav_view), "E-Sign");
        open(awaitStartedActivity(EsignActivity.class));

        // Each row's texts come out in order, joined by newlines: title, contract number, then the
        // Sign button or the signed date.
        String unsigned = texts(page(0)), signed = texts(page(1));
        assertTrue(unsigned, unsigned.contains("Corn cash sale, 5,000 bu, October delivery\nContract #2001\nSign"));
        assertFalse(unsigned, unsigned.contains("#1987"));
        assertTrue(signed, signed.contains("Contract #1987\nSigned 06/12/2024"));
        // "Sign\n" matches only a Sign button followed by further text, so "Signed 06/12/2024"
        // ("Sign" followed by "e") does not match.
        assertFalse(signed, signed.contains("#2001") || signed.contains("Sign\n"));
    }

    @Test
    public void aUserWithoutAccountsSeesTheNoAccountsStateWithTheTabsOff() {
        // Replaces the token for u-1001 with one for u-1002, a user the server gives no accounts.
        ScaleTicketApplication.get().getGraph().accessToken().set(TestServer.SERVER.issueToken("u-1002"));
        controller = Robolectric.buildActivity(EsignActivity.class).setup();
        View noAccounts = controller.get().findViewById(R.id.view_no_accounts);
        TestServer.await(() -> noAccounts.getVisibility() == View.VISIBLE);
        assertTrue(texts(noAccounts).startsWith("You have no accounts with Canby Grain Cooperative to sign contracts"));
        BottomNavigationView tabs = controller.get().findViewById(R.id.bottom_navigation);
        // The second tab, index 1, is expected to be disabled.
        assertFalse(tabs.getMenu().getItem(1).isEnabled());
    }

    @Test
    public void previewSavesTheFileAndOffersItToAViewer() throws IOException {
        open(null);
        // Tapping the row itself, not its sign button, downloads the contract to preview.
        row(page(0), "Contract #2001").performClick();

        // The viewer is offered through a chooser, which carries the VIEW Intent in EXTRA_INTENT.
        Intent chooser = awaitStartedActivity(intent -> Intent.ACTION_CHOOSER.equals(intent.getAction()));
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        // Compared with assertEquals, so read permission must be the only flag set.
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, view.getFlags());
        Uri uri = view.getData();
        assertEquals("content://ag.quarevo.scaletickets.canby.fileprovider/downloads/contract-2001.pdf", uri.toString());
        // The provider itself must report the PDF type for the URI, not only the Intent.
        assertEquals("application/pdf", controller.get().getContentResolver().getType(uri));
        File saved = new File(RuntimeEnvironment.getApplication().getCacheDir(), "downloads/contract-2001.pdf");
        // Read as ISO-8859-1 so each byte becomes exactly one character, and binary PDF bytes
        // can't break the string checks.
        String pdf = new String(Files.readAllBytes(saved.toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(pdf, pdf.startsWith("%PDF-1.4") && pdf.contains("(Contract #2001)' (Seller: Dale Hoffman)'"));
        // progressDialog back to null shows the download ended the progress.
        assertNull(fragment().progressDialog);
    }

    @Test
    public void signingMovesTheContractToSigned() throws IOException {
        open(null);
        // The list is paused while the signing screen runs in front of it and resumed afterwards;
        // the success dialog is checked after the resume.
        controller.pause();
        String signingUrl = startSigning("Contract #2002");
        // Posts the form with action=sign and a signer name; finishSigning gives the URL the page
        // forwarded to to the WebView's client.
        finishSigning(completionOf(signingUrl, "action=sign&signer_name=Dale+Hoffman"));
        controller.resume();

        MaterialDialog success = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("The contract is signed.", success.getContentView().getText().toString());
        // Closing the success dialog with its negative button must select the signed tab. The
        // contract's move is polled for, since the list reloads from the server.
        success.getActionButton(DialogAction.NEGATIVE).performClick();
        BottomNavigationView tabs = controller.get().findViewById(R.id.bottom_navigation);
        assertEquals(R.id.action_signed, tabs.getSelectedItemId());
        TestServer.await(() -> texts(page(1)).contains("Contract #2002\nSigned"));
        assertEquals(1, pager.getCurrentItem());
        assertFalse(texts(page(0)).contains("#2002"));
    }

    @Test
    public void aSigningThatDoesNotEndSignedShowsTheError() throws IOException {
        open(null);
        String signingUrl = startSigning("Contract #2001");
        // A decline still ends the signing screen, but the URL it ends on doesn't report a
        // signing, so an error dialog follows.
        WebView webView = finishSigning(completionOf(signingUrl, "action=decline"));
        // The client does not take over the signing page's own URL: false lets the WebView load
        // it.
        assertFalse(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, signingUrl));

        MaterialDialog error = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("The contract could not be signed. Please try again.",
                error.getContentView().getText().toString());
        // Refreshing shows the declined contract is still on the unsigned page.
        fragment().presenter.onRefreshData();
        TestServer.await(() -> texts(page(0)).contains("Contract #2001\nSign"));
    }

    @Test
    public void aSavedFileKeepsTheExtensionOfItsType() {
        // "terms" gets .pdf from the application/pdf type, a null name becomes "download.pdf", and
        // a name already ending in .pdf is kept as it is.
        assertEquals("terms.pdf", save("terms").getName());
        assertEquals("download.pdf", save(null).getName());
        assertEquals("contract-9.pdf", save("contract-9.pdf").getName());
    }

    @Test
    public void failedDownloadsAndRefreshesEndTheProgress() throws IOException {
        open(null);
        EsignListFragment fragment = fragment();
        // A file the server doesn't have; the failed download must still clear progressDialog.
        fragment.presenter.getFile(TestServer.SERVER.url() + "files/esign/none.pdf");
        TestServer.await(() -> fragment.progressDialog == null);

        File downloads = new File(RuntimeEnvironment.getApplication().getCacheDir(), "downloads");
        // Creates "downloads" as an empty file where the downloads directory goes, so saving
        // contract-2001.pdf under it fails. The | (not ||) runs both calls, and the check holds if
        // either one created something.
        assertTrue(downloads.getParentFile().mkdirs() | downloads.createNewFile());
        row(page(0), "Contract #2001").performClick();
        TestServer.await(() -> fragment.progressDialog == null);
        String error = ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString();
        assertTrue(error, error.contains("contract-2001.pdf"));

        SwipeRefreshLayout refresh = page(0).findViewById(R.id.swipe_refresh);
        // Keeps the API URL property to restore it in the finally block. System.setProperty
        // rejects a null value, so the property must already be set.
        String api = System.getProperty(NetworkModule.API_URL_PROPERTY);
        // Binding port 0 gets a free port, and closing the socket at once leaves nothing listening
        // there, so the refresh sent there cannot connect.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty(NetworkModule.API_URL_PROPERTY, "http://127.0.0.1:" + closed.getLocalPort() + "/");
        }
        try {
            // Refreshing is switched on by hand so the test can wait for the failure to switch it
            // off.
            refresh.setRefreshing(true);
            fragment.presenter.onRefreshData();
            TestServer.await(() -> !refresh.isRefreshing());
        } finally {
            System.setProperty(NetworkModule.API_URL_PROPERTY, api);
        }
    }

    private void open(Intent intent) {
        controller = Robolectric.buildActivity(EsignActivity.class, intent).setup();
        pager = controller.get().findViewById(R.id.view_pager);
        // Waits until the pager holds both pages and the unsigned page shows contract #2001, which
        // means the server's list has loaded.
        TestServer.await(() -> pager.getChildCount() == 2 && texts(page(0)).contains("Contract #2001"));
    }

    private EsignListFragment fragment() {
        return (EsignListFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }

    private ViewGroup page(int position) {
        return (ViewGroup) pager.getChildAt(position);
    }

    /** Taps the row's sign button and opens the signing screen it starts; gives the page it loads. */
    private String startSigning(String contractNumber) {
        // The sign button is looked up inside that contract's row, so the right contract starts
        // signing.
        row(page(0), contractNumber).findViewById(R.id.btn_sign).performClick();
        Intent signing = awaitStartedActivity(EsignWebViewActivity.class);
        web = Robolectric.buildActivity(EsignWebViewActivity.class, signing).setup();
        // The URL the signing activity loaded in its WebView, which is the signing page on
        // TestServer.
        return shadowOf((WebView) web.get().findViewById(R.id.web_view)).getLastLoadedUrl();
    }

    /** The browser's navigation to the URL the signing page ended on, as it reaches the page's client. */
    private WebView finishSigning(String url) {
        WebView webView = web.get().findViewById(R.id.web_view);
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // true means the client handled the URL itself, and in doing so it must have finished the
        // signing activity.
        assertTrue(client.shouldOverrideUrlLoading(webView, url));
        assertTrue(web.get().isFinishing());
        return webView;
    }

    /** Submits the signing page's form as the browser would; gives the URL the answer sends the browser on to. */
    private static String completionOf(String signingUrl, String form) throws IOException {
        // POSTs the URL-encoded form fields to the signing page, as a browser submits them.
        HttpURLConnection post = (HttpURLConnection) new URL(signingUrl).openConnection();
        post.setRequestMethod("POST");
        post.setDoOutput(true);
        post.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = post.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        // An error status makes getInputStream throw IOException, which fails the test.
        String page = new String(post.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // Takes the forwarding URL from a refresh such as content="0;url=X": the capture is X,
        // everything after url= up to the closing quote.
        Matcher refresh = Pattern.compile("url=([^\"]+)\"").matcher(page);
        assertTrue(page, refresh.find());
        return refresh.group(1);
    }

    private static File save(String name) {
        // Clears the last FileEvent so the await below sees only this save's event.
        EventBus.getDefault().removeStickyEvent(FileEvent.class);
        // Calls the callback's success directly with an 8-byte PDF body; saving the file and
        // posting the FileEvent happen from there.
        new FileDownloadCallback(new FileService(new MockFileApi()), name)
                .success(ResponseBody.create(MediaType.get("application/pdf"), "%PDF-1.4"));
        TestServer.await(() -> EventBus.getDefault().getStickyEvent(FileEvent.class) != null);
        File file = EventBus.getDefault().getStickyEvent(FileEvent.class).getFile();
        assertTrue(file.isFile());
        return file;
    }

    /** The row of the page that shows the text. */
    private static View row(ViewGroup page, String text) {
        // Depth-first search for a TextView whose whole text equals the given one. It returns that
        // view's grandparent as the row, so the text must sit two levels below the row. It returns
        // null when nothing matches, and callers then throw NullPointerException.
        for (int i = 0; i < page.getChildCount(); i++) {
            View child = page.getChildAt(i);
            if (child instanceof TextView && text.contentEquals(((TextView) child).getText())) {
                return (View) child.getParent().getParent();
            }
            View found = child instanceof ViewGroup ? row((ViewGroup) child, text) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
