package com.allelor.scaletickets.data.model

/** An item with whether its row is expanded, kept apart from the row view that shows it. */
class ExpandableViewCoupler<T>(val item: T, var isExpanded: Boolean = false)
