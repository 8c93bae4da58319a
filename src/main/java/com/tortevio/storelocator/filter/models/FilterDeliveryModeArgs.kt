/*
 * Parcelable argument wrapper holding a single DeliveryFilters selection.
 */
package com.tortevio.storelocator.filter.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FilterDeliveryModeArgs(
    val deliveryFilters: DeliveryFilters
) : Parcelable
