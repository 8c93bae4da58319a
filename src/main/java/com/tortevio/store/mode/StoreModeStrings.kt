/*
 * Holds the store services title string id as a static field.
 */
package com.tortevio.store.mode

import com.tortevio.R

object StoreModeStrings {
    @JvmField val storeServicesTitle = R.string.store_services_title
}
