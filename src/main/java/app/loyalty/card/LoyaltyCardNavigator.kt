/*
 * Declares navigation entry points for the loyalty card flow. Each takes the Fragment, or for
 * sign-in the AppCompatActivity, to navigate from, and returns a route or navigator object. Three
 * take callbacks that receive the outcome: a LinkLoyaltyCardResult, a Boolean for card creation,
 * or a User that may be null.
 */
package app.loyalty.card

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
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

    fun openAccount(from: Fragment): VoucherRoute

    fun openCardLink(from: Fragment, onCardLinked: (LinkLoyaltyCardResult) -> Unit): LauncherRoute

    fun openCardCreate(from: Fragment, onCardCreated: (Boolean) -> Unit): CatalogRouteWithResult

    fun openSignIn(from: AppCompatActivity, onSignIn: (User?) -> Unit): LauncherNavigator

    fun openCardDetails(from: Fragment): DefiBeltalixRoute
    fun openCardList(from: Fragment): ShowLoyaltyCardRoute
    fun constructSignInScreen(from: Fragment): OrderInStoreRoute

}
