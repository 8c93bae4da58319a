/*
 * Opens the voucher list through VoucherRoute from a launched LaunchActivity. It checks that, with
 * no one signed in, the list still opens and then starts SignInActivity.
 */
package com.tortevio

import android.os.Looper
import app.route.VoucherRoute
import app.route.VoucherSource
import com.tortevio.authentication.activity.SignInActivity
import com.tortevio.core.route.activity.VoucherRouteParameter
import com.tortevio.voucher.VoucherActivity
import com.tortevio.voucher.list.VoucherListFragment
import androidx.navigation.fragment.NavHostFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(HostRunner::class)
class VoucherActivityTest {

    @Test
    fun voucherListSendsALoggedOutUserToSignIn() {
        val launcher = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        VoucherRoute(launcher, VoucherActivity::class.java).launch(VoucherRouteParameter("1234", VoucherSource.ACCOUNT))
        // The route's intent is taken from the launcher's shadow and used to build
        // VoucherActivity, so the test covers what the route puts in that intent.
        val intent = shadowOf(launcher).nextStartedActivity

        val vouchers = Robolectric.buildActivity(VoucherActivity::class.java, intent).setup().get()
        // Idling the main looper runs the posted work, so the nav host has its fragment before the
        // lookup.
        shadowOf(Looper.getMainLooper()).idle()

        val host = vouchers.supportFragmentManager.findFragmentById(com.tortevio.voucher.R.id.main_nav_host) as NavHostFragment
        assertTrue(host.childFragmentManager.primaryNavigationFragment is VoucherListFragment)
        assertEquals(SignInActivity::class.java.name, shadowOf(vouchers).nextStartedActivity.component?.className)
    }
}
