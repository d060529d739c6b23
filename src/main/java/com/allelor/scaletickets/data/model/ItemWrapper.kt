package com.allelor.scaletickets.data.model

/** The API's envelope for one item: {"item": …}. */
class ItemWrapper<out T>(val item: T)
