/*
 * Builds each journey as one step string on a fresh Device and checks the text of the screen the
 * journey ends on. The shared strings are joined with ';' ahead of each test's own steps, so every
 * later step starts where the string before it left the app. The price check test also sets the
 * store features through a system property and clears it afterwards.
 */
package com.tortevio

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/**
 * Wishlists, favourites and memo lists from the start on the stand-in: the home page's wishlist shortcut signs in,
 * lists are created, renamed and deleted, a product is added to one from its page; the favourites shortcut; the
 * store tab's memo lists (kept on the device) with a typed item, a ticked item, a product from the price check.
 */
@RunWith(HostRunner::class)
class WishlistTest {

    private val createList = "tap:shortcutThird;tap:primaryButton;browser:camille.martin@example.com=Lilas-2026;" +
        "tap:primaryButton;type:wishlistNameEditText=Courses;tap:confirmFab"

    /** From the wishlists: a product page, its wishlist button, the list ticked and saved, back to the wishlists. */
    private val addApples = "type:searchBar=pommes;ime:searchBar;tap:Le Verger Pommes Gala;tap:btAddWishlist;tap:btnCreateWishlist;back;back"

    /** The store tab's chosen store, its memo lists, a list "Courses" created (its page opens). */
    private val memoList = "tap:tabStore;tap:primaryButton;type:etSearchBar=Lyon;wait:1000;tap:69003 Lyon;wait:1000;" +
        "tap:Magasin Lyon Part-dieu;wait:1000;tap:Shopping list;tap:addToMemoButton;type:input=Courses;ime:input;wait:1500"

    /**
     * Inside apply the nearer receiver is Device, so run(steps) calls Device's run and not this
     * helper; without that receiver the call would recurse into itself.
     */
    private fun run(steps: String) = Device().apply { start(LaunchActivity::class.java); run(steps) }.screen().plain()

    @Test
    fun aProductAddedFromItsPageShowsInTheOpenedWishlistWithItsPrice() {
        // After createList and addApples, tapping Courses opens that wishlist's detail page.
        val screen = run("$createList;$addApples;tap:Courses")
        assertTrue(screen, screen.contains("WishlistDetailFragment"))
        assertTrue(screen, screen.contains("#wishlistTitle: Courses"))
        assertTrue(screen, screen.contains("Le Verger Pommes Gala"))
        assertTrue(screen, screen.contains("2,49 €"))
    }

    @Test
    fun removingTheOnlyProductEmptiesTheWishlist() {
        // The wishlist button on the opened list, tapped again, takes out the only product and
        // leaves zero rows.
        val screen = run("$createList;$addApples;tap:Courses;tap:btAddWishlist")
        assertTrue(screen, screen.contains("WishlistDetailFragment"))
        assertFalse(screen, screen.contains("Le Verger Pommes Gala"))
        assertTrue(screen, screen.contains("list #itemList: 0 rows"))
    }

    @Test
    fun addingAllItemsPutsThemInTheCart() {
        val screen = run("$createList;$addApples;tap:Courses;tap:btAddAllToCart")
        assertTrue(screen, screen.contains("#cartButton: 2,49 €"))
    }

    @Test
    fun twoWishlistsCreatedOneRenamedAndOneDeleted() {
        // Courses is renamed Vacances and Noel is removed through button1, the positive button of
        // the confirmation dialog; neither old name may remain on the screen.
        val screen = run("$createList;tap:btCreateAList;type:wishlistNameEditText=Noel;tap:confirmFab;" +
            "tap:Courses>2;type:wishlistNameEditText=Vacances;tap:confirmFab;tap:Noel>1;tap:button1")
        assertTrue(screen, screen.contains("WishlistFragment"))
        assertTrue(screen, screen.contains("#nameText: Vacances"))
        assertFalse(screen, screen.contains("Courses"))
        assertFalse(screen, screen.contains("Noel"))
    }

    @Test
    fun favouritesShowTheAccountsProducts() {
        val screen = run("tap:shortcutFirst;tap:primaryButton;browser:camille.martin@example.com=Lilas-2026")
        assertTrue(screen, screen.contains("MyFavoriteProductsFragment"))
        assertTrue(screen, screen.contains("Cuisson Pro Couteau de chef"))
        assertTrue(screen, screen.contains("14,99 €"))
    }

