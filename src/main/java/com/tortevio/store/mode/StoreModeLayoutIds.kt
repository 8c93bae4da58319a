/*
 * Gathers the store mode layout resource ids as static fields that Java code can read directly.
 */
package com.tortevio.store.mode

import com.tortevio.R

object StoreModeLayoutIds {
    @JvmField val STORE_MODE_DETAIL = R.layout.store_mode_detail
    @JvmField val activityStoreMode = R.layout.activity_store_mode
    @JvmField val fragmentStoreModeService = R.layout.fragment_store_mode_service
    @JvmField val activityStoreModeService = R.layout.activity_store_mode_service
}
