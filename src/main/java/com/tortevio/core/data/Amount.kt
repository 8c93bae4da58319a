/*
 * Parcelable amount whose value and currency code may both be null, convertible to MonetaryAmount.
 */
package com.tortevio.core.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Amount(
    val amount: Int?,
    val currency: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

}

/**
 * Yields null when amount is null, and a null currency falls back to Locale.FRANCE's currency.
 */
fun Amount.toMonetaryAmount() = MonetaryAmount.createFromPrimitive(amount, currency)
