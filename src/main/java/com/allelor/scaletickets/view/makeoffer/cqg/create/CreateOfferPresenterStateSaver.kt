/*
 * Saves the presenter's image into a Bundle under the key "image" and reads it back. The
 * ParcelerBundler used for that key is registered in a static map when the companion object is
 * initialised. restore replaces target.image with a new object rather than filling in its fields.
 */
package com.allelor.scaletickets.view.makeoffer.cqg.create

import android.os.Bundle

import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper
import com.evernote.android.state.Injector
import com.allelor.scaletickets.utils.ParcelerBundler

import java.util.HashMap

open class `CreateOfferPresenter$$StateSaver`<T : CreateOfferPresenter> : Injector.Object<T>() {

    override fun save(target: T, state: Bundle) {
        HELPER.putWithBundler(state, "image", target.image)
    }

    override fun restore(target: T, state: Bundle) {
        target.image = HELPER.getWithBundler(state, "image")
    }

    companion object {
        private val BUNDLERS = HashMap<String, Bundler<*>>()
        private val HELPER = InjectionHelper("com.allelor.scaletickets.view.makeoffer.cqg.create.CreateOfferPresenter\$\$StateSaver", BUNDLERS)

        init {
            BUNDLERS.put("image", ParcelerBundler<MakeOfferImage>())
        }
    }
}
