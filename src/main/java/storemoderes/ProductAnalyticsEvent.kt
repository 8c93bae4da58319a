/*
 * Exposes store mode drawable ids as static fields. Unlike the strings in OfferStateMapper, scan
 * price has no icon here.
 */
package storemoderes

import com.tortevio.R

object ProductAnalyticsEvent {
    @JvmField val scan2GoIcon = R.drawable.store_mode_scan2go_icon
    @JvmField val loyaltyCardIcon = R.drawable.store_mode_loyalty_card_icon
    @JvmField val voucherIcon = R.drawable.store_mode_voucher_icon
    @JvmField val memoIcon = R.drawable.store_mode_memo_icon
    @JvmField val wifiIcon = R.drawable.store_mode_wifi_icon
    @JvmField val allServicesIcon = R.drawable.store_mode_all_services_icon
}
