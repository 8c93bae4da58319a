/*
 * Opens a URL as a deep link inside MainActivity with tab-style transition animations, but only
 * when the currently selected bottom navigation item has a page registered in the fragment
 * factory. The URL is wrapped in an Intent and passed with the animation options to
 * deepLinkCoroutine on the main dispatcher.
 */
package com.tortevio

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import com.tortevio.android.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun navigationActionCoroutine(
    url: String,
    activity: MainActivity
) {
    val destinationId = activity.viewBinding.bottomNavigation.selectedItemId
    // Only if the current bottom navigation item is known we do perform the navigation.
    activity.fragmentFactory.pages[destinationId] ?: return
    val deepLinkOptions = NavOptions.Builder()
        .setEnterAnim(R.anim.fragment_tab_open_enter)
        .setExitAnim(R.anim.fragment_tab_open_close)
        .setPopEnterAnim(R.anim.fragment_tab_open_enter)
        .setPopExitAnim(R.anim.fragment_tab_open_close)
        .build()
    // Running in the activity's lifecycleScope cancels the deep link work if the activity is
    // destroyed first.
    activity.lifecycleScope.launch(Dispatchers.Main) {
        deepLinkCoroutine(
            Intent().apply {
                data = Uri.parse(url)
            },
            activity,
            deepLinkOptions
        )
    }
}
