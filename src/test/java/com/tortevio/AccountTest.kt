/*
 * Drives the app's account screens end to end through a Device under HostRunner. Each test starts
 * LaunchActivity and runs a ";"-separated step script. It then checks substrings of the plain-text
 * screen dump. Most tests open with the same sign-in steps, and the names, cards and amounts they
 * expect belong to that signed-in account.
 */
package com.tortevio

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.widget.ImageView
import androidx.core.content.IntentCompat
import androidx.test.core.app.ApplicationProvider
import com.tortevio.authentication.activity.SignInActivity
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.PrintStream
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(HostRunner::class)
class AccountTest {

    /**
     * Taps the Account tab, then has the browser submit USER=PASSWORD to the sign-in page the app
     * opened; other scripts reuse it as a "$signIn;..." prefix.
     */
    private val signIn = "tap:Account;browser:camille.martin@example.com=Lilas-2026"

    /**
     * A new Device for each call keeps state from leaking between tests, and plain() turns
     * no-break spaces into ordinary ones, so "19,26 €" can be written with a normal space.
     */
    private fun run(steps: String) = Device().apply { start(LaunchActivity::class.java); run(steps) }.screen().plain()

    @Test
    fun signingInShowsTheAccountWithTheProfilesName() {
        // Device prints "== browser opens: URL" when the app opens its sign-in page, so standard
        // output is captured to read that URL.
        val printed = ByteArrayOutputStream()
        val out = System.out
        System.setOut(PrintStream(printed, true))
        // The finally block restores standard output even when the run throws.
        val screen = try { run(signIn) } finally { System.setOut(out) }
        assertTrue(screen, screen.contains("AccountFragment"))
        assertTrue(screen, screen.contains("#userInfo: Camille Martin"))
        // the sign-in page is asked with a state and a PKCE code challenge, which the redirect and the token request match
        val page = Uri.parse(printed.toString().lines().first { it.startsWith("== browser opens: ") }.substringAfter(": "))
        assertTrue(page.toString(), !page.getQueryParameter("state").isNullOrEmpty() && !page.getQueryParameter("code_challenge").isNullOrEmpty())
        assertEquals(page.toString(), "S256", page.getQueryParameter("code_challenge_method"))
    }

    @Test
    fun aWrongPasswordLeavesTheUserSignedOut() {
        // With the wrong password the page answers without a redirect, so the app gets nothing
        // back; "back" closes the browser tab and resumes the screen under it.
        val screen = run("tap:Account;browser:camille.martin@example.com=wrong-password;back")
        assertFalse(screen, screen.contains("Camille Martin"))
        assertFalse(screen, screen.contains("AccountFragment"))
    }

