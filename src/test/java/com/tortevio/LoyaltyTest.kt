package com.tortevio

import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(HostRunner::class)
class LoyaltyTest {

    private val signIn = "tap:tabSearch;tap:primaryButton;browser:camille.martin@example.com=Lilas-2026;wait:2000"

    private fun run(steps: String, link: String? = null): String {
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
        val screen = run("", "myshop://catalogs/101")
        assertTrue(screen, screen.contains("CatalogPageListFragment"))
        assertTrue(screen, screen.contains("Le plein de fruits et de jus"))
    }
}
