package fr.tortevio.mobileapps.loyalty.shared.v0

import kotlinx.datetime.Instant
import kotlinx.datetime.serializers.InstantIso8601Serializer
import kotlinx.serialization.Serializable

/**
 * Property names are the serialized keys; birthDate is written and read through InstantIso8601Serializer.
 */
@Serializable
data class AppLoyaltyAccount(
    val id: String,
    val lastName: String,
    val firstName: String,
    @Serializable(with = InstantIso8601Serializer::class) val birthDate: Instant,
    val isActive: Boolean,
    val phone: AppLoyaltyPhone,
    val cardNumbers: List<String>
) {

}
