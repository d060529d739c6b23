/*
 * Robolectric tests of the price picker. Each test builds a fresh picker over 0 to 1 in steps of
 * 0.1 inside a bare activity and records every onChange and onSnap value it reports. The picker is
 * driven either by scrolling its inner RecyclerView or by calling selectValue. After each action
 * the main looper is run, so smooth scrolls and snaps finish before the recorded values are
 * checked.
 */
package com.quarevo.pricepicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PricePickerViewTest {

    /**
     * JUnit makes a new test instance for each test, so both lists start empty in every test;
     * last() needs at least one entry or it throws.
     */
    private final List<Float> changes = new ArrayList<>();
    private final List<Float> snaps = new ArrayList<>();

    /** A picker from 0 to 1 in steps of 0.1 in a plain activity, laid out and past its first selection. */
    private PricePickerView picker(int width) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PricePickerView picker = new PricePickerView(activity);
        picker.setMinValue(0f);
        picker.setMaxValue(1f);
        picker.setStep(0.1f);
        picker.setRoundingDecimalPlaces(1);
        picker.setPricePickerViewListener(new PricePickerValueListener() {
            @Override public void onChange(float value) { changes.add(value); }
            @Override public void onSnap(float value) { snaps.add(value); }
        });
        activity.setContentView(picker, new FrameLayout.LayoutParams(width, 120));
        idle();
        return picker;
    }

    /**
     * Advances the fake main-looper clock by three seconds and runs the layout, smooth-scroll and
     * snap tasks that fall due in that time.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    private float last(List<Float> values) {
        return values.get(values.size() - 1);
    }

    @Test
    public void scrollingReportsTheCentredPriceAndStopsAtTheEnds() {
        PricePickerView picker = picker(240);
        assertEquals(0.5f, last(snaps), 0f);
        RecyclerView track = picker.findViewById(R.id.rv_picker);
        // One item's width, so scrolling by this much moves the centred price by one step of 0.1.
        int segment = track.findViewHolderForAdapterPosition(6).itemView.getWidth();

        // Two item widths from the starting 0.5 lands on 0.7, which is reported both while
        // scrolling and on the snap.
        track.smoothScrollBy(2 * segment, 0);
        idle();
        assertEquals(0.7f, last(changes), 0f);
        assertEquals(0.7f, last(snaps), 0f);
        assertEquals(0.7f, picker.getCurrentValue(), 0f);

        // on a narrow picker the end spacers lie nearer the centre than the end prices
        track.scrollBy(10_000, 0);
        // scrollBy runs at once, so these onChange values are checked without idling; the
        // overshoot is clamped at each end, giving 1 and then 0.
        assertEquals(1f, last(changes), 0f);
        track.scrollBy(-10_000, 0);
        assertEquals(0f, last(changes), 0f);
    }

    @Test
    public void stepsGoToRoundedValuesInTheRange() {
        PricePickerView picker = picker(320);
        picker.selectValue(0.7f);
        idle();
        assertEquals(0.7f, last(snaps), 0f);
        picker.selectValue(1.2f);
        idle();
        // 1.2 lies above the maximum of 1, so the picker stays at 0.7.
        assertEquals(0.7f, picker.getCurrentValue(), 0f);
        picker.selectValue(0.25f);
        idle();
        // 0.25 lies halfway between two steps; rounded to one place it comes out at 0.3.
        assertEquals(0.3f, last(snaps), 0f);

        // Clearing the flag first ties the redraw checked below to setFuturesMonth alone.
        shadowOf(picker).clearWasInvalidated();
        picker.setFuturesMonth("Dec 2024");
        assertTrue(shadowOf(picker).wasInvalidated());
    }
}
