/*
 * Holds one picker card's texts; a null value hides its row.
 */
package com.quarevo.snappingpicker.model

data class Item(
    val id: Long,
    val date: String,
    val firstLabel: String,
    val firstValue: String?,
    val secondLabel: String,
    val secondValue: String?,
    val symbol: String
)
