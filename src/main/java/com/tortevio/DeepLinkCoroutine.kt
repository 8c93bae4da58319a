/*
 * Routes a URI deep link to a navigation controller whose graph declares it, launched on the
 * activity's lifecycle scope by deepLinkCoroutine. The activity's top-level controller is tried
 * first, then the current tab's sub-controller, and finally the tab fragments whose graphs declare
 * the link, with each such tab selected in the bottom navigation before navigating. Each navigate
 * call and the tab's controller lookup are wrapped in catch blocks that report the failure to
 * Crashlytics as a non-fatal exception wrapping the cause, so those failures do not propagate.
 */
package com.tortevio

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.launch

internal class DeepLinkCoroutine(
    private val activity: MainActivity,
    private val uri: Uri,
    private val navOptions: NavOptions?
) {

    @Suppress("unused")
    fun invokeSuspend() {
        when {
            // The first branch that matches wins, so a link known to the top-level graph never
            // reaches the tab graphs.
            activity.navController.graph.hasDeepLink(uri) ->
                try {
                    activity.navController.navigate(uri, navOptions)
                } catch (throwable: Throwable) {
                    FirebaseCrashlytics.getInstance().recordException(
                        Throwable(
                            "MainActivity.kt setupNavigationAction navController.graph.hasDeepLink(uri) uri=$uri",
                            throwable
                        )
                    )
                }
            // currentSubNavController() is called again inside the try, so if it returns null at
            // that point the safe call skips navigation silently.
            activity.currentSubNavController()?.graph?.hasDeepLink(uri) == true ->
                try {
                    activity.currentSubNavController()?.navigate(uri, navOptions)
                } catch (throwable: Throwable) {
                    FirebaseCrashlytics.getInstance().recordException(
                        Throwable(
                            "MainActivity.kt setupNavigationAction currentSubNavController()?.graph?.hasDeepLink(uri) uri=$uri",
                            throwable
                        )
                    )
                }
            else ->
                // Switch to the tab whose graph handles the deep link
                activity.fragmentFactory.tabs.forEach { tabItem ->
                    val hasDeepLink = tabItem.value.graph?.hasDeepLink(uri) == true

                    // forEach does not stop at a match, so every tab whose graph declares the link
                    // is checked and may be selected in turn, leaving the last matching tab
                    // selected.
                    if (hasDeepLink) {
                        val controller = try {
                            // Only the first visible child counts; if no child is visible, the
                            // controller below is null and the tab is skipped.
                            val currentFragment = tabItem.value.childFragmentManager.fragments.firstOrNull { fragment -> fragment.isVisible }
                            when {
                                currentFragment is NavHostFragment -> currentFragment.navController
                                // A visible child that is not itself a nav host is searched one
                                // level down for its first NavHostFragment; finding none gives
                                // null.
                                currentFragment != null -> currentFragment.childFragmentManager.fragments
                                    .filterIsInstance<NavHostFragment>()
                                    .firstOrNull()?.navController
                                else -> null
                            }
                        } catch (throwable: Throwable) {
                            FirebaseCrashlytics.getInstance().recordException(
                                Throwable(
                                    "MainActivity.kt setupNavigationAction f.graph?.hasDeepLink(uri) == true uri=$uri",
                                    throwable
                                )
                            )

                            // Returning null after reporting makes the check below fail, so a tab
                            // whose lookup throws is skipped rather than aborting the loop.
                            null
                        }

                        // The tab's graph matching does not guarantee that the visible nested
                        // host's graph does, so the found controller is checked again.
                        if (controller?.graph?.hasDeepLink(uri) == true) {
                            // Selecting the bottom navigation item before navigate shows the tab
                            // that will hold the destination.
                            activity.binding.bottomNavigation.selectedItemId = tabItem.key
                            try {
                                controller.navigate(uri, navOptions)
                            } catch (throwable: Throwable) {
                                FirebaseCrashlytics.getInstance().recordException(
                                    Throwable(
                                        "MainActivity.kt setupNavigationAction controller.graph.hasDeepLink(uri) uri=$uri",
                                        throwable
                                    )
                                )
                            }
                        }
                    }
                }
        }
    }
}

/**
 * Opens the deep link carried by [intent], if it has one.
 */
internal fun deepLinkCoroutine(
    intent: Intent,
    activity: MainActivity,
    deepLinkOptions: NavOptions
) {
    // An intent without data returns here without launching anything.
    val deepLink = intent.data ?: return
    // Running inside lifecycleScope ties the routing to the activity, so it is cancelled if the
    // activity is destroyed first.
    activity.lifecycleScope.launch {
        DeepLinkCoroutine(activity, deepLink, deepLinkOptions).invokeSuspend()
    }
}
