package fr.tortevio.mobileapps.store.shared.v0

import datetime.DateTimeValue
import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding fails when any field is missing.
 */
@Serializable
data class AppStoreSellingPriceData(
    val type: CugEnum,
    val price: AppStoreSellingPriceTradeItemPrice,
    val lastUpdateDate: DateTimeValue,
)
