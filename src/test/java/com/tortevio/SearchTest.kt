/*
 * Drives the app from launch through the search bar and checks the screen text it renders. It
 * covers the product list for a word, the suggestions after the list was closed, the no-result
 * page and the cart button after an add.
 */
package com.tortevio

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(HostRunner::class)
class SearchTest {

    /**
     * Each call starts a new Device, so two searches in one test share no state; [then] runs after
     * the keyboard action submits the word.
     */
    private fun search(word: String, then: String = "") =
        Device().apply { start(LaunchActivity::class.java); run("type:searchBar=$word;ime:searchBar;$then") }.screen().plain()

    @Test
    fun aSearchWordListsTheMatchingProducts() {
        val apples = search("pommes")
        assertTrue(apples, apples.contains("PLPFragment"))
        // Exactly two rows must match this word, no more and no fewer.
        assertTrue(apples, apples.contains("#recyclerView: 2 rows"))
        assertTrue(apples, apples.contains("#title: Le Verger Pommes Gala"))
        assertTrue(apples, apples.contains("#price: 4,59 €"))

        val water = search("gazeuse")
        assertTrue(water, water.contains("#title: Source Claire Eau gazeuse"))
        assertFalse(water, water.contains("Pommes Gala"))
    }

    /** The suggestions follow the typed word, also the first word typed after a tap beside the list closed it. */
    @Test
    fun theSuggestionsFollowTheWordTypedAfterTheListWasClosed() {
        // The tap on searchResultWrapper between the two words closes the list, and the second
        // word must still refresh it.
        val screen = Device().apply { start(LaunchActivity::class.java); run("type:searchBar=pom;tap:searchResultWrapper;type:searchBar=gaz") }.screen().plain()
        assertTrue(screen, screen.contains("eau gazeuse"))
        // Suggestions left over from the first word would make this fail.
        assertFalse(screen, screen.contains("pomme"))
    }

    @Test
    fun aWordThatMatchesNothingShowsTheNoResultScreen() {
        val screen = search("zzz")
        assertTrue(screen, screen.contains("#rvNoProducts"))
        assertTrue(screen, screen.contains("Aucun résultat"))
        assertFalse(screen, screen.contains("#buttonAddProduct"))
    }

    @Test
    fun addingAProductFromTheListAddsItsPriceToTheCartButton() {
        val screen = Device().apply {
            start(LaunchActivity::class.java)
            run("tap:Account;browser:camille.martin@example.com=Lilas-2026;tap:Home;type:searchBar=pommes;ime:searchBar;tap:buttonAddProduct")
        }.screen().plain()
        assertTrue(screen, screen.contains("#cartButton: 2,49 €"))
    }
}
