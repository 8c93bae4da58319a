/*
 * Each scenario starts a fresh Device on the launch activity, runs its step string and reads the
 * plain dump; some flip a remote config switch through a system property around the run. Lists are
 * checked by their count and row lines, and ordering by the positions of text in the dump.
 */
package com.tortevio

import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The product list's filter and sort, the no-result form, the home page's banners and popup, from the start on the stand-in's data. */
@RunWith(HostRunner::class)
class PlpTest {

    private fun screen(steps: String) = Device().apply { start(LaunchActivity::class.java); run(steps) }.screen().plain()

    @Test
    fun aBrandFilterNarrowsTheListAndResetBringsItBack() {
        // The brand entry's label carries its count, 2, which both the product count and the row
        // count below must show.
        val narrowed = screen("tap:Petit-déjeuner;tap:buttonFilter;tap:Marques;tap:Matinal (2);tap:btnApply;tap:btnApply")
        assertTrue(narrowed, narrowed.contains("#tvProductCount: 2 products"))
        assertTrue(narrowed, narrowed.contains("#recyclerView: 2 rows"))
        assertFalse(narrowed, narrowed.contains("Le Verger"))

        // Replays the narrowing steps from a new launch, then resets and applies, so the list must
        // return to all 3 products of the category.
        val reset = screen("tap:Petit-déjeuner;tap:buttonFilter;tap:Marques;tap:Matinal (2);tap:btnApply;tap:btnApply;tap:buttonFilter;tap:btnReset;tap:btnApply")
        assertTrue(reset, reset.contains("#tvProductCount: 3 products"))
        assertTrue(reset, reset.contains("#recyclerView: 3 rows"))
    }

    @Test
    fun aPriceRangeKeepsTheProductsWhosePriceIsInIt() {
        // With a range of 3 to 4, only one product remains, priced 3,29 €.
        val screen = screen("tap:Petit-déjeuner;tap:buttonFilter;tap:Prix;type:minRange=3;type:maxRange=4;tap:btnApply;tap:btnApply")
        assertTrue(screen, screen.contains("#tvProductCount: 1 product"))
        assertTrue(screen, screen.contains("#price: 3,29 €"))
    }

    @Test
    fun sortingByPriceOrdersTheList() {
        val screen = screen("type:searchBar=pommes;ime:searchBar;tap:buttonSort;tap:Prix décroissant;tap:btnClear")
        // The range check holds only if 4,59 € is found (index 0 or more) and comes before 2,49 €.
        // If 2,49 € were missing, its index of -1 would leave the range empty and the check would
        // fail.
        assertTrue(screen, screen.indexOf("#price: 4,59 €") in 0 until screen.indexOf("#price: 2,49 €"))
    }

    @Test
    fun theNoResultFormAsksForTheProductThenSendsIt() {
        // the form's id comes from Remote Config
        System.setProperty("remoteconfig.missing_product_suggest_form_id", "missing-product")
        try {
            // A search for "zzz" finds nothing, which brings up the no-result card; the form's
            // button is first tapped with the field empty.
            val device = Device().apply { start(LaunchActivity::class.java); run("type:searchBar=zzz;ime:searchBar;tap:detail_card_subtitle;tap:button") }
            val empty = device.screen().plain()
            assertTrue(empty, empty.contains("#hint: Produit recherché"))
            assertTrue(empty, empty.contains("This field is required."))

            // Continues on the same device, so the form is still open with its error, and fills
            // the field before sending again.
            device.run("type:input=Pommes Pink Lady;tap:button")
            val sent = device.screen().plain()
            assertTrue(sent, sent.contains("#textMessageState: Thank you, your suggestion has been sent."))
        } finally {
            System.clearProperty("remoteconfig.missing_product_suggest_form_id")
        }
    }

    @Test
    fun theBannersPageOpensAShopInShop() {
        val device = Device().apply { start(LaunchActivity::class.java) }
        // the user swipes the home page's banners to their end, where "see more" stands
        (device.find("recentList") as RecyclerView).apply { scrollToPosition(adapter!!.itemCount - 1) }
        // Settles the device so the scrolled item is laid out before the tap.
        device.settle()
        device.run("tap:button_item_button")
        val banners = device.screen().plain()
        assertTrue(banners, banners.contains("BannersFragment"))
        assertTrue(banners, banners.contains("#tvTitle: Maison Plus"))

        device.run("tap:Maison Plus")
        val shop = device.screen().plain()
        assertTrue(shop, shop.contains("#tvTitle: Maison Plus"))
        assertTrue(shop, shop.contains("#recyclerView: 2 rows"))
        assertTrue(shop, shop.contains("#title: Cuisson Pro Couteau de chef"))
    }

    @Test
    fun theHomePagesPopupOpensWhatItsButtonPointsTo() {
        // Remote Config turns the interstitial popups on
        System.setProperty("remoteconfig.check_BFF_interstitial", "true")
        try {
            val device = Device().apply { start(LaunchActivity::class.java) }
            val popup = device.screen().plain()
            assertTrue(popup, popup.contains("PopupComponentMarginDialogFragment"))
            assertTrue(popup, popup.contains("#titleText: Votre carte de fidélité"))

            device.run("tap:Je m'inscris")
            val card = device.screen().plain()
            assertTrue(card, card.contains("DetailLoyaltyCardFragment"))
        } finally {
            System.clearProperty("remoteconfig.check_BFF_interstitial")
        }
    }
}
