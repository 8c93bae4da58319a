/*
 * Parcelable holder for slot and delivery-mode filter lists, letting one selection travel through
 * Android Bundles.
 */
package com.tortevio.storelocator.filter.models

import android.os.Parcelable
import com.tortevio.storelocator.tab.DeliveryModeFilter
import kotlinx.parcelize.Parcelize

@Parcelize
data class DeliveryFilters(
    val deliverySlotFilters: List<DeliverySlotFilter>,
    val deliveryModeFilters: List<DeliveryModeFilter>
) : Parcelable
