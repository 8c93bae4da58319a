/*
 * Describes one place as a serializable record that nests its address, location, opening hours,
 * phones, services and fuel prices.
 */
package fr.tortevio.mobileapps.store.shared.v0

import kotlinx.serialization.Serializable

/**
 * Plain class, so equality is by identity; openingHours and the string fields other than sellerId
 * are required.
 */
@Serializable
class AppPlace(
    val id: String,
    val storeReference: String,
    val sellerId: String?,
    val name: String,
    val type: String,
    val address: AppPlacePointOfServiceAddress?,
    val location: AppPlaceLocation?,
    val openingHours: AppStoreOpeningHours,
    val phones: List<AppStorePhone>?,
    val services: List<AppStoreService>?,
    val fuelSellingPrices: AppStoreSellingPriceContainer?
)
