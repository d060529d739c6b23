package com.allelor.scaletickets;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.allelor.scaletickets.data.utils.authcompat.AuthServiceCompat;
import com.allelor.scaletickets.modules.NetworkModule;
import com.allelor.scaletickets.utils.ConfigUtils;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;

import stubserver.StubServer;

/** The stand-in server, started once for all tests, with the app pointed at it. */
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
        System.setProperty(NetworkModule.API_URL_PROPERTY, SERVER.url());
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
}
