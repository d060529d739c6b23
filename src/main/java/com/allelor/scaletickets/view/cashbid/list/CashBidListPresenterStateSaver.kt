/*
 * Saves CashBidListPresenter's configLocation into a Bundle under the key "configLocation" and
 * restores it from there. Both go through an InjectionHelper that looks up the ParcelerBundler
 * registered for that key in a shared static map.
 */
package com.allelor.scaletickets.view.cashbid.list

import android.os.Bundle
import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper
import com.evernote.android.state.Injector
import com.allelor.scaletickets.data.model.ConfigLocation
import com.allelor.scaletickets.utils.ParcelerBundler
import java.util.HashMap

class `CashBidListPresenter$$StateSaver`<T : CashBidListPresenter> : Injector.Object<T>() {
    override fun save(target: T, state: Bundle) {
        HELPER.putWithBundler(state, "configLocation", target.configLocation)
    }

    override fun restore(target: T, state: Bundle) {
        target.configLocation = HELPER.getWithBundler<ConfigLocation>(state, "configLocation")
    }

    companion object {
        private val BUNDLERS = HashMap<String, Bundler<*>>()
        private val HELPER = InjectionHelper("com.allelor.scaletickets.view.cashbid.list.CashBidListPresenter\$\$StateSaver", BUNDLERS)

        /**
         * The bundler is registered once, when the companion is initialised, which happens before
         * any save or restore can reach the helper.
         */
        init {
            BUNDLERS.put("configLocation", ParcelerBundler<Any>())
        }
    }
}
