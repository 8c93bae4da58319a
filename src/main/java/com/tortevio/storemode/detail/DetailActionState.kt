/*
 * One-off navigation requests that DetailStoreFragment takes from its view model's action stream
 * and turns into a route, a dialog or a navigation action.
 */
package com.tortevio.storemode.detail

import com.tortevio.android.store.model.AppStoreServiceUi
import com.tortevio.core.route.dialog.OpeningHoursFragmentArgs

sealed class DetailActionState {
    object OpenStoreLocator : DetailActionState()
    object OpenSeeAllCatalogs : DetailActionState()
    object OpenScanPrice : DetailActionState()
    object OpenMemo : DetailActionState()
    data class OpenScan2Go(val storeId: String) : DetailActionState()
    /**
     * A null card number still launches the voucher route; for the loyalty card it opens nothing.
     */
    data class OpenVoucher(val cardNumber: String?) : DetailActionState()
    data class OpenLoyaltyCard(val cardNumber: String?) : DetailActionState()
    data class OpenStoreServices(val services: List<AppStoreServiceUi>) : DetailActionState()
    data class OpenOpeningHours(val args: OpeningHoursFragmentArgs) : DetailActionState()
}
