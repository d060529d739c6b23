package com.allelor.scaletickets.extensions

/** The block's result for a non-empty string, else null. */
fun <R> String?.ifNotEmpty(block: (String) -> R): R? = if (isNullOrEmpty()) null else block(this)
