/*
 * Launches the launch activity with no intent and reads the plain dump of its screen, checking
 * that the home fragment shows its banners and a category shortcut and shows no error message.
 */
package com.tortevio

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(HostRunner::class)
class HomePageTest {

    @Test
    fun homePageShowsTheComponentsOfTheBackendsData() {
        val device = Device()
        device.start(LaunchActivity::class.java)
        val screen = device.screen().plain()

        // Passing the dump as the message prints the whole screen when a check fails.
        assertTrue(screen, screen.contains("HomePageFragment"))
        // the short banner, a merch banner and the category shortcuts of the stand-in's home page
        assertTrue(screen, screen.contains("LIVRAISON60"))
        assertTrue(screen, screen.contains("3 produits dès 1,99 €"))
        assertTrue(screen, screen.contains("#categoryTitle: Petit-déjeuner"))
        assertFalse(screen, screen.contains("An error occurred. Please try again."))
    }
}
