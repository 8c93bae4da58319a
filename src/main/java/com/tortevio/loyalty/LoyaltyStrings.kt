/*
 * Holds string resource IDs as @JvmField constants, mostly banner title and label pairs, plus
 * card-activation, dialog and preference-error strings.
 */
package com.tortevio.loyalty

import com.tortevio.R

object LoyaltyStrings {
    @JvmField val saveCardStepOneTitle = R.string.save_card_step_one_title
    @JvmField val extraNewCard = R.string.extra_new_card
    /**
     * Banner strings come as title and label pairs, five in all: bio, baby, alimentaire, discount
     * and offers.
     */
    @JvmField val titleBannerBio = R.string.title_banner_bio
    @JvmField val labelBannerBio = R.string.label_banner_bio
    @JvmField val titleBannerBaby = R.string.title_banner_baby
    @JvmField val labelBannerBaby = R.string.label_banner_baby
    @JvmField val titleBannerAlimentaire = R.string.title_banner_alimentaire
    @JvmField val labelBannerAlimentaire = R.string.label_banner_alimentaire
    @JvmField val titleBannerDiscount = R.string.title_banner_discount
    @JvmField val labelBannerDiscount = R.string.label_banner_discount
    @JvmField val titleBannerOffers = R.string.title_banner_offers
    @JvmField val labelBannerOffers = R.string.label_banner_offers
    @JvmField val LOYALTY_CARD_ACTIVATED_TITLE = R.string.loyalty_card_activated_title
    @JvmField val LOYALTY_CARD_ACTIVATED_DESCRIPTION = R.string.loyalty_card_activated_description
    @JvmField val DIALOG_POSITIVE_TITLE = R.string.dialog_positive_title
    /**
     * The three preferences_error fields keep snake_case names, so Kotlin and Java code refers to
     * them with underscores.
     */
    @JvmField val preferences_error_title = R.string.preferences_error_title
    @JvmField val preferences_error_message = R.string.preferences_error_message
    @JvmField val preferences_error_retry = R.string.preferences_error_retry
}
