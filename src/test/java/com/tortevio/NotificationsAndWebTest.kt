/*
 * Checks push and deep links, remote config switches and the account's message and preference
 * screens, each on a fresh Device started on the launch activity. Tests that depend on remote
 * config set a system property before the app starts and clear it in a finally block. That way a
 * failed run does not carry the value into later tests in the same JVM.
 */
package com.tortevio

import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(HostRunner::class)
class NotificationsAndWebTest {

    private fun run(steps: String) = Device().apply { start(LaunchActivity::class.java); run(steps) }.screen().plain()

    @Test
    fun aPushWithADeepLinkOpensItsScreen() {
        val screen = run("push:myshop://product?productId=1001")
        assertTrue(screen, screen.contains("PDPFragment"))
        assertTrue(screen, screen.contains("Pommes Gala - Le Verger"))
    }

    @Test
    fun theRateAppLinkShowsTheRatingDialog() {
        val screen = run("tap:Account;browser:camille.martin@example.com=Lilas-2026;push:myshop://rate")
        assertTrue(screen, screen.contains("RatingDialogFragment shows:"))
        assertTrue(screen, screen.contains("MaterialButton #primaryButton: Yes, I love it"))
    }

    /** Each type of link that the deep-link service resolves opens its screen when it opens the app (signed in: orders and the card need it). */
    @Test
    fun eachDeepLinkTypeOpensItsScreen() {
        // Signs in once, on a device of its own, before the links are tried; each link then starts
        // another device.
        Device().apply { start(LaunchActivity::class.java); run("tap:Account;browser:camille.martin@example.com=Lilas-2026") }
        // Pairs each link path with the fragment name its screen must show; mapNotNull keeps only
        // the pairs that fail, so the list ends up holding just the wrong screens.
        val wrong = listOf(
            "products/c-fruit" to "PLPFragment", "products-search/pommes" to "PLPFragment",
            "shops/s-maison?category=c-cleaning" to "PLPFragment", "shop-in-shop/s-maison" to "PLPFragment",
            "wishlists" to "WishlistFragment", "favorites" to "MyFavoriteProductsFragment", "pages/conditions-generales" to "WebviewFragment",
            "catalogs" to "CatalogListFragment", "catalogs/101" to "CatalogPageListFragment",
            "orders" to "OrderOnlineListFragment", "orders/store" to "OrderInStoreListFragment",
            "orders/CMD-26121001/SO-26121001-1?applicationId=app" to "OrderDetailFragment",
            // the card tab opens the screen that the link names after its loader's second
            "loyalty" to "DetailLoyaltyCardFragment", "loyalty/add;wait:1500" to "ChoiceTypeLoyaltyCardFragment",
            "loyalty/preferences;wait:1500" to "LoyaltyPreferenceFragment", "challenges" to "DashboardFragment", "scan2go/6112" to "S2GActivity",
        ).mapNotNull { (link, screen) ->
            val uri = Uri.parse("myshop://" + link.substringBefore(';'))
            val intent = Intent(Intent.ACTION_VIEW, uri, ApplicationProvider.getApplicationContext(), LaunchActivity::class.java)
            Device().apply { start(LaunchActivity::class.java, intent); run(link.substringAfter(';', "")) }.screen().lines().first { it.startsWith("==") }
                .takeUnless { screen in it }?.let { "$link: $it" }
        }
        // The message lists every failing link with the line it got, so one run reports all
        // mismatches.
        assertTrue(wrong.joinToString("\n"), wrong.isEmpty())
    }

    @Test
    fun theRemoteConfigsMinimumVersionForcesTheUpdateScreen() {
        // The property is set before run starts the app, so the value is in place at launch.
        System.setProperty("remoteconfig.min_mandatory_version", "999999999")
        val screen = try { run("") } finally { System.clearProperty("remoteconfig.min_mandatory_version") }
        assertTrue(screen, screen.contains("InAppUpdateActivity"))
        assertTrue(screen, screen.contains("Update required"))
    }

    @Test
    fun theMessageCenterOpensFromTheAccount() {
        val screen = run("tap:Account;browser:camille.martin@example.com=Lilas-2026;tap:My messages")
        assertTrue(screen, screen.contains("MessageListFragment"))
        assertTrue(screen, screen.contains("You have no messages"))
    }

    @Test
    fun aNotificationPreferenceChangeIsKept() {
        System.setProperty("remoteconfig.idPreferenceCenter", "app")
        System.setProperty("airship.preferencecenter.app", "orders=My orders|Order follow-up;offers=Offers|Our deals")
        val screen = try {
            // The orders switch is toggled, then the screen is left and reopened, so the checks
            // below read the state the screen loads again rather than the state it just drew.
            run("tap:Account;browser:camille.martin@example.com=Lilas-2026;tap:My notification preferences;tap:My orders>1;back;tap:My notification preferences")
        } finally {
            System.clearProperty("remoteconfig.idPreferenceCenter"); System.clearProperty("airship.preferencecenter.app")
        }
        assertTrue(screen, screen.contains("PreferenceCenterFragment"))
        // The line right after each label holds its switch: the toggled orders entry reads on and
        // the untouched offers entry reads off.
        assertTrue(screen, screen.substringAfter("Order follow-up").lines()[1].trim() == "SwitchCompat #checkBox (control) on")
        assertTrue(screen, screen.substringAfter("Our deals").lines()[1].trim() == "SwitchCompat #checkBox (control) off")
    }

    @Test
    fun aLegalTermOpensItsPageInTheWebview() {
        val screen = run("tap:Conditions générales de vente")
        assertTrue(screen, screen.contains("WebviewFragment"))
        assertTrue(screen, screen.contains("pages/conditions-generales (200)"))
    }
}
