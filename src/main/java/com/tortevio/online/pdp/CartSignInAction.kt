/*
 * Launches the fragment's sign-in route if one is set; otherwise does nothing.
 */
package com.tortevio.online.pdp

class CartSignInAction(
    private val fragment: PDPFragment
) : () -> Unit {
    override operator fun invoke() {
        fragment.signInRoute?.launch()
    }
}
