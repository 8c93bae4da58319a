/*
 * Launches the in-store orders activity through its route from a launch activity, then polls until
 * the receipt list shows a retry button.
 */
package com.tortevio

import android.os.Looper
import android.widget.Button
import androidx.navigation.fragment.NavHostFragment
import app.route.OrderInStoreRoute
import com.tortevio.core.route.activity.OrderInStoreRouteParameter
import com.tortevio.order.instore.OrderInStoreActivity
import com.tortevio.order.instore.list.OrderInStoreListFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(HostRunner::class)
class OrderInStoreActivityTest {

    @Test
    fun receiptListOffersARetryWhenTheServerCannotBeReached() {
        val launcher = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        OrderInStoreRoute(launcher, OrderInStoreActivity::class.java).launch(OrderInStoreRouteParameter("1234", "42"))
        // The route starts its activity from the launcher; nextStartedActivity returns that
        // intent, so Robolectric can build the activity with the route's parameters.
        val orders = Robolectric.buildActivity(OrderInStoreActivity::class.java, shadowOf(launcher).nextStartedActivity).setup().get()
        val host = orders.supportFragmentManager.fragments.single() as NavHostFragment
        val retry = orders.getString(labels.ActionLabel.retry)

        // The receipts load on an I/O thread; backend.url has no server behind it.
        var retryShown = false
        // Polls up to 50 times at 100 ms, about five seconds in all, idling the main looper on
        // each pass so results posted from the I/O thread reach the views.
        for (i in 0 until 50) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
            retryShown = orders.window.decorView.touchables.any { it is Button && it.isShown && it.text == retry }
            if (retryShown) break
        }
        assertTrue(host.childFragmentManager.primaryNavigationFragment is OrderInStoreListFragment)
        assertTrue(retryShown)
    }
}
