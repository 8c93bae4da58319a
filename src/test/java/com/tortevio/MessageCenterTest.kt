package com.tortevio

import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.tortevio.account.AccountFragment
import com.tortevio.message.history.MessageListFragment
import com.tortevio.notification.preferencecenter.PreferenceCenterFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(HostRunner::class)
class MessageCenterTest {

    @Test
    fun accountOpensTheMessageCenterAndTheNotificationPreferences() {
        val activity = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.auchanNavHostFragment) as NavHostFragment
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.user_account_nav_host_fragment
        shadowOf(Looper.getMainLooper()).idle()
        val account = host.childFragmentManager.primaryNavigationFragment as AccountFragment

        account.viewModel.openLogin()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(host.childFragmentManager.primaryNavigationFragment is MessageListFragment)

        host.navController.popBackStack()
        shadowOf(Looper.getMainLooper()).idle()
        account.viewModel.onLoginClicked()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(host.childFragmentManager.primaryNavigationFragment is PreferenceCenterFragment)
    }
}
