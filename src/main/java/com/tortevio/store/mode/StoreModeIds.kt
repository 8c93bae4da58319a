/*
 * Collects the R.id values that store mode refers to as static fields. Java code can then read
 * them directly, as StoreModeIds.HELP, without going through an instance accessor.
 */
package com.tortevio.store.mode

import com.tortevio.R

object StoreModeIds {
    @JvmField val SCAN_TO_GO = R.id.scan_to_go
    @JvmField val PROMOTIONS = R.id.promotions
    @JvmField val HELP = R.id.help
    @JvmField val CATALOG = R.id.catalog
    @JvmField val SERVICES = R.id.services
    @JvmField val VOUCHER = R.id.voucher
    @JvmField val LOYALTY_ACTIVATION = R.id.loyalty_activation
    @JvmField val LOYALTY_CARD = R.id.loyalty_card
    @JvmField val storeModeNavHost = R.id.storeModeNavHost
    @JvmField val storeLocator = R.id.storeLocator
    @JvmField val serviceWebview = R.id.serviceWebview
    @JvmField val serviceNavHost = R.id.serviceNavHost
}
