package com.tortevio.android.store

import com.tortevio.R

object StoreStrings {
    /**
     * Each service comes as a title and description pair, in the same order as the icons in
     * StoreDrawables.
     */
    @JvmField val photoTitle = R.string.photo_title
    @JvmField val photoDescription = R.string.photo_description
    @JvmField val electricChargingStationsTitle = R.string.electric_charging_stations_title
    @JvmField val electricChargingStationsDescription = R.string.electric_charging_stations_description
    @JvmField val homeDeliveryTitle = R.string.home_delivery_title
    @JvmField val homeDeliveryDescription = R.string.home_delivery_description
    @JvmField val cateringTitle = R.string.catering_title
    @JvmField val cateringDescription = R.string.catering_description
    @JvmField val selfTitle = R.string.self_title
    @JvmField val selfDescription = R.string.self_description
    @JvmField val bulkyTitle = R.string.bulky_title
    @JvmField val bulkyDescription = R.string.bulky_description
    @JvmField val stationTitle = R.string.station_title
    @JvmField val stationDescription = R.string.station_description
    @JvmField val savTitle = R.string.sav_title
    @JvmField val savDescription = R.string.sav_description
    @JvmField val ticketingTitle = R.string.ticketing_title
    @JvmField val ticketingDescription = R.string.ticketing_description
    @JvmField val freshFoodTitle = R.string.fresh_food_title
    @JvmField val freshFoodDescription = R.string.fresh_food_description
    @JvmField val fuelTitle = R.string.fuel_title
    @JvmField val fuelDescription = R.string.fuel_description
    @JvmField val travelsTitle = R.string.travels_title
    @JvmField val travelsDescription = R.string.travels_description
    /**
     * These two are not tied to a service and describe the store's current status.
     */
    @JvmField val closed = R.string.closed
    @JvmField val openUntil = R.string.open_until
}
