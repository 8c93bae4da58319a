/*
 * No-argument callback that launches the fragment's sign-in route.
 */
package com.tortevio.online.plp

internal class CartSignInAction(private val fragment: PLPFragment) :
    () -> Unit {
    override fun invoke() {
        fragment.signInRoute.launch()
    }
}
