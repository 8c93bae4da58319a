/*
 * Declares factories that build route or launcher objects from a Context or a Fragment, so each
 * route is tied to the screen it starts from.
 */
package routing

import android.content.Context
import androidx.fragment.app.Fragment
import app.dialogs.DetailChallengeLauncher
import app.navigation.ActivityNavigator
import app.route.CatalogRoute
import app.route.ClearTaskRoute
import app.route.ResultRoute
import app.route.Scan2GoRoute

/**
 * The app-wide routes: the mandatory update screen and the feature activities.
 */
interface CoreRouter {
    fun createClearTaskRoute(from: Context): ClearTaskRoute
    fun createCatalogRoute(from: Fragment): CatalogRoute
    fun createScan2GoRoute(from: Fragment): Scan2GoRoute
    fun createScanPriceRoute(from: Fragment): ActivityNavigator
    /**
     * The callback takes a nullable String, so callers must handle a null scan result.
     */
    fun createProductScanRoute(from: Fragment, onProductScan: (String?) -> Unit): ResultRoute
    fun createMemoListRoute(from: Fragment): ActivityNavigator
    fun createDetailChallengeLauncher(from: Fragment): DetailChallengeLauncher
}
