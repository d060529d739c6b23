package com.allelor.scaletickets.view


/** A list screen: shows the list, or its empty state. */
interface ISimpleListView<T> : IBaseView {
    /** Receives only non-empty lists. Empty results go to showEmptyState. */
    fun bindItems(items: List<T>)
    fun showEmptyState()
}
