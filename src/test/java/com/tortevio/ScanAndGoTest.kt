package com.tortevio

import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(HostRunner::class)
class ScanAndGoTest {

    /** The scan & go store that the Remote Config fetch brings (the store of the deep link). */
    private val quickAccess = """[{"StoreParameter":"6112","StoreId":"st-lyon-partdieu","StoreName":"Magasin Lyon Part-Dieu","IsAuchanMinute":false,"Distance":500,"Start_date":"01/01/2026"}]"""

    /** The in-store features that the Remote Config fetch brings for each store type (price check among them). */
    private val features = """{"Achats":true,"BR":true,"Carte":true,"Catalogues":true,"Contact":true,"DefiMarque":false,"Paiement":false,"RapidAuchanV2":true,"Scan":true,"Wifi":false}"""

    @After
    fun clear() {
        System.clearProperty("remoteconfig.quick_access_rapidauchan")
        System.clearProperty("remoteconfig.quick_access_store_types")
    }

    /** The price check of Lyon Part-Dieu, chosen in the store tab, with the features that show it; then [then]. */
    private fun priceCheck(then: String): String {
        System.setProperty("remoteconfig.quick_access_store_types", "{\"Hyper\":$features,\"MyAuchan\":$features,\"Super\":$features}")
        return Device().apply {
            start(LaunchActivity::class.java)
            run("tap:tabStore;tap:primaryButton;type:etSearchBar=Lyon;wait:1000;tap:69003 Lyon;wait:1000;tap:Magasin Lyon Part-dieu;tap:Price check;$then")
        }.screen().plain()
    }

    @Test
    fun priceCheckShowsTheScannedProductsPriceInTheChosenStore() {
        val screen = priceCheck("scan:3560070000011")
        assertTrue(screen, screen.contains("ScanPriceFragment"))
        assertTrue(screen, screen.contains("POMMES GALA"))
        assertTrue(screen, screen.contains("2,49 €"))
        assertTrue(screen, screen.contains("Magasin Lyon Part-Dieu"))
    }

    @Test
    fun priceCheckShowsATypedBarcodesPrice() {
        val screen = priceCheck("tap:firstButton;type:editCode=3560070000097;tap:searchButton;wait:1000")
        assertTrue(screen, screen.contains("ScanPriceFragment"))
        assertTrue(screen, screen.contains("EAU GAZEUSE"))
    }

    @Test
    fun aTripTakesScannedProductsShowsTheirTotalAndEnds() {
        System.setProperty("remoteconfig.quick_access_rapidauchan", quickAccess)
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("myshop://scan2go/6112")).setClass(ApplicationProvider.getApplicationContext(), LaunchActivity::class.java)
        val device = Device().apply { start(LaunchActivity::class.java, link) }
        // sign in, accept the terms, scan apples, water and apples again, remove one apple, open the recap
        device.run("tap:Yes;browser:camille.martin@example.com=Lilas-2026;tap:actionButton;tap:acceptButton;tap:secondaryButton;" +
            "scan:3560070000011;wait:2500;scan:3560070000080;wait:2500;scan:3560070000011;wait:2500;tap:Remove one;wait:2500;tap:containerRecap;wait:2000")
        val recap = device.screen().plain()
        assertTrue(recap, recap.contains("RecapPaymentS2GFragment"))
        assertTrue(recap, recap.contains("2 products"))
        assertTrue(recap, recap.contains("Discount: 0,50 €"))
        assertTrue(recap, recap.contains("Total: 4,94 €"))
        // pre-cash, the till cashes the basket, the trip ends and the shopper closes the screen
        device.run("tap:payButton;tap:button2;wait:9000")
        assertTrue(device.screen(), device.screen().contains("EndPaymentS2GFragment"))
        device.run("tap:actionButton")
        assertTrue(device.screen(), device.screen().contains("== LaunchActivity"))
    }

    @Test
    fun anUnknownBarcodeIsReportedAndTheNextScanStillGoesInTheCart() {
        System.setProperty("remoteconfig.quick_access_rapidauchan", quickAccess)
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("myshop://scan2go/6112")).setClass(ApplicationProvider.getApplicationContext(), LaunchActivity::class.java)
        val device = Device().apply { start(LaunchActivity::class.java, link) }
        device.run("tap:Yes;browser:camille.martin@example.com=Lilas-2026;tap:actionButton;tap:acceptButton;tap:secondaryButton;" +
            "scan:3560079999992;wait:2500")
        assertTrue(device.screen(), device.screen().contains("This product is not recognized"))
        device.run("tap:OK;scan:3560070000011;wait:2500")
        val cart = device.screen()
        assertTrue(cart, cart.contains("historyList: 1 rows") && cart.contains("Pommes Gala"))
    }
}
