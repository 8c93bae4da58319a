package com.tortevio.online.plp

/**
 * Callback that handles processing of a value submitted by a caller.
 *
 */
internal class TrackingIdForwarder(private val fragment: PLPFragment) : kotlin.jvm.functions.Function1<String, Unit> {

    /**
     * The string is passed as the beacon tracking id without any checks.
     */
    override operator fun invoke(it: String) = fragment.viewModel.trackBeacon(trackingUrl = it)

}
