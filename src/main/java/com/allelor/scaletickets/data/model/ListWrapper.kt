package com.allelor.scaletickets.data.model

/** The API's envelope for a list: {"items": […]}. */
class ListWrapper<out T>(val items: List<T>)
