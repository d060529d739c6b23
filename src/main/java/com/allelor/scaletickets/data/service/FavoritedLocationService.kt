/*
 * Keeps each location's isFavorite flag in step with a stored map keyed by the location id as a
 * string. loadFavorite can then restore the flag on a fresh ConfigLocation object.
 */
package com.allelor.scaletickets.data.service

import com.allelor.scaletickets.data.HashMapPreference
import com.allelor.scaletickets.data.model.ConfigLocation
import com.allelor.scaletickets.modules.names.ConfigLocations
import javax.inject.Inject
import javax.inject.Singleton

/** The user's favourite locations, kept on the device under their ids. */
@Singleton
class FavoritedLocationService @Inject constructor(
    @ConfigLocations private val favorites: HashMapPreference<String, ConfigLocation>
) {
    fun addConfigLocationToFavorites(location: ConfigLocation) {
        location.isFavorite = true
        // The whole map is read, changed and written back. Adding the same location twice just
        // replaces the copy stored under its key.
        favorites.set(favorites.get().apply { put(location.id.toString(), location) })
    }

    fun removeConfigLocationFromFavorites(location: ConfigLocation) {
        location.isFavorite = false
        favorites.set(favorites.get().apply { remove(location.id.toString()) })
    }

    /** Marks the location as the stored favourites say. */
    fun loadFavorite(location: ConfigLocation) {
        location.isFavorite = favorites.get().containsKey(location.id.toString())
    }
}
