/*
 * Converts a store Fuel into FuelUi, copying its type's resources and formatting the amount with
 * format(3).
 */
package com.tortevio.storemode.detail.model

import com.tortevio.android.store.model.Fuel

fun Fuel.toFuelUi(): FuelUi {
    return FuelUi(
        textResource = type.textResource,
        priceFormatted = amount.format(3),
        backgroundColor = type.backgroundColor,
        textColor = type.textColor
    )
}
