package com.allelor.scaletickets.data.utils

import android.content.SharedPreferences
import net.openid.appauth.AuthState

/** The AppAuth session (tokens and their expiry), kept as AuthState's own JSON under one key. */
class AuthStatePreference(private val preferences: SharedPreferences, private val key: String) {

    fun get(): AuthState? = preferences.getString(key, null)?.let { AuthState.jsonDeserialize(it) }

    fun set(state: AuthState?) {
        if (state == null) delete() else preferences.edit().putString(key, state.jsonSerializeString()).apply()
    }

    fun delete() {
        preferences.edit().remove(key).apply()
    }
}
