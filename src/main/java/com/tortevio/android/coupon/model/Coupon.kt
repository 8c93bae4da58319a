/*
 * Holds one coupon's identifiers, display texts, discount settings, web and mobile banner URLs and
 * its voucher items, with value equality.
 */
package com.tortevio.android.coupon.model

import fr.tortevio.mobileapps.voucher.shared.v0.BaseVoucherItem

data class Coupon(
    val id: String,
    val ref: String,
    val title: String,
    val subtitle: String,
    val discountType: Int,
    val discountValue: Int,
    val requiredUnits: Int,
    val webBannerUrl: String,
    val mobileBannerUrl: String,
    val items: List<BaseVoucherItem>
)
