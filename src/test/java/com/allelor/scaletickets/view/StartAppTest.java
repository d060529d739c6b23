/*
 * Follows the app's first start under Robolectric: each test resets state through
 * TestServer.freshApp, sets up MainActivity and reads the Intent it starts to follow the launcher
 * onward. The first test expects a fresh start to reach the welcome screen with its texts, then
 * dumps that screen as text and as a 1080 by 1920 PNG through printScreen. The second presses the
 * welcome screen's next button, gets MainActivity back, and expects it to go on to the cash price
 * screen when set up again with the config cleared.
 */
package com.allelor.scaletickets.view;

import static com.allelor.scaletickets.TestServer.awaitStartedActivity;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.allelor.scaletickets.R;
import com.allelor.scaletickets.TestServer;
import com.allelor.scaletickets.utils.ConfigUtils;
import com.allelor.scaletickets.view.cashbid.CashPriceActivity;
import com.allelor.scaletickets.view.onboarding.welcome.WelcomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;

/** The start path: the launcher, the config from the server, onboarding. README's start command runs the first test. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest {

    /**
     * Runs before each test so where the launcher goes depends only on the state freshApp sets up,
     * not on a token or config an earlier test left.
     */
    @Before
    public void freshStart() {
        TestServer.freshApp();
    }

    @Test
    public void firstLaunchShowsTheWelcomeScreen() throws IOException {
        Robolectric.buildActivity(MainActivity.class).setup();
        Intent next = awaitStartedActivity();

        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("My Offers", ConfigUtils.getTitleForFeature(ConfigUtils.Feature.OFFERS));
        // The welcome screen is built from the very Intent the launcher started, so any extras the
        // launcher put on it reach the screen.
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class, next).setup().get();
        TextView prompt = welcome.findViewById(R.id.tv_fingertips_prompt);
        assertEquals("Cash bids, futures and your offers with Canby Scale Tickets, at your fingertips.",
                prompt.getText().toString());
        // printScreen draws real pixels only because the class runs in Robolectric's NATIVE
        // graphics mode.
        printScreen(welcome);
    }

    @Test
    public void continuingEndsTheFirstLaunch() {
        Robolectric.buildActivity(MainActivity.class).setup();
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class, awaitStartedActivity()).setup().get();
        // On this path the welcome screen hides its login button, so next is the way on.
        assertEquals(View.GONE, welcome.findViewById(R.id.btn_welcome_login).getVisibility());

        welcome.findViewById(R.id.btn_welcome_next).performClick();
        Intent main = awaitStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

        // Clearing the config before setting up MainActivity again makes the check depend on what
        // pressing next recorded; the launcher now starts the cash price screen instead of the
        // welcome screen.
        ConfigUtils.setConfig(null);
        Robolectric.buildActivity(MainActivity.class, main).setup();
        assertEquals(CashPriceActivity.class.getName(), awaitStartedActivity().getComponent().getClassName());
    }

    /** Prints the screen's visible texts and writes it to target/first-screen.png. */
    static void printScreen(Activity activity) throws IOException {
        // The decor view is the window's root, so both the text walk and the drawing cover the
        // whole window.
        View root = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        System.out.println("First screen: " + activity.getClass().getSimpleName() + texts);

        // Measures and lays out the root at exactly the bitmap's 1080 by 1920, so the drawing has
        // a known size and fills the image.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target directory must already exist, or FileOutputStream throws
        // FileNotFoundException, which reaches the test as an IOException. The quality of 100 has
        // no effect for lossless PNG.
        try (FileOutputStream out = new FileOutputStream("target/first-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Depth-first walk that appends each visible, non-empty TextView's text on its own indented
     * line; buttons count, as they extend TextView. The visibility check comes before the children
     * are visited, so an invisible or gone view drops its whole subtree.
     */
    private static void collectTexts(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
