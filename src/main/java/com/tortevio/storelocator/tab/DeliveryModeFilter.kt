/*
 * Holds one store-type filter option with a mutable selection flag; the default random UUID keeps
 * two otherwise identical options from being equal.
 */
package com.tortevio.storelocator.tab

import android.os.Parcelable
import com.tortevio.android.journey.model.FilterStoreType
import kotlinx.parcelize.Parcelize
import java.util.UUID

@Parcelize
data class DeliveryModeFilter(val id: UUID = UUID.randomUUID(),
                              val storeType: FilterStoreType,
                              var isSelected: Boolean = false) : Parcelable
