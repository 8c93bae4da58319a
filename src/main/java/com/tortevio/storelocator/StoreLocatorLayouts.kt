/*
 * Holds the address screen's layout resource id as a static field.
 */
package com.tortevio.storelocator

import com.tortevio.R

object StoreLocatorLayouts {
    @JvmField val addressActivity = R.layout.address_activity
}
