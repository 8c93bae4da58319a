/*
 * Serializable record that pairs a fuel type with its selling price and the instant that price was
 * last updated.
 */
package fr.tortevio.mobileapps.store.shared.v0

import com.tortevio.android.store.model.FuelType
import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable

@Serializable
data class AppStoreSellingPriceData(
    val type: FuelType,
    val price: AppStoreSellingPriceTradeItemPrice,
    val lastUpdateDate: Instant,
)
