package app.order.common

import androidx.fragment.app.Fragment
import app.bottomsheet.CancelModifyOrderSheetLauncher
import app.bottomsheet.ModifyOrderSheetLauncher

/**
 * The sheets that cancel or modify an online order.
 */
interface OrderOnlineListFactory {
    fun createModifyOrderSheetRoute(from: Fragment, result: () -> Unit): ModifyOrderSheetLauncher
    fun createCancelOrderSheetRoute(from: Fragment, result: () -> Unit): CancelModifyOrderSheetLauncher
}
