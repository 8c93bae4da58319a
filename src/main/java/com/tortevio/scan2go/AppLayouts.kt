package com.tortevio.scan2go

/**
 * The scan and go layouts that its data bindings inflate.
 */
object AppLayouts {
    @JvmField val imageLayout = R.layout.list_item_onboarding
    @JvmField val barrierLayout = R.layout.item_product_s2g
}
