package com.allelor.scaletickets.data.model

/** An entry of a list the company defines for its growers. */
class CustomEntity(val id: String, val name: String)
