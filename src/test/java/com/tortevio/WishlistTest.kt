package com.tortevio

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/**
 * Wishlists from the start on the stand-in: the home page's wishlist shortcut signs in, a list is
 * created, a product is added to it from its page, and the list is opened from the wishlists.
 */
@RunWith(HostRunner::class)
class WishlistTest {

    private val createList = "tap:shortcutThird;tap:primaryButton;browser:camille.martin@example.com=Lilas-2026;" +
        "tap:primaryButton;type:wishlistNameEditText=Courses;tap:confirmFab"

    /** From the wishlists: a product page, its wishlist button, the list ticked and saved, back to the wishlists. */
    private val addApples = "type:searchBar=pommes;ime:searchBar;tap:Le Verger Pommes Gala;tap:btAddWishlist;tap:btnCreateWishlist;back;back"

    private fun run(steps: String) = Device().apply { start(LaunchActivity::class.java); run(steps) }.screen().plain()

    @Test
    fun aProductAddedFromItsPageShowsInTheOpenedWishlistWithItsPrice() {
        val screen = run("$createList;$addApples;tap:Courses")
        assertTrue(screen, screen.contains("WishlistDetailFragment"))
        assertTrue(screen, screen.contains("#wishlistTitle: Courses"))
        assertTrue(screen, screen.contains("Le Verger Pommes Gala"))
        assertTrue(screen, screen.contains("2,49 €"))
    }

    @Test
    fun removingTheOnlyProductEmptiesTheWishlist() {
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
    fun aMemoListCreatedFromTheStoreTabShowsInTheMemoLists() {
        val screen = run("tap:tabStore;tap:primaryButton;type:etSearchBar=Lyon;wait:1000;tap:69003 Lyon;wait:1000;" +
            "tap:Magasin Lyon Part-dieu;wait:1000;tap:Shopping list;tap:addToMemoButton;type:input=Courses;ime:input;wait:1500;back;wait:1000")
        assertTrue(screen, screen.contains("MemoListFragment"))
        assertTrue(screen, screen.contains("list #recyclerView: 1 rows"))
        assertTrue(screen, screen.contains("MaterialTextView: Courses"))
    }
}
