/*
 * Parcelable rows of a delivery-cost table: a Header with optional column values, and an Item
 * pairing a label with an amount.
 */
package com.tortevio.online.home.state

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class DeliveryCostUi : Parcelable {
    @Parcelize
    data class Header(
        val leftColumn: Int?,
        val rightColumn: Int?,
    ) : DeliveryCostUi()

    @Parcelize
    data class Item(
        val label: String?,
        val amountDelivery: Float,
    ) : DeliveryCostUi()
}
