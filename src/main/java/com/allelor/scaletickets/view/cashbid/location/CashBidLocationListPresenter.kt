/*
 * Drives a cash-bid location list screen. start may show a welcome dialog, then requests companies
 * with a progress indicator; retry requests them again without one. The result is handled in
 * onEvent as a sticky GetCompaniesEvent, which binds the first primary company and its locations
 * or shows an empty state. Picking a location navigates to it unless the user is logged out and
 * the config requires login.
 */
package com.allelor.scaletickets.view.cashbid.location

import com.allelor.module_commons.prefs.StringPreference
import com.allelor.scaletickets.ScaleTicketApplication
import com.allelor.scaletickets.data.model.ConfigLocation
import com.allelor.scaletickets.data.model.User
import com.allelor.scaletickets.data.model.event.GetCompaniesEvent
import com.allelor.scaletickets.data.service.CashBidService
import com.allelor.scaletickets.data.service.UserService
import com.allelor.scaletickets.data.utils.authcompat.AuthServiceCompat
import com.allelor.scaletickets.modules.names.PreviousPhone
import com.allelor.scaletickets.utils.ConfigUtils
import com.allelor.scaletickets.view.BasePresenter
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class CashBidLocationListPresenter @Inject
constructor(
    private val view: ICashBidLocationListView,
    private val cashBidService: CashBidService,
    private val userService: UserService,
    @PreviousPhone private val previousPhone: StringPreference
) : BasePresenter() {

    fun start() {
        showWelcomeDialogIfNeeded()

        getCompanies(true)
    }

    fun retry() {
        getCompanies(false)
    }

    private fun getCompanies(showLoading: Boolean) {
        if (showLoading) view.showProgress()

        userService.getCompanies()
    }

    @Subscribe(sticky = true)
    fun onEvent(event: GetCompaniesEvent) {
        // Removing the sticky event keeps the same result from being delivered again to a later
        // subscriber.
        EventBus.getDefault().removeStickyEvent(event::class.java)

        view.hideProgress()

        if (!isError(event, view, true)) {
            if (event.companies.primaryCompanies.isNotEmpty()) {
                // Only the first primary company is shown; any others are ignored.
                val company = event.companies.primaryCompanies[0]
                val locations = company.locations.items

                view.hideEmptyState()
                view.bindCompany(company)
                view.bindLocations(locations) { onLocationSelected(it) }
            } else {
                view.showEmptyState()
            }
        }
    }

    private fun showWelcomeDialogIfNeeded() {
        val user = ScaleTicketApplication.user ?: return

        if (userHasNewPhoneNumber(user)) {
            if (AuthServiceCompat.useOldAuthentication) {
                view.showWelcomeDialog()
            }

            // The current phone is stored even when old authentication is off, so the dialog shows
            // at most once per phone change.
            previousPhone.set(user.phones.items[0].phone)
        }
    }

    // Compares only the first phone entry against the stored value.
    private fun userHasNewPhoneNumber(user: User) = user.phones.items[0].phone != previousPhone.get()

    private fun onLocationSelected(location: ConfigLocation) {
        if (!AuthServiceCompat.loggedIn) {
            // The login requirement is checked only for logged-out users; logged-in users always
            // navigate.
            val config = ConfigUtils.getConfig()!!

            if (config.config.cashBidsRequireLogin) {
                view.showDisabledDialog()
                return
            }
        }

        view.navigateToLocation(location)
    }
}
