/*
 * Launches the fragment's sign-in route if one is set; a null route makes this a no-op.
 */
package com.tortevio.online.home

private class SignInAction(private val fragment: HomePageFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.signInRoute?.launch()
    }
}
