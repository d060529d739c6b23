/*
 * What the location list presenter drives on its screen: the company, the locations with their tap
 * callback, navigation to one location, and the welcome, disabled and empty-state displays.
 */
package com.allelor.scaletickets.view.cashbid.location

import com.allelor.scaletickets.data.model.Company
import com.allelor.scaletickets.data.model.ConfigLocation
import com.allelor.scaletickets.view.IBaseView

interface ICashBidLocationListView : IBaseView {
    fun bindCompany(company: Company)

    fun bindLocations(locations: List<ConfigLocation>, onLocationSelected: (ConfigLocation) -> Unit)

    fun navigateToLocation(location: ConfigLocation)

    fun showWelcomeDialog()

    fun showEmptyState()

    fun hideEmptyState()

    fun showDisabledDialog()
}
