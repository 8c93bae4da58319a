package fr.tortevio.mobileapps.loyalty.shared.v0

import datetime.DateTimeValue
import datetimeserializers.OfferStateMapper
import kotlinx.serialization.Serializable

/**
 * Property names are the serialized keys; birthDate is written and read through OfferStateMapper.
 */
@Serializable
data class AppLoyaltyAccount(
    val id: String,
    val lastName: String,
    val firstName: String,
    @Serializable(with = OfferStateMapper::class) val birthDate: DateTimeValue,
    val isActive: Boolean,
    val phone: AppLoyaltyPhone,
    val cardNumbers: List<String>
) {

}
