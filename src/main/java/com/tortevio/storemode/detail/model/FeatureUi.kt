/*
 * Defines a closed set of five store features. Each one is a singleton that holds fixed Android
 * resource ids for its title, subtitle, icon and background colour. Callers pass lists of these
 * into toStoreModeUi, which puts them into StoreModeUi as given. Since every entry is an object,
 * callers can tell them apart with identity or `is` checks.
 */
package com.tortevio.storemode.detail.model

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import storemoderes.OfferStateMapper
import storemoderes.ProductAnalyticsEvent
import designsystem.AppDrawables
import theme.PriceColorRes

/**
 * Represent a feature that can be used in a store
 */
sealed class FeatureUi(
    @StringRes val title: Int,
    @StringRes val subtitle: Int,
    @DrawableRes val icon: Int,
    @ColorRes val backgroundColor: Int,
) {
    /**
     * The title and subtitle come from OfferStateMapper and the icon from ProductAnalyticsEvent,
     * as for every entry except ScanPrice.
     */
    object Scan2Go :
        FeatureUi(
            title = OfferStateMapper.scan2GoTitle,
            subtitle = OfferStateMapper.scan2GoSubtitle,
            icon = ProductAnalyticsEvent.scan2GoIcon,
            backgroundColor = PriceColorRes.scan2GoBackground,
        )

    /**
     * This is the only entry whose icon comes from AppDrawables instead of ProductAnalyticsEvent.
     */
    object ScanPrice :
        FeatureUi(
            title = OfferStateMapper.scanPriceTitle,
            subtitle = OfferStateMapper.scanPriceSubtitle,
            icon = AppDrawables.scanPriceIcon,
            backgroundColor = PriceColorRes.scanPriceBackground,
        )

    object LoyaltyCard :
        FeatureUi(
            title = OfferStateMapper.loyaltyCardTitle,
            subtitle = OfferStateMapper.loyaltyCardSubtitle,
            icon = ProductAnalyticsEvent.loyaltyCardIcon,
            backgroundColor = PriceColorRes.loyaltyCardBackground,
        )

    /**
     * Like the other entries, the background colour id comes from PriceColorRes.
     */
    object Voucher :
        FeatureUi(
            title = OfferStateMapper.voucherTitle,
            subtitle = OfferStateMapper.voucherSubtitle,
            icon = ProductAnalyticsEvent.voucherIcon,
            backgroundColor = PriceColorRes.voucherBackground,
        )

    object Memo :
        FeatureUi(
            title = OfferStateMapper.memoTitle,
            subtitle = OfferStateMapper.memoSubtitle,
            icon = ProductAnalyticsEvent.memoIcon,
            backgroundColor = PriceColorRes.memoBackground,
        )
}
