/*
 * Forwards each navigation event unchanged to the fragment's view model.
 */
package com.tortevio.online.plp

import app.home.ui.NavigationEvent

internal class FilterChangedHandler(private val fragment: PLPFragment) :
    (NavigationEvent) -> Unit {
    override fun invoke(nav: NavigationEvent) {
        fragment.viewModel.onNavigationEvent(nav)
    }
}
