package app.order.common

import androidx.fragment.app.Fragment
import app.bottomsheet.CancelModifyOrderSheetLauncher
import app.bottomsheet.ModifyOrderSheetLauncher
import app.dialogs.AddProductZendevanLauncher
import app.navigation.ActivityNavigator
import app.navigation.LauncherNavigator
import com.tortevio.authentication.model.User

/**
 * The sheets that cancel or modify an online order or add to the cart, the sign-in and the pick-up
 * identification.
 */
interface OrderOnlineListFactory {
    fun createModifyOrderSheetRoute(from: Fragment, result: () -> Unit): ModifyOrderSheetLauncher
    fun createCancelOrderSheetRoute(from: Fragment, result: () -> Unit): CancelModifyOrderSheetLauncher
    fun constructSignInRoute(from: Fragment, onSignIn: (User?) -> Unit): LauncherNavigator
    fun createOrdersRoute(from: Fragment): ActivityNavigator
    fun createCartRoute(from: Fragment): AddProductZendevanLauncher
}
