/*
 * Drives the cash-bid screen for one configured location. start stores the location, shows the
 * favorite flag kept on the device and asks CashBidService to load the location. The result
 * arrives later as a sticky GetLocationEvent on the EventBus. onEvent hides the progress indicator
 * and then either shows the empty state or binds the crops, with callbacks that open an offer or a
 * detail screen. configLocation must be set by start, or by restore, before retry runs.
 */
package com.allelor.scaletickets.view.cashbid.list

import com.allelor.module_commons.annotations.auth.AccessToken
import com.allelor.module_commons.prefs.StringPreference
import com.allelor.scaletickets.data.model.ConfigLocation
import com.allelor.scaletickets.data.model.ICrop
import com.allelor.scaletickets.data.model.LocationInfo
import com.allelor.scaletickets.data.model.event.GetLocationEvent
import com.allelor.scaletickets.data.model.toLocationInfo
import com.allelor.scaletickets.data.service.CashBidService
import com.allelor.scaletickets.data.service.FavoritedLocationService
import com.allelor.scaletickets.view.BasePresenter
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class CashBidListPresenter @Inject constructor(
    private val view: ICashBidListView,
    private val cashBidService: CashBidService,
    private val locationService: FavoritedLocationService,
    @AccessToken val accessToken: StringPreference
) : BasePresenter() {

    /**
     * Set by start or by the state saver's restore; reading it before either of them throws,
     * because it is lateinit.
     */
    lateinit var configLocation: ConfigLocation

    /**
     * The token is read again on each call, so a login after the crops are bound still changes
     * what a later onMakeOffer passes on.
     */
    private fun isLoggedIn() = !accessToken.get().isNullOrEmpty()

    fun start(configLocation: ConfigLocation) {
        this.configLocation = configLocation
        // The star shows what the device keeps, since the company's locations come without it.
        locationService.loadFavorite(configLocation)
        view.bindLocationFavorited(configLocation.isFavorite)
        // Only the first load shows progress; retry passes false, so no second progress indicator
        // appears.
        getLocation(true)
    }

    fun retry() {
        getLocation(false)
    }

    /**
     * The view is rebound from the same object's isFavorite after the service call, so the star
     * shows whatever the service left in that flag.
     */
    fun toggleFavorite(configLocation: ConfigLocation) {
        if (configLocation.isFavorite) {
            locationService.removeConfigLocationFromFavorites(configLocation)
        } else {
            locationService.addConfigLocationToFavorites(configLocation)
        }

        view.bindLocationFavorited(configLocation.isFavorite)
    }

    private fun getLocation(showLoading: Boolean) {
        if (showLoading) view.showProgress()
        cashBidService.getLocation(configLocation.id)
    }


    /**
     * Being sticky, a result posted while this presenter is not registered still reaches it when
     * it registers; removing the event first stops it being delivered again on a later
     * registration.
     */
    @Subscribe(sticky = true)
    fun onEvent(event: GetLocationEvent) {
        EventBus.getDefault().removeStickyEvent(event.javaClass)

        view.hideProgress()

        // An error and a location without crops both end in the empty state.
        if (!isError(event, view, true)) {

            val location = event.location!!
            view.bindToolbarMenuVisibility(location)

            if (location.crops.isNotEmpty()) {

                // Each callback builds its LocationInfo from the loaded location at the moment it
                // is tapped, not when the crops are bound.
                val onMakeOfferCallback: (ICrop) -> Unit = { crop ->
                    onMakeOffer(
                        crop, location.toLocationInfo()
                    )
                }
                val onCropSelectedCallback: (ICrop) -> Unit = { crop ->
                    onCropSelected(
                        crop, location.toLocationInfo()
                    )
                }
                // lastUpdated comes from the event's meta, and the login flag passed here is taken
                // once, at bind time.
                view.bindCrops(location.crops, event.meta!!.lastUpdated, isLoggedIn(), onMakeOfferCallback, onCropSelectedCallback)

            } else view.showEmptyState()

        } else view.showEmptyState()

    }

    private fun onCropSelected(crop: ICrop, info: LocationInfo) {
        view.navigateToDetail(crop, info)
    }

    private fun onMakeOffer(crop: ICrop, info: LocationInfo) {
        view.navigateToNewOffer(crop.id, info, isLoggedIn())
    }

}
