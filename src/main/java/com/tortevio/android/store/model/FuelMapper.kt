package com.tortevio.android.store.model

import com.tortevio.core.data.MonetaryAmount
import fr.tortevio.mobileapps.store.shared.v0.AppStoreSellingPriceData
import java.util.Currency

/**
 * One fuel per selling price; a null list gives no fuel.
 */
fun List<AppStoreSellingPriceData>?.toListOfFuelUi(): List<Fuel> = orEmpty().map {
    Fuel(type = it.type, amount = MonetaryAmount(it.price.propertyAmountValue, Currency.getInstance(it.price.currencyCode)))
}
