/*
 * Bundles the arguments for a product offer bottom sheet; @Parcelize generates the Parcel code,
 * and only displayType may be null.
 */
package com.tortevio.core.route.dialog

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductOfferBottomSheetDialogArgs(
    val title: String,
    val isLoyalty: Boolean,
    val markupId: String,
    val triggerGroupIds: List<String>,
    val offerSellerId: String,
    val offerDeliveryChannel: String,
    val pageType: String,
    val pageSubType: String,
    val displayType: String?,
    val productIds: List<String>,
) : Parcelable