    @Test
    fun aSignInStillEndsWhenItsScreenIsRecreatedWhileTheResultIsHandled() {
        // Built outside Device so that recreate() can be called on this controller.
        val controller = Robolectric.buildActivity(SignInActivity::class.java).setup()
        // The login screen started for a result carries the authorization page's intent under
        // KEY_AUTH_INTENT.
        val login = shadowOf(controller.get()).nextStartedActivityForResult
        val page = IntentCompat.getParcelableExtra(login.intent, "KEY_AUTH_INTENT", Intent::class.java)!!.data!!.buildUpon()
            .appendQueryParameter("username", "camille.martin@example.com").appendQueryParameter("password", "Lilas-2026").build()
        val connection = URL(page.toString()).openConnection() as HttpURLConnection
        // With redirects off, the Location header holds the redirect back to the app, which is
        // returned as the login screen's result data.
        connection.instanceFollowRedirects = false
        shadowOf(controller.get()).receiveResult(login.intent, Activity.RESULT_OK, Intent().setData(Uri.parse(connection.getHeaderField("Location"))))
        // the device turns while the code is exchanged: the new screen ends the sign-in
        controller.recreate()
        // Polls at most 100 times, idling the main looper and sleeping 50 ms each time, which
        // allows about 5 seconds for the sign-in to finish.
        repeat(100) { if (!controller.get().isFinishing) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) } }
        assertTrue(controller.get().isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(controller.get()).resultCode)
    }

    @Test
    fun signingOutEndsTheSessionAndLeavesTheAccountTab() {
        // "browser" with no credentials loads the page as is and follows its redirect back into
        // the app.
        val screen = run("$signIn;tap:actionButton;tap:Log out;browser")
        // The brackets mark the selected tab, so Store is selected and Account is not.
        assertTrue(screen, screen.contains("tabs: Home, Loyalty card, [Store], Account"))
        assertFalse(screen, screen.contains("Camille Martin"))
        assertFalse(screen, screen.contains("RedirectUriReceiverActivity"))
    }

    @Test
    fun paymentCardsListTheAccountsBankCards() {
        val screen = run("$signIn;tap:My payment cards")
        assertTrue(screen, screen.contains("PaymentCardsListFragment"))
        // The "compose:" prefix means these rows are Compose nodes, which describe() reports by
        // their labels.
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
    fun anOrdersDetailShowsItsLinesAndTotal() {
        val screen = run("$signIn;tap:My online orders;tap:detailButton")
        assertTrue(screen, screen.contains("#oldPriceText: Le Verger Pommes Gala"))
        assertTrue(screen, screen.contains("#brandText: Quantity: 2"))
        assertTrue(screen, screen.contains("#discountText: 3,29 €"))
        assertTrue(screen, screen.contains("#textValue10: 19,26 €"))
    }

    @Test
    fun orderAgainListsTheSubOrdersProductsAndAddsOneToTheCart() {
        // "wait:1000" lets the device settle until nothing has happened for 1000 ms before the
        // product is added.
        val screen = run("$signIn;tap:My online orders;tap:detailButton;tap:fabOrderAgain;wait:1000;tap:buttonAddProduct")
        assertTrue(screen, screen.contains("OrderAgainFragment"))
        assertTrue(screen, screen.contains("#title: Le Verger Pommes Gala"))
        assertTrue(screen, screen.contains("#tvQuantity: 1"))
        assertTrue(screen, screen.contains("#cartButton: 2,49 €"))
    }

    @Test
    fun theInvoiceIsSavedForTheViewerOnceStorageIsGranted() {
        // "Shipped>1" taps the first clickable view after the text "Shipped"; storage is granted
        // before the download is tapped.
        run("$signIn;tap:My online orders;tap:Shipped>1;grant:WRITE_EXTERNAL_STORAGE;grant:READ_EXTERNAL_STORAGE;tap:buttonDownloadPdf")
        val dir = ApplicationProvider.getApplicationContext<android.app.Application>().getExternalFilesDir("orders")
        // ISO_8859_1 turns each byte into one character, so the PDF's binary parts still decode
        // into text.
        val invoice = File(dir, "order_FAC-26121001-2.pdf").readText(Charsets.ISO_8859_1)
        assertTrue(invoice, invoice.startsWith("%PDF") && invoice.contains("Facture FAC-26121001-2") && invoice.contains("Total 19,98 EUR"))
    }

    @Test
    fun aTicketShowsItsImage() {
        // The Device is kept because find() is needed on the screen after the run.
        val device = Device().apply { start(LaunchActivity::class.java); run("$signIn;tap:My purchases in store;tap:priceView") }
        assertTrue(device.screen(), device.screen().contains("OrderInStoreTicketDetailFragment"))
        // the stand-in draws the till receipt 360 pixels wide
        assertEquals(360, ((device.find("ticketImage") as ImageView).drawable as BitmapDrawable).bitmap.width)
    }

    @Test
    fun inStoreReceiptsListTheAccountsTickets() {
        val screen = run("$signIn;tap:My purchases in store")
        assertTrue(screen, screen.contains("#rvOrders: 3 rows"))
        assertTrue(screen, screen.contains("28,19 €"))
    }

    @Test
    fun cancellingASubOrderChangesItsStatus() {
        // Cancelling takes three taps: the cancel button, the choice of order, then the
        // confirmation.
        val cancelled = run("$signIn;tap:My online orders;tap:detailButton;tap:buttonCancel;tap:cancelOrderButton;tap:confirmCancelButton")
        assertTrue(cancelled, cancelled.contains(": Canceled"))
        // A cancelled sub-order no longer offers its cancel button.
        assertFalse(cancelled, cancelled.contains("#buttonCancel"))
    }

    @Test
    fun theYearFilterNarrowsTheOrderList() {
        // endButton opens the year filter, and "Year 2025" leaves only that year's order.
        val screen = run("$signIn;tap:My online orders;tap:endButton;tap:Year 2025")
        assertTrue(screen, screen.contains("#rvOrders: 1 rows"))
        assertTrue(screen, screen.contains("#amount: 12,80 €"))
    }
}
