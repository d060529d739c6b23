package com.allelor.scaletickets.utils

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** A value kept as JSON under one key; reads give the default until one is set. */
class JsonPreference<T>(
    private val preferences: SharedPreferences,
    private val key: String,
    private val type: TypeToken<T>,
    private val gson: Gson,
    private val defaultValue: T?
) {
    fun get(): T? = preferences.getString(key, null)?.let { gson.fromJson<T>(it, type.type) } ?: defaultValue

    fun set(value: T?) {
        preferences.edit().putString(key, gson.toJson(value, type.type)).apply()
    }

    fun isSet(): Boolean = preferences.contains(key)

    fun delete() {
        preferences.edit().remove(key).apply()
    }
}
