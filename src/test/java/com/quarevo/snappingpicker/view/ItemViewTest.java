/*
 * A Robolectric test that binds one ItemView twice with different positions. It checks the outline
 * colour of the row's container, which value fields show, and that a click passes a position to
 * the listener.
 */
package com.quarevo.snappingpicker.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import com.quarevo.library.R;
import com.quarevo.snappingpicker.model.Item;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ItemViewTest {

    @Test
    public void theSelectedRowIsHighlightedAndATapReportsItsPosition() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ItemView row = new ItemView(activity);
        activity.setContentView(row);
        List<Integer> taps = new ArrayList<>();
        Item item = new Item(1L, "Dec 2024", "Bid", "5.12", "Basis", null, "ZCZ24");

        // Bound with 2 and 2, the row's outline takes the first colour, RED.
        row.setup(item, 2, 2, taps::add, Color.RED, Color.GRAY);
        View container = row.findViewById(R.id.vg_container);
        assertEquals(Color.RED, shadowOf((GradientDrawable) container.getBackground()).getStrokeColor());
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_first_value).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.tv_second_value).getVisibility());

        // Rebinding the same row with 0 and 3 switches the outline to GRAY. The click then reports
        // 3, the third argument, and the list holding a single entry shows the tap reached the
        // listener only once.
        row.setup(item, 0, 3, taps::add, Color.RED, Color.GRAY);
        assertEquals(Color.GRAY, shadowOf((GradientDrawable) container.getBackground()).getStrokeColor());
        row.performClick();
        assertEquals(List.of(3), taps);
    }
}
