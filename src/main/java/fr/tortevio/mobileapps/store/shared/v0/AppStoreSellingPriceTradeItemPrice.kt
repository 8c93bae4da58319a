/*
 * Serializable amount made of a currency code string and a Double value, nested inside the selling
 * price record.
 */
package fr.tortevio.mobileapps.store.shared.v0

import kotlinx.serialization.Serializable

@Serializable
data class AppStoreSellingPriceTradeItemPrice(
    val currencyCode: String,
    val propertyAmountValue: Double,
)
