package com.tortevio

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(HostRunner::class)
class ProductPageTest {

    private fun open(link: String): String {
        // No steps run, so the dump is the screen the link opens on.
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
        // Id 9999 has no product in the data, so the app stays on the home page instead of opening
        // a product page.
        assertTrue(screen, screen.contains("HomePageFragment"))
    }

    @Test
    fun choosingAnotherVariantShowsItsPrice() {
        val device = Device().apply {
            start(LaunchActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("myshop://product?productId=1001"))
                .setClass(ApplicationProvider.getApplicationContext(), LaunchActivity::class.java))
            run("wait:500;tap:tvVariantValue;wait:500")
        }
        // Collects shown views whose resource entry name is ivIcon. A hidden view ends the search
        // down its branch, and id > 0 skips views without an id. runCatching covers ids that are
        // not resource entries, whose lookup throws.
        fun shownIcons(v: View): List<View> = if (!v.isShown) emptyList() else
            listOfNotNull(v.takeIf { it.id > 0 && runCatching { it.resources.getResourceEntryName(it.id) }.getOrNull() == "ivIcon" }) +
                ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { shownIcons(g.getChildAt(it)) } } ?: emptyList())
        val sheet = device.screen().plain()
        assertTrue(sheet, sheet.contains("VariantSizeDialog") && sheet.contains("#tvLabel: 2 kg"))
        // the variants' data carry no image: a row's label is no image address
        assertTrue(sheet, shownIcons(device.windows().first()).isEmpty())
        // Tapping the 2 kg row sets the variant and must change the price to 4,59 €.
        device.run("tap:2 kg;wait:1000")
        val screen = device.screen().plain()
        assertTrue(screen, screen.contains("#tvVariantValue: 2 kg"))
        assertTrue(screen, screen.contains("#textPriceProduct: 4,59 €"))
    }

    @Test
    fun quantitiesAddedFromProductPagesAddUpInTheCartButton() {
        val screen = Device().apply {
            start(LaunchActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("myshop://product?productId=1001"))
                .setClass(ApplicationProvider.getApplicationContext(), LaunchActivity::class.java))
            // Product 1001 is added twice and product 1003 once, so the cart button must sum all
            // three units: 4,98 € + 1,99 € = 6,97 €.
            run("tap:buttonAddProduct;tap:secondaryButton;tap:buttonAddProduct;push:myshop://product?productId=1003;wait:1000;tap:buttonAddProduct")
        }.screen().plain()
        // 2 x 2,49 € + 1,99 €
        assertTrue(screen, screen.contains("#tvProductName: Bananes Cavendish"))
        assertTrue(screen, screen.contains("#cartButton: 6,97 €"))
    }

    @Test
    fun anOutOfStockProductOffersItsCategorysProductsInstead() {
        val screen = Device().apply {
            start(LaunchActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("myshop://product?productId=1004"))
                .setClass(ApplicationProvider.getApplicationContext(), LaunchActivity::class.java))
            // Product 1004 is out of stock; once its page loads, the substitution area opens a
            // dialog of three products from its category.
            run("wait:1000;tap:layoutSubstitution")
        }.screen().plain()
        assertTrue(screen, screen.contains("ProductSubstitutionDialog"))
        assertTrue(screen, screen.contains("#recyclerView: 3 rows"))
        assertTrue(screen, screen.contains("#title: Le Verger Pommes Gala"))
        assertTrue(screen, screen.contains("#price: 4,59 €"))
    }

    @Test
    fun aDeliverySlotReservedFromTheHomePageShowsInTheStoreFooter() {
        val device = Device().apply {
            start(LaunchActivity::class.java)
            // Picks a Lyon store through the store search, then returns to the home tab and opens
            // slot booking.
            run("tap:summaryButton;type:etSearchBar=Lyon;ime:etSearchBar;tap:69003 Lyon;tap:Magasin Lyon Part-Dieu;tap:Store;tap:Home;tap:bookASlotWrapper;wait:1000")
        }
        var slots = device.screen().plain()
        assertTrue(slots, slots.contains("ReserveSlotFragment"))
        // Captures a slot's time range, such as "09:00 - 10:00", from the dump.
        val time = Regex("#text_view_slot_card_time: (\\d\\d:\\d\\d - \\d\\d:\\d\\d)")
        // Late in the day today has no slot left: the first day that has one.
        for (day in Regex("MaterialTextView: (\\w+ \\d\\d/\\d\\d)").findAll(slots).map { it.groupValues[1] }.toList()) {
            if (time.containsMatchIn(slots)) break
            device.run("tap:$day")
            slots = device.screen().plain()
        }
        val first = time.find(slots)!!.groupValues[1]
        // Reserves the first slot found, then goes Store then Home so the home tab is shown again
        // with the reservation.
        device.run("tap:$first;tap:reserve_slot_save;tap:Store;tap:Home;wait:1000")
        val home = device.screen().plain()
        assertFalse(home, home.contains("ReserveSlotFragment"))
        // Only the start time is matched, for example "09:00" taken from "09:00 - 10:00", anywhere
        // after the label.
        assertTrue(home, Regex("#nextSlotAvailable: .*${first.substringBefore(' ')}").containsMatchIn(home))
    }

    @Test
    fun tappingTheProductPhotoOpensTheGalleryOfItsPhotos() {
        val screen = Device().apply {
            start(LaunchActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("myshop://product?productId=1001"))
                .setClass(ApplicationProvider.getApplicationContext(), LaunchActivity::class.java))
            run("tap:imageView")
        }.screen().plain()
        assertTrue(screen, screen.contains("PhotoGalleryActivity"))
        assertTrue(screen, screen.contains("#imagesRecyclerView: 2 rows"))
    }

    @Test
    fun aProductsCouponShowsOnItsPageAndOpensTheCouponsProducts() {
        val screen = Device().apply {
            start(LaunchActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("myshop://product?productId=2001"))
                .setClass(ApplicationProvider.getApplicationContext(), LaunchActivity::class.java))
            run("tap:couponLabel")
        }.screen().plain()
        // Product 2001 carries a coupon whose label shows on its page; tapping the label lists the
        // three products the coupon applies to.
        assertTrue(screen, screen.contains("#couponLabel: -1,00 € dès 2 produits achetés"))
        assertTrue(screen, screen.contains("CouponProductDialogFragment"))
        assertTrue(screen, screen.contains("#recyclerView: 3 rows"))
        assertTrue(screen, screen.contains("#title: Le Verger Confiture de fraises"))
    }

    @Test
    fun theSellerSelectorListsEachSellersOffer() {
        val screen = Device().apply {
            start(LaunchActivity::class.java)
            // Adding from the search results for confiture opens the seller selector, which lists
            // two offers here.
            run("type:searchBar=confiture;ime:searchBar;tap:buttonAddProduct")
        }.screen().plain()
        assertTrue(screen, screen.contains("PririVanFragment"))
        assertTrue(screen, screen.contains("#offerList: 2 rows"))
        assertTrue(screen, screen.contains("#tvSellerName: Sold by Le Verger du Sud"))
        assertTrue(screen, screen.contains("#tvPrice: 3,10 €"))
    }

    @Test
    fun addingAProductThatACustomersCouponNamesOpensThatCoupon() {
        val device = Device().apply {
            start(LaunchActivity::class.java)
            // Signs in before opening product 2001 so the account's coupons apply; the long wait
            // lets the coupon dialog appear after the add.
            run("tap:Account;browser:camille.martin@example.com=Lilas-2026;push:myshop://product?productId=2001;wait:1000;tap:buttonAddProduct;wait:5000")
        }
        val screen = device.screen().plain()
        assertTrue(screen, screen.contains("CouponProductDialogFragment"))
        assertTrue(screen, Regex("#message_text: .*1,00 €").containsMatchIn(screen))
        assertTrue(screen, screen.contains("#title: Le Verger Confiture de fraises"))
        // the coupon's row of the added product shows its quantity in the cart
        assertTrue(screen, screen.substringBefore("#addButton: Close").contains("#tvQuantity: 1"))
    }

    @Test
    fun aProductWithBrandContentOpensItInTheWebview() {
        val device = Device().apply {
            start(LaunchActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("myshop://product?productId=1001"))
                .setClass(ApplicationProvider.getApplicationContext(), LaunchActivity::class.java))
            run("wait:1000")
        }
        // Product 1001 has no brand content button; the same device then opens product 2003, which
        // has one, and its content must open in the webview.
        assertFalse(device.screen(), device.screen().contains("#btDiscoverBrand"))
        device.run("push:myshop://product?productId=2003;wait:1000;tap:btDiscoverBrand;wait:1000")
        val screen = device.screen().plain()
        assertTrue(screen, screen.contains("WebviewFragment"))
        assertTrue(screen, screen.contains("WebView: (data) Matinal, le café du matin"))
    }
}
