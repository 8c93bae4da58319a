/*
 * Holds one voucher's details; only id is required, and the nullable validFrom and validTo
 * instants are read and written as ISO-8601 strings.
 */
package fr.tortevio.mobileapps.voucher.shared.v0

import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable
import kotlinx.datetime.serializers.InstantIso8601Serializer

@Serializable
data class AppVoucherDetail(
    val id: String,
    val number: String?,
    val bigImageId: String?,
    @Serializable(with = InstantIso8601Serializer::class)
    val validFrom: Instant?,
    @Serializable(with = InstantIso8601Serializer::class)
    val validTo: Instant?,
)
