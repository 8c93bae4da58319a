/*
 * Maps store exceptional-opening models to UI models through the ExceptionalHourUi builder. A null
 * list yields an empty list, and any item whose build() returns null is dropped.
 */
package com.tortevio.storemode.detail.model

import com.tortevio.android.store.model.StoreExceptionalOpening

fun StoreExceptionalOpening.toExceptionalHourUi(): ExceptionalHourUi? {
    return ExceptionalHourUi.Companion.Builder(
        date = date,
        openingHour,
        closingHour,
        isOpen = isOpen,
    ).build()
}

fun List<StoreExceptionalOpening>?.toListOfExceptionalHourUi(): List<ExceptionalHourUi> =
    this?.mapNotNull { storeList ->
        storeList.toExceptionalHourUi()
    } ?: emptyList()
