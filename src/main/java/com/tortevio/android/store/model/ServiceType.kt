/*
 * Lists the store services the app can show. Each constant bundles string resource ids for its
 * title and description, a drawable id for its icon and an optional web address. Being Parcelable,
 * a constant can be passed in a Bundle. fromString turns a raw service name into a constant.
 */
package com.tortevio.android.store.model

import android.os.Parcelable
import com.tortevio.android.store.StoreDrawables
import com.tortevio.android.store.StoreStrings
import kotlinx.parcelize.Parcelize

@Parcelize
enum class ServiceType(
    val titleResource: Int,
    val descriptionResource: Int,
    val iconResource: Int,
    val url: String?
) : Parcelable {
    /**
     * PHOTO and TICKETING are the only constants with a web address; every other one has a null
     * url, so callers must handle null.
     */
    PHOTO(
        titleResource = StoreStrings.photoTitle,
        descriptionResource = StoreStrings.photoDescription,
        iconResource = StoreDrawables.photo,
        url = "https://photo.shop.example"
    ),
    ELECTRIC_CHARGING_STATIONS(
        titleResource = StoreStrings.electricChargingStationsTitle,
        descriptionResource = StoreStrings.electricChargingStationsDescription,
        iconResource = StoreDrawables.electricChargingStations,
        url = null
    ),
    HOME_DELIVERY(
        titleResource = StoreStrings.homeDeliveryTitle,
        descriptionResource = StoreStrings.homeDeliveryDescription,
        iconResource = StoreDrawables.homeDelivery,
        url = null
    ),
    CATERING(
        titleResource = StoreStrings.cateringTitle,
        descriptionResource = StoreStrings.cateringDescription,
        iconResource = StoreDrawables.catering,
        url = null
    ),
    SELF(
        titleResource = StoreStrings.selfTitle,
        descriptionResource = StoreStrings.selfDescription,
        iconResource = StoreDrawables.self,
        url = null
    ),
    BULKY(
        titleResource = StoreStrings.bulkyTitle,
        descriptionResource = StoreStrings.bulkyDescription,
        iconResource = StoreDrawables.bulky,
        url = null
    ),
    STATION(
        titleResource = StoreStrings.stationTitle,
        descriptionResource = StoreStrings.stationDescription,
        iconResource = StoreDrawables.station,
        url = null
    ),
    SAV(
        titleResource = StoreStrings.savTitle,
        descriptionResource = StoreStrings.savDescription,
        iconResource = StoreDrawables.sav,
        url = null
    ),
    TICKETING(
        titleResource = StoreStrings.ticketingTitle,
        descriptionResource = StoreStrings.ticketingDescription,
        iconResource = StoreDrawables.ticketing,
        url = "https://billetterie.shop.example"
    ),
    FRESH_FOOD(
        titleResource = StoreStrings.freshFoodTitle,
        descriptionResource = StoreStrings.freshFoodDescription,
        iconResource = StoreDrawables.freshFood,
        url = null
    ),
    FUEL(
        titleResource = StoreStrings.fuelTitle,
        descriptionResource = StoreStrings.fuelDescription,
        iconResource = StoreDrawables.fuel,
        url = null
    ),
    TRAVELS(
        titleResource = StoreStrings.travelsTitle,
        descriptionResource = StoreStrings.travelsDescription,
        iconResource = StoreDrawables.travels,
        url = null
    );

    companion object {
        /**
         * Compares the input to each constant's name ignoring case, so "fuel" or "Fuel" both give
         * FUEL. A null input or an unknown name such as "parking" yields null rather than
         * throwing.
         */
        fun fromString(input: String?) = values().firstOrNull { it.name.equals(input, true) }
    }
}
