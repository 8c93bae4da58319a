package com.tortevio

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(HostRunner::class)
class AccountTest {

    private val signIn = "tap:Account;browser:camille.martin@example.com=Lilas-2026"

    private fun run(steps: String) = Device().apply { start(LaunchActivity::class.java); run(steps) }.screen().plain()

    @Test
    fun signingInShowsTheAccountWithTheProfilesName() {
        val screen = run(signIn)
        assertTrue(screen, screen.contains("AccountFragment"))
        assertTrue(screen, screen.contains("#userInfo: Camille Martin"))
    }

    @Test
    fun aWrongPasswordLeavesTheUserSignedOut() {
        val screen = run("tap:Account;browser:camille.martin@example.com=wrong-password;back")
        assertFalse(screen, screen.contains("Camille Martin"))
        assertFalse(screen, screen.contains("AccountFragment"))
    }

    @Test
    fun signingOutEndsTheSessionAndLeavesTheAccountTab() {
        val screen = run("$signIn;tap:actionButton;tap:Logout confirm;browser")
        assertTrue(screen, screen.contains("tabs: Home, Loyalty card, [Store], Account"))
        assertFalse(screen, screen.contains("Camille Martin"))
        assertFalse(screen, screen.contains("RedirectUriReceiverActivity"))
    }

    @Test
    fun paymentCardsListTheAccountsBankCards() {
        val screen = run("$signIn;tap:My payment cards")
        assertTrue(screen, screen.contains("PaymentCardsListFragment"))
        assertTrue(screen, screen.contains("compose: Visa •••• 4242"))
        assertTrue(screen, screen.contains("compose: Expired"))
    }

    @Test
    fun deletingAPaymentCardTakesItOffTheList() {
        val screen = run("$signIn;tap:My payment cards;tap:Delete this card;tap:Delete")
        assertFalse(screen, screen.contains("Visa •••• 4242"))
        assertTrue(screen, screen.contains("compose: MasterCard •••• 5100"))
    }

    @Test
    fun onlineOrdersListTheAccountsOrders() {
        val screen = run("$signIn;tap:My online orders")
        assertTrue(screen, screen.contains("OrderOnlineListFragment"))
        assertTrue(screen, screen.contains("#rvOrders: 2 rows"))
        assertTrue(screen, screen.contains("#amount: 19,26 €"))
    }

    @Test
    fun inStoreReceiptsListTheAccountsTickets() {
        val screen = run("$signIn;tap:My purchases in store")
        assertTrue(screen, screen.contains("#rvOrders: 3 rows"))
        assertTrue(screen, screen.contains("28,19 €"))
    }

    @Test
    fun cancellingASubOrderChangesItsStatus() {
        val cancelled = run("$signIn;tap:My online orders;tap:detailButton;tap:buttonCancel;tap:cancelOrderButton;tap:confirmCancelButton")
        assertTrue(cancelled, cancelled.contains("Order service canceled"))
        assertFalse(cancelled, cancelled.contains("#buttonCancel"))
    }

    @Test
    fun theYearFilterNarrowsTheOrderList() {
        val screen = run("$signIn;tap:My online orders;tap:endButton;tap:Year 2025")
        assertTrue(screen, screen.contains("#rvOrders: 1 rows"))
        assertTrue(screen, screen.contains("#amount: 12,80 €"))
    }
}
