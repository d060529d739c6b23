package com.allelor.scaletickets.view.customentities.fragment

import com.allelor.scaletickets.data.model.event.GetCustomEntitiesEvent
import com.allelor.scaletickets.data.service.CustomEntityService
import com.allelor.scaletickets.view.BasePresenter
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CustomEntityPresenter @Inject constructor(
    private val view: ICustomEntitiesView,
    private val service: CustomEntityService
) : BasePresenter() {

    fun start() {
        getCustomEntities(true)
    }

    fun retry() {
        getCustomEntities(true)
    }

    fun refresh() {
        getCustomEntities(false)
    }

    private fun getCustomEntities(showProgress: Boolean) {
        if (showProgress) {
            view.showProgress()
        }
        service.getCustomEntities()
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEvent(event: GetCustomEntitiesEvent) {
        EventBus.getDefault().removeStickyEvent(event.javaClass)
        view.hideProgress()
        if (!isError(event, view, true)) {
            val customEntities = event.customEntities.orEmpty()
            if (customEntities.isEmpty()) view.showEmptyState() else view.bindCustomEntities(customEntities)
        }
    }
}
