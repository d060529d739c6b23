package com.allelor.scaletickets.modules.base

import android.content.SharedPreferences
import com.allelor.module_commons.prefs.StringPreference
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/** The installation's device id, kept under the same key as BaseDataModule's @DeviceUUID. */
@Module
class InstallationModule {
    @Provides
    @Singleton
    internal fun provideDeviceUUID(preferences: SharedPreferences): StringPreference =
        StringPreference(preferences, "device_uuid")
}
