package com.allelor.scaletickets.data.model

/** The API's envelope for a list and its meta: {"items": […], "meta": …}. */
class MetaListWrapper<out T, out M>(val items: List<T>, val meta: M)
