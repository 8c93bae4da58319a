/*
 * Builds the store-mode screen model from a Store plus the feature, service and catalog lists the
 * caller supplies. toExceptionalHourUi maps each SpecialSchedule variant to a Builder and lets
 * build() decide whether a row appears. toStoreModeUi takes up to three upcoming special dates and
 * converts the fuels and opening state. It returns null when DriveTypeUi.fromString yields null
 * for the store type name.
 */
package com.tortevio.storemode.detail.model

import app.util.capitalizeEachWords
import com.tortevio.android.journey.model.DriveTypeUi
import com.tortevio.android.store.model.SpecialSchedule
import com.tortevio.android.store.model.Store
import com.tortevio.catalog.model.ui.CatalogPreviewUi
import java.time.LocalDate

fun SpecialSchedule.toExceptionalHourUi(): ExceptionalHourUi? {
    // A closed date gets no hours, so its label is the date alone; any other SpecialSchedule
    // subtype returns null without making a builder.
    val builder = when (val schedule = this) {
        is SpecialSchedule.Closed -> {
            ExceptionalHourUi.Companion.Builder(schedule.date, isOpen = false)
        }
        is SpecialSchedule.Open -> {
            ExceptionalHourUi.Companion.Builder(
                date = schedule.date,
                openingHour = schedule.opening,
                closingHour = schedule.closed,
                isOpen = true
            )
        }

        else -> return null
    }

    return builder.build()
}

fun toStoreModeUi(
    useInStore: List<FeatureUi>,
    features: List<FeatureUi>,
    services: List<ServiceUi>,
    catalogs: List<CatalogPreviewUi>,
    storePlace: Store
): StoreModeUi? {
    val storeType = DriveTypeUi.fromString(storePlace.type.name)

    val storeName = storePlace.name.capitalizeEachWords()
    val phoneNumber = storePlace.phone
    val address = storePlace.address.format()
    // Sorts by date, keeps only dates strictly after today and takes three before mapping. Rows
    // that build() rejects, such as dates more than two months ahead, are then dropped and not
    // replaced, so the list can hold fewer than three.
    val closestExceptionalHour = storePlace.specialSchedule
        .sortedWith { o1, o2 -> compareValues(o1.date, o2.date) }
        .filter { it.date.isAfter(LocalDate.now()) }
        .take(3)
        .mapNotNull { it.toExceptionalHourUi() }

    // Opening state and fuels are computed only once the store type has resolved.
    if (storeType == null) return null

    val openingState = storePlace.computeOpeningState()
    val fuel = storePlace.fuel.map { it.toFuelUi() }

    return StoreModeUi(
        type = storeType,
        storeName = storeName,
        openingState = openingState,
        phoneNumber = phoneNumber,
        address = address,
        exceptionalHour = closestExceptionalHour,
        useInStore = useInStore,
        features = features,
        services = services,
        fuel = fuel,
        catalogs = catalogs
    )
}
