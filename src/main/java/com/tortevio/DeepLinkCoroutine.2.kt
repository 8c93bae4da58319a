package com.tortevio

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import kotlinx.coroutines.launch

/**
 * Opens the deep link carried by [intent], if it has one.
 */
internal fun deepLinkCoroutine(
    intent: Intent,
    activity: MainActivity,
    deepLinkOptions: NavOptions
) {
    val deepLink = intent.data ?: return
    // Cancelled with the activity's lifecycle scope; an intent without data launches nothing.
    activity.lifecycleScope.launch {
        openDeepLink(activity, deepLink, deepLinkOptions)
    }
}
