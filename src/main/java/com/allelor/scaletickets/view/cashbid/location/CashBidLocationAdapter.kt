/*
 * Holds two lists: allLocations, the last full list given, and locations, the rows shown. bindData
 * with a full list replaces both. The filter searches allLocations and feeds its matches back
 * through bindData marked as a search result, so the full list stays for the next query. Each row
 * is a TextView whose tap passes its location to the callback last given to bindData.
 */
package com.allelor.scaletickets.view.cashbid.location

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.allelor.scaletickets.R
import com.allelor.scaletickets.data.model.ConfigLocation

/** The company's locations, one row each; its filter keeps those whose name holds the search text. */
class CashBidLocationAdapter : RecyclerView.Adapter<CashBidLocationAdapter.LocationViewHolder>(), Filterable {

    private val allLocations = mutableListOf<ConfigLocation>()
    private val locations = mutableListOf<ConfigLocation>()
    private var onLocationSelected: (ConfigLocation) -> Unit = {}

    /** isSearchResult: the locations are a search's matches, so the full list stays for the next search. */
    fun bindData(locations: List<ConfigLocation>, isSearchResult: Boolean, onLocationSelected: (ConfigLocation) -> Unit) {
        if (!isSearchResult) {
            allLocations.clear()
            allLocations.addAll(locations)
        }
        this.onLocationSelected = onLocationSelected
        this.locations.clear()
        this.locations.addAll(locations)
        // Both lists are replaced wholesale, not diffed, so every row is redrawn.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocationViewHolder = LocationViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.view_cash_bid_location, parent, false) as TextView
    )

    override fun onBindViewHolder(holder: LocationViewHolder, position: Int) {
        val location = locations[position]
        holder.view.text = location.name
        // The listener is set again on each bind because a holder is reused for other positions.
        holder.view.setOnClickListener { onLocationSelected(location) }
    }

    override fun getItemCount(): Int = locations.size

    override fun getFilter(): Filter = object : Filter() {
        override fun performFiltering(query: CharSequence?): FilterResults = FilterResults().apply {
            // Matching ignores case, so "ville" matches "Greenville"; a null query is searched as
            // an empty one.
            values = allLocations.filter { it.name.contains(query ?: "", ignoreCase = true) }
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(query: CharSequence?, results: FilterResults) {
            // Android runs performFiltering off the main thread and publishResults on it, so the
            // list changes here. The current callback is passed back so rows keep the same click
            // action.
            bindData(results.values as List<ConfigLocation>, true, onLocationSelected)
        }
    }

    class LocationViewHolder(val view: TextView) : RecyclerView.ViewHolder(view)
}
