/*
 * Dagger module that opens two private SharedPreferences files and wraps single keys in typed
 * preference objects, each provided as a singleton and told apart by qualifier annotations. Every
 * wrapper except the @AccessToken string reads and writes the main file; that one uses the
 * @AuthSharedPref file. The module also initialises Realm and provides its configuration and
 * instance, the application Context, and a fixed false for @IsLocalBuild.
 */
package com.allelor.scaletickets.modules.base;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.allelor.module_commons.annotations.auth.AccessToken;
import com.allelor.module_commons.prefs.BooleanPreference;
import com.allelor.module_commons.prefs.IntPreference;
import com.allelor.module_commons.prefs.StringPreference;
import com.allelor.scaletickets.ScaleTicketApplication;
import com.allelor.scaletickets.data.HashMapPreference;
import com.allelor.scaletickets.data.model.ApplicationMetadata;
import com.allelor.scaletickets.data.model.ConfigLocation;
import com.allelor.scaletickets.data.utils.AuthStatePreference;
import com.allelor.scaletickets.data.utils.JsonPreferenceProvider;
import com.allelor.scaletickets.modules.names.ApplicationMetadataPref;
import com.allelor.scaletickets.modules.names.AuthSharedPref;
import com.allelor.scaletickets.modules.names.CompletedOnboarding;
import com.allelor.scaletickets.modules.names.ConfigLocations;
import com.allelor.scaletickets.modules.names.DeviceUUID;
import com.allelor.scaletickets.modules.names.HistoryLocations;
import com.allelor.scaletickets.modules.names.IsAppLaunch;
import com.allelor.scaletickets.modules.names.IsFirstLaunch;
import com.allelor.scaletickets.modules.names.IsLocalBuild;
import com.allelor.scaletickets.modules.names.LastLoginAttemptedPhoneNumber;
import com.allelor.scaletickets.modules.names.MigrationNumber;
import com.allelor.scaletickets.modules.names.NeedsToShowEsignUnsignedModal;
import com.allelor.scaletickets.modules.names.PreviousPhone;
import com.allelor.scaletickets.modules.names.SelectedLatLng;
import com.allelor.scaletickets.modules.names.SendCode;
import com.allelor.scaletickets.modules.names.SubmittedRequestContact;
import com.allelor.scaletickets.modules.names.TabBarStateString;
import com.allelor.scaletickets.utils.JsonPreference;

import dagger.Module;
import dagger.Provides;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import javax.inject.Singleton;

@Module
public class BaseDataModule {

    @Provides
    @Singleton
    SharedPreferences provideSharedPreferences(ScaleTicketApplication application) {
        // This file name is where every unqualified preference below is stored. Renaming it would
        // strand existing values in the old file, and all these wrappers would fall back to their
        // defaults.
        return application.getSharedPreferences("ag.quarevo.scaletickets.canby", Context.MODE_PRIVATE);
    }

    @AuthSharedPref
    @Provides
    @Singleton
    SharedPreferences provideAuthSharedPreferences(ScaleTicketApplication application) {
        // A separate file under the @AuthSharedPref qualifier, so clearing the main preferences
        // leaves the access token stored here untouched.
        return application.getSharedPreferences("com.myriad.auth", Context.MODE_PRIVATE);
    }

    //Values stored in shared prefs directly

    @PreviousPhone
    @Provides
    @Singleton
    StringPreference providePreviousPhone(SharedPreferences prefs) {
        return new StringPreference(prefs, "previous_phone");
    }

    @LastLoginAttemptedPhoneNumber
    @Provides
    @Singleton
    StringPreference provideLastLoginAttemptedPhoneNumber(SharedPreferences prefs) {
        return new StringPreference(prefs, "user_phone_number");
    }

    @DeviceUUID
    @Provides
    @Singleton
    StringPreference provideDeviceUUID(SharedPreferences prefs) {
        return new StringPreference(prefs, "device_uuid");
    }

    @HistoryLocations
    @Provides
    @Singleton
    StringPreference provideHistoryLocation(SharedPreferences prefs) {
        return new StringPreference(prefs, "history_locations", null);
    }

    @SelectedLatLng
    @Provides
    @Singleton
    StringPreference provideSelectedLatLng(SharedPreferences prefs) {
        return new StringPreference(prefs, "selected_lat_lng", null);
    }

    @SendCode
    @Provides
    @Singleton
    StringPreference provideSendCode(SharedPreferences prefs) {
        return new StringPreference(prefs, "send_code", null);
    }

