/*
 * Lists two store services as data objects. Each pairs a title resource and an icon with an
 * isClickable flag, and being data objects gives them equality and toString by name.
 */
package com.tortevio.storemode.detail.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import storemoderes.OfferStateMapper
import storemoderes.ProductAnalyticsEvent

sealed class ServiceUi(
    @StringRes val title: Int,
    @DrawableRes val icon: Int,
    val isClickable: Boolean
) {
    data object Wifi :
        ServiceUi(
            title = OfferStateMapper.wifiTitle,
            icon = ProductAnalyticsEvent.wifiIcon,
            isClickable = false
        )

    /**
     * This is the only clickable entry; Wifi has isClickable set to false.
     */
    data object AllServices :
        ServiceUi(
            title = OfferStateMapper.allServicesTitle,
            icon = ProductAnalyticsEvent.allServicesIcon,
            isClickable = true
        )
}
