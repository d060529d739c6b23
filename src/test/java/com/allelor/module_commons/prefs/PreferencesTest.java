/*
 * Checks the String, Boolean and Int preference wrappers against one SharedPreferences file. It
 * covers defaults before any write, values read by fresh wrappers and by the raw file after set,
 * and defaults returning after delete.
 */
package com.allelor.module_commons.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PreferencesTest {

    private SharedPreferences file() {
        Context context = RuntimeEnvironment.getApplication();
        // Each call gets the same named file, so fresh wrappers see what earlier ones wrote.
        return context.getSharedPreferences("ag.quarevo.scaletickets.canby", Context.MODE_PRIVATE);
    }

    @Test
    public void valuesAreStoredInTheFileAndDeleted() {
        StringPreference phone = new StringPreference(file(), "user_phone_number");
        BooleanPreference launch = new BooleanPreference(file(), "is_first_app_launch", true);
        IntPreference migration = new IntPreference(file(), "migration_number", 0);
        assertNull(phone.get());
        assertTrue(launch.get());
        // isSet is false while get gives the default true, so isSet reports a stored key, not the
        // value.
        assertFalse(launch.isSet());

        phone.set("7015551234");
        launch.set(false);
        migration.set(3);
        // A new wrapper on the same key reads the value, so it was written to the file and not
        // just held in the object.
        assertEquals("7015551234", new StringPreference(file(), "user_phone_number").get());
        assertFalse(new BooleanPreference(file(), "is_first_app_launch", true).get());
        // Read straight from SharedPreferences: the value is stored as an int under that key.
        assertEquals(3, file().getInt("migration_number", 0));

        phone.delete();
        launch.delete();
        assertFalse(phone.isSet());
        assertTrue(launch.get());
        // After delete, a wrapper built with a default gets that default.
        assertEquals("fallback", new StringPreference(file(), "user_phone_number", "fallback").get());
    }
}
