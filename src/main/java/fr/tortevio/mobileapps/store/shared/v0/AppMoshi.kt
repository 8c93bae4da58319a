package fr.tortevio.mobileapps.store.shared.v0

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

/**
 * The Moshi counterparts of the store hours' sealed classes: the "type" field holds their serial
 * names, OPEN or CLOSE.
 */
object AppMoshi {

    private val regularHourPolymorph = PolymorphicJsonAdapterFactory.of(AppStoreRegularHour::class.java, "type")
        .withSubtype(AppStoreRegularHour.Open::class.java, "OPEN")
        .withSubtype(AppStoreRegularHour.Close::class.java, "CLOSE")

    private val exceptionalHourPolymorph = PolymorphicJsonAdapterFactory.of(AppStoreExceptionalHour::class.java, "type")
        .withSubtype(AppStoreExceptionalHour.Open::class.java, "OPEN")
        .withSubtype(AppStoreExceptionalHour.Close::class.java, "CLOSE")

    val adapters: List<JsonAdapter.Factory> = listOf(regularHourPolymorph, exceptionalHourPolymorph)
}
