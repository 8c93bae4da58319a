/*
 * Describes a serializable product flap discount whose value uses a custom serializer and whose
 * optional end instant is ISO-8601 text.
 */
package fr.tortevio.mobileapps.beltalix.shared.v0

import kotlinx.datetime.Instant
import kotlinx.datetime.serializers.InstantIso8601Serializer
import kotlinx.serialization.Serializable

/**
 * Because endDate defaults to null, input without it still decodes.
 */
@Serializable
public data class BeltalixProductFlapDiscount(
    val type: BeltalixDiscountType,
    @Serializable(BeltalixFlapDiscountValueSerializer::class)
    val value: BeltalixFlapDiscountValue,
    val isPositive: Boolean,
    @Serializable(InstantIso8601Serializer::class)
    val endDate: Instant? = null,
)
