/*
 * Parcelable voucher route argument: an optional loyalty card number and a required VoucherSource.
 */
package com.tortevio.core.route.activity

import android.os.Parcelable
import app.route.VoucherSource
import kotlinx.parcelize.Parcelize

@Parcelize
data class VoucherRouteParameter(val loyaltyCardNumber: String?, val openFrom: VoucherSource) : Parcelable
