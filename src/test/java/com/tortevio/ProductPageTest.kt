package com.tortevio

import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(HostRunner::class)
class ProductPageTest {

    private fun open(link: String): String {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(ApplicationProvider.getApplicationContext(), LaunchActivity::class.java)
        return Device().apply { start(LaunchActivity::class.java, intent) }.screen().plain()
    }

    @Test
    fun productPageLinkOpensThatProductWithItsPrice() {
        val screen = open("myshop://product?productId=1001")
        assertTrue(screen, screen.contains("PDPFragment"))
        assertTrue(screen, screen.contains("#tvProductName: Pommes Gala - Le Verger"))
        assertTrue(screen, screen.contains("#textPriceProduct: 2,49 €"))
        assertTrue(screen, screen.contains("#textPriceUnitProduct: 2,49 €/kg"))
    }

    @Test
    fun linkToAnUnknownProductStaysOnTheHomePage() {
        val screen = open("myshop://product?productId=9999")
        assertFalse(screen, screen.contains("PDPFragment"))
        assertTrue(screen, screen.contains("HomePageFragment"))
    }
}
