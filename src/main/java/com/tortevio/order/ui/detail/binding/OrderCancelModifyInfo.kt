package com.tortevio.order.ui.detail.binding

import com.tortevio.order.online.route.CancelModifyOrderBottomSheetDialogArgs

/**
 * The order a cancel-or-modify sheet is shown for, as bound to that sheet's layout.
 */
data class OrderCancelModifyInfo(val args: CancelModifyOrderBottomSheetDialogArgs)
