/*
 * Screen states for the voucher list: loading, logged out, a list of voucher rows, or a detailed
 * message on error.
 */
package com.tortevio.voucher.list

import com.tortevio.core.DetailedMessageState
import com.tortevio.voucher.model.data.VoucherUi

sealed class VoucherListState {
    object LoadingState : VoucherListState()
    object LoggedOutState : VoucherListState()
    data class ShowVouchers(val data: List<VoucherUi>) : VoucherListState()
    data class Error(val strategy: DetailedMessageState) : VoucherListState()
}
