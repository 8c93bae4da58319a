package fr.tortevio.mobileapps.voucher.shared.v0

import datetime.DateTimeValue
import kotlinx.serialization.Serializable
import serializers.OfferStateMapper

@Serializable
data class AppVoucherDetail(
    val id: String,
    val number: String?,
    val bigImageId: String?,
    @Serializable(with = OfferStateMapper::class)
    val validFrom: DateTimeValue?,
    @Serializable(with = OfferStateMapper::class)
    val validTo: DateTimeValue?,
)
