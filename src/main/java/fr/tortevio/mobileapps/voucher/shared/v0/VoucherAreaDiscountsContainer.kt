package fr.tortevio.mobileapps.voucher.shared.v0

import kotlinx.datetime.Instant
import kotlinx.datetime.serializers.InstantIso8601Serializer
import kotlinx.serialization.Serializable

/**
 * Both fields may be null, and nearestEndDate is encoded through the InstantIso8601Serializer serializer.
 */
@Serializable
data class VoucherAreaDiscountsContainer(
    val areaDiscounts: List<VoucherProductDiscountsMarkup>?,
    @Serializable(with = InstantIso8601Serializer::class)
    val nearestEndDate: Instant?,
)
