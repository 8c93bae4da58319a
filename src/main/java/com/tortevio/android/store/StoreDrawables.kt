/*
 * Holds the drawable ids of store service icons; @JvmField exposes each one as a static field, so
 * Java reads it without a getter.
 */
package com.tortevio.android.store

import com.tortevio.R

object StoreDrawables {
    @JvmField val photo = R.drawable.photo
    @JvmField val electricChargingStations = R.drawable.electric_charging_stations
    @JvmField val homeDelivery = R.drawable.home_delivery
    @JvmField val catering = R.drawable.catering
    @JvmField val self = R.drawable.self
    @JvmField val bulky = R.drawable.bulky
    @JvmField val station = R.drawable.station
    @JvmField val sav = R.drawable.sav
    @JvmField val ticketing = R.drawable.ticketing
    @JvmField val freshFood = R.drawable.fresh_food
    @JvmField val fuel = R.drawable.fuel
    @JvmField val travels = R.drawable.travels
}