    @IsAppLaunch
    @Provides
    @Singleton
    BooleanPreference provideIsAppLaunch(SharedPreferences prefs) {
        // Defaults to true, so the flag reads as set on a fresh install until something writes
        // false.
        return new BooleanPreference(prefs, "is_app_launch", true);
    }

    @IsFirstLaunch
    @Provides
    @Singleton
    BooleanPreference provideIsFirstLaunch(SharedPreferences prefs) {
        // Also defaults to true but uses its own key, so it can be cleared independently of
        // is_app_launch.
        return new BooleanPreference(prefs, "is_first_app_launch", true);
    }

    @NeedsToShowEsignUnsignedModal
    @Provides
    @Singleton
    BooleanPreference provideNeedsToShowEsignUnsignedModal(SharedPreferences prefs) {
        return new BooleanPreference(prefs, "needs_to_show_esign_unsigned_modal", false);
    }

    @MigrationNumber
    @Provides
    @Singleton
    IntPreference provideMigrationNumber(SharedPreferences prefs) {
        // Reads 0 when the key is absent, so a fresh install counts as having run no migrations.
        return new IntPreference(prefs, "migration_number", 0);
    }

    //Handled through JsonPreference

    @Provides
    @Singleton
    JsonPreferenceProvider provideJsonPreferenceProvider(SharedPreferences prefs, Gson gson) {
        return new JsonPreferenceProvider(prefs, gson);
    }

    @ApplicationMetadataPref
    @Provides
    @Singleton
    JsonPreference<ApplicationMetadata> provideApplicationMetadata(SharedPreferences prefs, Gson gson) {
        // The TypeToken tells Gson which class to rebuild from the stored JSON string. Renaming
        // ApplicationMetadata's fields changes how previously stored JSON maps onto it.
        return new JsonPreference<>(prefs, "application_metadata", TypeToken.get(ApplicationMetadata.class), gson, null);
    }

    @ConfigLocations
    @Provides
    @Singleton
    HashMapPreference<String, ConfigLocation> provideConfigLocations(SharedPreferences prefs) {
        return new HashMapPreference<>(prefs, "config_locations");
    }

    @TabBarStateString
    @Provides
    @Singleton
    StringPreference provideTicketTabBarState(SharedPreferences prefs) {
        return new StringPreference(prefs, "tab_bar_state", null);
    }

    //Realm Objects

    @Provides
    @Singleton
    RealmConfiguration provideRealmConfiguration(ScaleTicketApplication application) {
        // Realm.init must run before any RealmConfiguration is built, which is why it sits in this
        // provider ahead of the builder.
        Realm.init(application);
        // deleteRealmIfMigrationNeeded makes a schema change wipe the local database instead of
        // throwing a migration error, so stored Realm data is lost after a model change.
        return new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().build();
    }

    @Provides
    @Singleton
    Realm provideRealm(RealmConfiguration configuration) {
        // Realm instances are bound to the thread that opens them; this singleton is opened on
        // whichever thread first resolves it.
        return Realm.getInstance(configuration);
    }

    //Utilities

    @Provides
    @Singleton
    Context provideContext(ScaleTicketApplication application) {
        // Injected Context users get the application context, which lives as long as the process.
        return application.getApplicationContext();
    }

    @SubmittedRequestContact
    @Provides
    @Singleton
    BooleanPreference provideSubmittedRequestContact(SharedPreferences prefs) {
        return new BooleanPreference(prefs, "submitted_request_contact", false);
    }

    @AccessToken
    @Provides
    @Singleton
    StringPreference provideAccessToken(@AuthSharedPref SharedPreferences prefs) {
        // Asks for the @AuthSharedPref file explicitly. Without the qualifier, Dagger would inject
        // the main file and the token would be read from the wrong store.
        return new StringPreference(prefs, "access_token", null);
    }

    @Provides
    @Singleton
    AuthStatePreference provideAuthState(SharedPreferences prefs) {
        // Stored in the main file, not in the auth file that holds the access token.
        return new AuthStatePreference(prefs, "auth_state");
    }

    @CompletedOnboarding
    @Provides
    @Singleton
    BooleanPreference provideCompletedOnboarding(SharedPreferences prefs) {
        // The stored key is "completed_boarding". Existing installs keep their flag only as long
        // as this string stays the same.
        return new BooleanPreference(prefs, "completed_boarding", false);
    }

    @IsLocalBuild
    @Provides
    @Singleton
    boolean provideIsLocalBuild() {
        // Hard-coded false, so anything injected with @IsLocalBuild, such as
        // provideMatomoTracker's isLocal parameter, receives false from this module.
        return false;
    }

}
