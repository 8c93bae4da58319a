/*
 * Builds the launch activity directly with Robolectric and checks that the bottom navigation
 * starts on the home tab, with the home fragment as the nav host's primary child. It then selects
 * another tab and checks the destination and fragment that replace the home ones.
 */
package com.tortevio

import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.tortevio.loyalty.detail.DetailLoyaltyCardFragment
import com.tortevio.online.home.HomePageFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(HostRunner::class)
class LaunchActivityTest {

    @Test
    fun startsOnHomeTabAndShowsTheSelectedTabsScreen() {
        val activity = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        // Runs the main looper's queued work so the navigation host has placed its first fragment
        // before the views are read.
        shadowOf(Looper.getMainLooper()).idle()
        val tabs = activity.findViewById<BottomNavigationView>(R.id.bottomNavigation)
        val host = activity.supportFragmentManager.findFragmentById(R.id.auchanNavHostFragment) as NavHostFragment

        assertEquals(4, tabs.menu.size())
        assertEquals(R.id.tabHomeNavHost, tabs.selectedItemId)
        assertTrue(host.childFragmentManager.primaryNavigationFragment is HomePageFragment)

        // Setting the selected item runs the item's selection as a tap would, so the navigation
        // listener moves the host.
        tabs.selectedItemId = R.id.tabSearch
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(R.id.tabSearch, host.navController.currentDestination?.id)
        assertTrue(host.childFragmentManager.primaryNavigationFragment is DetailLoyaltyCardFragment)
    }
}
