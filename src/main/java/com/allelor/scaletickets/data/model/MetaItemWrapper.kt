package com.allelor.scaletickets.data.model

/** The API's envelope for one item and its meta: {"item": …, "meta": …}; the meta may be missing. */
class MetaItemWrapper<out T, out M>(val item: T, val meta: M?)
