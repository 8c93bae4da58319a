/*
 * Holds one discount record for kotlinx.serialization, encoding the value with its own serializer
 * and the end date as ISO-8601 text.
 */
package fr.tortevio.mobileapps.voucher.shared.v0

import kotlinx.datetime.Instant
import kotlinx.datetime.serializers.InstantIso8601Serializer
import kotlinx.serialization.Serializable

/**
 * Because endDate defaults to null, input without that field still decodes.
 */
@Serializable
public data class VoucherProductFlapDiscount(
    val type: VoucherDiscountType,
    @Serializable(VoucherFlapDiscountValueSerializer::class) val value: VoucherFlapDiscountValue,
    val isPositive: Boolean,
    @Serializable(InstantIso8601Serializer::class) val endDate: Instant? = null,
)
