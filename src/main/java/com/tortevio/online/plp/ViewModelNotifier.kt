package com.tortevio.online.plp

/**
 * Callback that retries loading through the fragment's product adapter.
 */
internal class ViewModelNotifier(private val fragment: PLPFragment) : kotlin.jvm.functions.Function0<kotlin.Unit> {

    /**
     * Reads productAdapter at each call, so whichever adapter the fragment holds then is retried.
     */
    override operator fun invoke() = fragment.productAdapter.retry()

}
