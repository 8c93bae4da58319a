package com.tortevio

import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import app.route.OrderOnlineRoute
import com.tortevio.core.route.activity.OrderOnlineRouteParameter
import com.tortevio.order.online.OrderOnlineActivity
import com.tortevio.order.online.list.OrderOnlineListFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(HostRunner::class)
class OrderOnlineActivityTest {

    @Test
    fun ordersOpenOnTheOrderList() {
        val launcher = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        OrderOnlineRoute(launcher, OrderOnlineActivity::class.java).launch(OrderOnlineRouteParameter.List)
        val orders = Robolectric.buildActivity(OrderOnlineActivity::class.java, shadowOf(launcher).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val host = orders.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        assertTrue(host.childFragmentManager.primaryNavigationFragment is OrderOnlineListFragment)
    }
}
