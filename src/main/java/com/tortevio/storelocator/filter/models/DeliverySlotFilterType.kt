/*
 * Parcelable enum naming the three slot criteria a DeliverySlotFilter can carry.
 */
package com.tortevio.storelocator.filter.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class DeliverySlotFilterType : Parcelable {
    IS_OPEN_SUNDAY,
    DELIVERY_TODAY,
    DELIVERY_IN_ONE_HOUR
}
