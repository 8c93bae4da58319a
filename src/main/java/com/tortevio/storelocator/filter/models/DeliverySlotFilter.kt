/*
 * A toggleable slot filter: type, text and icon ids, and a mutable isSelected defaulting to false.
 */
package com.tortevio.storelocator.filter.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DeliverySlotFilter(
    val type: DeliverySlotFilterType,
    val textId: Int,
    val iconId: Int,
    var isSelected: Boolean = false
) : Parcelable
