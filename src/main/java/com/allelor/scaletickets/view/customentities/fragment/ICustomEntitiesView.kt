/*
 * ISimpleListView typed to CustomEntity, with nothing added.
 */
package com.allelor.scaletickets.view.customentities.fragment

import com.allelor.scaletickets.data.model.CustomEntity
import com.allelor.scaletickets.view.ISimpleListView

interface ICustomEntitiesView : ISimpleListView<CustomEntity>
