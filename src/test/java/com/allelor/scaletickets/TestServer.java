package com.allelor.scaletickets;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.allelor.scaletickets.data.model.ApplicationMetadata;
import com.allelor.scaletickets.data.utils.authcompat.AuthServiceCompat;
import com.allelor.scaletickets.modules.NetworkModule;
import com.allelor.scaletickets.utils.ConfigUtils;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import stubserver.StubServer;

/** The stand-in server, started once for all tests, with the app pointed at it; and the helpers the tests share. */
public final class TestServer {
    public static final StubServer SERVER = start();

    private static StubServer start() {
        try {
            StubServer server = StubServer.start(0);
            System.setProperty(NetworkModule.API_URL_PROPERTY, server.url());
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * A fresh start for a test: what the app keeps in statics (the EventBus and its subscribers, the config, the
     * user, the login flow switch) outlives Robolectric's per-test Application, so it is cleared here.
     */
    public static void freshApp() {
        // Test classes with another Robolectric configuration run in a sandbox of their own, with a server of
        // their own: the app is pointed at this one's.
        serverUp();
        try {
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        ConfigUtils.setConfig(null);
        ScaleTicketApplication.setUser(null);
        AuthServiceCompat.INSTANCE.setUseOldAuthentication(false);
    }

    /** Points the app at this server. */
    public static void serverUp() {
        System.setProperty(NetworkModule.API_URL_PROPERTY, SERVER.url());
    }

    /** Points the app at a local port that nothing listens on, so that its calls fail until serverUp or freshApp. */
    public static void serverDown() {
        try (ServerSocket socket = new ServerSocket(0)) {
            System.setProperty(NetworkModule.API_URL_PROPERTY, "http://127.0.0.1:" + socket.getLocalPort() + "/");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Runs the main looper until the condition holds (the app's calls answer on it). */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("condition not met in 10 s");
    }

    /** The next activity the app starts, once it does. */
    public static Intent awaitStartedActivity() {
        return awaitStartedActivity(intent -> true);
    }

    /** The next started activity of this class, those started before it passed over. */
    public static Intent awaitStartedActivity(Class<? extends Activity> type) {
        return awaitStartedActivity(intent -> intent.getComponent() != null
                && intent.getComponent().getClassName().equals(type.getName()));
    }

    /** The next started activity whose intent is wanted, those started before it passed over. */
    public static Intent awaitStartedActivity(Predicate<Intent> wanted) {
        Intent[] found = new Intent[1];
        await(() -> {
            for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (wanted.test(next)) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** The visible texts of the view, one a line (empty ones too). */
    public static String texts(View view) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return "";
        }
        StringBuilder texts = new StringBuilder();
        if (view instanceof TextView) {
            texts.append(((TextView) view).getText()).append('\n');
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }

    /** The text of the parent's TextView of this id. */
    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Sets the config's cash bids source (DTN or CQG) and whether cash bids ask for a login. */
    public static void useSource(String source, boolean requireLogin) {
        Gson gson = ScaleTicketApplication.get().getGraph().gson();
        JsonObject json = gson.toJsonTree(ConfigUtils.getConfig()).getAsJsonObject();
        json.getAsJsonObject("features").addProperty("cash_bids_data_source", source);
        json.getAsJsonObject("config").addProperty("cash_bids_require_login", requireLogin);
        ConfigUtils.setConfig(gson.fromJson(json, ApplicationMetadata.class));
    }

    /** Pulls the list down, as the user's swipe does: the refresh shows and its listener is called. */
    public static void pullToRefresh(SwipeRefreshLayout swipe) {
        swipe.setRefreshing(true);
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
    }

    /** Taps the entry of the (opened) drawer that has this title. */
    public static void tapDrawerEntry(NavigationView drawer, String title) {
        Menu menu = drawer.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            if (title.contentEquals(menu.getItem(i).getTitle())) {
                ((MenuBuilder) menu).performItemAction(menu.getItem(i), 0);
            }
        }
    }
}
