/*
 * Serializable wrapper holding a nullable list of selling prices.
 */
package fr.tortevio.mobileapps.store.shared.v0

@kotlinx.serialization.Serializable
data class AppStoreSellingPriceContainer(
    val sellingPrices: List<AppStoreSellingPriceData>?,
)
