package com.allelor.scaletickets.view.customentities.fragment

import com.allelor.scaletickets.data.model.CustomEntity
import com.allelor.scaletickets.view.IBaseView

interface ICustomEntitiesView : IBaseView {
    /** Receives only non-empty lists. Empty results go to showEmptyState. */
    fun bindCustomEntities(customEntities: List<CustomEntity>)
    fun showEmptyState()
}