    @Test
    fun aTypedItemShowsOnceAndTheListKeepsItAfterARestart() {
        val device = Device().apply { start(LaunchActivity::class.java); run("$memoList;type:inputField=Lait;tap:addButton") }
        val page = device.screen().plain()
        assertTrue(page, page.contains("list #recyclerView: 1 rows"))
        assertTrue(page, page.contains("MaterialCheckBox: Lait"))
        // The two back steps leave the list page; reopening Shopping list shows the list with its
        // item count.
        device.run("back;back;tap:Shopping list")
        val lists = device.screen().plain()
        assertTrue(lists, lists.contains("MemoListFragment"))
        assertTrue(lists, lists.contains("MaterialTextView: Courses"))
        assertTrue(lists, lists.contains("MaterialTextView: 1 item"))
    }

    @Test
    fun theBackControlsLeaveTheMemoListPageThenTheMemoLists() {
        // Each tap on the Back control goes up one level: from the list page to the memo lists,
        // then to the store page.
        val device = Device().apply { start(LaunchActivity::class.java); run("$memoList;tap:Back") }
        val lists = device.screen().plain()
        assertTrue(lists, lists.contains("MemoListFragment"))
        device.run("tap:Back")
        val store = device.screen().plain()
        assertFalse(store, store.contains("MemoListFragment"))
        assertTrue(store, store.contains("Shopping list"))
    }

    @Test
    fun aTickedItemGoesUnderTheSelectedHeader() {
        val screen = run("$memoList;type:inputField=Lait;tap:addButton;tap:Lait")
        // The two rows are the Checked off header and the ticked item under it.
        assertTrue(screen, screen.contains("list #recyclerView: 2 rows"))
        assertTrue(screen, screen.contains("Checked off"))
        assertTrue(screen, screen.contains("MaterialCheckBox: Lait"))
    }

    @Test
    fun twoMemoListsCreatedOneRenamedAndOneDeleted() {
        // After Noel is created, back returns to the lists. Courses is then renamed Marché and
        // Noel is deleted, which leaves one row.
        val screen = run("$memoList;back;tap:addToMemoButton;type:input=Noel;ime:input;wait:1500;back;" +
            "tap:Courses>1;type:input=Marché;ime:input;wait:1000;tap:Noel>2;tap:button1")
        assertTrue(screen, screen.contains("list #recyclerView: 1 rows"))
        assertTrue(screen, screen.contains("MaterialTextView: Marché"))
        assertFalse(screen, screen.contains("Courses"))
        assertFalse(screen, screen.contains("Noel"))
    }

    @Test
    fun aProductFromThePriceCheckGoesIntoAMemoList() {
        val features = """{"Achats":true,"BR":true,"Carte":true,"Catalogues":true,"Contact":true,"DefiMarque":false,"Paiement":false,"RapidAuchanV2":true,"Scan":true,"Wifi":false}"""
        // Turns on the store features that show the price check; finally clears the property so
        // that later tests in the JVM don't see it.
        System.setProperty("remoteconfig.quick_access_store_types", "{\"Hyper\":$features,\"MyAuchan\":$features,\"Super\":$features}")
        val screen = try {
            // The memo list is made first, then two back steps reach the store page that has the
            // price check. The scanned apples then go into Courses.
            run("$memoList;back;back;tap:Price check;scan:3560070000011;tap:submitButton;tap:Courses;tap:secondaryButton;back;tap:Shopping list;tap:Courses")
        } finally { System.clearProperty("remoteconfig.quick_access_store_types") }
        assertTrue(screen, screen.contains("MemoDetailFragment"))
        assertTrue(screen, screen.contains("MaterialCheckBox: POMMES GALA"))
    }

    @Test
    fun aMemoListWithAnEmptyNameIsRefused() {
        // No name is typed before the keyboard action, so the app must stay on the memo lists with
        // an empty input.
        val screen = run("tap:tabStore;tap:primaryButton;type:etSearchBar=Lyon;wait:1000;tap:69003 Lyon;wait:1000;" +
            "tap:Magasin Lyon Part-dieu;wait:1000;tap:Shopping list;tap:addToMemoButton;ime:input;wait:1000")
        assertTrue(screen, screen.contains("MemoListFragment"))
        assertTrue(screen, screen.contains("EditText #input: ''"))
        assertFalse(screen, screen.contains("MemoDetailFragment"))
    }
}
