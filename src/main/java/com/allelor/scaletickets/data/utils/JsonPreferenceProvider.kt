package com.allelor.scaletickets.data.utils

import android.content.SharedPreferences
import com.google.gson.Gson

/** The prefs file and Gson that the JSON preferences (cached API data such as the app metadata) are kept with. */
class JsonPreferenceProvider(val preferences: SharedPreferences, val gson: Gson)
