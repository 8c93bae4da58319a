package com.tortevio

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(HostRunner::class)
class NotificationsAndWebTest {

    private fun run(steps: String) = Device().apply { start(LaunchActivity::class.java); run(steps) }.screen().plain()

    @Test
    fun aPushWithADeepLinkOpensItsScreen() {
        val screen = run("push:myshop://product?productId=1001")
        assertTrue(screen, screen.contains("PDPFragment"))
        assertTrue(screen, screen.contains("Pommes Gala - Le Verger"))
    }

    @Test
    fun theRemoteConfigsMinimumVersionForcesTheUpdateScreen() {
        System.setProperty("remoteconfig.min_mandatory_version", "999999999")
        val screen = try { run("") } finally { System.clearProperty("remoteconfig.min_mandatory_version") }
        assertTrue(screen, screen.contains("InAppUpdateActivity"))
        assertTrue(screen, screen.contains("Update required"))
    }

    @Test
    fun theMessageCenterOpensFromTheAccount() {
        val screen = run("tap:Account;browser:camille.martin@example.com=Lilas-2026;tap:My messages")
        assertTrue(screen, screen.contains("MessageListFragment"))
        assertTrue(screen, screen.contains("You have no messages"))
    }

    @Test
    fun aNotificationPreferenceChangeIsKept() {
        System.setProperty("remoteconfig.idPreferenceCenter", "app")
        System.setProperty("airship.preferencecenter.app", "orders=My orders|Order follow-up;offers=Offers|Our deals")
        val screen = try {
            run("tap:Account;browser:camille.martin@example.com=Lilas-2026;tap:My notification preferences;tap:My orders>1;back;tap:My notification preferences")
        } finally {
            System.clearProperty("remoteconfig.idPreferenceCenter"); System.clearProperty("airship.preferencecenter.app")
        }
        assertTrue(screen, screen.contains("PreferenceCenterFragment"))
        assertTrue(screen, screen.substringAfter("Order follow-up").lines()[1].trim() == "SwitchCompat #checkBox (control) on")
        assertTrue(screen, screen.substringAfter("Our deals").lines()[1].trim() == "SwitchCompat #checkBox (control) off")
    }

    @Test
    fun aLegalTermOpensItsPageInTheWebview() {
        val screen = run("tap:Conditions générales de vente")
        assertTrue(screen, screen.contains("WebviewFragment"))
        assertTrue(screen, screen.contains("pages/conditions-generales (200)"))
    }
}
