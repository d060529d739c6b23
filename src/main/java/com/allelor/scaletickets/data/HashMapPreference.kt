package com.allelor.scaletickets.data

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.JsonObject

/**
 * A map kept as JSON under one key. Each value is written with its class name, so it reads back as the type it was
 * stored as.
 */
class HashMapPreference<K, V>(private val preferences: SharedPreferences, private val key: String) {
    private val gson = Gson()

    @Suppress("UNCHECKED_CAST")
    fun get(): HashMap<K, V> {
        val map = HashMap<K, V>()
        val json = preferences.getString(key, null) ?: return map
        gson.fromJson(json, JsonObject::class.java).entrySet().forEach { (entryKey, entry) ->
            val value = entry.asJsonObject
            val type = Class.forName(value.get("class").asString)
            map[entryKey as K] = gson.fromJson(value.get("value"), type) as V
        }
        return map
    }

    fun set(map: Map<K, V>) {
        val json = JsonObject()
        map.forEach { (entryKey, value) ->
            json.add(entryKey.toString(), JsonObject().apply {
                addProperty("class", (value as Any).javaClass.name)
                add("value", gson.toJsonTree(value))
            })
        }
        preferences.edit().putString(key, json.toString()).apply()
    }

    fun delete() {
        preferences.edit().remove(key).apply()
    }
}
