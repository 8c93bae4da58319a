/*
 * Drives the loyalty screens through Device step strings against the backend that HostRunner
 * provides, and checks the plain dump of the final screen for the fragment name and the account
 * data it shows. Steps are joined with semicolons, so most scenarios extend the shared sign-in
 * prefix by string concatenation. A few scenarios start from a deep link instead, passed as a view
 * intent to the launch activity.
 */
package com.tortevio

import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(HostRunner::class)
class LoyaltyTest {

    /**
     * Opens the card tab, starts sign-in, answers the browser step with the account's credentials
     * and waits two seconds; other tests append their own steps to it.
     */
    private val signIn = "tap:tabSearch;tap:primaryButton;browser:camille.martin@example.com=Lilas-2026;wait:2000"

    private fun run(steps: String, link: String? = null): String {
        // With no link the intent stays null and the app starts as from the launcher; with a link,
        // the intent names LaunchActivity explicitly, so it reaches that activity without being
        // resolved by its scheme.
        val intent = link?.let { Intent(Intent.ACTION_VIEW, Uri.parse(it)).setClass(ApplicationProvider.getApplicationContext(), LaunchActivity::class.java) }
        return Device().apply { start(LaunchActivity::class.java, intent); run(steps) }.screen().plain()
    }

    @Test
    fun loyaltyTabShowsTheAccountsCardAndBalance() {
        val screen = run(signIn)
        assertTrue(screen, screen.contains("DetailLoyaltyCardFragment"))
        assertTrue(screen, screen.contains("[12,40 €]"))
    }

    @Test
    fun vouchersListShowsTheAccountsVouchers() {
        val screen = run("$signIn;tap:Barcode;wait:2000")
        assertTrue(screen, screen.contains("VoucherListFragment"))
        assertTrue(screen, screen.contains("See the voucher"))
    }

    @Test
    fun aCatalogLinkOpensItsPages() {
        // The steps are empty, so the link alone, without sign-in, has to lead to the catalog's
        // pages.
        val screen = run("", "myshop://catalogs/101")
        assertTrue(screen, screen.contains("CatalogPageListFragment"))
        assertTrue(screen, screen.contains("Le plein de fruits et de jus"))
    }

    @Test
    fun aCardIsCreatedAfterTheOldOneIsUnlinked() {
        val screen = run("$signIn;tap:Delete card;tap:Confirm;wait:1000;tap:secondaryButton;tap:materialButton;" +
            "type:editTextSecretCode=2580;tap:materialButton;wait:1000;tap:button1;wait:2000")
        assertTrue(screen, screen.contains("DetailLoyaltyCardFragment"))
        // The new card's number and a zero balance show that the card on screen is the newly
        // created one, not the unlinked card.
        assertTrue(screen, screen.contains("#cardSubtitle: 0490010000013"))
        assertTrue(screen, screen.contains("[0,00 €]"))
    }

    @Test
    fun linkingACardThatTheDataDoesNotHoldShowsTheValidationMessage() {
        // The typed number is one the backend's data does not hold, so the second linking step
        // stays on screen with its validation message.
        val screen = run("$signIn;tap:endButton;tap:row3;type:editText=0009999990;tap:materialButton2;" +
            "type:input_field=Martin;tap:submit_button")
        assertTrue(screen, screen.contains("SaveCardStepTwoFragment"))
        assertTrue(screen, screen.contains("No card matches this number and last name."))
    }

    @Test
    fun aSelectedChallengeCountsAmongTheSelected() {
        val screen = run("$signIn;push:myshop://challenges;wait:2000;tap:Add a challenge;wait:1000;tap:Cuisine>2;wait:1000;" +
            "tap:Add a challenge;wait:1000;tap:Close sheet;wait:1000")
        assertTrue(screen, screen.contains("DashboardFragment"))
        assertTrue(screen, screen.contains("My challenges (3)"))
    }

    @Test
    fun aSponsorshipCodeLinkAddsTheWelcomeReward() {
        val screen = run("$signIn;push:myshop://challenges?code=JULIEN-MARTIN;wait:2000")
        assertTrue(screen, screen.contains("DashboardFragment"))
        assertTrue(screen, screen.contains("compose: 8 €"))
        // The reward must show without the generic error snackbar, so a failed request can't pass
        // unnoticed.
        assertFalse(screen, screen.contains("== snackbar shown: Something went wrong. Please try again."))
    }

    @Test
    fun theReceiptPreferenceSwitchesOff() {
        val screen = run("$signIn;tap:Home;push:myshop://loyalty/preferences;wait:2000;tap:Go paperless for my vouchers and receipts>1;wait:1000")
        assertTrue(screen, screen.contains("LoyaltyPreferenceFragment"))
        assertTrue(screen, screen.contains("(control) off"))
    }

    @Test
    fun aVoucherOpensWithItsImage() {
        val screen = run("$signIn;tap:Barcode;wait:2000;tap:See the voucher;wait:2000")
        assertTrue(screen, screen.contains("VoucherDetailFragment"))
        assertTrue(screen, screen.contains("#zoomInButton"))
    }

    @Test
    fun identifyAtTheCheckoutShowsTheCustomersBarcode() {
        val screen = run("$signIn;tap:Account;tap:Identify at the checkout")
        assertTrue(screen, screen.contains("IdentifyAtLandmarkActivity"))
        assertTrue(screen, screen.contains("#textBarcode: 9250012345678"))
    }
}
