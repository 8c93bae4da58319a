package com.tortevio.online.plp

import com.tortevio.core.deeplink.DeeplinkResult

/**
 * Callback that handles processing of a value submitted by a caller.
 */
internal class DeeplinkOpener(private val fragment: PLPFragment) :
    kotlin.jvm.functions.Function2<String, DeeplinkResult, Unit> {

    /**
     * Either argument may be null; both reach the view model as given.
     */
    override operator fun invoke(url: String, result: DeeplinkResult) = fragment.viewModel.openDeeplink(url, result)

}
