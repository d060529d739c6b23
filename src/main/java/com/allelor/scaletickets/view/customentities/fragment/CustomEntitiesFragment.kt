/*
 * SimpleListFragment does the loading and showing with CustomEntityPresenter. This class supplies
 * the name string, the empty-state text, the title and an adapter.
 */
package com.allelor.scaletickets.view.customentities.fragment

import com.allelor.scaletickets.R
import com.allelor.scaletickets.data.model.AnalyticsEvents
import com.allelor.scaletickets.data.model.CustomEntity
import com.allelor.scaletickets.view.LabelValueAdapter
import com.allelor.scaletickets.view.SimpleListFragment
import javax.inject.Inject

/** The company's custom entities, one row each, by name. */
class CustomEntitiesFragment :
    SimpleListFragment<CustomEntity, CustomEntityPresenter>("Custom Entities", R.string.empty_state_custom_entities),
    ICustomEntitiesView {
    @field:Inject
    lateinit var analyticsEvents: AnalyticsEvents

    override fun title(): CharSequence = getText(R.string.title_custom_entities)

    /**
     * Only the label gets text, the entity's name; the value view is left as it is.
     */
    override fun createAdapter() = LabelValueAdapter<CustomEntity> { entity, label, _ -> label.text = entity.name }
}
