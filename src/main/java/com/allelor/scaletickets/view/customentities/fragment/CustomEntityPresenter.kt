/*
 * request asks CustomEntityService for the entities. The answer comes back as a sticky
 * GetCustomEntitiesEvent on the main thread, and its list is passed with the event to
 * SimpleListPresenter's onResult.
 */
package com.allelor.scaletickets.view.customentities.fragment

import com.allelor.scaletickets.data.model.CustomEntity
import com.allelor.scaletickets.data.model.event.GetCustomEntitiesEvent
import com.allelor.scaletickets.data.service.CustomEntityService
import com.allelor.scaletickets.view.SimpleListPresenter
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CustomEntityPresenter @Inject constructor(
    view: ICustomEntitiesView,
    private val service: CustomEntityService
) : SimpleListPresenter<CustomEntity>(view) {

    override fun request() {
        service.getCustomEntities()
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEvent(event: GetCustomEntitiesEvent) {
        onResult(event, event.customEntities)
    }
}
