/*
 * Exposes the store mode screen's string ids as static fields. These are the store and catalog
 * error texts, the no-store state with its choose-store action, and titles and subtitles for
 * scan2go, scan price, loyalty card, voucher and memo.
 */
package storemoderes

import com.tortevio.R

object OfferStateMapper {
    @JvmField val storeErrorMessage = R.string.store_mode_store_error_message
    @JvmField val catalogErrorMessage = R.string.store_mode_catalog_error_message
    @JvmField val changeStoreLabel = R.string.store_mode_change_store_label
    @JvmField val noStoreTitle = R.string.store_mode_no_store_title
    @JvmField val noStoreDescription = R.string.store_mode_no_store_description
    @JvmField val chooseStoreLabel = R.string.store_mode_choose_store_label
    /**
     * catalog_availability keeps snake case, unlike its neighbours, and Java callers must read it
     * under that exact name.
     */
    @JvmField val catalog_availability = R.string.store_mode_catalog_availability
    @JvmField val scan2GoTitle = R.string.store_mode_scan2go_title
    @JvmField val scan2GoSubtitle = R.string.store_mode_scan2go_subtitle
    @JvmField val scanPriceTitle = R.string.store_mode_scan_price_title
    @JvmField val scanPriceSubtitle = R.string.store_mode_scan_price_subtitle
    @JvmField val loyaltyCardTitle = R.string.store_mode_loyalty_card_title
    @JvmField val loyaltyCardSubtitle = R.string.store_mode_loyalty_card_subtitle
    @JvmField val voucherTitle = R.string.store_mode_voucher_title
    @JvmField val voucherSubtitle = R.string.store_mode_voucher_subtitle
    @JvmField val memoTitle = R.string.store_mode_memo_title
    @JvmField val memoSubtitle = R.string.store_mode_memo_subtitle
    /**
     * The wifi and all-services entries have a title only, with no subtitle id declared for them.
     */
    @JvmField val wifiTitle = R.string.store_mode_wifi_title
    @JvmField val allServicesTitle = R.string.store_mode_all_services_title
}
