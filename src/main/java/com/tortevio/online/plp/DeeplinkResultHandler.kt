package com.tortevio.online.plp

import com.tortevio.core.deeplink.DeeplinkResult

/**
 * Callback that handles processing of a value submitted by a caller.
 *
 */
internal class DeeplinkResultHandler(private val fragment: PLPFragment) : kotlin.jvm.functions.Function1<DeeplinkResult, Unit> {


    /**
     * Unlike DeeplinkHandler, the result is non-null and always forwarded.
     */
    override operator fun invoke(it: DeeplinkResult) = fragment.deepLinkViewModel.dispatchResult(it)

}
