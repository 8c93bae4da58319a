package app.loyalty.card

import androidx.appcompat.app.c_2
import androidx.fragment.app.p_2
import app.navigation.LauncherNavigator
import app.route.CatalogRouteWithResult
import app.route.DefiBeltalixRoute
import app.route.LauncherRoute
import app.route.OrderInStoreRoute
import app.route.ShowLoyaltyCardRoute
import app.route.VoucherRoute
import com.tortevio.authentication.model.User
import com.tortevio.loyalty.link.LinkLoyaltyCardResult

interface LoyaltyCardNavigator {

    fun openAccount(from: p_2): VoucherRoute

    /**
     * onCardLinked receives the full LinkLoyaltyCardResult, unlike the Boolean of openCardCreate.
     */
    fun openCardLink(from: p_2, onCardLinked: (LinkLoyaltyCardResult) -> Unit): LauncherRoute

    fun openCardCreate(from: p_2, onCardCreated: (Boolean) -> Unit): CatalogRouteWithResult

    /**
     * The User is nullable, so onSignIn must handle a null user.
     */
    fun openSignIn(from: c_2, onSignIn: (User?) -> Unit): LauncherNavigator

    fun openCardDetails(from: p_2): DefiBeltalixRoute
    fun openCardList(from: p_2): ShowLoyaltyCardRoute
    fun constructSignInScreen(from: p_2): OrderInStoreRoute

}
