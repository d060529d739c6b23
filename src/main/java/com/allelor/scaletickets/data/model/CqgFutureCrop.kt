/*
 * A futures crop whose parcel code Parcelize generates from the constructor.
 */
package com.allelor.scaletickets.data.model

import kotlinx.android.parcel.Parcelize

@Parcelize
class CqgFutureCrop(
        override val name: String,
        override val futures: List<CqgFuture> = listOf()) : IFutureCrop
