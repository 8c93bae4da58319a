/*
 * Activity view model for vouchers that reads the mandatory route parameter and reports page
 * tracking according to where the voucher flow was opened from.
 */
package com.tortevio.voucher

import javax.inject.Inject

import app.analytics2.AnalyticsManager
import androidx.lifecycle.SavedStateHandle
import com.tortevio.core.route.activity.VoucherRouteParameter
import com.tortevio.core.viewmodel.BaseViewModel
import app.route.VoucherSource

class VoucherActivityViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val analyticsManager: AnalyticsManager
) : BaseViewModel() {

    /**
     * Construction fails with IllegalArgumentException when nothing is stored under PARAMETER.
     */
    private val parameter: VoucherRouteParameter = savedStateHandle.get<VoucherRouteParameter>("PARAMETER") ?: throw IllegalArgumentException("VoucherRouteParameter is mandatory")

    /**
     * Opening from the store gives INSTORE and INSTORE_COUPONS, and opening from the account gives
     * ACCOUNT and ACCOUNT_COUPONS.
     */
    override val pageType = when (parameter.openFrom) {
        VoucherSource.MODE_STORE -> "INSTORE"
        VoucherSource.ACCOUNT -> "ACCOUNT"
    }
    override val pageSubType = when (parameter.openFrom) {
        VoucherSource.ACCOUNT -> "ACCOUNT_COUPONS"
        VoucherSource.MODE_STORE -> "INSTORE_COUPONS"
    }

    override fun onTrackPage() {
        super.onTrackPage()
        analyticsManager.trackPageWithParams(pageType, pageSubType)
    }
}
