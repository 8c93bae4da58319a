package com.tortevio.online.plp

/**
 * Callback that handles processing of a value submitted by a caller.
 *
 */
internal class BrowserTabOpener(private val fragment: PLPFragment) : Function1<String, Unit> {

    override operator fun invoke(it: String) {
        // requireContext throws if the fragment is not attached when this runs.
        fragment.browserTabs.launch(fragment.requireContext(), it)
    }
}
