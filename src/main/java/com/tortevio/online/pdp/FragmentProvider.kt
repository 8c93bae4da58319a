/*
 * Wraps a fragment as a function that always returns that same instance.
 */
package com.tortevio.online.pdp

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : () -> Fragment {

    override operator fun invoke(): Fragment = fragment
}
