/*
 * Exposes color resource ids as static fields for Kotlin and Java views. Several names differ only
 * in case or style, and some of them point at the same resource.
 */
package theme

import com.tortevio.R

object PriceColorRes {
    @JvmField val defaultBackground = R.color.default_background
    @JvmField val discountedPrice = R.color.discounted_price
    /**
     * regular and REGULAR below both hold R.color.regular, so either name gives the same color.
     * Pointing one of them at another resource would split them.
     */
    @JvmField val regular = R.color.regular
    @JvmField val discounted = R.color.discounted
    @JvmField val barcodeColor = R.color.barcode_color
    @JvmField val buttonBackground = R.color.button_background
    @JvmField val primaryText = R.color.primary_text
    @JvmField val outlinedBorder = R.color.outlined_border
    @JvmField val outlinedText = R.color.outlined_text
    /**
     * PROMO and promo further down both hold R.color.promo. promoColor, promoPrice and
     * promoBackground are separate resources.
     */
    @JvmField val PROMO = R.color.promo
    @JvmField val REGULAR = R.color.regular
    /**
     * These are different resources from status_open_color and status_closed_color further down,
     * so recoloring one pair leaves the other pair unchanged.
     */
    @JvmField val openColor = R.color.open_color
    @JvmField val closedColor = R.color.closed_color
    @JvmField val neutral = R.color.neutral
    @JvmField val canceled = R.color.canceled
    @JvmField val shipping = R.color.shipping
    @JvmField val other = R.color.other
    /**
     * deleteModeBackground and deleteBackground further down are different resources.
     */
    @JvmField val deleteModeBackground = R.color.delete_mode_background
    @JvmField val light = R.color.light
    @JvmField val dark = R.color.dark
    @JvmField val divider = R.color.divider
    @JvmField val shortcut_tint = R.color.shortcut_tint
    @JvmField val defi_beltalix_tint = R.color.defi_beltalix_tint
    @JvmField val highlightColor = R.color.highlight_color
    @JvmField val promoPrice = R.color.promo_price
    @JvmField val regularPrice = R.color.regular_price
    @JvmField val promoColor = R.color.promo_color
    @JvmField val promoBackground = R.color.promo_background
    @JvmField val loyaltyColor = R.color.loyalty_color
    @JvmField val loyaltyBackground = R.color.loyalty_background
    @JvmField val promo = R.color.promo
    @JvmField val loyalty = R.color.loyalty
    @JvmField val defaultColor = R.color.default_color
    @JvmField val oddRow = R.color.odd_row
    @JvmField val highlight = R.color.highlight
    @JvmField val beltalixTextColor = R.color.beltalix_text_color
    @JvmField val arrowTint = R.color.arrow_tint
    @JvmField val selectedTabText = R.color.selected_tab_text
    @JvmField val unselectedTabText = R.color.unselected_tab_text
    /**
     * One background per store mode service, matching the titles in OfferStateMapper. The resource
     * behind scan2GoBackground is named scan2_go_background.
     */
    @JvmField val scan2GoBackground = R.color.scan2_go_background
    @JvmField val scanPriceBackground = R.color.scan_price_background
    @JvmField val loyaltyCardBackground = R.color.loyalty_card_background
    @JvmField val voucherBackground = R.color.voucher_background
    @JvmField val memoBackground = R.color.memo_background
    @JvmField val status_open_color = R.color.status_open_color
    @JvmField val status_closed_color = R.color.status_closed_color
    @JvmField val icon_default = R.color.icon_default
    @JvmField val background_default = R.color.background_default
    @JvmField val icon_muted = R.color.icon_muted
    @JvmField val background_remove = R.color.background_remove
    @JvmField val background_disabled = R.color.background_disabled
    @JvmField val background_limit = R.color.background_limit
    @JvmField val icon_limit = R.color.icon_limit
    /**
     * Upper-case names such as CROSSED_PRICE_COLOR sit among camel and snake case ones. Java
     * callers must use each name exactly as declared.
     */
    @JvmField val CROSSED_PRICE_COLOR = R.color.crossed_price_color
    @JvmField val PRICE_COLOR = R.color.price_color
    @JvmField val slot_text_selected = R.color.slot_text_selected
    @JvmField val slot_text_default = R.color.slot_text_default
    @JvmField val deleteBackground = R.color.delete_background
    @JvmField val itemColor = R.color.item_color
    @JvmField val textChoiceSelected = R.color.text_choice_selected
    @JvmField val textChoiceUnselected = R.color.text_choice_unselected
    @JvmField val shimmer_background = R.color.shimmer_background
}
