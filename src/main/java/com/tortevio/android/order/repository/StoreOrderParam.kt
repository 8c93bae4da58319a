package com.tortevio.android.order.repository

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Whose in-store receipts to fetch: the cards of an account (RCW id) or one loyalty card by number.
 */
sealed class StoreOrderParam : Parcelable {
    @Parcelize
    data class RcwOrderParam(val id: String?) : StoreOrderParam()

    @Parcelize
    data class LoyaltyCardOrderParam(val cardNumber: String) : StoreOrderParam()
}
