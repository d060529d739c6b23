package com.allelor.scaletickets.data.domain.base

/** Why a call failed: the server's message (or the transport's), and the HTTP status when there was one. */
open class ApiError(val message: String?, val code: Int = 0)

/** A failure the app itself decides on, such as a location missing from the list it asked for. */
class GenericError(message: String) : ApiError(message)
