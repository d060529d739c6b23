package com.allelor.scaletickets.extensions

import com.allelor.scaletickets.data.utils.JsonPreferenceProvider

/** Deletes every value of the provider's file that is kept as a JSON document (cached API data), as on logout. */
fun JsonPreferenceProvider.deleteAll() {
    val editor = preferences.edit()
    preferences.all.forEach { (key, value) ->
        val text = (value as? String)?.trimStart()
        if (text != null && (text.startsWith("{") || text.startsWith("["))) {
            editor.remove(key)
        }
    }
    editor.apply()
}
