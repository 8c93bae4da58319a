/*
 * Holds one coupon's text, discount, unit and banner fields, plus an item list that may be null.
 */
package fr.tortevio.mobileapps.voucher.shared.v0

import kotlinx.serialization.Serializable

/**
 * Each list element is serialized with BaseVoucherItemSerializer rather than a generated
 * serializer for BaseVoucherItem.
 */
@Serializable
data class AppCoupon(
    val id: String,
    val ref: String,
    val title: String,
    val subtitle: String,
    val discountType: Int,
    val discountValue: Int,
    val requiredUnits: Int,
    val webBannerUrl: String,
    val mobileBannerUrl: String,
    val items: List<@Serializable(with = BaseVoucherItemSerializer::class) BaseVoucherItem>?
)
